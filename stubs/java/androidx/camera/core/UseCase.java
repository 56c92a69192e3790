package androidx.camera.core;

/**
 * Stand-in for CameraX's use case base type (camera-core): a part of the camera that a screen binds
 * with ProcessCameraProvider. Only a bound use case gets pictures from the camera.
 */
public abstract class UseCase {

    boolean bound;

    /**
     * Called by ProcessCameraProvider when it binds (true) or unbinds (false) this use case.
     */
    public void setBound(boolean bound) {
        this.bound = bound;
    }
}
