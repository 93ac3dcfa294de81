/*
 * Routes calls made through the ModuleMethod objects that Unit2 creates to the matching Unit2
 * method, choosing the target by the method's selector number and by how many arguments the call
 * has. Each arity has a matchN method and an applyN method. The matchN method checks the argument
 * types and stores the arguments, the procedure and the argument count in the CallContext. The
 * applyN method casts the arguments and calls into the form held in main. A selector that is not
 * handled for a given arity falls through to the ModuleBody superclass, and main must be set
 * before any call.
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

public class Unit2$frame extends ModuleBody {
  /**
   * Set by the Unit2 constructor right after the frame is created; every applyN method
   * dereferences it, so nothing may be called through this frame before that assignment.
   */
  Unit2 main;

  @Override
  public Object apply1 (final ModuleMethod pr, final Object oarg1) throws Throwable {
    switch (pr.selector) {
      case 1:
        return main.getSimpleName(oarg1);
      case 2: {
        Unit2 form = main;
        Bundle bundle;
        try {
          // A null argument passes this cast, in line with match1, which also lets null through
          // for onCreate.
          bundle = (Bundle) oarg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "onCreate", 1, oarg1);
        }
        form.onCreate(bundle);
        return Values.empty;
      }
      case 3:
        main.androidLogForm(oarg1);
        return Values.empty;
      case 5: {
        Unit2 form = main;
        Symbol symbol;
        try {
          symbol = (Symbol) oarg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 1, oarg1);
        }
        // Selector 5 here is the one-argument form of the lookup; the same selector in apply2 also
        // receives the default value to return.
        return form.lookupInFormEnvironment(symbol);
      }
      case 7: {
        Unit2 form = main;
        Symbol symbol;
        try {
          symbol = (Symbol) oarg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "is-bound-in-form-environment", 1, oarg1);
        }
        // The Java boolean is turned into the shared Boolean constants, because the Scheme side
        // tests results by identity against Boolean.FALSE.
        return form.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 12:
        main.addToFormDoAfterCreation(oarg1);
        return Values.empty;
      case 13:
        main.sendError(oarg1);
        return Values.empty;
      case 14:
        main.processException(oarg1);
        return Values.empty;
      case 26:
        return main.Notifier1$AfterChoosing(oarg1);
      default:
        return super.apply1(pr, oarg1);
    }
  }

  @Override
  public int match1 (ModuleMethod pr, Object oarg1, CallContext ctx) {
    switch (pr.selector) {
      case 1:
        ctx.value1 = oarg1;
        ctx.proc = pr;
        ctx.pc = 1;
        return 0;
      case 2:
        // Unlike the Symbol checks below, null is accepted here, so onCreate can receive a null
        // Bundle.
        if (oarg1 != null && !(oarg1 instanceof Bundle))
          return -786431;
        ctx.value1 = oarg1;
        ctx.proc = pr;
        ctx.pc = 1;
        return 0;
      case 3:
        ctx.value1 = oarg1;
        ctx.proc = pr;
        ctx.pc = 1;
        return 0;
      case 5:
        if (!(oarg1 instanceof Symbol))
          return -786431;
        ctx.value1 = oarg1;
        ctx.proc = pr;
        ctx.pc = 1;
        return 0;
      case 7:
        if (!(oarg1 instanceof Symbol))
          return -786431;
        ctx.value1 = oarg1;
        ctx.proc = pr;
        ctx.pc = 1;
        return 0;
      case 12:
        ctx.value1 = oarg1;
        ctx.proc = pr;
        ctx.pc = 1;
        return 0;
      case 13:
        ctx.value1 = oarg1;
        ctx.proc = pr;
        ctx.pc = 1;
        return 0;
      case 14:
        // Only this check guards process-exception; apply1 passes the argument on without a cast
        // of its own.
        if (!(oarg1 instanceof Throwable))
          return -786431;
        ctx.value1 = oarg1;
        ctx.proc = pr;
        ctx.pc = 1;
        return 0;
      case 26:
        ctx.value1 = oarg1;
        ctx.proc = pr;
        ctx.pc = 1;
        return 0;
      default:
        return super.match1(pr, oarg1, ctx);
    }
  }

  @Override
  public Object apply2 (ModuleMethod pr, Object oarg1, Object oarg2) throws Throwable {
    switch (pr.selector) {
      case 4: {
        Unit2 form = main;
        Symbol symbol;
        try {
          symbol = (Symbol) oarg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-form-environment", 1, oarg1);
        }
        form.addToFormEnvironment(symbol, oarg2);
        return Values.empty;
      }
      case 5: {
        Unit2 form = main;
        Symbol symbol;
        try {
          symbol = (Symbol) oarg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 1, oarg1);
        }
        return form.lookupInFormEnvironment(symbol, oarg2);
      }
      case 8: {
        Unit2 form = main;
        Symbol symbol;
        try {
          symbol = (Symbol) oarg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-global-var-environment", 1, oarg1);
        }
        form.addToGlobalVarEnvironment(symbol, oarg2);
        return Values.empty;
      }
      case 9:
        main.addToEvents(oarg1, oarg2);
        return Values.empty;
      case 11:
        main.addToGlobalVars(oarg1, oarg2);
        return Values.empty;
      case 17:
        return main.lookupHandler(oarg1, oarg2);
      default:
        return super.apply2(pr, oarg1, oarg2);
    }
  }

  @Override
  public int match2 (ModuleMethod pr, Object oarg1, Object oarg2, CallContext ctx) {
    switch (pr.selector) {
      case 4:
        if (!(oarg1 instanceof Symbol))
          return -786431;
        ctx.value1 = oarg1;
        ctx.value2 = oarg2;
        ctx.proc = pr;
        ctx.pc = 2;
        return 0;
      case 5:
        if (!(oarg1 instanceof Symbol))
          return -786431;
        ctx.value1 = oarg1;
        ctx.value2 = oarg2;
        ctx.proc = pr;
        ctx.pc = 2;
        return 0;
      case 8:
        if (!(oarg1 instanceof Symbol))
          return -786431;
        ctx.value1 = oarg1;
        ctx.value2 = oarg2;
        ctx.proc = pr;
        ctx.pc = 2;
        return 0;
      case 9:
        ctx.value1 = oarg1;
        ctx.value2 = oarg2;
        ctx.proc = pr;
        ctx.pc = 2;
        return 0;
      case 11:
        ctx.value1 = oarg1;
        ctx.value2 = oarg2;
        ctx.proc = pr;
        ctx.pc = 2;
        return 0;
      case 17:
        ctx.value1 = oarg1;
        ctx.value2 = oarg2;
        ctx.proc = pr;
        ctx.pc = 2;
        return 0;
      default:
        return super.match2(pr, oarg1, oarg2, ctx);
    }
  }

  @Override
  public Object apply4 (ModuleMethod pr, Object oarg1, Object oarg2, Object oarg3, Object oarg4) throws Throwable {
    switch (pr.selector) {
      case 10:
        main.addToComponents(oarg1, oarg2, oarg3, oarg4);
        return Values.empty;
      case 15: {
        Unit2 form = main;
        Component component;
        try {
          component = (Component) oarg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 1, oarg1);
        }
        String componentName;
        try {
          componentName = (String) oarg2;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 2, oarg2);
        }
        String eventName;
        try {
          eventName = (String) oarg3;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 3, oarg3);
        }
        Object[] args;
        try {
          args = (Object[]) oarg4;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 4, oarg4);
        }
        return form.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 16: {
        Unit2 form = main;
        Component component;
        try {
          component = (Component) oarg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchGenericEvent", 1, oarg1);
        }
        String eventName;
        try {
          eventName = (String) oarg2;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchGenericEvent", 2, oarg2);
        }
        // Any value other than the Boolean.FALSE instance counts as true, including null, so the
        // third argument needs no cast and cannot fail.
        boolean notAlreadyHandled = oarg3 != Boolean.FALSE;
        Object[] args;
        try {
          args = (Object[]) oarg4;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchGenericEvent", 4, oarg4);
        }
        form.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
        return Values.empty;
      }
      default:
        return super.apply4(pr, oarg1, oarg2, oarg3, oarg4);
    }
  }

  @Override
  public int match4 (ModuleMethod pr, Object oarg1, Object oarg2, Object oarg3, Object oarg4, CallContext ctx) {
    switch (pr.selector) {
      case 10:
        ctx.value1 = oarg1;
        ctx.value2 = oarg2;
        ctx.value3 = oarg3;
        ctx.value4 = oarg4;
        ctx.proc = pr;
        ctx.pc = 4;
        return 0;
      case 15:
        if (!(oarg1 instanceof Component))
          return -786431;
        ctx.value1 = oarg1;
        // The returned code rises by one for each later argument, so it tells which position
        // failed, from -786431 for the first to -786428 for the fourth.
        if (!(oarg2 instanceof String))
          return -786430;
        ctx.value2 = oarg2;
        if (!(oarg3 instanceof String))
          return -786429;
        ctx.value3 = oarg3;
        if (!(oarg4 instanceof Object[]))
          return -786428;
        ctx.value4 = oarg4;
        ctx.proc = pr;
        ctx.pc = 4;
        return 0;
      case 16:
        if (!(oarg1 instanceof Component))
          return -786431;
        ctx.value1 = oarg1;
        if (!(oarg2 instanceof String))
          return -786430;
        ctx.value2 = oarg2;
        // The third argument is not checked, because apply4 turns any value into a boolean.
        if (!(oarg4 instanceof Object[]))
          return -786428;
        ctx.value3 = oarg3;
        ctx.value4 = oarg4;
        ctx.proc = pr;
        ctx.pc = 4;
        return 0;
      default:
        return super.match4(pr, oarg1, oarg2, oarg3, oarg4, ctx);
    }
  }

  @Override
  public Object apply0 (ModuleMethod pr) throws Throwable {
    switch (pr.selector) {
      case 18:
        return Unit2.nullValue();
      case 19:
        main.$define();
        return Values.empty;
      case 20:
        return Unit2.setScreenProperties();
      case 21:
        return main.Unit2$BackPressed();
      case 22:
        return Unit2.setWebViewerHomeUrlInRepl();
      case 23:
        return Unit2.setWebViewerHomeUrl();
      case 24:
        return Unit2.setClockIntervalInRepl();
      case 25:
        return Unit2.setClockInterval();
      default:
        return super.apply0(pr);
    }
  }

  @Override
  public int match0 (ModuleMethod pr, CallContext ctx) {
    switch (pr.selector) {
      case 18:
        ctx.proc = pr;
        ctx.pc = 0;
        return 0;
      case 19:
        ctx.proc = pr;
        ctx.pc = 0;
        return 0;
      case 20:
        ctx.proc = pr;
        ctx.pc = 0;
        return 0;
      case 21:
        ctx.proc = pr;
        ctx.pc = 0;
        return 0;
      case 22:
        ctx.proc = pr;
        ctx.pc = 0;
        return 0;
      case 23:
        ctx.proc = pr;
        ctx.pc = 0;
        return 0;
      case 24:
        ctx.proc = pr;
        ctx.pc = 0;
        return 0;
      case 25:
        ctx.proc = pr;
        ctx.pc = 0;
        return 0;
      default:
        return super.match0(pr, ctx);
    }
  }
}
