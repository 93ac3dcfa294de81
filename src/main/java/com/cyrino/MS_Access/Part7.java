/*
 * Defines an App Inventor screen holding a web viewer, a clock and a notifier, with handlers for
 * the screen's BackPressed event and the notifier's AfterChoosing event. run($ctx) sets up the
 * form and global environments. Depending on runtime.$Stthis$Mnis$Mnthe$Mnrepl$St, it either
 * applies property settings and adds components at once through the runtime or queues them in the
 * instance lists. $define calls run, registers the queued events, creates the queued components in
 * declaration order, evaluates global variables, runs each component's property thunk and calls
 * callInitialize on each component. Incoming events reach handlers bound in the form environment
 * through dispatchEvent and dispatchGenericEvent, while Part7$frame routes ModuleMethod calls back
 * here by selector.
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
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * Extends Form for the Android screen lifecycle and implements Runnable, so run() can execute the
 * screen body with its output consumer swapped out.
 */
public class Part7 extends Form implements Runnable {
  /**
   * Holds the current screen instance. run($ctx) clears it to null, and $define sets it to this
   * once run() has returned.
   */
  public static Part7 Part7;
  /**
   * These static thunks are reassigned on each constructor call, so they refer to the frame of the
   * most recently constructed Part7.
   */
  static ModuleMethod returnNullThunk = null;
  static ModuleMethod initFormThunk = null;
  static ModuleMethod setWebHomeUrlReplThunk = null;
  static ModuleMethod setWebHomeUrlThunk = null;
  static ModuleMethod setClockIntervalReplThunk = null;
  static ModuleMethod setClockIntervalThunk = null;
  static final SimpleSymbol SYM_ANY;
  static final SimpleSymbol SYM_LOOKUP_HANDLER;
  static final SimpleSymbol SYM_DISPATCH_GENERIC_EVENT;
  static final SimpleSymbol SYM_DISPATCH_EVENT;
  static final SimpleSymbol SYM_SEND_ERROR;
  static final SimpleSymbol SYM_ADD_TO_FORM_DO_AFTER_CREATION;
  static final SimpleSymbol SYM_ADD_TO_GLOBAL_VARS;
  static final SimpleSymbol SYM_ADD_TO_COMPONENTS;
  static final SimpleSymbol SYM_ADD_TO_EVENTS;
  static final SimpleSymbol SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT;
  static final SimpleSymbol SYM_IS_BOUND_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol SYM_LOOKUP_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol SYM_ADD_TO_FORM_ENVIRONMENT;
  static final SimpleSymbol SYM_ANDROID_LOG_FORM;
  static final SimpleSymbol SYM_GET_SIMPLE_NAME;
  static final SimpleSymbol SYM_AFTER_CHOOSING;
  static final SimpleSymbol SYM_NOTIFIER1_AFTER_CHOOSING;
  static final SimpleSymbol TYPE_TEXT;
  /**
   * One-element type list (text) passed along with the screen-name argument when calling the
   * runtime's open-another-screen primitive.
   */
  static final PairWithPosition OPEN_SCREEN_ARGS;
  /**
   * Argument type list for the yail-equal test in Notifier1$AfterChoosing, with both operands
   * typed any.
   */
  static final PairWithPosition CHOICE_YES_TEST;
  static final SimpleSymbol CHOICE_SYM;
  static final FString NOTIFIER_TYPE;
  static final FString NOTIFIER_TYPE_REPL;
  static final FString CLOCK_TYPE;
  /**
   * Value assigned to Clock1's TimerInterval by both clock thunks.
   */
  static final IntNum TIMER_INTERVAL_VALUE;
  static final SimpleSymbol TIMER_INTERVAL;
  static final SimpleSymbol CLOCK1_NAME;
  static final FString CLOCK_TYPE_REPL;
  static final FString WEB_VIEWER_TYPE;
  static final SimpleSymbol HOME_URL;
  static final FString WEB_VIEWER_TYPE_REPL;
  static final SimpleSymbol BACK_PRESSED;
  static final SimpleSymbol BACK_PRESSED_PROC_NAME;
  static final SimpleSymbol TYPE_BOOLEAN;
  /**
   * Declared parameter types for ShowChooseDialog: four text values and then a boolean, matching
   * the five arguments built in Part7$BackPressed.
   */
  static final PairWithPosition CHOOSE_DIALOG_TYPES;
  static final SimpleSymbol SHOW_CHOOSE_DIALOG;
  static final SimpleSymbol NOTIFIER1_NAME;
  static final SimpleSymbol GO_BACK;
  static final SimpleSymbol CAN_GO_BACK;
  static final SimpleSymbol WEB_VIEWER1_NAME;
  static final SimpleSymbol TITLE_VISIBLE;
  static final SimpleSymbol TITLE;
  static final SimpleSymbol APP_NAME;
  static final SimpleSymbol ACTION_BAR;
  static final SimpleSymbol TYPE_NUMBER;
  static final IntNum ACCENT_COLOR_VALUE;
  static final SimpleSymbol ACCENT_COLOR;
  /**
   * Name under which $define binds the result of returnNullThunk as a global variable.
   */
  static final SimpleSymbol NULL_VALUE;
  static final SimpleSymbol GET_MESSAGE;
  static final SimpleSymbol FORM_NAME;
  /**
   * Initialised to Boolean.FALSE by run($ctx).
   */
  public Boolean $Stdebug$Mnform$St;
  /**
   * The component fields start as null in run($ctx). $define fills them through SlotSet using the
   * queued component names, so each field name must match its component symbol exactly.
   */
  public Clock Clock1;
  public Notifier Notifier1;
  public WebViewer Web_Viewer1;
  /**
   * Each queued list is built with cons, so the newest entry comes first. $define reverses this
   * list, the global-variable list and the after-creation list to restore the order in which
   * run($ctx) added entries.
   */
  public LList components$Mnto$Mncreate;
  /**
   * Holds (component . event) pairs. $define walks this list without reversing it, so events are
   * registered in the reverse of their queuing order.
   */
  public LList events$Mnto$Mnregister;
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Maps symbols to components, to the form itself and to handler procedures. It is created in
   * run($ctx), and the two-argument lookup returns its default until then.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Holds evaluated global variables and is named after the form with a -global-vars suffix.
   */
  public Environment global$Mnvar$Mnenvironment;
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * Each ModuleMethod wraps one method of this class under a selector that Part7$frame switches
   * on; the constructor creates all of them.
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
  public final ModuleMethod Part7$BackPressed;
  public final ModuleMethod Notifier1$AfterChoosing;

