// Stand-in for App Inventor's WebViewer: a WebView that follows links inside itself.
package com.google.appinventor.components.runtime;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewer extends FormComponent {
   private final WebView webView;

   public WebViewer(Form container) {
      super(container, new WebView(container));
      webView = (WebView) view;
      webView.setWebViewClient(new WebViewClient());
   }

   public void HomeUrl(String url) {
      webView.loadUrl(url);
   }

   public boolean CanGoBack() {
      return webView.canGoBack();
   }

   public void GoBack() {
      webView.goBack();
   }
}
