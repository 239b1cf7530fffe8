package tom.engine.adt.il.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import tom.engine.adt.il.IlAbstractType;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

/**
 * Sort Expr. The is-methods answer false and the accessors throw unless a constructor overrides
 * them.
 */
public abstract class Expr extends IlAbstractType {

  protected Expr(){}

  public boolean isilnot() {return false;}
  public boolean isilor() {return false;}
  public boolean isiltrue() {return false;}
  public boolean isisfsym() {return false;}
  public boolean isteq() {return false;}
  public boolean istisfsym() {return false;}


  public tom.engine.adt.il.types.Expr getExp() {
    throw new UnsupportedOperationException("This Expr has no Exp");
  }

  public Expr setExp(tom.engine.adt.il.types.Expr _arg) {
    throw new UnsupportedOperationException("This Expr has no Exp");
  }

  public tom.engine.adt.il.types.Expr getLeft() {
    throw new UnsupportedOperationException("This Expr has no Left");
  }

  public Expr setLeft(tom.engine.adt.il.types.Expr _arg) {
    throw new UnsupportedOperationException("This Expr has no Left");
  }

  public tom.engine.adt.il.types.Expr getRight() {
    throw new UnsupportedOperationException("This Expr has no Right");
  }

  public Expr setRight(tom.engine.adt.il.types.Expr _arg) {
    throw new UnsupportedOperationException("This Expr has no Right");
  }

  public tom.engine.adt.il.types.SubstitutionList getSubst() {
    throw new UnsupportedOperationException("This Expr has no Subst");
  }

  public Expr setSubst(tom.engine.adt.il.types.SubstitutionList _arg) {
    throw new UnsupportedOperationException("This Expr has no Subst");
  }

  public tom.engine.adt.il.types.Term getT() {
    throw new UnsupportedOperationException("This Expr has no T");
  }

  public Expr setT(tom.engine.adt.il.types.Term _arg) {
    throw new UnsupportedOperationException("This Expr has no T");
  }

  public tom.engine.adt.il.types.Symbol getSymbol() {
    throw new UnsupportedOperationException("This Expr has no Symbol");
  }

  public Expr setSymbol(tom.engine.adt.il.types.Symbol _arg) {
    throw new UnsupportedOperationException("This Expr has no Symbol");
  }

  public tom.engine.adt.il.types.AbsTerm getLabst() {
    throw new UnsupportedOperationException("This Expr has no Labst");
  }

  public Expr setLabst(tom.engine.adt.il.types.AbsTerm _arg) {
    throw new UnsupportedOperationException("This Expr has no Labst");
  }

  public tom.engine.adt.il.types.AbsTerm getRabst() {
    throw new UnsupportedOperationException("This Expr has no Rabst");
  }

  public Expr setRabst(tom.engine.adt.il.types.AbsTerm _arg) {
    throw new UnsupportedOperationException("This Expr has no Rabst");
  }

  public tom.engine.adt.il.types.AbsTerm getAbst() {
    throw new UnsupportedOperationException("This Expr has no Abst");
  }

  public Expr setAbst(tom.engine.adt.il.types.AbsTerm _arg) {
    throw new UnsupportedOperationException("This Expr has no Abst");
  }

  protected static IdConverter idConv = new IdConverter();

  @Override
  public ATerm toATerm() {
    return null;
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @return a Expr built from the input ATerm
   */
  public static Expr fromTerm(ATerm trm) {
    return fromTerm(trm,idConv);
  }

  /**
   * Builds a term from a string
   * @param s the inputs string
   * @return A Expr built from the input string
   */
  public static Expr fromString(String s) {
    return fromTerm(atermFactory.parse(s),idConv);
  }

  /**
   * Builds a term from a stream
   * @param stream An input stream
   * @return A Expr built from the stream
   */
  public static Expr fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),idConv);
  }

  /**
   * Builds a term from an ATerm
   * @param trm the ATerm to import
   * @param atConv An ATermConverter to use to transform the input ATerm
   * @return A Expr built from the input ATerm
   */
  public static Expr fromTerm(ATerm trm, ATermConverter atConv) {
    ATerm convertedTerm = atConv.convert(trm);
    ArrayList<Expr> results = new ArrayList<Expr>();
    Expr tmp = tom.engine.adt.il.types.expr.ilnot.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.il.types.expr.ilor.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.il.types.expr.iltrue.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.il.types.expr.isfsym.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.il.types.expr.teq.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = tom.engine.adt.il.types.expr.tisfsym.fromTerm(convertedTerm,atConv);
    if(tmp != null) {
      results.add(tmp);
    }

    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a Expr");
      case 1:
        return results.get(0);
      default:
        Logger.getLogger("Expr").log(Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.il.types.Expr", results.get(0).toString()});
        return results.get(0);
    }
  }

  /**
   * Builds a term from a string
   * @return a Expr built from the input string
   */
  public static Expr fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s),atConv);
  }

  /**
   * Builds a term from a stream
   * @return a Expr built from the stream
   */
  public static Expr fromStream(InputStream stream, ATermConverter atConv) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream),atConv);
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public Expr reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

}
