// Stand-in for Kawa's gnu.mapping.Symbol (the old Kawa API the screens were compiled against): a named symbol.
package gnu.mapping;

public class Symbol {
   final String name;

   public Symbol(String name) {
      this.name = name;
   }

   @Override
   public String toString() {
      return name;
   }
}
