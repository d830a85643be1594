/*
 * Concrete data binding for the gqzq fragment layout, with no variables or expressions to
 * evaluate. The public constructor has the library walk the view tree once. That walk collects the
 * root and eight id-tagged views into a nine-slot array, using the indexes in the static table,
 * and those slots are then passed to GqzqBinding in its parameter order. The dirty-flag methods
 * only track whether a rebind is pending; executeBindings clears the flag and sets nothing on the
 * views.
 */
package com.tools.box.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tools.box.IdRes;

public class GqzqBindingImpl extends GqzqBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the eight
        // views take slots 1 to 8 and mapBindings is asked for 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.top_item_1, 1);
        sViewsWithIds.put(IdRes.top_item_2, 2);
        sViewsWithIds.put(IdRes.top_item_3, 3);
        sViewsWithIds.put(IdRes.main_item_1, 4);
        sViewsWithIds.put(IdRes.main_item_2, 5);
        sViewsWithIds.put(IdRes.main_item_3, 6);
        sViewsWithIds.put(IdRes.main_item_4, 7);
        sViewsWithIds.put(IdRes.main_item_5, 8);
    }

    /**
     * Starts nonzero, so the binding counts as pending even before the constructor's invalidateAll
     * sets it to 1.
     */
    private long dirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    public GqzqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private GqzqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the superclass parameter order: main items sit in slots 4 to 8
        // and top items in slots 1 to 3. Each cast picks the slot recorded for that id in the
        // static table.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which the library read while mapping. setRootTag then stores this
        // binding on the root view, so the binding can be found again from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings write under.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
