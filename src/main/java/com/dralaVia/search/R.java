package com.dralaVia.search;

public final class R {
  private R() {}

  public static final class anim {
    public static final int ani_rotate = 0x7f01000c;

    public static final int custom_push_down_in = 0x7f010019;

    public static final int custom_push_up_out = 0x7f01001a;

    public static final int dialog_enter = 0x7f01001f;

    public static final int dialog_exit = 0x7f010020;

    public static final int in_from_right = 0x7f010022;

    public static final int out_to_right = 0x7f010032;

    public static final int tdown = 0x7f010033;

    public static final int tup = 0x7f010034;

    private anim() {}
  }

  public static final class attr {
    public static final int cll_bg_color = 0x7f0300ef;

    public static final int cll_left_im_src = 0x7f0300f0;

    public static final int cll_show_bottom_line_view = 0x7f0300f1;

    public static final int cll_show_right_im = 0x7f0300f2;

    public static final int cll_show_top_view = 0x7f0300f3;

    public static final int cll_sub_title_color = 0x7f0300f4;

    public static final int cll_sub_title_str = 0x7f0300f5;

    public static final int cll_title_color = 0x7f0300f6;

    public static final int cll_title_str = 0x7f0300f7;

    private attr() {}
  }

  public static final class color {
    public static final int app_color = 0x7f050024;

    public static final int bg_color = 0x7f050029;

    public static final int bg_line_color = 0x7f05002a;

    public static final int black = 0x7f05002b;

    public static final int black1 = 0x7f05002c;

    public static final int black_0a0a0a = 0x7f05002d;

    public static final int black_333333 = 0x7f05002e;

    public static final int black_444444 = 0x7f05002f;

    public static final int blue_01 = 0x7f050030;

    public static final int blue_01_s = 0x7f050031;

    public static final int bottom_bg = 0x7f050032;

    public static final int colorAccent = 0x7f050041;

    public static final int colorPrimary = 0x7f050042;

    public static final int colorPrimaryDark = 0x7f050043;

    public static final int color_292836 = 0x7f050044;

    public static final int color_3B4851 = 0x7f050045;

    public static final int color_696969 = 0x7f050046;

    public static final int color_727070 = 0x7f050047;

    public static final int color_7f7f7f = 0x7f050048;

    public static final int color_999999 = 0x7f050049;

    public static final int color_FF4FB2ED = 0x7f05004a;

    public static final int color_FF7E593A = 0x7f05004b;

    public static final int color_FFAAAAAA = 0x7f05004c;

    public static final int color_FFC3E2FE = 0x7f05004d;

    public static final int color_FFF4D2A2 = 0x7f05004e;

    public static final int color_bdbcbc = 0x7f05004f;

    public static final int color_bfbfbf = 0x7f050050;

    public static final int color_f2f2f2 = 0x7f050051;

    public static final int color_fdf7f8 = 0x7f050052;

    public static final int color_orange = 0x7f050053;

    public static final int gray = 0x7f050082;

    public static final int gray_222222 = 0x7f050083;

    public static final int gray_373737 = 0x7f050084;

    public static final int gray_666 = 0x7f050085;

    public static final int gray_666666 = 0x7f050086;

    public static final int gray_888888 = 0x7f050087;

    public static final int gray_9499a6 = 0x7f050088;

    public static final int gray_999 = 0x7f050089;

    public static final int gray_a0a0a0 = 0x7f05008a;

    public static final int gray_aaa = 0x7f05008b;

    public static final int gray_brim_gray_01 = 0x7f05008c;

    public static final int gray_brim_gray_02 = 0x7f05008d;

    public static final int gray_brim_gray_03 = 0x7f05008e;

    public static final int gray_brim_gray_04 = 0x7f05008f;

    public static final int gray_c5c5c5 = 0x7f050090;

    public static final int gray_ddd = 0x7f050091;

    public static final int gray_ddd_s = 0x7f050092;

    public static final int gray_e2e2e2 = 0x7f050093;

    public static final int gray_e8e8e8 = 0x7f050094;

    public static final int gray_edebeb = 0x7f050095;