  static {
    // Each symbol is interned through readResolve, so it is the same object as any other symbol of
    // that name and can be compared by identity. Any failure is rethrown unchecked out of class
    // initialisation.
    try {
      SYM_ANY = (SimpleSymbol) new SimpleSymbol("any").readResolve();
      SYM_LOOKUP_HANDLER = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      SYM_DISPATCH_GENERIC_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
      SYM_DISPATCH_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      SYM_SEND_ERROR = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      SYM_ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      SYM_ADD_TO_GLOBAL_VARS = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      SYM_ADD_TO_COMPONENTS = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      SYM_ADD_TO_EVENTS = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      SYM_IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      SYM_LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      SYM_ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      SYM_ANDROID_LOG_FORM = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      SYM_GET_SIMPLE_NAME = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
      SYM_AFTER_CHOOSING = (SimpleSymbol) new SimpleSymbol("AfterChoosing").readResolve();
      SYM_NOTIFIER1_AFTER_CHOOSING = (SimpleSymbol) new SimpleSymbol("Notifier1$AfterChoosing").readResolve();
      TYPE_TEXT = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      OPEN_SCREEN_ARGS = PairWithPosition.make(
        TYPE_TEXT,
        LList.Empty, "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/example/MS_Access/Part7.yail", 159934);
      CHOICE_YES_TEST = PairWithPosition.make(
        SYM_ANY,
        PairWithPosition.make(
          SYM_ANY,
          LList.Empty,
          "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/example/MS_Access/Part7.yail", 159843),
        "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/example/MS_Access/Part7.yail", 159838);
      CHOICE_SYM = (SimpleSymbol) new SimpleSymbol("$choice").readResolve();
      NOTIFIER_TYPE = new FString("com.google.appinventor.components.runtime.Notifier");
      NOTIFIER_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Notifier");
      CLOCK_TYPE = new FString("com.google.appinventor.components.runtime.Clock");
      TIMER_INTERVAL_VALUE = IntNum.make(181000);
      TIMER_INTERVAL = (SimpleSymbol) new SimpleSymbol("TimerInterval").readResolve();
      CLOCK1_NAME = (SimpleSymbol) new SimpleSymbol("Clock1").readResolve();
      CLOCK_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Clock");
      WEB_VIEWER_TYPE = new FString("com.google.appinventor.components.runtime.WebViewer");
      HOME_URL = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
      WEB_VIEWER_TYPE_REPL = new FString("com.google.appinventor.components.runtime.WebViewer");
      BACK_PRESSED = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
      BACK_PRESSED_PROC_NAME = (SimpleSymbol) new SimpleSymbol("Part7$BackPressed").readResolve();
      TYPE_BOOLEAN = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      CHOOSE_DIALOG_TYPES = PairWithPosition.make(
        TYPE_TEXT,
        PairWithPosition.make(
          TYPE_TEXT,
          PairWithPosition.make(
            TYPE_TEXT,
            PairWithPosition.make(
              TYPE_TEXT,
              PairWithPosition.make(
                TYPE_BOOLEAN,
                LList.Empty, "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/example/MS_Access/Part7.yail", 74045),
              "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/example/MS_Access/Part7.yail", 74040),
            "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/example/MS_Access/Part7.yail", 74035),
          "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/example/MS_Access/Part7.yail", 74030),
        "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/example/MS_Access/Part7.yail", 74024);
      SHOW_CHOOSE_DIALOG = (SimpleSymbol) new SimpleSymbol("ShowChooseDialog").readResolve();
      NOTIFIER1_NAME = (SimpleSymbol) new SimpleSymbol("Notifier1").readResolve();
      GO_BACK = (SimpleSymbol) new SimpleSymbol("GoBack").readResolve();
      CAN_GO_BACK = (SimpleSymbol) new SimpleSymbol("CanGoBack").readResolve();
      WEB_VIEWER1_NAME = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
      TITLE_VISIBLE = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
      TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      ACTION_BAR = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
      TYPE_NUMBER = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      ACCENT_COLOR_VALUE = IntNum.make(new int[] { -6381922, 0 });
      ACCENT_COLOR = (SimpleSymbol) new SimpleSymbol("AccentColor").readResolve();
      NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      FORM_NAME = (SimpleSymbol) new SimpleSymbol("Part7").readResolve();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds the screen description. After starting the runtime, it creates both environments and
   * empties every queue. Each property set, handler binding, event registration and component
   * addition is then either done right away through runtime calls, when
   * runtime.$Stthis$Mnis$Mnthe$Mnrepl$St is not FALSE, or queued for $define. The results of the
   * immediate calls are written to the context's consumer.
   */
  public final void run(CallContext $ctx) throws Throwable {
    Consumer $result = $ctx.consumer;
    runtime.$instance.run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(FORM_NAME));
    // With FORM_NAME Part7 this yields Part7-global-vars, which becomes the name of the second
    // environment.
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(FORM_NAME), "-global-vars");
    this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    // Cleared here and reassigned to this by $define after run() returns.
    Part7 = null;
    this.form$Mnname$Mnsymbol = FORM_NAME;
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // In one branch the form properties are applied right away. In the other, a Promise over
    // initFormThunk is queued, and $define forces it before any component is created.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(FORM_NAME, ACCENT_COLOR, ACCENT_COLOR_VALUE, TYPE_NUMBER);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, ACTION_BAR, Boolean.TRUE, TYPE_BOOLEAN);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, APP_NAME, "DCA_1st_SEM", TYPE_TEXT);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE, "Part7", TYPE_TEXT);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE_VISIBLE, Boolean.FALSE, TYPE_BOOLEAN), $result);
    }
    else {
      addToFormDoAfterCreation(new Promise(initFormThunk));
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Binds the BackPressed handler procedure under the symbol Part7$BackPressed, either in the
      // runtime's current form environment or in this form's own environment.
      runtime.addToCurrentFormEnvironment(BACK_PRESSED_PROC_NAME, this.Part7$BackPressed);
    }
    else {
      addToFormEnvironment(BACK_PRESSED_PROC_NAME, this.Part7$BackPressed);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Part7", "BackPressed");
    }
    else {
      addToEvents(FORM_NAME, BACK_PRESSED);
    }
    // The field is cleared before the component is added or queued; $define later stores the
    // created WebViewer in it by name.
    this.Web_Viewer1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, WEB_VIEWER_TYPE_REPL, WEB_VIEWER1_NAME, setWebHomeUrlReplThunk), $result);
    }
    else {
      // Queued as (container, type, name, thunk); setWebHomeUrlThunk later sets HomeUrl on the new
      // viewer.
      addToComponents(FORM_NAME, WEB_VIEWER_TYPE, WEB_VIEWER1_NAME, setWebHomeUrlThunk);
    }
    this.Clock1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, CLOCK_TYPE_REPL, CLOCK1_NAME, setClockIntervalReplThunk), $result);
    }
    else {
      addToComponents(FORM_NAME, CLOCK_TYPE, CLOCK1_NAME, setClockIntervalThunk);
    }
    this.Notifier1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, NOTIFIER_TYPE_REPL, NOTIFIER1_NAME, Boolean.FALSE), $result);
    }
    else {
      // Notifier1 has no property thunk, so FALSE is queued in its place and $define skips the
      // property step for it.
      addToComponents(FORM_NAME, NOTIFIER_TYPE, NOTIFIER1_NAME, Boolean.FALSE);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_NOTIFIER1_AFTER_CHOOSING, this.Notifier1$AfterChoosing);
    }
    else {
      addToFormEnvironment(SYM_NOTIFIER1_AFTER_CHOOSING, this.Notifier1$AfterChoosing);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Notifier1", "AfterChoosing");
    }
    else {
      addToEvents(NOTIFIER1_NAME, SYM_AFTER_CHOOSING);
    }
    // Called last, once every component, handler and event has been added or queued.
    runtime.initRuntime();
  }

  /**
   * Sets the five form properties, each coerced to its declared type, and returns the result of
   * the last call. It runs through the queued Promise when run($ctx) takes the queuing branch.
   */
  static Object initForm() throws Throwable {
    runtime.setAndCoerceProperty$Ex(FORM_NAME, ACCENT_COLOR, ACCENT_COLOR_VALUE, TYPE_NUMBER);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, ACTION_BAR, Boolean.TRUE, TYPE_BOOLEAN);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, APP_NAME, "DCA_1st_SEM", TYPE_TEXT);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE, "Part7", TYPE_TEXT);
    return runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE_VISIBLE, Boolean.FALSE, TYPE_BOOLEAN);
  }

  /**
   * If the web viewer reports that it can go back, this navigates it back one page; otherwise it
   * shows a choose dialog. The button the user picks is handled later by Notifier1$AfterChoosing.
   */
  public Object Part7$BackPressed() throws Throwable {
    runtime.setThisForm();
    Object result;
    if (runtime.callComponentMethod(WEB_VIEWER1_NAME, CAN_GO_BACK, LList.Empty, LList.Empty) != Boolean.FALSE) {
      result = runtime.callComponentMethod(WEB_VIEWER1_NAME, GO_BACK, LList.Empty, LList.Empty);
    }
    else {
      // list1 followed by chain4 builds the five ShowChooseDialog arguments: the message, the
      // title Home, the button text Yes, an empty second button text and TRUE. The count must
      // match the five entries in CHOOSE_DIALOG_TYPES.
      Pair arg3 = LList.list1("Do you want to Go to Home");
      LList.chain4(arg3, "Home", "Yes", "", Boolean.TRUE);
      result = runtime.callComponentMethod(NOTIFIER1_NAME, SHOW_CHOOSE_DIALOG, arg3, CHOOSE_DIALOG_TYPES);
    }
    return result;
  }

  /**
   * Both web viewer thunks set the same HomeUrl. This one is passed to
   * runtime.addComponentWithinRepl, and the next one is queued with the component.
   */
  static Object setWebHomeUrlRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(WEB_VIEWER1_NAME, HOME_URL, "https://lessons.example/2018/12/ms-access-7.html", TYPE_TEXT);
  }

  static Object setWebHomeUrl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(WEB_VIEWER1_NAME, HOME_URL, "https://lessons.example/2018/12/ms-access-7.html", TYPE_TEXT);
  }

  /**
   * Both clock thunks assign TIMER_INTERVAL_VALUE. This one goes to
   * runtime.addComponentWithinRepl, and the next one is queued with Clock1.
   */
  static Object setClockIntervalRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(CLOCK1_NAME, TIMER_INTERVAL, TIMER_INTERVAL_VALUE, TYPE_NUMBER);
  }

  static Object setClockInterval() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(CLOCK1_NAME, TIMER_INTERVAL, TIMER_INTERVAL_VALUE, TYPE_NUMBER);
  }

  /**
   * Sanitizes the chosen text and compares it with Yes using yail-equal. On a match it opens the
   * screen named in the literal; otherwise it returns Values.empty. A sanitized value that is a
   * Package instead raises an Unbound Variable runtime error naming $choice.
   */
  public Object Notifier1$AfterChoosing(Object choice) throws Throwable {
    Object sanitized = runtime.sanitizeComponentData(choice);
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(sanitized instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(CHOICE_SYM), " is not bound in the current context"), "Unbound Variable") : sanitized, "Yes"), CHOICE_YES_TEST, "=") != Boolean.FALSE ? runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("MsWord"), OPEN_SCREEN_ARGS, "open another screen") : Values.empty;
  }

  /**
   * A null object throws NullPointerException. dispatchGenericEvent uses this to put the
   * component's class name, such as Clock, into handler names.
   */
  public String getSimpleName(final Object object) {
    return object.getClass().getSimpleName();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(savedInstanceState);
  }

  /**
   * Ignores its message, so the log calls in this class only build strings and output nothing.
   */
  public void androidLogForm(final Object message) {
  }

  /**
   * Logs first and then binds name to object; an existing binding of the same name is replaced.
   */
  public void addToFormEnvironment(final Symbol name, final Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, object));
    this.form$Mnenvironment.put(name, object);
  }

  /**
   * Returns defaultValue when the environment is null or the name is unbound. For example, a null
   * environment gives nullFlag 2, whose low bit is 0, so hasEnvironment is false; an existing
   * environment gives 1, and the binding is then checked.
   */
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    // Only consult the environment once it exists.
    int nullFlag = (this.form$Mnenvironment == null ? 1 : 0) + 1;
    boolean hasEnvironment = ((nullFlag & 1) != 0);
    boolean isBound = (hasEnvironment ? this.form$Mnenvironment.isBound(name) : hasEnvironment);
    return !isBound ? defaultValue : this.form$Mnenvironment.get(name);
  }

  /**
   * Reads the environment without a null check, so it needs run($ctx) to have created the
   * environment first.
   */
  public boolean isBoundInFormEnvironment(final Symbol name) {
    return this.form$Mnenvironment.isBound(name);
  }

  public void addToGlobalVarEnvironment(final Symbol name, final Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, object));
    this.global$Mnvar$Mnenvironment.put(name, object);
  }

  /**
   * Prepends a (component . event) pair; $define later registers each pair with EventDispatcher.
   */
  public void addToEvents(final Object componentName, final Object eventName) {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
  }

  /**
   * Prepends a four-element record. $define reads the container with car, the type with cadr, the
   * name with caddr and the init thunk with cadddr.
   */
  public void addToComponents(final Object containerName, final Object componentType, final Object componentName, final Object initThunk) {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
  }

  /**
   * Records a (name thunk) pair; $define calls the thunk and binds its result in the
   * global-variable environment.
   */
  public void addToGlobalVars(final Object var, final Object val) {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val), this.global$Mnvars$Mnto$Mncreate);
  }

  /**
   * Queues an object, such as the Promise over initFormThunk, that $define forces with misc.force
   * before creating components.
   */
  public void addToFormDoAfterCreation(final Object form) {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(form, this.form$Mndo$Mnafter$Mncreation);
  }

  /**
   * Converts the message to a string before passing it on; a null message is passed on as null.
   */
  public void sendError(final Object message) {
    RetValManager.sendError(message == null ? null : message.toString());
  }

  /**
   * Fetches the exception's message by calling its getMessage member through Kawa. It then shows a
   * RuntimeErrorAlert titled with the YailRuntimeError error type, or Runtime Error for other
   * exceptions, with an End Application button. Any failure inside is rethrown unchecked.
   */
  public void processException(final Object exception) {
    try {
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, GET_MESSAGE));
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), exception instanceof YailRuntimeError ? ((YailRuntimeError) exception).getErrorType() : "Runtime Error", "End Application");
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public boolean dispatchEvent(final Component component, final String componentName, final String eventName, final Object[] args) {
    boolean result = true;
    final SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
    if (isBoundInFormEnvironment(componentSymbol)) {
      // Compares by identity: if a different object is bound under the same name, the event is
      // ignored and false is returned.
      if (lookupInFormEnvironment(componentSymbol) == component) {
        final Object handler = lookupHandler(componentName, eventName);
        try {
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
        } catch (final PermissionException e) {
          e.printStackTrace();
          final boolean isThisForm = this == component;
          // Equals isThisForm combined with an eventName of PermissionNeeded. Only a failure in
          // the form's own PermissionNeeded handler is shown as an error; every other permission
          // failure goes to PermissionDenied.
          if (isThisForm ? IsEqual.apply(eventName, "PermissionNeeded") : isThisForm) {
            processException(e);
          } else {
            PermissionDenied(component, eventName, e.getPermissionNeeded());
          }
          result = false;
        } catch (final Throwable e) {
          androidLogForm(e.getMessage());
          e.printStackTrace();
          processException(e);
          result = false;
        }
      } else {
        result = false;
      }
    } else {
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      result = false;
    }
    return result;
  }

  @Override
  public void dispatchGenericEvent(final Component component, final String eventName, final boolean notAlreadyHandled, final Object[] args) {
    final SimpleSymbol eventSymbol = misc.string$To$Symbol(strings.stringAppend("any$", getSimpleName(component), "$", eventName));
    final Object handler = lookupInFormEnvironment(eventSymbol);
    if (handler != Boolean.FALSE) {
      try {
        Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      } catch (final PermissionException e) {
        e.printStackTrace();
        final boolean isThisForm = this == component;
        if (isThisForm ? IsEqual.apply(eventName, "PermissionNeeded") : isThisForm) {
          processException(e);
        } else {
          PermissionDenied(component, eventName, e.getPermissionNeeded());
        }
      } catch (final Throwable e) {
        androidLogForm(e.getMessage());
        e.printStackTrace();
        processException(e);
      }
    }
  }

  /**
   * Converts both names to strings, combines them with EventDispatcher.makeFullEventName and looks
   * the result up in the form environment; returns FALSE when no handler is bound.
   */
  public Object lookupHandler(final Object componentObject, final Object eventName) {
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentObject == null ? null : componentObject.toString(), eventName != null ? eventName.toString() : null)));
  }

  @Override
  public void $define() {
    try {
      // Make Scheme the default language.
      Language.setDefaults(Scheme.getInstance());
      // An Exception from run() is reported but does not stop creation, so whatever was queued
      // before the failure is still processed.
      try {
        run();
      } catch (final Exception e) {
        androidLogForm(e.getMessage());
        processException(e);
      }
      Part7 = this;
      // Binding the form under its own name lets components whose container is Part7 find it in
      // the creation loop below.
      addToFormEnvironment(FORM_NAME, this);
      for (Object schemeCopy = this.events$Mnto$Mnregister;
          schemeCopy != LList.Empty;
          schemeCopy = ((Pair) schemeCopy).getCdr()) {
        final Pair pair = (Pair) schemeCopy;
        final Object componentAndEventName = pair.getCar();
        final Object componentName = lists.car.apply1(componentAndEventName);
        final String componentNameString = componentName == null ? null : componentName.toString();
        final Object eventName = lists.cdr.apply1(componentAndEventName);
        EventDispatcher.registerEventForDelegation(this, componentNameString, eventName == null ? null : eventName.toString());
      }
      try {
        // Reversed once and reused by all three component loops, so each loop visits components in
        // the order run($ctx) queued them: Web_Viewer1, Clock1, Notifier1.
        final LList schemeComponentsToCreate = lists.reverse(this.components$Mnto$Mncreate);
        // Added after the earlier entries; because the global list is reversed below, this entry
        // is evaluated after any global entries queued before it.
        addToGlobalVars(NULL_VALUE, returnNullThunk);
        for (Object schemeCopy = lists.reverse(this.form$Mndo$Mnafter$Mncreation);
            schemeCopy != LList.Empty;
            schemeCopy = ((Pair) schemeCopy).getCdr()) {
          final Pair pair = (Pair) schemeCopy;
          final Object promise = pair.getCar();
          misc.force(promise);
        }
        for (Object schemeCopy = schemeComponentsToCreate;
            schemeCopy != LList.Empty;
            schemeCopy = ((Pair) schemeCopy).getCdr()) {
          final Pair pair = (Pair) schemeCopy;
          final Object componentDefinition = pair.getCar();
          final Object componentName = lists.caddr.apply1(componentDefinition);
          lists.cadddr.apply1(componentDefinition);
          final Object componentType = lists.cadr.apply1(componentDefinition);
          final Object componentContainerName = lists.car.apply1(componentDefinition);
          // The container must already be bound, which is why the form binds itself above; a
          // container that has not been bound yet yields FALSE.
          final Object componentContainer =
              lookupInFormEnvironment((Symbol) componentContainerName);
          // Constructs the component from its class-name string and its container, for example a
          // WebViewer inside the form for Web_Viewer1.
          Object componentObject =
              Invoke.make.apply2(componentType, componentContainer);
          // Stores the new component in the field whose name matches the symbol, such as
          // Web_Viewer1, and then binds it in the form environment.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          addToFormEnvironment((Symbol) componentName, componentObject);
        }
        for (Object schemeCopy = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
            schemeCopy != LList.Empty;
            schemeCopy = ((Pair) schemeCopy).getCdr()) {
          final Pair pair = (Pair) schemeCopy;
          final Object globalVarAndValThunk = pair.getCar();
          final Object globalName = lists.car.apply1(globalVarAndValThunk);
          final Object valueThunk = lists.cadr.apply1(globalVarAndValThunk);
          addToGlobalVarEnvironment((Symbol) globalName, Scheme.applyToArgs.apply1(valueThunk));
        }
        for (Object schemeCopy = schemeComponentsToCreate;
            schemeCopy != LList.Empty;
            schemeCopy = ((Pair) schemeCopy).getCdr()) {
          final Pair pair = (Pair) schemeCopy;
          final Object componentDefinition = pair.getCar();
          lists.caddr.apply1(componentDefinition);
          final Object initThunk = lists.cadddr.apply1(componentDefinition);
          // FALSE marks a component with no property thunk, as for Notifier1.
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }
        for (Object schemeCopy = schemeComponentsToCreate;
            schemeCopy != LList.Empty;
            schemeCopy = ((Pair) schemeCopy).getCdr()) {
          final Pair pair = (Pair) schemeCopy;
          final Object componentDefinition = pair.getCar();
          final Object componentName = lists.caddr.apply1(componentDefinition);
          lists.cadddr.apply1(componentDefinition);
          // Reads each component back from its field and passes it to callInitialize.
          callInitialize(SlotGet.field.apply2(this, componentName));
        }
      } catch (final YailRuntimeError e) {
        processException(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Concatenates the names of the given symbols and interns the result; for example, the symbols
   * any and $ give the symbol any$. Names are collected in reverse, then reverseInPlace restores
   * their order before string-append runs. A non-Symbol element throws ClassCastException.
   */
  public static SimpleSymbol symbolAppend(final Object[] symbols) throws Throwable {
    final LList symbolsList = LList.makeList(symbols, 0);
    final Procedure apply = Scheme.apply;
    final ModuleMethod stringAppend = strings.string$Mnappend;
    LList names = LList.Empty;
    Object rest = symbolsList;
    while (rest != LList.Empty) {
      final Pair pair = (Pair) rest;
      rest = pair.getCdr();
      names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
    }
    final Object symbolString = apply.apply2(stringAppend, LList.reverseInPlace(names));
    return misc.string$To$Symbol((CharSequence) symbolString);
  }

  /**
   * Body of returnNullThunk, whose null result $define binds as the global *the-null-value*.
   */
  static Object returnNull() {
    return null;
  }

  /**
   * Registers the module and then creates one frame that every ModuleMethod shares. Each selector
   * passed here must match a case in Part7$frame, and frame.owner is set before any ModuleMethod
   * is created.
   */
  public Part7() {
    ModuleInfo.register(this);
    Part7$frame frame = new Part7$frame();
    frame.owner = this;
    this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, SYM_GET_SIMPLE_NAME, 4097);
    this.onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 3, SYM_ANDROID_LOG_FORM, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, SYM_ADD_TO_FORM_ENVIRONMENT, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, SYM_LOOKUP_IN_FORM_ENVIRONMENT, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, SYM_IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 9, SYM_ADD_TO_EVENTS, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 10, SYM_ADD_TO_COMPONENTS, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, SYM_ADD_TO_GLOBAL_VARS, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, SYM_ADD_TO_FORM_DO_AFTER_CREATION, 4097);
    this.send$Mnerror = new ModuleMethod(frame, 13, SYM_SEND_ERROR, 4097);
    this.process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 15, SYM_DISPATCH_EVENT, 16388);
    this.dispatchGenericEvent = new ModuleMethod(frame, 16, SYM_DISPATCH_GENERIC_EVENT, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 17, SYM_LOOKUP_HANDLER, 8194);
    ModuleMethod method = new ModuleMethod(frame, 18, null, 0);
    method.setProperty("source-location", "/tmp/runtime1579061036447412836.scm:622");
    returnNullThunk = method;
    this.$define = new ModuleMethod(frame, 19, "$define", 0);
    initFormThunk = new ModuleMethod(frame, 20, null, 0);
    this.Part7$BackPressed = new ModuleMethod(frame, 21, BACK_PRESSED_PROC_NAME, 0);
    setWebHomeUrlReplThunk = new ModuleMethod(frame, 22, null, 0);
    setWebHomeUrlThunk = new ModuleMethod(frame, 23, null, 0);
    setClockIntervalReplThunk = new ModuleMethod(frame, 24, null, 0);
    setClockIntervalThunk = new ModuleMethod(frame, 25, null, 0);
    this.Notifier1$AfterChoosing = new ModuleMethod(frame, 26, SYM_NOTIFIER1_AFTER_CHOOSING, 4097);
  }

  /**
   * One-argument form that returns FALSE for an unbound name, which callers test with !=
   * Boolean.FALSE.
   */
  public Object lookupInFormEnvironment(final Symbol name) {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  @Override
  public void run() {
    CallContext $ctx = CallContext.getInstance();
    Consumer $result = $ctx.consumer;
    $ctx.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      run($ctx);
      failure = null;
    } catch (Throwable ex) {
      failure = ex;
    }
    ModuleBody.runCleanup($ctx, failure, $result);
  }

  // Throws any Throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The RuntimeException return type lets callers write throw rethrow(x), so Java's flow
    // analysis sees the path end. The erased cast performs no check, so the original Throwable
    // propagates unchanged.
    throw (T) thrown;
  }
}
