package com.igexin.sdk;

public final class R {

  /**
   * Defined resource ids.
   */
  public static final class id {
    
    public static final int getui_notification_icon=0x7f0f0141;

    public static final int getui_notification_bg = 0x7f0f0140;

    public static final int getui_notification_date = 0x7f0f0142;

    public static final int getui_notification_icon2 = 0x7f0f0143;

    public static final int getui_notification_style1 = 0x7f0f0144;

    public static final int getui_notification_style1_title = 0x7f0f0145;

    public static final int getui_notification_style1_content = 0x7f0f0146;

    public static final int getui_notification_style2 = 0x7f0f0147;

    public static final int getui_notification__style2_title = 0x7f0f0148;

    public static final int getui_notification_style3 = 0x7f0f0149;

    public static final int getui_notification_style3_content = 0x7f0f014a;

    public static final int getui_notification_style4 = 0x7f0f014b;

    public static final int getui_notification_download_content = 0x7f0f014c;

    public static final int getui_notification_download_progressbar = 0x7f0f014d;

    public static final int getui_bigview_expanded = 0x7f0f014e;

    public static final int getui_bigview_banner = 0x7f0f014f;

    public static final int getui_notification_headsup = 0x7f0f0150;

    public static final int getui_headsup_banner = 0x7f0f0151;

    public static final int getui_big_imageView_headsup2 = 0x7f0f0152;

    public static final int getui_icon_headsup = 0x7f0f0153;

    public static final int getui_title_headsup = 0x7f0f0154;

    public static final int getui_time_headsup = 0x7f0f0155;

    public static final int getui_message_headsup = 0x7f0f0156;

    public static final int getui_big_imageView_headsup = 0x7f0f0157;

    public static final int getui_big_text_headsup = 0x7f0f0158;

    public static final int getui_big_default_Content = 0x7f0f0159;

    public static final int getui_big_defaultView = 0x7f0f015a;

    public static final int getui_big_notification_icon = 0x7f0f015b;

    public static final int getui_big_notification_date = 0x7f0f015c;

    public static final int getui_big_notification_icon2 = 0x7f0f015d;

    public static final int getui_big_notification = 0x7f0f015e;

    public static final int getui_big_notification_title = 0x7f0f015f;

    public static final int getui_big_notification_title_center = 0x7f0f0160;

    public static final int getui_big_notification_content = 0x7f0f0161;

    public static final int getui_big_bigview_defaultView = 0x7f0f0162;

    public static final int getui_big_bigtext_defaultView = 0x7f0f0163;

    public static final int m_background = 0x7f0f0164;

    public static final int app_name_title = 0x7f0f0165;

    public static final int app_logo = 0x7f0f0166;

    public static final int app_logo_province = 0x7f0f0167;

    public static final int app_name = 0x7f0f0168;

    public static final int app_version = 0x7f0f0169;

    public static final int app_size = 0x7f0f016a;

    public static final int app_need_size = 0x7f0f016b;

    public static final int app_progress = 0x7f0f016c;

    public static final int click_upload = 0x7f0f016d;

    public static final int upload_status = 0x7f0f016e;

    public static final int update = 0x7f0f016f;

    public static final int update_msg = 0x7f0f0170;

    public static final int update_msg1 = 0x7f0f0171;

    public static final int update_msg2 = 0x7f0f0172;

    public static final int down_click_linearLayout = 0x7f0f0173;

    public static final int other_operation = 0x7f0f0174;

    public static final int manage_app = 0x7f0f0175;

    public static final int wifi_download = 0x7f0f0176;

    public static final int next_time = 0x7f0f0177;

    public static final int click_down = 0x7f0f0178;

    public static final int click_down_img = 0x7f0f0179;

    public static final int maybe = 0x7f0f017a;

    public static final int maybe_list = 0x7f0f017b;

    public static final int recommend_lin1 = 0x7f0f017c;

    public static final int recommend_logo1 = 0x7f0f017d;

    public static final int rec_install1 = 0x7f0f017e;

    public static final int recommend_pro1 = 0x7f0f017f;

    public static final int status1 = 0x7f0f0180;

    public static final int recommend1 = 0x7f0f0181;

    public static final int recommend_lin2 = 0x7f0f0182;

    public static final int recommend_logo2 = 0x7f0f0183;

    public static final int rec_install2 = 0x7f0f0184;

    public static final int recommend_pro2 = 0x7f0f0185;

    public static final int status2 = 0x7f0f0186;

    public static final int recommend2 = 0x7f0f0187;

    public static final int recommend_lin3 = 0x7f0f0188;

    public static final int recommend_logo3 = 0x7f0f0189;

    public static final int rec_install3 = 0x7f0f018a;

    public static final int recommend_pro3 = 0x7f0f018b;

    public static final int status3 = 0x7f0f018c;

    public static final int recommend3 = 0x7f0f018d;

    public static final int recommend_lin4 = 0x7f0f018e;

    public static final int recommend_logo4 = 0x7f0f018f;

    public static final int rec_install4 = 0x7f0f0190;

    public static final int recommend_pro4 = 0x7f0f0191;

    public static final int status4 = 0x7f0f0192;

    public static final int recommend4 = 0x7f0f0193;

    public static final int close = 0x7f0f0194;

    public static final int notification_background = 0x7f0f0290;

    public static final int notification_layout = 0x7f0f0291;

    public static final int notification_icon = 0x7f0f0292;

    public static final int notification_right = 0x7f0f0293;

    public static final int notification_right_left = 0x7f0f0294;

    public static final int notification_right_top_left = 0x7f0f0295;

    public static final int notification_name = 0x7f0f0296;

    public static final int notification_version = 0x7f0f0297;

    public static final int notification_right_under_left = 0x7f0f0298;

    public static final int notification_fullsize = 0x7f0f0299;

    public static final int notification_diffsize = 0x7f0f029a;

    public static final int notification_update_icon = 0x7f0f029b;

    public static final int notification_update_text = 0x7f0f029c;

    public static final int download_layout = 0x7f0f029d;

    public static final int status = 0x7f0f029e;

    public static final int status_img = 0x7f0f029f;

    public static final int status_txt = 0x7f0f02a0;

    public static final int download_app_name = 0x7f0f02a1;

    public static final int download_app_version = 0x7f0f02a2;

    public static final int downlaod_progress_horizontal = 0x7f0f02a3;

    public static final int setup_layout = 0x7f0f02a4;

    public static final int setup_app_name = 0x7f0f02a5;

    public static final int setup_app_version = 0x7f0f02a6;

    public static final int setup_message = 0x7f0f02a7;

    public static final int setup_icon = 0x7f0f02a8;

    public static final int setup_text = 0x7f0f02a9;
  }

  public static final class layout {

    public static final int getui_notification = 0x7f04005e;

    public static final int notification_inc = 0x7f0400a1;

    public static final int increment_popup_dialog = 0x7f04005f;
  }
}
