/*
 * ConsOrConnector is the list cell of the OrConnector operator, and its make keeps every list it
 * builds right-nested. A nested list in the head is flattened into the tail, and a non-list tail
 * is wrapped as a one-element list ending in EmptyOrConnector. Only after this normalization does
 * realMake load the static prototype and let the shared-object factory return one instance per
 * head and tail pair. The setters, setChildAt, setChildren and fromTerm all go through the
 * normalizing make, so they can return an Expression that is not a ConsOrConnector. toATerm writes
 * the cell as an application named ConsOrConnector with two arguments.
 */
package tom.engine.adt.tomexpression.types.expression;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.tomexpression.TomExpressionAbstractType;
import tom.engine.adt.tomexpression.types.Expression;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

 /**
  * OrConnector is an associative theory of arity 2 and neutral element EmptyOrConnector
  * we assume binary trees with * to the right
  * *(e1,*(e2,...)) --> infix: e1*e2*...
  * *(e1,e2) --> infix: e1*e2
  * *(e1,EmptyOrConnector) --> infix: e1*
  * EmptyOrConnector is also the neutral element of the list constructor ConsOrConnector.
  * normalization: *(*(x,y),z)= *(x,*(y,z))
  */

public final class ConsOrConnector extends OrConnector implements Visitable  {
  private static String symbolName = "ConsOrConnector";

  private ConsOrConnector() {}
  private int hashCode;
  /**
   * Mutable prototype used only by realMake; its fields are overwritten on each call and duplicate
   * copies them into the stored node.
   */
  private static ConsOrConnector proto = new ConsOrConnector();

   
  /**
   * Trace for make(Cons(x,Cons(y,Empty)), z) with z plain: the head is a Cons, giving make(x,
   * make(Cons(y,Empty), z)). That becomes make(y, make(Empty, z)) = make(y, z). As z is no list,
   * this is make(y, make(z, Empty)) = realMake(y, realMake(z, Empty)), and the final result is x,
   * y, z ending in Empty.
   */
  public static Expression make(tom.engine.adt.tomexpression.types.Expression head, tom.engine.adt.tomexpression.types.Expression tail) {
    if(head.isEmptyOrConnector()) {
      // An empty head returns the tail unchanged, even when that tail is not a list.
      return tail;
    } else if (head.isConsOrConnector())  {
      // A list in the head is split so its elements are consed one by one onto the tail, restoring
      // the right-nested form *(x,*(y,z)).
      return ConsOrConnector.make(head.getHeadOrConnector(),ConsOrConnector.make(head.getTailOrConnector(),tail));
    } else if (tail.isConsOrConnector() || tail.isEmptyOrConnector()) {
      // Only here is a cell actually built, and only when the tail is already a list cell or the
      // empty list.
      return realMake(head,tail);
    } else {
      // A plain tail becomes the single-element list *(tail, EmptyOrConnector) before the head is
      // consed onto it.
      return ConsOrConnector.make(head,ConsOrConnector.make(tail,EmptyOrConnector.make()));
    }
  
  }
  
   
  
  /**
   * Builds the cell without normalizing, so callers must already have checked that the tail is a
   * list cell or EmptyOrConnector.
   */
  private static  ConsOrConnector realMake( tom.engine.adt.tomexpression.types.Expression _HeadOrConnector,  tom.engine.adt.tomexpression.types.Expression _TailOrConnector) {
    proto.initHashCode( _HeadOrConnector,  _TailOrConnector);
    return (ConsOrConnector) factory.build(proto);

  }
  private void init( tom.engine.adt.tomexpression.types.Expression _HeadOrConnector,  tom.engine.adt.tomexpression.types.Expression _TailOrConnector, int hashCode) {
    this._HeadOrConnector = _HeadOrConnector;
    this._TailOrConnector = _TailOrConnector;
    this.hashCode = hashCode;
  }
  private void initHashCode( tom.engine.adt.tomexpression.types.Expression _HeadOrConnector,  tom.engine.adt.tomexpression.types.Expression _TailOrConnector) {
    this._HeadOrConnector = _HeadOrConnector;
    this._TailOrConnector = _TailOrConnector;
    this.hashCode = hashFunction();
  }
  public String symbolName() {
    return "ConsOrConnector";
  }

  private int getArity() {
    return 2;
  }
  
  /**
   * The factory keeps this clone, so later realMake calls can reuse proto.
   */
  public SharedObject duplicate() {
    ConsOrConnector clone = new ConsOrConnector();
    clone.init(_HeadOrConnector, _TailOrConnector, hashCode);
    return clone;
  }

