/*
 * A Conditional expression node holds three Expressions (a condition, a then branch and an else
 * branch) and is built only through make so the shared-object factory keeps one instance per
 * distinct triple. make sets the children and their hash on the static prototype, then the factory
 * matches it against existing nodes with hashCode and equivalent, or stores a duplicate. Every
 * setter, setChildAt and setChildren goes back through make, so the node never changes. toATerm
 * and fromTerm map it to and from an ATerm application named Conditional with three arguments. The
 * getChild and setChild methods give visitor strategies indexed access in the order cond, then,
 * else.
 */
package tom.engine.adt.tomexpression.types.expression;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.tomexpression.TomExpressionAbstractType;
import tom.engine.adt.tomexpression.types.Expression;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class Conditional extends tom.engine.adt.tomexpression.types.Expression implements Visitable  {
  private static String symbolName = "Conditional";

  private Conditional() {}
  private int hashCode;
  /**
   * Shared prototype whose fields each make call overwrites before the factory lookup; duplicate
   * is what turns it into a stored node.
   */
  private static Conditional proto = new Conditional();

  
  /**
   * The hash must be ready on the prototype before factory.build, since the lookup reads hashCode
   * and equivalent.
   */
  public static Conditional make( tom.engine.adt.tomexpression.types.Expression _Cond,  tom.engine.adt.tomexpression.types.Expression _Then,  tom.engine.adt.tomexpression.types.Expression _Else) {
    proto.initHashCode( _Cond,  _Then,  _Else);
    return (Conditional) factory.build(proto);

  }
  /**
   * Only duplicate calls this; it keeps the already computed hash rather than calling hashFunction
   * again.
   */
  private void init( tom.engine.adt.tomexpression.types.Expression _Cond,  tom.engine.adt.tomexpression.types.Expression _Then,  tom.engine.adt.tomexpression.types.Expression _Else, int hashCode) {
    this._Cond = _Cond;
    this._Then = _Then;
    this._Else = _Else;
    this.hashCode = hashCode;
  }
  private void initHashCode( tom.engine.adt.tomexpression.types.Expression _Cond,  tom.engine.adt.tomexpression.types.Expression _Then,  tom.engine.adt.tomexpression.types.Expression _Else) {
    this._Cond = _Cond;
    this._Then = _Then;
    this._Else = _Else;
    this.hashCode = hashFunction();
  }
  public String symbolName() {
    return "Conditional";
  }

  private int getArity() {
    return 3;
  }
  
  /**
   * The factory keeps this clone, not proto, so later make calls can reuse proto without touching
   * stored nodes.
   */
  public SharedObject duplicate() {
    Conditional clone = new Conditional();
    clone.init(_Cond, _Then, _Else, hashCode);
    return clone;
  }
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("Conditional");
    buffer.append("(");
    _Cond.toStringBuilder(buffer);
    buffer.append(",");
    _Then.toStringBuilder(buffer);
    buffer.append(",");
    _Else.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Compares symbol names, then cond, then and else in that order, stopping at the first
   * difference; distinct objects equal in every child make it throw.
   */
  public int compareToLPO(Object o) {
    TomExpressionAbstractType ao = (TomExpressionAbstractType)o;
    if(ao == this) {
      return 0;
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }

    // An equal symbol name is taken to mean the other node is also a Conditional, so this cast
    // holds for them.
    Conditional tco = (Conditional)ao;
    int _CondCmp = (_Cond.compareToLPO(tco._Cond));
    if(_CondCmp != 0) { return _CondCmp; }

    int _ThenCmp = (_Then.compareToLPO(tco._Then));
    if(_ThenCmp != 0) { return _ThenCmp; }

    int _ElseCmp = (_Else.compareToLPO(tco._Else));
    if(_ElseCmp != 0) { return _ElseCmp; }

    throw new RuntimeException("Unable to compare");
  }
  public int compareTo(Object o) {
    TomExpressionAbstractType ao = (TomExpressionAbstractType)o;
    if(ao == this) {
      return 0;
    }

    // Hash order is checked first, so for example hashes 9 and 5 give 1 without looking at any
    // child; children decide only on a hash tie.
    if(this.hashCode != ao.hashCode()) {
      return (this.hashCode < ao.hashCode())?-1:1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }

    Conditional tco = (Conditional)ao;
    int _CondCmp = (_Cond.compareTo(tco._Cond));
    if(_CondCmp != 0) { return _CondCmp; }

    int _ThenCmp = (_Then.compareTo(tco._Then));
    if(_ThenCmp != 0) { return _ThenCmp; }

    int _ElseCmp = (_Else.compareTo(tco._Else));
    if(_ElseCmp != 0) { return _ElseCmp; }

    throw new RuntimeException("Unable to compare");
  }
  public final int hashCode() {
    return hashCode;
  }
  /**
   * Reference equality on children matches the factory's sharing of one instance per child value.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof Conditional) {
      Conditional peer = (Conditional) obj;
      return 
        (this._Cond==peer._Cond) &&
        (this._Then==peer._Then) &&
        (this._Else==peer._Else);
    }
    return false;
  }
  public boolean isConditional() {
    return true;
  }

  private tom.engine.adt.tomexpression.types.Expression _Cond;
  public tom.engine.adt.tomexpression.types.Expression getCond() {
    return _Cond;
  }
  /**
   * Returns the node make gives for the new condition; this node keeps its old one.
   */
  public tom.engine.adt.tomexpression.types.Expression setCond( tom.engine.adt.tomexpression.types.Expression set_arg) {
     return make( set_arg, _Then, _Else);
  }
  private tom.engine.adt.tomexpression.types.Expression _Then;
  public tom.engine.adt.tomexpression.types.Expression getThen() {
    return _Then;
  }
  public tom.engine.adt.tomexpression.types.Expression setThen( tom.engine.adt.tomexpression.types.Expression set_arg) {
     return make( _Cond, set_arg, _Else);
  }
  private tom.engine.adt.tomexpression.types.Expression _Else;
  public tom.engine.adt.tomexpression.types.Expression getElse() {
    return _Else;
  }
  public tom.engine.adt.tomexpression.types.Expression setElse( tom.engine.adt.tomexpression.types.Expression set_arg) {
     return make( _Cond, _Then, set_arg);
  }

  /**
   * A non-null superclass term is returned as is; otherwise an unquoted arity-3 application of the
   * three children's terms is built.
   */
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if(res != null) { return res; }

    return atermFactory.makeAppl(atermFactory.makeAFun(this.symbolName(), this.getArity(), false), 
          new ATerm[] { getCond().toATerm(), getThen().toATerm(), getElse().toATerm()});
  }

  /**
   * The converter runs before any check; only an unquoted application named Conditional yields a
   * node, with each of its three arguments rebuilt through Expression.fromTerm, and anything else
   * gives null.
   */
  public static Expression fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName())) {
        if (!appl.getAFun().isQuoted()) {
          return make(Expression.fromTerm(appl.getArgument(0), atConv), Expression.fromTerm(appl.getArgument(1), atConv), Expression.fromTerm(appl.getArgument(2), atConv));
        }
      }
    }
    return null;
  }

  public int getChildCount() {
    return 3;
  }
  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return getCond();
      case 1: return getThen();
      case 2: return getElse();
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * A non-Expression child fails here with ClassCastException, while an index outside 0 to 2
   * throws IndexOutOfBoundsException.
   */
  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      case 0: return setCond(( Expression) v);
      case 1: return setThen(( Expression) v);
      case 2: return setElse(( Expression) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] childs) {
    // A wrong length or any non-Expression element gives IndexOutOfBoundsException.
    if(childs.length == 3 && childs[0] instanceof  Expression  && childs[1] instanceof  Expression  && childs[2] instanceof  Expression ) {
     return make( (Expression) childs[0], ( Expression) childs[1], ( Expression) childs[2]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    // A fresh array is returned, so changes to it do not reach the node.
    Visitable[] children = new Visitable[3];
    children[0] = _Cond;
    children[1] = _Then;
    children[2] = _Else;
    return children;
  }
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    // Seed b differs between node classes, so different kinds with equal children start mixing
    // from different states.
    b = (0xf5 <<24)+(0x3b<<16)+(0xd5<<8)+0x00;
    c = getArity();
    // fold the children's hashes into a, then scramble a, b and c
    a += (_Cond.hashCode() <<16);
    a += (_Then.hashCode() <<8);
    a += _Else.hashCode();

    // The Jenkins-style mix rounds depend on int overflow wrapping silently.
    a -= b; a -= c; a ^= (c >>13);
    b -= c; b -= a; b ^= (a << 8);
    c -= a; c -= b; c ^= (b >>13);
    a -= b; a -= c; a ^= (c >>12);
    b -= c; b -= a; b ^= (a << 16);
    c -= a; c -= b; c ^= (b >>5);
    a -= b; a -= c; a ^= (c >>3);
    b -= c; b -= a; b ^= (a << 10);
    c -= a; c -= b; c ^= (b >>15);

    return c;
  }
}
