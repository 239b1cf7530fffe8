/*
 * Immutable tree node with three children: a TomType, a ConstraintInstructionList and an
 * OptionList. Nodes are built only through make, which fills a reused static prototype, caches its
 * mixed hash and passes it to the shared factory. Setters and setChildAt never change a node; each
 * calls make with one child replaced. compareTo orders by cached hash first, while compareToLPO
 * orders by symbol name and then the children. toATerm and fromTerm map the node to and from a
 * three-argument ATerm application, recursing into each child type's own conversion.
 */
package tom.engine.adt.tomsignature.types.tomvisit;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.tominstruction.types.ConstraintInstructionList;
import tom.engine.adt.tomoption.types.OptionList;
import tom.engine.adt.tomsignature.TomSignatureAbstractType;
import tom.engine.adt.tomsignature.types.TomVisit;
import tom.engine.adt.tomtype.types.TomType;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class VisitTerm extends TomVisit implements Visitable {
  
  /**
   * Static copy of the constructor name, used by fromTerm where no instance exists yet; it must
   * match what symbolName() returns, or fromTerm gives null for terms that toATerm wrote.
   */
  private static String symbolName = "VisitTerm";
  
  /**
   * Cached result of hashFunction, set when the fields are filled; hashCode() returns it without
   * mixing again.
   */
  private int hashCode;

  private VisitTerm() {}

  /**
   * Scratch instance reused by every make call; its fields and hash are overwritten each time
   * before it goes to factory.build.
   */
  private static VisitTerm proto = new VisitTerm();

  private  TomType _VNode;

  private  ConstraintInstructionList _AstConstraintInstructionList;

  private  OptionList _Option;

  /**
   * Fields and hash are set on the prototype before build, so what the factory receives describes
   * the requested node; the cast expects build to return a VisitTerm.
   */
  public static VisitTerm make( TomType _VNode,  ConstraintInstructionList _AstConstraintInstructionList,  OptionList _Option) {
    proto.initHashCode( _VNode,  _AstConstraintInstructionList,  _Option);
    return (VisitTerm) factory.build(proto);

  }

  /**
   * Takes a hash that was already computed instead of mixing again; only duplicate calls it.
   */
  private void init( TomType _VNode,  ConstraintInstructionList _AstConstraintInstructionList,  OptionList _Option,int hashCode) {
    this._VNode = _VNode;
    this._AstConstraintInstructionList = _AstConstraintInstructionList;
    this._Option = _Option;
    this.hashCode = hashCode;
  }
  /**
   * Fields are assigned before hashFunction runs, because the hash is mixed from the three
   * children's hash codes.
   */
  private void initHashCode( TomType _VNode,  ConstraintInstructionList _AstConstraintInstructionList,  OptionList _Option) {
    this._VNode = _VNode;
    this._AstConstraintInstructionList = _AstConstraintInstructionList;
    this._Option = _Option;
    this.hashCode = hashFunction();
  }
  
  public String symbolName() {
    return "VisitTerm";
  }

  private int getArity() {
    return 3;
  }

  /**
   * Fresh instance with the same child references and cached hash, so later make calls that
   * overwrite the prototype do not alter the copy.
   */
  public  SharedObject duplicate() {
    VisitTerm clone = new VisitTerm();
    clone.init( _VNode,_AstConstraintInstructionList,_Option,hashCode);
    return clone;
  }

  /**
   * Output is VisitTerm(a,b,c), with no spaces, where each child appends its own text.
   */
  public void  toStringBuilder(java.lang.StringBuilder buffer){
    buffer.append("VisitTerm(");
    _VNode.toStringBuilder(buffer);
    buffer.append(","); 
    _AstConstraintInstructionList.toStringBuilder(buffer);
    buffer.append(","); 
    _Option.toStringBuilder(buffer);
    buffer.append(")"); 
  }

  /**
   * Orders by symbol name, then by the children left to right, each using its own compareToLPO.
   * The cast below relies on equal names meaning both objects are VisitTerm.
   */
  public int compareToLPO(Object o) {
    TomSignatureAbstractType ao = (TomSignatureAbstractType) o;
    if(ao == this) {
      return 0;
    }

    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    } else {
      VisitTerm tco = (VisitTerm) ao;
      int _VNodeCmp = this._VNode.compareToLPO(tco._VNode);
      if(_VNodeCmp != 0) {
        return _VNodeCmp;
      }
      int _AstConstraintInstructionListCmp = this._AstConstraintInstructionList.compareToLPO(tco._AstConstraintInstructionList);
      if(_AstConstraintInstructionListCmp != 0) {
        return _AstConstraintInstructionListCmp;
      }
      int _OptionCmp = this._Option.compareToLPO(tco._Option);
      if(_OptionCmp != 0) {
        return _OptionCmp;
      }
      // Reached only for a distinct instance whose three children all compare as 0.
      throw new RuntimeException("Unable to compare");
    }
  }

  /**
   * Unlike compareToLPO, this compares cached hashes first: for hashes 5 and 9 it returns -1
   * without looking at names or children. Only a hash tie falls through to the name and then each
   * child's compareTo.
   */
  public  int compareTo(Object o){
    TomSignatureAbstractType ao = (TomSignatureAbstractType) o;
    if(ao == this) {
      return 0;
    }

    if (this.hashCode() != ao.hashCode()) {
      return this.hashCode() < ao.hashCode() ? -1 : 1;
    }

    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    } else {
      VisitTerm tco = (VisitTerm) ao;
      int _VNodeCmp = this._VNode.compareTo(tco._VNode);
      if(_VNodeCmp != 0) {
        return _VNodeCmp;
      }
      int _AstConstraintInstructionListCmp = this._AstConstraintInstructionList.compareTo(tco._AstConstraintInstructionList);
      if(_AstConstraintInstructionListCmp != 0) {
        return _AstConstraintInstructionListCmp;
      }
      int _OptionCmp = this._Option.compareTo(tco._Option);
      if(_OptionCmp != 0) {
        return _OptionCmp;
      }
      throw new RuntimeException("Unable to compare");
    }
  }

  public final int hashCode() {
    return this.hashCode;
  }

  /**
   * Children are compared with ==, not equals, so two nodes are equivalent only when they hold the
   * very same child instances.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof VisitTerm) {
      VisitTerm peer = (VisitTerm) obj;
      return (this._VNode==peer._VNode) && (this._AstConstraintInstructionList==peer._AstConstraintInstructionList) && (this._Option==peer._Option);
    }
    return false;    
  }

  public boolean isVisitTerm() {
    return true;
  }

  public TomType getVNode() {
    return _VNode;
  }

  /**
   * Returns a new node built by make; this node keeps its old child, as do the other two setters.
   */
  public TomVisit setVNode( TomType set_arg) {
    return make( set_arg, _AstConstraintInstructionList, _Option);
  }
  public ConstraintInstructionList getAstConstraintInstructionList() {
    return _AstConstraintInstructionList;
  }

  public TomVisit setAstConstraintInstructionList( ConstraintInstructionList set_arg) {
    return make( _VNode, set_arg, _Option);
  }
  public OptionList getOption() {
    return _Option;
  }

  public TomVisit setOption( OptionList set_arg) {
    return make( _VNode, _AstConstraintInstructionList, set_arg);
  }

  /**
   * A non-null result from the superclass is returned as is. Otherwise it builds an unquoted
   * application of arity 3 from the children's own toATerm results, in child order.
   */
  public  ATerm toATerm() {
    ATerm res = super.toATerm();
    if(res != null) {
      return res;
    }

    return atermFactory.makeAppl(atermFactory.makeAFun(this.symbolName(), this.getArity(), false), new ATerm[] { getVNode().toATerm(), getAstConstraintInstructionList().toATerm(), getOption().toATerm() });
  }

  /**
  * Constructor that builds a term from the ATerm
   * @param trm the ATerm used to build the toplevel symbol
   * @param atConv the ATermConverter used to convert the ATerm
  */
  public static TomVisit fromTerm(ATerm trm, ATermConverter atConv) {
    // The converter runs first, so the checks below see its output rather than the raw input.
    trm = atConv.convert(trm);
    // Accepts only an unquoted application named VisitTerm, and anything else yields null.
    // Arguments 0, 1 and 2 are rebuilt by the TomType, ConstraintInstructionList and OptionList
    // fromTerm methods in turn.
    if ((trm instanceof ATermAppl) && symbolName.equals(((ATermAppl) trm).getName()) && !((ATermAppl) trm).getAFun().isQuoted()) {
          return make( TomType.fromTerm(((ATermAppl) trm).getArgument(0), atConv), ConstraintInstructionList.fromTerm(((ATermAppl) trm).getArgument(1), atConv), OptionList.fromTerm(((ATermAppl) trm).getArgument(2), atConv));
    }
    return null;
  }

  public int getChildCount() {
    return 3;
  }

  /**
   * Index 0 is the type, 1 the constraint instruction list and 2 the option list; setChildAt,
   * setChildren and getChildren use the same order.
   */
  public  Visitable getChildAt(int index) {
    switch (index) {
      case 0: return _VNode;
      case 1: return _AstConstraintInstructionList;
      case 2: return _Option;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * v must have the type of that position, or the cast throws ClassCastException; the result is a
   * new node.
   */
  public  Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      case 0: return make(( TomType) v, _AstConstraintInstructionList, _Option);
      case 1: return make( _VNode,( ConstraintInstructionList) v, _Option);
      case 2: return make( _VNode, _AstConstraintInstructionList,( OptionList) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public  Visitable setChildren( Visitable[] childs) {
    // A wrong length and a child of the wrong type both raise IndexOutOfBoundsException.
    if     (childs.length == 3 && childs[0] instanceof TomType && childs[1] instanceof ConstraintInstructionList && childs[2] instanceof OptionList) {
      return make((TomType) childs[0],(ConstraintInstructionList) childs[1],(OptionList) childs[2]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public  Visitable[] getChildren() {
    Visitable[] children = new Visitable[getChildCount()];
    children[0] = (Visitable) _VNode;
    children[1] = (Visitable) _AstConstraintInstructionList;
    children[2] = (Visitable) _Option;
    return children;
  }

  /**
   * Reads the fields, so it must run only after they are set; the result depends on each child's
   * cached hash.
   */
  protected int hashFunction() {
    int a, b, c;
    {
       a = 0x9e3779b9;
       b = -149946880;
       c = getArity();
      // -------------------------------------- handle most of the key 
       a += _VNode.hashCode()<<16;
       a += _AstConstraintInstructionList.hashCode()<<8;
       a += _Option.hashCode()<<0;
      {a -= b; a -= c; a ^= (c>>13); 
       b -= c; b -= a; b ^= (a<<8);
       c -= a; c -= b; c ^= (b>>13);
       a -= b; a -= c; a ^= (c>>12);
       b -= c; b -= a; b ^= (a<<16);
       c -= a; c -= b; c ^= (b>>5);
       a -= b; a -= c; a ^= (c>>3);
       b -= c; b -= a; b ^= (a<<10);
       c -= a; c -= b; c ^= (b>>15);}
      
      return c;
    }
  }

}
