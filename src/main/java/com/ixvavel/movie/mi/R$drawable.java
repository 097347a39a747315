/*
 * Drawable names mapped to int resource handles, each carrying the 0x7f08 prefix. A view or image
 * loader receives one of these ints and the platform resolves it to a drawable for the current
 * configuration; the int does not change with screen density or theme. Values rise with the sorted
 * names, and as static final literals they are inlined into callers at compile time, so editing a
 * number here affects callers only after they are rebuilt.
 */
package com.ixvavel.movie.mi;

public final class R$drawable {
  /**
   * Adjacent fields here happen to differ by one (0x7f080056, then 0x7f080057), but nothing in the
   * code promises that. Reaching a neighbor by adding one to a handle instead of naming the field
   * picks whatever entry holds that number.
   */
  public static final int agree_focus_selector = 0x7f080056;

  public static final int agree_rectangle_focus_bg = 0x7f080057;

  public static final int agreement_bg = 0x7f080058;

  public static final int baby_edittext_cursor = 0x7f08005b;

  public static final int back_key_tip_bg = 0x7f08005c;

  /**
   * The ablum spelling in bg_ablum_bottom and bg_ablum_buy_title is part of the identifier and
   * must be matched exactly wherever these fields are referenced.
   */
  public static final int bg_ablum_bottom = 0x7f08005d;

  public static final int bg_ablum_buy_title = 0x7f08005e;

  public static final int bg_baby_info_edit_focused = 0x7f08005f;

  public static final int bg_baby_info_edit_normal = 0x7f080060;

  public static final int bg_baby_info_edit_selected = 0x7f080061;

  public static final int bg_baby_setting_time_focused = 0x7f080062;

  public static final int bg_baby_setting_time_normal = 0x7f080063;

  public static final int bg_circle_fcfcfc_10 = 0x7f080064;

  public static final int bg_circle_focus = 0x7f080065;

  public static final int bg_detail_tag = 0x7f080066;

  public static final int bg_free_selector = 0x7f080067;

  public static final int bg_gradient_controller = 0x7f080068;

  public static final int bg_gradient_mine_history = 0x7f080069;

  public static final int bg_home_item_bottom = 0x7f08006a;

  public static final int bg_home_score = 0x7f08006b;

  public static final int bg_lock_number_selector = 0x7f08006c;

  public static final int bg_lock_submit_selector = 0x7f08006d;

  public static final int bg_main_bottom_mask = 0x7f08006e;

  public static final int bg_main_left_mask = 0x7f08006f;

  public static final int bg_main_top_mask = 0x7f080070;

  public static final int bg_mask_80 = 0x7f080071;

  public static final int bg_mask_80_new = 0x7f080072;

  public static final int bg_page_history = 0x7f080073;

  public static final int bg_play_detail_tran = 0x7f080074;

  public static final int bg_play_detail_video = 0x7f080075;

  public static final int bg_round_12_fcfcfc_10 = 0x7f080076;

  public static final int bg_round_12_focus = 0x7f080077;

  public static final int bg_round_fcfcfc_10 = 0x7f080078;

  public static final int bg_round_focus = 0x7f080079;

  public static final int bg_scroll_bar = 0x7f08007a;

  public static final int bg_search_episode_round_6 = 0x7f08007b;

  public static final int bg_search_tag = 0x7f08007c;

  public static final int bg_sensitive_iner = 0x7f08007d;

  public static final int bg_sensitive_outer = 0x7f08007e;

  public static final int bg_vip_left = 0x7f08007f;

  public static final int bg_vip_right = 0x7f080080;

  public static final int black_gradient_bg = 0x7f080081;

  public static final int board_view_bg = 0x7f080082;

  public static final int board_view_selector = 0x7f080083;

  public static final int box_vip_focus_bg = 0x7f080084;

  /**
   * The jump from 0x7f080084 (box_vip_focus_bg) to 0x7f08008f here shows the numbering has gaps,
   * so the number of fields cannot be worked out from the spread of values.
   */
  public static final int common_item_focused_stroke_bg = 0x7f08008f;

  public static final int common_item_video_selector = 0x7f080090;

  public static final int common_item_video_stroke_selector = 0x7f080091;

  public static final int controller_type_selector = 0x7f080092;

  public static final int controller_type_seleted = 0x7f080093;

  public static final int default_rectangle_focus_bg = 0x7f080094;

  public static final int filter_text_bg = 0x7f08009a;

  public static final int filter_text_bg_selector = 0x7f08009b;

  public static final int filter_text_focus_bg = 0x7f08009c;

  public static final int filter_top_mask_bg = 0x7f08009d;

  /**
   * These launcher drawables carry the 0x7f08 prefix and differ from R$mipmap.ic_launcher
   * (0x7f0d0000); the shared name stem does not make the handles interchangeable.
   */
  public static final int ic_launcher_background = 0x7f0800a0;

