/*
 * Builds and runs the first screen of an App Inventor app as a Form driven by the Kawa Scheme
 * runtime. run() resets the two environments and the four queues, then, screen element by screen
 * element, either acts at once inside the REPL or queues the form properties, components, handlers
 * and events. $define() calls run(), binds the form itself, registers the queued events, forces
 * the queued form setup, builds each component by reflection into the field of the same name, sets
 * its properties and finally calls its Initialize. At run time EventDispatcher calls
 * dispatchEvent, which finds the handler bound under the component and event names and applies it.
 * The Submit handler opens another screen only when its chained check finds all four text boxes
 * non-empty, and otherwise shows an alert.
 */
package com.cyrino.MS_Access;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.TextBox;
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
 * The app's first screen: a welcome, four fields to fill before Submit opens MsWord, and Sign in,
 * which opens MsWord at once. Set up in two steps as the lesson screens are: run() queues events,
 * components and startup thunks, and $define() replays them.
 */
public class Startup extends Form implements Runnable {
   /**
    * Each symbol comes from symbol(), which returns the interned instance, so these constants are
    * the same keys the runtime uses when it binds or looks up names in the form environment.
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
    * formName names the form environment and is the container symbol of every component that run
    * adds; $define binds it to this form before any component is built.
    */
   static final SimpleSymbol formName = symbol("Startup");
   static final SimpleSymbol textType = symbol("text");
   static final SimpleSymbol numberType = symbol("number");
   static final SimpleSymbol booleanType = symbol("boolean");
   static final SimpleSymbol accentColorName = symbol("AccentColor");
   static final SimpleSymbol actionBarName = symbol("ActionBar");
   static final SimpleSymbol appNameName = symbol("AppName");
   static final SimpleSymbol titleName = symbol("Title");
   static final SimpleSymbol titleVisibleName = symbol("TitleVisible");
   static final SimpleSymbol textName = symbol("Text");
   static final SimpleSymbol hintName = symbol("Hint");
   static final SimpleSymbol showAlertName = symbol("ShowAlert");
   static final SimpleSymbol initializeEventName = symbol("Initialize");
   /**
    * dispatchEvent finds a handler only if the handler's name equals what
    * EventDispatcher.makeFullEventName builds from the component and event names, so each of these
    * three names must stay in step with its component and event.
    */
   static final SimpleSymbol initializeHandlerName = symbol("Startup$Initialize");
   static final SimpleSymbol clickEventName = symbol("Click");
   static final SimpleSymbol submitClickHandlerName = symbol("Submit$Click");
   static final SimpleSymbol signInClickHandlerName = symbol("sign_in$Click");
   static final SimpleSymbol label1Name = symbol("Label1");
   static final SimpleSymbol textBox1Name = symbol("TextBox1");
   static final SimpleSymbol textBox2Name = symbol("TextBox2");
   static final SimpleSymbol textBox3Name = symbol("TextBox3");
   static final SimpleSymbol textBox4Name = symbol("TextBox4");
   static final SimpleSymbol label2Name = symbol("Label2");
   static final SimpleSymbol label3Name = symbol("Label3");
   static final SimpleSymbol submitName = symbol("Submit");
   static final SimpleSymbol label4Name = symbol("Label4");
   static final SimpleSymbol label5Name = symbol("Label5");
   static final SimpleSymbol signInName = symbol("sign_in");
   static final SimpleSymbol label6Name = symbol("Label6");
   static final SimpleSymbol label7Name = symbol("Label7");
   static final SimpleSymbol label8Name = symbol("Label8");
   static final SimpleSymbol label9Name = symbol("Label9");
   static final SimpleSymbol notifier1Name = symbol("Notifier1");
   /**
    * Invoke.make in $define builds a component from one of these class names, passing the
    * container looked up in the form environment to the constructor.
    */
   static final FString labelClassName = new FString("com.google.appinventor.components.runtime.Label");
   static final FString textBoxClassName = new FString("com.google.appinventor.components.runtime.TextBox");
   static final FString buttonClassName = new FString("com.google.appinventor.components.runtime.Button");
   static final FString notifierClassName = new FString("com.google.appinventor.components.runtime.Notifier");
   // 0xFF9E9E9E as two words, low word first, so the number stays positive.
   static final Object accentColorValue = IntNum.make(new int[] {-6381922, 0});
   // One type per argument, for callComponentMethod and callYailPrimitive.
   static final Pair textTypes = LList.list1(textType);
   /**
    * Used only by filled, whose not primitive takes its one argument as a boolean.
    */
   static final Pair booleanTypes = LList.list1(booleanType);

