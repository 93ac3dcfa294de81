/*
 * Defines one app screen holding a WebViewer, a Clock and a Notifier, plus the code that builds it
 * at startup and routes component events to handler procedures. run(CallContext) resets the form's
 * environments and lists. When the runtime REPL flag is set, it then applies properties and adds
 * components at once; otherwise it queues components, events and a deferred property thunk.
 * $define, also reachable through selector 19, runs that setup and drains the queues in a fixed
 * order. Events reach dispatchEvent or dispatchGenericEvent, which find handler procedures by
 * symbol in form$Mnenvironment and apply them.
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
 * Implementing Runnable gives $define the run() entry point that executes the module body.
 */
public class Part11 extends Form implements Runnable {
  /**
   * Static reference to the live instance; run(CallContext) clears it to null and $define sets it
   * once the body has run.
   */
  public static Part11 Part11;

  /**
   * Zero-argument procedures created in the constructor. nullValueThunk yields null for
   * *the-null-value*. formInitThunk sets the form properties when forced as a Promise. The other
   * four set WebViewer and Clock properties as component init thunks. Being static, they are
   * replaced each time a Part11 is constructed.
   */
  static ModuleMethod nullValueThunk = null;
  static ModuleMethod formInitThunk = null;
  static ModuleMethod webViewerHomeReplThunk = null;
  static ModuleMethod webViewerHomeThunk = null;
  static ModuleMethod clockIntervalReplThunk = null;
  static ModuleMethod clockIntervalThunk = null;

  /**
   * Symbols and constants used as property names, component names, handler names and coercion type
   * tags in runtime calls; each is assigned once in the static block.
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
  static final SimpleSymbol afterChoosingEvent;
  static final SimpleSymbol afterChoosingHandlerSymbol;
  static final SimpleSymbol textType;
  /**
   * Coercion type lists for runtime primitive calls: one text argument for opening another screen,
   * and two any arguments for the equality test in Notifier1$AfterChoosing.
   */
  static final PairWithPosition openScreenArgTypes;
  static final PairWithPosition equalArgTypes;
  static final SimpleSymbol choiceSymbol;
  static final FString notifierType;
  static final FString notifierTypeRepl;
  static final FString clockType;
  static final IntNum timerIntervalMs;
  static final SimpleSymbol timerIntervalProperty;
  static final SimpleSymbol clock1Symbol;
  static final FString clockTypeRepl;
  static final FString webViewerType;
  static final SimpleSymbol homeUrlProperty;
  static final FString webViewerTypeRepl;
  static final SimpleSymbol backPressedEvent;
  static final SimpleSymbol backPressedHandlerSymbol;
  static final SimpleSymbol booleanType;
  /**
   * Four text types followed by a boolean, matching the five arguments Part11$BackPressed passes
   * to ShowChooseDialog.
   */
  static final PairWithPosition chooseDialogArgTypes;
  static final SimpleSymbol showChooseDialogMethod;
  static final SimpleSymbol notifier1Symbol;
  static final SimpleSymbol goBackMethod;
  static final SimpleSymbol canGoBackMethod;
  static final SimpleSymbol webViewer1Symbol;
  static final SimpleSymbol titleVisibleProperty;
  static final SimpleSymbol titleProperty;
  static final SimpleSymbol appNameProperty;
  static final SimpleSymbol actionBarProperty;
  static final SimpleSymbol numberType;
  static final IntNum accentColorValue;
  static final SimpleSymbol accentColorProperty;
  static final SimpleSymbol theNullValueSymbol;
  static final SimpleSymbol getMessageSymbol;
  static final SimpleSymbol formSymbol;

  /**
   * Per-instance state reset by run(CallContext). The component fields start null and are assigned
   * reflectively by $define. The four LList fields hold registrations consed onto their front, so
   * they are in reverse order of addition. The two Environments map symbols to components,
   * handlers and global values.
   */
  public Boolean $Stdebug$Mnform$St;
  public Clock Clock1;
  public Notifier Notifier1;
  public WebViewer Web_Viewer1;
  public LList components$Mnto$Mncreate;
  public LList events$Mnto$Mnregister;
  public LList form$Mndo$Mnafter$Mncreation;
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  public Environment global$Mnvar$Mnenvironment;
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * Procedure objects for Scheme callers; each wraps the shared frame and a selector that
   * Part11$frame dispatches on.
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
  public final ModuleMethod Part11$BackPressed;
  public final ModuleMethod Notifier1$AfterChoosing;