  /**
   * Compares symbol names, then head, then tail; two distinct cells with the same head and tail
   * make it throw.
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

    ConsOrConnector tco = (ConsOrConnector)ao;
    int _HeadOrConnectorCmp = (_HeadOrConnector.compareToLPO(tco._HeadOrConnector));
    if(_HeadOrConnectorCmp != 0) { return _HeadOrConnectorCmp; }

    int _TailOrConnectorCmp = (_TailOrConnector.compareToLPO(tco._TailOrConnector));
    if(_TailOrConnectorCmp != 0) { return _TailOrConnectorCmp; }

    throw new RuntimeException("Unable to compare");
  }
  public int compareTo(Object o) {
    TomExpressionAbstractType ao = (TomExpressionAbstractType)o;
    if(ao == this) {
      return 0;
    }

    // The hash decides first, so for example hashes 3 and 7 give -1 before head or tail are
    // compared.
    if(this.hashCode != ao.hashCode()) {
      return (this.hashCode < ao.hashCode())?-1:1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }

    ConsOrConnector tco = (ConsOrConnector)ao;
    int _HeadOrConnectorCmp = (_HeadOrConnector.compareTo(tco._HeadOrConnector));
    if(_HeadOrConnectorCmp != 0) { return _HeadOrConnectorCmp; }

    int _TailOrConnectorCmp = (_TailOrConnector.compareTo(tco._TailOrConnector));
    if(_TailOrConnectorCmp != 0) { return _TailOrConnectorCmp; }

    throw new RuntimeException("Unable to compare");
  }
  public final int hashCode() {
    return hashCode;
  }
  /**
   * Head and tail are compared by reference, matching the factory's sharing of one instance per
   * value.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof ConsOrConnector) {
      ConsOrConnector peer = (ConsOrConnector) obj;
      return 
        (this._HeadOrConnector==peer._HeadOrConnector) &&
        (this._TailOrConnector==peer._TailOrConnector);
    }
    return false;
  }
  public boolean isConsOrConnector() {
    return true;
  }

  private tom.engine.adt.tomexpression.types.Expression _HeadOrConnector;
  public tom.engine.adt.tomexpression.types.Expression getHeadOrConnector() {
    return _HeadOrConnector;
  }
  /**
   * The result goes through make, so for example an EmptyOrConnector head returns the old tail
   * itself rather than a cell.
   */
  public tom.engine.adt.tomexpression.types.Expression setHeadOrConnector( tom.engine.adt.tomexpression.types.Expression set_arg) {
     return make( set_arg, _TailOrConnector);
  }
  private tom.engine.adt.tomexpression.types.Expression _TailOrConnector;
  public tom.engine.adt.tomexpression.types.Expression getTailOrConnector() {
    return _TailOrConnector;
  }
  public tom.engine.adt.tomexpression.types.Expression setTailOrConnector( tom.engine.adt.tomexpression.types.Expression set_arg) {
     return make( _HeadOrConnector, set_arg);
  }

  /**
   * A non-null superclass term takes precedence; otherwise an unquoted arity-2 application of head
   * and tail terms is built.
   */
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if(res != null) { return res; }

    return atermFactory.makeAppl(atermFactory.makeAFun(this.symbolName(), this.getArity(), false), 
          new ATerm[] { getHeadOrConnector().toATerm(), getTailOrConnector().toATerm()});
  }

  /**
   * The converter runs first; a matching unquoted application is rebuilt through make, so a
   * non-normal term on input comes back normalized, and anything else gives null.
   */
  public static Expression fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName())) {
        if (!appl.getAFun().isQuoted()) {
          return make(Expression.fromTerm(appl.getArgument(0), atConv), Expression.fromTerm(appl.getArgument(1), atConv));
        }
      }
    }
    return null;
  }

  public int getChildCount() {
    return 2;
  }
  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return getHeadOrConnector();
      case 1: return getTailOrConnector();
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      case 0: return setHeadOrConnector(( Expression) v);
      case 1: return setTailOrConnector(( Expression) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] childs) {
    // A wrong length or a non-Expression element gives IndexOutOfBoundsException, and valid
    // children are normalized by make.
    if(childs.length == 2 && childs[0] instanceof  Expression  && childs[1] instanceof  Expression ) {
     return make( (Expression) childs[0], ( Expression) childs[1]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[2];
    children[0] = _HeadOrConnector;
    children[1] = _TailOrConnector;
    return children;
  }
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    // Seed b differs between node classes, so list cells and other node kinds with equal children
    // start mixing from different states.
    b = (0x77 <<24)+(0x7e<<16)+(0x15<<8)+0x00;
    c = getArity();
    // fold the children's hashes into a, then scramble a, b and c
    a += (_HeadOrConnector.hashCode() <<8);
    // With head hash 2 and tail hash 3, a becomes 0x9e3779b9 + 0x200 + 3 = 0x9e377bbc before
    // mixing.
    a += _TailOrConnector.hashCode();

    // These Jenkins-style mix rounds rely on int overflow wrapping silently.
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
