/* Stand-in for androidx.camera.core.ImageCapture (CameraX, not served; a camera is a device), under the obfuscated
   name its callers use: takePicture writes what the lens sees (a generated test scene, cropped by the zoom ratio)
   to the photo file as a JPEG and reports it to the callback on the given executor. */
package u3007oO.u3007O8.O8u3007oO8u300788;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public class u30078u3007u3007Oo {
    /** ImageCapture.OnImageSavedCallback */
    public interface Ou3007o8ooOou3007 {
        void O8〇oO8〇88(u30078u30070 output);

        void 〇Ooo(u3007u30070ou3007u3007OOO exc);
    }

    /** ImageCapture.OutputFileResults */
    public static class u30078u30070 {
    }

    private static final int WIDTH = 640;
    private static final int HEIGHT = 480;
    private float zoomRatio = 1f;

    public void setZoomRatio(float zoomRatio) {
        this.zoomRatio = zoomRatio;
    }

    public void takePicture(File photoFile, Executor executor, Ou3007o8ooOou3007 callback) {
        try (OutputStream out = new FileOutputStream(photoFile)) {
            scene().compress(Bitmap.CompressFormat.JPEG, 95, out);
            executor.execute(() -> callback.O8〇oO8〇88(new u30078u30070()));
        } catch (Exception e) {
            executor.execute(() -> callback.〇Ooo(new u3007u30070ou3007u3007OOO(e.getMessage(), e)));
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
