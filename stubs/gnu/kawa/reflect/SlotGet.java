// Stand-in for Kawa's gnu.kawa.reflect.SlotGet (the old Kawa API the screens were compiled
// against): (field obj name) reads obj's public field of that name.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

public class SlotGet {
   public static final Procedure field = new Procedure() {
      @Override
      public Object apply2(Object object, Object name) throws Throwable {
         return object.getClass().getField(name.toString()).get(object);
      }
   };
}
