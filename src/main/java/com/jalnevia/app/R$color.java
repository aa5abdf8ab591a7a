/*
 * Lists the integer ids of the app's color resources. A field holds the id of a color entry, not
 * the ARGB color itself, so drawing code must resolve it first, for example through
 * Resources.getColor or ContextCompat.getColor. Most names come in families that differ only by
 * suffix: ate_* in _dark/_light pairs, md_* hues in numbered shades, and short text, white and
 * transparent series. In this listing the ids rise down the list, which follows the character
 * order of the names.
 */
package com.jalnevia.app;

public final class R$color {
  /**
   * accent has no _dark or _light partner in this list, unlike the ate_* entries, so code that
   * picks a variant by appending a suffix has nothing to select here.
   */
  public static int accent = 2131034137;

  /**
   * The ate_* entries come in _dark/_light pairs that share a stem, so a caller choosing by theme
   * needs both halves. A new stem added with only one half leaves the other theme with no field to
   * pick.
   */
  public static int ate_button_disabled_dark = 2131034142;

  public static int ate_button_disabled_light = 2131034143;

  public static int ate_button_text_disabled_dark = 2131034144;

  public static int ate_button_text_disabled_light = 2131034145;

  public static int ate_control_disabled_dark = 2131034146;

  public static int ate_control_disabled_light = 2131034147;

  public static int ate_control_normal_dark = 2131034148;

  public static int ate_control_normal_light = 2131034149;

  public static int ate_icon_dark = 2131034150;

  public static int ate_icon_light = 2131034151;

  /**
   * ate_navigation_drawer_selected_light is the only ate_* stem here without a _dark partner, so a
   * dark-theme lookup for that stem has no matching field.
   */
  public static int ate_navigation_drawer_selected_light = 2131034152;

  public static int ate_primary_text_dark = 2131034153;

  public static int ate_primary_text_light = 2131034154;

  public static int ate_secondary_text_dark = 2131034155;

  public static int ate_secondary_text_light = 2131034156;

  public static int ate_switch_thumb_disabled_dark = 2131034157;

  public static int ate_switch_thumb_disabled_light = 2131034158;

  public static int ate_switch_thumb_normal_dark = 2131034159;

  public static int ate_switch_thumb_normal_light = 2131034160;

  public static int ate_switch_track_disabled_dark = 2131034161;

  public static int ate_switch_track_disabled_light = 2131034162;

  public static int ate_switch_track_normal_dark = 2131034163;

  public static int ate_switch_track_normal_light = 2131034164;

  public static int ate_text_disabled_dark = 2131034165;

  public static int ate_text_disabled_light = 2131034166;

  /**
   * background, background_card, background_menu, background_prefs and default_background
   * (2131034209) are five separate ids. None of them is derived from another or resolves through
   * another.
   */
  public static int background = 2131034167;

  public static int background_card = 2131034168;

  public static int background_menu = 2131034173;

  public static int background_prefs = 2131034174;

  /**
   * bg_divider_line, divider (2131034255) and R$attr.dividerColor are three unrelated values. Only
   * the first two are color ids that can be passed to color lookups.
   */
  public static int bg_divider_line = 2131034175;

  /**
   * bg_pop and bg_pop_40 are distinct entries. The numeric suffix is only part of the name and is
   * not applied to bg_pop to produce the second.
   */
  public static int bg_pop = 2131034176;

  public static int bg_pop_40 = 2131034177;

  public static int black = 2131034178;

  public static int bottom_btn_selected_color = 2131034179;

  /**
   * btn_bg_press, btn_write and btn_write_press are separate ids. The _press entry is its own
   * color, not a state computed from btn_write.
   */
  public static int btn_bg_press = 2131034186;

  public static int btn_write = 2131034187;

  public static int btn_write_press = 2131034188;

  public static int default_background = 2131034209;

  public static int default_gray = 2131034210;

  public static int default_green = 2131034211;

  public static int disabled = 2131034254;

  public static int divider = 2131034255;

  /**
   * error, highlight and success (2131035226) are single entries, and nothing in this class links
   * them to one another.
   */
  public static int error = 2131034256;

  public static int highlight = 2131034262;

  /**
   * lightBlue_color (2131034266) is separate from the md_light_blue_* shades, which start at
   * 2131035005, so swapping one for the other changes which color resource is resolved.
   */
  public static int lightBlue_color = 2131034266;

  /**
   * md_amber_*, like most md_* hues, has numbered shades 50 to 900 plus A100, A200, A400 and A700,
   * which makes fourteen entries.
   */
  public static int md_amber_100 = 2131034863;

