/*
 * Holds the integer ids of the fade_in and fade_out animation resources.
 */
package com.jalnevia.app;

public final class R$anim {
  public static int fade_in = 2130771996;

  public static int fade_out = 2130771997;

  private R$anim() {}
}
