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
 * Home of the Part screens: a button for each lesson (Part 1 to Part 15) and one for Theory.
 * Lessons 2, 3 and 4 are held by the Unit screens, and no screen holds lesson 5. Back closes the
 * app. Set up in two steps as the lesson screens are: run() queues events, components and startup
 * thunks, and $define() replays them.
 */
public class MsWord extends Form implements Runnable {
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
   static final SimpleSymbol formName = symbol("MsWord");
   static final SimpleSymbol textType = symbol("text");
   static final SimpleSymbol numberType = symbol("number");
   static final SimpleSymbol booleanType = symbol("boolean");
   static final SimpleSymbol accentColorName = symbol("AccentColor");
   static final SimpleSymbol actionBarName = symbol("ActionBar");
   static final SimpleSymbol appNameName = symbol("AppName");
   static final SimpleSymbol titleName = symbol("Title");
   static final SimpleSymbol titleVisibleName = symbol("TitleVisible");
   static final SimpleSymbol textName = symbol("Text");
   static final SimpleSymbol showAlertName = symbol("ShowAlert");
   static final SimpleSymbol backPressedEventName = symbol("BackPressed");
   static final SimpleSymbol backPressedHandlerName = symbol("MsWord$BackPressed");
   static final SimpleSymbol initializeEventName = symbol("Initialize");
   static final SimpleSymbol initializeHandlerName = symbol("MsWord$Initialize");
   static final SimpleSymbol clickEventName = symbol("Click");
   static final SimpleSymbol label1Name = symbol("Label1");
   static final SimpleSymbol button16Name = symbol("Button16");
   static final SimpleSymbol label2Name = symbol("Label2");
   static final SimpleSymbol button1Name = symbol("Button1");
   static final SimpleSymbol button2Name = symbol("Button2");
   static final SimpleSymbol button3Name = symbol("Button3");
   static final SimpleSymbol button5Name = symbol("Button5");
   static final SimpleSymbol button4Name = symbol("Button4");
   static final SimpleSymbol button6Name = symbol("Button6");
   static final SimpleSymbol button7Name = symbol("Button7");
   static final SimpleSymbol button8Name = symbol("Button8");
   static final SimpleSymbol button9Name = symbol("Button9");
   static final SimpleSymbol button10Name = symbol("Button10");
   static final SimpleSymbol button11Name = symbol("Button11");
   static final SimpleSymbol button12Name = symbol("Button12");
   static final SimpleSymbol button13Name = symbol("Button13");
   static final SimpleSymbol button14Name = symbol("Button14");
   static final SimpleSymbol button15Name = symbol("Button15");
   static final SimpleSymbol label3Name = symbol("Label3");
   static final SimpleSymbol label4Name = symbol("Label4");
   static final SimpleSymbol label5Name = symbol("Label5");
   static final SimpleSymbol label6Name = symbol("Label6");
   static final SimpleSymbol label7Name = symbol("Label7");
   static final SimpleSymbol label8Name = symbol("Label8");
   static final SimpleSymbol label9Name = symbol("Label9");
   static final SimpleSymbol label10Name = symbol("Label10");
   static final SimpleSymbol label11Name = symbol("Label11");
   static final SimpleSymbol label12Name = symbol("Label12");
   static final SimpleSymbol label13Name = symbol("Label13");
   static final SimpleSymbol label14Name = symbol("Label14");
   static final SimpleSymbol label15Name = symbol("Label15");
   static final SimpleSymbol label16Name = symbol("Label16");
   static final SimpleSymbol label17Name = symbol("Label17");
   static final SimpleSymbol label18Name = symbol("Label18");
   static final SimpleSymbol label19Name = symbol("Label19");
   static final SimpleSymbol label20Name = symbol("Label20");
   static final SimpleSymbol label21Name = symbol("Label21");
   static final SimpleSymbol label22Name = symbol("Label22");
   static final SimpleSymbol label23Name = symbol("Label23");
   static final SimpleSymbol label24Name = symbol("Label24");
   static final SimpleSymbol notifier1Name = symbol("Notifier1");
   static final FString labelClassName = new FString("com.google.appinventor.components.runtime.Label");
   static final FString buttonClassName = new FString("com.google.appinventor.components.runtime.Button");
   static final FString notifierClassName = new FString("com.google.appinventor.components.runtime.Notifier");
   // 0xFF9E9E9E as two words, low word first, so the number stays positive.
   static final Object accentColorValue = IntNum.make(new int[] {-6381922, 0});
   // One type per argument, for callComponentMethod and callYailPrimitive.
   static final Pair textTypes = LList.list1(textType);