    public static final int gray_et_gb = 0x7f050096;

    public static final int gray_f0f0f0 = 0x7f050097;

    public static final int gray_f2f2f2 = 0x7f050098;

    public static final int gray_f5f5f5 = 0x7f050099;

    public static final int gray_f6f6f6 = 0x7f05009a;

    public static final int gray_f6f6f6_s = 0x7f05009b;

    public static final int gray_f8f8f8 = 0x7f05009c;

    public static final int gray_f9f9f9 = 0x7f05009d;

    public static final int gray_loading_01 = 0x7f05009e;

    public static final int gray_loading_02 = 0x7f05009f;

    public static final int gray_loading_03 = 0x7f0500a0;

    public static final int input_color = 0x7f0500a3;

    public static final int love_background = 0x7f0500a4;

    public static final int orange_f3d8d0 = 0x7f050335;

    public static final int overlay = 0x7f050336;

    public static final int pay_vip_blue = 0x7f050337;

    public static final int pay_vip_blue_s = 0x7f050338;

    public static final int pay_vip_green = 0x7f050339;

    public static final int pay_vip_green_s = 0x7f05033a;

    public static final int purple_200 = 0x7f050343;

    public static final int purple_500 = 0x7f050344;

    public static final int purple_700 = 0x7f050345;

    public static final int red = 0x7f050346;

    public static final int red_crimson = 0x7f050347;

    public static final int red_crimson_66 = 0x7f050348;

    public static final int red_crimson_99 = 0x7f050349;

    public static final int red_crimson_brim_01 = 0x7f05034a;

    public static final int red_crimson_brim_02 = 0x7f05034b;

    public static final int red_crimson_brim_03 = 0x7f05034c;

    public static final int red_crimson_brim_04 = 0x7f05034d;

    public static final int red_crimson_im_bg = 0x7f05034e;

    public static final int red_crimson_login_center = 0x7f05034f;

    public static final int red_crimson_login_end = 0x7f050350;

    public static final int red_crimson_login_end_s = 0x7f050351;

    public static final int red_crimson_s = 0x7f050352;

    public static final int red_crimson_thin = 0x7f050353;

    public static final int red_f23d35 = 0x7f050354;

    public static final int red_f35a4c = 0x7f050355;

    public static final int red_f35a6d = 0x7f050356;

    public static final int red_ff6420 = 0x7f050357;

    public static final int send_title_color = 0x7f05035e;

    public static final int teal_200 = 0x7f050365;

    public static final int teal_700 = 0x7f050366;

    public static final int text_gray = 0x7f050367;

    public static final int text_gray_dark = 0x7f050368;

    public static final int text_gray_dark_s = 0x7f050369;

    public static final int text_gray_deep = 0x7f05036a;

    public static final int transparency = 0x7f05036d;

    public static final int white = 0x7f05036e;

    public static final int yellow_vip_btn = 0x7f05036f;

    public static final int yellow_vip_text_des_s = 0x7f050370;

    public static final int yellow_vip_text_mon = 0x7f050371;

    public static final int yellow_vip_text_mon_s = 0x7f050372;

    public static final int yellow_vip_text_tit = 0x7f050373;

    public static final int yellow_vip_tv_pay = 0x7f050374;

    private color() {}
  }

  public static final class drawable {
    public static final int app_icon = 0x7f070078;

    public static final int bt = 0x7f07007f;

    public static final int clear_btn = 0x7f070088;

    public static final int ic_launcher_background = 0x7f070098;

    public static final int ic_launcher_foreground = 0x7f070099;

    public static final int load_anim = 0x7f0700a3;

    public static final int no_data = 0x7f0700df;

    public static final int search_btn = 0x7f0700ed;

    public static final int shape_dialog_bg = 0x7f0700ee;

    public static final int tb_collect_n = 0x7f0700ef;

    public static final int tb_collect_s = 0x7f0700f0;

    public static final int tb_left = 0x7f0700f1;

    private drawable() {}
  }

  public static final class id {
    public static final int back_im = 0x7f08005e;

    public static final int bottom_line_view = 0x7f080069;

    public static final int clear_history_tv = 0x7f080083;

