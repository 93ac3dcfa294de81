/*
 * Routes Kawa procedure calls for the MsWord form to Java methods, choosing the target by the
 * integer selector stored in each ModuleMethod. Each arity has a pair of methods: a matchN method
 * checks argument types, stores the arguments in the CallContext and returns 0 to accept or a
 * nonzero code to reject, and an applyN method casts the arguments and makes the call. The
 * selector numbers in each matchN must stay in step with those in the matching applyN. Instance
 * procedures reach the form through the shared $main field, while the property-setting procedures
 * in apply0 call static MsWord methods. Calls with no Java result give back Values.empty.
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
 * Extends Kawa's ModuleBody, so each overridden applyN or matchN switch handles only its own
 * selectors and passes every other selector to the base class.
 */
public class MsWord$frame extends ModuleBody
{
  /**
   * The form that all instance calls go to. It must be set before any selector that reads it is
   * dispatched, or that call throws a NullPointerException. The static property-setting selectors
   * in apply0 do not read it.
   */
  MsWord $main;

  /**
   * Runs one-argument procedures. Arguments whose Java parameter is Object pass straight through.
   * Typed ones are cast first, and a ClassCastException is rethrown as a Kawa WrongType naming the
   * procedure and argument position 1, so the caller gets a Scheme-level type error instead of a
   * raw Java exception.
   */
  public Object apply1(ModuleMethod method, Object arg)
    throws Throwable
  {
    switch (method.selector)
    {
    // Selectors not listed here are not one-argument procedures of this frame, so ModuleBody's own
    // handling decides what happens.
    default:
      return super.apply1(method, arg);
    case 1:
      // The only non-void call in this switch that needs no cast; its result is handed back
      // unchanged.
      return this.$main.getSimpleName(arg);
    case 14:
      this.$main.processException(arg);
      // Void calls return Values.empty so that Scheme receives "no value" instead of a Java null.
      return Values.empty;
    case 3:
      this.$main.androidLogForm(arg);
      return Values.empty;
    case 13:
      this.$main.sendError(arg);
      return Values.empty;
    case 12:
      this.$main.addToFormDoAfterCreation(arg);
      return Values.empty;
    // The Java boolean result is boxed to Boolean.TRUE or Boolean.FALSE, the objects Kawa uses as
    // its booleans.
    case 7:
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
      }
      return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
    }
    // One-argument form of the lookup. Selector 5 is also handled in apply2 with a second
    // argument, so the same procedure can be called with either one or two arguments.
    case 5:
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg);
      }
      return this.$main.lookupInFormEnvironment(symbol);
    }
    // Casting null always succeeds in Java and match1 also admits null here, so onCreate can
    // receive a null Bundle.
    case 2:
    {
      Bundle bundle;
      try
      {
        bundle = (Bundle)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "onCreate", 1, arg);
      }
      this.$main.onCreate(bundle);
      return Values.empty;
    }
    }
  }
  
  /**
   * Checks a one-argument call before apply1 runs. On success it stores the argument in
   * context.value1, the procedure in context.proc and the argument count 1 in context.pc, then
   * returns 0; on a failed type check it returns a nonzero code and sets neither proc nor pc.
   */
  public int match1(ModuleMethod method, Object arg, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match1(method, arg, context);
    case 1: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    // Only Throwable values are accepted for this selector, even though apply1 passes the argument
    // on as Object with no cast.
    case 14: 
      if ((arg instanceof Throwable))
      {
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      }
      // Code returned when the first argument fails its check; match2 and match4 use the same
      // value for a first-argument failure.
      return -786431;
    case 3: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 13: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 12: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    // This Symbol check mirrors the cast in apply1, so a non-Symbol is rejected at match time and
    // never reaches the WrongType path.
    case 7: 
      if ((arg instanceof Symbol))
      {
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      }
      return -786431;
    case 5: 
      if ((arg instanceof Symbol))
      {
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      }
      return -786431;
    case 2: 
      // Null is admitted alongside Bundle, matching the null-tolerant cast in apply1.
      if ((arg == null || arg instanceof Bundle))
      {
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      }
      return -786431;
    }
  }
  
  /**
   * Runs two-argument procedures. Only the first argument is ever cast, and only to Symbol for
   * selectors 5, 4 and 8; the second argument is always passed on as Object.
   */
  public Object apply2(ModuleMethod method, Object arg1, Object arg2)
    throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply2(method, arg1, arg2);
    // Two-argument lookup: the symbol plus an extra value, unlike the one-argument call to the
    // same method name in apply1.
    case 5: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
      }
      return this.$main.lookupInFormEnvironment(symbol, arg2);
    }
    case 4: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-form-environment", 1, arg1);
      }
      this.$main.addToFormEnvironment(symbol, arg2);
      return Values.empty;
    }
    // Both arguments go through untyped and the handler lookup's result is returned as is.
    case 17: 
      return this.$main.lookupHandler(arg1, arg2);
    case 11: 
      this.$main.addToGlobalVars(arg1, arg2);
      return Values.empty;
    case 9: 
      this.$main.addToEvents(arg1, arg2);
      return Values.empty;
    // A failed Symbol cast here reports the procedure name add-to-global-var-environment, which
    // differs from the add-to-global-vars procedure at selector 11.
    case 8: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
      }
      this.$main.addToGlobalVarEnvironment(symbol, arg2);
      return Values.empty;
    }
    }
  }
  
  /**
   * Same contract as match1, but stores both arguments and sets context.pc to 2. Only the first
   * argument is type-checked, and only for the Symbol-taking selectors 5, 4 and 8.
   */
  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match2(method, arg1, arg2, context);
    case 5: 
      if ((arg1 instanceof Symbol))
      {
        context.value1 = arg1;
        context.value2 = arg2;
        context.proc = method;
        context.pc = 2;
        return 0;
      }
      return -786431;
    case 4: 
      if ((arg1 instanceof Symbol))
      {
        context.value1 = arg1;
        context.value2 = arg2;
        context.proc = method;
        context.pc = 2;
        return 0;
      }
      return -786431;
    // Selectors 17, 11 and 9 accept any pair of values, so these cases always succeed.
    case 17: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 11: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 9: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 8: 
      if ((arg1 instanceof Symbol))
      {
        context.value1 = arg1;
        context.value2 = arg2;
        context.proc = method;
        context.pc = 2;
        return 0;
      }
      return -786431;
    }
  }
  
  /**
   * Runs four-argument procedures: component registration and two event dispatch entry points.
   * Each cast failure reports the failing argument's position, 1 to 4, in the WrongType so the
   * message points at the right parameter.
   */
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
    throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply4(method, arg1, arg2, arg3, arg4);
    // addToComponents takes all four arguments untyped, so this case never throws WrongType
    // itself.
    case 10: 
      this.$main.addToComponents(arg1, arg2, arg3, arg4);
      return Values.empty;
    // Generic dispatch takes a Component, an event name, a flag and an argument array, in that
    // order.
    case 16: 
    {
      Component component;
      try
      {
        component = (Component)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
      }
      String eventName;
      try
      {
        eventName = (String)arg2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
      }
      // Anything other than Boolean.FALSE counts as true.
      boolean notAlreadyHandled;
      try
      {
        notAlreadyHandled = arg3 != Boolean.FALSE;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 3, arg3);
      }
      Object[] args;
      try
      {
        // Any value that is not a Java Object[] fails this cast, so the event arguments must
        // already be packed into an array.
        args = (Object[])arg4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
      }
      this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
      return Values.empty;
    }
    // Both the second and third arguments must be Strings; the boolean result is boxed to
    // Boolean.TRUE or Boolean.FALSE for the caller.
    case 15: 
    {
      Component component;
      try
      {
        component = (Component)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 1, arg1);
      }
      String componentName;
      try
      {
        componentName = (String)arg2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 2, arg2);
      }
      String eventName;
      try
      {
        eventName = (String)arg3;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 3, arg3);
      }
      Object[] args;
      try
      {
        args = (Object[])arg4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 4, arg4);
      }
      return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
    }
    }
  }
  
  /**
   * Checks arguments in order and stops at the first failure, returning a code that depends on the
   * failing position, for example -786430 when arg2 is not a String. Values stored in context
   * before the failure stay there, but proc and pc are set only when every check passes.
   */
  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match4(method, arg1, arg2, arg3, arg4, context);
    // addToComponents accepts any four values, so this case always matches.
    case 10: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.value3 = arg3;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 16: 
      // For selector 16 arg3 is never checked, because apply4 turns any value into a boolean by
      // comparing it with Boolean.FALSE.
      if (!(arg1 instanceof Component)) {
        return -786431;
      }
      context.value1 = arg1;
      if (!(arg2 instanceof String)) {
        return -786430;
      }
      context.value2 = arg2;
      // The check jumps from the second argument straight to the fourth, so a failure here returns
      // the fourth-position code, -786428.
      if (!(arg4 instanceof Object[])) {
        return -786428;
      }
      // arg3 is stored only after arg4 passes, since it needs no check of its own.
      context.value3 = arg3;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 15: 
      // Here all four arguments are checked in turn, matching the four casts in apply4 for
      // selector 15.
      if (!(arg1 instanceof Component)) {
        return -786431;
      }
      context.value1 = arg1;
      if (!(arg2 instanceof String)) {
        return -786430;
      }
      context.value2 = arg2;
      if (!(arg3 instanceof String)) {
        return -786429;
      }
      context.value3 = arg3;
      if (!(arg4 instanceof Object[])) {
        return -786428;
      }
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    }
  }
  
  /**
   * Runs zero-argument procedures, selectors 18 to 118. The init cases are static and need no
   * form instance. The Click, Initialize, BackPressed and $define cases call through $main.
   */
  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    switch (method.selector)
    {
    default: 
      // Any selector outside 18 to 118 is left to ModuleBody's own zero-argument handling.
      return super.apply0(method);
    case 118: 
      // Each Label has two selectors: the even one calls initLabelN and the odd one just below it
      // calls initLabelNRepl, from Label24 at 118 and 117 down to Label3 at 76 and 75.
      return MsWord.initLabel24();
    case 117: 
      return MsWord.initLabel24Repl();
    case 116: 
      return MsWord.initLabel23();
    case 115: 
      return MsWord.initLabel23Repl();
    case 114: 
      return MsWord.initLabel22();
    case 113: 
      return MsWord.initLabel22Repl();
    case 112: 
      return MsWord.initLabel21();
    case 111: 
      return MsWord.initLabel21Repl();
    case 110: 
      return MsWord.initLabel20();
    case 109: 
      return MsWord.initLabel20Repl();
    case 108: 
      return MsWord.initLabel19();
    case 107: 
      return MsWord.initLabel19Repl();
    case 106: 
      return MsWord.initLabel18();
    case 105: 
      return MsWord.initLabel18Repl();
    case 104: 
      return MsWord.initLabel17();
    case 103: 
      return MsWord.initLabel17Repl();
    case 102: 
      return MsWord.initLabel16();
    case 101: 
      return MsWord.initLabel16Repl();
    case 100: 
      return MsWord.initLabel15();
    case 99: 
      return MsWord.initLabel15Repl();
    case 98: 
      return MsWord.initLabel14();
    case 97: 
      return MsWord.initLabel14Repl();
    case 96: 
      return MsWord.initLabel13();
    case 95: 
      return MsWord.initLabel13Repl();
    case 94: 
      return MsWord.initLabel12();
    case 93: 
      return MsWord.initLabel12Repl();
    case 92: 
      return MsWord.initLabel11();
    case 91: 
      return MsWord.initLabel11Repl();
    case 90: 
      return MsWord.initLabel10();
    case 89: 
      return MsWord.initLabel10Repl();
    case 88: 
      return MsWord.initLabel9();
    case 87: 
      return MsWord.initLabel9Repl();
    case 86: 
      return MsWord.initLabel8();
    case 85: 
      return MsWord.initLabel8Repl();
    case 84: 
      return MsWord.initLabel7();
    case 83: 
      return MsWord.initLabel7Repl();
    case 82: 
      return MsWord.initLabel6();
    case 81: 
      return MsWord.initLabel6Repl();
    case 80: 
      return MsWord.initLabel5();
    case 79: 
      return MsWord.initLabel5Repl();
    case 78: 
      return MsWord.initLabel4();
    case 77: 
      return MsWord.initLabel4Repl();
    case 76: 
      return MsWord.initLabel3();
    case 75: 
      return MsWord.initLabel3Repl();
    case 74: 
      // Event handler selectors such as this one are interleaved with the property-setting
      // selectors. Renumbering one case means changing the same number in match0.
      return this.$main.Button15$Click();
    case 73: 
      // Each Button has three selectors in a row: its Click handler, then initButtonN, then
      // initButtonNRepl one below.
      return MsWord.initButton15();
    case 72: 
      return MsWord.initButton15Repl();
    case 71: 
      return this.$main.Button14$Click();
    case 70: 
      return MsWord.initButton14();
    case 69: 
      return MsWord.initButton14Repl();
    case 68: 
      return this.$main.Button13$Click();
    case 67: 
      return MsWord.initButton13();
    case 66: 
      return MsWord.initButton13Repl();
    case 65: 
      return this.$main.Button12$Click();
    case 64: 
      return MsWord.initButton12();
    case 63: 
      return MsWord.initButton12Repl();
    case 62: 
      return this.$main.Button11$Click();
    case 61: 
      return MsWord.initButton11();
    case 60: 
      return MsWord.initButton11Repl();
    case 59: 
      return this.$main.Button10$Click();
    case 58: 
      return MsWord.initButton10();
    case 57: 
      return MsWord.initButton10Repl();
    case 56: 
      return this.$main.Button9$Click();
    case 55: 
      return MsWord.initButton9();
    case 54: 
      return MsWord.initButton9Repl();
    case 53: 
      return this.$main.Button8$Click();
    case 52: 
      return MsWord.initButton8();
    case 51: 
      return MsWord.initButton8Repl();
    case 50: 
      return this.$main.Button7$Click();
    case 49: 
      return MsWord.initButton7();
    case 48: 
      return MsWord.initButton7Repl();
    case 47: 
      return this.$main.Button6$Click();
    case 46: 
      return MsWord.initButton6();
    case 45: 
      return MsWord.initButton6Repl();
    case 44: 
      // Button4 takes selectors 44 to 42 and Button5 takes 41 to 39, so button numbers do not
      // follow selector order; match a case by the method it calls, not by its place.
      return this.$main.Button4$Click();
    case 43: 
      return MsWord.initButton4();
    case 42: 
      return MsWord.initButton4Repl();
    case 41: 
      return this.$main.Button5$Click();
    case 40: 
      return MsWord.initButton5();
    case 39: 
      return MsWord.initButton5Repl();
    case 38: 
      return this.$main.Button3$Click();
    case 37: 
      return MsWord.initButton3();
    case 36: 
      return MsWord.initButton3Repl();
    case 35: 
      return this.$main.Button2$Click();
    case 34: 
      return MsWord.initButton2();
    case 33: 
      return MsWord.initButton2Repl();
    case 32: 
      return this.$main.Button1$Click();
    case 31: 
      return MsWord.initButton1();
    case 30: 
      return MsWord.initButton1Repl();
    case 29: 
      // Label2 sits at 29 and 28, after Button1, and away from the other labels above 74.
      return MsWord.initLabel2();
    case 28: 
      return MsWord.initLabel2Repl();
    case 27: 
      // Button16's three selectors come below Label2, between it and Label1.
      return this.$main.Button16$Click();
    case 26: 
      return MsWord.initButton16();
    case 25: 
      return MsWord.initButton16Repl();
    case 24: 
      return MsWord.initLabel1();
    case 23: 
      return MsWord.initLabel1Repl();
    case 22: 
      // The form-level Initialize and BackPressed handlers run on the instance, and their results
      // are returned as they come.
      return this.$main.MsWord$Initialize();
    case 21: 
      return this.$main.MsWord$BackPressed();
    case 20: 
      // Form setup is static and needs no instance, like the init cases above.
      return MsWord.initForm();
    case 19: 
      // $define returns nothing, so Values.empty is returned in its place.
      this.$main.$define();
      return Values.empty;
    case 18: 
      // Lowest selector handled here; nullValue is also static.
      return MsWord.nullValue();
    }
  }
  
  /**
   * Accepts every selector from 18 to 118 without any check, since these procedures take no
   * arguments; it only records the procedure and an argument count of 0. A selector added to
   * apply0 but not here is left to ModuleBody's default matching.
   */
  public int match0(ModuleMethod method, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      // Anything not listed is matched by ModuleBody, so this switch must list exactly the
      // selectors apply0 handles.
      return super.match0(method, context);
    // Every case below is the same three steps; only the selector numbers need to match those in
    // apply0.
    case 118: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 117: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 116: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 115: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 114: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 113: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 112: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 111: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 110: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 109: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 108: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 107: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 106: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 105: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 104: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 103: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 102: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 101: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 100: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 99: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 98: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 97: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 96: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 95: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 94: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 93: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 92: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 91: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 90: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 89: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 88: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 87: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 86: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 85: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 84: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 83: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 82: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 81: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 80: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 79: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 78: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 77: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 76: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 75: 
      context.proc = method;
      context.pc = 0;
      return 0;
    // Selector 74 is an instance event handler, yet it matches exactly like the static init
    // selectors because match0 does not look at $main.
    case 74: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 73: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 72: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 71: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 70: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 69: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 68: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 67: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 66: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 65: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 64: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 63: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 62: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 61: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 60: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 59: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 58: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 57: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 56: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 55: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 54: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 53: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 52: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 51: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 50: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 49: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 48: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 47: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 46: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 45: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 44: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 43: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 42: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 41: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 40: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 39: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 38: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 37: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 36: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 35: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 34: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 33: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 32: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 31: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 30: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 29: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 28: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 27: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 26: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 25: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 24: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 23: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 22: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 21: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 20: 
      context.proc = method;
      context.pc = 0;
      return 0;
    // Selector 19 matches here even though apply0 returns Values.empty for it instead of a call
    // result.
    case 19: 
      context.proc = method;
      context.pc = 0;
      return 0;
    // Last zero-argument selector, paired with apply0's nullValue case.
    case 18: 
      context.proc = method;
      context.pc = 0;
      return 0;
    }
  }
}
