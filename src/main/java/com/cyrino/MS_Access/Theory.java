/*
 * Builds a form whose three buttons open the screens Unit2, Unit3 and Unit4, and sets the form's
 * colour, action bar, app name and hidden title. Names resolve through two Kawa environments keyed
 * by interned symbols: one maps component and handler names to objects, the other holds global
 * variables. $define first registers the queued events and then forces the form thunk, creates
 * each Button with the form as its container, binds globals, runs each button's init thunk and
 * calls Initialize. The event dispatcher later calls dispatchEvent, which checks that the source
 * is still the object bound under its name and then applies the handler bound in the form
 * environment. Failures in setup and in handlers go to processException, which shows an alert.
 */
package com.cyrino.MS_Access;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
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
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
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
 * Home of the Unit screens: a button for each of Unit 2, Unit 3 and Unit 4. Back closes the
 * screen, as a form does when no BackPressed handler is set. Set up in two steps as the lesson
 * screens are: run() queues events, components and startup thunks, and $define() replays them.
 */
public class Theory extends Form implements Runnable {
   /**
    * Each symbol goes through symbol(), so it is the same interned object that
    * misc.string$To$Symbol returns for that text at dispatch time, and environment lookups by
    * either one find the same binding.
    */
   static final SimpleSymbol lookupHandlerName = symbol("lookup-handler");
   static final SimpleSymbol dispatchGenericEventName = symbol("dispatchGenericEvent");
   static final SimpleSymbol dispatchEventName = symbol("dispatchEvent");
   static final SimpleSymbol sendErrorName = symbol("send-error");
   static final SimpleSymbol addToFormDoAfterCreationName = symbol("add-to-form-do-after-creation");
   static final SimpleSymbol addToGlobalVarsName = symbol("add-to-global-vars");
   static final SimpleSymbol addToComponentsName = symbol("add-to-components");
   static final SimpleSymbol addToEventsName = symbol("add-to-events");
   static final SimpleSymbol addToGlobalVarEnvName = symbol("add-to-global-var-environment");
   static final SimpleSymbol isBoundName = symbol("is-bound-in-form-environment");
   static final SimpleSymbol lookupInFormEnvironmentName = symbol("lookup-in-form-environment");
   static final SimpleSymbol addToFormEnvironmentName = symbol("add-to-form-environment");
   static final SimpleSymbol androidLogFormName = symbol("android-log-form");
   static final SimpleSymbol getSimpleNameName = symbol("get-simple-name");
   static final SimpleSymbol nullValueName = symbol("*the-null-value*");
   static final SimpleSymbol getMessageName = symbol("getMessage");
   /**
    * Names both environments ("Theory" and "Theory-global-vars") and is the container name in
    * every component descriptor.
    */
   static final SimpleSymbol formName = symbol("Theory");
   static final SimpleSymbol textType = symbol("text");
   static final SimpleSymbol numberType = symbol("number");
   static final SimpleSymbol booleanType = symbol("boolean");
   static final SimpleSymbol accentColorName = symbol("AccentColor");
   static final SimpleSymbol actionBarName = symbol("ActionBar");
   static final SimpleSymbol appNameName = symbol("AppName");
   static final SimpleSymbol titleName = symbol("Title");
   static final SimpleSymbol titleVisibleName = symbol("TitleVisible");
   static final SimpleSymbol textName = symbol("Text");
   static final SimpleSymbol clickEventName = symbol("Click");
   static final SimpleSymbol button1Name = symbol("Button1");
   static final SimpleSymbol button2Name = symbol("Button2");
   static final SimpleSymbol button3Name = symbol("Button3");
   /**
    * Passed to Invoke.make in $define as the class to construct for each button.
    */
   static final FString buttonClassName = new FString("com.google.appinventor.components.runtime.Button");
   // 0xFF9E9E9E as two words, low word first, so the number stays positive.
   static final Object accentColorValue = IntNum.make(new int[] {-6381922, 0});
   // One type per argument, for callYailPrimitive.
   static final Pair textTypes = LList.list1(textType);

