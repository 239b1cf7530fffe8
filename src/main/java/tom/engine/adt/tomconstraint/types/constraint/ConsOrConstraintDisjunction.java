/*
 * Represents one cell of a right-nested disjunction of constraints as a shared node with a head
 * and a tail. Every path in this class that builds a node (the setters, setChildAt, setChildren
 * and fromTerm) goes through make. make drops empty operands and re-associates nested cells to the
 * right, then realMake fills the reused prototype and passes it to the factory. The hash is
 * computed once from the children's hashes when the prototype is filled; compareTo orders by it
 * first, while equivalent compares children by reference. Child access uses index 0 for the head
 * and 1 for the tail.
 */
package tom.engine.adt.tomconstraint.types.constraint;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.tomconstraint.TomConstraintAbstractType;
import tom.engine.adt.tomconstraint.types.Constraint;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

/**
 * Nodes are created only through make or duplicate, because the private constructor keeps callers
 * from allocating unshared instances directly.
 */
public final class ConsOrConstraintDisjunction extends OrConstraintDisjunction implements Visitable {
 
  private ConsOrConstraintDisjunction() {}
  /**
   * A single scratch instance reused by every realMake call; its fields are overwritten before
   * each factory lookup, so its contents only matter during that call.
   */
  private static ConsOrConstraintDisjunction proto = new ConsOrConstraintDisjunction();
  /**
   * When a node is built through make, this is never an empty disjunction and never itself a
   * ConsOrConstraintDisjunction.
   */
  private Constraint _HeadOrConstraintDisjunction;
  /**
   * make never stores an empty disjunction here, so a two-element disjunction ends with a plain
   * constraint rather than an empty marker.
   */
  private Constraint _TailOrConstraintDisjunction;
  public static Constraint make(Constraint _HeadOrConstraintDisjunction, Constraint _TailOrConstraintDisjunction) {
  
    { /* unamed block */
     // An empty operand is the identity of disjunction, so it is dropped and no cell is built:
     // make(empty, x) returns x unchanged.
     if (_HeadOrConstraintDisjunction.isEmptyOrConstraintDisjunction()) {
      return _TailOrConstraintDisjunction;
    }
  
    if (_TailOrConstraintDisjunction.isEmptyOrConstraintDisjunction()) {
      return _HeadOrConstraintDisjunction;
    }
  
     // A nested cell in head position is flattened: make(Cons(a,b), c) becomes make(a, make(b,
     // c)), giving Cons(a, Cons(b, c)), so heads are never disjunction cells.
     if (_HeadOrConstraintDisjunction.isConsOrConstraintDisjunction()) {
       return make(_HeadOrConstraintDisjunction.getHeadOrConstraintDisjunction(),
          make(_HeadOrConstraintDisjunction.getTailOrConstraintDisjunction(),
            _TailOrConstraintDisjunction));
     } else {
        // Both operands are non-empty and the head is not a cell, so this is the only branch that
        // requests a node.
        return realMake(_HeadOrConstraintDisjunction, _TailOrConstraintDisjunction);
      } 
     }
   }

  /**
   * initHashCode must run first so the prototype carries both children and the hash computed from
   * them when build receives it.
   */
  private static  ConsOrConstraintDisjunction realMake(Constraint _HeadOrConstraintDisjunction, Constraint _TailOrConstraintDisjunction) {
    // fills the shared prototype, then lets the factory return the unique instance
    proto.initHashCode(_HeadOrConstraintDisjunction,_TailOrConstraintDisjunction);
    return (ConsOrConstraintDisjunction) factory.build(proto);
  }

