/*
 * Builds one App Inventor screen holding a WebViewer, a Clock and a Notifier, and sends its
 * BackPressed event and the Notifier's AfterChoosing event to handler procedures bound by name.
 * Startup has two phases. run(CallContext) applies settings at once when the runtime's REPL flag
 * is set, and otherwise queues properties, handlers, events and components in lists. $define then
 * drains those lists in a fixed order to create the components, bind them in the form environment
 * and register events. Later events enter through dispatchEvent or dispatchGenericEvent, which
 * find their handlers in that environment, and Part12Frame maps each ModuleMethod's selector back
 * to a method here.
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
 * @noinspection ALL
 */
public class Part12 extends Form implements Runnable
{
    /**
     * Cleared by run and set to the instance by $define only after run returns, so it is null
     * throughout the queueing phase.
     */
    public static Part12 Part12;
    public Boolean $Stdebug$Mnform$St;
    /**
     * Maps symbols to the form itself, to each created component and to the handler procedures;
     * container lookups in $define and handler lookups for events both read it.
     */
    public Environment form$Mnenvironment;
    /**
     * Named after the form plus "-global-vars", giving "Part12-global-vars"; $define fills it from
     * global$Mnvars$Mnto$Mncreate, to which it always adds *the-null-value*.
     */
    public Environment global$Mnvar$Mnenvironment;
    /**
     * Component fields stay null until $define creates each component and stores it with SlotSet
     * under its name symbol, so each field name must equal the symbol queued for it, such as
     * Clock1 or Web_Viewer1.
     */
    public Clock Clock1;
    public Notifier Notifier1;
    public WebViewer Web_Viewer1;
    public Symbol form$Mnname$Mnsymbol;
    /**
     * Queue of (component . event) pairs, newest first; $define walks it without reversing, so the
     * pair queued last registers first.
     */
    public LList events$Mnto$Mnregister;
    /**
     * Queue of (container type name init-thunk) lists, newest first; $define reverses it so
     * components are built in the order run queued them.
     */
    public LList components$Mnto$Mncreate;
    /**
     * Queue of (name value-thunk) lists, reversed by $define before each thunk is called.
     */
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Queue of promises that $define forces oldest first, before any component is created.
     */
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Each ModuleMethod pairs the shared Part12Frame with a selector number; calling it through
     * Kawa lands in the frame's switch case of the same number, which calls the matching method
     * here.
     */
    final public ModuleMethod get$Mnsimple$Mnname;
    final public ModuleMethod onCreate;
    final public ModuleMethod android$Mnlog$Mnform;
    final public ModuleMethod add$Mnto$Mnform$Mnenvironment;
    final public ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    final public ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    final public ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    final public ModuleMethod add$Mnto$Mnevents;
    final public ModuleMethod add$Mnto$Mncomponents;
    final public ModuleMethod add$Mnto$Mnglobal$Mnvars;
    final public ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    final public ModuleMethod send$Mnerror;
    final public ModuleMethod process$Mnexception;
    final public ModuleMethod dispatchEvent;
    final public ModuleMethod dispatchGenericEvent;
    final public ModuleMethod lookup$Mnhandler;
    final public ModuleMethod $define;
    /**
     * These static thunks are reassigned by every constructor call, so they always belong to the
     * frame of the most recently built instance.
     */
    static ModuleMethod nullThunk;
    static ModuleMethod formInitThunk;
    final public ModuleMethod Part12$BackPressed;
    static ModuleMethod webViewerInitRepl;
    static ModuleMethod webViewerInit;
    static ModuleMethod clockInitRepl;
    static ModuleMethod clockInit;
    final public ModuleMethod Notifier1$AfterChoosing;
    /**
     * Symbols, type lists and constants, all assigned once in the static initializer at the end of
     * the class.
     */
    static final SimpleSymbol SYM_PART12;
    static final SimpleSymbol SYM_GET_MESSAGE;
    static final SimpleSymbol SYM_THE_NULL_VALUE;
    static final SimpleSymbol SYM_ACCENT_COLOR;
    static final IntNum ACCENT_COLOR_VALUE;
    static final SimpleSymbol SYM_NUMBER;
    static final SimpleSymbol SYM_ACTION_BAR;
    static final SimpleSymbol SYM_BOOLEAN;
    static final SimpleSymbol SYM_APP_NAME;
    static final SimpleSymbol SYM_TEXT;
    static final SimpleSymbol SYM_TITLE;
    static final SimpleSymbol SYM_TITLE_VISIBLE;
    static final SimpleSymbol SYM_WEB_VIEWER1;
    static final SimpleSymbol SYM_CAN_GO_BACK;
    static final SimpleSymbol SYM_GO_BACK;
    static final SimpleSymbol SYM_NOTIFIER1;
    static final SimpleSymbol SYM_SHOW_CHOOSE_DIALOG;
    /**
     * Argument types for ShowChooseDialog: four text values and then a boolean, one for each list
     * element built in Part12$BackPressed.
     */
    static final PairWithPosition SHOW_CHOOSE_DIALOG_ARG_TYPES;
    static final SimpleSymbol SYM_BACK_PRESSED_HANDLER;
    static final SimpleSymbol SYM_BACK_PRESSED;
    static final FString WEB_VIEWER_CLASS_REPL;
    static final SimpleSymbol SYM_HOME_URL;
    static final FString WEB_VIEWER_CLASS;
    static final FString CLOCK_CLASS_REPL;
    static final SimpleSymbol SYM_CLOCK1;
    static final SimpleSymbol SYM_TIMER_INTERVAL;
    static final IntNum TIMER_INTERVAL_VALUE;
    static final FString CLOCK_CLASS;
    static final FString NOTIFIER_CLASS_REPL;
    static final FString NOTIFIER_CLASS;
    static final SimpleSymbol SYM_CHOICE;
    /**
     * Two any types, one for each operand of the yail-equal test in Notifier1$AfterChoosing.
     */
    static final PairWithPosition EQUAL_ARG_TYPES;
    /**
     * A single text type for the screen name passed to open-another-screen.
     */
    static final PairWithPosition OPEN_SCREEN_ARG_TYPES;
    static final SimpleSymbol SYM_AFTER_CHOOSING_HANDLER;
    static final SimpleSymbol SYM_AFTER_CHOOSING;
    static final SimpleSymbol SYM_GET_SIMPLE_NAME;
    static final SimpleSymbol SYM_ANDROID_LOG_FORM;
    static final SimpleSymbol SYM_ADD_TO_FORM_ENVIRONMENT;
    static final SimpleSymbol SYM_LOOKUP_IN_FORM_ENVIRONMENT;
    static final SimpleSymbol SYM_IS_BOUND_IN_FORM_ENVIRONMENT;
    static final SimpleSymbol SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT;
    static final SimpleSymbol SYM_ADD_TO_EVENTS;
    static final SimpleSymbol SYM_ADD_TO_COMPONENTS;
    static final SimpleSymbol SYM_ADD_TO_GLOBAL_VARS;
    static final SimpleSymbol SYM_ADD_TO_FORM_DO_AFTER_CREATION;
    static final SimpleSymbol SYM_SEND_ERROR;
    static final SimpleSymbol SYM_DISPATCH_EVENT;
    static final SimpleSymbol SYM_DISPATCH_GENERIC_EVENT;
    static final SimpleSymbol SYM_LOOKUP_HANDLER;
    static final SimpleSymbol SYM_ANY;
    
