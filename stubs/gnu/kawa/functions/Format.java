// Stand-in for Kawa's gnu.kawa.functions.Format (the old Kawa API the screens were compiled
// against): Scheme format, of which the screens use only ~A (an argument's display form).
package gnu.kawa.functions;

public class Format {
   public static String formatToString(int column, String format, Object... args) {
      StringBuilder out = new StringBuilder();
      int next = 0;
      int start = 0;
      for (int at = format.indexOf("~A"); at >= 0; at = format.indexOf("~A", start)) {
         out.append(format, start, at).append(args[next++]);
         start = at + 2;
      }
      return out.append(format.substring(start)).toString();
   }
}