   public Boolean $Stdebug$Mnform$St;
   /**
    * Holds the form itself under formName, each button under its name and each handler under names
    * such as Button1$Click; run() creates it.
    */
   public Environment form$Mnenvironment;
   public Environment global$Mnvar$Mnenvironment;
   /**
    * Cleared by run() and set to this form by $define once run() has finished.
    */
   public static Theory Theory;
   public Symbol form$Mnname$Mnsymbol;
   /**
    * Each of the four queues is built by consing onto the front, so it holds items newest first;
    * $define reverses the component, global and after-creation queues before use but walks events
    * as stored.
    */
   public LList events$Mnto$Mnregister;
   public LList components$Mnto$Mncreate;
   public LList global$Mnvars$Mnto$Mncreate;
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
   public final ModuleMethod Button1$Click;
   public final ModuleMethod Button2$Click;
   public final ModuleMethod Button3$Click;
   /**
    * Filled in $define by SlotSet, which picks the field whose name equals the component symbol.
    */
   public Button Button1;
   public Button Button2;
   public Button Button3;
   /**
    * Zero-argument procedures made in the constructor and routed by Theory$frame.apply0:
    * nullValueThunk returns null, initFormThunk sets the form properties, and each button's
    * xInitReplThunk and xInitThunk set its properties (in the REPL, and queued for $define).
    */
   static ModuleMethod nullValueThunk;
   static ModuleMethod initFormThunk;
   static ModuleMethod button1InitReplThunk;
   static ModuleMethod button1InitThunk;
   static ModuleMethod button2InitReplThunk;
   static ModuleMethod button2InitThunk;
   static ModuleMethod button3InitReplThunk;
   static ModuleMethod button3InitThunk;

   /** The interned symbol of that name. */
   static SimpleSymbol symbol(String name) {
      // readResolve returns the symbol already interned under that name, so repeated calls share
      // one object.
      return (SimpleSymbol) new SimpleSymbol(name).readResolve();
   }

