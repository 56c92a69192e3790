/*
 * Holds the data binding variable ids as int constants. Generated binding classes and calls such
 * as setVariable use them to address layout variables by number.
 */
package com.evdebex;

public class BR {
  public static final int IdentityId = 1;

  /**
   * _all is 0, and the named ids run from 1 to 20 in ASCII order of their names, so IdentityId
   * sorts ahead of _all.
   */
  public static final int _all = 0;

  public static final int carPhoto = 2;

  public static final int cardNumber = 3;

  public static final int deviceRegister = 4;

  public static final int emergencyModel = 5;

  public static final int familyModel = 6;

  public static final int memberModel = 7;

  public static final int memberName = 8;

  public static final int noofPerson = 9;

  public static final int referenceNumber = 10;

  public static final int towermodel = 11;

  public static final int unitId = 12;

  public static final int unitModel = 13;

  public static final int userPhoto = 14;

  public static final int vehicalNumber = 15;

  public static final int vehicleModel = 16;

  public static final int visitorModel = 17;

  public static final int visitorName = 18;

  public static final int visitorNumber = 19;

  public static final int visitorPurpose = 20;
}
