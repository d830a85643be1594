/*
 * Plain data holder for one application's version, display name, size, package name, file path and
 * icon, each set and read through accessors.
 */
package com.tools.box.model;

import android.graphics.drawable.Drawable;

public class AppInfo {

    /**
     * 应用程序的版本
     */
    private String version;

    /**
     * 应用程序的名字
     */
    private String label;

    /**
     * 应用程序的大小
     */
    private double size;

    /**
     * 应用程序的包名
     */
    public String packageName;

    /**
     * 文件路径
     */
    private String path;

    /**
     * 程序的图标
     */
    private Drawable icon;

    public String getLabel() {
        return label;
    }

    /**
     * Stored exactly as given; the class applies no unit or range check.
     */
    public void setSize(double size) {
        this.size = size;
    }

    /**
     * packageName is also a public field, so callers can change it without going through
     * setPackageName.
     */
    public String getPackageName() {
        return packageName;
    }

    public void setSelected(boolean selected) {
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPath() {
        return path;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getVersion() {
        return version;
    }

    public double getSize() {
        return size;
    }

    /**
     * Keeps the passed Drawable reference itself, so later changes to that object show through
     * getIcon.
     */
    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
