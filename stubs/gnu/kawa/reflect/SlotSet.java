// Stand-in for Kawa's gnu.kawa.reflect.SlotSet (the old Kawa API the screens were compiled
// against): (set-field! obj name value) sets obj's public field of that name.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

public class SlotSet {
   public static final Procedure set$Mnfield$Ex = new Procedure() {
      @Override
      public Object apply3(Object object, Object name, Object value) throws Throwable {
         object.getClass().getField(name.toString()).set(object, value);
         return null;
      }
   };
}
