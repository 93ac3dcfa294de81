/*
 * Checks the Startup screen. It is the launcher activity and toasts Welcome. Submit moves on to
 * MsWord only when all four text boxes are filled, and Sign in opens MsWord without any check.
 */
package com.cyrino.MS_Access;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
   @Test
   public void theLaunchIntentResolvesToStartup() {
      // The app's launch intent must resolve to the Startup activity.
      assertEquals(Startup.class.getName(), AppHost.resolveLauncher().activityInfo.name);
   }

   @Test
   public void startupWelcomes() throws Exception {
      new AppHost().launch();
      assertEquals("Welcome", ShadowToast.getTextOfLatestToast());
   }

   @Test
   public void submitWithAllFieldsFilledOpensMsWord() throws Exception {
      // All four text boxes get a value before Submit.
      AppHost host = new AppHost().launch()
            .step("TextBox1=Ann").step("TextBox2=5550100").step("TextBox3=ann@mail.example").step("TextBox4=City College")
            .step("Submit");
      assertEquals(MsWord.class, host.screen.getClass());
   }

   @Test
   public void submitWithAFieldEmptyAsksForAllAndOpensNothing() throws Exception {
      // TextBox4 is left empty, which is enough to block Submit.
      AppHost host = new AppHost().launch()
            .step("TextBox1=Ann").step("TextBox2=5550100").step("TextBox3=ann@mail.example")
            .step("Submit");
      assertEquals("Please fill all the fields", ShadowToast.getTextOfLatestToast());
      // Startup remains the current screen.
      assertEquals(Startup.class, host.screen.getClass());
   }

   @Test
   public void signInOpensMsWord() throws Exception {
      assertEquals(MsWord.class, new AppHost().launch().step("Sign in").screen.getClass());
   }
}
