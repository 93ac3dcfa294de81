// Stand-in for App Inventor's Form: a screen. It lays its components out in one column, runs the
// screen's $define, then its Initialize event; Back runs BackPressed and closes the screen when no
// handler took it.
package com.google.appinventor.components.runtime;

import android.app.ActionBar;
import android.app.ActivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import gnu.mapping.Symbol;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class Form extends AppInventorCompatActivity implements Component, HandlesEventDispatching {
   private static Form activeForm;
   private LinearLayout column;
   // Tints the screen's dialog buttons; a pink accent until the screen sets its own.
   int accentColor = 0xFFFF4081;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      column = new LinearLayout(this);
      column.setOrientation(LinearLayout.VERTICAL);
      setContentView(column);
      activeForm = this;
      $define();
      EventDispatcher.dispatchEvent(this, "Initialize");
   }

   @Override
   protected void onResume() {
      super.onResume();
      activeForm = this;
   }

   @Override
   public void onBackPressed() {
      if (!EventDispatcher.dispatchEvent(this, "BackPressed")) {
         super.onBackPressed();
      }
   }

   public static Form getActiveForm() {
      return activeForm;
   }

   public abstract void $define();

   public abstract void addToFormEnvironment(Symbol symbol, Object value);

   public abstract Object lookupInFormEnvironment(Symbol symbol);

   void $add(View view) {
      column.addView(view);
   }

   @Override
   public HandlesEventDispatching getDispatchDelegate() {
      return this;
   }

   /** Runs the component's own Initialize method, where it has one. */
   public void callInitialize(Object component) throws Throwable {
      for (Method method : component.getClass().getMethods()) {
         if (method.getName().equals("Initialize") && method.getParameterCount() == 0) {
            try {
               method.invoke(component);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
         }
      }
   }

   public void PermissionDenied(Component component, String functionName, String permissionName) {
      EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName);
   }

   public void AccentColor(int argb) {
      accentColor = argb;
   }

   public void ActionBar(boolean enabled) {
      showActionBar(enabled);
   }

   public void AppName(String name) {
      setTaskDescription(new ActivityManager.TaskDescription(name));
   }

   public void Title(String title) {
      setTitle(title);
   }

   public void TitleVisible(boolean visible) {
      showActionBar(visible);
   }

   private void showActionBar(boolean show) {
      ActionBar bar = getActionBar();
      if (show) {
         bar.show();
      } else {
         bar.hide();
      }
   }
}
