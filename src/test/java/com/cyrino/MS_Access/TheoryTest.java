/*
 * Checks the Theory screen: its Unit 2 to Unit 4 buttons open the matching Unit screens, and Yes
 * on a unit's Home dialog returns to Theory with those buttons shown.
 */
package com.cyrino.MS_Access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TheoryTest {
   @Test
   public void eachButtonOpensItsUnit() throws Exception {
      AppHost host = LessonScreensTest.open("Theory");
      // Button labels "Unit 2" to "Unit 4" match the class names Unit2 to Unit4.
      for (int unit = 2; unit <= 4; unit++) {
         AppHost.find(host.screen.getWindow().getDecorView(), Button.class, "Unit " + unit).performClick();
         assertEquals("com.cyrino.MS_Access.Unit" + unit, host.started().getComponent().getClassName());
      }
   }

   @Test
   public void yesOnAUnitOpensTheoryWithItsButtons() throws Exception {
      // The first Back on Unit3 asks to go home, and Yes leads back to Theory.
      AppHost host = LessonScreensTest.open("Unit3").step("back").step("Yes");
      assertEquals(Theory.class, host.screen.getClass());
      for (int unit = 2; unit <= 4; unit++) {
         assertNotNull(AppHost.find(host.screen.getWindow().getDecorView(), Button.class, "Unit " + unit));
      }
   }
}
