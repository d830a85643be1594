/*
 * Shows a full-screen view whose background changes to the next of three fixed colours on each
 * tap. The tap after the last colour closes the activity.
 */
package com.tools.box.tools;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.box.IdRes;
import com.tools.box.Layout;

import app.statusbar.StatusBar;
import app.statusbar.StatusBarFlags;

public class ScreenActivity extends AppCompatActivity {
    /**
     * Counts the colours shown so far: 0 to 2 pick the next colour, and 3 means the next tap
     * finishes.
     */
    private int colorStep = 0 ;
    private LinearLayout linearLayout;
    @Override
    protected void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(Layout.activity_screen);
        StatusBar statusBar = StatusBar.with(this);
        statusBar.hideBar(StatusBarFlags.FLAG_HIDE_BAR);
        statusBar.fullScreen(true);
        statusBar.init();

        linearLayout = (LinearLayout) findViewById(IdRes.linear1);
        // The checks run from 3 down to 0 so that one tap advances only one step. At 0 the last
        // branch sets a colour and raises the count to 1, but the check for 1 has already passed.
        linearLayout.setOnClickListener(view -> {
                if (colorStep == 3) {
                    finish();
                }
                if (colorStep == 2) {
                    linearLayout.setBackgroundColor(-1);
                    colorStep++;
                }
                if (colorStep == 1) {
                    linearLayout.setBackgroundColor(-16776962);
                    colorStep++;
                }
                if (colorStep == 0) {
                    linearLayout.setBackgroundColor(-16711935);
                    colorStep++;
                }
            });
    }

}
