/*
 * Sets up one App Inventor screen in two phases. run(ctx) declares the form's properties, its web
 * viewer, clock and notifier, and its two event handlers: when the REPL flag is set it applies
 * them at once, otherwise it queues them on instance lists that $define later replays in a fixed
 * order. Part6Frame routes every ModuleMethod call back here by selector number, so the selectors
 * given in the constructor must match its switch cases. The form environment maps names to the
 * form, its components and its handler procedures, and both dispatch methods read it to find and
 * call handlers. On a back press the viewer goes back one page or a choose dialog appears, and
 * choosing Yes opens the MsWord screen.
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
 * Runnable lets run() drive setup through a Kawa CallContext, and the Form superclass supplies
 * callInitialize, PermissionDenied and the activity lifecycle used below.
 */
public class Part6 extends Form implements Runnable {
  /**
   * Holds the running form instance: run(ctx) clears it, and $define sets it to this only after
   * run has returned or its exception has been reported.
   */
  public static Part6 Part6;
  /**
   * Zero-argument thunks created in the constructor. run(ctx) hands them to the component and
   * after-creation queues, and $define calls or forces them, so they must be non-null before run
   * executes.
   */
  static ModuleMethod nullValueThunk = null, formPropertiesThunk = null, webViewerReplThunk = null,
                    webViewerThunk = null, clockReplThunk = null, clockThunk = null;
  static final SimpleSymbol ANY_TYPE;
  static final SimpleSymbol LOOKUP_HANDLER_PROC;
  static final SimpleSymbol DISPATCH_GENERIC_EVENT_PROC;
  static final SimpleSymbol DISPATCH_EVENT_PROC;
  static final SimpleSymbol SEND_ERROR_PROC;
  static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION_PROC;
  static final SimpleSymbol ADD_TO_GLOBAL_VARS_PROC;
  static final SimpleSymbol ADD_TO_COMPONENTS_PROC;
  static final SimpleSymbol ADD_TO_EVENTS_PROC;
  static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT_PROC;
  static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT_PROC;
  static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT_PROC;
  static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT_PROC;
  static final SimpleSymbol ANDROID_LOG_FORM_PROC;
  static final SimpleSymbol GET_SIMPLE_NAME_PROC;
  static final SimpleSymbol AFTER_CHOOSING;
  static final SimpleSymbol AFTER_CHOOSING_HANDLER;
  static final SimpleSymbol TEXT_TYPE;
  /**
   * A single text argument type, passed to callYailPrimitive when another screen is opened by
   * name.
   */
  static final PairWithPosition OPEN_SCREEN_ARG_TYPES;
  /**
   * Two arguments of any type, for the yail-equal comparison in the AfterChoosing handler.
   */
  static final PairWithPosition EQUAL_ARG_TYPES;
  static final SimpleSymbol CHOICE;
  static final FString NOTIFIER_TYPE;
  static final FString NOTIFIER_TYPE_REPL;
  static final FString CLOCK_TYPE;
  static final IntNum TIMER_INTERVAL_VALUE;
  static final SimpleSymbol TIMER_INTERVAL;
  static final SimpleSymbol CLOCK;
  static final FString CLOCK_TYPE_REPL;
  static final FString WEB_VIEWER_TYPE;
  static final SimpleSymbol HOME_URL;
  static final FString WEB_VIEWER_TYPE_REPL;
  static final SimpleSymbol BACK_PRESSED;
  static final SimpleSymbol BACK_PRESSED_HANDLER;
  static final SimpleSymbol BOOLEAN_TYPE;
  /**
   * Five argument types, four text followed by one boolean, matching the five values the
   * back-press handler passes to ShowChooseDialog.
   */
  static final PairWithPosition CHOOSE_DIALOG_ARG_TYPES;
  static final SimpleSymbol SHOW_CHOOSE_DIALOG;
  static final SimpleSymbol NOTIFIER;
  static final SimpleSymbol GO_BACK;
  static final SimpleSymbol CAN_GO_BACK;
  static final SimpleSymbol WEB_VIEWER;
  static final SimpleSymbol TITLE_VISIBLE;
  static final SimpleSymbol TITLE;
  static final SimpleSymbol APP_NAME;
  static final SimpleSymbol ACTION_BAR;
  static final SimpleSymbol NUMBER_TYPE;
  static final IntNum ACCENT_COLOR_VALUE;
  static final SimpleSymbol ACCENT_COLOR;
  /**
   * Names the global variable that $define registers with a thunk returning Java null.
   */
  static final SimpleSymbol NULL_VALUE_SYMBOL;
  static final SimpleSymbol GET_MESSAGE;
  static final SimpleSymbol FORM_SYMBOL;
  public Boolean $Stdebug$Mnform$St;
  public Clock Clock1;
  public Notifier Notifier1;
  public WebViewer Web_Viewer1;
  /**
   * Queue of four-element lists (container, type string, component name, init thunk or false),
   * newest first; $define reverses it before it creates any component.
   */
  public LList components$Mnto$Mncreate;
  /**
   * Pairs of component name and event name, newest first; $define registers each one for
   * delegation.
   */
  public LList events$Mnto$Mnregister;
  /**
   * Promises forced by $define in the order they were queued, before any component exists.
   */
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Maps symbols to the form itself, its components and its handler procedures. It is created in
   * run(ctx), so a two-argument lookup made before then finds it null and returns the default.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Holds global variable values, which $define fills from global$Mnvars$Mnto$Mncreate after the
   * components have been created.
   */
  public Environment global$Mnvar$Mnenvironment;
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * Procedure objects that wrap this class's methods; each carries a selector that Part6Frame
   * switches on to reach the matching Java method.
   */
  public final ModuleMethod get$Mnsimple$Mnname;
  public final ModuleMethod onCreate;
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod dispatchGenericEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;
  public final ModuleMethod Part6$BackPressed;
  public final ModuleMethod Notifier1$AfterChoosing;

