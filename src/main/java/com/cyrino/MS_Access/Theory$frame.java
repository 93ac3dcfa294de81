/*
 * Routes calls on the Theory form's ModuleMethods to Theory's members, using each method's integer
 * selector. A caller first invokes the matchN method for its argument count. That method checks
 * the argument types where needed, saves the arguments, the proc and the count in the CallContext,
 * and returns 0. The applyN method for the same count then switches on the same selector and calls
 * either the Theory instance in $main or a static Theory initializer. Members with no result
 * return Values.empty, and boolean results are boxed.
 */
package com.cyrino.MS_Access;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * Dispatches calls on Theory's ModuleMethods by selector. matchN checks and stores the N arguments,
 * and applyN then invokes the matching Theory member. The selectors must agree with the ones made
 * in Theory's constructor.
 */
public class Theory$frame extends ModuleBody {
   /**
    * Target of every instance call in the apply methods, so it must be set before selectors such
    * as 1, 4 or 23 are applied; static selectors such as 20 or 22 do not touch it.
    */
   Theory $main;

   /**
    * Status 0 accepts the call; -786431 is the bad-type code for argument 1. Unknown selectors fall
    * through to ModuleBody.
    */
   @Override
   public int match1(ModuleMethod proc, Object value1, CallContext context) {
      // Selector 5 is accepted here with one argument and in match2 with two, and the matching
      // apply method calls the one-argument or two-argument lookup overload. Selector 2 is not
      // type-checked here, so a non-Bundle argument only fails at the cast in apply1.
      switch (proc.selector) {
         case 5:
         case 7:
            if (!(value1 instanceof Symbol)) {
               return -786431;
            }
            // fall through: a symbol is stored as any other argument
         case 1:
         case 2:
         case 3:
         case 12:
         case 13:
         case 14:
            // The pc field records how many arguments were stored, here 1, which matches the
            // apply1 path.
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         default:
            return super.match1(proc, value1, context);
      }
   }

   @Override
   public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
      switch (proc.selector) {
         case 4:
         case 5:
         case 8:
            // For example, match2 on selector 8 with a String first argument returns -786431 and
            // leaves the context untouched, so apply2 never casts the bad value.
            if (!(value1 instanceof Symbol)) {
               return -786431;
            }
            // fall through: a symbol is stored as any other argument
         case 9:
         case 11:
         case 17:
            // Selectors 9, 11 and 17 accept any two objects, because their targets take plain
            // Object parameters.
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
         default:
            return super.match2(proc, value1, value2, context);
      }
   }

   /** The argument types of selectors 2, 15 and 16 are checked by the casts in apply1 and apply4. */
   @Override
   public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context) {
      switch (proc.selector) {
         case 10:
         case 15:
         case 16:
            // No checks are made here, so a wrong first, second or fourth argument for selector 15
            // or 16 surfaces as a ClassCastException in apply4.
            context.value1 = value1;
            context.value2 = value2;
            context.value3 = value3;
            context.value4 = value4;
            context.proc = proc;
            context.pc = 4;
            return 0;
         default:
            return super.match4(proc, value1, value2, value3, value4, context);
      }
   }

   @Override
   public int match0(ModuleMethod proc, CallContext context) {
      // The inclusive range 18 to 29 covers exactly the twelve zero-argument cases in apply0;
      // selector 17 and anything above 29 go to ModuleBody.
      if (proc.selector < 18 || proc.selector > 29) {
         return super.match0(proc, context);
      }
      context.proc = proc;
      context.pc = 0;
      return 0;
   }

   /** Selectors 18 to 29: the thunks and Click handlers made in Theory's constructor. */
   @Override
   public Object apply0(ModuleMethod method) throws Throwable {
      switch (method.selector) {
         case 18:
            return Theory.nullValue();
         case 19:
            // The result of $define is dropped, and Values.empty is returned as "no value".
            this.$main.$define();
            return Values.empty;
         case 20:
            return Theory.initForm();
         case 21:
            return Theory.initButton1Repl();
         case 22:
            return Theory.initButton1();
         case 23:
            // Click handlers run on $main, while the init methods around them are static.
            return this.$main.Button1$Click();
         case 24:
            return Theory.initButton2Repl();
         case 25:
            return Theory.initButton2();
         case 26:
            return this.$main.Button2$Click();
         case 27:
            return Theory.initButton3Repl();
         case 28:
            return Theory.initButton3();
         case 29:
            return this.$main.Button3$Click();
         default:
            return super.apply0(method);
      }
   }

   @Override
   public Object apply1(ModuleMethod method, Object arg) throws Throwable {
      switch (method.selector) {
         case 1:
            return this.$main.getSimpleName(arg);
         case 2:
            this.$main.onCreate((Bundle) arg);
            return Values.empty;
         case 3:
            this.$main.androidLogForm(arg);
            return Values.empty;
         case 5:
            return this.$main.lookupInFormEnvironment((Symbol) arg);
         case 7:
            // Boxing the primitive boolean gives a Scheme caller a Boolean object, which it can
            // compare by identity.
            return this.$main.isBoundInFormEnvironment((Symbol) arg) ? Boolean.TRUE : Boolean.FALSE;
         case 12:
            this.$main.addToFormDoAfterCreation(arg);
            return Values.empty;
         case 13:
            this.$main.sendError(arg);
            return Values.empty;
         case 14:
            this.$main.processException(arg);
            return Values.empty;
         default:
            return super.apply1(method, arg);
      }
   }

   /** Selectors 4, 5 and 8 take a symbol first, which match2 has checked. */
   @Override
   public Object apply2(ModuleMethod method, Object first, Object second) throws Throwable {
      switch (method.selector) {
         case 4:
            this.$main.addToFormEnvironment((Symbol) first, second);
            return Values.empty;
         case 5:
            // Same selector as the one-argument case in apply1, but this overload also receives
            // the second value.
            return this.$main.lookupInFormEnvironment((Symbol) first, second);
         case 8:
            this.$main.addToGlobalVarEnvironment((Symbol) first, second);
            return Values.empty;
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
      switch (method.selector) {
         case 10:
            this.$main.addToComponents(first, second, third, fourth);
            return Values.empty;
         case 15:
            // A null String passes the cast, but a wrong type throws before dispatchEvent runs.
            return this.$main.dispatchEvent((Component) first, (String) second, (String) third, (Object[]) fourth)
                  ? Boolean.TRUE : Boolean.FALSE;
         case 16:
            // Scheme truth: only FALSE means the event was already handled.
            this.$main.dispatchGenericEvent((Component) first, (String) second, third != Boolean.FALSE, (Object[]) fourth);
            return Values.empty;
         default:
            // Selectors that are not handled here fall back to ModuleBody, which raises its own
            // error for a bad call.
            return super.apply4(method, first, second, third, fourth);
      }
   }
}
