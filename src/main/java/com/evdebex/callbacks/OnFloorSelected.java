/*
 * Declares one callback taking an int position, named like its interface.
 */
package com.evdebex.callbacks;

public interface OnFloorSelected {
    void OnFloorSelected(int position);
}
