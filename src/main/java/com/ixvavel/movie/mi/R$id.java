/*
 * View identifier names mapped to int handles in the 0x7f09 range. Layouts attach these to views,
 * and code passes them to lookups such as findViewById to fetch those views. The numbers identify
 * views only and hold no layout, text or state. The values rise down the list, so no two are
 * equal, and because each is a compile-time constant they can serve as case labels in one switch
 * that tells views apart in a shared click or key handler.
 */
package com.ixvavel.movie.mi;

public final class R$id {
  /**
   * The ordering is by ASCII string order of the names, and the values follow it: aboutContentTv
   * (0x7f090012) comes before aboutTv (0x7f090013) because 'C' sorts before 'T'.
   */
  public static final int aboutContentTv = 0x7f090012;

  public static final int aboutTv = 0x7f090013;

  public static final int action_parent = 0x7f09004a;

  public static final int activateEt = 0x7f09004d;

  public static final int activateTv = 0x7f09004e;

  public static final int activationCodeTv = 0x7f09004f;

  public static final int activity_html_root_view = 0x7f090051;

  public static final int activity_html_webView = 0x7f090052;

  public static final int actorsTv = 0x7f090053;

  public static final int adFl = 0x7f090054;

  public static final int adIv = 0x7f090055;

  public static final int ageTitle = 0x7f09005c;

  public static final int age_with_title_recycler_view = 0x7f09005d;

  public static final int agree_privacy_tv_sl = 0x7f09005e;

  public static final int agree_tv = 0x7f09005f;

  public static final int agreementTv = 0x7f090060;

  public static final int albumBottomTv = 0x7f090062;

  public static final int albumBuyLl = 0x7f090063;

  public static final int albumRv = 0x7f090064;

  public static final int albumTitleTv = 0x7f090065;

  public static final int albumTopTv = 0x7f090066;

  public static final int answerTv = 0x7f09006e;

  public static final int arrowIv = 0x7f090072;

  public static final int avatarIv = 0x7f09007a;

  public static final int back_tip = 0x7f09007b;

  public static final int background = 0x7f09007c;

  public static final int bg = 0x7f090083;

  /**
   * bgIv (0x7f090084), bgView (0x7f090085) and bg_view (0x7f090086) are three distinct ids.
   * Uppercase letters sort before underscore, which is why the camel-case names come first;
   * mistyping one form for another finds a different view or none.
   */
  public static final int bgIv = 0x7f090084;

  public static final int bgView = 0x7f090085;

  public static final int bg_view = 0x7f090086;

  public static final int bindTitleTv = 0x7f090087;

  public static final int biv_info_view = 0x7f090088;

  public static final int blurView = 0x7f09008a;

  public static final int bottomBg = 0x7f09008c;

  public static final int bottomDescTv = 0x7f09008d;

  public static final int bottomFv = 0x7f09008e;

  public static final int bottomParent = 0x7f09008f;

  public static final int bottomTv = 0x7f090090;

  public static final int brandIv = 0x7f090097;

  public static final int button = 0x7f090098;

  public static final int buyDate = 0x7f09009a;

  public static final int buyDescTv = 0x7f09009b;

  public static final int buyKnowTv = 0x7f09009c;

  public static final int buyTv = 0x7f09009d;

  public static final int buyVipTv = 0x7f09009e;

  /**
   * card_view_one is 0x7f0900a5 but card_view_two is 0x7f0900a8, with right_recommend and three
   * between them. The number words sort alphabetically, so these ids cannot be indexed by
   * position. The episode_, image_, layout_, text_title_ and vip_ number-word groups below follow
   * the same pattern.
   */
  public static final int card_view = 0x7f0900a2;

  public static final int card_view_big = 0x7f0900a3;

  public static final int card_view_four = 0x7f0900a4;

  public static final int card_view_one = 0x7f0900a5;

  public static final int card_view_right_recommend = 0x7f0900a6;

  public static final int card_view_three = 0x7f0900a7;

  public static final int card_view_two = 0x7f0900a8;

  public static final int categoryFl = 0x7f0900aa;

  public static final int categoryTv = 0x7f0900ab;

