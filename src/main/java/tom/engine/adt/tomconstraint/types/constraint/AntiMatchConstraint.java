package tom.engine.adt.tomconstraint.types.constraint;

import tom.engine.adt.tomconstraint.TomConstraintAbstractType;
import tom.engine.adt.tomconstraint.types.Constraint;
import tom.library.sl.Visitable;
import tom.library.utils.ATermConverter;

/**
 * The AntiMatchConstraint constructor
 */

public final class AntiMatchConstraint extends Constraint implements Visitable  {

  /** name of the constructor symbol */
  private static String symbolName = "AntiMatchConstraint";

  /**
   * Computed once by hashFunction when the term is built. compareTo and the factory lookup read
   * this field and never recompute it.
   */
  private int hashCode;  // cached hashcode

  /**
   * Constructor that builds a term rooted by AntiMatchConstraint
   *
   */
  private AntiMatchConstraint() { }

  /** prototype reused to build hash-consed instances */
  private static AntiMatchConstraint proto = new AntiMatchConstraint();

  /** arguments of AntiMatchConstraint */
  private Constraint _Constraint;

  /**
   * Return an AntiMatchConstraint
   * 
   * @return a hash-consed AntiMatchConstraint build from the specified subterms
   */

   public static AntiMatchConstraint make(  Constraint set_Constraint) {

    // make overwrites the fields of the single static proto on every call. The term returned is
    // whatever factory.build gives back for those contents, not proto itself.
    proto.initHashCode( set_Constraint);

    return (AntiMatchConstraint) factory.build(proto); }


  /** sets the fields with an already computed hashcode */
  private void  init( Constraint _Constraint, int hashCode) { 
    // Copies the fields and reuses the given hash without recomputing it. duplicate relies on this
    // so a clone keeps proto's hash.
    this._Constraint = _Constraint;

    this.hashCode=hashCode; }

  private void initHashCode( Constraint _Constraint) {
    this._Constraint = _Constraint;

    // The hash mixes in the child's hashCode, so the child must already be fully built.
    this.hashCode = hashFunction(); }

  /**
  * Returns the name of the mapping associated to the constructor AntiMatchConstraint
  *
  * @return a {@link String} corresponding to the constructor name
  */
   public String   symbolName() {

    return "AntiMatchConstraint"; }

  private int getArity() {

    return 1; }

  /**
  * Duplicates the current object
  *
  * @return a duplicated object
  */
  public shared.SharedObject duplicate() {
    // The factory stores this copy rather than proto, because proto is overwritten by the next
    // make.
    AntiMatchConstraint clone = new AntiMatchConstraint();
    clone.init(_Constraint, hashCode);

    return clone; }

  /**
  * Method toStringBuilder: transforms this term to its ASCII free representation.
  *
  * @param buffer the buffer to write this term
  */
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("AntiMatchConstraint(");

    _Constraint.toStringBuilder(buffer);

