/*
 * Routes calls on Part8's ModuleMethod handles back to the Part8 instance held in form, keyed by
 * each handle's selector number. Each call has two steps: a matchN method checks the argument
 * count and types, stores the arguments in the CallContext and returns 0, or else returns a
 * non-zero code or defers to ModuleBody. The applyN method with the same count then casts the
 * arguments and calls the Part8 method. The selector numbers here must stay the same as those
 * assigned in Part8's constructor.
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
 * Set by the Part8 constructor right after it creates the frame; every apply branch calls methods
 * through it.
 */
public class Part8Frame extends ModuleBody {
  Part8 form;

  @Override
  public int match0(ModuleMethod moduleMethod, CallContext callContext) {
    int i;
    switch (moduleMethod.selector) {
      case 18:
      case 19:
      case 20:
      case 21:
      case 22:
      case 23:
      case 24:
      case 25:
        // pc records how many argument slots were filled, here none.
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      default:
        i = super.match0(moduleMethod, callContext);
        break;
    }
    return i;
  }

  @Override
  public int match1(ModuleMethod moduleMethod, Object value, CallContext callContext) {
    // Returned unchanged when a type check below fails, so the call is rejected without reaching
    // apply1.
    int i = -786431;
    switch (moduleMethod.selector) {
      case 1:
        callContext.value1 = value;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        i = 0;
        break;
      case 2:
        if (value == null || value instanceof Bundle) {
          callContext.value1 = value;
          callContext.proc = moduleMethod;
          callContext.pc = 1;
          i = 0;
          break;
        }
        break;
      case 3:
        callContext.value1 = value;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        i = 0;
        break;
      // Selector 5 also appears in match2, because lookup-in-form-environment may be given a
      // default as a second argument.
      case 5:
        if (value instanceof Symbol) {
          callContext.value1 = value;
          callContext.proc = moduleMethod;
          callContext.pc = 1;
          i = 0;
          break;
        }
        break;
      case 7:
        if (value instanceof Symbol) {
          callContext.value1 = value;
          callContext.proc = moduleMethod;
          callContext.pc = 1;
          i = 0;
          break;
        }
        break;
      case 12:
        callContext.value1 = value;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        i = 0;
        break;
      case 13:
        callContext.value1 = value;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        i = 0;
        break;
      case 14:
        if (value instanceof Throwable) {
          callContext.value1 = value;
          callContext.proc = moduleMethod;
          callContext.pc = 1;
          i = 0;
          break;
        }
        break;
      case 26:
        callContext.value1 = value;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        i = 0;
        break;
      default:
        i = super.match1(moduleMethod, value, callContext);
        break;
    }
    return i;
  }

  @Override
  public int match2(ModuleMethod moduleMethod, Object first, Object second, CallContext callContext) {
    int i = -786431;
    switch (moduleMethod.selector) {
      case 4:
        if (first instanceof Symbol) {
          callContext.value1 = first;
          callContext.value2 = second;
          callContext.proc = moduleMethod;
          callContext.pc = 2;
          i = 0;
          break;
        }
        break;
      case 5:
        if (first instanceof Symbol) {
          callContext.value1 = first;
          callContext.value2 = second;
          callContext.proc = moduleMethod;
          callContext.pc = 2;
          i = 0;
          break;
        }
        break;
      case 8:
        if (first instanceof Symbol) {
          callContext.value1 = first;
          callContext.value2 = second;
          callContext.proc = moduleMethod;
          callContext.pc = 2;
          i = 0;
          break;
        }
        break;
      case 9:
        callContext.value1 = first;
        callContext.value2 = second;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        i = 0;
        break;
      case 11:
        callContext.value1 = first;
        callContext.value2 = second;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        i = 0;
        break;
      case 17:
        callContext.value1 = first;
        callContext.value2 = second;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        i = 0;
        break;
      default:
        i = super.match2(moduleMethod, first, second, callContext);
        break;
    }
    return i;
  }

  @Override
  public int match4(ModuleMethod moduleMethod, Object first, Object second, Object third, Object fourth, CallContext callContext) {
    int i = -786431;
    switch (moduleMethod.selector) {
      case 10:
        callContext.value1 = first;
        callContext.value2 = second;
        callContext.value3 = third;
        callContext.value4 = fourth;
        callContext.proc = moduleMethod;
        callContext.pc = 4;
        i = 0;
        break;
      case 15:
        if (first instanceof Component) {
          callContext.value1 = first;
          if (second instanceof String) {
            callContext.value2 = second;
            if (third instanceof String) {
              callContext.value3 = third;
              if (fourth instanceof Object[]) {
                callContext.value4 = fourth;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                i = 0;
                break;
              } else {
                i = -786428;
                break;
              }
            } else {
              i = -786429;
              break;
            }
          } else {
            i = -786430;
            break;
          }
        }
        break;
      // The third argument is a truth value of any type, so it is not type-checked here.
      case 16:
        if (first instanceof Component) {
          callContext.value1 = first;
          if (second instanceof String) {
            callContext.value2 = second;
            if (fourth instanceof Object[]) {
              callContext.value3 = third;
              callContext.value4 = fourth;
              callContext.proc = moduleMethod;
              callContext.pc = 4;
              i = 0;
              break;
            } else {
              i = -786428;
              break;
            }
          } else {
            i = -786430;
            break;
          }
        }
        break;
      default:
        i = super.match4(moduleMethod, first, second, third, fourth, callContext);
        break;
    }
    return i;
  }

