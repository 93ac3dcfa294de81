/*
 * Defines one screen of the app as a Form subclass whose setup runs as a script. run(CallContext)
 * records screen properties, event registrations, components and after-creation thunks in lists
 * and environments, and $define then replays those lists to create, configure and initialize the
 * components. Outside the REPL each step is only queued for $define; inside the REPL it goes to
 * the runtime at once. Incoming events reach dispatchEvent and dispatchGenericEvent, which find
 * handler procedures in form-environment by symbol and apply them. The BackPressed handler steps
 * Web_Viewer1 back or asks through Notifier1, and a "Yes" answer opens another screen.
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
 * Implements Runnable so the whole screen script can run through run(); $define calls it before
 * replaying the collected lists.
 */
public class Unit2 extends Form implements Runnable {
    /**
     * Assigned by the constructor to the selector-18 method, which returns null; $define uses it
     * as the value thunk for *the-null-value*. Each new instance overwrites this static field.
     */
    static ModuleMethod nullThunk = null;
    /**
     * Selector 20. Outside the REPL, run wraps it in a Promise, so the screen properties are set
     * only when $define forces the after-creation thunks.
     */
    static ModuleMethod screenSetupThunk = null;
    public Symbol form$Mnname$Mnsymbol;
    /**
     * Pairs of component symbol and event symbol, consed newest first; $define walks them to
     * register each event for delegation.
     */
    public LList events$Mnto$Mnregister;
    /**
     * Four-element lists of container symbol, class name, field name and init thunk (or
     * Boolean.FALSE), consed newest first; $define reverses the list so components are built in
     * the order they were added.
     */
    public LList components$Mnto$Mncreate;
    /**
     * Two-element lists of a global variable symbol and the thunk that gives its value, newest
     * first.
     */
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Thunks or promises that $define forces, after reversing the list into the order they were
     * added.
     */
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Maps symbols to components, to the form itself and to handler procedures; dispatchEvent,
     * dispatchGenericEvent and lookupHandler read handlers from here.
     */
    public Environment form$Mnenvironment;
    public Environment global$Mnvar$Mnenvironment;
    public Boolean $Stdebug$Mnform$St;
    /**
     * Static handle on the current screen: run clears it, and $define sets it to this after run
     * finishes.
     */
    public static Unit2 Unit2;
    static final SimpleSymbol ANY_SYMBOL;
    static final SimpleSymbol LOOKUP_HANDLER_SYMBOL;
    static final SimpleSymbol DISPATCH_GENERIC_EVENT_SYMBOL;
    static final SimpleSymbol DISPATCH_EVENT_SYMBOL;
    static final SimpleSymbol SEND_ERROR_SYMBOL;
    static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL;
    static final SimpleSymbol ADD_TO_GLOBAL_VARS_SYMBOL;
    static final SimpleSymbol ADD_TO_COMPONENTS_SYMBOL;
    static final SimpleSymbol ADD_TO_EVENTS_SYMBOL;
    static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL;
    static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL;
    static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL;
    static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT_SYMBOL;
    static final SimpleSymbol ANDROID_LOG_FORM_SYMBOL;
    static final SimpleSymbol GET_SIMPLE_NAME_SYMBOL;
    
    static final SimpleSymbol AFTER_CHOOSING_SYMBOL;
    
    static final SimpleSymbol NOTIFIER1_AFTER_CHOOSING_SYMBOL;
    
    static final SimpleSymbol TEXT_TYPE;
    
    /**
     * One-element type list (text) for the argument of open-another-screen.
     */
    static final PairWithPosition SCREEN_ARG_TYPES;
    /**
     * Two "any" types, one for each operand of the equality test in Notifier1$AfterChoosing.
     */
    static final PairWithPosition CHOICE_TYPES;
    
    static final SimpleSymbol CHOICE_SYMBOL;
    
    static final FString NOTIFIER_CLASS_NAME;
    
    static final FString NOTIFIER_CLASS_NAME_REPL;
    
    static final FString CLOCK_CLASS_NAME;
    
    /**
     * The value assigned to Clock1's TimerInterval property by both clock setters.
     */
    static final IntNum TIMER_INTERVAL;
    
    static final SimpleSymbol TIMER_INTERVAL_SYMBOL;
    
    static final SimpleSymbol CLOCK1_SYMBOL;
    
    static final FString CLOCK_CLASS_NAME_REPL;
    
    static final FString WEB_VIEWER_CLASS_NAME;
    
    static final SimpleSymbol HOME_URL_SYMBOL;
    
    static final FString WEB_VIEWER_CLASS_NAME_REPL;
    
    static final SimpleSymbol BACK_PRESSED_SYMBOL_NAME;
    
    static final SimpleSymbol UNIT2_BACK_PRESSED_SYMBOL;
    
