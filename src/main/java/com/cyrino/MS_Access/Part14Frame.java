/*
 * Maps the procedure handles created in the Part14 constructor onto the form's methods, using each
 * handle's selector number. For each call, Kawa first runs a matchN method, which checks the N
 * arguments, stores them in the CallContext and returns 0 or a rejection code. An applyN method
 * then performs the call. Any selector that a method does not handle at a given arity falls
 * through to ModuleBody. Selectors for static steps call Part14 directly, while the instance
 * methods go through mainForm.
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

public class Part14Frame extends ModuleBody {
    /**
     * The Part14 constructor sets this before any handle can be called.
     */
    Part14 mainForm;

    @Override
    public int match2(final ModuleMethod moduleMethod, final Object value1, final Object value2,
                      final CallContext callContext) {
        // Selectors 4, 5 and 8 need a Symbol as their first argument, while 9, 11 and 17 accept
        // any two values. The second argument is never checked, so the only rejection code here is
        // the one for the first argument.
        boolean valid;
        switch (moduleMethod.selector) {
            case 4: {
                valid = value1 instanceof Symbol;
                break;
            }
            case 5: {
                valid = value1 instanceof Symbol;
                break;
            }
            case 8: {
                valid = value1 instanceof Symbol;
                break;
            }
            case 9: {
                valid = true;
                break;
            }
            case 11: {
                valid = true;
                break;
            }
            case 17: {
                valid = true;
                break;
            }
            default: {
                return super.match2(moduleMethod, value1, value2, callContext);
            }
        }
        if (valid) {
            // Stores both arguments and sets pc to 2, so the call continues in apply2 with these
            // values.
            callContext.value1 = value1;
            callContext.value2 = value2;
            callContext.proc = moduleMethod;
            callContext.pc = 2;
            return 0;
        }
        return -786431;
    }

    /**
     * Rejection codes depend on the argument that failed: -786431 for the first, -786430 for the
     * second, -786429 for the third and -786428 for the fourth. Selector 10 accepts any values.
     * Selector 16 leaves the third argument, a truth value of any type, unchecked.
     */
    @Override
    public int match4(final ModuleMethod moduleMethod, final Object value1, final Object value2,
                      final Object value3, final Object value4, final CallContext callContext) {
        // i stays 0 on success. Each failed check breaks out of the labeled block with the code
        // for the position that failed.
        int i = 0;
        Label_0129:
        {
            switch (moduleMethod.selector) {
                default: {
                    return super.match4(moduleMethod, value1, value2, value3, value4, callContext);
                }
                case 10: {
                    // addToComponents queues its descriptor as given, so all four values pass
                    // unchecked.
                    callContext.value1 = value1;
                    callContext.value2 = value2;
                    callContext.value3 = value3;
                    callContext.value4 = value4;
                    callContext.proc = moduleMethod;
                    callContext.pc = 4;
                    break;
                }
                case 15: {
                    // dispatchEvent needs a Component, two Strings and an Object array. Checks run
                    // in order, and the first failure decides the code.
                    if (value1 instanceof Component) {
                        callContext.value1 = value1;
                        if (value2 instanceof String) {
                            callContext.value2 = value2;
                            if (!(value3 instanceof String)) {
                                i = -786429;
                                break Label_0129;
                            }
                            callContext.value3 = value3;
                            if (!(value4 instanceof Object[])) {
                                i = -786428;
                                break Label_0129;
                            }
                            callContext.value4 = value4;
                            callContext.proc = moduleMethod;
                            callContext.pc = 4;
                            break;
                        } else {
                            i = -786430;
                            break Label_0129;
                        }
                    } else {
                        i = -786431;
                        break Label_0129;
                    }
                }
                case 16: {
                    if (value1 instanceof Component) {
                        callContext.value1 = value1;
                        if (value2 instanceof String) {
                            callContext.value2 = value2;
                            if (!(value4 instanceof Object[])) {
                                i = -786428;
                                break Label_0129;
                            }
                            callContext.value3 = value3;
                            callContext.value4 = value4;
                            callContext.proc = moduleMethod;
                            callContext.pc = 4;
                            break;
                        } else {
                            i = -786430;
                            break Label_0129;
                        }
                    } else {
                        i = -786431;
                        break Label_0129;
                    }
                }
            }
        }
        return i;
    }

    @Override
    public Object apply4(final ModuleMethod moduleMethod, final Object arg1, final Object arg2, final Object arg3,
                         final Object arg4) throws Throwable {
        Object result;
        switch (moduleMethod.selector) {
            default: {
                return super.apply4(moduleMethod, arg1, arg2, arg3, arg4);
            }
            case 15: {
                Component component;
                try {
                    // The cast is repeated, so a bad value turns into a WrongType that names
                    // dispatchEvent and the argument position.
                    component = (Component) arg1;
                } catch (ClassCastException ex) {
                    throw new WrongType(ex, "dispatchEvent", 1, arg1);
                }
                String componentName;
                try {
                    componentName = (String) arg2;
                } catch (ClassCastException ex) {
                    throw new WrongType(ex, "dispatchEvent", 2, arg2);
                }
                String eventName;
                try {
                    eventName = (String) arg3;
                } catch (ClassCastException ex) {
                    throw new WrongType(ex, "dispatchEvent", 3, arg3);
                }
                Object[] args;
                try {
                    args = (Object[]) arg4;
                } catch (ClassCastException ex) {
                    throw new WrongType(ex, "dispatchEvent", 4, arg4);
                }
                // The Java boolean becomes Boolean.TRUE or Boolean.FALSE for the Scheme caller.
                result = (this.mainForm.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE);
                break;
            }
            case 16: {
                Component component;
                try {
                    component = (Component) arg1;
                } catch (ClassCastException ex) {
                    throw new WrongType(ex, "dispatchGenericEvent", 1, arg1);
                }
                String eventName;
                try {
                    eventName = (String) arg2;
                } catch (ClassCastException ex) {
                    throw new WrongType(ex, "dispatchGenericEvent", 2, arg2);
                }
                // Only Boolean.FALSE counts as false. Any other object, null included, gives true.
                boolean notAlreadyHandled = arg3 != Boolean.FALSE;
                Object[] args;
                try {
                    args = (Object[]) arg4;
                } catch (ClassCastException ex) {
                    throw new WrongType(ex, "dispatchGenericEvent", 4, arg4);
                }
                this.mainForm.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
                // Void targets return Values.empty in every case.
                result = Values.empty;
                break;
            }
            case 10: {
                // No casts are needed because addToComponents takes plain Objects.
                this.mainForm.addToComponents(arg1, arg2, arg3, arg4);
                result = Values.empty;
                break;
            }
        }
        return result;
    }

    @Override
    public Object apply2(final ModuleMethod moduleMethod, final Object arg1, final Object arg2) throws Throwable {
        Object result;
        switch (moduleMethod.selector) {
            case 4: {
                Symbol symbol;
                try {
                    // A non-Symbol name raises WrongType for argument 1 of
                    // add-to-form-environment.
                    symbol = (Symbol) arg1;
                } catch (ClassCastException ex) {
                    throw new WrongType(ex, "add-to-form-environment", 1, arg1);
                }
                this.mainForm.addToFormEnvironment(symbol, arg2);
                result = Values.empty;
                break;
            }
            case 8: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException ex) {
                    throw new WrongType(ex, "add-to-global-var-environment", 1, arg1);
                }
                this.mainForm.addToGlobalVarEnvironment(symbol, arg2);
                result = Values.empty;
                break;
            }
            case 9: {
                this.mainForm.addToEvents(arg1, arg2);
                result = Values.empty;
                break;
            }
            case 11: {
                this.mainForm.addToGlobalVars(arg1, arg2);
                result = Values.empty;
                break;
            }
            case 5: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException ex) {
                    throw new WrongType(ex, "lookup-in-form-environment", 1, arg1);
                }
                // In the two-argument form, the caller's second value is the default returned for
                // an unbound name.
                result = this.mainForm.lookupInFormEnvironment(symbol, arg2);
                break;
            }
            case 17: {
                // Component and event names are passed unchecked. lookupHandler turns them into
                // strings itself.
                result = this.mainForm.lookupHandler(arg1, arg2);
                break;
            }
            default: {
                return super.apply2(moduleMethod, arg1, arg2);
            }
        }
        return result;
    }

    @Override
    public int match1(final ModuleMethod moduleMethod, final Object value1, final CallContext callContext) {
        // Selectors 1, 3, 12, 13 and 26 accept any value. Selector 14 needs a Throwable, selectors
        // 5 and 7 a Symbol, and selector 2 a Bundle or null.
        int i = 0;
        Label_0081:
        {
            switch (moduleMethod.selector) {
                default: {
                    return super.match1(moduleMethod, value1, callContext);
                }
                case 12:
                case 26: {
                    callContext.value1 = value1;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    break;
                }
                case 14: {
                    if (value1 instanceof Throwable) {
                        callContext.value1 = value1;
                        callContext.proc = moduleMethod;
                        callContext.pc = 1;
                        break;
                    } else {
                        i = -786431;
                        break Label_0081;
                    }
                }
                case 13:
                case 3: {
                    callContext.value1 = value1;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    break;
                }
                case 7:
                case 5: {
                    if (value1 instanceof Symbol) {
                        callContext.value1 = value1;
                        callContext.proc = moduleMethod;
                        callContext.pc = 1;
                        break;
                    } else {
                        i = -786431;
                        break Label_0081;
                    }
                }
                case 2: {
                    // null is accepted because the cast to Bundle in apply1 lets null through to
                    // onCreate.
                    if (value1 == null || value1 instanceof Bundle) {
                        callContext.value1 = value1;
                        callContext.proc = moduleMethod;
                        callContext.pc = 1;
                        break;
                    } else {
                        i = -786431;
                        break Label_0081;
                    }
                }
                case 1: {
                    callContext.value1 = value1;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    break;
                }
            }
        }
        return i;
    }

    @Override
    public Object apply1(final ModuleMethod moduleMethod, final Object arg1) throws Throwable {
        Object result;
        switch (moduleMethod.selector) {
            default: {
                return super.apply1(moduleMethod, arg1);
            }
            case 26: {
                // The choice value from the dialog event is passed on unsanitized, and
                // Notifier1$AfterChoosing sanitizes it itself.
                result = this.mainForm.Notifier1$AfterChoosing(arg1);
                break;
            }
            case 14: {
                this.mainForm.processException(arg1);
                result = Values.empty;
                break;
            }
            case 13: {
                this.mainForm.sendError(arg1);
                result = Values.empty;
                break;
            }
            case 12: {
                this.mainForm.addToFormDoAfterCreation(arg1);
                result = Values.empty;
                break;
            }
            case 7: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException ex) {
                    throw new WrongType(ex, "is-bound-in-form-environment", 1, arg1);
                }
                // The Java boolean becomes Boolean.TRUE or Boolean.FALSE.
                result = (this.mainForm.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE);
                break;
            }
            case 5: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException ex) {
                    throw new WrongType(ex, "lookup-in-form-environment", 1, arg1);
                }
                // In the one-argument form, the lookup falls back to FALSE for an unbound name.
                result = this.mainForm.lookupInFormEnvironment(symbol);
                break;
            }
            case 3: {
                this.mainForm.androidLogForm(arg1);
                result = Values.empty;
                break;
            }
            case 2: {
                Bundle onCreate;
                try {
                    // The cast rechecks the argument in case apply1 is reached without match1.
                    onCreate = (Bundle) arg1;
                } catch (ClassCastException ex) {
                    throw new WrongType(ex, "onCreate", 1, arg1);
                }
                this.mainForm.onCreate(onCreate);
                result = Values.empty;
                break;
            }
            case 1: {
                // Returns the simple class name of arg1, which throws for null.
                result = this.mainForm.getSimpleName(arg1);
                break;
            }
        }
        return result;
    }

    @Override
    public int match0(final ModuleMethod moduleMethod, final CallContext callContext) {
        // Selectors 18 through 25 take no arguments, so they always match and return 0.
        int n = 0;
        switch (moduleMethod.selector) {
            default: {
                return super.match0(moduleMethod, callContext);
            }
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
                break;
            }
        }
        return n;
    }

    @Override
    public Object apply0(final ModuleMethod moduleMethod) throws Throwable {
        Object result;
        switch (moduleMethod.selector) {
            case 18: {
                // Selectors 18, 20 and 22 to 25 are static thunks, while 19 and 21 need the
                // instance in mainForm.
                result = Part14.nullValue();
                break;
            }
            case 19: {
                // Runs the whole startup sequence. Its result is void, so Values.empty is
                // returned.
                this.mainForm.$define();
                result = Values.empty;
                break;
            }
            case 20: {
                result = Part14.setFormProperties();
                break;
            }
            case 21: {
                result = this.mainForm.Part14$BackPressed();
                break;
            }
            case 22: {
                result = Part14.initWebViewerRepl();
                break;
            }
            case 23: {
                result = Part14.initWebViewer();
                break;
            }
            case 24: {
                result = Part14.initClockRepl();
                break;
            }
            case 25: {
                result = Part14.initClock();
                break;
            }
            default: {
                return super.apply0(moduleMethod);
            }
        }
        return result;
    }
}
