/*
 * Shows the text from the "inputText" extra in a MarqueeViewLayout and starts it scrolling as soon
 * as the screen is created.
 */
package com.tools.box;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.box.utils.MarqueeViewLayout;

public final class TextLoopActivity extends AppCompatActivity {
   private final void setupMarquee() {
      String loopText = this.getIntent().getStringExtra("inputText");
      View view = this.findViewById(IdRes.marqueeView);
      MarqueeViewLayout marqueeLayout = (MarqueeViewLayout)view;
      marqueeLayout.setLoopText(loopText);
      marqueeLayout.startLoop();
   }

   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // The layout must be set before setupMarquee runs, since findViewById searches this content
      // view.
      this.setContentView(Layout.activity_text_loop2);
      this.setupMarquee();
   }
}
