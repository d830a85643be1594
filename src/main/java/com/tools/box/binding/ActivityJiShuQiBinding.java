package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tools.box.R;

/**
 * Binding for activity_ji_shu_qi. The four controls and the included title bar are required, and
 * binding fails if any of them is absent.
 */
public final class ActivityJiShuQiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final Button minusButton;

  @NonNull
  public final Button plusButton;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final IncludeTitleBinding titleBar;

  private ActivityJiShuQiBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countText,
      @NonNull Button minusButton, @NonNull Button plusButton, @NonNull Button resetButton,
      @NonNull IncludeTitleBinding titleBar) {
    this.rootView = rootView;
    this.countText = countText;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.resetButton = resetButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJiShuQiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have nothing to resolve against and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJiShuQiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the parent can still supply LayoutParams. Attaching is done by
    // hand below, so bind sees the inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.activity_ji_shu_qi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up in the order count, minus, plus, reset, include_title. The first missing one
   * stops the lookup and ends in a NullPointerException naming that resource.
   */
  @NonNull
  public static ActivityJiShuQiBinding bind(@NonNull View rootView) {
    // The first view that is missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.count;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.minus;
      Button minusButton = rootView.findViewById(id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.plus;
      Button plusButton = rootView.findViewById(id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.reset;
      Button resetButton = rootView.findViewById(id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.include_title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The included layout is bound through its own binding, which checks its own required views
      // in turn.
      IncludeTitleBinding binding_titleBar = IncludeTitleBinding.bind(titleBar);

      // rootView must be the layout's ConstraintLayout root. Any other view fails this cast.
      return new ActivityJiShuQiBinding((ConstraintLayout) rootView, countText, minusButton,
          plusButton, resetButton, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
