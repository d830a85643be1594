/*
 * Concrete data binding that maps a user info layout onto the CalculatorBinding fields: three
 * FrameLayout and TextView pairs, a button text and an included title bar. mapBindings fills a
 * 9-slot array. It creates the title bar's own binding in slot 1 from the include table and places
 * the other views according to the id table. Dirty state is kept for this binding and passed on to
 * the title bar: invalidation, pending checks and executeBindings all reach the child as well.
 */
package com.tools.box.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tools.box.IdRes;
import com.tools.box.Layout;

public class UserInfoBindingImpl extends CalculatorBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 9 like the bindings array. The include entry says the root at slot 0 contains one
        // title_bar_tool include, whose binding goes in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
                0,
                new String[]{"title_bar_tool"},
                new int[]{1},
                new int[]{Layout.title_bar_tool});
        sViewsWithIds = new SparseIntArray();
        // Slots start at 2 because slot 0 is the root and slot 1 is the included title bar.
        sViewsWithIds.put(IdRes.user_height_layout, 2);
        sViewsWithIds.put(IdRes.user_height_text, 3);
        sViewsWithIds.put(IdRes.user_width_layout, 4);
        sViewsWithIds.put(IdRes.user_width_text, 5);
        sViewsWithIds.put(IdRes.user_gender_layout, 6);
        sViewsWithIds.put(IdRes.user_gender_text, 7);
        sViewsWithIds.put(IdRes.calculator_bt, 8);
    }

    private long dirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    public UserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private UserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The user_* ids map onto the CalculatorBinding fields: height uses slots 2 and 3, width
        // uses 4 and 5, gender uses 6 and 7, and calculator_bt in slot 8 becomes calculatorButton.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[8]
                , (IncludeTitleBinding) bindings[1]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A rebind counts as pending when this binding's flag is nonzero or the title bar reports
        // pending work; the child is checked outside the lock.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is this binding's only flag bit. The title bar is then invalidated too, so both
            // are rebuilt on the next pass.
            dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs any pending work on the included title bar after clearing this binding's flag. The
        // title bar was linked as a contained binding in the CalculatorBinding constructor.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }
}