  public static int md_amber_200 = 2131034864;

  public static int md_amber_300 = 2131034865;

  public static int md_amber_400 = 2131034866;

  /**
   * md_amber_50 (2131034867) lies between md_amber_400 (2131034866) and md_amber_500 (2131034868)
   * because the names compare as text. A shade number therefore cannot be turned into an id by
   * arithmetic, and each field must be referred to by name.
   */
  public static int md_amber_50 = 2131034867;

  public static int md_amber_500 = 2131034868;

  public static int md_amber_600 = 2131034869;

  public static int md_amber_700 = 2131034870;

  public static int md_amber_800 = 2131034871;

  public static int md_amber_900 = 2131034872;

  public static int md_amber_A100 = 2131034873;

  public static int md_amber_A200 = 2131034874;

  public static int md_amber_A400 = 2131034875;

  public static int md_amber_A700 = 2131034876;

  /**
   * md_black_1000 and md_white_1000 (2131035125) have no sibling shades, so each is a single entry
   * rather than part of a scale.
   */
  public static int md_black_1000 = 2131034877;

  /**
   * md_blue_A700 (2131034891) is followed directly by md_blue_grey_100, because uppercase A sorts
   * before lowercase g. blue_grey is a separate hue, not further blue shades.
   */
  public static int md_blue_100 = 2131034878;

  public static int md_blue_200 = 2131034879;

  public static int md_blue_300 = 2131034880;

  public static int md_blue_400 = 2131034881;

  public static int md_blue_50 = 2131034882;

  public static int md_blue_500 = 2131034883;

  public static int md_blue_600 = 2131034884;

  public static int md_blue_700 = 2131034885;

  public static int md_blue_800 = 2131034886;

  public static int md_blue_900 = 2131034887;

  public static int md_blue_A100 = 2131034888;

  public static int md_blue_A200 = 2131034889;

  public static int md_blue_A400 = 2131034890;

  public static int md_blue_A700 = 2131034891;

  /**
   * md_blue_grey_* has ten shades, 50 to 900, and no A-prefixed ones. md_brown_* also lacks them,
   * so a name such as md_brown_A200 has no field.
   */
  public static int md_blue_grey_100 = 2131034892;

  public static int md_blue_grey_200 = 2131034893;

  public static int md_blue_grey_300 = 2131034894;

  public static int md_blue_grey_400 = 2131034895;

  public static int md_blue_grey_50 = 2131034896;

  public static int md_blue_grey_500 = 2131034897;

  public static int md_blue_grey_600 = 2131034898;

  public static int md_blue_grey_700 = 2131034899;

  public static int md_blue_grey_800 = 2131034900;

  public static int md_blue_grey_900 = 2131034901;

  public static int md_brown_100 = 2131034902;

  public static int md_brown_200 = 2131034903;

  public static int md_brown_300 = 2131034904;

  public static int md_brown_400 = 2131034905;

  public static int md_brown_50 = 2131034906;

  public static int md_brown_500 = 2131034907;

  public static int md_brown_600 = 2131034908;

  public static int md_brown_700 = 2131034909;

  public static int md_brown_800 = 2131034910;

  public static int md_brown_900 = 2131034911;

  public static int md_cyan_100 = 2131034912;

  public static int md_cyan_200 = 2131034913;

  public static int md_cyan_300 = 2131034914;

  public static int md_cyan_400 = 2131034915;

  public static int md_cyan_50 = 2131034916;

  public static int md_cyan_500 = 2131034917;

  public static int md_cyan_600 = 2131034918;

  public static int md_cyan_700 = 2131034919;

  public static int md_cyan_800 = 2131034920;

  public static int md_cyan_900 = 2131034921;

  public static int md_cyan_A100 = 2131034922;

  public static int md_cyan_A200 = 2131034923;

  public static int md_cyan_A400 = 2131034924;

  public static int md_cyan_A700 = 2131034925;

  /**
   * The md_dark_* set has ten suffixes: appbar, background, cards, dialogs, disabled, dividers,
   * primary_icon, primary_text, secondary and statusbar. md_light_* has the same ten, so keeping
   * the two sets aligned lets code swap the prefix and still find a field.
   */
  public static int md_dark_appbar = 2131034926;

  public static int md_dark_background = 2131034927;

  public static int md_dark_cards = 2131034928;

  public static int md_dark_dialogs = 2131034929;

  public static int md_dark_disabled = 2131034930;

  public static int md_dark_dividers = 2131034931;

  public static int md_dark_primary_icon = 2131034932;

