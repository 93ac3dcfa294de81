/*
 * Defines one App Inventor screen with a web viewer, a clock and a notifier, driven by the
 * Kawa-based YAIL runtime. The constructor builds ModuleMethod handles whose selector numbers
 * Part8Frame maps back to methods here. run(CallContext) either applies properties and creates
 * components at once when the runtime's REPL flag is set, or queues them in eventsToRegister,
 * componentsToCreate, globalVarsToCreate and formDoAfterCreation. $define calls run and then
 * drains those lists in a fixed order: events, after-creation thunks, component construction,
 * global variables, component init thunks and Initialize. At run time, dispatchEvent finds handler
 * procedures in formEnvironment by component and event name, so Back either walks web history or
 * asks whether to leave.
 */
package com.cyrino.MS_Access;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * The screen itself: a Form that is also the Runnable whose run builds the module state, so
 * $define can call run() before consuming the queued lists.
 */
public class Part8 extends Form implements Runnable {
  public Boolean debugForm;
  /**
   * Symbols that name runtime procedures, components, properties, methods and events. The
   * readResolve call in the static block swaps each new symbol for the shared one of the same
   * name, so these match symbols that are used as environment keys elsewhere.
   */
  static final SimpleSymbol ANY_TYPE;
  static final SimpleSymbol LOOKUP_HANDLER;
  static final SimpleSymbol DISPATCH_GENERIC_EVENT;
  static final SimpleSymbol DISPATCH_EVENT;
  static final SimpleSymbol SEND_ERROR;
  static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION;
  static final SimpleSymbol ADD_TO_GLOBAL_VARS;
  static final SimpleSymbol ADD_TO_COMPONENTS;
  static final SimpleSymbol ADD_TO_EVENTS;
  static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT;
  static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT;
  static final SimpleSymbol ANDROID_LOG_FORM;
  static final SimpleSymbol GET_SIMPLE_NAME;
  static final SimpleSymbol AFTER_CHOOSING;
  static final SimpleSymbol NOTIFIER1_AFTER_CHOOSING;
  static final SimpleSymbol TEXT_TYPE;
  /**
   * One-element argument type list (text) passed with the open-another-screen primitive call.
   */
  static final PairWithPosition OPEN_SCREEN_ARG_TYPES;
  /**
   * Two "any" types for the two operands of the yail equality test in Notifier1$AfterChoosing.
   */
  static final PairWithPosition EQUAL_ARG_TYPES;
  static final SimpleSymbol CHOICE;
  static final FString NOTIFIER_CLASS;
  static final FString NOTIFIER_CLASS_REPL;
  static final FString CLOCK_CLASS;
  /**
   * Value written to Clock1's TimerInterval by both clock init thunks.
   */
  static final IntNum TIMER_INTERVAL_VALUE;
  static final SimpleSymbol TIMER_INTERVAL;
  static final SimpleSymbol CLOCK1;
  static final FString CLOCK_CLASS_REPL;
  static final FString WEB_VIEWER_CLASS;
  static final SimpleSymbol HOME_URL;
  static final FString WEB_VIEWER_CLASS_REPL;
  static final SimpleSymbol BACK_PRESSED;
  static final SimpleSymbol PART8_BACK_PRESSED;
  static final SimpleSymbol BOOLEAN_TYPE;
  /**
   * Four text types and then boolean, one per argument in the five-element ShowChooseDialog call
   * built in Part8$BackPressed; the two lists must stay the same length and order.
   */
  static final PairWithPosition CHOOSE_DIALOG_ARG_TYPES;
  static final SimpleSymbol SHOW_CHOOSE_DIALOG;
  static final SimpleSymbol NOTIFIER1;
  static final SimpleSymbol GO_BACK;
  static final SimpleSymbol CAN_GO_BACK;
  static final SimpleSymbol WEB_VIEWER1;
  static final SimpleSymbol TITLE_VISIBLE;
  static final SimpleSymbol TITLE;
  static final SimpleSymbol APP_NAME;
  static final SimpleSymbol ACTION_BAR;
  static final SimpleSymbol NUMBER_TYPE;
  /**
   * Value given to the form's AccentColor property, both in initFormProperties and in the REPL
   * branch of run.
   */
  static final IntNum ACCENT_COLOR_VALUE;
  static final SimpleSymbol ACCENT_COLOR;
  static final SimpleSymbol THE_NULL_VALUE;
  static final SimpleSymbol GET_MESSAGE;
  static final SimpleSymbol FORM_NAME;
  /**
   * Maps symbols to this form, its components and handler procedures. It is null until
   * run(CallContext) creates it; lookupInFormEnvironment allows for the null, but the put and
   * isBound helpers do not.
   */
  public Environment formEnvironment = null;
  /**
   * Pairs of (component-name . event-name), newest first, because addToEvents prepends.
   */
  public LList eventsToRegister = null;
  /**
   * Four-element lists (container, class name, component name, init thunk or FALSE), newest first;
   * $define reverses them to get declaration order.
   */
  public LList componentsToCreate = null;
  /**
   * Two-element lists (name, value thunk), newest first; each thunk is called once in $define.
   */
  public LList globalVarsToCreate = null;
  /**
   * Thunks or Promises to be forced in $define before any component is constructed.
   */
  public LList formDoAfterCreation = null;
  /**
   * Holds the evaluated global variables; it is created in run as "<form name>-global-vars".
   */
  public Environment globalVarEnvironment = null;
  public Symbol formNameSymbol = null;
  /**
   * Static handle on the live screen: run sets it to null and $define sets it to this once run has
   * finished.
   */
  public static Part8 Part8;
  /**
   * The component fields are filled reflectively in $define by SlotSet using the component-name
   * symbol, so each field name must equal its symbol (Clock1, Notifier1, Web_Viewer1).
   */
  public Clock Clock1;
  public Notifier Notifier1;
  public WebViewer Web_Viewer1;
  /**
   * Procedure handles for this form's methods. The selector given to each in the constructor picks
   * the branch of Part8Frame's match and apply switches.
   */
  public final ModuleMethod getSimpleNameProc;
  public final ModuleMethod onCreateProc;
  public final ModuleMethod androidLogFormProc;
  public final ModuleMethod addToFormEnvironmentProc;
  public final ModuleMethod lookupInFormEnvironmentProc;
  public final ModuleMethod isBoundInFormEnvironmentProc;
  public final ModuleMethod addToGlobalVarEnvironmentProc;
  public final ModuleMethod addToEventsProc;
  public final ModuleMethod addToComponentsProc;
  public final ModuleMethod addToGlobalVarsProc;
  public final ModuleMethod addToFormDoAfterCreationProc;
  public final ModuleMethod sendErrorProc;
  public final ModuleMethod processExceptionProc;
  public final ModuleMethod dispatchEventProc;
  public final ModuleMethod dispatchGenericEventProc;
  public final ModuleMethod lookupHandlerProc;
  public final ModuleMethod defineProc;
  /**
   * Zero-argument thunks assigned in the constructor. Because they are static, each new Part8
   * replaces the previous instance's thunks.
   */
  static ModuleMethod NULL_THUNK = null;
  static ModuleMethod FORM_INIT_THUNK = null;
  public final ModuleMethod backPressedProc;
  static ModuleMethod WEB_VIEWER_INIT_THUNK_REPL = null;
  static ModuleMethod WEB_VIEWER_INIT_THUNK = null;
  static ModuleMethod CLOCK_INIT_THUNK_REPL = null;
  static ModuleMethod CLOCK_INIT_THUNK = null;
  public final ModuleMethod notifier1AfterChoosingProc;

