/*
 * Base activity that applies the saved app language when it is created and provides shared
 * helpers: an internet check with a message, a single progress dialog, and one-shot photo capture
 * with CameraX. Subclasses call super.onCreate before building their views, so the locale is set
 * first. The two progress dialog methods share the kcsDialog field, so each show replaces the
 * current dialog and each dismiss clears it.
 */
package com.evdebex.activities;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.evdebex.R;
import com.evdebex.change_language.LanguageManager;
import com.evdebex.utils.CM;
import com.evdebex.utils.KcsProgressDialog;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class ParentActivity extends AppCompatActivity {
    /**
     * Holds at most one progress dialog; showKcsDialog replaces it, and dismissKcsDialog nulls it
     * after dismissing.
     */
    public KcsProgressDialog kcsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Init Language Manager
        LanguageManager localeManager = new LanguageManager(this);
        // Set Saved language
        localeManager.setLocal(this, localeManager.getLanguage());
    }

    /**
     * Returns false and shows the no-internet message when CM.isInternetAvailable reports no
     * connection, so callers can stop before a network call; returns true otherwise.
     */
    public boolean checkInternetOption() {
        boolean result;
        if (!CM.isInternetAvailable(this)) {
            CM.showMessageOK(this, "", getResources().getString(R.string.msg_internet_unavailable), null);
            result = false;
        } else
            result = true;

        return result;
    }

    public void showKcsDialog() {
        // Posted to the UI thread, so it can be called from any thread; it is skipped once the
        // activity is finishing, because its window is going away.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing())
                    return;
                // Any existing dialog is dismissed and dropped first, so repeated calls leave
                // exactly one new dialog on screen.
                if (kcsDialog != null) {
                    kcsDialog.dismiss();
                    kcsDialog = null;
                }
                if (kcsDialog == null) {
                    kcsDialog = new KcsProgressDialog(ParentActivity.this, "", false);
                }
                if (!kcsDialog.isShowing()) {
                    kcsDialog.show();
                }
            }
        });
    }

    /**
     * Runs on the calling thread, unlike showKcsDialog, so it must be called on the main thread.
     * While the activity is finishing it does nothing, and kcsDialog keeps its reference.
     */
    public void dismissKcsDialog() {
        if (isFinishing())
            return;
        if (kcsDialog != null && kcsDialog.isShowing()) {
            kcsDialog.dismiss();
            kcsDialog = null;
        }
    }

    /**
     * Callback that receives the path of the saved JPEG under the app's files directory.
     */
    public interface OnPhotoSaved {
        void onPhotoSaved(String path);
    }

    /**
     * Takes one picture with the back camera into the app's files, previewed in cameraView when
     * there is one. The picture then shows in imageView in place of finder, and its path goes to
     * onSaved.
     */
    protected void capturePhoto(final PreviewView cameraView, final View finder, final ImageView imageView, final OnPhotoSaved onSaved) {
        // getInstance completes asynchronously; the listener below runs on the main executor, so
        // binding and view changes happen on the UI thread.
        final ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(() -> {
            try {
                final ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                ImageCapture imageCapture = new ImageCapture.Builder().build();
                CameraSelector back = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();
                // Earlier use cases are unbound first, so this capture does not clash with a
                // camera already bound by the activity.
                cameraProvider.unbindAll();
                if (cameraView != null) {
                    Preview preview = new Preview.Builder().build();
                    preview.setSurfaceProvider(cameraView.getSurfaceProvider());
                    // Binding to this activity's lifecycle lets CameraX open the camera while the
                    // activity is started and close it when the activity stops.
                    cameraProvider.bindToLifecycle(this, back, preview, imageCapture);
                } else {
                    cameraProvider.bindToLifecycle(this, back, imageCapture);
                }
                finder.setVisibility(View.VISIBLE);
                // Each file is named from the current time in milliseconds plus ".jpg", inside the
                // app's internal files directory.
                final File file = new File(getFilesDir(), System.currentTimeMillis() + ".jpg");
                // takePicture fires right after binding, without waiting for user action, so the
                // preview shows only while the shot is being taken.
                imageCapture.takePicture(new ImageCapture.OutputFileOptions.Builder(file).build(), ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                        // On success the camera is released, the finder hidden and the full-size
                        // decoded image shown before onSaved receives the path.
                        cameraProvider.unbindAll();
                        finder.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
                        onSaved.onPhotoSaved(file.getPath());
                    }

                    @Override
                    public void onError(ImageCaptureException exception) {
                        // On error only the stack trace is printed: the finder stays visible, the
                        // camera stays bound and onSaved is never called.
                        exception.printStackTrace();
                    }
                });
            } catch (ExecutionException | InterruptedException e) {
                // Thrown by cameraProviderFuture.get when the provider could not be obtained;
                // nothing is bound in that case.
                e.printStackTrace();
            }
        }, ContextCompat.getMainExecutor(this));
    }
}
