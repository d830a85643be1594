/*
 * View binding for the fragment_setting_tool layout, with a LinearLayout root, four text views and
 * an included title bar. inflate builds the layout, and bind resolves each view by id in a fixed
 * order and stops at the first missing one.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tools.box.R;

public final class SettingToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutTv;

  @NonNull
  public final TextView feedbackTv;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final TextView userTv;

  private SettingToolBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutTv,
      @NonNull TextView feedbackTv, @NonNull IncludeTitleBinding includeTitle,
      @NonNull TextView privacyTv, @NonNull TextView userTv) {
    this.rootView = rootView;
    this.aboutTv = aboutTv;
    this.feedbackTv = feedbackTv;
    this.includeTitle = includeTitle;
    this.privacyTv = privacyTv;
    this.userTv = userTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but attaching by hand keeps the root's layout params, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setting_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingToolBinding bind(@NonNull View rootView) {
    // The first view that is missing leaves the block with its id.
    int id;
    // The lookup order is aboutTv, feedback_tv, include_title, provcyTv, userTv. If both
    // feedback_tv and userTv are missing, the error names feedback_tv because it is checked first.
    missingId: {
      id = R.id.aboutTv;
      TextView aboutTv = rootView.findViewById(id);
      if (aboutTv == null) {
        break missingId;
      }

      id = R.id.feedback_tv;
      TextView feedbackTv = rootView.findViewById(id);
      if (feedbackTv == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include's root view is wrapped through IncludeTitleBinding.bind before the remaining
      // lookups continue.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.provcyTv;
      TextView privacyTv = rootView.findViewById(id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.userTv;
      TextView userTv = rootView.findViewById(id);
      if (userTv == null) {
        break missingId;
      }

      // The cast to LinearLayout means a root of any other type fails here with a
      // ClassCastException.
      return new SettingToolBinding((LinearLayout) rootView, aboutTv, feedbackTv,
          binding_includeTitle, privacyTv, userTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