  @Override
  public Object apply0(ModuleMethod moduleMethod) throws Throwable {
    switch (moduleMethod.selector) {
      case 18:
        return Part8.returnNull();

      case 19:
        // $define returns void, so Values.empty stands for no result.
        this.form.$define();
        return Values.empty;

      case 20:
        return Part8.initFormProperties();

      case 21:
        return this.form.Part8$BackPressed();

      case 22:
        return Part8.setWebViewerHomeUrlInRepl();

      case 23:
        return Part8.setWebViewerHomeUrl();

      case 24:
        return Part8.setClockTimerIntervalInRepl();

      case 25:
        return Part8.setClockTimerInterval();

      default:
        break;
    }
    return super.apply0(moduleMethod);
  }

  @Override
  public Object apply1(ModuleMethod moduleMethod, Object value) throws Throwable {
    Object result;
    switch (moduleMethod.selector) {
      case 1:
        result = this.form.getSimpleName(value);
        break;

      case 2: {
        Bundle bundle;
        try {
          bundle = (Bundle) value;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "onCreate", 1, value);
        }
        this.form.onCreate(bundle);
        result = Values.empty;
        break;
      }
      case 3:
        this.form.androidLogForm(value);
        result = Values.empty;
        break;

      case 5: {
        Symbol symbol;
        try {
          symbol = (Symbol) value;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "lookup-in-form-environment", 1, value);
        }
        result = this.form.lookupInFormEnvironment(symbol);
        break;
      }
      case 7: {
        Symbol symbol;
        try {
          symbol = (Symbol) value;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "is-bound-in-form-environment", 1, value);
        }
        // The Java boolean becomes Boolean.TRUE or Boolean.FALSE, so Scheme code can test it
        // against Boolean.FALSE.
        result = this.form.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
        break;
      }
      case 12:
        this.form.addToFormDoAfterCreation(value);
        result = Values.empty;
        break;

      case 13:
        this.form.sendError(value);
        result = Values.empty;
        break;

      case 14:
        this.form.processException(value);
        result = Values.empty;
        break;

      case 26:
        result = this.form.Notifier1$AfterChoosing(value);
        break;

      default:
        result = super.apply1(moduleMethod, value);
        break;
    }
    return result;
  }

  @Override
  public Object apply2(ModuleMethod moduleMethod, Object first, Object second) throws Throwable {
    Object result;
    switch (moduleMethod.selector) {
      case 4: {
        Symbol symbol;
        try {
          symbol = (Symbol) first;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "add-to-form-environment", 1, first);
        }
        this.form.addToFormEnvironment(symbol, second);
        result = Values.empty;
        break;
      }
      case 5: {
        Symbol symbol;
        try {
          symbol = (Symbol) first;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "lookup-in-form-environment", 1, first);
        }
        result = this.form.lookupInFormEnvironment(symbol, second);
        break;
      }
      case 8: {
        Symbol symbol;
        try {
          symbol = (Symbol) first;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "add-to-global-var-environment", 1, first);
        }
        this.form.addToGlobalVarEnvironment(symbol, second);
        result = Values.empty;
        break;
      }
      case 9:
        this.form.addToEvents(first, second);
        result = Values.empty;
        break;

      case 11:
        this.form.addToGlobalVars(first, second);
        result = Values.empty;
        break;

      case 17:
        result = this.form.lookupHandler(first, second);
        break;

      default:
        result = super.apply2(moduleMethod, first, second);
        break;
    }
    return result;
  }

  @Override
  public Object apply4(ModuleMethod moduleMethod, Object first, Object second, Object third, Object fourth) throws Throwable {
    Object result;
    switch (moduleMethod.selector) {
      case 10:
        this.form.addToComponents(first, second, third, fourth);
        result = Values.empty;
        break;

      case 15: {
        Component component;
        try {
          component = (Component) first;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "dispatchEvent", 1, first);
        }
        String componentName;
        try {
          componentName = (String) second;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "dispatchEvent", 2, second);
        }
        String eventName;
        try {
          eventName = (String) third;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "dispatchEvent", 3, third);
        }
        Object[] args;
        try {
          args = (Object[]) fourth;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "dispatchEvent", 4, fourth);
        }
        result = this.form.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
        break;
      }
      case 16: {
        Component component;
        try {
          component = (Component) first;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "dispatchGenericEvent", 1, first);
        }
        String eventName;
        try {
          eventName = (String) second;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "dispatchGenericEvent", 2, second);
        }
        Object[] args;
        try {
          args = (Object[]) fourth;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "dispatchGenericEvent", 4, fourth);
        }
        // Any value other than Boolean.FALSE counts as true, so 0 or an empty string passes
        // notAlreadyHandled as true.
        this.form.dispatchGenericEvent(component, eventName, third != Boolean.FALSE, args);
        result = Values.empty;
        break;
      }
      default:
        result = super.apply4(moduleMethod, first, second, third, fourth);
        break;
    }
    return result;
  }
}