  static {
    // Any failure while building the constants is rethrown unchecked through rethrow, so class
    // loading fails with the original throwable.
    try {
      ANY_TYPE = (SimpleSymbol) (new SimpleSymbol("any")).readResolve();
      LOOKUP_HANDLER = (SimpleSymbol) (new SimpleSymbol("lookup-handler")).readResolve();
      DISPATCH_GENERIC_EVENT = (SimpleSymbol) (new SimpleSymbol("dispatchGenericEvent")).readResolve();
      DISPATCH_EVENT = (SimpleSymbol) (new SimpleSymbol("dispatchEvent")).readResolve();
      SEND_ERROR = (SimpleSymbol) (new SimpleSymbol("send-error")).readResolve();
      ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol) (new SimpleSymbol("add-to-form-do-after-creation")).readResolve();
      ADD_TO_GLOBAL_VARS = (SimpleSymbol) (new SimpleSymbol("add-to-global-vars")).readResolve();
      ADD_TO_COMPONENTS = (SimpleSymbol) (new SimpleSymbol("add-to-components")).readResolve();
      ADD_TO_EVENTS = (SimpleSymbol) (new SimpleSymbol("add-to-events")).readResolve();
      ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol) (new SimpleSymbol("add-to-global-var-environment")).readResolve();
      IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol) (new SimpleSymbol("is-bound-in-form-environment")).readResolve();
      LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol) (new SimpleSymbol("lookup-in-form-environment")).readResolve();
      ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol) (new SimpleSymbol("add-to-form-environment")).readResolve();
      ANDROID_LOG_FORM = (SimpleSymbol) (new SimpleSymbol("android-log-form")).readResolve();
      GET_SIMPLE_NAME = (SimpleSymbol) (new SimpleSymbol("get-simple-name")).readResolve();
      AFTER_CHOOSING = (SimpleSymbol) (new SimpleSymbol("AfterChoosing")).readResolve();
      NOTIFIER1_AFTER_CHOOSING = (SimpleSymbol) (new SimpleSymbol("Notifier1$AfterChoosing")).readResolve();
      TEXT_TYPE = (SimpleSymbol) (new SimpleSymbol("text")).readResolve();
      // PairWithPosition.make builds a one-cell list that also carries a source name and a
      // position, which are used only as location data.
      OPEN_SCREEN_ARG_TYPES = PairWithPosition.make(TEXT_TYPE, LList.Empty, "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part8.yail", 159934);
      EQUAL_ARG_TYPES = PairWithPosition.make(ANY_TYPE, PairWithPosition.make(ANY_TYPE, LList.Empty, "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part8.yail", 159843), "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part8.yail", 159838);
      CHOICE = (SimpleSymbol) (new SimpleSymbol("$choice")).readResolve();
      NOTIFIER_CLASS = new FString("com.google.appinventor.components.runtime.Notifier");
      NOTIFIER_CLASS_REPL = new FString("com.google.appinventor.components.runtime.Notifier");
      CLOCK_CLASS = new FString("com.google.appinventor.components.runtime.Clock");
      TIMER_INTERVAL_VALUE = IntNum.make(175000);
      TIMER_INTERVAL = (SimpleSymbol) (new SimpleSymbol("TimerInterval")).readResolve();
      CLOCK1 = (SimpleSymbol) (new SimpleSymbol("Clock1")).readResolve();
      CLOCK_CLASS_REPL = new FString("com.google.appinventor.components.runtime.Clock");
      WEB_VIEWER_CLASS = new FString("com.google.appinventor.components.runtime.WebViewer");
      HOME_URL = (SimpleSymbol) (new SimpleSymbol("HomeUrl")).readResolve();
      WEB_VIEWER_CLASS_REPL = new FString("com.google.appinventor.components.runtime.WebViewer");
      BACK_PRESSED = (SimpleSymbol) (new SimpleSymbol("BackPressed")).readResolve();
      PART8_BACK_PRESSED = (SimpleSymbol) (new SimpleSymbol("Part8$BackPressed")).readResolve();
      BOOLEAN_TYPE = (SimpleSymbol) (new SimpleSymbol("boolean")).readResolve();
      CHOOSE_DIALOG_ARG_TYPES = PairWithPosition.make(TEXT_TYPE,
          PairWithPosition.make(TEXT_TYPE,
          PairWithPosition.make(TEXT_TYPE,
          PairWithPosition.make(TEXT_TYPE,
          PairWithPosition.make(BOOLEAN_TYPE, LList.Empty, "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part8.yail", 74045),
          "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part8.yail", 74040),
          "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part8.yail", 74035),
          "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part8.yail", 74030),
          "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part8.yail", 74024);
      SHOW_CHOOSE_DIALOG = (SimpleSymbol) (new SimpleSymbol("ShowChooseDialog")).readResolve();
      NOTIFIER1 = (SimpleSymbol) (new SimpleSymbol("Notifier1")).readResolve();
      GO_BACK = (SimpleSymbol) (new SimpleSymbol("GoBack")).readResolve();
      CAN_GO_BACK = (SimpleSymbol) (new SimpleSymbol("CanGoBack")).readResolve();
      WEB_VIEWER1 = (SimpleSymbol) (new SimpleSymbol("Web_Viewer1")).readResolve();
      TITLE_VISIBLE = (SimpleSymbol) (new SimpleSymbol("TitleVisible")).readResolve();
      TITLE = (SimpleSymbol) (new SimpleSymbol("Title")).readResolve();
      APP_NAME = (SimpleSymbol) (new SimpleSymbol("AppName")).readResolve();
      ACTION_BAR = (SimpleSymbol) (new SimpleSymbol("ActionBar")).readResolve();
      NUMBER_TYPE = (SimpleSymbol) (new SimpleSymbol("number")).readResolve();
      // Two-word form keeps the colour as an unsigned 32-bit value
      ACCENT_COLOR_VALUE = IntNum.make(new int[] {-6381922, 0});
      ACCENT_COLOR = (SimpleSymbol) (new SimpleSymbol("AccentColor")).readResolve();
      THE_NULL_VALUE = (SimpleSymbol) (new SimpleSymbol("*the-null-value*")).readResolve();
      GET_MESSAGE = (SimpleSymbol) (new SimpleSymbol("getMessage")).readResolve();
      // The name of this screen. It is used as the component key for form properties, as the
      // container of every component and as the form environment's name.
      FORM_NAME = (SimpleSymbol) (new SimpleSymbol("Part8")).readResolve();
    } catch (Throwable thr) {
      throw rethrow(thr);
    }
  }

  /**
   * Runs through FORM_INIT_THUNK (selector 20). Outside the REPL it is queued as a Promise and
   * forced early in $define, so the five form properties are set before any component is built. It
   * returns the result of the last setter.
   */
  static Object initFormProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(FORM_NAME, ACCENT_COLOR, ACCENT_COLOR_VALUE, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, ACTION_BAR, Boolean.TRUE, BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, APP_NAME, "DCA_1st_SEM", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE, "Part8", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE_VISIBLE, Boolean.FALSE, BOOLEAN_TYPE);
  }

  /**
   * Handler for this screen's BackPressed event (selector 21). Any CanGoBack result other than
   * Boolean.FALSE counts as true and triggers GoBack. Otherwise Notifier1 shows a choose dialog,
   * and the button the user picks comes back through Notifier1$AfterChoosing.
   */
  public Object Part8$BackPressed() throws Throwable {
    Object backPressed;
    runtime.setThisForm();
    if (runtime.callComponentMethod(WEB_VIEWER1, CAN_GO_BACK, LList.Empty, LList.Empty) != Boolean.FALSE) {
      backPressed = runtime.callComponentMethod(WEB_VIEWER1, GO_BACK, LList.Empty, LList.Empty);
    } else {
      SimpleSymbol simpleSymbol = NOTIFIER1;
      SimpleSymbol simpleSymbol2 = SHOW_CHOOSE_DIALOG;
      // list1 creates the first cell and chain4 appends four more to it, giving the five arguments
      // in the order CHOOSE_DIALOG_ARG_TYPES declares: message, title, two button texts, then the
      // boolean.
      Pair list0 = LList.list1("Do you want to Go to Home");
      LList.chain4(list0, "Home", "Yes", "", Boolean.TRUE);
      backPressed = runtime.callComponentMethod(simpleSymbol, simpleSymbol2, list0, CHOOSE_DIALOG_ARG_TYPES);
    }
    return backPressed;
  }

  /**
   * Body of WEB_VIEWER_INIT_THUNK_REPL (selector 22), passed to addComponentWithinRepl. Its
   * counterpart below is queued through addToComponents, and both set the same HomeUrl.
   */
  static Object setWebViewerHomeUrlInRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, HOME_URL, "https://lessons.example/access-part8.html", TEXT_TYPE);
  }

  static Object setWebViewerHomeUrl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, HOME_URL, "https://lessons.example/access-part8.html", TEXT_TYPE);
  }

  /**
   * Clock init thunks (selectors 24 and 25): one is passed to the REPL path and one is queued for
   * $define, and both set TimerInterval to TIMER_INTERVAL_VALUE.
   */
  static Object setClockTimerIntervalInRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(CLOCK1, TIMER_INTERVAL, TIMER_INTERVAL_VALUE, NUMBER_TYPE);
  }

  static Object setClockTimerInterval() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(CLOCK1, TIMER_INTERVAL, TIMER_INTERVAL_VALUE, NUMBER_TYPE);
  }

  /**
   * Handler for Notifier1's AfterChoosing event (selector 26). The sanitized choice is compared
   * with "Yes" by the yail equality primitive. A match opens another screen through the runtime
   * primitive; any other choice returns Values.empty and stays here. A Package value raises the
   * unbound-variable runtime error in place of the comparison.
   */
  public Object Notifier1$AfterChoosing(Object choice) throws Throwable {
    Object sanitizeComponentData = runtime.sanitizeComponentData(choice);
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(sanitizeComponentData instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(CHOICE), " is not bound in the current context"), "Unbound Variable") : sanitizeComponentData, "Yes"), EQUAL_ARG_TYPES, "=") != Boolean.FALSE ? runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("MsWord"), OPEN_SCREEN_ARG_TYPES, "open another screen") : Values.empty;
  }

  /**
   * Supplies the class part of the generic handler key in dispatchGenericEvent; for a Clock
   * component it yields "Clock".
   */
  public String getSimpleName(Object object) {
    return object.getClass().getSimpleName();
  }

  /**
   * Classic mode is set before super.onCreate so that it is already in place while Form builds the
   * activity.
   */
  @Override
  public void onCreate(Bundle icicle) {
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(icicle);
  }

  /**
   * Logging hook that the environment helpers and dispatch paths call with a message; the body is
   * empty.
   */
  public void androidLogForm(Object message) {
  }

  /**
   * Requires run to have created formEnvironment. put replaces any earlier binding, so registering
   * the same symbol twice keeps the last value.
   */
  public void addToFormEnvironment(Symbol symbol, Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, formEnvironment, object));
    formEnvironment.put(symbol, object);
  }

  /**
   * Uses Boolean.FALSE as the default, so callers detect a missing binding by comparing with
   * Boolean.FALSE.
   */
  public Object lookupInFormEnvironment(Symbol symbol) {
    return lookupInFormEnvironment(symbol, Boolean.FALSE);
  }

  /**
   * Returns the default both before run has created the environment and for unbound symbols. For
   * example, looking up Clock1 before $define builds it returns the given default.
   */
  public Object lookupInFormEnvironment(Symbol symbol, Object obj) {
    if (formEnvironment == null) {
      return obj;
    }
    if (formEnvironment.isBound(symbol)) {
      return formEnvironment.get(symbol);
    }
    return obj;
  }

  /**
   * Unlike lookupInFormEnvironment, this does not check for null, so it is only usable after run.
   */
  public boolean isBoundInFormEnvironment(Symbol symbol) {
    return formEnvironment.isBound(symbol);
  }

  public void addToGlobalVarEnvironment(Symbol symbol, Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, globalVarEnvironment, object));
    globalVarEnvironment.put(symbol, object);
  }

  /**
   * The entry is prepended. After adding (Part8 . BackPressed) and then (Notifier1 .
   * AfterChoosing), the list is ((Notifier1 . AfterChoosing) (Part8 . BackPressed)), and $define
   * registers them in that order without reversing.
   */
  public void addToEvents(Object component, Object event) {
    eventsToRegister = lists.cons(lists.cons(component, event), eventsToRegister);
  }

  /**
   * The list4 layout is read back in $define with car (container), cadr (type), caddr (name) and
   * cadddr (init thunk), so the order of arguments here fixes that layout.
   */
  public void addToComponents(Object container, Object componentType, Object componentName, Object init) {
    componentsToCreate = lists.cons(LList.list4(container, componentType, componentName, init), componentsToCreate);
  }

  /**
   * value is a thunk, not a value; $define calls it with no arguments and stores its result.
   */
  public void addToGlobalVars(Object name, Object value) {
    globalVarsToCreate = lists.cons(LList.list2(name, value), globalVarsToCreate);
  }

  /**
   * Entries are later passed to misc.force, so a Promise such as the form-init one is evaluated
   * when $define reaches it.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    formDoAfterCreation = lists.cons(thunk, formDoAfterCreation);
  }

  /**
   * A null error is sent as null rather than being turned into text.
   */
  public void sendError(Object error) {
    RetValManager.sendError(error == null ? null : error.toString());
  }

  /**
   * Fetches the message by applying the throwable's getMessage through Kawa's named-part lookup.
   * It then shows a runtime error alert titled with the YailRuntimeError's error type, or "Runtime
   * Error" for any other throwable, with "End Application" as the button text.
   */
  public void processException(Object throwable) {
    try {
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(throwable, GET_MESSAGE));
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), (!(throwable instanceof YailRuntimeError)) ? "Runtime Error" : ((YailRuntimeError) throwable).getErrorType(), "End Application");
    } catch (Throwable thr) {
      throw rethrow(thr);
    }
  }

  /**
   * Returns true only when the handler ran without throwing. An unknown component name unregisters
   * the delegation and returns false. A name that is bound to a different object (by identity)
   * returns false without running anything.
   */
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    boolean handled = true;
    SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
    if (isBoundInFormEnvironment(componentSymbol)) {
      if (lookupInFormEnvironment(componentSymbol) == component) {
        Object handler = lookupHandler(componentName, eventName);
        try {
          // The handler receives the event arguments as a Scheme list, one element per array slot.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
        } catch (PermissionException e) {
          e.printStackTrace();
          boolean isThisForm = false;
          if (this == component) {
            isThisForm = true;
          }
          // True only when the event comes from this form itself and is named PermissionNeeded;
          // that case goes to the error alert instead of PermissionDenied, so denying that event
          // cannot loop back into it.
          if ((isThisForm ? IsEqual.apply(eventName, "PermissionNeeded") : isThisForm)) {
            processException(e);
          } else {
            PermissionDenied(component, eventName, e.getPermissionNeeded());
          }
          handled = false;
        } catch (Throwable throwable) {
          androidLogForm(throwable.getMessage());
          throwable.printStackTrace();
          processException(throwable);
          handled = false;
        }
      } else {
        handled = false;
      }
    } else {
      // A name that is not in the environment no longer gets events delegated to this form, so
      // later events for it do not reach this method.
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      handled = false;
    }
    return handled;
  }

  /**
   * Looks up a handler keyed "any$<class>$<event>", for example "any$Clock$Timer" for a Clock
   * firing Timer. A Boolean.FALSE result means no handler exists, and nothing happens. The handler
   * receives the component, then notAlreadyHandled as a Boolean, then the event arguments. Errors
   * are handled as in dispatchEvent.
   */
  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    boolean isThis = true;
    Object handler = lookupInFormEnvironment(misc.string$To$Symbol(strings.stringAppend("any$", getSimpleName(component), "$", eventName)));
    if (handler != Boolean.FALSE) {
      try {
        Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      } catch (PermissionException e) {
        e.printStackTrace();
        if (this != component) {
          isThis = false;
        }
        if ((isThis ? IsEqual.apply(eventName, "PermissionNeeded") : isThis)) {
          processException(e);
        } else {
          PermissionDenied(component, eventName, e.getPermissionNeeded());
        }
      } catch (Throwable throwable) {
        androidLogForm(throwable.getMessage());
        throwable.printStackTrace();
        processException(throwable);
      }
    }
  }

  /**
   * Handlers are bound under names such as Notifier1$AfterChoosing, so the full event name built
   * here has to produce that form for the lookup to succeed. Null names are passed on as null.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
  }

  /**
   * Exceptions from run are reported but do not stop the build. The queued lists are then consumed
   * in dependency order: form properties before components, components before global variables,
   * and init thunks before Initialize.
   */
  @Override
  public void $define() {
    try {
      Language.setDefaults(Scheme.getInstance());
      try {
        run();
      } catch (Exception exception) {
        androidLogForm(exception.getMessage());
        processException(exception);
      }
      // This comes after run because run resets the static field to null.
      Part8 = this;
      // Components name FORM_NAME as their container, so the form must be bound before the
      // construction pass looks containers up.
      addToFormEnvironment(FORM_NAME, this);
      // Each entry is a (component . event) pair of symbols, and both are converted with toString
      // for EventDispatcher.
      Object events = eventsToRegister;
      while (events != LList.Empty) {
        Pair pair;
        try {
          pair = (Pair) events;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "arg0", -2, events);
        }
        Object eventInfo = pair.getCar();
        Object componentName = lists.car.apply1(eventInfo);
        String str = componentName == null ? null : componentName.toString();
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, str, eventName == null ? null : eventName.toString());
        events = pair.getCdr();
      }
      try {
        // Reversing restores declaration order (Web_Viewer1, Clock1, Notifier1), and all three
        // passes below reuse this list.
        LList components = lists.reverse(componentsToCreate);
        // *the-null-value* is queued with NULL_THUNK, which returns null. It is added before the
        // global variables are evaluated, so it is evaluated with them.
        addToGlobalVars(THE_NULL_VALUE, NULL_THUNK);
        // Forced in declaration order. On this screen the only queued entry is the form-init
        // Promise.
        Object thunks = lists.reverse(formDoAfterCreation);
        while (thunks != LList.Empty) {
          Pair pair;
          try {
            pair = (Pair) thunks;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, thunks);
          }
          misc.force(pair.getCar());
          thunks = pair.getCdr();
        }
        // Pass one constructs each component with its container as the constructor argument,
        // stores it in the same-named field and binds it. The later passes assume every component
        // already exists.
        Object componentList = components;
        while (componentList != LList.Empty) {
          Pair pair;
          try {
            pair = (Pair) componentList;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, componentList);
          }
          Object componentInfo = pair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);
          Symbol containerSymbol;
          try {
            containerSymbol = (Symbol) containerName;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "lookup-in-form-environment", 0, containerName);
          }
          // The container must already be bound, which is the case for FORM_NAME (bound at the
          // start of $define).
          Object container = lookupInFormEnvironment(containerSymbol);
          Object componentObject = Invoke.make.apply2(componentType, container);
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          Symbol componentSymbol;
          try {
            componentSymbol = (Symbol) componentName;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "add-to-form-environment", 0, componentName);
          }
          addToFormEnvironment(componentSymbol, componentObject);
          componentList = pair.getCdr();
        }
        // Global variable thunks run after every component exists, so their values may refer to
        // components.
        Object varValPairs = lists.reverse(globalVarsToCreate);
        while (varValPairs != LList.Empty) {
          Pair pair;
          try {
            pair = (Pair) varValPairs;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, varValPairs);
          }
          Object varVal = pair.getCar();
          Object var = lists.car.apply1(varVal);
          Object valThunk = lists.cadr.apply1(varVal);
          Symbol varSymbol;
          try {
            varSymbol = (Symbol) var;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "add-to-global-var-environment", 0, var);
          }
          addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
          varValPairs = pair.getCdr();
        }
        // Pass two runs the property-setting init thunks; Boolean.FALSE means a component has
        // none, as with Notifier1.
        componentList = components;
        while (componentList != LList.Empty) {
          Pair pair;
          try {
            pair = (Pair) componentList;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, componentList);
          }
          Object componentInfo = pair.getCar();
          lists.caddr.apply1(componentInfo);
          Object initThunk = lists.cadddr.apply1(componentInfo);
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
          componentList = pair.getCdr();
        }
        // Pass three calls Initialize on each component field, after all properties on the screen
        // have been set.
        componentList = components;
        while (componentList != LList.Empty) {
          Pair pair;
          try {
            pair = (Pair) componentList;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, componentList);
          }
          Object componentInfo = pair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          callInitialize(SlotGet.field.apply2(this, componentName));
          componentList = pair.getCdr();
        }
      } catch (YailRuntimeError e2) {
        processException(e2);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Body of NULL_THUNK (selector 18), which gives *the-null-value* a null value.
   */
  public static Object returnNull() {
    return null;
  }

  /**
   * Creates one Part8Frame bound to this form and one ModuleMethod per procedure. Each selector
   * number must equal the case that handles it in Part8Frame's match and apply switches.
   */
  public Part8() {
    ModuleInfo.register(this);
    Part8Frame frame = new Part8Frame();
    frame.form = this;
    this.getSimpleNameProc = new ModuleMethod(frame, 1, GET_SIMPLE_NAME, 4097);
    this.onCreateProc = new ModuleMethod(frame, 2, "onCreate", 4097);
    this.androidLogFormProc = new ModuleMethod(frame, 3, ANDROID_LOG_FORM, 4097);
    this.addToFormEnvironmentProc = new ModuleMethod(frame, 4, ADD_TO_FORM_ENVIRONMENT, 8194);
    this.lookupInFormEnvironmentProc = new ModuleMethod(frame, 5, LOOKUP_IN_FORM_ENVIRONMENT, 8193);
    this.isBoundInFormEnvironmentProc = new ModuleMethod(frame, 7, IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
    this.addToGlobalVarEnvironmentProc = new ModuleMethod(frame, 8, ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
    this.addToEventsProc = new ModuleMethod(frame, 9, ADD_TO_EVENTS, 8194);
    this.addToComponentsProc = new ModuleMethod(frame, 10, ADD_TO_COMPONENTS, 16388);
    this.addToGlobalVarsProc = new ModuleMethod(frame, 11, ADD_TO_GLOBAL_VARS, 8194);
    this.addToFormDoAfterCreationProc = new ModuleMethod(frame, 12, ADD_TO_FORM_DO_AFTER_CREATION, 4097);
    this.sendErrorProc = new ModuleMethod(frame, 13, SEND_ERROR, 4097);
    this.processExceptionProc = new ModuleMethod(frame, 14, "process-exception", 4097);
    this.dispatchEventProc = new ModuleMethod(frame, 15, DISPATCH_EVENT, 16388);
    this.dispatchGenericEventProc = new ModuleMethod(frame, 16, DISPATCH_GENERIC_EVENT, 16388);
    this.lookupHandlerProc = new ModuleMethod(frame, 17, LOOKUP_HANDLER, 8194);
    ModuleMethod nullThunk = new ModuleMethod(frame, 18, null, 0);
    nullThunk.setProperty("source-location", "/tmp/runtime1579061036447412836.scm:622");
    NULL_THUNK = nullThunk;
    this.defineProc = new ModuleMethod(frame, 19, "$define", 0);
    FORM_INIT_THUNK = new ModuleMethod(frame, 20, null, 0);
    this.backPressedProc = new ModuleMethod(frame, 21, PART8_BACK_PRESSED, 0);
    WEB_VIEWER_INIT_THUNK_REPL = new ModuleMethod(frame, 22, null, 0);
    WEB_VIEWER_INIT_THUNK = new ModuleMethod(frame, 23, null, 0);
    CLOCK_INIT_THUNK_REPL = new ModuleMethod(frame, 24, null, 0);
    CLOCK_INIT_THUNK = new ModuleMethod(frame, 25, null, 0);
    this.notifier1AfterChoosingProc = new ModuleMethod(frame, 26, NOTIFIER1_AFTER_CHOOSING, 4097);
  }

  /**
   * Replaces the context's consumer with VoidConsumer during the build so that module output is
   * discarded. ModuleBody.runCleanup then receives any error together with the saved consumer.
   */
  @Override
  public void run() {
    CallContext context = CallContext.getInstance();
    Consumer consumer = context.consumer;
    context.consumer = VoidConsumer.instance;
    Throwable error = null;
    try {
      try {
        run(context);
      } catch (Throwable e) {
        error = e;
      }
      ModuleBody.runCleanup(context, error, consumer);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Resets all form state and then declares each event and component. Each declaration has two
   * branches: the REPL flag applies or registers it at once, and otherwise it is queued for
   * $define.
   */
  public final void run(CallContext callContext) throws Throwable {
    Consumer consumer = callContext.consumer;
    runtime.$instance.run();
    this.debugForm = Boolean.FALSE;
    // The environments are named "Part8" and "Part8-global-vars".
    this.formEnvironment = Environment.make(misc.symbol$To$String(FORM_NAME));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(FORM_NAME), "-global-vars");
    this.globalVarEnvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    Part8 = null;
    this.formNameSymbol = FORM_NAME;
    this.eventsToRegister = LList.Empty;
    this.componentsToCreate = LList.Empty;
    this.globalVarsToCreate = LList.Empty;
    this.formDoAfterCreation = LList.Empty;
    runtime.$instance.run();
    // These five settings match initFormProperties. The REPL branch applies them now, while the
    // other branch defers them as a Promise of FORM_INIT_THUNK.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(FORM_NAME, ACCENT_COLOR, ACCENT_COLOR_VALUE, NUMBER_TYPE);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, ACTION_BAR, Boolean.TRUE, BOOLEAN_TYPE);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, APP_NAME, "DCA_1st_SEM", TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE, "Part8", TEXT_TYPE);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE_VISIBLE, Boolean.FALSE, BOOLEAN_TYPE), consumer);
    } else {
      addToFormDoAfterCreation(new Promise(FORM_INIT_THUNK));
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(PART8_BACK_PRESSED, this.backPressedProc);
    } else {
      addToFormEnvironment(PART8_BACK_PRESSED, this.backPressedProc);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Part8", "BackPressed");
    } else {
      addToEvents(FORM_NAME, BACK_PRESSED);
    }
    // Cleared here; outside the REPL, $define fills it later through SlotSet.
    this.Web_Viewer1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, WEB_VIEWER_CLASS_REPL, WEB_VIEWER1, WEB_VIEWER_INIT_THUNK_REPL), consumer);
    } else {
      addToComponents(FORM_NAME, WEB_VIEWER_CLASS, WEB_VIEWER1, WEB_VIEWER_INIT_THUNK);
    }
    this.Clock1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, CLOCK_CLASS_REPL, CLOCK1, CLOCK_INIT_THUNK_REPL), consumer);
    } else {
      addToComponents(FORM_NAME, CLOCK_CLASS, CLOCK1, CLOCK_INIT_THUNK);
    }
    this.Notifier1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Boolean.FALSE in place of an init thunk: Notifier1 has no properties to set.
      Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, NOTIFIER_CLASS_REPL, NOTIFIER1, Boolean.FALSE), consumer);
    } else {
      addToComponents(FORM_NAME, NOTIFIER_CLASS, NOTIFIER1, Boolean.FALSE);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(NOTIFIER1_AFTER_CHOOSING, this.notifier1AfterChoosingProc);
    } else {
      addToFormEnvironment(NOTIFIER1_AFTER_CHOOSING, this.notifier1AfterChoosingProc);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Notifier1", "AfterChoosing");
    } else {
      addToEvents(NOTIFIER1, AFTER_CHOOSING);
    }
    runtime.initRuntime();
  }

  /**
   * Joins symbols into one interned symbol; for example, Clock1 and TimerInterval give
   * Clock1TimerInterval. Names are prepended and then reversed in place to keep argument order.
   * Any element that is not a Symbol raises WrongType.
   */
  public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
    LList symbols = LList.makeList(argsArray, 0);
    Object apply = Scheme.apply;
    Object stringAppend = strings.string$Mnappend;
    Object names = LList.Empty;
    Object rest = symbols;
    while (rest != LList.Empty) {
      try {
        Pair pair = (Pair) rest;
        rest = pair.getCdr();
        Object car = pair.getCar();
        try {
          Symbol symbol = (Symbol) car;
          names = Pair.make(misc.symbol$To$String(symbol), names);
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "symbol->string", 1, car);
        }
      } catch (ClassCastException classCastException2) {
        throw new WrongType(classCastException2, "arg0", -2, rest);
      }
    }
    Object joined = ((Procedure) apply).apply2(stringAppend, LList.reverseInPlace(names));
    CharSequence sequence;
    try {
      sequence = (CharSequence) joined;
    } catch (ClassCastException classCastException3) {
      throw new WrongType(classCastException3, "string->symbol", 1, joined);
    }
    return misc.string$To$Symbol(sequence);
  }

  /**
   * The unchecked cast lets a checked Throwable escape without being declared. The
   * RuntimeException return type lets callers write "throw rethrow(t)" so that Java's flow checks
   * treat the call as terminating.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
