/*
 * Tap counter screen: the plus, minus and reset buttons change an in-memory int, and each handler
 * immediately writes the new value into the count text view. The back image closes the activity.
 * The view binding is inflated in onCreate, and every later access goes through getBinding.
 */
package com.tools.box.tools;

import android.os.Bundle;
import android.view.View;

import com.tools.box.binding.ActivityJiShuQiBinding;
import com.tools.box.dialog.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class JiShuQiActivity extends BaseActivity {

  /**
   * Null until onCreate inflates it; getBinding throws a NullPointerException if it is called
   * earlier.
   */
  private ActivityJiShuQiBinding binding;

  /**
   * Held only in this instance's field and starts at zero.
   */
  private int count = 0;

  public JiShuQiActivity() {
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before any getBinding call below, because that accessor rejects a null binding.
    this.binding = ActivityJiShuQiBinding.inflate(this.getLayoutInflater());
    View root = this.getBinding().getRoot();
    this.setContentView(root);
    this.getBinding().titleBar.backImage.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
      public final void onClick(View view) {
    JiShuQiActivity.onCloseClick(JiShuQiActivity.this, view);
      }
   }
));
    this.getBinding().titleBar.titleText.setText("计数器");
    this.getBinding().plusButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
      public final void onClick(View view) {
    JiShuQiActivity.onPlusClick(JiShuQiActivity.this, view);
      }
   }
));
    this.getBinding().minusButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
      public final void onClick(View view) {
    JiShuQiActivity.onMinusClick(JiShuQiActivity.this, view);
      }
   }
));
    this.getBinding().resetButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
      public final void onClick(View view) {
    JiShuQiActivity.onResetClick(JiShuQiActivity.this, view);
      }
   }
));
  }

  public final ActivityJiShuQiBinding getBinding() {
    ActivityJiShuQiBinding current = this.binding;
    Intrinsics.checkNotNull(current);
    return current;
  }

  public final int getCount() {
    return this.count;
  }

  public final void setCount(int value) {
    this.count = value;
  }

  private static final void onCloseClick(JiShuQiActivity this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.finish();
  }

  private static final void onPlusClick(JiShuQiActivity this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // There is no upper bound: one more tap at Integer.MAX_VALUE wraps the count to
    // Integer.MIN_VALUE.
    this$0.setCount(this$0.getCount() + 1);
    this$0.getBinding().countText.setText((CharSequence)String.valueOf(this$0.getCount()));
  }

  private static final void onMinusClick(JiShuQiActivity this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // There is no lower bound, so the count goes negative; for example, minus at 0 gives -1.
    this$0.setCount(this$0.getCount() - 1);
    this$0.getBinding().countText.setText((CharSequence)String.valueOf(this$0.getCount()));
  }

  private static final void onResetClick(JiShuQiActivity this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // The text view only shows what was last written to it, so each handler must refresh it after
    // changing the field.
    this$0.setCount(0);
    this$0.getBinding().countText.setText((CharSequence)String.valueOf(this$0.getCount()));
  }
}
