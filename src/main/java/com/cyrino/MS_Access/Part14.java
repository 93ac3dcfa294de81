/*
 * Builds one app screen as a Form subclass whose startup runs in two phases. run(CallContext)
 * checks runtime.$Stthis$Mnis$Mnthe$Mnrepl$St at each step. When that flag is not FALSE, it
 * applies form properties, handlers and components right away. Otherwise it queues them in the
 * form's cons lists. $define then calls run, binds the form under its own name and registers the
 * queued events. It then forces the deferred thunks, creates each component, binds global
 * variables, runs the init thunks and calls Initialize on every component. Events come back
 * through dispatchEvent and dispatchGenericEvent, which look up handlers by name in
 * form$Mnenvironment and send any failure to processException. The back key either steps back in
 * Web_Viewer1 or uses Notifier1 to ask whether to open another screen.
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

public class Part14 extends Form implements Runnable {
    /**
     * Holds the running screen. run clears it, and $define sets it to this only after run has
     * returned, so it is null while run queues the startup steps.
     */
    public static Part14 Part14;
    /**
     * Thunk for selector 18. $define binds *the-null-value* in the global-vars environment to its
     * result, which is null.
     */
    static ModuleMethod nullValueThunk = null;
    /**
     * Thunk for selector 20. When the runtime flag is FALSE, run wraps it in a Promise, and
     * $define forces that Promise among the after-creation steps.
     */
    static ModuleMethod formPropertiesThunk = null;
    /**
     * The REPL and init thunks for selectors 22 and 23 both set Web_Viewer1's HomeUrl, so either
     * path leaves the component in the same state.
     */
    static ModuleMethod thunkWebViewerRepl = null;
    static ModuleMethod thunkWebViewerInit = null;
    /**
     * Selectors 24 and 25 both set Clock1's TimerInterval to timerIntervalValue, one for each
     * startup path.
     */
    static ModuleMethod thunkClockRepl = null;
    static ModuleMethod thunkClockInit = null;
    /**
     * Each symbol is interned through readResolve, so equal names share one instance and
     * Environment keys and identity tests line up.
     */
    static final SimpleSymbol anySymbol;
    static final SimpleSymbol lookupHandlerSymbol;
    static final SimpleSymbol dispatchGenericEventSymbol;
    static final SimpleSymbol dispatchEventSymbol;
    static final SimpleSymbol sendErrorSymbol;
    static final SimpleSymbol addToFormDoAfterCreationSymbol;
    static final SimpleSymbol addToGlobalVarsSymbol;
    static final SimpleSymbol addToComponentsSymbol;
    static final SimpleSymbol addToEventsSymbol;
    static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
    static final SimpleSymbol isBoundInFormEnvironmentSymbol;
    static final SimpleSymbol lookupInFormEnvironmentSymbol;
    static final SimpleSymbol addToFormEnvironmentSymbol;
    static final SimpleSymbol androidLogFormSymbol;
    static final SimpleSymbol getSimpleNameSymbol;
    static final SimpleSymbol afterChoosingSymbol;
    static final SimpleSymbol notifier1AfterChoosingSymbol;
    static final SimpleSymbol textSymbol;
    /**
     * Coercion type lists passed to callYailPrimitive. openScreenArgs describes the single text
     * argument of open-another-screen, and equalArgTypes describes the two any-typed operands of
     * yail-equal.
     */
    static final PairWithPosition openScreenArgs;
    static final PairWithPosition equalArgTypes;
    static final SimpleSymbol choiceSymbol;
    static final FString notifierClassName;
    static final FString notifierClassNameRepl;
    static final FString clockClassName;
    static final IntNum timerIntervalValue;
    static final SimpleSymbol TimerIntervalSymbol;
    static final SimpleSymbol clock1Symbol;
    static final FString clockClassNameRepl;
    static final FString webViewerClassName;
    static final SimpleSymbol HomeUrlSymbol;
    static final FString webViewerClassNameRepl;
    static final SimpleSymbol backPressedSymbol;
    static final SimpleSymbol backPressedHandlerSymbol;
    static final SimpleSymbol booleanSymbol;
    /**
     * Five coercion types (text, text, text, text, boolean) that must line up one for one with the
     * five ShowChooseDialog arguments built in Part14$BackPressed.
     */
    static final PairWithPosition showChooseDialogTypes;
    static final SimpleSymbol showChooseDialogSymbol;
    static final SimpleSymbol notifier1Symbol;
    static final SimpleSymbol goBackSymbol;
    static final SimpleSymbol canGoBackSymbol;
    static final SimpleSymbol webViewer1Symbol;
    static final SimpleSymbol TitleVisibleSymbol;
    static final SimpleSymbol TitleSymbol;
    static final SimpleSymbol AppNameSymbol;
    static final SimpleSymbol ActionBarSymbol;
    static final SimpleSymbol numberSymbol;
    static final IntNum accentColorValue;
    static final SimpleSymbol AccentColorSymbol;
    static final SimpleSymbol nullValueSymbol;
    static final SimpleSymbol getMessageSymbol;
    static final SimpleSymbol formNameSymbol;
    /**
     * Set to FALSE at the start of run.
     */
    public Boolean $Stdebug$Mnform$St;
    /**
     * $define fills these through SlotSet by component name, so each field name must equal the
     * name queued for its component.
     */
    public Clock Clock1;
    public Notifier Notifier1;
    public WebViewer Web_Viewer1;
    /**
     * Startup queues filled by the addTo methods. Each one prepends, so the newest entry comes
     * first until $define reverses the list.
     */
    public LList components$Mnto$Mncreate;
    public LList events$Mnto$Mnregister;
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Maps names to components, handler procedures and, once $define runs, the form itself under
     * Part14.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    public Environment global$Mnvar$Mnenvironment;
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Procedure handles whose selector numbers Part14Frame switches on. A number changed here must
     * also change in the frame's matchN and applyN cases.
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
    public final ModuleMethod Part14$BackPressed;
    public final ModuleMethod Notifier1$AfterChoosing;

    static {
        // Builds every constant once, at class load. Any failure is rethrown unchecked through
        // rethrow, so it surfaces as a class-initialization failure.
        try {
            anySymbol = (SimpleSymbol) new SimpleSymbol("any").readResolve();
            lookupHandlerSymbol = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            dispatchGenericEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
            dispatchEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            sendErrorSymbol = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            addToFormDoAfterCreationSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            addToGlobalVarsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            addToComponentsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            addToEventsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            addToGlobalVarEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            isBoundInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            lookupInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            addToFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            androidLogFormSymbol = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            getSimpleNameSymbol = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
            afterChoosingSymbol = (SimpleSymbol) new SimpleSymbol("AfterChoosing").readResolve();
            notifier1AfterChoosingSymbol = (SimpleSymbol) new SimpleSymbol("Notifier1$AfterChoosing").readResolve();
            textSymbol = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            openScreenArgs = PairWithPosition.make(textSymbol, LList.Empty,
                    "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/sampleauthor/MS_Access/Part14.yail",
                    159934);
            equalArgTypes = PairWithPosition.make(anySymbol,
                    PairWithPosition.make(anySymbol, LList.Empty,
                    "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/sampleauthor/MS_Access/Part14.yail",
                    159843),
                    "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/sampleauthor/MS_Access/Part14.yail",
                    159838);
            choiceSymbol = (SimpleSymbol) new SimpleSymbol("$choice").readResolve();
            notifierClassName = new FString("com.google.appinventor.components.runtime.Notifier");
            notifierClassNameRepl = new FString("com.google.appinventor.components.runtime.Notifier");
            clockClassName = new FString("com.google.appinventor.components.runtime.Clock");
            // The value that both Clock1 init thunks assign to TimerInterval.
            timerIntervalValue = IntNum.make(171000);
            TimerIntervalSymbol = (SimpleSymbol) new SimpleSymbol("TimerInterval").readResolve();
            clock1Symbol = (SimpleSymbol) new SimpleSymbol("Clock1").readResolve();
            clockClassNameRepl = new FString("com.google.appinventor.components.runtime.Clock");
            webViewerClassName = new FString("com.google.appinventor.components.runtime.WebViewer");
            HomeUrlSymbol = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
            webViewerClassNameRepl = new FString("com.google.appinventor.components.runtime.WebViewer");
            backPressedSymbol = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
            backPressedHandlerSymbol = (SimpleSymbol) new SimpleSymbol("Part14$BackPressed").readResolve();
            booleanSymbol = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            showChooseDialogTypes = PairWithPosition.make(textSymbol,
                    PairWithPosition.make(textSymbol,
                    PairWithPosition.make(textSymbol,
                    PairWithPosition.make(textSymbol,
                    PairWithPosition.make(booleanSymbol, LList.Empty,
                    "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/sampleauthor/MS_Access/Part14.yail",
                    74045),
                    "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/sampleauthor/MS_Access/Part14.yail",
                    74040),
                    "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/sampleauthor/MS_Access/Part14.yail",
                    74035),
                    "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/sampleauthor/MS_Access/Part14.yail",
                    74030),
                    "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/sampleauthor/MS_Access/Part14.yail",
                    74024);
            showChooseDialogSymbol = (SimpleSymbol) new SimpleSymbol("ShowChooseDialog").readResolve();
            notifier1Symbol = (SimpleSymbol) new SimpleSymbol("Notifier1").readResolve();
            goBackSymbol = (SimpleSymbol) new SimpleSymbol("GoBack").readResolve();
            canGoBackSymbol = (SimpleSymbol) new SimpleSymbol("CanGoBack").readResolve();
            webViewer1Symbol = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
            TitleVisibleSymbol = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
            TitleSymbol = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            AppNameSymbol = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            ActionBarSymbol = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
            numberSymbol = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            // 0xFF9E9E9E as an unsigned value
            // The zero high word keeps the IntNum positive. A single int with this bit
            // pattern would be negative.
            accentColorValue = IntNum.make(new int[] {-6381922, 0});
            AccentColorSymbol = (SimpleSymbol) new SimpleSymbol("AccentColor").readResolve();
            nullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            formNameSymbol = (SimpleSymbol) new SimpleSymbol("Part14").readResolve();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public Part14() {
        // Registers this instance with Kawa's ModuleInfo before any procedure handle is created.
        ModuleInfo.register(this);
        // One frame serves every handle below. Its mainForm must point back here because each
        // instance-method case dispatches through it.
        Part14Frame frame = new Part14Frame();
        frame.mainForm = this;
        // The last argument packs arity, with the minimum in the low 12 bits and the maximum above
        // them. 4097 means exactly one argument, 8194 exactly two, 8193 one or two, 16388 exactly
        // four, and 0 none.
        get$Mnsimple$Mnname = new ModuleMethod(frame, 1, getSimpleNameSymbol, 4097);
        onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
        android$Mnlog$Mnform = new ModuleMethod(frame, 3, androidLogFormSymbol, 4097);
        add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, addToFormEnvironmentSymbol, 8194);
        lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, lookupInFormEnvironmentSymbol, 8193);
        is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, isBoundInFormEnvironmentSymbol, 4097);
        add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, addToGlobalVarEnvironmentSymbol, 8194);
        add$Mnto$Mnevents = new ModuleMethod(frame, 9, addToEventsSymbol, 8194);
        add$Mnto$Mncomponents = new ModuleMethod(frame, 10, addToComponentsSymbol, 16388);
        add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, addToGlobalVarsSymbol, 8194);
        add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, addToFormDoAfterCreationSymbol, 4097);
        send$Mnerror = new ModuleMethod(frame, 13, sendErrorSymbol, 4097);
        process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
        dispatchEvent = new ModuleMethod(frame, 15, dispatchEventSymbol, 16388);
        dispatchGenericEvent = new ModuleMethod(frame, 16, dispatchGenericEventSymbol, 16388);
        lookup$Mnhandler = new ModuleMethod(frame, 17, lookupHandlerSymbol, 8194);
        // An unnamed zero-argument procedure tagged with a source location, kept as
        // nullValueThunk.
        ModuleMethod nullValueMethod = new ModuleMethod(frame, 18, null, 0);
        nullValueMethod.setProperty("source-location", "/tmp/runtime1579061036447412836.scm:622");
        nullValueThunk = nullValueMethod;
        $define = new ModuleMethod(frame, 19, "$define", 0);
        formPropertiesThunk = new ModuleMethod(frame, 20, null, 0);
        Part14$BackPressed = new ModuleMethod(frame, 21, backPressedHandlerSymbol, 0);
        thunkWebViewerRepl = new ModuleMethod(frame, 22, null, 0);
        thunkWebViewerInit = new ModuleMethod(frame, 23, null, 0);
        thunkClockRepl = new ModuleMethod(frame, 24, null, 0);
        thunkClockInit = new ModuleMethod(frame, 25, null, 0);
        Notifier1$AfterChoosing = new ModuleMethod(frame, 26, notifier1AfterChoosingSymbol, 4097);
    }

    public final void run(CallContext context) throws Throwable {
        // This is the consumer that run() installed, so the values written below are not returned
        // to any caller.
        Consumer result = context.consumer;
        // Runs the runtime module's body before any of its methods are used here.
        runtime.$instance.run();
        $Stdebug$Mnform$St = Boolean.FALSE;
        // With formNameSymbol Part14, the two environments are named "Part14" and
        // "Part14-global-vars".
        form$Mnenvironment = Environment.make(misc.symbol$To$String(formNameSymbol));
        // Create a global-vars-environment for top-level defines.
        FString globalVarsName = strings.stringAppend(misc.symbol$To$String(formNameSymbol), "-global-vars");
        global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
        // Reset so that stale state from an earlier run is not reused. $define sets the same
        // fields and queues again after this method returns.
        Part14 = null;
        form$Mnname$Mnsymbol = formNameSymbol;
        events$Mnto$Mnregister = LList.Empty;
        components$Mnto$Mncreate = LList.Empty;
        global$Mnvars$Mnto$Mncreate = LList.Empty;
        form$Mndo$Mnafter$Mncreation = LList.Empty;
        runtime.$instance.run();
        // Initialize Form Properties
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(formNameSymbol, AccentColorSymbol, accentColorValue, numberSymbol);
            runtime.setAndCoerceProperty$Ex(formNameSymbol, ActionBarSymbol, Boolean.TRUE, booleanSymbol);
            runtime.setAndCoerceProperty$Ex(formNameSymbol, AppNameSymbol, "DCA_1st_SEM", textSymbol);
            runtime.setAndCoerceProperty$Ex(formNameSymbol, TitleSymbol, "Part14", textSymbol);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(formNameSymbol, TitleVisibleSymbol, Boolean.FALSE,
                    booleanSymbol), result);
        } else {
            // The Promise delays setFormProperties until $define forces it, which happens after
            // the form is bound into its own environment.
            addToFormDoAfterCreation(new Promise(formPropertiesThunk));
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(backPressedHandlerSymbol, Part14$BackPressed);
        } else {
            // The handler is bound under Part14$BackPressed, the name that lookupHandler builds
            // from the component name "Part14" and the event name "BackPressed".
            addToFormEnvironment(backPressedHandlerSymbol, Part14$BackPressed);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Part14",
                    "BackPressed");
        } else {
            // Queues the pair (Part14 . BackPressed), which $define registers with
            // EventDispatcher.
            addToEvents(formNameSymbol, backPressedSymbol);
        }
        // Initialize Components
        Web_Viewer1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formNameSymbol, webViewerClassNameRepl, webViewer1Symbol,
                    thunkWebViewerRepl), result);
        } else {
            // Queues the descriptor (Part14, class name, Web_Viewer1, init thunk). $define
            // resolves the container Part14 through the form environment and instantiates the
            // class.
            addToComponents(formNameSymbol, webViewerClassName, webViewer1Symbol, thunkWebViewerInit);
        }
        Clock1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formNameSymbol, clockClassNameRepl, clock1Symbol,
                    thunkClockRepl), result);
        } else {
            addToComponents(formNameSymbol, clockClassName, clock1Symbol, thunkClockInit);
        }
        Notifier1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formNameSymbol, notifierClassNameRepl, notifier1Symbol,
                    Boolean.FALSE), result);
        } else {
            // FALSE in the thunk slot means no init thunk. $define skips it in the init pass, so
            // Notifier1 keeps its defaults.
            addToComponents(formNameSymbol, notifierClassName, notifier1Symbol, Boolean.FALSE);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(notifier1AfterChoosingSymbol, Notifier1$AfterChoosing);
        } else {
            addToFormEnvironment(notifier1AfterChoosingSymbol, Notifier1$AfterChoosing);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Notifier1",
                    "AfterChoosing");
        } else {
            addToEvents(notifier1Symbol, afterChoosingSymbol);
        }
        runtime.initRuntime();
    }

    /**
     * Applies the same five values as the immediate branch of run and returns the result of the
     * last setter.
     */
    static Object setFormProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(formNameSymbol, AccentColorSymbol, accentColorValue, numberSymbol);
        runtime.setAndCoerceProperty$Ex(formNameSymbol, ActionBarSymbol, Boolean.TRUE, booleanSymbol);
        runtime.setAndCoerceProperty$Ex(formNameSymbol, AppNameSymbol, "DCA_1st_SEM", textSymbol);
        runtime.setAndCoerceProperty$Ex(formNameSymbol, TitleSymbol, "Part14", textSymbol);
        return runtime.setAndCoerceProperty$Ex(formNameSymbol, TitleVisibleSymbol, Boolean.FALSE, booleanSymbol);
    }

    public Object Part14$BackPressed() throws Throwable {
        // Sets the current form first, so the component calls below resolve names against this
        // screen.
        runtime.setThisForm();
        Object result;
        // Anything other than Boolean.FALSE counts as true. When the web view has history, the
        // back key only steps back in it.
        if (runtime.callComponentMethod(webViewer1Symbol, canGoBackSymbol, LList.Empty, LList.Empty) != Boolean.FALSE) {
            result = runtime.callComponentMethod(webViewer1Symbol, goBackSymbol, LList.Empty, LList.Empty);
        } else {
            // list1 makes a one-pair list and chain4 appends four more. The result is (message,
            // title "Home", button "Yes", button "", cancelable TRUE), one value for each entry in
            // showChooseDialogTypes.
            Pair dialogArgs = LList.list1("Do you want to Go to Home");
            LList.chain4(dialogArgs, "Home", "Yes", "", Boolean.TRUE);
            // The dialog returns at once. The user's choice arrives later as the Notifier1
            // AfterChoosing event.
            result = runtime.callComponentMethod(notifier1Symbol, showChooseDialogSymbol, dialogArgs,
                    showChooseDialogTypes);
        }
        return result;
    }

    static Object initWebViewerRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(webViewer1Symbol, HomeUrlSymbol,
                "https://lessons.example/2018/12/ms-access-14.html", textSymbol);
    }

    static Object initWebViewer() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(webViewer1Symbol, HomeUrlSymbol,
                "https://lessons.example/2018/12/ms-access-14.html", textSymbol);
    }

    static Object initClockRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(clock1Symbol, TimerIntervalSymbol, timerIntervalValue, numberSymbol);
    }

    static Object initClock() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(clock1Symbol, TimerIntervalSymbol, timerIntervalValue, numberSymbol);
    }

    public Object Notifier1$AfterChoosing(final Object $choice) throws Throwable {
        // The raw event value is sanitized before use, and only then is the current form set.
        final Object choice = runtime.sanitizeComponentData($choice);
        runtime.setThisForm();
        // An unbound lexical variable shows up as a Package instance
        return runtime.callYailPrimitive(
                runtime.yail$Mnequal$Qu,
                LList.list2(
                        choice instanceof Package ?
                                runtime.signalRuntimeError(
                                        strings.stringAppend(
                                                "The variable ",
                                                runtime.getDisplayRepresentation(choiceSymbol),
                                                " is not bound in the current context"
                                        ),
                                        "Unbound Variable"
                                ) :
                                choice,
                        "Yes"
                ),
                equalArgTypes, "=") == Boolean.FALSE ?
                Values.empty :
                runtime.callYailPrimitive(
                        runtime.open$Mnanother$Mnscreen,
                        LList.list1("MsWord"),
                        openScreenArgs,
                        "open another screen");
    }

    public String getSimpleName(final Object object) {
        // dispatchGenericEvent uses this to build handler names. A Clock instance gives "Clock". A
        // null argument throws NullPointerException from getClass.
        return object.getClass().getSimpleName();
    }

    @Override
    public void onCreate(final Bundle icicle) {
        // Classic mode is set before super.onCreate runs the inherited Form setup.
        AppInventorCompatActivity.setClassicModeFromYail(true);
        super.onCreate(icicle);
    }

    public void androidLogForm(final Object message) {
    }

    /**
     * The formatted message is built even though androidLogForm has an empty body. put replaces
     * any earlier binding for the same name.
     */
    public void addToFormEnvironment(final Symbol name, final Object object) {
        this.androidLogForm(Format.formatToString(
                0,
                "Adding ~A to env ~A with value ~A",
                name,
                this.form$Mnenvironment,
                object)
        );
        this.form$Mnenvironment.put(name, object);
    }

    public Object lookupInFormEnvironment(final Symbol name, final Object default$Mnvalue) {
        // Returns the default both before run creates the environment and when the name is
        // unbound. The one-argument overload uses FALSE as the default, so a binding to FALSE
        // looks the same as no binding.
        return (this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name)) ?
                this.form$Mnenvironment.get(name) : default$Mnvalue;
    }

    public boolean isBoundInFormEnvironment(final Symbol name) {
        // Unlike the lookup, this has no null check, so run must have created form$Mnenvironment
        // first.
        return this.form$Mnenvironment.isBound(name);
    }

    public void addToGlobalVarEnvironment(final Symbol name, final Object object) {
        this.androidLogForm(Format.formatToString(
                0,
                "Adding ~A to env ~A with value ~A",
                name,
                this.global$Mnvar$Mnenvironment,
                object)
        );
        this.global$Mnvar$Mnenvironment.put(name, object);
    }

    public void addToEvents(final Object componentName, final Object eventName) {
        // Prepends the pair (component . event). $define walks the list unreversed, so events are
        // registered in the reverse of the order they were added.
        this.events$Mnto$Mnregister = lists
                .cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
    }

    public void addToComponents(final Object containerName, final Object componentType,
                                final Object componentName, final Object initThunk) {
        // Each descriptor is (container type name thunk), which $define reads back with car, cadr,
        // caddr and cadddr.
        this.components$Mnto$Mncreate =
                lists
                        .cons(
                                LList.list4(containerName, componentType, componentName, initThunk),
                                this.components$Mnto$Mncreate
                        );
    }

    public void addToGlobalVars(final Object var, final Object val) {
        // Each entry is (var thunk). $define reverses the list and binds var to the thunk's result
        // in the global-vars environment.
        this.global$Mnvars$Mnto$Mncreate =
                lists
                        .cons(
                                LList.list2(var, val),
                                this.global$Mnvars$Mnto$Mncreate
                        );
    }

    public void addToFormDoAfterCreation(final Object thunk) {
        // Prepends here and is reversed before forcing, so the thunks run in the order they were
        // added.
        this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
    }

    public void sendError(final Object error) {
        // A null error is passed on as null rather than as the string "null".
        RetValManager.sendError(error == null ? null : error.toString());
    }

    public void processException(final Object ex) {
        try {
            // Gets the getMessage method as a named part of ex and applies it with no arguments to
            // get the message text.
            final Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
            // The alert's title is the YailRuntimeError error type, or "Runtime Error" for any
            // other throwable, and its button reads "End Application".
            RuntimeErrorAlert.alert(this, (message == null ? null : message.toString()), ((ex instanceof YailRuntimeError) ?
                    ((YailRuntimeError) ex).getErrorType() : "Runtime Error"), "End Application");
        } catch (final Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean dispatchEvent(final Component componentObject, final String registeredComponentName,
                                 final String eventName, final Object[] args) {
        // string->symbol interns the name, so it finds the same key that the startup code bound.
        final SimpleSymbol componentName = misc.string$To$Symbol(registeredComponentName);
        {
            // A name that is unbound in the environment falls through and is unregistered below,
            // so the dispatcher stops sending that event here.
            if (this.isBoundInFormEnvironment(componentName)) {
                // Identity comparison ensures only the exact object bound under that name gets its
                // handler. The form's own events match because $define binds Part14 to this.
                if (this.lookupInFormEnvironment(componentName) == componentObject) {
                    final Object handler = this.lookupHandler(registeredComponentName, eventName);
                    boolean isHandled = false;
                    try {
                        // The event's argument array is turned into a Scheme list, starting at
                        // index 0, and applied to the handler.
                        Scheme.apply.apply2(handler, LList.makeList(args, 0));
                        isHandled = true;
                    } catch (final PermissionException exception) {
                        exception.printStackTrace();
                        // Only the form's own PermissionNeeded event goes to processException.
                        // Every other denial becomes a PermissionDenied event for the component,
                        // carrying the permission it needed.
                        if (this == componentObject && IsEqual.apply(eventName, "PermissionNeeded")) {
                            this.processException(exception);
                        } else {
                            this.PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
                        }
                    } catch (final Throwable exception) {
                        this.androidLogForm(exception.getMessage());
                        exception.printStackTrace();
                        this.processException(exception);
                    }
                    // This is true only when the handler returned without throwing. A bound name
                    // whose object differs returns false but stays registered.
                    return isHandled;
                }
                return false;
            }
        }
        EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
        return false;
    }

    @Override
    public void dispatchGenericEvent(final Component componentObject, final String eventName,
                                     final boolean notAlreadyHandled, final Object[] args) {
        // For a Clock raising Timer, the handler name is any$Clock$Timer.
        final SimpleSymbol handlerSymbol = misc.string$To$Symbol(
                strings.stringAppend("any$", this.getSimpleName(componentObject), "$", eventName));
        {
            final Object handler = this.lookupInFormEnvironment(handlerSymbol);
            // FALSE here means no generic handler is bound, since the one-argument lookup defaults
            // to FALSE.
            if (handler != Boolean.FALSE) {
                try {
                    // The handler receives the component, then notAlreadyHandled as a Boolean,
                    // then the event's own arguments.
                    Scheme.apply.apply2(handler, lists.cons(componentObject, lists
                            .cons((notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE),
                                    LList.makeList(args, 0))));
                } catch (final PermissionException exception) {
                    exception.printStackTrace();
                    if (this == componentObject && IsEqual.apply(eventName, "PermissionNeeded")) {
                        this.processException(exception);
                    } else {
                        this.PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
                    }
                } catch (final Throwable exception) {
                    this.androidLogForm(exception.getMessage());
                    exception.printStackTrace();
                    this.processException(exception);
                }
            }
        }
    }

    public Object lookupHandler(final Object componentName, final Object eventName) {
        // Null names are passed on as null. The full name is looked up in the form environment,
        // where handlers are bound under names such as Notifier1$AfterChoosing.
        return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher
                .makeFullEventName((componentName == null ? null : componentName.toString()), (eventName == null ? null : eventName.toString()))));
    }

    @Override
    public void $define() {
        try {
            // Scheme is made the default language before run executes the startup code.
            Language.setDefaults(Scheme.getInstance());
            try {
                // An Exception from run is reported, and startup continues with whatever run had
                // queued. Any other Throwable reaches the outer catch and is rethrown.
                run();
            } catch (Exception exception) {
                androidLogForm(exception.getMessage());
                processException(exception);
            }
            // The form must be bound under its name before the creation loop, because every
            // descriptor's container Part14 is resolved by lookup there.
            Part14 = this;
            addToFormEnvironment(formNameSymbol, this);
            // Register the collected event handlers
            LList events = events$Mnto$Mnregister;
            Pair eventPair;
            // Here the events are registered with EventDispatcher in list order, which is the
            // reverse of the order in which they were added.
            for (Object rest = events; rest != LList.Empty; rest = eventPair.getCdr()) {
                try {
                    eventPair = (Pair) rest;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, rest);
                }
                Object event$Mninfo = eventPair.getCar();
                Object componentName = lists.car.apply1(event$Mninfo);
                String componentNameText = componentName == null ? null : componentName.toString();
                Object eventName = lists.cdr.apply1(event$Mninfo);
                EventDispatcher.registerEventForDelegation(this, componentNameText,
                        eventName == null ? null : eventName.toString());
            }
            try {
                // Reversed once and reused by all three component passes. Creation, init thunks
                // and Initialize all follow the queued order: Web_Viewer1, Clock1, Notifier1.
                LList components = lists.reverse(components$Mnto$Mncreate);
                // Queued before the global-vars list is reversed, so its value is computed in the
                // global-variable pass below.
                addToGlobalVars(nullValueSymbol, nullValueThunk);
                Pair afterCreationPair;
                // Forces each deferred step, such as the form-property Promise from run, before
                // any component exists.
                for (Object rest = lists.reverse(form$Mndo$Mnafter$Mncreation); rest != LList.Empty;
                        rest = afterCreationPair.getCdr()) {
                    try {
                        afterCreationPair = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    misc.force(afterCreationPair.getCar());
                }
                // Create the components and bind them to fields and the form environment
                LList component$Mndescriptors = components;
                Pair createPair;
                for (Object rest = component$Mndescriptors; rest != LList.Empty; rest = createPair.getCdr()) {
                    try {
                        createPair = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object component$Mninfo = createPair.getCar();
                    // car is the container, cadr the class name, caddr the field and component
                    // name, and cadddr the init thunk, which this pass does not use.
                    Object component$Mnname = lists.caddr.apply1(component$Mninfo);
                    lists.cadddr.apply1(component$Mninfo);
                    Object component$Mntype = lists.cadr.apply1(component$Mninfo);
                    Object containerName = lists.car.apply1(component$Mninfo);
                    Symbol containerSymbol;
                    try {
                        containerSymbol = (Symbol) containerName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
                    }
                    Object component$Mncontainer = lookupInFormEnvironment(containerSymbol);
                    // Constructs the named class, passing the container object as its only
                    // constructor argument.
                    Object component$Mnobject = Invoke.make.apply2(component$Mntype, component$Mncontainer);
                    // Stores the new object in the field with the component's name, such as
                    // Web_Viewer1.
                    SlotSet.set$Mnfield$Ex.apply3(this, component$Mnname, component$Mnobject);
                    Symbol componentSymbol;
                    try {
                        componentSymbol = (Symbol) component$Mnname;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 0, component$Mnname);
                    }
                    // Binding the object under its name lets dispatchEvent's identity check match
                    // events from this component.
                    addToFormEnvironment(componentSymbol, component$Mnobject);
                }
                // Initialize Global Variables
                LList var$Mnval$Mnpairs = lists.reverse(global$Mnvars$Mnto$Mncreate);
                Pair varPair;
                for (Object rest = var$Mnval$Mnpairs; rest != LList.Empty; rest = varPair.getCdr()) {
                    try {
                        varPair = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object var$Mnval = varPair.getCar();
                    Object var = lists.car.apply1(var$Mnval);
                    Object val$Mnthunk = lists.cadr.apply1(var$Mnval);
                    Symbol varSymbol;
                    try {
                        varSymbol = (Symbol) var;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 0, var);
                    }
                    // Each value thunk is called with no arguments, and its result becomes the
                    // variable's binding.
                    addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(val$Mnthunk));
                }
                // Run the component init thunks
                component$Mndescriptors = components;
                Pair initPair;
                for (Object rest = component$Mndescriptors; rest != LList.Empty; rest = initPair.getCdr()) {
                    try {
                        initPair = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object component$Mninfo = initPair.getCar();
                    lists.caddr.apply1(component$Mninfo);
                    Object init$Mnthunk = lists.cadddr.apply1(component$Mninfo);
                    // FALSE marks a component without an init thunk, such as Notifier1, and it is
                    // skipped.
                    if (init$Mnthunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(init$Mnthunk);
                    }
                }
                Pair initializePair;
                // This is a separate pass, so every component has its properties set before any
                // Initialize call runs.
                for (Object rest = component$Mndescriptors; rest != LList.Empty; rest = initializePair.getCdr()) {
                    try {
                        initializePair = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object component$Mninfo = initializePair.getCar();
                    Object component$Mnname = lists.caddr.apply1(component$Mninfo);
                    lists.cadddr.apply1(component$Mninfo);
                    // Reads back the object stored in the named field during the creation pass.
                    callInitialize(SlotGet.field.apply2(this, component$Mnname));
                }
            } catch (YailRuntimeError exception) {
                processException(exception);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Concatenates the names of its symbol arguments into one interned symbol. For example, the
     * symbols a and bc give abc. Any non-symbol argument raises WrongType naming symbol->string.
     */
    public static SimpleSymbol symbolAppend$V(final Object[] argsArray) throws Throwable {
        final LList symbols = LList.makeList(argsArray, 0);
        Procedure apply = Scheme.apply;
        ModuleMethod stringAppend = strings.string$Mnappend;
        LList names = LList.Empty;
        Object rest = symbols;
        while (rest != LList.Empty) {
            Pair pair;
            try {
                pair = (Pair) rest;
            } catch (ClassCastException e) {
                throw new WrongType(e, "arg0", -2, rest);
            }
            rest = pair.getCdr();
            Object car = pair.getCar();
            Symbol symbol;
            try {
                symbol = (Symbol) car;
            } catch (ClassCastException e) {
                throw new WrongType(e, "symbol->string", 1, car);
            }
            // Names are prepended in this loop, and reverseInPlace below restores the argument
            // order before string-append.
            names = Pair.make(misc.symbol$To$String(symbol), names);
        }
        Object joined = apply.apply2(stringAppend, LList.reverseInPlace(names));
        CharSequence sequence;
        try {
            sequence = (CharSequence) joined;
        } catch (ClassCastException e) {
            throw new WrongType(e, "string->symbol", 1, joined);
        }
        return misc.string$To$Symbol(sequence);
    }

    static Object nullValue() {
        return null;
    }

    public Object lookupInFormEnvironment(final Symbol symbol) {
        // FALSE is the default result for an unbound name.
        return lookupInFormEnvironment(symbol, Boolean.FALSE);
    }

    @Override
    public void run() {
        // Installs a void consumer while run(CallContext) executes, so its written values are
        // discarded. The saved consumer and any failure are then passed to runCleanup.
        CallContext context = CallContext.getInstance();
        Consumer consumer = context.consumer;
        context.consumer = VoidConsumer.instance;
        Throwable failure;
        try {
            run(context);
            failure = null;
        } catch (Throwable thrown) {
            failure = thrown;
        }
        ModuleBody.runCleanup(context, failure, consumer);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at runtime, so checked throwables pass through
        // without wrapping. The declared return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