   @Override
   public void $define() {
      // Anything thrown here, checked or not, leaves through rethrow$ unchanged.
      try {
         // Set first, so the Kawa procedures that run() and the loops below call run under Scheme.
         Language.setDefaults(Scheme.getInstance());

         // A failure in run() is logged and alerted, but whatever it queued is still replayed.
         try {
            this.run();
         } catch (Exception exception) {
            this.androidLogForm(exception.getMessage());
            this.processException(exception);
         }

         // Components name their container by symbol; the top-level container is the form.
         Theory = this;
         // The component loop looks its container up by symbol, and every descriptor names
         // formName, so this binding must exist before that loop; without it the lookup would
         // return FALSE.
         this.addToFormEnvironment(formName, this);

         Pair eventCell;
         // Each queued item is a (component . event) pair from addToEvents, such as (Button1 .
         // Click), registered so the dispatcher routes that event to this form.
         for (Object rest = this.events$Mnto$Mnregister; rest != LList.Empty; rest = eventCell.getCdr()) {
            try {
               eventCell = (Pair) rest;
            } catch (ClassCastException e) {
               throw new WrongType(e, "arg0", -2, rest);
            }

            Object eventInfo = eventCell.getCar();
            Object componentName = lists.car.apply1(eventInfo);
            Object eventName = lists.cdr.apply1(eventInfo);
            EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(),
                  eventName == null ? null : eventName.toString());
         }

         try {
            // Reversed once and reused by the three component loops; run() adds Button1, Button2,
            // Button3, the queue holds them as 3, 2, 1, and after reversal they are created in the
            // order 1, 2, 3.
            LList allComponents = lists.reverse(this.components$Mnto$Mncreate);
            // Binds *the-null-value* through nullValueThunk; it joins the global queue before that
            // queue is reversed and replayed below.
            this.addToGlobalVars(nullValueName, nullValueThunk);

            Pair thunkCell;
            // Outside the REPL, run() queued a Promise of initFormThunk here, so the form's
            // properties are set before any component is made; force evaluates each promise.
            for (Object rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = thunkCell.getCdr()) {
               try {
                  thunkCell = (Pair) rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               misc.force(thunkCell.getCar());
            }

            // Each descriptor is (container type name init-thunk), as built by addToComponents.
            Pair createCell;
            for (Object rest = allComponents; rest != LList.Empty; rest = createCell.getCdr()) {
               try {
                  createCell = (Pair) rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               Object componentInfo = createCell.getCar();
               // For Button1, the descriptor is (Theory
               // "com.google.appinventor.components.runtime.Button" Button1 button1InitThunk), so
               // this is Button1, the type is the class name string and the container is Theory.
               Object componentName = lists.caddr.apply1(componentInfo);
               Object type = lists.cadr.apply1(componentInfo);
               Object containerName = lists.car.apply1(componentInfo);

               Symbol containerSymbol;
               try {
                  containerSymbol = (Symbol) containerName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
               }

               // Constructs the type with the container as its only constructor argument.
               Object componentObject = Invoke.make.apply2(type, this.lookupInFormEnvironment(containerSymbol));
               // Stores the new object in the Java field that has the component's name, for
               // example the field Button1.
               SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);

               Symbol componentSymbol;
               try {
                  componentSymbol = (Symbol) componentName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-form-environment", 0, componentName);
               }

               // dispatchEvent later compares this binding with the event's source by identity.
               this.addToFormEnvironment(componentSymbol, componentObject);
            }

            Pair varCell;
            // Each global is (var thunk); the thunk is called now and its result stored, so a
            // value is computed once, at setup.
            for (Object rest = lists.reverse(this.global$Mnvars$Mnto$Mncreate); rest != LList.Empty; rest = varCell.getCdr()) {
               try {
                  varCell = (Pair) rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               Object varVal = varCell.getCar();
               Object var = lists.car.apply1(varVal);
               Object valThunk = lists.cadr.apply1(varVal);

               Symbol varSymbol;
               try {
                  varSymbol = (Symbol) var;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-global-var-environment", 0, var);
               }

               // applyToArgs with just the thunk calls it with no arguments.
               this.addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
            }

            // FALSE marks a component with nothing to set, as a component without properties has.
            Pair initCell;
            // Runs only after every component exists, so a thunk may refer to any component; here
            // each one sets a button's Text, such as "Unit 2" for Button1.
            for (Object rest = allComponents; rest != LList.Empty; rest = initCell.getCdr()) {
               try {
                  initCell = (Pair) rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               Object initThunk = lists.cadddr.apply1(initCell.getCar());
               if (initThunk != Boolean.FALSE) {
                  Scheme.applyToArgs.apply1(initThunk);
               }
            }

            Pair initializeCell;
            for (Object rest = allComponents; rest != LList.Empty; rest = initializeCell.getCdr()) {
               try {
                  initializeCell = (Pair) rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               // Reads each component back from its field by name and initializes it, after all of
               // them have their properties.
               this.callInitialize(SlotGet.field.apply2(this, lists.caddr.apply1(initializeCell.getCar())));
            }
         } catch (YailRuntimeError exception) {
            this.processException(exception);
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   static Object nullValue() {
      return null;
   }

   /**
    * Supplies the middle part of the catch-all handler name; a Button gives "Button". A null
    * component throws.
    */
   public String getSimpleName(Object component) {
      return component.getClass().getSimpleName();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Set before super.onCreate runs, so it is in place for everything that call does.
      AppInventorCompatActivity.setClassicModeFromYail(true);
      super.onCreate(savedInstanceState);
   }

   /**
    * Does nothing, so the messages its callers format are dropped.
    */
   public void androidLogForm(Object message) {
   }

   public void addToFormEnvironment(Symbol symbol, Object value) {
      // The message is built even though it is dropped; form$Mnenvironment must exist, so this is
      // only valid after run().
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.form$Mnenvironment, value));
      this.form$Mnenvironment.put(symbol, value);
   }

   /** The bound value, or the default when the symbol is unbound or there is no environment yet. */
   public Object lookupInFormEnvironment(Symbol symbol, Object default$Mnvalue) {
      // The null check lets a lookup made before run() return the default instead of throwing.
      return this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(symbol)
            ? this.form$Mnenvironment.get(symbol) : default$Mnvalue;
   }

   public Object lookupInFormEnvironment(Symbol symbol) {
      // FALSE is the not-found marker that callers test for, so a name bound to FALSE cannot be
      // told apart from an unbound one.
      return this.lookupInFormEnvironment(symbol, Boolean.FALSE);
   }

   public boolean isBoundInFormEnvironment(Symbol symbol) {
      // Unlike lookupInFormEnvironment, this has no null check and throws if run() has not created
      // the environment.
      return this.form$Mnenvironment.isBound(symbol);
   }

   public void addToGlobalVarEnvironment(Symbol symbol, Object value) {
      // Needs run() first, for the same reason as addToFormEnvironment.
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.global$Mnvar$Mnenvironment, value));
      this.global$Mnvar$Mnenvironment.put(symbol, value);
   }

   public void addToEvents(Object component$Mnname, Object event$Mnname) {
      // For example, addToEvents(Button1, Click) puts (Button1 . Click) at the front of the queue.
      this.events$Mnto$Mnregister = lists.cons(lists.cons(component$Mnname, event$Mnname), this.events$Mnto$Mnregister);
   }

   public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname, Object init$Mnthunk) {
      // $define reads the four slots in this order with car, cadr, caddr and cadddr, so the order
      // must not change.
      this.components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname, init$Mnthunk), this.components$Mnto$Mncreate);
   }

   public void addToGlobalVars(Object var, Object val$Mnthunk) {
      // Stored as (var thunk); $define reads the symbol with car and the thunk with cadr.
      this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), this.global$Mnvars$Mnto$Mncreate);
   }

   public void addToFormDoAfterCreation(Object thunk) {
      // run() queues Promises here, which $define forces in the order they were added.
      this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
   }

   public void sendError(Object error) {
      // A null error is passed on as null, not as the text "null".
      RetValManager.sendError(error == null ? null : error.toString());
   }

   /** Alerts the message under the error type of a YailRuntimeError, else under "Runtime Error". */
   public void processException(Object ex) {
      try {
         // getNamedPart yields the object's getMessage method and applyToArgs calls it, so this
         // works for any exception object.
         Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageName));
         // The last argument labels the alert's button.
         RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
               ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
               "End Application");
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * True only when the named component is bound to this very object and its handler ran without
    * throwing. An unbound name loses its delegation.
    */
   @Override
   public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
      // Builds the same interned symbol that $define used to bind the component.
      SimpleSymbol registeredObject = misc.string$To$Symbol(componentName);
      // An unbound name means no component was created under it, so the delegation is dropped and
      // the dispatcher stops routing this pair here.
      if (!this.isBoundInFormEnvironment(registeredObject)) {
         EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
         return false;
      }
      // A different object under the same name is refused, but its delegation is kept.
      if (this.lookupInFormEnvironment(registeredObject) != component) {
         return false;
      }

      try {
         // Event arguments become a Scheme list applied to the handler; the three Click handlers
         // take none. If no handler is bound, the lookup returns FALSE, applying it throws, and
         // the Throwable branch alerts.
         Scheme.apply.apply2(this.lookupHandler(componentName, eventName), LList.makeList(args, 0));
         return true;
      } catch (PermissionException exception) {
         exception.printStackTrace();
         // Only a failure inside the form's own PermissionNeeded handler is shown as an error.
         if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
            this.processException(exception);
         } else {
            // Any other permission failure is reported through PermissionDenied with the
            // permission the exception names.
            this.PermissionDenied(component, eventName, exception.getPermissionNeeded());
         }
      } catch (Throwable exception) {
         this.androidLogForm(exception.getMessage());
         exception.printStackTrace();
         this.processException(exception);
      }
      // Reached only after an exception, so a failed handler is reported as not handled.
      return false;
   }

   /** Calls the catch-all handler any$<simple class name>$<event>, where one is bound. */
   @Override
   public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
      // A Button with event Click gives the symbol any$Button$Click.
      SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend("any$", this.getSimpleName(component), "$", eventName));
      Object handlerFunction = this.lookupInFormEnvironment(handlerSymbol);
      // FALSE means nothing is bound under that name, so nothing runs and no error is raised;
      // run() binds only the three Button$Click handlers.
      if (handlerFunction != Boolean.FALSE) {
         try {
            // The handler receives the component, then notAlreadyHandled as a Scheme boolean, then
            // the event's own arguments.
            Scheme.apply.apply2(handlerFunction,
                  lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
         } catch (PermissionException exception) {
            exception.printStackTrace();
            if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
               this.processException(exception);
            } else {
               this.PermissionDenied(component, eventName, exception.getPermissionNeeded());
            }
         } catch (Throwable exception) {
            this.androidLogForm(exception.getMessage());
            exception.printStackTrace();
            this.processException(exception);
         }
      }
   }

   public Object lookupHandler(Object componentName, Object eventName) {
      // Null names are passed on as null; the symbol built from the full event name is the key
      // under which addHandler bound the handler.
      return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null
            ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
   }

   @Override
   public void run() {
      // While run(ctx) executes, the values it writes go to VoidConsumer and are dropped; the
      // caller's consumer is saved and passed to runCleanup along with anything run(ctx) threw.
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

   public final void run(CallContext $ctx) throws Throwable {
      Consumer $result = $ctx.consumer;
      // Runs the runtime module's body before this form's state is set up.
      runtime.$instance.run();
      this.$Stdebug$Mnform$St = Boolean.FALSE;
      // The form environment is named "Theory"; the global one is "Theory-global-vars".
      this.form$Mnenvironment = Environment.make(misc.symbol$To$String(formName));
      FString globalVarsName = strings.stringAppend(misc.symbol$To$String(formName), "-global-vars");
      this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
      Theory = null;
      this.form$Mnname$Mnsymbol = formName;
      // The four queues start empty on every call, so a later run() does not replay items from an
      // earlier one.
      this.events$Mnto$Mnregister = LList.Empty;
      this.components$Mnto$Mncreate = LList.Empty;
      this.global$Mnvars$Mnto$Mncreate = LList.Empty;
      this.form$Mndo$Mnafter$Mncreation = LList.Empty;
      runtime.$instance.run();
      // Any value other than FALSE means the REPL: form properties are set now; otherwise they
      // wait in a Promise that $define forces.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(initForm(), $result);
      } else {
         this.addToFormDoAfterCreation(new Promise(initFormThunk));
      }

      // The order of these calls fixes the order in which $define creates the buttons and runs
      // their init thunks.
      this.addComponent(buttonClassName, button1Name, button1InitReplThunk, button1InitThunk, $result);
      this.addHandler(symbol("Button1$Click"), this.Button1$Click, "Button1", "Click", button1Name, clickEventName);
      this.addComponent(buttonClassName, button2Name, button2InitReplThunk, button2InitThunk, $result);
      this.addHandler(symbol("Button2$Click"), this.Button2$Click, "Button2", "Click", button2Name, clickEventName);
      this.addComponent(buttonClassName, button3Name, button3InitReplThunk, button3InitThunk, $result);
      this.addHandler(symbol("Button3$Click"), this.Button3$Click, "Button3", "Click", button3Name, clickEventName);
      runtime.initRuntime();
   }

   /**
    * Inside the REPL the component is made at once with the first thunk; otherwise it is queued
    * for $define with the second.
    */
   void addComponent(FString type, SimpleSymbol name, Object replThunk, Object thunk, Consumer $result) throws Throwable {
      // In the REPL the component is added through the runtime with the REPL thunk; otherwise the
      // descriptor joins the queue.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(formName, type, name, replThunk), $result);
      } else {
         // The container is formName in every case, so each button sits directly on the form.
         this.addToComponents(formName, type, name, thunk);
      }
   }

   /** Binds the handler under its name and registers its event, at once inside the REPL. */
   void addHandler(SimpleSymbol handlerName, ModuleMethod handler, String componentName, String eventName,
         SimpleSymbol componentSymbol, SimpleSymbol eventSymbol) {
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // In the REPL the handler is bound in the runtime's current form environment and
         // registered against the runtime's current form, not against this instance.
         runtime.addToCurrentFormEnvironment(handlerName, handler);
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, componentName, eventName);
      } else {
         // Outside the REPL the handler is bound now, but its event is only queued; $define
         // registers it.
         this.addToFormEnvironment(handlerName, handler);
         this.addToEvents(componentSymbol, eventSymbol);
      }
   }

   static Object initForm() throws Throwable {
      // ActionBar is turned on and TitleVisible off, so the title "Theory" is set but not
      // displayed.
      runtime.setAndCoerceProperty$Ex(formName, accentColorName, accentColorValue, numberType);
      runtime.setAndCoerceProperty$Ex(formName, actionBarName, Boolean.TRUE, booleanType);
      runtime.setAndCoerceProperty$Ex(formName, appNameName, "MS_Access", textType);
      runtime.setAndCoerceProperty$Ex(formName, titleName, "Theory", textType);
      // The result of the last setter is the thunk's value.
      return runtime.setAndCoerceProperty$Ex(formName, titleVisibleName, Boolean.FALSE, booleanType);
   }

   static Object setText(SimpleSymbol component, String text) throws Throwable {
      // The value is coerced as text before it is assigned to the component's Text property.
      return runtime.setAndCoerceProperty$Ex(component, textName, text, textType);
   }

   static Object openScreen(String screenName) throws Throwable {
      // Makes this the current form before the primitive opens the other screen.
      runtime.setThisForm();
      // The argument list and the type list textTypes both have one element: the screen name,
      // coerced as text.
      return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1(screenName), textTypes, "open another screen");
   }

   /**
    * The REPL and queued variants set the same text; they differ only in which path calls them.
    */
   static Object initButton1Repl() throws Throwable {
      return setText(button1Name, "Unit 2");
   }

   static Object initButton1() throws Throwable {
      return setText(button1Name, "Unit 2");
   }

   public Object Button1$Click() throws Throwable {
      // The screen name has no space ("Unit2") while the button label does ("Unit 2").
      return openScreen("Unit2");
   }

   static Object initButton2Repl() throws Throwable {
      return setText(button2Name, "Unit 3");
   }

   static Object initButton2() throws Throwable {
      return setText(button2Name, "Unit 3");
   }

   public Object Button2$Click() throws Throwable {
      return openScreen("Unit3");
   }

   static Object initButton3Repl() throws Throwable {
      return setText(button3Name, "Unit 4");
   }

   static Object initButton3() throws Throwable {
      return setText(button3Name, "Unit 4");
   }

   public Object Button3$Click() throws Throwable {
      return openScreen("Unit4");
   }

   /**
    * Selectors must agree with Theory$frame's match and apply switches. The last argument packs
    * arity as min + 4096 * max.
    */
   public Theory() {
      ModuleInfo.register(this);
      // The frame holds a reference back to this form through $main; each ModuleMethod below
      // carries the frame and its own selector.
      Theory$frame $instance = new Theory$frame();
      $instance.$main = this;
      // 4097 = 1 + 4096 × 1, so exactly one argument.
      this.get$Mnsimple$Mnname = new ModuleMethod($instance, 1, getSimpleNameName, 4097);
      this.onCreate = new ModuleMethod($instance, 2, "onCreate", 4097);
      this.android$Mnlog$Mnform = new ModuleMethod($instance, 3, androidLogFormName, 4097);
      this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod($instance, 4, addToFormEnvironmentName, 8194);
      // 8193 = 1 + 4096 × 2, so one or two arguments, matching the two lookupInFormEnvironment
      // overloads.
      this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod($instance, 5, lookupInFormEnvironmentName, 8193);
      this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod($instance, 7, isBoundName, 4097);
      this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod($instance, 8, addToGlobalVarEnvName, 8194);
      this.add$Mnto$Mnevents = new ModuleMethod($instance, 9, addToEventsName, 8194);
      // 16388 = 4 + 4096 × 4, so exactly four arguments, matching addToComponents.
      this.add$Mnto$Mncomponents = new ModuleMethod($instance, 10, addToComponentsName, 16388);
      this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod($instance, 11, addToGlobalVarsName, 8194);
      this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod($instance, 12, addToFormDoAfterCreationName, 4097);
      this.send$Mnerror = new ModuleMethod($instance, 13, sendErrorName, 4097);
      this.process$Mnexception = new ModuleMethod($instance, 14, "process-exception", 4097);
      this.dispatchEvent = new ModuleMethod($instance, 15, dispatchEventName, 16388);
      this.dispatchGenericEvent = new ModuleMethod($instance, 16, dispatchGenericEventName, 16388);
      this.lookup$Mnhandler = new ModuleMethod($instance, 17, lookupHandlerName, 8194);
      // These thunk fields are static, so each new Theory replaces them with ones tied to its own
      // frame.
      nullValueThunk = new ModuleMethod($instance, 18, null, 0);
      // An arity of 0 means no arguments at all.
      this.$define = new ModuleMethod($instance, 19, "$define", 0);
      initFormThunk = new ModuleMethod($instance, 20, null, 0);
      button1InitReplThunk = new ModuleMethod($instance, 21, null, 0);
      button1InitThunk = new ModuleMethod($instance, 22, null, 0);
      this.Button1$Click = new ModuleMethod($instance, 23, symbol("Button1$Click"), 0);
      button2InitReplThunk = new ModuleMethod($instance, 24, null, 0);
      button2InitThunk = new ModuleMethod($instance, 25, null, 0);
      this.Button2$Click = new ModuleMethod($instance, 26, symbol("Button2$Click"), 0);
      button3InitReplThunk = new ModuleMethod($instance, 27, null, 0);
      button3InitThunk = new ModuleMethod($instance, 28, null, 0);
      this.Button3$Click = new ModuleMethod($instance, 29, symbol("Button3$Click"), 0);
   }

   /** Throws any Throwable without declaring it; the return type only lets callers write throw. */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // T is erased, so the cast does nothing at run time and the original throwable passes
      // through unchanged.
      throw (T) thrown;
   }
}