  public static final int change_phone_number_sl = 0x7f0900b3;

  public static final int chart_view = 0x7f0900b4;

  public static final int checkLL = 0x7f0900b6;

  public static final int children_animation_recycler_view = 0x7f0900b9;

  public static final int children_animation_rl = 0x7f0900ba;

  public static final int choose2_price = 0x7f0900c0;

  public static final int choose2_price_ll = 0x7f0900c1;

  public static final int choose2_rl = 0x7f0900c2;

  public static final int codeIv = 0x7f0900cb;

  public static final int collectIV = 0x7f0900cd;

  public static final int collectionLl = 0x7f0900ce;

  public static final int collectionTv = 0x7f0900cf;

  public static final int common_video_recycler_view = 0x7f0900d0;

  public static final int concatTv = 0x7f0900d2;

  public static final int content = 0x7f0900d6;

  public static final int contentLl = 0x7f0900d7;

  public static final int contentParent = 0x7f0900d9;

  public static final int contentRv = 0x7f0900da;

  public static final int contentTv = 0x7f0900db;

  public static final int content_image = 0x7f0900dc;

  public static final int content_rl = 0x7f0900dd;

  public static final int content_title = 0x7f0900de;

  public static final int controllerFl = 0x7f0900e1;

  public static final int course_content_img = 0x7f0900e5;

  public static final int course_recycler_view = 0x7f0900e6;

  public static final int coverIv = 0x7f0900e7;

  /**
   * R$id.del (0x7f0900f2) and del_all (0x7f0900f3) name views, while R$string.del (0x7f0f003c) and
   * del_all (0x7f0f003d) name text. Passing one where the other is expected looks up the wrong
   * resource type.
   */
  public static final int del = 0x7f0900f2;

  public static final int del_all = 0x7f0900f3;

  public static final int deleteIv = 0x7f0900f4;

  public static final int descFl = 0x7f0900f7;

  public static final int descTitleTv = 0x7f0900f8;

  public static final int descTv = 0x7f0900f9;

  public static final int detailTv = 0x7f0900ff;

  public static final int dialog_single_buy_bg_iv = 0x7f090101;

  public static final int divider = 0x7f090109;

  public static final int dpiRv = 0x7f09010a;

  public static final int dpiTv = 0x7f09010b;

  public static final int dsv_statistics = 0x7f090115;

  public static final int emptyTv = 0x7f09011d;

  public static final int empty_image = 0x7f09011e;

  public static final int empty_layout = 0x7f09011f;

  public static final int endTimeTv = 0x7f090121;

  /**
   * The 26 letter ids run consecutively from english_a at 0x7f090124 to english_z at 0x7f09013d
   * (0x124 + 25). Deriving a letter as 'a' + (id - english_a) works only while all 26 stay
   * adjacent; a switch over the named fields does not depend on that.
   */
  public static final int english_a = 0x7f090124;

  public static final int english_b = 0x7f090125;

  public static final int english_c = 0x7f090126;

  public static final int english_d = 0x7f090127;

  public static final int english_e = 0x7f090128;

  public static final int english_f = 0x7f090129;

  public static final int english_g = 0x7f09012a;

  public static final int english_h = 0x7f09012b;

  public static final int english_i = 0x7f09012c;

  public static final int english_j = 0x7f09012d;

  public static final int english_k = 0x7f09012e;

  public static final int english_l = 0x7f09012f;

  public static final int english_m = 0x7f090130;

  public static final int english_n = 0x7f090131;

  public static final int english_o = 0x7f090132;

  public static final int english_p = 0x7f090133;

  public static final int english_q = 0x7f090134;

  public static final int english_r = 0x7f090135;

  public static final int english_s = 0x7f090136;

  public static final int english_t = 0x7f090137;

  public static final int english_u = 0x7f090138;

  public static final int english_v = 0x7f090139;

  public static final int english_w = 0x7f09013a;

  public static final int english_x = 0x7f09013b;

  public static final int english_y = 0x7f09013c;

  public static final int english_z = 0x7f09013d;

  public static final int episode = 0x7f090140;

  public static final int episodeTv = 0x7f090141;

