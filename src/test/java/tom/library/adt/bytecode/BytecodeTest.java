/*
 * Tests for the bytecode terms: methods, fields, descriptors, instructions, access flags,
 * signatures and their lists. Each of these sorts also has ConsPath/EmptyPath constructors whose
 * cells hold int heads. The tests check sharing, getters and setters, printing, and text, ATerm
 * and stream round trips across those sorts. They also cover ordering, generic child access with
 * Integer and String builtins, and list length and reverse. The last tests record how each kind of
 * path cell reacts to a builtin that does not hold an Integer: some return the cell unchanged,
 * others throw ClassCastException.
 */
package tom.library.adt.bytecode;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import org.junit.Test;

import tom.library.adt.bytecode.types.Access;
import tom.library.adt.bytecode.types.Field;
import tom.library.adt.bytecode.types.FieldDescriptor;
import tom.library.adt.bytecode.types.FieldDescriptorList;
import tom.library.adt.bytecode.types.FieldList;
import tom.library.adt.bytecode.types.InnerClassInfo;
import tom.library.adt.bytecode.types.Instruction;
import tom.library.adt.bytecode.types.Method;
import tom.library.adt.bytecode.types.MethodCode;
import tom.library.adt.bytecode.types.MethodInfo;
import tom.library.adt.bytecode.types.MethodList;
import tom.library.adt.bytecode.types.ReturnDescriptor;
import tom.library.adt.bytecode.types.Signature;
import tom.library.adt.bytecode.types.access.ConsPathAccess;
import tom.library.adt.bytecode.types.access.ENUM;
import tom.library.adt.bytecode.types.access.EmptyPathAccess;
import tom.library.adt.bytecode.types.access.FINAL;
import tom.library.adt.bytecode.types.fielddescriptorlist.ConsFieldDescriptorList;
import tom.library.adt.bytecode.types.fielddescriptorlist.ConsPathFieldDescriptorList;
import tom.library.adt.bytecode.types.fielddescriptorlist.EmptyFieldDescriptorList;
import tom.library.adt.bytecode.types.fielddescriptorlist.EmptyPathFieldDescriptorList;
import tom.library.adt.bytecode.types.fieldlist.ConsFieldList;
import tom.library.adt.bytecode.types.fieldlist.ConsPathFieldList;
import tom.library.adt.bytecode.types.fieldlist.EmptyFieldList;
import tom.library.adt.bytecode.types.fieldlist.EmptyPathFieldList;
import tom.library.adt.bytecode.types.innerclassinfo.ConsPathInnerClassInfo;
import tom.library.adt.bytecode.types.innerclassinfo.EmptyPathInnerClassInfo;
import tom.library.adt.bytecode.types.instruction.ConsPathInstruction;
import tom.library.adt.bytecode.types.instruction.D2f;
import tom.library.adt.bytecode.types.instruction.Dadd;
import tom.library.adt.bytecode.types.instruction.EmptyPathInstruction;
import tom.library.adt.bytecode.types.instruction.Pop;
import tom.library.adt.bytecode.types.instruction.Ret;
import tom.library.adt.bytecode.types.method.ConsPathMethod;
import tom.library.adt.bytecode.types.method.EmptyPathMethod;
import tom.library.adt.bytecode.types.methodcode.ConsPathMethodCode;
import tom.library.adt.bytecode.types.methodcode.EmptyCode;
import tom.library.adt.bytecode.types.methodcode.EmptyPathMethodCode;
import tom.library.adt.bytecode.types.methodlist.ConsPathMethodList;
import tom.library.adt.bytecode.types.methodlist.EmptyMethodList;
import tom.library.adt.bytecode.types.methodlist.EmptyPathMethodList;
import tom.library.adt.bytecode.types.returndescriptor.ConsPathReturnDescriptor;
import tom.library.adt.bytecode.types.returndescriptor.EmptyPathReturnDescriptor;
import tom.library.adt.bytecode.types.returndescriptor.Void;
import tom.library.adt.bytecode.types.signature.ConsPathSignature;
import tom.library.adt.bytecode.types.signature.EmptyPathSignature;
import tom.library.adt.bytecode.types.signature.EmptySignature;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;

public class BytecodeTest {

  /**
   * The constructor class has the same simple name as the imported sort Field, so it must be fully
   * qualified. The helpers below do the same for the same reason.
   */
  private static Field field(String name) {
    return tom.library.adt.bytecode.types.field.Field.make(name);
  }

