/*
 * Routes calls made through Kawa ModuleMethod objects to the Startup form's methods, choosing the
 * target by the method's selector number and by how many arguments the call carries. For each
 * arity a matchN method checks argument types, copies the arguments into the CallContext and
 * records the procedure and argument count. The matching applyN method then casts the arguments
 * and invokes the Startup method. Selectors 18 to 59 take no arguments, the lower selectors take
 * one, two or four, and selector 5 accepts either one or two. Targets with no result return
 * Values.empty, and boolean results are boxed to Boolean.TRUE or Boolean.FALSE.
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
 * Dispatches Kawa module method calls to Startup by selector number.
 * Negative match results report which argument has the wrong type.
 */
public class Startup$frame extends ModuleBody
{
  /**
   * Form instance that every instance-method case calls through, such as $define,
   * Startup$Initialize, the click handlers and onCreate; it must be assigned before those
   * selectors are applied, while static targets such as initForm or the textBox checks do not read
   * it.
   */
  Startup $main;
  /**
   * Runs a zero-argument method once match0 has accepted it. Selector numbers tie each
   * ModuleMethod to its case, but the targets do not follow their order (39 calls textBox2Filled, 43
   * calls textBoxes2To4Filled). A case and its target must therefore be moved together.
   */
  public Object apply0(ModuleMethod paramModuleMethod)
    throws Throwable
  {
    switch (paramModuleMethod.selector)
    {
    default: 
      // Selectors not listed here, including every selector that needs arguments, are left to the
      // ModuleBody defaults.
      return super.apply0(paramModuleMethod);
    case 18: 
      return Startup.nullValue();
    case 19: 
      // $define produces no value, so the call answers with Values.empty rather than null.
      this.$main.$define();
      return Values.empty;
    case 20: 
      return Startup.initForm();
    case 21: 
      return this.$main.Startup$Initialize();
    case 22: 
      // From here on each component has two adjacent selectors, the Repl variant first and the
      // plain initializer next, e.g. 22 and 23 for Label1; renumbering one half of a pair means
      // updating match0 as well.
      return Startup.initLabel1Repl();
    case 23: 
      return Startup.initLabel1();
    case 24: 
      return Startup.initTextBox1Repl();
    case 25: 
      return Startup.initTextBox1();
    case 26: 
      return Startup.initTextBox2Repl();
    case 27: 
      return Startup.initTextBox2();
    case 28: 
      return Startup.initTextBox3Repl();
    case 29: 
      return Startup.initTextBox3();
    case 30: 
      return Startup.initTextBox4Repl();
    case 31: 
      return Startup.initTextBox4();
    case 32: 
      return Startup.initLabel2Repl();
    case 33: 
      return Startup.initLabel2();
    case 34: 
      return Startup.initLabel3Repl();
    case 35: 
      return Startup.initLabel3();
    case 36: 
      return Startup.initSubmitRepl();
    case 37: 
      return Startup.initSubmit();
    case 38: 
      // Selectors 38 to 43 reach the static fill checks, whose results are returned as they are.
      return Startup.textBox1Filled();
    case 39: 
      return Startup.textBox2Filled();
    case 40: 
      return Startup.textBox3Filled();
    case 41: 
      return Startup.textBox4Filled();
    case 42: 
      return Startup.textBoxes3And4Filled();
    case 43: 
      return Startup.textBoxes2To4Filled();
    case 44: 
      // Click handlers are instance methods and so go through $main, unlike the static
      // initializers around them.
      return this.$main.Submit$Click();
    case 45: 
      return Startup.initLabel4Repl();
    case 46: 
      return Startup.initLabel4();
    case 47: 
      return Startup.initLabel5Repl();
    case 48: 
      return Startup.initLabel5();
    case 49: 
      return Startup.initSignInRepl();
    case 50: 
      return Startup.initSignIn();
    case 51: 
      return this.$main.sign_in$Click();
    case 52: 
      // Labels 6 to 9 continue the Repl-then-plain pairing at 52 to 59, the last selectors this
      // dispatcher knows.
      return Startup.initLabel6Repl();
    case 53: 
      return Startup.initLabel6();
    case 54: 
      return Startup.initLabel7Repl();
    case 55: 
      return Startup.initLabel7();
    case 56: 
      return Startup.initLabel8Repl();
    case 57: 
      return Startup.initLabel8();
    case 58: 
      return Startup.initLabel9Repl();
    case 59: 
      return Startup.initLabel9();
    }
  }
  