  static {
      // Any failure while building the constants is rethrown unchecked, so class initialization
      // fails instead of leaving a final field unassigned.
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
          afterChoosingEvent = (SimpleSymbol) new SimpleSymbol("AfterChoosing").readResolve();
          afterChoosingHandlerSymbol = (SimpleSymbol) new SimpleSymbol("Notifier1$AfterChoosing").readResolve();
          textType = (SimpleSymbol) new SimpleSymbol("text").readResolve();
          openScreenArgTypes = PairWithPosition.make(textType, LList.Empty,
                  "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/sampleauthor/MS_Access/Part11.yail",
                  159934);
          equalArgTypes = PairWithPosition.make(anySymbol,
                  PairWithPosition.make(anySymbol, LList.Empty,
                  "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/sampleauthor/MS_Access/Part11.yail",
                  159843),
                  "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/sampleauthor/MS_Access/Part11.yail",
                  159838);
          choiceSymbol = (SimpleSymbol) new SimpleSymbol("$choice").readResolve();
          notifierType = new FString("com.google.appinventor.components.runtime.Notifier");
          notifierTypeRepl = new FString("com.google.appinventor.components.runtime.Notifier");
          clockType = new FString("com.google.appinventor.components.runtime.Clock");
          timerIntervalMs = IntNum.make(191000);
          timerIntervalProperty = (SimpleSymbol) new SimpleSymbol("TimerInterval").readResolve();
          clock1Symbol = (SimpleSymbol) new SimpleSymbol("Clock1").readResolve();
          clockTypeRepl = new FString("com.google.appinventor.components.runtime.Clock");
          webViewerType = new FString("com.google.appinventor.components.runtime.WebViewer");
          homeUrlProperty = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
          webViewerTypeRepl = new FString("com.google.appinventor.components.runtime.WebViewer");
          backPressedEvent = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
          backPressedHandlerSymbol = (SimpleSymbol) new SimpleSymbol("Part11$BackPressed").readResolve();
          booleanType = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
          chooseDialogArgTypes = PairWithPosition.make(textType,
                  PairWithPosition.make(textType,
                  PairWithPosition.make(textType,
                  PairWithPosition.make(textType,
                  PairWithPosition.make(booleanType, LList.Empty,
                  "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/sampleauthor/MS_Access/Part11.yail",
                  74045),
                  "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/sampleauthor/MS_Access/Part11.yail",
                  74040),
                  "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/sampleauthor/MS_Access/Part11.yail",
                  74035),
                  "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/sampleauthor/MS_Access/Part11.yail",
                  74030),
                  "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/sampleauthor/MS_Access/Part11.yail",
                  74024);
          showChooseDialogMethod = (SimpleSymbol) new SimpleSymbol("ShowChooseDialog").readResolve();
          notifier1Symbol = (SimpleSymbol) new SimpleSymbol("Notifier1").readResolve();
          goBackMethod = (SimpleSymbol) new SimpleSymbol("GoBack").readResolve();
          canGoBackMethod = (SimpleSymbol) new SimpleSymbol("CanGoBack").readResolve();
          webViewer1Symbol = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
          titleVisibleProperty = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
          titleProperty = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
          appNameProperty = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
          actionBarProperty = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
          numberType = (SimpleSymbol) new SimpleSymbol("number").readResolve();
          // ARGB color 0xFF9E9E9E as an unsigned two-word value
          accentColorValue = IntNum.make(new int[] {-6381922, 0});
          accentColorProperty = (SimpleSymbol) new SimpleSymbol("AccentColor").readResolve();
          theNullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
          getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
          formSymbol = (SimpleSymbol) new SimpleSymbol("Part11").readResolve();
      } catch (Throwable thrown) {
          throw rethrow(thrown);
      }
  }

  /**
   * Body of selector 18; $define queues it as the value thunk for *the-null-value*, so that global
   * variable is bound to null.
   */
  static Object returnNull() {
        return null;
  }

  /**
   * Body of selector 20, run when $define forces the Promise that run queued outside the REPL. It
   * sets five form properties in turn and returns the result of the last set; the REPL branch of
   * run applies the same five values directly.
   */
  static Object initFormProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(formSymbol, accentColorProperty, accentColorValue, numberType);
        runtime.setAndCoerceProperty$Ex(formSymbol, actionBarProperty, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(formSymbol, appNameProperty, "DCA_1st_SEM", textType);
        runtime.setAndCoerceProperty$Ex(formSymbol, titleProperty, "Part11", textType);
        return runtime.setAndCoerceProperty$Ex(formSymbol, titleVisibleProperty, Boolean.FALSE, booleanType);
  }

  /**
   * Identical to setWebViewerHome; run passes this one to addComponentWithinRepl when the REPL
   * flag is set, and the other to addToComponents otherwise.
   */
  static Object setWebViewerHomeRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(webViewer1Symbol, homeUrlProperty, "https://tutorials.example/2018/12/ms-access-11.html", textType);
  }

  static Object setWebViewerHome() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(webViewer1Symbol, homeUrlProperty, "https://tutorials.example/2018/12/ms-access-11.html", textType);
  }

  /**
   * Identical to setClockInterval; the REPL/queued split is the same as for the two HomeUrl
   * setters above.
   */
  static Object setClockIntervalRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(clock1Symbol, timerIntervalProperty, timerIntervalMs, numberType);
  }

  static Object setClockInterval() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(clock1Symbol, timerIntervalProperty, timerIntervalMs, numberType);
  }

  /**
   * Handles the form's BackPressed event. If CanGoBack returns anything other than Boolean.FALSE,
   * the WebViewer goes back. Otherwise a choose dialog opens, and its answer arrives later in
   * Notifier1$AfterChoosing.
   */
  public Object Part11$BackPressed() throws Throwable {
        runtime.setThisForm();
        Object result;
        if (runtime.callComponentMethod(webViewer1Symbol, canGoBackMethod, LList.Empty, LList.Empty) != Boolean.FALSE) {
            result = runtime.callComponentMethod(webViewer1Symbol, goBackMethod, LList.Empty, LList.Empty);
        } else {
            // list1 creates the head pair and chain4 appends four more in place, giving the
            // message, "Home", "Yes", an empty string and TRUE, in the order chooseDialogArgTypes
            // types them.
            Pair dialogArgs = LList.list1("Do you want to Go to Home");
            LList.chain4(dialogArgs, "Home", "Yes", "", Boolean.TRUE);
            result = runtime.callComponentMethod(notifier1Symbol, showChooseDialogMethod, dialogArgs, chooseDialogArgTypes);
        }
        return result;
  }

  /**
   * Sanitizes the chosen value, compares it with "Yes" through the runtime equality primitive, and
   * opens the MsWord screen on a match. Example: a choice of "Yes" opens MsWord; any other value
   * returns Values.empty.
   */
  public Object Notifier1$AfterChoosing(final Object choice) throws Throwable {
        Object diffParams = runtime.sanitizeComponentData(choice);
        runtime.setThisForm();
        // A Package value marks an unbound variable in the runtime
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(diffParams instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(choiceSymbol), " is not bound in the current context"), "Unbound Variable")
                : diffParams, "Yes"), equalArgTypes, "=") != Boolean.FALSE
                ? runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("MsWord"), openScreenArgTypes,
                "open another screen") : Values.empty;
  }

  /**
   * Used by dispatchGenericEvent to build handler names; for example, a WebViewer component yields
   * "WebViewer".
   */
  public String getSimpleName(final Object component) {
        return component.getClass().getSimpleName();
  }

  @Override
  public void onCreate(Bundle icicle) {
        AppInventorCompatActivity.setClassicModeFromYail(true);
        super.onCreate(icicle);
  }

  public void androidLogForm(final Object message) {
  }

  /**
   * Binds a name in the environment that $define, dispatchEvent and the lookup methods read; it
   * requires run(CallContext) to have created form$Mnenvironment first.
   */
  public void addToFormEnvironment(final Symbol name, Object value) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, value));
        this.form$Mnenvironment.put(name, value);
  }

  /**
   * Returns defaultValue when the environment is null or the name is unbound. The arithmetic gives
   * true for a non-null environment ((0 + 1) & 1 = 1) and false for null ((1 + 1) & 1 = 0).
   */
  public Object lookupInFormEnvironment(final Symbol name, Object defaultValue) {
        // true when the form environment exists
        boolean hasEnvironment = ((this.form$Mnenvironment == null ? 1 : 0) + 1 & 1) != 0;
        return (hasEnvironment ? this.form$Mnenvironment.isBound(name) : hasEnvironment) ? this.form$Mnenvironment.get(name) : defaultValue;
  }

  /**
   * The Boolean.FALSE default is what dispatchGenericEvent tests to skip a missing handler.
   */
  public Object lookupInFormEnvironment(Symbol name) {
        return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  /**
   * Has no null check on the environment, so it must only run after run(CallContext) has created
   * form$Mnenvironment.
   */
  public boolean isBoundInFormEnvironment(final Symbol name) {
        return this.form$Mnenvironment.isBound(name);
  }

  public void addToGlobalVarEnvironment(final Symbol name, Object value) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, value));
        this.global$Mnvar$Mnenvironment.put(name, value);
  }

  /**
   * Records a (component . event) pair; $define walks this list to register delegation, so entries
   * must be added before $define runs.
   */
  public void addToEvents(final Object componentName, final Object eventName) {
        this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
  }

  /**
   * Queues a four-element list (container, type, name, init thunk or FALSE); $define reverses the
   * list so components are built in the order they were added.
   */
  public void addToComponents(final Object containerName, final Object componentType, final Object componentName, final Object initThunk) {
        this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
  }

  /**
   * Queues a (name thunk) pair; $define calls each thunk after all components exist and binds the
   * result in the global variable environment.
   */
  public void addToGlobalVars(final Object varName, final Object valueThunk) {
        this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(varName, valueThunk), this.global$Mnvars$Mnto$Mncreate);
  }

  /**
   * Queues a thunk or Promise that $define forces, in order of addition, before any component is
   * created.
   */
  public void addToFormDoAfterCreation(final Object thunk) {
        this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }

  /**
   * A null error is forwarded as null instead of calling toString.
   */
  public void sendError(final Object error) {
        RetValManager.sendError(error == null ? null : error.toString());
  }

  /**
   * Gets the message by looking up the error's getMessage part and calling it with no arguments.
   * The message, the YailRuntimeError's error type (or "Runtime Error" for other errors) and "End
   * Application" then go to RuntimeErrorAlert. Any failure along the way is rethrown unchecked.
   */
  public void processException(final Object error) {
        try {
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(error, getMessageSymbol));
            RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
                    error instanceof YailRuntimeError ? ((YailRuntimeError) error).getErrorType() : "Runtime Error",
                    "End Application");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
  }

  /**
   * Returns true only when the component name is bound to this very component object and its
   * handler ran without throwing. An unbound name also removes the delegation registered for that
   * component and event. A name bound to a different object returns false without running
   * anything.
   */
  @Override
  public boolean dispatchEvent(Component component, final String componentName, final String eventName, final Object[] args) {
        boolean handled = true;
        SimpleSymbol registeredObject = misc.string$To$Symbol(componentName);
        if (isBoundInFormEnvironment(registeredObject)) {
            if (lookupInFormEnvironment(registeredObject) == component) {
                Object handler = lookupHandler(componentName, eventName);
                try {
                    // Scheme apply spreads the list built from args, so the handler receives each
                    // event value as a separate argument.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                } catch (PermissionException exception) {
                    exception.printStackTrace();
                    boolean fromThisForm = this == component;
                    // Trace: a component other than this form always goes to PermissionDenied. The
                    // form itself goes there too, unless the failing event is "PermissionNeeded";
                    // in that case the error is shown through processException.
                    if (fromThisForm ? !IsEqual.apply(eventName, "PermissionNeeded") : !fromThisForm) {
                        PermissionDenied(component, eventName, exception.getPermissionNeeded());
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
            EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
            handled = false;
        }
        return handled;
  }

  /**
   * Runs the handler bound to any$<simple class name>$<event>; for example, a Clock and event
   * "Timer" give any$Clock$Timer. The handler receives the component, notAlreadyHandled as a
   * Boolean, then the event arguments. Nothing runs when the lookup returns its Boolean.FALSE
   * default. Errors follow the same rule as dispatchEvent, but nothing is returned.
   */
  @Override
  public void dispatchGenericEvent(Component component, final String eventName, boolean notAlreadyHandled, final Object[] args) {
        // Starts true and is cleared only when the component is not this form, so the
        // PermissionNeeded rule matches dispatchEvent's.
        boolean fromThisForm = true;
        SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend("any$", getSimpleName(component), "$", eventName));
        Object handler = lookupInFormEnvironment(handlerSymbol);
        if (handler != Boolean.FALSE) {
            try {
                Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
            } catch (PermissionException exception) {
                exception.printStackTrace();
                if (this != component) {
                    fromThisForm = false;
                }
                if (fromThisForm ? !IsEqual.apply(eventName, "PermissionNeeded") : !fromThisForm) {
                    PermissionDenied(component, eventName, exception.getPermissionNeeded());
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
   * Converts both names to strings, keeping null as null, and looks up the symbol
   * EventDispatcher.makeFullEventName builds; returns Boolean.FALSE when nothing is bound under
   * it.
   */
  public Object lookupHandler(final Object componentName, final Object eventName) {
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName((componentName == null) ? null : componentName.toString(), (eventName == null) ? null : eventName.toString())));
  }

  /**
   * Completes startup in a required order. run fills the queues, and the form binds itself under
   * formSymbol so containers named Part11 resolve. Then events are registered, deferred thunks
   * forced, components built and bound, global variables evaluated and init thunks run, and
   * callInitialize runs last. Exceptions from run are logged and shown, but startup continues. A
   * YailRuntimeError during the build phase goes to processException.
   */
  @Override
  public void $define() {
        try {
            Language.setDefaults(Scheme.getInstance());
            try {
                this.run();
            } catch (Exception exception) {
                androidLogForm(exception.getMessage());
                processException(exception);
            }
            Part11 = this;
            addToFormEnvironment(formSymbol, this);
            for (Object rest = this.events$Mnto$Mnregister; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                Object eventInfo = ((Pair) rest).getCar();
                Object componentName = lists.car.apply1(eventInfo);
                String componentNameString = componentName == null ? null : componentName.toString();
                Object eventName = lists.cdr.apply1(eventInfo);
                EventDispatcher.registerEventForDelegation(this, componentNameString, eventName == null ? null : eventName.toString());
            }
            try {
                // Reversal restores the order of the addToComponents calls, since each call consed
                // onto the front; the three component loops below reuse this list.
                LList components = lists.reverse(this.components$Mnto$Mncreate);
                // This is the newest entry in the global list, so after its reversal it is
                // evaluated last, binding *the-null-value* to the null that selector 18 returns.
                addToGlobalVars(theNullValueSymbol, nullValueThunk);
                for (Object rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                    misc.force(((Pair) rest).getCar());
                }
                for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                    Object componentInfo = ((Pair) rest).getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    lists.cadddr.apply1(componentInfo);
                    Object componentType = lists.cadr.apply1(componentInfo);
                    Object containerName = lists.car.apply1(componentInfo);
                    // Every component queued here names the form as container, which resolves
                    // because the form was bound under formSymbol above.
                    Object container = lookupInFormEnvironment((Symbol) containerName);
                    // Kawa's make constructs an instance of the class named by componentType,
                    // passing the container as the constructor argument.
                    Object componentObject = Invoke.make.apply2(componentType, container);
                    // Assigns the public field whose name matches the component's symbol, such as
                    // Web_Viewer1, then binds the same object in the form environment so
                    // dispatchEvent's identity check succeeds.
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
                    addToFormEnvironment((Symbol) componentName, componentObject);
                }
                for (Object rest = lists.reverse(this.global$Mnvars$Mnto$Mncreate); rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                    Object varAndValue = ((Pair) rest).getCar();
                    Object varName = lists.car.apply1(varAndValue);
                    Object valueThunk = lists.cadr.apply1(varAndValue);
                    addToGlobalVarEnvironment((Symbol) varName, Scheme.applyToArgs.apply1(valueThunk));
                }
                for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                    Object componentInfo = ((Pair) rest).getCar();
                    lists.caddr.apply1(componentInfo);
                    Object initThunk = lists.cadddr.apply1(componentInfo);
                    // Notifier1 was queued with Boolean.FALSE, so it is skipped; Web_Viewer1 and
                    // Clock1 run the thunks that set HomeUrl and TimerInterval.
                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                }
                for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                    Object componentInfo = ((Pair) rest).getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    lists.cadddr.apply1(componentInfo);
                    // Reads each component back from its field by name, which relies on the field
                    // assignment in the first loop having run for every component.
                    callInitialize(SlotGet.field.apply2(this, componentName));
                }
            } catch (YailRuntimeError exception) {
                processException(exception);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
  }

  /**
   * Concatenates the names of the given symbols into a new symbol.
   */
  public static SimpleSymbol IsEqualMethod(Object[] argsArray) throws Throwable {
        LList symbols = LList.makeList(argsArray, 0);
        Procedure proc = Scheme.apply;
        ModuleMethod stringAppend = strings.string$Mnappend;
        LList names = LList.Empty;
        Object rest = symbols;
        // Collects each symbol's name in reverse; reverseInPlace then restores argument order
        // before string-append. Example: symbols a, b and c give (c b a), then (a b c), then the
        // symbol abc.
        while (rest != LList.Empty) {
            Pair pair = (Pair) rest;
            rest = pair.getCdr();
            names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
        }
        Object joined = proc.apply2(stringAppend, LList.reverseInPlace(names));
        return misc.string$To$Symbol((CharSequence) joined);
  }

  /**
   * Creates one frame bound to this form and gives every procedure its selector; the numbers here
   * must match the case labels in Part11$frame.
   */
  public Part11() {
        ModuleInfo.register(this);
        Part11$frame frame = new Part11$frame();
        frame.form = this;
        this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, getSimpleNameSymbol, 4097);
        this.onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
        this.android$Mnlog$Mnform = new ModuleMethod(frame, 3, androidLogFormSymbol, 4097);
        this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, addToFormEnvironmentSymbol, 8194);
        this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, lookupInFormEnvironmentSymbol, 8193);
        this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, isBoundInFormEnvironmentSymbol, 4097);
        this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, addToGlobalVarEnvironmentSymbol, 8194);
        this.add$Mnto$Mnevents = new ModuleMethod(frame, 9, addToEventsSymbol, 8194);
        this.add$Mnto$Mncomponents = new ModuleMethod(frame, 10, addToComponentsSymbol, 16388);
        this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, addToGlobalVarsSymbol, 8194);
        this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, addToFormDoAfterCreationSymbol, 4097);
        this.send$Mnerror = new ModuleMethod(frame, 13, sendErrorSymbol, 4097);
        this.process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
        this.dispatchEvent = new ModuleMethod(frame, 15, dispatchEventSymbol, 16388);
        this.dispatchGenericEvent = new ModuleMethod(frame, 16, dispatchGenericEventSymbol, 16388);
        this.lookup$Mnhandler = new ModuleMethod(frame, 17, lookupHandlerSymbol, 8194);
        ModuleMethod nullThunk = new ModuleMethod(frame, 18, null, 0);
        nullThunk.setProperty("source-location", "/tmp/runtime1579061036447412836.scm:622");
        nullValueThunk = nullThunk;
        this.$define = new ModuleMethod(frame, 19, "$define", 0);
        formInitThunk = new ModuleMethod(frame, 20, null, 0);
        this.Part11$BackPressed = new ModuleMethod(frame, 21, backPressedHandlerSymbol, 0);
        webViewerHomeReplThunk = new ModuleMethod(frame, 22, null, 0);
        webViewerHomeThunk = new ModuleMethod(frame, 23, null, 0);
        clockIntervalReplThunk = new ModuleMethod(frame, 24, null, 0);
        clockIntervalThunk = new ModuleMethod(frame, 25, null, 0);
        this.Notifier1$AfterChoosing = new ModuleMethod(frame, 26, afterChoosingHandlerSymbol, 4097);
  }

  /**
   * Runs the module body with output discarded into VoidConsumer. It then hands the caught
   * Throwable, or null, and the original consumer to ModuleBody.runCleanup.
   */
  @Override
  public void run() {
        CallContext $ctx = CallContext.getInstance();
        Consumer $result = $ctx.consumer;
        $ctx.consumer = VoidConsumer.instance;
        Throwable $ex;
        try {
            this.run($ctx);
            $ex = null;
        } catch (Throwable ex) {
            $ex = ex;
        }
        ModuleBody.runCleanup($ctx, $ex, $result);
  }

  /**
   * Resets all per-instance state, then handles each piece of the screen by one of two paths,
   * chosen by the runtime REPL flag (any value but Boolean.FALSE counts as set). With the flag
   * set, properties, handlers, events and components are applied to the current runtime form at
   * once. Without it, everything is queued for $define.
   */
  public final void run(final CallContext $ctx) throws Throwable {
        final Consumer $result = $ctx.consumer;
        runtime.$instance.run();
        this.$Stdebug$Mnform$St = Boolean.FALSE;
        this.form$Mnenvironment = Environment.make(misc.symbol$To$String(formSymbol));
        final FString globalVarsName = strings.stringAppend(misc.symbol$To$String(formSymbol), "-global-vars");
        // Named from the form symbol plus "-global-vars", i.e. Part11-global-vars, so it is
        // separate from the form environment named Part11.
        this.global$Mnvar$Mnenvironment = Environment.make((globalVarsName == null) ? null : globalVarsName.toString());
        Part11 = null;
        this.form$Mnname$Mnsymbol = formSymbol;
        this.events$Mnto$Mnregister = LList.Empty;
        this.components$Mnto$Mncreate = LList.Empty;
        this.global$Mnvars$Mnto$Mncreate = LList.Empty;
        this.form$Mndo$Mnafter$Mncreation = LList.Empty;
        runtime.$instance.run();
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(formSymbol, accentColorProperty, accentColorValue, numberType);
            runtime.setAndCoerceProperty$Ex(formSymbol, actionBarProperty, Boolean.TRUE, booleanType);
            runtime.setAndCoerceProperty$Ex(formSymbol, appNameProperty, "DCA_1st_SEM", textType);
            runtime.setAndCoerceProperty$Ex(formSymbol, titleProperty, "Part11", textType);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(formSymbol, titleVisibleProperty, Boolean.FALSE, booleanType), $result);
        } else {
            // Outside the REPL, the form properties are deferred as a Promise of selector 20,
            // which $define forces before any component exists.
            this.addToFormDoAfterCreation(new Promise(formInitThunk));
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(backPressedHandlerSymbol, this.Part11$BackPressed);
        } else {
            this.addToFormEnvironment(backPressedHandlerSymbol, this.Part11$BackPressed);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Part11", "BackPressed");
        } else {
            this.addToEvents(formSymbol, backPressedEvent);
        }
        // Outside the REPL these fields stay null until $define assigns them by name.
        this.Web_Viewer1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formSymbol, webViewerTypeRepl, webViewer1Symbol, webViewerHomeReplThunk), $result);
        } else {
            this.addToComponents(formSymbol, webViewerType, webViewer1Symbol, webViewerHomeThunk);
        }
        this.Clock1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formSymbol, clockTypeRepl, clock1Symbol, clockIntervalReplThunk), $result);
        } else {
            this.addToComponents(formSymbol, clockType, clock1Symbol, clockIntervalThunk);
        }
        this.Notifier1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formSymbol, notifierTypeRepl, notifier1Symbol, Boolean.FALSE), $result);
        } else {
            // Notifier1 is queued with Boolean.FALSE in place of an init thunk, so $define runs no
            // init thunk for it.
            this.addToComponents(formSymbol, notifierType, notifier1Symbol, Boolean.FALSE);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(afterChoosingHandlerSymbol, this.Notifier1$AfterChoosing);
        } else {
            this.addToFormEnvironment(afterChoosingHandlerSymbol, this.Notifier1$AfterChoosing);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Notifier1", "AfterChoosing");
        } else {
            this.addToEvents(notifier1Symbol, afterChoosingEvent);
        }
        runtime.initRuntime();
  }

  /**
   * Throws any Throwable without declaring it: the unchecked cast to T lets call sites infer an
   * unchecked type. The RuntimeException return type only lets callers write throw rethrow(x); the
   * method never returns.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
  }
}
