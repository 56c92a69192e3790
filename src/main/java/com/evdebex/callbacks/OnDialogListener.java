/*
 * Declares two no-argument callbacks, onOkClick and onCancelClick, for implementers to handle.
 */
package com.evdebex.callbacks;

public interface OnDialogListener {
    void onOkClick();

    void onCancelClick();
}
