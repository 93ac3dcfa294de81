// Stand-in for App Inventor's Notifier: a dialog whose chosen button comes back as AfterChoosing.
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

public class Notifier extends FormComponent {
   public Notifier(Form container) {
      super(container, null);
   }

   /** No second button when button2Text is empty; a cancelable dialog closes on Back choosing nothing. */
   public void ShowChooseDialog(String message, String title, String button1Text, String button2Text, boolean cancelable) {
      AlertDialog.Builder builder = new AlertDialog.Builder(form).setTitle(title).setMessage(message)
            .setCancelable(cancelable).setPositiveButton(button1Text, (dialog, which) -> AfterChoosing(button1Text));
      if (!button2Text.isEmpty()) {
         builder.setNegativeButton(button2Text, (dialog, which) -> AfterChoosing(button2Text));
      }
      AlertDialog dialog = builder.show();
      // The buttons take the screen's accent colour.
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(form.accentColor);
      dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(form.accentColor);
   }

   public void ShowAlert(String notice) {
      Toast.makeText(form, notice, Toast.LENGTH_SHORT).show();
   }

   public void AfterChoosing(String choice) {
      EventDispatcher.dispatchEvent(this, "AfterChoosing", choice);
   }
}
