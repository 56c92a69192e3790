package com.evdebex;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.smarttownvisitorappdemo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "VisitorAppSmtDemo";
  public static final int VERSION_CODE = 28;
  public static final String VERSION_NAME = "2.0.19";
  // Field from product flavor: VisitorAppSmtDemo
  public static final String FLAVOUR_NAME = "SmarttownVisitor";
  public static final String HEADER = "demo";
  public static final String URL = "https://api.gatehouse.example/api/";
}
