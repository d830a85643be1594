/*
 * Fills the view fields of a SearchActivity from the given source view, with each field found by
 * its id and converted to that field's declared type.
 */
package com.tools.box.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.box.IdRes;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * A missing id or a view of the wrong class stops the constructor with an error naming the
   * field, so the layout must hold every id used here. unbind has an empty body, so these fields
   * stay set after it.
   */
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    target.root = Utils.findRequiredViewAsType(source, IdRes.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, IdRes.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, IdRes.rv, "field 'rv'", RecyclerView.class);
    target.edittext1 = Utils.findRequiredViewAsType(source, IdRes.edittext1, "field 'edittext1'", EditText.class);
    target.search_ad_layout = Utils.findRequiredViewAsType(source, IdRes.search_ad_layout, "field 'search_ad_layout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
