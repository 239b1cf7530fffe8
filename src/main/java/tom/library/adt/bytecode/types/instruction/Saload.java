/*
 * Models the Saload instruction, which has no operands, as a single shared term created once when
 * the class loads and handed out by make. Because the instance has no fields, equivalence reduces
 * to a type check and the hash is a constant computed from a class seed. The remaining methods
 * render it as "Saload()", convert it to and from an arity-zero ATerm application, and present it
 * to visitors as a node without children.
 */
package tom.library.adt.bytecode.types.instruction;

import aterm.ATerm;
import aterm.ATermAppl;

import shared.SharedObject;

import tom.library.adt.bytecode.BytecodeAbstractType;
import tom.library.adt.bytecode.types.Instruction;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

public final class Saload extends Instruction implements Visitable  {

private static String symbolName = "Saload";


  private Saload() {}
  /**
   * Held in a static field because all Saload values share one hash, which hashCode() returns
   * directly.
   */
  private static int hashCode = hashFunction();
  private static  Saload proto = (Saload) Saload.factory.build(new Saload());

  public static  Saload make() {
    return proto;
  }



  @Override
  public  String symbolName() {
    return "Saload";
  }


  private static int getArity() {
    return 0;
  }

  public SharedObject duplicate() {
    return this;
  }

  @Override
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("Saload(");
    buffer.append(")");
  }

  @Override
  public int compareToLPO(Object o) {
    BytecodeAbstractType ao = (BytecodeAbstractType) o;
    if(ao == this) { return 0; }
    // Two distinct objects reaching a name tie throw, since there are no fields left to compare.
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    throw new RuntimeException("Unable to compare");
  }

  @Override
  public int compareTo(Object o) {
    BytecodeAbstractType ao = (BytecodeAbstractType)o;
    if(ao == this) { return 0; }
    // Comparing against a different constructor yields -1 or 1 from the hash alone, never from the
    // name, unless the hashes collide.
    if(hashCode != ao.hashCode()) {
      return (hashCode < ao.hashCode()) ? -1 : 1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(SharedObject obj) {
    if(obj instanceof  Saload ) {return true;}
    return false;
  } 

  @Override
  public boolean isSaload() {
    return true;
  }




  @Override
  public ATerm toATerm() {

    ATerm res = super.toATerm();
    // Only when the superclass returns null is the default application with no arguments built.
    if(res!=null) {return res;}

    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] {
        });

  }

  public static Instruction fromTerm(ATerm trm,ATermConverter atConv) {
    trm = atConv.convert(trm);
      if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if(symbolName.equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        return make();
      }
    }
    return null;
  }



  /*
   * Visitable interface support
   */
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
    // Zero children rebuild nothing: the existing prototype is returned.
    if(childs.length == 0) {
      return make();
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    Visitable[] childs = new Visitable[0];
    return childs;
  }




  /*
   * HASH FUNCTION
   */
  protected static int hashFunction() {
    // Runs nine mixing rounds over a fixed start value, the class seed in b and the arity 0 in c;
    // the int arithmetic wraps silently.
    int a = 0x9e3779b9, b=906114816, c=getArity();
    a -= b; a -= c; a ^= (c>>13);
    b -= c; b -= a; b ^= (a<< 8);
    c -= a; c -= b; c ^= (b>>13);
    a -= b; a -= c; a ^= (c>>12);
    b -= c; b -= a; b ^= (a<<16);
    c -= a; c -= b; c ^= (b>> 5);
    a -= b; a -= c; a ^= (c>> 3);
    b -= c; b -= a; b ^= (a<<10);
    c -= a; c -= b; c ^= (b>>15);
    return c;
  }
}