  public static final int episodeView = 0x7f090142;

  /**
   * episode_five (0x7f090143) comes before episode_one (0x7f090145), so a loop over episode
   * positions needs its own array such as {episode_one, episode_two, ...} rather than a
   * base-plus-offset calculation.
   */
  public static final int episode_five = 0x7f090143;

  public static final int episode_four = 0x7f090144;

  public static final int episode_one = 0x7f090145;

  public static final int episode_three = 0x7f090146;

  public static final int episode_two = 0x7f090147;

  /**
   * et_day, et_month and et_year are three separate ids (0x7f090149 to 0x7f09014b); reading a date
   * means fetching each view by its own field.
   */
  public static final int et_day = 0x7f090149;

  public static final int et_month = 0x7f09014a;

  public static final int et_year = 0x7f09014b;

  /**
   * exitTv (0x7f09014c) and exit_tv (0x7f09014e) are different ids for different views, although
   * they differ only in case and underscore.
   */
  public static final int exitTv = 0x7f09014c;

  public static final int exit_tv = 0x7f09014e;

  public static final int exo_progress = 0x7f09014f;

  public static final int expire_tv = 0x7f090152;

  public static final int feedbackTv = 0x7f090155;

  public static final int filter_tag_recycler_view = 0x7f09015b;

  public static final int filter_video_recycler_view = 0x7f09015c;

  public static final int fl_history = 0x7f09015f;

  public static final int fl_interesting_root = 0x7f090160;

  public static final int fl_ip_picture_layout = 0x7f090161;

  public static final int fl_one_layout = 0x7f090162;

  public static final int fl_root = 0x7f090163;

  public static final int fl_two_layout = 0x7f090164;

  public static final int focusFv = 0x7f090167;

  public static final int focusVipTv = 0x7f090168;

  public static final int focus_parent = 0x7f090169;

  public static final int freeIv = 0x7f09016c;

  public static final int fullScreenFl = 0x7f09016e;

  public static final int fullScreenIv = 0x7f09016f;

  public static final int fullScreenTv = 0x7f090170;

  public static final int genderRG = 0x7f090173;

  public static final int get_verification_code = 0x7f090174;

  public static final int get_verification_code_sl = 0x7f090175;

  public static final int group = 0x7f09017c;

  public static final int guideline_left = 0x7f090181;

  public static final int guideline_right = 0x7f090182;

  public static final int his_video_image = 0x7f090185;

  public static final int historyLl = 0x7f090186;

  public static final int historyView = 0x7f090187;

  public static final int image = 0x7f090191;

  public static final int imageBg = 0x7f090192;

  public static final int image_banner = 0x7f090193;

  public static final int image_banner_fl = 0x7f090194;

  /**
   * image_one is 0x7f09019a and image_two is 0x7f09019c, with image_three at 0x7f09019b between
   * them, again because of alphabetical ordering.
   */
  public static final int image_five = 0x7f090195;

  public static final int image_four = 0x7f090196;

  public static final int image_ip_picture = 0x7f090197;

  public static final int image_mark = 0x7f090198;

  public static final int image_menu = 0x7f090199;

  public static final int image_one = 0x7f09019a;

  public static final int image_three = 0x7f09019b;

  public static final int image_two = 0x7f09019c;

  public static final int image_video = 0x7f09019d;

  public static final int image_vip = 0x7f09019e;

  public static final int img_age_type = 0x7f09019f;

  public static final int img_video = 0x7f0901a0;

  public static final int img_video_four = 0x7f0901a1;

  public static final int img_video_one = 0x7f0901a2;

  public static final int img_video_three = 0x7f0901a3;

  public static final int img_video_two = 0x7f0901a4;

  public static final int indexTv = 0x7f0901a7;

  public static final int indicator = 0x7f0901a8;

  public static final int input_view = 0x7f0901aa;

  public static final int ip_recycler_view = 0x7f0901ad;

  public static final int item_bg = 0x7f0901af;

  /**
   * The item_cl_ and item_item_ ids name views inside list items. Several of them also appear as
   * R$layout names with different prefixes, and each type keeps its own numbering.
   */
  public static final int item_cl_age_with_title_layout = 0x7f0901b0;

