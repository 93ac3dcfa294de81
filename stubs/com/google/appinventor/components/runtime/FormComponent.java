// Part of the stand-in for App Inventor's runtime: what every component here shares, its screen
// and, for a visible one, its view in the screen's column.
package com.google.appinventor.components.runtime;

import android.view.View;

abstract class FormComponent implements Component {
   final Form form;
   final View view;

   FormComponent(Form form, View view) {
      this.form = form;
      this.view = view;
      if (view != null) {
         form.$add(view);
      }
   }

   public View getView() {
      return view;
   }

   @Override
   public HandlesEventDispatching getDispatchDelegate() {
      return form;
   }
}
