package androidx.camera.core;

/**
 * Stand-in for CameraX's camera choice (camera-core). The stand-in phone has one camera, on the
 * back, so only LENS_FACING_BACK finds a camera.
 */
public class CameraSelector {

    public static final int LENS_FACING_BACK = 1;

    private final int lensFacing;

    CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    /**
     * Whether the stand-in camera matches this choice.
     */
    public boolean findsCamera() {
        return lensFacing == LENS_FACING_BACK;
    }

    public static class Builder {
        private int lensFacing;

        public Builder requireLensFacing(int lensFacing) {
            this.lensFacing = lensFacing;
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector(lensFacing);
        }
    }
}
