/*
 * Exercises the lesson screens under Robolectric through AppHost. Each Part and Unit screen loads
 * its page in Web_Viewer1. Back first steps back through the viewer's history, then asks to go
 * home, and Yes on that dialog opens MsWord or Theory. The other tests check three more things:
 * that events reach a handler only through the names in the stub EventDispatcher's registry, that
 * errors show as an alert whose button ends the screen, and that each screen's ModuleMethod
 * procedures, found by selector, take the arguments of the methods they stand for.
 */
package com.cyrino.MS_Access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleMethod;

import java.lang.reflect.Field;

import kawa.lib.misc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LessonScreensTest {
   /**
    * Every test reaches a screen through this method, by its simple class name in the app's
    * package; for example, "Part1" starts the activity com.cyrino.MS_Access.Part1.
    */
   static AppHost open(String screen) throws ClassNotFoundException {
      return new AppHost().open(new Intent().setClassName("com.cyrino.MS_Access", "com.cyrino.MS_Access." + screen));
   }

   @Test
   public void eachLessonPageGoesBackInItsViewerThenOffersHome() throws Exception {
      // Each row holds the screen, the URL its viewer must load on start, and the screen that Yes
      // on its Home dialog must open.
      String[][] screens = {
         {"Part1", "https://office-notes.example/2018/12/ms-access_61.html", "MsWord"},
         {"Part6", "https://lessons.example/2018/12/ms-access-6.html", "MsWord"},
         {"Part7", "https://lessons.example/2018/12/ms-access-7.html", "MsWord"},
         {"Part8", "https://lessons.example/access-part8.html", "MsWord"},
         {"Part9", "https://tutorials.example/2018/12/ms-access-9.html", "MsWord"},
         {"Part10", "https://tutorials.example/2018/12/ms-access-10.html", "MsWord"},
         {"Part11", "https://tutorials.example/2018/12/ms-access-11.html", "MsWord"},
         {"Part12", "https://lessons.example/2018/12/ms-access-12.html", "MsWord"},
         {"Part13", "https://lessons.example/2018/12/ms-access-13.html", "MsWord"},
         {"Part14", "https://lessons.example/2018/12/ms-access-14.html", "MsWord"},
         {"Part15", "https://course-notes.example/2018/12/ms-access-15.html", "MsWord"},
         {"Unit2", "https://www.site.example/2019/02/ms-access-2.html", "Theory"},
         {"Unit3", "https://www.blog.example/2019/02/ms-access-3.html", "Theory"},
         {"Unit4", "https://blog.example/2019/02/ms-access-4.html", "Theory"},
      };
      for (String[] screen : screens) {
         AppHost host = open(screen[0]);
         // The viewer is found under the name the blocks bind in the screen's environment, so the
         // test holds whatever the Java field is called.
         WebView viewer = (WebView) ((WebViewer) ((Form) host.screen)
               .lookupInFormEnvironment(misc.string$To$Symbol("Web_Viewer1"))).getView();
         // The screen's name is the assertion message, so a failure says which row broke.
         assertEquals(screen[0], screen[1], viewer.getUrl());
         assertEquals(screen[0], host.screen.getTitle().toString());

         // Robolectric's WebView keeps no history of its own: record the home page, then a second one.
         shadowOf(viewer).pushEntryToHistory(screen[1]);
         viewer.loadUrl(screen[1] + "#next");
         shadowOf(viewer).pushEntryToHistory(screen[1] + "#next");
         // With two entries the viewer can go back, so this Back must return to the first page
         // without asking anything.
         host.step("back");
         assertEquals(screen[0], screen[1], viewer.getUrl());
         assertNull(screen[0], host.openDialog());

         // On the first page the viewer has nowhere to go back to, so the screen asks instead.
         host.step("back");
         AlertDialog dialog = host.openDialog();
         assertEquals(screen[0], "Home", shadowOf(dialog).getTitle());
         assertEquals("Do you want to Go to Home", shadowOf(dialog).getMessage());
         assertEquals("Yes", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
         // The Home dialog has a single button: no second button is shown.
         assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());

         // This Back closes the open dialog without choosing, so no dialog remains, nothing starts
         // and the screen stays open.
         host.step("back");
         assertNull(host.openDialog());
         assertNull(host.started());
         assertFalse(host.screen.isFinishing());

         // Back asks again, and this time Yes is chosen.
         host.step("back").step("Yes");
         assertEquals(screen[0], screen[2], host.screen.getClass().getSimpleName());
      }
   }

   @Test
   public void anEventIsHandledOnlyFromTheObjectBoundUnderItsName() throws Exception {
      AppHost host = open("Part1");
      Part1 screen = (Part1) host.screen;
      // A fresh Notifier on the same screen is offered under the registered name Notifier1, but it
      // is not the object bound to that name, so no handler runs.
      assertFalse(EventDispatcher.dispatchEvent(new Notifier(screen), "AfterChoosing", "Yes"));
      assertNull(host.started());

      // The bound Notifier1 is handled and opens MsWord.
      assertTrue(EventDispatcher.dispatchEvent(screen.Notifier1, "AfterChoosing", "Yes"));
      assertEquals(MsWord.class.getName(), host.started().getComponent().getClassName());
   }

   @Test
   public void anEventUnderAnUnboundNameIsUnregistered() throws Exception {
      AppHost host = open("Part1");
      Part1 screen = (Part1) host.screen;
      // Ghost is registered while no component is bound under that name.
      EventDispatcher.registerEventForDelegation(screen, "Ghost", "AfterChoosing");
      // The screen turns Ghost down because nothing is bound to that name.
      assertFalse(screen.dispatchEvent(screen.Notifier1, "Ghost", "AfterChoosing", new Object[] {"Yes"}));

      // Bound now, Ghost would open a second screen if it were still registered.
      screen.addToFormEnvironment(misc.string$To$Symbol("Ghost"), screen.Notifier1);
      screen.addToFormEnvironment(misc.string$To$Symbol("Ghost$AfterChoosing"), screen.Notifier1$AfterChoosing);
      assertTrue(EventDispatcher.dispatchEvent(screen.Notifier1, "AfterChoosing", "Yes"));
      // Exactly one screen starts, so a second started() finds none.
      assertNotNull(host.started());
      assertNull(host.started());
   }

   @Test
   public void processExceptionAlertsTheErrorUnderItsTypeAndItsButtonEndsTheScreen() throws Exception {
      AppHost host = open("Part1");
      Part1 screen = (Part1) host.screen;
      // The error's type becomes the alert's title and its message becomes the alert's text.
      screen.processException(new YailRuntimeError("Screen not found: Part5", "Open Another Screen"));
      assertEquals("Open Another Screen", shadowOf(host.openDialog()).getTitle());
      assertEquals("Screen not found: Part5", shadowOf(host.openDialog()).getMessage());

      // Any other exception is titled "Runtime Error" and keeps its own message.
      screen.processException(new IllegalStateException("broken"));
      assertEquals("Runtime Error", shadowOf(host.openDialog()).getTitle());
      assertEquals("broken", shadowOf(host.openDialog()).getMessage());
      // The alert's only button finishes the screen.
      host.step("End Application");
      assertTrue(screen.isFinishing());
   }

   /** The screen's own procedure of that selector, whatever its field is named. */
   static ModuleMethod procedure(Form screen, int selector) throws IllegalAccessException {
      // Only public fields are scanned, and the first ModuleMethod field whose selector matches is
      // returned.
      for (Field field : screen.getClass().getFields()) {
         if (field.getType() == ModuleMethod.class && ((ModuleMethod) field.get(screen)).selector == selector) {
            return (ModuleMethod) field.get(screen);
         }
      }
      // Fails the test, naming the screen and the selector, when no field matches.
      throw new AssertionError(screen + " has no procedure " + selector);
   }

   @Test
   public void eachScreensProceduresTakeTheArgumentsOfTheirMethods() throws Throwable {
      // Each row holds the screen, a component name, its event, and the screen its handler opens.
      String[][] events = {
         {"Startup", "sign_in", "Click", "MsWord"}, {"MsWord", "Button1", "Click", "Part1"},
         {"Theory", "Button1", "Click", "Unit2"}, {"Part1", "Notifier1", "AfterChoosing", "MsWord"},
         {"Part6", "Notifier1", "AfterChoosing", "MsWord"}, {"Part7", "Notifier1", "AfterChoosing", "MsWord"},
         {"Part8", "Notifier1", "AfterChoosing", "MsWord"}, {"Part9", "Notifier1", "AfterChoosing", "MsWord"},
         {"Part10", "Notifier1", "AfterChoosing", "MsWord"}, {"Part11", "Notifier1", "AfterChoosing", "MsWord"},
         {"Part12", "Notifier1", "AfterChoosing", "MsWord"}, {"Part13", "Notifier1", "AfterChoosing", "MsWord"},
         {"Part14", "Notifier1", "AfterChoosing", "MsWord"}, {"Part15", "Notifier1", "AfterChoosing", "MsWord"},
         {"Unit2", "Notifier1", "AfterChoosing", "Theory"}, {"Unit3", "Notifier1", "AfterChoosing", "Theory"},
         {"Unit4", "Notifier1", "AfterChoosing", "Theory"},
      };
      for (String[] event : events) {
         Class<? extends Form> type = Class.forName("com.cyrino.MS_Access." + event[0]).asSubclass(Form.class);
         // Built but not created, the activity has not run onCreate, so procedure 2 on its own,
         // given one null argument, must set the title to the screen's name.
         Form created = Robolectric.buildActivity(type).get();
         procedure(created, 2).applyN(new Object[] {null});
         assertEquals(event[0], event[0], created.getTitle().toString());

         AppHost host = open(event[0]);
         Form screen = (Form) host.screen;
         Object component = screen.lookupInFormEnvironment(misc.string$To$Symbol(event[1]));
         // Click takes no arguments, while AfterChoosing takes the choice, here "Yes".
         Object[] args = event[2].equals("Click") ? new Object[0] : new Object[] {"Yes"};
         // Procedure 15 is called with dispatchEvent's arguments (component, name, event, args)
         // and must report the event as handled.
         assertEquals(event[0], Boolean.TRUE, procedure(screen, 15).applyN(new Object[] {component, event[1], event[2], args}));
         assertEquals(event[0], "com.cyrino.MS_Access." + event[3], host.started().getComponent().getClassName());
         // No screen handles any component's events generically: dispatched, it changes nothing.
         procedure(screen, 16).applyN(new Object[] {component, event[2], Boolean.TRUE, args});
         assertNull(event[0], host.started());

         // Procedure 14 takes an exception and must show an alert carrying its message.
         procedure(screen, 14).applyN(new Object[] {new IllegalStateException("broken")});
         assertEquals(event[0], "broken", shadowOf(host.openDialog()).getMessage());
      }
   }
}
