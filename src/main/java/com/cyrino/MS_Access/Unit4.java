/*
 * Runs one App Inventor screen, Unit4, which holds a WebViewer, a Clock and a Notifier, and sets
 * it up in two phases. run(CallContext) creates the form and global environments. Unless the
 * runtime's REPL flag is set, it queues the screen properties, event registrations and component
 * descriptors in list fields instead of applying them. $define then calls run and works through
 * those queues in a fixed order, ending with callInitialize on each component. Component events
 * later reach dispatchEvent or dispatchGenericEvent, which find handlers by symbol in the form
 * environment and pass failures to processException.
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
 * Both a Form and a Runnable: run() drives the setup body under Kawa's call context, and the
 * overridden Form hooks ($define, onCreate, dispatchEvent, dispatchGenericEvent) tie that body to
 * the screen.
 */
public class Unit4 extends Form implements Runnable {
    /**
     * Null from the start of run until $define assigns this instance after run returns, so code
     * running during setup cannot reach the form through it.
     */
    public static Unit4 Unit4;
    /**
     * Static thunks that every constructor call reassigns, so all instances share them and each
     * wraps a selector of the latest frame. nullValueThunk gives the *the-null-value* global its
     * value and formPropertiesThunk applies the screen properties. The other four set
     * Web_Viewer1's HomeUrl and Clock1's TimerInterval, in REPL or queued mode.
     */
    static ModuleMethod nullValueThunk = null;
    static ModuleMethod formPropertiesThunk = null;
    static ModuleMethod webViewerReplInitThunk = null;
    static ModuleMethod webViewerInitThunk = null;
    static ModuleMethod clockReplInitThunk = null;
    static ModuleMethod clockInitThunk = null;
    /**
     * Symbols and literals built once in the static initializer. readResolve replaces each new
     * SimpleSymbol with the interned symbol of the same name, so these match the runtime's own
     * symbols by identity.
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
    static final SimpleSymbol AFTER_CHOOSING_HANDLER;
    static final SimpleSymbol TEXT_TYPE;
    /**
     * Argument type lists handed to the runtime with primitive calls so it can coerce each
     * argument: one text for opening a screen, two any for the equality test in
     * Notifier1$AfterChoosing.
     */
    static final PairWithPosition OPEN_SCREEN_ARG_TYPES;
    static final PairWithPosition EQUAL_ARG_TYPES;
    static final SimpleSymbol CHOICE;
    static final FString NOTIFIER_TYPE;
    static final FString NOTIFIER_TYPE_REPL;
    static final FString CLOCK_TYPE;
    static final IntNum TIMER_INTERVAL_VALUE;
    static final SimpleSymbol TIMER_INTERVAL;
    static final SimpleSymbol CLOCK1;
    static final FString CLOCK_TYPE_REPL;
    static final FString WEB_VIEWER_TYPE;
    static final SimpleSymbol HOME_URL;
    static final FString WEB_VIEWER_TYPE_REPL;
    static final SimpleSymbol BACK_PRESSED;
    static final SimpleSymbol BACK_PRESSED_HANDLER;
    static final SimpleSymbol BOOLEAN_TYPE;
    /**
     * Five entries, four text and one boolean, one per argument that Unit4$BackPressed builds for
     * ShowChooseDialog.
     */
    static final PairWithPosition SHOW_CHOOSE_DIALOG_TYPES;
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
    static final IntNum ACCENT_COLOR_VALUE;
    static final SimpleSymbol ACCENT_COLOR;
    static final SimpleSymbol THE_NULL_VALUE;
    static final SimpleSymbol GET_MESSAGE;
    static final SimpleSymbol FORM_NAME;
    public Boolean $Stdebug$Mnform$St;
    /**
     * Component fields, cleared in run and filled by $define through a reflective field set keyed
     * by each descriptor's component name, so every field name must equal the symbol queued for it
     * (Clock1, Notifier1, Web_Viewer1).
     */
    public Clock Clock1;
    public Notifier Notifier1;
    public WebViewer Web_Viewer1;
    /**
     * Work queues filled by run. Each add method conses onto the front, so entries sit newest
     * first. $define reverses the component, global-variable and after-creation lists to restore
     * declaration order, but walks events$Mnto$Mnregister as it stands.
     */
    public LList components$Mnto$Mncreate;
    public LList events$Mnto$Mnregister;
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Maps symbols to the form itself, its components and its event handlers. Created in run;
     * lookupInFormEnvironment tolerates it being null, but isBoundInFormEnvironment and
     * addToFormEnvironment dereference it directly.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    /**
     * Holds global variable values set through addToGlobalVarEnvironment; it is created in run and
     * dereferenced without a null check.
     */
    public Environment global$Mnvar$Mnenvironment;
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Procedure wrappers around this form's members, each pairing the shared Unit4Frame with a
     * selector; the selectors given in the constructor must match the case labels in Unit4Frame or
     * calls reach the wrong member.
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
    public final ModuleMethod Unit4$BackPressed;
    public final ModuleMethod Notifier1$AfterChoosing;