    public static final int clear_im = 0x7f080084;

    public static final int collect_cll = 0x7f08008b;

    public static final int content_ll = 0x7f080092;

    public static final int copy_tv = 0x7f080096;

    public static final int filter_activity_tv = 0x7f0800d5;

    public static final int filter_hot_tv = 0x7f0800d6;

    public static final int filter_size_tv = 0x7f0800d7;

    public static final int filter_time_tv = 0x7f0800d8;

    public static final int fragment_vp = 0x7f0800e3;

    public static final int history_cll = 0x7f0800f3;

    public static final int index_refresh = 0x7f080102;

    public static final int index_rv = 0x7f080103;

    public static final int left_icon_im = 0x7f080114;

    public static final int list_rv = 0x7f08011c;

    public static final int loading_view_iv = 0x7f080124;

    public static final int loading_view_progressbar = 0x7f080125;

    public static final int loading_view_tv = 0x7f080126;

    public static final int magic_view = 0x7f080129;

    public static final int right_icon_im = 0x7f0801ac;

    public static final int search_et = 0x7f0801c0;

    public static final int search_im = 0x7f0801c2;

    public static final int select_im = 0x7f0801c8;

    public static final int select_tv = 0x7f0801c9;

    public static final int status_bar = 0x7f0801ed;

    public static final int sub_title_tv = 0x7f0801f0;

    public static final int tabBar_view = 0x7f0801f4;

    public static final int tag_group = 0x7f0801fa;

    public static final int time_tv = 0x7f080215;

    public static final int title_img = 0x7f080219;

    public static final int title_text = 0x7f08021b;

    public static final int title_tv = 0x7f08021c;

    public static final int top_view = 0x7f080221;

    public static final int view_pager = 0x7f080243;

    private id() {}
  }

  public static final class layout {
    public static final int activity_collect_index = 0x7f0b002d;

    public static final int activity_history_index = 0x7f0b002e;

    public static final int activity_main = 0x7f0b002f;

    public static final int activity_torrent_list = 0x7f0b0030;

    public static final int fragment_view_torrent_list = 0x7f0b0043;

    public static final int home_activity = 0x7f0b0044;

    public static final int home_fragment = 0x7f0b0045;

    public static final int item_select = 0x7f0b0048;

    public static final int item_torrent = 0x7f0b0049;

    public static final int linear_layout_custom = 0x7f0b004a;

    public static final int loading_view = 0x7f0b004b;

    public static final int popup_open_torrent_view = 0x7f0b0087;

    public static final int popup_part_shadow_view = 0x7f0b0088;

    public static final int popup_search_settings = 0x7f0b0089;

    public static final int settings_fragment = 0x7f0b008d;

    public static final int tab_item = 0x7f0b008f;

    public static final int view_empty = 0x7f0b0091;

    public static final int view_status = 0x7f0b0092;

    private layout() {}
  }

  public static final class mipmap {
    public static final int home_o_xx = 0x7f0d0000;

    public static final int home_s = 0x7f0d0001;

    public static final int home_xx = 0x7f0d0002;

    public static final int ic_launcher = 0x7f0d0003;

    public static final int ic_launcher_round = 0x7f0d0004;

    public static final int load = 0x7f0d0005;

    public static final int select_black = 0x7f0d0006;

    public static final int setting_o_xx = 0x7f0d0007;

    public static final int setting_s = 0x7f0d0008;

    public static final int torrent_file_icon = 0x7f0d0009;

    public static final int user_o_xx = 0x7f0d000a;

    public static final int user_s = 0x7f0d000b;

    public static final int you_jian_tou_2 = 0x7f0d000c;

    private mipmap() {}
  }

  public static final class string {
    public static final int activity_time_str = 0x7f0f001b;

    public static final int alert_title_str = 0x7f0f001d;

    public static final int app_name = 0x7f0f001f;

    public static final int asc_str = 0x7f0f002e;

    public static final int cancel_button = 0x7f0f0040;

    public static final int cancel_collect = 0x7f0f0041;

    public static final int clear = 0x7f0f0045;

    public static final int clear_success = 0x7f0f0046;

