package androidx.camera.core;

/**
 * Stand-in for CameraX's camera choice (camera-core). The stand-in phone has one camera, on the
 * back, which the app asks for.
 */
public class CameraSelector {

    public static final int LENS_FACING_BACK = 1;

    public static class Builder {

        public Builder requireLensFacing(int lensFacing) {
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector();
        }
    }
}
