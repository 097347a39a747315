/*
 * Layout names mapped to int resource handles in the 0x7f0c range. An activity, fragment, dialog
 * or list adapter passes one of these to inflation to build its view tree, and then finds the
 * child views inside it with the 0x7f09 ids from R$id. The values rise with the sorted names and
 * are compile-time constants inlined into callers, so a changed number reaches a caller only after
 * it is recompiled.
 */
package com.ixvavel.movie.mi;

public final class R$layout {
  /**
   * Inflating a handle from this class builds the views described by that layout; passing a value
   * from R$id or R$drawable instead asks for a resource of the wrong type.
   */
  public static final int activity_account_manager = 0x7f0c001c;

  public static final int activity_album_detail = 0x7f0c001d;

  public static final int activity_album_order_detail = 0x7f0c001e;

  public static final int activity_filter_tag = 0x7f0c001f;

  public static final int activity_history_collection = 0x7f0c0020;

  public static final int activity_html = 0x7f0c0021;

  public static final int activity_jump_proxy = 0x7f0c0022;

  public static final int activity_login = 0x7f0c0023;

  /**
   * The step from activity_main (0x7f0c0024) to activity_new_search (0x7f0c0026) shows the values
   * are not contiguous, so no layout can be reached by offset from another.
   */
  public static final int activity_main = 0x7f0c0024;

  public static final int activity_new_search = 0x7f0c0026;

  public static final int activity_order = 0x7f0c0027;

  /**
   * activity_play_detail, activity_play_detail2 and activity_play_detail3 are three separate
   * layouts (0x7f0c0028 to 0x7f0c002a); the trailing digit is part of the name, and choosing a
   * screen variant means passing a different field.
   */
  public static final int activity_play_detail = 0x7f0c0028;

  public static final int activity_play_detail2 = 0x7f0c0029;

  public static final int activity_play_detail3 = 0x7f0c002a;

  public static final int activity_product = 0x7f0c002b;

  public static final int activity_product2 = 0x7f0c002c;

  public static final int activity_sensitive_period = 0x7f0c002d;

  public static final int activity_setting = 0x7f0c002e;

  public static final int activity_splash = 0x7f0c002f;

  public static final int activity_topic_page = 0x7f0c0030;

  public static final int activity_topic_page_two = 0x7f0c0031;

  public static final int activity_vip = 0x7f0c0032;

  public static final int activity_vip2 = 0x7f0c0033;

  /**
   * dialog_ablum_buy keeps the same ablum spelling as the drawables bg_ablum_bottom and
   * bg_ablum_buy_title, and references must match it exactly.
   */
  public static final int dialog_ablum_buy = 0x7f0c0045;

  public static final int dialog_about = 0x7f0c0046;

  public static final int dialog_activate_code = 0x7f0c0047;

  public static final int dialog_agreement = 0x7f0c0048;

  public static final int dialog_baby_info = 0x7f0c0049;

  public static final int dialog_confirm = 0x7f0c004a;

  public static final int dialog_exit = 0x7f0c004b;

  public static final int dialog_feedback = 0x7f0c004c;

  public static final int dialog_lock = 0x7f0c004e;

  public static final int dialog_notification = 0x7f0c004f;

  public static final int dialog_qr = 0x7f0c0050;

  public static final int dialog_single_buy = 0x7f0c0051;

  public static final int dialog_synopsis = 0x7f0c0052;

  public static final int dialog_update = 0x7f0c0053;

  public static final int dialog_viewing_setting = 0x7f0c0054;

  public static final int fragment_blank = 0x7f0c0056;

  public static final int fragment_common = 0x7f0c0057;

  public static final int fragment_common2 = 0x7f0c0058;

  public static final int fragment_commonly_used = 0x7f0c0059;

  public static final int fragment_fresh = 0x7f0c005a;

  public static final int fragment_mine = 0x7f0c005b;

  public static final int fragment_mine2 = 0x7f0c005c;

  public static final int item_common = 0x7f0c005d;

  public static final int item_common_header = 0x7f0c005e;

