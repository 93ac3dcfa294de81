/*
 * Routes calls made on Part13's ModuleMethod handles back to the owning Part13 instance or its
 * static thunks, switching on each handle's selector number. For each arity, a matchN method
 * checks argument types and, when they fit, stores the arguments, the handle and the argument
 * count in the CallContext and returns 0; the applyN method of the same arity casts the arguments
 * and calls the Part13 method. Selectors not handled here fall through to ModuleBody's defaults.
 * The owner field must be set, as Part13's constructor does, before any instance-method selector
 * is applied.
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

public class Part13Frame extends ModuleBody {
  /**
   * The Part13 whose instance methods the selectors reach; only the static thunks behind selectors
   * 18, 20 and 22 to 25 work without it.
   */
  Part13 owner;

  @Override
  public Object apply1(ModuleMethod method, Object arg) throws Throwable {
    switch (method.selector) {
      case 1:
        return this.owner.getSimpleName(arg);
      case 2:
        Bundle bundle;

        try {
          // A null argument passes this cast and reaches onCreate as a null Bundle.
          bundle = (Bundle)arg;
        } catch (ClassCastException e) {
          throw new WrongType(e, "onCreate", 1, arg);
        }

        this.owner.onCreate(bundle);
        return Values.empty;
      case 3:
        this.owner.androidLogForm(arg);
        return Values.empty;
      // One-argument form of the lookup, which answers FALSE for an unbound name.
      case 5:

        Symbol symbol;
        try {
          symbol = (Symbol)arg;
        } catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg);
        }

        return this.owner.lookupInFormEnvironment(symbol);
      case 7:

        try {
          symbol = (Symbol)arg;
        } catch (ClassCastException e) {
          throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
        }

        // The Java boolean is boxed as Boolean.TRUE or Boolean.FALSE, since Scheme code tests
        // results against FALSE.
        return this.owner.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      case 12:
        this.owner.addToFormDoAfterCreation(arg);
        return Values.empty;
      case 13:
        this.owner.sendError(arg);
        return Values.empty;
      case 14:
        this.owner.processException(arg);
        return Values.empty;
      case 26:
        // Receives the dialog choice; the handler returns either the open-screen result or
        // Values.empty.
        return this.owner.Notifier1$AfterChoosing(arg);
      default:
        return super.apply1(method, arg);
    }
  }

  @Override
  public int match1(ModuleMethod proc, Object value1, CallContext context) {
    switch (proc.selector) {
      case 1:
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      case 2:
        // Mirrors apply1's cast: null is accepted, any other non-Bundle is rejected.
        if (value1 != null && !(value1 instanceof Bundle)) {
          return -786431;
        }

        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      case 3:
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      case 5:
        if (!(value1 instanceof Symbol)) {
          return -786431;
        }

        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      case 7:
        if (!(value1 instanceof Symbol)) {
          return -786431;
        }

        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      case 12:
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      case 13:
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      case 14:
        // processException itself takes any Object, but matching through this handle admits only
        // Throwable values.
        if (!(value1 instanceof Throwable)) {
          return -786431;
        }

        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      case 26:
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      default:
        return super.match1(proc, value1, context);
    }
  }

  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
    Part13 form;
    Symbol symbol;
    switch (method.selector) {
      case 4:
        form = this.owner;

        try {
          symbol = (Symbol)arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-form-environment", 1, arg1);
        }

        // Wraps addToFormEnvironment so Scheme code can bind names in this form's environment.
        form.addToFormEnvironment(symbol, arg2);
        return Values.empty;
      case 5:
        form = this.owner;

        try {
          symbol = (Symbol)arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
        }

        // Two-argument form of the lookup, where the caller supplies the value returned for an
        // unbound name.
        return form.lookupInFormEnvironment(symbol, arg2);
      case 8:
        form = this.owner;

        try {
          symbol = (Symbol)arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
        }

        form.addToGlobalVarEnvironment(symbol, arg2);
        return Values.empty;
      case 9:
        this.owner.addToEvents(arg1, arg2);
        return Values.empty;
      case 11:
        this.owner.addToGlobalVars(arg1, arg2);
        return Values.empty;
      case 17:
        // Returns the handler procedure or FALSE, exactly as lookupHandler does.
        return this.owner.lookupHandler(arg1, arg2);
      default:
        return super.apply2(method, arg1, arg2);
    }
  }

  @Override
  public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
    switch (proc.selector) {
      case 4:
        if (!(value1 instanceof Symbol)) {
          return -786431;
        }

        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      case 5:
        if (!(value1 instanceof Symbol)) {
          return -786431;
        }

        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      case 8:
        if (!(value1 instanceof Symbol)) {
          return -786431;
        }

        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      case 9:
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      case 11:
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      case 17:
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      default:
        return super.match2(proc, value1, value2, context);
    }
  }

  @Override
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    Part13 form;
    Component component;
    String eventName;
    Object[] args;
    switch (method.selector) {
      case 10:
        // Descriptor parts are passed through unchecked; wrong types only surface in $define when
        // the list is read.
        this.owner.addToComponents(arg1, arg2, arg3, arg4);
        return Values.empty;
      case 15:
        form = this.owner;

        try {
          component = (Component)arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 1, arg1);
        }

        String componentName;
        try {
          componentName = (String)arg2;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 2, arg2);
        }

        try {
          eventName = (String)arg3;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 3, arg3);
        }

        try {
          args = (Object[])arg4;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 4, arg4);
        }

        // The four casts mirror the checks in match4, each reporting its own argument position
        // when it fails.
        return form.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
      case 16:
        form = this.owner;

        try {
          component = (Component)arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
        }

        try {
          eventName = (String)arg2;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
        }

        // Any value other than Boolean.FALSE counts as true, so null or a number becomes true
        // here.
        boolean notAlreadyHandled = arg3 != Boolean.FALSE;
        try {
          args = (Object[])arg4;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
        }

        form.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
        return Values.empty;
      default:
        return super.apply4(method, arg1, arg2, arg3, arg4);
    }
  }

  @Override
  public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context) {
    switch (proc.selector) {
      case 10:
        context.value1 = value1;
        context.value2 = value2;
        context.value3 = value3;
        context.value4 = value4;
        context.proc = proc;
        context.pc = 4;
        return 0;
      // Arguments are checked left to right, and each failing position returns its own negative
      // code, so the first bad argument decides the result.
      case 15:
        if (!(value1 instanceof Component)) {
          return -786431;
        }

        context.value1 = value1;
        if (!(value2 instanceof String)) {
          return -786430;
        }

        context.value2 = value2;
        if (!(value3 instanceof String)) {
          return -786429;
        }

        context.value3 = value3;
        if (!(value4 instanceof Object[])) {
          return -786428;
        }

        context.value4 = value4;
        context.proc = proc;
        context.pc = 4;
        return 0;
      case 16:
        if (!(value1 instanceof Component)) {
          return -786431;
        }

        context.value1 = value1;
        if (!(value2 instanceof String)) {
          return -786430;
        }

        context.value2 = value2;
        // value3 is not type-checked, because apply4 reads it only as a truth value.
        if (!(value4 instanceof Object[])) {
          return -786428;
        }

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
  public Object apply0(ModuleMethod method) throws Throwable {
    switch (method.selector) {
      case 18:
        return Part13.returnNull();
      case 19:
        this.owner.$define();
        return Values.empty;
      case 20:
        return Part13.setFormProperties();
      case 21:
        return this.owner.Part13$BackPressed();
      case 22:
        return Part13.initWebViewerRepl();
      case 23:
        return Part13.initWebViewer();
      case 24:
        return Part13.initClockRepl();
      case 25:
        return Part13.initClock();
      default:
        return super.apply0(method);
    }
  }

  @Override
  public int match0(ModuleMethod proc, CallContext context) {
    switch (proc.selector) {
      case 18:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 19:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 20:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 21:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 22:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 23:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 24:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 25:
        context.proc = proc;
        context.pc = 0;
        return 0;
      default:
        return super.match0(proc, context);
    }
  }
}