  public static final int item_cl_classic_children_songs_layout = 0x7f0901b1;

  public static final int item_cl_four_picture_without_title_layout = 0x7f0901b2;

  public static final int item_cl_rank_list_layout = 0x7f0901b3;

  public static final int item_cl_recommend_with_title_layout = 0x7f0901b4;

  public static final int item_cl_top_layout = 0x7f0901b5;

  public static final int item_common_video_layout = 0x7f0901b6;

  public static final int item_course_def_layout = 0x7f0901b7;

  public static final int item_fl_topic__page_layout = 0x7f0901b8;

  public static final int item_ip_bg_layout = 0x7f0901b9;

  public static final int item_item_age_layout = 0x7f0901ba;

  public static final int item_item_cl_animation_layout = 0x7f0901bb;

  public static final int item_item_cl_picture_books_layout = 0x7f0901bc;

  public static final int item_item_course_content_layout = 0x7f0901bd;

  public static final int item_item_menu_layout = 0x7f0901be;

  public static final int item_item_rank_list_content_layout = 0x7f0901bf;

  public static final int item_item_recommend_with_title = 0x7f0901c0;

  public static final int item_item_title_with_three_picture_layout = 0x7f0901c1;

  public static final int item_item_viewing_mode_content = 0x7f0901c2;

  public static final int item_item_viewing_mode_content_three_layout = 0x7f0901c3;

  public static final int item_root = 0x7f0901c4;

  public static final int item_the_menu_layout = 0x7f0901c5;

  public static final int item_title = 0x7f0901c6;

  public static final int item_title_with_three_picture_layout = 0x7f0901c7;

  public static final int item_two_big_picture_layout = 0x7f0901c9;

  public static final int item_viewing_mode_layout = 0x7f0901ca;

  public static final int item_viewing_mode_three_layout = 0x7f0901cb;

  public static final int iv = 0x7f0901cc;

  public static final int ivSkip = 0x7f0901cd;

  public static final int iv_avatar = 0x7f0901ce;

  public static final int iv_baby_switch = 0x7f0901cf;

  public static final int iv_banner = 0x7f0901d0;

  public static final int iv_boy = 0x7f0901d1;

  public static final int iv_container = 0x7f0901d2;

  public static final int iv_cover = 0x7f0901d3;

  public static final int iv_edit_info = 0x7f0901d4;

  public static final int iv_gender = 0x7f0901d5;

  public static final int iv_girl = 0x7f0901d6;

  public static final int iv_icon = 0x7f0901d7;

  public static final int iv_indicator2 = 0x7f0901d8;

  public static final int iv_logo = 0x7f0901d9;

  public static final int iv_mine = 0x7f0901da;

  public static final int iv_minus = 0x7f0901db;

  public static final int iv_plus = 0x7f0901dc;

  public static final int iv_poster = 0x7f0901dd;

  public static final int iv_qrcode = 0x7f0901df;

  public static final int iv_recommend = 0x7f0901e0;

  public static final int iv_search = 0x7f0901e1;

  public static final int iv_tag = 0x7f0901e2;

  public static final int iv_video_bg = 0x7f0901e3;

  public static final int iv_vip = 0x7f0901e4;

  public static final int iv_vip_state = 0x7f0901e5;

  public static final int iv_wifi = 0x7f0901e6;

  public static final int key_board_view = 0x7f0901e9;

  /**
   * Digit keys alternate with their _sl partners, so keyboard_d is 0x7f0901ea + 2·d and
   * keyboard_d_sl is one more. For d = 7 that gives 0x7f0901f8 and 0x7f0901f9, matching the
   * fields. keyboard_backspace follows at 0x7f0901fe, right after keyboard_9_sl (0x7f0901fd).
   */
  public static final int keyboard_0 = 0x7f0901ea;

  public static final int keyboard_0_sl = 0x7f0901eb;

  public static final int keyboard_1 = 0x7f0901ec;

  public static final int keyboard_1_sl = 0x7f0901ed;

  public static final int keyboard_2 = 0x7f0901ee;

