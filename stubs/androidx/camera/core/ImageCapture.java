/* Stand-in for CameraX's androidx.camera.core.ImageCapture (a camera is a device): takePicture writes what the
   lens sees (a generated test scene, cropped by the zoom ratio) to the photo file as a JPEG and reports it to the
   callback on the given executor. */
package androidx.camera.core;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public class ImageCapture {
    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults output);

        void onError(ImageCaptureException exc);
    }

    public static class OutputFileResults {
    }

    private static final int WIDTH = 640;
    private static final int HEIGHT = 480;
    private float zoomRatio = 1f;

    public void setZoomRatio(float zoomRatio) {
        this.zoomRatio = zoomRatio;
    }

    /**
     * Writes a generated scene, not a camera frame, and takes a File where CameraX takes
     * OutputFileOptions.
     */
    public void takePicture(File photoFile, Executor executor, OnImageSavedCallback callback) {
        try (OutputStream out = new FileOutputStream(photoFile)) {
            scene().compress(Bitmap.CompressFormat.JPEG, 95, out);
            executor.execute(() -> callback.onImageSaved(new OutputFileResults()));
        } catch (Exception e) {
            executor.execute(() -> callback.onError(new ImageCaptureException(e.getMessage(), e)));
        }
    }

    /** The scene in front of the lens: colour bands and a dark text-like grid, magnified around the centre. */
    private Bitmap scene() {
        int[] pixels = new int[WIDTH * HEIGHT];
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                float sx = WIDTH / 2f + (x - WIDTH / 2f) / zoomRatio;
                float sy = HEIGHT / 2f + (y - HEIGHT / 2f) / zoomRatio;
                boolean ink = ((int) sy % 40) < 8 && ((int) sx % 24) < 16;
                int r = (int) (255 * sx / WIDTH), g = (int) (255 * sy / HEIGHT), b = 160;
                pixels[y * WIDTH + x] = ink ? 0xff202020 : 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(pixels, WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
    }
}
