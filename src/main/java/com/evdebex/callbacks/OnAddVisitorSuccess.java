/*
 * Declares one no-argument callback, onAddVisitorSuccess, for implementers to receive.
 */
package com.evdebex.callbacks;

public interface OnAddVisitorSuccess {
    void onAddVisitorSuccess();
}
