/*
 * Declares one callback, onRemoveUnitClicked, that receives an int position.
 */
package com.evdebex.callbacks;

public interface OnRemoveUnit {
    void onRemoveUnitClicked(int position);
}