  public static final int keyboard_2_sl = 0x7f0901ef;

  public static final int keyboard_3 = 0x7f0901f0;

  public static final int keyboard_3_sl = 0x7f0901f1;

  public static final int keyboard_4 = 0x7f0901f2;

  public static final int keyboard_4_sl = 0x7f0901f3;

  public static final int keyboard_5 = 0x7f0901f4;

  public static final int keyboard_5_sl = 0x7f0901f5;

  public static final int keyboard_6 = 0x7f0901f6;

  public static final int keyboard_6_sl = 0x7f0901f7;

  public static final int keyboard_7 = 0x7f0901f8;

  public static final int keyboard_7_sl = 0x7f0901f9;

  public static final int keyboard_8 = 0x7f0901fa;

  public static final int keyboard_8_sl = 0x7f0901fb;

  public static final int keyboard_9 = 0x7f0901fc;

  public static final int keyboard_9_sl = 0x7f0901fd;

  public static final int keyboard_backspace = 0x7f0901fe;

  public static final int keyboard_backspace_sl = 0x7f0901ff;

  public static final int keyboard_cl = 0x7f090200;

  /**
   * keyboard_clear (0x7f090201) sorts after keyboard_cl (0x7f090200), so the prefix-sharing names
   * are two separate views.
   */
  public static final int keyboard_clear = 0x7f090201;

  public static final int keyboard_clear_sl = 0x7f090202;

  public static final int layout_five = 0x7f090205;

  public static final int layout_four = 0x7f090206;

  public static final int layout_one = 0x7f090207;

  public static final int layout_three = 0x7f090208;

  public static final int layout_two = 0x7f090209;

  public static final int leftBg = 0x7f09020b;

  public static final int leftParent = 0x7f09020c;

  public static final int line = 0x7f09020f;

  public static final int loginTv = 0x7f09021d;

  public static final int login_hint = 0x7f09021e;

  public static final int login_qrcode = 0x7f09021f;

  public static final int login_qrcode_scan_view = 0x7f090220;

  public static final int logo = 0x7f090221;

  public static final int logoffTv = 0x7f090222;

  public static final int mainTopView = 0x7f090223;

  public static final int main_title_view = 0x7f090225;

  public static final int markPriceTv = 0x7f090226;

  public static final int markTv = 0x7f090227;

  public static final int maskBg = 0x7f090228;

  public static final int maskFl = 0x7f090229;

  public static final int maskView = 0x7f09022a;

  public static final int messageTv = 0x7f090245;

  public static final int movie_guide = 0x7f090253;

  public static final int nameTv = 0x7f09026c;

  public static final int nicknameTv = 0x7f09027a;

  /**
   * num_0 to num_9 run consecutively from 0x7f090283, so num_d is 0x7f090283 + d (num_9 is
   * 0x7f09028c). They are separate from the keyboard_ digit ids, so a handler that covers both
   * sets needs both ranges.
   */
  public static final int num_0 = 0x7f090283;

  public static final int num_1 = 0x7f090284;

  public static final int num_2 = 0x7f090285;

  public static final int num_3 = 0x7f090286;

  public static final int num_4 = 0x7f090287;

  public static final int num_5 = 0x7f090288;

  public static final int num_6 = 0x7f090289;

  public static final int num_7 = 0x7f09028a;

  public static final int num_8 = 0x7f09028b;

  public static final int num_9 = 0x7f09028c;

  public static final int numberOneTv = 0x7f09028d;

  public static final int numberTv = 0x7f09028e;

  public static final int numberTwoTv = 0x7f09028f;

  public static final int okBtn = 0x7f090291;

  /**
   * oneBg (0x7f090295), threeBg (0x7f090395) and twoBg (0x7f0903dc) are far apart because other
   * names sort between them; their order in the file follows spelling, not the number words.
   */
  public static final int oneBg = 0x7f090295;

  public static final int orderLl = 0x7f090296;

  public static final int orderNum = 0x7f090297;

  public static final int orderRv = 0x7f090298;

  public static final int orderTv = 0x7f090299;

  public static final int original_purchase_hint = 0x7f09029a;

