// Stand-in for Kawa's gnu.expr.ModuleInfo (the old Kawa API the screens were compiled against):
// the record of which module classes have been loaded.
package gnu.expr;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ModuleInfo {
   private static final Set<Class<?>> registered = ConcurrentHashMap.newKeySet();

   public static void register(Object module) {
      registered.add(module.getClass());
   }
}