  // Interned symbols and literals used by the form's blocks.
  static {
    try {
      ANY_TYPE = (SimpleSymbol) new SimpleSymbol("any").readResolve();
      LOOKUP_HANDLER_PROC = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      DISPATCH_GENERIC_EVENT_PROC = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
      DISPATCH_EVENT_PROC = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      SEND_ERROR_PROC = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      ADD_TO_FORM_DO_AFTER_CREATION_PROC = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      ADD_TO_GLOBAL_VARS_PROC = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      ADD_TO_COMPONENTS_PROC = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      ADD_TO_EVENTS_PROC = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      ADD_TO_GLOBAL_VAR_ENVIRONMENT_PROC = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      IS_BOUND_IN_FORM_ENVIRONMENT_PROC = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      LOOKUP_IN_FORM_ENVIRONMENT_PROC = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      ADD_TO_FORM_ENVIRONMENT_PROC = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      ANDROID_LOG_FORM_PROC = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      GET_SIMPLE_NAME_PROC = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
      AFTER_CHOOSING = (SimpleSymbol) new SimpleSymbol("AfterChoosing").readResolve();
      AFTER_CHOOSING_HANDLER = (SimpleSymbol) new SimpleSymbol("Notifier1$AfterChoosing").readResolve();
      TEXT_TYPE = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      OPEN_SCREEN_ARG_TYPES = PairWithPosition.make(TEXT_TYPE, LList.Empty, "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part6.yail", 159934);
      EQUAL_ARG_TYPES = PairWithPosition.make(ANY_TYPE, PairWithPosition.make(ANY_TYPE, LList.Empty, "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part6.yail", 159843), "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part6.yail", 159838);
      CHOICE = (SimpleSymbol) new SimpleSymbol("$choice").readResolve();
      NOTIFIER_TYPE = new FString("com.google.appinventor.components.runtime.Notifier");
      NOTIFIER_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Notifier");
      CLOCK_TYPE = new FString("com.google.appinventor.components.runtime.Clock");
      TIMER_INTERVAL_VALUE = IntNum.make(171000);
      TIMER_INTERVAL = (SimpleSymbol) new SimpleSymbol("TimerInterval").readResolve();
      CLOCK = (SimpleSymbol) new SimpleSymbol("Clock1").readResolve();
      CLOCK_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Clock");
      WEB_VIEWER_TYPE = new FString("com.google.appinventor.components.runtime.WebViewer");
      HOME_URL = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
      WEB_VIEWER_TYPE_REPL = new FString("com.google.appinventor.components.runtime.WebViewer");
      BACK_PRESSED = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
      BACK_PRESSED_HANDLER = (SimpleSymbol) new SimpleSymbol("Part6$BackPressed").readResolve();
      BOOLEAN_TYPE = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      CHOOSE_DIALOG_ARG_TYPES = PairWithPosition.make(TEXT_TYPE, PairWithPosition.make(TEXT_TYPE, PairWithPosition.make(TEXT_TYPE, PairWithPosition.make(TEXT_TYPE, PairWithPosition.make(BOOLEAN_TYPE, LList.Empty, "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part6.yail", 74045), "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part6.yail", 74040), "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part6.yail", 74035), "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part6.yail", 74030), "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part6.yail", 74024);
      SHOW_CHOOSE_DIALOG = (SimpleSymbol) new SimpleSymbol("ShowChooseDialog").readResolve();
      NOTIFIER = (SimpleSymbol) new SimpleSymbol("Notifier1").readResolve();
      GO_BACK = (SimpleSymbol) new SimpleSymbol("GoBack").readResolve();
      CAN_GO_BACK = (SimpleSymbol) new SimpleSymbol("CanGoBack").readResolve();
      WEB_VIEWER = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
      TITLE_VISIBLE = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
      TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      ACTION_BAR = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
      NUMBER_TYPE = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      ACCENT_COLOR_VALUE = IntNum.make(new int[] {-6381922, 0});
      ACCENT_COLOR = (SimpleSymbol) new SimpleSymbol("AccentColor").readResolve();
      NULL_VALUE_SYMBOL = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      FORM_SYMBOL = (SimpleSymbol) new SimpleSymbol("Part6").readResolve();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * ModuleInfo.register runs first, and then a single Part6Frame is bound to this form, so every
   * ModuleMethod built below forwards its calls to this instance.
   */
  public Part6() {
    ModuleInfo.register(this);
    Part6Frame frame = new Part6Frame();
    frame.mainForm = this;
    // Selectors 1 to 17 are served by the Part6Frame applyN method that matches each procedure's
    // argument count; for example, selector 10 is handled only by apply4 and selector 5 by both
    // apply1 and apply2.
    this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, GET_SIMPLE_NAME_PROC, 4097);
    this.onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 3, ANDROID_LOG_FORM_PROC, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, ADD_TO_FORM_ENVIRONMENT_PROC, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, LOOKUP_IN_FORM_ENVIRONMENT_PROC, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, IS_BOUND_IN_FORM_ENVIRONMENT_PROC, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, ADD_TO_GLOBAL_VAR_ENVIRONMENT_PROC, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 9, ADD_TO_EVENTS_PROC, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 10, ADD_TO_COMPONENTS_PROC, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, ADD_TO_GLOBAL_VARS_PROC, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, ADD_TO_FORM_DO_AFTER_CREATION_PROC, 4097);
    this.send$Mnerror = new ModuleMethod(frame, 13, SEND_ERROR_PROC, 4097);
    this.process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 15, DISPATCH_EVENT_PROC, 16388);
    this.dispatchGenericEvent = new ModuleMethod(frame, 16, DISPATCH_GENERIC_EVENT_PROC, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 17, LOOKUP_HANDLER_PROC, 8194);

