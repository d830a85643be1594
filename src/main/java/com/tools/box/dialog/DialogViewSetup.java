package com.tools.box.dialog;

import androidx.viewbinding.ViewBinding;

/**
 * Hooks that BaseBindingDialogFragment calls: createBinding supplies the view, then setupViews and
 * bindListeners fill it.
 */
public interface DialogViewSetup<T extends ViewBinding> {

    T createBinding();

    /**
     * 子类可以重写此方法来设置其他视图和样式
     */
    void setupViews();

    /**
     * 子类可以重写此方法来设置其他监听器
     */
    void bindListeners();

}
