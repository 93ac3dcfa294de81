/*
 * Builds and runs the App Inventor screen Unit3: a web viewer, a clock and a notifier, with
 * handlers for the Back button and for the notifier's choice. run either applies each piece at
 * once through the runtime, when runtime.$Stthis$Mnis$Mnthe$Mnrepl$St is not FALSE, or queues it
 * in per-form lists of events, components, global variables and after-creation promises. $define
 * calls run, registers the queued events, and creates each component by reflection, storing it in
 * the field of the same name and in the form environment. It then runs property thunks and
 * initialization in queue order. dispatchEvent and dispatchGenericEvent later find handlers by
 * symbol in that environment.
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
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * Serves both as the Android Form and as the Runnable body that builds it. Each Scheme-callable
 * entry point is a ModuleMethod whose selector Unit3Frame maps back to a method here.
 */
public class Unit3 extends Form implements Runnable {

	/**
	 * Holds the live screen only after $define has finished calling run. run sets it to null
	 * first, so it stays null while the screen is being built.
	 */
	public static Unit3 Unit3;
	public Boolean $Stdebug$Mnform$St;
	/**
	 * Maps symbols to components, to the form itself and to event handlers. run creates it as an
	 * environment named after the form ("Unit3"). Lookups, event dispatch and component creation
	 * all read it, so run must have created it before any of them are used.
	 */
	public Environment form$Mnenvironment;
	public Symbol form$Mnname$Mnsymbol;
	/**
	 * Holds global variable values under a name built by appending "-global-vars" to the form
	 * name, which gives "Unit3-global-vars".
	 */
	public Environment global$Mnvar$Mnenvironment;
	/**
	 * Queue of (component . event) pairs consed on by addToEvents, with the newest first.
	 */
	public LList events$Mnto$Mnregister;
	/**
	 * Queue of four-element lists (container, class name, component name, property thunk or
	 * Boolean.FALSE), newest first. $define reverses it so components are created in the order run
	 * queued them.
	 */
	public LList components$Mnto$Mncreate;
	/**
	 * Queue of (variable thunk) lists. $define reverses it and binds each variable to the value
	 * its thunk returns.
	 */
	public LList global$Mnvars$Mnto$Mncreate;
	/**
	 * Queue of promises that $define forces, oldest first, before any component is created.
	 */
	public LList form$Mndo$Mnafter$Mncreation;
	/**
	 * $define fills these fields through SlotSet, using the component symbol as the field name.
	 * Each field name must therefore match the name passed to addToComponents exactly.
	 */
	public Clock Clock1;
	public Notifier Notifier1;
	public WebViewer Web_Viewer1;

