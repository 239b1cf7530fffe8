/*
 * Represents an immutable constraint node with three children: a pattern term, a subject term and
 * a numeric constraint type. It is kept as a shared object so that structurally equal nodes are
 * one instance. make writes the children and their hash into the static proto, then factory.build
 * returns the shared instance. Because of that, every setter and setChildAt builds a new node
 * instead of changing this one. Comparison, printing, ATerm conversion and the visitor child
 * accessors all walk the children in the same fixed order: pattern, subject, type.
 */
package tom.engine.adt.tomconstraint.types.constraint;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.engine.adt.tomconstraint.TomConstraintAbstractType;
import tom.engine.adt.tomconstraint.types.Constraint;
import tom.engine.adt.tomconstraint.types.NumericConstraintType;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class NumericConstraint extends Constraint implements Visitable {
  
  private NumericConstraint() {}
  /**
   * Cached hash, computed once by hashFunction in initHashCode or copied by duplicate, so
   * hashCode() never recomputes it.
   */
  private int hashCode;
  /**
   * Scratch instance reused by every make call. Its fields are overwritten each time, and it is
   * passed to factory.build only to find or create the shared node.
   */
  private static NumericConstraint proto = new NumericConstraint();
  private static String symbolName = "NumericConstraint";
  
  private  TomTerm _Pattern;
  private  TomTerm _Subject;
  private  NumericConstraintType _Type;
	
  public static NumericConstraint make(TomTerm _Pattern, TomTerm _Subject, NumericConstraintType _Type) {

    
    // The children and hash must be set on proto before build, because the factory matches on
    // proto's hashCode and equivalent.
    proto.initHashCode( _Pattern,  _Subject,  _Type);

    return (NumericConstraint) factory.build(proto);

  }

  /**
   * Used only by duplicate. It takes the hash as given instead of recomputing it, since the child
   * references are identical.
   */
  private void init(TomTerm _Pattern, TomTerm _Subject, NumericConstraintType _Type, int hashCode) {
    this._Pattern = _Pattern;
    this._Subject = _Subject;
    this._Type = _Type;
    this.hashCode = hashCode;
  }
  private void initHashCode(TomTerm _Pattern, TomTerm _Subject, NumericConstraintType _Type) {
    this._Pattern = _Pattern;
    this._Subject = _Subject;
    this._Type = _Type;
    this.hashCode = hashFunction();
  }
  public String symbolName() {
    return "NumericConstraint";
  }

  private int getArity() {
    return 3;
  }

  public SharedObject duplicate() {
    // Gives a separate instance with the same child references and cached hash, so it does not
    // change when make later overwrites proto.
    NumericConstraint clone = new NumericConstraint(); 
    clone.init(_Pattern,  _Subject,  _Type, hashCode);
    return clone;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("NumericConstraint(");
    _Pattern.toStringBuilder(buffer);
    buffer.append(",");
    _Subject.toStringBuilder(buffer);
    buffer.append(",");
    _Type.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Orders by symbol name first, then by pattern, subject and type in turn, each with its own
   * compareToLPO, and the first nonzero result wins. For example, against a TrueConstraint,
   * "NumericConstraint" sorts before "TrueConstraint", so the result is negative. The cast below
   * is reached only once the names match.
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
    
		NumericConstraint tco = (NumericConstraint) ao;
    //comparison on subterms (alphabetic)
		int _PatternCmp = _Pattern.compareToLPO(tco._Pattern);
		if (_PatternCmp != 0) {
			return _PatternCmp;
		}
		int _SubjectCmp = _Subject.compareToLPO(tco._Subject);
		if (_SubjectCmp != 0) {
			return _SubjectCmp;
		}
		int _TypeCmp = _Type.compareToLPO(tco._Type);
		if (_TypeCmp != 0) {
			return _TypeCmp;
		}
    
		// All three children compare equal yet the objects differ, and the method throws instead
		// of returning 0.
		throw new RuntimeException("Unable to compare");
	}

  /**
   * Compares hash codes first, then the symbol name, then the children, so the order is consistent
   * but not alphabetic. For example, hashes 5 and 9 give -1 without looking at any child.
   */
  public int compareTo(Object o) {
    TomConstraintAbstractType ao = (TomConstraintAbstractType) o;

    if (ao == this) {
      return 0;
    }

    if (hashCode != ao.hashCode()) {
      return hashCode < ao.hashCode() ? -1 : 1;
    }

    //criteria for subterms : alphabetic order on symbols
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }

    NumericConstraint tco = (NumericConstraint) ao;
    //comparison on subterms
    int _PatternCmp = _Pattern.compareTo(tco._Pattern);
    if (_PatternCmp != 0) {
      return _PatternCmp;
    }
    int _SubjectCmp = _Subject.compareTo(tco._Subject);
    if (_SubjectCmp != 0) {
      return _SubjectCmp;
    }
    int _TypeCmp = _Type.compareTo(tco._Type);
    if (_TypeCmp != 0) {
      return _TypeCmp;
    }

    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }	

  /**
   * Compares children by reference, not by equals. This relies on them being shared instances, so
   * that equal subterms are the same object.
   */
  public final boolean equivalent(SharedObject peer) {
    if(peer instanceof NumericConstraint) {
      NumericConstraint peerConcrete = (NumericConstraint) peer;
      return   (this._Pattern ==  peerConcrete._Pattern) &&   (this._Subject ==  peerConcrete._Subject) &&   (this._Type ==  peerConcrete._Type) ;
    } else {
      return false;
    }
  }

  public boolean isNumericConstraint() {
    return true;
  }
  
  public  TomTerm getPattern() {
    return _Pattern;
  }
  
  /**
   * Returns a different node built through make, and this node is left as it was.
   */
  public Constraint setPattern( TomTerm _set_arg) {
    return make(_set_arg, _Subject, _Type);
  }
  

  public  TomTerm getSubject() {
    return _Subject;
  }
  
  public Constraint setSubject( TomTerm _set_arg) {
    return make(_Pattern, _set_arg, _Type);
  }
  

  public  NumericConstraintType getType() {
    return _Type;
  }
  
  public Constraint setType( NumericConstraintType _set_arg) {
    return make(_Pattern, _Subject, _set_arg);
  }
  
    /**
    * Return the ATerm representation 
    */
    public ATerm toATerm() {
      // A non-null result from the superclass is returned as is, and the build below is skipped.
      ATerm res = super.toATerm();
      if(res != null) {
        return res;
      }

      java.util.List<ATerm> childList = new java.util.LinkedList<ATerm>();
      
      childList.add(0, getPattern().toATerm());
      childList.add(1, getSubject().toATerm());
      childList.add(2, getType().toATerm());

   // The function symbol carries the name, arity 3 and the unquoted flag, which matches the test
   // fromTerm applies when reading it back.
   return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), childList.toArray(new ATerm[childList.size()]));
 }

 /**
  * Converts trm with atConv first, then accepts only an unquoted application with this symbol
  * name, rebuilding each child with its type's fromTerm. Any other term yields null.
  */
 static public Constraint fromTerm(ATerm trm, ATermConverter atConv) {
  trm = atConv.convert(trm);
  if(trm instanceof ATermAppl) {
    ATermAppl appl = (ATermAppl) trm;
    if(symbolName.equals(appl.getName())
      && !appl.getAFun().isQuoted()) {
      return NumericConstraint
                                .make(
        TomTerm.fromTerm(appl.getArgument(0), atConv),       TomTerm.fromTerm(appl.getArgument(1), atConv),       NumericConstraintType.fromTerm(appl.getArgument(2), atConv));
}
}
return null;
}

