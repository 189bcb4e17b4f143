/*
 * Assigns int ids 0 to 7 to bindable property names, and the InnerBrLookup table in
 * DataBinderMapperImpl maps the same ids back to these names.
 */
package com.elvivik.socialcloud.uikit.common;

public class BR {
  public static final int _all = 0;

  public static final int clickListener = 1;

  public static final int isSender = 2;

  public static final int leftDrawable = 3;

  public static final int leftString = 4;

  public static final int rightDrawable = 5;

  public static final int rightString = 6;

  public static final int rightStringActive = 7;
}
