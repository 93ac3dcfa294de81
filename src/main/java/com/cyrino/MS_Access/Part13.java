/*
 * Defines one App Inventor screen whose properties, components and event handlers are held as Kawa
 * Scheme data and applied through the youngandroid runtime. The constructor builds ModuleMethod
 * handles that Part13Frame maps back to this class's methods, so it must run before
 * run(CallContext), which reads the static thunks it assigns. run(CallContext) creates the form
 * and global-variable environments and, outside the REPL, queues form properties, components and
 * event names on list fields; inside the REPL it applies them at once through the runtime. $define
 * then drains those lists in a fixed order: register events, force queued thunks, construct
 * components, bind globals, run init thunks, call Initialize. At run time dispatchEvent finds
 * handlers by name in the form environment; the back button either steps the WebViewer back or
 * asks through Notifier1, whose "Yes" answer opens the MsWord screen.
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
 * The Runnable contract is met by run(), which wraps run(CallContext) in Kawa's call-context
 * handling.
 */
public class Part13 extends Form implements Runnable {
  /**
   * Holds the screen instance; run clears it, and $define sets it to this only after run has
   * returned or failed.
   */
  public static Part13 Part13;
  /**
   * These six handles are assigned by the constructor, not by the static initializer, so they stay
   * null until an instance exists; run passes them into the queued component and property entries.
   */
  static ModuleMethod nullThunk = null;
  static ModuleMethod setFormPropertiesThunk = null;
  static ModuleMethod webViewerInitRepl = null;
  static ModuleMethod webViewerInit = null;
  static ModuleMethod clockInitRepl = null;
  static ModuleMethod clockInit = null;
  static final SimpleSymbol symAny;
  static final SimpleSymbol symLookupHandler;
  static final SimpleSymbol symDispatchGenericEvent;
  static final SimpleSymbol symDispatchEvent;
  static final SimpleSymbol symSendError;
  static final SimpleSymbol symAddToFormDoAfterCreation;
  static final SimpleSymbol symAddToGlobalVars;
  static final SimpleSymbol symAddToComponents;
  static final SimpleSymbol symAddToEvents;
  static final SimpleSymbol symAddToGlobalVarEnvironment;
  static final SimpleSymbol symIsBoundInFormEnvironment;
  static final SimpleSymbol symLookupInFormEnvironment;
  static final SimpleSymbol symAddToFormEnvironment;
  static final SimpleSymbol symAndroidLogForm;
  static final SimpleSymbol symGetSimpleName;
  static final SimpleSymbol symAfterChoosing;
  static final SimpleSymbol symNotifier1AfterChoosing;
  static final SimpleSymbol symText;
  /**
   * Argument-type lists for callYailPrimitive and callComponentMethod: (text) for opening a
   * screen, (any any) for equality and (text text text text boolean) for ShowChooseDialog; each
   * needs one entry per argument of the matching call.
   */
  static final PairWithPosition openScreenArgTypes;
  static final PairWithPosition equalArgTypes;
  static final SimpleSymbol symChoice;
  static final FString notifierType;
  static final FString notifierTypeRepl;
  static final FString clockType;
  static final IntNum timerInterval;
  static final SimpleSymbol symTimerInterval;
  static final SimpleSymbol symClock1;
  static final FString clockTypeRepl;
  static final FString webViewerType;
  static final SimpleSymbol symHomeUrl;
  static final FString webViewerTypeRepl;
  static final SimpleSymbol symBackPressed;
  static final SimpleSymbol symPart13BackPressed;
  static final SimpleSymbol symBoolean;
  static final PairWithPosition showChooseDialogTypes;
  static final SimpleSymbol symShowChooseDialog;
  static final SimpleSymbol symNotifier1;
  static final SimpleSymbol symGoBack;
  static final SimpleSymbol symCanGoBack;
  static final SimpleSymbol symWebViewer1;
  static final SimpleSymbol symTitleVisible;
  static final SimpleSymbol symTitle;
  static final SimpleSymbol symAppName;
  static final SimpleSymbol symActionBar;
  static final SimpleSymbol symNumber;
  static final IntNum accentColor;
  static final SimpleSymbol symAccentColor;
  static final SimpleSymbol symNullValue;
  static final SimpleSymbol symGetMessage;
  static final SimpleSymbol symPart13;
  public Boolean $Stdebug$Mnform$St;
  /**
   * $define fills these fields by name through SlotSet, so each field name must equal the
   * component symbol queued for it, for example Web_Viewer1.
   */
  public Clock Clock1;
  public Notifier Notifier1;
  public WebViewer Web_Viewer1;
  /**
   * The four lists below grow by cons at the front, so they hold entries in reverse call order;
   * $define reverses the component, global-variable and after-creation lists before use, but
   * registers events as stored.
   */
  public LList components$Mnto$Mncreate;
  public LList events$Mnto$Mnregister;
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Maps symbols to the form itself, its components and its handler procedures; dispatchEvent,
   * lookupHandler and the component-creation loop all resolve names through it.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  public Environment global$Mnvar$Mnenvironment;
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * Scheme-callable handles to the methods of this class; each carries a selector number that
   * Part13Frame switches on.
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
  public final ModuleMethod Part13$BackPressed;
  public final ModuleMethod Notifier1$AfterChoosing;

