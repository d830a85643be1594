/*
 * Turns the camera preview into a magnifier. onCreate inflates the layout, and initCamera opens
 * the camera, adds a live preview to rootFrame and maps the seek bar onto the camera's zoom
 * levels. The activity shows a toast and finishes when the device reports no camera or opening the
 * camera fails. The opened camera stays in a field until onDestroy releases it.
 */
package com.tools.box;

import android.content.Context;
import android.hardware.Camera;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.Toast;

import com.tools.box.binding.MagnifyingBinding;
import com.tools.box.utils.CameraPreview;

import kotlin.jvm.internal.Intrinsics;

public final class MagnifyingActivity extends androidx.appcompat.app.AppCompatActivity {
    private Camera camera;
    private MagnifyingBinding binding;
    private int maxZoom;
    /**
     * Seek bar units per zoom level; stays 0 when the camera reports maxZoom 0, which turns off
     * the zoom update.
     */
    private int zoomStep;

    private final boolean hasCamera(Context context) {
        return context.getPackageManager().hasSystemFeature("android.hardware.camera");
    }

    /**
     * Static accessors that let the seek bar listener read the current field values on every
     * change.
     */
    public static final Camera getCamera(MagnifyingActivity magnifyingActivity) {
        return magnifyingActivity.camera;
    }

    public static final int getMaxZoom(MagnifyingActivity magnifyingActivity) {
        return magnifyingActivity.maxZoom;
    }

    public static final int getZoomStep(MagnifyingActivity magnifyingActivity) {
        return magnifyingActivity.zoomStep;
    }

    private final void initCamera() {
        if (!hasCamera(this)) {
            Toast.makeText(this, "暂未监测到手机相机", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        Camera open = acquireCamera();
        this.camera = open;
        if (open == null) {
            Toast.makeText(this, "暂未监测到手机相机", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        CameraPreview cameraPreview = open == null ? null : new CameraPreview(this, open);
        MagnifyingBinding magnifyingBinding = this.binding;
        if (magnifyingBinding != null) {
            if (cameraPreview != null) {
                magnifyingBinding.rootFrame.addView(cameraPreview);
            }
            Camera camera = this.camera;
            Camera.Parameters parameters = camera == null ? null : camera.getParameters();
            Intrinsics.checkNotNull(parameters);
            int maxZoom = parameters.getMaxZoom();
            this.maxZoom = maxZoom;
            // Integer division with a floor of 1: maxZoom 30 gives a step of 3, while maxZoom 200
            // gives 0, which is raised to 1, so progress 100 reaches zoom 100 at most.
            if (maxZoom > 0) {
                // Seek bar progress units per zoom level (progress runs 0..100)
                this.zoomStep = Math.max(1, 100 / maxZoom);
            }
            // A single Parameters object is captured, changed on every progress update, and then
            // applied back in full with setParameters.
            Camera.Parameters zoomParams = parameters;
            magnifyingBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                    // The zoom level is progress / zoomStep. With a step of 3, progress 89 sets
                    // zoom 29, but progress 90 gives 30, which is not below maxZoom 30, so the
                    // previous zoom stays. The parameters are still applied and autofocus is still
                    // triggered on every change.
                    if (MagnifyingActivity.getZoomStep(MagnifyingActivity.this) > 0
                            && i / MagnifyingActivity.getZoomStep(MagnifyingActivity.this) < MagnifyingActivity.getMaxZoom(MagnifyingActivity.this)) {
                        zoomParams.setZoom(i / MagnifyingActivity.getZoomStep(MagnifyingActivity.this));
                    }
                    Camera camera2 = MagnifyingActivity.getCamera(MagnifyingActivity.this);
                    if (camera2 != null) {
                        camera2.setParameters(zoomParams);
                    }
                    Camera camera3 = MagnifyingActivity.getCamera(MagnifyingActivity.this);
                    if (camera3 != null) {
                        camera3.autoFocus(null);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MagnifyingBinding inflate = MagnifyingBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate == null ? null : inflate.getRoot());
        initCamera();
    }

    /**
     * Releases the camera so it can be opened again, and clears the field so the null checks in
     * the seek bar listener skip it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.camera != null) {
            this.camera.release();
            this.camera = null;
        }
    }

    /**
     * Camera.open throws when the camera is unavailable or already in use; that exception becomes
     * null, which initCamera treats the same as having no camera.
     */
    public final Camera acquireCamera() {
        try {
            return Camera.open();
        } catch (Exception unused) {
            return null;
        }
    }
}
