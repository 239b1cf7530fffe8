package tom.engine.adt.il.types.expr;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.il.IlAbstractType;
import tom.engine.adt.il.types.AbsTerm;
import tom.engine.adt.il.types.Expr;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

/**
 * Immutable, maximally shared term for the teq constructor with two AbsTerm children. Instances
 * come only from make, so terms that are equal in structure are the same object.
 */
public final class teq extends tom.engine.adt.il.types.Expr implements Visitable {

  private static String symbolName = "teq";
  private int hashCode;


  // Can only be build by the factory

  private teq() {}

  /**
   * Reusable scratch instance. make fills it in and passes it to the factory, which returns the
   * shared instance equal to it.
   */
  private static teq proto = new teq();
  private AbsTerm _Labst;
  private AbsTerm _Rabst;

  /**
   * Constructor that builds a term from its childs
   *
   * @param _Labst the left term
   * @param _Rabst the right term
   * @return the Term built from its childs
   */
  public static teq make(AbsTerm _Labst, AbsTerm _Rabst) {
    
    // The hash must be computed before build, because the factory looks up existing terms by hash
    // and equivalent.
    proto.initHashCode( _Labst, _Rabst);
    return (teq) factory.build(proto);

  }

  /**
   * Initializes a symbol with the given childs
   */
  private void init(AbsTerm _Labst, AbsTerm _Rabst, int hashCode) {
    this._Labst = _Labst;
    this._Rabst = _Rabst;
      this.hashCode = hashCode;
  }
  private void initHashCode(AbsTerm _Labst, AbsTerm _Rabst) {
    this._Labst = _Labst;
    this._Rabst = _Rabst;
    this.hashCode = hashFunction();
  }
  /**
   * Returns the name of the symbol associated to this application
   *
   * @return the name of the symbol associated to this application
   */
  @Override
  public  String symbolName() {
    return "teq";
  }

  private int getArity() {
    return 2;
  }

  /**
   * Returns a duplicate of this term.
   *
   * @return a duplicate of this term
   */
  @Override
  public SharedObject duplicate() {
    // Copies the cached hash rather than recomputing it, so the shared instance hashes the same as
    // the prototype it came from.
    teq clone = new teq();
    clone.init(_Labst, _Rabst, hashCode);
    return clone;
  }

  /**
   * Appends a textual representation of this term to the given buffer.
   *
   * @param buffer the buffer to append to
   */
  @Override
  public void toStringBuilder(StringBuilder buffer) {
      buffer.append("teq(");

      _Labst.toStringBuilder(buffer);
      buffer.append(",");

      _Rabst.toStringBuilder(buffer);
      buffer.append(")");
  }

  /**
   * The comparison is based on the symbol names and on the childs:
   * <ul>
   *
   * <li>If the shared objects are the same  (==),
   * the comparison returns 0
   *
   * <li>Otherwise, if the symbol names of the two objects are different,
   * the comparison is based on the symbol names in lexicographical order
   *
   * <li>Otherwise the children of the two objects are compared in order.
   *
   * </ul>
   * @param o the other object to compare
   * @return 0 if the current object is equivalent to the given object
   *         and a non-zero value otherwise
   */
  @Override
  public int compareToLPO(Object o) {
    // Only the symbol names and then the children decide the order. Hashes are not used here,
    // unlike compareTo.
    IlAbstractType ao = (IlAbstractType) o;
    if (ao == this) {
      return 0;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }
    // Equal symbol names are taken to mean the same class, so this cast depends on the name being
    // unique to teq.
    teq tco = (teq) ao;
        {


          int _LabstCmp = _Labst.compareToLPO(tco._Labst);
          if (_LabstCmp != 0) {
            return _LabstCmp;
          }

          int _RabstCmp = _Rabst.compareToLPO(tco._Rabst);
          if (_RabstCmp != 0) {
            return _RabstCmp;
          }

      // Reached only when both children compare equal. Under maximal sharing, that means two
      // distinct objects with the same structure.
      throw new RuntimeException("Unable to compare");
    }
  }

