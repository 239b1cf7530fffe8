package tom.engine.adt.il.types.deriv;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.il.IlAbstractType;
import tom.engine.adt.il.types.Deriv;
import tom.engine.adt.il.types.Environment;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

/**
 * The <code>ebs</code> implements the ebs operator of the abstract data type <code>Deriv</code>.
 *
 */
public final  class ebs extends Deriv implements Visitable {
  /**
   * Static so that fromTerm can match names without an instance. It must stay equal to the string
   * symbolName() returns.
   */
  private static String symbolName = "ebs";
    private ebs()   {}private int hashCode; 
    /**
     * Scratch instance reused by every make call. Its fields are overwritten and it is passed to
     * factory.build, and callers get the result of build, never proto itself.
     */
    private static ebs proto = new ebs();
    private Environment _Lhs;
    private Environment _Rhs;
    
   /**
    * Constructor that builds a term rooted by ebs
    */

    public static ebs make(Environment _Lhs, Environment _Rhs) {
      // Children and hash are set before build, so the factory sees proto with its final contents.
      proto.initHashCode( _Lhs,_Rhs);
      return (ebs) factory.build(proto);

    }

    /**
     * Used only by duplicate. It copies the children and the stored hash as they are, without
     * recomputing.
     */
    private void init(Environment _Lhs, Environment _Rhs, int hashCode) {
         this._Lhs=_Lhs;
         this._Rhs=_Rhs;
        this.hashCode = hashCode;
    }
    
    private void initHashCode(Environment _Lhs, Environment _Rhs) {
         this._Lhs=_Lhs;
         this._Rhs=_Rhs;
        this.hashCode = hashFunction();
    }

    public String symbolName() {
        return "ebs";
    }

    private int getArity() {
      return 2;
    }

    public SharedObject duplicate() {
      ebs clone = new ebs();
      clone.init(_Lhs, _Rhs, hashCode); 
      return clone;
    }
  
  
    public void toStringBuilder(StringBuilder buffer) {
      buffer.append("ebs(");
      _Lhs.toStringBuilder(buffer);
      buffer.append(",");
      _Rhs.toStringBuilder(buffer);
      buffer.append(")");
    }

    /**
     * Orders by symbol name, then Lhs, then Rhs, ignoring hash codes. Two distinct objects with
     * the same symbol and children reach the throw instead of returning 0.
     */
    public int compareToLPO(Object o) {
      IlAbstractType ao = (IlAbstractType)o;
      if (ao == (IlAbstractType)this) {
        return 0;
      }
      // compare the symbols
      int symbCmp;
      if ((symbCmp = symbolName().compareTo(ao.symbolName())) != 0) {
        return symbCmp;
      }
      // the symbols are equal, compare the arguments
      ebs tco = (ebs) ao;
      int _LhsCmp; 
      if ((_LhsCmp = _Lhs.compareToLPO(tco._Lhs)) != 0) {
        return _LhsCmp;
      }
      int _RhsCmp; 
      if ((_RhsCmp = _Rhs.compareToLPO(tco._Rhs)) != 0) {
        return _RhsCmp;
      }

      throw new RuntimeException("Unable to compare");
    }    
    
    /**
     * Hash codes decide first, so this order is not lexical. Symbols and children only break ties
     * between equal hashes, with the same throw when nothing differs.
     */
    public int compareTo(Object o) {
      IlAbstractType ao = (IlAbstractType)o;
      if (ao == (IlAbstractType)this) {
        return 0;
      }
      // the hashCode is very fast; but only an indication
      if (hashCode != ao.hashCode()) {
        return hashCode < ao.hashCode() ? -1 : 1;
      }
      // the hashCodes are equal; compare the symbols
      int symbCmp;
      if ((symbCmp = symbolName().compareTo(ao.symbolName())) != 0) {
        return symbCmp;
      }
      // the symbols are equal, compare the arguments
      ebs tco = (ebs) ao;
      int _LhsCmp; 
      if ((_LhsCmp = _Lhs.compareTo(tco._Lhs)) != 0) {
        return _LhsCmp;
      }
      int _RhsCmp; 
      if ((_RhsCmp = _Rhs.compareTo(tco._Rhs)) != 0) {
        return _RhsCmp;
      }

      throw new RuntimeException("Unable to compare");
    }
  
