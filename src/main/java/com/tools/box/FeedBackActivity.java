/*
 * Shows a feedback screen with a back button and a submit button; submitting only swaps which of
 * two layouts is visible. onCreate sets the layout before setupListeners runs, because the
 * findViewById lookups need the content view in place.
 */
package com.tools.box;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class FeedBackActivity extends androidx.appcompat.app.AppCompatActivity {
    private final void setupListeners() {
        EditText inputFeedBack = (EditText) findViewById(IdRes.input_feed_back);
        ((ImageView) findViewById(IdRes.leftBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FeedBackActivity.onBackClicked(FeedBackActivity.this, view);
            }
        });
        ((TextView) findViewById(IdRes.commit_feed)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FeedBackActivity.onCommitClicked(FeedBackActivity.this, view);
            }
        });
    }

    private static final void onBackClicked(FeedBackActivity feedBackActivity, View view) {
        Intrinsics.checkNotNullParameter(feedBackActivity, "this$0");
        feedBackActivity.finish();
    }

    private static final void onCommitClicked(FeedBackActivity feedBackActivity, View view) {
        Intrinsics.checkNotNullParameter(feedBackActivity, "this$0");
        feedBackActivity.showSubmittedState();
    }

    /**
     * Hides feed_back_layout_1 and shows feed_back_layout_2; this class has no path that restores
     * the first layout.
     */
    private final void showSubmittedState() {
        ((LinearLayout) findViewById(IdRes.feed_back_layout_1)).setVisibility(View.GONE);
        ((LinearLayout) findViewById(IdRes.feed_back_layout_2)).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(Layout.activity_feed_back);
        setupListeners();
    }
}
