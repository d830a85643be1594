/*
 * Abstract data-binding base for a layout built from frame, relative, linear and image views; its
 * constructor forwards the binding component, root and local field count to ViewDataBinding.
 */
package com.tools.box.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutBindingBase extends ViewDataBinding {

    protected LayoutBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout backIv2, FrameLayout moreLayout2, FrameLayout moreLayout3, FrameLayout moreLayout4, RelativeLayout moreLayout5, LinearLayout moreLayout6, LinearLayout moreLayout7, LinearLayout moreLayout8,LinearLayout time,ImageView qiandao) {
        // localFieldCount is the number of observable fields ViewDataBinding tracks for this
        // binding.
        super(/* bindingComponent */ bindingComponent, /* root */ root, /* localFieldCount */ localFieldCount);
    }
}
