/*
 * Gives typed access to the activity_muyu layout: a RelativeLayout root holding an ImageView under
 * iv_muyu, two text views and three image controls. inflate builds the tree and passes its root to
 * bind. bind finds six views by id and returns a binding holding them, or throws naming the
 * missing id.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tools.box.IdRes;
import com.tools.box.Layout;

public final class MuyuBinding implements androidx.viewbinding.ViewBinding {

  private final RelativeLayout rootView;

  public final ImageView ivMuyu;

  public final TextView tvAccount;

  /**
   * Though named with a tv prefix, this and the next two fields are ImageView. findViewById takes
   * its type from the assignment, so the layout must hold image views at these ids, or the
   * assignment throws ClassCastException.
   */
  public final ImageView tvClear;

  public final ImageView tvMore;

  public final ImageView tvSetting;

  public final TextView tvShow;

  private MuyuBinding(
      final RelativeLayout rootView,
      final ImageView ivMuyu,
      final RelativeLayout root,
      final TextView tvAccount,
      final ImageView tvClear,
      final ImageView tvMore,
      final ImageView tvSetting,
      final TextView tvShow
  ) {
    this.rootView = rootView;
    this.ivMuyu = ivMuyu;
    this.tvAccount = tvAccount;
    this.tvClear = tvClear;
    this.tvMore = tvMore;
    this.tvSetting = tvSetting;
    this.tvShow = tvShow;
  }

  @Override
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  public static MuyuBinding bind(final View rootView) {
    // id of the view being looked up, reported if it is missing
    int id = IdRes.iv_muyu;
    final ImageView ivMuyu;
    ivMuyu = rootView.findViewById(id);
    if (ivMuyu != null) {
      final RelativeLayout muyu;
      // The root is taken as the second RelativeLayout argument without a lookup, so this step
      // cannot miss. The cast happens only after ivMuyu was found, and it throws
      // ClassCastException if the root is another view type.
      muyu = (RelativeLayout) rootView;
      id = IdRes.tv_account;
      final TextView tvAccount;
      tvAccount = rootView.findViewById(id);
      if (tvAccount != null) {
        id = IdRes.tv_clear;
        final ImageView tvClear;
        tvClear = rootView.findViewById(id);
        if (tvClear != null) {
          id = IdRes.tv_more;
          final ImageView tvMore;
          tvMore = rootView.findViewById(id);
          if (tvMore != null) {
            id = IdRes.tv_setting;
            final ImageView tvSetting;
            tvSetting = rootView.findViewById(id);
            if (tvSetting != null) {
              id = IdRes.tv_show;
              final TextView tvShow;
              tvShow = rootView.findViewById(id);
              if (tvShow != null) {
          return new MuyuBinding(
              (RelativeLayout) rootView,
              ivMuyu,
              muyu,
              tvAccount,
              tvClear,
              tvMore,
              tvSetting,
              tvShow
          );}
            }
          }
        }
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MuyuBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MuyuBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    final View root;
    // Inflated without attaching so bind gets the layout's own root; addView attaches it
    // afterwards only when requested.
    root = inflater.inflate(Layout.activity_muyu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
