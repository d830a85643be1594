/*
 * Builds a DialogFragment's view through the subclass's createBinding, then in onViewCreated
 * places and sizes the dialog window before calling setupViews and bindListeners. Width and height
 * are given as fractions of the display size, and 0 or a ratio above 1 leads to wrap-content for
 * that side.
 */
package com.tools.box.dialog;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import androidx.viewbinding.ViewBinding;

/**
 * 自定义 DialogFragment 的基类，提供视图初始化的框架。
 * 使用 ViewBinding 绑定视图，并按屏幕比例设置窗口尺寸。
 *
 * @param <T> 对应的 ViewBinding 类型
 */
public abstract class BaseBindingDialogFragment<T extends ViewBinding> extends DialogFragment implements DialogViewSetup<T> {
    /**
     * Assigned in onCreateView and null before it, so subclasses may use it only from setupViews
     * and bindListeners onward.
     */
    protected T binding; // ViewBinding 实例，用于管理布局视图的绑定
    protected int gravity = Gravity.CENTER; // Dialog 重力位置
    private float widthRatio = 0; // Dialog 宽度比例
    private float heightRatio = 0; // Dialog 高度比例

    public BaseBindingDialogFragment(int gravity) {
        this(gravity, 0, 0);
    }

    public BaseBindingDialogFragment(float widthRatio, float heightRatio) {
        this(Gravity.CENTER, widthRatio, heightRatio);
    }

    /**
     * @param gravity     layout的位置 {@link Gravity#CENTER}
     * @param widthRatio  宽度比例
     * @param heightRatio 高度比例
     */
    public BaseBindingDialogFragment(int gravity, float widthRatio, float heightRatio) {
        this.gravity = gravity;
        // A ratio above 1 is ignored and stays 0, which updateWindowLayout treats as wrap-content;
        // for example, 1.5 gives wrap-content.
        if (widthRatio <= 1) this.widthRatio = widthRatio;
        if (heightRatio <= 1) this.heightRatio = heightRatio;
    }


    /**
     * Centered, with both ratios at 0, so the window wraps its content in both directions.
     */
    public BaseBindingDialogFragment() {
        this(Gravity.CENTER);
    }

    /**
     * 更新窗口布局参数
     */
    private void updateWindowLayout() {
        Window window = getDialog().getWindow();
        // With no window, the dialog keeps its default gravity, size and background.
        if (window == null) return;
        Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
        // 设置背景透明，使 Dialog 本身没有背景色
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = gravity;
        Point size = new Point();
        defaultDisplay.getSize(size);
        // The int cast truncates: a 1080px wide display with ratio 0.9 gives 972, and any ratio at
        // or below 0 falls back to WRAP_CONTENT.
        if (widthRatio > 0) attributes.width = (int) (size.x * widthRatio);
        else attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        if (heightRatio > 0) attributes.height = (int) (size.y * heightRatio);
        else attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 通过 ViewBinding 创建视图
        binding = createBinding();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The window is laid out first, then views are filled, then listeners are attached, so the
        // listeners act on views that are already set up.
        updateWindowLayout(); // 更新窗口布局
        setupViews();
        bindListeners();
    }
}