    static final SimpleSymbol BOOLEAN_TYPE;
    
    /**
     * Types for the ShowChooseDialog call: four text values and a boolean, matching the five
     * arguments built in Unit2$BackPressed.
     */
    static final PairWithPosition CHOOSE_DIALOG_TYPES;
    
    static final SimpleSymbol SHOW_CHOOSE_DIALOG_SYMBOL;
    
    static final SimpleSymbol NOTIFIER1_SYMBOL;
    
    static final SimpleSymbol GO_BACK_SYMBOL;
    
    static final SimpleSymbol CAN_GO_BACK_SYMBOL;
    
    static final SimpleSymbol WEB_VIEWER1_SYMBOL;
    
    static final SimpleSymbol TITLE_VISIBLE_SYMBOL;
    
    static final SimpleSymbol TITLE_SYMBOL;
    
    static final SimpleSymbol APP_NAME_SYMBOL;
    
    static final SimpleSymbol ACTION_BAR_SYMBOL;
    
    static final SimpleSymbol NUMBER_TYPE;
    
    static final IntNum ACCENT_COLOR;
    
    static final SimpleSymbol ACCENT_COLOR_SYMBOL;
    /**
     * Each of these wraps one method under the selector number that Unit2$frame switches on; the
     * symbol or string given is the name the Scheme side sees.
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
    public final ModuleMethod Unit2$BackPressed;
    public final ModuleMethod Notifier1$AfterChoosing;
    /**
     * The component fields start null, and $define fills each one by field name through SlotSet
     * after creating the component.
     */
    public Clock Clock1;
    public Notifier Notifier1;
    public WebViewer Web_Viewer1;
    /**
     * Selectors 22 to 25 set component properties; run passes the REPL variants only inside the
     * REPL and the others only outside it.
     */
    static ModuleMethod webViewerReplThunk = null;
    static ModuleMethod webViewerThunk = null;
    static ModuleMethod clockReplThunk = null;
    static ModuleMethod clockThunk = null;
    static final SimpleSymbol NULL_VALUE_SYMBOL;
    static final SimpleSymbol GET_MESSAGE_SYMBOL;
    static final SimpleSymbol UNIT2_SYMBOL;

    static {
        // Each symbol goes through readResolve to get the shared instance for that name, so
        // identity comparisons with other symbols of the same name hold.
        try {
            ANY_SYMBOL = (SimpleSymbol) new SimpleSymbol("any").readResolve();
            LOOKUP_HANDLER_SYMBOL = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            DISPATCH_GENERIC_EVENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
            DISPATCH_EVENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            SEND_ERROR_SYMBOL = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            ADD_TO_GLOBAL_VARS_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            ADD_TO_COMPONENTS_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            ADD_TO_EVENTS_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            ADD_TO_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            ANDROID_LOG_FORM_SYMBOL = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            GET_SIMPLE_NAME_SYMBOL = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
            AFTER_CHOOSING_SYMBOL = (SimpleSymbol) new SimpleSymbol("AfterChoosing").readResolve();
            NOTIFIER1_AFTER_CHOOSING_SYMBOL = (SimpleSymbol) new SimpleSymbol("Notifier1$AfterChoosing").readResolve();
            TEXT_TYPE = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            SCREEN_ARG_TYPES = PairWithPosition.make(TEXT_TYPE, LList.Empty, "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/sampleuser/MS_Access/Unit2.yail", 159934);
            CHOICE_TYPES = PairWithPosition.make(ANY_SYMBOL, PairWithPosition.make(ANY_SYMBOL, LList.Empty, "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/sampleuser/MS_Access/Unit2.yail", 159843), "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/sampleuser/MS_Access/Unit2.yail", 159838);
            CHOICE_SYMBOL = (SimpleSymbol) new SimpleSymbol("$choice").readResolve();
            NOTIFIER_CLASS_NAME = new FString("com.google.appinventor.components.runtime.Notifier");
            NOTIFIER_CLASS_NAME_REPL = new FString("com.google.appinventor.components.runtime.Notifier");
            CLOCK_CLASS_NAME = new FString("com.google.appinventor.components.runtime.Clock");
            TIMER_INTERVAL = IntNum.make(292000);
            TIMER_INTERVAL_SYMBOL = (SimpleSymbol) new SimpleSymbol("TimerInterval").readResolve();
            CLOCK1_SYMBOL = (SimpleSymbol) new SimpleSymbol("Clock1").readResolve();
            CLOCK_CLASS_NAME_REPL = new FString("com.google.appinventor.components.runtime.Clock");
            WEB_VIEWER_CLASS_NAME = new FString("com.google.appinventor.components.runtime.WebViewer");
            HOME_URL_SYMBOL = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
            WEB_VIEWER_CLASS_NAME_REPL = new FString("com.google.appinventor.components.runtime.WebViewer");
            BACK_PRESSED_SYMBOL_NAME = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
            UNIT2_BACK_PRESSED_SYMBOL = (SimpleSymbol) new SimpleSymbol("Unit2$BackPressed").readResolve();
            BOOLEAN_TYPE = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            CHOOSE_DIALOG_TYPES = PairWithPosition.make(TEXT_TYPE, PairWithPosition.make(TEXT_TYPE, PairWithPosition.make(TEXT_TYPE, PairWithPosition.make(TEXT_TYPE, PairWithPosition.make(BOOLEAN_TYPE, LList.Empty, "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/sampleuser/MS_Access/Unit2.yail", 74045), "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/sampleuser/MS_Access/Unit2.yail", 74040), "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/sampleuser/MS_Access/Unit2.yail", 74035), "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/sampleuser/MS_Access/Unit2.yail", 74030), "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/sampleuser/MS_Access/Unit2.yail", 74024);
            SHOW_CHOOSE_DIALOG_SYMBOL = (SimpleSymbol) new SimpleSymbol("ShowChooseDialog").readResolve();
            NOTIFIER1_SYMBOL = (SimpleSymbol) new SimpleSymbol("Notifier1").readResolve();
            GO_BACK_SYMBOL = (SimpleSymbol) new SimpleSymbol("GoBack").readResolve();
            CAN_GO_BACK_SYMBOL = (SimpleSymbol) new SimpleSymbol("CanGoBack").readResolve();
            WEB_VIEWER1_SYMBOL = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
            TITLE_VISIBLE_SYMBOL = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
            TITLE_SYMBOL = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            APP_NAME_SYMBOL = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            ACTION_BAR_SYMBOL = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
            NUMBER_TYPE = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            // Two words, so the ARGB value stays a positive (unsigned) number
            ACCENT_COLOR = IntNum.make(new int[] { -6381922, 0 });
            ACCENT_COLOR_SYMBOL = (SimpleSymbol) new SimpleSymbol("AccentColor").readResolve();
            NULL_VALUE_SYMBOL = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            GET_MESSAGE_SYMBOL = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            UNIT2_SYMBOL = (SimpleSymbol) new SimpleSymbol("Unit2").readResolve();
        } catch (Throwable throwable) {
            // rethrow$ lets any failure leave the static initializer without a checked-exception
            // declaration.
            throw rethrow$(throwable);
        }
    }
    
