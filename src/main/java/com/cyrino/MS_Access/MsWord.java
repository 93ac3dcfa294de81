/*
 * Builds one App Inventor screen out of Kawa procedure objects: a title label, sixteen buttons,
 * twenty-two more labels and a notifier, with handlers that open other screens, show alerts or
 * close the app. Outside the REPL, run() makes two fresh environments and queues the form-property
 * thunk, the event registrations and the component descriptors. $define() then replays those
 * queues in a fixed order: form properties, component creation, global variables, component
 * property thunks, then callInitialize on each component. Inside the REPL, run() applies the same
 * steps at once through the runtime. Afterwards events come in through dispatchEvent, which finds
 * the handler bound under "Component$Event" in the form environment and applies it.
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
   /**
    * Each symbol names a runtime procedure, a property, a coercion type, a handler or a component,
    * and is built through symbol(), so it is the same object as any equal name interned elsewhere
    * and compares by identity in environment lookups.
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
    * The form's own name: run() names both environments after it, $define binds the form under it,
    * every component descriptor uses it as the container, and initForm sets each form property
    * against it.
    */
   static final SimpleSymbol formName = symbol("MsWord");
   /**
    * Coercion types handed to setAndCoerceProperty$Ex and callComponentMethod, so the runtime
    * knows how to treat each value it is given.
    */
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
   /**
    * Handler names join component and event with a dollar sign, and must equal the name
    * lookupHandler builds from the two strings, or dispatchEvent finds nothing bound and returns
    * false.
    */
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
   /**
    * Passed as the component type; $define hands each one with the container form to Invoke.make,
    * so each must name a class whose constructor takes that container.
    */
   static final FString labelClassName = new FString("com.google.appinventor.components.runtime.Label");
   static final FString buttonClassName = new FString("com.google.appinventor.components.runtime.Button");
   static final FString notifierClassName = new FString("com.google.appinventor.components.runtime.Notifier");
   // 0xFF9E9E9E as two words, low word first, so the number stays positive.
   static final Object accentColorValue = IntNum.make(new int[] {-6381922, 0});
   // One type per argument, for callComponentMethod and callYailPrimitive.
   static final Pair textTypes = LList.list1(textType);

   public Boolean $Stdebug$Mnform$St;
   /**
    * Maps symbols to the form itself, each created component and each handler procedure;
    * dispatchEvent, dispatchGenericEvent and the container lookup in $define all resolve through
    * it. A fresh one is made on each run().
    */
   public Environment form$Mnenvironment;
   /**
    * Filled in $define from global$Mnvars$Mnto$Mncreate; in the shown code the only entry queued
    * is the null value under *the-null-value*.
    */
   public Environment global$Mnvar$Mnenvironment;
   /**
    * Set to null in run() and to this in $define only after run() returns, so it is null while
    * run() is queuing.
    */
   public static MsWord MsWord;
   public Symbol form$Mnname$Mnsymbol;
   /**
    * Queued pairs (component . event), newest first; $define walks them as they stand, so events
    * register in the reverse of the order run() added them.
    */
   public LList events$Mnto$Mnregister;
   /**
    * Queued descriptors, newest first; $define reverses this list once before creating, so
    * components are made in the order run() queued them.
    */
   public LList components$Mnto$Mncreate;
   /**
    * Queued (symbol thunk) pairs, newest first; $define reverses them before applying each thunk.
    */
   public LList global$Mnvars$Mnto$Mncreate;
   /**
    * Queued promises, newest first; $define reverses and forces them before any component is made.
    */
   public LList form$Mndo$Mnafter$Mncreation;
   /**
    * Procedure objects for this form's methods, each routed by selector number through the frame
    * built in the constructor, so Scheme code and the runtime can call them as procedures.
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
   /**
    * Bound in the form environment under their handler symbols by addHandler; dispatchEvent
    * applies them with the event's arguments, and each takes none.
    */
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
   /**
    * Filled by $define through set$Mnfield$Ex with the component's symbol, so each field name must
    * equal the name in its descriptor or creation fails for that component.
    */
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
   /**
    * Queued with FALSE for both thunks, so it is created and initialized but gets no properties
    * set; Initialize and Button5$Click call ShowAlert on it.
    */
   public Notifier Notifier1;
   /**
    * Zero-argument procedures made in the constructor and routed by MsWord$frame.apply0:
    * nullValueThunk returns null, initFormThunk sets the form properties, and each component's
    * xInitReplThunk and xInitThunk set its properties (in the REPL, and queued for $define).
    */
   static ModuleMethod nullValueThunk;
   /**
    * Outside the REPL it is wrapped in a Promise and queued as the only after-creation thunk, so
    * the form's properties are set before any component exists.
    */
   static ModuleMethod initFormThunk;
   static ModuleMethod label1InitReplThunk;
   static ModuleMethod label1InitThunk;
   static ModuleMethod button16InitReplThunk;
   static ModuleMethod button16InitThunk;
   static ModuleMethod label2InitReplThunk;
   static ModuleMethod label2InitThunk;
   static ModuleMethod button1InitReplThunk;
   static ModuleMethod button1InitThunk;
   static ModuleMethod button2InitReplThunk;
   static ModuleMethod button2InitThunk;
   static ModuleMethod button3InitReplThunk;
   static ModuleMethod button3InitThunk;
   static ModuleMethod button5InitReplThunk;
   static ModuleMethod button5InitThunk;
   static ModuleMethod button4InitReplThunk;
   static ModuleMethod button4InitThunk;
   static ModuleMethod button6InitReplThunk;
   static ModuleMethod button6InitThunk;
   static ModuleMethod button7InitReplThunk;
   static ModuleMethod button7InitThunk;
   static ModuleMethod button8InitReplThunk;
   static ModuleMethod button8InitThunk;
   static ModuleMethod button9InitReplThunk;
   static ModuleMethod button9InitThunk;
   static ModuleMethod button10InitReplThunk;
   static ModuleMethod button10InitThunk;
   static ModuleMethod button11InitReplThunk;
   static ModuleMethod button11InitThunk;
   static ModuleMethod button12InitReplThunk;
   static ModuleMethod button12InitThunk;
   static ModuleMethod button13InitReplThunk;
   static ModuleMethod button13InitThunk;
   static ModuleMethod button14InitReplThunk;
   static ModuleMethod button14InitThunk;
   static ModuleMethod button15InitReplThunk;
   static ModuleMethod button15InitThunk;
   static ModuleMethod label3InitReplThunk;
   static ModuleMethod label3InitThunk;
   static ModuleMethod label4InitReplThunk;
   static ModuleMethod label4InitThunk;
   static ModuleMethod label5InitReplThunk;
   static ModuleMethod label5InitThunk;
   static ModuleMethod label6InitReplThunk;
   static ModuleMethod label6InitThunk;
   static ModuleMethod label7InitReplThunk;
   static ModuleMethod label7InitThunk;
   static ModuleMethod label8InitReplThunk;
   static ModuleMethod label8InitThunk;
   static ModuleMethod label9InitReplThunk;
   static ModuleMethod label9InitThunk;
   static ModuleMethod label10InitReplThunk;
   static ModuleMethod label10InitThunk;
   static ModuleMethod label11InitReplThunk;
   static ModuleMethod label11InitThunk;
   static ModuleMethod label12InitReplThunk;
   static ModuleMethod label12InitThunk;
   static ModuleMethod label13InitReplThunk;
   static ModuleMethod label13InitThunk;
   static ModuleMethod label14InitReplThunk;
   static ModuleMethod label14InitThunk;
   static ModuleMethod label15InitReplThunk;
   static ModuleMethod label15InitThunk;
   static ModuleMethod label16InitReplThunk;
   static ModuleMethod label16InitThunk;
   static ModuleMethod label17InitReplThunk;
   static ModuleMethod label17InitThunk;
   static ModuleMethod label18InitReplThunk;
   static ModuleMethod label18InitThunk;
   static ModuleMethod label19InitReplThunk;
   static ModuleMethod label19InitThunk;
   static ModuleMethod label20InitReplThunk;
   static ModuleMethod label20InitThunk;
   static ModuleMethod label21InitReplThunk;
   static ModuleMethod label21InitThunk;
   static ModuleMethod label22InitReplThunk;
   static ModuleMethod label22InitThunk;
   static ModuleMethod label23InitReplThunk;
   static ModuleMethod label23InitThunk;
   static ModuleMethod label24InitReplThunk;
   static ModuleMethod label24InitThunk;

   /** The interned symbol of that name. */
   static SimpleSymbol symbol(String name) {
      // Building a new SimpleSymbol and resolving it returns the shared instance, so two calls
      // with the same name yield one object.
      return (SimpleSymbol) new SimpleSymbol(name).readResolve();
   }

   @Override
   public void $define() {
      try {
         // Scheme becomes the default language before run() and the thunks are applied, so the
         // Kawa procedures they call run with Scheme rules.
         Language.setDefaults(Scheme.getInstance());

         // A failure in run() is logged and alerted, but whatever it queued is still replayed.
         try {
            this.run();
         } catch (Exception exception) {
            // androidLogForm discards the message; processException then shows the error alert,
            // and $define carries on replaying.
            this.androidLogForm(exception.getMessage());
            this.processException(exception);
         }

         // Components name their container by symbol; the top-level container is the form.
         MsWord = this;
         // Without this binding the container lookup during creation would return the FALSE
         // default, and Invoke.make would get FALSE instead of the form as its container.
         this.addToFormEnvironment(formName, this);

         Pair eventCell;
         // Run only after run() has queued; outside the REPL there are eighteen pairs here:
         // BackPressed and Initialize on the form, and Click on each of the sixteen buttons. Each
         // pair is registered by its two names as strings, so those events are delegated to this
         // form's dispatchEvent.
         for (Object rest = this.events$Mnto$Mnregister; rest != LList.Empty; rest = eventCell.getCdr()) {
            try {
               // The cast checks that the list is proper; a non-pair tail other than the empty
               // list raises WrongType naming the bad value rather than a bare ClassCastException.
               // The other loops below guard the same way.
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
            // Reversed once and walked three times, for creation, property thunks and
            // callInitialize, each in queued order: Label1, Button16, Label2, Button1 to Button3,
            // Button5, Button4, Button6 to Button15, Label3 to Label24, then Notifier1.
            LList allComponents = lists.reverse(this.components$Mnto$Mncreate);
            // Queued here, after run(), so it joins the globals list before that list is reversed
            // and replayed below.
            this.addToGlobalVars(nullValueName, nullValueThunk);

            Pair thunkCell;
            // Forcing each Promise runs its thunk once; outside the REPL that is initFormThunk,
            // which sets accent color, action bar, app name, title and title visibility.
            for (Object rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = thunkCell.getCdr()) {
               try {
                  thunkCell = (Pair) rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               // A thunk that throws here leaves the components unmade; a YailRuntimeError goes to
               // the alert below, anything else leaves $define.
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
               // Example descriptor (MsWord "…runtime.Label" Label1 thunk): car gives MsWord as
               // container, cadr the Label class name, caddr Label1 as the component name.
               Object componentName = lists.caddr.apply1(componentInfo);
               Object type = lists.cadr.apply1(componentInfo);
               Object containerName = lists.car.apply1(componentInfo);

               Symbol containerSymbol;
               try {
                  containerSymbol = (Symbol) containerName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
               }

               // The container is read from the form environment, so it must already be bound: the
               // form is bound above, and any component used as a container must come earlier in
               // the queue.
               Object componentObject = Invoke.make.apply2(type, this.lookupInFormEnvironment(containerSymbol));
               // Writes the new component into this form's public field of the same name, which
               // later lets the callInitialize loop read it back.
               SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);

               Symbol componentSymbol;
               try {
                  componentSymbol = (Symbol) componentName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-form-environment", 0, componentName);
               }

               // Binds the component so dispatchEvent can compare an incoming component against it
               // by identity.
               this.addToFormEnvironment(componentSymbol, componentObject);
            }

            Pair varCell;
            // Each value thunk is applied now and its result bound; for *the-null-value* the
            // thunk's result is null, so that symbol is bound to null.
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
                  // A variable name that is not a Symbol stops the whole replay with WrongType
                  // naming add-to-global-var-environment.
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

               // The fourth element is the property thunk; it runs only after every component is
               // made, so a thunk may refer to any component of the form.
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

               // Reads each component back from its field by name and passes it to callInitialize,
               // in queued order and after all property thunks have run.
               this.callInitialize(SlotGet.field.apply2(this, lists.caddr.apply1(initializeCell.getCar())));
            }
         } catch (YailRuntimeError exception) {
            this.processException(exception);
         }
      } catch (Throwable undeclared$) {
         // rethrow$ throws the same object unwrapped, checked exceptions included, while $define
         // itself declares none.
         throw rethrow$(undeclared$);
      }
   }

   static Object nullValue() {
      return null;
   }

   /**
    * Gives the class's simple name, as in "Button" for a Button; dispatchGenericEvent builds
    * catch-all handler names from it. A null component throws NullPointerException.
    */
   public String getSimpleName(Object component) {
      return component.getClass().getSimpleName();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Set before super.onCreate so the setting is already in place while the base Form runs its
      // creation.
      AppInventorCompatActivity.setClassicModeFromYail(true);
      super.onCreate(savedInstanceState);
   }

   /**
    * Has an empty body, so each message its callers build, such as the formatted strings in the
    * two add methods, is discarded.
    */
   public void androidLogForm(Object message) {
   }

   public void addToFormEnvironment(Symbol symbol, Object value) {
      // ~A prints each argument in display form; the string is built even though androidLogForm
      // discards it.
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.form$Mnenvironment, value));
      // Needs run() first, as the environment is null before it; put replaces any earlier binding,
      // so adding the same name twice keeps the second value.
      this.form$Mnenvironment.put(symbol, value);
   }

   /** The bound value, or the default when the symbol is unbound or there is no environment yet. */
   public Object lookupInFormEnvironment(Symbol symbol, Object default$Mnvalue) {
      // The null test lets lookups made before run() return the default instead of throwing.
      return this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(symbol)
            ? this.form$Mnenvironment.get(symbol) : default$Mnvalue;
   }

   public Object lookupInFormEnvironment(Symbol symbol) {
      // Callers compare the result with Boolean.FALSE, so a symbol bound to FALSE looks the same
      // to them as one that is unbound.
      return this.lookupInFormEnvironment(symbol, Boolean.FALSE);
   }

   public boolean isBoundInFormEnvironment(Symbol symbol) {
      // Has no null test, unlike the lookup, so it throws NullPointerException if called before
      // run() has made the environment.
      return this.form$Mnenvironment.isBound(symbol);
   }

   public void addToGlobalVarEnvironment(Symbol symbol, Object value) {
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.global$Mnvar$Mnenvironment, value));
      // Same rules as addToFormEnvironment, applied to the global variable environment.
      this.global$Mnvar$Mnenvironment.put(symbol, value);
   }

   public void addToEvents(Object component$Mnname, Object event$Mnname) {
      // Example: addToEvents(Button1, Click) puts (Button1 . Click) at the front, ahead of every
      // pair queued before it.
      this.events$Mnto$Mnregister = lists.cons(lists.cons(component$Mnname, event$Mnname), this.events$Mnto$Mnregister);
   }

   public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname, Object init$Mnthunk) {
      // The four-element list is the shape $define reads with car, cadr, caddr and cadddr:
      // container, type, name, property thunk.
      this.components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname, init$Mnthunk), this.components$Mnto$Mncreate);
   }

   public void addToGlobalVars(Object var, Object val$Mnthunk) {
      // Each entry is (symbol value-thunk); $define binds the symbol to the thunk's result, not to
      // the thunk.
      this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), this.global$Mnvars$Mnto$Mncreate);
   }

   public void addToFormDoAfterCreation(Object thunk) {
      // Consing puts the newest thunk first; $define reverses the list so thunks are forced in the
      // order they were added.
      this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
   }

   public void sendError(Object error) {
      // A null error is passed on as null rather than turned into the string "null".
      RetValManager.sendError(error == null ? null : error.toString());
   }

   /** Alerts the message under the error type of a YailRuntimeError, else under "Runtime Error". */
   public void processException(Object ex) {
      try {
         // getNamedPart builds a call to getMessage on the exception and applyToArgs runs it with
         // no arguments, so the message is that of the exception; a null message is passed on as
         // null.
         Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageName));
         // The title is the YailRuntimeError's own error type when there is one; the last text is
         // the label of the alert's button.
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
      // The name is turned into an interned symbol, so it matches the symbol the component was
      // bound under in $define.
      SimpleSymbol registeredObject = misc.string$To$Symbol(componentName);
      // A name never bound, or unbound later, is dropped from delegation so its further events no
      // longer come to this form.
      if (!this.isBoundInFormEnvironment(registeredObject)) {
         EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
         return false;
      }
      // A different object registered under the same name is ignored; it returns false but stays
      // registered, unlike the unbound case.
      if (this.lookupInFormEnvironment(registeredObject) != component) {
         return false;
      }

      try {
         // The argument array becomes a list from index zero and is spread into the handler; every
         // handler this form binds takes no arguments, so its events must carry none.
         Scheme.apply.apply2(this.lookupHandler(componentName, eventName), LList.makeList(args, 0));
         return true;
      } catch (PermissionException exception) {
         exception.printStackTrace();
         // Only a failure inside the form's own PermissionNeeded handler is shown as an error.
         if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
            this.processException(exception);
         } else {
            // Any other permission failure is passed, with the permission named by the exception,
            // to the form's PermissionDenied.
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
      // Example: a Button sending Click looks up any$Button$Click; run() binds no name of that
      // form, so for this form the lookup returns FALSE and nothing is called.
      SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend("any$", this.getSimpleName(component), "$", eventName));
      Object handlerFunction = this.lookupInFormEnvironment(handlerSymbol);
      if (handlerFunction != Boolean.FALSE) {
         try {
            // The handler gets the component first, then TRUE or FALSE for notAlreadyHandled, then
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
      // Null names pass through as null; a name with no binding gives the FALSE default, which
      // Scheme.apply in dispatchEvent then cannot call, so the failure lands in dispatchEvent's
      // Throwable catch.
      return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null
            ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
   }

   @Override
   public void run() {
      CallContext $ctx = CallContext.getInstance();
      // The caller's consumer is saved and VoidConsumer put in its place, so run(CallContext)
      // reads VoidConsumer as its result target and any values the REPL branch writes are dropped.
      Consumer $result = $ctx.consumer;
      $ctx.consumer = VoidConsumer.instance;
      Throwable $ex;

      try {
         this.run($ctx);
         $ex = null;
      } catch (Throwable caught) {
         $ex = caught;
      }

      // Receives the saved consumer and whatever run(CallContext) threw, or null when it finished.
      ModuleBody.runCleanup($ctx, $ex, $result);
   }

   public final void run(CallContext $ctx) throws Throwable {
      Consumer $result = $ctx.consumer;
      // Runs the runtime module before this form makes its environments and reads the REPL flag.
      runtime.$instance.run();
      this.$Stdebug$Mnform$St = Boolean.FALSE;
      // The environments are named "MsWord" and "MsWord-global-vars"; each run() replaces both,
      // dropping every earlier binding.
      this.form$Mnenvironment = Environment.make(misc.symbol$To$String(formName));
      FString globalVarsName = strings.stringAppend(misc.symbol$To$String(formName), "-global-vars");
      this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
      MsWord = null;
      this.form$Mnname$Mnsymbol = formName;
      // All four queues start empty, so a second run() replaces what an earlier one queued.
      this.events$Mnto$Mnregister = LList.Empty;
      this.components$Mnto$Mncreate = LList.Empty;
      this.global$Mnvars$Mnto$Mncreate = LList.Empty;
      this.form$Mndo$Mnafter$Mncreation = LList.Empty;
      runtime.$instance.run();
      // Any value other than FALSE counts as being in the REPL; the same test decides each step
      // below.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(initForm(), $result);
      } else {
         // The Promise delays initForm until $define forces it.
         this.addToFormDoAfterCreation(new Promise(initFormThunk));
      }

      // Handlers are bound before any component is queued; outside the REPL this also fixes their
      // place in events$Mnto$Mnregister.
      this.addHandler(backPressedHandlerName, this.MsWord$BackPressed, "MsWord", "BackPressed", formName, backPressedEventName);
      this.addHandler(initializeHandlerName, this.MsWord$Initialize, "MsWord", "Initialize", formName, initializeEventName);
      // The order of these calls is the order $define creates, sets up and initializes the
      // components.
      this.addComponent(labelClassName, label1Name, label1InitReplThunk, label1InitThunk, $result);
      this.addComponent(buttonClassName, button16Name, button16InitReplThunk, button16InitThunk, $result);
      this.addHandler(symbol("Button16$Click"), this.Button16$Click, "Button16", "Click", button16Name, clickEventName);
      this.addComponent(labelClassName, label2Name, label2InitReplThunk, label2InitThunk, $result);
      this.addComponent(buttonClassName, button1Name, button1InitReplThunk, button1InitThunk, $result);
      this.addHandler(symbol("Button1$Click"), this.Button1$Click, "Button1", "Click", button1Name, clickEventName);
      this.addComponent(buttonClassName, button2Name, button2InitReplThunk, button2InitThunk, $result);
      this.addHandler(symbol("Button2$Click"), this.Button2$Click, "Button2", "Click", button2Name, clickEventName);
      this.addComponent(buttonClassName, button3Name, button3InitReplThunk, button3InitThunk, $result);
      this.addHandler(symbol("Button3$Click"), this.Button3$Click, "Button3", "Click", button3Name, clickEventName);
      // Button5 is queued before Button4, so it is created, set up and initialized first.
      this.addComponent(buttonClassName, button5Name, button5InitReplThunk, button5InitThunk, $result);
      this.addHandler(symbol("Button5$Click"), this.Button5$Click, "Button5", "Click", button5Name, clickEventName);
      this.addComponent(buttonClassName, button4Name, button4InitReplThunk, button4InitThunk, $result);
      this.addHandler(symbol("Button4$Click"), this.Button4$Click, "Button4", "Click", button4Name, clickEventName);
      this.addComponent(buttonClassName, button6Name, button6InitReplThunk, button6InitThunk, $result);
      this.addHandler(symbol("Button6$Click"), this.Button6$Click, "Button6", "Click", button6Name, clickEventName);
      this.addComponent(buttonClassName, button7Name, button7InitReplThunk, button7InitThunk, $result);
      this.addHandler(symbol("Button7$Click"), this.Button7$Click, "Button7", "Click", button7Name, clickEventName);
      this.addComponent(buttonClassName, button8Name, button8InitReplThunk, button8InitThunk, $result);
      this.addHandler(symbol("Button8$Click"), this.Button8$Click, "Button8", "Click", button8Name, clickEventName);
      this.addComponent(buttonClassName, button9Name, button9InitReplThunk, button9InitThunk, $result);
      this.addHandler(symbol("Button9$Click"), this.Button9$Click, "Button9", "Click", button9Name, clickEventName);
      this.addComponent(buttonClassName, button10Name, button10InitReplThunk, button10InitThunk, $result);
      this.addHandler(symbol("Button10$Click"), this.Button10$Click, "Button10", "Click", button10Name, clickEventName);
      this.addComponent(buttonClassName, button11Name, button11InitReplThunk, button11InitThunk, $result);
      this.addHandler(symbol("Button11$Click"), this.Button11$Click, "Button11", "Click", button11Name, clickEventName);
      this.addComponent(buttonClassName, button12Name, button12InitReplThunk, button12InitThunk, $result);
      this.addHandler(symbol("Button12$Click"), this.Button12$Click, "Button12", "Click", button12Name, clickEventName);
      this.addComponent(buttonClassName, button13Name, button13InitReplThunk, button13InitThunk, $result);
      this.addHandler(symbol("Button13$Click"), this.Button13$Click, "Button13", "Click", button13Name, clickEventName);
      this.addComponent(buttonClassName, button14Name, button14InitReplThunk, button14InitThunk, $result);
      this.addHandler(symbol("Button14$Click"), this.Button14$Click, "Button14", "Click", button14Name, clickEventName);
      this.addComponent(buttonClassName, button15Name, button15InitReplThunk, button15InitThunk, $result);
      this.addHandler(symbol("Button15$Click"), this.Button15$Click, "Button15", "Click", button15Name, clickEventName);
      this.addComponent(labelClassName, label3Name, label3InitReplThunk, label3InitThunk, $result);
      this.addComponent(labelClassName, label4Name, label4InitReplThunk, label4InitThunk, $result);
      this.addComponent(labelClassName, label5Name, label5InitReplThunk, label5InitThunk, $result);
      this.addComponent(labelClassName, label6Name, label6InitReplThunk, label6InitThunk, $result);
      this.addComponent(labelClassName, label7Name, label7InitReplThunk, label7InitThunk, $result);
      this.addComponent(labelClassName, label8Name, label8InitReplThunk, label8InitThunk, $result);
      this.addComponent(labelClassName, label9Name, label9InitReplThunk, label9InitThunk, $result);
      this.addComponent(labelClassName, label10Name, label10InitReplThunk, label10InitThunk, $result);
      this.addComponent(labelClassName, label11Name, label11InitReplThunk, label11InitThunk, $result);
      this.addComponent(labelClassName, label12Name, label12InitReplThunk, label12InitThunk, $result);
      this.addComponent(labelClassName, label13Name, label13InitReplThunk, label13InitThunk, $result);
      this.addComponent(labelClassName, label14Name, label14InitReplThunk, label14InitThunk, $result);
      this.addComponent(labelClassName, label15Name, label15InitReplThunk, label15InitThunk, $result);
      this.addComponent(labelClassName, label16Name, label16InitReplThunk, label16InitThunk, $result);
      this.addComponent(labelClassName, label17Name, label17InitReplThunk, label17InitThunk, $result);
      this.addComponent(labelClassName, label18Name, label18InitReplThunk, label18InitThunk, $result);
      this.addComponent(labelClassName, label19Name, label19InitReplThunk, label19InitThunk, $result);
      this.addComponent(labelClassName, label20Name, label20InitReplThunk, label20InitThunk, $result);
      this.addComponent(labelClassName, label21Name, label21InitReplThunk, label21InitThunk, $result);
      this.addComponent(labelClassName, label22Name, label22InitReplThunk, label22InitThunk, $result);
      this.addComponent(labelClassName, label23Name, label23InitReplThunk, label23InitThunk, $result);
      this.addComponent(labelClassName, label24Name, label24InitReplThunk, label24InitThunk, $result);
      // FALSE in both thunk places: $define makes the notifier but skips its property step, and
      // the REPL call gets FALSE as its thunk.
      this.addComponent(notifierClassName, notifier1Name, Boolean.FALSE, Boolean.FALSE, $result);
      // Runs after everything is queued or applied, as the last step of run().
      runtime.initRuntime();
   }

   /**
    * Inside the REPL the component is made at once with the first thunk; otherwise it is queued
    * for $define with the second.
    */
   void addComponent(FString type, SimpleSymbol name, Object replThunk, Object thunk, Consumer $result) throws Throwable {
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // The result is written to $result, which is VoidConsumer when this comes through run().
         Values.writeValues(runtime.addComponentWithinRepl(formName, type, name, replThunk), $result);
      } else {
         this.addToComponents(formName, type, name, thunk);
      }
   }

   /** Binds the handler under its name and registers its event, at once inside the REPL. */
   void addHandler(SimpleSymbol handlerName, ModuleMethod handler, String componentName, String eventName,
         SimpleSymbol componentSymbol, SimpleSymbol eventSymbol) {
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // In the REPL the handler goes into the runtime's current form environment and the event
         // is registered against the runtime's current form, at once, rather than queued.
         runtime.addToCurrentFormEnvironment(handlerName, handler);
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, componentName, eventName);
      } else {
         // Outside the REPL the handler is bound in this form's own environment, and the pair is
         // queued for registration in $define.
         this.addToFormEnvironment(handlerName, handler);
         this.addToEvents(componentSymbol, eventSymbol);
      }
   }

   static Object initForm() throws Throwable {
      // Each property is set against the form by name with a coercion type; the accent color is
      // the two-word number built in the static field.
      runtime.setAndCoerceProperty$Ex(formName, accentColorName, accentColorValue, numberType);
      runtime.setAndCoerceProperty$Ex(formName, actionBarName, Boolean.TRUE, booleanType);
      runtime.setAndCoerceProperty$Ex(formName, appNameName, "DCA_1st_SEM", textType);
      runtime.setAndCoerceProperty$Ex(formName, titleName, "MsWord", textType);
      // Returns the result of the last property set, which is what the REPL branch of run()
      // writes.
      return runtime.setAndCoerceProperty$Ex(formName, titleVisibleName, Boolean.FALSE, booleanType);
   }

   /** Back on the home screen closes the app. */
   public Object MsWord$BackPressed() throws Throwable {
      // Points the runtime at the current form before the primitive call.
      runtime.setThisForm();
      // Takes no arguments, so both the argument list and the type list are empty.
      return runtime.callYailPrimitive(runtime.close$Mnapplication, LList.Empty, LList.Empty, "close application");
   }

   public Object MsWord$Initialize() throws Throwable {
      runtime.setThisForm();
      // Shows "Select a part" through Notifier1; the single text type matches the single argument.
      return runtime.callComponentMethod(notifier1Name, showAlertName, LList.list1("Select a part"), textTypes);
   }

   /**
    * Every label and button property thunk goes through here; only the Text property is ever set
    * on components.
    */
   static Object setText(SimpleSymbol component, String text) throws Throwable {
      return runtime.setAndCoerceProperty$Ex(component, textName, text, textType);
   }

   /**
    * The name is passed as text; the call only succeeds if the app has a screen by that exact
    * name.
    */
   static Object openScreen(String screenName) throws Throwable {
      runtime.setThisForm();
      return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1(screenName), textTypes, "open another screen");
   }

   /**
    * Returns the same as initLabel1; one is for the REPL, the other for $define.
    */
   static Object initLabel1Repl() throws Throwable {
      return setText(label1Name, "MS Access");
   }

   /**
    * Label1's text differs from the form title that initForm sets.
    */
   static Object initLabel1() throws Throwable {
      return setText(label1Name, "MS Access");
   }

   static Object initButton16Repl() throws Throwable {
      return setText(button16Name, "Theory");
   }

   static Object initButton16() throws Throwable {
      return setText(button16Name, "Theory");
   }

   /**
    * The one button that opens a screen not named by a number.
    */
   public Object Button16$Click() throws Throwable {
      return openScreen("Theory");
   }

   static Object initLabel2Repl() throws Throwable {
      // Sets an empty string, so the label shows no text.
      return setText(label2Name, "");
   }

   static Object initLabel2() throws Throwable {
      return setText(label2Name, "");
   }

   static Object initButton1Repl() throws Throwable {
      return setText(button1Name, "Part 1");
   }

   static Object initButton1() throws Throwable {
      return setText(button1Name, "Part 1");
   }

   public Object Button1$Click() throws Throwable {
      // Example: Button1 opens "Part1", but Button2 to Button4 open "Unit2" to "Unit4".
      return openScreen("Part1");
   }

   static Object initButton2Repl() throws Throwable {
      return setText(button2Name, "Part 2");
   }

   static Object initButton2() throws Throwable {
      return setText(button2Name, "Part 2");
   }

   public Object Button2$Click() throws Throwable {
      // Opens a screen named Unit, not Part.
      return openScreen("Unit2");
   }

   static Object initButton3Repl() throws Throwable {
      return setText(button3Name, "Part 3");
   }

   static Object initButton3() throws Throwable {
      return setText(button3Name, "Part 3");
   }

   public Object Button3$Click() throws Throwable {
      return openScreen("Unit3");
   }

   static Object initButton5Repl() throws Throwable {
      return setText(button5Name, "Part 5");
   }

   static Object initButton5() throws Throwable {
      return setText(button5Name, "Part 5");
   }

   /** No screen holds lesson 5. */
   public Object Button5$Click() throws Throwable {
      // Points the runtime at the current form, as openScreen does, before the method call.
      runtime.setThisForm();
      // Alerts instead of opening a screen, so pressing this button never leaves the home screen.
      return runtime.callComponentMethod(notifier1Name, showAlertName, LList.list1("Part 5 is not available"), textTypes);
   }

   static Object initButton4Repl() throws Throwable {
      return setText(button4Name, "Part 4");
   }

   static Object initButton4() throws Throwable {
      return setText(button4Name, "Part 4");
   }

   public Object Button4$Click() throws Throwable {
      // Button4 is declared and queued after Button5, but still opens the fourth screen.
      return openScreen("Unit4");
   }

   static Object initButton6Repl() throws Throwable {
      return setText(button6Name, "Part 6");
   }

   static Object initButton6() throws Throwable {
      return setText(button6Name, "Part 6");
   }

   public Object Button6$Click() throws Throwable {
      // From Button6 through Button15, each button opens the "PartN" screen of its own number.
      return openScreen("Part6");
   }

   static Object initButton7Repl() throws Throwable {
      return setText(button7Name, "Part 7");
   }

   static Object initButton7() throws Throwable {
      return setText(button7Name, "Part 7");
   }

   public Object Button7$Click() throws Throwable {
      return openScreen("Part7");
   }

   static Object initButton8Repl() throws Throwable {
      return setText(button8Name, "Part 8");
   }

   static Object initButton8() throws Throwable {
      return setText(button8Name, "Part 8");
   }

   public Object Button8$Click() throws Throwable {
      return openScreen("Part8");
   }

   static Object initButton9Repl() throws Throwable {
      return setText(button9Name, "Part 9");
   }

   static Object initButton9() throws Throwable {
      return setText(button9Name, "Part 9");
   }

   public Object Button9$Click() throws Throwable {
      return openScreen("Part9");
   }

   static Object initButton10Repl() throws Throwable {
      return setText(button10Name, "Part 10");
   }

   static Object initButton10() throws Throwable {
      return setText(button10Name, "Part 10");
   }

   public Object Button10$Click() throws Throwable {
      return openScreen("Part10");
   }

   static Object initButton11Repl() throws Throwable {
      return setText(button11Name, "Part 11");
   }

   static Object initButton11() throws Throwable {
      return setText(button11Name, "Part 11");
   }

   public Object Button11$Click() throws Throwable {
      return openScreen("Part11");
   }

   static Object initButton12Repl() throws Throwable {
      return setText(button12Name, "Part 12");
   }

   static Object initButton12() throws Throwable {
      return setText(button12Name, "Part 12");
   }

   public Object Button12$Click() throws Throwable {
      return openScreen("Part12");
   }

   static Object initButton13Repl() throws Throwable {
      return setText(button13Name, "Part 13");
   }

   static Object initButton13() throws Throwable {
      return setText(button13Name, "Part 13");
   }

   public Object Button13$Click() throws Throwable {
      return openScreen("Part13");
   }

   static Object initButton14Repl() throws Throwable {
      return setText(button14Name, "Part 14");
   }

   static Object initButton14() throws Throwable {
      return setText(button14Name, "Part 14");
   }

   public Object Button14$Click() throws Throwable {
      return openScreen("Part14");
   }

   static Object initButton15Repl() throws Throwable {
      return setText(button15Name, "Part 15");
   }

   static Object initButton15() throws Throwable {
      return setText(button15Name, "Part 15");
   }

   public Object Button15$Click() throws Throwable {
      return openScreen("Part15");
   }

   // Label2 and Label3 to Label24 stand for components whose designer content is not known:
   // empty labels.
   static Object initLabel3Repl() throws Throwable {
      // Each of Label3 to Label24 is set to an empty string in both the REPL and the $define
      // thunk.
      return setText(label3Name, "");
   }

   static Object initLabel3() throws Throwable {
      return setText(label3Name, "");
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

   static Object initLabel10Repl() throws Throwable {
      return setText(label10Name, "");
   }

   static Object initLabel10() throws Throwable {
      return setText(label10Name, "");
   }

   static Object initLabel11Repl() throws Throwable {
      return setText(label11Name, "");
   }

   static Object initLabel11() throws Throwable {
      return setText(label11Name, "");
   }

   static Object initLabel12Repl() throws Throwable {
      return setText(label12Name, "");
   }

   static Object initLabel12() throws Throwable {
      return setText(label12Name, "");
   }

   static Object initLabel13Repl() throws Throwable {
      return setText(label13Name, "");
   }

   static Object initLabel13() throws Throwable {
      return setText(label13Name, "");
   }

   static Object initLabel14Repl() throws Throwable {
      return setText(label14Name, "");
   }

   static Object initLabel14() throws Throwable {
      return setText(label14Name, "");
   }

   static Object initLabel15Repl() throws Throwable {
      return setText(label15Name, "");
   }

   static Object initLabel15() throws Throwable {
      return setText(label15Name, "");
   }

   static Object initLabel16Repl() throws Throwable {
      return setText(label16Name, "");
   }

   static Object initLabel16() throws Throwable {
      return setText(label16Name, "");
   }

   static Object initLabel17Repl() throws Throwable {
      return setText(label17Name, "");
   }

   static Object initLabel17() throws Throwable {
      return setText(label17Name, "");
   }

   static Object initLabel18Repl() throws Throwable {
      return setText(label18Name, "");
   }

   static Object initLabel18() throws Throwable {
      return setText(label18Name, "");
   }

   static Object initLabel19Repl() throws Throwable {
      return setText(label19Name, "");
   }

   static Object initLabel19() throws Throwable {
      return setText(label19Name, "");
   }

   static Object initLabel20Repl() throws Throwable {
      return setText(label20Name, "");
   }

   static Object initLabel20() throws Throwable {
      return setText(label20Name, "");
   }

   static Object initLabel21Repl() throws Throwable {
      return setText(label21Name, "");
   }

   static Object initLabel21() throws Throwable {
      return setText(label21Name, "");
   }

   static Object initLabel22Repl() throws Throwable {
      return setText(label22Name, "");
   }

   static Object initLabel22() throws Throwable {
      return setText(label22Name, "");
   }

   static Object initLabel23Repl() throws Throwable {
      return setText(label23Name, "");
   }

   static Object initLabel23() throws Throwable {
      return setText(label23Name, "");
   }

   static Object initLabel24Repl() throws Throwable {
      return setText(label24Name, "");
   }

   static Object initLabel24() throws Throwable {
      // The last property thunk queued; it runs just before Notifier1 is reached, which has none.
      return setText(label24Name, "");
   }

   /**
    * Selectors must agree with MsWord$frame's match and apply switches. The last argument packs
    * arity as min + 4096 * max.
    */
   public MsWord() {
      // Registers this instance with Kawa's module registry before its procedures are made.
      ModuleInfo.register(this);
      MsWord$frame $instance = new MsWord$frame();
      // The frame keeps this instance, so procedure calls routed through it reach this form's
      // methods.
      $instance.$main = this;
      // Example: 4097 is 1 + 4096 × 1, exactly one argument; 8193 is 1 + 4096 × 2, one or two,
      // matching the two lookup overloads; 16388 is 4 + 4096 × 4, exactly four.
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
      // The static thunk fields are reassigned on every construction, so they always refer to the
      // frame of the most recently built form.
      nullValueThunk = new ModuleMethod($instance, 18, null, 0);
      // Arity 0: $define takes no arguments, like every thunk and handler made below.
      this.$define = new ModuleMethod($instance, 19, "$define", 0);
      initFormThunk = new ModuleMethod($instance, 20, null, 0);
      this.MsWord$BackPressed = new ModuleMethod($instance, 21, backPressedHandlerName, 0);
      this.MsWord$Initialize = new ModuleMethod($instance, 22, initializeHandlerName, 0);
      label1InitReplThunk = new ModuleMethod($instance, 23, null, 0);
      label1InitThunk = new ModuleMethod($instance, 24, null, 0);
      button16InitReplThunk = new ModuleMethod($instance, 25, null, 0);
      button16InitThunk = new ModuleMethod($instance, 26, null, 0);
      this.Button16$Click = new ModuleMethod($instance, 27, symbol("Button16$Click"), 0);
      label2InitReplThunk = new ModuleMethod($instance, 28, null, 0);
      label2InitThunk = new ModuleMethod($instance, 29, null, 0);
      button1InitReplThunk = new ModuleMethod($instance, 30, null, 0);
      button1InitThunk = new ModuleMethod($instance, 31, null, 0);
      this.Button1$Click = new ModuleMethod($instance, 32, symbol("Button1$Click"), 0);
      button2InitReplThunk = new ModuleMethod($instance, 33, null, 0);
      button2InitThunk = new ModuleMethod($instance, 34, null, 0);
      this.Button2$Click = new ModuleMethod($instance, 35, symbol("Button2$Click"), 0);
      button3InitReplThunk = new ModuleMethod($instance, 36, null, 0);
      button3InitThunk = new ModuleMethod($instance, 37, null, 0);
      this.Button3$Click = new ModuleMethod($instance, 38, symbol("Button3$Click"), 0);
      button5InitReplThunk = new ModuleMethod($instance, 39, null, 0);
      button5InitThunk = new ModuleMethod($instance, 40, null, 0);
      this.Button5$Click = new ModuleMethod($instance, 41, symbol("Button5$Click"), 0);
      button4InitReplThunk = new ModuleMethod($instance, 42, null, 0);
      button4InitThunk = new ModuleMethod($instance, 43, null, 0);
      this.Button4$Click = new ModuleMethod($instance, 44, symbol("Button4$Click"), 0);
      button6InitReplThunk = new ModuleMethod($instance, 45, null, 0);
      button6InitThunk = new ModuleMethod($instance, 46, null, 0);
      this.Button6$Click = new ModuleMethod($instance, 47, symbol("Button6$Click"), 0);
      button7InitReplThunk = new ModuleMethod($instance, 48, null, 0);
      button7InitThunk = new ModuleMethod($instance, 49, null, 0);
      this.Button7$Click = new ModuleMethod($instance, 50, symbol("Button7$Click"), 0);
      button8InitReplThunk = new ModuleMethod($instance, 51, null, 0);
      button8InitThunk = new ModuleMethod($instance, 52, null, 0);
      this.Button8$Click = new ModuleMethod($instance, 53, symbol("Button8$Click"), 0);
      button9InitReplThunk = new ModuleMethod($instance, 54, null, 0);
      button9InitThunk = new ModuleMethod($instance, 55, null, 0);
      this.Button9$Click = new ModuleMethod($instance, 56, symbol("Button9$Click"), 0);
      button10InitReplThunk = new ModuleMethod($instance, 57, null, 0);
      button10InitThunk = new ModuleMethod($instance, 58, null, 0);
      this.Button10$Click = new ModuleMethod($instance, 59, symbol("Button10$Click"), 0);
      button11InitReplThunk = new ModuleMethod($instance, 60, null, 0);
      button11InitThunk = new ModuleMethod($instance, 61, null, 0);
      this.Button11$Click = new ModuleMethod($instance, 62, symbol("Button11$Click"), 0);
      button12InitReplThunk = new ModuleMethod($instance, 63, null, 0);
      button12InitThunk = new ModuleMethod($instance, 64, null, 0);
      this.Button12$Click = new ModuleMethod($instance, 65, symbol("Button12$Click"), 0);
      button13InitReplThunk = new ModuleMethod($instance, 66, null, 0);
      button13InitThunk = new ModuleMethod($instance, 67, null, 0);
      this.Button13$Click = new ModuleMethod($instance, 68, symbol("Button13$Click"), 0);
      button14InitReplThunk = new ModuleMethod($instance, 69, null, 0);
      button14InitThunk = new ModuleMethod($instance, 70, null, 0);
      this.Button14$Click = new ModuleMethod($instance, 71, symbol("Button14$Click"), 0);
      button15InitReplThunk = new ModuleMethod($instance, 72, null, 0);
      button15InitThunk = new ModuleMethod($instance, 73, null, 0);
      this.Button15$Click = new ModuleMethod($instance, 74, symbol("Button15$Click"), 0);
      label3InitReplThunk = new ModuleMethod($instance, 75, null, 0);
      label3InitThunk = new ModuleMethod($instance, 76, null, 0);
      label4InitReplThunk = new ModuleMethod($instance, 77, null, 0);
      label4InitThunk = new ModuleMethod($instance, 78, null, 0);
      label5InitReplThunk = new ModuleMethod($instance, 79, null, 0);
      label5InitThunk = new ModuleMethod($instance, 80, null, 0);
      label6InitReplThunk = new ModuleMethod($instance, 81, null, 0);
      label6InitThunk = new ModuleMethod($instance, 82, null, 0);
      label7InitReplThunk = new ModuleMethod($instance, 83, null, 0);
      label7InitThunk = new ModuleMethod($instance, 84, null, 0);
      label8InitReplThunk = new ModuleMethod($instance, 85, null, 0);
      label8InitThunk = new ModuleMethod($instance, 86, null, 0);
      label9InitReplThunk = new ModuleMethod($instance, 87, null, 0);
      label9InitThunk = new ModuleMethod($instance, 88, null, 0);
      label10InitReplThunk = new ModuleMethod($instance, 89, null, 0);
      label10InitThunk = new ModuleMethod($instance, 90, null, 0);
      label11InitReplThunk = new ModuleMethod($instance, 91, null, 0);
      label11InitThunk = new ModuleMethod($instance, 92, null, 0);
      label12InitReplThunk = new ModuleMethod($instance, 93, null, 0);
      label12InitThunk = new ModuleMethod($instance, 94, null, 0);
      label13InitReplThunk = new ModuleMethod($instance, 95, null, 0);
      label13InitThunk = new ModuleMethod($instance, 96, null, 0);
      label14InitReplThunk = new ModuleMethod($instance, 97, null, 0);
      label14InitThunk = new ModuleMethod($instance, 98, null, 0);
      label15InitReplThunk = new ModuleMethod($instance, 99, null, 0);
      label15InitThunk = new ModuleMethod($instance, 100, null, 0);
      label16InitReplThunk = new ModuleMethod($instance, 101, null, 0);
      label16InitThunk = new ModuleMethod($instance, 102, null, 0);
      label17InitReplThunk = new ModuleMethod($instance, 103, null, 0);
      label17InitThunk = new ModuleMethod($instance, 104, null, 0);
      label18InitReplThunk = new ModuleMethod($instance, 105, null, 0);
      label18InitThunk = new ModuleMethod($instance, 106, null, 0);
      label19InitReplThunk = new ModuleMethod($instance, 107, null, 0);
      label19InitThunk = new ModuleMethod($instance, 108, null, 0);
      label20InitReplThunk = new ModuleMethod($instance, 109, null, 0);
      label20InitThunk = new ModuleMethod($instance, 110, null, 0);
      label21InitReplThunk = new ModuleMethod($instance, 111, null, 0);
      label21InitThunk = new ModuleMethod($instance, 112, null, 0);
      label22InitReplThunk = new ModuleMethod($instance, 113, null, 0);
      label22InitThunk = new ModuleMethod($instance, 114, null, 0);
      label23InitReplThunk = new ModuleMethod($instance, 115, null, 0);
      label23InitThunk = new ModuleMethod($instance, 116, null, 0);
      label24InitReplThunk = new ModuleMethod($instance, 117, null, 0);
      label24InitThunk = new ModuleMethod($instance, 118, null, 0);
   }

   /** Throws any Throwable without declaring it; the return type only lets callers write throw. */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // The cast is unchecked and erased, so the throwable propagates unchanged; callers write
      // throw before the call so the path ends there.
      throw (T) thrown;
   }
}
