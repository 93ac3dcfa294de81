/*
 * Builds one App Inventor screen holding a web viewer, a clock and a notifier, and routes runtime
 * events to two handlers kept in a Kawa environment. Startup has two phases. run(CallContext)
 * either applies everything at once when runtime.$Stthis$Mnis$Mnthe$Mnrepl$St is not FALSE, or
 * records properties, components and events in the LList queue fields. $define then drains those
 * queues in a fixed order. Event dispatch looks up components and handlers by symbol in
 * form$Mnenvironment, so each must be bound there before its events arrive, and the constructor's
 * ModuleMethod fields let Scheme code reach the instance methods through Part10Frame by selector
 * number.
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
 * Implements Runnable so $define can call run(), which wraps run(CallContext) with a discarding
 * consumer and cleanup.
 */
public class Part10 extends Form implements Runnable {

    /**
     * Holds the live screen; run(CallContext) clears it and $define sets it to this only after the
     * form body has run, so it stays null while queued work is being recorded.
     */
    public static Part10 Part10;

    /**
     * Web_Viewer1 component
     */
    public WebViewer Web_Viewer1 = null;

    /**
     * Clock1 component
     */
    public Clock Clock1 = null;

    /**
     * Notifier1 component
     */
    public Notifier Notifier1 = null;

    /**
     * Name of component Web_Viewer1
     */
    static final SimpleSymbol webViewerName;

    /**
     * Property HomeUrl of component Web_Viewer1
     */
    static final SimpleSymbol homeUrlProp;

    /**
     * Method name GoBack of component Web_Viewer1
     */
    static final SimpleSymbol goBackMethod;

    /**
     * Method name CanGoBack of component Web_Viewer1
     */
    static final SimpleSymbol canGoBackMethod;

    /**
     * Name of component Notifier1
     */
    static final SimpleSymbol notifierName;

    /**
     * Method name ShowChooseDialog of component Notifier1
     */
    static final SimpleSymbol showChooseDialogMethod;

    /**
     * Type signature for ShowChooseDialog
     */
    static final PairWithPosition chooseDialogArgTypes;

    /**
     * Symbol appearing in the generated code representing the event name.
     */
    static final SimpleSymbol afterChoosingSym;

    /**
     * Symbol naming the handler of Notifier1's AfterChoosing event.
     */
    static final SimpleSymbol notifierAfterChoosingHandlerName;

    /**
     * text type
     */
    static final SimpleSymbol textType;

    /**
     * Type signature for open another screen
     */
    static final PairWithPosition openScreenArgs;

    /**
     * any type
     */
    static final SimpleSymbol anySym;

    /**
     * Type signature for =
     */
    static final PairWithPosition choiceCompareArgs;

    /**
     * Symbol of the choice variable
     */
    static final SimpleSymbol choiceSym;

    /**
     * Thunk producing the-null-value
     */
    static ModuleMethod nullValueThunk = null;

    /**
     * Component class name used in add-components
     */
    static final FString notifierClassNameForAdd;

    /**
     * Component class name
     */
    static final FString notifierClassName;

    /**
     * Component class name used in add-components
     */
    static final FString clockClassNameForAdd;

    /**
     * Value of property TimerInterval
     */
    static final IntNum timerIntervalValue;

    /**
     * Property name TimerInterval
     */
    static final SimpleSymbol timerIntervalProp;

    /**
     * Symbol appearing in the generated code representing a component's name
     */
    static final SimpleSymbol clockName;

    /**
     * Component class name
     */
    static final FString clockClassName;

    /**
     * Component class name used in add-components
     */
    static final FString webViewerClassNameForAdd;

    /**
     * Component class name
     */
    static final FString webViewerClassName;

    /**
     * Symbol appearing in the generated code representing the event name.
     */
    static final SimpleSymbol backPressedEvent;

    /**
     * Symbol naming the handler of the form's BackPressed event.
     */
    static final SimpleSymbol backPressedHandlerName;

    /**
     * boolean type
     */
    static final SimpleSymbol booleanType;

    /**
     * Description of property TitleVisible
     */
    static final SimpleSymbol titleVisibleProp;

    /**
     * Description of property Title
     */
    static final SimpleSymbol titleProp;

    /**
     * Description of property AppName
     */
    static final SimpleSymbol appNameProp;

    /**
     * Description of property ActionBar
     */
    static final SimpleSymbol actionBarProp;

    /**
     * number type
     */
    static final SimpleSymbol numberType;

    /**
     * Value of property AccentColor
     */
    static final IntNum accentColorValue;

    /**
     * Description of property AccentColor
     */
    static final SimpleSymbol accentColorProp;

    /**
     * Initialization thunk for form Part10
     */
    static ModuleMethod initFormThunk = null;

    /**
     * the-null-value symbol
     */
    static final SimpleSymbol nullValueSym;

    /**
     * References the getMessage symbol
     */
    static final SimpleSymbol getMessageSym;

    /**
     * Symbol get-simple-name
     */
    static final SimpleSymbol getSimpleNameSym;

    /**
     * Symbol android-log-form
     */
    static final SimpleSymbol androidLogFormSym;

    /**
     * Symbol add-to-form-environment
     */
    static final SimpleSymbol addToFormEnvironmentSym;