    /**
     * Joins the names of the given symbols into one symbol. Each name is consed onto result, which
     * builds the list backwards, so reverseInPlace restores the input order before string-append.
     * For example, the symbols a and b build ("b" "a"), reversed to ("a" "b") and joined into the
     * symbol ab. An element that is not a Symbol raises WrongType naming symbol->string.
     */
    public static SimpleSymbol symbolAppend(Object[] symbols) throws Throwable
    {
        LList symbolList = LList.makeList(symbols, 0);
        Procedure procedure = Scheme.apply;
        ModuleMethod moduleMethod = strings.string$Mnappend;
        LList result = LList.Empty;
        Object rest = symbolList;
        while (rest != LList.Empty) {
            Pair pair;
            try {
                pair = (Pair) rest;
            } catch (ClassCastException e) {
                throw new WrongType(e, "arg0", -2, rest);
            }
            rest = pair.getCdr();
            Object element = pair.getCar();
            Symbol symbol;
            try {
                symbol = (Symbol) element;
            } catch (ClassCastException e) {
                throw new WrongType(e, "symbol->string", 1, element);
            }
            result = Pair.make(misc.symbol$To$String(symbol), result);
        }
        Object appended = procedure.apply2(moduleMethod, LList.reverseInPlace(result));
        CharSequence sequence;
        try {
            sequence = (CharSequence) appended;
        } catch (ClassCastException e) {
            throw new WrongType(e, "string->symbol", 1, appended);
        }
        return misc.string$To$Symbol(sequence);
    }
    
    /**
     * Target of selector 18 (nullThunk); $define calls it to give *the-null-value* its initial
     * value of null.
     */
    static Object nullValue() {
        return null;
    }

