// Stand-in for Kawa's gnu.expr.ModuleBody (the old Kawa API the screens were compiled against).
// A frame subclass matches and applies its ModuleMethods by selector; whatever it does not
// handle reaches these methods and is rejected.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

public class ModuleBody {
   public static final int NO_MATCH = -1;

   public int match0(ModuleMethod proc, CallContext context) {
      return NO_MATCH;
   }

   public int match1(ModuleMethod proc, Object arg1, CallContext context) {
      return NO_MATCH;
   }

   public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext context) {
      return NO_MATCH;
   }

   public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context) {
      return NO_MATCH;
   }

   public int matchN(ModuleMethod proc, Object[] args, CallContext context) {
      return NO_MATCH;
   }

   public Object apply0(ModuleMethod proc) throws Throwable {
      throw proc.wrongArguments(NO_MATCH);
   }

   public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
      throw proc.wrongArguments(NO_MATCH);
   }

   public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
      throw proc.wrongArguments(NO_MATCH);
   }

   public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
      throw proc.wrongArguments(NO_MATCH);
   }

   public Object applyN(ModuleMethod proc, Object[] args) throws Throwable {
      throw proc.wrongArguments(NO_MATCH);
   }

   /** Restores the saved consumer, then lets a failure of the module body go on unchecked. */
   public static void runCleanup(CallContext context, Throwable failure, Consumer saved) {
      context.consumer = saved;
      if (failure instanceof RuntimeException) {
         throw (RuntimeException) failure;
      }
      if (failure instanceof Error) {
         throw (Error) failure;
      }
      if (failure != null) {
         throw new RuntimeException(failure);
      }
   }
}
