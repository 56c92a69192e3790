/*
 * Declares one callback that hands a TowerList object to its implementer.
 */
package com.evdebex.callbacks;

import com.evdebex.retrofit.responseModel.TowerList;

public interface OnTowerSelected {
    void onTowerSelectedSelected(TowerList towerList);
}
