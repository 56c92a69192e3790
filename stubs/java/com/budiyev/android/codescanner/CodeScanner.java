package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * Stand-in for the code scanner library's scanner (com.budiyev.android.codescanner), which no
 * registry serves. On startPreview the camera "sees" the image file named by the system property
 * "camera.image" and decodes it with zxing core. When the image holds a code, the decode callback
 * gets the Result at once, on the thread that started the preview (the screen moves its work to
 * the UI thread itself); when there is no image or no code, the scanner stays silent.
 */
public class CodeScanner {

    private DecodeCallback decodeCallback;

    public CodeScanner(Context context, CodeScannerView scannerView) {
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    public void startPreview() {
        String path = System.getProperty("camera.image");
        Bitmap picture = path == null ? null : BitmapFactory.decodeFile(path);
        if (picture == null) {
            return;
        }
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        Result result;
        try {
            result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        } catch (ReaderException e) {
            // No code in the picture: nothing to report.
            return;
        }
        if (decodeCallback != null) {
            decodeCallback.onDecoded(result);
        }
    }

    /**
     * The stand-in holds no camera between previews, so there is nothing to release.
     */
    public void releaseResources() {
    }
}
