package androidx.camera.core;

/**
 * Stand-in for CameraX's frame analysis use case (camera-core). The callers bind it but set no
 * analyzer, so it only takes part in binding.
 */
public class ImageAnalysis extends UseCase {

    ImageAnalysis() {
    }

    public static class Builder {
        /**
         * The stand-in camera's pictures are upright, so the rotation changes nothing.
         */
        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
