/*
 * Concrete data binding for activity_tools_web_view that maps three views by id into slots, passes
 * them typed to ToolsWebViewBinding and keeps one dirty flag, with no variable bindings.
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

public class ToolsWebViewBindingImpl extends ToolsWebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // web_back_iv, webview_title and webview_content take slots 1 to 3, and slot 0 is the
        // LinearLayout root.
        sViewsWithIds.put(R.id.web_back_iv, 1);
        sViewsWithIds.put(R.id.webview_title, 2);
        sViewsWithIds.put(R.id.webview_content, 3);
    }
    // views
    @NonNull
    private final LinearLayout mRoot;

    public ToolsWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToolsWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects back button, WebView and title in that order, so the slots are
        // passed as 1, 3, 2 rather than in sequence.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.webkit.WebView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Field initializers have already set the flag to all ones, and invalidateAll replaces it
        // with one bit and requests a rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
