/*
 * Routes calls on Part15's procedures to the form. Kawa first calls a matchN method, which checks
 * argument types for the procedure's selector and stores the arguments and procedure in the
 * CallContext. It then calls the matching applyN, which casts the arguments and calls the Part15
 * method for that selector. Selectors 18, 20 and 22 to 25 call static methods, while the rest need
 * the form back-reference set by Part15's constructor. Unknown selectors fall through to
 * ModuleBody.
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
 * One frame per Part15 instance, shared by all of that instance's ModuleMethods.
 */
public class Part15Frame
  extends ModuleBody
{
  /**
   * Set by Part15's constructor right after the frame is built; every instance selector
   * dereferences it.
   */
  Part15 form;

  /**
   * Handles zero-argument procedures. Selector 19 runs $define and yields Values.empty, because
   * $define returns nothing.
   */
  @Override
  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    Object result;
    switch (method.selector)
    {
    case 18: 
      result = Part15.nullValue();
      break;
    case 19: 
      form.$define();
      result = Values.empty;
      break;
    case 20: 
      result = Part15.formSetup();
      break;
    case 21: 
      result = form.backPressed();
      break;
    case 22: 
      result = Part15.webViewerHomeRepl();
      break;
    case 23: 
      result = Part15.webViewerHome();
      break;
    case 24: 
      result = Part15.clockIntervalRepl();
      break;
    case 25: 
      result = Part15.clockInterval();
      break;
    default: 
      result = super.apply0(method);
    }
    return result;
  }

  /**
   * Handles one-argument procedures; void methods return Values.empty.
   */
  @Override
  public Object apply1(ModuleMethod method, Object value)
    throws Throwable
  {
    switch (method.selector)
    {
    case 1: 
      return form.getSimpleName(value);
    case 2: 
      {
        Bundle bundle;
        try
        {
          // onCreate's argument must be a Bundle; null passes the cast.
          bundle = (Bundle)value;
        }
        catch (ClassCastException exception)
        {
          throw new WrongType(exception, "onCreate", 1, value);
        }
        form.onCreate(bundle);
        return Values.empty;
      }
    case 3: 
      form.androidLogForm(value);
      return Values.empty;
    // The one-argument form of lookup-in-form-environment, which defaults to FALSE. Selector 5
    // also has a two-argument form in apply2.
    case 5: 
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)value;
        }
        catch (ClassCastException exception)
        {
          throw new WrongType(exception, "lookup-in-form-environment", 1, value);
        }
        return form.lookupInFormEnvironment(symbol);
      }
    case 7: 
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)value;
        }
        catch (ClassCastException exception)
        {
          throw new WrongType(exception, "is-bound-in-form-environment", 1, value);
        }
        // The Java boolean is boxed to TRUE or FALSE for Kawa callers.
        return form.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      }
    case 12: 
      form.addToFormDoAfterCreation(value);
      return Values.empty;
    case 13: 
      form.sendError(value);
      return Values.empty;
    case 14: 
      form.processException(value);
      return Values.empty;
    case 26: 
      return form.afterChoosing(value);
    }
    // Unmatched selectors go to ModuleBody.
    return super.apply1(method, value);
  }

  /**
   * Handles two-argument procedures. Symbol arguments are cast, and a failed cast throws WrongType
   * naming the procedure and the argument position.
   */
  @Override
  public Object apply2(ModuleMethod method, Object value1, Object value2)
    throws Throwable
  {
    Object result;
    switch (method.selector)
    {
    case 4: 
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)value1;
        }
        catch (ClassCastException exception)
        {
          throw new WrongType(exception, "add-to-form-environment", 1, value1);
        }
        form.addToFormEnvironment(symbol, value2);
        result = Values.empty;
        break;
      }
    case 5: 
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)value1;
        }
        catch (ClassCastException exception)
        {
          throw new WrongType(exception, "lookup-in-form-environment", 1, value1);
        }
        // The caller supplies the default that is returned for an unbound name.
        result = form.lookupInFormEnvironment(symbol, value2);
        break;
      }
    case 8: 
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)value1;
        }
        catch (ClassCastException exception)
        {
          throw new WrongType(exception, "add-to-global-var-environment", 1, value1);
        }
        form.addToGlobalVarEnvironment(symbol, value2);
        result = Values.empty;
        break;
      }
    case 9: 
      form.addToEvents(value1, value2);
      result = Values.empty;
      break;
    case 11: 
      form.addToGlobalVars(value1, value2);
      result = Values.empty;
      break;
    case 17: 
      result = form.lookupHandler(value1, value2);
      break;
    default: 
      result = super.apply2(method, value1, value2);
    }
    return result;
  }

  /**
   * Handles four-argument procedures: queuing a component, plus the two dispatch entry points when
   * they are invoked through the procedure interface.
   */
  @Override
  public Object apply4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4)
    throws Throwable
  {
    Object result;
    switch (method.selector)
    {
    case 10: 
      form.addToComponents(value1, value2, value3, value4);
      result = Values.empty;
      break;
    case 15: 
      {
        Component component;
        try
        {
          component = (Component)value1;
        }
        catch (ClassCastException exception)
        {
          throw new WrongType(exception, "dispatchEvent", 1, value1);
        }
        String registeredComponentName;
        try
        {
          registeredComponentName = (String)value2;
        }
        catch (ClassCastException exception)
        {
          throw new WrongType(exception, "dispatchEvent", 2, value2);
        }
        String eventName;
        try
        {
          eventName = (String)value3;
        }
        catch (ClassCastException exception)
        {
          throw new WrongType(exception, "dispatchEvent", 3, value3);
        }
        Object[] args;
        try
        {
          args = (Object[])value4;
        }
        catch (ClassCastException exception)
        {
          throw new WrongType(exception, "dispatchEvent", 4, value4);
        }
        // dispatchEvent's boolean outcome is returned as TRUE or FALSE.
        result = form.dispatchEvent(component, registeredComponentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
        break;
      }
    case 16: 
      {
        Component component;
        try
        {
          component = (Component)value1;
        }
        catch (ClassCastException exception)
        {
          throw new WrongType(exception, "dispatchGenericEvent", 1, value1);
        }
        String eventName;
        try
        {
          eventName = (String)value2;
        }
        catch (ClassCastException exception)
        {
          throw new WrongType(exception, "dispatchGenericEvent", 2, value2);
        }
        // Any value other than FALSE, including null, counts as true.
        boolean notAlreadyHandled = value3 != Boolean.FALSE;
        Object[] args;
        try
        {
          args = (Object[])value4;
        }
        catch (ClassCastException exception)
        {
          throw new WrongType(exception, "dispatchGenericEvent", 4, value4);
        }
        form.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
        result = Values.empty;
        break;
      }
    default: 
      result = super.apply4(method, value1, value2, value3, value4);
    }
    return result;
  }

  /**
   * Every zero-argument selector matches without checks. Returning 0 signals a match, and pc is
   * set to the argument count for the later apply.
   */
  @Override
  public int match0(ModuleMethod proc, CallContext context)
  {
    switch (proc.selector)
    {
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
      return 0;
    }
    return super.match0(proc, context);
  }

  /**
   * Selectors 5 and 7 require a Symbol and selector 14 requires a Throwable, so wrong types are
   * rejected before apply1 casts. The other one-argument selectors accept any value.
   */
  @Override
  public int match1(ModuleMethod proc, Object value, CallContext context)
  {
    switch (proc.selector)
    {
    case 5: 
    case 7: 
      if (!(value instanceof Symbol)) {
        // A nonzero return reports the mismatch, and the argument is not stored.
        return -786431;
      }
      context.value1 = value;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 3: 
    case 12: 
    case 13: 
      context.value1 = value;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 1: 
      context.value1 = value;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 14: 
      if (!(value instanceof Throwable)) {
        return -786431;
      }
      context.value1 = value;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 2: 
      // A null Bundle is accepted, matching the cast in apply1.
      if (value != null && !(value instanceof Bundle)) {
        return -786431;
      }
      context.value1 = value;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 26: 
      context.value1 = value;
      context.proc = proc;
      context.pc = 1;
      return 0;
    }
    return super.match1(proc, value, context);
  }

  /**
   * Selectors 4, 5 and 8 require a Symbol as the first argument; selectors 9, 11 and 17 accept any
   * values.
   */
  @Override
  public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context)
  {
    switch (proc.selector)
    {
    case 9: 
    case 11: 
    case 17: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 4: 
    case 5: 
    case 8: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    }
    return super.match2(proc, value1, value2, context);
  }

  /**
   * Selector 10 accepts any values. Selectors 15 and 16 test their arguments in order and stop at
   * the first failure, and each position gives a different code.
   */
  @Override
  public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context)
  {
    switch (proc.selector)
    {
    case 10: 
      context.value1 = value1;
      context.value2 = value2;
      context.value3 = value3;
      context.value4 = value4;
      context.proc = proc;
      context.pc = 4;
      return 0;
    // The third argument is not checked, because apply4 only compares it with FALSE.
    case 16: 
      if ((value1 instanceof Component))
      {
        context.value1 = value1;
        if ((value2 instanceof String))
        {
          context.value2 = value2;
          if ((value4 instanceof Object[]))
          {
            context.value3 = value3;
            context.value4 = value4;
            context.proc = proc;
            context.pc = 4;
            return 0;
          }
          return -786428;
        }
        return -786430;
      }
      return -786431;
    case 15: 
      if ((value1 instanceof Component))
      {
        context.value1 = value1;
        if ((value2 instanceof String))
        {
          context.value2 = value2;
          if ((value3 instanceof String))
          {
            context.value3 = value3;
            if ((value4 instanceof Object[]))
            {
              context.value4 = value4;
              context.proc = proc;
              context.pc = 4;
              return 0;
            }
            return -786428;
          }
          return -786429;
        }
        return -786430;
      }
      return -786431;
    }
    return super.match4(proc, value1, value2, value3, value4, context);
  }
}
