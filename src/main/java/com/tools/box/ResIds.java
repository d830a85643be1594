/*
 * Holds integer resource identifiers as static constants for this package. Only zeus_keep_res_live
 * is set at its declaration; the rest are each set once in the static block below.
 */
package com.tools.box;

public final class ResIds {
  public static final int muyu1;
  
  public static final int muyu10;
  
  public static final int muyu11;
  
  public static final int muyu12;
  
  public static final int muyu13;
  
  public static final int muyu14;
  
  public static final int muyu2;
  
  public static final int muyu3;
  
  public static final int muyu4;
  
  public static final int muyu5;
  
  public static final int muyu6;
  
  public static final int muyu7;
  
  public static final int muyu8;
  
  public static final int muyu9;
  
  public static final int zeus_keep_res_live = 2131689486;
  
  static {
    // These finals are assigned here rather than at declaration, so they are not compile-time
    // constants and other classes read them at run time instead of inlining their values.
    muyu10 = 2131689473;
    muyu11 = 2131689474;
    muyu12 = 2131689475;
    muyu13 = 2131689476;
    muyu14 = 2131689477;
    muyu2 = 2131689478;
    muyu3 = 2131689479;
    muyu4 = 2131689480;
    muyu5 = 2131689481;
    muyu6 = 2131689482;
    muyu7 = 2131689483;
    muyu8 = 2131689484;
    muyu9 = 2131689485;
    muyu1 = 2131689472;
  }
}
