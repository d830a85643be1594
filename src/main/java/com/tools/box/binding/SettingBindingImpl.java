/*
 * Concrete data binding for a settings layout that passes ten id-tagged views to the
 * LayoutBindingBase constructor. mapBindings walks the root once and fills an 11-slot array. Slot
 * 0 holds the root LinearLayout, and slots 1 to 10 hold the views listed in the static table. With
 * no expressions to evaluate, its dirty flag only records whether a rebind is pending, and
 * executeBindings just clears it.
 */
package com.tools.box.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tools.box.IdRes;

public class SettingBindingImpl extends LayoutBindingBase {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Keys are view ids and values are slot indexes; the highest index is 10, which is why
        // mapBindings is called with 11.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(IdRes.linear, 1);
        viewsWithIds.put(IdRes.setting_iv, 2);
        viewsWithIds.put(IdRes.pic_style_layout, 3);
        viewsWithIds.put(IdRes.pic_item_1, 4);
        viewsWithIds.put(IdRes.qr_code_layout, 5);
        viewsWithIds.put(IdRes.pic_item_2, 6);
        viewsWithIds.put(IdRes.item_1, 7);
        viewsWithIds.put(IdRes.item_2, 8);
        viewsWithIds.put(IdRes.item_3, 9);
        viewsWithIds.put(IdRes.item_4, 10);
    }

    private long dirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    public SettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private SettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast to the type the superclass constructor expects. A layout change
        // that alters one of these views' types throws ClassCastException here.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.ImageView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the library read while mapping, then stores this binding on the root
        // through setRootTag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks work as pending; 0x1 is the only bit this binding uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to set on the views, so clearing the flag completes the pass.
            this.dirtyFlags = 0;
        }
    }
}
