/*
 * Data-binding wrapper for a layout with a LinearLayout root, three LinearLayout and three
 * ImageView children, and a FrameLayout under IdRes.muyu_layout. The constructor maps the view
 * tree into an eight-slot array and hands the seven id-mapped views to MainTabBindingBase. Nothing
 * is bound to variables, so invalidateAll, hasPendingBindings and executeBindings only set, test
 * and clear one dirty bit.
 */
package com.tools.box.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.tools.box.IdRes;

public class MainTabBinding extends MainTabBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers are array indexes for mapBindings. Slot 0 is kept for the root, so the
        // seven ids take slots 1 through 7, which is why mapBindings is asked for 8 slots.
        sViewsWithIds.put(IdRes.muyu_layout,1);
        sViewsWithIds.put(IdRes.main_select_tab_1,2);
        sViewsWithIds.put(IdRes.main_select_img_1,3);
        sViewsWithIds.put(IdRes.main_select_tab_2,4);
        sViewsWithIds.put(IdRes.main_select_img_2,5);
        sViewsWithIds.put(IdRes.main_select_tab_3,6);
        sViewsWithIds.put(IdRes.main_select_img_3,7);
    }
    // views
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;
    public MainTabBinding(androidx.databinding.DataBindingComponent admob, View root) {
        this(admob, root, ViewDataBinding.mapBindings(admob, root, 8, sIncludes, sViewsWithIds));
    }
    private MainTabBinding(androidx.databinding.DataBindingComponent admob, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the images come from
        // slots 3, 5 and 7, the linear layouts from slots 2, 4 and 6, and the frame from slot 1
        // last.
        super(admob, root, 0,  (android.widget.ImageView) bindings[3]
            ,  (android.widget.ImageView) bindings[5]
            ,  (android.widget.ImageView) bindings[7]
            ,  (android.widget.LinearLayout) bindings[2]
            ,  (android.widget.LinearLayout) bindings[4]
            ,  (android.widget.LinearLayout) bindings[6]
            ,  (android.widget.FrameLayout) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
