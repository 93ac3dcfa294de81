// Stand-in for Kawa's kawa.standard.Scheme (the old Kawa API the screens were compiled against):
// the Scheme language with apply and the application of a thunk.
package kawa.standard;

import gnu.expr.Language;
import gnu.lists.LList;
import gnu.mapping.Procedure;

public class Scheme extends Language {
   private static final Scheme instance = new Scheme();

   /** (apply proc list) applies proc to the items of list. */
   public static final Procedure apply = new Procedure() {
      @Override
      public Object apply2(Object proc, Object list) throws Throwable {
         return ((Procedure) proc).applyN(((LList) list).toArray());
      }
   };

   /** (thunk) calls thunk with no arguments. */
   public static final Procedure applyToArgs = new Procedure() {
      @Override
      public Object apply1(Object thunk) throws Throwable {
         return ((Procedure) thunk).applyN(new Object[0]);
      }
   };

   public static Scheme getInstance() {
      return instance;
   }
}