	/**
	 * Each ModuleMethod below carries a selector number that Unit3Frame switches on. Changing a
	 * number here without changing the matching case there breaks that call.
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
	public final ModuleMethod Unit3$BackPressed;
	public final ModuleMethod Notifier1$AfterChoosing;

	static final SimpleSymbol anySym;
	static final SimpleSymbol lookupHandlerSym;
	static final SimpleSymbol dispatchGenericEventSym;
	static final SimpleSymbol dispatchEventSym;
	static final SimpleSymbol sendErrorSym;
	static final SimpleSymbol addToFormDoAfterCreationSym;
	static final SimpleSymbol addToGlobalVarsSym;
	static final SimpleSymbol addToComponentsSym;
	static final SimpleSymbol addToEventsSym;
	static final SimpleSymbol addToGlobalVarEnvironmentSym;
	static final SimpleSymbol isBoundInFormEnvironmentSym;
	static final SimpleSymbol lookupInFormEnvironmentSym;
	static final SimpleSymbol addToFormEnvironmentSym;
	static final SimpleSymbol androidLogFormSym;
	static final SimpleSymbol getSimpleNameSym;
	static final SimpleSymbol afterChoosingSym;
	static final SimpleSymbol notifierAfterChoosingHandlerName;
	static final SimpleSymbol textType;
	static final PairWithPosition openScreenArgs;
	static final PairWithPosition choiceCompareArgs;
	static final SimpleSymbol choiceSym;
	static final FString notifierClassNameForAdd;
	static final FString notifierClassName;
	static final FString clockClassNameForAdd;
	static final IntNum timerIntervalValue;
	static final SimpleSymbol timerIntervalProp;
	static final SimpleSymbol clockName;
	static final FString clockClassName;
	static final FString webViewerClassNameForAdd;
	static final SimpleSymbol homeUrlProp;
	static final FString webViewerClassName;
	static final SimpleSymbol backPressedEvent;
	static final SimpleSymbol backPressedHandlerName;
	static final SimpleSymbol booleanType;
	static final PairWithPosition chooseDialogArgTypes;
	static final SimpleSymbol showChooseDialogMethod;
	static final SimpleSymbol notifierName;
	static final SimpleSymbol goBackMethod;
	static final SimpleSymbol canGoBackMethod;
	static final SimpleSymbol webViewerName;
	static final SimpleSymbol titleVisibleProp;
	static final SimpleSymbol titleProp;
	static final SimpleSymbol appNameProp;
	static final SimpleSymbol actionBarProp;
	static final SimpleSymbol numberType;
	static final IntNum accentColorValue;
	static final SimpleSymbol accentColorProp;
	static final SimpleSymbol nullValueSym;
	static final SimpleSymbol getMessageSym;
	static final SimpleSymbol formName;

	static ModuleMethod nullValueThunk = null;

	static ModuleMethod initFormThunk = null;

	static ModuleMethod webViewerHomeUrlThunk = null;

	static ModuleMethod webViewerHomeUrlAddThunk = null;

	static ModuleMethod clockIntervalThunk = null;

	static ModuleMethod clockIntervalAddThunk = null;

	static {
		try {
			// readResolve returns the interned symbol for each name. A symbol held here is
			// therefore the same object as one made elsewhere from the same string, such as by
			// string->symbol in dispatchEvent. Environment lookups depend on this.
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
			// Argument type list (text) for the open-another-screen primitive called in
			// Notifier1$AfterChoosing. The attached source position does not change the list's
			// contents.
			openScreenArgs = PairWithPosition.make(textType, LList.Empty,
					"/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Unit3.yail",
					159934);
			// Type list (any any) for the yail-equal comparison of the chosen button label against
			// "Yes".
			choiceCompareArgs = PairWithPosition.make(anySym,
					PairWithPosition.make(anySym, LList.Empty,
							"/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Unit3.yail",
							159843),
					"/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Unit3.yail",
					159838);
			choiceSym = (SimpleSymbol) new SimpleSymbol("$choice").readResolve();
			notifierClassNameForAdd = new FString("com.google.appinventor.components.runtime.Notifier");
			notifierClassName = new FString("com.google.appinventor.components.runtime.Notifier");
			clockClassNameForAdd = new FString("com.google.appinventor.components.runtime.Clock");
			timerIntervalValue = IntNum.make(283000);
			timerIntervalProp = (SimpleSymbol) new SimpleSymbol("TimerInterval").readResolve();
			clockName = (SimpleSymbol) new SimpleSymbol("Clock1").readResolve();
			clockClassName = new FString("com.google.appinventor.components.runtime.Clock");
			webViewerClassNameForAdd = new FString("com.google.appinventor.components.runtime.WebViewer");
			homeUrlProp = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
			webViewerClassName = new FString("com.google.appinventor.components.runtime.WebViewer");
			backPressedEvent = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
			backPressedHandlerName = (SimpleSymbol) new SimpleSymbol("Unit3$BackPressed").readResolve();
			booleanType = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
			// Five argument types for ShowChooseDialog in Unit3$BackPressed: four text values
			// followed by one boolean, in the same order as the dialog arguments.
			chooseDialogArgTypes = PairWithPosition.make(textType,
					PairWithPosition.make(textType,
							PairWithPosition.make(textType,
									PairWithPosition.make(textType,
											PairWithPosition.make(booleanType, LList.Empty,
													"/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Unit3.yail",
													74045),
											"/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Unit3.yail",
											74040),
									"/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Unit3.yail",
									74035),
							"/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Unit3.yail",
							74030),
					"/tmp/1581705088333_0.9428387674763559-0/youngandroidproject/../src/com/exampleuser/MS_Access/Unit3.yail",
					74024);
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
			accentColorValue = IntNum.make(new int[] {-6381922, 0});
			accentColorProp = (SimpleSymbol) new SimpleSymbol("AccentColor").readResolve();
			nullValueSym = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
			getMessageSym = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
			formName = (SimpleSymbol) new SimpleSymbol("Unit3").readResolve();
		} catch (Throwable thrown) {
			// rethrow lets a checked throwable leave the static block without being declared; the
			// class then fails to initialize.
			throw rethrow(thrown);
		}
	}

	{
		// Runs on every construction, after the superclass constructor and before the constructor
		// body, registering this instance with Kawa's module table.
		ModuleInfo.register(this);
	}

	public Unit3() {
		// The frame routes ModuleMethod calls back to this form, so its form field must be set
		// before any of these method objects is called.
		Unit3Frame frame = new Unit3Frame();
		frame.form = this;
		this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, getSimpleNameSym, 4097);

		this.onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);

		this.android$Mnlog$Mnform = new ModuleMethod(frame, 3, androidLogFormSym, 4097);

		this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, addToFormEnvironmentSym, 8194);

		// Selector 5 is matched for both one and two arguments in Unit3Frame. Scheme callers may
		// therefore omit the default value, which then becomes Boolean.FALSE.
		this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, lookupInFormEnvironmentSym, 8193);

		this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, isBoundInFormEnvironmentSym, 4097);

		this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, addToGlobalVarEnvironmentSym, 8194);

		this.add$Mnto$Mnevents = new ModuleMethod(frame, 9, addToEventsSym, 8194);

		this.add$Mnto$Mncomponents = new ModuleMethod(frame, 10, addToComponentsSym, 16388);

		this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, addToGlobalVarsSym, 8194);

		this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, addToFormDoAfterCreationSym, 4097);

		this.send$Mnerror = new ModuleMethod(frame, 13, sendErrorSym, 4097);

		this.process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);

		this.dispatchEvent = new ModuleMethod(frame, 15, dispatchEventSym, 16388);

		this.dispatchGenericEvent = new ModuleMethod(frame, 16, dispatchGenericEventSym, 16388);

		this.lookup$Mnhandler = new ModuleMethod(frame, 17, lookupHandlerSym, 8194);

		// The "source-location" property is the only metadata this anonymous procedure carries.
		// nullValue runs behind it.
		ModuleMethod moduleMethod = new ModuleMethod(frame, 18, null, 0);
		moduleMethod.setProperty("source-location",
				"/tmp/runtime1579061036447412836.scm:622");
		nullValueThunk = moduleMethod;

		this.$define = new ModuleMethod(frame, 19, "$define", 0);

		// Thunk for initFormProperties. When the flag is FALSE, run wraps it in a Promise that
		// $define forces.
		initFormThunk = new ModuleMethod(frame, 20, null, 0);

		this.Unit3$BackPressed = new ModuleMethod(frame, 21, backPressedHandlerName, 0);

		// The HomeUrl and TimerInterval thunks come in pairs. The first of each pair is handed to
		// addComponentWithinRepl when runtime.$Stthis$Mnis$Mnthe$Mnrepl$St is not FALSE; otherwise
		// the second is queued with addToComponents. Both members of a pair set the same property
		// to the same value.
		webViewerHomeUrlThunk = new ModuleMethod(frame, 22, null, 0);

		webViewerHomeUrlAddThunk = new ModuleMethod(frame, 23, null, 0);

		clockIntervalThunk = new ModuleMethod(frame, 24, null, 0);

		clockIntervalAddThunk = new ModuleMethod(frame, 25, null, 0);

		this.Notifier1$AfterChoosing = new ModuleMethod(frame, 26, notifierAfterChoosingHandlerName, 4097);

	}

	/**
	 * Runs the form body with the context's consumer swapped for VoidConsumer, so any values
	 * run(CallContext) writes are discarded. The original consumer and any throwable caught are
	 * then passed to ModuleBody.runCleanup.
	 */
	@Override
	public void run() {
		CallContext $ctx = CallContext.getInstance();
		Consumer $result = $ctx.consumer;
		$ctx.consumer = VoidConsumer.instance;
		Throwable $ex = null;
		try {
			run($ctx);
		} catch (Throwable e) {
			$ex = e;
		}
		ModuleBody.runCleanup($ctx, $ex, $result);
	}