  public static final int item_controller_episode = 0x7f0c005f;

  /**
   * The layout item_course_def_layout (0x7f0c0060) shares its name with the view id
   * R$id.item_course_def_layout (0x7f0901b7). The first is inflated and the second is looked up
   * inside the inflated tree.
   */
  public static final int item_course_def_layout = 0x7f0c0060;

  public static final int item_detail_episode = 0x7f0c0061;

  public static final int item_dialog_ablum_item = 0x7f0c0062;

  public static final int item_filter_tag_layout = 0x7f0c0063;

  public static final int item_filter_video_layout = 0x7f0c0064;

  public static final int item_four = 0x7f0c0065;

  public static final int item_fresh = 0x7f0c0066;

  public static final int item_interesting_age_with_title_layout = 0x7f0c0067;

  public static final int item_interesting_banner_layout = 0x7f0c0068;

  public static final int item_interesting_children_animation_layout = 0x7f0c0069;

  public static final int item_interesting_classic_children_songs_layout = 0x7f0c006a;

  public static final int item_interesting_common_video_layout = 0x7f0c006b;

  public static final int item_interesting_ip_picture_layout = 0x7f0c006c;

  public static final int item_interesting_layout = 0x7f0c006d;

  public static final int item_interesting_picture_books_layout = 0x7f0c006e;

  public static final int item_interesting_rank_list_layout = 0x7f0c006f;

  public static final int item_interesting_recommend_with_title_layout = 0x7f0c0070;

  public static final int item_interesting_top_layout = 0x7f0c0071;

  /**
   * The doubled item_item_ prefix is part of these identifiers, and each such layout is distinct
   * from the single item_ layout with a similar stem, for example item_item_the_menu_layout
   * (0x7f0c007f) versus item_the_menu_layout (0x7f0c00a0).
   */
  public static final int item_item_age_with_title_layout = 0x7f0c0072;

  public static final int item_item_common_video_layout = 0x7f0c0073;

  public static final int item_item_course_content_layout = 0x7f0c0074;

  public static final int item_item_empty_view_layout = 0x7f0c0075;

  public static final int item_item_filter_tag_view_layout = 0x7f0c0076;

  public static final int item_item_filter_video_layout = 0x7f0c0077;

  public static final int item_item_interesting_animation_layout = 0x7f0c0078;

  public static final int item_item_interesting_picture_books_layout = 0x7f0c0079;

  public static final int item_item_interesting_rank_list_content_layout = 0x7f0c007a;

  public static final int item_item_interesting_rank_title_layout = 0x7f0c007b;

  public static final int item_item_interesting_top_recommend_layout = 0x7f0c007c;

  public static final int item_item_ip_picture_layout = 0x7f0c007d;

  public static final int item_item_recommend_with_title_layout = 0x7f0c007e;

  public static final int item_item_the_menu_layout = 0x7f0c007f;

  public static final int item_item_title_with_three_picture_content_layout = 0x7f0c0080;

  public static final int item_item_topic_four_layout = 0x7f0c0081;

  public static final int item_item_topic_one_layout = 0x7f0c0082;

  public static final int item_item_topic_three_layout = 0x7f0c0083;

  public static final int item_item_viewing_mode_content_layout = 0x7f0c0084;

  public static final int item_item_viewing_mode_content_three_layout = 0x7f0c0085;

  public static final int item_lock_number = 0x7f0c0086;

  public static final int item_main_title = 0x7f0c0087;

  public static final int item_mine_banner = 0x7f0c0088;

  public static final int item_mine_history = 0x7f0c0089;

  public static final int item_order = 0x7f0c008a;

  public static final int item_order_header = 0x7f0c008b;

  public static final int item_play_controller_index_item = 0x7f0c008c;

  public static final int item_play_detail_album_item = 0x7f0c008d;

  public static final int item_play_detail_episode = 0x7f0c008e;

  public static final int item_play_detail_episode_item = 0x7f0c008f;

  public static final int item_play_detail_index = 0x7f0c0090;

