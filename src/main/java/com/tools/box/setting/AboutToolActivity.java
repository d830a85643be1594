/*
 * Shows an about screen. onCreate inflates the layout and makes the title bar's back image close
 * the activity. It then sets a fixed title and fills the version text with "V" followed by the
 * version name from VersionUtils.
 */
package com.tools.box.setting;

import android.os.Bundle;
import android.view.View;

import com.tools.box.binding.AboutBinding;
import com.tools.box.dialog.BaseActivity;
import com.tools.box.utils.VersionUtils;

import kotlin.jvm.internal.Intrinsics;

public final class AboutToolActivity extends BaseActivity {
    private AboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = AboutBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        getBinding().includeTitle.backImage.setOnClickListener(view -> onBackClick(this, view));
        getBinding().includeTitle.titleText.setText("关于我们");
        StringBuilder sb = new StringBuilder();
        // For a version name of 1.2.0, the label reads V1.2.0.
        sb.append('V');
        sb.append(VersionUtils.getVersionName(this));
        getBinding().versionText.setText(sb.toString());
    }

    private static final void onBackClick(AboutToolActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    /**
     * Returns the layout binding, and fails with an exception if it is called before onCreate
     * assigns the field.
     */
    public final AboutBinding getBinding() {
        AboutBinding aboutBinding = this.binding;
        Intrinsics.checkNotNull(aboutBinding);
        return aboutBinding;
    }
}