  private static FieldDescriptor desc(String d) {
    return tom.library.adt.bytecode.types.fielddescriptor.FieldDescriptor.make(d);
  }

  private static MethodInfo info(String name) {
    return tom.library.adt.bytecode.types.methodinfo.MethodInfo.make(name);
  }

  private static Method method(String name, MethodCode code) {
    return tom.library.adt.bytecode.types.method.Method.make(info(name), code);
  }

  private static ReturnDescriptor returns(String d) {
    // Wraps a field descriptor built from d as the return descriptor's type.
    return tom.library.adt.bytecode.types.returndescriptor.ReturnDescriptor.make(desc(d));
  }

  private static FieldList fields(String... names) {
    FieldList res = EmptyFieldList.make();
    for (int i = names.length - 1; i >= 0; i--) {
      res = ConsFieldList.make(field(names[i]), res);
    }
    return res;
  }

  /**
   * Builds an Instruction path from int heads, back to front; path(1, 2) is ConsPath(1,
   * ConsPath(2, EmptyPath)), and path() is the empty path.
   */
  private static Instruction path(int... heads) {
    Instruction res = EmptyPathInstruction.make();
    for (int i = heads.length - 1; i >= 0; i--) {
      res = ConsPathInstruction.make(heads[i], res);
    }
    return res;
  }

  /**
   * Same back-to-front construction for the MethodCode sort.
   */
  private static MethodCode codePath(int... heads) {
    MethodCode res = EmptyPathMethodCode.make();
    for (int i = heads.length - 1; i >= 0; i--) {
      res = ConsPathMethodCode.make(heads[i], res);
    }
    return res;
  }

  /**
   * Unwraps a VisitableBuiltin child and unboxes it as an int. A child that is not such a builtin,
   * or holds no Integer, makes the casts throw ClassCastException.
   */
  private static int builtin(Visitable v) {
    return (Integer) ((VisitableBuiltin<?>) v).getBuiltin();
  }

  @Test
  public void buildsSharedTermsAndInspectsThem() {
    Method m = method("main", codePath(1, 2));
    assertSame(m, method("main", codePath(1, 2)));
    assertTrue(m.isMethod());
    // Method and ConsPathMethod share the Method sort; the is-tests tell them apart.
    assertFalse(m.isConsPathMethod());
    // Getter and setter names use the lower-case slot names as they stand: getinfo, getcode,
    // gettype, getname.
    assertEquals("main", m.getinfo().getname());
    // The code child is the shared path term, so it is identical to a freshly built codePath(1,
    // 2).
    assertSame(codePath(1, 2), m.getcode());
    assertSame(method("run", codePath(1, 2)), m.setinfo(info("run")));
    assertSame(method("main", EmptyCode.make()), m.setcode(EmptyCode.make()));
    assertSame(desc("I"), returns("I").gettype());
    // settype returns a new descriptor term; the original returns("I") is unchanged.
    assertEquals("J", returns("I").settype(desc("J")).gettype().getdescriptor());
    assertSame(field("a"), fields("a", "b").getHeadFieldList());
    assertSame(fields("b"), fields("a", "b").getTailFieldList());
    assertSame(fields("c", "b"), fields("a", "b").setHeadFieldList(field("c")));
    // A path cell's head is a plain int, not a wrapped term.
    assertEquals(1, path(1, 2).getHeadPathInstruction());
    assertSame(path(7, 2), path(1, 2).setHeadPathInstruction(7));
    // Ret's int slot is named var; setvar returns a new instruction carrying 4.
    assertEquals(4, Ret.make(3).setvar(4).getvar());
    assertTrue(ENUM.make().isENUM());
    // ENUM and FINAL are distinct constructors of the Access sort.
    assertFalse(ENUM.make().isFINAL());
  }

