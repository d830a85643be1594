/*
 * View binding for the activity_phone layout. inflate creates the layout, and bind looks up each
 * required view by id and wraps the included title bar in an IncludeTitleBinding. The root must be
 * a ConstraintLayout because bind casts to it. The views are found once and kept in final fields,
 * so callers read them directly instead of searching again.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tools.box.R;

public final class PhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView cardType;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView gushu;

  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final TextView yunyingshang;

  private PhoneBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull TextView cardType, @NonNull EditText editText, @NonNull TextView gushu,
      @NonNull IncludeTitleBinding titleBar, @NonNull TextView yunyingshang) {
    this.rootView = rootView;
    this.button = button;
    this.cardType = cardType;
    this.editText = editText;
    this.gushu = gushu;
    this.titleBar = titleBar;
    this.yunyingshang = yunyingshang;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params for the
    // root. The view is then added by hand, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneBinding bind(@NonNull View rootView) {
    // The first view that is missing leaves the block with its id.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the missing view. For example,
    // if R.id.gushu is absent, the exception message carries the resource name for gushu.
    missingId: {
      id = R.id.btn;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cardType;
      TextView cardType = rootView.findViewById(id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.gushu;
      TextView gushu = rootView.findViewById(id);
      if (gushu == null) {
        break missingId;
      }

      id = R.id.include_title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The include's root view is handed to IncludeTitleBinding.bind, so the title bar is reached
      // through its own binding object rather than a raw view.
      IncludeTitleBinding binding_titleBar = IncludeTitleBinding.bind(titleBar);

      id = R.id.yunyingshang;
      TextView yunyingshang = rootView.findViewById(id);
      if (yunyingshang == null) {
        break missingId;
      }

      return new PhoneBinding((ConstraintLayout) rootView, button, cardType, editText, gushu,
          binding_titleBar, yunyingshang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