   public Boolean $Stdebug$Mnform$St;
   /**
    * Maps symbols to the form, its components and its handlers. Each run() creates it anew, so a
    * lookup made before run() gets its default value rather than a binding.
    */
   public Environment form$Mnenvironment;
   /**
    * $define fills this from global$Mnvars$Mnto$Mncreate. The only entry this file queues is the
    * null value.
    */
   public Environment global$Mnvar$Mnenvironment;
   /**
    * run() sets this to null, and $define sets it to this form only after run() has returned, so
    * it refers to the form only from that point on.
    */
   public static Startup Startup;
   public Symbol form$Mnname$Mnsymbol;
   /**
    * Each of the four queues grows by consing onto its front and so holds the newest entry first.
    * $define reverses the component, global-variable and after-creation queues to replay them in
    * the order they were added, but registers events in the order they sit in the list.
    */
   public LList events$Mnto$Mnregister;
   public LList components$Mnto$Mncreate;
   public LList global$Mnvars$Mnto$Mncreate;
   public LList form$Mndo$Mnafter$Mncreation;
   /**
    * Expose the instance methods as Scheme procedures. Each one carries the selector number that
    * the constructor gives it.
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
   public final ModuleMethod Startup$Initialize;
   public final ModuleMethod Submit$Click;
   public final ModuleMethod sign_in$Click;
   /**
    * These fields stay null until $define stores each new component by name through SlotSet. That
    * is why every field name must match the component's symbol exactly.
    */
   public Label Label1;
   public TextBox TextBox1;
   public TextBox TextBox2;
   public TextBox TextBox3;
   public TextBox TextBox4;
   public Label Label2;
   public Label Label3;
   public Button Submit;
   public Label Label4;
   public Label Label5;
   public Button sign_in;
   public Label Label6;
   public Label Label7;
   public Label Label8;
   public Label Label9;
   public Notifier Notifier1;
   /**
    * Zero-argument procedures made in the constructor and routed by Startup$frame.apply0:
    * nullValueThunk returns null, initFormThunk sets the form properties, each component's
    * xInitReplThunk and xInitThunk set its properties (in the REPL, and queued for $define), and
    * the textBox...FilledThunk procedures are the operands of Submit's test.
    */
   static ModuleMethod nullValueThunk;
   static ModuleMethod initFormThunk;
   static ModuleMethod label1InitReplThunk;
   static ModuleMethod label1InitThunk;
   static ModuleMethod textBox1InitReplThunk;
   static ModuleMethod textBox1InitThunk;
   static ModuleMethod textBox2InitReplThunk;
   static ModuleMethod textBox2InitThunk;
   static ModuleMethod textBox3InitReplThunk;
   static ModuleMethod textBox3InitThunk;
   static ModuleMethod textBox4InitReplThunk;
   static ModuleMethod textBox4InitThunk;
   static ModuleMethod label2InitReplThunk;
   static ModuleMethod label2InitThunk;
   static ModuleMethod label3InitReplThunk;
   static ModuleMethod label3InitThunk;
   static ModuleMethod submitInitReplThunk;
   static ModuleMethod submitInitThunk;
   static ModuleMethod textBox1FilledThunk;
   static ModuleMethod textBoxes2To4FilledThunk;
   static ModuleMethod textBox2FilledThunk;
   static ModuleMethod textBoxes3And4FilledThunk;
   static ModuleMethod textBox3FilledThunk;
   static ModuleMethod textBox4FilledThunk;
   static ModuleMethod label4InitReplThunk;
   static ModuleMethod label4InitThunk;
   static ModuleMethod label5InitReplThunk;
   static ModuleMethod label5InitThunk;
   static ModuleMethod signInInitReplThunk;
   static ModuleMethod signInInitThunk;
   static ModuleMethod label6InitReplThunk;
   static ModuleMethod label6InitThunk;
   static ModuleMethod label7InitReplThunk;
   static ModuleMethod label7InitThunk;
   static ModuleMethod label8InitReplThunk;
   static ModuleMethod label8InitThunk;
   static ModuleMethod label9InitReplThunk;
   static ModuleMethod label9InitThunk;

