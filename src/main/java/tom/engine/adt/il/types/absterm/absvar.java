/*
 * Builds and holds an immutable, shared term node with one Variable child. New nodes come only
 * from make: it loads the static proto with the child and its precomputed hash, and the shared
 * factory then returns an existing equivalent node or stores a copy. Because of this, setters and
 * child-replacement methods return new nodes rather than changing this one. The class also
 * converts nodes to and from ATerm form and offers two orderings.
 */
package tom.engine.adt.il.types.absterm;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.il.IlAbstractType;
import tom.engine.adt.il.types.AbsTerm;
import tom.engine.adt.il.types.Variable;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public  final class absvar extends AbsTerm implements Visitable { 
  /**
   * Set once when the fields are loaded and copied unchanged by duplicate, so hashCode never
   * recomputes it.
   */
  private int hashCode;
  private absvar() {}
  /**
   * Scratch instance shared by every make call; its fields are overwritten each time before the
   * factory sees it.
   */
  private static absvar proto = new absvar();

  public static absvar make(Variable _Varname) {
    // invariant: no modification of proto between initHashCode and build calls
    proto.initHashCode( _Varname);
    return (absvar) factory.build(proto);
  }

  private void init(Variable _Varname, int hashCode) {
    this._Varname = _Varname;
    this.hashCode = hashCode;
  }
  private void initHashCode(Variable _Varname) {
    this._Varname = _Varname;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "absvar";
  }

  private int getArity() {
    return 1;
  }

  /**
   * Gives the factory an independent copy to keep, since the next make call overwrites proto.
   */
  public SharedObject duplicate() {
    absvar clone = new absvar();
    clone.init( _Varname, hashCode);
    return clone;
  }

  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append( "absvar") ;
    buffer.append( '(' );
    _Varname.toStringBuilder(buffer);
    buffer.append( ')' );
  }

  public int compareToLPO(Object o) {
    IlAbstractType ao = (IlAbstractType) o;
    if (ao == this) {
      return 0;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }

    absvar tco = (absvar) ao;

    // _Varname < tco._Varname
    int _VarnameCmp = _Varname.compareToLPO(tco._Varname);
    if (_VarnameCmp != 0) {
      return _VarnameCmp;
    }

    throw new RuntimeException("Unable to compare");
  }

  /**
   * A differing cached hash decides at once, e.g. hashes 5 and 9 give -1. Only equal hashes fall
   * through to the symbol name and then the child.
   */
  public int compareTo(Object o) {
    IlAbstractType ao = (IlAbstractType) o;
    if (ao == this) {
      return 0;
    }
    if(hashCode != ao.hashCode()) {
      return (hashCode < ao.hashCode()) ? -1 : 1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }

    absvar tco = (absvar) ao;

    // _Varname < tco._Varname
    int _VarnameCmp = _Varname.compareTo(tco._Varname);
    if (_VarnameCmp != 0) {
      return _VarnameCmp;
    }

    throw new RuntimeException("Unable to compare");
  }
 
  public final int hashCode() {
    return hashCode;
  }

  /**
   * Reference comparison of the child is enough because children are shared too, so equal children
   * are the same object.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof absvar) {
      absvar peer = (absvar) obj;
      return (_Varname==peer._Varname) ;
    }
    return false;
  }
  private Variable _Varname;
  public boolean isabsvar( ) {
    return true;
  }

  public Variable getVarname() {
    return _Varname;
  }

  public AbsTerm setVarname(Variable set_arg) {
    return make(set_arg);
  }
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if (res != null) {
      return res;
    }

    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
        new ATerm[] { getVarname().toATerm()});
  }

  /**
   * Accepts only an unquoted application with this symbol name, after conversion; anything else
   * yields null. The arity is not checked.
   */
  public static AbsTerm fromTerm(ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted() ) {
        return  make( Variable.fromTerm((aterm.ATerm) appl.getArgument(0),atConv) );
      }
    }
    return null;
  }


  private static String symbolName = "absvar";

  public int getChildCount() {
    return 1; 
  }
  public tom.library.sl.Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _Varname;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch(index) {
      case 0: return make(((Variable)v) );
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Any length other than one, or a non-Variable child, is reported as IndexOutOfBoundsException.
   */
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 1 && (childs[0] instanceof Variable)  ) {
      return make(((Variable) childs[0]) );
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable[] getChildren() {
    tom.library.sl.Visitable[] children = new tom.library.sl.Visitable[getChildCount()];
    children[0] = _Varname;
    return children;
  }

  // mixes the field hash into a state seeded with the arity
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9 ;
    b = 0x356A4500 ;
    c = getArity();
    // The child's hash enters only through a, with c seeded by the arity 1; the subtract and
    // xor-shift rounds then spread it across all three words, and c is returned.
    a += ((( this._Varname.hashCode()) ));
    a -= b; a -= c; a ^=(c>> 13);
    b -= c; b -= a; b ^=(a<<  8);
    c -= a; c -= b; c ^=(b>> 13);
    a -= b; a -= c; a ^=(c>> 12);
    b -= c; b -= a; b ^=(a<< 16);
    c -= a; c -= b; c ^=(b>>  5);
    a -= b; a -= c; a ^=(c>>  3);
    b -= c; b -= a; b ^=(a<< 10);
    c -= a; c -= b; c ^=(b>> 15);
    return c;
  }



} // class absvar
