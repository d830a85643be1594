/*
 * Gives typed access to the dialog_privacy layout, a LinearLayout of text views for the title, the
 * welcome lines, the main content and the agree and not-agree texts. inflate builds the tree and
 * passes its root to bind, which requires seven text views by id. Five of them become public
 * fields.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tools.box.IdRes;
import com.tools.box.Layout;

public final class PrivacyDialogBinding implements androidx.viewbinding.ViewBinding {

  private final LinearLayout rootView;

  public final TextView agreeText;

  public final TextView contentText;

  public final TextView notAgreeText;

  public final TextView titleText;

  public final TextView welcomeText;

  private PrivacyDialogBinding(
      final LinearLayout rootView,
      final TextView agreeText,
      final TextView contentTv,
      final TextView notAgreeText,
      final TextView titleText,
      final TextView welcomeText,
      final TextView welcomeTv2,
      final TextView welcomeTv3
  ) {
    this.rootView = rootView;
    this.agreeText = agreeText;
    // The contentTv argument, found under IdRes.contentTv, is exposed as contentText.
    this.contentText = contentTv;
    this.notAgreeText = notAgreeText;
    this.titleText = titleText;
    this.welcomeText = welcomeText;
  }

  @Override
  public LinearLayout getRoot() {
    return this.rootView;
  }

  /**
   * Seven nested lookups run in the order agreen, contentTv, not_agreen, titleTv, welcomTv,
   * welcomTv2, welcomTv3, and id holds the one last tried. So if both welcomTv2 and titleTv are
   * missing, the message names titleTv, the earlier of the two.
   */
  public static PrivacyDialogBinding bind(final View rootView) {
    // id of the view being looked up, reported if it is missing
    int id = IdRes.agreen;
    final TextView agreeText;
    agreeText = rootView.findViewById(id);
    if (agreeText != null) {
      id = IdRes.contentTv;
      final TextView contentTv;
      contentTv = rootView.findViewById(id);
      if (contentTv != null) {
        id = IdRes.not_agreen;
        final TextView notAgreeText;
        notAgreeText = rootView.findViewById(id);
        if (notAgreeText != null) {
          id = IdRes.titleTv;
          final TextView titleText;
          titleText = rootView.findViewById(id);
          if (titleText != null) {
            id = IdRes.welcomTv;
            final TextView welcomeText;
            welcomeText = rootView.findViewById(id);
            if (welcomeText != null) {
              id = IdRes.welcomTv2;
              final TextView welcomeTv2;
              welcomeTv2 = rootView.findViewById(id);
              if (welcomeTv2 != null) {
                id = IdRes.welcomTv3;
                final TextView welcomeTv3;
                welcomeTv3 = rootView.findViewById(id);
                if (welcomeTv3 != null) {
          // The root is cast to LinearLayout only after every lookup succeeded, so a wrong root
          // type surfaces as ClassCastException rather than as the missing-view error.
          return new PrivacyDialogBinding(
              (LinearLayout) rootView,
              agreeText,
              contentTv,
              notAgreeText,
              titleText,
              welcomeText,
              welcomeTv2,
              welcomeTv3
          );}
              }
            }
          }
        }
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PrivacyDialogBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PrivacyDialogBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    final View root;
    // Inflated detached so bind always sees the dialog's own root; it is added to parent only when
    // attachToParent is true.
    root = inflater.inflate(Layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
