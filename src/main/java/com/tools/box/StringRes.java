/*
 * Copies string resource ids from R into constants named exactly like the resources, most of them
 * Chinese text that Java accepts as identifiers.
 */
package com.tools.box;

/* Strings: the aapt-generated R.string under the name the code uses. */
public final class StringRes {
    public static final int app_name = R.string.app_name;
    /**
     * Each name has to match its R.string entry, so renaming a string resource breaks this line at
     * compile time until the constant is renamed to match.
     */
    public static final int 保存 = R.string.保存;
    public static final int 分享软件 = R.string.分享软件;
    public static final int 卸载软件 = R.string.卸载软件;
    public static final int 取消 = R.string.取消;
    public static final int 图片取直链 = R.string.图片取直链;
    public static final int 复制包名 = R.string.复制包名;
    public static final int 复制成功 = R.string.复制成功;
    public static final int 已保存到 = R.string.已保存到;
    public static final int 已成功将内容复制到剪切板 = R.string.已成功将内容复制到剪切板;
    public static final int 应用管理 = R.string.应用管理;
    public static final int 手机号归属地查询 = R.string.手机号归属地查询;
    public static final int 打开软件 = R.string.打开软件;
    public static final int 提取APK = R.string.提取APK;
    public static final int 提取成功 = R.string.提取成功;
    public static final int 水平仪 = R.string.水平仪;
    public static final int 温馨提示 = R.string.温馨提示;
    public static final int 确定 = R.string.确定;
    public static final int 网页图片提取 = R.string.网页图片提取;
    public static final int 请先选择图片 = R.string.请先选择图片;
    public static final int 请输入关键字 = R.string.请输入关键字;
    public static final int 请输入手机号 = R.string.请输入手机号;
    public static final int 请输入网址 = R.string.请输入网址;
    public static final int 软件详情 = R.string.软件详情;
    /**
     * Order here has no effect; these are plain constants looked up by name.
     */
    public static final int 垃圾分类查询 = R.string.垃圾分类查询;
    public static final int 请输入垃圾名称 = R.string.请输入垃圾名称;
}
