/*
 * Gives typed access to the dialog_setting layout: a text input, a RecyclerView list and a save
 * text inside a RelativeLayout root. inflate builds the tree and hands its root to bind, which
 * finds the three views by id and stores each in a public field, or throws naming the first
 * missing id.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.box.IdRes;
import com.tools.box.Layout;

public final class SettingDialogBinding implements androidx.viewbinding.ViewBinding {

  private final RelativeLayout rootView;

  public final EditText inputEdit;

  public final RecyclerView recyclerList;

  public final TextView saveText;

  private SettingDialogBinding(
      final RelativeLayout rootView,
      final EditText inputEdit,
      final RecyclerView recyclerList,
      final TextView saveText
  ) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.recyclerList = recyclerList;
    this.saveText = saveText;
  }

  @Override
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  /**
   * Lookups go et_txt, rv_list, tv_save, each nested in the previous success. If the list is
   * missing, for example, id still equals IdRes.rv_list when control reaches the throw, and
   * getResourceName turns it into the full resource name for the message.
   */
  public static SettingDialogBinding bind(final View rootView) {
    // id of the view being looked up, reported if it is missing
    int id = IdRes.et_txt;
    final EditText inputEdit;
    inputEdit = rootView.findViewById(id);
    if (inputEdit != null) {
      id = IdRes.rv_list;
      final RecyclerView recyclerList;
      recyclerList = rootView.findViewById(id);
      if (recyclerList != null) {
        id = IdRes.tv_save;
        final TextView saveText;
        saveText = rootView.findViewById(id);
        if (saveText != null) {
          return new SettingDialogBinding(
              (RelativeLayout) rootView,
              inputEdit,
              recyclerList,
              saveText
          );
        }
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SettingDialogBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingDialogBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    final View root;
    // Inflated with attachToRoot false so the returned view is the dialog's own RelativeLayout
    // root, which bind casts; it is attached to parent only on request.
    root = inflater.inflate(Layout.dialog_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