    public final int hashCode() {
      return hashCode;
    }
  
    /**
     * Children are compared by identity, not equals. Two ebs are equivalent only when they hold
     * the very same Environment objects.
     */
    public final boolean equivalent(SharedObject obj) {
      if (obj instanceof ebs) {
        ebs peer = (ebs) obj;
      return (  _Lhs==peer._Lhs
          &&    _Rhs==peer._Rhs);
      } else {
        return false;
      }
    }

    public boolean isebs() {
      return true;
    }

    public Environment getLhs() {
      return _Lhs;
    }

    /**
     * Builds a new term through make; this one is left unchanged.
     */
    public Deriv setLhs(Environment set_arg) {
      return  make(set_arg, _Rhs);
    }
    public Environment getRhs() {
      return _Rhs;
    }

    public Deriv setRhs(Environment set_arg) {
      return  make(_Lhs, set_arg);
    }

  /**
    * Returns an ATerm corresponding to this term
    * @return an ATerm representation of the term
    */

  public ATerm toATerm() {

    // check for a cached ATerm
    ATerm res = super.toATerm();
    if (res != null) {
      // if found return the cached ATerm
      return res;
    } else {
      // if not found build a new ATermAppl
      res = atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
          new ATerm[] { getLhs().toATerm(),getRhs().toATerm() });
      return res;
    }
  }

  /**
    * Returns an ebs from a ATerm.
    * If the conversion is not possible, 'null' is returned.
    *
    *              - if 'trm' is a ATermAppl with :
    *                  o an unquoted AFun named 'ebs'
    *                  o arguments that can be converted into the field types
    *          then : return a 'ebs' instance 
    *              - else : return 'null'
    */
  public static Deriv fromTerm(ATerm trm, ATermConverter atConv) {
    // Conversion runs before the shape check, so the check applies to the converted term.
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if ((symbolName.equals(appl.getName()))
          && appl.getAFun().isQuoted() == false) {
        return make(Environment.fromTerm(appl.getArgument(0), atConv) ,Environment.fromTerm(appl.getArgument(1), atConv) );
      }
    }
    return null;
  }

  public int getChildCount() {
    return 2;
  }

  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _Lhs;
      case 1: return _Rhs;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      // A child of the wrong type fails the cast with ClassCastException.
      case 0: return make((Environment) v,_Rhs);
      case 1: return make(_Lhs,(Environment) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] childs) {
    // A wrong length and a wrong child type both end in IndexOutOfBoundsException.
    if (childs.length == 2 && childs[0] instanceof Environment && childs[1] instanceof Environment) {
      return make((Environment) childs[0],(Environment) childs[1]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    // A new array is made on each call, so callers may write to it without touching the term.
    Visitable[] children = new Visitable[getArity()];
    children[0] = (Visitable) _Lhs;
    children[1] = (Visitable) _Rhs;
    return children;
  }

  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0x694bc700;
    c = getArity();
    // Lhs is shifted 8 bits so swapping the children usually changes the hash. With Lhs=1 and
    // Rhs=2 the sum added is 258, while Lhs=2 and Rhs=1 adds 513. The top 8 bits of the Lhs hash
    // are lost.
    a += (_Lhs.hashCode() << 8);
    a += _Rhs.hashCode();
    // int arithmetic wraps silently, and >> keeps the sign bit.
    a -= b; a -= c; a ^= (c >> 13);
    b -= c; b -= a; b ^= (a << 8);
    c -= a; c -= b; c ^= (b >> 13);
    a -= b; a -= c; a ^= (c >> 12);
    b -= c; b -= a; b ^= (a << 16);
    c -= a; c -= b; c ^= (b >> 5);
    a -= b; a -= c; a ^= (c >> 3);
    b -= c; b -= a; b ^= (a << 10);
    c -= a; c -= b; c ^= (b >> 15);
    return c;
  }
    
  }
