package com.cyrino.MS_Access;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.TextBox;

import kawa.lib.misc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Does the host's part that Android does on a device, with Robolectric as the host: resolves the
 * app's launch intent through the package manager, builds that activity, and then follows the
 * user's steps, building each screen the app starts. Run as the README says, it starts the app,
 * takes the steps of -Dsteps and prints the foreground screen after each.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
   Activity screen;
   int alerts;

   /** The launcher activity, as the package manager resolves the app's launch intent. */
   static ResolveInfo resolveLauncher() {
      Context context = RuntimeEnvironment.getApplication();
      Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
      return context.getPackageManager().resolveActivity(launch, 0);
   }

   /** Starts the app from its launcher activity. */
   AppHost launch() throws ClassNotFoundException {
      ResolveInfo launcher = resolveLauncher();
      return open(new Intent(Intent.ACTION_MAIN).setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
   }

   /** Builds and shows the activity the intent names. */
   AppHost open(Intent intent) throws ClassNotFoundException {
      Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      screen = Robolectric.buildActivity(type, intent).setup().get();
      return this;
   }

   /** The intent of the activity the screen started last, or null: reading it takes it. */
   Intent started() {
      shadowOf(Looper.getMainLooper()).idle();
      return shadowOf(screen).getNextStartedActivity();
   }

   /**
    * Takes one step: "back" presses Back; "Name=value" types into the text box of that name; any
    * other text taps the button of the open dialog, or else of the screen, with that text. A screen
    * that the step starts comes to the foreground.
    */
   AppHost step(String step) throws ClassNotFoundException {
      AlertDialog dialog = openDialog();
      if (step.equals("back")) {
         if (dialog != null) {
            dialog.onBackPressed();
         } else {
            screen.onBackPressed();
         }
      } else if (step.contains("=")) {
         String[] field = step.split("=", 2);
         TextBox box = (TextBox) ((Form) screen).lookupInFormEnvironment(misc.string$To$Symbol(field[0]));
         ((EditText) box.getView()).setText(field[1]);
      } else {
         View root = dialog != null ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();
         find(root, Button.class, step).performClick();
      }
      Intent next = started();
      return next != null ? open(next) : this;
   }

   /** The dialog showing on the screen, or null. */
   AlertDialog openDialog() {
      AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      return dialog != null && dialog.isShowing() ? dialog : null;
   }

   /** The visible view of that type in root whose text is label. */
   static View find(View root, Class<? extends TextView> type, String label) {
      if (type.isInstance(root) && root.isShown() && label.contentEquals(((TextView) root).getText())) {
         return root;
      }
      if (root instanceof ViewGroup) {
         for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), type, label);
            if (found != null) {
               return found;
            }
         }
      }
      return null;
   }

   /** The foreground screen as text: its title, each visible component, a new alert and an open dialog. */
   String describe() {
      StringBuilder out = new StringBuilder("== " + screen.getClass().getSimpleName() + ": " + screen.getTitle()
            + (screen.isFinishing() ? " (closed)" : "") + "\n");
      ViewGroup column = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
      for (int i = 0; i < column.getChildCount(); i++) {
         View view = column.getChildAt(i);
         if (view instanceof WebView) {
            out.append("  [web] ").append(((WebView) view).getUrl()).append('\n');
         } else if (view instanceof EditText && view.isShown()) {
            out.append("  [").append(((EditText) view).getHint()).append("] ").append(((EditText) view).getText()).append('\n');
         } else if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            out.append(view instanceof Button ? "  [button] " : "  ").append(((TextView) view).getText()).append('\n');
         }
      }
      if (ShadowToast.shownToastCount() > alerts) {
         alerts = ShadowToast.shownToastCount();
         out.append("  alert: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
      }
      AlertDialog dialog = openDialog();
      if (dialog != null) {
         out.append("  dialog: ").append(shadowOf(dialog).getTitle()).append(" / ").append(shadowOf(dialog).getMessage());
         for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
            Button button = dialog.getButton(which);
            if (button != null && button.getVisibility() == View.VISIBLE) {
               out.append(" [").append(button.getText()).append(']');
            }
         }
         out.append('\n');
      }
      return out.toString();
   }

   /** The start: launches the app, then takes each step of -Dsteps (comma separated). */
   @Test
   public void start() throws ClassNotFoundException {
      launch();
      System.out.print(describe());
      String steps = System.getProperty("steps", "");
      for (String step : steps.isEmpty() ? new String[0] : steps.split(",")) {
         System.out.println("> " + step);
         System.out.print(step(step.trim()).describe());
      }
   }
}