  @Test
  public void printsTerms() {
    assertEquals("Method(MethodInfo(\"main\"),EmptyCode())", method("main", EmptyCode.make()).toString());
    // A method code path prints flattened as PathMethodCode(1,2), even inside a Method.
    assertEquals("Method(MethodInfo(\"m\"),PathMethodCode(1,2))", method("m", codePath(1, 2)).toString());
    assertEquals("FieldList(Field(\"a\"),Field(\"b\"))", fields("a", "b").toString());
    assertEquals("FieldList()", fields().toString());
    // Heads print in list order, so path(3, 1) keeps 3 first.
    assertEquals("PathInstruction(3,1)", path(3, 1).toString());
    assertEquals("PathInstruction()", path().toString());
    // The quote and backslash in the descriptor are escaped in printed form.
    assertEquals("ReturnDescriptor(FieldDescriptor(\"q\\\"\\\\\"))", returns("q\"\\").toString());
    assertEquals("Ret(3)", Ret.make(3).toString());
    // EmptyMethodList prints as a plain constant with parentheses, not as a flattened list.
    assertEquals("EmptyMethodList()", EmptyMethodList.make().toString());
  }

  @Test
  public void exportsAndImportsTerms() throws Exception {
    // A name containing quotes makes all three round trips deal with escaping.
    Method m = method("say \"hi\"", codePath(4, 5));
    assertSame(m, Method.fromTerm(m.toATerm()));
    assertSame(m, Method.fromString(m.toString()));
    assertSame(m, Method.fromStream(new ByteArrayInputStream(m.toString().getBytes("UTF-8"))));
    assertSame(method("x", EmptyCode.make()), Method.fromString(method("x", EmptyCode.make()).toString()));
    // A path cell of the Method sort parses back through Method.fromString like an ordinary
    // method.
    Method pm = ConsPathMethod.make(1, EmptyPathMethod.make());
    assertSame(pm, Method.fromString(pm.toString()));
    FieldList fl = fields("a", "back\\slash");
    assertSame(fl, FieldList.fromTerm(fl.toATerm()));
    assertSame(fl, FieldList.fromString(fl.toString()));
    // Path cells of the FieldList sort must also survive both text and ATerm round trips.
    FieldList fp = ConsPathFieldList.make(2, EmptyPathFieldList.make());
    assertSame(fp, FieldList.fromString(fp.toString()));
    assertSame(fp, FieldList.fromTerm(fp.toATerm()));
    FieldDescriptorList dl = ConsFieldDescriptorList.make(desc("I"), EmptyFieldDescriptorList.make());
    assertSame(dl, FieldDescriptorList.fromString(dl.toString()));
    assertSame(dl, FieldDescriptorList.fromTerm(dl.toATerm()));
    FieldDescriptorList dp = ConsPathFieldDescriptorList.make(3, EmptyPathFieldDescriptorList.make());
    assertSame(dp, FieldDescriptorList.fromString(dp.toString()));
    // An access path of two cells ending in EmptyPathAccess.
    Access ap = ConsPathAccess.make(1, ConsPathAccess.make(2, EmptyPathAccess.make()));
    assertSame(ap, Access.fromString(ap.toString()));
    // A chain ending in FINAL instead of EmptyPathAccess prints as nested ConsPathAccess calls,
    // and still parses back to the same shared term.
    Access mixed = ConsPathAccess.make(1, ConsPathAccess.make(2, FINAL.make()));
    assertEquals("ConsPathAccess(1,ConsPathAccess(2,FINAL()))", mixed.toString());
    assertSame(mixed, Access.fromString(mixed.toString()));
    assertSame(FINAL.make(), Access.fromTerm(FINAL.make().toATerm()));
    assertSame(path(1, 2), Instruction.fromTerm(path(1, 2).toATerm()));
    // The parser accepts the flattened path syntax typed by hand and yields the same shared term
    // as path(1, 2).
    assertSame(path(1, 2), Instruction.fromString("PathInstruction(1,2)"));
    assertSame(Ret.make(9), Instruction.fromString(Ret.make(9).toString()));
    assertSame(returns("I"), ReturnDescriptor.fromString(returns("I").toString()));
    // Void is a constant of the ReturnDescriptor sort and comes back as the same object.
    assertSame(Void.make(), ReturnDescriptor.fromTerm(Void.make().toATerm()));
    ReturnDescriptor rp = ConsPathReturnDescriptor.make(5, EmptyPathReturnDescriptor.make());
    assertSame(rp, ReturnDescriptor.fromString(rp.toString()));
    InnerClassInfo ip = ConsPathInnerClassInfo.make(6, EmptyPathInnerClassInfo.make());
    assertSame(ip, InnerClassInfo.fromString(ip.toString()));
    Signature sp = ConsPathSignature.make(7, EmptyPathSignature.make());
    assertSame(sp, Signature.fromString(sp.toString()));
    // The constant EmptySignature parses from its name followed by empty parentheses.
    assertSame(EmptySignature.make(), Signature.fromString("EmptySignature()"));
    MethodList lp = ConsPathMethodList.make(8, EmptyPathMethodList.make());
    assertSame(lp, MethodList.fromTerm(lp.toATerm()));
    assertSame(lp, MethodList.fromString(lp.toString()));
    assertSame(EmptyMethodList.make(), MethodList.fromString(EmptyMethodList.make().toString()));
    assertSame(field("f"), Field.fromString("Field(\"f\")"));
    assertSame(info("i"), MethodInfo.fromTerm(info("i").toATerm()));
  }