   /** The interned symbol of that name. */
   static SimpleSymbol symbol(String name) {
      // readResolve swaps the new symbol for the interned one of the same name, so two calls with
      // equal names yield the same object.
      return (SimpleSymbol) new SimpleSymbol(name).readResolve();
   }

   @Override
   public void $define() {
      try {
         // Sets Scheme as the default language for the Kawa calls that follow, before run()
         // starts.
         Language.setDefaults(Scheme.getInstance());

         // A failure in run() is logged and alerted, but whatever it queued is still replayed.
         try {
            this.run();
         } catch (Exception exception) {
            this.androidLogForm(exception.getMessage());
            this.processException(exception);
         }

         // Components name their container by symbol; the top-level container is the form.
         Startup = this;
         // Every queued descriptor names formName as its container. Without this binding,
         // lookupInFormEnvironment would return FALSE, and that FALSE would reach the component
         // constructor in place of the form.
         this.addToFormEnvironment(formName, this);

         Pair eventCell;
         // Each entry is a (component . event) pair made by addToEvents. Registering it for
         // delegation is what routes that event to dispatchEvent. A list tail that is not a Pair
         // is reported as Kawa's WrongType.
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
            // Reversed once and shared by the three loops below, so components are built, given
            // their properties and sent Initialize in the order run added them: Label1 first and
            // Notifier1 last.
            LList allComponents = lists.reverse(this.components$Mnto$Mncreate);
            // Queued before the global-variable loop runs, so *the-null-value* is bound to
            // whatever nullValueThunk returns.
            this.addToGlobalVars(nullValueName, nullValueThunk);

            Pair thunkCell;
            // Outside the REPL this queue holds only the Promise around initFormThunk. Forcing it
            // here sets the form's own properties before any component is built.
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
               Object componentName = lists.caddr.apply1(componentInfo);
               Object type = lists.cadr.apply1(componentInfo);
               Object containerName = lists.car.apply1(componentInfo);

               Symbol containerSymbol;
               try {
                  containerSymbol = (Symbol) containerName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
               }

               // For Label1, the descriptor (Startup Label-class-name Label1 label1InitThunk)
               // gives a new Label whose constructor receives this form, because formName was
               // bound to this above.
               Object componentObject = Invoke.make.apply2(type, this.lookupInFormEnvironment(containerSymbol));
               // SlotSet finds the field by the symbol's name, so the new object lands in the
               // public field of the same name, such as this.Label1.
               SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);

               Symbol componentSymbol;
               try {
                  componentSymbol = (Symbol) componentName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-form-environment", 0, componentName);
               }

               this.addToFormEnvironment(componentSymbol, componentObject);
            }

            Pair varCell;
            // Runs after every component exists, so a value thunk may read components. Each entry
            // is a two-element list, (symbol thunk), built by addToGlobalVars.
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

