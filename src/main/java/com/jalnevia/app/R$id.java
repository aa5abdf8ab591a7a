/*
 * Lists the integer ids given to views and other items in the app's XML resources. Code passes
 * them to lookups such as findViewById, which returns null when the inflated hierarchy has no view
 * with that id. Several names differ only in style, such as recyclerView and recycler_view. Each
 * is a distinct value, so the field used in code must match the id written in the layout.
 */
package com.jalnevia.app;

public final class R$id {
  public static int add = 2131230798;

  public static int appName = 2131230808;

  public static int appVersion = 2131230809;

  public static int auto = 2131230813;

  public static int bannerViewPager = 2131230818;

  public static int btnRecharge = 2131230826;

  public static int clContentInfo = 2131230842;

  /**
   * clRoot (2131230843) and cl_root (2131230846) are different ids, so a lookup with one does not
   * find a view declared with the other.
   */
  public static int clRoot = 2131230843;

  public static int cl_info = 2131230844;

  public static int cl_progress = 2131230845;

  public static int cl_root = 2131230846;

  public static int classicsHeader = 2131230847;

  public static int clear = 2131230848;

  public static int common_progress = 2131230855;

  public static int container = 2131230858;

  public static int cvLoginFaceBook = 2131230869;

  public static int cvLoginGoogle = 2131230870;

  public static int cv_content = 2131230871;

  public static int dark = 2131230872;

  public static int darken = 2131230873;

  public static int des = 2131230882;

  public static int discover = 2131230895;

  /**
   * divider, dividerBottom and dividerTop are view ids and share no value with R$color.divider or
   * R$attr.dividerColor.
   */
  public static int divider = 2131230897;

  public static int dividerBottom = 2131230898;

  public static int dividerTop = 2131230899;

  public static int done = 2131230900;

  public static int dst = 2131230908;

  public static int dst_atop = 2131230909;

  public static int dst_in = 2131230910;

  public static int dst_out = 2131230911;

  public static int dst_over = 2131230912;

  public static int email = 2131230920;

  public static int emailTitle = 2131230921;

  /**
   * emptyView, errorView (2131230929) and progressView (2131231161) are view ids. They are
   * unrelated to R$attr.layout_empty, layout_error and layout_progress, which are attribute ids.
   */
  public static int emptyView = 2131230923;

  public static int errorView = 2131230929;

  public static int flContainer = 2131230944;

  public static int fl_fragment = 2131230945;

  public static int fragment = 2131230949;

  public static int groupTopUp = 2131230958;

  public static int guideLineHorizontal = 2131230961;

  public static int horizontal = 2131230969;

  public static int imageBanner = 2131230977;

  public static int img_bg = 2131230978;

  public static int indicatorView = 2131230980;

  public static int insideInset = 2131230982;

  public static int insideOverlay = 2131230983;

  public static int item = 2131230988;

  /**
   * item_menu_discover, item_menu_home and item_menu_profile are consecutive ids, 2131230989 to
   * 2131230991. Comparisons against them need these fields, not the R$layout or R$string values
   * with similar names.
   */
  public static int item_menu_discover = 2131230989;

  public static int item_menu_home = 2131230990;

  public static int item_menu_profile = 2131230991;

  public static int ivAvatar = 2131230993;

  public static int ivBack = 2131230994;

  public static int ivBackground = 2131230995;

  public static int ivBg = 2131230996;

  public static int ivBgBlur = 2131230997;

  public static int ivClose = 2131230998;

  public static int ivCoin = 2131230999;

  public static int ivCover = 2131231000;

  public static int ivDir = 2131231001;

  public static int ivFavor = 2131231002;

  public static int ivIcon = 2131231003;

  public static int ivLike = 2131231004;

  public static int ivList = 2131231005;

  public static int ivLogo = 2131231006;

  public static int ivPlay = 2131231007;

  public static int ivRight = 2131231008;

  public static int ivShare = 2131231009;

  public static int ivVipBg = 2131231010;

  /**
   * iv_banner, iv_close and iv_lock are separate from the camel-case ids. For example, ivClose is
   * 2131230998 while iv_close is 2131231012.
   */
  public static int iv_banner = 2131231011;

  public static int iv_close = 2131231012;

  public static int iv_lock = 2131231013;

  public static int light = 2131231021;

  public static int lighten = 2131231022;

  public static int like_anim = 2131231023;

  public static int llPrivacy = 2131231029;

  public static int llRecharge = 2131231030;

  public static int llRoot = 2131231031;

  public static int ll_progress = 2131231032;

  public static int mask = 2131231044;

  public static int mask_top = 2131231045;

  public static int multiply = 2131231105;

  public static int nav_view = 2131231108;

  public static int none = 2131231118;

  public static int outsideInset = 2131231140;

  public static int outsideOverlay = 2131231141;

  public static int overlay = 2131231143;

  public static int player = 2131231156;

  public static int progressView = 2131231161;

  /**
   * recyclerView (2131231167) and recycler_view (2131231168) are adjacent but distinct. A lookup
   * with the wrong field returns no view, not a near match.
   */
  public static int recyclerView = 2131231167;

