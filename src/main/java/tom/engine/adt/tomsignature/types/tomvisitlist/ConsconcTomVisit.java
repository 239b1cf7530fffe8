/*
 * Non-empty cell of a concTomVisit list, holding a head TomVisit and a tail TomVisitList. The tail
 * may be another cell or the empty list node. Cells come only from make, which fills a reused
 * static prototype, caches its hash and hands it to the shared factory. Setters return new cells,
 * and comparison, ATerm conversion and child access recurse into head and then tail.
 */
package tom.engine.adt.tomsignature.types.tomvisitlist;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.tomsignature.TomSignatureAbstractType;
import tom.engine.adt.tomsignature.types.TomVisit;
import tom.engine.adt.tomsignature.types.TomVisitList;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class ConsconcTomVisit extends concTomVisit implements Visitable {
  
  /**
   * Must match symbolName(), because fromTerm checks incoming terms against this static copy.
   */
  private static String symbolName = "ConsconcTomVisit";
  
  private int hashCode;

  private ConsconcTomVisit() {}

  /**
   * Reused by every make call; head, tail and hash are overwritten before each factory.build.
   */
  private static ConsconcTomVisit proto = new ConsconcTomVisit();

  private  TomVisit _HeadconcTomVisit;

  private  TomVisitList _TailconcTomVisit;

  /**
   * Hash and fields are set before build, so the factory receives the requested cell.
   */
  public static ConsconcTomVisit make( TomVisit _HeadconcTomVisit,  TomVisitList _TailconcTomVisit) {
    proto.initHashCode( _HeadconcTomVisit,  _TailconcTomVisit);
    return (ConsconcTomVisit) factory.build(proto);

  }

  /**
   * Only duplicate calls this; it keeps the hash already computed.
   */
  private void init( TomVisit _HeadconcTomVisit,  TomVisitList _TailconcTomVisit,int hashCode) {
    this._HeadconcTomVisit = _HeadconcTomVisit;
    this._TailconcTomVisit = _TailconcTomVisit;
    this.hashCode = hashCode;
  }
  /**
   * Sets head and tail first, because hashFunction mixes their cached hash codes.
   */
  private void initHashCode( TomVisit _HeadconcTomVisit,  TomVisitList _TailconcTomVisit) {
    this._HeadconcTomVisit = _HeadconcTomVisit;
    this._TailconcTomVisit = _TailconcTomVisit;
    this.hashCode = hashFunction();
  }
  
  public String symbolName() {
    return "ConsconcTomVisit";
  }

  private int getArity() {
    return 2;
  }

  /**
   * Copy with the same head and tail references, so reuse of the prototype cannot change it.
   */
  public  SharedObject duplicate() {
    ConsconcTomVisit clone = new ConsconcTomVisit();
    clone.init( _HeadconcTomVisit,_TailconcTomVisit,hashCode);
    return clone;
  }

  /**
   * Symbol name first, then head, then tail. A long list is compared element by element through
   * the recursive tail call.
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
      ConsconcTomVisit tco = (ConsconcTomVisit) ao;
      int _HeadconcTomVisitCmp = this._HeadconcTomVisit.compareToLPO(tco._HeadconcTomVisit);
      if(_HeadconcTomVisitCmp != 0) {
        return _HeadconcTomVisitCmp;
      }
      int _TailconcTomVisitCmp = this._TailconcTomVisit.compareToLPO(tco._TailconcTomVisit);
      if(_TailconcTomVisitCmp != 0) {
        return _TailconcTomVisitCmp;
      }
      // Reached only for a distinct cell whose head and tail both compare as 0.
      throw new RuntimeException("Unable to compare");
    }
  }

  /**
   * Hash order decides first; for hashes 3 and -2 it returns 1 at once. Only a tie goes on to the
   * name, head and tail.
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
      ConsconcTomVisit tco = (ConsconcTomVisit) ao;
      int _HeadconcTomVisitCmp = this._HeadconcTomVisit.compareTo(tco._HeadconcTomVisit);
      if(_HeadconcTomVisitCmp != 0) {
        return _HeadconcTomVisitCmp;
      }
      int _TailconcTomVisitCmp = this._TailconcTomVisit.compareTo(tco._TailconcTomVisit);
      if(_TailconcTomVisitCmp != 0) {
        return _TailconcTomVisitCmp;
      }
      throw new RuntimeException("Unable to compare");
    }
  }

  public final int hashCode() {
    return this.hashCode;
  }

  /**
   * Head and tail are compared with ==, so cells are equivalent only when they share the same head
   * and tail instances.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof ConsconcTomVisit) {
      ConsconcTomVisit peer = (ConsconcTomVisit) obj;
      return (this._HeadconcTomVisit==peer._HeadconcTomVisit) && (this._TailconcTomVisit==peer._TailconcTomVisit);
    }
    return false;    
  }

  public boolean isConsconcTomVisit() {
    return true;
  }

  public TomVisit getHeadconcTomVisit() {
    return _HeadconcTomVisit;
  }

  /**
   * Builds a new cell through make; this cell and its tail are left unchanged.
   */
  public TomVisitList setHeadconcTomVisit( TomVisit set_arg) {
    return make( set_arg, _TailconcTomVisit);
  }
  public TomVisitList getTailconcTomVisit() {
    return _TailconcTomVisit;
  }

  public TomVisitList setTailconcTomVisit( TomVisitList set_arg) {
    return make( _HeadconcTomVisit, set_arg);
  }

  /**
   * A non-null superclass result wins. Otherwise the cell becomes an application of arity 2 whose
   * arguments are the head's and tail's own ATerms.
   */
  public  ATerm toATerm() {
    ATerm res = super.toATerm();
    if(res != null) {
      return res;
    }

    return atermFactory.makeAppl(atermFactory.makeAFun(this.symbolName(), this.getArity(), false), new ATerm[] { getHeadconcTomVisit().toATerm(), getTailconcTomVisit().toATerm() });
  }

  /**
  * Constructor that builds a term from the ATerm
   * @param trm the ATerm used to build the toplevel symbol
   * @param atConv the ATermConverter used to convert the ATerm
  */
  public static TomVisitList fromTerm(ATerm trm, ATermConverter atConv) {
    // The converter's output, not the raw term, is what the checks below inspect.
    trm = atConv.convert(trm);
    // Accepts only an unquoted application named ConsconcTomVisit and returns null otherwise. The
    // tail is rebuilt through TomVisitList.fromTerm, which handles the rest of the list.
    if ((trm instanceof ATermAppl) && symbolName.equals(((ATermAppl) trm).getName()) && !((ATermAppl) trm).getAFun().isQuoted()) {
          return make( TomVisit.fromTerm(((ATermAppl) trm).getArgument(0), atConv), TomVisitList.fromTerm(((ATermAppl) trm).getArgument(1), atConv));
    }
    return null;
  }

  public int getChildCount() {
    return 2;
  }

  public  Visitable getChildAt(int index) {
    switch (index) {
      case 0: return _HeadconcTomVisit;
      case 1: return _TailconcTomVisit;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Index 0 replaces the head and 1 the tail; a v of the wrong type throws ClassCastException from
   * the cast.
   */
  public  Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      case 0: return make(( TomVisit) v, _TailconcTomVisit);
      case 1: return make( _HeadconcTomVisit,( TomVisitList) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * A wrong length and a wrong child type both end in IndexOutOfBoundsException.
   */
  public  Visitable setChildren( Visitable[] childs) {
    if     (childs.length == 2 && childs[0] instanceof TomVisit && childs[1] instanceof TomVisitList) {
      return make((TomVisit) childs[0],(TomVisitList) childs[1]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public  Visitable[] getChildren() {
    Visitable[] children = new Visitable[getChildCount()];
    children[0] = (Visitable) _HeadconcTomVisit;
    children[1] = (Visitable) _TailconcTomVisit;
    return children;
  }

  /**
   * Mixes arity 2 with the cached head and tail hashes; it must run after both fields are set.
   */
  protected int hashFunction() {
    int a, b, c;
    {
       a = 0x9e3779b9;
       b = 1343751680;
       c = getArity();
      // -------------------------------------- handle most of the key 
       a += _HeadconcTomVisit.hashCode()<<8;
       a += _TailconcTomVisit.hashCode()<<0;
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