  public static int md_dark_primary_text = 2131034933;

  public static int md_dark_secondary = 2131034934;

  public static int md_dark_statusbar = 2131034935;

  /**
   * md_deep_orange_* and md_deep_purple_* are full fourteen-entry hues, separate from md_orange_*
   * and md_purple_*. For example, md_deep_orange_500 is 2131034941 while md_orange_500 is
   * 2131035060.
   */
  public static int md_deep_orange_100 = 2131034936;

  public static int md_deep_orange_200 = 2131034937;

  public static int md_deep_orange_300 = 2131034938;

  public static int md_deep_orange_400 = 2131034939;

  public static int md_deep_orange_50 = 2131034940;

  public static int md_deep_orange_500 = 2131034941;

  public static int md_deep_orange_600 = 2131034942;

  public static int md_deep_orange_700 = 2131034943;

  public static int md_deep_orange_800 = 2131034944;

  public static int md_deep_orange_900 = 2131034945;

  public static int md_deep_orange_A100 = 2131034946;

  public static int md_deep_orange_A200 = 2131034947;

  public static int md_deep_orange_A400 = 2131034948;

  public static int md_deep_orange_A700 = 2131034949;

  public static int md_deep_purple_100 = 2131034950;

  public static int md_deep_purple_200 = 2131034951;

  public static int md_deep_purple_300 = 2131034952;

  public static int md_deep_purple_400 = 2131034953;

  public static int md_deep_purple_50 = 2131034954;

  public static int md_deep_purple_500 = 2131034955;

  public static int md_deep_purple_600 = 2131034956;

  public static int md_deep_purple_700 = 2131034957;

  public static int md_deep_purple_800 = 2131034958;

  public static int md_deep_purple_900 = 2131034959;

  public static int md_deep_purple_A100 = 2131034960;

  public static int md_deep_purple_A200 = 2131034961;

  public static int md_deep_purple_A400 = 2131034962;

  public static int md_deep_purple_A700 = 2131034963;

  public static int md_green_100 = 2131034964;

  public static int md_green_200 = 2131034965;

  public static int md_green_300 = 2131034966;

  public static int md_green_400 = 2131034967;

  public static int md_green_50 = 2131034968;

  public static int md_green_500 = 2131034969;

  public static int md_green_600 = 2131034970;

  public static int md_green_700 = 2131034971;

  public static int md_green_800 = 2131034972;

  public static int md_green_900 = 2131034973;

  public static int md_green_A100 = 2131034974;

  public static int md_green_A200 = 2131034975;

  public static int md_green_A400 = 2131034976;

  public static int md_green_A700 = 2131034977;

  /**
   * md_grey_* adds an 850 shade between 800 (2131034986) and 900 (2131034988), so it holds eleven
   * entries and has no A-prefixed shades.
   */
  public static int md_grey_100 = 2131034978;

  public static int md_grey_200 = 2131034979;

  public static int md_grey_300 = 2131034980;

  public static int md_grey_400 = 2131034981;

  public static int md_grey_50 = 2131034982;

  public static int md_grey_500 = 2131034983;

  public static int md_grey_600 = 2131034984;

  public static int md_grey_700 = 2131034985;

  public static int md_grey_800 = 2131034986;

  public static int md_grey_850 = 2131034987;

  public static int md_grey_900 = 2131034988;

  public static int md_indigo_100 = 2131034989;

  public static int md_indigo_200 = 2131034990;

  public static int md_indigo_300 = 2131034991;

  public static int md_indigo_400 = 2131034992;

  public static int md_indigo_50 = 2131034993;

  public static int md_indigo_500 = 2131034994;

  public static int md_indigo_600 = 2131034995;

  public static int md_indigo_700 = 2131034996;

  public static int md_indigo_800 = 2131034997;

  public static int md_indigo_900 = 2131034998;

  public static int md_indigo_A100 = 2131034999;

  public static int md_indigo_A200 = 2131035000;

  public static int md_indigo_A400 = 2131035001;

  public static int md_indigo_A700 = 2131035002;

  /**
   * md_light_appbar and md_light_background sort ahead of md_light_blue_*, and the remaining
   * md_light_* theme entries come after md_light_green_*. The light set is therefore not one
   * contiguous block of ids.
   */
  public static int md_light_appbar = 2131035003;

  public static int md_light_background = 2131035004;

  /**
   * md_light_blue_* and md_light_green_* are full fourteen-entry hues, distinct from md_blue_* and
   * md_green_*.
   */
  public static int md_light_blue_100 = 2131035005;

