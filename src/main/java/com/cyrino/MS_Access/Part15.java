/*
 * Defines one App Inventor screen as a Form subclass whose setup runs as Kawa procedures. $define
 * calls run, which records the screen's properties, components, event handlers and events. In the
 * REPL each of these is applied at once. Otherwise each is queued in a list that $define then
 * walks in a fixed order to build the WebViewer, Clock and Notifier, set their properties and
 * register events. The event dispatcher calls dispatchEvent or dispatchGenericEvent, which find
 * handlers by symbol in formEnvironment. BackPressed steps back in the web view or asks whether to
 * go home, and a Yes answer in AfterChoosing opens the MsWord screen.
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
 * Runnable lets the Kawa module machinery start the body through run(), and Form supplies the
 * Android screen. The ModuleMethod fields below expose this class's methods as Kawa procedures,
 * which are dispatched through Part15Frame.
 */
public class Part15 extends Form
 implements Runnable
{
  /**
   * Holds the screen's instance. run clears it to null, and $define sets it to this only after run
   * has returned, so it stays null while setup is being recorded.
   */
  public static Part15 Part15;
  /**
   * Zero-argument procedures shared by every instance. Each Part15 constructor overwrites them
   * with procedures bound to its own frame, so they point at the most recently built screen.
   */
  static ModuleMethod nullValueThunk;
  static ModuleMethod formSetupThunk;
  static ModuleMethod webViewerHomeReplThunk;
  static ModuleMethod webViewerHomeThunk;
  static ModuleMethod clockIntervalReplThunk;
  static ModuleMethod clockIntervalThunk;
  /**
   * Symbols naming properties, methods, events, components and YAIL coercion types. They are built
   * once in the static block and passed to the runtime calls below.
   */
  static final SimpleSymbol anyType;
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
  static final SimpleSymbol afterChoosingHandlerSymbol;
  static final SimpleSymbol textType;
  /**
   * Type list for the single text argument of open-another-screen, used when AfterChoosing opens
   * MsWord.
   */
  static final PairWithPosition openScreenArgTypes;
  /**
   * Two any types for the yail-equal? comparison in afterChoosing.
   */
  static final PairWithPosition equalArgTypes;
  static final SimpleSymbol choiceSymbol;
  static final FString notifierTypeName;
  static final FString notifierTypeNameRepl;
  static final FString clockTypeName;
  /**
   * Interval passed as Clock1's TimerInterval by both clock thunks.
   */
  static final IntNum timerIntervalValue;
  static final SimpleSymbol timerIntervalSymbol;
  static final SimpleSymbol clock1Symbol;
  static final FString clockTypeNameRepl;
  static final FString webViewerTypeName;
  static final SimpleSymbol homeUrlSymbol;
  static final FString webViewerTypeNameRepl;
  static final SimpleSymbol backPressedSymbol;
  static final SimpleSymbol backPressedHandlerSymbol;
  static final SimpleSymbol booleanType;
  /**
   * Coercion types for the five ShowChooseDialog arguments built in backPressed: four texts
   * followed by one boolean, in the same order as the values.
   */
  static final PairWithPosition chooseDialogArgs;
  static final SimpleSymbol showChooseDialogSymbol;
  static final SimpleSymbol notifier1Symbol;
  static final SimpleSymbol goBackSymbol;
  static final SimpleSymbol canGoBackSymbol;
  static final SimpleSymbol webViewer1Symbol;
  static final SimpleSymbol titleVisibleSymbol;
  static final SimpleSymbol titleSymbol;
  static final SimpleSymbol appNameSymbol;
  static final SimpleSymbol actionBarSymbol;
  static final SimpleSymbol numberType;
  static final IntNum accentColorValue;
  static final SimpleSymbol accentColorSymbol;
  static final SimpleSymbol nullValueSymbol;
  static final SimpleSymbol getMessageSymbol;
  static final SimpleSymbol formNameSymbolConstant;
  public Boolean debugForm;
  public Clock Clock1;
  public Notifier Notifier1;
  public WebViewer Web_Viewer1;
  /**
   * Pending components, newest first. Each entry is the list (container, type name, component
   * name, init thunk or FALSE), and $define reverses the list so components are created in
   * declaration order.
   */
  public LList componentsToCreate;
  /**
   * Pending (component . event) pairs that $define passes to
   * EventDispatcher.registerEventForDelegation.
   */
  public LList eventsToRegister;
  /**
   * Promises that $define forces, in recording order, before any component is created.
   */
  public LList formDoAfterCreation;
  /**
   * Maps symbols to the form itself, its components and its event handler procedures. Dispatch
   * looks handlers up here, so this must be filled before events arrive.
   */
  public Environment formEnvironment;
  public Symbol formNameSymbol;
  /**
   * Holds the global variable values produced by the thunks in globalVarsToCreate.
   */
  public Environment globalVarEnvironment;
  public LList globalVarsToCreate;
  /**
   * Procedure wrappers around this instance's methods. Each carries a selector that Part15Frame
   * switches on to reach the matching method.
   */
  public final ModuleMethod getSimpleNameMethod;
  public final ModuleMethod onCreateMethod;
  public final ModuleMethod androidLogFormMethod;
  public final ModuleMethod addToFormEnvironmentMethod;
  public final ModuleMethod lookupInFormEnvironmentMethod;
  public final ModuleMethod isBoundInFormEnvironmentMethod;
  public final ModuleMethod addToGlobalVarEnvironmentMethod;
  public final ModuleMethod addToEventsMethod;
  public final ModuleMethod addToComponentsMethod;
  public final ModuleMethod addToGlobalVarsMethod;
  public final ModuleMethod addToFormDoAfterCreationMethod;
  public final ModuleMethod sendErrorMethod;
  public final ModuleMethod processExceptionMethod;
  public final ModuleMethod dispatchEventMethod;
  public final ModuleMethod dispatchGenericEventMethod;
  public final ModuleMethod lookupHandlerMethod;
  public final ModuleMethod defineMethod;
  public final ModuleMethod backPressedMethod;
  public final ModuleMethod afterChoosingMethod;

  /**
   * Builds every constant once, when the class loads. Any failure is rethrown unchanged through
   * rethrow, so this block does not wrap a checked exception itself.
   */
  static
  {
    try
    {
      anyType = ((SimpleSymbol)new SimpleSymbol("any").readResolve());
      lookupHandlerSymbol = ((SimpleSymbol)new SimpleSymbol("lookup-handler").readResolve());
      dispatchGenericEventSymbol = ((SimpleSymbol)new SimpleSymbol("dispatchGenericEvent").readResolve());
      dispatchEventSymbol = ((SimpleSymbol)new SimpleSymbol("dispatchEvent").readResolve());
      sendErrorSymbol = ((SimpleSymbol)new SimpleSymbol("send-error").readResolve());
      addToFormDoAfterCreationSymbol = ((SimpleSymbol)new SimpleSymbol("add-to-form-do-after-creation").readResolve());
      addToGlobalVarsSymbol = ((SimpleSymbol)new SimpleSymbol("add-to-global-vars").readResolve());
      addToComponentsSymbol = ((SimpleSymbol)new SimpleSymbol("add-to-components").readResolve());
      addToEventsSymbol = ((SimpleSymbol)new SimpleSymbol("add-to-events").readResolve());
      addToGlobalVarEnvironmentSymbol = ((SimpleSymbol)new SimpleSymbol("add-to-global-var-environment").readResolve());
      isBoundInFormEnvironmentSymbol = ((SimpleSymbol)new SimpleSymbol("is-bound-in-form-environment").readResolve());
      lookupInFormEnvironmentSymbol = ((SimpleSymbol)new SimpleSymbol("lookup-in-form-environment").readResolve());
      addToFormEnvironmentSymbol = ((SimpleSymbol)new SimpleSymbol("add-to-form-environment").readResolve());
      androidLogFormSymbol = ((SimpleSymbol)new SimpleSymbol("android-log-form").readResolve());
      getSimpleNameSymbol = ((SimpleSymbol)new SimpleSymbol("get-simple-name").readResolve());
      afterChoosingSymbol = ((SimpleSymbol)new SimpleSymbol("AfterChoosing").readResolve());
      afterChoosingHandlerSymbol = ((SimpleSymbol)new SimpleSymbol("Notifier1$AfterChoosing").readResolve());
      textType = ((SimpleSymbol)new SimpleSymbol("text").readResolve());
      // Builds a one-element list holding the text type; PairWithPosition also records a source
      // position with each pair.
      openScreenArgTypes = PairWithPosition.make(textType, LList.Empty, "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part15.yail", 159934);
      equalArgTypes = PairWithPosition.make(anyType, PairWithPosition.make(anyType, LList.Empty, "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part15.yail", 159843), "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part15.yail", 159838);
      choiceSymbol = ((SimpleSymbol)new SimpleSymbol("$choice").readResolve());
      notifierTypeName = new FString("com.google.appinventor.components.runtime.Notifier");
      notifierTypeNameRepl = new FString("com.google.appinventor.components.runtime.Notifier");
      clockTypeName = new FString("com.google.appinventor.components.runtime.Clock");
      timerIntervalValue = IntNum.make(161000);
      timerIntervalSymbol = ((SimpleSymbol)new SimpleSymbol("TimerInterval").readResolve());
      clock1Symbol = ((SimpleSymbol)new SimpleSymbol("Clock1").readResolve());
      clockTypeNameRepl = new FString("com.google.appinventor.components.runtime.Clock");
      webViewerTypeName = new FString("com.google.appinventor.components.runtime.WebViewer");
      homeUrlSymbol = ((SimpleSymbol)new SimpleSymbol("HomeUrl").readResolve());
      webViewerTypeNameRepl = new FString("com.google.appinventor.components.runtime.WebViewer");
      backPressedSymbol = ((SimpleSymbol)new SimpleSymbol("BackPressed").readResolve());
      backPressedHandlerSymbol = ((SimpleSymbol)new SimpleSymbol("Part15$BackPressed").readResolve());
      booleanType = ((SimpleSymbol)new SimpleSymbol("boolean").readResolve());
      chooseDialogArgs = PairWithPosition.make(textType, PairWithPosition.make(textType, PairWithPosition.make(textType, PairWithPosition.make(textType, PairWithPosition.make(booleanType, LList.Empty, "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part15.yail", 74045), "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part15.yail", 74040), "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part15.yail", 74035), "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part15.yail", 74030), "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part15.yail", 74024);
      showChooseDialogSymbol = ((SimpleSymbol)new SimpleSymbol("ShowChooseDialog").readResolve());
      notifier1Symbol = ((SimpleSymbol)new SimpleSymbol("Notifier1").readResolve());
      goBackSymbol = ((SimpleSymbol)new SimpleSymbol("GoBack").readResolve());
      canGoBackSymbol = ((SimpleSymbol)new SimpleSymbol("CanGoBack").readResolve());
      webViewer1Symbol = ((SimpleSymbol)new SimpleSymbol("Web_Viewer1").readResolve());
      titleVisibleSymbol = ((SimpleSymbol)new SimpleSymbol("TitleVisible").readResolve());
      titleSymbol = ((SimpleSymbol)new SimpleSymbol("Title").readResolve());
      appNameSymbol = ((SimpleSymbol)new SimpleSymbol("AppName").readResolve());
      actionBarSymbol = ((SimpleSymbol)new SimpleSymbol("ActionBar").readResolve());
      numberType = ((SimpleSymbol)new SimpleSymbol("number").readResolve());
      accentColorValue = IntNum.make(new int[] {-6381922, 0});
      accentColorSymbol = ((SimpleSymbol)new SimpleSymbol("AccentColor").readResolve());
      nullValueSymbol = ((SimpleSymbol)new SimpleSymbol("*the-null-value*").readResolve());
      getMessageSymbol = ((SimpleSymbol)new SimpleSymbol("getMessage").readResolve());
      formNameSymbolConstant = ((SimpleSymbol)new SimpleSymbol("Part15").readResolve());
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }

  public Part15()
  {
    // Registers this instance with Kawa's module registry before its procedures are created.
    ModuleInfo.register(this);
    // One frame serves every procedure of this instance. The frame needs this back-reference to
    // reach instance methods such as backPressed and dispatchEvent.
    Part15Frame frame = new Part15Frame();
    frame.form = this;
    // The integer after the frame is the selector that Part15Frame switches on, so each number
    // here must match a case there. The last argument is ModuleMethod's argument-count setting.
    this.getSimpleNameMethod = new ModuleMethod(frame, 1, getSimpleNameSymbol, 4097);
    this.onCreateMethod = new ModuleMethod(frame, 2, "onCreate", 4097);
    this.androidLogFormMethod = new ModuleMethod(frame, 3, androidLogFormSymbol, 4097);
    this.addToFormEnvironmentMethod = new ModuleMethod(frame, 4, addToFormEnvironmentSymbol, 8194);
    this.lookupInFormEnvironmentMethod = new ModuleMethod(frame, 5, lookupInFormEnvironmentSymbol, 8193);
    this.isBoundInFormEnvironmentMethod = new ModuleMethod(frame, 7, isBoundInFormEnvironmentSymbol, 4097);
    this.addToGlobalVarEnvironmentMethod = new ModuleMethod(frame, 8, addToGlobalVarEnvironmentSymbol, 8194);
    this.addToEventsMethod = new ModuleMethod(frame, 9, addToEventsSymbol, 8194);
    this.addToComponentsMethod = new ModuleMethod(frame, 10, addToComponentsSymbol, 16388);
    this.addToGlobalVarsMethod = new ModuleMethod(frame, 11, addToGlobalVarsSymbol, 8194);
    this.addToFormDoAfterCreationMethod = new ModuleMethod(frame, 12, addToFormDoAfterCreationSymbol, 4097);
    this.sendErrorMethod = new ModuleMethod(frame, 13, sendErrorSymbol, 4097);
    this.processExceptionMethod = new ModuleMethod(frame, 14, "process-exception", 4097);
    this.dispatchEventMethod = new ModuleMethod(frame, 15, dispatchEventSymbol, 16388);
    this.dispatchGenericEventMethod = new ModuleMethod(frame, 16, dispatchGenericEventSymbol, 16388);
    this.lookupHandlerMethod = new ModuleMethod(frame, 17, lookupHandlerSymbol, 8194);
    int noArguments = 0;
    // Thunk that returns null; $define binds its result to *the-null-value* in the global variable
    // environment. The source-location property only tags the procedure.
    ModuleMethod nullValueMethod = new ModuleMethod(frame, 18, null, noArguments);
    nullValueMethod.setProperty("source-location", "/tmp/runtime1579061036447412836.scm:622");
    nullValueThunk = nullValueMethod;
    this.defineMethod = new ModuleMethod(frame, 19, "$define", noArguments);
    // Static thunks used as form and component initializers, mixed with the handler procedures
    // that run later binds in formEnvironment under their handler symbols.
    formSetupThunk = new ModuleMethod(frame, 20, null, noArguments);
    this.backPressedMethod = new ModuleMethod(frame, 21, backPressedHandlerSymbol, noArguments);
    webViewerHomeReplThunk = new ModuleMethod(frame, 22, null, noArguments);
    webViewerHomeThunk = new ModuleMethod(frame, 23, null, noArguments);
    clockIntervalReplThunk = new ModuleMethod(frame, 24, null, noArguments);
    clockIntervalThunk = new ModuleMethod(frame, 25, null, noArguments);
    this.afterChoosingMethod = new ModuleMethod(frame, 26, afterChoosingHandlerSymbol, 4097);
  }

  public final void run(CallContext context)
    throws Throwable
  {
    // Output sink for the writeValues calls below. When entered through run() it is VoidConsumer,
    // so those values are discarded.
    Consumer result = context.consumer;
    // Runs the runtime module's body so its global state is initialized before this body reads it.
    runtime.$instance.run();
    this.debugForm = Boolean.FALSE;
    // Both environments are named after the form symbol: Part15 and Part15-global-vars. The null
    // check guards the conversion of the appended name to a String.
    this.formEnvironment = Environment.make(misc.symbol$To$String(formNameSymbolConstant));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(formNameSymbolConstant), "-global-vars");
    this.globalVarEnvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    Part15 = null;
    this.formNameSymbol = formNameSymbolConstant;
    // Resets every pending list to empty, so each run starts from nothing instead of appending to
    // entries left by a previous run.
    this.eventsToRegister = LList.Empty;
    this.componentsToCreate = LList.Empty;
    this.globalVarsToCreate = LList.Empty;
    this.formDoAfterCreation = LList.Empty;
    runtime.$instance.run();
    // Any REPL flag value other than FALSE selects the REPL branch, which sets the form's
    // properties at once. Otherwise the same settings are wrapped in a promise that $define forces
    // after run returns.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
    {
      runtime.setAndCoerceProperty$Ex(formNameSymbolConstant, accentColorSymbol, accentColorValue, numberType);
      runtime.setAndCoerceProperty$Ex(formNameSymbolConstant, actionBarSymbol, Boolean.TRUE, booleanType);
      runtime.setAndCoerceProperty$Ex(formNameSymbolConstant, appNameSymbol, "DCA_1st_SEM", textType);
      runtime.setAndCoerceProperty$Ex(formNameSymbolConstant, titleSymbol, "Part15", textType);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(formNameSymbolConstant, titleVisibleSymbol, Boolean.FALSE, booleanType), result);
    }
    else
    {
      this.addToFormDoAfterCreation(new Promise(formSetupThunk));
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
    {
      // The back-press procedure is bound under the symbol Part15$BackPressed. lookupHandler must
      // build this same symbol for component Part15 and event BackPressed, or the handler is never
      // found.
      runtime.addToCurrentFormEnvironment(backPressedHandlerSymbol, this.backPressedMethod);
    }
    else
    {
      this.addToFormEnvironment(backPressedHandlerSymbol, this.backPressedMethod);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
    {
      // In the REPL the event is registered for delegation at once against the current form;
      // otherwise the pair is queued and registered in $define.
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Part15", "BackPressed");
    }
    else
    {
      this.addToEvents(formNameSymbolConstant, backPressedSymbol);
    }
    // The field stays null until $define creates the component and stores it by name through
    // SlotSet.
    this.Web_Viewer1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
    {
      // In the REPL the component is created immediately with the REPL init thunk. Otherwise its
      // entry is queued, and the non-REPL thunk runs in $define once all components exist.
      Values.writeValues(runtime.addComponentWithinRepl(formNameSymbolConstant, webViewerTypeNameRepl, webViewer1Symbol, webViewerHomeReplThunk), result);
    }
    else
    {
      this.addToComponents(formNameSymbolConstant, webViewerTypeName, webViewer1Symbol, webViewerHomeThunk);
    }
    this.Clock1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
    {
      Values.writeValues(runtime.addComponentWithinRepl(formNameSymbolConstant, clockTypeNameRepl, clock1Symbol, clockIntervalReplThunk), result);
    }
    else
    {
      this.addToComponents(formNameSymbolConstant, clockTypeName, clock1Symbol, clockIntervalThunk);
    }
    this.Notifier1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
    {
      // FALSE in the init thunk slot means Notifier1 has no property settings; $define skips such
      // entries when it runs init thunks.
      Values.writeValues(runtime.addComponentWithinRepl(formNameSymbolConstant, notifierTypeNameRepl, notifier1Symbol, Boolean.FALSE), result);
    }
    else
    {
      addToComponents(formNameSymbolConstant, notifierTypeName, notifier1Symbol, Boolean.FALSE);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
    {
      // The AfterChoosing handler is bound as Notifier1$AfterChoosing, following the same pattern
      // as the back-press handler.
      runtime.addToCurrentFormEnvironment(afterChoosingHandlerSymbol, this.afterChoosingMethod);
    }
    else
    {
      this.addToFormEnvironment(afterChoosingHandlerSymbol, this.afterChoosingMethod);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
    {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Notifier1", "AfterChoosing");
    }
    else
    {
      addToEvents(notifier1Symbol, afterChoosingSymbol);
    }
    // Called last, after every registration has been recorded or applied.
    runtime.initRuntime();
  }

  /**
   * Deferred twin of the REPL property block in run. It sets accent color, action bar, app name,
   * title and title visibility on the form in that order, and returns the result of the last
   * setter.
   */
  static Object formSetup()
    throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(formNameSymbolConstant, accentColorSymbol, accentColorValue, numberType);
    runtime.setAndCoerceProperty$Ex(formNameSymbolConstant, actionBarSymbol, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(formNameSymbolConstant, appNameSymbol, "DCA_1st_SEM", textType);
    runtime.setAndCoerceProperty$Ex(formNameSymbolConstant, titleSymbol, "Part15", textType);
    return runtime.setAndCoerceProperty$Ex(formNameSymbolConstant, titleVisibleSymbol, Boolean.FALSE, booleanType);
  }

  /**
   * Handler for the form's BackPressed event. setThisForm runs first and makes this the runtime's
   * current form, so the component calls below resolve by name against it.
   */
  public Object backPressed()
    throws Throwable
  {
    runtime.setThisForm();
    Object result;
    // Any CanGoBack result other than FALSE counts as true, so only a FALSE answer leads to the
    // dialog.
    if (runtime.callComponentMethod(webViewer1Symbol, canGoBackSymbol, LList.Empty, LList.Empty) != Boolean.FALSE)
    {
      result = runtime.callComponentMethod(webViewer1Symbol, goBackSymbol, LList.Empty, LList.Empty);
    }
    else
    {
      // Builds the five dialog arguments by appending four values to a one-element list. In order
      // they are the message, title Home, first button Yes, an empty second button text and TRUE,
      // matching the five types in chooseDialogArgs.
      Pair dialogArgs = LList.list1("Do you want to Go to Home");
      LList.chain4(dialogArgs, "Home", "Yes", "", Boolean.TRUE);
      result = runtime.callComponentMethod(notifier1Symbol, showChooseDialogSymbol, dialogArgs, chooseDialogArgs);
    }
    return result;
  }

  /**
   * webViewerHomeRepl and webViewerHome are identical; the first serves the REPL path and the second
   * the deferred path. The same holds for clockIntervalRepl and clockInterval.
   */
  static Object webViewerHomeRepl()
    throws Throwable
  {
    // Selector 22 is passed to addComponentWithinRepl in the REPL branch of run. It sets
    // Web_Viewer1's HomeUrl to a fixed address, coerced as text.
    return runtime.setAndCoerceProperty$Ex(webViewer1Symbol, homeUrlSymbol, "https://course-notes.example/2018/12/ms-access-15.html", textType);
  }

  static Object webViewerHome()
    throws Throwable
  {
    // Selector 23 is stored as Web_Viewer1's init thunk and run by $define after every component
    // has been created.
    return runtime.setAndCoerceProperty$Ex(webViewer1Symbol, homeUrlSymbol, "https://course-notes.example/2018/12/ms-access-15.html", textType);
  }

  static Object clockIntervalRepl()
    throws Throwable
  {
    // Selector 24 is the REPL init thunk for Clock1; it sets TimerInterval from timerIntervalValue
    // as a number.
    return runtime.setAndCoerceProperty$Ex(clock1Symbol, timerIntervalSymbol, timerIntervalValue, numberType);
  }

  static Object clockInterval()
    throws Throwable
  {
    // Selector 25 is queued with Clock1 and run by $define.
    return runtime.setAndCoerceProperty$Ex(clock1Symbol, timerIntervalSymbol, timerIntervalValue, numberType);
  }

  /**
   * Handler for Notifier1's AfterChoosing event; choice is the text of the chosen button.
   */
  public Object afterChoosing(Object choice)
    throws Throwable
  {
    // The raw choice is sanitized before it is compared.
    Object sanitizedChoice = runtime.sanitizeComponentData(choice);
    runtime.setThisForm();
    // Compares the choice to Yes with yail-equal?. Any result other than FALSE opens the MsWord
    // screen; otherwise Values.empty is returned. Together with the back-press dialog, this means
    // choosing Yes leads to MsWord.
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(sanitizedChoice instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(choiceSymbol), " is not bound in the current context"), "Unbound Variable") : sanitizedChoice, "Yes"), equalArgTypes, "=") != Boolean.FALSE
      ? runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("MsWord"), openScreenArgTypes, "open another screen")
      : Values.empty;
  }

  /**
   * dispatchGenericEvent uses this to build handler names. A null argument throws
   * NullPointerException from getClass.
   */
  public String getSimpleName(Object object)
  {
    return object.getClass().getSimpleName();
  }

  @Override
  public void onCreate(Bundle icicle)
  {
    // Classic mode is set before super.onCreate so that it is already in place while the base form
    // builds the screen.
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(icicle);
  }

  /**
   * Every log message passed here is discarded, although callers still format their messages
   * before calling.
   */
  public void androidLogForm(Object message) {}

  /**
   * Binds name to object in formEnvironment. The formatted log text is built on every call.
   */
  public void addToFormEnvironment(Symbol name, Object object)
  {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.formEnvironment, object));
    this.formEnvironment.put(name, object);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    // The environment is consulted only when it has been created.
    int flag;
    if (this.formEnvironment == null) {
      flag = 1;
    } else {
      flag = 0;
    }
    // Worked example: with a null environment, flag goes from 1 to 2, and 2 & 1 is 0, so
    // defaultValue is returned. With an environment, flag goes from 0 to 1, and 1 & 1 is 1, so the
    // bound value is returned if the name is bound, and defaultValue otherwise.
    flag++;
    boolean hasEnvironment = (flag & 1) != 0;
    return (hasEnvironment ? this.formEnvironment.isBound(name) : hasEnvironment) ? this.formEnvironment.get(name) : defaultValue;
  }

  /**
   * No null check is made: formEnvironment must already exist, which run ensures. dispatchEvent
   * calls this first for every delegated event.
   */
  public boolean isBoundInFormEnvironment(Symbol name)
  {
    return this.formEnvironment.isBound(name);
  }

  /**
   * Works like addToFormEnvironment, but on the global variable environment.
   */
  public void addToGlobalVarEnvironment(Symbol name, Object object)
  {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.globalVarEnvironment, object));
    this.globalVarEnvironment.put(name, object);
  }

  /**
   * Prepends the pair (componentName . eventName), so eventsToRegister ends up newest first.
   * Duplicates are kept, and each one is registered.
   */
  public void addToEvents(Object componentName, Object eventName)
  {
    LList event = lists.cons(componentName, eventName);
    this.eventsToRegister = lists.cons(event, this.eventsToRegister);
  }

  /**
   * Prepends a four-element entry. The order of these calls decides creation order once $define
   * reverses the list.
   */
  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk)
  {
    LList component = LList.list4(containerName, componentType, componentName, initThunk);
    this.componentsToCreate = lists.cons(component, this.componentsToCreate);
  }

  /**
   * Prepends (var valThunk); $define later calls valThunk and binds the result to var.
   */
  public void addToGlobalVars(Object var, Object valThunk)
  {
    LList globalVar = LList.list2(var, valThunk);
    this.globalVarsToCreate = lists.cons(globalVar, this.globalVarsToCreate);
  }

  /**
   * Prepends the thunk or promise; $define reverses the list and forces each entry in recording
   * order.
   */
  public void addToFormDoAfterCreation(Object thunk)
  {
    this.formDoAfterCreation = lists.cons(thunk, this.formDoAfterCreation);
  }

  /**
   * Sends the error's string form to RetValManager; a null error is sent as null.
   */
  public void sendError(Object error)
  {
    if (error != null) {
      error = error.toString();
    } else {
      error = null;
    }
    RetValManager.sendError((String)error);
  }

  /**
   * Shows a runtime error alert for ex with an End Application button. The message comes from
   * calling ex's getMessage through Kawa's named-part lookup. The title is the YailRuntimeError
   * error type, or Runtime Error for any other exception. Failures while building the alert are
   * rethrown unchanged.
   */
  public void processException(Object ex)
  {
    try
    {
      Object message = GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol);
      // apply1 calls the looked-up getMessage part with no extra arguments; a null message becomes
      // null text.
      message = Scheme.applyToArgs.apply1(message);
      String messageText;
      if (message != null) {
        messageText = message.toString();
      } else {
        messageText = null;
      }
      String errorType;
      if ((ex instanceof YailRuntimeError))
      {
        errorType = ((YailRuntimeError)ex).getErrorType();
      }
      else
      {
        errorType = "Runtime Error";
      }
      RuntimeErrorAlert.alert(this, messageText, errorType, "End Application");
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }

  /**
   * The event dispatcher calls this for events registered under registeredComponentName. It
   * returns true only when a handler ran without throwing. An unbound name, a different object
   * under the name, or a handler failure all give false.
   */
  @Override
  public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args)
  {
    boolean handled = true;
    SimpleSymbol registeredObject = misc.string$To$Symbol(registeredComponentName);
    // If the name is no longer bound, delegation is removed so the dispatcher stops routing this
    // component and event here.
    if (isBoundInFormEnvironment(registeredObject))
    {
      // Identity check: the object bound under the name must be the very component that fired. A
      // registration for a component that has since been replaced is therefore ignored.
      if (lookupInFormEnvironment(registeredObject) == componentObject)
      {
        Object handler = lookupHandler(registeredComponentName, eventName);
        try
        {
          // The event's argument array is turned into a list and passed as the handler's
          // arguments.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
        }
        catch (PermissionException exception)
        {
          exception.printStackTrace();
          // Worked cases: if the form's own PermissionNeeded handler fails, the exception is shown
          // as a runtime error. If the form fails on any other event, or any other component fails
          // on any event, PermissionDenied is raised with the permission that was needed.
          boolean isThisForm = this == componentObject;
          if (isThisForm ? !IsEqual.apply(eventName, "PermissionNeeded") : !isThisForm)
          {
            PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
          }
          else
          {
            processException(exception);
          }
          handled = false;
        }
        catch (Throwable exception)
        {
          // Any other failure is logged, printed and shown as a runtime error; it does not
          // propagate to the dispatcher.
          androidLogForm(exception.getMessage());
          exception.printStackTrace();
          processException(exception);
          handled = false;
        }
      }
      else
      {
        handled = false;
      }
    }
    else
    {
      EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
      handled = false;
    }
    return handled;
  }

  /**
   * Runs the generic handler for a component's type, if one is bound; nothing happens when none
   * is. Exceptions are handled as in dispatchEvent and never propagate.
   */
  @Override
  public void dispatchGenericEvent(Component componentObject, String eventName, boolean notAlreadyHandled, Object[] args)
  {
    boolean isThisForm = true;
    // The handler symbol joins any$, the component's simple class name, $ and the event name. For
    // example, a Clock firing Timer looks up any$Clock$Timer.
    SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend("any$", getSimpleName(componentObject), "$", eventName));
    // lookupInFormEnvironment returns FALSE when the name is unbound, which the test below treats
    // as having no handler.
    Object handler = lookupInFormEnvironment(handlerSymbol);
    if (handler != Boolean.FALSE)
    {
      try
      {
        // The handler receives the component, then TRUE or FALSE for notAlreadyHandled, then the
        // event's own arguments.
        Scheme.apply.apply2(handler, lists.cons(componentObject, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      }
      catch (PermissionException exception)
      {
        exception.printStackTrace();
        if (this != componentObject) {
          isThisForm = false;
        }
        if (isThisForm ? !IsEqual.apply(eventName, "PermissionNeeded") : !isThisForm)
        {
          PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
        }
        else
        {
          processException(exception);
        }
      }
      catch (Throwable exception)
      {
        androidLogForm(exception.getMessage());
        exception.printStackTrace();
        processException(exception);
      }
    }
  }

  /**
   * Builds the full event name from the string forms of the two names, then looks it up in
   * formEnvironment, returning FALSE when it is unbound. Null names are passed on as null.
   */
  public Object lookupHandler(Object componentName, Object eventName)
  {
    if (componentName != null) {
      componentName = componentName.toString();
    } else {
      componentName = null;
    }
    if (eventName != null) {
      eventName = eventName.toString();
    } else {
      eventName = null;
    }
    String fullEventName = EventDispatcher.makeFullEventName((String)componentName, (String)eventName);
    return lookupInFormEnvironment(misc.string$To$Symbol(fullEventName));
  }

  /**
   * Builds the screen in phases: it runs the body, publishes the instance and registers queued
   * events. It then forces after-creation thunks, creates components, evaluates globals, runs init
   * thunks and calls Initialize on each component. Each phase depends on the one before: init
   * thunks set properties on components that must already exist, and Initialize comes only after
   * every property is set.
   */
  @Override
  public void $define()
  {
    try
    {
      // Scheme becomes the default language before run executes any Kawa code.
      Language.setDefaults(Scheme.getInstance());
      try
      {
        // An Exception from run is logged and shown, but setup continues with whatever run
        // recorded before it failed.
        run();
      }
      catch (Exception exception)
      {
        androidLogForm(exception.getMessage());
        processException(exception);
      }
      // The instance is published and bound under its own symbol, so looking up Part15 yields the
      // form. This binding is also what the container lookup finds for components placed on the
      // form.
      Part15 = this;
      addToFormEnvironment(formNameSymbolConstant, this);
      // Each queued (component . event) pair is registered with its names as strings. This list is
      // walked newest first, unlike the lists below.
      LList events = this.eventsToRegister;
      Pair eventPair;
      for (Object rest = events; rest != LList.Empty; rest = eventPair.getCdr())
      {
        try
        {
          eventPair = (Pair)rest;
        }
        catch (ClassCastException exception)
        {
          throw new WrongType(exception, "arg0", -2, rest);
        }
        Object eventInfo = eventPair.getCar();
        Object componentName = lists.car.apply1(eventInfo);
        String componentNameString = componentName == null ? null : componentName.toString();
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentNameString, eventName == null ? null : eventName.toString());
      }
      try
      {
        // The lists were built by prepending, so reversing restores recording order: here
        // WebViewer, then Clock, then Notifier.
        LList components = lists.reverse(this.componentsToCreate);
        // This is added before the globals list is reversed, so *the-null-value* is evaluated
        // after any global that run recorded.
        addToGlobalVars(nullValueSymbol, nullValueThunk);
        Pair thunkPair;
        // Forcing the promises here applies the form's property settings before any component is
        // built.
        for (Object rest = lists.reverse(this.formDoAfterCreation); rest != LList.Empty; rest = thunkPair.getCdr())
        {
          try
          {
            thunkPair = (Pair)rest;
          }
          catch (ClassCastException exception)
          {
            throw new WrongType(exception, "arg0", -2, rest);
          }
          misc.force(thunkPair.getCar());
        }
        Pair componentPair;
        // Creates each component. The container symbol is looked up in formEnvironment, and the
        // type named by the string is instantiated with that container. The object is then stored
        // both in the field of the same name and in formEnvironment.
        for (Object rest = components; rest != LList.Empty; rest = componentPair.getCdr())
        {
          try
          {
            componentPair = (Pair)rest;
          }
          catch (ClassCastException exception)
          {
            throw new WrongType(exception, "arg0", -2, rest);
          }
          Object componentInfo = componentPair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);
          Symbol containerSymbol;
          try
          {
            containerSymbol = (Symbol)containerName;
          }
          catch (ClassCastException exception)
          {
            throw new WrongType(exception, "lookup-in-form-environment", 0, containerName);
          }
          Object componentContainer = lookupInFormEnvironment(containerSymbol);
          // Invoke.make builds an instance of the class named by componentType, passing the
          // container as the constructor argument.
          Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          // Sets the instance field whose name matches the component symbol, such as Web_Viewer1,
          // so that symbol must name an existing field.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          Symbol componentSymbol;
          try
          {
            componentSymbol = (Symbol)componentName;
          }
          catch (ClassCastException exception)
          {
            throw new WrongType(exception, "add-to-form-environment", 0, componentName);
          }
          addToFormEnvironment(componentSymbol, componentObject);
        }
        // Globals are evaluated after all components exist, and each thunk's result is bound in
        // globalVarEnvironment.
        LList varValPairs = lists.reverse(this.globalVarsToCreate);
        Pair varPair;
        for (Object rest = varValPairs; rest != LList.Empty; rest = varPair.getCdr())
        {
          try
          {
            varPair = (Pair)rest;
          }
          catch (ClassCastException exception)
          {
            throw new WrongType(exception, "arg0", -2, rest);
          }
          Object varVal = varPair.getCar();
          Object var = lists.car.apply1(varVal);
          Object valThunk = lists.cadr.apply1(varVal);
          Symbol varSymbol;
          try
          {
            varSymbol = (Symbol)var;
          }
          catch (ClassCastException exception)
          {
            throw new WrongType(exception, "add-to-global-var-environment", 0, var);
          }
          addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
        }
        Pair initPair;
        // Second pass over the same component list: init thunks run only after every component
        // exists, and a FALSE thunk is skipped.
        for (Object rest = components; rest != LList.Empty; rest = initPair.getCdr())
        {
          try
          {
            initPair = (Pair)rest;
          }
          catch (ClassCastException exception)
          {
            throw new WrongType(exception, "arg0", -2, rest);
          }
          Object componentInfo = initPair.getCar();
          lists.caddr.apply1(componentInfo);
          Object initThunk = lists.cadddr.apply1(componentInfo);
          if (initThunk != Boolean.FALSE)
          {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }
        Pair initializePair;
        // Third pass: callInitialize receives each component, read back from its field, in
        // creation order.
        for (Object rest = components; rest != LList.Empty; rest = initializePair.getCdr())
        {
          try
          {
            initializePair = (Pair)rest;
          }
          catch (ClassCastException exception)
          {
            throw new WrongType(exception, "arg0", -2, rest);
          }
          Object componentInfo = initializePair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          callInitialize(SlotGet.field.apply2(this, componentName));
        }
        return;
      }
      catch (YailRuntimeError exception)
      {
        processException(exception);
      }
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }

  /**
   * Joins the names of the given symbols into one symbol; for example, Clock1 and Timer give
   * Clock1Timer. A non-symbol argument throws WrongType naming symbol->string.
   */
  public static SimpleSymbol symbolAppend$V(Object[] argsArray)
    throws Throwable
  {
    LList symbols = LList.makeList(argsArray, 0);
    Procedure apply = Scheme.apply;
    ModuleMethod stringAppend = strings.string$Mnappend;
    LList names = LList.Empty;
    Object rest = symbols;
    while (rest != LList.Empty)
    {
      Pair pair;
      try
      {
        pair = (Pair)rest;
      }
      catch (ClassCastException exception)
      {
        throw new WrongType(exception, "arg0", -2, rest);
      }
      rest = pair.getCdr();
      Object element = pair.getCar();
      Symbol symbol;
      try
      {
        symbol = (Symbol)element;
      }
      catch (ClassCastException exception)
      {
        throw new WrongType(exception, "symbol->string", 1, element);
      }
      // Names are prepended while the arguments are walked, so reverseInPlace restores argument
      // order before string-append.
      names = Pair.make(misc.symbol$To$String(symbol), names);
    }
    Object appended = apply.apply2(stringAppend, LList.reverseInPlace(names));
    CharSequence sequence;
    try
    {
      sequence = (CharSequence)appended;
    }
    catch (ClassCastException exception)
    {
      throw new WrongType(exception, "string->symbol", 1, appended);
    }
    return misc.string$To$Symbol(sequence);
  }

  /**
   * Selector 18: supplies the value for *the-null-value*.
   */
  static Object nullValue()
  {
    return null;
  }

  /**
   * Uses FALSE as the default, which callers test to detect an unbound name.
   */
  public Object lookupInFormEnvironment(Symbol name)
  {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  /**
   * Entry point through Runnable: runs the body with its output discarded.
   */
  @Override
  public void run()
  {
    CallContext context = CallContext.getInstance();
    Consumer consumer = context.consumer;
    // The caller's consumer is saved and a discarding one is installed. runCleanup receives the
    // saved consumer along with any failure from run(context).
    context.consumer = VoidConsumer.instance;
    Throwable failure;
    try
    {
      run(context);
      failure = null;
    }
    catch (Throwable throwable)
    {
      failure = throwable;
    }
    ModuleBody.runCleanup(context, failure, consumer);
  }

  /**
   * Type erasure makes the cast to T unchecked, so any Throwable, checked or not, is thrown as is.
   * The RuntimeException return type only lets callers write throw rethrow(t).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
