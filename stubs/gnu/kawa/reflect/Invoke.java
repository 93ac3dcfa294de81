// Stand-in for Kawa's gnu.kawa.reflect.Invoke (the old Kawa API the screens were compiled
// against): (make type arg) builds the named class with the constructor that takes arg.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class Invoke {
   public static final Procedure make = new Procedure() {
      @Override
      public Object apply2(Object type, Object arg) throws Throwable {
         for (Constructor<?> constructor : Class.forName(type.toString()).getConstructors()) {
            if (constructor.getParameterCount() == 1 && constructor.getParameterTypes()[0].isInstance(arg)) {
               try {
                  return constructor.newInstance(arg);
               } catch (InvocationTargetException e) {
                  throw e.getCause();
               }
            }
         }
         throw new IllegalArgumentException("no constructor of " + type + " takes " + arg);
      }
   };
}
