/*
 * Represents a declaration node with four children: a name, an extended type, a super term and a
 * nested Declaration, which may itself be another Class. make stores the four children in the
 * static prototype, hashes them, and passes the prototype to factory.build, which returns the node
 * callers get. Each setter and setChildAt builds a new node through make from three unchanged
 * children and one new one, so existing nodes are never altered. Every method that walks the
 * children uses the same order, 0 to 3, so ATerm argument positions, Visitable indices and
 * comparison priority all line up.
 */
package tom.engine.adt.tomdeclaration.types.declaration;

import tom.library.sl.Visitable;

public  final class Class extends tom.engine.adt.tomdeclaration.types.Declaration implements tom.library.sl.Visitable  {
  private static String symbolName = "Class";

  private  Class() {}
  private  int hashCode;
  /**
   * Every make call overwrites all four fields and the hash of this one prototype, so it only
   * describes the latest call.
   */
  private static   Class proto = new  Class();
  private   tom.engine.adt.tomname.types.TomName _AstName;
  private   tom.engine.adt.tomtype.types.TomType _ExtendsType;
  private   tom.engine.adt.tomterm.types.TomTerm _SuperTerm;
  private   tom.engine.adt.tomdeclaration.types.Declaration _Declaration;

  public static   Class make( tom.engine.adt.tomname.types.TomName _AstName,  tom.engine.adt.tomtype.types.TomType _ExtendsType,  tom.engine.adt.tomterm.types.TomTerm _SuperTerm,  tom.engine.adt.tomdeclaration.types.Declaration _Declaration) {
    // All four children and the hash are placed on the prototype before build, which is given
    // nothing else.
    proto.initHashCode( _AstName,  _ExtendsType,  _SuperTerm,  _Declaration);
    return ( Class) factory.build(proto);

  }

  /**
   * Copies an existing hash instead of recomputing it; duplicate uses this so the copy keeps the
   * same hash.
   */
  private  void init( tom.engine.adt.tomname.types.TomName _AstName,  tom.engine.adt.tomtype.types.TomType _ExtendsType,  tom.engine.adt.tomterm.types.TomTerm _SuperTerm,  tom.engine.adt.tomdeclaration.types.Declaration _Declaration, int hashCode) {
    this._AstName=_AstName;
    this._ExtendsType=_ExtendsType;
    this._SuperTerm=_SuperTerm;
    this._Declaration=_Declaration;
    this.hashCode = hashCode;
  }
  /**
   * Recomputes the hash from all four children, so each of them must be non-null or hashFunction
   * fails calling hashCode.
   */
  private  void initHashCode( tom.engine.adt.tomname.types.TomName _AstName,  tom.engine.adt.tomtype.types.TomType _ExtendsType,  tom.engine.adt.tomterm.types.TomTerm _SuperTerm,  tom.engine.adt.tomdeclaration.types.Declaration _Declaration) {
    this._AstName=_AstName;
    this._ExtendsType=_ExtendsType;
    this._SuperTerm=_SuperTerm;
    this._Declaration=_Declaration;
  this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "Class";
  }

  private int getArity() {
    return 4;
  }

