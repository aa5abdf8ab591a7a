/*
 * Groups attribute ids from R$attr into one int[] per custom view and gives each attribute a
 * constant holding its index in that array. A view passes an array to obtainStyledAttributes and
 * reads the returned TypedArray with these index constants. For example,
 * R$styleable.BaseVideoView[1] is 2130903789, which is R$attr.looping, and BaseVideoView_looping
 * is 1. Each array is filled in the static block in ascending id order.
 */
package com.jalnevia.app;

public final class R$styleable {
  /**
   * BaseVideoView is assigned in the static block. It is one shared array, so any write to its
   * elements changes what every later reader sees.
   */
  public static int[] BaseVideoView;

  /**
   * The five BaseVideoView_* constants, 0 to 4, index enableAudioFocus, looping,
   * playerBackgroundColor, playerLocation and screenScaleType in that array.
   */
  public static int BaseVideoView_enableAudioFocus = 0;

  public static int BaseVideoView_looping = 1;

  public static int BaseVideoView_playerBackgroundColor = 2;

  public static int BaseVideoView_playerLocation = 3;

  public static int BaseVideoView_screenScaleType = 4;

  /**
   * EasyRecyclerView has eleven slots. Index 3, EasyRecyclerView_recyclerClipToPadding, holds
   * 2130904017, which is R$attr.recyclerClipToPadding.
   */
  public static int[] EasyRecyclerView;

  public static int EasyRecyclerView_layout_empty = 0;

  public static int EasyRecyclerView_layout_error = 1;

  public static int EasyRecyclerView_layout_progress = 2;

  public static int EasyRecyclerView_recyclerClipToPadding = 3;

  public static int EasyRecyclerView_recyclerPadding = 4;

  public static int EasyRecyclerView_recyclerPaddingBottom = 5;

  public static int EasyRecyclerView_recyclerPaddingLeft = 6;

  public static int EasyRecyclerView_recyclerPaddingRight = 7;

  public static int EasyRecyclerView_recyclerPaddingTop = 8;

  public static int EasyRecyclerView_scrollbarStyle = 9;

  public static int EasyRecyclerView_scrollbars = 10;

  /**
   * ItemSettingView has fourteen slots. ItemSettingView_title is 11 and reads the slot holding
   * 2130904335, the same R$attr.title id that TitleBar holds at index 19.
   */
  public static int[] ItemSettingView;

  public static int ItemSettingView_desc = 0;

  public static int ItemSettingView_descText = 1;

  public static int ItemSettingView_descTextColor = 2;

  public static int ItemSettingView_descTextSize = 3;

  public static int ItemSettingView_dividerColor = 4;

  public static int ItemSettingView_icon = 5;

  public static int ItemSettingView_iconEnd = 6;

  public static int ItemSettingView_rightImageVisible = 7;

  public static int ItemSettingView_rightVisible = 8;

  public static int ItemSettingView_showDividerBottom = 9;

  public static int ItemSettingView_showDividerTop = 10;

  public static int ItemSettingView_title = 11;

  public static int ItemSettingView_titleColor = 12;

  public static int ItemSettingView_titleSize = 13;

  /**
   * MyViewPager holds two ids: animSlide at 0 and canScroll at 1.
   */
  public static int[] MyViewPager;

  public static int MyViewPager_animSlide = 0;

  public static int MyViewPager_canScroll = 1;

  /**
   * The RoundImageView indexes follow the sorted ids, so LB (1) comes before LT (2), RB (3) and RT
   * (4), not in order around the corners.
   */
  public static int[] RoundImageView;

  public static int RoundImageView_rIRadius = 0;

  public static int RoundImageView_rIRadiusLB = 1;

  public static int RoundImageView_rIRadiusLT = 2;

  public static int RoundImageView_rIRadiusRB = 3;

  public static int RoundImageView_rIRadiusRT = 4;

  /**
   * TitleBar is the largest array, with twenty-two ids. TitleBar_themeMode is 18 because its id
   * 2130904309 falls between subtitleTextColor (2130904213) and title (2130904335).
   */
  public static int[] TitleBar;

  public static int TitleBar_attachToActivity = 0;

  public static int TitleBar_contentInsetEnd = 1;

  public static int TitleBar_contentInsetEndWithActions = 2;

  public static int TitleBar_contentInsetLeft = 3;

  public static int TitleBar_contentInsetRight = 4;

  public static int TitleBar_contentInsetStart = 5;

  public static int TitleBar_contentInsetStartWithNavigation = 6;

  public static int TitleBar_contentLayout = 7;

  public static int TitleBar_displayHomeAsUp = 8;

  public static int TitleBar_fitNavigationBar = 9;

  public static int TitleBar_fitStatusBar = 10;

  public static int TitleBar_navigationContentDescription = 11;

  public static int TitleBar_navigationIcon = 12;

  public static int TitleBar_navigationIconTint = 13;

  public static int TitleBar_navigationIconTintMode = 14;

  public static int TitleBar_subtitle = 15;

  public static int TitleBar_subtitleTextAppearance = 16;

  public static int TitleBar_subtitleTextColor = 17;

  public static int TitleBar_themeMode = 18;

  public static int TitleBar_title = 19;

  public static int TitleBar_titleTextAppearance = 20;

  public static int TitleBar_titleTextColor = 21;

  static {
    // Runs when the class is first initialized, so the arrays are set before outside code can read
    // them. Their element order is what the index constants above assume: moving an element
    // without renumbering its constant makes a TypedArray read return another attribute's value.
    BaseVideoView = new int[] {
        2130903468, 2130903789, 2130903985, 2130903986, 2130904039
    };
    EasyRecyclerView = new int[] {
        2130903746, 2130903747, 2130903757, 2130904017, 2130904018,
        2130904019, 2130904020, 2130904021, 2130904022, 2130904043,
        2130904044
    };
    ItemSettingView = new int[] {
        2130903421, 2130903422, 2130903423, 2130903424, 2130903432,
        2130903625, 2130903626, 2130904031, 2130904032, 2130904072,
        2130904073, 2130904335, 2130904339, 2130904348
    };
    MyViewPager = new int[] {
        2130903091, 2130903210
    };
    RoundImageView = new int[] {
        2130904007, 2130904008, 2130904009, 2130904010, 2130904011
    };
    // This list must stay in step with indexes 0 to 21. For example, index 12,
    // TitleBar_navigationIcon, is 2130903934, R$attr.navigationIcon.
    TitleBar = new int[] {
        2130903102, 2130903356, 2130903357, 2130903358, 2130903359,
        2130903360, 2130903361, 2130903362, 2130903429, 2130903547,
        2130903548, 2130903933, 2130903934, 2130903935, 2130903936,
        2130904210, 2130904212, 2130904213, 2130904309, 2130904335,
        2130904349, 2130904350
    };
  }

  private R$styleable() {}
}
