/*
 * Defines one App Inventor screen whose setup runs at run time through the Kawa Scheme runtime.
 * run(CallContext) creates the form and global-variable environments and, outside the REPL, only
 * queues work: form property setters, event registrations and component descriptors go into list
 * fields, newest first. $define then runs that setup, binds the form under its own name, registers
 * the events, forces the queued form thunks, creates each component by class name, sets globals,
 * applies init thunks and calls callInitialize. dispatchEvent finds handlers by name in the form
 * environment, and Part9Frame routes the ModuleMethods made in the constructor back here.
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
public class Part9 extends Form implements Runnable
{
    /**
     * Holds the live instance: run sets it to null and $define sets it to this once run returns,
     * so it is non-null only after $define has got that far.
     */
    public static Part9 Part9;
    /**
     * Zero-argument thunks that only the constructor assigns, called through Part9Frame by
     * selector; being static, each construction replaces them, so they refer to the frame of the
     * most recently built instance and are null before any construction, which is why run must
     * come after the constructor.
     */
    static ModuleMethod nullValueThunk = null;
    static ModuleMethod initFormThunk = null;
    static ModuleMethod webViewerUrlThunkRepl = null;
    static ModuleMethod webViewerUrlThunk = null;
    static ModuleMethod clockIntervalThunkRepl = null;
    static ModuleMethod clockIntervalThunk = null;
    /**
     * Symbols used as keys for the environments and as names in runtime property, method and event
     * calls; all of them are filled in the static block below.
     */
    static final SimpleSymbol S$any;
    static final SimpleSymbol S$lookup$Mnhandler;
    static final SimpleSymbol S$dispatchGenericEvent;
    static final SimpleSymbol S$dispatchEvent;
    static final SimpleSymbol S$send$Mnerror;
    static final SimpleSymbol S$add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    static final SimpleSymbol S$add$Mnto$Mnglobal$Mnvars;
    static final SimpleSymbol S$add$Mnto$Mncomponents;
    static final SimpleSymbol S$add$Mnto$Mnevents;
    static final SimpleSymbol S$add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    static final SimpleSymbol S$is$Mnbound$Mnin$Mnform$Mnenvironment;
    static final SimpleSymbol S$lookup$Mnin$Mnform$Mnenvironment;
    static final SimpleSymbol S$add$Mnto$Mnform$Mnenvironment;
    static final SimpleSymbol S$android$Mnlog$Mnform;
    static final SimpleSymbol S$get$Mnsimple$Mnname;
    static final SimpleSymbol S$AfterChoosing;
    static final SimpleSymbol S$Notifier1$AfterChoosing;
    static final SimpleSymbol S$text;
    /**
     * Argument type lists passed with runtime primitive and component calls, holding one tag per
     * argument in call order.
     */
    static final PairWithPosition openAnotherScreenArgs;
    static final PairWithPosition equalArgTypes;
    static final SimpleSymbol S$Choice;
    /**
     * Class names of the three components; $define turns each into an instance with Invoke.make,
     * and the Repl twins carry the same names for addComponentWithinRepl.
     */
    static final FString notifierType;
    static final FString notifierTypeRepl;
    static final FString clockType;
    /**
     * Value given to Clock1's TimerInterval by both clock init thunks.
     */
    static final IntNum timerIntervalValue;
    static final SimpleSymbol S$TimerInterval;
    static final SimpleSymbol S$Clock1;
    static final FString clockTypeRepl;
    static final FString webViewerType;
    static final SimpleSymbol S$HomeUrl;
    static final FString webViewerTypeRepl;
    static final SimpleSymbol S$BackPressed;
    static final SimpleSymbol S$Part9$BackPressed;
    static final SimpleSymbol S$boolean;
    static final PairWithPosition chooseDialogArgTypes;
    static final SimpleSymbol S$ShowChooseDialog;
    static final SimpleSymbol S$Notifier1;
    static final SimpleSymbol S$GoBack;
    static final SimpleSymbol S$CanGoBack;
    static final SimpleSymbol S$Web_Viewer1;
    static final SimpleSymbol S$TitleVisible;
    static final SimpleSymbol S$Title;
    static final SimpleSymbol S$AppName;
    static final SimpleSymbol S$ActionBar;
    static final SimpleSymbol S$number;
    /**
     * AccentColor value for the form, set by initFormProperties or directly in the REPL branch of
     * run.
     */
    static final IntNum accentColorValue;
    static final SimpleSymbol S$AccentColor;
    static final SimpleSymbol S$Stthe$Mnnull$Mnvalue$St;
    static final SimpleSymbol S$getMessage;
    static final SimpleSymbol S$Part9;
    public Boolean $Stdebug$Mnform$St;
    /**
     * $define fills these by SlotSet using the component symbols, so each field name must equal
     * the symbol passed to addToComponents (Web_Viewer1, Clock1, Notifier1); run resets them to
     * null before queuing.
     */
    public Clock Clock1;
    public Notifier Notifier1;
    public WebViewer Web_Viewer1;
    /**
     * Queues built by run and consumed by $define; every add method prepends, so they hold the
     * newest entry first until $define reverses them, except the event list, which is walked as
     * stored.
     */
    public LList components$Mnto$Mncreate;
    public LList events$Mnto$Mnregister;
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Maps symbols to the form itself, its components and its event handler procedures;
     * dispatchEvent, dispatchGenericEvent and $define all read it, so run must create it before
     * any of them is used.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    /**
     * Holds global variable values keyed by symbol; here its only entry is *the-null-value*, which
     * $define binds to null.
     */
    public Environment global$Mnvar$Mnenvironment;
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Procedure handles for the Scheme side, each tagged in the constructor with the selector
     * number that Part9Frame switches on.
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
    public final ModuleMethod Part9$BackPressed;
    public final ModuleMethod Notifier1$AfterChoosing;

    static {
        try {
            // readResolve swaps each freshly built symbol for the interned symbol of the same
            // name, so symbols made here and those used by the runtime are the same objects.
            S$any = (SimpleSymbol) new SimpleSymbol("any").readResolve();
            S$lookup$Mnhandler = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            S$dispatchGenericEvent = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
            S$dispatchEvent = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            S$send$Mnerror = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            S$add$Mnto$Mnform$Mndo$Mnafter$Mncreation = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            S$add$Mnto$Mnglobal$Mnvars = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            S$add$Mnto$Mncomponents = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            S$add$Mnto$Mnevents = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            S$add$Mnto$Mnglobal$Mnvar$Mnenvironment = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            S$is$Mnbound$Mnin$Mnform$Mnenvironment = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            S$lookup$Mnin$Mnform$Mnenvironment = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            S$add$Mnto$Mnform$Mnenvironment = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            S$android$Mnlog$Mnform = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            S$get$Mnsimple$Mnname = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
            S$AfterChoosing = (SimpleSymbol) new SimpleSymbol("AfterChoosing").readResolve();
            S$Notifier1$AfterChoosing = (SimpleSymbol) new SimpleSymbol("Notifier1$AfterChoosing").readResolve();
            S$text = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            // The single text tag for open-another-screen's screen-name argument; the trailing
            // number records a source position.
            openAnotherScreenArgs = PairWithPosition.make(S$text, LList.Empty,
                    "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/example/MS_Access/Part9.yail",
                    159934);
            // Nested pairs build (any any) for the two arguments of yail-equal?; the inner pair is
            // the tail, so it is made first.
            equalArgTypes = PairWithPosition.make(S$any,
                    PairWithPosition.make(S$any, LList.Empty,
                    "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/example/MS_Access/Part9.yail",
                    159843),
                    "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/example/MS_Access/Part9.yail",
                    159838);
            // Used only to name the variable in the unbound-variable message of
            // Notifier1$AfterChoosing.
            S$Choice = (SimpleSymbol) new SimpleSymbol("$choice").readResolve();
            notifierType = new FString("com.google.appinventor.components.runtime.Notifier");
            notifierTypeRepl = new FString("com.google.appinventor.components.runtime.Notifier");
            clockType = new FString("com.google.appinventor.components.runtime.Clock");
            timerIntervalValue = IntNum.make(151000);
            S$TimerInterval = (SimpleSymbol) new SimpleSymbol("TimerInterval").readResolve();
            S$Clock1 = (SimpleSymbol) new SimpleSymbol("Clock1").readResolve();
            clockTypeRepl = new FString("com.google.appinventor.components.runtime.Clock");
            webViewerType = new FString("com.google.appinventor.components.runtime.WebViewer");
            S$HomeUrl = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
            webViewerTypeRepl = new FString("com.google.appinventor.components.runtime.WebViewer");
            S$BackPressed = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
            S$Part9$BackPressed = (SimpleSymbol) new SimpleSymbol("Part9$BackPressed").readResolve();
            S$boolean = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            // Five nested pairs form (text text text text boolean), the types for
            // ShowChooseDialog's five arguments, built innermost first so the boolean tag ends the
            // list.
            chooseDialogArgTypes = PairWithPosition.make(S$text,
                    PairWithPosition.make(S$text,
                    PairWithPosition.make(S$text,
                    PairWithPosition.make(S$text,
                    PairWithPosition.make(S$boolean, LList.Empty,
                    "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/example/MS_Access/Part9.yail",
                    74045),
                    "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/example/MS_Access/Part9.yail",
                    74040),
                    "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/example/MS_Access/Part9.yail",
                    74035),
                    "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/example/MS_Access/Part9.yail",
                    74030),
                    "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/example/MS_Access/Part9.yail",
                    74024);
            S$ShowChooseDialog = (SimpleSymbol) new SimpleSymbol("ShowChooseDialog").readResolve();
            S$Notifier1 = (SimpleSymbol) new SimpleSymbol("Notifier1").readResolve();
            S$GoBack = (SimpleSymbol) new SimpleSymbol("GoBack").readResolve();
            S$CanGoBack = (SimpleSymbol) new SimpleSymbol("CanGoBack").readResolve();
            S$Web_Viewer1 = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
            S$TitleVisible = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
            S$Title = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            S$AppName = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            S$ActionBar = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
            S$number = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            // two words so the colour value stays positive
            accentColorValue = IntNum.make(new int[] {-6381922, 0});
            S$AccentColor = (SimpleSymbol) new SimpleSymbol("AccentColor").readResolve();
            S$Stthe$Mnnull$Mnvalue$St = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            S$getMessage = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            S$Part9 = (SimpleSymbol) new SimpleSymbol("Part9").readResolve();
        } catch (Throwable undeclared$) {
            // Nothing in this block declares a checked exception, so rethrow$ lets the catch hand
            // on the same Throwable unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Builds the screen description; $define reaches it through run(), which supplies a context
     * whose consumer drops values. Each of the eight branches on the REPL flag either applies a
     * step at once or records it for $define, so both sides of a branch must stay in step when
     * editing.
     */
    public final void run(CallContext $ctx) throws Throwable {
        // Values written by the REPL branches go to this consumer; when called through run() it is
        // VoidConsumer, so they are discarded.
        Consumer $result = $ctx.consumer;
        // Runs the Scheme runtime module's body before any of its procedures or flags are used
        // below.
        runtime.$instance.run();
        $Stdebug$Mnform$St = Boolean.FALSE;
        // Both environments take their names from the form symbol; the global one gets the
        // -global-vars suffix, so the two names differ.
        form$Mnenvironment = Environment.make(misc.symbol$To$String(S$Part9));
        FString string = strings.stringAppend(misc.symbol$To$String(S$Part9), "-global-vars");
        global$Mnvar$Mnenvironment = Environment.make(string == null ? null : string.toString());
        // Reset here; $define assigns it again once run has returned.
        Part9 = null;
        form$Mnname$Mnsymbol = S$Part9;
        // Starting every queue empty means a repeated run does not keep entries queued by an
        // earlier one.
        events$Mnto$Mnregister = LList.Empty;
        components$Mnto$Mncreate = LList.Empty;
        global$Mnvars$Mnto$Mncreate = LList.Empty;
        form$Mndo$Mnafter$Mncreation = LList.Empty;
        runtime.$instance.run();
        // in the REPL everything is applied at once, otherwise it is queued for $define
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Only the last setter's result is written to the consumer; the earlier four results
            // are ignored.
            runtime.setAndCoerceProperty$Ex(S$Part9, S$AccentColor, accentColorValue, S$number);
            runtime.setAndCoerceProperty$Ex(S$Part9, S$ActionBar, Boolean.TRUE, S$boolean);
            runtime.setAndCoerceProperty$Ex(S$Part9, S$AppName, "DCA_1st_SEM", S$text);
            runtime.setAndCoerceProperty$Ex(S$Part9, S$Title, "Part9", S$text);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(S$Part9, S$TitleVisible, Boolean.FALSE, S$boolean), $result);
        } else {
            // The Promise delays initFormProperties until $define forces it, which happens before
            // any component is created.
            addToFormDoAfterCreation(new Promise(initFormThunk));
        }
        // The handler procedure is stored under Part9$BackPressed; dispatchEvent finds it only if
        // the full event name built by lookupHandler from Part9 and BackPressed equals this
        // symbol.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(S$Part9$BackPressed, Part9$BackPressed);
        } else {
            addToFormEnvironment(S$Part9$BackPressed, Part9$BackPressed);
        }
        // Outside the REPL the (component . event) pair is queued and registered by $define after
        // the form has been bound in its environment.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Part9",
                    "BackPressed");
        } else {
            addToEvents(S$Part9, S$BackPressed);
        }
        // Each component field is cleared before its descriptor is queued, and $define fills it
        // later; the descriptor's last item is the init thunk that sets HomeUrl.
        Web_Viewer1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(S$Part9, webViewerTypeRepl, S$Web_Viewer1, webViewerUrlThunkRepl), $result);
        } else {
            addToComponents(S$Part9, webViewerType, S$Web_Viewer1, webViewerUrlThunk);
        }
        // Same pattern for the clock; its init thunk sets TimerInterval.
        Clock1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(S$Part9, clockTypeRepl, S$Clock1, clockIntervalThunkRepl), $result);
        } else {
            addToComponents(S$Part9, clockType, S$Clock1, clockIntervalThunk);
        }
        // Boolean.FALSE in the thunk slot means the notifier has no init step, and $define's init
        // loop skips it.
        Notifier1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(S$Part9, notifierTypeRepl, S$Notifier1, Boolean.FALSE), $result);
        } else {
            addToComponents(S$Part9, notifierType, S$Notifier1, Boolean.FALSE);
        }
        // Notifier1's AfterChoosing handler is bound and registered the same way as BackPressed,
        // by name in the REPL or queued for $define.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(S$Notifier1$AfterChoosing, Notifier1$AfterChoosing);
        } else {
            addToFormEnvironment(S$Notifier1$AfterChoosing, Notifier1$AfterChoosing);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Notifier1",
                    "AfterChoosing");
        } else {
            addToEvents(S$Notifier1, S$AfterChoosing);
        }
        // Called last, after every branch has either applied or queued its step.
        runtime.initRuntime();
    }

    /**
     * Target of initFormThunk (selector 20): applies the five form properties in the same order as
     * the REPL branch of run and returns the result of the last setter.
     */
    static Object initFormProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(S$Part9, S$AccentColor, accentColorValue, S$number);
        runtime.setAndCoerceProperty$Ex(S$Part9, S$ActionBar, Boolean.TRUE, S$boolean);
        runtime.setAndCoerceProperty$Ex(S$Part9, S$AppName, "DCA_1st_SEM", S$text);
        runtime.setAndCoerceProperty$Ex(S$Part9, S$Title, "Part9", S$text);
        return runtime.setAndCoerceProperty$Ex(S$Part9, S$TitleVisible, Boolean.FALSE, S$boolean);
    }

    /**
     * Handler bound as Part9$BackPressed (selector 21); returns GoBack's result when the web
     * viewer has history, otherwise the result of showing the dialog, whose button press then
     * reaches Notifier1$AfterChoosing.
     */
    public Object Part9$BackPressed() throws Throwable {
        runtime.setThisForm();
        Object result;
        // go back in the web viewer if possible, otherwise ask about going home
        if (runtime.callComponentMethod(S$Web_Viewer1, S$CanGoBack, LList.Empty, LList.Empty) != Boolean.FALSE) {
            result = runtime.callComponentMethod(S$Web_Viewer1, S$GoBack, LList.Empty, LList.Empty);
        } else {
            SimpleSymbol component = S$Notifier1;
            SimpleSymbol methodName = S$ShowChooseDialog;
            // list1 followed by chain4 gives a five-element list: the message, "Home", "Yes", the
            // empty string and TRUE. This order has to match chooseDialogArgTypes.
            Pair arguments = LList.list1("Do you want to Go to Home");
            LList.chain4(arguments, "Home", "Yes", "", Boolean.TRUE);
            result = runtime.callComponentMethod(component, methodName, arguments, chooseDialogArgTypes);
        }
        return result;
    }

    /**
     * Target of webViewerUrlThunkRepl (selector 22), handed to addComponentWithinRepl in the REPL
     * path; it sets the same HomeUrl as initWebViewer.
     */
    static Object initWebViewerRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(S$Web_Viewer1, S$HomeUrl,
                "https://tutorials.example/2018/12/ms-access-9.html", S$text);
    }

    /**
     * Target of webViewerUrlThunk (selector 23); $define applies it in its init loop after
     * Web_Viewer1 has been created, as the setter addresses the component by symbol.
     */
    static Object initWebViewer() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(S$Web_Viewer1, S$HomeUrl,
                "https://tutorials.example/2018/12/ms-access-9.html", S$text);
    }

    /**
     * Target of clockIntervalThunkRepl (selector 24), handed to addComponentWithinRepl in the REPL
     * path.
     */
    static Object initClockRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(S$Clock1, S$TimerInterval, timerIntervalValue, S$number);
    }

    /**
     * Target of clockIntervalThunk (selector 25); $define applies it after Clock1 has been
     * created.
     */
    static Object initClock() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(S$Clock1, S$TimerInterval, timerIntervalValue, S$number);
    }

    /**
     * Handler bound as Notifier1$AfterChoosing (selector 26), given the text of the chosen button.
     * After sanitizing, a Package value raises an Unbound Variable error naming $choice through
     * signalRuntimeError; any other value goes to yail-equal? against "Yes". Example: choosing
     * "Home" fails that comparison, so Values.empty comes back and no screen opens.
     */
    public Object Notifier1$AfterChoosing(Object $choice) throws Throwable {
        Object choice = runtime.sanitizeComponentData($choice);
        runtime.setThisForm();
        // opens the MsWord screen when "Yes" was chosen
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(choice instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(S$Choice), " is not bound in the current context"), "Unbound Variable")
                : choice, "Yes"), equalArgTypes, "=") != Boolean.FALSE
                ? runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("MsWord"), openAnotherScreenArgs,
                "open another screen") : Values.empty;
    }

    /**
     * dispatchGenericEvent uses this to build handler names; the simple name drops the package, so
     * a WebViewer instance gives WebViewer.
     */
    public String getSimpleName(Object object) {
        return object.getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle icicle) {
        // Classic mode is set before super.onCreate so it is already in effect while Form's
        // onCreate runs.
        AppInventorCompatActivity.setClassicModeFromYail(true);
        super.onCreate(icicle);
    }

    public void androidLogForm(Object message) {
    }

    /**
     * Binds name to object in the form environment, replacing any earlier value for the same name;
     * run uses it for handlers, $define for the form and each component, and Part9Frame for
     * selector 4.
     */
    public void addToFormEnvironment(Symbol name, Object object) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, form$Mnenvironment, object));
        form$Mnenvironment.put(name, object);
    }

    /**
     * Returns the bound value, or default$Mnvalue when the name is unbound or the environment is
     * still null. i becomes 2 for a null environment and 1 otherwise, and bit 0 is tested: 2 & 1 =
     * 0 gives false, so isBound is never called on a null environment and the default is returned.
     */
    public Object lookupInFormEnvironment(Symbol name, Object default$Mnvalue) {
        int i;
        if (form$Mnenvironment == null) {
            i = 1;
        } else {
            i = 0;
        }
        i++;
        boolean hasEnvironment = (i & 1) != 0;
        return (hasEnvironment ? form$Mnenvironment.isBound(name) : hasEnvironment) ? form$Mnenvironment.get(name) : default$Mnvalue;
    }

    /**
     * Unlike lookupInFormEnvironment this has no null check on the environment, so run must have
     * created it first.
     */
    public boolean isBoundInFormEnvironment(Symbol name) {
        return form$Mnenvironment.isBound(name);
    }

    /**
     * Binds a global value; $define calls it with the result of each queued value thunk.
     */
    public void addToGlobalVarEnvironment(Symbol name, Object object) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, global$Mnvar$Mnenvironment,
                object));
        global$Mnvar$Mnenvironment.put(name, object);
    }

    /**
     * Queues a (component . event) pair whose cdr is the event name itself, not a list, which is
     * why $define reads it with cdr rather than cadr.
     */
    public void addToEvents(Object component$Mnname, Object event$Mnname) {
        events$Mnto$Mnregister = lists.cons(lists.cons(component$Mnname, event$Mnname), events$Mnto$Mnregister);
    }

    /**
     * Queues the four-item descriptor (container, type, name, init thunk or FALSE), which $define
     * reads by position with car, cadr, caddr and cadddr, so the order here must not change.
     */
    public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname,
            Object init$Mnthunk) {
        components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname,
                init$Mnthunk), components$Mnto$Mncreate);
    }

    /**
     * Queues a (variable thunk) list; $define calls the thunk with no arguments and stores the
     * result, so val$Mnthunk must be a zero-argument procedure.
     */
    public void addToGlobalVars(Object var, Object val$Mnthunk) {
        global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Queues a forceable value such as a Promise; $define reverses the list and forces these in
     * the order they were added.
     */
    public void addToFormDoAfterCreation(Object thunk) {
        form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
    }

    /**
     * Forwards the error's text to RetValManager; a null error is passed on as null rather than as
     * the text null.
     */
    public void sendError(Object error) {
        RetValManager.sendError(error == null ? null : error.toString());
    }

    /**
     * Reads the message through a named-part lookup of getMessage, so any object with that method
     * works, and shows it in a RuntimeErrorAlert titled with the YailRuntimeError's error type or
     * Runtime Error. A failure inside this handler is rethrown unchanged by rethrow$.
     */
    public void processException(Object ex) {
        try {
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, S$getMessage));
            RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
                    ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
                    "End Application");
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Delivers an event only when registeredComponentName is bound in the form environment to this
     * very componentObject, compared by identity; the handler from lookupHandler is then applied
     * to the arguments. Returns false when the name is unbound, when it is bound to another
     * object, or when the handler throws, and true otherwise.
     */
    @Override
    public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName,
            Object[] args) {
        boolean handled = true;
        SimpleSymbol registeredObject = misc.string$To$Symbol(registeredComponentName);
        if (isBoundInFormEnvironment(registeredObject)) {
            if (lookupInFormEnvironment(registeredObject) == componentObject) {
                Object handler = lookupHandler(registeredComponentName, eventName);
                try {
                    // LList.makeList(args, 0) turns the whole array into the handler's argument
                    // list; for AfterChoosing that is a single value, the choice.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                } catch (PermissionException exception) {
                    exception.printStackTrace();
                    boolean isForm;
                    if (this == componentObject) {
                        isForm = true;
                    } else {
                        isForm = false;
                    }
                    // A PermissionException from a component, or from the form in any event except
                    // PermissionNeeded, goes to PermissionDenied; only a failure in the form's own
                    // PermissionNeeded event is shown through processException.
                    if (isForm ? !IsEqual.apply(eventName, "PermissionNeeded") : !isForm) {
                        PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
                    } else {
                        processException(exception);
                    }
                    handled = false;
                } catch (Throwable exception) {
                    androidLogForm(exception.getMessage());
                    exception.printStackTrace();
                    processException(exception);
                    handled = false;
                }
            } else {
                handled = false;
            }
        } else {
            // A name with no binding cannot be handled by this form, so its delegation is dropped
            // and later events for this component and event are no longer sent here.
            EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
            handled = false;
        }
        return handled;
    }

    /**
     * Calls a catch-all handler named any$ plus the component's class name, $ and the event, if
     * one is bound: a Clock raising an event named Timer looks up any$Clock$Timer. The handler
     * receives the component, then TRUE or FALSE for notAlreadyHandled, then the event arguments.
     * Errors are reported as in dispatchEvent, but nothing is returned and an unbound name is
     * ignored.
     */
    @Override
    public void dispatchGenericEvent(Component componentObject, String eventName, boolean notAlreadyHandled,
            Object[] args) {
        boolean isForm = true;
        SimpleSymbol handler$Mnsymbol = misc.string$To$Symbol(strings.stringAppend("any$",
                getSimpleName(componentObject), "$", eventName));
        Object handler = lookupInFormEnvironment(handler$Mnsymbol);
        // The one-argument lookup defaults to Boolean.FALSE, so this test means a handler is
        // bound.
        if (handler != Boolean.FALSE) {
            try {
                Scheme.apply.apply2(handler,
                        lists.cons(componentObject,
                        lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
            } catch (PermissionException exception) {
                exception.printStackTrace();
                if (this != componentObject) {
                    isForm = false;
                }
                if (isForm ? !IsEqual.apply(eventName, "PermissionNeeded") : !isForm) {
                    PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
                } else {
                    processException(exception);
                }
            } catch (Throwable exception) {
                androidLogForm(exception.getMessage());
                exception.printStackTrace();
                processException(exception);
            }
        }
    }

    /**
     * Looks up the handler under the name EventDispatcher.makeFullEventName builds from both
     * parts, returning Boolean.FALSE when nothing is bound there; null parts are passed on as
     * null.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null
                ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
    }

    /**
     * Runs setup in an order each step depends on: run, bind the form under its own name, register
     * events, force queued form thunks, create components, evaluate globals, apply init thunks,
     * then call callInitialize on each component. An Exception escaping run is reported and setup
     * continues; a YailRuntimeError in the later steps is reported and the remaining steps are
     * skipped; any other Throwable is rethrown.
     */
    @Override
    public void $define() {
        try {
            // Makes Scheme the default Kawa language before run executes.
            Language.setDefaults(Scheme.getInstance());
            try {
                run();
            } catch (Exception exception) {
                androidLogForm(exception.getMessage());
                processException(exception);
            }
            Part9 = this;
            // Components name Part9 as their container, so the form has to be bound before the
            // creation loop looks that name up.
            addToFormEnvironment(S$Part9, this);
            LList events = events$Mnto$Mnregister;
            Pair eventPair;
            // Events are registered in stored order, newest first, as this list is not reversed.
            for (Object rest = events; rest != LList.Empty; rest = eventPair.getCdr()) {
                try {
                    eventPair = (Pair) rest;
                    rest = eventPair;
                } catch (ClassCastException e) {
                    // A tail that is not a pair means the list is improper; it is reported as a
                    // WrongType naming that tail.
                    throw new WrongType(e, "arg0", -2, rest);
                }
                Object event$Mninfo = eventPair.getCar();
                Object componentName = lists.car.apply1(event$Mninfo);
                String componentNameString = componentName == null ? null : componentName.toString();
                Object eventName = lists.cdr.apply1(event$Mninfo);
                EventDispatcher.registerEventForDelegation(this, componentNameString, eventName == null ? null : eventName.toString());
            }
            try {
                LList components = lists.reverse(components$Mnto$Mncreate);
                // Queued after run has queued its globals, so after reversal it is evaluated last;
                // in this form it is the only global.
                addToGlobalVars(S$Stthe$Mnnull$Mnvalue$St, nullValueThunk);
                Pair thunkPair;
                // Reversed so the thunks are forced in the order added; here that forces the
                // Promise around initFormProperties, so the form's properties are set before any
                // component exists.
                for (Object rest = lists.reverse(form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = thunkPair.getCdr()) {
                    try {
                        thunkPair = (Pair) rest;
                        rest = thunkPair;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    misc.force(thunkPair.getCar());
                }
                LList component$Mndescriptors = components;
                Pair createPair;
                for (Object rest = component$Mndescriptors; rest != LList.Empty; rest = createPair.getCdr()) {
                    try {
                        createPair = (Pair) rest;
                        rest = createPair;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object component$Mninfo = createPair.getCar();
                    // The descriptor is read by position: caddr gives the component name, cadr its
                    // type and car its container.
                    Object component$Mnname = lists.caddr.apply1(component$Mninfo);
                    lists.cadddr.apply1(component$Mninfo);
                    Object component$Mntype = lists.cadr.apply1(component$Mninfo);
                    Object containerName = lists.car.apply1(component$Mninfo);
                    Symbol containerSymbol;
                    try {
                        containerSymbol = (Symbol) containerName;
                        containerName = containerSymbol;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
                    }
                    Object component$Mncontainer = lookupInFormEnvironment(containerSymbol);
                    // Invoke.make constructs the class named by the type string with the container
                    // as its constructor argument, creating the component inside the form.
                    Object component$Mnobject = Invoke.make.apply2(component$Mntype, component$Mncontainer);
                    // Stores the new component in this form's field of the same name, then binds
                    // it in the environment, the binding dispatchEvent compares by identity.
                    SlotSet.set$Mnfield$Ex.apply3(this, component$Mnname, component$Mnobject);
                    Symbol componentSymbol;
                    try {
                        componentSymbol = (Symbol) component$Mnname;
                        component$Mnname = componentSymbol;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 0, component$Mnname);
                    }
                    addToFormEnvironment(componentSymbol, component$Mnobject);
                }
                // Globals are evaluated only once every component exists, after the form thunks
                // and creation loop have run.
                LList var$Mnval$Mnpairs = lists.reverse(global$Mnvars$Mnto$Mncreate);
                Pair varPair;
                for (Object rest = var$Mnval$Mnpairs; rest != LList.Empty; rest = varPair.getCdr()) {
                    try {
                        varPair = (Pair) rest;
                        rest = varPair;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object var$Mnval = varPair.getCar();
                    Object var = lists.car.apply1(var$Mnval);
                    Object val$Mnthunk = lists.cadr.apply1(var$Mnval);
                    Symbol varSymbol;
                    try {
                        varSymbol = (Symbol) var;
                        var = varSymbol;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 0, var);
                    }
                    // For *the-null-value* the thunk reaches nullValue through selector 18, so the
                    // variable is bound to null.
                    addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(val$Mnthunk));
                }
                // The same reversed descriptor list is walked twice more: first to apply init
                // thunks, then to call callInitialize on each component.
                component$Mndescriptors = components;
                Pair initPair;
                for (Object rest = component$Mndescriptors; rest != LList.Empty; rest = initPair.getCdr()) {
                    try {
                        initPair = (Pair) rest;
                        rest = initPair;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object component$Mninfo = initPair.getCar();
                    lists.caddr.apply1(component$Mninfo);
                    Object init$Mnthunk = lists.cadddr.apply1(component$Mninfo);
                    // FALSE in the thunk slot means no init step; Notifier1 is the component
                    // queued that way.
                    if (init$Mnthunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(init$Mnthunk);
                    }
                }
                Pair initializePair;
                for (Object rest = component$Mndescriptors; rest != LList.Empty; rest = initializePair.getCdr()) {
                    try {
                        initializePair = (Pair) rest;
                        rest = initializePair;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object component$Mninfo = initializePair.getCar();
                    Object component$Mnname = lists.caddr.apply1(component$Mninfo);
                    lists.cadddr.apply1(component$Mninfo);
                    // SlotGet reads each component back by name from the field set in the creation
                    // loop.
                    callInitialize(SlotGet.field.apply2(this, component$Mnname));
                }
                return;
            } catch (YailRuntimeError exception) {
                processException(exception);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Joins the names of the given symbols into a new symbol.
    public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
        // Each symbol's name is prepended to list, so the names end up reversed and reverseInPlace
        // restores their order before string-append joins them. Example: symbols Clock1 and $Timer
        // give the symbol Clock1$Timer. An argument that is not a symbol fails as a WrongType for
        // symbol->string.
        LList symbols = LList.makeList(argsArray, 0);
        Procedure apply = Scheme.apply;
        ModuleMethod method = strings.string$Mnappend;
        LList list = LList.Empty;
        Object rest = symbols;
        while (rest != LList.Empty) {
            Pair pair;
            try {
                pair = (Pair) rest;
                rest = pair;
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
            list = Pair.make(misc.symbol$To$String(symbol), list);
        }
        Object appended = apply.apply2(method, LList.reverseInPlace(list));
        CharSequence sequence;
        try {
            sequence = (CharSequence) appended;
        } catch (ClassCastException e) {
            throw new WrongType(e, "string->symbol", 1, appended);
        }
        return misc.string$To$Symbol(sequence);
    }

    /**
     * Target of nullValueThunk (selector 18); its null result becomes the value of
     * *the-null-value*.
     */
    static Object nullValue() {
        return null;
    }

    /**
     * Creates one Part9Frame that dispatches for this instance and wraps each callable in a
     * ModuleMethod whose selector number matches a case in Part9Frame's switches. The last
     * argument packs the arity as the minimum plus the maximum times 4096: 4097 is exactly one
     * argument, 8193 one or two, 8194 exactly two, 16388 exactly four and 0 none.
     */
    public Part9() {
        ModuleInfo.register(this);
        final Part9Frame frame = new Part9Frame();
        // main must be set before any instance selector is applied, since those frame cases call
        // through it.
        frame.main = this;
        this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, S$get$Mnsimple$Mnname, 4097);
        this.onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
        this.android$Mnlog$Mnform = new ModuleMethod(frame, 3, S$android$Mnlog$Mnform, 4097);
        this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, S$add$Mnto$Mnform$Mnenvironment, 8194);
        // Arity 8193 lets lookup-in-form-environment take one or two arguments, matching the two
        // Java overloads reached through match1 and match2.
        this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, S$lookup$Mnin$Mnform$Mnenvironment, 8193);
        this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, S$is$Mnbound$Mnin$Mnform$Mnenvironment, 4097);
        this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, S$add$Mnto$Mnglobal$Mnvar$Mnenvironment, 8194);
        this.add$Mnto$Mnevents = new ModuleMethod(frame, 9, S$add$Mnto$Mnevents, 8194);
        this.add$Mnto$Mncomponents = new ModuleMethod(frame, 10, S$add$Mnto$Mncomponents, 16388);
        this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, S$add$Mnto$Mnglobal$Mnvars, 8194);
        this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, S$add$Mnto$Mnform$Mndo$Mnafter$Mncreation, 4097);
        this.send$Mnerror = new ModuleMethod(frame, 13, S$send$Mnerror, 4097);
        this.process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
        this.dispatchEvent = new ModuleMethod(frame, 15, S$dispatchEvent, 16388);
        this.dispatchGenericEvent = new ModuleMethod(frame, 16, S$dispatchGenericEvent, 16388);
        this.lookup$Mnhandler = new ModuleMethod(frame, 17, S$lookup$Mnhandler, 8194);
        // Selector 18 wraps nullValue and carries a source-location property on the procedure.
        final ModuleMethod moduleMethod = new ModuleMethod(frame, 18, null, 0);
        moduleMethod.setProperty("source-location", "/tmp/runtime1579061036447412836.scm:622");
        nullValueThunk = moduleMethod;
        this.$define = new ModuleMethod(frame, 19, "$define", 0);
        // From here on, ModuleMethods whose name is null are the anonymous thunks that run queues
        // or hands to the runtime.
        initFormThunk = new ModuleMethod(frame, 20, null, 0);
        this.Part9$BackPressed = new ModuleMethod(frame, 21, S$Part9$BackPressed, 0);
        webViewerUrlThunkRepl = new ModuleMethod(frame, 22, null, 0);
        webViewerUrlThunk = new ModuleMethod(frame, 23, null, 0);
        clockIntervalThunkRepl = new ModuleMethod(frame, 24, null, 0);
        clockIntervalThunk = new ModuleMethod(frame, 25, null, 0);
        this.Notifier1$AfterChoosing = new ModuleMethod(frame, 26, S$Notifier1$AfterChoosing, 4097);
    }

    /**
     * One-argument form used by dispatchEvent, dispatchGenericEvent and $define; its Boolean.FALSE
     * default is what callers test for an unbound name.
     */
    public Object lookupInFormEnvironment(final Symbol symbol) {
        return this.lookupInFormEnvironment(symbol, Boolean.FALSE);
    }

    /**
     * Runnable entry that $define uses: swaps in VoidConsumer so values written by
     * run(CallContext) are dropped, then passes the saved consumer and any failure to
     * ModuleBody.runCleanup.
     */
    @Override
    public void run() {
        final CallContext instance = CallContext.getInstance();
        final Consumer consumer = instance.consumer;
        instance.consumer = VoidConsumer.instance;
        Throwable failure;
        try {
            this.run(instance);
            failure = null;
        }
        catch (Throwable t) {
            failure = t;
        }
        ModuleBody.runCleanup(instance, failure, consumer);
    }

    /**
     * Throws the given throwable as it is; the unchecked generic cast lets a checked exception
     * through without a throws clause, and the RuntimeException return type lets callers write
     * throw rethrow$(...) where Java expects a throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
