package com.evdebex.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

/**
 * Sizes a photo down to the screen before it is decoded, for CM.compressImage.
 */
public class ImageLoadingUtils {

    private final int maxWidth;
    private final int maxHeight;

    public ImageLoadingUtils(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        maxWidth = Math.max(metrics.widthPixels, metrics.heightPixels);
        maxHeight = Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * The largest power of two that keeps the decoded image at least as big as the screen, read
     * from options filled by a bounds-only decode.
     */
    public int calculateInSampleSize(BitmapFactory.Options options) {
        int inSampleSize = 1;
        int longSide = Math.max(options.outWidth, options.outHeight);
        int shortSide = Math.min(options.outWidth, options.outHeight);
        while (longSide / (inSampleSize * 2) >= maxWidth && shortSide / (inSampleSize * 2) >= maxHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
