package androidx.camera.core;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's still capture use case (camera-core). takePicture writes what the camera
 * sees (see CameraPicture) as a JPEG to the output file, then calls onImageSaved, or onError when
 * the use case is not bound or the picture cannot be written, on the given executor.
 */
public class ImageCapture extends UseCase {

    public static final int FLASH_MODE_AUTO = 0;

    ImageCapture() {
    }

    public void takePicture(final OutputFileOptions outputFileOptions, Executor executor,
                            final OnImageSavedCallback callback) {
        final boolean taken = bound;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (!taken) {
                    callback.onError(new ImageCaptureException("Not bound to a camera", null));
                    return;
                }
                try {
                    save(outputFileOptions.file);
                } catch (IOException e) {
                    callback.onError(new ImageCaptureException("Picture not saved", e));
                    return;
                }
                callback.onImageSaved(new OutputFileResults(Uri.fromFile(outputFileOptions.file)));
            }
        });
    }

    private static void save(File file) throws IOException {
        Bitmap picture = CameraPicture.take();
        if (picture == null) {
            throw new IOException("No readable picture in " + System.getProperty("camera.image"));
        }
        OutputStream out = new FileOutputStream(file);
        try {
            if (!picture.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("Picture not encoded");
            }
        } finally {
            out.close();
        }
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static class Builder {
        /**
         * The stand-in camera's pictures are upright, so the rotation changes nothing.
         */
        public Builder setTargetRotation(int rotation) {
            return this;
        }

        /**
         * The stand-in camera has no flash.
         */
        public Builder setFlashMode(int flashMode) {
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