    // Selector 18 is the thunk behind the null-value global variable; the source-location property
    // is metadata attached to that procedure.
    ModuleMethod moduleMethod = new ModuleMethod(frame, 18, null, 0);
    moduleMethod.setProperty("source-location", "/tmp/runtime1579061036447412836.scm:622");
    nullValueThunk = moduleMethod;
    this.$define = new ModuleMethod(frame, 19, "$define", 0);
    formPropertiesThunk = new ModuleMethod(frame, 20, null, 0);
    // The event handlers become procedures that run(ctx) binds under their handler symbols;
    // selector 26 takes one argument, the chosen text.
    this.Part6$BackPressed = new ModuleMethod(frame, 21, BACK_PRESSED_HANDLER, 0);
    webViewerReplThunk = new ModuleMethod(frame, 22, null, 0);
    webViewerThunk = new ModuleMethod(frame, 23, null, 0);
    clockReplThunk = new ModuleMethod(frame, 24, null, 0);
    clockThunk = new ModuleMethod(frame, 25, null, 0);
    this.Notifier1$AfterChoosing = new ModuleMethod(frame, 26, AFTER_CHOOSING_HANDLER, 4097);
  }

  // Sets up the form's properties, components and event handlers, either directly in the REPL
  // or queued for $define.
  public final void run(CallContext ctx) throws Throwable {
    Consumer result = ctx.consumer;
    runtime.$instance.run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // Both environments are named after the form symbol, and the global one adds a suffix: Part6
    // and Part6-global-vars.
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(FORM_SYMBOL));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(FORM_SYMBOL), "-global-vars");
    this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    // Clears the static instance so that it becomes non-null only after $define has finished
    // running run.
    Part6 = null;
    this.form$Mnname$Mnsymbol = FORM_SYMBOL;
    // Resetting all four queues means that a repeated run starts from empty lists and does not add
    // to earlier entries.
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // In the REPL each declaration below takes effect at once and its result is written to the
    // call's consumer; otherwise it is queued on this instance for $define to apply.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, ACCENT_COLOR, ACCENT_COLOR_VALUE, NUMBER_TYPE);
      runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, ACTION_BAR, Boolean.TRUE, BOOLEAN_TYPE);
      runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, APP_NAME, "DCA_1st_SEM", TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, TITLE, "Part6", TEXT_TYPE);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, TITLE_VISIBLE, Boolean.FALSE, BOOLEAN_TYPE), result);
    } else {
      // Wrapping the thunk in a Promise lets $define force it once, before any component is
      // created, so the form's properties are set first.
      addToFormDoAfterCreation(new Promise(formPropertiesThunk));
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The back-press handler must be bound under its handler symbol before any event fires,
      // because handlers are found by looking up that name.
      runtime.addToCurrentFormEnvironment(BACK_PRESSED_HANDLER, this.Part6$BackPressed);
    } else {
      addToFormEnvironment(BACK_PRESSED_HANDLER, this.Part6$BackPressed);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Part6", "BackPressed");
    } else {
      addToEvents(FORM_SYMBOL, BACK_PRESSED);
    }
    // Each component field starts out null; $define later assigns it through SlotSet using the
    // component name, so the field name and the symbol must match exactly.
    this.Web_Viewer1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(FORM_SYMBOL, WEB_VIEWER_TYPE_REPL, WEB_VIEWER, webViewerReplThunk), result);
    } else {
      // The thunk queued with the component sets its HomeUrl, and $define runs it only after every
      // component exists.
      addToComponents(FORM_SYMBOL, WEB_VIEWER_TYPE, WEB_VIEWER, webViewerThunk);
    }
    this.Clock1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(FORM_SYMBOL, CLOCK_TYPE_REPL, CLOCK, clockReplThunk), result);
    } else {
      addToComponents(FORM_SYMBOL, CLOCK_TYPE, CLOCK, clockThunk);
    }
    this.Notifier1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // False in the init position means there is no initialisation thunk, and $define skips false
      // entries when it runs the thunks.
      Values.writeValues(runtime.addComponentWithinRepl(FORM_SYMBOL, NOTIFIER_TYPE_REPL, NOTIFIER, Boolean.FALSE), result);
    } else {
      addToComponents(FORM_SYMBOL, NOTIFIER_TYPE, NOTIFIER, Boolean.FALSE);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(AFTER_CHOOSING_HANDLER, this.Notifier1$AfterChoosing);
    } else {
      addToFormEnvironment(AFTER_CHOOSING_HANDLER, this.Notifier1$AfterChoosing);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Notifier1", "AfterChoosing");
    } else {
      addToEvents(NOTIFIER, AFTER_CHOOSING);
    }
    // initRuntime runs after every declaration has been either applied or queued.
    runtime.initRuntime();
  }

  /**
   * Queued form-properties thunk (selector 20): it applies the same five settings that the REPL
   * branch of run(ctx) applies directly and returns the result of the last one.
   */
  static Object setFormProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, ACCENT_COLOR, ACCENT_COLOR_VALUE, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, ACTION_BAR, Boolean.TRUE, BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, APP_NAME, "DCA_1st_SEM", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, TITLE, "Part6", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, TITLE_VISIBLE, Boolean.FALSE, BOOLEAN_TYPE);
  }

  /**
   * Calls CanGoBack on the web viewer. Any value other than false counts as true, and the viewer
   * then goes back one page; otherwise the Notifier shows a choose dialog.
   */
  public Object Part6$BackPressed() throws Throwable {
    Object value;
    runtime.setThisForm();
    if (runtime.callComponentMethod(WEB_VIEWER, CAN_GO_BACK, LList.Empty, LList.Empty) != Boolean.FALSE) {
      value = runtime.callComponentMethod(WEB_VIEWER, GO_BACK, LList.Empty, LList.Empty);
    } else {
      SimpleSymbol simpleSymbol = SHOW_CHOOSE_DIALOG;
      // chain4 links four more values after the one-element list, so pair becomes five arguments:
      // the message, the title Home, the buttons Yes and empty text, and true, which matches
      // CHOOSE_DIALOG_ARG_TYPES.
      Pair pair = LList.list1("Do you want to Go to Home");
      LList.chain4(pair, "Home", "Yes", "", Boolean.TRUE);
      value = runtime.callComponentMethod(NOTIFIER, simpleSymbol, pair, CHOOSE_DIALOG_ARG_TYPES);
    }
    return value;
  }

  /**
   * This is the REPL variant (selector 22). setWebViewerHomeUrl (selector 23) is the queued one
   * and must set the same URL.
   */
  static Object setWebViewerHomeUrlRepl() throws Throwable {
    Object value;
    value = runtime.setAndCoerceProperty$Ex(WEB_VIEWER, HOME_URL, "https://lessons.example/2018/12/ms-access-6.html", TEXT_TYPE);
    return value;
  }

  /**
   * Queued HomeUrl thunk (selector 23) that $define runs in its init-thunk pass, after Web_Viewer1
   * has been created and bound in the form environment.
   */
  static Object setWebViewerHomeUrl() throws Throwable {
    Object value;
    value = runtime.setAndCoerceProperty$Ex(WEB_VIEWER, HOME_URL, "https://lessons.example/2018/12/ms-access-6.html", TEXT_TYPE);
    return value;
  }

  /**
   * This is the REPL variant (selector 24). setClockInterval (selector 25) is the queued one
   * and must set the same value.
   */
  static Object setClockIntervalRepl() throws Throwable {
    Object value;
    value = runtime.setAndCoerceProperty$Ex(CLOCK, TIMER_INTERVAL, TIMER_INTERVAL_VALUE, NUMBER_TYPE);
    return value;
  }

  /**
   * Queued clock thunk (selector 25) that $define's init-thunk pass runs after Clock1 exists; it
   * sets TimerInterval to TIMER_INTERVAL_VALUE, coerced as a number.
   */
  static Object setClockInterval() throws Throwable {
    Object value;
    value = runtime.setAndCoerceProperty$Ex(CLOCK, TIMER_INTERVAL, TIMER_INTERVAL_VALUE, NUMBER_TYPE);
    return value;
  }

  /**
   * Handler for the notifier's choice. The sanitized choice is compared with Yes using yail-equal,
   * and only a match opens another screen; any other choice returns Values.empty.
   */
  public Object Notifier1$AfterChoosing(Object choice) throws Throwable {
    Object value;
    Object obj = runtime.sanitizeComponentData(choice);
    runtime.setThisForm();
    // A sanitized value that is a Package is treated as an unbound $choice and raises an Unbound
    // Variable runtime error without being compared. For example, choosing Yes makes the
    // comparison true, so open-another-screen receives the single argument MsWord.
    value = runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(obj instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(CHOICE), " is not bound in the current context"), "Unbound Variable") : obj, "Yes"), EQUAL_ARG_TYPES, "=") != Boolean.FALSE ? runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("MsWord"), OPEN_SCREEN_ARG_TYPES, "open another screen") : Values.empty;
    return value;
  }

  /**
   * Returns the simple name of the runtime class, for example Notifier for a Notifier component;
   * dispatchGenericEvent builds handler names from it, and a null component throws
   * NullPointerException.
   */
  public String getSimpleName(Object component) {
    return component.getClass().getSimpleName();
  }

  /**
   * Classic mode is set before super.onCreate runs, so it is already in effect while the
   * superclass sets up.
   */
  @Override
  public void onCreate(Bundle icicle) {
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(icicle);
  }

  public void androidLogForm(Object message) {
  }

  /**
   * Formats a log line and then binds var to value in the form environment. That environment is
   * used without a null check, so run(ctx) must already have created it.
   */
  public void addToFormEnvironment(Symbol var, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", var, this.form$Mnenvironment, value));
    this.form$Mnenvironment.put(var, value);
  }

  public Object lookupInFormEnvironment(Symbol var, Object defaultValue) {
    // environmentBit is 1 when an environment exists and 0 when it is null: null gives (1 + 1) & 1
    // = 0, and non-null gives (0 + 1) & 1 = 1. The bound value is returned only when the
    // environment exists and var is bound in it; every other case yields defaultValue.
    int environmentBit = ((this.form$Mnenvironment == null ? 1 : 0) + 1) & 1;
    boolean hasEnvironment = environmentBit != 0;
    return (hasEnvironment ? this.form$Mnenvironment.isBound(var) : hasEnvironment) ? this.form$Mnenvironment.get(var) : defaultValue;
  }

  /**
   * Unlike the two-argument lookup, this reads the environment with no null check, so run(ctx)
   * must have created it first.
   */
  public boolean isBoundInFormEnvironment(Symbol var) {
    return this.form$Mnenvironment.isBound(var);
  }

  /**
   * Follows the same log-then-put pattern as addToFormEnvironment, but targets the global variable
   * environment that $define fills.
   */
  public void addToGlobalVarEnvironment(Symbol var, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", var, this.global$Mnvar$Mnenvironment, value));
    this.global$Mnvar$Mnenvironment.put(var, value);
  }

  public void addToEvents(Object componentName, Object eventName) {
    // Prepends a (component . event) pair, so the list runs newest first; $define reads the car as
    // the component name and the cdr as the event name.
    this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
  }

  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    // Prepends a four-element descriptor. $define reads the container with car, the type with
    // cadr, the name with caddr and the init thunk with cadddr, so the order here must match those
    // accessors.
    this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
  }

  public void addToGlobalVars(Object var, Object valThunk) {
    // Prepends a (symbol thunk) list; $define calls the thunk with no arguments and stores its
    // result under the symbol.
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valThunk), this.global$Mnvars$Mnto$Mncreate);
  }

  public void addToFormDoAfterCreation(Object thunk) {
    // Prepends the thunk; $define reverses the list so that thunks are forced in the order they
    // were queued.
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }

  public void sendError(Object error) {
    // A null error is passed on as null, not as the text null.
    RetValManager.sendError(error == null ? null : error.toString());
  }

  public void processException(Object ex) {
    try {
      // Calls the exception's getMessage through Kawa named-part lookup. The alert title is the
      // error type when the exception is a YailRuntimeError and Runtime Error otherwise, and its
      // button reads End Application.
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE));
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
          ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
          "End Application");
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Runs the handler for the named component's event. It returns true only when the name is bound
   * in the form environment to this exact component object and the handler finishes without
   * throwing.
   */
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    boolean res = true;

    SimpleSymbol registeredSymbol = misc.string$To$Symbol(componentName);
    // An unbound name is unregistered from delegation, so this form stops receiving that event for
    // that name.
    if (isBoundInFormEnvironment(registeredSymbol)) {
      // The comparison is by identity: a different object bound under the same name gets false,
      // and no handler runs.
      if (lookupInFormEnvironment(registeredSymbol) == component) {
        Object handler = lookupHandler(componentName, eventName);
        try {
          // The event's argument array is turned into a Scheme list and spread as the handler's
          // parameters.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
        } catch (PermissionException permissionException) {
          permissionException.printStackTrace();
          boolean isForm = this == component;
          // PermissionDenied is called for any component other than the form, and for the form on
          // any event other than PermissionNeeded. A permission failure inside the form's own
          // PermissionNeeded handler goes to processException instead.
          if (isForm ? !IsEqual.apply(eventName, "PermissionNeeded") : !isForm) {
            PermissionDenied(component, eventName, permissionException.getPermissionNeeded());
          } else {
            processException(permissionException);
          }
          res = false;
        } catch (Throwable throwable) {
          // Any other failure is logged, printed and shown through processException, and the event
          // counts as not handled.
          androidLogForm(throwable.getMessage());
          throwable.printStackTrace();
          processException(throwable);
          res = false;
        }
      } else {
        res = false;
      }
    } else {
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      res = false;
    }
    return res;
  }

  /**
   * Looks up a handler shared by every component of one class and calls it only when one is bound,
   * because the one-argument lookup returns false for an unbound symbol.
   */
  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    boolean isForm = true;

    // The symbol is any$, then the component's simple class name, then $, then the event name; a
    // Notifier firing AfterChoosing gives any$Notifier$AfterChoosing.
    SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend("any$", getSimpleName(component), "$", eventName));

    Object handler = lookupInFormEnvironment(handlerSymbol);
    if (handler != Boolean.FALSE) {
      try {
        // A generic handler receives the component, then notAlreadyHandled as a Scheme boolean,
        // then the event's own arguments.
        Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      } catch (PermissionException permissionException) {
        permissionException.printStackTrace();
        // isForm starts true and becomes false only for components other than this form, so the
        // branch below follows the same rule as dispatchEvent.
        if (this != component) {
          isForm = false;
        }
        if (isForm ? !IsEqual.apply(eventName, "PermissionNeeded") : !isForm) {
          PermissionDenied(component, eventName, permissionException.getPermissionNeeded());
        } else {
          processException(permissionException);
        }
      } catch (Throwable throwable) {
        androidLogForm(throwable.getMessage());
        throwable.printStackTrace();
        processException(throwable);
      }
    }
  }

  /**
   * Builds the full event name with EventDispatcher.makeFullEventName, turns it into a symbol and
   * looks it up. A null name is passed on as null, and an unbound name yields false.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(
        componentName == null ? null : componentName.toString(),
        eventName != null ? eventName.toString() : null)));
  }

  /**
   * Runs run() and then replays the queues in a required order: register events, force
   * after-creation thunks, create and bind components, create global variables, run component init
   * thunks, and finally initialise each component. Components must exist before the init thunks
   * run, because those thunks set properties by component name.
   */
  @Override
  public void $define() {
    try {
      Language.setDefaults(Scheme.getInstance());
      try {
        // An exception from run is logged and reported, and setup then continues with whatever had
        // been queued before it was thrown.
        run();
      } catch (Exception exception) {
        androidLogForm(exception.getMessage());
        processException(exception);
      }
      Part6 = this;
      // The form symbol must be bound to this before components are created, because every queued
      // component names the form as its container and that container is looked up here.
      addToFormEnvironment(FORM_SYMBOL, this);

      // Events are registered in list order, newest first, with the car as the component name
      // string and the cdr as the event name string.
      for (Object events = this.events$Mnto$Mnregister; events != LList.Empty; ) {
        Pair eventPair = (Pair) events;
        Object eventInfo = eventPair.getCar();
        Object componentName = lists.car.apply1(eventInfo);
        String componentNameString = componentName == null ? null : componentName.toString();
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentNameString, eventName == null ? null : eventName.toString());
        events = eventPair.getCdr();
      }

      try {
        // Reversing restores declaration order: web viewer, then clock, then notifier.
        LList components = lists.reverse(this.components$Mnto$Mncreate);
        // The null-value global is queued here so that it is created in the global-variable pass
        // below.
        addToGlobalVars(NULL_VALUE_SYMBOL, nullValueThunk);

        // Forcing each promise runs its thunk, which sets the form's properties before any
        // component exists.
        for (Object thunks = lists.reverse(this.form$Mndo$Mnafter$Mncreation); thunks != LList.Empty; ) {
          Pair thunkPair = (Pair) thunks;
          misc.force(thunkPair.getCar());
          thunks = thunkPair.getCdr();
        }

        // Create each component inside its container and bind it to its field.
        for (Object descriptors = components; descriptors != LList.Empty; ) {
          Pair descriptorPair = (Pair) descriptors;
          Object componentInfo = descriptorPair.getCar();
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
          Object container = lookupInFormEnvironment(containerSymbol);
          // Invoke.make builds an instance of the class named by the type string, with the
          // container as constructor argument. The object is then stored in the Java field named
          // by the component name and bound in the form environment, which dispatchEvent's
          // identity check relies on.
          Object componentObject = Invoke.make.apply2(componentType, container);
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          Symbol componentSymbol;
          try {
            componentSymbol = (Symbol) componentName;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "add-to-form-environment", 0, componentName);
          }
          addToFormEnvironment(componentSymbol, componentObject);
          descriptors = descriptorPair.getCdr();
        }

        // Global variables are created in declaration order: each thunk is called with no
        // arguments and its result is stored under its symbol.
        for (Object varValPairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate); varValPairs != LList.Empty; ) {
          Pair varValPair = (Pair) varValPairs;
          Object varVal = varValPair.getCar();
          Object var = lists.car.apply1(varVal);
          Object valThunk = lists.cadr.apply1(varVal);
          Symbol varSymbol;
          try {
            varSymbol = (Symbol) var;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "add-to-global-var-environment", 0, var);
          }
          addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
          varValPairs = varValPair.getCdr();
        }

        for (Object descriptors = components; descriptors != LList.Empty; ) {
          Pair descriptorPair = (Pair) descriptors;
          Object componentInfo = descriptorPair.getCar();
          lists.caddr.apply1(componentInfo);
          Object initThunk = lists.cadddr.apply1(componentInfo);
          // False means the component has no init thunk, as with Notifier1; the other two thunks
          // set HomeUrl and TimerInterval.
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
          descriptors = descriptorPair.getCdr();
        }

        for (Object descriptors = components; descriptors != LList.Empty; ) {
          Pair descriptorPair = (Pair) descriptors;
          Object componentInfo = descriptorPair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          // Each component is read back from its field, so this pass depends on the SlotSet in the
          // creation loop having already run.
          callInitialize(SlotGet.field.apply2(this, componentName));
          descriptors = descriptorPair.getCdr();
        }
        return;
      } catch (YailRuntimeError yailRuntimeError) {
        // Only a YailRuntimeError from the replay passes is reported here; any other throwable
        // reaches the outer catch and is rethrown.
        processException(yailRuntimeError);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Joins symbols into one. Each argument is converted with symbol->string, the strings are
   * appended in argument order, and the result becomes a symbol: Clock1 and Timer give
   * Clock1Timer. A non-symbol argument raises WrongType for symbol->string.
   */
  public static SimpleSymbol symbolAppend(Object[] args) throws Throwable {
    LList symbols = LList.makeList(args, 0);
    Procedure apply = Scheme.apply;
    ModuleMethod stringAppend = strings.string$Mnappend;

    LList parts = LList.Empty;
    Object rest = symbols;

    while (rest != LList.Empty) {
      Pair symbolPair = (Pair) rest;
      rest = symbolPair.getCdr();
      Object element = symbolPair.getCar();

      Symbol symbol;
      try {
        symbol = (Symbol) element;
      } catch (ClassCastException classCastException) {
        throw new WrongType(classCastException, "symbol->string", 1, element);
      }
      // Each part is pushed on the front, so the list is reversed in place before string-append to
      // restore argument order.
      parts = Pair.make(misc.symbol$To$String(symbol), parts);
    }
    Object result = apply.apply2(stringAppend, LList.reverseInPlace(parts));

    CharSequence sequence;
    try {
      sequence = (CharSequence) result;
    } catch (ClassCastException classCastException) {
      throw new WrongType(classCastException, "string->symbol", 1, result);
    }
    return misc.string$To$Symbol(sequence);
  }

  /**
   * Thunk behind the null-value global variable (selector 18); the variable's value is Java null.
   */
  static Object nullValue() {
    return null;
  }

  /**
   * Defaults to false, which dispatchGenericEvent tests to detect a missing handler.
   */
  public Object lookupInFormEnvironment(Symbol var) {
    return lookupInFormEnvironment(var, Boolean.FALSE);
  }

  /**
   * Entry point for Runnable and for $define. Output written by run(ctx) goes to VoidConsumer, and
   * the saved consumer, together with any throwable, is handed to ModuleBody.runCleanup.
   */
  @Override
  public void run() {
    CallContext ctx = CallContext.getInstance();
    Consumer result = ctx.consumer;
    ctx.consumer = VoidConsumer.instance;
    try {
      run(ctx);
    } catch (Throwable th) {
      ModuleBody.runCleanup(ctx, th, result);
      // When run(ctx) throws, runCleanup receives the throwable and the method returns without
      // making the second cleanup call.
      return;
    }
    ModuleBody.runCleanup(ctx, null, result);
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable propagates unchanged; the
    // RuntimeException return type lets callers write throw rethrow(...) so the compiler sees that
    // branch end.
    throw (T) thrown;
  }
}