  public static int md_light_blue_200 = 2131035006;

  public static int md_light_blue_300 = 2131035007;

  public static int md_light_blue_400 = 2131035008;

  public static int md_light_blue_50 = 2131035009;

  public static int md_light_blue_500 = 2131035010;

  public static int md_light_blue_600 = 2131035011;

  public static int md_light_blue_700 = 2131035012;

  public static int md_light_blue_800 = 2131035013;

  public static int md_light_blue_900 = 2131035014;

  public static int md_light_blue_A100 = 2131035015;

  public static int md_light_blue_A200 = 2131035016;

  public static int md_light_blue_A400 = 2131035017;

  public static int md_light_blue_A700 = 2131035018;

  public static int md_light_cards = 2131035019;

  public static int md_light_dialogs = 2131035020;

  public static int md_light_disabled = 2131035021;

  public static int md_light_dividers = 2131035022;

  public static int md_light_green_100 = 2131035023;

  public static int md_light_green_200 = 2131035024;

  public static int md_light_green_300 = 2131035025;

  public static int md_light_green_400 = 2131035026;

  public static int md_light_green_50 = 2131035027;

  public static int md_light_green_500 = 2131035028;

  public static int md_light_green_600 = 2131035029;

  public static int md_light_green_700 = 2131035030;

  public static int md_light_green_800 = 2131035031;

  public static int md_light_green_900 = 2131035032;

  public static int md_light_green_A100 = 2131035033;

  public static int md_light_green_A200 = 2131035034;

  public static int md_light_green_A400 = 2131035035;

  public static int md_light_green_A700 = 2131035036;

  public static int md_light_primary_icon = 2131035037;

  public static int md_light_primary_text = 2131035038;

  public static int md_light_secondary = 2131035039;

  public static int md_light_statusbar = 2131035040;

  public static int md_lime_100 = 2131035041;

  public static int md_lime_200 = 2131035042;

  public static int md_lime_300 = 2131035043;

  public static int md_lime_400 = 2131035044;

  public static int md_lime_50 = 2131035045;

  public static int md_lime_500 = 2131035046;

  public static int md_lime_600 = 2131035047;

  public static int md_lime_700 = 2131035048;

  public static int md_lime_800 = 2131035049;

  public static int md_lime_900 = 2131035050;

  public static int md_lime_A100 = 2131035051;

  public static int md_lime_A200 = 2131035052;

  public static int md_lime_A400 = 2131035053;

  public static int md_lime_A700 = 2131035054;

  public static int md_orange_100 = 2131035055;

  public static int md_orange_200 = 2131035056;

  public static int md_orange_300 = 2131035057;

  public static int md_orange_400 = 2131035058;

  public static int md_orange_50 = 2131035059;

  public static int md_orange_500 = 2131035060;

  public static int md_orange_600 = 2131035061;

  public static int md_orange_700 = 2131035062;

  public static int md_orange_800 = 2131035063;

  public static int md_orange_900 = 2131035064;

  public static int md_orange_A100 = 2131035065;

  public static int md_orange_A200 = 2131035066;

  public static int md_orange_A400 = 2131035067;

  public static int md_orange_A700 = 2131035068;

  public static int md_pink_100 = 2131035069;

  public static int md_pink_200 = 2131035070;

  public static int md_pink_300 = 2131035071;

  public static int md_pink_400 = 2131035072;

  public static int md_pink_50 = 2131035073;

  public static int md_pink_500 = 2131035074;

  public static int md_pink_600 = 2131035075;

  public static int md_pink_700 = 2131035076;

  public static int md_pink_800 = 2131035077;

  public static int md_pink_900 = 2131035078;

  public static int md_pink_A100 = 2131035079;

  public static int md_pink_A200 = 2131035080;

  public static int md_pink_A400 = 2131035081;

  public static int md_pink_A700 = 2131035082;

  public static int md_purple_100 = 2131035083;

  public static int md_purple_200 = 2131035084;

  public static int md_purple_300 = 2131035085;

  public static int md_purple_400 = 2131035086;

  public static int md_purple_50 = 2131035087;

  public static int md_purple_500 = 2131035088;

  public static int md_purple_600 = 2131035089;

  public static int md_purple_700 = 2131035090;

  public static int md_purple_800 = 2131035091;

  public static int md_purple_900 = 2131035092;

  public static int md_purple_A100 = 2131035093;

  public static int md_purple_A200 = 2131035094;

  public static int md_purple_A400 = 2131035095;

  public static int md_purple_A700 = 2131035096;

  public static int md_red_100 = 2131035097;

