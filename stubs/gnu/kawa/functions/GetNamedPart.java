// Stand-in for Kawa's gnu.kawa.functions.GetNamedPart (the old Kawa API the screens were compiled
// against): (obj:name) gives a procedure that calls obj's public method of that name.
package gnu.kawa.functions;

import gnu.mapping.Procedure;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GetNamedPart {
   public static final Procedure getNamedPart = new Procedure() {
      @Override
      public Object apply2(Object container, Object part) {
         String name = part.toString();
         return new Procedure() {
            @Override
            public Object applyN(Object[] args) throws Throwable {
               for (Method method : container.getClass().getMethods()) {
                  if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                     try {
                        return method.invoke(container, args);
                     } catch (InvocationTargetException e) {
                        throw e.getCause();
                     }
                  }
               }
               throw new IllegalArgumentException("no method " + name + " in " + container.getClass().getName());
            }
         };
      }
   };
}
