/*
 * Gives typed access to the activity_md5 layout: an action button, a clear button, an input field,
 * the shared title include and a result text. inflate builds the tree and passes the root to bind,
 * which finds each view by id and stores all five in public fields, throwing if any is absent.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tools.box.IdRes;
import com.tools.box.Layout;

public final class Md5Binding implements androidx.viewbinding.ViewBinding {

  private final ConstraintLayout rootView;

  public final Button primaryButton;

  public final Button clearButton;

  public final EditText inputEdit;

  public final IncludeTitleBinding includeTitle;

  public final TextView resultText;

  private Md5Binding(
      final ConstraintLayout rootView,
      final Button primaryButton,
      final Button clearButton,
      final EditText inputEdit,
      final IncludeTitleBinding includeTitle,
      final TextView resultText
  ) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.clearButton = clearButton;
    this.inputEdit = inputEdit;
    this.includeTitle = includeTitle;
    this.resultText = resultText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  /**
   * Views are checked in the order btn, clear, edit, include_title, result, and id tracks the
   * current one. When several are missing, the exception names the earliest in that order, for
   * example clear rather than result.
   */
  public static Md5Binding bind(final View rootView) {
    // id of the view being looked up, reported if it is missing
    int id = IdRes.btn;
    final Button primaryButton;
    primaryButton = rootView.findViewById(id);
    if (primaryButton != null) {
      id = IdRes.clear;
      final Button clearButton;
      clearButton = rootView.findViewById(id);
      if (clearButton != null) {
        id = IdRes.edit;
        final EditText inputEdit;
        inputEdit = rootView.findViewById(id);
        if (inputEdit != null) {
          id = IdRes.include_title;
          final View includeTitle;
          includeTitle = rootView.findViewById(id);
          if (includeTitle != null) {
            // The title sub-binding is built here, before the result view is checked, so a missing
            // result still throws after this call has run.
            final IncludeTitleBinding includeTitleBinding0 = IncludeTitleBinding.bind(includeTitle);
            id = IdRes.result;
            final TextView resultText;
            resultText = rootView.findViewById(id);
            if (resultText != null) {
          return new Md5Binding(
              (ConstraintLayout) rootView,
              primaryButton,
              clearButton,
              inputEdit,
              includeTitleBinding0,
              resultText
          );}
          }
        }
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static Md5Binding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static Md5Binding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    final View root;
    // With attachToRoot false, inflate returns the layout's own root rather than the parent;
    // addView then attaches it only when asked, and bind always receives that root.
    root = inflater.inflate(Layout.activity_md5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