  public static final int out = 0x7f09029b;

  public static final int pageTitleTv = 0x7f0902a2;

  public static final int pay = 0x7f0902ac;

  public static final int payQrIv = 0x7f0902ad;

  public static final int payTv = 0x7f0902ae;

  public static final int pdav_collection = 0x7f0902af;

  public static final int pdav_full_screen = 0x7f0902b0;

  public static final int pdav_vip = 0x7f0902b1;

  public static final int phoneTv = 0x7f0902b7;

  public static final int picture_books_recycler_view = 0x7f0902b8;

  public static final int picture_books_rl = 0x7f0902b9;

  public static final int playIv = 0x7f0902bb;

  public static final int playLl = 0x7f0902bc;

  /**
   * playStateIv and playStateIv2 are distinct ids (0x7f0902bd and 0x7f0902be), so code toggling
   * play state must update whichever view carries the id it fetched.
   */
  public static final int playStateIv = 0x7f0902bd;

  public static final int playStateIv2 = 0x7f0902be;

  public static final int playingTv = 0x7f0902bf;

  /**
   * potocal_and_privacy_front (0x7f0902c4) and protocol_and_privacy_front (0x7f0902d6) are two
   * different ids. The spelling picks which view is found, so the two names are not aliases.
   */
  public static final int potocal_and_privacy_front = 0x7f0902c4;

  public static final int priceDescTv = 0x7f0902c7;

  public static final int priceParent = 0x7f0902c8;

  public static final int priceTv = 0x7f0902c9;

  public static final int priceTv2 = 0x7f0902ca;

  public static final int privacy_tv = 0x7f0902cb;

  public static final int privacy_tv_sl = 0x7f0902cc;

  public static final int problemRv = 0x7f0902cd;

  public static final int productDescIv = 0x7f0902ce;

  public static final int productDescTv = 0x7f0902cf;

  public static final int productIv = 0x7f0902d0;

  public static final int progress_bar = 0x7f0902d2;

  public static final int protocol_and = 0x7f0902d5;

  public static final int protocol_and_privacy_front = 0x7f0902d6;

  public static final int protocol_tv = 0x7f0902d7;

  public static final int protocol_tv_sl = 0x7f0902d8;

  public static final int qrFl = 0x7f0902d9;

  public static final int qrIv = 0x7f0902da;

  public static final int qrcode_hint_ll = 0x7f0902db;

  public static final int questionParent = 0x7f0902dc;

  public static final int questionTv = 0x7f0902dd;

  public static final int rank_content_recycler_view = 0x7f0902df;

  public static final int recommendRv = 0x7f0902e1;

  public static final int recommendTv = 0x7f0902e2;

  public static final int recommend_recycler_view = 0x7f0902e3;

  public static final int recommend_title = 0x7f0902e4;

  public static final int recommend_video_list = 0x7f0902e5;

  public static final int recommend_with_title_recycler_view = 0x7f0902e6;

  /**
   * recycle_view (0x7f0902e8) and recycler_view (0x7f0902e9) differ by one letter but are separate
   * ids; a lookup with the wrong one finds no view, or a different view, in a given layout.
   */
  public static final int recycle_view = 0x7f0902e8;

  public static final int recycler_view = 0x7f0902e9;

  public static final int residueTv = 0x7f0902eb;

  public static final int rest_time = 0x7f0902ec;

  public static final int resultTv = 0x7f0902ed;

  public static final int rightBg = 0x7f0902f1;

  public static final int rightParent = 0x7f0902f2;

  public static final int rv_album = 0x7f0902f9;

  public static final int rv_content = 0x7f0902fa;

  public static final int rv_episode = 0x7f0902fb;

  public static final int rv_history = 0x7f0902fc;

  public static final int rv_index = 0x7f0902fd;

  public static final int rv_title = 0x7f0902fe;

  public static final int salesDescTv = 0x7f0902ff;

  public static final int scanParent = 0x7f090304;

  public static final int scanTv = 0x7f090305;

  public static final int scan_qrcode_login_cl = 0x7f090306;

  public static final int scoreTv = 0x7f090307;

