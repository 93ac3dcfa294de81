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

import kawa.lib.misc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LessonScreensTest {
   static AppHost open(String screen) throws ClassNotFoundException {
      return new AppHost().open(new Intent().setClassName("com.cyrino.MS_Access", "com.cyrino.MS_Access." + screen));
   }

   @Test
   public void eachLessonPageGoesBackInItsViewerThenOffersHome() throws Exception {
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
         WebView viewer = (WebView) ((WebViewer) ((Form) host.screen)
               .lookupInFormEnvironment(misc.string$To$Symbol("Web_Viewer1"))).getView();
         assertEquals(screen[0], screen[1], viewer.getUrl());
         assertEquals(screen[0], host.screen.getTitle().toString());

         // Robolectric's WebView keeps no history of its own: record the home page, then a second one.
         shadowOf(viewer).pushEntryToHistory(screen[1]);
         viewer.loadUrl(screen[1] + "#next");
         shadowOf(viewer).pushEntryToHistory(screen[1] + "#next");
         host.step("back");
         assertEquals(screen[0], screen[1], viewer.getUrl());
         assertNull(screen[0], host.openDialog());

         host.step("back");
         AlertDialog dialog = host.openDialog();
         assertEquals(screen[0], "Home", shadowOf(dialog).getTitle());
         assertEquals("Do you want to Go to Home", shadowOf(dialog).getMessage());
         assertEquals("Yes", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
         assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());

         host.step("back");
         assertNull(host.openDialog());
         assertNull(host.started());
         assertFalse(host.screen.isFinishing());

         host.step("back").step("Yes");
         assertEquals(screen[0], screen[2], host.screen.getClass().getSimpleName());
      }
   }

   @Test
   public void anEventIsHandledOnlyFromTheObjectBoundUnderItsName() throws Exception {
      AppHost host = open("Part1");
      Part1 screen = (Part1) host.screen;
      assertFalse(EventDispatcher.dispatchEvent(new Notifier(screen), "AfterChoosing", "Yes"));
      assertNull(host.started());

      assertTrue(EventDispatcher.dispatchEvent(screen.Notifier1, "AfterChoosing", "Yes"));
      assertEquals(MsWord.class.getName(), host.started().getComponent().getClassName());
   }

   @Test
   public void anEventUnderAnUnboundNameIsUnregistered() throws Exception {
      AppHost host = open("Part1");
      Part1 screen = (Part1) host.screen;
      EventDispatcher.registerEventForDelegation(screen, "Ghost", "AfterChoosing");
      assertFalse(screen.dispatchEvent(screen.Notifier1, "Ghost", "AfterChoosing", new Object[] {"Yes"}));

      // Bound now, Ghost would open a second screen if it were still registered.
      screen.addToFormEnvironment(misc.string$To$Symbol("Ghost"), screen.Notifier1);
      screen.addToFormEnvironment(misc.string$To$Symbol("Ghost$AfterChoosing"), screen.Notifier1$AfterChoosing);
      assertTrue(EventDispatcher.dispatchEvent(screen.Notifier1, "AfterChoosing", "Yes"));
      assertNotNull(host.started());
      assertNull(host.started());
   }

   @Test
   public void processExceptionAlertsTheErrorUnderItsTypeAndItsButtonEndsTheScreen() throws Exception {
      AppHost host = open("Part1");
      Part1 screen = (Part1) host.screen;
      screen.processException(new YailRuntimeError("Screen not found: Part5", "Open Another Screen"));
      assertEquals("Open Another Screen", shadowOf(host.openDialog()).getTitle());
      assertEquals("Screen not found: Part5", shadowOf(host.openDialog()).getMessage());

      screen.processException(new IllegalStateException("broken"));
      assertEquals("Runtime Error", shadowOf(host.openDialog()).getTitle());
      assertEquals("broken", shadowOf(host.openDialog()).getMessage());
      host.step("End Application");
      assertTrue(screen.isFinishing());
   }
}
