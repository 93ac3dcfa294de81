/*
 * Routes Kawa calls on Part10's ModuleMethod objects to the matching Part10 methods, picking the
 * target by the selector number each method was given in the Part10 constructor. For each arity, a
 * matchN method first checks argument types, stores the arguments and the procedure in the
 * CallContext, and returns 0. The applyN method then casts the arguments and invokes the form.
 * Unknown selectors fall through to ModuleBody. Instance methods are reached through the form
 * field, while the parameterless thunk selectors mostly call Part10's static methods directly.
 */
package com.cyrino.MS_Access;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * One frame is shared by every ModuleMethod of a single Part10 instance.
 */
public class Part10Frame extends ModuleBody
{
    /**
     * Set by the Part10 constructor right after this frame is built; every instance-method case
     * dereferences it.
     */
    Part10 form;

    @Override
    public int match2(final ModuleMethod moduleMethod, final Object o, final Object o2, final CallContext callContext) {
        // Two-argument selectors: 4 add-to-form-environment, 5 lookup-in-form-environment with a
        // default, 8 add-to-global-var-environment, 9 add-to-events, 11 add-to-global-vars, 17
        // lookup-handler.
        switch (moduleMethod.selector) {
            case 4: {
                // Only the first argument must be a Symbol; the value may be any object. A
                // mismatch returns a negative code instead of 0 and stores nothing in the context.
                if (!(o instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.proc = moduleMethod;
                // pc records the argument count, two here, next to the values stored for the call.
                callContext.pc = 2;
                return 0;
            }
            case 5: {
                if (!(o instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            case 8: {
                if (!(o instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            case 9: {
                // Selectors 9, 11 and 17 accept any two objects without a type check.
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            case 11: {
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            case 17: {
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            default: {
                // Any other selector is passed to ModuleBody's own matching.
                return super.match2(moduleMethod, o, o2, callContext);
            }
        }
    }
    
    @Override
    public int match1(final ModuleMethod moduleMethod, final Object o, final CallContext callContext) {
        // One-argument selectors: 1 get-simple-name, 2 onCreate, 3 android-log-form, 5
        // lookup-in-form-environment without a default, 7 is-bound-in-form-environment, 12
        // add-to-form-do-after-creation, 13 send-error, 14 process-exception, 26
        // Notifier1$AfterChoosing.
        switch (moduleMethod.selector) {
            case 1: {
                // get-simple-name accepts any object, with no type check.
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            case 5: {
                if (!(o instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            case 7: {
                if (!(o instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            // send-error, add-to-form-do-after-creation, android-log-form and the AfterChoosing
            // handler likewise accept any single object.
            case 13: {
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            case 14: {
                // process-exception accepts only Throwable values here, although
                // Part10.processException itself takes Object.
                if (!(o instanceof Throwable)) {
                    return -786431;
                }
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            case 2: {
                // A null Bundle passes the check, since onCreate may be called without saved
                // state.
                if (o != null && !(o instanceof Bundle)) {
                    return -786431;
                }
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            case 12: {
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            case 3: {
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            case 26: {
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            default: {
                return super.match1(moduleMethod, o, callContext);
            }
        }
    }

    @Override
    public int match4(final ModuleMethod moduleMethod, final Object o, final Object o2, final Object o3, final Object o4, final CallContext callContext) {
        // Four-argument selectors: 15 dispatchEvent, 16 dispatchGenericEvent, 10
        // add-to-components.
        switch (moduleMethod.selector) {
            case 15: {
                // Arguments are checked one by one, and each is stored once it passes. The failure
                // codes step by one from the first argument to the fourth, so the returned value
                // shows which argument was wrong.
                if (!(o instanceof Component)) {
                    return -786431;
                }
                callContext.value1 = o;
                if (!(o2 instanceof String)) {
                    return -786430;
                }
                callContext.value2 = o2;
                if (!(o3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = o3;
                if (!(o4 instanceof Object[])) {
                    return -786428;
                }
                callContext.value4 = o4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            }
            case 16: {
                if (!(o instanceof Component)) {
                    return -786431;
                }
                callContext.value1 = o;
                if (!(o2 instanceof String)) {
                    return -786430;
                }
                callContext.value2 = o2;
                // The third argument, the notAlreadyHandled flag, is stored without a type check;
                // apply4 reduces it to a boolean.
                if (!(o4 instanceof Object[])) {
                    return -786428;
                }
                callContext.value3 = o3;
                callContext.value4 = o4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            }
            case 10: {
                // add-to-components takes any four values.
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.value3 = o3;
                callContext.value4 = o4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            }
            default: {
                return super.match4(moduleMethod, o, o2, o3, o4, callContext);
            }
        }
    }
    
    @Override
    public int match0(final ModuleMethod moduleMethod, final CallContext callContext) {
        // Zero-argument selectors: 18 null value, 19 $define, 20 init form, 21 BackPressed, and 22
        // to 25 the HomeUrl and TimerInterval thunks. There is nothing to check, so each only
        // records the procedure.
        switch (moduleMethod.selector) {
            case 23: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 22: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 20: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 18: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 19: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 21: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 24: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 25: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            default: {
                return super.match0(moduleMethod, callContext);
            }
        }
    }

    @Override
    public Object apply4(final ModuleMethod moduleMethod, final Object o, final Object o2, final Object o3, final Object o4) throws Throwable {
        // notAlreadyHandled stays true unless the third argument is exactly Boolean.FALSE, so null
        // or any other object counts as true.
        boolean notAlreadyHandled = true;
        // Each cast failure becomes a WrongType naming the procedure and the 1-based position of
        // the bad argument.
        switch (moduleMethod.selector) {
            case 15: {
                Component componentObject;
                try {
                    componentObject = (Component)o;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "dispatchEvent", 1, o);
                }
                String componentName;
                try {
                    componentName = (String)o2;
                }
                catch (ClassCastException ex2) {
                    throw new WrongType(ex2, "dispatchEvent", 2, o2);
                }
                String eventName;
                try {
                    eventName = (String)o3;
                }
                catch (ClassCastException ex3) {
                    throw new WrongType(ex3, "dispatchEvent", 3, o3);
                }
                Object[] args;
                try {
                    args = (Object[])o4;
                }
                catch (ClassCastException ex4) {
                    throw new WrongType(ex4, "dispatchEvent", 4, o4);
                }
                // The boolean result is boxed so Scheme callers get TRUE or FALSE.
                return this.form.dispatchEvent(componentObject, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 16: {
                Component componentObject;
                try {
                    componentObject = (Component)o;
                }
                catch (ClassCastException ex5) {
                    throw new WrongType(ex5, "dispatchGenericEvent", 1, o);
                }
                String eventName;
                try {
                    eventName = (String)o2;
                }
                catch (ClassCastException ex6) {
                    throw new WrongType(ex6, "dispatchGenericEvent", 2, o2);
                }
                try {
                    if (o3 == Boolean.FALSE) {
                        notAlreadyHandled = false;
                    }
                }
                catch (ClassCastException ex7) {
                    throw new WrongType(ex7, "dispatchGenericEvent", 3, o3);
                }
                Object[] args;
                try {
                    args = (Object[])o4;
                }
                catch (ClassCastException ex8) {
                    throw new WrongType(ex8, "dispatchGenericEvent", 4, o4);
                }
                // dispatchGenericEvent returns nothing, so the call yields Values.empty.
                this.form.dispatchGenericEvent(componentObject, eventName, notAlreadyHandled, args);
                return Values.empty;
            }
            case 10: {
                // Passes the four values through to Part10 without casts.
                this.form.addToComponents(o, o2, o3, o4);
                return Values.empty;
            }
            default: {
                return super.apply4(moduleMethod, o, o2, o3, o4);
            }
        }
    }

    @Override
    public Object apply2(final ModuleMethod moduleMethod, final Object o, final Object o2) throws Throwable {
        // Symbol arguments are cast, with WrongType on failure; value arguments pass through
        // unchanged. Methods returning void answer Values.empty.
        switch (moduleMethod.selector) {
            case 4: {
                Symbol symbol;
                try {
                    symbol = (Symbol)o;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "add-to-form-environment", 1, o);
                }
                this.form.addToFormEnvironment(symbol, o2);
                return Values.empty;
            }
            case 5: {
                Symbol symbol2;
                try {
                    symbol2 = (Symbol)o;
                }
                catch (ClassCastException ex2) {
                    throw new WrongType(ex2, "lookup-in-form-environment", 1, o);
                }
                // The two-argument lookup returns the caller's default when the name is unbound.
                return this.form.lookupInFormEnvironment(symbol2, o2);
            }
            case 8: {
                Symbol symbol3;
                try {
                    symbol3 = (Symbol)o;
                }
                catch (ClassCastException ex3) {
                    throw new WrongType(ex3, "add-to-global-var-environment", 1, o);
                }
                this.form.addToGlobalVarEnvironment(symbol3, o2);
                return Values.empty;
            }
            case 9: {
                this.form.addToEvents(o, o2);
                return Values.empty;
            }
            case 11: {
                this.form.addToGlobalVars(o, o2);
                return Values.empty;
            }
            case 17: {
                // Returns the bound handler, or FALSE when none is bound.
                return this.form.lookupHandler(o, o2);
            }
            default: {
                return super.apply2(moduleMethod, o, o2);
            }
        }
    }
    
    @Override
    public Object apply1(final ModuleMethod moduleMethod, final Object o) throws Throwable {
        switch (moduleMethod.selector) {
            case 1: {
                return this.form.getSimpleName(o);
            }
            case 13: {
                this.form.sendError(o);
                return Values.empty;
            }
            case 14: {
                // No cast here; the Throwable check happens in match1.
                this.form.processException(o);
                return Values.empty;
            }
            case 2: {
                Bundle icicle;
                try {
                    // A null icicle casts without error and reaches onCreate as null.
                    icicle = (Bundle)o;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "onCreate", 1, o);
                }
                this.form.onCreate(icicle);
                return Values.empty;
            }
            case 12: {
                this.form.addToFormDoAfterCreation(o);
                return Values.empty;
            }
            case 3: {
                this.form.androidLogForm(o);
                return Values.empty;
            }
            case 26: {
                // The handler's own result, the screen switch or Values.empty, is returned as is.
                return this.form.Notifier1$AfterChoosing(o);
            }
            case 7: {
                Symbol symbol;
                try {
                    symbol = (Symbol)o;
                }
                catch (ClassCastException ex2) {
                    throw new WrongType(ex2, "is-bound-in-form-environment", 1, o);
                }
                // The boolean result is boxed to TRUE or FALSE for Scheme callers.
                return this.form.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 5: {
                Symbol symbol2;
                try {
                    symbol2 = (Symbol)o;
                }
                catch (ClassCastException ex3) {
                    throw new WrongType(ex3, "lookup-in-form-environment", 1, o);
                }
                // Selector 5 with one argument uses the lookup form whose default is FALSE.
                return this.form.lookupInFormEnvironment(symbol2);
            }
            default: {
                return super.apply1(moduleMethod, o);
            }
        }
    }
    
    @Override
    public Object apply0(final ModuleMethod moduleMethod) throws Throwable {
        // Selectors 18, 20 and 22 to 25 call Part10's static thunks and need no form instance; 19
        // and 21 run on the form.
        switch (moduleMethod.selector) {
            case 23: {
                return Part10.webViewerHomeUrlForAdd();
            }
            case 22: {
                return Part10.webViewerHomeUrl();
            }
            case 20: {
                return Part10.initForm();
            }
            case 18: {
                return Part10.nullValue();
            }
            case 19: {
                // $define returns void, so the thunk answers Values.empty.
                this.form.$define();
                return Values.empty;
            }
            case 21: {
                return this.form.Part10$BackPressed();
            }
            case 24: {
                return Part10.clockInterval();
            }
            case 25: {
                return Part10.clockIntervalForAdd();
            }
            default: {
                return super.apply0(moduleMethod);
            }
        }
    }
}
