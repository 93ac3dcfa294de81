/*
 * Builds an App Inventor screen that shows a web page, a clock and a choose dialog, running its
 * blocks through the Kawa Scheme runtime. The constructor binds each ModuleMethod to a selector
 * that Part1Frame routes back to a method here. $define then calls run(), which creates the form
 * and global-variable environments. Outside the REPL, run() also queues components, events,
 * handlers and property thunks on four LLists. $define drains those lists in a fixed order:
 * register events, force the form-start promise, create each component, evaluate globals, run the
 * property thunks, then call callInitialize. At run time dispatchEvent and dispatchGenericEvent
 * find Scheme handlers by symbol in the form environment, and failures end in processException's
 * alert.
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

public class Part1 extends Form implements Runnable {
   static final SimpleSymbol anySymbol;
   static final SimpleSymbol lookupHandlerName;
   static final SimpleSymbol dispatchGenericEventName;
   static final SimpleSymbol dispatchEventName;
   static final SimpleSymbol sendErrorName;
   static final SimpleSymbol addToFormDoAfterCreationName;
   static final SimpleSymbol addToGlobalVarsName;
   static final SimpleSymbol addToComponentsName;
   static final SimpleSymbol addToEventsName;
   static final SimpleSymbol addToGlobalVarEnvName;
   static final SimpleSymbol isBoundName;
   static final SimpleSymbol lookupInFormEnvironmentName;
   static final SimpleSymbol addToFormEnvironmentName;
   static final SimpleSymbol androidLogFormName;
   static final SimpleSymbol getSimpleNameName;
   public Boolean $Stdebug$Mnform$St;
   /**
    * Maps component and handler symbols to their objects. run(ctx) creates it, so every add or
    * lookup must come after that; only lookupInFormEnvironment checks it for null.
    */
   public Environment form$Mnenvironment;
   /**
    * Holds global variables; $define fills it with the result of each queued value thunk.
    */
   public Environment global$Mnvar$Mnenvironment;
   /**
    * Holds the running screen; run(ctx) sets it to null and $define sets it to this after run()
    * returns.
    */
   public static Part1 Part1;
   public Symbol form$Mnname$Mnsymbol;
   /**
    * Pairs of (component name . event name), newest first, read by $define to register event
    * delegation.
    */
   public LList events$Mnto$Mnregister;
   /**
    * Entries (container, type, name, init thunk) built by addToComponents, newest first; $define
    * reverses the list so components are created in queue order.
    */
   public LList components$Mnto$Mncreate;
   /**
    * Entries (symbol, value thunk), newest first; $define reverses them before evaluating.
    */
   public LList global$Mnvars$Mnto$Mncreate;
   /**
    * Promises that $define forces before any component is created; run(ctx) queues the form-start
    * promise here outside the REPL.
    */
   public LList form$Mndo$Mnafter$Mncreation;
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
   /**
    * Set by $define through SlotSet using the component name symbols, so each field name must
    * equal its symbol's text exactly: Clock1, Notifier1, Web_Viewer1.
    */
   public Clock Clock1;
   public Notifier Notifier1;
   public WebViewer Web_Viewer1;
   /**
    * The constructor assigns these static thunks for selectors 18 to 25, so they stay null until a
    * Part1 has been constructed; run(ctx) hands several of them to the component queue as init
    * thunks.
    */
   static ModuleMethod returnNullThunk = null;
   static ModuleMethod formStartThunk = null;
   static ModuleMethod webViewerHomeReplThunk = null;
   static ModuleMethod webViewerHomeThunk = null;
   static ModuleMethod clockIntervalReplThunk = null;
   static ModuleMethod clockIntervalThunk = null;
   public final ModuleMethod Part1$BackPressed;
   static final SimpleSymbol backPressedHandlerName;
   static final SimpleSymbol backPressedEventName;
   static final SimpleSymbol booleanType;
   /**
    * Argument types for ShowChooseDialog: four text entries then one boolean, matching the five
    * arguments Part1$BackPressed builds.
    */
   static final PairWithPosition chooseDialogArgTypes;
   static final SimpleSymbol textType;
   static final SimpleSymbol showChooseDialogName;
   static final SimpleSymbol notifier1Name;
   static final SimpleSymbol goBackName;
   static final SimpleSymbol canGoBackName;
   static final SimpleSymbol webViewer1Name;
   static final FString webViewerClassName;
   static final SimpleSymbol homeUrlName;
   static final FString webViewerTypeName;
   static final FString clockTypeName;
   static final SimpleSymbol clock1Name;
   static final SimpleSymbol timerIntervalName;
   static final IntNum timerIntervalValue;
   static final FString clockClassName;
   static final FString notifierTypeName;
   static final FString notifierClassName;
   public final ModuleMethod Notifier1$AfterChoosing;
   static final SimpleSymbol choiceName;
   /**
    * Two any types, one for each operand of the yail-equal test in Notifier1$AfterChoosing.
    */
   static final PairWithPosition yesTestArgs;
   /**
    * One text type for the screen name passed to open-another-screen.
    */
   static final PairWithPosition openScreenArgTypes;
   static final SimpleSymbol afterChoosingHandlerName;
   static final SimpleSymbol afterChoosingEventName;
   static final SimpleSymbol titleVisibleName;
   static final SimpleSymbol titleName;
   static final SimpleSymbol appNameName;
   static final SimpleSymbol actionBarName;
   static final SimpleSymbol numberType;
   static final IntNum accentColorValue;
   static final SimpleSymbol accentColorName;
   static final SimpleSymbol nullValueName;
   static final SimpleSymbol getMessageName;
   /**
    * The form's own symbol: it names the form environment, prefixes the global-variable
    * environment, and is the container name under which every component here is queued.
    */
   static final SimpleSymbol formName;

   /**
    * Runs the whole startup sequence. An exception from run() is logged and shown through
    * processException, but the remaining steps still run. A YailRuntimeError during creation goes
    * to processException, while any other Throwable is rethrown unchecked through rethrow$.
    * Because every addTo method prepends, the lists are reversed before use, so work happens in
    * the order run(ctx) queued it.
    */
   @Override
   public void $define() {
      try {
         // Makes Scheme the default language before any Scheme code in run() executes.
         Language.setDefaults(Scheme.getInstance());

         try {
            this.run();
         } catch (Exception exception) {
            this.androidLogForm(exception.getMessage());
            this.processException(exception);
         }

         // Published only after run(), which sets it to null while building.
         Part1 = this;
         // Binding the form under its own symbol lets the creation loop below find it as the
         // container of each component.
         this.addToFormEnvironment(formName, this);
         LList events = this.events$Mnto$Mnregister;

         Pair eventCell;
         // Each entry is (component . event), so car gives the component and cdr the event name;
         // both become strings for EventDispatcher.
         for (Object rest = events; rest != LList.Empty; rest = eventCell.getCdr()) {
            // The cast inside try turns a list that is not a proper list into a Scheme WrongType
            // error; the same pattern guards every list walk below.
            try {
               eventCell = (Pair) rest;
               rest = eventCell;
            } catch (ClassCastException e) {
               throw new WrongType(e, "arg0", -2, rest);
            }

            Object eventInfo = eventCell.getCar();
            Object componentName = lists.car.apply1(eventInfo);
            String componentName0 = componentName == null ? null : componentName.toString();
            Object eventName = lists.cdr.apply1(eventInfo);
            EventDispatcher.registerEventForDelegation(this, componentName0, eventName == null ? null : eventName.toString());
         }

         try {
            // Reversed once and reused by the creation, property and initialize passes, so all
            // three follow queue order.
            LList allComponents = lists.reverse(this.components$Mnto$Mncreate);
            // returnNullThunk yields null, so this binds *the-null-value* to null; since it is
            // prepended, it is evaluated after every global queued before it.
            this.addToGlobalVars(nullValueName, returnNullThunk);

            Pair thunkCell;
            // Forces each queued promise in queue order; here that runs setFormDefaults on the
            // form before any child component exists.
            for (Object rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = thunkCell.getCdr()) {
               try {
                  thunkCell = (Pair) rest;
                  rest = thunkCell;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               misc.force(thunkCell.getCar());
            }

            LList componentDescriptors = allComponents;
            Pair createCell;
            // Creation pass over (container type name thunk) entries. The container symbol is
            // looked up in the form environment, so a container must be queued and created before
            // its children.
            for (Object rest = componentDescriptors; rest != LList.Empty; rest = createCell.getCdr()) {
               try {
                  createCell = (Pair) rest;
                  rest = createCell;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               Object componentInfo = createCell.getCar();
               Object componentName = lists.caddr.apply1(componentInfo);
               lists.cadddr.apply1(componentInfo);
               Object type = lists.cadr.apply1(componentInfo);
               Object containerName = lists.car.apply1(componentInfo);

               Symbol containerSymbol;
               try {
                  containerSymbol = (Symbol) containerName;
                  containerName = containerSymbol;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
               }

               Object container = this.lookupInFormEnvironment(containerSymbol);
               // Invoke.make builds an instance of the class named by the type string, with the
               // container as its one constructor argument; for Web_Viewer1 that is a WebViewer
               // whose container is this form.
               Object componentObject = Invoke.make.apply2(type, container);
               // Stores the new object in the Java field whose name matches the component symbol.
               SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);

               Symbol componentSymbol;
               try {
                  componentSymbol = (Symbol) componentName;
                  componentName = componentSymbol;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-form-environment", 0, componentName);
               }

               // This binding is what dispatchEvent later compares with the component that fired
               // an event.
               this.addToFormEnvironment(componentSymbol, componentObject);
            }

            LList varValPairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
            Pair varCell;
            // Each global's thunk is called with no arguments, and its result is bound under the
            // variable's symbol in the global-variable environment.
            for (Object rest = varValPairs; rest != LList.Empty; rest = varCell.getCdr()) {
               try {
                  varCell = (Pair) rest;
                  rest = varCell;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               Object varVal = varCell.getCar();
               Object var = lists.car.apply1(varVal);
               Object valThunk = lists.cadr.apply1(varVal);

               Symbol varSymbol;
               try {
                  varSymbol = (Symbol) var;
                  var = varSymbol;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-global-var-environment", 0, var);
               }

               this.addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
            }

            componentDescriptors = allComponents;
            Pair initCell;
            // Property pass: runs each init thunk that is not false; for example Clock1's thunk
            // sets TimerInterval, while Notifier1 was queued with false and is skipped. It runs
            // after every component exists, so a thunk may refer to any of them.
            for (Object rest = componentDescriptors; rest != LList.Empty; rest = initCell.getCdr()) {
               try {
                  initCell = (Pair) rest;
                  rest = initCell;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               Object componentInfo = initCell.getCar();
               lists.caddr.apply1(componentInfo);
               Object initThunk = lists.cadddr.apply1(componentInfo);
               if (initThunk != Boolean.FALSE) {
                  Scheme.applyToArgs.apply1(initThunk);
               }
            }

            Pair initializeCell;
            // Initialize pass, after all properties are set: fetches each component back from its
            // field by name and hands it to callInitialize.
            for (Object rest = componentDescriptors; rest != LList.Empty; rest = initializeCell.getCdr()) {
               try {
                  initializeCell = (Pair) rest;
                  rest = initializeCell;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               Object componentInfo = initializeCell.getCar();
               Object componentName = lists.caddr.apply1(componentInfo);
               lists.cadddr.apply1(componentInfo);
               this.callInitialize(SlotGet.field.apply2(this, componentName));
            }
         } catch (YailRuntimeError exception) {
            // Only YailRuntimeError is caught here; other throwables reach the outer catch.
            this.processException(exception);
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Joins the print names of its symbol arguments into one symbol; for example, symbols Clock1
    * and Timer give Clock1Timer. Names are collected in reverse by consing, then reversed in place
    * before string-append is applied. A non-symbol argument raises WrongType naming
    * symbol->string.
    */
   public static SimpleSymbol appendSymbols(Object[] args) throws Throwable {
      LList symbols = LList.makeList(args, 0);
      Procedure apply = Scheme.apply;
      ModuleMethod stringAppend = strings.string$Mnappend;
      LList names = LList.Empty;

      Object rest = symbols;
      while (rest != LList.Empty) {
         Pair cell;
         try {
            cell = (Pair) rest;
            rest = cell;
         } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
         }

         rest = cell.getCdr();
         Object element = cell.getCar();

         Symbol symbol;
         try {
            symbol = (Symbol) element;
         } catch (ClassCastException e) {
            throw new WrongType(e, "symbol->string", 1, element);
         }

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

   /**
    * Body of returnNullThunk (selector 18), the value thunk for *the-null-value*.
    */
   static Object returnNull() {
      return null;
   }

   /**
    * Supplies the type part of the any$Type$Event key in dispatchGenericEvent; a Clock gives
    * Clock.
    */
   public String getSimpleName(Object component) {
      return component.getClass().getSimpleName();
   }

   /**
    * Sets classic mode before calling super.onCreate, so the flag is already in place during the
    * parent's setup.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      AppInventorCompatActivity.setClassicModeFromYail(true);
      super.onCreate(savedInstanceState);
   }

   public void androidLogForm(Object message) {
   }

   /**
    * Requires run(ctx) to have created the form environment. A later put with the same symbol
    * replaces the earlier value.
    */
   public void addToFormEnvironment(Symbol symbol, Object value) {
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.form$Mnenvironment, value));
      this.form$Mnenvironment.put(symbol, value);
   }

   /**
    * Returns default$Mnvalue when the environment is null or the symbol is unbound, otherwise the
    * bound value. Through the one-argument overload an unbound name yields false, which callers
    * test with != Boolean.FALSE.
    */
   public Object lookupInFormEnvironment(Symbol symbol, Object default$Mnvalue) {
      int isNull;
      if (this.form$Mnenvironment == null) {
         isNull = 1;
      } else {
         isNull = 0;
      }
      isNull++;

      // true only when the form environment exists
      boolean hasEnvironment = (isNull & 1) != 0;
      return (hasEnvironment ? this.form$Mnenvironment.isBound(symbol) : hasEnvironment) ? this.form$Mnenvironment.get(symbol) : default$Mnvalue;
   }

   public Object lookupInFormEnvironment(Symbol symbol) {
      return this.lookupInFormEnvironment(symbol, Boolean.FALSE);
   }

   /**
    * Reads form$Mnenvironment without a null check, so it may only be called after run(ctx) has
    * created it.
    */
   public boolean isBoundInFormEnvironment(Symbol symbol) {
      return this.form$Mnenvironment.isBound(symbol);
   }

   /**
    * Same as addToFormEnvironment but for the global-variable environment, named Part1-global-vars
    * by run(ctx).
    */
   public void addToGlobalVarEnvironment(Symbol symbol, Object value) {
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.global$Mnvar$Mnenvironment, value));
      this.global$Mnvar$Mnenvironment.put(symbol, value);
   }

   /**
    * Prepends a (component . event) pair, so the list ends newest first; $define reads car as the
    * component and cdr as the event.
    */
   public void addToEvents(Object component$Mnname, Object event$Mnname) {
      this.events$Mnto$Mnregister = lists.cons(lists.cons(component$Mnname, event$Mnname), this.events$Mnto$Mnregister);
   }

   /**
    * The entry order (container, type, name, init thunk) must match the car, cadr, caddr and
    * cadddr reads in $define.
    */
   public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname, Object init$Mnthunk) {
      this.components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname, init$Mnthunk), this.components$Mnto$Mncreate);
   }

   /**
    * Each entry is a two-element list (var thunk); $define reads car and cadr.
    */
   public void addToGlobalVars(Object var, Object val$Mnthunk) {
      this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), this.global$Mnvars$Mnto$Mncreate);
   }

   /**
    * Prepended; $define reverses the list so promises are forced in the order they were added.
    */
   public void addToFormDoAfterCreation(Object thunk) {
      this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
   }

   /**
    * Passes the error's string form, or null when the error is null, to RetValManager.
    */
   public void sendError(Object error) {
      RetValManager.sendError(error == null ? null : error.toString());
   }

   /**
    * Fetches the exception's getMessage procedure through a named-part lookup and calls it, then
    * raises RuntimeErrorAlert on this form. A YailRuntimeError supplies its own error type as the
    * alert's title; any other exception gets Runtime Error, and the button text is End
    * Application.
    */
   public void processException(Object ex) {
      try {
         Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageName));
         RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
               ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
               "End Application");
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Returns true only when the named component is bound to this very object and its handler runs
    * without throwing. An unbound name also unregisters the delegation for that component and
    * event; a name bound to a different object just returns false.
    */
   @Override
   public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
      boolean handled = true;
      SimpleSymbol registeredObject = misc.string$To$Symbol(componentName);
      if (this.isBoundInFormEnvironment(registeredObject)) {
         if (this.lookupInFormEnvironment(registeredObject) == component) {
            // Looked up by full event name, such as Notifier1$AfterChoosing, which run(ctx) binds
            // in the form environment.
            Object handler = this.lookupHandler(componentName, eventName);

            try {
               // The event's Java arguments become a Scheme list that is spread as the handler's
               // arguments.
               Scheme.apply.apply2(handler, LList.makeList(args, 0));
            } catch (PermissionException exception) {
               exception.printStackTrace();
               boolean isThisForm;
               if (this == component) {
                  isThisForm = true;
               } else {
                  isThisForm = false;
               }

               // PermissionDenied is raised unless the failing event is this form's own
               // PermissionNeeded, which goes to processException instead. For example, a
               // permission failure in Notifier1's handler calls PermissionDenied, while one
               // inside the form's PermissionNeeded handler shows the error alert.
               if (isThisForm ? !IsEqual.apply(eventName, "PermissionNeeded") : !isThisForm) {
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

   /**
    * Serves handlers written for every component of a type, bound under
    * any$<SimpleClassName>$<event>; a Clock's Timer event would look up any$Clock$Timer. The
    * handler receives the component, the notAlreadyHandled flag as a Scheme boolean, then the
    * event arguments. When no handler is bound the lookup returns false and nothing runs.
    * Permission failures and other errors follow the same rules as dispatchEvent, but nothing is
    * returned.
    */
   @Override
   public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
      boolean isThisForm = true;
      SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend("any$", this.getSimpleName(component), "$", eventName));
      Object handlerFunction = this.lookupInFormEnvironment(handlerSymbol);
      if (handlerFunction != Boolean.FALSE) {
         try {
            Scheme.apply.apply2(handlerFunction,
                  lists.cons(component,
                  lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
         } catch (PermissionException exception) {
            exception.printStackTrace();
            if (this != component) {
               isThisForm = false;
            }

            if (isThisForm ? !IsEqual.apply(eventName, "PermissionNeeded") : !isThisForm) {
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
    * Converts both names to strings (null stays null) and joins them with
    * EventDispatcher.makeFullEventName. It then looks up the resulting symbol, giving false when
    * that symbol is unbound.
    */
   public Object lookupHandler(Object componentName, Object eventName) {
      return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null
            ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
   }

   /**
    * Runnable entry that $define calls. Output goes to VoidConsumer, so the Values that run(ctx)
    * writes are discarded. Any throwable is caught and passed with the saved consumer to
    * ModuleBody.runCleanup rather than thrown here.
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
      } catch (Throwable caught) {
         $ex = caught;
      }

      ModuleBody.runCleanup($ctx, $ex, $result);
   }

   /**
    * Builds the screen's state. When runtime reports REPL mode, each property, handler, event and
    * component is applied at once through runtime. Otherwise each item is queued for $define. The
    * four queues are reset to empty here, so anything queued before this call is dropped.
    */
   public final void run(CallContext $ctx) throws Throwable {
      Consumer $result = $ctx.consumer;
      runtime.$instance.run();
      this.$Stdebug$Mnform$St = Boolean.FALSE;
      // Both environments are named after the form: Part1 and Part1-global-vars.
      this.form$Mnenvironment = Environment.make(misc.symbol$To$String(formName));
      FString globalVarsName = strings.stringAppend(misc.symbol$To$String(formName), "-global-vars");
      this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
      Part1 = null;
      this.form$Mnname$Mnsymbol = formName;
      this.events$Mnto$Mnregister = LList.Empty;
      this.components$Mnto$Mncreate = LList.Empty;
      this.global$Mnvars$Mnto$Mncreate = LList.Empty;
      this.form$Mndo$Mnafter$Mncreation = LList.Empty;
      runtime.$instance.run();
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.setAndCoerceProperty$Ex(formName, accentColorName, accentColorValue, numberType);
         runtime.setAndCoerceProperty$Ex(formName, actionBarName, Boolean.TRUE, booleanType);
         runtime.setAndCoerceProperty$Ex(formName, appNameName, "DCA_1st_SEM", textType);
         runtime.setAndCoerceProperty$Ex(formName, titleName, "Part1", textType);
         Values.writeValues(runtime.setAndCoerceProperty$Ex(formName, titleVisibleName, Boolean.FALSE, booleanType), $result);
      } else {
         // Deferred form setup: $define forces this promise, which runs setFormDefaults with the
         // same five settings as the REPL branch above.
         this.addToFormDoAfterCreation(new Promise(formStartThunk));
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(backPressedHandlerName, this.Part1$BackPressed);
      } else {
         this.addToFormEnvironment(backPressedHandlerName, this.Part1$BackPressed);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Part1", "BackPressed");
      } else {
         this.addToEvents(formName, backPressedEventName);
      }

      // Each component field is cleared here and set later by $define's creation pass.
      this.Web_Viewer1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(formName, webViewerTypeName, webViewer1Name, webViewerHomeReplThunk), $result);
      } else {
         // Queued with the HomeUrl thunk; $define creates the viewer first and runs the thunk
         // afterwards.
         this.addToComponents(formName, webViewerClassName, webViewer1Name, webViewerHomeThunk);
      }

      this.Clock1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(formName, clockTypeName, clock1Name, clockIntervalReplThunk), $result);
      } else {
         this.addToComponents(formName, clockClassName, clock1Name, clockIntervalThunk);
      }

      this.Notifier1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(formName, notifierTypeName, notifier1Name, Boolean.FALSE), $result);
      } else {
         // Boolean.FALSE as init thunk means there is no property thunk, and $define's property
         // pass skips it.
         this.addToComponents(formName, notifierClassName, notifier1Name, Boolean.FALSE);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(afterChoosingHandlerName, this.Notifier1$AfterChoosing);
      } else {
         this.addToFormEnvironment(afterChoosingHandlerName, this.Notifier1$AfterChoosing);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Notifier1", "AfterChoosing");
      } else {
         this.addToEvents(notifier1Name, afterChoosingEventName);
      }

      runtime.initRuntime();
   }

   /**
    * Body of formStartThunk (selector 20); it returns only the last setter's result.
    */
   static Object setFormDefaults() throws Throwable {
      runtime.setAndCoerceProperty$Ex(formName, accentColorName, accentColorValue, numberType);
      runtime.setAndCoerceProperty$Ex(formName, actionBarName, Boolean.TRUE, booleanType);
      runtime.setAndCoerceProperty$Ex(formName, appNameName, "DCA_1st_SEM", textType);
      runtime.setAndCoerceProperty$Ex(formName, titleName, "Part1", textType);
      return runtime.setAndCoerceProperty$Ex(formName, titleVisibleName, Boolean.FALSE, booleanType);
   }

   /**
    * Handles the form's BackPressed event. If the web viewer reports it can go back, it goes back
    * a page. Otherwise it opens a choose dialog through Notifier1, whose Yes answer leads
    * Notifier1$AfterChoosing to open another screen.
    */
   public Object Part1$BackPressed() throws Throwable {
      runtime.setThisForm();
      Object result;
      // Any result other than false counts as true.
      if (runtime.callComponentMethod(webViewer1Name, canGoBackName, LList.Empty, LList.Empty) != Boolean.FALSE) {
         result = runtime.callComponentMethod(webViewer1Name, goBackName, LList.Empty, LList.Empty);
      } else {
         Pair dialogArgs = LList.list1("Do you want to Go to Home");
         // chain4 appends four more arguments after the message. That gives five, matching the
         // five types in chooseDialogArgTypes.
         LList.chain4(dialogArgs, "Home", "Yes", "", Boolean.TRUE);
         result = runtime.callComponentMethod(notifier1Name, showChooseDialogName, dialogArgs, chooseDialogArgTypes);
      }

      return result;
   }

   /**
    * setWebViewerHomeRepl backs the REPL path and setWebViewerHome the queued path in run(). The same
    * pairing holds for the clock setters, so keep each pair identical.
    */
   static Object setWebViewerHomeRepl() throws Throwable {
      return runtime.setAndCoerceProperty$Ex(webViewer1Name, homeUrlName,
            "https://office-notes.example/2018/12/ms-access_61.html", textType);
   }

   static Object setWebViewerHome() throws Throwable {
      return runtime.setAndCoerceProperty$Ex(webViewer1Name, homeUrlName,
            "https://office-notes.example/2018/12/ms-access_61.html", textType);
   }

   static Object setClockIntervalRepl() throws Throwable {
      return runtime.setAndCoerceProperty$Ex(clock1Name, timerIntervalName, timerIntervalValue, numberType);
   }

   static Object setClockInterval() throws Throwable {
      return runtime.setAndCoerceProperty$Ex(clock1Name, timerIntervalName, timerIntervalValue, numberType);
   }

   /**
    * Handles Notifier1's AfterChoosing event with the chosen button text. The sanitized value is
    * compared to Yes with yail-equal, the button text that Part1$BackPressed offers. On a match
    * another screen is opened; otherwise Values.empty is returned. A sanitized value that is a
    * Package instance instead raises an Unbound Variable error naming $choice.
    */
   public Object Notifier1$AfterChoosing(Object choice) throws Throwable {
      Object sanitized = runtime.sanitizeComponentData(choice);
      runtime.setThisForm();
      return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
            LList.list2(sanitized instanceof Package
            ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
            runtime.getDisplayRepresentation(choiceName), " is not bound in the current context"), "Unbound Variable")
            : sanitized, "Yes"), yesTestArgs, "=") != Boolean.FALSE
            ? runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("MsWord"), openScreenArgTypes,
            "open another screen") : Values.empty;
   }

   /**
    * Registers the module and binds each ModuleMethod to a selector in a new Part1Frame, whose
    * apply methods call back through $main. The selector numbers must stay in step with
    * Part1Frame's switch cases. The static thunks are also assigned here, which is why run(ctx)
    * depends on a Part1 having been constructed.
    */
   public Part1() {
      ModuleInfo.register(this);
      Part1Frame $instance = new Part1Frame();
      $instance.$main = this;
      this.get$Mnsimple$Mnname = new ModuleMethod($instance, 1, getSimpleNameName, 4097);
      this.onCreate = new ModuleMethod($instance, 2, "onCreate", 4097);
      this.android$Mnlog$Mnform = new ModuleMethod($instance, 3, androidLogFormName, 4097);
      this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod($instance, 4, addToFormEnvironmentName, 8194);
      // Selector 5 serves both the one-argument and two-argument lookupInFormEnvironment;
      // Part1Frame handles it in match1/apply1 and in match2/apply2.
      this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod($instance, 5, lookupInFormEnvironmentName, 8193);
      this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod($instance, 7, isBoundName, 4097);
      this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod($instance, 8, addToGlobalVarEnvName, 8194);
      this.add$Mnto$Mnevents = new ModuleMethod($instance, 9, addToEventsName, 8194);
      this.add$Mnto$Mncomponents = new ModuleMethod($instance, 10, addToComponentsName, 16388);
      this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod($instance, 11, addToGlobalVarsName, 8194);
      this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod($instance, 12, addToFormDoAfterCreationName, 4097);
      this.send$Mnerror = new ModuleMethod($instance, 13, sendErrorName, 4097);
      this.process$Mnexception = new ModuleMethod($instance, 14, "process-exception", 4097);
      this.dispatchEvent = new ModuleMethod($instance, 15, dispatchEventName, 16388);
      this.dispatchGenericEvent = new ModuleMethod($instance, 16, dispatchGenericEventName, 16388);
      this.lookup$Mnhandler = new ModuleMethod($instance, 17, lookupHandlerName, 8194);
      // Selector 18 has no name and becomes returnNullThunk.
      ModuleMethod method = new ModuleMethod($instance, 18, null, 0);
      method.setProperty("source-location", "/tmp/runtime1579061036447412836.scm:622");
      returnNullThunk = method;
      this.$define = new ModuleMethod($instance, 19, "$define", 0);
      formStartThunk = new ModuleMethod($instance, 20, null, 0);
      this.Part1$BackPressed = new ModuleMethod($instance, 21, backPressedHandlerName, 0);
      webViewerHomeReplThunk = new ModuleMethod($instance, 22, null, 0);
      webViewerHomeThunk = new ModuleMethod($instance, 23, null, 0);
      clockIntervalReplThunk = new ModuleMethod($instance, 24, null, 0);
      clockIntervalThunk = new ModuleMethod($instance, 25, null, 0);
      this.Notifier1$AfterChoosing = new ModuleMethod($instance, 26, afterChoosingHandlerName, 4097);
   }

   /**
    * Casts to an unchecked type parameter, so any Throwable, checked or not, can be thrown from
    * methods that do not declare it. It never returns normally; the RuntimeException return type
    * only lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      // Initializes every symbol, string, number and type list that the instance code reads,
      // before any Part1 exists.
      try {
         anySymbol = (SimpleSymbol) new SimpleSymbol("any").readResolve();
         lookupHandlerName = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
         dispatchGenericEventName = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
         dispatchEventName = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
         sendErrorName = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
         addToFormDoAfterCreationName = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
         addToGlobalVarsName = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
         addToComponentsName = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
         addToEventsName = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
         addToGlobalVarEnvName = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
         isBoundName = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
         lookupInFormEnvironmentName = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
         addToFormEnvironmentName = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
         androidLogFormName = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
         getSimpleNameName = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
         afterChoosingEventName = (SimpleSymbol) new SimpleSymbol("AfterChoosing").readResolve();
         afterChoosingHandlerName = (SimpleSymbol) new SimpleSymbol("Notifier1$AfterChoosing").readResolve();
         textType = (SimpleSymbol) new SimpleSymbol("text").readResolve();
         // Type lists pair with the argument lists passed to callYailPrimitive and
         // callComponentMethod, one type symbol per argument.
         openScreenArgTypes = PairWithPosition.make(textType, LList.Empty,
               "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part1.yail",
               159934);
         yesTestArgs = PairWithPosition.make(anySymbol,
               PairWithPosition.make(anySymbol, LList.Empty,
               "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part1.yail",
               159843),
               "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part1.yail",
               159838);
         choiceName = (SimpleSymbol) new SimpleSymbol("$choice").readResolve();
         notifierClassName = new FString("com.google.appinventor.components.runtime.Notifier");
         notifierTypeName = new FString("com.google.appinventor.components.runtime.Notifier");
         clockClassName = new FString("com.google.appinventor.components.runtime.Clock");
         timerIntervalValue = IntNum.make(180000);
         timerIntervalName = (SimpleSymbol) new SimpleSymbol("TimerInterval").readResolve();
         clock1Name = (SimpleSymbol) new SimpleSymbol("Clock1").readResolve();
         clockTypeName = new FString("com.google.appinventor.components.runtime.Clock");
         webViewerClassName = new FString("com.google.appinventor.components.runtime.WebViewer");
         homeUrlName = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
         webViewerTypeName = new FString("com.google.appinventor.components.runtime.WebViewer");
         backPressedEventName = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
         backPressedHandlerName = (SimpleSymbol) new SimpleSymbol("Part1$BackPressed").readResolve();
         booleanType = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
         chooseDialogArgTypes = PairWithPosition.make(textType,
               PairWithPosition.make(textType,
               PairWithPosition.make(textType,
               PairWithPosition.make(textType,
               PairWithPosition.make(booleanType, LList.Empty,
               "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part1.yail",
               74045),
               "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part1.yail",
               74040),
               "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part1.yail",
               74035),
               "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part1.yail",
               74030),
               "/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Part1.yail",
               74024);
         showChooseDialogName = (SimpleSymbol) new SimpleSymbol("ShowChooseDialog").readResolve();
         notifier1Name = (SimpleSymbol) new SimpleSymbol("Notifier1").readResolve();
         goBackName = (SimpleSymbol) new SimpleSymbol("GoBack").readResolve();
         canGoBackName = (SimpleSymbol) new SimpleSymbol("CanGoBack").readResolve();
         webViewer1Name = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
         titleVisibleName = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
         titleName = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
         appNameName = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
         actionBarName = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
         numberType = (SimpleSymbol) new SimpleSymbol("number").readResolve();
         accentColorValue = IntNum.make(new int[] {-6381922, 0});
         accentColorName = (SimpleSymbol) new SimpleSymbol("AccentColor").readResolve();
         nullValueName = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
         getMessageName = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
         formName = (SimpleSymbol) new SimpleSymbol("Part1").readResolve();
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }
}