  @Test
  public void ordersTerms() {
    assertEquals(0, fields("a").compareTo(fields("a")));
    // Swapping the operands of compareTo negates the result.
    assertEquals(-fields("a").compareTo(fields("b")), fields("b").compareTo(fields("a")));
    assertTrue(field("a").compareToLPO(field("b")) < 0);
    // Equal heads "b", so "a" versus "c" decides.
    assertTrue(fields("b", "a").compareToLPO(fields("b", "c")) < 0);
    // The first heads decide: 1 is less than 2, so path(1, 9) sorts first despite being longer.
    assertTrue(path(1, 9).compareToLPO(path(2)) < 0);
    assertTrue(method("a", EmptyCode.make()).compareToLPO(method("b", EmptyCode.make())) < 0);
    // Two argument-free constructors, compared only by which constructor they are.
    assertTrue(D2f.make().compareToLPO(Dadd.make()) < 0);
    // Four instructions of different constructors, including a path cell. After sorting, each must
    // be strictly less than the next, so no two compare equal.
    Instruction[] sorted = {Pop.make(), path(1), Ret.make(2), Dadd.make()};
    Arrays.sort(sorted);
    for (int i = 0; i + 1 < sorted.length; i++) {
      assertTrue(sorted[i].compareTo(sorted[i + 1]) < 0);
    }
  }

  @Test
  public void givesChildrenGenerically() {
    Visitable m = method("main", EmptyCode.make());
    // Method has two children: its info at index 0 and its code at index 1.
    assertEquals(2, m.getChildCount());
    assertSame(info("main"), m.getChildAt(0));
    assertSame(method("main", codePath(1)), m.setChildAt(1, codePath(1)));
    Visitable fl = fields("a", "b");
    assertSame(fields("b"), fl.getChildAt(1));
    // Head and tail given together replace the whole cell; an empty tail gives a one-element list.
    assertSame(fields("c"), fl.setChildren(new Visitable[] {field("c"), fields()}));
    Visitable p = path(4, 5);
    assertEquals(2, p.getChildCount());
    assertEquals(4, builtin(p.getChildAt(0)));
    // getChildren exposes the same Integer head at index 0 as getChildAt(0).
    assertEquals(4, builtin(p.getChildren()[0]));
    assertSame(path(5), p.getChildren()[1]);
    // Rebuilding a path cell takes an Integer builtin for the head and a path for the tail.
    assertSame(path(6), p.setChildren(new Visitable[] {new VisitableBuiltin<Integer>(6), path()}));
    Visitable lp = ConsPathMethodList.make(1, EmptyPathMethodList.make());
    assertSame(ConsPathMethodList.make(2, EmptyPathMethodList.make()), lp.setChildAt(0, new VisitableBuiltin<Integer>(2)));
    Visitable ap = ConsPathAccess.make(1, EmptyPathAccess.make());
    assertEquals(1, builtin(ap.getChildAt(0)));
    // An Integer builtin at index 0 replaces the head of an access path cell.
    assertSame(ConsPathAccess.make(3, EmptyPathAccess.make()), ap.setChildAt(0, new VisitableBuiltin<Integer>(3)));
    assertEquals(3, builtin(Ret.make(3).getChildAt(0)));
    // Changing only the head keeps the tail path(5), giving path(6, 5).
    assertSame(path(6, 5), p.setChildAt(0, new VisitableBuiltin<Integer>(6)));
    // Cells from several sorts whose child 0 is an int: Ret's var and path cells of six sorts.
    for (Visitable cell : new Visitable[] {Ret.make(3), ConsPathFieldList.make(1, EmptyPathFieldList.make()),
        ConsPathInnerClassInfo.make(1, EmptyPathInnerClassInfo.make()), ConsPathMethod.make(1, EmptyPathMethod.make()),
        ConsPathMethodCode.make(1, EmptyPathMethodCode.make()), ConsPathReturnDescriptor.make(1, EmptyPathReturnDescriptor.make()),
        ConsPathSignature.make(1, EmptyPathSignature.make())}) {
      // Setting child 0 to the builtin 9 must give a term whose child 0 reads back as 9.
      assertEquals(9, builtin(cell.setChildAt(0, new VisitableBuiltin<Integer>(9)).getChildAt(0)));
    }
    // FieldDescriptor's only shown child is its String descriptor, replaced through a String
    // builtin.
    assertSame(desc("Z"), desc("I").setChildAt(0, new VisitableBuiltin<String>("Z")));
  }

