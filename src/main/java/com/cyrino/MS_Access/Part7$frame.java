/*
 * Routes calls on the ModuleMethod objects that the Part7 constructor creates to the matching
 * Part7 methods, choosing by each method's selector number. For each arity there is a matchN
 * method and an applyN method. The matchN method checks argument types and stores the arguments,
 * the procedure and the argument count in the CallContext. The applyN method casts the arguments
 * and makes the call. Instance methods run on the form held in owner, while static helpers are
 * called on the class, and any selector not handled here falls through to the ModuleBody version
 * of the same method.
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

public class Part7$frame extends ModuleBody {
  /**
   * Set by the Part7 constructor right after this frame is made. Every instance-method case
   * dereferences it, so it must be set before any ModuleMethod on this frame is invoked.
   */
  Part7 owner;

  /**
   * Zero-argument selectors 18 to 25 need no type checks. Each one just records the procedure and
   * a pc of 0, which equals the argument count here as in the other matchN methods, and returns 0
   * to signal a match.
   */
  @Override
  public int match0(ModuleMethod $behavior, CallContext $ctx) {
      switch ($behavior.selector) {
          case 18:
              $ctx.proc = $behavior;
              $ctx.pc = 0;
              return 0;
          case 19:
              $ctx.proc = $behavior;
              $ctx.pc = 0;
              return 0;
          case 20:
              $ctx.proc = $behavior;
              $ctx.pc = 0;
              return 0;
          case 21:
              $ctx.proc = $behavior;
              $ctx.pc = 0;
              return 0;
          case 22:
              $ctx.proc = $behavior;
              $ctx.pc = 0;
              return 0;
          case 23:
              $ctx.proc = $behavior;
              $ctx.pc = 0;
              return 0;
          case 24:
              $ctx.proc = $behavior;
              $ctx.pc = 0;
              return 0;
          case 25:
              $ctx.proc = $behavior;
              $ctx.pc = 0;
              return 0;
      } 
      return super.match0($behavior, $ctx);
  }

  /**
   * Selectors 18, 20 and 22 to 25 call static Part7 helpers, while 19 and 21 call methods on the
   * owner. Selector 19 runs $define, which returns void, so Values.empty is returned in its place.
   */
  @Override
  public Object apply0(ModuleMethod $behavior) throws Throwable {
      switch ($behavior.selector) {
          case 18:
              return Part7.returnNull();
          case 19:
              this.owner.$define();
              return Values.empty;
          case 20:
              return Part7.initForm();
          case 21:
              return this.owner.Part7$BackPressed();
          case 22:
              return Part7.setWebHomeUrlRepl();
          case 23:
              return Part7.setWebHomeUrl();
          case 24:
              return Part7.setClockIntervalRepl();
          case 25:
              return Part7.setClockInterval();
      } 
      return super.apply0($behavior);
  }

  /**
   * Arguments are stored in value1 for the later apply1 call. Selectors 2, 5, 7 and 14 test the
   * argument's type and return -786431 instead of 0 when the test fails; the other selectors
   * accept any value.
   */
  @Override
  public int match1(ModuleMethod $behavior, Object arg1, CallContext $ctx) {
      switch ($behavior.selector) {
          case 1:
              $ctx.value1 = arg1;
              $ctx.proc = $behavior;
              $ctx.pc = 1;
              return 0;
          case 2:
              // null passes the check because an Android onCreate may receive no saved state; any
              // other non-Bundle value is rejected.
              if (arg1 == null || arg1 instanceof Bundle) {
                  $ctx.value1 = arg1;
                  $ctx.proc = $behavior;
                  $ctx.pc = 1;
                  return 0;
              } 
              return -786431;
          case 3:
              $ctx.value1 = arg1;
              $ctx.proc = $behavior;
              $ctx.pc = 1;
              return 0;
          // Selector 5 also appears in match2, so lookup-in-form-environment accepts either one
          // argument, with FALSE used as the default, or two.
          case 5:
              if (arg1 instanceof Symbol) {
                  $ctx.value1 = arg1;
                  $ctx.proc = $behavior;
                  $ctx.pc = 1;
                  return 0;
              } 
              return -786431;
          case 7:
              if (arg1 instanceof Symbol) {
                  $ctx.value1 = arg1;
                  $ctx.proc = $behavior;
                  $ctx.pc = 1;
                  return 0;
              } 
              return -786431;
          case 12:
              $ctx.value1 = arg1;
              $ctx.proc = $behavior;
              $ctx.pc = 1;
              return 0;
          case 13:
              $ctx.value1 = arg1;
              $ctx.proc = $behavior;
              $ctx.pc = 1;
              return 0;
          case 14:
              if (arg1 instanceof Throwable) {
                  $ctx.value1 = arg1;
                  $ctx.proc = $behavior;
                  $ctx.pc = 1;
                  return 0;
              } 
              return -786431;
          case 26:
              $ctx.value1 = arg1;
              $ctx.proc = $behavior;
              $ctx.pc = 1;
              return 0;
      } 
      return super.match1($behavior, arg1, $ctx);
  }

  /**
   * Each case mirrors the match1 case with the same selector. When a cast fails, the
   * ClassCastException is wrapped in WrongType, naming the Scheme-side procedure and the 1-based
   * argument position, which is always 1 here.
   */
  @Override
  public Object apply1(ModuleMethod $behavior, Object arg1) throws Throwable {
      switch ($behavior.selector) {
          case 1:
              return this.owner.getSimpleName(arg1);
          case 2: {
              Bundle icicle;
              try {
                  // A null argument casts without error, so onCreate can be handed null and pass
                  // it on to the Form superclass.
                  icicle = (Bundle) arg1;
              } catch (ClassCastException e) {
                  throw new WrongType(e, "onCreate", 1, arg1);
              }
              this.owner.onCreate(icicle);
              return Values.empty;
          }
          case 3:
              this.owner.androidLogForm(arg1);
              return Values.empty;
          case 5: {
              Symbol name;
              try {
                  name = (Symbol) arg1;
              } catch (ClassCastException e) {
                  throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
              }
              return this.owner.lookupInFormEnvironment(name);
          }
          case 7: {
              Symbol name;
              try {
                  name = (Symbol) arg1;
              } catch (ClassCastException e) {
                  throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
              }
              // Returns the shared Boolean.TRUE or Boolean.FALSE rather than a fresh box, so
              // identity tests against Boolean.FALSE, as Part7 uses throughout, give the right
              // answer.
              return this.owner.isBoundInFormEnvironment(name) ? Boolean.TRUE : Boolean.FALSE;
          }
          case 12:
              this.owner.addToFormDoAfterCreation(arg1);
              return Values.empty;
          case 13:
              this.owner.sendError(arg1);
              return Values.empty;
          case 14:
              this.owner.processException(arg1);
              return Values.empty;
          case 26:
              // The text of the button the user chose arrives as arg1 and is passed on unchecked.
              return this.owner.Notifier1$AfterChoosing(arg1);
      } 
      return super.apply1($behavior, arg1);
  }

  /**
   * Selectors 4, 5 and 8 require a Symbol as the first argument. The second argument, a value or a
   * default, is never type-checked; selectors 9, 11 and 17 accept any pair.
   */
  @Override
  public int match2(ModuleMethod $behavior, Object arg1, Object arg2, CallContext $ctx) {
      switch ($behavior.selector) {
          case 4:
              if (arg1 instanceof Symbol) {
                  $ctx.value1 = arg1;
                  $ctx.value2 = arg2;
                  $ctx.proc = $behavior;
                  $ctx.pc = 2;
                  return 0;
              } 
              return -786431;
          case 5:
              if (arg1 instanceof Symbol) {
                  $ctx.value1 = arg1;
                  $ctx.value2 = arg2;
                  $ctx.proc = $behavior;
                  $ctx.pc = 2;
                  return 0;
              } 
              return -786431;
          case 8:
              if (arg1 instanceof Symbol) {
                  $ctx.value1 = arg1;
                  $ctx.value2 = arg2;
                  $ctx.proc = $behavior;
                  $ctx.pc = 2;
                  return 0;
              } 
              return -786431;
          case 9:
              $ctx.value1 = arg1;
              $ctx.value2 = arg2;
              $ctx.proc = $behavior;
              $ctx.pc = 2;
              return 0;
          case 11:
              $ctx.value1 = arg1;
              $ctx.value2 = arg2;
              $ctx.proc = $behavior;
              $ctx.pc = 2;
              return 0;
          case 17:
              $ctx.value1 = arg1;
              $ctx.value2 = arg2;
              $ctx.proc = $behavior;
              $ctx.pc = 2;
              return 0;
      } 
      return super.match2($behavior, arg1, arg2, $ctx);
  }

  /**
   * Helpers that return void give back Values.empty. Lookups return whatever the owner method
   * returns, including the supplied default when the name is unbound.
   */
  @Override
  public Object apply2(ModuleMethod $behavior, Object arg1, Object arg2) throws Throwable {
      switch ($behavior.selector) {
          case 4: {
              Symbol name;
              try {
                  name = (Symbol) arg1;
              } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-form-environment", 1, arg1);
              }
              this.owner.addToFormEnvironment(name, arg2);
              return Values.empty;
          }
          case 5: {
              Symbol name;
              try {
                  name = (Symbol) arg1;
              } catch (ClassCastException e) {
                  throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
              }
              return this.owner.lookupInFormEnvironment(name, arg2);
          }
          case 8: {
              Symbol name;
              try {
                  name = (Symbol) arg1;
              } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
              }
              this.owner.addToGlobalVarEnvironment(name, arg2);
              return Values.empty;
          }
          case 9:
              this.owner.addToEvents(arg1, arg2);
              return Values.empty;
          case 11:
              this.owner.addToGlobalVars(arg1, arg2);
              return Values.empty;
          case 17:
              // lookupHandler takes both names as plain objects and converts them to strings
              // itself, so no cast is needed here.
              return this.owner.lookupHandler(arg1, arg2);
      } 
      return super.apply2($behavior, arg1, arg2);
  }

  /**
   * Selector 10 accepts any four values. Selectors 15 and 16 check arguments left to right and
   * stop at the first failure, returning a code one higher for each later position: -786431 for
   * argument 1 up to -786428 for argument 4. Selector 16 never tests argument 3, so it never
   * returns -786429.
   */
  @Override
  public int match4(ModuleMethod $behavior, Object arg1, Object arg2, Object arg3, Object arg4, CallContext $ctx) {
      switch ($behavior.selector) {
          case 10:
              $ctx.value1 = arg1;
              $ctx.value2 = arg2;
              $ctx.value3 = arg3;
              $ctx.value4 = arg4;
              $ctx.proc = $behavior;
              $ctx.pc = 4;
              return 0;
          case 15:
              if (arg1 instanceof Component) {
                  $ctx.value1 = arg1;
                  if (arg2 instanceof String) {
                      $ctx.value2 = arg2;
                      if (arg3 instanceof String) {
                          $ctx.value3 = arg3;
                          // The event arguments must arrive as a Java array rather than a Scheme
                          // list; they are turned into a list later, inside dispatchEvent.
                          if (arg4 instanceof Object[]) {
                              $ctx.value4 = arg4;
                              $ctx.proc = $behavior;
                              $ctx.pc = 4;
                              return 0;
                          } 
                          return -786428;
                      } 
                      return -786429;
                  } 
                  return -786430;
              } 
              return -786431;
          case 16:
              if (arg1 instanceof Component) {
                  $ctx.value1 = arg1;
                  if (arg2 instanceof String) {
                      $ctx.value2 = arg2;
                      if (arg4 instanceof Object[]) {
                          $ctx.value3 = arg3;
                          // arg3 is a truth value of any type, so it has no type test.
                          $ctx.value4 = arg4;
                          $ctx.proc = $behavior;
                          $ctx.pc = 4;
                          return 0;
                      } 
                      return -786428;
                  } 
                  return -786430;
              } 
              return -786431;
      } 
      return super.match4($behavior, arg1, arg2, arg3, arg4, $ctx);
  }

  /**
   * dispatchEvent and dispatchGenericEvent cast one argument at a time, so each WrongType error
   * names the exact position that failed if a value reaches here without passing match4.
   */
  @Override
  public Object apply4(ModuleMethod $behavior, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
      switch ($behavior.selector) {
          case 10:
              this.owner.addToComponents(arg1, arg2, arg3, arg4);
              return Values.empty;
          case 15: {
              Component component;
              try {
                  component = (Component) arg1;
              } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchEvent", 1, arg1);
              }
              String componentName;
              try {
                  componentName = (String) arg2;
              } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchEvent", 2, arg2);
              }
              String eventName;
              try {
                  eventName = (String) arg3;
              } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchEvent", 3, arg3);
              }
              Object[] args;
              try {
                  args = (Object[]) arg4;
              } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchEvent", 4, arg4);
              }
              // The owner's primitive result is mapped to the shared Boolean constants so it can
              // be compared by identity.
              return this.owner.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
          }
          case 16: {
              Component component;
              try {
                  component = (Component) arg1;
              } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
              }
              String eventName;
              try {
                  eventName = (String) arg2;
              } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
              }
              // Only Boolean.FALSE counts as false; null, 0 or any other value becomes true,
              // following the Scheme truth rule.
              boolean notAlreadyHandled = arg3 != Boolean.FALSE;
              Object[] args;
              try {
                  args = (Object[]) arg4;
              } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
              }
              this.owner.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
              return Values.empty;
          }
      } 
      return super.apply4($behavior, arg1, arg2, arg3, arg4);
  }
}
