/*
 * Routes calls on the form's ModuleMethod procedures to Java code by selector number. Each matchN
 * method checks argument types and stores the arguments in the CallContext, and the matching
 * applyN method casts them and calls either a Part6 instance method through mainForm or a static
 * Part6 thunk. Selectors missing from a switch fall through to the ModuleBody implementation. A
 * new procedure in Part6 needs its selector added to both the matchN and the applyN method for its
 * argument count, or calls to it fall through to ModuleBody.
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

/**
 * The Part6 constructor creates one instance per form and assigns mainForm before building any
 * procedure, so every call below has a form to reach.
 */
public class Part6Frame extends ModuleBody {
  Part6 mainForm;

  /**
   * Handles one-argument calls. Arguments are cast to the parameter types the Part6 methods need,
   * a failed cast becomes a WrongType that names the Scheme procedure and argument position 1, and
   * void methods return Values.empty.
   */
  @Override
  public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
    switch (proc.selector) {
      case 1:
        return this.mainForm.getSimpleName(arg1);

      case 2: {
        Bundle bundle;
        try {
          bundle = (Bundle) arg1;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "onCreate", 1, arg1);
        }
        this.mainForm.onCreate(bundle);
        return Values.empty;
      }

      case 3:
        this.mainForm.androidLogForm(arg1);
        return Values.empty;

