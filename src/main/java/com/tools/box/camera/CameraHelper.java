package com.tools.box.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CameraHelper {
    private static CameraHelper instance;
    private Camera camera;

    /**
     * The context is not used. Only the first call creates the instance.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new CameraHelper();
        }
    }

    /**
     * Returns null until init has run.
     */
    public static CameraHelper getInstance() {
        return instance;
    }

    public void startPreview(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            // Opened lazily and reused until closeCamera releases it.
            camera = Camera.open();
        }
        // Turns the preview 90° for a portrait display.
        camera.setDisplayOrientation(90);
        camera.setPreviewDisplay(holder);
        camera.startPreview();
    }

    /**
     * Keeps the camera held. Only closeCamera releases it for other users.
     */
    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    public void closeCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