  public static int recycler_view = 2131231168;

  public static int restore = 2131231171;

  public static int rgLanguage = 2131231174;

  public static int rl_title = 2131231179;

  public static int sb_progress = 2131231187;

  public static int screen = 2131231189;

  public static int src = 2131231230;

  public static int src_atop = 2131231231;

  public static int src_in = 2131231232;

  public static int src_out = 2131231233;

  public static int src_over = 2131231234;

  public static int swipeRefreshLayout = 2131231252;

  public static int tag = 2131231254;

  /**
   * title here (2131231285) identifies a view and is unrelated to R$attr.title (2130904335) and
   * R$string values.
   */
  public static int title = 2131231285;

  public static int titleBar = 2131231286;

  public static int toolbar = 2131231293;

  public static int trace_android_touch_listener = 2131231297;

  public static int trace_mark = 2131231298;

  public static int trace_scale_mark = 2131231299;

  public static int trace_un_mark = 2131231300;

  public static int tvBalance = 2131231309;

  public static int tvBonus = 2131231310;

  public static int tvCancel = 2131231311;

  public static int tvCoins = 2131231312;

  public static int tvConfirm = 2131231313;

  public static int tvContent = 2131231314;

  public static int tvContentName = 2131231315;

  public static int tvContentNum = 2131231316;

  public static int tvDate = 2131231317;

  public static int tvDesc = 2131231318;

  public static int tvDescription = 2131231319;

  public static int tvDialogTitle = 2131231320;

  public static int tvDollar = 2131231321;

  public static int tvFavor = 2131231322;

  public static int tvIntro = 2131231323;

  public static int tvLike = 2131231324;

  public static int tvList = 2131231325;

  public static int tvLogin = 2131231326;

  public static int tvLoginTips = 2131231327;

  public static int tvMyWallet = 2131231328;

  public static int tvName = 2131231329;

  public static int tvPlay = 2131231330;

  public static int tvPositive = 2131231331;

  public static int tvPrice = 2131231332;

  public static int tvPrivacy = 2131231333;

  /**
   * tvProgress, tv_progress (2131231352), ll_progress and cl_progress are four distinct ids. Each
   * must match the id written in the layout it is looked up in.
   */
  public static int tvProgress = 2131231334;

  public static int tvRechargeTips = 2131231335;

  public static int tvRechargeTitle = 2131231336;

  public static int tvSectionName = 2131231337;

  public static int tvShare = 2131231338;

  public static int tvSignInFacebook = 2131231339;

  public static int tvSignInGoogle = 2131231340;

  public static int tvTerms = 2131231341;

  public static int tvTime = 2131231342;

  public static int tvTipView = 2131231343;

  public static int tvTips = 2131231344;

  /**
   * tvTitle (2131231345) and tv_title (2131231357) are separate ids, as are tvDesc and tv_desc,
   * and tvName and tv_name.
   */
  public static int tvTitle = 2131231345;

  public static int tvUid = 2131231346;

  public static int tvUnlockCost = 2131231347;

  public static int tvUserCoins = 2131231348;

  public static int tvWelCome = 2131231349;

  public static int tv_desc = 2131231350;

  public static int tv_name = 2131231351;

  public static int tv_progress = 2131231352;

  public static int tv_retry = 2131231353;

  public static int tv_seek_progress = 2131231354;

  public static int tv_seek_progress_total = 2131231355;

  public static int tv_text = 2131231356;

  public static int tv_title = 2131231357;

  /**
   * The six type_* ids run from type_16_9 (2131231358) to type_original (2131231363). type_16_9
   * comes before type_4_3 because the names compare as text, with 1 before 4.
   */
  public static int type_16_9 = 2131231358;

  public static int type_4_3 = 2131231359;

  public static int type_center_crop = 2131231360;

  public static int type_default = 2131231361;

  public static int type_match_parent = 2131231362;

  public static int type_original = 2131231363;

  public static int userName = 2131231369;

  public static int vertical = 2131231374;

  public static int videoView = 2131231375;

  public static int viewAboutUs = 2131231376;

  public static int viewAccountDeletion = 2131231377;

  public static int viewCollect = 2131231378;

  public static int viewExpandParent = 2131231379;

  public static int viewFooter = 2131231380;

  public static int viewHistory = 2131231381;

  public static int viewLanguage = 2131231382;

  /**
   * viewPager (2131231383) and view_pager_main (2131231391) are separate ids.
   */
  public static int viewPager = 2131231383;

  public static int viewPayLog = 2131231384;

  public static int viewPrivacyPolicy = 2131231385;

  public static int viewSettings = 2131231386;

  public static int viewTopMask = 2131231387;

  public static int viewUnlock = 2131231388;

  public static int viewUserPolicy = 2131231389;

  public static int view_pager_main = 2131231391;

  public static int vw_bg = 2131231399;

  public static int webView = 2131231400;

  public static int xor = 2131231408;

  private R$id() {}
}