	/**
	 * Resets the per-form state, then handles each piece of the screen one of two ways. If
	 * runtime.$Stthis$Mnis$Mnthe$Mnrepl$St is not FALSE, the piece is applied directly through the
	 * runtime; otherwise it is queued for $define. Components are consed in the order Web_Viewer1,
	 * Clock1, Notifier1, so components$Mnto$Mncreate ends up as Notifier1, Clock1, Web_Viewer1
	 * until $define reverses it.
	 */
	public final void run(CallContext $ctx) throws Throwable {
		Consumer $result = $ctx.consumer;
		runtime.$instance.run();
		this.$Stdebug$Mnform$St = Boolean.FALSE;
		this.form$Mnenvironment = Environment.make(misc.symbol$To$String(formName));
		// With formName Unit3, symbol->string gives "Unit3", and appending the suffix yields
		// "Unit3-global-vars".
		FString globalEnvName = strings.stringAppend(misc.symbol$To$String(formName), "-global-vars");
		this.global$Mnvar$Mnenvironment = Environment.make(globalEnvName == null ? null : globalEnvName.toString());
		// Cleared on every run; $define assigns the instance only after run returns.
		Unit3 = null;
		this.form$Mnname$Mnsymbol = formName;
		this.events$Mnto$Mnregister = LList.Empty;
		this.components$Mnto$Mncreate = LList.Empty;
		this.global$Mnvars$Mnto$Mncreate = LList.Empty;
		this.form$Mndo$Mnafter$Mncreation = LList.Empty;
		runtime.$instance.run();
		// When the flag is set, the five form properties are applied now. Otherwise initFormThunk
		// becomes a promise, which $define forces only after it has bound the form under its own
		// name.
		if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
			runtime.setAndCoerceProperty$Ex(formName, accentColorProp, accentColorValue, numberType);
			runtime.setAndCoerceProperty$Ex(formName, actionBarProp, Boolean.TRUE, booleanType);
			runtime.setAndCoerceProperty$Ex(formName, appNameProp, "MS_Access", textType);
			runtime.setAndCoerceProperty$Ex(formName, titleProp, "Unit3", textType);
			Values.writeValues(runtime.setAndCoerceProperty$Ex(formName, titleVisibleProp, Boolean.FALSE, booleanType), $result);
		} else
			addToFormDoAfterCreation(new Promise(initFormThunk));
		// The Back handler is bound under the symbol Unit3$BackPressed, which is the name
		// lookupHandler builds when dispatchEvent receives BackPressed for component Unit3.
		if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
			runtime.addToCurrentFormEnvironment(backPressedHandlerName, this.Unit3$BackPressed);
		else
			addToFormEnvironment(backPressedHandlerName, this.Unit3$BackPressed);
		if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
			EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
					"Unit3", "BackPressed");
		else
			addToEvents(formName, backPressedEvent);
		this.Web_Viewer1 = null;
		// In the queued branch, the descriptor's fourth element is the HomeUrl thunk that $define
		// runs in its property pass.
		if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
			Values.writeValues(
					runtime.addComponentWithinRepl(formName, webViewerClassName, webViewerName, webViewerHomeUrlThunk), $result);
		else
			addToComponents(formName, webViewerClassNameForAdd, webViewerName, webViewerHomeUrlAddThunk);
		this.Clock1 = null;
		if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
			Values.writeValues(
					runtime.addComponentWithinRepl(formName, clockClassName, clockName, clockIntervalThunk), $result);
		else
			addToComponents(formName, clockClassNameForAdd, clockName, clockIntervalAddThunk);
		this.Notifier1 = null;
		// Notifier1 has no property thunk, so Boolean.FALSE is passed and $define skips Notifier1
		// in its property pass.
		if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
			Values.writeValues(
					runtime.addComponentWithinRepl(formName, notifierClassName, notifierName, Boolean.FALSE),
					$result);
		else
			addToComponents(formName, notifierClassNameForAdd, notifierName, Boolean.FALSE);
		if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
			runtime.addToCurrentFormEnvironment(notifierAfterChoosingHandlerName, this.Notifier1$AfterChoosing);
		else
			addToFormEnvironment(notifierAfterChoosingHandlerName, this.Notifier1$AfterChoosing);
		if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
			EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
					"Notifier1", "AfterChoosing");
		else
			addToEvents(notifierName, afterChoosingSym);
		runtime.initRuntime();
	}

	/**
	 * Sets the five form properties in the same order and with the same values as the direct
	 * branch of run. The last call's value becomes the thunk's result.
	 */
	static Object initFormProperties() throws Throwable {
		runtime.setAndCoerceProperty$Ex(formName, accentColorProp, accentColorValue, numberType);
		runtime.setAndCoerceProperty$Ex(formName, actionBarProp, Boolean.TRUE, booleanType);
		runtime.setAndCoerceProperty$Ex(formName, appNameProp, "MS_Access", textType);
		runtime.setAndCoerceProperty$Ex(formName, titleProp, "Unit3", textType);
		return runtime.setAndCoerceProperty$Ex(formName, titleVisibleProp, Boolean.FALSE, booleanType);
	}

	/**
	 * When Web_Viewer1 can go back, this steps it back one page; any value other than
	 * Boolean.FALSE from CanGoBack counts as true. Otherwise it shows a choose dialog titled
	 * "Home". The button the user presses arrives later in Notifier1$AfterChoosing.
	 */
	public Object Unit3$BackPressed() throws Throwable {
		runtime.setThisForm();
		Object canGoBack = runtime.callComponentMethod(webViewerName, canGoBackMethod, LList.Empty,
				LList.Empty);
		if (!(canGoBack != Boolean.FALSE)) {
			// Arguments: message, title, button1, button2, cancelable
			Pair dialogArgs = LList.list1("Do you want to Go to Home");
			// chain4 appends the title, two button labels and the cancelable flag after the
			// message, giving the five-element list that chooseDialogArgTypes describes.
			LList.chain4(dialogArgs, "Home", "Yes", "", Boolean.TRUE);
			return runtime.callComponentMethod(notifierName, showChooseDialogMethod, dialogArgs, chooseDialogArgTypes);
		} else
			return runtime.callComponentMethod(webViewerName, goBackMethod, LList.Empty,
					LList.Empty);
	}

	/**
	 * Property thunk for Web_Viewer1, used when the flag is set. The variant below does the same
	 * work for components queued with addToComponents.
	 */
	static Object webViewerHomeUrl() throws Throwable {
		return runtime.setAndCoerceProperty$Ex(webViewerName, homeUrlProp,
				"https://www.blog.example/2019/02/ms-access-3.html", textType);
	}

	static Object webViewerHomeUrlForAdd() throws Throwable {
		return runtime.setAndCoerceProperty$Ex(webViewerName, homeUrlProp,
				"https://www.blog.example/2019/02/ms-access-3.html", textType);
	}

	/**
	 * Both clock thunks set Clock1's TimerInterval to timerIntervalValue, coerced as a number: the
	 * first when the flag is set, the second from the queued descriptor.
	 */
	static Object clockInterval() throws Throwable {
		return runtime.setAndCoerceProperty$Ex(clockName, timerIntervalProp, timerIntervalValue, numberType);
	}

	static Object clockIntervalForAdd() throws Throwable {
		return runtime.setAndCoerceProperty$Ex(clockName, timerIntervalProp, timerIntervalValue, numberType);
	}

	/**
	 * Receives the label of the dialog button chosen after Unit3$BackPressed. The sanitized value
	 * is compared with "Yes" through the yail-equal primitive. On a match the screen named Theory
	 * is opened; otherwise Values.empty is returned and nothing else happens.
	 */
	public Object Notifier1$AfterChoosing(Object arg) throws Throwable {
		arg = runtime.sanitizeComponentData(arg);
		runtime.setThisForm();
		return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, 
				LList.list2(arg instanceof Package ? runtime.signalRuntimeError(
						strings.stringAppend("The variable ",
								runtime.getDisplayRepresentation(choiceSym),
								" is not bound in the current context"),
						"Unbound Variable") : arg, "Yes"),
				choiceCompareArgs, "=") != Boolean.FALSE ? runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen,
						LList.list1("Theory"), openScreenArgs, "open another screen") : Values.empty;
    }

	/**
	 * Used by dispatchGenericEvent to build handler names; for a Notifier component the result is
	 * "Notifier". A null argument throws NullPointerException.
	 */
	public String getSimpleName(Object object) {
		return object.getClass().getSimpleName();
	}

	/**
	 * Classic mode is set before super.onCreate, so it is already in effect while the base Form
	 * sets itself up.
	 */
	@Override
	public void onCreate(Bundle icicle) {
		AppInventorCompatActivity.setClassicModeFromYail(true);
		super.onCreate(icicle);
	}

	public void androidLogForm(Object message) {

	}

	/**
	 * Requires run to have created form$Mnenvironment; with a null environment the put throws
	 * NullPointerException.
	 */
	public void addToFormEnvironment(Symbol name, Object value) {
		androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name,
				form$Mnenvironment, value));
		form$Mnenvironment.put(name, value);
	}

	public Object lookupInFormEnvironment(Symbol name, Object value) {
		// A null environment gives 1, incremented to 2, whose low bit is clear, so the default
		// value is returned. A non-null environment gives 0, incremented to 1, so isBound decides.
		int nullFlag = form$Mnenvironment == null ? 1 : 0;
		nullFlag++;
		boolean bound = (nullFlag & 0x1) != 0 ? form$Mnenvironment.isBound(name) : false;
		if (bound)
			return form$Mnenvironment.get(name);
		else
			return value;
	}

	/**
	 * Returns Boolean.FALSE for unbound names. dispatchGenericEvent tests for that value to skip
	 * events that have no handler.
	 */
	public Object lookupInFormEnvironment(Symbol name) {
		return lookupInFormEnvironment(name, Boolean.FALSE);
	}

	/**
	 * Unlike the lookup above, this has no null guard, so it throws NullPointerException if called
	 * before run has created the environment.
	 */
	public boolean isBoundInFormEnvironment(Symbol name) {
		return form$Mnenvironment.isBound(name);
	}

	public void addToGlobalVarEnvironment(Symbol name, Object value) {
		androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name,
				global$Mnvar$Mnenvironment, value));
		global$Mnvar$Mnenvironment.put(name, value);
	}

	public void addToEvents(Object componentName, Object eventName) {
		// Each entry is a (component . event) pair. Consing puts the newest first, and $define
		// registers the entries in that order without reversing.
		events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), events$Mnto$Mnregister);
	}

	public void addToComponents(Object container, Object type, Object componentName,
			Object callback) {
		// The fourth element is the property thunk or Boolean.FALSE. $define reads the component
		// name with caddr and the thunk with cadddr.
		components$Mnto$Mncreate = lists.cons(
				LList.list4(container, type, componentName, callback), components$Mnto$Mncreate);
	}

	public void addToGlobalVars(Object var, Object getter) {
		global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, getter), global$Mnvars$Mnto$Mncreate);
	}

	public void addToFormDoAfterCreation(Object thunk) {
		// $define reverses this list before forcing, so the thunks run in the order they were
		// queued.
		form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
	}

	public void sendError(Object error) {
		// A null error is forwarded as null, not as the text "null".
		RetValManager.sendError(error == null ? null : error.toString());
	}

	public void processException(Object ex) {
		try {
			// Calls the exception's getMessage through Kawa's named-part lookup. It then raises a
			// runtime error alert with that message, the YailRuntimeError's error type (or
			// "Runtime Error" for other exceptions), and an "End Application" button label. Any
			// failure here is rethrown unchanged.
			Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSym));
			RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
					ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType()
							: "Runtime Error", "End Application");
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Returns true only when the component's name is bound to this exact component object and its
	 * handler runs without throwing. If the name is unbound, the event is also unregistered from
	 * delegation for this form. If the name is bound to a different object, the method just
	 * returns false.
	 */
	@Override
	public boolean dispatchEvent(Component component, String componentName, String eventName,
			Object[] args) {
		boolean result = true;
		SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
		if (isBoundInFormEnvironment(componentSymbol)) {
			if (lookupInFormEnvironment(componentSymbol) == component) {
				Object handler = lookupHandler(componentName, eventName);
				try {
					// The handler receives the event's argument array converted to a Scheme list,
					// starting at index 0.
					Scheme.apply.apply2(handler, LList.makeList(args, 0));
				} catch (PermissionException exception) {
					exception.printStackTrace();
					boolean isThisForm = false;
					if (this == component)
						isThisForm = true;
					// Resolves to: PermissionDenied for any component other than this form, and
					// for the form too unless the event is PermissionNeeded, in which case the
					// exception goes to processException.
					if (isThisForm ? !IsEqual.apply(eventName, "PermissionNeeded")
							: !isThisForm)
						PermissionDenied(component, eventName, exception.getPermissionNeeded());
					else
						processException(exception);
					result = false;
				} catch (Throwable e) {
					androidLogForm(e.getMessage());
					e.printStackTrace();
					processException(e);
					result = false;
				}
			} else
				result = false;
		} else {
			EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
			result = false;
		}
		return result;
	}

	@Override
	public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled,
			Object[] args) {
		boolean isThisForm = true;
		// Generic handlers are bound under any$<class simple name>$<event>; for example, a
		// Notifier component's AfterChoosing event looks up any$Notifier$AfterChoosing.
		SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend("any$",
				getSimpleName(component), "$", eventName));
		Object handler;
		// An unbound name yields Boolean.FALSE, and the event is then ignored without an error.
		if ((handler = lookupInFormEnvironment(
				handlerSymbol)) != Boolean.FALSE)
			try {
				// The handler receives the component, then notAlreadyHandled as a Boolean, then
				// the event arguments.
				Scheme.apply.apply2(handler,
						lists.cons(component,
								lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE,
										LList.makeList(args, 0))));
			} catch (PermissionException exception) {
				exception.printStackTrace();
				if (this == component)
					isThisForm = true;
				else
					isThisForm = false;
				if (isThisForm ? !IsEqual.apply(eventName, "PermissionNeeded")
						: !isThisForm)
					PermissionDenied(component, eventName, exception.getPermissionNeeded());
				else
					processException(exception);
			} catch (Throwable e) {
				androidLogForm(e.getMessage());
				e.printStackTrace();
				processException(e);
			}
	}

	/**
	 * Builds the full event name from the two values with EventDispatcher.makeFullEventName and
	 * looks up its symbol. Null names are passed as null. The result is Boolean.FALSE when no
	 * handler is bound.
	 */
	public Object lookupHandler(Object componentName, Object eventName) {
		return lookupInFormEnvironment(
				misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
	}

	/**
	 * Builds the screen in a fixed order: run fills the queues, the form is published and bound
	 * under its own name, queued events are registered, and then components are set up. An
	 * exception from run is reported through processException and construction continues. A
	 * YailRuntimeError during component setup skips the remaining steps and is reported the same
	 * way.
	 */
	@Override
	public void $define() {
		try {
			Language.setDefaults(Scheme.getInstance());
			try {
				run();
			} catch (Exception ex) {
				androidLogForm(ex.getMessage());
				processException(ex);
			}
			Unit3 = this;
			// Binding the form under Unit3 lets component creation find Unit3 as the container. It
			// also lets dispatchEvent match the form itself for BackPressed.
			addToFormEnvironment(formName, this);
			LList events = events$Mnto$Mnregister;
			Pair eventPair;
			for (Object rest = events; rest != LList.Empty; rest = eventPair.getCdr()) {
				try {
					eventPair = (Pair) rest;
					rest = eventPair;
				} catch (ClassCastException e) {
					throw new WrongType(e, "arg0", -2, rest);
				}
				Object eventInfo = eventPair.getCar();
				Object componentName = lists.car.apply1(eventInfo);
				String componentNameString = componentName == null ? null : componentName.toString();
				Object eventName = lists.cdr.apply1(eventInfo);
				EventDispatcher.registerEventForDelegation(this, componentNameString,
						eventName == null ? null : eventName.toString());
			}
			try {
				// Reversing restores queue order: Web_Viewer1, Clock1, Notifier1.
				LList components = lists.reverse(components$Mnto$Mncreate);
				// Binds *the-null-value* to the result of nullValue, which is null. It is queued
				// here so it is created along with the other global vars.
				addToGlobalVars(nullValueSym, nullValueThunk);
				Pair thunkPair;
				// Promises are forced before any component exists. Here the only one set the form
				// properties through initFormProperties.
				for (Object rest = lists.reverse(form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = thunkPair
						.getCdr()) {
					try {
						thunkPair = (Pair) rest;
						rest = thunkPair;
					} catch (ClassCastException e) {
						throw new WrongType(e, "arg0", -2, rest);
					}
					misc.force(thunkPair.getCar());
				}
				LList componentDescriptors = components;
				Pair componentPair;
				for (Object rest = componentDescriptors; rest != LList.Empty; rest = componentPair.getCdr()) {
					try {
						componentPair = (Pair) rest;
						rest = componentPair;
					} catch (ClassCastException e) {
						throw new WrongType(e, "arg0", -2, rest);
					}
					Object componentInfo = componentPair.getCar();
					// A descriptor is (container type name thunk): car is the container symbol,
					// cadr the class name and caddr the component name.
					Object componentName = lists.caddr.apply1(componentInfo);
					lists.cadddr.apply1(componentInfo);
					Object componentType = lists.cadr.apply1(componentInfo);
					Object containerName = lists.car.apply1(componentInfo);
					Symbol containerSymbol;
					try {
						containerSymbol = (Symbol) containerName;
						containerName = containerSymbol;
					} catch (ClassCastException e) {
						throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
					}

					Object container = lookupInFormEnvironment(containerSymbol);
					// Invoke.make instantiates the class named by the string, passing the
					// container object as the constructor argument. The new object is stored in
					// the field named after the component and bound in the form environment.
					Object componentObject = Invoke.make.apply2(componentType, container);
					SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
					Symbol componentSymbol;
					try {
						componentSymbol = (Symbol) componentName;
						componentName = componentSymbol;
					} catch (ClassCastException e) {
						throw new WrongType(e, "add-to-form-environment", 0, componentName);
					}

					addToFormEnvironment(componentSymbol, componentObject);
				}
				// Global variables are evaluated only after every component has been created and
				// bound. Here only *the-null-value* is queued, and it is bound to null.
				LList varValPairs = lists.reverse(global$Mnvars$Mnto$Mncreate);
				Pair varPair;
				for (Object rest = varValPairs; rest != LList.Empty; rest = varPair.getCdr()) {
					try {
						varPair = (Pair) rest;
						rest = varPair;
					} catch (ClassCastException e) {
						throw new WrongType(e, "arg0", -2, rest);
					}
					Object varVal = varPair.getCar();
					Object var = lists.car.apply1(varVal);
					Object valThunk = lists.cadr.apply1(varVal);
					Symbol varSymbol;
					try {
						varSymbol = (Symbol) var;
						var = varSymbol;
					} catch (ClassCastException e) {
						throw new WrongType(e, "add-to-global-var-environment", 0, var);
					}
					addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
				}
				// Second pass over the same component order: runs each property thunk, skipping
				// Boolean.FALSE entries such as Notifier1's.
				componentDescriptors = components;
				Pair initPair;
				for (Object rest = componentDescriptors; rest != LList.Empty; rest = initPair.getCdr()) {
					try {
						initPair = (Pair) rest;
						rest = initPair;
					} catch (ClassCastException e) {
						throw new WrongType(e, "arg0", -2, rest);
					}
					Object componentInfo = initPair.getCar();
					lists.caddr.apply1(componentInfo);
					Object initThunk = lists.cadddr.apply1(componentInfo);
					if (initThunk != Boolean.FALSE)
						Scheme.applyToArgs.apply1(initThunk);
				}
				Pair initializePair;
				// Third pass: calls callInitialize on each component, read back from its field,
				// once every component's properties have been set.
				for (Object rest = componentDescriptors; rest != LList.Empty; rest = initializePair.getCdr()) {
					try {
						initializePair = (Pair) rest;
						rest = initializePair;
					} catch (ClassCastException e) {
						throw new WrongType(e, "arg0", -2, rest);
					}
					Object componentInfo = initializePair.getCar();
					Object componentName = lists.caddr.apply1(componentInfo);
					lists.cadddr.apply1(componentInfo);
					callInitialize(SlotGet.field.apply2(this, componentName));
				}
			} catch (YailRuntimeError ex) {
				processException(ex);
			}
		} catch (Throwable r) {
			throw rethrow(r);
		}
	}

	/**
	 * Concatenates the names of the given symbols into one symbol; for example, symbols Web and
	 * Viewer give WebViewer. Names are collected in reverse with cons and put back in order with
	 * reverseInPlace before string-append. A non-symbol argument raises WrongType naming
	 * symbol->string.
	 */
	public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
		LList symbols = LList.makeList(argsArray, 0);
		LList names = LList.Empty;
		Object rest = symbols;
		while (rest != LList.Empty) {
			Pair p;
			try {
				p = (Pair) rest;
				rest = p;
			} catch (ClassCastException e) {
				throw new WrongType(e, "arg0", -2, rest);
			}
			rest = p.getCdr();
			Symbol symbol;
			try {
				symbol = (Symbol) p.getCar();
			} catch (ClassCastException e) {
				throw new WrongType(e, "symbol->string", 1, p.getCar());
			}
			names = Pair.make(misc.symbol$To$String(symbol), names);
		}
		Object resultString = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
		CharSequence charSequence;
		try {
			charSequence = (CharSequence) resultString;
		} catch (ClassCastException e) {
			throw new WrongType(e, "string->symbol", 1, resultString);
		}
		return misc.string$To$Symbol(charSequence);
	}

	static Object nullValue() {
		return null;
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked, so the original throwable propagates unchanged. The method
		// never returns normally; the RuntimeException return type only lets callers write throw
		// rethrow(...).
		throw (T) thrown;
	}

}
