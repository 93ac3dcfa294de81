/*
 * Checks the MsWord home screen. Each button opens the screen that holds its lesson, Part 5 only
 * shows a toast, opening the screen prompts with a toast, BackPressed is handled by closing the
 * screen, and coming back from a lesson by Yes rebuilds all sixteen buttons.
 */
package com.cyrino.MS_Access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.google.appinventor.components.runtime.EventDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MsWordTest {
   @Test
   public void eachButtonOpensTheScreenThatHoldsItsLesson() throws Exception {
      AppHost host = LessonScreensTest.open("MsWord");
      // Parts 2 to 4 open the Unit screens rather than Part ones, and Part 5 is left out because
      // it opens nothing.
      String[][] buttons = {
         {"Part 1", "Part1"}, {"Part 2", "Unit2"}, {"Part 3", "Unit3"}, {"Part 4", "Unit4"}, {"Part 6", "Part6"},
         {"Part 7", "Part7"}, {"Part 8", "Part8"}, {"Part 9", "Part9"}, {"Part 10", "Part10"}, {"Part 11", "Part11"},
         {"Part 12", "Part12"}, {"Part 13", "Part13"}, {"Part 14", "Part14"}, {"Part 15", "Part15"}, {"Theory", "Theory"},
      };
      for (String[] button : buttons) {
         // Each button is found by its text in the window's view tree, so its click goes through
         // the Button's Click dispatch.
         AppHost.find(host.screen.getWindow().getDecorView(), Button.class, button[0]).performClick();
         assertEquals(button[0], "com.cyrino.MS_Access." + button[1], host.started().getComponent().getClassName());
      }
   }

   @Test
   public void part5SaysItIsNotAvailableAndOpensNothing() throws Exception {
      AppHost host = LessonScreensTest.open("MsWord").step("Part 5");
      assertEquals("Part 5 is not available", ShadowToast.getTextOfLatestToast());
      // No other screen replaced MsWord.
      assertEquals(MsWord.class, host.screen.getClass());
   }

   @Test
   public void msWordAsksToSelectAPart() throws Exception {
      LessonScreensTest.open("MsWord");
      assertEquals("Select a part", ShadowToast.getTextOfLatestToast());
   }

   @Test
   public void backClosesTheApp() throws Exception {
      MsWord screen = (MsWord) LessonScreensTest.open("MsWord").screen;
      // Back is this event; handled, it does not fall back on closing the screen alone.
      assertTrue(EventDispatcher.dispatchEvent(screen, "BackPressed"));
      // The dispatch skips onBackPressed, so the finishing can only come from the screen's own
      // handler.
      assertTrue(screen.isFinishing());
   }

   @Test
   public void yesOnALessonOpensMsWordWithItsButtons() throws Exception {
      // On a freshly opened lesson the first Back asks to go home, and Yes answers.
      AppHost host = LessonScreensTest.open("Part7").step("back").step("Yes");
      assertEquals(MsWord.class, host.screen.getClass());
      assertNotNull(AppHost.find(host.screen.getWindow().getDecorView(), Button.class, "Theory"));
      for (int part = 1; part <= 15; part++) {
         assertNotNull(AppHost.find(host.screen.getWindow().getDecorView(), Button.class, "Part " + part));
      }
      // The new MsWord screen opens with no dialog showing.
      assertNull(host.openDialog());
   }
}
