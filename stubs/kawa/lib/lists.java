// Stand-in for Kawa's kawa.lib.lists (the old Kawa API the screens were compiled against): the
// Scheme list procedures the screens call.
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

public class lists {
   public static final Procedure car = new Walk(0, true);
   public static final Procedure cdr = new Walk(1, false);
   public static final Procedure cadr = new Walk(1, true);
   public static final Procedure caddr = new Walk(2, true);
   public static final Procedure cadddr = new Walk(3, true);

   public static Pair cons(Object car, Object cdr) {
      return new Pair(car, cdr);
   }

   public static LList reverse(LList list) {
      LList reversed = LList.Empty;
      for (Object rest = list; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
         reversed = new Pair(((Pair) rest).getCar(), reversed);
      }
      return reversed;
   }

   /** Takes cdrs times the cdr, then the car when takeCar is set. */
   private static final class Walk extends Procedure {
      private final int cdrs;
      private final boolean takeCar;

      Walk(int cdrs, boolean takeCar) {
         this.cdrs = cdrs;
         this.takeCar = takeCar;
      }

      @Override
      public Object apply1(Object list) {
         for (int i = 0; i < cdrs; i++) {
            list = ((Pair) list).getCdr();
         }
         return takeCar ? ((Pair) list).getCar() : list;
      }
   }
}
