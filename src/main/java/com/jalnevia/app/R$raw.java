/*
 * Holds the ids of four raw resources, which are read unchanged as streams through
 * Resources.openRawResource.
 */
package com.jalnevia.app;

public final class R$raw {
  public static int lottie_anim_loading = 2131755008;

  public static int lottie_anim_refresh_footer = 2131755009;

  public static int lottie_animation_like = 2131755010;

  public static int my_ca = 2131755011;

  private R$raw() {}
}
