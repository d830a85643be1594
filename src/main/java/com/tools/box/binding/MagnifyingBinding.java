/*
 * Holds the root frame and seek bar of the magnifying layout and inflates that layout through the
 * data binding library, with a subclass supplying the views through the protected constructor.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tools.box.Layout;

/**
  * A DataBinding-compatible shell for the {@link Layout#activity_magnifying} layout.
  */
public abstract class MagnifyingBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final SeekBar seekBar;

  protected MagnifyingBinding(Object component, View root, int localFieldCount, FrameLayout rootFrame, Button surface, SeekBar seekBar) {
    super(component, root, localFieldCount);
    this.rootFrame = rootFrame;
    this.seekBar = seekBar;
  }

  @NonNull
  public static MagnifyingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MagnifyingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached root, since no parent is passed. The cast relies on the class the library
    // registers for Layout.activity_magnifying.
    return (MagnifyingBinding) inflateInternal(inflater, Layout.activity_magnifying, null, false, component);
  }
}
