/*
 * Routes calls on the ModuleMethod objects made in Part9's constructor to the Part9 instance in
 * main, switching on each method's selector number. For each arity a matchN method checks argument
 * types, stores the arguments and procedure in the CallContext and returns 0, or returns a
 * negative code naming the rejected argument; the applyN method of the same arity then casts the
 * arguments and makes the call. Selectors not handled here fall through to ModuleBody, and main
 * must be assigned before any instance selector is applied.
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
 * @noinspection ALL
 */
public class Part9Frame extends ModuleBody
{
    /**
     * Part9 instance that the instance selectors call; the Part9 constructor sets it right after
     * creating the frame, while static targets such as nullValue do not need it.
     */
    Part9 main;
    
    /**
     * Zero-argument selectors 18 to 25: the null-value thunk, $define, the form-properties thunk,
     * the BackPressed handler and the four component init thunks; $define has no result, so
     * Values.empty is returned for it.
     */
    @Override
    public Object apply0(final ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 18: {
                return Part9.nullValue();
            }
            case 19: {
                this.main.$define();
                return Values.empty;
            }
            case 20: {
                return Part9.initFormProperties();
            }
            case 21: {
                return this.main.Part9$BackPressed();
            }
            case 22: {
                return Part9.initWebViewerRepl();
            }
            case 23: {
                return Part9.initWebViewer();
            }
            case 24: {
                return Part9.initClockRepl();
            }
            case 25: {
                return Part9.initClock();
            }
            default: {
                return super.apply0(moduleMethod);
            }
        }
    }
    
    /**
     * Accepts selectors 18 to 25 with no arguments; in every match method here pc is set to the
     * number of arguments stored, 0 in this one.
     */
    @Override
    public int match0(final ModuleMethod moduleMethod, final CallContext callContext) {
        switch (moduleMethod.selector) {
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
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
    
    /**
     * One-argument selectors; match1 checks types first on the normal call path, but these casts
     * still throw WrongType naming the procedure and argument position if a wrong type gets here.
     */
    @Override
    public Object apply1(final ModuleMethod moduleMethod, final Object value1) throws Throwable {
        switch (moduleMethod.selector) {
            case 1: {
                return this.main.getSimpleName(value1);
            }
            // A null bundle passes the cast and reaches onCreate as null.
            case 2: {
                Bundle bundle;
                try {
                    bundle = (Bundle)value1;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "onCreate", 1, value1);
                }
                this.main.onCreate(bundle);
                return Values.empty;
            }
            case 3: {
                this.main.androidLogForm(value1);
                return Values.empty;
            }
            case 5: {
                Symbol symbol;
                try {
                    symbol = (Symbol)value1;
                }
                catch (ClassCastException ex2) {
                    throw new WrongType(ex2, "lookup-in-form-environment", 1, value1);
                }
                return this.main.lookupInFormEnvironment(symbol);
            }
            case 7: {
                Symbol symbol2;
                try {
                    symbol2 = (Symbol)value1;
                }
                catch (ClassCastException ex3) {
                    throw new WrongType(ex3, "is-bound-in-form-environment", 1, value1);
                }
                // The Java boolean is returned to Scheme as Boolean.TRUE or Boolean.FALSE.
                return this.main.isBoundInFormEnvironment(symbol2) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 12: {
                this.main.addToFormDoAfterCreation(value1);
                return Values.empty;
            }
            case 13: {
                this.main.sendError(value1);
                return Values.empty;
            }
            // Any object is accepted here; only match1 insists on a Throwable for this selector.
            case 14: {
                this.main.processException(value1);
                return Values.empty;
            }
            case 26: {
                return this.main.Notifier1$AfterChoosing(value1);
            }
            default: {
                return super.apply1(moduleMethod, value1);
            }
        }
    }
    
    /**
     * Selectors 2, 5, 7 and 14 check the argument type before accepting it; 1, 3, 12, 13 and 26
     * take any value. A rejection returns -786431, the code used throughout for a bad first
     * argument.
     */
    @Override
    public int match1(final ModuleMethod moduleMethod, final Object o, final CallContext callContext) {
        switch (moduleMethod.selector) {
            case 1: {
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            case 2: {
                // null is allowed for onCreate, in line with apply1's cast, which also lets null
                // through.
                if (o != null && !(o instanceof Bundle)) {
                    return -786431;
                }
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
            case 12: {
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            case 13: {
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            case 14: {
                if (!(o instanceof Throwable)) {
                    return -786431;
                }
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
    
    /**
     * Two-argument selectors; selector 5 here is the lookup with an explicit default, while apply1
     * covers the one-argument call of the same selector.
     */
    @Override
    public Object apply2(final ModuleMethod moduleMethod, final Object value1, final Object value2) throws Throwable {
        switch (moduleMethod.selector) {
            case 4: {
                Symbol symbol;
                try {
                    symbol = (Symbol)value1;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "add-to-form-environment", 1, value1);
                }
                this.main.addToFormEnvironment(symbol, value2);
                return Values.empty;
            }
            case 5: {
                Symbol symbol2;
                try {
                    symbol2 = (Symbol)value1;
                }
                catch (ClassCastException ex2) {
                    throw new WrongType(ex2, "lookup-in-form-environment", 1, value1);
                }
                return this.main.lookupInFormEnvironment(symbol2, value2);
            }
            case 8: {
                Symbol symbol3;
                try {
                    symbol3 = (Symbol)value1;
                }
                catch (ClassCastException ex3) {
                    throw new WrongType(ex3, "add-to-global-var-environment", 1, value1);
                }
                this.main.addToGlobalVarEnvironment(symbol3, value2);
                return Values.empty;
            }
            case 9: {
                this.main.addToEvents(value1, value2);
                return Values.empty;
            }
            case 11: {
                this.main.addToGlobalVars(value1, value2);
                return Values.empty;
            }
            // The result is the handler procedure, or Boolean.FALSE when no handler is bound.
            case 17: {
                return this.main.lookupHandler(value1, value2);
            }
            default: {
                return super.apply2(moduleMethod, value1, value2);
            }
        }
    }
    
    /**
     * Selectors 4, 5 and 8 require a Symbol as first argument because apply2 casts it; 9, 11 and
     * 17 accept any values.
     */
    @Override
    public int match2(final ModuleMethod moduleMethod, final Object o, final Object o2, final CallContext callContext) {
        switch (moduleMethod.selector) {
            case 4: {
                if (!(o instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.proc = moduleMethod;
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
            case 17:
            case 8:
            case 9:
            case 11: {
                // In the grouped case only selector 8, add-to-global-var-environment, has its
                // first argument cast to Symbol in apply2, so only it is checked.
                if (moduleMethod.selector == 8 && !(o instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            default: {
                return super.match2(moduleMethod, o, o2, callContext);
            }
        }
    }
    
    /**
     * Four-argument selectors: the two event entry points and add-to-components; dispatchEvent's
     * Java boolean is returned as Boolean.TRUE or Boolean.FALSE, while the other two return
     * Values.empty.
     */
    @Override
    public Object apply4(final ModuleMethod moduleMethod, final Object value1, final Object value2, final Object value3, final Object value4) throws Throwable {
        switch (moduleMethod.selector) {
            case 15: {
                Component component;
                try {
                    component = (Component)value1;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "dispatchEvent", 1, value1);
                }
                String componentName;
                try {
                    componentName = (String)value2;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "dispatchEvent", 2, value2);
                }
                String eventName;
                try {
                    eventName = (String)value3;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "dispatchEvent", 3, value3);
                }
                Object[] args;
                try {
                    args = (Object[])value4;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "dispatchEvent", 4, value4);
                }
                return this.main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 16: {
                Component component;
                try {
                    component = (Component)value1;
                }
                catch (ClassCastException ex2) {
                    throw new WrongType(ex2, "dispatchGenericEvent", 1, value1);
                }
                String eventName;
                try {
                    eventName = (String)value2;
                }
                catch (ClassCastException ex2) {
                    throw new WrongType(ex2, "dispatchGenericEvent", 2, value2);
                }
                // Any value other than Boolean.FALSE, null included, counts as true.
                final boolean notAlreadyHandled = value3 != Boolean.FALSE;
                Object[] args;
                try {
                    args = (Object[])value4;
                }
                catch (ClassCastException ex2) {
                    throw new WrongType(ex2, "dispatchGenericEvent", 4, value4);
                }
                this.main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
                return Values.empty;
            }
            // No checks are made: the descriptor parts are stored as given and only read later by
            // $define.
            case 10: {
                this.main.addToComponents(value1, value2, value3, value4);
                return Values.empty;
            }
            default: {
                return super.apply4(moduleMethod, value1, value2, value3, value4);
            }
        }
    }
    
    /**
     * Codes rise by one with the position of the rejected argument, from -786431 for the first to
     * -786428 for the fourth; checks run left to right, so only the first bad argument is
     * reported.
     */
    @Override
    public int match4(final ModuleMethod moduleMethod, final Object o, final Object o2, final Object o3, final Object o4, final CallContext callContext) {
        switch (moduleMethod.selector) {
            // add-to-components takes four values of any type.
            case 10: {
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.value3 = o3;
                callContext.value4 = o4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            }
            case 15: {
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
                if (!(o4 instanceof Object[])) {
                    return -786428;
                }
                callContext.value3 = o3;
                // The third argument is a truth value of any type, so it is not checked.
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
}