      case 7: {
        Symbol symbol;
        try {
          symbol = (Symbol) arg1;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "is-bound-in-form-environment", 1, arg1);
        }
        // The Java boolean is boxed as Boolean.TRUE or Boolean.FALSE so that Scheme code receives
        // a truth value.
        return this.mainForm.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      }

      case 5: {
        Symbol symbol;
        try {
          symbol = (Symbol) arg1;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "lookup-in-form-environment", 1, arg1);
        }
        // The one-argument form uses false as the default when the symbol is unbound.
        return this.mainForm.lookupInFormEnvironment(symbol);
      }

      case 12:
        this.mainForm.addToFormDoAfterCreation(arg1);
        return Values.empty;

      case 13:
        this.mainForm.sendError(arg1);
        return Values.empty;

      case 14:
        this.mainForm.processException(arg1);
        return Values.empty;

      case 26:
        return this.mainForm.Notifier1$AfterChoosing(arg1);
    }
    // Unknown selectors fall through to the ModuleBody default.
    return super.apply1(proc, arg1);
  }

  /**
   * Checks arguments before apply1 runs. On success it stores the argument, the procedure and a
   * count of 1 in the CallContext and returns 0; on a type mismatch it returns a negative code and
   * stores nothing.
   */
  @Override
  public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
    switch (proc.selector) {
      case 1:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;

      case 2:
        // Null passes this check, so onCreate may receive a null bundle.
        if (arg1 != null && !(arg1 instanceof Bundle)) {
          return -786431;
        }
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;

      case 3:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;

      case 7:
        if (!(arg1 instanceof Symbol)) {
          return -786431;
        }
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;

      case 5:
        if (!(arg1 instanceof Symbol)) {
          return -786431;
        }
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;

      case 12:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;

      case 13:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;

      case 14:
        // processException accepts any object, but this entry admits only Throwable arguments.
        if (!(arg1 instanceof Throwable)) {
          return -786431;
        }
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;

      case 26:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
    }

    return super.match1(proc, arg1, ctx);
  }

  /**
   * Handles two-argument calls: the lookup with a caller-supplied default (selector 5), handler
   * lookup (17), and the queue and environment helpers. Symbol casts guard the environment
   * methods.
   */
  @Override
  public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
    switch (proc.selector) {
      case 5: {
        Symbol symbol;
        try {
          symbol = (Symbol) arg1;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "lookup-in-form-environment", 1, arg1);
        }
        // The caller's default is returned when the symbol is unbound or the form environment is
        // null.
        return this.mainForm.lookupInFormEnvironment(symbol, arg2);
      }

      case 17:
        return this.mainForm.lookupHandler(arg1, arg2);

      case 9:
        this.mainForm.addToEvents(arg1, arg2);
        return Values.empty;

      case 8: {
        Symbol symbol;
        try {
          symbol = (Symbol) arg1;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "add-to-global-var-environment", 1, arg1);
        }
        this.mainForm.addToGlobalVarEnvironment(symbol, arg2);
        return Values.empty;
      }

      case 4: {
        Symbol symbol;
        try {
          symbol = (Symbol) arg1;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "add-to-form-environment", 1, arg1);
        }
        this.mainForm.addToFormEnvironment(symbol, arg2);
        return Values.empty;
      }

      case 11:
        this.mainForm.addToGlobalVars(arg1, arg2);
        return Values.empty;
    }
    return super.apply2(proc, arg1, arg2);
  }

  /**
   * Follows the same pattern as match1 with two stored values and a count of 2; only selectors
   * whose first parameter must be a Symbol check its type.
   */
  @Override
  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
    switch (proc.selector) {
      case 5:
        if (!(arg1 instanceof Symbol)) {
          return -786431;
        }
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;

      case 17:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;

      case 9:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;

      case 8:
        if (!(arg1 instanceof Symbol)) {
          return -786431;
        }
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;

      case 4:
        if (!(arg1 instanceof Symbol)) {
          return -786431;
        }
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;

      case 11:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
    }

    return super.match2(proc, arg1, arg2, ctx);
  }

  /**
   * Handles four-argument calls. Selector 10 queues a component, while 15 and 16 cast the dispatch
   * arguments one by one, each failed cast naming its position.
   */
  @Override
  public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    switch (proc.selector) {
      case 10:
        this.mainForm.addToComponents(arg1, arg2, arg3, arg4);
        return Values.empty;

      case 15: {

        Component component;
        try {
          component = (Component) arg1;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "dispatchEvent", 1, arg1);
        }

        String componentName;
        try {
          componentName = (String) arg2;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "dispatchEvent", 2, arg2);
        }

        String eventName;
        try {
          eventName = (String) arg3;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "dispatchEvent", 3, arg3);
        }

        Object[] args;
        try {
          args = (Object[]) arg4;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "dispatchEvent", 4, arg4);
        }
        // dispatchEvent's result is boxed so that Scheme callers get a truth value.
        return this.mainForm.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
      }

      case 16: {

        Component component;
        try {
          component = (Component) arg1;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "dispatchGenericEvent", 1, arg1);
        }

        String eventName;
        try {
          eventName = (String) arg2;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "dispatchGenericEvent", 2, arg2);
        }

        // Any value other than Boolean.FALSE, null included, counts as true.
        boolean notAlreadyHandled = arg3 != Boolean.FALSE;

        Object[] args;
        try {
          args = (Object[]) arg4;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "dispatchGenericEvent", 4, arg4);
        }
        this.mainForm.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
        return Values.empty;
      }
    }

    return super.apply4(proc, arg1, arg2, arg3, arg4);
  }

  /**
   * For selectors 15 and 16, each failing argument returns its own code, one greater for each
   * later position, so the position that failed can be told apart.
   */
  @Override
  public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
    switch (proc.selector) {
      case 10:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.value3 = arg3;
        ctx.value4 = arg4;
        ctx.proc = proc;
        ctx.pc = 4;
        return 0;

      case 15:
        if (!(arg1 instanceof Component)) {
          return -786431;
        }
        ctx.value1 = arg1;
        if (!(arg2 instanceof String)) {
          return -786430;
        }
        ctx.value2 = arg2;
        if (!(arg3 instanceof String)) {
          return -786429;
        }
        ctx.value3 = arg3;
        if (!(arg4 instanceof Object[])) {
          return -786428;
        }
        ctx.value4 = arg4;
        ctx.proc = proc;
        ctx.pc = 4;
        return 0;

      case 16:
        if (!(arg1 instanceof Component)) {
          return -786431;
        }
        ctx.value1 = arg1;
        if (!(arg2 instanceof String)) {
          return -786430;
        }
        ctx.value2 = arg2;
        // Selector 16 leaves arg3 unchecked, because apply4 accepts any value there and only
        // compares it with false.
        if (!(arg4 instanceof Object[])) {
          return -786428;
        }
        ctx.value3 = arg3;
        ctx.value4 = arg4;
        ctx.proc = proc;
        ctx.pc = 4;
        return 0;
    }

    return super.match4(proc, arg1, arg2, arg3, arg4, ctx);
  }

  /**
   * Handles zero-argument calls: the back-press handler, the REPL and queued property thunks,
   * $define, the form-properties thunk and the null-value thunk. All selectors except 21 and 19
   * reach static methods of Part6.
   */
  @Override
  public Object apply0(ModuleMethod moduleMethod) throws Throwable {
    switch (moduleMethod.selector) {
      case 21:
        // Selector 21 is the BackPressed handler that run(ctx) binds in the form environment.
        return this.mainForm.Part6$BackPressed();

      case 24:
        return Part6.setClockIntervalRepl();

      case 25:
        return Part6.setClockInterval();

      case 22:
        return Part6.setWebViewerHomeUrlRepl();

      case 23:
        return Part6.setWebViewerHomeUrl();

      case 19:
        // Selector 19 runs the whole $define replay and returns no value.
        this.mainForm.$define();
        return Values.empty;

      case 20:
        return Part6.setFormProperties();

      case 18:
        return Part6.nullValue();
    }

    return super.apply0(moduleMethod);
  }

  /**
   * Every zero-argument selector from 18 to 25 matches unconditionally, storing only the procedure
   * and a count of 0.
   */
  @Override
  public int match0(ModuleMethod proc, CallContext ctx) {
    switch (proc.selector) {
      case 18:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;

      case 19:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;

      case 20:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;

      case 21:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;

      case 22:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;

      case 23:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;

      case 24:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;

      case 25:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
    }

    return super.match0(proc, ctx);
  }
}
