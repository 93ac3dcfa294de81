// Stand-in for Kawa's gnu.expr.ModuleMethod (the old Kawa API the screens were compiled against):
// a procedure that its module's frame matches and applies by selector number. numArgs is
// min + 4096 * max; a negative max (numArgs < 0) takes any number of arguments through matchN.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;

import java.util.HashMap;

public class ModuleMethod extends Procedure {
   public final ModuleBody module;
   public final int selector;
   private final Object name;
   private final int numArgs;
   private final HashMap<Object, Object> properties = new HashMap<>();

   public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
      this.module = module;
      this.selector = selector;
      this.name = name;
      this.numArgs = numArgs;
   }

   public void setProperty(Object key, Object value) {
      properties.put(key, value);
   }

   @Override
   public Object applyN(Object[] args) throws Throwable {
      CallContext context = CallContext.getInstance();
      if (numArgs < 0) {
         check(module.matchN(this, args, context));
         return module.applyN(this, args);
      }
      switch (args.length) {
         case 0:
            check(module.match0(this, context));
            return module.apply0(this);
         case 1:
            check(module.match1(this, args[0], context));
            return module.apply1(this, args[0]);
         case 2:
            check(module.match2(this, args[0], args[1], context));
            return module.apply2(this, args[0], args[1]);
         case 4:
            check(module.match4(this, args[0], args[1], args[2], args[3], context));
            return module.apply4(this, args[0], args[1], args[2], args[3]);
         // In this stub a call with three arguments, or with more than four, falls through to here
         // and is rejected, unlike Kawa, which matches and applies three arguments through match3
         // and apply3.
         default:
            throw wrongArguments(ModuleBody.NO_MATCH);
      }
   }

   private void check(int code) {
      if (code != 0) {
         throw wrongArguments(code);
      }
   }

   IllegalArgumentException wrongArguments(int code) {
      return new IllegalArgumentException("wrong arguments to " + this + " (match code " + code + ")");
   }

   @Override
   public String toString() {
      return "#<procedure " + (name == null ? "lambda" : name) + ">";
   }
}