    /**
     * Must run before run() or $define, since it creates the frame and every ModuleMethod those
     * methods hand to the runtime. The static thunk fields are reassigned here, bound to this
     * instance's frame.
     */
    public Unit2() {
        ModuleInfo.register(this);
        // Selector numbers are dispatched in Unit2$frame
        Unit2$frame frame = new Unit2$frame();
        frame.main = this;
        get$Mnsimple$Mnname = new ModuleMethod(frame, 1, GET_SIMPLE_NAME_SYMBOL, 4097);
        onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
        android$Mnlog$Mnform = new ModuleMethod(frame, 3, ANDROID_LOG_FORM_SYMBOL, 4097);
        add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, ADD_TO_FORM_ENVIRONMENT_SYMBOL, 8194);
        lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL, 8193);
        is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL, 4097);
        add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL, 8194);
        add$Mnto$Mnevents = new ModuleMethod(frame, 9, ADD_TO_EVENTS_SYMBOL, 8194);
        add$Mnto$Mncomponents = new ModuleMethod(frame, 10, ADD_TO_COMPONENTS_SYMBOL, 16388);
        add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, ADD_TO_GLOBAL_VARS_SYMBOL, 8194);
        add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL, 4097);
        send$Mnerror = new ModuleMethod(frame, 13, SEND_ERROR_SYMBOL, 4097);
        process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
        dispatchEvent = new ModuleMethod(frame, 15, DISPATCH_EVENT_SYMBOL, 16388);
        dispatchGenericEvent = new ModuleMethod(frame, 16, DISPATCH_GENERIC_EVENT_SYMBOL, 16388);
        lookup$Mnhandler = new ModuleMethod(frame, 17, LOOKUP_HANDLER_SYMBOL, 8194);
        ModuleMethod nullThunkMethod = new ModuleMethod(frame, 18, null, 0);
        nullThunkMethod.setProperty("source-location", "/tmp/runtime1579061036447412836.scm:622");
        nullThunk = nullThunkMethod;
        $define = new ModuleMethod(frame, 19, "$define", 0);
        screenSetupThunk = new ModuleMethod(frame, 20, null, 0);
        Unit2$BackPressed = new ModuleMethod(frame, 21, UNIT2_BACK_PRESSED_SYMBOL, 0);
        webViewerReplThunk = new ModuleMethod(frame, 22, null, 0);
        webViewerThunk = new ModuleMethod(frame, 23, null, 0);
        clockReplThunk = new ModuleMethod(frame, 24, null, 0);
        clockThunk = new ModuleMethod(frame, 25, null, 0);
        Notifier1$AfterChoosing = new ModuleMethod(frame, 26, NOTIFIER1_AFTER_CHOOSING_SYMBOL, 4097);
    }

    @Override
    public void run() {
        CallContext ctx = CallContext.getInstance();
        Consumer consumer = ctx.consumer;
        ctx.consumer = VoidConsumer.instance;
        Throwable error;
        try {
            run(ctx);
            error = null;
        } catch (Throwable throwable) {
            error = throwable;
        }
        ModuleBody.runCleanup(ctx, error, consumer);
    }
    
    /**
     * Builds the screen description in a fixed order. It resets the environments and the four
     * lists, then records screen properties, the BackPressed handler and event, the three
     * components, and the AfterChoosing handler and event. Each step checks the REPL flag: outside
     * the REPL it only queues work for $define, and inside it applies the step through the runtime
     * and writes any result to the consumer. Because the lists are reset here, a second run starts
     * from empty lists.
     */
    public final void run(CallContext $ctx) throws Throwable {
        Consumer $result = $ctx.consumer;
        runtime.$instance.run();
        this.$Stdebug$Mnform$St = Boolean.FALSE;
        // form-environment is named after the screen symbol, and the global variables get their
        // own environment named with a -global-vars suffix, giving Unit2-global-vars.
        this.form$Mnenvironment = Environment.make(misc.symbol$To$String(UNIT2_SYMBOL));
        FString globalVarsName = strings.stringAppend(misc.symbol$To$String(UNIT2_SYMBOL), "-global-vars");
        this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
        Unit2.Unit2 = null;
        this.form$Mnname$Mnsymbol = UNIT2_SYMBOL;
        this.events$Mnto$Mnregister = LList.Empty;
        this.components$Mnto$Mncreate = LList.Empty;
        this.global$Mnvars$Mnto$Mncreate = LList.Empty;
        this.form$Mndo$Mnafter$Mncreation = LList.Empty;
        runtime.$instance.run();
        // Outside the REPL the property setter is wrapped in a Promise and runs only when $define
        // forces it. In the REPL the same five properties are set immediately, with only the last
        // result written to the consumer.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE)
            addToFormDoAfterCreation(new Promise(
                    screenSetupThunk));
        else {
            runtime.setAndCoerceProperty$Ex(UNIT2_SYMBOL,
                    ACCENT_COLOR_SYMBOL,
                    ACCENT_COLOR, NUMBER_TYPE);
            runtime.setAndCoerceProperty$Ex(UNIT2_SYMBOL,
                    ACTION_BAR_SYMBOL,
                    Boolean.TRUE, BOOLEAN_TYPE);
            runtime.setAndCoerceProperty$Ex(UNIT2_SYMBOL,
                    APP_NAME_SYMBOL,
                    "MS_Access", TEXT_TYPE);
            runtime.setAndCoerceProperty$Ex(UNIT2_SYMBOL,
                    TITLE_SYMBOL, "Unit2",
                    TEXT_TYPE);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(UNIT2_SYMBOL,
                    TITLE_VISIBLE_SYMBOL,
                    Boolean.FALSE,
                    BOOLEAN_TYPE),
                    $result);
        }
        // The handler procedure is bound under the name Unit2$BackPressed, the same name the
        // lookup in dispatchEvent builds from the component and event names.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE)
            addToFormEnvironment(UNIT2_BACK_PRESSED_SYMBOL,
                    Unit2$BackPressed);
        else
            runtime.addToCurrentFormEnvironment(UNIT2_BACK_PRESSED_SYMBOL,
                    Unit2$BackPressed);
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE)
            addToEvents(UNIT2_SYMBOL, BACK_PRESSED_SYMBOL_NAME);
        else
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "Unit2", "BackPressed");
        // Cleared before registering; $define later stores the created component in this field by
        // name.
        this.Web_Viewer1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE)
            addToComponents(UNIT2_SYMBOL, WEB_VIEWER_CLASS_NAME,
                    WEB_VIEWER1_SYMBOL, webViewerThunk);
        else
            Values.writeValues(runtime.addComponentWithinRepl(UNIT2_SYMBOL,
                    WEB_VIEWER_CLASS_NAME_REPL,
                    WEB_VIEWER1_SYMBOL,
                    webViewerReplThunk),
                    $result);
        this.Clock1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE)
            addToComponents(UNIT2_SYMBOL, CLOCK_CLASS_NAME, CLOCK1_SYMBOL,
                    clockThunk);
        else
            Values.writeValues(runtime.addComponentWithinRepl(UNIT2_SYMBOL,
                    CLOCK_CLASS_NAME_REPL,
                    CLOCK1_SYMBOL,
                    clockReplThunk),
                    $result);
        this.Notifier1 = null;
        // Notifier1 has no property thunk, so Boolean.FALSE takes its place and $define skips its
        // init call.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE)
            addToComponents(UNIT2_SYMBOL, NOTIFIER_CLASS_NAME,
                    NOTIFIER1_SYMBOL, Boolean.FALSE);
        else
            Values.writeValues(runtime.addComponentWithinRepl(UNIT2_SYMBOL,
                    NOTIFIER_CLASS_NAME_REPL,
                    NOTIFIER1_SYMBOL,
                    Boolean.FALSE),
                    $result);
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE)
            addToFormEnvironment(NOTIFIER1_AFTER_CHOOSING_SYMBOL,
                    Notifier1$AfterChoosing);
        else
            runtime.addToCurrentFormEnvironment(NOTIFIER1_AFTER_CHOOSING_SYMBOL,
                    Notifier1$AfterChoosing);
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE)
            addToEvents(NOTIFIER1_SYMBOL, AFTER_CHOOSING_SYMBOL);
        else
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "Notifier1", "AfterChoosing");
        runtime.initRuntime();
    }
    
    /**
     * Makes the same five property assignments as the REPL branch of run and returns the result of
     * the last one, TitleVisible.
     */
    static Object setScreenProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(UNIT2_SYMBOL,
                ACCENT_COLOR_SYMBOL, ACCENT_COLOR,
                NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(UNIT2_SYMBOL,
                ACTION_BAR_SYMBOL,
                Boolean.TRUE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(UNIT2_SYMBOL,
                APP_NAME_SYMBOL,
                "MS_Access", TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(UNIT2_SYMBOL,
                TITLE_SYMBOL, "Unit2",
                TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(UNIT2_SYMBOL,
                TITLE_VISIBLE_SYMBOL,
                Boolean.FALSE,
                BOOLEAN_TYPE);
    }
    
    /**
     * Handler for the screen's BackPressed event, called with setThisForm done first. If
     * Web_Viewer1 reports it can go back (any result other than Boolean.FALSE), it goes back one
     * page and returns that call's result. Otherwise it opens a choose dialog through Notifier1,
     * and the user's answer later arrives in Notifier1$AfterChoosing.
     */
    public Object Unit2$BackPressed() throws Throwable {
        Object $result;
        runtime.setThisForm();
        if (runtime.callComponentMethod(WEB_VIEWER1_SYMBOL,
                CAN_GO_BACK_SYMBOL, LList.Empty,
                LList.Empty) != Boolean.FALSE) {
            $result = runtime.callComponentMethod(WEB_VIEWER1_SYMBOL,
                    GO_BACK_SYMBOL, LList.Empty,
                    LList.Empty);
        } else {
            // list1 makes the first element and chain4 links four more onto that same pair, giving
            // five arguments (message, title, two button texts and a boolean) that match
            // CHOOSE_DIALOG_TYPES.
            Pair dialogArgs = LList.list1("Do you want to Go to Home");
            LList.chain4(dialogArgs,
                    "Home",
                    "Yes", "", Boolean.TRUE);
            $result = runtime.callComponentMethod(NOTIFIER1_SYMBOL,
                    SHOW_CHOOSE_DIALOG_SYMBOL,
                    dialogArgs,
                    CHOOSE_DIALOG_TYPES);
        }
        return $result;
    }
    
    /**
     * Both HomeUrl setters assign the same value; run hands this one to addComponentWithinRepl and
     * setWebViewerHomeUrl to addToComponents.
     */
    static Object setWebViewerHomeUrlInRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(WEB_VIEWER1_SYMBOL,
                HOME_URL_SYMBOL,
                "https://www.site.example/2019/02/ms-access-2.html",
                TEXT_TYPE);
    }
    
    static Object setWebViewerHomeUrl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(WEB_VIEWER1_SYMBOL,
                HOME_URL_SYMBOL,
                "https://www.site.example/2019/02/ms-access-2.html",
                TEXT_TYPE);
    }
    
    /**
     * Both clock setters assign the same interval; they differ only in which branch of run passes
     * them.
     */
    static Object setClockIntervalInRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(CLOCK1_SYMBOL,
                TIMER_INTERVAL_SYMBOL,
                TIMER_INTERVAL, NUMBER_TYPE);
    }
    
    static Object setClockInterval() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(CLOCK1_SYMBOL,
                TIMER_INTERVAL_SYMBOL,
                TIMER_INTERVAL, NUMBER_TYPE);
    }
    
    /**
     * Receives the choice from the Notifier1 dialog. The value is sanitized and compared with
     * "Yes" through the runtime's equality primitive. Only on a match is the screen named Theory
     * opened; any other choice returns Values.empty.
     */
    public Object Notifier1$AfterChoosing(Object $choice) throws Throwable {
        Object sanitizedChoice = runtime.sanitizeComponentData($choice);
        runtime.setThisForm();
        Object choiceValue = sanitizedChoice;
        Object $result;
        if (sanitizedChoice instanceof Package)
            choiceValue = runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(CHOICE_SYMBOL),
                    " is not bound in the current context"),
                    "Unbound Variable");
        if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(choiceValue, "Yes"),
                CHOICE_TYPES, "=") == Boolean.FALSE)
            $result = Values.empty;
        else
            $result = runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen,
                    LList.list1("Theory"), SCREEN_ARG_TYPES,
                    "open another screen");
        return $result;
    }
    
    /**
     * Gives the component's class simple name, which dispatchGenericEvent uses to build handler
     * names; a null component raises NullPointerException.
     */
    public String getSimpleName(Object component) {
        return component.getClass().getSimpleName();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppInventorCompatActivity.setClassicModeFromYail(true);
        super.onCreate(savedInstanceState);
    }
    
    public void androidLogForm(Object message) {
    }
    
    /**
     * Binds or rebinds symbol in form-environment; a second call for the same symbol replaces the
     * earlier value.
     */
    public void addToFormEnvironment(Symbol symbol, Object component) {
        androidLogForm(Format.formatToString(0,
                "Adding ~A to env ~A with value ~A",
                symbol, this.form$Mnenvironment, component));
        this.form$Mnenvironment.put(symbol, component);
    }
    
    /**
     * Defaults to Boolean.FALSE, so to callers an unbound name looks the same as one bound to
     * Boolean.FALSE.
     */
    public Object lookupInFormEnvironment(Symbol symbol) {
        return lookupInFormEnvironment(symbol, Boolean.FALSE);
    }
    
    /**
     * Returns default_value when form-environment is still null (before run sets it) or when the
     * symbol is unbound, and otherwise the bound value.
     */
    public Object lookupInFormEnvironment(Symbol symbol, Object default_value) {
        Object $result;
        boolean hasEnvironment = this.form$Mnenvironment != null;
        if (!(hasEnvironment ? this.form$Mnenvironment.isBound(symbol) : hasEnvironment))
            $result = default_value;
        else {
            $result = this.form$Mnenvironment.get(symbol);
        }
        return $result;
    }
    
    /**
     * Unlike the lookups, this reads form-environment without a null check, so run must have set
     * it before any call.
     */
    public boolean isBoundInFormEnvironment(Symbol symbol) {
        return this.form$Mnenvironment.isBound(symbol);
    }
    
    public void addToGlobalVarEnvironment(Symbol symbol, Object value) {
        androidLogForm(Format.formatToString(0,
                "Adding ~A to env ~A with value ~A",
                symbol, this.global$Mnvar$Mnenvironment, value));
        this.global$Mnvar$Mnenvironment.put(symbol, value);
    }
    
    /**
     * Conses onto the front, so the list ends up newest first. After run outside the REPL it holds
     * (Notifier1 . AfterChoosing) ahead of (Unit2 . BackPressed).
     */
    public void addToEvents(Object component, Object eventName) {
        this.events$Mnto$Mnregister = lists.cons(lists.cons(component,
                eventName), this.events$Mnto$Mnregister);
    }
    
    /**
     * Also adds at the front. run adds Web_Viewer1, Clock1 and Notifier1 in that order, so the
     * list starts with Notifier1 until $define reverses it.
     */
    public void addToComponents(Object container_name, Object component_type,
            Object component_name, Object init_thunk) {
        this.components$Mnto$Mncreate = lists.cons(LList.list4(container_name,
                component_type,
                component_name, init_thunk), this.components$Mnto$Mncreate);
    }
    
    public void addToGlobalVars(Object name, Object init_thunk) {
        this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(name, init_thunk),
                this.global$Mnvars$Mnto$Mncreate);
    }
    
    public void addToFormDoAfterCreation(Object thunk) {
        this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk,
                this.form$Mndo$Mnafter$Mncreation);
    }
    
    /**
     * A null error is passed on as null instead of calling toString on it.
     */
    public void sendError(Object error) {
        RetValManager.sendError(error == null ? null : error.toString());
    }
    
    /**
     * Fetches the message by calling the throwable's getMessage through a Scheme named-part
     * lookup. It then shows a runtime error alert titled with the YailRuntimeError's error type,
     * or "Runtime Error" for any other throwable. Any failure inside is rethrown through rethrow$.
     */
    public void processException(Object ex) {
        try {
            Object obj = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex,
                    GET_MESSAGE_SYMBOL));
            RuntimeErrorAlert.alert(this, obj == null ? null : obj.toString(),
                    ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
                    "End Application");
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }
    
    @Override
    public boolean dispatchEvent(Component component, String componentName,
            String eventName, Object[] args) {
        boolean $result = true;
        SimpleSymbol registeredSymbol = misc.string$To$Symbol(componentName);
        if (isBoundInFormEnvironment(registeredSymbol)) {
            if (lookupInFormEnvironment(registeredSymbol, Boolean.FALSE) == component) {
                Object handler = lookupHandler(componentName, eventName);
                try {
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                } catch (PermissionException exception) {
                    exception.printStackTrace();
                    boolean isThisForm = this == component;
                    // A short-circuit and: IsEqual runs only when the component is this form, so
                    // only the form's own PermissionNeeded event goes to processException.
                    if (isThisForm ? IsEqual.apply(eventName, "PermissionNeeded") : isThisForm) {
                        processException(exception);
                    } else {
                        PermissionDenied(component, eventName,
                                exception.getPermissionNeeded());
                    }
                    $result = false;
                } catch (Throwable throwable) {
                    androidLogForm(throwable.getMessage());
                    throwable.printStackTrace();
                    processException(throwable);
                    $result = false;
                }
            } else
                $result = false;
        } else {
            EventDispatcher.unregisterEventForDelegation(this, componentName,
                    eventName);
            $result = false;
        }
        return $result;
    }
    
    @Override
    public void dispatchGenericEvent(Component component, String eventName,
            boolean notAlreadyHandled, Object[] args) {
        SimpleSymbol symbol = misc.string$To$Symbol(strings.stringAppend("any$",
                this.getSimpleName(component), "$", eventName));
        Object handler = lookupInFormEnvironment(symbol, Boolean.FALSE);
        if (handler != Boolean.FALSE)
            try {
                Scheme.apply.apply2(handler,
                        lists.cons(component,
                                lists.cons(notAlreadyHandled ? Boolean.TRUE
                                        : Boolean.FALSE, LList.makeList(args, 0))));
            } catch (PermissionException e) {
                e.printStackTrace();
                boolean isThisForm = this == component;
                if (isThisForm ? IsEqual.apply(eventName, "PermissionNeeded") : isThisForm) {
                    processException(e);
                } else {
                    PermissionDenied(component, eventName,
                            e.getPermissionNeeded());
                }
            } catch (Throwable throwable) {
                androidLogForm(throwable.getMessage());
                throwable.printStackTrace();
                processException(throwable);
            }
    }
    
    /**
     * Makes a symbol from EventDispatcher.makeFullEventName of the two names and looks it up,
     * giving Boolean.FALSE when unbound; null names are passed on as null.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null
                : componentName.toString(),
                eventName == null ? null : eventName.toString())),
                Boolean.FALSE);
    }
    
    @Override
    public void $define() {
        try {
            Language.setDefaults(Scheme.getInstance());
            try {
                // An Exception from run is logged and shown but does not stop setup; the lists
                // keep whatever was queued before the failure.
                run();
            } catch (Exception e) {
                androidLogForm(e.getMessage());
                processException(e);
            }
            Unit2.Unit2 = this;
            // Binding the form under Unit2 is what lets component creation below find it as the
            // container named Unit2.
            addToFormEnvironment(UNIT2_SYMBOL, this);
            Pair eventPair;
            for (Object events = this.events$Mnto$Mnregister; events != LList.Empty; events = eventPair.getCdr()) {
                try {
                    eventPair = (Pair) events;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, events);
                }
                Object eventInfo = eventPair.getCar();
                Object componentName = lists.car.apply1(eventInfo);
                String componentNameString = componentName == null ? null : componentName.toString();
                Object eventName = lists.cdr.apply1(eventInfo);
                // Each (component . event) pair is split with car and cdr and passed as strings; a
                // null part is passed as null.
                EventDispatcher.registerEventForDelegation(this,
                        componentNameString, eventName == null ? null : eventName.toString());
            }
            try {
                LList components = lists.reverse(this.components$Mnto$Mncreate);
                // Added after run, so it is the newest entry and, once the list is reversed, the
                // last global to get its value; the run shown adds no other globals.
                this.addToGlobalVars(NULL_VALUE_SYMBOL, nullThunk);
                Pair thunkPair;
                for (Object thunks = lists.reverse(this.form$Mndo$Mnafter$Mncreation); thunks != LList.Empty; thunks = thunkPair.getCdr()) {
                    try {
                        thunkPair = (Pair) thunks;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, thunks);
                    }
                    // misc.force evaluates each queued Promise, which here runs the screen
                    // property setter before any component exists.
                    misc.force(thunkPair.getCar());
                }
                Pair componentPair;
                for (Object descriptors = components; descriptors != LList.Empty; descriptors = componentPair.getCdr()) {
                    try {
                        componentPair = (Pair) descriptors;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, descriptors);
                    }
                    Object componentInfo = componentPair.getCar();
                    // Descriptor layout is (container class field thunk): car is the container
                    // symbol, cadr the class name and caddr the field name.
                    Object componentName = lists.caddr.apply1(componentInfo);
                    lists.cadddr.apply1(componentInfo);
                    Object componentType = lists.cadr.apply1(componentInfo);
                    Object containerName = lists.car.apply1(componentInfo);
                    Symbol containerSymbol;
                    try {
                        containerSymbol = (Symbol) containerName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 0,
                                containerName);
                    }
                    Object container = lookupInFormEnvironment(containerSymbol);
                    // Invoke.make creates an instance of the named class with the container object
                    // as its constructor argument.
                    Object componentObject = Invoke.make.apply2(componentType, container);
                    // Stores the new component in the field named by the component symbol, for
                    // example Web_Viewer1.
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
                    Symbol componentSymbol;
                    try {
                        componentSymbol = (Symbol) componentName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 0, componentName);
                    }
                    addToFormEnvironment(componentSymbol, componentObject);
                }
                LList varValPairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
                Pair varPair;
                for (Object vars = varValPairs; vars != LList.Empty; vars = varPair.getCdr()) {
                    try {
                        varPair = (Pair) vars;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, vars);
                    }
                    Object varVal = varPair.getCar();
                    Object var = lists.car.apply1(varVal);
                    Object valThunk = lists.cadr.apply1(varVal);
                    Symbol varSymbol;
                    try {
                        varSymbol = (Symbol) var;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 0,
                                var);
                    }
                    // Each value thunk is called now and its result stored; *the-null-value* gets
                    // null from nullThunk.
                    addToGlobalVarEnvironment(varSymbol,
                            Scheme.applyToArgs.apply1(valThunk));
                }
                Pair initPair;
                // A separate pass, so every component already exists before any property thunk
                // runs.
                for (Object descriptors = components; descriptors != LList.Empty; descriptors = initPair.getCdr()) {
                    try {
                        initPair = (Pair) descriptors;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, descriptors);
                    }
                    Object componentInfo = initPair.getCar();
                    lists.caddr.apply1(componentInfo);
                    Object initThunk = lists.cadddr.apply1(componentInfo);
                    // Boolean.FALSE marks a component without a property thunk, as with Notifier1.
                    if (initThunk != Boolean.FALSE)
                        Scheme.applyToArgs.apply1(initThunk);
                }
                Pair initializePair;
                // callInitialize gets its own final pass, after all property thunks have run.
                for (Object descriptors = components; descriptors != LList.Empty; descriptors = initializePair.getCdr()) {
                    try {
                        initializePair = (Pair) descriptors;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, descriptors);
                    }
                    Object componentInfo = initializePair.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    lists.cadddr.apply1(componentInfo);
                    // Reads the component back from its field, so callInitialize gets the object
                    // created above.
                    callInitialize(SlotGet.field.apply2(this, componentName));
                }
            } catch (YailRuntimeError e) {
                processException(e);
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
