// Stand-in for App Inventor's Clock: a timer that fires its Timer event every TimerInterval ms.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

public class Clock extends FormComponent implements Runnable {
   private final Handler handler = new Handler(Looper.getMainLooper());
   private int interval = 1000;

   public Clock(Form container) {
      super(container, null);
      handler.postDelayed(this, interval);
   }

   public void TimerInterval(int interval) {
      this.interval = interval;
      handler.removeCallbacks(this);
      handler.postDelayed(this, interval);
   }

   @Override
   public void run() {
      EventDispatcher.dispatchEvent(this, "Timer");
      handler.postDelayed(this, interval);
   }
}