  /**
   * Accepts every selector from 18 to 59 unconditionally because there are no arguments to check;
   * a selector handled in apply0 but missing here would be passed to the superclass match instead.
   */
  public int match0(ModuleMethod paramModuleMethod, CallContext paramCallContext)
  {
    // Stays 0, meaning "accepted", for each listed case; only the default branch can change it.
    int i = 0;
    switch (paramModuleMethod.selector)
    {
    default: 
      i = super.match0(paramModuleMethod, paramCallContext);
      break;
    case 18: 
      // Recording the procedure and an argument count of 0 is what later routes the call to apply0
      // for this ModuleMethod.
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 19: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 20: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 21: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 22: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 23: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 24: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 25: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 26: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 27: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 28: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 29: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 30: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 31: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 32: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 33: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 34: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 35: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 36: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 37: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 38: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 39: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 40: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 41: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 42: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 43: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 44: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 45: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 46: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 47: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 48: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 49: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 50: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 51: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 52: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 53: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 54: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 55: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 56: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 57: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 58: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      break;
    case 59: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
    }
    // Zero means the call was accepted and the context filled; a negative value comes only from
    // the superclass here.
    return i;
  }
  
  /**
   * Single-argument counterpart of match0: untyped selectors (1, 3, 12, 13) accept anything, typed
   * ones store the argument only after an instanceof test, and pc 1 tells the caller one value
   * sits in value1.
   */
  public int match1(ModuleMethod paramModuleMethod, Object paramObject, CallContext paramCallContext)
  {
    int i = 0;
    switch (paramModuleMethod.selector)
    {
    default: 
      i = super.match1(paramModuleMethod, paramObject, paramCallContext);
      break;
    case 1: 
      paramCallContext.value1 = paramObject;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 1;
      break;
    case 2: 
      // instanceof is false for null, so null is allowed explicitly; onCreate(null) therefore
      // matches and reaches apply1, where the cast of null also succeeds.
      if ((paramObject == null || paramObject instanceof Bundle))
      {
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 1;
      }
      else
      {
        // Rejected arguments leave value1, proc and pc unset; this code marks the first argument
        // as the one with the wrong type.
        i = -786431;
      }
      break;
    case 3: 
      paramCallContext.value1 = paramObject;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 1;
      break;
    case 5: 
      // Here null is rejected, since null is not an instance of Symbol.
      if ((paramObject instanceof Symbol))
      {
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 1;
      }
      else
      {
        i = -786431;
      }
      break;
    case 7: 
      if ((paramObject instanceof Symbol))
      {
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 1;
      }
      else
      {
        i = -786431;
      }
      break;
    case 12: 
      paramCallContext.value1 = paramObject;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 1;
      break;
    case 13: 
      paramCallContext.value1 = paramObject;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 1;
      break;
    case 14: 
      // processException is matched only with a Throwable; a String, for example, returns -786431.
      if ((paramObject instanceof Throwable))
      {
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 1;
      }
      else
      {
        i = -786431;
      }
      break;
    }
    return i;
  }
  
  /**
   * Two-argument matching; selector 5 appears here as well as in match1, so the same lookup
   * accepts an optional second argument, and pc 2 marks that value1 and value2 are filled.
   */
  public int match2(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, CallContext paramCallContext)
  {
    int i = 0;
    switch (paramModuleMethod.selector)
    {
    default: 
      i = super.match2(paramModuleMethod, paramObject1, paramObject2, paramCallContext);
      break;
    // Only the first argument is typed for selectors 4, 5 and 8; the second is stored as given.
    case 4: 
      if ((paramObject1 instanceof Symbol))
      {
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 2;
      }
      else
      {
        i = -786431;
      }
      break;
    case 5: 
      if ((paramObject1 instanceof Symbol))
      {
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 2;
      }
      else
      {
        i = -786431;
      }
      break;
    case 8: 
      if ((paramObject1 instanceof Symbol))
      {
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 2;
      }
      else
      {
        i = -786431;
      }
      break;
    // Case order inside the switch has no effect, so 17 ahead of 9 and 11 changes nothing.
    case 17: 
      paramCallContext.value1 = paramObject1;
      paramCallContext.value2 = paramObject2;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 2;
      break;
    case 9: 
      paramCallContext.value1 = paramObject1;
      paramCallContext.value2 = paramObject2;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 2;
      break;
    case 11: 
      paramCallContext.value1 = paramObject1;
      paramCallContext.value2 = paramObject2;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 2;
      break;
    }
    return i;
  }
  
