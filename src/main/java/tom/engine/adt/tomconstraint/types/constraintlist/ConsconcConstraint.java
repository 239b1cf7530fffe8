/*
 * Represents one cell of a constraint list, holding a head constraint and a tail list, kept as a
 * shared object so that equal cells are one instance. make writes both children and their hash
 * into the static proto and lets factory.build return the shared cell. The setters and setChildAt
 * always go back through make. Because the tail is itself a ConstraintList, a list of n
 * constraints is n nested cells, and every method below handles the head before the tail.
 */
package tom.engine.adt.tomconstraint.types.constraintlist;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.tomconstraint.TomConstraintAbstractType;
import tom.engine.adt.tomconstraint.types.Constraint;
import tom.engine.adt.tomconstraint.types.ConstraintList;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class ConsconcConstraint extends concConstraint implements Visitable {
  
  private ConsconcConstraint() {}
  /**
   * Cached hash, set by initHashCode or copied by duplicate, and returned by hashCode() without
   * recomputing.
   */
  private int hashCode;
  /**
   * Scratch instance overwritten by every make call and used only as the key passed to
   * factory.build.
   */
  private static ConsconcConstraint proto = new ConsconcConstraint();
  private static String symbolName = "ConsconcConstraint";
  
  private  Constraint _HeadconcConstraint;
  private  ConstraintList _TailconcConstraint;
	
  public static ConsconcConstraint make(Constraint _HeadconcConstraint, ConstraintList _TailconcConstraint) {

    
    // Head, tail and hash must be on proto before build, since the factory matches on proto's
    // hashCode and equivalent.
    proto.initHashCode( _HeadconcConstraint,  _TailconcConstraint);

    return (ConsconcConstraint) factory.build(proto);

  }

  /**
   * Used only by duplicate, which already holds the correct hash for these same children.
   */
  private void init(Constraint _HeadconcConstraint, ConstraintList _TailconcConstraint, int hashCode) {
    this._HeadconcConstraint = _HeadconcConstraint;
    this._TailconcConstraint = _TailconcConstraint;
    this.hashCode = hashCode;
  }
  private void initHashCode(Constraint _HeadconcConstraint, ConstraintList _TailconcConstraint) {
    this._HeadconcConstraint = _HeadconcConstraint;
    this._TailconcConstraint = _TailconcConstraint;
    this.hashCode = hashFunction();
  }
  public String symbolName() {
    return "ConsconcConstraint";
  }

  private int getArity() {
    return 2;
  }

  public SharedObject duplicate() {
    // Gives a separate cell with the same references and hash, so it is unaffected when make later
    // reuses proto.
    ConsconcConstraint clone = new ConsconcConstraint(); 
    clone.init(_HeadconcConstraint,  _TailconcConstraint, hashCode);
    return clone;
  }

  /**
   * Compares the symbol name, then the heads, then the tails with compareToLPO, so two long lists
   * are walked cell by cell until a head or tail differs. For example, two cells with equal heads
   * are ordered by their tails.
   */
  public int compareToLPO(Object o) {
		TomConstraintAbstractType ao = (TomConstraintAbstractType) o;

		if (ao == this) {
			return 0;
		}
			
		//criteria for subterms : alphabetic order on symbols
		int symbCmp = symbolName().compareTo(ao.symbolName());
		if (symbCmp != 0) {
			return symbCmp;
		}
    
		ConsconcConstraint tco = (ConsconcConstraint) ao;
    //comparison on subterms (alphabetic)
		int _HeadconcConstraintCmp = _HeadconcConstraint.compareToLPO(tco._HeadconcConstraint);
		if (_HeadconcConstraintCmp != 0) {
			return _HeadconcConstraintCmp;
		}
		int _TailconcConstraintCmp = _TailconcConstraint.compareToLPO(tco._TailconcConstraint);
		if (_TailconcConstraintCmp != 0) {
			return _TailconcConstraintCmp;
		}
    
		// Head and tail both compare equal yet the cells are distinct objects, and this throws
		// instead of returning 0.
		throw new RuntimeException("Unable to compare");
	}

  public int compareTo(Object o) {
    TomConstraintAbstractType ao = (TomConstraintAbstractType) o;

    if (ao == this) {
      return 0;
    }

    // A hash mismatch decides the order at once. For example, 3 against 7 gives -1 without
    // touching head or tail.
    if (hashCode != ao.hashCode()) {
      return hashCode < ao.hashCode() ? -1 : 1;
    }

    //criteria for subterms : alphabetic order on symbols
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }

    ConsconcConstraint tco = (ConsconcConstraint) ao;
    //comparison on subterms
    int _HeadconcConstraintCmp = _HeadconcConstraint.compareTo(tco._HeadconcConstraint);
    if (_HeadconcConstraintCmp != 0) {
      return _HeadconcConstraintCmp;
    }
    int _TailconcConstraintCmp = _TailconcConstraint.compareTo(tco._TailconcConstraint);
    if (_TailconcConstraintCmp != 0) {
      return _TailconcConstraintCmp;
    }

    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }	

  /**
   * Reference checks on head and tail rely on both being shared instances, so equal sublists are
   * the same object.
   */
  public final boolean equivalent(SharedObject peer) {
    if(peer instanceof ConsconcConstraint) {
      ConsconcConstraint peerConcrete = (ConsconcConstraint) peer;
      return   (this._HeadconcConstraint ==  peerConcrete._HeadconcConstraint) &&   (this._TailconcConstraint ==  peerConcrete._TailconcConstraint) ;
    } else {
      return false;
    }
  }

  public boolean isConsconcConstraint() {
    return true;
  }
  
  public  Constraint getHeadconcConstraint() {
    return _HeadconcConstraint;
  }
  
  /**
   * Returns a new cell that keeps the same tail, and the existing list is left unchanged.
   */
  public ConstraintList setHeadconcConstraint( Constraint _set_arg) {
    return make(_set_arg, _TailconcConstraint);
  }
  

  public  ConstraintList getTailconcConstraint() {
    return _TailconcConstraint;
  }
  
  /**
   * Returns a new cell with the same head in front of the given list.
   */
  public ConstraintList setTailconcConstraint( ConstraintList _set_arg) {
    return make(_HeadconcConstraint, _set_arg);
  }
  
    /**
    * Return the ATerm representation 
    */
    public ATerm toATerm() {
      // A non-null result from the superclass takes precedence over building the application
      // below.
      ATerm res = super.toATerm();
      if(res != null) {
        return res;
      }

      java.util.List<ATerm> childList = new java.util.LinkedList<ATerm>();
      
      childList.add(0, getHeadconcConstraint().toATerm());
      childList.add(1, getTailconcConstraint().toATerm());

   // The function symbol uses arity 2 and is unquoted, which is the form fromTerm accepts.
   return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), childList.toArray(new ATerm[childList.size()]));
 }

 /**
  * After conversion, only an unquoted application with this name is accepted. Argument 1 goes
  * through ConstraintList.fromTerm, so a nested list is rebuilt cell by cell, and any other term
  * yields null.
  */
 static public ConstraintList fromTerm(ATerm trm, ATermConverter atConv) {
  trm = atConv.convert(trm);
  if(trm instanceof ATermAppl) {
    ATermAppl appl = (ATermAppl) trm;
    if(symbolName.equals(appl.getName())
      && !appl.getAFun().isQuoted()) {
      return ConsconcConstraint
                                .make(
        Constraint.fromTerm(appl.getArgument(0), atConv),       ConstraintList.fromTerm(appl.getArgument(1), atConv));
}
}
return null;
}

