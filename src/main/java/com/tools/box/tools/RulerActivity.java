/*
 * Shows the ruler screen with the status bar hidden and sets the ruler view's unit type.
 */
package com.tools.box.tools;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.box.IdRes;
import com.tools.box.Layout;
import com.tools.box.custom.RulerView;

import app.statusbar.StatusBar;
import app.statusbar.StatusBarFlags;

public class RulerActivity extends AppCompatActivity {
    RulerView rulerView;

    @Override
    protected void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(Layout.activity_ruler);

        // This lookup works only after setContentView has inflated the layout; called earlier,
        // findViewById returns null.
        rulerView = (RulerView) findViewById(IdRes.rulerView);
        StatusBar statusBar = StatusBar.with(this);
        statusBar.hideBar(StatusBarFlags.FLAG_HIDE_BAR);
        statusBar.init();
        rulerView.setUnitType(1);
    }
}