  public final void run(CallContext $ctx) throws Throwable {
    Consumer $result = $ctx.consumer;
    // Runs the runtime module body before the REPL flag is read below.
    runtime.$instance.run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(symPart13));
    // Appends "-global-vars" to the form name, giving "Part13-global-vars" as the name of the
    // second environment.
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(symPart13), "-global-vars");
    this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    Part13 = null;
    this.form$Mnname$Mnsymbol = symPart13;
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // Outside the REPL the property setter is wrapped in a Promise and queued, and $define forces
    // it before any component is created; in the REPL the same five properties are set right away.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      this.addToFormDoAfterCreation(new Promise(setFormPropertiesThunk));
    } else {
      runtime.setAndCoerceProperty$Ex(symPart13, symAccentColor, accentColor, symNumber);
      runtime.setAndCoerceProperty$Ex(symPart13, symActionBar, Boolean.TRUE, symBoolean);
      runtime.setAndCoerceProperty$Ex(symPart13, symAppName, ("DCA_1st_SEM"), symText);
      runtime.setAndCoerceProperty$Ex(symPart13, symTitle, ("Part13"), symText);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(symPart13, symTitleVisible, Boolean.FALSE, symBoolean), $result);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      // The handler is bound under Part13$BackPressed, the key lookupHandler must rebuild from the
      // component and event names for dispatchEvent to find it.
      this.addToFormEnvironment(symPart13BackPressed, this.Part13$BackPressed);
    } else {
      runtime.addToCurrentFormEnvironment(symPart13BackPressed, this.Part13$BackPressed);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      this.addToEvents(symPart13, symBackPressed);
    } else {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Part13", "BackPressed");
    }
    // Each component field is cleared before its descriptor (container, class name, field name,
    // init thunk) is queued; $define later constructs the object and stores it back into the
    // field.
    this.Web_Viewer1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      this.addToComponents(symPart13, webViewerType, symWebViewer1, webViewerInit);
    } else {
      Values.writeValues(runtime.addComponentWithinRepl(symPart13, webViewerTypeRepl, symWebViewer1, webViewerInitRepl), $result);
    }

    this.Clock1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      this.addToComponents(symPart13, clockType, symClock1, clockInit);
    } else {
      Values.writeValues(runtime.addComponentWithinRepl(symPart13, clockTypeRepl, symClock1, clockInitRepl), $result);
    }
    
    this.Notifier1 = null;
    
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      // FALSE in place of an init thunk makes $define's init loop skip Notifier1.
      this.addToComponents(symPart13, notifierType, symNotifier1, Boolean.FALSE);
    } else {
      Values.writeValues(runtime.addComponentWithinRepl(symPart13, notifierTypeRepl, symNotifier1, Boolean.FALSE), $result);
    }
    
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      this.addToFormEnvironment(symNotifier1AfterChoosing, this.Notifier1$AfterChoosing);
    } else {
      runtime.addToCurrentFormEnvironment(symNotifier1AfterChoosing, this.Notifier1$AfterChoosing);
    }
    
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      this.addToEvents(symNotifier1, symAfterChoosing);
    } else {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Notifier1", "AfterChoosing");
    }
    
    runtime.initRuntime();
  }

  /**
   * Body of the Promise queued by run; it applies the same five settings as run's REPL branch and
   * returns the result of the last setter.
   */
  static Object setFormProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symPart13, symAccentColor, accentColor, symNumber);
    runtime.setAndCoerceProperty$Ex(symPart13, symActionBar, Boolean.TRUE, symBoolean);
    runtime.setAndCoerceProperty$Ex(symPart13, symAppName, ("DCA_1st_SEM"), symText);
    runtime.setAndCoerceProperty$Ex(symPart13, symTitle, ("Part13"), symText);
    return runtime.setAndCoerceProperty$Ex(symPart13, symTitleVisible, Boolean.FALSE, symBoolean);
  }

  /**
   * Makes this the current form, then tests Web_Viewer1: when it can go back, the press only steps
   * its history back; otherwise a choose dialog opens and the choice arrives later in
   * Notifier1$AfterChoosing.
   */
  public Object Part13$BackPressed() throws Throwable {
    runtime.setThisForm();
    if (runtime.callComponentMethod(symWebViewer1, symCanGoBack, LList.Empty, LList.Empty) != Boolean.FALSE) {
      return runtime.callComponentMethod(symWebViewer1, symGoBack, LList.Empty, LList.Empty);
    } else {
      // list1 makes a one-element list and chain4 appends four more, giving five arguments
      // (message, title "Home", two button texts with "Yes" first, and TRUE for cancelable) to
      // match the five types in showChooseDialogTypes.
      Pair dialogArgs = LList.list1("Do you want to Go to Home");
      LList.chain4(dialogArgs, "Home", "Yes", "", Boolean.TRUE);
      return runtime.callComponentMethod(symNotifier1, symShowChooseDialog, dialogArgs, showChooseDialogTypes);
    }
  }

  /**
   * The REPL and non-REPL thunks do the same thing; run picks which one to queue, and $define
   * ignores the returned value.
   */
  static Object initWebViewerRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(symWebViewer1, symHomeUrl, ("https://lessons.example/2018/12/ms-access-13.html"), symText);
  }

  static Object initWebViewer() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(symWebViewer1, symHomeUrl, ("https://lessons.example/2018/12/ms-access-13.html"), symText);
  }

  /**
   * Same pairing as the WebViewer thunks: both set Clock1's TimerInterval to timerInterval, and
   * $define runs the queued one only after Clock1 has been constructed.
   */
  static Object initClockRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(symClock1, symTimerInterval, timerInterval, symNumber);
  }

  static Object initClock() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(symClock1, symTimerInterval, timerInterval, symNumber);
  }

  /**
   * Receives the button text picked in the dialog from Part13$BackPressed and sanitizes it before
   * comparing; when it equals "Yes" under yail-equal the MsWord screen is opened, otherwise
   * Values.empty is returned and nothing else happens.
   */
  public Object Notifier1$AfterChoosing(Object choice) throws Throwable {
    Object sanitizedChoice = runtime.sanitizeComponentData(choice);
    runtime.setThisForm();
    // A Package value is treated as an unbound $choice and raises an "Unbound Variable" error
    // instead of being compared. equalArgTypes supplies the argument types (any any) for "=".
    if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(sanitizedChoice instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(symChoice), " is not bound in the current context"), "Unbound Variable") : sanitizedChoice, "Yes"), equalArgTypes, "=") != Boolean.FALSE) {
      return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("MsWord"), openScreenArgTypes, "open another screen");
    } else {
      return Values.empty;
    }
  }

  /**
   * Feeds dispatchGenericEvent's handler name; for a Clock instance it returns "Clock". A null
   * component throws NullPointerException.
   */
  public String getSimpleName(Object component) {
    return component.getClass().getSimpleName();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Set before super.onCreate so the setting is already in place when Form.onCreate runs.
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(savedInstanceState);
  }

  /**
   * Accepts a message and does nothing with it; callers still format their text before calling.
   */
  public void androidLogForm(Object message) {
  }

  /**
   * Binds name to value in the form environment; run and $define use it for handlers, the form
   * itself and each constructed component.
   */
  public void addToFormEnvironment(Symbol name, Object value) {
    this.androidLogForm(Format.formatToString((int)0, "Adding ~A to env ~A with value ~A", new Object[]{name, this.form$Mnenvironment, value}));
    this.form$Mnenvironment.put(name, value);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    // the low bit ends up set only when the environment exists
    int state = this.form$Mnenvironment == null ? 1 : 0;
    ++state;
    boolean hasEnvironment = (state & 1) != 0;
    // With a null environment state becomes 2, hasEnvironment is false and defaultValue is
    // returned without touching the environment; with one present state is 1, and isBound decides
    // between get and defaultValue.
    return !(hasEnvironment ? this.form$Mnenvironment.isBound(name) : hasEnvironment) ? defaultValue : this.form$Mnenvironment.get(name);
  }

  /**
   * Unlike lookupInFormEnvironment this dereferences the environment directly, so it requires run
   * to have created it.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return this.form$Mnenvironment.isBound(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object value) {
    this.androidLogForm(Format.formatToString((int)0, "Adding ~A to env ~A with value ~A", new Object[]{name, this.global$Mnvar$Mnenvironment, value}));
    this.global$Mnvar$Mnenvironment.put(name, value);
  }

  /**
   * Each entry is a pair (component . eventName), read back with car and cdr in $define.
   */
  public void addToEvents(Object component, Object eventName) {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(component, eventName), this.events$Mnto$Mnregister);
  }

  /**
   * Entry shape is (container type name init); $define reads the container with car, the type with
   * cadr, the name with caddr and the init thunk with cadddr.
   */
  public void addToComponents(Object container, Object componentType, Object componentName, Object init) {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(container, componentType, componentName, init), this.components$Mnto$Mncreate);
  }

  /**
   * Entries are (name thunk); $define calls each thunk with no arguments and binds its result in
   * the global-variable environment.
   */
  public void addToGlobalVars(Object name, Object valueThunk) {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(name, valueThunk), this.global$Mnvars$Mnto$Mncreate);
  }

  /**
   * $define forces each entry with misc.force before any component exists, so queued Promises run
   * in the order they were added.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }

  /**
   * A null message is passed on as null rather than as the text "null".
   */
  public void sendError(Object errorMessage) {
    RetValManager.sendError(errorMessage == null ? null : errorMessage.toString());
  }

  /**
   * Fetches the message by calling getMessage by name, uses the YailRuntimeError error type when
   * available and "Runtime Error" otherwise, and shows an alert whose button reads "End
   * Application".
   */
  public void processException(Object exception) {
    try {
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, symGetMessage));
      String errorType = exception instanceof YailRuntimeError ? ((YailRuntimeError)exception).getErrorType() : "Runtime Error";
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), errorType, "End Application");
    } catch (Throwable thrown) {
      // Rethrows any failure unchecked, keeping its original type.
      throw rethrow(thrown);
    }
  }

  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    boolean handled;
    SimpleSymbol registeredObject = misc.string$To$Symbol(componentName);
    // An unbound name means no handler exists on this screen, so the delegation registration is
    // dropped to stop further events of this kind from arriving here.
    if (this.isBoundInFormEnvironment(registeredObject)) {
      // Identity comparison: an event from a different object that happens to carry a registered
      // name is not handled.
      if (this.lookupInFormEnvironment(registeredObject) == component) {
        Object handler = this.lookupHandler(componentName, eventName);
        try {
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          handled = true;
        } catch (PermissionException exception) {
          exception.printStackTrace();
          boolean isThisForm;
          if (this == component) {
            isThisForm = true;
          } else {
            isThisForm = false;
          }
          // PermissionDenied is raised for every case except the form's own PermissionNeeded
          // event, which is reported through processException instead.
          if (!(isThisForm ? IsEqual.apply(eventName, "PermissionNeeded") : isThisForm)) {
            this.PermissionDenied(component, eventName, exception.getPermissionNeeded());
          } else {
            this.processException(exception);
          }
          handled = false;
        } catch (Throwable exception) {
          this.androidLogForm(exception.getMessage());
          exception.printStackTrace();
          this.processException(exception);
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

  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    boolean isThisForm = true;
    // For a Clock component and event Timer this builds the symbol any$Clock$Timer.
    Symbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend("any$", this.getSimpleName(component), "$", eventName));
    Object handler = this.lookupInFormEnvironment(handlerSymbol);
    // The one-argument lookup returns FALSE for an unbound name, so no handler means no call; run
    // binds no any$ names.
    if (handler != Boolean.FALSE) {
      try {
        // The handler receives the component, the notAlreadyHandled flag as a Boolean, then the
        // event's own arguments.
        Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      } catch (PermissionException exception) {
        exception.printStackTrace();
        if (this != component) {
          isThisForm = false;
        }
        if (!(isThisForm ? IsEqual.apply(eventName, "PermissionNeeded") : isThisForm)) {
          this.PermissionDenied(component, eventName, exception.getPermissionNeeded());
        } else {
          this.processException(exception);
        }
      } catch (Throwable exception) {
        this.androidLogForm(exception.getMessage());
        exception.printStackTrace();
        this.processException(exception);
      }

    }
  }

  /**
   * Rebuilds the key under which run bound a handler, such as Part13$BackPressed, and returns
   * FALSE when nothing is bound under it.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    String fullEventName = EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
    return this.lookupInFormEnvironment(misc.string$To$Symbol(fullEventName));
  }

  @Override
  public void $define() {
    try {
      Language.setDefaults(Scheme.getInstance());
      try {
        this.run();
      } catch (Exception exception) {
        this.androidLogForm(exception.getMessage());
        this.processException(exception);
      }

      // The form must be bound under Part13 before components are created, because each
      // component's container is looked up by that symbol.
      Part13 = this;
      this.addToFormEnvironment(symPart13, this);
      LList events = this.events$Mnto$Mnregister;

      Pair eventPair;
      // Registers each queued (component . event) pair with EventDispatcher; a non-pair in the
      // list raises WrongType.
      for (Object rest = events; rest != LList.Empty; rest = eventPair.getCdr()) {
        try {
          eventPair = (Pair)rest;
        } catch (ClassCastException e) {
          throw new WrongType(e, "arg0", -2, rest);
        }

        Object eventInfo = eventPair.getCar();
        Object componentName = lists.car.apply1(eventInfo);
        String componentNameText = componentName == null ? null : componentName.toString();
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentNameText, eventName == null ? null : eventName.toString());
      }

      try {
        // Reversing restores call order, so components are built as Web_Viewer1, Clock1,
        // Notifier1, and this same order is reused by the init and Initialize loops.
        LList components = lists.reverse(this.components$Mnto$Mncreate);
        // Adds *the-null-value* bound through nullThunk, whose body returns null; run queues no
        // other global variable.
        this.addToGlobalVars(symNullValue, nullThunk);

        Pair thunkPair;
        // Forces the queued property Promise before components exist, so form properties are
        // already set when children are created.
        for (Object rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = thunkPair.getCdr()) {
          try {
            thunkPair = (Pair)rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }

          misc.force(thunkPair.getCar());
        }

        LList componentDescriptors = components;
        Pair createPair;
        for (Object rest = componentDescriptors; rest != LList.Empty; rest = createPair.getCdr()) {
          try {
            createPair = (Pair)rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }

          Object componentInfo = createPair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);

          Symbol containerSymbol;
          try {
            containerSymbol = (Symbol)containerName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
          }

          Object container = this.lookupInFormEnvironment(containerSymbol);
          // Constructs the component class with its container as the single argument, then stores
          // the new object in the field named after the component.
          Object componentObject = Invoke.make.apply2(componentType, container);
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);

          Symbol componentSymbol;
          try {
            componentSymbol = (Symbol)componentName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 0, componentName);
          }

          this.addToFormEnvironment(componentSymbol, componentObject);
        }

        // Globals are bound after components exist, so their thunks may refer to components.
        LList varValPairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
        Pair varPair;
        for (Object rest = varValPairs; rest != LList.Empty; rest = varPair.getCdr()) {
          try {
            varPair = (Pair)rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }

          Object varVal = varPair.getCar();
          Object var = lists.car.apply1(varVal);
          Object valThunk = lists.cadr.apply1(varVal);

          Symbol varSymbol;
          try {
            varSymbol = (Symbol)var;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 0, var);
          }

          this.addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
        }

        componentDescriptors = components;
        Pair initPair;
        // Init thunks run only after every component has been constructed; a FALSE entry, as
        // queued for Notifier1, is skipped.
        for (Object rest = componentDescriptors; rest != LList.Empty; rest = initPair.getCdr()) {
          try {
            initPair = (Pair)rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }

          Object componentInfo = initPair.getCar();
          lists.caddr.apply1(componentInfo);
          Object initThunk = lists.cadddr.apply1(componentInfo);
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }

        Pair initializePair;
        // Initialize is called last, on the object read back from each component field.
        for (Object rest = componentDescriptors; rest != LList.Empty; rest = initializePair.getCdr()) {
          try {
            initializePair = (Pair)rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }

          Object componentInfo = initializePair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          this.callInitialize(SlotGet.field.apply2(this, componentName));
        }

      } catch (YailRuntimeError exception) {
        this.processException(exception);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Joins the names of the given symbols into a single symbol.
   */
  public static SimpleSymbol symbolAppend(Object[] symbols) throws Throwable {
    LList symbolList = LList.makeList(symbols, 0);
    Procedure apply = Scheme.apply;
    ModuleMethod stringAppend = strings.string$Mnappend;
    LList names = LList.Empty;
    Object rest = symbolList;
    while (rest != LList.Empty) {
      Pair pair;
      try {
        pair = (Pair)rest;
      } catch (ClassCastException e) {
        throw new WrongType(e, "arg0", -2, rest);
      }
      rest = pair.getCdr();
      Object element = pair.getCar();
      Symbol symbol;
      try {
        symbol = (Symbol)element;
      } catch (ClassCastException e) {
        throw new WrongType(e, "symbol->string", 1, element);
      }
      // Names are collected at the front and reversed in place afterwards, so the joined text
      // keeps the input order.
      names = Pair.make(misc.symbol$To$String(symbol), names);
    }
    Object joined = apply.apply2(stringAppend, LList.reverseInPlace(names));
    CharSequence sequence;
    try {
      sequence = (CharSequence)joined;
    } catch (ClassCastException e) {
      throw new WrongType(e, "string->symbol", 1, joined);
    }
    return misc.string$To$Symbol(sequence);
  }

  /**
   * Body of nullThunk, which supplies the value bound to *the-null-value*.
   */
  static Object returnNull() {
    return null;
  }

  public Part13() {
    ModuleInfo.register(this);
    // The frame needs owner set before any handle that calls an instance method is applied.
    Part13Frame frame = new Part13Frame();
    frame.owner = this;
    // Each selector number must equal the case that Part13Frame handles for this method; the final
    // constant is passed to ModuleMethod as is.
    this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, symGetSimpleName, 4097);
    this.onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 3, symAndroidLogForm, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, symAddToFormEnvironment, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, symLookupInFormEnvironment, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, symIsBoundInFormEnvironment, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, symAddToGlobalVarEnvironment, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 9, symAddToEvents, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 10, symAddToComponents, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, symAddToGlobalVars, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, symAddToFormDoAfterCreation, 4097);
    this.send$Mnerror = new ModuleMethod(frame, 13, symSendError, 4097);
    this.process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 15, symDispatchEvent, 16388);
    this.dispatchGenericEvent = new ModuleMethod(frame, 16, symDispatchGenericEvent, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 17, symLookupHandler, 8194);
    ModuleMethod nullMethod = new ModuleMethod(frame, 18, null, 0);
    nullMethod.setProperty("source-location", "/tmp/runtime1579061036447412836.scm:622");
    nullThunk = nullMethod;
    this.$define = new ModuleMethod(frame, 19, "$define", 0);
    // Static handles are reassigned on each construction, so run always sees those of the latest
    // instance.
    setFormPropertiesThunk = new ModuleMethod(frame, 20, null, 0);
    this.Part13$BackPressed = new ModuleMethod(frame, 21, symPart13BackPressed, 0);
    webViewerInitRepl = new ModuleMethod(frame, 22, null, 0);
    webViewerInit = new ModuleMethod(frame, 23, null, 0);
    clockInitRepl = new ModuleMethod(frame, 24, null, 0);
    clockInit = new ModuleMethod(frame, 25, null, 0);
    this.Notifier1$AfterChoosing = new ModuleMethod(frame, 26, symNotifier1AfterChoosing, 4097);
  }

  /**
   * FALSE is the default, so callers test the result against Boolean.FALSE to detect an unbound
   * name.
   */
  public Object lookupInFormEnvironment(Symbol name) {
    return this.lookupInFormEnvironment(name, Boolean.FALSE);
  }

  @Override
  public void run() {
    CallContext $ctx = CallContext.getInstance();
    Consumer $result = $ctx.consumer;
    $ctx.consumer = VoidConsumer.instance;

    Throwable failure;
    try {
      this.run($ctx);
      failure = null;
    } catch (Throwable thrown) {
      failure = thrown;
    }

    ModuleBody.runCleanup($ctx, failure, $result);
  }
  /**
   * Lets a checked Throwable be thrown without a throws clause; callers write throw rethrow(t) so
   * the compiler sees the path end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }

  static {
    try {
      // readResolve returns the shared interned symbol for each name, so these constants compare
      // equal by identity with the same names used elsewhere.
      symAny = (SimpleSymbol)new SimpleSymbol("any").readResolve();
      symLookupHandler = (SimpleSymbol)new SimpleSymbol("lookup-handler").readResolve();
      symDispatchGenericEvent = (SimpleSymbol)new SimpleSymbol("dispatchGenericEvent").readResolve();
      symDispatchEvent = (SimpleSymbol)new SimpleSymbol("dispatchEvent").readResolve();
      symSendError = (SimpleSymbol)new SimpleSymbol("send-error").readResolve();
      symAddToFormDoAfterCreation = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      symAddToGlobalVars = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      symAddToComponents = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      symAddToEvents = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      symAddToGlobalVarEnvironment = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      symIsBoundInFormEnvironment = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      symLookupInFormEnvironment = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      symAddToFormEnvironment = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      symAndroidLogForm = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      symGetSimpleName = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
      symAfterChoosing = (SimpleSymbol) new SimpleSymbol("AfterChoosing").readResolve();
      symNotifier1AfterChoosing = (SimpleSymbol) new SimpleSymbol("Notifier1$AfterChoosing").readResolve();
      symText = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      // Type lists are built as positioned pairs; only their element symbols matter to the calls
      // that use them.
      openScreenArgTypes = PairWithPosition.make(symText, LList.Empty, "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part13.yail", 159934);
      equalArgTypes = PairWithPosition.make(symAny, PairWithPosition.make(symAny, LList.Empty, "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part13.yail", 159843), "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part13.yail", 159838);
      symChoice = (SimpleSymbol) new SimpleSymbol("$choice").readResolve();
      notifierType = new FString("com.google.appinventor.components.runtime.Notifier");
      notifierTypeRepl = new FString("com.google.appinventor.components.runtime.Notifier");
      clockType = new FString("com.google.appinventor.components.runtime.Clock");
      timerInterval = IntNum.make(181000);
      symTimerInterval = (SimpleSymbol) new SimpleSymbol("TimerInterval").readResolve();
      symClock1 = (SimpleSymbol) new SimpleSymbol("Clock1").readResolve();
      clockTypeRepl = new FString("com.google.appinventor.components.runtime.Clock");
      webViewerType = new FString("com.google.appinventor.components.runtime.WebViewer");
      symHomeUrl = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
      webViewerTypeRepl = new FString("com.google.appinventor.components.runtime.WebViewer");
      symBackPressed = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
      symPart13BackPressed = (SimpleSymbol) new SimpleSymbol("Part13$BackPressed").readResolve();
      symBoolean = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      showChooseDialogTypes = PairWithPosition.make(symText, PairWithPosition.make(symText, PairWithPosition.make(symText, PairWithPosition.make(symText, PairWithPosition.make(symBoolean, LList.Empty, "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part13.yail", 74045), "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part13.yail", 74040), "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part13.yail", 74035), "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part13.yail", 74030), "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part13.yail", 74024);
      symShowChooseDialog = (SimpleSymbol) new SimpleSymbol("ShowChooseDialog").readResolve();
      symNotifier1 = (SimpleSymbol) new SimpleSymbol("Notifier1").readResolve();
      symGoBack = (SimpleSymbol) new SimpleSymbol("GoBack").readResolve();
      symCanGoBack = (SimpleSymbol) new SimpleSymbol("CanGoBack").readResolve();
      symWebViewer1 = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
      symTitleVisible = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
      symTitle = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      symAppName = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      symActionBar = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
      symNumber = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      accentColor = IntNum.make(new int[] {-6381922, 0});
      symAccentColor = (SimpleSymbol) new SimpleSymbol("AccentColor").readResolve();
      // Name of the single global variable $define binds, to the value returned by nullThunk.
      symNullValue = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      symGetMessage = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      symPart13 = (SimpleSymbol) new SimpleSymbol("Part13").readResolve();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
}