  /**
   * Four-argument matching for addToComponents (10, untyped) and the two event dispatchers (15,
   * 16), which need a Component first, a String second and an Object[] last.
   */
  public int match4(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, Object paramObject3, Object paramObject4, CallContext paramCallContext)
  {
    int i = 0;
    switch (paramModuleMethod.selector)
    {
    default: 
      i = super.match4(paramModuleMethod, paramObject1, paramObject2, paramObject3, paramObject4, paramCallContext);
      break;
    case 10: 
      paramCallContext.value1 = paramObject1;
      paramCallContext.value2 = paramObject2;
      paramCallContext.value3 = paramObject3;
      paramCallContext.value4 = paramObject4;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 4;
      break;
    case 15: 
      // Arguments are tested in order and the first failure decides the code: -786431, -786430,
      // -786429 and -786428 for positions 1 to 4; e.g. a Component, two Strings and a List give
      // -786428. Values already checked stay in the context even then, but proc and pc are set
      // only when all four pass.
      if ((paramObject1 instanceof Component))
      {
        paramCallContext.value1 = paramObject1;
        if ((paramObject2 instanceof String))
        {
          paramCallContext.value2 = paramObject2;
          if ((paramObject3 instanceof String))
          {
            paramCallContext.value3 = paramObject3;
            if ((paramObject4 instanceof Object[]))
            {
              paramCallContext.value4 = paramObject4;
              paramCallContext.proc = paramModuleMethod;
              paramCallContext.pc = 4;
            }
            else
            {
              i = -786428;
            }
          }
          else
          {
            i = -786429;
          }
        }
        else
        {
          i = -786430;
        }
      }
      else
      {
        i = -786431;
      }
      break;
    case 16: 
      if ((paramObject1 instanceof Component))
      {
        paramCallContext.value1 = paramObject1;
        if ((paramObject2 instanceof String))
        {
          paramCallContext.value2 = paramObject2;
          // The third argument is skipped and the fourth is tested next, so a bad fourth argument
          // returns -786428 and no code for position 3 can arise.
          if ((paramObject4 instanceof Object[]))
          {
            paramCallContext.value3 = paramObject3;
            // The third argument is a truth value of any type, so it is stored without a check.
            paramCallContext.value4 = paramObject4;
            paramCallContext.proc = paramModuleMethod;
            paramCallContext.pc = 4;
          }
          else
          {
            i = -786428;
          }
        }
        else
        {
          i = -786430;
        }
      }
      else
      {
        i = -786431;
      }
      break;
    }
    return i;
  }
  
  /**
   * Runs a one-argument selector after match1; casts are repeated here, and a failed cast becomes
   * a WrongType naming the Scheme-level procedure and the argument position.
   */
  public Object apply1(ModuleMethod paramModuleMethod, Object paramObject)
    throws Throwable
  {
    switch (paramModuleMethod.selector)
    {
    default: 
      return super.apply1(paramModuleMethod, paramObject);
    case 1: 
      // Any object is passed through unchanged.
      return this.$main.getSimpleName(paramObject);
    case 2: 
    {
      Bundle localBundle;
      try
      {
        // A cast of null succeeds, so null reaches onCreate, matching what match1 allows.
        localBundle = (Bundle)paramObject;
      }
      catch (ClassCastException localClassCastException)
      {
        throw new WrongType(localClassCastException, "onCreate", 1, paramObject);
      }
      this.$main.onCreate(localBundle);
      // onCreate returns nothing, so the call answers with Values.empty.
      return Values.empty;
    }
    case 3: 
      this.$main.androidLogForm(paramObject);
      return Values.empty;
    case 5: 
    {
      Symbol localSymbol;
      try
      {
        localSymbol = (Symbol)paramObject;
      }
      catch (ClassCastException localClassCastException)
      {
        throw new WrongType(localClassCastException, "lookup-in-form-environment", 1, paramObject);
      }
      // One-argument form of the lookup; case 5 in apply2 supplies the second argument that this
      // form omits.
      return this.$main.lookupInFormEnvironment(localSymbol);
    }
    case 7: 
    {
      Symbol localSymbol;
      try
      {
        localSymbol = (Symbol)paramObject;
      }
      catch (ClassCastException localClassCastException)
      {
        throw new WrongType(localClassCastException, "is-bound-in-form-environment", 1, paramObject);
      }
      // The primitive boolean result is boxed to one of the two canonical Boolean constants.
      return this.$main.isBoundInFormEnvironment(localSymbol) ? Boolean.TRUE : Boolean.FALSE;
    }
    case 12: 
      this.$main.addToFormDoAfterCreation(paramObject);
      return Values.empty;
    case 13: 
      this.$main.sendError(paramObject);
      return Values.empty;
    case 14: 
      // match1 has already required a Throwable, so no cast is made before the call.
      this.$main.processException(paramObject);
      return Values.empty;
    }
  }
  
