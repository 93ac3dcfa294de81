/*
 * Routes Kawa procedure calls to Part1's methods by the selector number each ModuleMethod received
 * in Part1's constructor. For each arity, a matchN method checks argument types and stores the
 * arguments, procedure and arity in the CallContext. It returns 0 on success and a nonzero status
 * when an argument has the wrong type. The applyN method of the same arity casts the arguments and
 * calls the Part1 method through $main. Selectors not handled here fall through to ModuleBody's
 * versions.
 */
package com.cyrino.MS_Access;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Part1Frame extends ModuleBody {
   /**
    * The Part1 instance linked by its constructor; every instance call below goes through it.
    */
   Part1 $main;

   /**
    * One-argument calls. Selectors 5 and 7 require a Symbol and 14 a Throwable. Selector 2 accepts
    * null or a Bundle, and the rest take any value.
    */
   @Override
   public int match1(ModuleMethod proc, Object value1, CallContext context) {
      int status = 0;
      switch (proc.selector) {
         case 1:
            context.value1 = value1;
            context.proc = proc;
            // pc is set to the number of stored arguments, so the call is completed with the
            // matching apply method.
            context.pc = 1;
            break;
         case 2:
            if (value1 != null && !(value1 instanceof Bundle)) {
               // A nonzero status rejects the call; the constant depends on which argument failed,
               // as match4's checks show.
               status = -786431;
               break;
            }
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            break;
         case 3:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            break;
         case 5:
            if (!(value1 instanceof Symbol)) {
               status = -786431;
               break;
            }
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            break;
         case 7:
            if (!(value1 instanceof Symbol)) {
               status = -786431;
               break;
            }
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            break;
         case 12:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            break;
         case 13:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            break;
         case 14:
            if (!(value1 instanceof Throwable)) {
               status = -786431;
               break;
            }
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            break;
         case 26:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            break;
         default:
            status = super.match1(proc, value1, context);
            break;
      }
      return status;
   }

   /**
    * Two-argument calls: selectors 4, 5 and 8 require a Symbol first argument, while 9, 11 and 17
    * accept anything.
    */
   @Override
   public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
      int status = 0;
      switch (proc.selector) {
         case 4:
            if (!(value1 instanceof Symbol)) {
               status = -786431;
               break;
            }
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            break;
         case 5:
            if (!(value1 instanceof Symbol)) {
               status = -786431;
               break;
            }
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            break;
         case 8:
            if (!(value1 instanceof Symbol)) {
               status = -786431;
               break;
            }
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            break;
         case 9:
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            break;
         case 11:
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            break;
         case 17:
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            break;
         default:
            status = super.match2(proc, value1, value2, context);
            break;
      }
      return status;
   }

   @Override
   public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context) {
      // Starts from the rejection status, so selectors 15 and 16 stay rejected when the first
      // argument is not a Component. Each later failed check reports a status one higher per
      // argument position: a non-String second argument gives -786430, a non-array fourth -786428.
      int status = -786431;
      switch (proc.selector) {
         case 10:
            context.value1 = value1;
            context.value2 = value2;
            context.value3 = value3;
            context.value4 = value4;
            context.proc = proc;
            context.pc = 4;
            status = 0;
            break;
         case 15:
            if (value1 instanceof Component) {
               context.value1 = value1;
               if (!(value2 instanceof String)) {
                  status = -786430;
                  break;
               }
               context.value2 = value2;
               if (!(value3 instanceof String)) {
                  status = -786429;
                  break;
               }
               context.value3 = value3;
               if (!(value4 instanceof Object[])) {
                  status = -786428;
                  break;
               }
               context.value4 = value4;
               context.proc = proc;
               context.pc = 4;
               status = 0;
            }
            break;
         case 16:
            if (value1 instanceof Component) {
               context.value1 = value1;
               if (!(value2 instanceof String)) {
                  status = -786430;
                  break;
               }
               context.value2 = value2;
               if (!(value4 instanceof Object[])) {
                  status = -786428;
                  break;
               }
               context.value3 = value3;
               // The third argument is a truth value of any type, so it is not checked.
               context.value4 = value4;
               context.proc = proc;
               context.pc = 4;
               status = 0;
            }
            break;
         default:
            status = super.match4(proc, value1, value2, value3, value4, context);
            break;
      }
      return status;
   }

   /**
    * Zero-argument selectors 18 to 25 cover the thunks and the BackPressed handler. Selector 19
    * runs $define and returns Values.empty because $define returns nothing.
    */
   @Override
   public Object apply0(ModuleMethod method) throws Throwable {
      switch (method.selector) {
         case 18:
            return Part1.returnNull();
         case 19:
            this.$main.$define();
            return Values.empty;
         case 20:
            return Part1.setFormDefaults();
         case 21:
            return this.$main.Part1$BackPressed();
         case 22:
            return Part1.setWebViewerHomeRepl();
         case 23:
            return Part1.setWebViewerHome();
         case 24:
            return Part1.setClockIntervalRepl();
         case 25:
            return Part1.setClockInterval();
         default:
            return super.apply0(method);
      }
   }

   @Override
   public int match0(ModuleMethod proc, CallContext context) {
      // Selectors 18 to 25 take no arguments, so only the procedure and pc are stored.
      int status = 0;
      switch (proc.selector) {
         case 18:
         case 19:
         case 20:
         case 21:
         case 22:
         case 23:
         case 24:
         case 25:
            context.proc = proc;
            context.pc = 0;
            break;
         default:
            status = super.match0(proc, context);
            break;
      }
      return status;
   }

   @Override
   public Object apply1(ModuleMethod method, Object arg) throws Throwable {
      // Each cast failure raises WrongType naming the Scheme procedure and argument position 1.
      // Methods that return void give Values.empty to Scheme.
      switch (method.selector) {
         case 1:
            return this.$main.getSimpleName(arg);
         case 2: {
            Bundle bundle;
            try {
               bundle = (Bundle) arg;
            } catch (ClassCastException e) {
               throw new WrongType(e, "onCreate", 1, arg);
            }
            this.$main.onCreate(bundle);
            return Values.empty;
         }
         case 3:
            this.$main.androidLogForm(arg);
            return Values.empty;
         case 5: {
            Symbol symbol;
            try {
               symbol = (Symbol) arg;
            } catch (ClassCastException e) {
               throw new WrongType(e, "lookup-in-form-environment", 1, arg);
            }
            return this.$main.lookupInFormEnvironment(symbol);
         }
         case 7: {
            Symbol symbol;
            try {
               symbol = (Symbol) arg;
            } catch (ClassCastException e) {
               throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
            }
            // The Java boolean is boxed as Boolean.TRUE or Boolean.FALSE, so Scheme code can test
            // it against false.
            return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
         }
         case 12:
            this.$main.addToFormDoAfterCreation(arg);
            return Values.empty;
         case 13:
            this.$main.sendError(arg);
            return Values.empty;
         case 14:
            this.$main.processException(arg);
            return Values.empty;
         case 26:
            return this.$main.Notifier1$AfterChoosing(arg);
         default:
            return super.apply1(method, arg);
      }
   }

   @Override
   public Object apply2(ModuleMethod method, Object first, Object second) throws Throwable {
      switch (method.selector) {
         case 4: {
            Symbol symbol;
            try {
               symbol = (Symbol) first;
            } catch (ClassCastException e) {
               throw new WrongType(e, "add-to-form-environment", 1, first);
            }
            this.$main.addToFormEnvironment(symbol, second);
            return Values.empty;
         }
         case 5: {
            Symbol symbol;
            try {
               symbol = (Symbol) first;
            } catch (ClassCastException e) {
               throw new WrongType(e, "lookup-in-form-environment", 1, first);
            }
            // The two-argument form of selector 5 passes an explicit default instead of false.
            return this.$main.lookupInFormEnvironment(symbol, second);
         }
         case 8: {
            Symbol symbol;
            try {
               symbol = (Symbol) first;
            } catch (ClassCastException e) {
               throw new WrongType(e, "add-to-global-var-environment", 1, first);
            }
            this.$main.addToGlobalVarEnvironment(symbol, second);
            return Values.empty;
         }
         case 9:
            this.$main.addToEvents(first, second);
            return Values.empty;
         case 11:
            this.$main.addToGlobalVars(first, second);
            return Values.empty;
         case 17:
            return this.$main.lookupHandler(first, second);
         default:
            return super.apply2(method, first, second);
      }
   }

   @Override
   public Object apply4(ModuleMethod method, Object first, Object second, Object third, Object fourth) throws Throwable {
      // Four-argument calls. Selector 10 queues a component without checks. Selectors 15 and 16
      // cast each argument in order, so WrongType reports the first bad position.
      switch (method.selector) {
         case 10:
            this.$main.addToComponents(first, second, third, fourth);
            return Values.empty;
         case 15: {
            Component component;
            try {
               component = (Component) first;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 1, first);
            }
            String componentName;
            try {
               componentName = (String) second;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 2, second);
            }
            String eventName;
            try {
               eventName = (String) third;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 3, third);
            }
            Object[] args;
            try {
               args = (Object[]) fourth;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 4, fourth);
            }
            // The boolean result is boxed for Scheme, false meaning the event was not handled.
            return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
         }
         case 16: {
            Component component;
            try {
               component = (Component) first;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchGenericEvent", 1, first);
            }
            String eventName;
            try {
               eventName = (String) second;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchGenericEvent", 2, second);
            }
            // Only Boolean.FALSE counts as false; any other value, null included, makes
            // notAlreadyHandled true.
            boolean notAlreadyHandled = true;
            if (third == Boolean.FALSE) {
               notAlreadyHandled = false;
            }
            Object[] args;
            try {
               args = (Object[]) fourth;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchGenericEvent", 4, fourth);
            }
            this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
            return Values.empty;
         }
         default:
            return super.apply4(method, first, second, third, fourth);
      }
   }
}
