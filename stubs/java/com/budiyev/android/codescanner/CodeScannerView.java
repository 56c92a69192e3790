package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the code scanner library's viewfinder view (com.budiyev.android.codescanner): the
 * area of the screen the scanner looks through; tapping it is left to the screen's own listener.
 */
public class CodeScannerView extends FrameLayout {

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
