/*
 * Abstract base for instruction terms that are shared objects with an integer identity, are
 * visitable by strategies, and are comparable both through compareTo and through a separate
 * compareToLPO ordering. Subclasses supply the ATerm form, the symbol name and the text rendering,
 * and toString only wraps their toStringBuilder. The static helpers run an ATerm through a
 * caller-supplied converter and unpack the result into a Java value. They throw RuntimeException
 * when the converted term has the wrong kind.
 */
package tom.engine.adt.tominstruction;

import aterm.AFun;
import aterm.ATerm;
import aterm.ATermAppl;
import aterm.ATermFactory;
import aterm.ATermInt;
import aterm.ATermLong;
import aterm.ATermReal;
import aterm.pure.SingletonFactory;

import shared.SharedObjectFactory;
import shared.SharedObjectWithID;
import shared.SingletonSharedObjectFactory;

import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public abstract class TomInstructionAbstractType implements SharedObjectWithID, Visitable, Comparable
{
  
  protected TomInstructionAbstractType() {}
  
  
  
  public abstract ATerm toATerm();

  public abstract String symbolName();

    
  /**
   * Both factories are static, so every subclass instance uses the same singleton shared-object
   * and ATerm factories.
   */
  protected final static SharedObjectFactory factory = SingletonSharedObjectFactory.getInstance();
  protected final static ATermFactory atermFactory = SingletonFactory.getInstance();

    @Override
    public String toString() {
      StringBuilder buffer = new StringBuilder();
      // Rendering is delegated to the subclass's toStringBuilder, which writes into the fresh
      // buffer created here.
      toStringBuilder(buffer);
      return buffer.toString();
    }

    public abstract void toStringBuilder(StringBuilder buffer);

    public abstract int compareTo(Object other);
        
    public abstract int compareToLPO(Object t);
    
    protected static String convertATermToString(ATerm at, ATermConverter atConv) {
        // The conversion runs before the kind test, so the check applies to the converted term
        // rather than the one passed in.
        at = atConv.convert(at);
        if (at instanceof ATermAppl) {
            ATermAppl appl = (ATermAppl) at;
            AFun fun = appl.getAFun();
            // Only a quoted symbol with no arguments counts as a string, and its name is the
            // value. A quoted abc of arity 0 gives abc, while an unquoted or applied symbol falls
            // through to the exception.
            if (fun.isQuoted() && fun.getArity() == 0) {
                return fun.getName();
            }
        }
        throw new RuntimeException("Not a String : "+at);
    }

  protected static int convertATermToInt(ATerm at, ATermConverter atConv) {
      at = atConv.convert(at);
      if (at instanceof ATermInt) {
          ATermInt atint = (ATermInt) at;
          return atint.getInt();
      }
      throw new RuntimeException("Not an Int : "+at);
  }
  protected static float convertATermToFloat(ATerm at, ATermConverter atConv) {
      at = atConv.convert(at);
      if (at instanceof ATermReal) {
          ATermReal atfloat = (ATermReal) at;
          // The stored real is narrowed to float, so digits beyond float precision are dropped.
          return (float)atfloat.getReal();
      }
      throw new RuntimeException("Not a Float : "+at);
  }
  protected static double convertATermToDouble(ATerm at, ATermConverter atConv) {
      at = atConv.convert(at);
      if (at instanceof ATermReal) {
          ATermReal atdouble = (ATermReal) at;
          return atdouble.getReal();
      }
      throw new RuntimeException("Not a Double : "+at);
  }
  protected static long convertATermToLong(ATerm at, ATermConverter atConv) {
      at = atConv.convert(at);
      if (at instanceof ATermLong) {
          ATermLong atlong = (ATermLong)at;
          return atlong.getLong();
      }
      throw new RuntimeException("Not a Long : "+at);
  }
  protected static boolean convertATermToBoolean(ATerm at, ATermConverter atConv) {
      at = atConv.convert(at);
      if (at instanceof ATermInt) {
          ATermInt atint = (ATermInt)at;
          // Booleans are read from integer terms: 0 yields false and any other value, such as 1 or
          // -3, yields true.
          boolean atbool = (atint.getInt()==0)?false:true;
          return atbool;
      }
      throw new RuntimeException("Not a Boolean : "+at);
  }
    protected static char convertATermToChar(ATerm at, ATermConverter atConv) {
        at = atConv.convert(at);
        if (at instanceof ATermInt) {
            int atint = ((ATermInt)at).getInt();
            // The cast keeps only the low 16 bits, so 65 gives 'A' and 65601 also gives 'A'.
            char atchar = (char)atint;
            return atchar;
        }
        throw new RuntimeException("Not a Char : "+at);
    }

  public int getUniqueIdentifier() {
    return uniqueID;
  }

  public void setUniqueIdentifier(int uniqueID) {
    this.uniqueID = uniqueID;
  }

  /**
   * Holds 0 until setUniqueIdentifier is called, and the getter and setter are its only access.
   */
  private int uniqueID;
}
