// Stand-in for Kawa's kawa.lib.strings (the old Kawa API the screens were compiled against):
// string-append, both as a static method and as the procedure string-append.
package kawa.lib;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.FString;
import gnu.mapping.CallContext;

public class strings extends ModuleBody {
   public static final ModuleMethod string$Mnappend = new ModuleMethod(new strings(), 1, "string-append", -4096);

   public static FString stringAppend(Object... parts) {
      StringBuilder joined = new StringBuilder();
      for (Object part : parts) {
         joined.append(part);
      }
      return new FString(joined.toString());
   }

   @Override
   public int matchN(ModuleMethod proc, Object[] args, CallContext context) {
      return proc.selector == 1 ? 0 : super.matchN(proc, args, context);
   }

   @Override
   public Object applyN(ModuleMethod proc, Object[] args) throws Throwable {
      return proc.selector == 1 ? stringAppend(args) : super.applyN(proc, args);
   }
}