  public static final int ic_launcher_foreground = 0x7f0800a1;

  public static final int icon_app_bg = 0x7f0800a9;

  public static final int icon_baby_boy = 0x7f0800aa;

  public static final int icon_baby_edit = 0x7f0800ab;

  public static final int icon_baby_gender_boy = 0x7f0800ac;

  public static final int icon_baby_gender_girl = 0x7f0800ad;

  public static final int icon_baby_girl = 0x7f0800ae;

  public static final int icon_baby_info_bg = 0x7f0800af;

  public static final int icon_baby_info_submit = 0x7f0800b0;

  public static final int icon_baby_switch = 0x7f0800b1;

  public static final int icon_black_ground = 0x7f0800b2;

  public static final int icon_buy_vip = 0x7f0800b3;

  public static final int icon_clock = 0x7f0800b4;

  public static final int icon_code_bg = 0x7f0800b5;

  public static final int icon_collect = 0x7f0800b6;

  public static final int icon_collected = 0x7f0800b7;

  public static final int icon_common_focused_bg = 0x7f0800b8;

  public static final int icon_controller_play_state = 0x7f0800b9;

  public static final int icon_default2 = 0x7f0800bd;

  public static final int icon_default3 = 0x7f0800be;

  public static final int icon_del = 0x7f0800bf;

  public static final int icon_del_all = 0x7f0800c0;

  public static final int icon_exit = 0x7f0800c1;

  public static final int icon_exit_icon = 0x7f0800c2;

  public static final int icon_fresh_content_bg = 0x7f0800c3;

  public static final int icon_fresh_full_screen = 0x7f0800c4;

  public static final int icon_fresh_play = 0x7f0800c5;

  public static final int icon_fresh_selected = 0x7f0800c6;

  public static final int icon_fresh_title_bg = 0x7f0800c7;

  public static final int icon_fresh_title_focus_bg = 0x7f0800c8;

  public static final int icon_fresh_video_bg = 0x7f0800c9;

  public static final int icon_full_screen = 0x7f0800ca;

  public static final int icon_history = 0x7f0800cb;

  public static final int icon_history2 = 0x7f0800cc;

  public static final int icon_history_collection = 0x7f0800cd;

  public static final int icon_history_two = 0x7f0800ce;

  public static final int icon_home_tag_bg = 0x7f0800cf;

  public static final int icon_kefu = 0x7f0800d0;

  public static final int icon_kefu_bg = 0x7f0800d1;

  public static final int icon_key_ok = 0x7f0800d2;

  public static final int icon_lock_bg = 0x7f0800d3;

  public static final int icon_lock_delete = 0x7f0800d4;

  public static final int icon_lock_number_focus = 0x7f0800d5;

  public static final int icon_lock_rect = 0x7f0800d6;

  public static final int icon_lock_submit_focus = 0x7f0800d7;

  public static final int icon_lock_submit_normal = 0x7f0800d8;

  public static final int icon_logo_brand = 0x7f0800d9;

  public static final int icon_main_history = 0x7f0800da;

  public static final int icon_main_history_01 = 0x7f0800db;

  public static final int icon_main_logo = 0x7f0800dc;

  public static final int icon_main_title = 0x7f0800dd;

  public static final int icon_main_top_search = 0x7f0800de;

  public static final int icon_main_top_search_01 = 0x7f0800df;

  public static final int icon_main_top_vip = 0x7f0800e0;

  public static final int icon_main_top_vip_01 = 0x7f0800e1;

  public static final int icon_main_top_wifi = 0x7f0800e2;

  /**
   * The icon_mark entries follow string order, not numeric order, so icon_mark10 (0x7f0800e4)
   * falls between icon_mark1 (0x7f0800e3) and icon_mark2 (0x7f0800e5). Code that picks a mark by
   * computing icon_mark1 + (n - 1) gets icon_mark10 for n = 2; a lookup array of the named fields
   * avoids this.
   */
  public static final int icon_mark1 = 0x7f0800e3;

  public static final int icon_mark10 = 0x7f0800e4;

  public static final int icon_mark2 = 0x7f0800e5;

  public static final int icon_mark3 = 0x7f0800e6;

  public static final int icon_mark4 = 0x7f0800e7;

  public static final int icon_mark5 = 0x7f0800e8;

  public static final int icon_mark6 = 0x7f0800e9;

  public static final int icon_mark7 = 0x7f0800ea;

  public static final int icon_mark8 = 0x7f0800eb;

  public static final int icon_mark9 = 0x7f0800ec;

  public static final int icon_mine_accompany = 0x7f0800ed;

  public static final int icon_mine_baby_bg = 0x7f0800ee;

  public static final int icon_mine_baby_info = 0x7f0800ef;

