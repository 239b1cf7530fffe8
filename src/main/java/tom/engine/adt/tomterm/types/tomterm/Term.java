/*
 * Wraps one TomTerm in an immutable node whose instances come only from make or duplicate. make
 * fills a static prototype with the child and its precomputed hash, then hands it to
 * factory.build. That cached hash backs hashCode and is the first key in compareTo, and equivalent
 * checks the child by reference. The node converts to and from a one-argument ATerm application
 * named Term. The visitor methods expose the single child at index 0, and each setter builds a
 * fresh node through make.
 */
package tom.engine.adt.tomterm.types.tomterm;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.tomterm.TomTermAbstractType;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class Term extends TomTerm implements Visitable
 {
  private static String symbolName = "Term";

  private Term() {}
  private int hashCode;
  /**
   * This prototype is shared across all calls to make and is overwritten on each one.
   */
  private static Term proto = new Term();
  private TomTerm _TomTerm;
  public static Term make(TomTerm _TomTerm) {
    // initHashCode runs on the shared prototype before build. make(null) throws a
    // NullPointerException inside hashFunction.
    proto.initHashCode( _TomTerm);
    return (Term) factory.build(proto);

  }
  private void init(TomTerm _TomTerm, int hashCode) {
    this._TomTerm = _TomTerm;
    this.hashCode = hashCode;
  }
  private void initHashCode(TomTerm _TomTerm) {
    this._TomTerm = _TomTerm;
    // The assignment must precede hashFunction, which hashes the current _TomTerm.
    this.hashCode = hashFunction();
  }
  public String symbolName() {
    return "Term";
  }

  private int getArity() {
    return 1;
  }

  public SharedObject duplicate() {
    Term clone = new Term();
    // The copied hash is reused directly, so the clone's hash matches the original's without
    // another hashFunction call.
    clone.init(_TomTerm, hashCode);
    return clone;
  }
  public void	toStringBuilder(java.lang.StringBuilder buffer) {
     buffer.append("Term(");
    _TomTerm.toStringBuilder(buffer);
    buffer.append(")");
  }



  
  public int compareToLPO(Object o) {
    tom.engine.adt.tomterm.TomTermAbstractType ao = (tom.engine.adt.tomterm.TomTermAbstractType) o;
    if(ao == this) {
      return 0;
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }

    Term tco = (Term) ao;
    // The child is compared with compareToLPO, so nested terms are ordered by symbol names all the
    // way down, never by hash.
    int _TomTermCmp = _TomTerm.compareToLPO(tco._TomTerm);
    if(_TomTermCmp != 0) {
      return _TomTermCmp;
    }
    throw new RuntimeException("Unable to compare");
  }



  public int compareTo(Object o) {
    TomTermAbstractType ao = (TomTermAbstractType) o;
    if(ao == this) {
      return 0;
    }

    // A node with hash 12 against one with hash 3 returns 1 at once. Names and children matter
    // only when the hashes collide.
    if(this.hashCode != ao.hashCode()) {
      return (this.hashCode < ao.hashCode() ? -1 : 1);
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }

    Term tco = (Term) ao;
    int _TomTermCmp = _TomTerm.compareTo(tco._TomTerm);
    if(_TomTermCmp != 0) {
      return _TomTermCmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof Term) {
      Term peer = (Term) obj;
      // Only reference identity of the child counts, not structural equality.
      return _TomTerm==peer._TomTerm;
    }
    return false;
  }

  public boolean isTerm() {
    return true;
  }

  public TomTerm getTomTerm() {
    return _TomTerm;
  }

  /**
   * Returns a new node built by make, and this node keeps its old child.
   */
  public TomTerm setTomTerm(TomTerm set__TomTerm) {
    return make(set__TomTerm);
  }

  public ATerm toATerm() {
    // A non-null result from the superclass is returned unchanged, and the Term(...) application
    // is built only otherwise.
    ATerm res = super.toATerm();
    if(res != null) {
      return res;
    }
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] {  getTomTerm().toATerm()}); 
  }

  public static TomTerm fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        // The single argument is decoded recursively through TomTerm.fromTerm before it is
        // wrapped.
        return make(TomTerm.fromTerm(appl.getArgument(0), atConv));
      }
    }
    return null;
  }
  public int getChildCount() {
    return 1;
  }
  public tom.library.sl.Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _TomTerm;
      default: throw new IndexOutOfBoundsException();
    }
  }
  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch(index) {
      case 0: return make((TomTerm)v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // Any mismatch in length or child type, including a child that is not a TomTerm, raises
    // IndexOutOfBoundsException.
    if(childs.length==1 && childs[0] instanceof TomTerm) {
      return make((TomTerm)childs[0]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable[] getChildren() {
    // A new array is built on each call, so callers may change it without affecting this node.
    tom.library.sl.Visitable[] stratChilds = new tom.library.sl.Visitable[getChildCount()];
    stratChilds[0] = _TomTerm;
    return stratChilds;
  }
  protected int hashFunction() {
    int c = getArity();
    int a = 0x9e3779b9;
    int b = 0x781bf800;
    // With c fixed at arity 1 and b at this class's seed, two Term nodes whose children have equal
    // hashes always get the same hash.
    a += _TomTerm.hashCode();
    // mix the seeded state into the final hash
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
