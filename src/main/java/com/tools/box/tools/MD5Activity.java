/*
 * MD5 generator screen. The primary button hashes the input field's text with Md5Utils and shows
 * the result, the clear button empties both input and result, and the back image closes the
 * activity. The binding is inflated in onCreate and read through getBinding.
 */
package com.tools.box.tools;

import android.os.Bundle;
import android.view.View;

import com.tools.box.binding.Md5Binding;
import com.tools.box.dialog.BaseActivity;
import com.tools.box.utils.Md5Utils;

import kotlin.jvm.internal.Intrinsics;

public final class MD5Activity extends BaseActivity {

  /**
   * Set in onCreate; getBinding throws a NullPointerException while it is still null.
   */
  private Md5Binding binding;

  public MD5Activity() {
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.binding = Md5Binding.inflate(this.getLayoutInflater());
    View root = this.getBinding().getRoot();
    this.setContentView(root);
    this.getBinding().includeTitle.titleText.setText("生成MD5");
    this.getBinding().includeTitle.backImage.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
      public final void onClick(View view) {
    MD5Activity.onCloseClick(MD5Activity.this, view);
      }
   }
));
    this.getBinding().clearButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
      public final void onClick(View view) {
    MD5Activity.onClearClick(MD5Activity.this, view);
      }
   }
));
    this.getBinding().primaryButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
      public final void onClick(View view) {
    MD5Activity.onGenerateClick(MD5Activity.this, view);
      }
   }
));
  }

  public final Md5Binding getBinding() {
    Md5Binding current = this.binding;
    Intrinsics.checkNotNull(current);
    return current;
  }

  private static final void onCloseClick(MD5Activity this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.finish();
  }

  private static final void onClearClick(MD5Activity this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // Clears the input and the shown hash together, so no result remains next to text it does not
    // match.
    this$0.getBinding().inputEdit.setText((CharSequence)"");
    this$0.getBinding().resultText.setText((CharSequence)"");
  }

  private static final void onGenerateClick(MD5Activity this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // Hashes whatever the field holds, including an empty string, since no emptiness check is
    // made.
    String md5 = Md5Utils.md5(this$0.getBinding().inputEdit.getText().toString());
    this$0.getBinding().resultText.setText((CharSequence)md5);
  }
}
