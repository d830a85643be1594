/*
 * Shows a splash screen with a version label, then opens ToolsMainActivity after a 3000 ms delay
 * and finishes itself. A boolean held by a PrefDelegate under "isFirst", defaulting to true,
 * chooses the path. When it is true, a PrivacyPolicyDialog is shown; accepting clears the flag and
 * schedules the delay, while refusing closes the activity. Otherwise the delay is scheduled at
 * once. Navigation is posted on a main-looper Handler and removed in onDestroy.
 */
package com.tools.box;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tools.box.binding.WelcomeBinding;
import com.tools.box.dialog.BaseActivity;
import com.tools.box.utils.PrefDelegate;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class WelcomeActivity extends BaseActivity {
    // Property metadata passed to the delegate backing "isFirst"
    static final KProperty<Object>[] delegatedProperties;

    private WelcomeBinding binding;

    private final PrefDelegate isFirstPref = new PrefDelegate("isFirst", Boolean.TRUE);
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept in a field so the same Runnable instance given to postDelayed can later be passed to
     * removeCallbacks; a newly built lambda would not match it.
     */
    private final Runnable launchMainRunnable = () -> navigateToMain(this);

    static {
        // One-element array describing the mutable isFirst property (getter signature isFirst()Z).
        // Index 0 is passed to every getValue and setValue call on isFirstPref.
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl isFirstProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(WelcomeActivity.class), "isFirst", "isFirst()Z");
        Reflection.mutableProperty1(isFirstProperty);
        properties[0] = isFirstProperty;
        delegatedProperties = properties;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WelcomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.versionText.setText("v1.0.0 版本");

        // 检查是否首次进入，如果是首次，在这里进行首次进入的逻辑处理
        if (getIsFirst()) {
            PrivacyPolicyDialog privacyPolicyDialog = new PrivacyPolicyDialog();
            privacyPolicyDialog.show(getSupportFragmentManager(), "dialog");
            privacyPolicyDialog.setOnCheckedListener(new PrivacyPolicyDialog.OnCheckedListener() {
                @Override
                public void onChecked(boolean isChecked) {
                    if (isChecked) {
                        // Cleared before scheduling, so the flag already reads false even if the
                        // activity is destroyed during the wait and navigation is cancelled.
                        setIsFirst(false);
                        scheduleNavigation();
                    } else {
                        finish();
                    }
                }
            });
        } else {
            scheduleNavigation();
        }
    }

    private boolean getIsFirst() {
        // Casts the delegate's result to Boolean and unboxes it, so a null value would throw
        // NullPointerException.
        return (Boolean) isFirstPref.getValue(this, delegatedProperties[0]);
    }

    private void setIsFirst(boolean isFirst) {
        isFirstPref.setValue(this, delegatedProperties[0], isFirst);
    }

    private void scheduleNavigation() {
        // Each call posts another copy, but each branch of onCreate reaches here at most once.
        handler.postDelayed(launchMainRunnable, 3000);
    }

    private static void navigateToMain(WelcomeActivity activity) {
        Intent intent = new Intent(activity, ToolsMainActivity.class);
        activity.startActivity(intent);
        // Finishing keeps the welcome screen out of the back stack, so Back from the main screen
        // does not return here.
        activity.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops a navigation that is still pending, so a destroyed activity does not start
            // ToolsMainActivity or call finish.
            handler.removeCallbacks(launchMainRunnable);
        }
    }
}