  /**
   * Builds a separate object outside the prototype, sharing the four child references and the
   * hash.
   */
  public shared.SharedObject duplicate() {
    Class clone = new  Class();
    clone.init(_AstName,_ExtendsType,_SuperTerm,_Declaration,hashCode);
    return clone;
  }
  /**
   * Writes the symbol followed by the four children separated by commas, e.g. Class(n,t,s,d), with
   * each child printing its own text.
   */
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("Class");
    buffer.append('(');
      _AstName.toStringBuilder(buffer);
    buffer.append(',');
      _ExtendsType.toStringBuilder(buffer);
    buffer.append(',');
      _SuperTerm.toStringBuilder(buffer);
    buffer.append(',');
      _Declaration.toStringBuilder(buffer);
    buffer.append(')');
  }

  /**
   * Symbol name decides first, then the children in order AstName, ExtendsType, SuperTerm,
   * Declaration; the first nonzero child result is returned and later children are not examined.
   */
  public int compareToLPO(Object o) {
    tom.engine.adt.tomdeclaration.TomDeclarationAbstractType ao = (tom.engine.adt.tomdeclaration.TomDeclarationAbstractType)o;
    if(ao == this) return 0;
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) return symbCmp;
     Class tco = ( Class) ao;

    int _AstNameCmp = _AstName.compareToLPO(tco._AstName);
    if(_AstNameCmp !=0) {
      return _AstNameCmp;
    }

    int _ExtendsTypeCmp = _ExtendsType.compareToLPO(tco._ExtendsType);
    if(_ExtendsTypeCmp !=0) {
      return _ExtendsTypeCmp;
    }

    int _SuperTermCmp = _SuperTerm.compareToLPO(tco._SuperTerm);
    if(_SuperTermCmp !=0) {
      return _SuperTermCmp;
    }

    int _DeclarationCmp = _Declaration.compareToLPO(tco._Declaration);
    if(_DeclarationCmp !=0) {
      return _DeclarationCmp;
    }

    // Reached only when all four children compare equal for two distinct nodes, and then an
    // exception is thrown instead of returning 0.
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    tom.engine.adt.tomdeclaration.TomDeclarationAbstractType ao = (tom.engine.adt.tomdeclaration.TomDeclarationAbstractType)o;
    if(ao == this) return 0;
    // Hash codes decide first: hashes 7 and 2 give 1 with no child compared. Only on equal hashes
    // does the order fall back to the symbol name and then the four children in field order.
    if(this.hashCode() == ao.hashCode()) {
      int symbCmp = symbolName().compareTo(ao.symbolName());
      if(symbCmp != 0) return symbCmp;
       Class tco = ( Class) ao;

      int _AstNameCmp = _AstName.compareTo(tco._AstName);
      if(_AstNameCmp !=0) {
        return _AstNameCmp;
      }

      int _ExtendsTypeCmp = _ExtendsType.compareTo(tco._ExtendsType);
      if(_ExtendsTypeCmp !=0) {
        return _ExtendsTypeCmp;
      }

      int _SuperTermCmp = _SuperTerm.compareTo(tco._SuperTerm);
      if(_SuperTermCmp !=0) {
        return _SuperTermCmp;
      }

      int _DeclarationCmp = _Declaration.compareTo(tco._Declaration);
      if(_DeclarationCmp !=0) {
        return _DeclarationCmp;
      }

      throw new RuntimeException("Unable to compare");
    } else {
      if(this.hashCode() < ao.hashCode()) {
        return -1;
      } else {
        return 1;
      }
    }
  }

  public final int hashCode() {
    return hashCode;
  }

  /**
   * Checks all four children by reference, so the nodes are equivalent only when each position
   * holds the very same object.
   */
  public final boolean equivalent(shared.SharedObject obj) {
    
    if(obj instanceof  Class) {
      tom.engine.adt.tomdeclaration.types.declaration.Class peer = ( tom.engine.adt.tomdeclaration.types.declaration.Class) obj;
      return _AstName == peer._AstName && _ExtendsType == peer._ExtendsType && _SuperTerm == peer._SuperTerm && _Declaration == peer._Declaration;
    } else {
      return false;
    }
  }
  public boolean isClass() {
    return true;
  }

  public  tom.engine.adt.tomname.types.TomName getAstName() {
    return _AstName;
  }

  public  tom.engine.adt.tomtype.types.TomType getExtendsType() {
    return _ExtendsType;
  }

  public  tom.engine.adt.tomterm.types.TomTerm getSuperTerm() {
    return _SuperTerm;
  }

  public  tom.engine.adt.tomdeclaration.types.Declaration getDeclaration() {
    return _Declaration;
  }

  

  /**
   * Each setter replaces one child and passes the other three unchanged to make, returning a new
   * node and leaving this one as it was.
   */
  public  tom.engine.adt.tomdeclaration.types.Declaration setAstName( tom.engine.adt.tomname.types.TomName set_arg) {
    return  make(set_arg,_ExtendsType,_SuperTerm,_Declaration);
  }

  public  tom.engine.adt.tomdeclaration.types.Declaration setExtendsType( tom.engine.adt.tomtype.types.TomType set_arg) {
    return  make(_AstName,set_arg,_SuperTerm,_Declaration);
  }

  public  tom.engine.adt.tomdeclaration.types.Declaration setSuperTerm( tom.engine.adt.tomterm.types.TomTerm set_arg) {
    return  make(_AstName,_ExtendsType,set_arg,_Declaration);
  }

  public  tom.engine.adt.tomdeclaration.types.Declaration setDeclaration( tom.engine.adt.tomdeclaration.types.Declaration set_arg) {
    return  make(_AstName,_ExtendsType,_SuperTerm,set_arg);
  }

  /**
   * A non-null superclass result is returned unchanged; otherwise an unquoted application of arity
   * 4 is built with the children's ATerms in field order.
   */
  public aterm.ATerm toATerm() {
    aterm.ATerm res = super.toATerm();
    if(res!=null) { return res; }
    return atermFactory.makeAppl(atermFactory.makeAFun(this.symbolName(), getArity(), false), new aterm.ATerm[] { getAstName().toATerm(), getExtendsType().toATerm(), getSuperTerm().toATerm(), getDeclaration().toATerm() });
  }

  /**
   * The converter runs first; null is returned unless the result is an application with this
   * symbol's name and an unquoted function symbol. Arguments 0 to 3 are then decoded as TomName,
   * TomType, TomTerm and Declaration, so a nested Class in argument 3 is decoded recursively.
   */
  public static  tom.engine.adt.tomdeclaration.types.Declaration fromTerm(aterm.ATerm trm, tom.library.utils.ATermConverter atConv) {
    trm = atConv.convert(trm);
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return  tom.engine.adt.tomdeclaration.types.declaration.Class.make(tom.engine.adt.tomname.types.TomName.fromTerm(appl.getArgument(0), atConv), tom.engine.adt.tomtype.types.TomType.fromTerm(appl.getArgument(1), atConv), tom.engine.adt.tomterm.types.TomTerm.fromTerm(appl.getArgument(2), atConv), tom.engine.adt.tomdeclaration.types.Declaration.fromTerm(appl.getArgument(3), atConv));
      }
    }
    return null;
  }

  public int getChildCount() {
    return 4;
  }
  /**
   * Indices follow field order, 0 to 3; anything else, such as 4 or -1, throws.
   */
  public tom.library.sl.Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _AstName;
      case 1: return _ExtendsType;
      case 2: return _SuperTerm;
      case 3: return _Declaration;

      default: throw new IndexOutOfBoundsException();
    }
  }
  /**
   * Replaces the child at the given index, casting v to that position's type, so a v of the wrong
   * type fails the cast.
   */
  @SuppressWarnings("unchecked") public Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch(index) {
      case 0: return  make((tom.engine.adt.tomname.types.TomName) v, _ExtendsType, _SuperTerm, _Declaration);
      case 1: return  make(_AstName, (tom.engine.adt.tomtype.types.TomType) v, _SuperTerm, _Declaration);
      case 2: return  make(_AstName, _ExtendsType, (tom.engine.adt.tomterm.types.TomTerm) v, _Declaration);
      case 3: return  make(_AstName, _ExtendsType, _SuperTerm, (tom.engine.adt.tomdeclaration.types.Declaration) v);

      default: throw new IndexOutOfBoundsException();
    }
  }
  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[getChildCount()];
    children[0] = _AstName; children[1] = _ExtendsType; children[2] = _SuperTerm; children[3] = _Declaration; 
    return children;
  }
  /**
   * The array must have exactly four entries, each of its position's type; any mismatch throws
   * IndexOutOfBoundsException.
   */
  @SuppressWarnings("unchecked") public  Visitable setChildren(Visitable[] children) {
    if (children.length == 4 && children[0] instanceof tom.engine.adt.tomname.types.TomName && children[1] instanceof tom.engine.adt.tomtype.types.TomType && children[2] instanceof tom.engine.adt.tomterm.types.TomTerm && children[3] instanceof tom.engine.adt.tomdeclaration.types.Declaration)
    return make(((tom.engine.adt.tomname.types.TomName) children[0]), ((tom.engine.adt.tomtype.types.TomType) children[1]), ((tom.engine.adt.tomterm.types.TomTerm) children[2]), ((tom.engine.adt.tomdeclaration.types.Declaration) children[3]));
    else
    throw new IndexOutOfBoundsException();
  }

  // mixes the arity and the child hashes into one value
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 615829248;
    c = this.getArity();
    // Each child's hash is shifted by a different amount so that the same hash at different
    // positions adds different amounts to a: a hash of 1 adds 16777216 as AstName but 1 as
    // Declaration. Bits shifted past bit 31 are lost, so an AstName hash of 256 shifted by 24
    // contributes 0.
    a += (this._AstName.hashCode()<<24);
    a += (this._ExtendsType.hashCode()<<16);
    a += (this._SuperTerm.hashCode()<<8);
    a += (this._Declaration.hashCode()<<0);
    // Nine rounds of subtraction, xor and shifts spread the bits of a, b and c into one another; c
    // is returned as the hash.
    a -= b; a -= c; a ^= (c>>13);
    b -= c; b -= a; b ^= (a<<8);
    c -= a; c -= b; c ^= (b>>13);
    a -= b; a -= c; a ^= (c>>12);
    b -= c; b -= a; b ^= (a<<16);
    c -= a; c -= b; c ^= (b>>5);
    a -= b; a -= c; a ^= (c>>3);
    b -= c; b -= a; b ^= (a<<10);
    c -= a; c -= b; c ^= (b>>15);
    return c;
  }

}
