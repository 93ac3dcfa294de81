// Stand-in for App Inventor's TextBox: a field the user types into.
package com.google.appinventor.components.runtime;

import android.widget.EditText;

public class TextBox extends FormComponent {
   public TextBox(Form container) {
      super(container, new EditText(container));
   }

   public String Text() {
      return ((EditText) view).getText().toString();
   }

   public void Hint(String hint) {
      ((EditText) view).setHint(hint);
   }
}