  public static int md_red_200 = 2131035098;

  public static int md_red_300 = 2131035099;

  public static int md_red_400 = 2131035100;

  public static int md_red_50 = 2131035101;

  public static int md_red_500 = 2131035102;

  public static int md_red_600 = 2131035103;

  public static int md_red_700 = 2131035104;

  public static int md_red_800 = 2131035105;

  public static int md_red_900 = 2131035106;

  public static int md_red_A100 = 2131035107;

  public static int md_red_A200 = 2131035108;

  public static int md_red_A400 = 2131035109;

  public static int md_red_A700 = 2131035110;

  public static int md_teal_100 = 2131035111;

  public static int md_teal_200 = 2131035112;

  public static int md_teal_300 = 2131035113;

  public static int md_teal_400 = 2131035114;

  public static int md_teal_50 = 2131035115;

  public static int md_teal_500 = 2131035116;

  public static int md_teal_600 = 2131035117;

  public static int md_teal_700 = 2131035118;

  public static int md_teal_800 = 2131035119;

  public static int md_teal_900 = 2131035120;

  public static int md_teal_A100 = 2131035121;

  public static int md_teal_A200 = 2131035122;

  public static int md_teal_A400 = 2131035123;

  public static int md_teal_A700 = 2131035124;

  public static int md_white_1000 = 2131035125;

  public static int md_yellow_100 = 2131035126;

  public static int md_yellow_200 = 2131035127;

  public static int md_yellow_300 = 2131035128;

  public static int md_yellow_400 = 2131035129;

  public static int md_yellow_50 = 2131035130;

  public static int md_yellow_500 = 2131035131;

  public static int md_yellow_600 = 2131035132;

  public static int md_yellow_700 = 2131035133;

  public static int md_yellow_800 = 2131035134;

  public static int md_yellow_900 = 2131035135;

  public static int md_yellow_A100 = 2131035136;

  public static int md_yellow_A200 = 2131035137;

  public static int md_yellow_A400 = 2131035138;

  public static int md_yellow_A700 = 2131035139;

  public static int menu_color_default = 2131035140;

  public static int navigation_bar_bag = 2131035196;

  public static int night_mask = 2131035197;

  public static int normalColor = 2131035198;

  /**
   * primary, primaryDark and primaryText are three distinct ids. primaryText is unrelated to
   * ate_primary_text_dark and ate_primary_text_light.
   */
  public static int primary = 2131035201;

  public static int primaryDark = 2131035202;

  public static int primaryText = 2131035203;

  /**
   * purple_200, purple_500, purple_700, teal_200 and teal_700 are separate from md_purple_* and
   * md_teal_*. For example, purple_500 is 2131035213 while md_purple_500 is 2131035088.
   */
  public static int purple_200 = 2131035212;

  public static int purple_500 = 2131035213;

  public static int purple_700 = 2131035214;

  public static int secondaryText = 2131035217;

  public static int seekbar_bg = 2131035222;

  public static int seekbar_second_progress = 2131035223;

  public static int splash = 2131035224;

  public static int status_bar_bag = 2131035225;

  public static int success = 2131035226;

  public static int teal_200 = 2131035234;

  public static int teal_700 = 2131035235;

  /**
   * text_color_33, text_color_66 and text_color_99 are distinct entries. The suffix is part of the
   * name only, and nothing here parses or computes it.
   */
  public static int text_color_33 = 2131035236;

  public static int text_color_66 = 2131035237;

  public static int text_color_99 = 2131035238;

  public static int text_color_light = 2131035239;

  public static int text_deep_brown = 2131035240;

  public static int text_dusky_brown = 2131035241;

  /**
   * translucent and transparent are separate ids, and transparent10 to transparent50 are further
   * separate entries, not values derived from transparent.
   */
  public static int translucent = 2131035244;

  public static int transparent = 2131035245;

  public static int transparent10 = 2131035246;

  public static int transparent20 = 2131035247;

  public static int transparent30 = 2131035248;

  public static int transparent50 = 2131035249;

  public static int tv_text_book_detail = 2131035250;

  public static int tv_text_summary = 2131035251;

  /**
   * white, white_10, white_60 and white_80 are four ids apart from md_white_1000. Choosing between
   * them selects a different resource, not a computed shade.
   */
  public static int white = 2131035253;

  public static int white_10 = 2131035254;

  public static int white_60 = 2131035255;

  public static int white_80 = 2131035256;

  /**
   * The private constructor blocks instances, so the fields are reached only through the class
   * name.
   */
  private R$color() {}
}