public int getChildCount() {
 return 2;  
}

public Visitable getChildAt(int index) {

  switch(index) {
   case 0: return  _HeadconcConstraint;
   case 1: return  _TailconcConstraint;

   default: throw new IndexOutOfBoundsException();
 }
}

/**
 * Index 0 replaces the head and 1 replaces the tail, each through make. A wrong type fails the
 * cast, and any other index throws.
 */
public Visitable setChildAt(int index, Visitable v) {

  switch(index) {
   case 0: return make( (Constraint) v, _TailconcConstraint);
   case 1: return make( _HeadconcConstraint, (ConstraintList) v);

   default: throw new IndexOutOfBoundsException();
 }
}

public Visitable setChildren(Visitable[] childs) {
 // Needs exactly a Constraint followed by a ConstraintList, and any mismatch throws
 // IndexOutOfBoundsException.
 if(childs.length == 2 && childs[0] instanceof Constraint  && childs[1] instanceof ConstraintList ) {
  return make( (Constraint) childs[0] ,  (ConstraintList) childs[1]);
}
else {
  throw new IndexOutOfBoundsException();
}
}
public Visitable[] getChildren() {
 // A new array is built on each call, so changing it does not change the cell.
 Visitable[] children = new Visitable[getChildCount()];
 children[0] = _HeadconcConstraint;
 children[1] = _TailconcConstraint;

 return children;
}


/**
 * Mixes the head hash and the tail hash with fixed seeds and arity 2. Since the tail's hash
 * already folds in the rest of the list, the result depends on every element.
 */
protected int hashFunction() {
  int a, b, c;
  a = 0x9e3779b9; // the golden ratio; an arbitrary value
  b = 0xd4215300; //another arbitrary value
  c = getArity();

    //Set up the internal state, initialization
  
a += ( _HeadconcConstraint.hashCode() << 8);
a += ( _TailconcConstraint.hashCode());

    //--------------------
  //mix
  //--------------------
  a -= b; a -= c; a ^= (c >> 13); 
  b -= c; b -= a; b ^= (a << 8); 
  c -= a; c -= b; c ^= (b >> 13); 
  a -= b; a -= c; a ^= (c >> 12);
  b -= c; b -= a; b ^= (a << 16); 
  c -= a; c -= b; c ^= (b >> 5); 
  a -= b; a -= c; a ^= (c >> 3); 
  b -= c; b -= a; b ^= (a << 10); 
  c -= a; c -= b; c ^= (b >> 15); 

    //--------------------
  //report the result
  //-------------------- 
  return c; 

}

   } //class ConsconcConstraint
