/*
 * Routes calls on the form's procedure objects to the matching Part11 methods. Each ModuleMethod
 * built in the Part11 constructor carries this frame and an integer selector. A matchN method
 * checks the argument count and types for that selector and stores the arguments in the
 * CallContext. The applyN method then switches on the same selector and calls the form method or
 * static helper, boxing boolean results and returning Values.empty for void ones. Selectors not
 * listed fall through to ModuleBody.
 */
package com.cyrino.MS_Access;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * Dispatches the form's Scheme-callable procedures by their selector.
 */
public class Part11$frame extends ModuleBody
{
    /**
     * Form whose methods the instance cases invoke; the Part11 constructor assigns it right after
     * creating the frame and before any ModuleMethod exists that could reach it.
     */
    Part11 form;
    
    /**
     * Accepts the zero-argument selectors 18 to 25, which the constructor creates with no
     * parameters. Returning 0 signals a match, and ctx.pc = 0 records that no argument values were
     * stored.
     */
    @Override
    public int match0(final ModuleMethod proc, final CallContext ctx) {
        switch (proc.selector) {
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25: {
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            }
            default: {
                return super.match0(proc, ctx);
            }
        }
    }
    
    /**
     * Selector 18 yields null, 19 runs the form's $define startup and 20 sets the form properties.
     * Selector 21 is the BackPressed handler. Selectors 22 and 24 are the thunks run hands to
     * addComponentWithinRepl, and 23 and 25 are the ones it queues with addToComponents; each pair
     * performs identical property sets.
     */
    @Override
    public Object apply0(final ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 18: {
                return Part11.returnNull();
            }
            case 19: {
                this.form.$define();
                return Values.empty;
            }
            case 20: {
                return Part11.initFormProperties();
            }
            case 21: {
                return this.form.Part11$BackPressed();
            }
            case 22: {
                return Part11.setWebViewerHomeRepl();
            }
            case 23: {
                return Part11.setWebViewerHome();
            }
            case 24: {
                return Part11.setClockIntervalRepl();
            }
            case 25: {
                return Part11.setClockInterval();
            }
            default: {
                return super.apply0(moduleMethod);
            }
        }
    }
    
    /**
     * Type-checks one-argument calls before apply1 casts: selectors 5 and 7 need a Symbol, 14
     * needs a Throwable, 2 accepts null or a Bundle, and the rest take any object. A failed check
     * returns -786431 without touching ctx; on success the argument goes into ctx.value1 and pc is
     * set to 1.
     */
    @Override
    public int match1(final ModuleMethod proc, final Object arg1, final CallContext ctx) {
        switch (proc.selector) {
            case 5: {
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            }
            case 7: {
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            }
            case 2: {
                // Null passes because an Android onCreate may receive no saved state; anything
                // else must be a Bundle so the cast in apply1 cannot fail.
                if (arg1 != null && !(arg1 instanceof Bundle)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            }
            case 13: {
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            }
            case 14: {
                if (!(arg1 instanceof Throwable)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            }
            case 12: {
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            }
            case 3: {
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            }
            case 1: {
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            }
            case 26: {
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            }
            default: {
                return super.match1(proc, arg1, ctx);
            }
        }
    }
    
    /**
     * Selector 5 here is the one-argument lookup, which falls back to Boolean.FALSE for an unbound
     * name. Selector 7 turns the Java boolean into the shared Boolean.TRUE or Boolean.FALSE
     * objects, matching how this form's callers test results with != Boolean.FALSE.
     */
    @Override
    public Object apply1(final ModuleMethod moduleMethod, final Object o) throws Throwable {
        switch (moduleMethod.selector) {
            case 1: {
                return this.form.getSimpleName(o);
            }
            case 2: {
                this.form.onCreate((Bundle)o);
                return Values.empty;
            }
            case 5: {
                return this.form.lookupInFormEnvironment((Symbol)o);
            }
            case 7: {
                return this.form.isBoundInFormEnvironment((Symbol)o) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 13: {
                this.form.sendError(o);
                return Values.empty;
            }
            case 14: {
                this.form.processException(o);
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
            // Runs the Notifier1 AfterChoosing handler with the chosen value and returns the
            // handler's own result rather than Values.empty.
            case 26: {
                return this.form.Notifier1$AfterChoosing(o);
            }
            default: {
                return super.apply1(moduleMethod, o);
            }
        }
    }
    
    /**
     * Selectors 4, 5 and 8 require a Symbol first argument because apply2 casts it, while 9, 11
     * and 17 pass both values through unchecked; the second argument is never type-checked.
     */
    @Override
    public int match2(final ModuleMethod proc, final Object arg1, final Object arg2, final CallContext ctx) {
        switch (proc.selector) {
            case 5: {
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            }
            case 17: {
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            }
            case 8: {
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            }
            case 4: {
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            }
            case 11: {
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            }
            case 9: {
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            }
            default: {
                return super.match2(proc, arg1, arg2, ctx);
            }
        }
    }
    
    /**
     * Selector 5 is the two-argument lookup, whose second argument is returned when the name is
     * unbound. Selector 17 resolves an event handler from component and event names. The remaining
     * cases record bindings or registration entries and return Values.empty.
     */
    @Override
    public Object apply2(final ModuleMethod moduleMethod, final Object o, final Object o2) throws Throwable {
        switch (moduleMethod.selector) {
            case 5: {
                return this.form.lookupInFormEnvironment((Symbol)o, o2);
            }
            case 17: {
                final Object lookup$Mnhandler = this.form.lookupHandler(o, o2);
                return lookup$Mnhandler;
            }
            case 8: {
                this.form.addToGlobalVarEnvironment((Symbol)o, o2);
                return Values.empty;
            }
            case 4: {
                this.form.addToFormEnvironment((Symbol)o, o2);
                return Values.empty;
            }
            case 11: {
                this.form.addToGlobalVars(o, o2);
                return Values.empty;
            }
            case 9: {
                this.form.addToEvents(o, o2);
                return Values.empty;
            }
            default: {
                return super.apply2(moduleMethod, o, o2);
            }
        }
    }
    
    /**
     * Selectors 15 and 16 check arguments left to right, returning -786431, -786430, -786429 or
     * -786428 when the first, second, third or fourth argument fails. Selector 16 leaves its third
     * argument unchecked because apply4 only compares it with Boolean.FALSE. Selector 10 accepts
     * any four values.
     */
    @Override
    public int match4(final ModuleMethod proc, final Object arg1, final Object arg2, final Object arg3, final Object arg4, final CallContext ctx) {
        switch (proc.selector) {
            case 16: {
                if (arg1 instanceof Component) {
                    ctx.value1 = arg1;
                    if (!(arg2 instanceof String)) {
                        return -786430;
                    }
                    ctx.value2 = arg2;
                    if (!(arg4 instanceof Object[])) {
                        return -786428;
                    }
                    ctx.value3 = arg3;
                    ctx.value4 = arg4;
                    ctx.proc = proc;
                    ctx.pc = 4;
                    return 0;
                }
                return -786431;
            }
            case 15: {
                if (arg1 instanceof Component) {
                    ctx.value1 = arg1;
                    if (!(arg2 instanceof String)) {
                        return -786430;
                    }
                    ctx.value2 = arg2;
                    if (!(arg3 instanceof String)) {
                        return -786429;
                    }
                    ctx.value3 = arg3;
                    if (arg4 instanceof Object[]) {
                        ctx.value4 = arg4;
                        ctx.proc = proc;
                        ctx.pc = 4;
                        return 0;
                    }
                    return -786428;
                }
                return -786431;
            }
            case 10: {
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.value3 = arg3;
                ctx.value4 = arg4;
                ctx.proc = proc;
                ctx.pc = 4;
                return 0;
            }
            default: {
                return super.match4(proc, arg1, arg2, arg3, arg4, ctx);
            }
        }
    }
    
    /**
     * For selector 16, any third argument other than the Boolean.FALSE object, including null,
     * becomes true: Boolean.FALSE gives notAlreadyHandled false, and Boolean.TRUE or a string
     * gives true. Selector 15 boxes dispatchEvent's result into Boolean.TRUE or Boolean.FALSE.
     */
    @Override
    public Object apply4(final ModuleMethod moduleMethod, final Object o, final Object o2, final Object o3, final Object o4) throws Throwable {
        switch (moduleMethod.selector) {
            case 16: {
                this.form.dispatchGenericEvent((Component)o, (String)o2, o3 != Boolean.FALSE, (Object[])o4);
                return Values.empty;
            }
            case 15: {
                return this.form.dispatchEvent((Component)o, (String)o2, (String)o3, (Object[])o4) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 10: {
                this.form.addToComponents(o, o2, o3, o4);
                return Values.empty;
            }
            default: {
                return super.apply4(moduleMethod, o, o2, o3, o4);
            }
        }
    }
}
