// Stand-in for App Inventor's Button: a button whose taps come as its Click event.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

public class Button extends FormComponent {
   public Button(Form container) {
      super(container, new android.widget.Button(container));
      view.setOnClickListener(clicked -> EventDispatcher.dispatchEvent(this, "Click"));
   }

   public void Text(String text) {
      ((TextView) view).setText(text);
   }
}
