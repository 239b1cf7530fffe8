package tom.engine.adt.tomconstraint.types.constraint;

import tom.engine.adt.tomconstraint.TomConstraintAbstractType;
import tom.engine.adt.tomconstraint.types.Constraint;
import tom.engine.adt.tomterm.types.TomTerm;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

/**
 * The AssignPositionTo constructor
 */

public final class AssignPositionTo extends Constraint implements Visitable  {

  /** name of the constructor symbol */
  private static String symbolName = "AssignPositionTo";

  /**
   * Set only by initHashCode or init and never recomputed afterwards. equivalent and compareTo
   * depend on it matching the field contents.
   */
  private int hashCode;  // cached hashcode

  /**
   * Constructor that builds a term rooted by AssignPositionTo
   *
   */
  private AssignPositionTo() { }

  /** prototype reused to build hash-consed instances */
  private static AssignPositionTo proto = new AssignPositionTo();

  /** arguments of AssignPositionTo */
  private TomTerm _Variable;

  /**
   * Return an AssignPositionTo
   * 
   * @return a hash-consed AssignPositionTo build from the specified subterms
   */

   public static AssignPositionTo make(  TomTerm set_Variable) {

    // Overwrites the static proto on each call. The returned term is the shared instance the
    // factory picks for these contents.
    proto.initHashCode( set_Variable);

    return (AssignPositionTo) factory.build(proto); }


  /** sets the fields with an already computed hashcode */
  private void  init( TomTerm _Variable, int hashCode) { 
    // Reuses the hash already computed for proto, so duplicate does not repeat the mixing.
    this._Variable = _Variable;

    this.hashCode=hashCode; }

  private void initHashCode( TomTerm _Variable) {
    this._Variable = _Variable;

    this.hashCode = hashFunction(); }

  /**
  * Returns the name of the mapping associated to the constructor AssignPositionTo
  *
  * @return a {@link String} corresponding to the constructor name
  */
   public String   symbolName() {

    return "AssignPositionTo"; }

  private int getArity() {

    return 1; }

  /**
  * Duplicates the current object
  *
  * @return a duplicated object
  */
  public shared.SharedObject duplicate() {
    AssignPositionTo clone = new AssignPositionTo();
    // The factory keeps this copy because proto is reused by the next make.
    clone.init(_Variable, hashCode);

    return clone; }

  /**
  * Method toStringBuilder: transforms this term to its ASCII free representation.
  *
  * @param buffer the buffer to write this term
  */
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("AssignPositionTo(");

    _Variable.toStringBuilder(buffer);

    buffer.append(")"); }

  public int compareToLPO(Object o) {
      TomConstraintAbstractType ao = (TomConstraintAbstractType) o;

      if(ao == this) return 0;

      int symbCmp = symbolName().compareTo(ao.symbolName());

      if(symbCmp != 0) return symbCmp;

      AssignPositionTo tco = (AssignPositionTo) ao;

      int _VariableCmp = this._Variable.compareToLPO(tco._Variable);
      if(_VariableCmp != 0) return _VariableCmp;



      // Reached only when the children compare equal yet the terms are distinct objects.
      throw new RuntimeException("Unable to compare"); }

  public int compareTo(Object o) {
      TomConstraintAbstractType ao = (TomConstraintAbstractType) o;

      if(ao == this) return 0;

      // The order is by cached hash before structure, so it is not alphabetical. This is a
      // different order from compareToLPO.
      if(hashCode != ao.hashCode()) {
        return (hashCode < ao.hashCode())?-1:1; }

      int symbCmp = symbolName().compareTo(ao.symbolName());

      if(symbCmp != 0) return symbCmp;

      AssignPositionTo tco = (AssignPositionTo) ao;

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
    if (obj instanceof AssignPositionTo) {
      AssignPositionTo peer = (AssignPositionTo) obj;
      // Reference equality on the child holds because TomTerm children are hash-consed.
      return 
         this._Variable == peer._Variable;
      }

    return false; }

  /**
   * Returns true if the current term is build with the constructor AssignPositionTo
   */
  public boolean isAssignPositionTo(){return true; }

  /**
   * Returns the argument of name _Variable
   * @return The argument which name is _Variable
   */
  public TomTerm getVariable() { 
    return _Variable; }

  /**
   * Builds a new AssignPositionTo with set_arg as argument _Variable
   * @param set_arg the new argument _Variable
   * @return a new AssignPositionTo with the argument _Variable replaced
   */
  public Constraint setVariable( TomTerm set_arg) {return make(set_arg); }

   public aterm.ATerm toATerm() {
    // A non-null result from the super type takes precedence over the unquoted arity-1 application
    // built below.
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
   * Creates a AssignPositionTo from the term trm
   *
   * @param trm the {@link aterm.ATerm} that will be converted to build the resulting AssignPositionTo
   * @param atConv the ATermConverter used for the fromTerm/toTerm
   * @return the resulting AssignPositionTo, or null if trm is not an AssignPositionTo
   */
  public static Constraint fromTerm(aterm.ATerm trm, ATermConverter atConv) {
   trm = atConv.convert(trm);
   if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;

      // Quoted symbols never match. Returning null lets the type-level fromTerm try the other
      // constructors.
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
   * Anything other than exactly one TomTerm child throws IndexOutOfBoundsException.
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
    // AssignTo has the same child type and arity. This seed is what keeps the hashes of the two
    // constructors apart for the same variable.
    b = 1243946240;
    c = getArity();

    /* Set up the internal state */
     a += this._Variable.hashCode(); 

    // Every hash, and so every compareTo order, depends on these exact rounds.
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