public int getChildCount() {
 return 3;  
}

public Visitable getChildAt(int index) {

  switch(index) {
   case 0: return  _Pattern;
   case 1: return  _Subject;
   case 2: return  _Type;

   default: throw new IndexOutOfBoundsException();
 }
}

/**
 * Rebuilds through make with one child replaced. A v of the wrong type fails the cast with
 * ClassCastException, and an index outside 0..2 throws IndexOutOfBoundsException.
 */
public Visitable setChildAt(int index, Visitable v) {

  switch(index) {
   case 0: return make( (TomTerm) v, _Subject, _Type);
   case 1: return make( _Pattern, (TomTerm) v, _Type);
   case 2: return make( _Pattern, _Subject, (NumericConstraintType) v);

   default: throw new IndexOutOfBoundsException();
 }
}

public Visitable setChildren(Visitable[] childs) {
 // Requires exactly three children of the right types in order. Any mismatch, including a wrong
 // type, is reported as IndexOutOfBoundsException.
 if(childs.length == 3 && childs[0] instanceof TomTerm  && childs[1] instanceof TomTerm  && childs[2] instanceof NumericConstraintType ) {
  return make( (TomTerm) childs[0] ,  (TomTerm) childs[1] ,  (NumericConstraintType) childs[2]);
}
else {
  throw new IndexOutOfBoundsException();
}
}
public Visitable[] getChildren() {
 // A new array is built on each call, so writing into it leaves this node's children as they are.
 Visitable[] children = new Visitable[getChildCount()];
 children[0] = _Pattern;
 children[1] = _Subject;
 children[2] = _Type;

 return children;
}


/**
 * Folds the three child hashes, two fixed seeds and the arity into one int.
 */
protected int hashFunction() {
  int a, b, c;
  a = 0x9e3779b9; // the golden ratio; an arbitrary value
  b = 0x9c1c7a00; //another arbitrary value
  c = getArity();

    //Set up the internal state, initialization
  
a += ( _Pattern.hashCode() << 16);
a += ( _Subject.hashCode() << 8);
a += ( _Type.hashCode());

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

   } //class NumericConstraint
