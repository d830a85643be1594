/*
 * Displays a titled web page. A caller puts a title and a URL into the launching Intent under the
 * keys exposed by Companion. onCreate reads them, shows the title in the header and loads the URL
 * into the WebView. The back icon finishes the activity.
 */
package com.tools.box.setting;

import android.os.Bundle;
import android.view.View;

import com.tools.box.binding.PolicyToolsBinding;
import com.tools.box.dialog.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PolicyToolsActivity extends BaseActivity {
    private static final String EXTRA_CONTENT = "CONTENT";
    private static final String EXTRA_TITLE = "TITLE";
    public static final Companion Companion = new Companion(null);
    private PolicyToolsBinding binding;
    private String title = "";
    private String url = "";

    /**
     * Gives callers the extra key names while the constants themselves stay private.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final String getTitleKey() {
            return PolicyToolsActivity.access$getEXTRA_TITLE$cp();
        }

        public final String getContentKey() {
            return PolicyToolsActivity.access$getEXTRA_CONTENT$cp();
        }
    }

    // Accessors used by the companion to read the private extra keys
    public static final String access$getEXTRA_CONTENT$cp() {
        return EXTRA_CONTENT;
    }

    public static final String access$getEXTRA_TITLE$cp() {
        return EXTRA_TITLE;
    }

    /**
     * Returns the binding, and fails with an exception if it is used before onCreate inflates it.
     */
    public final PolicyToolsBinding getBinding() {
        PolicyToolsBinding policyToolsBinding = this.binding;
        Intrinsics.checkNotNull(policyToolsBinding);
        return policyToolsBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = PolicyToolsBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        // A missing extra goes through String.valueOf, so the field becomes the text "null" rather
        // than staying empty. The empty defaults remain only when getIntent() returns null.
        if (getIntent() != null) {
            this.title = String.valueOf(getIntent().getStringExtra(EXTRA_TITLE));
            this.url = String.valueOf(getIntent().getStringExtra(EXTRA_CONTENT));
        }
        getBinding().backIv.setOnClickListener(view -> onBackClick(this, view));
        getBinding().titleTv.setText(this.title);
        getBinding().webview.loadUrl(this.url);
    }

    private static final void onBackClick(PolicyToolsActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }
}