  /**
   * Runs two-argument selectors; only the Symbol-typed first arguments (4, 5, 8) are cast, the
   * rest are passed as plain objects.
   */
  public Object apply2(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2)
    throws Throwable
  {
    switch (paramModuleMethod.selector)
    {
    default: 
      return super.apply2(paramModuleMethod, paramObject1, paramObject2);
    case 4: 
    {
      Symbol localSymbol;
      try
      {
        localSymbol = (Symbol)paramObject1;
      }
      catch (ClassCastException localClassCastException)
      {
        throw new WrongType(localClassCastException, "add-to-form-environment", 1, paramObject1);
      }
      this.$main.addToFormEnvironment(localSymbol, paramObject2);
      return Values.empty;
    }
    case 5: 
    {
      Symbol localSymbol;
      try
      {
        localSymbol = (Symbol)paramObject1;
      }
      catch (ClassCastException localClassCastException)
      {
        throw new WrongType(localClassCastException, "lookup-in-form-environment", 1, paramObject1);
      }
      // Passes the second argument along to the two-argument lookup, unlike the one-argument call
      // in apply1.
      return this.$main.lookupInFormEnvironment(localSymbol, paramObject2);
    }
    case 8: 
    {
      Symbol localSymbol;
      try
      {
        localSymbol = (Symbol)paramObject1;
      }
      catch (ClassCastException localClassCastException)
      {
        throw new WrongType(localClassCastException, "add-to-global-var-environment", 1, paramObject1);
      }
      this.$main.addToGlobalVarEnvironment(localSymbol, paramObject2);
      return Values.empty;
    }
    case 9: 
      this.$main.addToEvents(paramObject1, paramObject2);
      return Values.empty;
    case 11: 
      this.$main.addToGlobalVars(paramObject1, paramObject2);
      return Values.empty;
    case 17: 
      // lookupHandler's value is returned to the caller rather than replaced with Values.empty.
      return this.$main.lookupHandler(paramObject1, paramObject2);
    }
  }
  
  /**
   * Runs four-argument selectors; dispatchEvent's boolean result is returned boxed, while
   * dispatchGenericEvent answers Values.empty.
   */
  public Object apply4(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, Object paramObject3, Object paramObject4)
    throws Throwable
  {
    switch (paramModuleMethod.selector)
    {
    default: 
      return super.apply4(paramModuleMethod, paramObject1, paramObject2, paramObject3, paramObject4);
    case 10: 
      // All four arguments go through uncast, as match4 accepted them untyped.
      this.$main.addToComponents(paramObject1, paramObject2, paramObject3, paramObject4);
      return Values.empty;
    case 15: 
    {
      Component component;
      try
      {
        // Each argument is cast in order, so a WrongType names the first argument that fails,
        // position 1 to 4.
        component = (Component)paramObject1;
      }
      catch (ClassCastException localClassCastException)
      {
        throw new WrongType(localClassCastException, "dispatchEvent", 1, paramObject1);
      }
      String componentName;
      try
      {
        componentName = (String)paramObject2;
      }
      catch (ClassCastException localClassCastException)
      {
        throw new WrongType(localClassCastException, "dispatchEvent", 2, paramObject2);
      }
      String eventName;
      try
      {
        eventName = (String)paramObject3;
      }
      catch (ClassCastException localClassCastException)
      {
        throw new WrongType(localClassCastException, "dispatchEvent", 3, paramObject3);
      }
      Object[] args;
      try
      {
        args = (Object[])paramObject4;
      }
      catch (ClassCastException localClassCastException)
      {
        throw new WrongType(localClassCastException, "dispatchEvent", 4, paramObject4);
      }
      // The boolean from dispatchEvent becomes Boolean.TRUE or Boolean.FALSE so the caller
      // receives an object.
      return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
    }
    case 16: 
    {
      Component component;
      try
      {
        component = (Component)paramObject1;
      }
      catch (ClassCastException localClassCastException)
      {
        throw new WrongType(localClassCastException, "dispatchGenericEvent", 1, paramObject1);
      }
      String eventName;
      try
      {
        eventName = (String)paramObject2;
      }
      catch (ClassCastException localClassCastException)
      {
        throw new WrongType(localClassCastException, "dispatchGenericEvent", 2, paramObject2);
      }
      // Any value other than #f counts as true
      boolean notAlreadyHandled = paramObject3 != Boolean.FALSE;
      Object[] args;
      try
      {
        args = (Object[])paramObject4;
      }
      catch (ClassCastException localClassCastException)
      {
        throw new WrongType(localClassCastException, "dispatchGenericEvent", 4, paramObject4);
      }
      // The third argument was reduced to a Java boolean above, so only its truth value reaches
      // the form.
      this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
      return Values.empty;
    }
    }
  }
}
