/*
 * Concrete data binding for activity_run_layout that maps views into seven slots, one of which
 * holds an included title_bar_tool binding. hasPendingBindings, invalidateAll and executeBindings
 * each act on the title bar binding as well as this binding's own flag, so the two rebind
 * together.
 */
package com.tools.box.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tools.box.R;

public class RunLayoutBindingImpl extends RunLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Slot 0, the root, contains one include of title_bar_tool whose binding object goes into
        // slot 1, and plain views then fill slots 2 to 6 by id.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_tool"},
            new int[] {1},
            new int[] {R.layout.title_bar_tool});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.run_anim_bottom_view, 2);
        sViewsWithIds.put(R.id.run_layout, 3);
        sViewsWithIds.put(R.id.run_anim_view, 4);
        sViewsWithIds.put(R.id.step_run_num, 5);
        sViewsWithIds.put(R.id.start_run, 6);
    }
    // views
    @NonNull
    private final LinearLayout mRoot;

    public RunLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RunLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. run_anim_view is slot 4
        // and run_layout is slot 3, so bindings[4] is passed before bindings[3].
        super(bindingComponent, root, 1
            , (com.tools.box.binding.IncludeTitleBinding) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included title bar also counts, even when this binding's own
        // flag is clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings after this flag is cleared, so the child updates
        // in the same pass.
        ViewDataBinding.executeBindingsOn(titleBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
