/*
 * Represents an immutable term node with one TargetLanguage child, and make is its only public way
 * to create one. make loads a single static prototype with the child and its hash, then passes it
 * to factory.build. The stored hash drives hashCode and the first step of compareTo, while
 * equivalent compares the child by reference. toATerm and fromTerm convert to and from an ATerm
 * application named TargetLanguageToTomTerm with one argument. The child accessors let visitors
 * read the child, and each setter returns a node from make rather than changing this one.
 */
package tom.engine.adt.tomterm.types.tomterm;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.tomsignature.types.TargetLanguage;
import tom.engine.adt.tomterm.TomTermAbstractType;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class TargetLanguageToTomTerm extends TomTerm implements Visitable
 {
  /**
   * fromTerm matches application names against this field, so it has to stay equal to what
   * symbolName() returns.
   */
  private static String symbolName = "TargetLanguageToTomTerm";

  private TargetLanguageToTomTerm() {}
  private int hashCode;
  /**
   * One instance is shared by every call to make, and each call overwrites its fields, so it
   * always holds the arguments of the most recent make.
   */
  private static TargetLanguageToTomTerm proto = new TargetLanguageToTomTerm();
  private TargetLanguage _Tl;
  public static TargetLanguageToTomTerm make(TargetLanguage _Tl) {
    // The child and its hash are set on the prototype before build reads it. A null child fails
    // here, since hashFunction calls _Tl.hashCode().
    proto.initHashCode( _Tl);
    return (TargetLanguageToTomTerm) factory.build(proto);

  }
  private void init(TargetLanguage _Tl, int hashCode) {
    this._Tl = _Tl;
    this.hashCode = hashCode;
  }
  private void initHashCode(TargetLanguage _Tl) {
    this._Tl = _Tl;
    // hashFunction reads _Tl, so the field has to be assigned first.
    this.hashCode = hashFunction();
  }
  public String symbolName() {
    return "TargetLanguageToTomTerm";
  }

  private int getArity() {
    return 1;
  }

  public SharedObject duplicate() {
    TargetLanguageToTomTerm clone = new TargetLanguageToTomTerm();
    // The clone takes the stored hash as it is instead of recomputing it.
    clone.init(_Tl, hashCode);
    return clone;
  }
  public void	toStringBuilder(java.lang.StringBuilder buffer) {
     buffer.append("TargetLanguageToTomTerm(");
    _Tl.toStringBuilder(buffer);
    buffer.append(")");
  }



  
  public int compareToLPO(Object o) {
    tom.engine.adt.tomterm.TomTermAbstractType ao = (tom.engine.adt.tomterm.TomTermAbstractType) o;
    if(ao == this) {
      return 0;
    }

    // This ordering ignores the hash: it compares symbol names first, then the child's own LPO
    // order. If both tie for two distinct objects, the method throws.
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }

    TargetLanguageToTomTerm tco = (TargetLanguageToTomTerm) ao;
    int _TlCmp = _Tl.compareToLPO(tco._Tl);
    if(_TlCmp != 0) {
      return _TlCmp;
    }
    throw new RuntimeException("Unable to compare");
  }



  public int compareTo(Object o) {
    TomTermAbstractType ao = (TomTermAbstractType) o;
    if(ao == this) {
      return 0;
    }

    // The hash decides first, so with hashes 5 and 9 the result is -1 whatever the names are. The
    // child is compared only when hash and symbol are both equal.
    if(this.hashCode != ao.hashCode()) {
      return (this.hashCode < ao.hashCode() ? -1 : 1);
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }

    TargetLanguageToTomTerm tco = (TargetLanguageToTomTerm) ao;
    int _TlCmp = _Tl.compareTo(tco._Tl);
    if(_TlCmp != 0) {
      return _TlCmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof TargetLanguageToTomTerm) {
      TargetLanguageToTomTerm peer = (TargetLanguageToTomTerm) obj;
      // The children are compared by reference with ==, not with equals.
      return _Tl==peer._Tl;
    }
    return false;
  }

  public boolean isTargetLanguageToTomTerm() {
    return true;
  }

  public TargetLanguage getTl() {
    return _Tl;
  }

  public TomTerm setTl(TargetLanguage set__Tl) {
    return make(set__Tl);
  }

  public ATerm toATerm() {
    // A non-null result from the superclass takes priority over the one-argument application built
    // below.
    ATerm res = super.toATerm();
    if(res != null) {
      return res;
    }
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] {  getTl().toATerm()}); 
  }

  public static TomTerm fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // The name must match and must not be quoted. Arity is not checked, and any other shape
      // yields null rather than an exception.
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return make(TargetLanguage.fromTerm(appl.getArgument(0), atConv));
      }
    }
    return null;
  }
  public int getChildCount() {
    return 1;
  }
  public tom.library.sl.Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _Tl;
      default: throw new IndexOutOfBoundsException();
    }
  }
  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch(index) {
      case 0: return make((TargetLanguage)v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // A wrong length or a child that is not a TargetLanguage both raise IndexOutOfBoundsException.
    if(childs.length==1 && childs[0] instanceof TargetLanguage) {
      return make((TargetLanguage)childs[0]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable[] getChildren() {
    tom.library.sl.Visitable[] stratChilds = new tom.library.sl.Visitable[getChildCount()];
    stratChilds[0] = _Tl;
    return stratChilds;
  }
  protected int hashFunction() {
    int c = getArity();
    int a = 0x9e3779b9;
    int b = 0x3d4b2000;
    // Only the child's hash varies between nodes here; arity 1 in c and the fixed seed in b are
    // the same for every instance of this class.
    a += _Tl.hashCode();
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