  public static final int icon_mine_categoy_library = 0x7f0800f0;

  public static final int icon_mine_explore = 0x7f0800f1;

  public static final int icon_mine_info_button_bg = 0x7f0800f2;

  public static final int icon_mine_login = 0x7f0800f3;

  public static final int icon_mine_look_setting = 0x7f0800f4;

  public static final int icon_mine_more_collection = 0x7f0800f5;

  public static final int icon_mine_more_history = 0x7f0800f6;

  public static final int icon_mine_server = 0x7f0800f7;

  public static final int icon_movie_guide = 0x7f0800f8;

  public static final int icon_no_login_avatar = 0x7f0800f9;

  public static final int icon_notification_free_focus = 0x7f0800fa;

  public static final int icon_notification_free_normal = 0x7f0800fb;

  public static final int icon_number_normal = 0x7f0800fc;

  public static final int icon_ok = 0x7f0800fd;

  public static final int icon_order = 0x7f0800fe;

  public static final int icon_order_buy_vip = 0x7f0800ff;

  public static final int icon_order_rights = 0x7f080100;

  public static final int icon_pay_add_foc = 0x7f080101;

  public static final int icon_pay_add_nor = 0x7f080102;

  public static final int icon_play_detail_collection = 0x7f080103;

  public static final int icon_play_detail_collection_selected = 0x7f080104;

  public static final int icon_play_detail_play = 0x7f080105;

  public static final int icon_play_detail_recommend_bg = 0x7f080106;

  public static final int icon_play_detail_vip = 0x7f080107;

  /**
   * icon_play_state (0x7f080108), icon_video_play_state (0x7f080125) and
   * icon_controller_play_state (0x7f0800b9) are three separate drawables, so changing one leaves
   * the views that use the others unchanged.
   */
  public static final int icon_play_state = 0x7f080108;

  public static final int icon_playing = 0x7f080109;

  /**
   * Identifiers such as icon_proble_index_bg and, further down, icon_synopsi_top are used exactly
   * as spelled; a corrected spelling would be a different symbol that does not compile against
   * this class.
   */
  public static final int icon_proble_index_bg = 0x7f08010a;

  public static final int icon_renew_vip = 0x7f08010b;

  public static final int icon_right_arrow = 0x7f08010c;

  public static final int icon_search_empty = 0x7f08010d;

  public static final int icon_search_recommend_tag = 0x7f08010e;

  public static final int icon_sensitive_age_bg = 0x7f08010f;

  public static final int icon_sensitive_content_bg = 0x7f080110;

  public static final int icon_sensitive_left = 0x7f080111;

  public static final int icon_sensitive_pencil = 0x7f080112;

  public static final int icon_sensitive_problem_title = 0x7f080113;

  public static final int icon_sensitive_right = 0x7f080114;

  public static final int icon_sensitive_tag_bg = 0x7f080115;

  public static final int icon_sensitive_title_content_bg = 0x7f080116;

  public static final int icon_set = 0x7f080117;

  public static final int icon_single_bug_plus_sel = 0x7f080118;

  public static final int icon_skip = 0x7f080119;

  public static final int icon_skip_selected = 0x7f08011a;

  public static final int icon_splash = 0x7f08011b;

  public static final int icon_synopsi_top = 0x7f08011c;

  public static final int icon_synopsis_bg = 0x7f08011d;

  public static final int icon_tag = 0x7f08011e;

  public static final int icon_test = 0x7f08011f;

  public static final int icon_unskip = 0x7f080120;

  public static final int icon_video_full_screen = 0x7f080121;

  /**
   * icon_video_pause, icon_video_play and icon_video_play2 hold the consecutive values 0x7f080122
   * to 0x7f080124. Code that toggles between pause and play should refer to the named fields and
   * not assume they sit one apart.
   */
  public static final int icon_video_pause = 0x7f080122;

  public static final int icon_video_play = 0x7f080123;

  public static final int icon_video_play2 = 0x7f080124;

  public static final int icon_video_play_state = 0x7f080125;

  public static final int icon_video_playing = 0x7f080126;

  public static final int icon_viewing_setting_minus = 0x7f080127;

  public static final int icon_viewing_setting_plus = 0x7f080128;

  public static final int icon_vip = 0x7f080129;

  public static final int icon_vip2 = 0x7f08012a;

  public static final int icon_vip_activation_code = 0x7f08012b;

  public static final int icon_vip_agreement = 0x7f08012c;

  public static final int icon_vip_focus = 0x7f08012d;

  public static final int icon_vip_item_tag = 0x7f08012e;

  public static final int icon_vip_my_order = 0x7f08012f;

  public static final int icon_vip_new = 0x7f080130;

  public static final int icon_vip_pic_01 = 0x7f080131;

  public static final int icon_vip_pic_02 = 0x7f080132;

