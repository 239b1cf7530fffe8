package tom.engine.adt.tomconstraint.types.constraint;

import tom.engine.adt.tomconstraint.TomConstraintAbstractType;
import tom.engine.adt.tomconstraint.types.Constraint;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

/**
 * The AssignTo constructor
 */

public final class AssignTo extends Constraint implements Visitable  {

  /** name of the constructor symbol */
  private static String symbolName = "AssignTo";

  /**
   * Fixed once the term is built. The factory lookup and compareTo read it, so the field must
   * never be changed after make.
   */
  private int hashCode;  // cached hashcode

  /**
   * Constructor that builds a term rooted by AssignTo
   *
   */
  private AssignTo() { }

  /** prototype reused to build hash-consed instances */
  private static AssignTo proto = new AssignTo();

  /** arguments of AssignTo */
  private TomTerm _Variable;

  /**
   * Return an AssignTo
   * 
   * @return a hash-consed AssignTo build from the specified subterms
   */

   public static AssignTo make(  TomTerm set_Variable) {

    // The static proto is overwritten with the new variable and hash. The factory then returns the
    // shared term for these contents.
    proto.initHashCode( set_Variable);

    return (AssignTo) factory.build(proto); }


  /** sets the fields with an already computed hashcode */
  private void  init( TomTerm _Variable, int hashCode) { 
    // Keeps the precomputed hash. duplicate uses this so the stored copy hashes like proto.
    this._Variable = _Variable;

    this.hashCode=hashCode; }

  private void initHashCode( TomTerm _Variable) {
    this._Variable = _Variable;

    this.hashCode = hashFunction(); }

  /**
  * Returns the name of the mapping associated to the constructor AssignTo
  *
  * @return a {@link String} corresponding to the constructor name
  */
   public String   symbolName() {

    return "AssignTo"; }

  private int getArity() {

    return 1; }

  /**
  * Duplicates the current object
  *
  * @return a duplicated object
  */
  public shared.SharedObject duplicate() {
    AssignTo clone = new AssignTo();
    // A copy is made because the factory must not keep proto, which the next make overwrites.
    clone.init(_Variable, hashCode);

    return clone; }

  /**
  * Method toStringBuilder: transforms this term to its ASCII free representation.
  *
  * @param buffer the buffer to write this term
  */
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("AssignTo(");

    _Variable.toStringBuilder(buffer);

    buffer.append(")"); }

  public int compareToLPO(Object o) {
      TomConstraintAbstractType ao = (TomConstraintAbstractType) o;

      if(ao == this) return 0;

      int symbCmp = symbolName().compareTo(ao.symbolName());

      if(symbCmp != 0) return symbCmp;

      AssignTo tco = (AssignTo) ao;

      int _VariableCmp = this._Variable.compareToLPO(tco._Variable);
      if(_VariableCmp != 0) return _VariableCmp;



      // Only distinct objects whose variables compare equal reach this throw.
      throw new RuntimeException("Unable to compare"); }

  public int compareTo(Object o) {
      TomConstraintAbstractType ao = (TomConstraintAbstractType) o;

      if(ao == this) return 0;

      // Terms with different cached hashes are ordered by hash alone. Symbol name and child only
      // break ties.
      if(hashCode != ao.hashCode()) {
        return (hashCode < ao.hashCode())?-1:1; }

      int symbCmp = symbolName().compareTo(ao.symbolName());

      if(symbCmp != 0) return symbCmp;

      AssignTo tco = (AssignTo) ao;

      int _VariableCmp = this._Variable.compareTo(tco._Variable);
      if(_VariableCmp != 0) return _VariableCmp;



      throw new RuntimeException("Unable to compare"); }

  /**
  * Returns the cached hashcode
  */

  public final int hashCode() { return hashCode; }

  /**
  * This optimized equals bypasses the use of aterms
  *
  * @param obj the compared object
  * @return  true if the both object are identical
  */
  public final boolean equivalent(shared.SharedObject obj) {
    if (obj instanceof AssignTo) {
      AssignTo peer = (AssignTo) obj;
      // Identity of the child variable is enough because TomTerm values are hash-consed.
      return 
         this._Variable == peer._Variable;
      }

    return false; }

  /**
   * Returns true if the current term is build with the constructor AssignTo
   */
  public boolean isAssignTo(){return true; }

  /**
   * Returns the argument of name _Variable
   * @return The argument which name is _Variable
   */
  public TomTerm getVariable() { 
    return _Variable; }

  /**
   * Builds a new AssignTo with set_arg as argument _Variable
   * @param set_arg the new argument _Variable
   * @return a new AssignTo with the argument _Variable replaced
   */
  public Constraint setVariable( TomTerm set_arg) {return make(set_arg); }

   public aterm.ATerm toATerm() {
    // A non-null super result is returned as is. Otherwise an unquoted arity-1 application is
    // built.
    aterm.ATerm res = super.toATerm();
    if(res != null) {
      return res; }

    return atermFactory.makeAppl(
      atermFactory.makeAFun(
        symbolName(),
        getArity(),
        false),
    new aterm.ATerm[] { this.getVariable().toATerm() 
       }); }

  /**
   * Creates a AssignTo from the term trm
   *
   * @param trm the {@link aterm.ATerm} that will be converted to build the resulting AssignTo
   * @param atConv the ATermConverter used for the fromTerm/toTerm
   * @return the resulting AssignTo, or null if trm is not an AssignTo
   */
  public static Constraint fromTerm(aterm.ATerm trm, ATermConverter atConv) {
   trm = atConv.convert(trm);
   if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;

      // Quoted symbols are not matched. null signals no match to the type-level fromTerm.
      if (symbolName.equals(appl.getName())
        && !appl.getAFun().isQuoted()) {

        return make( TomTerm.fromTerm(appl.getArgument(0),atConv))
          ; }
      
    }

   return null; }

  public int getChildCount() {

    return 1; }

  public Visitable getChildAt(int index) {
    switch (index) {
      case 0:{
        return this._Variable; }

      default : throw new IndexOutOfBoundsException(); } }

  public Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      case 0:
        return make((TomTerm) v);

      default : throw new IndexOutOfBoundsException(); } }

  /**
   * Exactly one TomTerm child is accepted. Anything else throws IndexOutOfBoundsException.
   */
  public Visitable setChildren(Visitable[] childs) {
    if (childs.length == 1
        && (childs[0] instanceof TomTerm)
        ) {
    return make((TomTerm)childs[0]);
  }

  throw new IndexOutOfBoundsException(); }

  public Visitable[] getChildren() {
      Visitable[] children = new Visitable[1];
      children[0] = (Visitable) this._Variable;

    return children; }

  /** Mixes the arity and the hashcode of the argument into the hashcode */
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9; // the golden ratio; an arbitrary value
    // Differs from the AssignPositionTo seed, so the two constructors hash apart for the same
    // variable.
    b = 2143266048;
    c = getArity();

    /* Set up the internal state */
     a += this._Variable.hashCode(); 

    // Changing these rounds changes every hash and the order given by compareTo.
    a -= b; a -= c; a ^= (c >> 13);
    b -= c; b -= a; b ^= (a << 8);
    c -= a; c -= b; c ^= (b >> 13);
    a -= b; a -= c; a ^= (c >> 12);
    b -= c; b -= a; b ^= (a << 16);
    c -= a; c -= b; c ^= (b >> 5);
    a -= b; a -= c; a ^= (c >> 3);
    b -= c; b -= a; b ^= (a << 10);
    c -= a; c -= b; c ^= (b >> 15);

    return c; }


}
