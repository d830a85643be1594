package com.tools.box.setting;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.tools.box.ResourceIds;
import com.tools.box.binding.SettingToolBinding2;
import com.tools.box.dialog.BaseActivity;
import com.tools.box.fragment.SettingFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SettingToolActivity extends BaseActivity {
    private SettingToolBinding2 binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = SettingToolBinding2.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        if (savedInstanceState == null) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
        transaction.add(ResourceIds.container, new SettingFragment());
        transaction.commit();
        }
    }

    public final SettingToolBinding2 getBinding() {
        SettingToolBinding2 settingToolBinding2 = this.binding;
        Intrinsics.checkNotNull(settingToolBinding2);
        return settingToolBinding2;
    }
}