  public static final int item_play_detail_index_item = 0x7f0c0091;

  public static final int item_play_detail_video = 0x7f0c0092;

  public static final int item_problem = 0x7f0c0093;

  public static final int item_recommend = 0x7f0c0094;

  public static final int item_search_recommend_layout = 0x7f0c0095;

  public static final int item_search_result = 0x7f0c0096;

  public static final int item_search_tag_layout = 0x7f0c0097;

  public static final int item_sensitive_header = 0x7f0c0098;

  public static final int item_sensitive_recommend = 0x7f0c0099;

  public static final int item_sensitive_title = 0x7f0c009a;

  public static final int item_setting = 0x7f0c009b;

  public static final int item_six_category = 0x7f0c009c;

  public static final int item_six_filter = 0x7f0c009d;

  public static final int item_six_have_title = 0x7f0c009e;

  public static final int item_six_no_title = 0x7f0c009f;

  public static final int item_the_menu_layout = 0x7f0c00a0;

  public static final int item_three_desc = 0x7f0c00a1;

  public static final int item_three_h = 0x7f0c00a2;

  public static final int item_title_desc = 0x7f0c00a3;

  public static final int item_title_with_three_picture_layout = 0x7f0c00a4;

  public static final int item_topic_four_layout = 0x7f0c00a5;

  public static final int item_topic_one_layout = 0x7f0c00a6;

  public static final int item_topic_page_two_layout = 0x7f0c00a7;

  public static final int item_topic_three_layout = 0x7f0c00a8;

  public static final int item_topic_two_layout = 0x7f0c00a9;

  public static final int item_two = 0x7f0c00aa;

  public static final int item_two_big_picture_layout = 0x7f0c00ab;

  public static final int item_video_header = 0x7f0c00ac;

  public static final int item_viewing_mode_layout = 0x7f0c00ad;

  public static final int item_viewing_mode_three_layout = 0x7f0c00ae;

  public static final int item_vip = 0x7f0c00af;

  /**
   * The values jump from item_vip at 0x7f0c00af to view_bottom_focus at 0x7f0c010d, another gap
   * that rules out deriving layouts by arithmetic.
   */
  public static final int view_bottom_focus = 0x7f0c010d;

  public static final int view_category_item = 0x7f0c010e;

  public static final int view_collection_item = 0x7f0c010f;

  public static final int view_controller = 0x7f0c0110;

  public static final int view_controller3 = 0x7f0c0111;

  public static final int view_data_statistics = 0x7f0c0112;

  public static final int view_empty_layout = 0x7f0c0113;

  public static final int view_focus = 0x7f0c0115;

  public static final int view_fresh_album = 0x7f0c0116;

  public static final int view_fresh_item = 0x7f0c0117;

  public static final int view_full_screen = 0x7f0c0118;

  public static final int view_main_time = 0x7f0c0119;

  public static final int view_main_title = 0x7f0c011a;

  public static final int view_main_title_icon = 0x7f0c011b;

  public static final int view_main_title_image = 0x7f0c011c;

  public static final int view_main_top = 0x7f0c011d;

  public static final int view_mine_baby_info = 0x7f0c011e;

  public static final int view_mine_category = 0x7f0c011f;

  public static final int view_mine_header = 0x7f0c0120;

  public static final int view_mine_history = 0x7f0c0121;

  public static final int view_play_detail_action = 0x7f0c0122;

  public static final int view_recommend_item = 0x7f0c0123;

  public static final int view_recommend_item2 = 0x7f0c0124;

  public static final int view_scan = 0x7f0c0125;

  public static final int view_search_key_board = 0x7f0c0126;

  public static final int view_telephone_keyboard = 0x7f0c0127;

  public static final int view_time_selected = 0x7f0c0128;

  public static final int view_verification_input = 0x7f0c0129;

  public static final int view_video_view = 0x7f0c012a;

  public static final int view_viewing_setting_item = 0x7f0c012b;

  /**
   * The private constructor prevents instances; layouts are referenced through the static fields.
   */
  private R$layout() {
  }
}
