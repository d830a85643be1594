/* Stand-in for androidx.camera.core.ImageCaptureException (CameraX; a camera is a device). */
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    /**
     * No error code, unlike CameraX.
     */
    public ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
