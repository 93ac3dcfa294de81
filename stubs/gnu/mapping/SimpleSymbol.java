// Stand-in for Kawa's gnu.mapping.SimpleSymbol (the old Kawa API the screens were compiled against).
// Symbols intern through readResolve, so two symbols of one name are the same object.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

public class SimpleSymbol extends Symbol {
   private static final ConcurrentHashMap<String, SimpleSymbol> interned = new ConcurrentHashMap<>();

   public SimpleSymbol(String name) {
      super(name);
   }

   public Object readResolve() {
      SimpleSymbol first = interned.putIfAbsent(name, this);
      return first == null ? this : first;
   }
}
