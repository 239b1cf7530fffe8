package tom.engine.adt.il.types.environment;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.il.IlAbstractType;
import tom.engine.adt.il.types.Environment;
import tom.engine.adt.il.types.Instr;
import tom.engine.adt.il.types.SubstitutionList;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

/**
 * The <code>env</code> implements the env operator of the abstract data type <code>Environment</code>.
 *
 */
public final  class env extends Environment implements Visitable {
  private static String symbolName = "env";
    private env()   {}private int hashCode; 
    /**
     * Scratch instance reused by every make call. Its fields are overwritten and it is passed to
     * factory.build, and callers get the result of build, never proto itself.
     */
    private static env proto = new env();
    private SubstitutionList _Subs;
    private Instr _I;
    
   /**
    * Constructor that builds a term rooted by env
    */

    public static env make(SubstitutionList _Subs, Instr _I) {
      // Children and hash are set before build, so the factory sees proto with its final contents.
      proto.initHashCode( _Subs,_I);
      return (env) factory.build(proto);

    }

    /**
     * Used only by duplicate. It copies the children and the stored hash without recomputing.
     */
    private void init(SubstitutionList _Subs, Instr _I, int hashCode) {
         this._Subs=_Subs;
         this._I=_I;
        this.hashCode = hashCode;
    }
    
    private void initHashCode(SubstitutionList _Subs, Instr _I) {
         this._Subs=_Subs;
         this._I=_I;
        this.hashCode = hashFunction();
    }

    public String symbolName() {
        return "env";
    }

    private int getArity() {
      return 2;
    }

    public SharedObject duplicate() {
      env clone = new env();
      clone.init(_Subs, _I, hashCode); 
      return clone;
    }
  
  
    public void toStringBuilder(StringBuilder buffer) {
      buffer.append("env(");
      _Subs.toStringBuilder(buffer);
      buffer.append(",");
      _I.toStringBuilder(buffer);
      buffer.append(")");
    }

    /**
     * Orders by symbol name, then Subs, then I, ignoring hash codes. Distinct objects with the
     * same symbol and children reach the throw instead of returning 0.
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
      env tco = (env) ao;
      int _SubsCmp; 
      if ((_SubsCmp = _Subs.compareToLPO(tco._Subs)) != 0) {
        return _SubsCmp;
      }
      int _ICmp; 
      if ((_ICmp = _I.compareToLPO(tco._I)) != 0) {
        return _ICmp;
      }

      throw new RuntimeException("Unable to compare");
    }    
    
    /**
     * Hash codes decide first, so this order is not lexical. Symbols and children only break ties
     * between equal hashes.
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
      env tco = (env) ao;
      int _SubsCmp; 
      if ((_SubsCmp = _Subs.compareTo(tco._Subs)) != 0) {
        return _SubsCmp;
      }
      int _ICmp; 
      if ((_ICmp = _I.compareTo(tco._I)) != 0) {
        return _ICmp;
      }

      throw new RuntimeException("Unable to compare");
    }
  
    public final int hashCode() {
      return hashCode;
    }
  
    /**
     * Children are compared by identity, not equals. Two env are equivalent only when they hold
     * the very same SubstitutionList and Instr objects.
     */
    public final boolean equivalent(SharedObject obj) {
      if (obj instanceof env) {
        env peer = (env) obj;
      return (  _Subs==peer._Subs
          &&    _I==peer._I);
      } else {
        return false;
      }
    }

    public boolean isenv() {
      return true;
    }

    public SubstitutionList getSubs() {
      return _Subs;
    }

    /**
     * Builds a new term through make; this one is left unchanged.
     */
    public Environment setSubs(SubstitutionList set_arg) {
      return  make(set_arg, _I);
    }
    public Instr getI() {
      return _I;
    }

    public Environment setI(Instr set_arg) {
      return  make(_Subs, set_arg);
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
          new ATerm[] { getSubs().toATerm(),getI().toATerm() });
      return res;
    }
  }

  /**
    * Returns an env from a ATerm.
    * If the conversion is not possible, 'null' is returned.
    *
    *              - if 'trm' is a ATermAppl with :
    *                  o an unquoted AFun named 'env'
    *                  o arguments that can be converted into the field types
    *          then : return a 'env' instance 
    *              - else : return 'null'
    */
  public static Environment fromTerm(ATerm trm, ATermConverter atConv) {
    // Conversion runs before the shape check, so the check applies to the converted term.
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if ((symbolName.equals(appl.getName()))
          && appl.getAFun().isQuoted() == false) {
        // The two arguments go to different fromTerm methods: argument 0 must read as a
        // SubstitutionList and argument 1 as an Instr.
        return make(SubstitutionList.fromTerm(appl.getArgument(0), atConv) ,Instr.fromTerm(appl.getArgument(1), atConv) );
      }
    }
    return null;
  }

  public int getChildCount() {
    return 2;
  }

  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _Subs;
      case 1: return _I;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      // A child of the wrong type fails the cast with ClassCastException.
      case 0: return make((SubstitutionList) v,_I);
      case 1: return make(_Subs,(Instr) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] childs) {
    // A wrong length or a child of the wrong type in either slot ends in
    // IndexOutOfBoundsException.
    if (childs.length == 2 && childs[0] instanceof SubstitutionList && childs[1] instanceof Instr) {
      return make((SubstitutionList) childs[0],(Instr) childs[1]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    // A new array is made on each call, so callers may write to it without touching the term.
    Visitable[] children = new Visitable[getArity()];
    children[0] = (Visitable) _Subs;
    children[1] = (Visitable) _I;
    return children;
  }

  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0x8b91a800;
    c = getArity();
    a += (_Subs.hashCode() << 8);
    a += _I.hashCode();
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
