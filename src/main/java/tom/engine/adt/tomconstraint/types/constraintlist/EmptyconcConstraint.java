/*
 * Represents the empty constraint list as one shared childless instance. Its hash is computed in a
 * static initializer and proto is built right after, so make always returns that single object.
 * Every method treats any EmptyconcConstraint as the same value, and the visitor accessors expose
 * no children.
 */
package tom.engine.adt.tomconstraint.types.constraintlist;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.tomconstraint.TomConstraintAbstractType;
import tom.engine.adt.tomconstraint.types.ConstraintList;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class EmptyconcConstraint extends concConstraint implements Visitable {
  
  private EmptyconcConstraint() {}
  /**
   * Declared before proto because static fields initialize in textual order. The hash must already
   * be set when factory.build runs in proto's initializer.
   */
  private static int hashCode = hashFunction();
  private static EmptyconcConstraint proto = (EmptyconcConstraint) factory.build(new EmptyconcConstraint());
  private static String symbolName = "EmptyconcConstraint";
  

  
	
  /**
   * Never allocates, and every call returns the same shared instance.
   */
  public static EmptyconcConstraint make() {

    
    return proto;
  }

  public String symbolName() {
    return "EmptyconcConstraint";
  }

  private static int getArity() {
    return 0;
  }

  /**
   * Returns this, since the single instance has no fields to copy.
   */
  public SharedObject duplicate() {
   return this;
 }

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
    
		// Only reached for a distinct object with the same name, and it throws instead of
		// returning 0.
		throw new RuntimeException("Unable to compare");
	}

  public int compareTo(Object o) {
    TomConstraintAbstractType ao = (TomConstraintAbstractType) o;

    if (ao == this) {
      return 0;
    }

    // All instances share one static hash, so a difference here comes from another kind of node.
    if (hashCode != ao.hashCode()) {
      return hashCode < ao.hashCode() ? -1 : 1;
    }

    //criteria for subterms : alphabetic order on symbols
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }

    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }	

  public final boolean equivalent(SharedObject peer) {
    // Having no fields, any EmptyconcConstraint is equivalent.
    if(peer instanceof EmptyconcConstraint) {
      return true;
    } else {
      return false;
    }
  }

 public boolean isEmptyconcConstraint() {
    return true;
  }

    /**
    * Return the ATerm representation 
    */
    public ATerm toATerm() {
      ATerm res = super.toATerm();
      if(res != null) {
        return res;
      }

      java.util.List<ATerm> childList = new java.util.LinkedList<ATerm>();
      

   // The empty childList yields an arity-0 application with only the symbol name.
   return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), childList.toArray(new ATerm[childList.size()]));
 }

 /**
  * Converts first, then returns the shared instance for an unquoted application with this name,
  * and null for anything else.
  */
 static public ConstraintList fromTerm(ATerm trm, ATermConverter atConv) {
  trm = atConv.convert(trm);
  if(trm instanceof ATermAppl) {
    ATermAppl appl = (ATermAppl) trm;
    if(symbolName.equals(appl.getName())
      && !appl.getAFun().isQuoted()) {
      return EmptyconcConstraint
                                .make();
}
}
return null;
}

public int getChildCount() {
 return 0;  
}

public Visitable getChildAt(int index) {

  switch(index) {

   default: throw new IndexOutOfBoundsException();
 }
}

public Visitable setChildAt(int index, Visitable v) {

  switch(index) {

   default: throw new IndexOutOfBoundsException();
 }
}

public Visitable setChildren(Visitable[] childs) {
 // Accepts only an empty array and throws for any other length.
 if(childs.length == 0) {
  return make();
}
else {
  throw new IndexOutOfBoundsException();
}
}
public Visitable[] getChildren() {
 Visitable[] children = new Visitable[getChildCount()];

 return children;
}


/**
 * Uses only the seeds and arity 0, so the result is the same constant every run. It is static
 * because class initialization calls it.
 */
protected static int hashFunction() {
  int a, b, c;
  a = 0x9e3779b9; // the golden ratio; an arbitrary value
  b = 0x5bed3500; //another arbitrary value
  c = getArity();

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

   } //class EmptyconcConstraint
