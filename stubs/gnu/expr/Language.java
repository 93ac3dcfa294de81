// Stand-in for Kawa's gnu.expr.Language (the old Kawa API the screens were compiled against):
// the language in force for what runs next.
package gnu.expr;

public class Language {
   private static Language current;

   public static void setDefaults(Language language) {
      current = language;
   }
}
