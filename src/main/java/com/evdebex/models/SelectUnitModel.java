/*
 * Pairs a unit's numeric id, 0 by default, with its name, empty by default; toString returns only
 * the name, so widgets that display items through toString, such as an ArrayAdapter, show the unit
 * name.
 */
package com.evdebex.models;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;

public class SelectUnitModel extends BaseObservable {
     private int uId=0;
     private String UnitName="";

     public int getuId() {
          return uId;
     }

     public void setuId(int uId) {
          this.uId = uId;
     }

     public String getUnitName() {
          return UnitName;
     }

     public void setUnitName(String unitName) {
          UnitName = unitName;
     }

     @NonNull
     @Override
     public String toString() {
          return this.UnitName;
     }
}
