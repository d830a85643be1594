/*
 * Gives typed access to the views of the activity_about_tool layout. inflate builds the view tree
 * and hands its root to bind, which looks up each required child and either returns a binding or
 * throws. The title area is wrapped in its own IncludeTitleBinding, and the version text is
 * exposed for callers to fill in. The logo and name views must be present for bind to succeed, but
 * the binding keeps only the title and version fields.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tools.box.IdRes;
import com.tools.box.Layout;

public final class AboutBinding implements androidx.viewbinding.ViewBinding {

  private final ConstraintLayout rootView;

  public final IncludeTitleBinding includeTitle;

  public final TextView versionText;

  private AboutBinding(
      final ConstraintLayout rootView,
      final IncludeTitleBinding includeTitle,
      final ImageView logoImage,
      final TextView nameView,
      final TextView versionText
  ) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.versionText = versionText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  /**
   * Each lookup is nested so it runs only after the previous one found its view, and id always
   * holds the id last tried. If any view is missing, control falls to the throw with that id, so a
   * missing logo reports the logo's resource name even when later views are missing too.
   */
  public static AboutBinding bind(final View rootView) {
    // id of the view being looked up, reported if it is missing
    int id = IdRes.include_title;
    final View includeTitle;
    includeTitle = rootView.findViewById(id);
    if (includeTitle != null) {
      final IncludeTitleBinding includeTitleBinding0 = IncludeTitleBinding.bind(includeTitle);
      id = IdRes.logo;
      final ImageView logoImage;
      logoImage = rootView.findViewById(id);
      if (logoImage != null) {
        id = IdRes.nameTv;
        final TextView nameView;
        nameView = rootView.findViewById(id);
        if (nameView != null) {
          id = IdRes.versionTv;
          final TextView versionText;
          versionText = rootView.findViewById(id);
          if (versionText != null) {
          return new AboutBinding(
              (ConstraintLayout) rootView,
              includeTitleBinding0,
              logoImage,
              nameView,
              versionText
          );}
        }
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static AboutBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AboutBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    final View root;
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent; addView then attaches it only when asked, and bind always receives that root.
    root = inflater.inflate(Layout.activity_about_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
