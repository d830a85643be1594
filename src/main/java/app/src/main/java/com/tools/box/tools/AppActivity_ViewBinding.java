package com.tools.box.tools;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.box.IdRes;

public class AppActivity_ViewBinding implements Unbinder {
  public AppActivity_ViewBinding(AppActivity target, View source) {
    target.root = Utils.findRequiredViewAsType(source, IdRes.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, IdRes.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, IdRes.rv, "field 'rv'", RecyclerView.class);
  }
}