  public static final int icon_vip_rights = 0x7f080133;

  public static final int icon_yellow_vip = 0x7f080134;

  public static final int interesting_recommend_bg = 0x7f080135;

  public static final int item_age_big_stroke_selector = 0x7f080136;

  public static final int item_age_focused_big_stroke_bg = 0x7f080137;

  public static final int item_interesting_bg = 0x7f080138;

  public static final int item_interesting_recommend_bg = 0x7f080139;

  public static final int item_interesting_recommend_selector = 0x7f08013a;

  /**
   * The double underscore in this name is part of the identifier;
   * item_item_interesting_rank_list_title__bg is 0x7f08013b.
   */
  public static final int item_item_interesting_rank_list_title__bg = 0x7f08013b;

  public static final int item_item_rank_list_title_selector = 0x7f08013c;

  public static final int item_item_viewing_mode_def_bg = 0x7f08013d;

  public static final int item_item_viewing_mode_focused_bg = 0x7f08013e;

  public static final int item_item_viewing_mode_selector = 0x7f08013f;

  public static final int item_view_history_bg = 0x7f080140;

  public static final int item_view_history_selector = 0x7f080141;

  public static final int item_viewing_mode_three_bg = 0x7f080142;

  public static final int keyboard_focus_sel = 0x7f080143;

  public static final int main_tab_indicator = 0x7f08014d;

  public static final int new_vip_purchase_bottom_selected = 0x7f08017e;

  public static final int new_vip_purchase_item_bg_selector = 0x7f08017f;

  public static final int play_detail_album_bg = 0x7f080192;

  public static final int primary_item_bg_sel = 0x7f080193;

  public static final int privacy_focus_selector = 0x7f080194;

  /**
   * progress_scale is a drawable handle (0x7f080195), while R$style.ProgressBar_Scale is a style
   * handle (0x7f100156). The two belong to different resource types and cannot stand in for each
   * other.
   */
  public static final int progress_scale = 0x7f080195;

  public static final int recommend_film_default_bg = 0x7f080196;

  public static final int recommend_film_focused_bg = 0x7f080197;

  public static final int search_bg = 0x7f080198;

  public static final int search_delete_bg = 0x7f080199;

  public static final int search_delete_selector = 0x7f08019a;

  /**
   * Despite its color-selector name, this field carries the drawable prefix (0x7f08019b), so it
   * resolves through drawable lookup, unlike the 0x7f06 selectors in R$color.
   * search_tag_text_color_selector below is in the same position.
   */
  public static final int search_delete_text_color_selector = 0x7f08019b;

  public static final int search_recommend_item_bg = 0x7f08019c;

  public static final int search_recommend_item_selector = 0x7f08019d;

  public static final int search_tag_item_bg = 0x7f08019e;

  public static final int search_tag_item_bg_selector = 0x7f08019f;

  public static final int search_tag_text_color_selector = 0x7f0801a0;

  public static final int search_top_mask_bg = 0x7f0801a1;

  public static final int seekbar_bg = 0x7f0801a2;

  public static final int seekbar_thumb = 0x7f0801a3;

  public static final int seekbar_thumb_bg = 0x7f0801a4;

  /**
   * select_round_default (0x7f0801a5) and selector_circle_default (0x7f0801a6) are separate
   * drawables whose names share only a prefix.
   */
  public static final int select_round_default = 0x7f0801a5;

  public static final int selector_circle_default = 0x7f0801a6;

  public static final int selector_mine2_bottom_btn = 0x7f0801a7;

  public static final int shape_bg_10_white = 0x7f0801a8;

  public static final int shape_bg_20_white = 0x7f0801a9;

  public static final int shape_bg_gra_gold = 0x7f0801aa;

  public static final int shape_gra_blue_transparent = 0x7f0801ab;

  public static final int single_bug_price_item_selector = 0x7f0801ac;

  public static final int tv_episodes_bg = 0x7f0801b1;

  public static final int verification_inputed_bg = 0x7f0801b3;

  public static final int view_history_bg = 0x7f0801b4;

  public static final int viewing_mode_bg = 0x7f0801b5;

  public static final int viewing_mode_three_bg = 0x7f0801b6;

  public static final int vip_bg = 0x7f0801b7;

  /**
   * vip_card and vip_card_gray are two separate handles (0x7f0801b8 and 0x7f0801b9). Switching a
   * view between them means setting the other field's resource, not changing a number.
   */
  public static final int vip_card = 0x7f0801b8;

  public static final int vip_card_gray = 0x7f0801b9;

  public static final int vip_list_foc = 0x7f0801ba;

  public static final int watch_list_divide_line = 0x7f0801bb;

  /**
   * The private constructor keeps the class from being instantiated; the fields are reached
   * statically.
   */
  private R$drawable() {
  }
}