    public static final int collect = 0x7f0f0048;

    public static final int collect_file = 0x7f0f0049;

    public static final int collect_list_str = 0x7f0f004a;

    public static final int collect_vc_et_text = 0x7f0f004b;

    public static final int copy_broad_text_to_et = 0x7f0f004c;

    public static final int copy_link = 0x7f0f004d;

    public static final int copy_str = 0x7f0f004e;

    public static final int copy_to_boad = 0x7f0f004f;

    public static final int create_time_str = 0x7f0f0050;

    public static final int desc_str = 0x7f0f0051;

    public static final int download_button = 0x7f0f0052;

    public static final int exit_str = 0x7f0f0055;

    public static final int file_size_str = 0x7f0f0059;

    public static final int history = 0x7f0f005b;

    public static final int history_list_str = 0x7f0f005c;

    public static final int home_search_et_hind = 0x7f0f005d;

    public static final int home_str = 0x7f0f005e;

    public static final int hot_str = 0x7f0f005f;

    public static final int net_work_connect = 0x7f0f00c8;

    public static final int net_work_meg = 0x7f0f00c9;

    public static final int open_torrent = 0x7f0f00ca;

    public static final int option = 0x7f0f00cb;

    public static final int search_history = 0x7f0f00d1;

    public static final int settings_str = 0x7f0f00d6;

    public static final int size_str = 0x7f0f00d9;

    public static final int sort_str = 0x7f0f00da;

    public static final int time_str = 0x7f0f00dc;

    public static final int update_button_text = 0x7f0f00dd;

    public static final int update_msg = 0x7f0f00de;

    public static final int update_title = 0x7f0f00df;

    private string() {}
  }

  public static final class style {
    public static final int AppTheme = 0x7f10000c;

    public static final int Custom_Progress = 0x7f100126;

    public static final int DialogBottom = 0x7f100127;

    public static final int DialogTheme = 0x7f100128;

    public static final int Dialog_FS = 0x7f100129;

    public static final int JKActionBar_Custom = 0x7f10012c;

    public static final int JK_Animation_SlidingBack = 0x7f10012a;

    public static final int JK_SwipeBack_Transparent_Theme = 0x7f10012b;

    public static final int LoadingDialogTheme = 0x7f10012d;

    public static final int NoActionBarTheme = 0x7f100142;

    public static final int SelectPhotoTextView = 0x7f10016a;

    public static final int Theme_TorrentSearch = 0x7f10028f;

    public static final int actionBarTheme = 0x7f100483;

    public static final int bgLineMatchMedium = 0x7f100484;

    public static final int bgLineMatchSmallItemDecoration = 0x7f100485;

    public static final int customTheme = 0x7f100486;

    public static final int fullScreen = 0x7f100487;

    public static final int share_anim = 0x7f100488;

    public static final int tv_main_icon_bottom = 0x7f100489;

    private style() {}
  }

  public static final class styleable {
    public static final int CustomItemLinearLayout_cll_bg_color = 0x00000000;

    public static final int CustomItemLinearLayout_cll_left_im_src = 0x00000001;

    public static final int CustomItemLinearLayout_cll_show_bottom_line_view = 0x00000002;

    public static final int CustomItemLinearLayout_cll_show_right_im = 0x00000003;

    public static final int CustomItemLinearLayout_cll_show_top_view = 0x00000004;

    public static final int CustomItemLinearLayout_cll_sub_title_color = 0x00000005;

    public static final int CustomItemLinearLayout_cll_sub_title_str = 0x00000006;

    public static final int CustomItemLinearLayout_cll_title_color = 0x00000007;

    public static final int CustomItemLinearLayout_cll_title_str = 0x00000008;

    public static final int[] CustomItemLinearLayout = {
        0x7f0300ef, 0x7f0300f0, 0x7f0300f1, 0x7f0300f2, 0x7f0300f3,
        0x7f0300f4, 0x7f0300f5, 0x7f0300f6, 0x7f0300f7
    };

    private styleable() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f120001;

    public static final int data_extraction_rules = 0x7f120002;

    public static final int network_security_config = 0x7f120003;

    private xml() {}
  }
}
