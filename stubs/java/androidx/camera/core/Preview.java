package androidx.camera.core;

import android.graphics.Bitmap;

/**
 * Stand-in for CameraX's preview use case (camera-core): while bound, it shows what the camera
 * sees on the surface provider it is given (a PreviewView's); when unbound, the preview is cleared.
 */
public class Preview extends UseCase {

    private SurfaceProvider surfaceProvider;

    Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        show();
    }

    @Override
    public void setBound(boolean bound) {
        super.setBound(bound);
        show();
    }

    private void show() {
        if (surfaceProvider != null) {
            surfaceProvider.show(bound ? CameraPicture.take() : null);
        }
    }

    /**
     * Where the preview is drawn; a null picture clears it.
     */
    public interface SurfaceProvider {
        void show(Bitmap picture);
    }

    public static class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
