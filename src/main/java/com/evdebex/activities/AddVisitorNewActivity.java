package com.evdebex.activities;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.common.util.concurrent.ListenableFuture;
import com.evdebex.R;
import com.evdebex.callbacks.OnAddVisitorSuccess;
import com.evdebex.databinding.ActAddVisitorNewBinding;
import com.evdebex.models.VisitorModel;
import com.evdebex.sync.SyncAdapterManager;
import com.evdebex.viewmodel.AddVisitorNewViewModel;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * Host of the unit-picker visitor form (act_add_visitor_new). AddVisitorNewViewModel does the form's
 * work; this screen wires what it leaves to its host: the person buttons, the unit add button, the
 * photo capture and the save button.
 */
public class AddVisitorNewActivity extends ParentActivity implements View.OnClickListener {
    ActAddVisitorNewBinding mBinding;
    AddVisitorNewViewModel mAddVisitorNewViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_add_visitor_new);
        // An offline save asks the sync adapter to send the stored rows, which needs the account.
        SyncAdapterManager.init(this);
        mAddVisitorNewViewModel = new AddVisitorNewViewModel(new VisitorModel(), this, mBinding, null, new OnAddVisitorSuccess() {
            @Override
            public void onAddVisitorSuccess() {
                // The next visitor starts with the camera again.
                mBinding.userImage.setVisibility(View.INVISIBLE);
                mBinding.viewFinder.setVisibility(View.VISIBLE);
            }
        });
        mBinding.setVisitorModel(mAddVisitorNewViewModel);
        mAddVisitorNewViewModel.setNoOfPerson(0);
        View[] buttons = {mBinding.personOne, mBinding.personTwo, mBinding.personThree, mBinding.personFour,
                mBinding.personFive, mBinding.selectedUnitAddButton, mBinding.userImageCaptureButton, mBinding.fab};
        for (View button : buttons) {
            button.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.personOne)
            mAddVisitorNewViewModel.setNoOfPersonModel(1);
        else if (v == mBinding.personTwo)
            mAddVisitorNewViewModel.setNoOfPersonModel(2);
        else if (v == mBinding.personThree)
            mAddVisitorNewViewModel.setNoOfPersonModel(3);
        else if (v == mBinding.personFour)
            mAddVisitorNewViewModel.setNoOfPersonModel(4);
        else if (v == mBinding.personFive)
            mAddVisitorNewViewModel.setNoOfPersonModel(5);
        else if (v == mBinding.selectedUnitAddButton)
            mAddVisitorNewViewModel.addUnitIds();
        else if (v == mBinding.userImageCaptureButton)
            capturePhoto();
        else if (v == mBinding.fab)
            mAddVisitorNewViewModel.webCallAddVisitor();
    }

    /**
     * Takes one picture with the back camera into the app's files, shows it in place of the
     * viewfinder and hands its path to the view model.
     */
    private void capturePhoto() {
        final ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(() -> {
            try {
                final ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                ImageCapture imageCapture = new ImageCapture.Builder().build();
                cameraProvider.unbindAll();
                cameraProvider.bindToLifecycle(this, new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build(), imageCapture);
                final File file = new File(getFilesDir(), System.currentTimeMillis() + ".jpg");
                imageCapture.takePicture(new ImageCapture.OutputFileOptions.Builder(file).build(), ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                        cameraProvider.unbindAll();
                        mBinding.viewFinder.setVisibility(View.GONE);
                        mBinding.userImage.setVisibility(View.VISIBLE);
                        mBinding.userImage.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
                        mAddVisitorNewViewModel.setUserImage(file.getPath());
                    }

                    @Override
                    public void onError(ImageCaptureException exception) {
                        exception.printStackTrace();
                    }
                });
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }, ContextCompat.getMainExecutor(this));
    }
}
