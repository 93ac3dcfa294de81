// Stand-in for Kawa's gnu.mapping.WrongType (the old Kawa API the screens were compiled against):
// an argument of the wrong type, named by procedure and position.
package gnu.mapping;

public class WrongType extends IllegalArgumentException {
   public WrongType(ClassCastException cause, String procedure, int argument, Object value) {
      super("Argument " + argument + " (" + value + ") to '" + procedure + "' has wrong type", cause);
   }
}
