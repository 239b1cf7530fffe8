/*
 * Counts, reverses, collects and prints chains of ConsStringList cells, and rebuilds such chains
 * from an unquoted StringList(...) application. Every loop follows getTailStringList while
 * isConsStringList holds, so the closing non-Cons cell adds nothing.
 */
package tom.gom.adt.symboltable.types.stringlist;

import aterm.ATerm;
import aterm.ATermAppl;

import java.util.ArrayList;
import java.util.Collection;

import tom.library.utils.ATermConverter;

/**
 * Variadic form of the StringList cells: printed as StringList(a,b,c) and read back from that form into
 * ConsStringList and EmptyStringList cells.
 */
public abstract class StringList extends tom.gom.adt.symboltable.types.StringList {

  public int length() {
    int count = 0;
    tom.gom.adt.symboltable.types.StringList list = this;
    while(list.isConsStringList()) {
      count++;
      list = list.getTailStringList();
    }
    return count;
  }

  public tom.gom.adt.symboltable.types.StringList reverse() {
    tom.gom.adt.symboltable.types.StringList list = this;
    tom.gom.adt.symboltable.types.StringList res = tom.gom.adt.symboltable.types.stringlist.EmptyStringList.make();
    while(list.isConsStringList()) {
      // Prepending each head onto res flips the order: a,b,c becomes c,b,a.
      res = tom.gom.adt.symboltable.types.stringlist.ConsStringList.make(list.getHeadStringList(), res);
      list = list.getTailStringList();
    }
    return res;
  }

  public Collection<String> getCollectionStringList() {
    ArrayList<String> res = new ArrayList<String>();
    tom.gom.adt.symboltable.types.StringList list = this;
    while(list.isConsStringList()) {
      res.add(list.getHeadStringList());
      list = list.getTailStringList();
    }
    return res;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("StringList(");
    tom.gom.adt.symboltable.types.StringList list = this;
    while(list.isConsStringList()) {
      // Backslashes are escaped before quotes, so the backslashes added for quotes are not doubled
      // again; a"b prints as "a\"b".
      buffer.append('"').append(list.getHeadStringList().replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
      list = list.getTailStringList();
      // A comma goes only between elements, so an empty chain prints StringList().
      if(list.isConsStringList()) {
        buffer.append(",");
      }
    }
    buffer.append(")");
  }

  public static tom.gom.adt.symboltable.types.StringList fromTerm(ATerm trm, ATermConverter atConv) {
    trm = atConv.convert(trm);
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // A quoted name is a string constant, not this list form.
      if("StringList".equals(appl.getName()) && !appl.getAFun().isQuoted()) {
        tom.gom.adt.symboltable.types.StringList res = tom.gom.adt.symboltable.types.stringlist.EmptyStringList.make();
        // Building from the last argument keeps the original order; arity 0 yields
        // EmptyStringList.
        for(int i = appl.getArity() - 1; i >= 0; i--) {
          res = tom.gom.adt.symboltable.types.stringlist.ConsStringList.make(convertATermToString(appl.getArgument(i), atConv), res);
        }
        return res;
      }
    }
    // Null tells the sort-level fromTerm this shape did not match.
    return null;
  }
}