  /**
   * Used by duplicate to copy a node together with its already computed hash, which skips
   * hashFunction.
   */
  private void init(Constraint _HeadOrConstraintDisjunction, Constraint _TailOrConstraintDisjunction, int hashCode) {
    this._HeadOrConstraintDisjunction = _HeadOrConstraintDisjunction;
    this._TailOrConstraintDisjunction = _TailOrConstraintDisjunction;
    this.hashCode = hashCode;
  }
  /**
   * The children are assigned before hashFunction runs because the hash is read from them.
   */
  private void initHashCode(Constraint _HeadOrConstraintDisjunction, Constraint _TailOrConstraintDisjunction) {
    this._HeadOrConstraintDisjunction = _HeadOrConstraintDisjunction;
    this._TailOrConstraintDisjunction = _TailOrConstraintDisjunction;
    this.hashCode = hashFunction();
  }
  /**
   * Returns a fresh array on each call, so callers may modify it without touching the node.
   */
  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[getArity()];
    children[0] = _HeadOrConstraintDisjunction;
    children[1] = _TailOrConstraintDisjunction;
    return children;
  }

  /**
   * Static copy of the name, used by fromTerm, where there is no instance to call symbolName on.
   */
  private static String symbolName = "ConsOrConstraintDisjunction";

 
  public String symbolName() {
    return "ConsOrConstraintDisjunction";
  }

  
  private int getArity() {
    return 2;
  }

  /**
   * Copies the children and the stored hash into a new object, so the copy is equivalent to the
   * original and hashes like it.
   */
  public  SharedObject duplicate() {
    ConsOrConstraintDisjunction clone = new ConsOrConstraintDisjunction();
    clone.init(_HeadOrConstraintDisjunction,_TailOrConstraintDisjunction, hashCode);
    return clone;
  }

  /**
   * Orders by constructor name first, then by head, then by tail. Reaching the end means both
   * children compare equal while the objects are distinct references, and that case throws instead
   * of returning 0.
   */
  public int compareToLPO(Object o) {
    TomConstraintAbstractType ao = (TomConstraintAbstractType)o;
    if(ao == this) {
      return 0;
    } 
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }

    // The cast holds because equal symbol names mean the other object is also a disjunction cell.
    ConsOrConstraintDisjunction tco = (ConsOrConstraintDisjunction) ao;
    // compare the children
    int _HeadOrConstraintDisjunctionCmp = _HeadOrConstraintDisjunction.compareToLPO(tco._HeadOrConstraintDisjunction);
    if (_HeadOrConstraintDisjunctionCmp != 0) {
      return _HeadOrConstraintDisjunctionCmp;
    }
    int _TailOrConstraintDisjunctionCmp = _TailOrConstraintDisjunction.compareToLPO(tco._TailOrConstraintDisjunction);
    if (_TailOrConstraintDisjunctionCmp != 0) {
      return _TailOrConstraintDisjunctionCmp;
    }



    throw new RuntimeException("Unable to compare");
  }


  /**
   * Unlike compareToLPO, the stored hash decides first, so this order is not structural; names and
   * children are consulted only when the hashes tie. For example, hashes 5 and 9 give -1 without
   * looking at the children.
   */
  public int compareTo(Object o) {
    TomConstraintAbstractType ao = (TomConstraintAbstractType)o;
    if(ao == this) {
      return 0;
    } 
    if(this.hashCode != ao.hashCode()) {
      return (this.hashCode < ao.hashCode() ) ? -1 : 1;
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }

    ConsOrConstraintDisjunction tco = (ConsOrConstraintDisjunction) ao;
    // compare the children
    int _HeadOrConstraintDisjunctionCmp = _HeadOrConstraintDisjunction.compareTo(tco._HeadOrConstraintDisjunction);
    if (_HeadOrConstraintDisjunctionCmp != 0) {
      return _HeadOrConstraintDisjunctionCmp;
    }
    int _TailOrConstraintDisjunctionCmp = _TailOrConstraintDisjunction.compareTo(tco._TailOrConstraintDisjunction);
    if (_TailOrConstraintDisjunctionCmp != 0) {
      return _TailOrConstraintDisjunctionCmp;
    }



    throw new RuntimeException("Unable to compare");
  }

  private int hashCode;
  public final int hashCode() {
    return hashCode;
  }

  /**
   * Children are compared by reference, so two cells match only when they hold the very same head
   * and tail objects.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof ConsOrConstraintDisjunction) {
      ConsOrConstraintDisjunction peer = (ConsOrConstraintDisjunction) obj;
      return    _HeadOrConstraintDisjunction == peer._HeadOrConstraintDisjunction && 
                _TailOrConstraintDisjunction == peer._TailOrConstraintDisjunction;
    } else {
      return false;
    }
  }




  public boolean isConsOrConstraintDisjunction() {
    return true;
  }
  public Constraint getHeadOrConstraintDisjunction() {
    return _HeadOrConstraintDisjunction;
  }

  /**
   * Rebuilds through make instead of mutating, so normalisation applies: setting the head to an
   * empty disjunction returns the tail itself.
   */
  public Constraint setHeadOrConstraintDisjunction(Constraint  set_arg) {
    return make(set_arg, _TailOrConstraintDisjunction);
  }
  public Constraint getTailOrConstraintDisjunction() {
    return _TailOrConstraintDisjunction;
  }

  /**
   * Setting the tail to an empty disjunction returns just the head, not a cell.
   */
  public Constraint setTailOrConstraintDisjunction(Constraint  set_arg) {
    return make(_HeadOrConstraintDisjunction, set_arg);
  }

  /**
   * A non-null result from the superclass takes precedence. Otherwise the node is written as an
   * unquoted application of arity 2, with both children converted recursively.
   */
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if(res != null) { return res; }
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(),false) ,
        new ATerm[] { getHeadOrConstraintDisjunction().toATerm(),
          getTailOrConstraintDisjunction().toATerm() });
      }

  /**
   * The converter is applied before matching; a non-application, another name or a quoted function
   * symbol yields null. Matched terms are rebuilt through make, so decoding returns a non-cell
   * when an argument decodes to an empty disjunction.
   */
  public static Constraint fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && 
          !appl.getAFun().isQuoted())
{
        return make( 
            Constraint.fromTerm(appl.getArgument(0), atConv),
            Constraint.fromTerm(appl.getArgument(1), atConv)         );
      }
    }
    return null;
  }


 
  public int getChildCount() {
    return 2;
  }

 
  /**
   * Index 0 is the head and 1 is the tail; any other index throws.
   */
  public Visitable getChildAt(int index) {
    switch (index) {
      case 0: return _HeadOrConstraintDisjunction;
      case 1: return _TailOrConstraintDisjunction;

      default: throw new IndexOutOfBoundsException();
    }
  }

 
  /**
   * The replacement goes through make, so the result may not be a cell; v must be a Constraint or
   * the cast throws ClassCastException.
   */
  public Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      case 0:
        return make((Constraint) v, _TailOrConstraintDisjunction
              );
      case 1:
        return make(_HeadOrConstraintDisjunction, (Constraint) v
              );
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Only exactly two Constraint children are accepted; any other length or type throws
   * IndexOutOfBoundsException rather than ClassCastException.
   */
  public Visitable setChildren(Visitable[] childs) {
    if (childs.length == 2 &&  childs[0] instanceof Constraint && childs[1] instanceof Constraint) {
      return make((Constraint) childs[0], (Constraint) childs[1]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  
  /**
   * Folds the head hash shifted left by 8 and the tail hash into a, then runs three rounds of
   * subtract, xor and shift mixing across a, b and c, and returns c. Both child hashes must
   * already be fixed, because they are read here.
   */
  protected  int hashFunction() {
    int a, b, c;
    /* Set up the internal state */
    int len = getArity();

    a = 0x9e3779b9; /* the golden ratio; an arbitrary value */
     b = 0xc585f500;  /* the previous hash value */
    // c starts at the arity, 2.
    c = len; /* the length of the key */

    /*---------------------------------------- handle most of the key */

    a += (_HeadOrConstraintDisjunction.hashCode() << 8);
    a += (_TailOrConstraintDisjunction.hashCode() );

    /* ----------------------------------- mix */
    {
      a -= b; a -= c; a ^= (c>>13);
      b -= c; b -= a; b ^= (a<<8);
      c -= a; c -= b; c ^= (b>>13);

      a -= b; a -= c; a ^= (c>>12);
      b -= c; b -= a; b ^= (a<<16);
      c -= a; c -= b; c ^= (b>>5);

      a -= b; a -= c; a ^= (c>>3);
      b -= c; b -= a; b ^= (a<<10);
      c -= a; c -= b; c ^= (b>>15);
    }


    return c;
  }











}