  @Override
  public int compareTo(Object o) {
    IlAbstractType ao = (IlAbstractType) o;
    if (ao == this) {
      return 0;
    }
    // Orders by cached hash first for speed, so this order is unrelated to the symbol or child
    // order.
    if (this.hashCode != ao.hashCode()) {
      return (this.hashCode < ao.hashCode()) ? -1:1;
    } 
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }
    teq tco = (teq) ao;
        {


          int _LabstCmp = _Labst.compareTo(tco._Labst);
          if (_LabstCmp != 0) {
            return _LabstCmp;
          }

          int _RabstCmp = _Rabst.compareTo(tco._Rabst);
          if (_RabstCmp != 0) {
            return _RabstCmp;
          }

      throw new RuntimeException("Unable to compare");
    }
  }

  @Override
  public final int hashCode() {
    return hashCode;
  }

  /**
   * Reference comparison of the children is enough, because shared children that are equal in
   * structure are identical.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof teq) {
      teq peer = (teq) obj;
      return _Labst==peer._Labst 
        && _Rabst==peer._Rabst;
    }
    return false;
  }

  @Override
  public boolean isteq() {
    return true;
  }

  @Override
  public AbsTerm getLabst() {
    return _Labst;
  }

  @Override
  public Expr setLabst(AbsTerm set_arg) {
    // Terms are immutable, so the setters build a new term rather than changing this one.
    return  make(set_arg, _Rabst);
  }

  @Override
  public AbsTerm getRabst() {
    return _Rabst;
  }

  @Override
  public Expr setRabst(AbsTerm set_arg) {
    return  make(_Labst, set_arg);
  }

  /**
   * Returns an ATerm representation of this term.
   *
   * @return an ATerm representation of this term
   */
  @Override
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    // A non-null representation from the superclass takes precedence over the generic teq(l,r)
    // application.
    if (res!=null) { return res; }

    return atermFactory.makeAppl(
        atermFactory.makeAFun(symbolName(), getArity(), false),new ATerm[] { 
        getLabst().toATerm(), 
        getRabst().toATerm()
      });
  }

  /**
   * Builds a term from an ATerm
   *
   * @param trm a <code>ATerm</code> value
   * @param atConv a <code>ATermConverter</code> value
   * @return an Expr
   */
  public static Expr fromTerm(aterm.ATerm trm, ATermConverter atConv) {
    // The converter runs before matching, so it may rename or rewrite the incoming term.
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Quoted function symbols named "teq" are rejected. A null result lets the caller try other
      // constructors.
      if ((symbolName.equals(appl.getName())) && !appl.getAFun().isQuoted()) {
        return make(AbsTerm.fromTerm(appl.getArgument(0),atConv),AbsTerm.fromTerm(appl.getArgument(1),atConv));
      }


    }
    return null;
  }

  public  int getChildCount() {
        return 2;
  }
  public  Visitable getChildAt(int index) {
    switch (index) {
        case 0: return _Labst;
        case 1: return _Rabst;
        
      default: throw new IndexOutOfBoundsException();
    }
  }

  public  Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      // A child of the wrong type fails with ClassCastException.
      case 0: return make(((AbsTerm) v),  _Rabst);
      case 1: return make( _Labst, ((AbsTerm) v));
      
      default: throw new IndexOutOfBoundsException();
    }
  }
  @SuppressWarnings("unchecked") public  Visitable setChildren(Visitable[] childs) {
    if (childs.length == 2 && childs[0] instanceof AbsTerm && childs[1] instanceof AbsTerm) { 
      return make(((AbsTerm) childs[0]), ((AbsTerm) childs[1]));
    } else {
      // Wrong arity and wrong child types both report IndexOutOfBoundsException.
      throw new IndexOutOfBoundsException();
    }
  }

  public  Visitable[] getChildren() {
    Visitable[] children = new Visitable[getChildCount()];
    children[0] =  _Labst;
    children[1] =  _Rabst;
    
    return children;
  }

    /**
     * Jenkins-style mix over both child hashes, seeded with the arity. The left hash is shifted by
     * 8, so swapping the children changes the result.
     */
    protected int hashFunction() {
      int a, b, c;
      {
        a = 0x9e3779b9;
        // Seed for this constructor. It differs in other classes, so the same children under
        // another symbol hash differently.
        b = 478912768;
        c = getArity();
      }
      a += (_Labst.hashCode() << 8);
      a += (_Rabst.hashCode() );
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