    /**
     * Registers the module, creates its frame and links the frame back to this instance before
     * building any ModuleMethod, since every instance case in the frame calls through $main. The
     * selector given to each ModuleMethod must match a case in Part12Frame. For example, selector
     * 21 reaches apply0 case 21, which calls Part12$BackPressed.
     */
    public Part12() {
        ModuleInfo.register(this);
        final Part12Frame frame = new Part12Frame();
        frame.$main = this;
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
        {
            final ModuleMethod moduleMethod = new ModuleMethod(frame, 18, null, 0);
            moduleMethod.setProperty("source-location", "/tmp/runtime1579061036447412836.scm:622");
            nullThunk = moduleMethod;
        }
        this.$define = new ModuleMethod(frame, 19, "$define", 0);
        formInitThunk = new ModuleMethod(frame, 20, null, 0);
        this.Part12$BackPressed = new ModuleMethod(frame, 21, SYM_BACK_PRESSED_HANDLER, 0);
        webViewerInitRepl = new ModuleMethod(frame, 22, null, 0);
        webViewerInit = new ModuleMethod(frame, 23, null, 0);
        clockInitRepl = new ModuleMethod(frame, 24, null, 0);
        clockInit = new ModuleMethod(frame, 25, null, 0);
        this.Notifier1$AfterChoosing = new ModuleMethod(frame, 26, SYM_AFTER_CHOOSING_HANDLER, 4097);
    }
    