  @Test
  public void pathCellsOfFieldListAndReturnDescriptorHaveTwoChildren() {
    Visitable fp = ConsPathFieldList.make(2, EmptyPathFieldList.make());
    Visitable rp = ConsPathReturnDescriptor.make(5, EmptyPathReturnDescriptor.make());
    for (Visitable v : new Visitable[] {fp, rp}) {
      // Both path cells report two children, the int head and the tail path.
      assertEquals(2, v.getChildCount());
      // The count must match the getChildren array, and every index below it must give a non-null
      // child.
      assertEquals(v.getChildren().length, v.getChildCount());
      for (int i = 0; i < v.getChildCount(); i++) {
        assertNotNull(v.getChildAt(i));
      }
    }
    assertEquals(2, builtin(fp.getChildAt(0)));
    assertSame(EmptyPathReturnDescriptor.make(), rp.getChildAt(1));
  }

  @Test
  public void worksWithLists() {
    assertEquals(3, fields("a", "b", "c").length());
    assertEquals(0, fields().length());
    assertSame(fields("c", "b", "a"), fields("a", "b", "c").reverse());
    // A path's length counts its int heads.
    assertEquals(2, path(1, 2).length());
    assertSame(path(2, 1), path(1, 2).reverse());
    assertSame(path(), path().reverse());
    FieldDescriptorList dl = ConsFieldDescriptorList.make(desc("I"), ConsFieldDescriptorList.make(desc("J"), EmptyFieldDescriptorList.make()));
    assertEquals(2, dl.length());
    // Reversing two descriptors puts the last one, J, at the head.
    assertSame(desc("J"), dl.reverse().getHeadFieldDescriptorList());
    assertEquals(1, codePath(3).length());
  }

  @Test(expected = IllegalArgumentException.class)
  public void rejectsAForeignTerm() {
    // Text of an Instruction is rejected by the Method parser.
    Method.fromString("Dadd()");
  }

  @Test(expected = UnsupportedOperationException.class)
  public void getterOfAnotherConstructorFails() {
    // Dadd has no head slot, so the path getter throws UnsupportedOperationException.
    Dadd.make().getHeadPathInstruction();
  }

  @Test(expected = IndexOutOfBoundsException.class)
  public void childIndexOutOfRange() {
    // A path cell has children 0 and 1 only.
    ConsPathFieldList.make(1, EmptyPathFieldList.make()).getChildAt(2);
  }

  @Test
  public void pathCellKeepsItsHeadWhenGivenANonIntegerBuiltin() {
    Visitable p = path(1, 2);
    // An Instruction path cell given a String builtin at index 0 returns itself unchanged rather
    // than throwing.
    assertSame(p, p.setChildAt(0, new VisitableBuiltin<String>("x")));
    Visitable lp = ConsPathMethodList.make(1, EmptyPathMethodList.make());
    // A MethodList path cell behaves the same way.
    assertSame(lp, lp.setChildAt(0, new VisitableBuiltin<String>("x")));
  }

  @Test(expected = ClassCastException.class)
  public void pathCellRejectsANonIntegerBuiltinAmongItsChildren() {
    // Through setChildren, the same String builtin makes the Instruction path cell throw
    // ClassCastException.
    path(1).setChildren(new Visitable[] {new VisitableBuiltin<String>("x"), path()});
  }

  @Test(expected = ClassCastException.class)
  public void generatedPathCellRejectsANonIntegerBuiltin() {
    // Unlike the Instruction and MethodList cells, an Access path cell throws ClassCastException
    // from setChildAt with a String builtin.
    ConsPathAccess.make(1, EmptyPathAccess.make()).setChildAt(0, new VisitableBuiltin<String>("x"));
  }
}