  public static final int searchResultTv = 0x7f09030e;

  public static final int search_recycler_view = 0x7f090317;

  public static final int seeMomentTv = 0x7f09031a;

  public static final int seekBar = 0x7f09031b;

  public static final int selectEpisodeTv = 0x7f09031c;

  public static final int sensitiveTitleTv = 0x7f090320;

  public static final int serverTv = 0x7f090321;

  public static final int settingLl = 0x7f090322;

  public static final int shadow_layout = 0x7f090324;

  public static final int singleBuyLl = 0x7f09032c;

  public static final int single_look_time = 0x7f09032d;

  public static final int skipBtn = 0x7f09032e;

  public static final int stateIv = 0x7f090347;

  public static final int submitIv = 0x7f09034f;

  public static final int subtitleTv = 0x7f090352;

  public static final int tagTv = 0x7f090356;

  public static final int tag_recycler_view = 0x7f09035e;

  public static final int tag_title = 0x7f090361;

  public static final int telephone_hint = 0x7f090366;

  public static final int telephone_keyboard = 0x7f090367;

  public static final int text_age_title = 0x7f090374;

  public static final int text_children_animation_title = 0x7f090375;

  public static final int text_classic_children_songs_title = 0x7f090376;

  public static final int text_episodes = 0x7f090377;

  public static final int text_episodes_four = 0x7f090378;

  /**
   * text_episodes_one through text_episodes_two sort alphabetically as four, one, three, two
   * (0x7f090378 to 0x7f09037b), following the other number-word groups.
   */
  public static final int text_episodes_one = 0x7f090379;

  public static final int text_episodes_three = 0x7f09037a;

  public static final int text_episodes_two = 0x7f09037b;

  public static final int text_history = 0x7f09037c;

  public static final int text_history_layout = 0x7f09037d;

  public static final int text_picture_books_title = 0x7f090381;

  public static final int text_rank_content = 0x7f090382;

  public static final int text_rank_list_title = 0x7f090383;

  public static final int text_rank_tag = 0x7f090384;

  public static final int text_recommend_title = 0x7f090385;

  public static final int text_recommend_video = 0x7f090386;

  public static final int text_title = 0x7f090387;

  public static final int text_title_big = 0x7f090388;

  public static final int text_title_four = 0x7f090389;

  public static final int text_title_one = 0x7f09038a;

  public static final int text_title_three = 0x7f09038b;

  public static final int text_title_two = 0x7f09038c;

  public static final int the_menu_recycler_view = 0x7f090394;

  public static final int threeBg = 0x7f090395;

  public static final int timeTv = 0x7f090397;

  /**
   * title (0x7f09039b), titleTv (0x7f0903a1) and text_title (0x7f090387) are unrelated ids; each
   * view has to be fetched with the field that matches the id it was given.
   */
  public static final int title = 0x7f09039b;

  public static final int titleBg = 0x7f09039c;

  public static final int titleIv = 0x7f09039e;

  public static final int titleParent = 0x7f09039f;

  public static final int titleRv = 0x7f0903a0;

  public static final int titleTv = 0x7f0903a1;

  public static final int title_icon = 0x7f0903a5;

  public static final int title_with_three_picture_recycler_view = 0x7f0903a8;

  public static final int topIv = 0x7f0903ab;

  public static final int topParentLl = 0x7f0903ad;

  public static final int topTv = 0x7f0903ae;

  public static final int top_img = 0x7f0903af;

  public static final int top_mask_bg = 0x7f0903b0;

  public static final int topic_bg = 0x7f0903b1;

  public static final int topic_one_layout = 0x7f0903b2;

  public static final int topic_one_recycler_view = 0x7f0903b3;

  public static final int topic_recycler_view = 0x7f0903b4;

  public static final int totalTimeTv = 0x7f0903b5;

  public static final int totalTv = 0x7f0903b6;

  public static final int total_time = 0x7f0903b7;

  public static final int tsv_time = 0x7f0903c1;

  public static final int tv_20 = 0x7f0903c2;

  public static final int tv_baby_age = 0x7f0903c3;

  public static final int tv_baby_name = 0x7f0903c4;

