/*
 * Declares one no-argument callback method that shares the interface's own name.
 */
package com.evdebex.callbacks;

public interface OnReferenceNumberAdded {
    void OnReferenceNumberAdded();
}