    static {
        try {
            ANY_TYPE = (SimpleSymbol) new SimpleSymbol("any").readResolve();
            LOOKUP_HANDLER = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            DISPATCH_GENERIC_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
            DISPATCH_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            SEND_ERROR = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            ADD_TO_GLOBAL_VARS = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            ADD_TO_COMPONENTS = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            ADD_TO_EVENTS = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            ANDROID_LOG_FORM = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            GET_SIMPLE_NAME = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
            AFTER_CHOOSING = (SimpleSymbol) new SimpleSymbol("AfterChoosing").readResolve();
            AFTER_CHOOSING_HANDLER = (SimpleSymbol) new SimpleSymbol("Notifier1$AfterChoosing").readResolve();
            TEXT_TYPE = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            // The file name and position stored in each cell are location data only; the list
            // contents are just the type symbols.
            OPEN_SCREEN_ARG_TYPES = PairWithPosition.make(TEXT_TYPE, LList.Empty,
                    "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Unit4.yail",
                    159934);
            EQUAL_ARG_TYPES = PairWithPosition.make(ANY_TYPE,
                    PairWithPosition.make(ANY_TYPE, LList.Empty,
                    "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Unit4.yail",
                    159843),
                    "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Unit4.yail",
                    159838);
            // Name reported in the unbound-variable error that Notifier1$AfterChoosing can raise.
            CHOICE = (SimpleSymbol) new SimpleSymbol("$choice").readResolve();
            NOTIFIER_TYPE = new FString("com.google.appinventor.components.runtime.Notifier");
            NOTIFIER_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Notifier");
            CLOCK_TYPE = new FString("com.google.appinventor.components.runtime.Clock");
            // TimerInterval value applied to Clock1 by both clock thunks.
            TIMER_INTERVAL_VALUE = IntNum.make(285000);
            TIMER_INTERVAL = (SimpleSymbol) new SimpleSymbol("TimerInterval").readResolve();
            CLOCK1 = (SimpleSymbol) new SimpleSymbol("Clock1").readResolve();
            CLOCK_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Clock");
            WEB_VIEWER_TYPE = new FString("com.google.appinventor.components.runtime.WebViewer");
            HOME_URL = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
            WEB_VIEWER_TYPE_REPL = new FString("com.google.appinventor.components.runtime.WebViewer");
            BACK_PRESSED = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
            BACK_PRESSED_HANDLER = (SimpleSymbol) new SimpleSymbol("Unit4$BackPressed").readResolve();
            BOOLEAN_TYPE = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            SHOW_CHOOSE_DIALOG_TYPES = PairWithPosition.make(TEXT_TYPE,
                    PairWithPosition.make(TEXT_TYPE,
                    PairWithPosition.make(TEXT_TYPE,
                    PairWithPosition.make(TEXT_TYPE,
                    PairWithPosition.make(BOOLEAN_TYPE, LList.Empty,
                    "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Unit4.yail",
                    74045),
                    "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Unit4.yail",
                    74040),
                    "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Unit4.yail",
                    74035),
                    "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Unit4.yail",
                    74030),
                    "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Unit4.yail",
                    74024);
            SHOW_CHOOSE_DIALOG = (SimpleSymbol) new SimpleSymbol("ShowChooseDialog").readResolve();
            NOTIFIER1 = (SimpleSymbol) new SimpleSymbol("Notifier1").readResolve();
            GO_BACK = (SimpleSymbol) new SimpleSymbol("GoBack").readResolve();
            CAN_GO_BACK = (SimpleSymbol) new SimpleSymbol("CanGoBack").readResolve();
            WEB_VIEWER1 = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
            TITLE_VISIBLE = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
            TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            ACTION_BAR = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
            NUMBER_TYPE = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            // Two-word magnitude: the low word holds the ARGB bits, the high word keeps the value positive
            ACCENT_COLOR_VALUE = IntNum.make(new int[] {-6381922, 0});
            ACCENT_COLOR = (SimpleSymbol) new SimpleSymbol("AccentColor").readResolve();
            THE_NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            FORM_NAME = (SimpleSymbol) new SimpleSymbol("Unit4").readResolve();
        } catch (Throwable undeclared) {
            // Any failure while building the constants is rethrown unchecked, which aborts class
            // initialization.
            throw rethrow(undeclared);
        }
    }

