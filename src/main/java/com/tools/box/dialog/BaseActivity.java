package com.tools.box.dialog;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.tools.box.ColorResources;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 状态栏与标题栏同色，深色状态栏图标
     */
    public void initWindow() {
        Window window = getWindow();
        // Clearing the translucent flag and adding the bar-background flag are what let
        // setStatusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, ColorResources.appbarColor));
        // Dark icons need API 23. Below that, the icons stay light on the appbar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This replaces every system UI flag set earlier on the decor view.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
