/*
 * Data-binding wrapper for a layout whose LinearLayout root holds one AutoFlowLayout child under
 * IdRes.flow2. The public constructor has mapBindings fill a two-slot array, with the root at slot
 * 0 and the flow view at slot 1, and passes slot 1 to FlowBindingBase. The layout has no bound
 * variables, so the single dirty bit only records that a rebind was asked for, and executeBindings
 * just clears it.
 */
package com.tools.box.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.tools.box.IdRes;

public class FlowLayoutBinding extends FlowBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(IdRes.flow2,1);
    }
    // views
    private final LinearLayout flowLayout;

    private long dirtyFlags = -1;
    public FlowLayoutBinding(androidx.databinding.DataBindingComponent admob, View root) {
        // The slot count of 2 covers the root plus the one id-mapped view; sIncludes is null
        // because the layout has no included layouts.
        this(admob, root, ViewDataBinding.mapBindings(admob, root, 2, sIncludes, sViewsWithIds));
    }
    private FlowLayoutBinding(androidx.databinding.DataBindingComponent admob, View root, Object[] bindings) {
        super(admob, root, 0,  (com.tools.box.custom.AutoFlowLayout) bindings[1]
            );
        this.flowLayout = (LinearLayout) bindings[0];
        this.flowLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
            requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
