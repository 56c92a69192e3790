package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.core.Preview;

/**
 * Stand-in for CameraX's viewfinder view (camera-view): a frame that shows the picture a bound
 * Preview hands to its surface provider.
 */
public class PreviewView extends FrameLayout {

    private final ImageView picture;

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        picture = new ImageView(context);
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(picture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return new Preview.SurfaceProvider() {
            @Override
            public void show(Bitmap frame) {
                picture.setImageBitmap(frame);
            }
        };
    }
}