   public Boolean $Stdebug$Mnform$St;
   public Environment form$Mnenvironment;
   public Environment global$Mnvar$Mnenvironment;
   public static MsWord MsWord;
   public Symbol form$Mnname$Mnsymbol;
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
   public final ModuleMethod MsWord$BackPressed;
   public final ModuleMethod MsWord$Initialize;
   public final ModuleMethod Button16$Click;
   public final ModuleMethod Button1$Click;
   public final ModuleMethod Button2$Click;
   public final ModuleMethod Button3$Click;
   public final ModuleMethod Button5$Click;
   public final ModuleMethod Button4$Click;
   public final ModuleMethod Button6$Click;
   public final ModuleMethod Button7$Click;
   public final ModuleMethod Button8$Click;
   public final ModuleMethod Button9$Click;
   public final ModuleMethod Button10$Click;
   public final ModuleMethod Button11$Click;
   public final ModuleMethod Button12$Click;
   public final ModuleMethod Button13$Click;
   public final ModuleMethod Button14$Click;
   public final ModuleMethod Button15$Click;
   public Label Label1;
   public Button Button16;
   public Label Label2;
   public Button Button1;
   public Button Button2;
   public Button Button3;
   public Button Button5;
   public Button Button4;
   public Button Button6;
   public Button Button7;
   public Button Button8;
   public Button Button9;
   public Button Button10;
   public Button Button11;
   public Button Button12;
   public Button Button13;
   public Button Button14;
   public Button Button15;
   public Label Label3;
   public Label Label4;
   public Label Label5;
   public Label Label6;
   public Label Label7;
   public Label Label8;
   public Label Label9;
   public Label Label10;
   public Label Label11;
   public Label Label12;
   public Label Label13;
   public Label Label14;
   public Label Label15;
   public Label Label16;
   public Label Label17;
   public Label Label18;
   public Label Label19;
   public Label Label20;
   public Label Label21;
   public Label Label22;
   public Label Label23;
   public Label Label24;
   public Notifier Notifier1;
   /**
    * Zero-argument procedures made in the constructor and routed by MsWord$frame.apply0:
    * lambda$Fn2 returns null, lambda$Fn3 sets the form properties, and each pair from lambda$Fn4
    * to lambda$Fn83 sets one component's properties (the REPL one, then the queued one).
    */
   static ModuleMethod lambda$Fn2;
   static ModuleMethod lambda$Fn3;
   static ModuleMethod lambda$Fn4;
   static ModuleMethod lambda$Fn5;
   static ModuleMethod lambda$Fn6;
   static ModuleMethod lambda$Fn7;
   static ModuleMethod lambda$Fn8;
   static ModuleMethod lambda$Fn9;
   static ModuleMethod lambda$Fn10;
   static ModuleMethod lambda$Fn11;
   static ModuleMethod lambda$Fn12;
   static ModuleMethod lambda$Fn13;
   static ModuleMethod lambda$Fn14;
   static ModuleMethod lambda$Fn15;
   static ModuleMethod lambda$Fn16;
   static ModuleMethod lambda$Fn17;
   static ModuleMethod lambda$Fn18;
   static ModuleMethod lambda$Fn19;
   static ModuleMethod lambda$Fn20;
   static ModuleMethod lambda$Fn21;
   static ModuleMethod lambda$Fn22;
   static ModuleMethod lambda$Fn23;
   static ModuleMethod lambda$Fn24;
   static ModuleMethod lambda$Fn25;
   static ModuleMethod lambda$Fn26;
   static ModuleMethod lambda$Fn27;
   static ModuleMethod lambda$Fn28;
   static ModuleMethod lambda$Fn29;
   static ModuleMethod lambda$Fn30;
   static ModuleMethod lambda$Fn31;
   static ModuleMethod lambda$Fn32;
   static ModuleMethod lambda$Fn33;
   static ModuleMethod lambda$Fn34;
   static ModuleMethod lambda$Fn35;
   static ModuleMethod lambda$Fn36;
   static ModuleMethod lambda$Fn37;
   static ModuleMethod lambda$Fn38;
   static ModuleMethod lambda$Fn39;
   static ModuleMethod lambda$Fn40;
   static ModuleMethod lambda$Fn41;
   static ModuleMethod lambda$Fn42;
   static ModuleMethod lambda$Fn43;
   static ModuleMethod lambda$Fn44;
   static ModuleMethod lambda$Fn45;
   static ModuleMethod lambda$Fn46;
   static ModuleMethod lambda$Fn47;
   static ModuleMethod lambda$Fn48;
   static ModuleMethod lambda$Fn49;
   static ModuleMethod lambda$Fn50;
   static ModuleMethod lambda$Fn51;
   static ModuleMethod lambda$Fn52;
   static ModuleMethod lambda$Fn53;
   static ModuleMethod lambda$Fn54;
   static ModuleMethod lambda$Fn55;
   static ModuleMethod lambda$Fn56;
   static ModuleMethod lambda$Fn57;
   static ModuleMethod lambda$Fn58;
   static ModuleMethod lambda$Fn59;
   static ModuleMethod lambda$Fn60;
   static ModuleMethod lambda$Fn61;
   static ModuleMethod lambda$Fn62;
   static ModuleMethod lambda$Fn63;
   static ModuleMethod lambda$Fn64;
   static ModuleMethod lambda$Fn65;
   static ModuleMethod lambda$Fn66;
   static ModuleMethod lambda$Fn67;
   static ModuleMethod lambda$Fn68;
   static ModuleMethod lambda$Fn69;
   static ModuleMethod lambda$Fn70;
   static ModuleMethod lambda$Fn71;
   static ModuleMethod lambda$Fn72;
   static ModuleMethod lambda$Fn73;
   static ModuleMethod lambda$Fn74;
   static ModuleMethod lambda$Fn75;
   static ModuleMethod lambda$Fn76;
   static ModuleMethod lambda$Fn77;
   static ModuleMethod lambda$Fn78;
   static ModuleMethod lambda$Fn79;
   static ModuleMethod lambda$Fn80;
   static ModuleMethod lambda$Fn81;
   static ModuleMethod lambda$Fn82;
   static ModuleMethod lambda$Fn83;

