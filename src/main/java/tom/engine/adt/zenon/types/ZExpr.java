/*
 * Gives the default behaviour of ZExpr values and builds them from ATerms. The fromString and
 * fromStream factories parse input to an ATerm and pass it to fromTerm. fromTerm converts it once,
 * offers it to ten variant matchers from ztrue through zequiv, and gathers every non-null result.
 * Overloads lacking a converter argument share the static idConv. Accessors for the Symbol, T,
 * Aztype, Var, Rt, Lt, Rte, Nex, Expr and Lte fields exist here only as throwing defaults.
 */
package tom.engine.adt.zenon.types;

import aterm.ATerm;

import java.io.IOException;
import java.io.InputStream;

import tom.engine.adt.zenon.ZenonAbstractType;
import tom.engine.adt.zenon.types.zexpr.zand;
import tom.engine.adt.zenon.types.zexpr.zeq;
import tom.engine.adt.zenon.types.zexpr.zequiv;
import tom.engine.adt.zenon.types.zexpr.zexists;
import tom.engine.adt.zenon.types.zexpr.zfalse;
import tom.engine.adt.zenon.types.zexpr.zforall;
import tom.engine.adt.zenon.types.zexpr.zisfsym;
import tom.engine.adt.zenon.types.zexpr.znot;
import tom.engine.adt.zenon.types.zexpr.zor;
import tom.engine.adt.zenon.types.zexpr.ztrue;
import tom.library.utils.ATermConverter;
import tom.library.utils.IdConverter;

public abstract class ZExpr extends ZenonAbstractType {

  protected ZExpr() {}

  /**
   * Each variant test answers false here, and only an override can answer true. These tests are
   * the way to learn which accessors a value supports before calling them.
   */
  public boolean isztrue() {return false;}
  public boolean iszfalse() {return false;}
  public boolean iszisfsym() {return false;}
  public boolean iszeq() {return false;}
  public boolean iszforall() {return false;}
  public boolean iszexists() {return false;}
  public boolean iszand() {return false;}
  public boolean iszor() {return false;}
  public boolean isznot() {return false;}
  public boolean iszequiv() {return false;}
  /**
   * Every getter and setter below throws UnsupportedOperationException naming the missing field.
   * Setters are declared to return a ZExpr rather than void, so a supporting override must hand
   * back a ZExpr value.
   */
  public ZSymbol getSymbol() {throw new UnsupportedOperationException("This ZExpr has no Symbol");}
  public ZExpr setSymbol(ZSymbol _arg) {throw new UnsupportedOperationException("This ZExpr has no Symbol");}
  public ZTerm getT() {throw new UnsupportedOperationException("This ZExpr has no T");}
  public ZExpr setT(ZTerm _arg) {throw new UnsupportedOperationException("This ZExpr has no T");}
  public ZType getAztype() {throw new UnsupportedOperationException("This ZExpr has no Aztype");}
  public ZExpr setAztype(ZType _arg) {throw new UnsupportedOperationException("This ZExpr has no Aztype");}
  public ZTerm getVar() {throw new UnsupportedOperationException("This ZExpr has no Var");}
  public ZExpr setVar(ZTerm _arg) {throw new UnsupportedOperationException("This ZExpr has no Var");}
  public ZTerm getRt() {throw new UnsupportedOperationException("This ZExpr has no Rt");}
  public ZExpr setRt(ZTerm _arg) {throw new UnsupportedOperationException("This ZExpr has no Rt");}
  public ZTerm getLt() {throw new UnsupportedOperationException("This ZExpr has no Lt");}
  public ZExpr setLt(ZTerm _arg) {throw new UnsupportedOperationException("This ZExpr has no Lt");}
  public ZExpr getRte() {throw new UnsupportedOperationException("This ZExpr has no Rte");}
  public ZExpr setRte(ZExpr _arg) {throw new UnsupportedOperationException("This ZExpr has no Rte");}
  public ZExpr getNex() {throw new UnsupportedOperationException("This ZExpr has no Nex");}
  public ZExpr setNex(ZExpr _arg) {throw new UnsupportedOperationException("This ZExpr has no Nex");}
  public ZExpr getExpr() {throw new UnsupportedOperationException("This ZExpr has no Expr");}
  public ZExpr setExpr(ZExpr _arg) {throw new UnsupportedOperationException("This ZExpr has no Expr");}
  public ZExpr getLte() {throw new UnsupportedOperationException("This ZExpr has no Lte");}
  public ZExpr setLte(ZExpr _arg) {throw new UnsupportedOperationException("This ZExpr has no Lte");}

  /**
   * This is the shared converter that the converter-less fromTerm, fromString and fromStream pass
   * on. Because it is static, every caller of those overloads uses this one instance.
   */
  protected static IdConverter idConv = new IdConverter();
  public ATerm toATerm() {
    return null;
  }

  public static ZExpr fromTerm(ATerm trm) {
    return fromTerm(trm, idConv);
  }

  public static ZExpr fromString(String s) {
    return fromTerm(atermFactory.parse(s), idConv);
  }

  public static ZExpr fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream), idConv);
  }

  public static ZExpr fromTerm(ATerm trm, ATermConverter atConv) {
    // Conversion happens once, before any matcher runs. Every matcher gets the same converted term
    // plus atConv, so a different converter affects all ten checks alike.
    ATerm convertedTerm = atConv.convert(trm);
    java.util.List<ZExpr> results = new java.util.ArrayList<ZExpr>();
    ZExpr tmp;
    tmp = ztrue.fromTerm(convertedTerm, atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = zfalse.fromTerm(convertedTerm, atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = zisfsym.fromTerm(convertedTerm, atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = zeq.fromTerm(convertedTerm, atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = zforall.fromTerm(convertedTerm, atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = zexists.fromTerm(convertedTerm, atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = zand.fromTerm(convertedTerm, atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = zor.fromTerm(convertedTerm, atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = znot.fromTerm(convertedTerm, atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    tmp = zequiv.fromTerm(convertedTerm, atConv);
    if(tmp != null) {
      results.add(tmp);
    }
    // No match throws IllegalArgumentException whose message shows the original trm, not
    // convertedTerm, and a single match is returned. If several matchers accept, say zand and zor,
    // results is [zand, zor]. A warning then lists both and zand is returned, because the order of
    // the calls above decides the winner. Reordering those calls changes the result for such
    // terms.
    switch(results.size()) {
      case 0:
        throw new IllegalArgumentException(trm + " is not a ZExpr");
      case 1:
        return results.get(0);
      default:
        java.util.logging.Logger.getLogger("ZExpr").log(java.util.logging.Level.WARNING, "There were many possibilities ({0}) in {1} but the first one was chosen: {2}", new Object[]{results.toString(), "tom.engine.adt.zenon.types.ZExpr", results.get(0).toString()});
        return results.get(0);
    }
  }

  public static ZExpr fromString(String s, ATermConverter atConv) {
    return fromTerm(atermFactory.parse(s), atConv);
  }

  public static ZExpr fromStream(InputStream stream, ATermConverter atConv) throws IOException { 
    return fromTerm(atermFactory.readFromFile(stream), atConv); 
  }

  /**
   * Neither length nor reverse gives a result at this level; both throw IllegalArgumentException
   * with the runtime class name.
   */
  public int length() {
    throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
  }

  public ZExpr reverse() {
    throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
  }

}