    /**
     * Registers the module and creates one Unit4Frame whose form points back here, then wraps each
     * member as a ModuleMethod. The last constructor argument encodes arity as minimum plus
     * maximum times 4096. So 4097 is exactly one argument, 8194 exactly two, 16388 exactly four
     * and 0 none. 8193 means one or two, which lets lookup-in-form-environment serve both
     * overloads through selector 5.
     */
    public Unit4() {
        ModuleInfo.register(this);
        Unit4Frame frame = new Unit4Frame();
        // Set before any ModuleMethod exists, because every instance case in Unit4Frame calls
        // through this field.
        frame.form = this;
        this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, GET_SIMPLE_NAME, 4097);
        this.onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
        this.android$Mnlog$Mnform = new ModuleMethod(frame, 3, ANDROID_LOG_FORM, 4097);
        this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, ADD_TO_FORM_ENVIRONMENT, 8194);
        this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, LOOKUP_IN_FORM_ENVIRONMENT, 8193);
        this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
        this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
        this.add$Mnto$Mnevents = new ModuleMethod(frame, 9, ADD_TO_EVENTS, 8194);
        this.add$Mnto$Mncomponents = new ModuleMethod(frame, 10, ADD_TO_COMPONENTS, 16388);
        this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, ADD_TO_GLOBAL_VARS, 8194);
        this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, ADD_TO_FORM_DO_AFTER_CREATION, 4097);
        this.send$Mnerror = new ModuleMethod(frame, 13, SEND_ERROR, 4097);
        this.process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
        this.dispatchEvent = new ModuleMethod(frame, 15, DISPATCH_EVENT, 16388);
        this.dispatchGenericEvent = new ModuleMethod(frame, 16, DISPATCH_GENERIC_EVENT, 16388);
        this.lookup$Mnhandler = new ModuleMethod(frame, 17, LOOKUP_HANDLER, 8194);
        // Unnamed thunk for the null global, tagged with a source-location property.
        ModuleMethod method = new ModuleMethod(frame, 18, null, 0);
        method.setProperty("source-location", "/tmp/runtime1579061036447412836.scm:622");
        nullValueThunk = method;
        this.$define = new ModuleMethod(frame, 19, "$define", 0);
        formPropertiesThunk = new ModuleMethod(frame, 20, null, 0);
        this.Unit4$BackPressed = new ModuleMethod(frame, 21, BACK_PRESSED_HANDLER, 0);
        webViewerReplInitThunk = new ModuleMethod(frame, 22, null, 0);
        webViewerInitThunk = new ModuleMethod(frame, 23, null, 0);
        clockReplInitThunk = new ModuleMethod(frame, 24, null, 0);
        clockInitThunk = new ModuleMethod(frame, 25, null, 0);
        this.Notifier1$AfterChoosing = new ModuleMethod(frame, 26, AFTER_CHOOSING_HANDLER, 4097);
    }

    /**
     * Setup body. Each section tests runtime.$Stthis$Mnis$Mnthe$Mnrepl$St. When it is not FALSE,
     * the property, handler, event or component takes effect at once through the runtime, and its
     * result is written to the context's consumer. When it is FALSE, the work is only queued on
     * this form for $define. Sections run in declaration order, so handlers are bound before their
     * events are registered.
     */
    public final void run(CallContext ctx) throws Throwable {
        Consumer result = ctx.consumer;
        runtime.$instance.run();
        this.$Stdebug$Mnform$St = Boolean.FALSE;
        // The form environment is named after the form symbol, and the global one appends
        // -global-vars to it, giving Unit4 and Unit4-global-vars.
        this.form$Mnenvironment = Environment.make(misc.symbol$To$String(FORM_NAME));
        FString globalVarsName = strings.stringAppend(misc.symbol$To$String(FORM_NAME), "-global-vars");
        this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
        Unit4 = null;
        this.form$Mnname$Mnsymbol = FORM_NAME;
        this.events$Mnto$Mnregister = LList.Empty;
        this.components$Mnto$Mncreate = LList.Empty;
        this.global$Mnvars$Mnto$Mncreate = LList.Empty;
        this.form$Mndo$Mnafter$Mncreation = LList.Empty;
        runtime.$instance.run();
        // REPL mode sets the five screen properties now; otherwise formPropertiesThunk is wrapped
        // in a Promise and queued, and $define forces it before any component is created.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(FORM_NAME, ACCENT_COLOR, ACCENT_COLOR_VALUE, NUMBER_TYPE);
            runtime.setAndCoerceProperty$Ex(FORM_NAME, ACTION_BAR, Boolean.TRUE, BOOLEAN_TYPE);
            runtime.setAndCoerceProperty$Ex(FORM_NAME, APP_NAME, "MS_Access", TEXT_TYPE);
            runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE, "Unit4", TEXT_TYPE);
            Boolean bool = Boolean.FALSE;
            Values.writeValues(runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE_VISIBLE, bool, BOOLEAN_TYPE), result);
        } else {
            addToFormDoAfterCreation(new Promise(formPropertiesThunk));
        }
        // The handler is bound under Unit4$BackPressed, the name lookupHandler derives from
        // component Unit4 and event BackPressed, which is how dispatchEvent later finds it.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(BACK_PRESSED_HANDLER, this.Unit4$BackPressed);
        } else {
            addToFormEnvironment(BACK_PRESSED_HANDLER, this.Unit4$BackPressed);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Unit4", "BackPressed");
        } else {
            addToEvents(FORM_NAME, BACK_PRESSED);
        }
        // Each component field is cleared first. In REPL mode the runtime adds the component with
        // its REPL init thunk immediately. Otherwise a descriptor of container, type, name and
        // init thunk is queued, with the form symbol as container.
        this.Web_Viewer1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, WEB_VIEWER_TYPE_REPL, WEB_VIEWER1, webViewerReplInitThunk), result);
        } else {
            addToComponents(FORM_NAME, WEB_VIEWER_TYPE, WEB_VIEWER1, webViewerInitThunk);
        }
        this.Clock1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, CLOCK_TYPE_REPL, CLOCK1, clockReplInitThunk), result);
        } else {
            addToComponents(FORM_NAME, CLOCK_TYPE, CLOCK1, clockInitThunk);
        }
        this.Notifier1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Notifier1 has no property settings, so FALSE occupies its init thunk slot, and
            // $define skips FALSE in its init pass.
            Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, NOTIFIER_TYPE_REPL, NOTIFIER1, Boolean.FALSE), result);
        } else {
            addToComponents(FORM_NAME, NOTIFIER_TYPE, NOTIFIER1, Boolean.FALSE);
        }
        // AfterChoosing is bound and registered the same way as BackPressed, under
        // Notifier1$AfterChoosing.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(AFTER_CHOOSING_HANDLER, this.Notifier1$AfterChoosing);
        } else {
            addToFormEnvironment(AFTER_CHOOSING_HANDLER, this.Notifier1$AfterChoosing);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Notifier1", "AfterChoosing");
        } else {
            addToEvents(NOTIFIER1, AFTER_CHOOSING);
        }
        // initRuntime comes last, after every binding and queue entry above exists.
        runtime.initRuntime();
    }

    /**
     * Body of formPropertiesThunk in non-REPL mode: applies the same five screen properties as the
     * REPL branch of run, in the same order, and returns the result of the last one.
     */
    static Object initForm() throws Throwable {
        runtime.setAndCoerceProperty$Ex(FORM_NAME, ACCENT_COLOR, ACCENT_COLOR_VALUE, NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(FORM_NAME, ACTION_BAR, Boolean.TRUE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(FORM_NAME, APP_NAME, "MS_Access", TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE, "Unit4", TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE_VISIBLE, Boolean.FALSE, BOOLEAN_TYPE);
    }

    /**
     * Back-key handler. If Web_Viewer1's CanGoBack returns anything but FALSE, the viewer goes
     * back one page and that call's result is returned. Otherwise Notifier1 shows a choose dialog,
     * whose answer arrives later through Notifier1$AfterChoosing.
     */
    public Object Unit4$BackPressed() throws Throwable {
        runtime.setThisForm();
        Object result;
        if (runtime.callComponentMethod(WEB_VIEWER1, CAN_GO_BACK, LList.Empty, LList.Empty) != Boolean.FALSE) {
            result = runtime.callComponentMethod(WEB_VIEWER1, GO_BACK, LList.Empty, LList.Empty);
        } else {
            // list1 makes the first cell and chain4 appends four more, giving the argument list
            // (message, "Home", "Yes", "", TRUE) in the order SHOW_CHOOSE_DIALOG_TYPES describes.
            Pair arguments = LList.list1("Do you want to Go to Home");
            LList.chain4(arguments, "Home", "Yes", "", Boolean.TRUE);
            result = runtime.callComponentMethod(NOTIFIER1, SHOW_CHOOSE_DIALOG, arguments, SHOW_CHOOSE_DIALOG_TYPES);
        }
        return result;
    }

    /**
     * REPL variant of the Web_Viewer1 init thunk; it and setWebViewerHomeUrl set HomeUrl to the
     * same address, coerced as text.
     */
    static Object setWebViewerHomeUrlRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, HOME_URL, "https://blog.example/2019/02/ms-access-4.html", TEXT_TYPE);
    }

    static Object setWebViewerHomeUrl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, HOME_URL, "https://blog.example/2019/02/ms-access-4.html", TEXT_TYPE);
    }

    /**
     * Clock1 init thunks for REPL and queued mode; both coerce TIMER_INTERVAL_VALUE as a number.
     */
    static Object setClockIntervalRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(CLOCK1, TIMER_INTERVAL, TIMER_INTERVAL_VALUE, NUMBER_TYPE);
    }

    static Object setClockInterval() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(CLOCK1, TIMER_INTERVAL, TIMER_INTERVAL_VALUE, NUMBER_TYPE);
    }

    /**
     * Handles the answer from the dialog shown by Unit4$BackPressed. The choice is sanitized
     * first. If the sanitized value is a Package, an Unbound Variable error is signaled for
     * $choice instead. Otherwise the equality primitive compares it with "Yes", and any other
     * answer returns Values.empty with no further effect.
     */
    public Object Notifier1$AfterChoosing(Object choice) throws Throwable {
        Object sanitizedChoice = runtime.sanitizeComponentData(choice);
        runtime.setThisForm();
        // Opens the "Theory" screen when the user picked "Yes"
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(sanitizedChoice instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(CHOICE), " is not bound in the current context"), "Unbound Variable")
                : sanitizedChoice, "Yes"), EQUAL_ARG_TYPES, "=") != Boolean.FALSE
                ? runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Theory"), OPEN_SCREEN_ARG_TYPES,
                "open another screen") : Values.empty;
    }

    /**
     * Gives dispatchGenericEvent the class part of its handler symbol, e.g. Clock for a Clock
     * component; a null argument throws NullPointerException.
     */
    public String getSimpleName(Object object) {
        return object.getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle icicle) {
        // Classic mode is switched on before Form.onCreate runs, so it is already in effect
        // throughout that call.
        AppInventorCompatActivity.setClassicModeFromYail(true);
        super.onCreate(icicle);
    }

    /**
     * Receives the formatted messages from the environment helpers and the error paths; its body
     * is empty, so those messages go nowhere.
     */
    public void androidLogForm(Object message) {
    }

    /**
     * A repeated name replaces the earlier value, so rebinding a symbol changes what later lookups
     * and dispatchEvent's identity check see.
     */
    public void addToFormEnvironment(Symbol name, Object value) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, value));
        this.form$Mnenvironment.put(name, value);
    }

    /**
     * Returns defaultValue when the environment has not been created or the symbol is unbound, so
     * a symbol bound to the default itself cannot be told apart from an absent one.
     */
    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        if (this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name)) {
            return this.form$Mnenvironment.get(name);
        }
        return defaultValue;
    }

    /**
     * Uses FALSE as the default, which dispatchGenericEvent tests for to skip events without a
     * handler.
     */
    public Object lookupInFormEnvironment(Symbol symbol) {
        return lookupInFormEnvironment(symbol, Boolean.FALSE);
    }

    /**
     * Unlike lookupInFormEnvironment, this throws NullPointerException if called before run
     * creates the environment.
     */
    public boolean isBoundInFormEnvironment(Symbol name) {
        return this.form$Mnenvironment.isBound(name);
    }

    /**
     * Same as addToFormEnvironment but for the global variable environment; $define calls it once
     * per queued global.
     */
    public void addToGlobalVarEnvironment(Symbol name, Object value) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, value));
        this.global$Mnvar$Mnenvironment.put(name, value);
    }

    /**
     * Prepends a (component . event) pair. After run in non-REPL mode the list is ((Notifier1 .
     * AfterChoosing) (Unit4 . BackPressed)).
     */
    public void addToEvents(Object componentName, Object eventName) {
        this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
    }

    /**
     * Prepends a four-element descriptor; after run the list holds Notifier1, Clock1 and
     * Web_Viewer1 in that order, which $define reverses.
     */
    public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
        this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
    }

    /**
     * Prepends a (variable, value thunk) list; the thunk is called only in $define.
     */
    public void addToGlobalVars(Object var, Object valueThunk) {
        this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valueThunk), this.global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Queues a thunk or Promise for $define to force, in the order the calls were made.
     */
    public void addToFormDoAfterCreation(Object thunk) {
        this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
    }

    /**
     * Forwards the error's string form to RetValManager, passing null through for a null error.
     */
    public void sendError(Object error) {
        RetValManager.sendError(error == null ? null : error.toString());
    }

    /**
     * Fetches the message by applying the exception's getMessage member through Kawa's named-part
     * lookup. It then shows a runtime error alert with that message, the YailRuntimeError's own
     * error type or "Runtime Error", and "End Application". Anything thrown on the way is rethrown
     * unchecked.
     */
    public void processException(Object exception) {
        try {
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, GET_MESSAGE));
            RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
                    exception instanceof YailRuntimeError ? ((YailRuntimeError) exception).getErrorType() : "Runtime Error",
                    "End Application");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Delivers a registered component event. The component name must be bound in the form
     * environment to this very component. If it is unbound, the event is unregistered for
     * delegation and false is returned; if some other object is bound, false is returned and the
     * registration is kept. Otherwise the handler named <component>$<event> is applied to the
     * arguments as a list, and true means it returned normally.
     */
    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        SimpleSymbol registeredSymbol = misc.string$To$Symbol(componentName);
        if (!isBoundInFormEnvironment(registeredSymbol)) {
            EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
            return false;
        } else if (lookupInFormEnvironment(registeredSymbol) != component) {
            return false;
        } else {
            Object handler = lookupHandler(componentName, eventName);
            try {
                Scheme.apply.apply2(handler, LList.makeList(args, 0));
                return true;
            } catch (PermissionException exception) {
                exception.printStackTrace();
                if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
                    processException(exception);
                } else {
                    PermissionDenied(component, eventName, exception.getPermissionNeeded());
                }
                return false;
            } catch (Throwable exception2) {
                androidLogForm(exception2.getMessage());
                exception2.printStackTrace();
                processException(exception2);
                return false;
            }
        }
    }

    /**
     * Dispatches an any-component event. The handler symbol is any$<simple class name>$<event>, so
     * a Timer event from a Clock looks up any$Clock$Timer; if nothing is bound the lookup returns
     * FALSE and the event is dropped. The handler receives the component, notAlreadyHandled as a
     * Boolean, then the event arguments. Failures are handled as in dispatchEvent, with no result
     * returned.
     */
    @Override
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
        SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend("any$", getSimpleName(component), "$", eventName));
        Object handler = lookupInFormEnvironment(handlerSymbol);
        if (handler == Boolean.FALSE) {
            return;
        }
        try {
            Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
        } catch (PermissionException exception) {
            exception.printStackTrace();
            if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
                processException(exception);
            } else {
                PermissionDenied(component, eventName, exception.getPermissionNeeded());
            }
        } catch (Throwable exception2) {
            androidLogForm(exception2.getMessage());
            exception2.printStackTrace();
            processException(exception2);
        }
    }

    /**
     * Turns each name into a string (null stays null), joins them with
     * EventDispatcher.makeFullEventName and looks up the symbol, so a missing handler yields
     * FALSE.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
    }

    /**
     * Builds the screen from what run queued, in an order each step relies on: register events,
     * force after-creation promises, construct and bind components, evaluate globals, run init
     * thunks, then call callInitialize on every component. Components therefore exist before
     * globals and init thunks touch them, and are initialized only once all their properties are
     * set. A YailRuntimeError after event registration stops the remaining steps and goes to
     * processException; other throwables are rethrown unchecked.
     */
    @Override
    public void $define() {
        try {
            // Scheme becomes the default language before the setup body runs.
            Language.setDefaults(Scheme.getInstance());
            try {
                run();
            } catch (Exception exception) {
                androidLogForm(exception.getMessage());
                processException(exception);
            }
            // Binding the form under its own name lets dispatchEvent's identity check pass for the
            // form's events and lets components whose container is the form symbol find their
            // container.
            Unit4 = this;
            addToFormEnvironment(FORM_NAME, this);
            Object events = this.events$Mnto$Mnregister;
            // The event list is walked head first without reversal, so with the example list
            // Notifier1's AfterChoosing is registered before Unit4's BackPressed. A cell that is
            // not a Pair raises WrongType.
            while (events != LList.Empty) {
                Pair pair;
                try {
                    pair = (Pair) events;
                } catch (ClassCastException exception2) {
                    throw new WrongType(exception2, "arg0", -2, events);
                }
                Object eventInfo = pair.getCar();
                Object componentName = lists.car.apply1(eventInfo);
                String componentNameString = componentName == null ? null : componentName.toString();
                Object eventName = lists.cdr.apply1(eventInfo);
                EventDispatcher.registerEventForDelegation(this, componentNameString, eventName == null ? null : eventName.toString());
                events = pair.getCdr();
            }
            try {
                // The reversed list is reused by three passes below, each in declaration order:
                // Web_Viewer1, Clock1, Notifier1.
                LList components = lists.reverse(this.components$Mnto$Mncreate);
                // Queued after run, so once the list is reversed *the-null-value* is the last
                // global evaluated.
                addToGlobalVars(THE_NULL_VALUE, nullValueThunk);
                Object afterCreation = lists.reverse(this.form$Mndo$Mnafter$Mncreation);
                while (afterCreation != LList.Empty) {
                    Pair pair;
                    try {
                        pair = (Pair) afterCreation;
                    } catch (ClassCastException exception2) {
                        throw new WrongType(exception2, "arg0", -2, afterCreation);
                    }
                    // Forcing each Promise runs its thunk; in non-REPL mode this is where initForm
                    // sets the screen properties, before any component exists.
                    misc.force(pair.getCar());
                    afterCreation = pair.getCdr();
                }
                Object componentDescriptors = components;
                while (componentDescriptors != LList.Empty) {
                    Pair pair;
                    try {
                        pair = (Pair) componentDescriptors;
                    } catch (ClassCastException exception2) {
                        throw new WrongType(exception2, "arg0", -2, componentDescriptors);
                    }
                    Object componentInfo = pair.getCar();
                    // Descriptor layout: car container, cadr type, caddr name, cadddr init thunk;
                    // the cadddr result is not used in this pass.
                    Object componentName = lists.caddr.apply1(componentInfo);
                    lists.cadddr.apply1(componentInfo);
                    Object componentType = lists.cadr.apply1(componentInfo);
                    Object containerName = lists.car.apply1(componentInfo);
                    Symbol containerSymbol;
                    try {
                        containerSymbol = (Symbol) containerName;
                    } catch (ClassCastException exception2) {
                        throw new WrongType(exception2, "lookup-in-form-environment", 0, containerName);
                    }
                    // The container symbol must already be bound; for these components it is the
                    // form itself, bound just after run.
                    Object container = lookupInFormEnvironment(containerSymbol);
                    // Invoke.make constructs an instance of the named class with the container as
                    // its one argument, e.g. a WebViewer whose container is this form. The object
                    // then goes into the same-named field and into the form environment.
                    Object componentObject = Invoke.make.apply2(componentType, container);
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
                    Symbol componentSymbol;
                    try {
                        componentSymbol = (Symbol) componentName;
                    } catch (ClassCastException exception2) {
                        throw new WrongType(exception2, "add-to-form-environment", 0, componentName);
                    }
                    addToFormEnvironment(componentSymbol, componentObject);
                    componentDescriptors = pair.getCdr();
                }
                Object varValPairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
                while (varValPairs != LList.Empty) {
                    Pair pair;
                    try {
                        pair = (Pair) varValPairs;
                    } catch (ClassCastException exception2) {
                        throw new WrongType(exception2, "arg0", -2, varValPairs);
                    }
                    Object varVal = pair.getCar();
                    Object var = lists.car.apply1(varVal);
                    Object valueThunk = lists.cadr.apply1(varVal);
                    Symbol varSymbol;
                    try {
                        varSymbol = (Symbol) var;
                    } catch (ClassCastException exception2) {
                        throw new WrongType(exception2, "add-to-global-var-environment", 0, var);
                    }
                    // Each value thunk is called now and its result bound; the null thunk yields
                    // null.
                    addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valueThunk));
                    varValPairs = pair.getCdr();
                }
                componentDescriptors = components;
                while (componentDescriptors != LList.Empty) {
                    Pair pair;
                    try {
                        pair = (Pair) componentDescriptors;
                    } catch (ClassCastException exception2) {
                        throw new WrongType(exception2, "arg0", -2, componentDescriptors);
                    }
                    Object componentInfo = pair.getCar();
                    lists.caddr.apply1(componentInfo);
                    Object initThunk = lists.cadddr.apply1(componentInfo);
                    // FALSE marks a descriptor without an init thunk, as queued for Notifier1.
                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                    componentDescriptors = pair.getCdr();
                }
                componentDescriptors = components;
                while (componentDescriptors != LList.Empty) {
                    Pair pair;
                    try {
                        pair = (Pair) componentDescriptors;
                    } catch (ClassCastException exception2) {
                        throw new WrongType(exception2, "arg0", -2, componentDescriptors);
                    }
                    Object componentInfo = pair.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    lists.cadddr.apply1(componentInfo);
                    // The component is read back from its field by name, so initialization sees
                    // the object the field holds after every init thunk has run.
                    callInitialize(SlotGet.field.apply2(this, componentName));
                    componentDescriptors = pair.getCdr();
                }
            } catch (YailRuntimeError exception3) {
                processException(exception3);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Joins the names of the given symbols into one symbol, e.g. any, $ and Clock give any$Clock.
     * Names are consed in reverse and then reversed in place to keep argument order. A non-symbol
     * argument, or a non-text result, raises WrongType.
     */
    public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
        LList symbols = LList.makeList(argsArray, 0);
        Procedure apply = Scheme.apply;
        ModuleMethod stringAppend = strings.string$Mnappend;
        LList names = LList.Empty;
        Object rest = symbols;
        while (rest != LList.Empty) {
            Pair pair;
            try {
                pair = (Pair) rest;
            } catch (ClassCastException exception2) {
                throw new WrongType(exception2, "arg0", -2, rest);
            }
            rest = pair.getCdr();
            Object car = pair.getCar();
            Symbol symbol;
            try {
                symbol = (Symbol) car;
            } catch (ClassCastException exception2) {
                throw new WrongType(exception2, "symbol->string", 1, car);
            }
            names = Pair.make(misc.symbol$To$String(symbol), names);
        }
        Object appended = apply.apply2(stringAppend, LList.reverseInPlace(names));
        CharSequence sequence;
        try {
            sequence = (CharSequence) appended;
        } catch (ClassCastException exception3) {
            throw new WrongType(exception3, "string->symbol", 1, appended);
        }
        return misc.string$To$Symbol(sequence);
    }

    /**
     * Body of nullValueThunk, supplying the value of *the-null-value*.
     */
    static Object nullValue() {
        return null;
    }

    /**
     * Runnable entry point: the setup body runs with its output sent to VoidConsumer and any
     * throwable captured, then ModuleBody.runCleanup receives the saved consumer and that
     * throwable.
     */
    @Override
    public void run() {
        CallContext instance = CallContext.getInstance();
        Consumer consumer = instance.consumer;
        instance.consumer = VoidConsumer.instance;
        Throwable failure;
        try {
            run(instance);
            failure = null;
        } catch (Throwable thrown) {
            failure = thrown;
        }
        ModuleBody.runCleanup(instance, failure, consumer);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so callers write throw rethrow(x)
        // although this method never returns normally.
        throw (T) thrown;
    }
}
