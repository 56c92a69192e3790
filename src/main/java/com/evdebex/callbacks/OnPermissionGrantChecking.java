/*
 * Declares one no-argument callback, and BarcodeScannerActivity starts its camera preview from it.
 */
package com.evdebex.callbacks;

public interface OnPermissionGrantChecking {
    void onPermissionAlreadyGranted();
}