    /**
     * Symbol lookup-in-form-environment
     */
    static final SimpleSymbol lookupInFormEnvironmentSym;

    /**
     * Symbol is-bound-in-form-environment
     */
    static final SimpleSymbol isBoundInFormEnvironmentSym;

    /**
     * Symbol add-to-global-var-environment
     */
    static final SimpleSymbol addToGlobalVarEnvironmentSym;

    /**
     * Symbol add-to-events
     */
    static final SimpleSymbol addToEventsSym;

    /**
     * Symbol add-to-components
     */
    static final SimpleSymbol addToComponentsSym;

    /**
     * Symbol add-to-global-vars
     */
    static final SimpleSymbol addToGlobalVarsSym;

    /**
     * Symbol add-to-form-do-after-creation
     */
    static final SimpleSymbol addToFormDoAfterCreationSym;

    /**
     * Symbol send-error
     */
    static final SimpleSymbol sendErrorSym;

    /**
     * Symbol dispatchEvent
     */
    static final SimpleSymbol dispatchEventSym;

    /**
     * Symbol dispatchGenericEvent
     */
    static final SimpleSymbol dispatchGenericEventSym;

    /**
     * Symbol lookup-handler
     */
    static final SimpleSymbol lookupHandlerSym;

    /**
     * names of components to be initialized
     */
    public LList components$Mnto$Mncreate;

    /**
     * thunks to initialize global variables
     */
    public LList global$Mnvars$Mnto$Mncreate;

    /**
     * Symbol representing the form's name
     */
    public Symbol form$Mnname$Mnsymbol;

    /**
     * form environment
     */
    public Environment form$Mnenvironment;

    /**
     * form-global variable environment
     */
    public Environment global$Mnvar$Mnenvironment;

    /**
     * thunks to perform form-do-after-creation, invoke with force
     */
    public LList form$Mndo$Mnafter$Mncreation;

    /**
     * Symbol naming the form
     */
    static final SimpleSymbol formName;