   /** The interned symbol of that name. */
   static SimpleSymbol symbol(String name) {
      return (SimpleSymbol) new SimpleSymbol(name).readResolve();
   }

   @Override
   public void $define() {
      try {
         Language.setDefaults(Scheme.getInstance());

         // A failure in run() is logged and alerted, but whatever it queued is still replayed.
         try {
            this.run();
         } catch (Exception exception) {
            this.androidLogForm(exception.getMessage());
            this.processException(exception);
         }

         // Components name their container by symbol; the top-level container is the form.
         MsWord = this;
         this.addToFormEnvironment(formName, this);

         Pair eventCell;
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
            LList allComponents = lists.reverse(this.components$Mnto$Mncreate);
            this.addToGlobalVars(nullValueName, lambda$Fn2);

            Pair thunkCell;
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

               Object componentObject = Invoke.make.apply2(type, this.lookupInFormEnvironment(containerSymbol));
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

               this.callInitialize(SlotGet.field.apply2(this, lists.caddr.apply1(initializeCell.getCar())));
            }
         } catch (YailRuntimeError exception) {
            this.processException(exception);
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   static Object lambda2() {
      return null;
   }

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

   public void addToFormEnvironment(Symbol symbol, Object value) {
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.form$Mnenvironment, value));
      this.form$Mnenvironment.put(symbol, value);
   }

   /** The bound value, or the default when the symbol is unbound or there is no environment yet. */
   public Object lookupInFormEnvironment(Symbol symbol, Object default$Mnvalue) {
      return this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(symbol)
            ? this.form$Mnenvironment.get(symbol) : default$Mnvalue;
   }

   public Object lookupInFormEnvironment(Symbol symbol) {
      return this.lookupInFormEnvironment(symbol, Boolean.FALSE);
   }

   public boolean isBoundInFormEnvironment(Symbol symbol) {
      return this.form$Mnenvironment.isBound(symbol);
   }

   public void addToGlobalVarEnvironment(Symbol symbol, Object value) {
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.global$Mnvar$Mnenvironment, value));
      this.global$Mnvar$Mnenvironment.put(symbol, value);
   }

   public void addToEvents(Object component$Mnname, Object event$Mnname) {
      this.events$Mnto$Mnregister = lists.cons(lists.cons(component$Mnname, event$Mnname), this.events$Mnto$Mnregister);
   }

   public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname, Object init$Mnthunk) {
      this.components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname, init$Mnthunk), this.components$Mnto$Mncreate);
   }

   public void addToGlobalVars(Object var, Object val$Mnthunk) {
      this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), this.global$Mnvars$Mnto$Mncreate);
   }

   public void addToFormDoAfterCreation(Object thunk) {
      this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
   }

   public void sendError(Object error) {
      RetValManager.sendError(error == null ? null : error.toString());
   }

   /** Alerts the message under the error type of a YailRuntimeError, else under "Runtime Error". */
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
    * True only when the named component is bound to this very object and its handler ran without
    * throwing. An unbound name loses its delegation.
    */
   @Override
   public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
      SimpleSymbol registeredObject = misc.string$To$Symbol(componentName);
      if (!this.isBoundInFormEnvironment(registeredObject)) {
         EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
         return false;
      }
      if (this.lookupInFormEnvironment(registeredObject) != component) {
         return false;
      }

      try {
         Scheme.apply.apply2(this.lookupHandler(componentName, eventName), LList.makeList(args, 0));
         return true;
      } catch (PermissionException exception) {
         exception.printStackTrace();
         // Only a failure inside the form's own PermissionNeeded handler is shown as an error.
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
      return false;
   }

   /** Calls the catch-all handler any$<simple class name>$<event>, where one is bound. */
   @Override
   public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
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
      return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null
            ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
   }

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

   public final void run(CallContext $ctx) throws Throwable {
      Consumer $result = $ctx.consumer;
      runtime.$instance.run();
      this.$Stdebug$Mnform$St = Boolean.FALSE;
      this.form$Mnenvironment = Environment.make(misc.symbol$To$String(formName));
      FString globalVarsName = strings.stringAppend(misc.symbol$To$String(formName), "-global-vars");
      this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
      MsWord = null;
      this.form$Mnname$Mnsymbol = formName;
      this.events$Mnto$Mnregister = LList.Empty;
      this.components$Mnto$Mncreate = LList.Empty;
      this.global$Mnvars$Mnto$Mncreate = LList.Empty;
      this.form$Mndo$Mnafter$Mncreation = LList.Empty;
      runtime.$instance.run();
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(lambda3(), $result);
      } else {
         this.addToFormDoAfterCreation(new Promise(lambda$Fn3));
      }

      this.addHandler(backPressedHandlerName, this.MsWord$BackPressed, "MsWord", "BackPressed", formName, backPressedEventName);
      this.addHandler(initializeHandlerName, this.MsWord$Initialize, "MsWord", "Initialize", formName, initializeEventName);
      this.addComponent(labelClassName, label1Name, lambda$Fn4, lambda$Fn5, $result);
      this.addComponent(buttonClassName, button16Name, lambda$Fn6, lambda$Fn7, $result);
      this.addHandler(symbol("Button16$Click"), this.Button16$Click, "Button16", "Click", button16Name, clickEventName);
      this.addComponent(labelClassName, label2Name, lambda$Fn8, lambda$Fn9, $result);
      this.addComponent(buttonClassName, button1Name, lambda$Fn10, lambda$Fn11, $result);
      this.addHandler(symbol("Button1$Click"), this.Button1$Click, "Button1", "Click", button1Name, clickEventName);
      this.addComponent(buttonClassName, button2Name, lambda$Fn12, lambda$Fn13, $result);
      this.addHandler(symbol("Button2$Click"), this.Button2$Click, "Button2", "Click", button2Name, clickEventName);
      this.addComponent(buttonClassName, button3Name, lambda$Fn14, lambda$Fn15, $result);
      this.addHandler(symbol("Button3$Click"), this.Button3$Click, "Button3", "Click", button3Name, clickEventName);
      this.addComponent(buttonClassName, button5Name, lambda$Fn16, lambda$Fn17, $result);
      this.addHandler(symbol("Button5$Click"), this.Button5$Click, "Button5", "Click", button5Name, clickEventName);
      this.addComponent(buttonClassName, button4Name, lambda$Fn18, lambda$Fn19, $result);
      this.addHandler(symbol("Button4$Click"), this.Button4$Click, "Button4", "Click", button4Name, clickEventName);
      this.addComponent(buttonClassName, button6Name, lambda$Fn20, lambda$Fn21, $result);
      this.addHandler(symbol("Button6$Click"), this.Button6$Click, "Button6", "Click", button6Name, clickEventName);
      this.addComponent(buttonClassName, button7Name, lambda$Fn22, lambda$Fn23, $result);
      this.addHandler(symbol("Button7$Click"), this.Button7$Click, "Button7", "Click", button7Name, clickEventName);
      this.addComponent(buttonClassName, button8Name, lambda$Fn24, lambda$Fn25, $result);
      this.addHandler(symbol("Button8$Click"), this.Button8$Click, "Button8", "Click", button8Name, clickEventName);
      this.addComponent(buttonClassName, button9Name, lambda$Fn26, lambda$Fn27, $result);
      this.addHandler(symbol("Button9$Click"), this.Button9$Click, "Button9", "Click", button9Name, clickEventName);
      this.addComponent(buttonClassName, button10Name, lambda$Fn28, lambda$Fn29, $result);
      this.addHandler(symbol("Button10$Click"), this.Button10$Click, "Button10", "Click", button10Name, clickEventName);
      this.addComponent(buttonClassName, button11Name, lambda$Fn30, lambda$Fn31, $result);
      this.addHandler(symbol("Button11$Click"), this.Button11$Click, "Button11", "Click", button11Name, clickEventName);
      this.addComponent(buttonClassName, button12Name, lambda$Fn32, lambda$Fn33, $result);
      this.addHandler(symbol("Button12$Click"), this.Button12$Click, "Button12", "Click", button12Name, clickEventName);
      this.addComponent(buttonClassName, button13Name, lambda$Fn34, lambda$Fn35, $result);
      this.addHandler(symbol("Button13$Click"), this.Button13$Click, "Button13", "Click", button13Name, clickEventName);
      this.addComponent(buttonClassName, button14Name, lambda$Fn36, lambda$Fn37, $result);
      this.addHandler(symbol("Button14$Click"), this.Button14$Click, "Button14", "Click", button14Name, clickEventName);
      this.addComponent(buttonClassName, button15Name, lambda$Fn38, lambda$Fn39, $result);
      this.addHandler(symbol("Button15$Click"), this.Button15$Click, "Button15", "Click", button15Name, clickEventName);
      this.addComponent(labelClassName, label3Name, lambda$Fn40, lambda$Fn41, $result);
      this.addComponent(labelClassName, label4Name, lambda$Fn42, lambda$Fn43, $result);
      this.addComponent(labelClassName, label5Name, lambda$Fn44, lambda$Fn45, $result);
      this.addComponent(labelClassName, label6Name, lambda$Fn46, lambda$Fn47, $result);
      this.addComponent(labelClassName, label7Name, lambda$Fn48, lambda$Fn49, $result);
      this.addComponent(labelClassName, label8Name, lambda$Fn50, lambda$Fn51, $result);
      this.addComponent(labelClassName, label9Name, lambda$Fn52, lambda$Fn53, $result);
      this.addComponent(labelClassName, label10Name, lambda$Fn54, lambda$Fn55, $result);
      this.addComponent(labelClassName, label11Name, lambda$Fn56, lambda$Fn57, $result);
      this.addComponent(labelClassName, label12Name, lambda$Fn58, lambda$Fn59, $result);
      this.addComponent(labelClassName, label13Name, lambda$Fn60, lambda$Fn61, $result);
      this.addComponent(labelClassName, label14Name, lambda$Fn62, lambda$Fn63, $result);
      this.addComponent(labelClassName, label15Name, lambda$Fn64, lambda$Fn65, $result);
      this.addComponent(labelClassName, label16Name, lambda$Fn66, lambda$Fn67, $result);
      this.addComponent(labelClassName, label17Name, lambda$Fn68, lambda$Fn69, $result);
      this.addComponent(labelClassName, label18Name, lambda$Fn70, lambda$Fn71, $result);
      this.addComponent(labelClassName, label19Name, lambda$Fn72, lambda$Fn73, $result);
      this.addComponent(labelClassName, label20Name, lambda$Fn74, lambda$Fn75, $result);
      this.addComponent(labelClassName, label21Name, lambda$Fn76, lambda$Fn77, $result);
      this.addComponent(labelClassName, label22Name, lambda$Fn78, lambda$Fn79, $result);
      this.addComponent(labelClassName, label23Name, lambda$Fn80, lambda$Fn81, $result);
      this.addComponent(labelClassName, label24Name, lambda$Fn82, lambda$Fn83, $result);
      this.addComponent(notifierClassName, notifier1Name, Boolean.FALSE, Boolean.FALSE, $result);
      runtime.initRuntime();
   }

   /**
    * Inside the REPL the component is made at once with the first thunk; otherwise it is queued
    * for $define with the second.
    */
   void addComponent(FString type, SimpleSymbol name, Object replThunk, Object thunk, Consumer $result) throws Throwable {
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(formName, type, name, replThunk), $result);
      } else {
         this.addToComponents(formName, type, name, thunk);
      }
   }

   /** Binds the handler under its name and registers its event, at once inside the REPL. */
   void addHandler(SimpleSymbol handlerName, ModuleMethod handler, String componentName, String eventName,
         SimpleSymbol componentSymbol, SimpleSymbol eventSymbol) {
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(handlerName, handler);
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, componentName, eventName);
      } else {
         this.addToFormEnvironment(handlerName, handler);
         this.addToEvents(componentSymbol, eventSymbol);
      }
   }

   static Object lambda3() throws Throwable {
      runtime.setAndCoerceProperty$Ex(formName, accentColorName, accentColorValue, numberType);
      runtime.setAndCoerceProperty$Ex(formName, actionBarName, Boolean.TRUE, booleanType);
      runtime.setAndCoerceProperty$Ex(formName, appNameName, "DCA_1st_SEM", textType);
      runtime.setAndCoerceProperty$Ex(formName, titleName, "MsWord", textType);
      return runtime.setAndCoerceProperty$Ex(formName, titleVisibleName, Boolean.FALSE, booleanType);
   }

   /** Back on the home screen closes the app. */
   public Object MsWord$BackPressed() throws Throwable {
      runtime.setThisForm();
      return runtime.callYailPrimitive(runtime.close$Mnapplication, LList.Empty, LList.Empty, "close application");
   }

   public Object MsWord$Initialize() throws Throwable {
      runtime.setThisForm();
      return runtime.callComponentMethod(notifier1Name, showAlertName, LList.list1("Select a part"), textTypes);
   }

   static Object setText(SimpleSymbol component, String text) throws Throwable {
      return runtime.setAndCoerceProperty$Ex(component, textName, text, textType);
   }

   static Object openScreen(String screenName) throws Throwable {
      runtime.setThisForm();
      return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1(screenName), textTypes, "open another screen");
   }

   static Object lambda4() throws Throwable {
      return setText(label1Name, "MS Access");
   }

   static Object lambda5() throws Throwable {
      return setText(label1Name, "MS Access");
   }

   static Object lambda6() throws Throwable {
      return setText(button16Name, "Theory");
   }

   static Object lambda7() throws Throwable {
      return setText(button16Name, "Theory");
   }

   public Object Button16$Click() throws Throwable {
      return openScreen("Theory");
   }

   static Object lambda8() throws Throwable {
      return setText(label2Name, "");
   }

   static Object lambda9() throws Throwable {
      return setText(label2Name, "");
   }

   static Object lambda10() throws Throwable {
      return setText(button1Name, "Part 1");
   }

   static Object lambda11() throws Throwable {
      return setText(button1Name, "Part 1");
   }

   public Object Button1$Click() throws Throwable {
      return openScreen("Part1");
   }

   static Object lambda12() throws Throwable {
      return setText(button2Name, "Part 2");
   }

   static Object lambda13() throws Throwable {
      return setText(button2Name, "Part 2");
   }

   public Object Button2$Click() throws Throwable {
      return openScreen("Unit2");
   }

   static Object lambda14() throws Throwable {
      return setText(button3Name, "Part 3");
   }

   static Object lambda15() throws Throwable {
      return setText(button3Name, "Part 3");
   }

   public Object Button3$Click() throws Throwable {
      return openScreen("Unit3");
   }

   static Object lambda16() throws Throwable {
      return setText(button5Name, "Part 5");
   }

   static Object lambda17() throws Throwable {
      return setText(button5Name, "Part 5");
   }

   /** No screen holds lesson 5. */
   public Object Button5$Click() throws Throwable {
      runtime.setThisForm();
      return runtime.callComponentMethod(notifier1Name, showAlertName, LList.list1("Part 5 is not available"), textTypes);
   }

   static Object lambda18() throws Throwable {
      return setText(button4Name, "Part 4");
   }

   static Object lambda19() throws Throwable {
      return setText(button4Name, "Part 4");
   }

   public Object Button4$Click() throws Throwable {
      return openScreen("Unit4");
   }

   static Object lambda20() throws Throwable {
      return setText(button6Name, "Part 6");
   }

   static Object lambda21() throws Throwable {
      return setText(button6Name, "Part 6");
   }

   public Object Button6$Click() throws Throwable {
      return openScreen("Part6");
   }

   static Object lambda22() throws Throwable {
      return setText(button7Name, "Part 7");
   }

   static Object lambda23() throws Throwable {
      return setText(button7Name, "Part 7");
   }

   public Object Button7$Click() throws Throwable {
      return openScreen("Part7");
   }

   static Object lambda24() throws Throwable {
      return setText(button8Name, "Part 8");
   }

   static Object lambda25() throws Throwable {
      return setText(button8Name, "Part 8");
   }

   public Object Button8$Click() throws Throwable {
      return openScreen("Part8");
   }

   static Object lambda26() throws Throwable {
      return setText(button9Name, "Part 9");
   }

   static Object lambda27() throws Throwable {
      return setText(button9Name, "Part 9");
   }

   public Object Button9$Click() throws Throwable {
      return openScreen("Part9");
   }

   static Object lambda28() throws Throwable {
      return setText(button10Name, "Part 10");
   }

   static Object lambda29() throws Throwable {
      return setText(button10Name, "Part 10");
   }

   public Object Button10$Click() throws Throwable {
      return openScreen("Part10");
   }

   static Object lambda30() throws Throwable {
      return setText(button11Name, "Part 11");
   }

   static Object lambda31() throws Throwable {
      return setText(button11Name, "Part 11");
   }

   public Object Button11$Click() throws Throwable {
      return openScreen("Part11");
   }

   static Object lambda32() throws Throwable {
      return setText(button12Name, "Part 12");
   }

   static Object lambda33() throws Throwable {
      return setText(button12Name, "Part 12");
   }

   public Object Button12$Click() throws Throwable {
      return openScreen("Part12");
   }

   static Object lambda34() throws Throwable {
      return setText(button13Name, "Part 13");
   }

   static Object lambda35() throws Throwable {
      return setText(button13Name, "Part 13");
   }

   public Object Button13$Click() throws Throwable {
      return openScreen("Part13");
   }

   static Object lambda36() throws Throwable {
      return setText(button14Name, "Part 14");
   }

   static Object lambda37() throws Throwable {
      return setText(button14Name, "Part 14");
   }

   public Object Button14$Click() throws Throwable {
      return openScreen("Part14");
   }

   static Object lambda38() throws Throwable {
      return setText(button15Name, "Part 15");
   }

   static Object lambda39() throws Throwable {
      return setText(button15Name, "Part 15");
   }

   public Object Button15$Click() throws Throwable {
      return openScreen("Part15");
   }

   // Label2 and Label3 to Label24 stand for components whose designer content is not known:
   // empty labels.
   static Object lambda40() throws Throwable {
      return setText(label3Name, "");
   }

   static Object lambda41() throws Throwable {
      return setText(label3Name, "");
   }

   static Object lambda42() throws Throwable {
      return setText(label4Name, "");
   }

   static Object lambda43() throws Throwable {
      return setText(label4Name, "");
   }

   static Object lambda44() throws Throwable {
      return setText(label5Name, "");
   }

   static Object lambda45() throws Throwable {
      return setText(label5Name, "");
   }

   static Object lambda46() throws Throwable {
      return setText(label6Name, "");
   }

   static Object lambda47() throws Throwable {
      return setText(label6Name, "");
   }

   static Object lambda48() throws Throwable {
      return setText(label7Name, "");
   }

   static Object lambda49() throws Throwable {
      return setText(label7Name, "");
   }

   static Object lambda50() throws Throwable {
      return setText(label8Name, "");
   }

   static Object lambda51() throws Throwable {
      return setText(label8Name, "");
   }

   static Object lambda52() throws Throwable {
      return setText(label9Name, "");
   }

   static Object lambda53() throws Throwable {
      return setText(label9Name, "");
   }

   static Object lambda54() throws Throwable {
      return setText(label10Name, "");
   }

   static Object lambda55() throws Throwable {
      return setText(label10Name, "");
   }

   static Object lambda56() throws Throwable {
      return setText(label11Name, "");
   }

   static Object lambda57() throws Throwable {
      return setText(label11Name, "");
   }

   static Object lambda58() throws Throwable {
      return setText(label12Name, "");
   }

   static Object lambda59() throws Throwable {
      return setText(label12Name, "");
   }

   static Object lambda60() throws Throwable {
      return setText(label13Name, "");
   }

   static Object lambda61() throws Throwable {
      return setText(label13Name, "");
   }

   static Object lambda62() throws Throwable {
      return setText(label14Name, "");
   }

   static Object lambda63() throws Throwable {
      return setText(label14Name, "");
   }

   static Object lambda64() throws Throwable {
      return setText(label15Name, "");
   }

   static Object lambda65() throws Throwable {
      return setText(label15Name, "");
   }

   static Object lambda66() throws Throwable {
      return setText(label16Name, "");
   }

   static Object lambda67() throws Throwable {
      return setText(label16Name, "");
   }

   static Object lambda68() throws Throwable {
      return setText(label17Name, "");
   }

   static Object lambda69() throws Throwable {
      return setText(label17Name, "");
   }

   static Object lambda70() throws Throwable {
      return setText(label18Name, "");
   }

   static Object lambda71() throws Throwable {
      return setText(label18Name, "");
   }

   static Object lambda72() throws Throwable {
      return setText(label19Name, "");
   }

   static Object lambda73() throws Throwable {
      return setText(label19Name, "");
   }

   static Object lambda74() throws Throwable {
      return setText(label20Name, "");
   }

   static Object lambda75() throws Throwable {
      return setText(label20Name, "");
   }

   static Object lambda76() throws Throwable {
      return setText(label21Name, "");
   }

   static Object lambda77() throws Throwable {
      return setText(label21Name, "");
   }

   static Object lambda78() throws Throwable {
      return setText(label22Name, "");
   }

   static Object lambda79() throws Throwable {
      return setText(label22Name, "");
   }

   static Object lambda80() throws Throwable {
      return setText(label23Name, "");
   }

   static Object lambda81() throws Throwable {
      return setText(label23Name, "");
   }

   static Object lambda82() throws Throwable {
      return setText(label24Name, "");
   }

   static Object lambda83() throws Throwable {
      return setText(label24Name, "");
   }

   /**
    * Selectors must agree with MsWord$frame's match and apply switches. The last argument packs
    * arity as min + 4096 * max.
    */
   public MsWord() {
      ModuleInfo.register(this);
      MsWord$frame $instance = new MsWord$frame();
      $instance.$main = this;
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
      lambda$Fn2 = new ModuleMethod($instance, 18, null, 0);
      this.$define = new ModuleMethod($instance, 19, "$define", 0);
      lambda$Fn3 = new ModuleMethod($instance, 20, null, 0);
      this.MsWord$BackPressed = new ModuleMethod($instance, 21, backPressedHandlerName, 0);
      this.MsWord$Initialize = new ModuleMethod($instance, 22, initializeHandlerName, 0);
      lambda$Fn4 = new ModuleMethod($instance, 23, null, 0);
      lambda$Fn5 = new ModuleMethod($instance, 24, null, 0);
      lambda$Fn6 = new ModuleMethod($instance, 25, null, 0);
      lambda$Fn7 = new ModuleMethod($instance, 26, null, 0);
      this.Button16$Click = new ModuleMethod($instance, 27, symbol("Button16$Click"), 0);
      lambda$Fn8 = new ModuleMethod($instance, 28, null, 0);
      lambda$Fn9 = new ModuleMethod($instance, 29, null, 0);
      lambda$Fn10 = new ModuleMethod($instance, 30, null, 0);
      lambda$Fn11 = new ModuleMethod($instance, 31, null, 0);
      this.Button1$Click = new ModuleMethod($instance, 32, symbol("Button1$Click"), 0);
      lambda$Fn12 = new ModuleMethod($instance, 33, null, 0);
      lambda$Fn13 = new ModuleMethod($instance, 34, null, 0);
      this.Button2$Click = new ModuleMethod($instance, 35, symbol("Button2$Click"), 0);
      lambda$Fn14 = new ModuleMethod($instance, 36, null, 0);
      lambda$Fn15 = new ModuleMethod($instance, 37, null, 0);
      this.Button3$Click = new ModuleMethod($instance, 38, symbol("Button3$Click"), 0);
      lambda$Fn16 = new ModuleMethod($instance, 39, null, 0);
      lambda$Fn17 = new ModuleMethod($instance, 40, null, 0);
      this.Button5$Click = new ModuleMethod($instance, 41, symbol("Button5$Click"), 0);
      lambda$Fn18 = new ModuleMethod($instance, 42, null, 0);
      lambda$Fn19 = new ModuleMethod($instance, 43, null, 0);
      this.Button4$Click = new ModuleMethod($instance, 44, symbol("Button4$Click"), 0);
      lambda$Fn20 = new ModuleMethod($instance, 45, null, 0);
      lambda$Fn21 = new ModuleMethod($instance, 46, null, 0);
      this.Button6$Click = new ModuleMethod($instance, 47, symbol("Button6$Click"), 0);
      lambda$Fn22 = new ModuleMethod($instance, 48, null, 0);
      lambda$Fn23 = new ModuleMethod($instance, 49, null, 0);
      this.Button7$Click = new ModuleMethod($instance, 50, symbol("Button7$Click"), 0);
      lambda$Fn24 = new ModuleMethod($instance, 51, null, 0);
      lambda$Fn25 = new ModuleMethod($instance, 52, null, 0);
      this.Button8$Click = new ModuleMethod($instance, 53, symbol("Button8$Click"), 0);
      lambda$Fn26 = new ModuleMethod($instance, 54, null, 0);
      lambda$Fn27 = new ModuleMethod($instance, 55, null, 0);
      this.Button9$Click = new ModuleMethod($instance, 56, symbol("Button9$Click"), 0);
      lambda$Fn28 = new ModuleMethod($instance, 57, null, 0);
      lambda$Fn29 = new ModuleMethod($instance, 58, null, 0);
      this.Button10$Click = new ModuleMethod($instance, 59, symbol("Button10$Click"), 0);
      lambda$Fn30 = new ModuleMethod($instance, 60, null, 0);
      lambda$Fn31 = new ModuleMethod($instance, 61, null, 0);
      this.Button11$Click = new ModuleMethod($instance, 62, symbol("Button11$Click"), 0);
      lambda$Fn32 = new ModuleMethod($instance, 63, null, 0);
      lambda$Fn33 = new ModuleMethod($instance, 64, null, 0);
      this.Button12$Click = new ModuleMethod($instance, 65, symbol("Button12$Click"), 0);
      lambda$Fn34 = new ModuleMethod($instance, 66, null, 0);
      lambda$Fn35 = new ModuleMethod($instance, 67, null, 0);
      this.Button13$Click = new ModuleMethod($instance, 68, symbol("Button13$Click"), 0);
      lambda$Fn36 = new ModuleMethod($instance, 69, null, 0);
      lambda$Fn37 = new ModuleMethod($instance, 70, null, 0);
      this.Button14$Click = new ModuleMethod($instance, 71, symbol("Button14$Click"), 0);
      lambda$Fn38 = new ModuleMethod($instance, 72, null, 0);
      lambda$Fn39 = new ModuleMethod($instance, 73, null, 0);
      this.Button15$Click = new ModuleMethod($instance, 74, symbol("Button15$Click"), 0);
      lambda$Fn40 = new ModuleMethod($instance, 75, null, 0);
      lambda$Fn41 = new ModuleMethod($instance, 76, null, 0);
      lambda$Fn42 = new ModuleMethod($instance, 77, null, 0);
      lambda$Fn43 = new ModuleMethod($instance, 78, null, 0);
      lambda$Fn44 = new ModuleMethod($instance, 79, null, 0);
      lambda$Fn45 = new ModuleMethod($instance, 80, null, 0);
      lambda$Fn46 = new ModuleMethod($instance, 81, null, 0);
      lambda$Fn47 = new ModuleMethod($instance, 82, null, 0);
      lambda$Fn48 = new ModuleMethod($instance, 83, null, 0);
      lambda$Fn49 = new ModuleMethod($instance, 84, null, 0);
      lambda$Fn50 = new ModuleMethod($instance, 85, null, 0);
      lambda$Fn51 = new ModuleMethod($instance, 86, null, 0);
      lambda$Fn52 = new ModuleMethod($instance, 87, null, 0);
      lambda$Fn53 = new ModuleMethod($instance, 88, null, 0);
      lambda$Fn54 = new ModuleMethod($instance, 89, null, 0);
      lambda$Fn55 = new ModuleMethod($instance, 90, null, 0);
      lambda$Fn56 = new ModuleMethod($instance, 91, null, 0);
      lambda$Fn57 = new ModuleMethod($instance, 92, null, 0);
      lambda$Fn58 = new ModuleMethod($instance, 93, null, 0);
      lambda$Fn59 = new ModuleMethod($instance, 94, null, 0);
      lambda$Fn60 = new ModuleMethod($instance, 95, null, 0);
      lambda$Fn61 = new ModuleMethod($instance, 96, null, 0);
      lambda$Fn62 = new ModuleMethod($instance, 97, null, 0);
      lambda$Fn63 = new ModuleMethod($instance, 98, null, 0);
      lambda$Fn64 = new ModuleMethod($instance, 99, null, 0);
      lambda$Fn65 = new ModuleMethod($instance, 100, null, 0);
      lambda$Fn66 = new ModuleMethod($instance, 101, null, 0);
      lambda$Fn67 = new ModuleMethod($instance, 102, null, 0);
      lambda$Fn68 = new ModuleMethod($instance, 103, null, 0);
      lambda$Fn69 = new ModuleMethod($instance, 104, null, 0);
      lambda$Fn70 = new ModuleMethod($instance, 105, null, 0);
      lambda$Fn71 = new ModuleMethod($instance, 106, null, 0);
      lambda$Fn72 = new ModuleMethod($instance, 107, null, 0);
      lambda$Fn73 = new ModuleMethod($instance, 108, null, 0);
      lambda$Fn74 = new ModuleMethod($instance, 109, null, 0);
      lambda$Fn75 = new ModuleMethod($instance, 110, null, 0);
      lambda$Fn76 = new ModuleMethod($instance, 111, null, 0);
      lambda$Fn77 = new ModuleMethod($instance, 112, null, 0);
      lambda$Fn78 = new ModuleMethod($instance, 113, null, 0);
      lambda$Fn79 = new ModuleMethod($instance, 114, null, 0);
      lambda$Fn80 = new ModuleMethod($instance, 115, null, 0);
      lambda$Fn81 = new ModuleMethod($instance, 116, null, 0);
      lambda$Fn82 = new ModuleMethod($instance, 117, null, 0);
      lambda$Fn83 = new ModuleMethod($instance, 118, null, 0);
   }

   /** Throws any Throwable without declaring it; the return type only lets callers write throw. */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
