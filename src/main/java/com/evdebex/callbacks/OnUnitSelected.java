/*
 * Declares one callback that hands a UnitList object to its implementer.
 */
package com.evdebex.callbacks;

import com.evdebex.retrofit.responseModel.UnitList;

public interface OnUnitSelected {
    void onUnitSelected(UnitList unitList);
}
