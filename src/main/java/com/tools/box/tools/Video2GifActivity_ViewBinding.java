/*
 * Assigns the view fields of a Video2GifActivity from the given source view, with one required
 * lookup per field by id and class.
 */
package com.tools.box.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.tools.box.IdRes;

public class Video2GifActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup is independent, and the first one that fails stops the constructor. The textView
   * field is typed AutoCompleteTextView, so the view under that id must be one of those or a
   * subclass.
   */
  public Video2GifActivity_ViewBinding(Video2GifActivity target, View source) {
    target.root = Utils.findRequiredViewAsType(source, IdRes.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, IdRes.toolbar, "field 'toolbar'", Toolbar.class);
    target.button1 = Utils.findRequiredViewAsType(source, IdRes.button1, "field 'button1'", MaterialButton.class);
    target.textView = Utils.findRequiredViewAsType(source, IdRes.textView, "field 'textView'", AutoCompleteTextView.class);
    target.card = Utils.findRequiredViewAsType(source, IdRes.card, "field 'card'", CardView.class);
  }

  @Override
  public void unbind() {
  }
}