    static {
        // Every symbol and type list below is built once at class load; any failure is passed
        // through rethrow so the initializer can surface a checked Throwable unchanged.
        try {
            anySym = (SimpleSymbol) new SimpleSymbol("any").readResolve();
            lookupHandlerSym = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            dispatchGenericEventSym = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
            dispatchEventSym = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            sendErrorSym = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            addToFormDoAfterCreationSym = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            addToGlobalVarsSym = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            addToComponentsSym = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            addToEventsSym = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            addToGlobalVarEnvironmentSym = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            isBoundInFormEnvironmentSym = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            lookupInFormEnvironmentSym = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            addToFormEnvironmentSym = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            androidLogFormSym = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            getSimpleNameSym = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
            afterChoosingSym = (SimpleSymbol) new SimpleSymbol("AfterChoosing").readResolve();
            notifierAfterChoosingHandlerName = (SimpleSymbol) new SimpleSymbol("Notifier1$AfterChoosing").readResolve();
            textType = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            // openScreenArgs holds one text type, matching the single screen-name argument that
            // Notifier1$AfterChoosing passes to open another screen.
            openScreenArgs = PairWithPosition.make(textType, LList.Empty, "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/example/MS_Access/Part10.yail", 159934);
            // choiceCompareArgs lists two any types, one per operand of the = comparison between
            // the chosen button text and "Yes".
            choiceCompareArgs = PairWithPosition.make(anySym, PairWithPosition.make(anySym, LList.Empty, "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/example/MS_Access/Part10.yail", 159843), "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/example/MS_Access/Part10.yail", 159838);
            // This symbol is used only to name $choice in the unbound-variable error message of
            // Notifier1$AfterChoosing.
            choiceSym = (SimpleSymbol) new SimpleSymbol("$choice").readResolve();
            notifierClassNameForAdd = new FString("com.google.appinventor.components.runtime.Notifier");
            notifierClassName = new FString("com.google.appinventor.components.runtime.Notifier");
            clockClassNameForAdd = new FString("com.google.appinventor.components.runtime.Clock");
            timerIntervalValue = IntNum.make(178000);
            timerIntervalProp = (SimpleSymbol) new SimpleSymbol("TimerInterval").readResolve();
            clockName = (SimpleSymbol) new SimpleSymbol("Clock1").readResolve();
            clockClassName = new FString("com.google.appinventor.components.runtime.Clock");
            webViewerClassNameForAdd = new FString("com.google.appinventor.components.runtime.WebViewer");
            homeUrlProp = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
            webViewerClassName = new FString("com.google.appinventor.components.runtime.WebViewer");
            backPressedEvent = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
            // The BackPressed handler is bound in form$Mnenvironment under this symbol in both
            // startup paths.
            backPressedHandlerName = (SimpleSymbol) new SimpleSymbol("Part10$BackPressed").readResolve();
            booleanType = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            // Five types, four text and one boolean, one per argument of the ShowChooseDialog call
            // in Part10$BackPressed; this list and that argument list must keep the same length
            // and order.
            chooseDialogArgTypes = PairWithPosition.make(textType, PairWithPosition.make(textType, PairWithPosition.make(textType, PairWithPosition.make(textType, PairWithPosition.make(booleanType, LList.Empty, "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/example/MS_Access/Part10.yail", 74045), "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/example/MS_Access/Part10.yail", 74040), "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/example/MS_Access/Part10.yail", 74035), "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/example/MS_Access/Part10.yail", 74030), "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/example/MS_Access/Part10.yail", 74024);
            showChooseDialogMethod = (SimpleSymbol) new SimpleSymbol("ShowChooseDialog").readResolve();
            notifierName = (SimpleSymbol) new SimpleSymbol("Notifier1").readResolve();
            goBackMethod = (SimpleSymbol) new SimpleSymbol("GoBack").readResolve();
            canGoBackMethod = (SimpleSymbol) new SimpleSymbol("CanGoBack").readResolve();
            webViewerName = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
            titleVisibleProp = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
            titleProp = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            appNameProp = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            actionBarProp = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
            numberType = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            accentColorValue = IntNum.make(new int[]{-6381922, 0});
            accentColorProp = (SimpleSymbol) new SimpleSymbol("AccentColor").readResolve();
            nullValueSym = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            getMessageSym = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            // formName serves both as the screen's name in property calls and as the name of the
            // form environment created in run(CallContext).
            formName = (SimpleSymbol) new SimpleSymbol("Part10").readResolve();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * events to register
     */
    public LList events$Mnto$Mnregister;

    /**
     * Debug flag of the form body, reset to FALSE at the start of every run.
     */
    public Boolean $Stdebug$Mnform$St;

    /**
     * Executes the form body: it resets all per-form state, then, for the form and each component,
     * either acts immediately when runtime.$Stthis$Mnis$Mnthe$Mnrepl$St is anything but FALSE, or
     * records the work in the queue fields for $define. Results of the REPL-side calls are written
     * to the context's consumer; run() supplies a VoidConsumer, so on that path they are dropped.
     */
    public final void run(final CallContext $ctx) throws Throwable {
        Consumer result = $ctx.consumer;
        runtime.$instance.run();

        $Stdebug$Mnform$St = Boolean.FALSE;
        // The form environment is named "Part10" and the global variable environment
        // "Part10-global-vars"; both fields are reassigned here, so bindings from a previous run
        // are not kept in them.
        form$Mnenvironment = Environment.make(misc.symbol$To$String(formName));
        FString globalVarsName = strings.stringAppend(misc.symbol$To$String(formName), "-global-vars");
        global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
        // Cleared so the static reference stays null until $define has finished the body.
        Part10 = null;
        form$Mnname$Mnsymbol = formName;
        // The four queues start empty; each add-to-* call below prepends one entry to one of them.
        events$Mnto$Mnregister = LList.Empty;
        components$Mnto$Mncreate = LList.Empty;
        global$Mnvars$Mnto$Mncreate = LList.Empty;
        form$Mndo$Mnafter$Mncreation = LList.Empty;
        runtime.$instance.run();

        // The REPL path applies the five form properties at once. The other path wraps
        // initFormThunk in a Promise, which $define forces before creating components; initForm
        // sets the same five values.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(formName, accentColorProp, accentColorValue, numberType);
            runtime.setAndCoerceProperty$Ex(formName, actionBarProp, Boolean.TRUE, booleanType);
            runtime.setAndCoerceProperty$Ex(formName, appNameProp, "DCA_1st_SEM", textType);
            runtime.setAndCoerceProperty$Ex(formName, titleProp, "Part10", textType);
            // Only the result of the last property call is written to the consumer.
            Values.writeValues(runtime.setAndCoerceProperty$Ex(formName, titleVisibleProp, Boolean.FALSE, booleanType), result);
        } else {
            addToFormDoAfterCreation(new Promise(initFormThunk));
        }
        // The handler is bound under backPressedHandlerName in either case; only the target
        // differs, the runtime's current form environment or this form's own.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(backPressedHandlerName, Part10$BackPressed);
        } else {
            addToFormEnvironment(backPressedHandlerName, Part10$BackPressed);
        }
        // Outside the REPL the (form . event) pair is queued and registered later by $define,
        // after the form itself is bound.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "Part10", "BackPressed");
        } else {
            addToEvents(formName, backPressedEvent);
        }

