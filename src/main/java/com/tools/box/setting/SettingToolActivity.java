/*
 * Hosts the settings screen. onCreate inflates the layout and, on a fresh start, places a
 * SettingFragment into the container view.
 */
package com.tools.box.setting;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.tools.box.IdRes;
import com.tools.box.binding.SettingToolActivityBinding;
import com.tools.box.dialog.BaseActivity;
import com.tools.box.fragment.SettingFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SettingToolActivity extends BaseActivity {
    private SettingToolActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = SettingToolActivityBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
        transaction.add(IdRes.container, new SettingFragment());
        transaction.commit();
        }
    }

    /**
     * Returns the binding, and fails with an exception if the field is still null.
     */
    public final SettingToolActivityBinding getBinding() {
        SettingToolActivityBinding activityBinding = this.binding;
        Intrinsics.checkNotNull(activityBinding);
        return activityBinding;
    }
}
