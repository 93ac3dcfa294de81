// Stand-in for App Inventor's YAIL runtime (com.google.youngandroid.runtime), which the screens'
// blocks call: it finds components by name in the current screen, coerces values by the type
// the blocks give (text, number, boolean, any) and calls the components' properties and methods.
// This is the app, not the live-coding companion, so *this-is-the-repl* is false.
package com.google.youngandroid;

import android.content.Intent;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kawa.standard.Scheme;

public class runtime {
   public static final runtime $instance = new runtime();
   public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
   public static Object $Stthis$Mnform$St;

   /** (equal? a b) as the blocks mean it: numbers by value, anything else by its text. */
   public static final Procedure yail$Mnequal$Qu = new Procedure() {
      @Override
      public Object apply2(Object first, Object second) {
         if (first == null || second == null) {
            return first == second;
         }
         try {
            return Double.parseDouble(first.toString()) == Double.parseDouble(second.toString());
         } catch (NumberFormatException notNumbers) {
            return first.toString().equals(second.toString());
         }
      }
   };

   /** Starts the screen of that name, the activity <package>.<name>. */
   public static final Procedure open$Mnanother$Mnscreen = new Procedure() {
      @Override
      public Object apply1(Object screenName) {
         Form form = (Form) $Stthis$Mnform$St;
         String className = form.getClass().getPackage().getName() + "." + screenName;
         try {
            form.startActivity(new Intent(form, Class.forName(className)));
         } catch (ClassNotFoundException e) {
            throw new YailRuntimeError("Screen not found: " + screenName, "Open Another Screen");
         }
         return null;
      }
   };

   /** (not b): true only for false. */
   public static final Procedure yail$Mnnot = new Procedure() {
      @Override
      public Object apply1(Object value) {
         return value == Boolean.FALSE;
      }
   };

   /** (is text empty? s) */
   public static final Procedure string$Mnempty$Qu = new Procedure() {
      @Override
      public Object apply1(Object text) {
         return text.toString().isEmpty();
      }
   };

   /** Closes every screen of the app. */
   public static final Procedure close$Mnapplication = new Procedure() {
      @Override
      public Object apply0() {
         ((Form) $Stthis$Mnform$St).finishAffinity();
         return null;
      }
   };

   /** The module's definitions are the static members here: running it leaves nothing to do. */
   public void run() {
   }

   public static void initRuntime() {
      setThisForm();
   }

   public static void setThisForm() {
      $Stthis$Mnform$St = Form.getActiveForm();
   }

   public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
      return invoke(component, property, new Object[] {value}, new Object[] {type});
   }

   public static Object getProperty$1(Object component, Object property) throws Throwable {
      return sanitizeComponentData(invoke(component, property, new Object[0], new Object[0]));
   }

   /** (and a b ...) of thunks: calls them in turn until one gives false, which it returns. */
   public static Object processAndDelayed$V(Object[] thunks) throws Throwable {
      for (Object thunk : thunks) {
         if (Scheme.applyToArgs.apply1(thunk) == Boolean.FALSE) {
            return Boolean.FALSE;
         }
      }
      return Boolean.TRUE;
   }

   public static Object callComponentMethod(Object component, Object method, Object args, Object types) throws Throwable {
      return sanitizeComponentData(invoke(component, method, ((LList) args).toArray(), ((LList) types).toArray()));
   }

   public static Object callYailPrimitive(Object primitive, Object args, Object types, Object name) throws Throwable {
      Object[] values = ((LList) args).toArray();
      Object[] typeNames = ((LList) types).toArray();
      for (int i = 0; i < values.length; i++) {
         values[i] = coerce(values[i], typeNames[i], Object.class);
      }
      return ((Procedure) primitive).applyN(values);
   }

   /** Data from a component as the blocks take it: a boolean is Scheme's own true or false. */
   public static Object sanitizeComponentData(Object data) {
      return data instanceof Boolean ? (Object) ((Boolean) data ? Boolean.TRUE : Boolean.FALSE) : data;
   }

   public static Object signalRuntimeError(Object message, Object errorType) {
      throw new YailRuntimeError(String.valueOf(message), String.valueOf(errorType));
   }

   public static String getDisplayRepresentation(Object value) {
      return String.valueOf(value);
   }

   public static void addToCurrentFormEnvironment(Symbol name, Object value) {
      ((Form) $Stthis$Mnform$St).addToFormEnvironment(name, value);
   }

   /** Creates a component in the live screen at once, binds it and sets its properties. */
   public static Object addComponentWithinRepl(Object containerName, Object type, Object name, Object initThunk) throws Throwable {
      Form form = (Form) $Stthis$Mnform$St;
      Object component = Invoke.make.apply2(type, lookup(containerName));
      SlotSet.set$Mnfield$Ex.apply3(form, name, component);
      form.addToFormEnvironment((Symbol) name, component);
      if (initThunk != Boolean.FALSE) {
         Scheme.applyToArgs.apply1(initThunk);
      }
      form.callInitialize(component);
      return null;
   }

   /** A component named by a symbol is looked up in the current screen's environment. */
   private static Object lookup(Object component) {
      return component instanceof Symbol ? ((Form) $Stthis$Mnform$St).lookupInFormEnvironment((Symbol) component) : component;
   }

   /** Calls the target's public method of that name, each argument coerced by its type. */
   private static Object invoke(Object component, Object methodName, Object[] args, Object[] types) throws Throwable {
      Object target = lookup(component);
      for (Method method : target.getClass().getMethods()) {
         if (method.getName().equals(methodName.toString()) && method.getParameterCount() == args.length) {
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
               values[i] = coerce(args[i], types[i], method.getParameterTypes()[i]);
            }
            try {
               return method.invoke(target, values);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
         }
      }
      throw new YailRuntimeError("No " + methodName + " in " + component, "Invalid method");
   }

   /** The value as the given type (text, number, boolean, any), for a parameter of class to. */
   private static Object coerce(Object value, Object type, Class<?> to) {
      switch (type.toString()) {
         case "text":
            return String.valueOf(value);
         case "number":
            Number number = value instanceof Number ? (Number) value : Double.valueOf(value.toString());
            return to == int.class ? (Object) number.intValue() : number;
         default:
            return value;
      }
   }
}
