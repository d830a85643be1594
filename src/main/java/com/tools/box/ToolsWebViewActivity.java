/*
 * Opens a web page in an in-app WebView. onCreate inflates the binding; loadWebPage then reads the
 * "webTitle" and "webUrl" extras, sets the title, wires the back button to finish, configures the
 * WebView with JavaScript and DOM storage on and zoom off, and loads the URL.
 */
package com.tools.box;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.box.binding.ToolsWebViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ToolsWebViewActivity extends AppCompatActivity {
   private static final String titleExtra = "webTitle";
   private static final String urlExtra = "webUrl";
   private ToolsWebViewBinding binding;

   private final void loadWebPage() {
      String title = this.getIntent().getStringExtra(titleExtra);
      String url = this.getIntent().getStringExtra(urlExtra);
      // With a null or empty URL the method returns before wiring the back button or setting the
      // title, so the screen stays unconfigured.
      if (TextUtils.isEmpty(url)) {
         return;
      }
      if(binding != null) {
         ToolsWebViewActivity activity = this;
         ToolsWebViewBinding w = binding;
         w.backButton.setOnClickListener((view) -> {
             onBackClick(activity, view);
         });
         w.titleTv.setText(title);
         WebSettings webSettings = w.webview.getSettings();
         webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
         webSettings.setJavaScriptEnabled(true);
         webSettings.setDomStorageEnabled(true);
         webSettings.setSupportZoom(false);
         webSettings.setBuiltInZoomControls(false);
         webSettings.setUseWideViewPort(false);
         webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
         webSettings.setLoadWithOverviewMode(true);
         // Cannot fail here, because the isEmpty check above already returned for a null URL.
         Intrinsics.checkNotNull(url);
         w.webview.loadUrl(url);
      }

   }

   private static final void onBackClick(ToolsWebViewActivity activity, View it) {
      activity.finish();
   }

   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.binding = ToolsWebViewBinding.inflate(this.getLayoutInflater());
      this.setContentView(this.binding.getRoot());
      this.loadWebPage();
   }
}