    buffer.append(")"); }

  public int compareToLPO(Object o) {
      TomConstraintAbstractType ao = (TomConstraintAbstractType) o;

      // The order is the symbol name first, then the child under the same order.
      if(ao == this) return 0;

      int symbCmp = symbolName().compareTo(ao.symbolName());

      if(symbCmp != 0) return symbCmp;

      // Equal symbol names mean ao is an AntiMatchConstraint at this point.
      AntiMatchConstraint tco = (AntiMatchConstraint) ao;

      int _ConstraintCmp = this._Constraint.compareToLPO(tco._Constraint);
      if(_ConstraintCmp != 0) return _ConstraintCmp;



      // Reached only when the children compare equal but the two terms are distinct objects.
      throw new RuntimeException("Unable to compare"); }

  public int compareTo(Object o) {
      TomConstraintAbstractType ao = (TomConstraintAbstractType) o;

      if(ao == this) return 0;

      // Ordering by cached hash first makes most comparisons cheap. Reordering these steps would
      // change the sort order of every collection of these terms.
      if(hashCode != ao.hashCode()) {
        return (hashCode < ao.hashCode())?-1:1; }

      int symbCmp = symbolName().compareTo(ao.symbolName());

      if(symbCmp != 0) return symbCmp;

      AntiMatchConstraint tco = (AntiMatchConstraint) ao;

      int _ConstraintCmp = this._Constraint.compareTo(tco._Constraint);
      if(_ConstraintCmp != 0) return _ConstraintCmp;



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
    if (obj instanceof AntiMatchConstraint) {
      AntiMatchConstraint peer = (AntiMatchConstraint) obj;
      // Comparing the child by reference is enough because children are themselves hash-consed, so
      // equal children are the same object.
      return 
         this._Constraint == peer._Constraint;
      }

    return false; }

  /**
   * Returns true if the current term is build with the constructor AntiMatchConstraint
   */
  public boolean isAntiMatchConstraint(){return true; }

  /**
   * Returns the argument of name _Constraint
   * @return The argument which name is _Constraint
   */
  public Constraint getConstraint() { 
    return _Constraint; }

  /**
   * Builds a new AntiMatchConstraint with set_arg as argument _Constraint
   * @param set_arg the new argument _Constraint
   * @return a new AntiMatchConstraint with the argument _Constraint replaced
   */
  public Constraint setConstraint( Constraint set_arg) {return make(set_arg); }

   public aterm.ATerm toATerm() {
    // A non-null result from the super type takes precedence. Otherwise an unquoted application of
    // arity 1 is built.
    aterm.ATerm res = super.toATerm();
    if(res != null) {
      return res; }

    return atermFactory.makeAppl(
      atermFactory.makeAFun(
        symbolName(),
        getArity(),
        false),
    new aterm.ATerm[] { this.getConstraint().toATerm() 
       }); }

  /**
   * Creates a AntiMatchConstraint from the term trm
   *
   * @param trm the {@link aterm.ATerm} that will be converted to build the resulting AntiMatchConstraint
   * @param atConv the ATermConverter used for the fromTerm/toTerm
   * @return the resulting AntiMatchConstraint, or null if trm is not an AntiMatchConstraint
   */
  public static Constraint fromTerm(aterm.ATerm trm, ATermConverter atConv) {
   trm = atConv.convert(trm);
   if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;

      // A quoted symbol with the same name does not match. A non-match returns null instead of
      // throwing, so the type-level fromTerm can try the other constructors.
      if (symbolName.equals(appl.getName())
        && !appl.getAFun().isQuoted()) {

        return make( Constraint.fromTerm(appl.getArgument(0),atConv))
          ; }
      
    }

   return null; }

  public int getChildCount() {

    return 1; }

  public Visitable getChildAt(int index) {
    switch (index) {
      case 0:{
        return this._Constraint; }

      default : throw new IndexOutOfBoundsException(); } }

  public Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      case 0:
        return make((Constraint) v);

      default : throw new IndexOutOfBoundsException(); } }

  /**
   * Exactly one child of type Constraint is required. Any other count or type throws
   * IndexOutOfBoundsException.
   */
  public Visitable setChildren(Visitable[] childs) {
    if (childs.length == 1
        && (childs[0] instanceof Constraint)
        ) {
    return make((Constraint)childs[0]);
  }

  throw new IndexOutOfBoundsException(); }

  public Visitable[] getChildren() {
      Visitable[] children = new Visitable[1];
      children[0] = (Visitable) this._Constraint;

    return children; }

  /** Mixes the arity and the hashcode of the argument into the hashcode */
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9; // the golden ratio; an arbitrary value
    // This seed differs between constructors, so different constructors wrapping the same child
    // hash differently.
    b = -92300800;
    c = getArity();

    /* Set up the internal state */
     a += this._Constraint.hashCode(); 

    // Editing these mixing rounds changes every hash, and with it the order produced by compareTo.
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
