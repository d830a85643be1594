/*
 * Gives typed access to the activity_welcome layout. inflate builds the tree and passes its root
 * to bind, which requires a logo image, a name text, a FrameLayout under IdRes.splashFl and a
 * version text. Besides the ConstraintLayout root returned by getRoot, only the version text is
 * kept as a public field.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tools.box.IdRes;
import com.tools.box.Layout;

public final class WelcomeBinding implements androidx.viewbinding.ViewBinding {

  private final ConstraintLayout rootView;

  public final TextView versionText;

  private WelcomeBinding(
      final ConstraintLayout rootView,
      final ImageView logoImg,
      final TextView nameText,
      final FrameLayout welcomeFl,
      final TextView versionText
  ) {
    this.rootView = rootView;
    this.versionText = versionText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  /**
   * The four lookups run in the order logo, nameTv, splashFl, versionTv, each only after the
   * previous one succeeded. A missing frame, for example, throws with splashFl's resource name,
   * and the version view is then never looked up.
   */
  public static WelcomeBinding bind(final View rootView) {
    // id of the view being looked up, reported if it is missing
    int id = IdRes.logo;
    final ImageView logoImg;
    logoImg = rootView.findViewById(id);
    if (logoImg != null) {
      id = IdRes.nameTv;
      final TextView nameText;
      nameText = rootView.findViewById(id);
      if (nameText != null) {
        id = IdRes.splashFl;
        final FrameLayout welcomeFl;
        welcomeFl = rootView.findViewById(id);
        if (welcomeFl != null) {
          id = IdRes.versionTv;
          final TextView versionText;
          versionText = rootView.findViewById(id);
          if (versionText != null) {
          return new WelcomeBinding(
              (ConstraintLayout) rootView,
              logoImg,
              nameText,
              welcomeFl,
              versionText
          );}
        }
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static WelcomeBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WelcomeBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    final View root;
    // With attachToRoot false, inflate returns the inflated ConstraintLayout itself rather than
    // the parent; addView attaches it afterwards only when attachToParent is true.
    root = inflater.inflate(Layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