    /**
     * First phase of startup. Resets the form's environments and queues. Then, for the form
     * properties, the BackPressed handler, each component and the AfterChoosing handler, it either
     * acts at once through the runtime when the REPL flag is set or queues the work for $define.
     * Only calls in the REPL branches write values to the consumer.
     */
    public void run(final CallContext callContext) throws Throwable {
        final Consumer consumer = callContext.consumer;
        runtime.$instance.run();
        this.$Stdebug$Mnform$St = Boolean.FALSE;
        // The form environment takes its name from the form symbol, Part12.
        this.form$Mnenvironment = Environment.make(misc.symbol$To$String(SYM_PART12));
        final FString string = strings.stringAppend(misc.symbol$To$String(SYM_PART12), "-global-vars");
        // Guards the FString-to-String conversion before the global environment is made.
        this.global$Mnvar$Mnenvironment = Environment.make((string == null) ? null : string.toString());
        Part12 = null;
        this.form$Mnname$Mnsymbol = SYM_PART12;
        // Queues start empty on each run, so the lists $define drains hold only this run's
        // entries.
        this.events$Mnto$Mnregister = LList.Empty;
        this.components$Mnto$Mncreate = LList.Empty;
        this.global$Mnvars$Mnto$Mncreate = LList.Empty;
        this.form$Mndo$Mnafter$Mncreation = LList.Empty;
        runtime.$instance.run();
        // With the REPL flag set, the form properties apply now. Otherwise formInitThunk is
        // wrapped in a Promise and queued, so $define runs it once, before it creates any
        // component.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(SYM_PART12, SYM_ACCENT_COLOR, ACCENT_COLOR_VALUE, SYM_NUMBER);
            runtime.setAndCoerceProperty$Ex(SYM_PART12, SYM_ACTION_BAR, Boolean.TRUE, SYM_BOOLEAN);
            runtime.setAndCoerceProperty$Ex(SYM_PART12, SYM_APP_NAME, "DCA_1st_SEM", SYM_TEXT);
            runtime.setAndCoerceProperty$Ex(SYM_PART12, SYM_TITLE, "Part12", SYM_TEXT);
            // Only the result of the last property call is written to the consumer.
            Values.writeValues(runtime.setAndCoerceProperty$Ex(SYM_PART12, SYM_TITLE_VISIBLE, Boolean.FALSE, SYM_BOOLEAN), consumer);
        }
        else {
            this.addToFormDoAfterCreation(new Promise(formInitThunk));
        }
        // The BackPressed handler is bound under the symbol Part12$BackPressed; the handler lookup
        // in dispatchEvent must produce that name to find it.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(SYM_BACK_PRESSED_HANDLER, this.Part12$BackPressed);
        }
        else {
            this.addToFormEnvironment(SYM_BACK_PRESSED_HANDLER, this.Part12$BackPressed);
        }
        // In REPL mode the event is registered against the runtime's current form at once;
        // otherwise the pair is queued and registered in $define after the form has bound itself.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Part12", "BackPressed");
        }
        else {
            this.addToEvents(SYM_PART12, SYM_BACK_PRESSED);
        }
        // Each component field is cleared before its component is added or queued; $define fills
        // it later with the created object.
        this.Web_Viewer1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_PART12, WEB_VIEWER_CLASS_REPL, SYM_WEB_VIEWER1, webViewerInitRepl), consumer);
        }
        else {
            this.addToComponents(SYM_PART12, WEB_VIEWER_CLASS, SYM_WEB_VIEWER1, webViewerInit);
        }
        this.Clock1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_PART12, CLOCK_CLASS_REPL, SYM_CLOCK1, clockInitRepl), consumer);
        }
        else {
            this.addToComponents(SYM_PART12, CLOCK_CLASS, SYM_CLOCK1, clockInit);
        }
        // The Notifier is queued with Boolean.FALSE in place of an init thunk, and $define skips
        // the init step for any component whose thunk is FALSE.
        this.Notifier1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_PART12, NOTIFIER_CLASS_REPL, SYM_NOTIFIER1, Boolean.FALSE), consumer);
        }
        else {
            this.addToComponents(SYM_PART12, NOTIFIER_CLASS, SYM_NOTIFIER1, Boolean.FALSE);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(SYM_AFTER_CHOOSING_HANDLER, this.Notifier1$AfterChoosing);
        }
        else {
            this.addToFormEnvironment(SYM_AFTER_CHOOSING_HANDLER, this.Notifier1$AfterChoosing);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Notifier1", "AfterChoosing");
        }
        else {
            this.addToEvents(SYM_NOTIFIER1, SYM_AFTER_CHOOSING);
        }
        runtime.initRuntime();
    }
    
    /**
     * Body of formInitThunk (selector 20). Sets the same five form properties as the REPL branch
     * of run and returns the result of the last call.
     */
    static Object setFormProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_PART12, SYM_ACCENT_COLOR, ACCENT_COLOR_VALUE, SYM_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_PART12, SYM_ACTION_BAR, Boolean.TRUE, SYM_BOOLEAN);
        runtime.setAndCoerceProperty$Ex(SYM_PART12, SYM_APP_NAME, "DCA_1st_SEM", SYM_TEXT);
        runtime.setAndCoerceProperty$Ex(SYM_PART12, SYM_TITLE, "Part12", SYM_TEXT);
        return runtime.setAndCoerceProperty$Ex(SYM_PART12, SYM_TITLE_VISIBLE, Boolean.FALSE, SYM_BOOLEAN);
    }
    
    /**
     * Bound as the form's BackPressed handler. Goes back one page when the WebViewer reports it
     * can. Otherwise it asks through the Notifier's choose dialog whether to go home, and the
     * answer arrives in Notifier1$AfterChoosing.
     */
    public Object Part12$BackPressed() throws Throwable {
        runtime.setThisForm();
        Object result;
        if (runtime.callComponentMethod(SYM_WEB_VIEWER1, SYM_CAN_GO_BACK, LList.Empty, LList.Empty) != Boolean.FALSE) {
            result = runtime.callComponentMethod(SYM_WEB_VIEWER1, SYM_GO_BACK, LList.Empty, LList.Empty);
        }
        else {
            // list1 makes a one-element list and chain4 appends four more, giving the five
            // arguments (message, "Home", "Yes", "", true) in the order that
            // SHOW_CHOOSE_DIALOG_ARG_TYPES lists their types.
            final Pair list = LList.list1("Do you want to Go to Home");
            LList.chain4(list, "Home", "Yes", "", Boolean.TRUE);
            result = runtime.callComponentMethod(SYM_NOTIFIER1, SYM_SHOW_CHOOSE_DIALOG, list, SHOW_CHOOSE_DIALOG_ARG_TYPES);
        }
        return result;
    }
    
    /**
     * Init thunk for the WebViewer in the REPL (selector 22); it sets the same HomeUrl as the
     * non-REPL thunk below (selector 23).
     */
    static Object setWebViewerHomeUrlRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HOME_URL, "https://lessons.example/2018/12/ms-access-12.html", SYM_TEXT);
    }
    
    static Object setWebViewerHomeUrl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HOME_URL, "https://lessons.example/2018/12/ms-access-12.html", SYM_TEXT);
    }
    
    /**
     * Init thunks for Clock1 (selectors 24 and 25); both set TimerInterval to TIMER_INTERVAL_VALUE
     * as a number.
     */
    static Object setClockIntervalRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(SYM_CLOCK1, SYM_TIMER_INTERVAL, TIMER_INTERVAL_VALUE, SYM_NUMBER);
    }
    
    static Object setClockInterval() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(SYM_CLOCK1, SYM_TIMER_INTERVAL, TIMER_INTERVAL_VALUE, SYM_NUMBER);
    }
    
    /**
     * Bound as Notifier1's AfterChoosing handler. The choice is sanitized and then compared with
     * "Yes" by the yail-equal primitive. "Yes" opens the screen named "MsWord" and returns that
     * call's result; any other choice returns Values.empty.
     */
    public Object Notifier1$AfterChoosing(final Object choiceArg) throws Throwable {
        final Object choice = runtime.sanitizeComponentData(choiceArg);
        runtime.setThisForm();
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2((choice instanceof Package) ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(SYM_CHOICE), " is not bound in the current context"), "Unbound Variable") : choice, "Yes"), EQUAL_ARG_TYPES, "=") != Boolean.FALSE ? runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("MsWord"), OPEN_SCREEN_ARG_TYPES, "open another screen") : Values.empty;
    }
    
    /**
     * dispatchGenericEvent uses this to name the handler; a Clock instance gives "Clock".
     */
    public String getSimpleName(final Object object) {
        return object.getClass().getSimpleName();
    }
    
    /**
     * Classic mode is set before super.onCreate so that it is already in effect when the inherited
     * creation runs.
     */
    @Override
    public void onCreate(final Bundle bundle) {
        AppInventorCompatActivity.setClassicModeFromYail(true);
        super.onCreate(bundle);
    }
    
    public void androidLogForm(final Object message) {
    }
    
    /**
     * Binds a name in the form environment. run uses it for each handler, and $define uses it for
     * the form itself and for each created component.
     */
    public void addToFormEnvironment(final Symbol name, final Object value) {
        this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, value));
        this.form$Mnenvironment.put(name, value);
    }
    
    /**
     * Boolean.FALSE is the not-found value here, which is why callers compare results against
     * Boolean.FALSE.
     */
    public Object lookupInFormEnvironment(final Symbol symbol) {
        return this.lookupInFormEnvironment(symbol, Boolean.FALSE);
    }
    
    public Object lookupInFormEnvironment(final Symbol symbol, final Object defaultValue) {
        // Trace: a null environment sets 1, the increment makes 2 and its low bit is 0, so the
        // lookup is skipped; an existing environment goes from 0 to 1, and the low bit is 1.
        int nullFlag;
        if (this.form$Mnenvironment == null) {
            nullFlag = 1;
        }
        else {
            nullFlag = 0;
        }
        nullFlag++;
        // true only when the environment exists
        final boolean hasEnvironment = (nullFlag & 1) != 0;
        boolean bound;
        if (hasEnvironment) {
            bound = this.form$Mnenvironment.isBound(symbol);
        }
        else {
            bound = hasEnvironment;
        }
        Object value;
        // An unbound symbol, or no environment at all, yields the caller's default instead of an
        // error.
        if (bound) {
            value = this.form$Mnenvironment.get(symbol);
        }
        else {
            value = defaultValue;
        }
        return value;
    }
    
    /**
     * Requires form$Mnenvironment to be set, which run does before anything else uses it.
     */
    public boolean isBoundInFormEnvironment(final Symbol symbol) {
        return this.form$Mnenvironment.isBound(symbol);
    }
    
    /**
     * Binds a global variable's value; $define calls it for each queued (name thunk) entry,
     * passing the thunk's result.
     */
    public void addToGlobalVarEnvironment(final Symbol name, final Object value) {
        this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, value));
        this.global$Mnvar$Mnenvironment.put(name, value);
    }
    
    /**
     * Prepends, so after run the list is ((Notifier1 . AfterChoosing) (Part12 . BackPressed)), and
     * $define registers Notifier1 first.
     */
    public void addToEvents(final Object componentName, final Object eventName) {
        this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
    }
    
    /**
     * Prepends a (container type name thunk) list. After run the queue holds Notifier1, Clock1 and
     * Web_Viewer1 in that order, and $define reverses it so Web_Viewer1 is built first.
     */
    public void addToComponents(final Object container, final Object componentType, final Object componentName, final Object initThunk) {
        this.components$Mnto$Mncreate = lists.cons(LList.list4(container, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
    }
    
    /**
     * Prepends (var thunk); the thunk is called later in $define, not here.
     */
    public void addToGlobalVars(final Object var, final Object valueThunk) {
        this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valueThunk), this.global$Mnvars$Mnto$Mncreate);
    }
    
    /**
     * Prepends; $define reverses the list so promises are forced in the order they were added.
     */
    public void addToFormDoAfterCreation(final Object thunk) {
        this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
    }
    
    /**
     * Passes on the error's text, or null when the error is null.
     */
    public void sendError(final Object error) {
        RetValManager.sendError((error == null) ? null : error.toString());
    }
    
    /**
     * Calls the exception's getMessage method by name. It then shows a runtime error alert with
     * that message, the YailRuntimeError's own error type or "Runtime Error" for any other
     * exception, and "End Application". Any failure while doing so is rethrown unchecked.
     */
    public void processException(final Object exception) {
        try {
            final Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, SYM_GET_MESSAGE));
            RuntimeErrorAlert.alert(this, (message == null) ? null : message.toString(), (exception instanceof YailRuntimeError) ? ((YailRuntimeError)exception).getErrorType() : "Runtime Error", "End Application");
        }
        catch (Throwable cause) {
            throw rethrow(cause);
        }
    }
    
    /**
     * Delivers a named event to its handler and reports whether the handler ran without error.
     */
    @Override
    public boolean dispatchEvent(final Component component, final String componentName, final String eventName, final Object[] args) {
        // componentName is the component's name in the form environment, such as "Notifier1".
        final SimpleSymbol registeredObject = misc.string$To$Symbol(componentName);
        // For a name that is no longer bound, it removes the delegation for this component and
        // event, then reports the event as unhandled.
        if (!this.isBoundInFormEnvironment(registeredObject)) {
            EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
            return false;
        }
        // The event is ignored unless the sender is the very object bound under that name.
        if (this.lookupInFormEnvironment(registeredObject) != component) {
            return false;
        }
        // The handler receives the event's arguments as a list; for AfterChoosing, the choice
        // becomes its single argument.
        final Object handler = this.lookupHandler(componentName, eventName);
        try {
            Scheme.apply.apply2(handler, LList.makeList(args, 0));
        }
        catch (PermissionException ex) {
            ex.printStackTrace();
            final boolean equal = this == component;
            // Trace: a component other than the form always goes to PermissionDenied; the form
            // itself goes there too, except for its PermissionNeeded event, which is sent to
            // processException instead.
            if (equal ? !IsEqual.apply(eventName, "PermissionNeeded") : !equal) {
                this.PermissionDenied(component, eventName, ex.getPermissionNeeded());
            }
            else {
                this.processException(ex);
            }
            return false;
        }
        catch (Throwable t) {
            this.androidLogForm(t.getMessage());
            t.printStackTrace();
            this.processException(t);
            return false;
        }
        return true;
    }
    
    /**
     * Runs a generic handler for every component of one class if the form has bound one; when none
     * is bound, nothing happens.
     */
    @Override
    public void dispatchGenericEvent(final Component component, final String eventName, final boolean notAlreadyHandled, final Object[] args) {
        // Builds the handler name from the class and the event; a Clock raising Timer gives
        // any$Clock$Timer.
        final SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend("any$", this.getSimpleName(component), "$", eventName));
        final Object handler = this.lookupInFormEnvironment(handlerSymbol);
        if (handler != Boolean.FALSE) {
            try {
                // The handler gets the component, then notAlreadyHandled as a Boolean, then the
                // event's own arguments.
                Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
            }
            catch (PermissionException ex) {
                ex.printStackTrace();
                final boolean equal = this == component;
                if (equal ? !IsEqual.apply(eventName, "PermissionNeeded") : !equal) {
                    this.PermissionDenied(component, eventName, ex.getPermissionNeeded());
                }
                else {
                    this.processException(ex);
                }
            }
            catch (Throwable t) {
                this.androidLogForm(t.getMessage());
                t.printStackTrace();
                this.processException(t);
            }
        }
    }
    
    /**
     * Turns the component and event names into the full event symbol and looks it up, returning
     * Boolean.FALSE when no handler is bound; null names are passed on as null.
     */
    public Object lookupHandler(final Object componentName, final Object eventName) {
        return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName((componentName == null) ? null : componentName.toString(), (eventName != null) ? eventName.toString() : null)));
    }
    
    /**
     * Second phase of startup, reached through selector 19; it runs the first phase and then
     * drains every queue.
     */
    @Override
    public void $define() {
        try {
            // Makes Scheme the current language before run and the thunks below execute.
            Language.setDefaults(Scheme.getInstance());
            try {
                // A failure in run is reported by processException, and startup continues with
                // whatever was queued before the failure.
                this.run();
            }
            catch (Exception ex) {
                this.androidLogForm(ex.getMessage());
                this.processException(ex);
            }
            // The form binds itself under Part12 so the component loop can find it as a container;
            // this must come before that loop.
            Part12 = this;
            this.addToFormEnvironment(SYM_PART12, this);
            // Registers each queued (component . event) pair with the event dispatcher, newest
            // first.
            for (LList loc = this.events$Mnto$Mnregister; loc != LList.Empty; loc = (LList)((Pair)loc).getCdr()) {
                final Object eventInfo = ((Pair)loc).getCar();
                final Object componentName = lists.car.apply1(eventInfo);
                final Object eventName = lists.cdr.apply1(eventInfo);
                EventDispatcher.registerEventForDelegation(this, (componentName == null) ? null : componentName.toString(), (eventName == null) ? null : eventName.toString());
            }
            try {
                // Reversed once here and reused by the three component loops, so creation, init
                // thunks and initialize calls all follow queue order.
                final LList components = lists.reverse(this.components$Mnto$Mncreate);
                // Queued after run, so *the-null-value* is evaluated after any globals that run
                // queued.
                this.addToGlobalVars(SYM_THE_NULL_VALUE, nullThunk);
                // Forces each after-creation promise, oldest first; in non-REPL mode this applies
                // the form properties before any component exists.
                for (LList rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = (LList)((Pair)rest).getCdr()) {
                    misc.force(((Pair)rest).getCar());
                }
                // Creates each component. Its container symbol is looked up, the class named by
                // its type string is built with that container, and the object goes into both the
                // field of the same name and the form environment. For Web_Viewer1, the container
                // Part12 is this form, so a WebViewer is built inside it.
                for (LList rest = components; rest != LList.Empty; rest = (LList)((Pair)rest).getCdr()) {
                    final Object componentInfo = ((Pair)rest).getCar();
                    final Object componentName = lists.caddr.apply1(componentInfo);
                    lists.cadddr.apply1(componentInfo);
                    final Object componentType = lists.cadr.apply1(componentInfo);
                    final Object containerName = lists.car.apply1(componentInfo);
                    Symbol containerSymbol;
                    try {
                        containerSymbol = (Symbol)containerName;
                    }
                    catch (ClassCastException ex2) {
                        throw new WrongType(ex2, "lookup-in-form-environment", 0, containerName);
                    }
                    final Object container = this.lookupInFormEnvironment(containerSymbol);
                    final Object componentObject = Invoke.make.apply2(componentType, container);
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
                    Symbol componentSymbol;
                    try {
                        componentSymbol = (Symbol)componentName;
                    }
                    catch (ClassCastException ex3) {
                        throw new WrongType(ex3, "add-to-form-environment", 0, componentName);
                    }
                    this.addToFormEnvironment(componentSymbol, componentObject);
                }
                // Globals are evaluated only after every component exists, so a value thunk can
                // refer to components.
                for (LList rest = lists.reverse(this.global$Mnvars$Mnto$Mncreate); rest != LList.Empty; rest = (LList)((Pair)rest).getCdr()) {
                    final Object varVal = ((Pair)rest).getCar();
                    final Object var = lists.car.apply1(varVal);
                    final Object valThunk = lists.cadr.apply1(varVal);
                    Symbol varSymbol;
                    try {
                        varSymbol = (Symbol)var;
                    }
                    catch (ClassCastException ex4) {
                        throw new WrongType(ex4, "add-to-global-var-environment", 0, var);
                    }
                    this.addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
                }
                // Runs each init thunk that is not FALSE, which sets the component properties,
                // only after all components and globals exist.
                for (LList rest = components; rest != LList.Empty; rest = (LList)((Pair)rest).getCdr()) {
                    final Object componentInfo = ((Pair)rest).getCar();
                    lists.caddr.apply1(componentInfo);
                    final Object initThunk = lists.cadddr.apply1(componentInfo);
                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                }
                // Finally calls callInitialize on each component object, read back from its field
                // in queue order.
                for (LList rest = components; rest != LList.Empty; rest = (LList)((Pair)rest).getCdr()) {
                    final Object componentInfo = ((Pair)rest).getCar();
                    final Object componentName = lists.caddr.apply1(componentInfo);
                    lists.cadddr.apply1(componentInfo);
                    this.callInitialize(SlotGet.field.apply2(this, componentName));
                }
            }
            catch (YailRuntimeError ex5) {
                this.processException(ex5);
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Joins the names of the given symbols and interns the result; symbols named "Clock1" and
     * "Timer" give the symbol Clock1Timer. An argument that is not a symbol raises WrongType.
     */
    public static SimpleSymbol symbolAppend(final Object... array) throws Throwable {
        final LList symbols = LList.makeList(array, 0);
        final Procedure apply = Scheme.apply;
        final ModuleMethod stringAppend = strings.string$Mnappend;
        LList parts = LList.Empty;
        for (Object arg0 = symbols; arg0 != LList.Empty; arg0 = ((Pair)arg0).getCdr()) {
            Pair pair;
            try {
                pair = (Pair)arg0;
            }
            catch (ClassCastException ex) {
                throw new WrongType(ex, "arg0", -2, arg0);
            }
            final Object car = pair.getCar();
            Symbol symbol;
            try {
                symbol = (Symbol)car;
            }
            catch (ClassCastException ex2) {
                throw new WrongType(ex2, "symbol->string", 1, car);
            }
            // Each string is prepended, so the list is reversed in place before string-append to
            // keep the arguments in order.
            parts = Pair.make(misc.symbol$To$String(symbol), parts);
        }
        final Object joined = apply.apply2(stringAppend, LList.reverseInPlace(parts));
        CharSequence string;
        try {
            string = (CharSequence)joined;
        }
        catch (ClassCastException ex3) {
            throw new WrongType(ex3, "string->symbol", 1, joined);
        }
        return misc.string$To$Symbol(string);
    }
    
    /**
     * Body of nullThunk (selector 18); its null result becomes the value of *the-null-value*.
     */
    static Object returnNull() {
        return null;
    }
    
    /**
     * Runnable entry that $define calls. It runs run(CallContext) with the consumer swapped for
     * VoidConsumer, so values written there are discarded. It then hands any throwable, together
     * with the saved consumer, to runCleanup.
     */
    @Override
    public void run() {
        final CallContext instance = CallContext.getInstance();
        final Consumer consumer = instance.consumer;
        instance.consumer = (Consumer)VoidConsumer.instance;
        Throwable error;
        try {
            this.run(instance);
            error = null;
        }
        catch (Throwable t) {
            error = t;
        }
        ModuleBody.runCleanup(instance, error, consumer);
    }
    
    /**
     * The cast to T is erased, so the original throwable, checked or not, is thrown unchanged
     * without being declared. The RuntimeException return type lets callers write throw
     * rethrow(t), so the compiler sees that the path ends there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }
    
    static {
        // Order matters here: a symbol used inside a type list, such as SYM_TEXT, SYM_ANY or
        // SYM_BOOLEAN, must be assigned before that list is built, or the list would hold null.
        try {
            // readResolve returns the interned symbol of that name, so these constants are the
            // same objects that string->symbol yields elsewhere.
            SYM_ANY = (SimpleSymbol)new SimpleSymbol("any").readResolve();
            SYM_LOOKUP_HANDLER = (SimpleSymbol)new SimpleSymbol("lookup-handler").readResolve();
            SYM_DISPATCH_GENERIC_EVENT = (SimpleSymbol)new SimpleSymbol("dispatchGenericEvent").readResolve();
            SYM_DISPATCH_EVENT = (SimpleSymbol)new SimpleSymbol("dispatchEvent").readResolve();
            SYM_SEND_ERROR = (SimpleSymbol)new SimpleSymbol("send-error").readResolve();
            SYM_ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol)new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            SYM_ADD_TO_GLOBAL_VARS = (SimpleSymbol)new SimpleSymbol("add-to-global-vars").readResolve();
            SYM_ADD_TO_COMPONENTS = (SimpleSymbol)new SimpleSymbol("add-to-components").readResolve();
            SYM_ADD_TO_EVENTS = (SimpleSymbol)new SimpleSymbol("add-to-events").readResolve();
            SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol)new SimpleSymbol("add-to-global-var-environment").readResolve();
            SYM_IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol)new SimpleSymbol("is-bound-in-form-environment").readResolve();
            SYM_LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol)new SimpleSymbol("lookup-in-form-environment").readResolve();
            SYM_ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol)new SimpleSymbol("add-to-form-environment").readResolve();
            SYM_ANDROID_LOG_FORM = (SimpleSymbol)new SimpleSymbol("android-log-form").readResolve();
            SYM_GET_SIMPLE_NAME = (SimpleSymbol)new SimpleSymbol("get-simple-name").readResolve();
            SYM_AFTER_CHOOSING = (SimpleSymbol)new SimpleSymbol("AfterChoosing").readResolve();
            SYM_AFTER_CHOOSING_HANDLER = (SimpleSymbol)new SimpleSymbol("Notifier1$AfterChoosing").readResolve();
            SYM_TEXT = (SimpleSymbol)new SimpleSymbol("text").readResolve();
            OPEN_SCREEN_ARG_TYPES = PairWithPosition.make(SYM_TEXT, LList.Empty, "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/example/MS_Access/Part12.yail", 159934);
            EQUAL_ARG_TYPES = PairWithPosition.make(SYM_ANY, PairWithPosition.make(SYM_ANY, LList.Empty, "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/example/MS_Access/Part12.yail", 159843), "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/example/MS_Access/Part12.yail", 159838);
            SYM_CHOICE = (SimpleSymbol)new SimpleSymbol("$choice").readResolve();
            NOTIFIER_CLASS = new FString("com.google.appinventor.components.runtime.Notifier");
            NOTIFIER_CLASS_REPL = new FString("com.google.appinventor.components.runtime.Notifier");
            CLOCK_CLASS = new FString("com.google.appinventor.components.runtime.Clock");
            TIMER_INTERVAL_VALUE = IntNum.make(151000);
            SYM_TIMER_INTERVAL = (SimpleSymbol)new SimpleSymbol("TimerInterval").readResolve();
            SYM_CLOCK1 = (SimpleSymbol)new SimpleSymbol("Clock1").readResolve();
            CLOCK_CLASS_REPL = new FString("com.google.appinventor.components.runtime.Clock");
            WEB_VIEWER_CLASS = new FString("com.google.appinventor.components.runtime.WebViewer");
            SYM_HOME_URL = (SimpleSymbol)new SimpleSymbol("HomeUrl").readResolve();
            WEB_VIEWER_CLASS_REPL = new FString("com.google.appinventor.components.runtime.WebViewer");
            SYM_BACK_PRESSED = (SimpleSymbol)new SimpleSymbol("BackPressed").readResolve();
            SYM_BACK_PRESSED_HANDLER = (SimpleSymbol)new SimpleSymbol("Part12$BackPressed").readResolve();
            SYM_BOOLEAN = (SimpleSymbol)new SimpleSymbol("boolean").readResolve();
            SHOW_CHOOSE_DIALOG_ARG_TYPES = PairWithPosition.make(SYM_TEXT, PairWithPosition.make(SYM_TEXT, PairWithPosition.make(SYM_TEXT, PairWithPosition.make(SYM_TEXT, PairWithPosition.make(SYM_BOOLEAN, LList.Empty, "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/example/MS_Access/Part12.yail", 74045), "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/example/MS_Access/Part12.yail", 74040), "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/example/MS_Access/Part12.yail", 74035), "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/example/MS_Access/Part12.yail", 74030), "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/example/MS_Access/Part12.yail", 74024);
            SYM_SHOW_CHOOSE_DIALOG = (SimpleSymbol)new SimpleSymbol("ShowChooseDialog").readResolve();
            SYM_NOTIFIER1 = (SimpleSymbol)new SimpleSymbol("Notifier1").readResolve();
            SYM_GO_BACK = (SimpleSymbol)new SimpleSymbol("GoBack").readResolve();
            SYM_CAN_GO_BACK = (SimpleSymbol)new SimpleSymbol("CanGoBack").readResolve();
            SYM_WEB_VIEWER1 = (SimpleSymbol)new SimpleSymbol("Web_Viewer1").readResolve();
            SYM_TITLE_VISIBLE = (SimpleSymbol)new SimpleSymbol("TitleVisible").readResolve();
            SYM_TITLE = (SimpleSymbol)new SimpleSymbol("Title").readResolve();
            SYM_APP_NAME = (SimpleSymbol)new SimpleSymbol("AppName").readResolve();
            SYM_ACTION_BAR = (SimpleSymbol)new SimpleSymbol("ActionBar").readResolve();
            SYM_NUMBER = (SimpleSymbol)new SimpleSymbol("number").readResolve();
            // two 32-bit words, low word first: the colour 0xFF9E9E9E as a non-negative number
            ACCENT_COLOR_VALUE = IntNum.make(new int[] {-6381922, 0});
            SYM_ACCENT_COLOR = (SimpleSymbol)new SimpleSymbol("AccentColor").readResolve();
            SYM_THE_NULL_VALUE = (SimpleSymbol)new SimpleSymbol("*the-null-value*").readResolve();
            SYM_GET_MESSAGE = (SimpleSymbol)new SimpleSymbol("getMessage").readResolve();
            SYM_PART12 = (SimpleSymbol)new SimpleSymbol("Part12").readResolve();
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
}