               // Calling applyToArgs with only the thunk calls it with no arguments. The variable
               // is bound to the thunk's result, not to the thunk.
               this.addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
            }

            // FALSE marks a component with nothing to set, as Notifier1 has.
            Pair initCell;
            for (Object rest = allComponents; rest != LList.Empty; rest = initCell.getCdr()) {
               try {
                  initCell = (Pair) rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               // cadddr takes the fourth element of the descriptor, which is the init thunk. That
               // is the non-REPL thunk addComponent passed to addToComponents.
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

               // Reads each component back from its field by name and calls Form.callInitialize on
               // it, after every component's properties have been set.
               this.callInitialize(SlotGet.field.apply2(this, lists.caddr.apply1(initializeCell.getCar())));
            }
         } catch (YailRuntimeError exception) {
            this.processException(exception);
         }
      } catch (Throwable undeclared$) {
         // rethrow$ lets checked throwables from the Kawa calls leave a method that declares none.
         throw rethrow$(undeclared$);
      }
   }

   static Object nullValue() {
      return null;
   }

   public String getSimpleName(Object component) {
      // dispatchGenericEvent uses this simple class name to build handler names; a TextBox yields
      // "TextBox". A null component throws NullPointerException.
      return component.getClass().getSimpleName();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // The classic mode is set before the superclass onCreate runs, so it is already in effect
      // during that call.
      AppInventorCompatActivity.setClassicModeFromYail(true);
      super.onCreate(savedInstanceState);
   }

   /**
    * The body is empty, so every message passed here is dropped, although callers still build the
    * formatted strings.
    */
   public void androidLogForm(Object message) {
   }

   public void addToFormEnvironment(Symbol symbol, Object value) {
      // Needs run() to have made the form environment first, since put on a null environment
      // throws.
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.form$Mnenvironment, value));
      this.form$Mnenvironment.put(symbol, value);
   }

   /** The bound value, or the default when the symbol is unbound or there is no environment yet. */
   public Object lookupInFormEnvironment(Symbol symbol, Object default$Mnvalue) {
      // The null check lets callers use this before run(). A symbol bound to the default value
      // itself cannot be told apart from an unbound one.
      return this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(symbol)
            ? this.form$Mnenvironment.get(symbol) : default$Mnvalue;
   }

   public Object lookupInFormEnvironment(Symbol symbol) {
      // FALSE is the default that callers test for: dispatchGenericEvent compares against
      // Boolean.FALSE, and $define passes the result on as a container.
      return this.lookupInFormEnvironment(symbol, Boolean.FALSE);
   }

   public boolean isBoundInFormEnvironment(Symbol symbol) {
      // This has no null check, so it may only be called after run() has made the environment;
      // dispatchEvent relies on that.
      return this.form$Mnenvironment.isBound(symbol);
   }

   public void addToGlobalVarEnvironment(Symbol symbol, Object value) {
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.global$Mnvar$Mnenvironment, value));
      this.global$Mnvar$Mnenvironment.put(symbol, value);
   }

   public void addToEvents(Object component$Mnname, Object event$Mnname) {
      // A duplicate pair is kept, and $define then registers the same delegation twice.
      this.events$Mnto$Mnregister = lists.cons(lists.cons(component$Mnname, event$Mnname), this.events$Mnto$Mnregister);
   }

   public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname, Object init$Mnthunk) {
      // The element order, container then type then name then thunk, must match the car, cadr,
      // caddr and cadddr reads in $define.
      this.components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname, init$Mnthunk), this.components$Mnto$Mncreate);
   }

   public void addToGlobalVars(Object var, Object val$Mnthunk) {
      // Stores (var thunk). $define later binds var to the thunk's result, not to the thunk.
      this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), this.global$Mnvars$Mnto$Mncreate);
   }

   public void addToFormDoAfterCreation(Object thunk) {
      // The thunk is later passed to misc.force. Here it is only the Promise around initFormThunk.
      this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
   }

   public void sendError(Object error) {
      // A null error stays null; any other value goes to RetValManager as its toString().
      RetValManager.sendError(error == null ? null : error.toString());
   }

   /** Alerts the message under the error type of a YailRuntimeError, else under "Runtime Error". */
   public void processException(Object ex) {
      try {
         // Fetches the getMessage method as a named part and calls it, so ex may be any object
         // with a getMessage. The alert's title is the YailRuntimeError's error type or "Runtime
         // Error", and its button reads "End Application".
         Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageName));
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
      // The component name becomes an interned symbol. When that symbol is unbound, the delegation
      // is removed so later events under that name stop arriving here.
      SimpleSymbol registeredObject = misc.string$To$Symbol(componentName);
      if (!this.isBoundInFormEnvironment(registeredObject)) {
         EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
         return false;
      }
      // A name rebound to another object makes events from the old object get ignored, but its
      // delegation stays in place.
      if (this.lookupInFormEnvironment(registeredObject) != component) {
         return false;
      }

      try {
         // The event's argument array becomes a Scheme list applied to the handler. The three
         // handlers bound here were built with arity 0, so they accept only argument-free events.
         Scheme.apply.apply2(this.lookupHandler(componentName, eventName), LList.makeList(args, 0));
         return true;
      } catch (PermissionException exception) {
         exception.printStackTrace();
         // Only a failure inside the form's own PermissionNeeded handler is shown as an error.
         if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
            this.processException(exception);
         } else {
            // Any other permission failure goes to Form.PermissionDenied with the permission the
            // exception names.
            this.PermissionDenied(component, eventName, exception.getPermissionNeeded());
         }
      } catch (Throwable exception) {
         this.androidLogForm(exception.getMessage());
         exception.printStackTrace();
         this.processException(exception);
      }
      // Reached only after a failure was caught and reported, so the caller sees the event as not
      // handled.
      return false;
   }

   /** Calls the catch-all handler any$<simple class name>$<event>, where one is bound. */
   @Override
   public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
      // A Button's Click, for example, gives the symbol any$Button$Click. run binds no name of
      // this form, so without other bindings the lookup returns FALSE and nothing is called.
      SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend("any$", this.getSimpleName(component), "$", eventName));
      Object handlerFunction = this.lookupInFormEnvironment(handlerSymbol);
      if (handlerFunction != Boolean.FALSE) {
         try {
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
      // Builds the full event name from the two strings, converts it to a symbol and looks it up,
      // giving FALSE when no handler is bound under it.
      return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null
            ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
   }

   @Override
   public void run() {
      CallContext $ctx = CallContext.getInstance();
      Consumer $result = $ctx.consumer;
      // Values produced inside run(ctx) are discarded through VoidConsumer. The saved consumer and
      // any caught throwable then go to ModuleBody.runCleanup.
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
      // Runs the runtime module before this form's state is set up.
      runtime.$instance.run();
      this.$Stdebug$Mnform$St = Boolean.FALSE;
      // The two environments are named "Startup" and "Startup-global-vars", both derived from
      // formName.
      this.form$Mnenvironment = Environment.make(misc.symbol$To$String(formName));
      FString globalVarsName = strings.stringAppend(misc.symbol$To$String(formName), "-global-vars");
      this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
      // Cleared here so Startup stays null until $define has finished calling run().
      Startup = null;
      // All four queues start empty, so a second run() discards whatever was queued before.
      this.form$Mnname$Mnsymbol = formName;
      this.events$Mnto$Mnregister = LList.Empty;
      this.components$Mnto$Mncreate = LList.Empty;
      this.global$Mnvars$Mnto$Mncreate = LList.Empty;
      this.form$Mndo$Mnafter$Mncreation = LList.Empty;
      runtime.$instance.run();
      // Any value other than FALSE means the REPL is active. There, initForm runs now and its
      // result is written out; otherwise the form setup is wrapped in a Promise for $define to
      // force.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(initForm(), $result);
      } else {
         this.addToFormDoAfterCreation(new Promise(initFormThunk));
      }

      // Registration order matters for $define. The form's Initialize handler comes first, then
      // the components in screen order, with each button's Click handler queued right after its
      // button.
      this.addHandler(initializeHandlerName, this.Startup$Initialize, "Startup", "Initialize", formName, initializeEventName);
      this.addComponent(labelClassName, label1Name, label1InitReplThunk, label1InitThunk, $result);
      this.addComponent(textBoxClassName, textBox1Name, textBox1InitReplThunk, textBox1InitThunk, $result);
      this.addComponent(textBoxClassName, textBox2Name, textBox2InitReplThunk, textBox2InitThunk, $result);
      this.addComponent(textBoxClassName, textBox3Name, textBox3InitReplThunk, textBox3InitThunk, $result);
      this.addComponent(textBoxClassName, textBox4Name, textBox4InitReplThunk, textBox4InitThunk, $result);
      this.addComponent(labelClassName, label2Name, label2InitReplThunk, label2InitThunk, $result);
      this.addComponent(labelClassName, label3Name, label3InitReplThunk, label3InitThunk, $result);
      this.addComponent(buttonClassName, submitName, submitInitReplThunk, submitInitThunk, $result);
      this.addHandler(submitClickHandlerName, this.Submit$Click, "Submit", "Click", submitName, clickEventName);
      this.addComponent(labelClassName, label4Name, label4InitReplThunk, label4InitThunk, $result);
      this.addComponent(labelClassName, label5Name, label5InitReplThunk, label5InitThunk, $result);
      this.addComponent(buttonClassName, signInName, signInInitReplThunk, signInInitThunk, $result);
      this.addHandler(signInClickHandlerName, this.sign_in$Click, "sign_in", "Click", signInName, clickEventName);
      this.addComponent(labelClassName, label6Name, label6InitReplThunk, label6InitThunk, $result);
      this.addComponent(labelClassName, label7Name, label7InitReplThunk, label7InitThunk, $result);
      this.addComponent(labelClassName, label8Name, label8InitReplThunk, label8InitThunk, $result);
      this.addComponent(labelClassName, label9Name, label9InitReplThunk, label9InitThunk, $result);
      // Notifier1 has FALSE for both thunks. Outside the REPL, $define then skips its property
      // step but still builds it and calls its Initialize.
      this.addComponent(notifierClassName, notifier1Name, Boolean.FALSE, Boolean.FALSE, $result);
      // The runtime is initialized only after everything above has been queued or done.
      runtime.initRuntime();
   }

   /**
    * Inside the REPL the component is made at once with the first thunk; otherwise it is queued
    * for $define with the second.
    */
   void addComponent(FString type, SimpleSymbol name, Object replThunk, Object thunk, Consumer $result) throws Throwable {
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // In the REPL the component is built at once inside formName using the REPL thunk, and
         // the result is written to the consumer.
         Values.writeValues(runtime.addComponentWithinRepl(formName, type, name, replThunk), $result);
      } else {
         this.addToComponents(formName, type, name, thunk);
      }
   }

   /** Binds the handler under its name and registers its event, at once inside the REPL. */
   void addHandler(SimpleSymbol handlerName, ModuleMethod handler, String componentName, String eventName,
         SimpleSymbol componentSymbol, SimpleSymbol eventSymbol) {
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // In the REPL the handler is bound in the runtime's current form environment and
         // registered on the runtime's current form. That form is cast to HandlesEventDispatching
         // and is not necessarily this object.
         runtime.addToCurrentFormEnvironment(handlerName, handler);
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, componentName, eventName);
      } else {
         // Outside the REPL the handler is bound now, so it is already in the environment by the
         // time $define registers its event.
         this.addToFormEnvironment(handlerName, handler);
         this.addToEvents(componentSymbol, eventSymbol);
      }
   }

   static Object initForm() throws Throwable {
      // Each property is named by symbol and coerced to the type given; ActionBar, for example,
      // receives TRUE as a boolean.
      runtime.setAndCoerceProperty$Ex(formName, accentColorName, accentColorValue, numberType);
      runtime.setAndCoerceProperty$Ex(formName, actionBarName, Boolean.TRUE, booleanType);
      runtime.setAndCoerceProperty$Ex(formName, appNameName, "DCA_1st_SEM", textType);
      runtime.setAndCoerceProperty$Ex(formName, titleName, "Startup", textType);
      // Returns the result of the last property set, which is what the REPL branch of run writes
      // out.
      return runtime.setAndCoerceProperty$Ex(formName, titleVisibleName, Boolean.FALSE, booleanType);
   }

   public Object Startup$Initialize() throws Throwable {
      // Makes this the runtime's current form, so the component symbol in the call below resolves
      // on this screen.
      runtime.setThisForm();
      // textTypes gives the single argument one type, so "Welcome" is coerced to text before
      // ShowAlert runs.
      return runtime.callComponentMethod(notifier1Name, showAlertName, LList.list1("Welcome"), textTypes);
   }

   static Object setText(SimpleSymbol component, String text) throws Throwable {
      // Labels and buttons share this helper, since each sets the Text property coerced as text.
      return runtime.setAndCoerceProperty$Ex(component, textName, text, textType);
   }

   static Object setHint(SimpleSymbol component, String hint) throws Throwable {
      return runtime.setAndCoerceProperty$Ex(component, hintName, hint, textType);
   }

   static Object initLabel1Repl() throws Throwable {
      // Each component has a REPL initializer and a queued one with identical bodies, so a changed
      // value must be changed in both.
      return setText(label1Name, "DCA 1st SEM");
   }

   static Object initLabel1() throws Throwable {
      return setText(label1Name, "DCA 1st SEM");
   }

   static Object initTextBox1Repl() throws Throwable {
      // Sets the placeholder text of an empty box. Only the Hint changes; the box's Text is left
      // untouched.
      return setHint(textBox1Name, "Name");
   }

   static Object initTextBox1() throws Throwable {
      return setHint(textBox1Name, "Name");
   }

   static Object initTextBox2Repl() throws Throwable {
      return setHint(textBox2Name, "Mobile");
   }

   static Object initTextBox2() throws Throwable {
      return setHint(textBox2Name, "Mobile");
   }

   static Object initTextBox3Repl() throws Throwable {
      return setHint(textBox3Name, "Email");
   }

   static Object initTextBox3() throws Throwable {
      return setHint(textBox3Name, "Email");
   }

   static Object initTextBox4Repl() throws Throwable {
      return setHint(textBox4Name, "College");
   }

   static Object initTextBox4() throws Throwable {
      return setHint(textBox4Name, "College");
   }

   // Label2 to Label9 stand for components whose designer content is not known: empty labels.
   static Object initLabel2Repl() throws Throwable {
      return setText(label2Name, "");
   }

   static Object initLabel2() throws Throwable {
      return setText(label2Name, "");
   }

   static Object initLabel3Repl() throws Throwable {
      return setText(label3Name, "");
   }

   static Object initLabel3() throws Throwable {
      return setText(label3Name, "");
   }

   static Object initSubmitRepl() throws Throwable {
      return setText(submitName, "Submit");
   }

   static Object initSubmit() throws Throwable {
      return setText(submitName, "Submit");
   }

   /** Not (is text empty? (TextBox.Text)): the box has been filled. */
   static Object filled(SimpleSymbol textBox) throws Throwable {
      // Reads the box's Text and asks whether it is empty, then negates the answer. For "" this
      // gives true then false; for "abc" it gives false then true.
      Object empty = runtime.callYailPrimitive(runtime.string$Mnempty$Qu,
            LList.list1(runtime.getProperty$1(textBox, textName)), textTypes, "is text empty?");
      return runtime.callYailPrimitive(runtime.yail$Mnnot, LList.list1(empty), booleanTypes, "not");
   }

   static Object textBox1Filled() throws Throwable {
      return filled(textBox1Name);
   }

   static Object textBoxes2To4Filled() throws Throwable {
      // The operands are thunks, not values. Submit pairs TextBox1 with this thunk, this one pairs
      // TextBox2 with the pair for boxes 3 and 4, and the four checks form one right-nested chain.
      return runtime.processAndDelayed$V(new Object[] {textBox2FilledThunk, textBoxes3And4FilledThunk});
   }

   static Object textBox2Filled() throws Throwable {
      return filled(textBox2Name);
   }

   static Object textBoxes3And4Filled() throws Throwable {
      // The innermost link of Submit's chain, pairing the checks for TextBox3 and TextBox4.
      return runtime.processAndDelayed$V(new Object[] {textBox3FilledThunk, textBox4FilledThunk});
   }

   static Object textBox3Filled() throws Throwable {
      return filled(textBox3Name);
   }

   static Object textBox4Filled() throws Throwable {
      return filled(textBox4Name);
   }

   /** Opens MsWord once all four fields are filled; otherwise asks for them. */
   public Object Submit$Click() throws Throwable {
      runtime.setThisForm();
      // Any result other than FALSE counts as passing. If TextBox3 is empty, its check yields
      // FALSE and the alert is shown in place of the screen change.
      return runtime.processAndDelayed$V(new Object[] {textBox1FilledThunk, textBoxes2To4FilledThunk}) != Boolean.FALSE
            ? runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("MsWord"), textTypes, "open another screen")
            : runtime.callComponentMethod(notifier1Name, showAlertName, LList.list1("Please fill all the fields"), textTypes);
   }

   static Object initLabel4Repl() throws Throwable {
      return setText(label4Name, "");
   }

   static Object initLabel4() throws Throwable {
      return setText(label4Name, "");
   }

   static Object initLabel5Repl() throws Throwable {
      return setText(label5Name, "");
   }

   static Object initLabel5() throws Throwable {
      return setText(label5Name, "");
   }

   static Object initSignInRepl() throws Throwable {
      return setText(signInName, "Sign in");
   }

   static Object initSignIn() throws Throwable {
      return setText(signInName, "Sign in");
   }

   public Object sign_in$Click() throws Throwable {
      runtime.setThisForm();
      // Opens the same screen as Submit but skips the field checks entirely.
      return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("MsWord"), textTypes, "open another screen");
   }

   static Object initLabel6Repl() throws Throwable {
      return setText(label6Name, "");
   }

   static Object initLabel6() throws Throwable {
      return setText(label6Name, "");
   }

   static Object initLabel7Repl() throws Throwable {
      return setText(label7Name, "");
   }

   static Object initLabel7() throws Throwable {
      return setText(label7Name, "");
   }

   static Object initLabel8Repl() throws Throwable {
      return setText(label8Name, "");
   }

   static Object initLabel8() throws Throwable {
      return setText(label8Name, "");
   }

   static Object initLabel9Repl() throws Throwable {
      return setText(label9Name, "");
   }

   static Object initLabel9() throws Throwable {
      return setText(label9Name, "");
   }

   /**
    * Selectors must agree with Startup$frame's match and apply switches. The last argument packs
    * arity as min + 4096 * max.
    */
   public Startup() {
      // Registers the module before the constructor creates any of the ModuleMethods below.
      ModuleInfo.register(this);
      // One frame serves every ModuleMethod. $main points it back at this form so it can reach the
      // instance methods.
      Startup$frame $instance = new Startup$frame();
      $instance.$main = this;
      // Worked through min + 4096 * max: 4097 = 1 + 4096 × 1 means exactly one argument, 8193 = 1
      // + 4096 × 2 means one or two (matching the two lookupInFormEnvironment overloads), 8194
      // means exactly two, 16388 exactly four, and 0 none.
      this.get$Mnsimple$Mnname = new ModuleMethod($instance, 1, getSimpleNameName, 4097);
      this.onCreate = new ModuleMethod($instance, 2, "onCreate", 4097);
      this.android$Mnlog$Mnform = new ModuleMethod($instance, 3, androidLogFormName, 4097);
      this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod($instance, 4, addToFormEnvironmentName, 8194);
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
      // These thunks are static, so each new Startup replaces them with methods bound to its own
      // frame, and the latest instance's frame serves them all.
      nullValueThunk = new ModuleMethod($instance, 18, null, 0);
      this.$define = new ModuleMethod($instance, 19, "$define", 0);
      initFormThunk = new ModuleMethod($instance, 20, null, 0);
      this.Startup$Initialize = new ModuleMethod($instance, 21, initializeHandlerName, 0);
      label1InitReplThunk = new ModuleMethod($instance, 22, null, 0);
      label1InitThunk = new ModuleMethod($instance, 23, null, 0);
      textBox1InitReplThunk = new ModuleMethod($instance, 24, null, 0);
      textBox1InitThunk = new ModuleMethod($instance, 25, null, 0);
      textBox2InitReplThunk = new ModuleMethod($instance, 26, null, 0);
      textBox2InitThunk = new ModuleMethod($instance, 27, null, 0);
      textBox3InitReplThunk = new ModuleMethod($instance, 28, null, 0);
      textBox3InitThunk = new ModuleMethod($instance, 29, null, 0);
      textBox4InitReplThunk = new ModuleMethod($instance, 30, null, 0);
      textBox4InitThunk = new ModuleMethod($instance, 31, null, 0);
      label2InitReplThunk = new ModuleMethod($instance, 32, null, 0);
      label2InitThunk = new ModuleMethod($instance, 33, null, 0);
      label3InitReplThunk = new ModuleMethod($instance, 34, null, 0);
      label3InitThunk = new ModuleMethod($instance, 35, null, 0);
      submitInitReplThunk = new ModuleMethod($instance, 36, null, 0);
      submitInitThunk = new ModuleMethod($instance, 37, null, 0);
      textBox1FilledThunk = new ModuleMethod($instance, 38, null, 0);
      textBox2FilledThunk = new ModuleMethod($instance, 39, null, 0);
      textBox3FilledThunk = new ModuleMethod($instance, 40, null, 0);
      textBox4FilledThunk = new ModuleMethod($instance, 41, null, 0);
      textBoxes3And4FilledThunk = new ModuleMethod($instance, 42, null, 0);
      textBoxes2To4FilledThunk = new ModuleMethod($instance, 43, null, 0);
      this.Submit$Click = new ModuleMethod($instance, 44, submitClickHandlerName, 0);
      label4InitReplThunk = new ModuleMethod($instance, 45, null, 0);
      label4InitThunk = new ModuleMethod($instance, 46, null, 0);
      label5InitReplThunk = new ModuleMethod($instance, 47, null, 0);
      label5InitThunk = new ModuleMethod($instance, 48, null, 0);
      signInInitReplThunk = new ModuleMethod($instance, 49, null, 0);
      signInInitThunk = new ModuleMethod($instance, 50, null, 0);
      this.sign_in$Click = new ModuleMethod($instance, 51, signInClickHandlerName, 0);
      label6InitReplThunk = new ModuleMethod($instance, 52, null, 0);
      label6InitThunk = new ModuleMethod($instance, 53, null, 0);
      label7InitReplThunk = new ModuleMethod($instance, 54, null, 0);
      label7InitThunk = new ModuleMethod($instance, 55, null, 0);
      label8InitReplThunk = new ModuleMethod($instance, 56, null, 0);
      label8InitThunk = new ModuleMethod($instance, 57, null, 0);
      label9InitReplThunk = new ModuleMethod($instance, 58, null, 0);
      label9InitThunk = new ModuleMethod($instance, 59, null, 0);
   }

   /** Throws any Throwable without declaring it; the return type only lets callers write throw. */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // Erasure removes the cast at run time, so the original throwable propagates unchanged,
      // whether checked or not.
      throw (T) thrown;
   }
}