        // Each component field is reset before its component is added or queued; $define later
        // fills the field by name through SlotSet once the instance exists.
        Web_Viewer1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // In the REPL the component is added at once with the REPL-side HomeUrl thunk.
            // Otherwise a four-element entry (container, class name, component name, init thunk)
            // is queued.
            Values.writeValues(runtime.addComponentWithinRepl(formName, webViewerClassName, webViewerName, webViewerHomeUrlThunk), result);
        } else {
            // The queued entry carries the ForAdd thunk rather than the REPL one; both set the
            // same HomeUrl.
            addToComponents(formName, webViewerClassNameForAdd, webViewerName, webViewerHomeUrlAddThunk);
        }

        Clock1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Clock1 gets the TimerInterval thunk as its init step, on either path.
            Values.writeValues(runtime.addComponentWithinRepl(formName, clockClassName, clockName, clockIntervalThunk), result);
        } else {
            addToComponents(formName, clockClassNameForAdd, clockName, clockIntervalAddThunk);
        }

        Notifier1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Notifier1 passes FALSE as its init thunk, which $define checks for and skips.
            Values.writeValues(runtime.addComponentWithinRepl(formName, notifierClassName, notifierName, Boolean.FALSE), result);
        } else {
            addToComponents(formName, notifierClassNameForAdd, notifierName, Boolean.FALSE);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Binding the AfterChoosing handler here is what lets dispatchEvent find it once
            // Notifier1 raises the event.
            runtime.addToCurrentFormEnvironment(notifierAfterChoosingHandlerName, Notifier1$AfterChoosing);
        } else {
            addToFormEnvironment(notifierAfterChoosingHandlerName, Notifier1$AfterChoosing);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "Notifier1", "AfterChoosing");
        } else {
            // Queued as the pair (Notifier1 . AfterChoosing) and registered in $define.
            addToEvents(notifierName, afterChoosingSym);
        }

        // Runtime initialization comes last, after every handler, component and event of the form
        // has been bound or queued.
        runtime.initRuntime();
    }

    /**
     * init-form procedure
     */
    static Object initForm() throws Throwable
    {
        // Forced through the Promise queued in run(CallContext); it repeats the REPL-path property
        // values so both startup paths end with the same form settings.
        runtime.setAndCoerceProperty$Ex(formName, accentColorProp, accentColorValue, numberType);

        runtime.setAndCoerceProperty$Ex(formName, actionBarProp, Boolean.TRUE, booleanType);

        runtime.setAndCoerceProperty$Ex(formName, appNameProp, "DCA_1st_SEM", textType);

        runtime.setAndCoerceProperty$Ex(formName, titleProp, "Part10", textType);

        // The result of the TitleVisible call becomes the thunk's value, and so the Promise's
        // value.
        return runtime.setAndCoerceProperty$Ex(formName, titleVisibleProp, Boolean.FALSE, booleanType);
    }

    /**
     * Handles the form's BackPressed event: goes back in the web viewer,
     * or asks whether to go to the home screen.
     */
    public Object Part10$BackPressed() throws Throwable
    {
        // Makes this screen the runtime's current form before any component is called by name.
        runtime.setThisForm();
        // Any CanGoBack result other than FALSE runs GoBack and returns its result, so the dialog
        // appears only when Web_Viewer1 reports it cannot go back.
        if (runtime.callComponentMethod(webViewerName, canGoBackMethod, LList.Empty, LList.Empty) != Boolean.FALSE) {
            return runtime.callComponentMethod(webViewerName, goBackMethod, LList.Empty, LList.Empty);
        }
        // Builds the five arguments in order: the message, the title "Home", the first button
        // "Yes", the second button text, and TRUE. chain4 appends the last four after the message
        // pair, giving the five values chooseDialogArgTypes describes. Picking "Yes" later reaches
        // Notifier1$AfterChoosing.
        final Pair dialogArgs = LList.list1("Do you want to Go to Home");
        LList.chain4(dialogArgs, "Home", "Yes", "", Boolean.TRUE);
        return runtime.callComponentMethod(notifierName, showChooseDialogMethod, dialogArgs, chooseDialogArgTypes);
    }

    /**
     * Thunk for HomeUrl property, used in the REPL
     */
    static Object webViewerHomeUrl() throws Throwable
    {
        // Runs inside addComponentWithinRepl, so HomeUrl is set as soon as the REPL adds
        // Web_Viewer1.
        return runtime.setAndCoerceProperty$Ex(webViewerName, homeUrlProp, "https://tutorials.example/2018/12/ms-access-10.html", textType);
    }

    /**
     * Thunk for HomeUrl property, used in add-components
     */
    static Object webViewerHomeUrlForAdd() throws Throwable
    {
        // Queued as Web_Viewer1's init thunk and called by $define only after every component has
        // been created.
        return runtime.setAndCoerceProperty$Ex(webViewerName, homeUrlProp, "https://tutorials.example/2018/12/ms-access-10.html", textType);
    }

    /**
     * Thunk for TimerInterval property, used in the REPL
     */
    static Object clockInterval() throws Throwable
    {
        // REPL-side thunk passed to addComponentWithinRepl for Clock1.
        return runtime.setAndCoerceProperty$Ex(clockName, timerIntervalProp, timerIntervalValue, numberType);
    }

    /**
     * Thunk for TimerInterval property, used in add-components
     */
    static Object clockIntervalForAdd() throws Throwable
    {
        // Queued as Clock1's init thunk and run by $define after all components exist.
        return runtime.setAndCoerceProperty$Ex(clockName, timerIntervalProp, timerIntervalValue, numberType);
    }

    /**
     * Notifier Event: AfterChoosing event handler.
     * @param choice  component Notifier1's parameter choice
     */
    public Object Notifier1$AfterChoosing(final Object choice) throws Throwable
    {
        // The raw event argument is converted by sanitizeComponentData before it is compared.
        final Object sanitizedChoice = runtime.sanitizeComponentData(choice);
        // Sets this screen as current before the comparison. The handler returns the result of
        // opening the "MsWord" screen when the choice equals "Yes" under yail-equal; any other
        // choice returns Values.empty and stays on this screen.
        runtime.setThisForm();
        // reports an error if the choice variable is unbound, otherwise opens MsWord when "Yes" was chosen
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(sanitizedChoice instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(choiceSym), " is not bound in the current context"), "Unbound Variable")
                : sanitizedChoice, "Yes"), choiceCompareArgs, "=") != Boolean.FALSE
                ? runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("MsWord"), openScreenArgs, "open another screen")
                : Values.empty;
    }

    /**
     * Get simple name method.
     */
    public java.lang.String getSimpleName(final Object component)
    {
        // Throws NullPointerException for a null component. dispatchGenericEvent builds handler
        // names from this result, for example "WebViewer" for Web_Viewer1.
        return component.getClass().getSimpleName();
    }

    /**
     * Perform any form-specific processing for this screen on startup
     */
    @Override
    public void onCreate(final android.os.Bundle icicle)
    {
        // Classic mode is set from here before the base Form creation runs.
        AppInventorCompatActivity.setClassicModeFromYail(true);
        super.onCreate(icicle);
    }

    /**
     * log message in Android logs
     * @param message
     */
    public void androidLogForm(final Object message)
    {
    }

    /**
     * add name->value to the form environment
     * @param name
     * @param value
     */
    public void addToFormEnvironment(final Symbol name, final Object value)
    {
        // A second put of the same symbol replaces the earlier value, so the latest binding wins;
        // $define uses this to bind the form and each component by name.
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, form$Mnenvironment, value));
        form$Mnenvironment.put(name, value);
    }

    /**
     * lookup name in form environment
     * @param name
     * @return  value associated with name, or default$Mnvalue if no value bound to name
     */
    public Object lookupInFormEnvironment(final Symbol name, Object default$Mnvalue)
    {
        // A null environment, as before run(CallContext) creates it, returns the default instead
        // of throwing, and an unbound name also yields the default. Example: looking up Clock1
        // before $define creates it returns the given default, which is FALSE in the one-argument
        // form.
        return (form$Mnenvironment == null) ? default$Mnvalue : (form$Mnenvironment.isBound(name)) ? form$Mnenvironment.get(name) : default$Mnvalue;
    }

    /**
     * return true if name is bound in the form environment
     * @param name
     * @return  true or false
     */
    public boolean isBoundInFormEnvironment(final Symbol name)
    {
        // Unlike lookupInFormEnvironment this has no null guard, so it expects run(CallContext) to
        // have created the environment already.
        return form$Mnenvironment.isBound(name);
    }

    /**
     * add variable to global var environment
     * @param name
     * @param value
     */
    public void addToGlobalVarEnvironment(final Symbol name, final Object value)
    {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, global$Mnvar$Mnenvironment, value));
        // Holds the values of global variables; $define fills it by calling each queued value
        // thunk.
        global$Mnvar$Mnenvironment.put(name, value);
    }

    /**
     * record events for later registration (in $define)
     * @param componentName
     * @param eventName
     */
    public void addToEvents(final Object componentName, final Object eventName)
    {
        // Each entry is the pair (componentName . eventName) and is prepended, so $define sees
        // entries newest first; for this form Notifier1/AfterChoosing comes before
        // Part10/BackPressed.
        events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), events$Mnto$Mnregister);
    }

    /**
     * record components for later instantiation (in $define)
     * @param container$Mnname
     * @param component$Mntype
     * @param component$Mnname
     * @param init$Mnthunk
     */
    public void addToComponents(final Object container$Mnname, final Object component$Mntype, final Object component$Mnname, final Object init$Mnthunk)
    {
        // Entries are prepended, and $define reverses the list, so components are created in
        // declaration order: Web_Viewer1, then Clock1, then Notifier1.
        components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname, init$Mnthunk), components$Mnto$Mncreate);
    }

    /**
     * record global var creation for later instantiation (in $define)
     * @param var
     * @param val$Mnthunk
     */
    public void addToGlobalVars(final Object var, final Object val$Mnthunk)
    {
        // Each entry is (var val-thunk); $define reverses the list, so variables are created in
        // the order they were added.
        global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), global$Mnvars$Mnto$Mncreate);
    }

    /**
     * record thunk for later execution (in $define)
     * @param thunk
     */
    public void addToFormDoAfterCreation(final Object thunk)
    {
        // Entries are forced with misc.force in $define after the list is reversed, so they run in
        // the order they were queued.
        form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
    }

    /**
     * send error message
     * @param message
     */
    public void sendError(final Object message)
    {
        // A null message is passed on as null rather than as the string "null".
        RetValManager.sendError(message == null ? null : message.toString());
    }

    /**
     * display an alert describing a runtime error
     * @param ex
     */
    public void processException(final Object ex)
    {
        try {
            // The message comes from calling the object's getMessage member through Kawa's
            // named-part lookup, because ex is typed only as Object.
            final Object msg = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSym));
            // A YailRuntimeError supplies its own error type; any other exception is labelled
            // "Runtime Error", and "End Application" is the last alert argument.
            final String error$Mntype = (ex instanceof YailRuntimeError) ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error";
            RuntimeErrorAlert.alert(this, msg == null ? null : msg.toString(), error$Mntype, "End Application");
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * dispatch event
     */
    @Override
    public boolean dispatchEvent(final Component componentObject, final String registeredCompname, final String eventName, final Object[] args)
    {
        // There are three outcomes. A name not bound in the form environment is unregistered for
        // this event and rejected. A name bound to a different object is rejected without
        // unregistering. A match runs the handler and returns true unless the handler throws.
        final SimpleSymbol compName = misc.string$To$Symbol(registeredCompname);
        if (!(isBoundInFormEnvironment(compName))) {
            EventDispatcher.unregisterEventForDelegation(this, registeredCompname, eventName);
            return false;
        } else if (lookupInFormEnvironment(compName) != componentObject) {
            return false;
        } else {
            // The form binds its handlers under names such as Notifier1$AfterChoosing, which is
            // the full name this lookup must produce to find them.
            final Object handler = lookupHandler(registeredCompname, eventName);
            try {
                // Event arguments become a Scheme list, so a one-argument event such as
                // AfterChoosing calls its handler with that single value.
                Scheme.apply.apply2(handler, LList.makeList(args, 0));
            } catch (PermissionException e) {
                e.printStackTrace();
                // Only a PermissionNeeded event raised by the form itself goes to
                // processException; every other permission failure goes to PermissionDenied with
                // the permission taken from the exception. Either way the event counts as not
                // handled.
                final boolean isForm = this == componentObject;
                final boolean isPermissionNeeded = isForm ? IsEqual.apply(eventName, "PermissionNeeded") : isForm;
                if (!isPermissionNeeded) {
                    PermissionDenied(componentObject, eventName, e.getPermissionNeeded());
                } else {
                    processException(e);
                }
                return false;
            } catch (Throwable e) {
                // Any other failure is reported through processException, and the method returns
                // false.
                androidLogForm(e.getMessage());
                e.printStackTrace();
                processException(e);
                return false;
            }
            return true;
        }
    }

    /**
     * dispatch generic event
     */
    @Override
    public void dispatchGenericEvent(final Component componentObject, final String eventName, final boolean notAlreadyHandled, final Object[] args)
    {
        // Generic handlers are keyed by class, not instance: an event X from Web_Viewer1 looks up
        // any$WebViewer$X. FALSE, the one-argument lookup default, means no handler is bound, and
        // nothing runs.
        final SimpleSymbol fullEventName = misc.string$To$Symbol(strings.stringAppend("any$", getSimpleName(componentObject), "$", eventName));
        final Object handler = lookupInFormEnvironment(fullEventName);
        if (handler != Boolean.FALSE) {
            try {
                // The handler receives the component first, then the notAlreadyHandled flag boxed
                // as a Boolean, then the event's own arguments.
                Scheme.apply.apply2(handler, lists.cons(componentObject, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
            } catch (PermissionException e) {
                // Same permission rule as dispatchEvent, but no result is returned to the caller.
                e.printStackTrace();
                final boolean isForm = this == componentObject;
                final boolean isPermissionNeeded = isForm ? IsEqual.apply(eventName, "PermissionNeeded") : isForm;
                if (!isPermissionNeeded) {
                    PermissionDenied(componentObject, eventName, e.getPermissionNeeded());
                } else {
                    processException(e);
                }
            } catch (Throwable e) {
                androidLogForm(e.getMessage());
                e.printStackTrace();
                processException(e);
            }
        }
    }

    /**
     * look up handler for event
     * @param $componentName
     * @param $eventName
     */
    public java.lang.Object lookupHandler(final Object $componentName, final Object $eventName)
    {
        // Both names are turned into strings with toString, and null stays null, before the full
        // event name is formed.
        final String componentName = ($componentName == null) ? null : $componentName.toString();
        final String eventName = ($eventName != null) ? $eventName.toString() : null;
        final String fullEventName = EventDispatcher.makeFullEventName(componentName, eventName);
        // Returns FALSE when no handler is bound under that name.
        return lookupInFormEnvironment(misc.string$To$Symbol(fullEventName));
    }

    /**
     * top-level variable: $define
     * Runs the form body, registers its events, then creates and initializes its components and global variables.
     */
    @Override
    public void $define()
    {
        // Startup order matters: the form body runs first to fill the queues. The form then binds
        // itself, registers events, forces deferred thunks, creates components, creates globals,
        // runs component init thunks, and finally initializes each component.
        try {
            Language.setDefaults(Scheme.getInstance());
            try {
                // A failure in the body is reported but does not stop $define, so whatever was
                // queued before the failure is still processed.
                run();
            } catch (Exception e) {
                androidLogForm(e.getMessage());
                processException(e);
            }
            Part10 = this;
            // Every queued component names formName as its container, so the form must be bound
            // before the creation loop looks the container up.
            addToFormEnvironment(formName, this);
            // The events list is walked as queued, newest first, without reversing.
            for (Object events = events$Mnto$Mnregister; events != LList.Empty; events = ((Pair) events).getCdr()) {
                // Each queued pair is split into component and event names, converted to strings
                // for registration; null names stay null.
                final Object registration = ((Pair) events).getCar();
                final Object componentName = lists.car.apply1(registration);
                final Object eventName = lists.cdr.apply1(registration);
                EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
            }
            try {
                // Reversed once and reused by all three component loops, so each of them sees
                // Web_Viewer1, Clock1, Notifier1 in that order.
                final LList components = lists.reverse(components$Mnto$Mncreate);

                // The null-value variable is queued here rather than in the body; its thunk
                // returns null.
                addToGlobalVars(nullValueSym, nullValueThunk);
                for (Object thunks = lists.reverse(form$Mndo$Mnafter$Mncreation); thunks != LList.Empty; thunks = ((Pair) thunks).getCdr()) {
                    // On the non-REPL path the only queued Promise wraps initFormThunk, so form
                    // properties are set before any component exists.
                    misc.force(((Pair) thunks).getCar());
                }

                for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                    final Object component = ((Pair) rest).getCar();
                    final Object component$Mnname = lists.caddr.apply1(component);
                    lists.cadddr.apply1(component);
                    final Object component$Mntype = lists.cadr.apply1(component);
                    final Object container$Mnname = lists.car.apply1(component);
                    // Looks up the container by name; for this form it returns the Part10 instance
                    // bound above.
                    final Object container = lookupInFormEnvironment((Symbol) container$Mnname);
                    // Invoke.make builds the component from its class name, with the container as
                    // the constructor argument.
                    final Object component$Mninstance = Invoke.make.apply2(component$Mntype, container);
                    // Fills the public field whose name matches the component symbol, so the
                    // fields Web_Viewer1, Clock1 and Notifier1 must keep those names. The same
                    // name is then bound in the form environment, which dispatchEvent checks.
                    SlotSet.set$Mnfield$Ex.apply3(this, component$Mnname, component$Mninstance);
                    addToFormEnvironment((Symbol) component$Mnname, component$Mninstance);
                }

                for (Object rest = lists.reverse(global$Mnvars$Mnto$Mncreate); rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                    final Object globalVar = ((Pair) rest).getCar();
                    final Object var = lists.car.apply1(globalVar);
                    final Object val$Mnthunk = lists.cadr.apply1(globalVar);
                    // Each value thunk is called now, and its result is bound under the variable's
                    // symbol.
                    addToGlobalVarEnvironment((Symbol) var, Scheme.applyToArgs.apply1(val$Mnthunk));
                }

                for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                    final Object component = ((Pair) rest).getCar();
                    lists.caddr.apply1(component);
                    final Object init$Mnthunk = lists.cadddr.apply1(component);
                    // Init thunks run only after every component exists; Notifier1's FALSE entry
                    // is skipped.
                    if (init$Mnthunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(init$Mnthunk);
                    }
                }

                for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                    final Object component = ((Pair) rest).getCar();
                    final Object component$Mnname = lists.caddr.apply1(component);
                    lists.cadddr.apply1(component);
                    // SlotGet reads back the field filled in the creation loop and hands the
                    // instance to callInitialize.
                    callInitialize(SlotGet.field.apply2(this, component$Mnname));
                }
            } catch (YailRuntimeError yre) {
                // Only YailRuntimeError is caught here and shown as an alert; other failures reach
                // the outer catch.
                processException(yre);
            }
        } catch (Throwable t) {
            // Any other Throwable, checked or not, leaves $define unchanged through rethrow.
            throw rethrow(t);
        }
    }

    /**
     * append symbols together
     * @param Symbols
     */
    public static SimpleSymbol symbolAppend(final Object[] Symbols) throws Throwable
    {
        // Worked example: symbols a and bc give names (bc a) after the prepending loop;
        // reverseInPlace restores (a bc), and string-append yields the symbol abc. Every element
        // must be a Symbol, or the cast fails.
        final LList symbols = LList.makeList(Symbols, 0);
        LList names = LList.Empty;
        for (Object rest = symbols; rest != LList.Empty; ) {
            final Pair pair = (Pair) rest;
            rest = pair.getCdr();
            names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
        }
        // string-append is applied to the whole list in one call, and the joined text is turned
        // back into a symbol.
        return misc.string$To$Symbol((CharSequence) Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names)));
    }

    /**
     * the-null-value quantity
     */
    static Object nullValue()
    {
        // Body of the *the-null-value* thunk; $define binds this null in the global variable
        // environment.
        return null;
    }

    public Part10()
    {
        // Each ModuleMethod pairs the shared frame with a selector number that Part10Frame's
        // switch statements map back to a method here, so a selector changed on one side must
        // change on the other. Example: selector 26 reaches Notifier1$AfterChoosing through apply1
        // case 26.
        ModuleInfo.register(this);
        final Part10Frame $frm = new Part10Frame();
        // The frame needs this back-reference before any ModuleMethod is called, since every
        // instance-method case calls through it.
        $frm.form = this;
        get$Mnsimple$Mnname = new ModuleMethod($frm, 1, getSimpleNameSym, 4097);
        onCreate = new ModuleMethod($frm, 2, "onCreate", 4097);
        android$Mnlog$Mnform = new ModuleMethod($frm, 3, androidLogFormSym, 4097);
        add$Mnto$Mnform$Mnenvironment = new ModuleMethod($frm, 4, addToFormEnvironmentSym, 8194);
        lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod($frm, 5, lookupInFormEnvironmentSym, 8193);
        is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod($frm, 7, isBoundInFormEnvironmentSym, 4097);
        add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod($frm, 8, addToGlobalVarEnvironmentSym, 8194);
        add$Mnto$Mnevents = new ModuleMethod($frm, 9, addToEventsSym, 8194);
        add$Mnto$Mncomponents = new ModuleMethod($frm, 10, addToComponentsSym, 16388);
        add$Mnto$Mnglobal$Mnvars = new ModuleMethod($frm, 11, addToGlobalVarsSym, 8194);
        add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod($frm, 12, addToFormDoAfterCreationSym, 4097);
        send$Mnerror = new ModuleMethod($frm, 13, sendErrorSym, 4097);
        process$Mnexception = new ModuleMethod($frm, 14, "process-exception", 4097);
        dispatchEvent = new ModuleMethod($frm, 15, dispatchEventSym, 16388);
        dispatchGenericEvent = new ModuleMethod($frm, 16, dispatchGenericEventSym, 16388);
        lookup$Mnhandler = new ModuleMethod($frm, 17, lookupHandlerSym, 8194);
        final ModuleMethod moduleMethod = new ModuleMethod($frm, 18, null, 0);
        moduleMethod.setProperty("source-location", "/tmp/runtime1579061036447412836.scm:622");
        // Static thunks are reassigned each time a Part10 is constructed, so they point at the
        // newest instance's frame.
        nullValueThunk = moduleMethod;
        $define = new ModuleMethod($frm, 19, "$define", 0);
        // run(CallContext) wraps this thunk in a Promise on the non-REPL path.
        initFormThunk = new ModuleMethod($frm, 20, null, 0);
        Part10$BackPressed = new ModuleMethod($frm, 21, backPressedHandlerName, 0);
        webViewerHomeUrlThunk = new ModuleMethod($frm, 22, null, 0);
        webViewerHomeUrlAddThunk = new ModuleMethod($frm, 23, null, 0);
        clockIntervalThunk = new ModuleMethod($frm, 24, null, 0);
        clockIntervalAddThunk = new ModuleMethod($frm, 25, null, 0);
        Notifier1$AfterChoosing = new ModuleMethod($frm, 26, notifierAfterChoosingHandlerName, 4097);
    }

    /**
     * top-level variable: onCreate
     */
    public final ModuleMethod onCreate;

    /**
     * top-level variable: add-to-components
     */
    public final ModuleMethod add$Mnto$Mncomponents;

    /**
     * top-level variable: add-to-events
     */
    public final ModuleMethod add$Mnto$Mnevents;

    /**
     * top-level variable: add-to-global-vars
     */
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;

    /**
     * top-level variable: add-to-form-do-after-creation
     */
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;

    /**
     * top-level variable: send-error
     */
    public final ModuleMethod send$Mnerror;

    /**
     * top-level variable: process-exception
     */
    public final ModuleMethod process$Mnexception;

    /**
     * top-level variable: get-simple-name
     */
    public final ModuleMethod get$Mnsimple$Mnname;

    /**
     * top-level variable: android-log-form
     */
    public final ModuleMethod android$Mnlog$Mnform;

    /**
     * top-level variable: add-to-form-environment
     */
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;

    /**
     * top-level variable: lookup-in-form-environment
     */
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;

    /**
     * top-level variable: is-bound-in-form-environment
     */
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;

    /**
     * top-level variable: add-to-global-var-environment
     */
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;

    /**
     * top-level variable: dispatchEvent
     */
    public final ModuleMethod dispatchEvent;

    /**
     * top-level variable: dispatchGenericEvent
     */
    public final ModuleMethod dispatchGenericEvent;

    /**
     * top-level variable: lookup-handler
     * look up handler for component event in this form's environment
     */
    public final ModuleMethod lookup$Mnhandler;

    /**
     * top-level variable: $define
     */
    public final ModuleMethod $define;

    /**
     * top-level variable: Part10$BackPressed
     */
    public final ModuleMethod Part10$BackPressed;

    /**
     * Thunk setting Web_Viewer1's HomeUrl in the REPL
     */
    static ModuleMethod webViewerHomeUrlThunk = null;

    /**
     * Thunk setting Web_Viewer1's HomeUrl in add-components
     */
    static ModuleMethod webViewerHomeUrlAddThunk = null;

    /**
     * Thunk setting Clock1's TimerInterval in the REPL
     */
    static ModuleMethod clockIntervalThunk = null;

    /**
     * Thunk setting Clock1's TimerInterval in add-components
     */
    static ModuleMethod clockIntervalAddThunk = null;

    /**
     * top-level variable: Notifier1$AfterChoosing
     */
    public final ModuleMethod Notifier1$AfterChoosing;

    /**
     * top-level variable: lookup-in-form-environment
     */
    public Object lookupInFormEnvironment(final Symbol var)
    {
        // The one-argument form defaults to FALSE, which dispatchEvent and dispatchGenericEvent
        // treat as no binding.
        return this.lookupInFormEnvironment(var, Boolean.FALSE);
    }

    @Override
    public void run()
    {
        // Output of the body goes to VoidConsumer while it runs; the original consumer and any
        // caught error are then handed to ModuleBody.runCleanup.
        final CallContext context = CallContext.getInstance();
        final Consumer consumer = context.consumer;
        context.consumer = VoidConsumer.instance;
        Throwable error;
        try {
            run(context);
            error = null;
        } catch (Throwable e) {
            error = e;
        }
        ModuleBody.runCleanup(context, error, consumer);
    }

    /**
     * throws a checked throwable without declaring it
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // Under erasure the cast is unchecked, so the original Throwable is thrown as is; the
        // RuntimeException return type lets callers write throw rethrow(t) so the compiler sees
        // the path end.
        throw (T) thrown;
    }

}
