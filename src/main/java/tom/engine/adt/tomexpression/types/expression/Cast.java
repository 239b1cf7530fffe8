/*
 * A Cast expression node holds a TomType and a source Expression, and is built only through make
 * so the shared-object factory can return one instance per distinct pair of children. make loads
 * the static prototype with the children and their hash, then the factory either finds an
 * equivalent node through hashCode and equivalent or keeps a duplicate of the prototype. Nodes are
 * not changed after construction: the setters, setChildAt and setChildren all go through make and
 * return a node. toATerm and fromTerm convert to and from an ATerm application named Cast with two
 * arguments.
 */
package tom.engine.adt.tomexpression.types.expression;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.tomexpression.TomExpressionAbstractType;
import tom.engine.adt.tomexpression.types.Expression;
import tom.engine.adt.tomtype.types.TomType;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class Cast extends tom.engine.adt.tomexpression.types.Expression implements Visitable  {
  private static String symbolName = "Cast";

  private Cast() {}
  private int hashCode;
  /**
   * One mutable prototype is reused by every make call and its fields are overwritten each time,
   * which is why duplicate copies them into a fresh object.
   */
  private static Cast proto = new Cast();

  
  /**
   * The hash is computed before the factory call because the lookup needs hashCode and equivalent
   * to work on the prototype.
   */
  public static Cast make( tom.engine.adt.tomtype.types.TomType _AstType,  tom.engine.adt.tomexpression.types.Expression _Source) {
    proto.initHashCode( _AstType,  _Source);
    return (Cast) factory.build(proto);

  }
  /**
   * Only duplicate uses this; it copies the stored hash instead of recomputing it, so the kept
   * copy hashes like the prototype it came from.
   */
  private void init( tom.engine.adt.tomtype.types.TomType _AstType,  tom.engine.adt.tomexpression.types.Expression _Source, int hashCode) {
    this._AstType = _AstType;
    this._Source = _Source;
    this.hashCode = hashCode;
  }
  private void initHashCode( tom.engine.adt.tomtype.types.TomType _AstType,  tom.engine.adt.tomexpression.types.Expression _Source) {
    this._AstType = _AstType;
    this._Source = _Source;
    this.hashCode = hashFunction();
  }
  public String symbolName() {
    return "Cast";
  }

  private int getArity() {
    return 2;
  }
  
  public SharedObject duplicate() {
    Cast clone = new Cast();
    clone.init(_AstType, _Source, hashCode);
    return clone;
  }
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("Cast");
    buffer.append("(");
    _AstType.toStringBuilder(buffer);
    buffer.append(",");
    _Source.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Orders by symbol name, then by each child in turn, without looking at hashes; two distinct
   * objects with the same symbol and equal children make it throw.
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

    Cast tco = (Cast)ao;
    int _AstTypeCmp = (_AstType.compareToLPO(tco._AstType));
    if(_AstTypeCmp != 0) { return _AstTypeCmp; }

    int _SourceCmp = (_Source.compareToLPO(tco._Source));
    if(_SourceCmp != 0) { return _SourceCmp; }

    throw new RuntimeException("Unable to compare");
  }
  public int compareTo(Object o) {
    TomExpressionAbstractType ao = (TomExpressionAbstractType)o;
    if(ao == this) {
      return 0;
    }

    // Hash order comes before symbol and children, so for example hashes 5 and 9 give -1 before
    // any child is compared, unlike compareToLPO.
    if(this.hashCode != ao.hashCode()) {
      return (this.hashCode < ao.hashCode())?-1:1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }

    Cast tco = (Cast)ao;
    int _AstTypeCmp = (_AstType.compareTo(tco._AstType));
    if(_AstTypeCmp != 0) { return _AstTypeCmp; }

    int _SourceCmp = (_Source.compareTo(tco._Source));
    if(_SourceCmp != 0) { return _SourceCmp; }

    throw new RuntimeException("Unable to compare");
  }
  public final int hashCode() {
    return hashCode;
  }
  /**
   * Children are compared by reference, which matches the factory's sharing of one instance per
   * child value.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof Cast) {
      Cast peer = (Cast) obj;
      return 
        (this._AstType==peer._AstType) &&
        (this._Source==peer._Source);
    }
    return false;
  }
  public boolean isCast() {
    return true;
  }

  private tom.engine.adt.tomtype.types.TomType _AstType;
  public tom.engine.adt.tomtype.types.TomType getAstType() {
    return _AstType;
  }
  public tom.engine.adt.tomexpression.types.Expression setAstType( tom.engine.adt.tomtype.types.TomType set_arg) {
     return make( set_arg, _Source);
  }
  private tom.engine.adt.tomexpression.types.Expression _Source;
  public tom.engine.adt.tomexpression.types.Expression getSource() {
    return _Source;
  }
  public tom.engine.adt.tomexpression.types.Expression setSource( tom.engine.adt.tomexpression.types.Expression set_arg) {
     return make( _AstType, set_arg);
  }

  /**
   * A non-null superclass result takes precedence; otherwise an unquoted arity-2 application is
   * built from both children's terms.
   */
  public ATerm toATerm() {
    ATerm res = super.toATerm();
    if(res != null) { return res; }

    return atermFactory.makeAppl(atermFactory.makeAFun(this.symbolName(), this.getArity(), false), 
          new ATerm[] { getAstType().toATerm(), getSource().toATerm()});
  }

  /**
   * The converter runs first; anything that is not an unquoted application named Cast gives null,
   * and the children are rebuilt recursively with their own fromTerm.
   */
  public static Expression fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (symbolName.equals(appl.getName())) {
        if (!appl.getAFun().isQuoted()) {
          return make(TomType.fromTerm(appl.getArgument(0), atConv), Expression.fromTerm(appl.getArgument(1), atConv));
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
      case 0: return getAstType();
      case 1: return getSource();
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      case 0: return setAstType((TomType) v);
      case 1: return setSource(( Expression) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] childs) {
    // A wrong length or a wrong child type both end in IndexOutOfBoundsException rather than a
    // cast error.
    if(childs.length == 2 && childs[0] instanceof TomType && childs[1] instanceof  Expression ) {
     return make( (TomType) childs[0], ( Expression) childs[1]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    // A fresh array is built on each call, so writing into it leaves the node unchanged.
    Visitable[] children = new Visitable[2];
    children[0] = _AstType;
    children[1] = _Source;
    return children;
  }
  protected int hashFunction() {
    int a, b, c;
    // Seed b differs between node classes, so kinds with equal children start mixing from
    // different states.
    a = 0x9e3779b9;
    b = (0x5c <<24)+(0xab<<16)+(0x0c<<8)+0x00;
    c = getArity();
    // fold the children's hashes into a, then scramble a, b and c
    a += (_AstType.hashCode() <<8);
    // With child hashes 1 and 2, a becomes 0x9e3779b9 + 0x100 + 2 = 0x9e377abb before mixing.
    a += _Source.hashCode();

    // The Jenkins-style mix rounds rely on int overflow wrapping silently.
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
