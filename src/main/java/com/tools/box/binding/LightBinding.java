/*
 * Gives typed access to the activity_light layout. inflate builds it and passes the root to bind,
 * which checks for the title include, the light text and the max and min text views, in that
 * order. Only the title binding and the light text are kept as fields, but max and min must exist
 * for bind to succeed.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tools.box.IdRes;
import com.tools.box.Layout;

public final class LightBinding implements androidx.viewbinding.ViewBinding {

  private final ConstraintLayout rootView;

  public final IncludeTitleBinding includeTitle;

  public final TextView lightText;

  private LightBinding(
      final ConstraintLayout rootView,
      final IncludeTitleBinding includeTitle,
      final TextView lightText,
      final TextView max,
      final TextView min
  ) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.lightText = lightText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  /**
   * The title's IncludeTitleBinding is created before the later views are checked, so a missing
   * max or min view still throws after that sub-binding was built. The message names the first
   * missing id in the order include_title, lightTv, max, min.
   */
  public static LightBinding bind(final View rootView) {
    // id of the view being looked up, reported if it is missing
    int id = IdRes.include_title;
    final View includeTitle;
    includeTitle = rootView.findViewById(id);
    if (includeTitle != null) {
      final IncludeTitleBinding includeTitleBinding0 = IncludeTitleBinding.bind(includeTitle);
      id = IdRes.lightTv;
      final TextView lightText;
      lightText = rootView.findViewById(id);
      if (lightText != null) {
        id = IdRes.max;
        final TextView max;
        max = rootView.findViewById(id);
        if (max != null) {
          id = IdRes.min;
          final TextView min;
          min = rootView.findViewById(id);
          if (min != null) {
          return new LightBinding(
              (ConstraintLayout) rootView,
              includeTitleBinding0,
              lightText,
              max,
              min
          );}
        }
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LightBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LightBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    final View root;
    // Inflates with attachToRoot false and adds the view afterwards, so the view passed to bind is
    // always the inflated layout itself, which bind then casts to ConstraintLayout.
    root = inflater.inflate(Layout.activity_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
