/*
 * Lists the integer ids of the app's layout resources. These are handed to inflation calls such as
 * setContentView or LayoutInflater.inflate to build view trees; an id here names a layout, not a
 * view.
 */
package com.jalnevia.app;

public final class R$layout {
  /**
   * Nothing in this class ties an activity_* id to an activity. That pairing is made by whatever
   * code inflates it.
   */
  public static int activity_about = 2131427356;

  public static int activity_favor = 2131427357;

  public static int activity_login = 2131427358;

  public static int activity_main = 2131427359;

  public static int activity_order = 2131427360;

  public static int activity_play_history = 2131427361;

  public static int activity_player = 2131427362;

  public static int activity_recharge = 2131427363;

  public static int activity_set_language = 2131427364;

  public static int activity_setting = 2131427365;

  public static int activity_splash = 2131427366;

  public static int activity_transaction = 2131427367;

  public static int activity_video_player = 2131427368;

  public static int activity_web = 2131427369;

  public static int dialog_account_deletion = 2131427389;

  public static int dialog_recharge = 2131427390;

  public static int dialog_recharge_header = 2131427391;

  public static int fragment_discover = 2131427392;

  public static int fragment_home = 2131427393;

  public static int fragment_mine = 2131427394;

  public static int fragment_recharge = 2131427395;

  public static int fragment_section_menu = 2131427396;

  /**
   * item_banner and item_banner_image, like item_home and item_home_banner, are separate layouts
   * with their own ids.
   */
  public static int item_banner = 2131427399;

  public static int item_banner_image = 2131427400;

  public static int item_content = 2131427401;

  public static int item_content_horizontal = 2131427402;

  public static int item_discover = 2131427403;

  public static int item_empty_footer = 2131427404;

  public static int item_home = 2131427405;

  public static int item_home_banner = 2131427406;

  public static int item_language = 2131427407;

  public static int item_order = 2131427408;

  public static int item_recharge_footer = 2131427409;

  public static int item_recharge_product = 2131427410;

  public static int item_section_menu = 2131427411;

  public static int item_setting = 2131427412;

  public static int item_transaction = 2131427413;

  public static int item_video_player = 2131427414;

  public static int layout_toast = 2131427415;

  public static int view_action_button = 2131427481;

  public static int view_discover_control = 2131427482;

  public static int view_easy_recyclerview = 2131427483;

  public static int view_empty = 2131427484;

  public static int view_loading = 2131427485;

  public static int view_net_error = 2131427486;

  public static int view_player_control = 2131427487;

  /**
   * view_title_bar and view_title_bar_dark are two separate layouts, so picking the dark form
   * means passing its id.
   */
  public static int view_title_bar = 2131427488;

  public static int view_title_bar_dark = 2131427489;

  private R$layout() {}
}