  public static final int tv_bug_movie1 = 0x7f0903c5;

  public static final int tv_category = 0x7f0903c6;

  public static final int tv_day = 0x7f0903c7;

  public static final int tv_desc = 0x7f0903c8;

  public static final int tv_episode = 0x7f0903c9;

  public static final int tv_expire_hint = 0x7f0903ca;

  public static final int tv_focus_episode = 0x7f0903cb;

  public static final int tv_focus_episode_title = 0x7f0903cc;

  public static final int tv_history = 0x7f0903cd;

  public static final int tv_look_time = 0x7f0903ce;

  public static final int tv_month = 0x7f0903d0;

  public static final int tv_movie_name = 0x7f0903d1;

  public static final int tv_name = 0x7f0903d2;

  public static final int tv_qrcode_hint = 0x7f0903d5;

  public static final int tv_qrcode_title = 0x7f0903d6;

  public static final int tv_target = 0x7f0903d8;

  public static final int tv_time = 0x7f0903d9;

  public static final int tv_title = 0x7f0903da;

  public static final int tv_year = 0x7f0903db;

  public static final int twoBg = 0x7f0903dc;

  public static final int unbindTv = 0x7f0903e3;

  public static final int unitTv = 0x7f0903e6;

  public static final int updateLl = 0x7f0903e9;

  public static final int userAvatarIv = 0x7f0903eb;

  public static final int userParentLl = 0x7f0903ec;

  public static final int verification_input = 0x7f0903f1;

  public static final int versionTv = 0x7f0903f2;

  /**
   * video (0x7f0903f4), videoParent (0x7f0903f5) and video_parent (0x7f0903f7) are three distinct
   * ids, and the last two differ only in case and underscore.
   */
  public static final int video = 0x7f0903f4;

  public static final int videoParent = 0x7f0903f5;

  public static final int video_des = 0x7f0903f6;

  public static final int video_parent = 0x7f0903f7;

  public static final int video_view = 0x7f0903f8;

  public static final int view_bg = 0x7f0903f9;

  public static final int view_bg_big = 0x7f0903fa;

  public static final int view_bg_four = 0x7f0903fb;

  public static final int view_bg_one = 0x7f0903fc;

  public static final int view_bg_three = 0x7f0903fd;

  public static final int view_bg_two = 0x7f0903fe;

  /**
   * R$id.view_empty_layout (0x7f0903ff) names a view, while R$layout.view_empty_layout
   * (0x7f0c0113) names a layout to inflate. The shared name does not make them interchangeable.
   */
  public static final int view_empty_layout = 0x7f0903ff;

  public static final int view_history = 0x7f090400;

  public static final int view_pager2 = 0x7f090402;

  public static final int view_recommend = 0x7f090403;

  public static final int view_scan_view = 0x7f090404;

  public static final int view_space = 0x7f090405;

  public static final int viewing_mode_recycler_view = 0x7f09040a;

  public static final int viewing_mode_three_recycler_view = 0x7f09040b;

  public static final int viewing_mode_three_sl = 0x7f09040c;

  public static final int vip = 0x7f09040d;

  public static final int vipDateTv = 0x7f09040e;

  public static final int vipDes = 0x7f09040f;

  public static final int vipIv = 0x7f090410;

  public static final int vipLl = 0x7f090411;

  public static final int vipRecommendTv = 0x7f090412;

  public static final int vipTime = 0x7f090413;

  public static final int vipTips = 0x7f090414;

  public static final int vipTv = 0x7f090415;

  public static final int vipTwoIv = 0x7f090416;

  /**
   * vip_five (0x7f090417) through vip_two (0x7f09041b) are contiguous but in alphabetical order:
   * five, four, one, three, two.
   */
  public static final int vip_five = 0x7f090417;

  public static final int vip_four = 0x7f090418;

  public static final int vip_one = 0x7f090419;

  public static final int vip_three = 0x7f09041a;

  public static final int vip_two = 0x7f09041b;

  public static final int wechat_login_hint = 0x7f09041e;

  /**
   * The private constructor prevents instances; every id is read statically.
   */
  private R$id() {
  }
}
