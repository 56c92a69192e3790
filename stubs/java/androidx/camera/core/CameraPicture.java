package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

/**
 * Part of the CameraX stand-in (camera-core): what the stand-in camera sees. That is the image file
 * named by the system property "camera.image", or a plain grey picture when the property is not set.
 */
final class CameraPicture {

    private CameraPicture() {
    }

    /**
     * The current picture, or null when the named file is not a readable image.
     */
    static Bitmap take() {
        String path = System.getProperty("camera.image");
        if (path != null) {
            return BitmapFactory.decodeFile(path);
        }
        Bitmap plain = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        plain.eraseColor(Color.GRAY);
        return plain;
    }
}
