// Stand-in for Kawa's gnu.lists.Consumer (the old Kawa API the screens were compiled against):
// where a module body writes its values.
package gnu.lists;

public interface Consumer {
   void writeObject(Object value);
}
