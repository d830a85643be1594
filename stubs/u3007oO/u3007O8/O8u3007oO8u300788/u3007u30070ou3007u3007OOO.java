/* Stand-in for androidx.camera.core.ImageCaptureException (CameraX, not served), under the obfuscated name its callers use. */
package u3007oO.u3007O8.O8u3007oO8u300788;

public class u3007u30070ou3007u3007OOO extends Exception {
    public u3007u30070ou3007u3007OOO(String message, Throwable cause) {
        super(message, cause);
    }
}
