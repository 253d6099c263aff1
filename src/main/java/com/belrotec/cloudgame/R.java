package com.belrotec.cloudgame;

/**
 * Class containing resource IDs for the application.
 */
public final class R {
    private R() {}

    /**
     * Resource IDs for colors.
     */
    public static final class color {
        private color() {}
        public static int black = 2131099681;
        public static int button_text_color_selector = 2131099691;
        public static int icon_tint_color_selector = 2131099789;
        public static int purple_200 = 2131100338;
        public static int purple_500 = 2131100339;
        public static int purple_700 = 2131100340;
        public static int teal_200 = 2131100354;
        public static int teal_700 = 2131100355;
        public static int white = 2131100358;
    }

    /**
     * Resource IDs for dimensions.
     */
    public static final class dimen {
        private dimen() {}
        public static int grid_spacing = 2131165829;
    }

    /**
     * Resource IDs for drawables.
     */
    public static final class drawable {
        private drawable() {}
        public static int app_item_focus = 2131230840;
        public static int appicon = 2131230841;
        public static int button_selector = 2131230852;
        public static int button_text_color_selector = 2131230853;
        public static int default_game_background = 2131230929;
        public static int error_placeholder = 2131230936;
        public static int focus_border = 2131231016;
        public static int game_detail_button_selector = 2131231017;
        public static int ic_launcher_background = 2131231062;
        public static int ic_launcher_foreground = 2131231063;
        public static int icon_background = 2131231217;
        public static int indicator_active = 2131231218;
        public static int indicator_inactive = 2131231219;
        public static int logout_button_bg = 2131231220;
        public static int offline_placeholder = 2131231329;
        public static int play_button_selector = 2131231330;
        public static int recharge_option_bg = 2131231372;
        public static int sample_qrcode = 2131231373;
        public static int sample_thumbnail = 2131231374;
        public static int settings_button_selected_bg = 2131231376;
        public static int settings_button_unselected_bg = 2131231377;
        public static int settings_option_bg = 2131231378;
        public static int settings_option_selected_bg = 2131231379;
        public static int user_menu_item_background = 2131231387;
        public static int user_menu_item_text_color = 2131231388;
        public static int video_item_background_selector = 2131231394;
        public static int video_item_focus = 2131231395;
        public static int view_background_selector = 2131231405;
        public static int vip_card_bg = 2131231406;
        public static int vip_icon = 2131231407;
        public static int vip_plus_icon = 2131231408;
        public static int yellow_button_bg = 2131231409;
    }

    /**
     * Resource IDs for views.
     */
    public static final class id {
        private id() {}
        public static int about_decoration = 2131361806;
        public static int about_subtitle = 2131361807;
        public static int about_title = 2131361808;
        public static int account = 2131361843;
        public static int app_recycler_view = 2131361889;
        public static int app_scroll_view = 2131361890;
        public static int application = 2131361894;
        public static int back_button = 2131361904;
        public static int back_image = 2131361905;
        public static int backtext = 2131361910;
        public static int balance_after_label = 2131361911;
        public static int balance_after_value = 2131361912;
        public static int balance_label = 2131361913;
        public static int balance_value = 2131361914;
        public static int banner_card = 2131361915;
        public static int bottom_image_slider = 2131361924;
        public static int bottom_indicator_container = 2131361925;
        public static int button1 = 2131361971;
        public static int cancel_button = 2131361981;
        public static int check_login_button = 2131362015;
        public static int confirm_button = 2131362032;
        public static int confirm_payment_button = 2131362033;
        public static int container = 2131362035;
        public static int content_area = 2131362041;
        public static int current_balance_label = 2131362051;
        public static int current_balance_value = 2131362052;
        public static int desc_text = 2131362064;
        public static int dialog_title = 2131362071;
        public static int display_option = 2131362079;
        public static int divider = 2131362080;
        public static int encoding_h264 = 2131362100;
        public static int encoding_h265 = 2131362101;
        public static int encoding_section = 2131362102;
        public static int fragment_container = 2131362185;
        public static int framerate_30 = 2131362187;
        public static int framerate_60 = 2131362188;
        public static int framerate_section = 2131362189;
        public static int game_background = 2131362194;
        public static int game_description = 2131362195;
        public static int game_icon = 2131362196;
        public static int game_name_label = 2131362197;
        public static int game_name_value = 2131362198;
        public static int game_price_label = 2131362199;
        public static int game_price_value = 2131362200;
        public static int game_title = 2131362201;
        public static int help_decoration = 2131362212;
        public static int help_subtitle = 2131362213;
        public static int help_title = 2131362214;
        public static int image_slider = 2131362228;
        public static int indicator_container = 2131362232;
        public static int info_option = 2131362234;
        public static int item_image = 2131362239;
        public static int item_text = 2131362240;
        public static int linear_container = 2131362261;
        public static int login_back_button = 2131362276;
        public static int login_background = 2131362277;
        public static int login_loading = 2131362278;
        public static int login_qrcode = 2131362279;
        public static int login_status = 2131362280;
        public static int logout_button = 2131362281;
        public static int main_title = 2131362283;
        public static int menu_about_card = 2131362311;
        public static int menu_container = 2131362312;
        public static int menu_help_card = 2131362313;
        public static int menu_item_text = 2131362314;
        public static int menu_settings_card = 2131362315;
        public static int menu_update_card = 2131362316;
        public static int nav_menu = 2131362404;
        public static int network_speed_test_button = 2131362412;
        public static int payment_back_button = 2131362441;
        public static int payment_background = 2131362442;
        public static int payment_description = 2131362443;
        public static int payment_game_title = 2131362444;
        public static int payment_price = 2131362445;
        public static int payment_status = 2131362446;
        public static int payment_title = 2131362447;
        public static int play_game_button = 2131362452;
        public static int qrcode_container = 2131362462;
        public static int qrcode_image = 2131362463;
        public static int quality_1080p = 2131362464;
        public static int quality_480p = 2131362465;
        public static int quality_720p = 2131362466;
        public static int quality_section = 2131362467;
        public static int recharge_option_100 = 2131362470;
        public static int recharge_option_30 = 2131362471;
        public static int recharge_option_50 = 2131362472;
        public static int recharge_text = 2131362473;
        public static int refresh_qrcode_button = 2131362475;
        public static int settings_decoration = 2131362524;
        public static int settings_subtitle = 2131362525;
        public static int settings_title = 2131362526;
        public static int sidebar = 2131362533;
        public static int slider_image = 2131362538;
        public static int speed_recommendation = 2131362551;
        public static int speed_test_section = 2131362552;
        public static int subtitle_text = 2131362579;
        public static int title_bar = 2131362624;
        public static int title_text = 2131362626;
        public static int trophy = 2131362644;
        public static int update_decoration = 2131362658;
        public static int update_subtitle = 2131362659;
        public static int update_title = 2131362660;
        public static int user_avatar = 2131362662;
        public static int user_id_label = 2131362663;
        public static int user_id_value = 2131362664;
        public static int user_info_card = 2131362665;
        public static int user_scroll_view = 2131362666;
        public static int username_value = 2131362667;
        public static int video = 2131362669;
        public static int videoThumbnail = 2131362670;
        public static int videoTitle = 2131362671;
        public static int video_item_container = 2131362673;
        public static int video_recycler_view = 2131362674;
        public static int video_scroll_view = 2131362675;
        public static int vip_card = 2131362682;
    }

    /**
     * Resource IDs for layouts.
     */
    public static final class layout {
        private layout() {}
        public static int activity_game_detail = 2131558429;
        public static int activity_login = 2131558430;
        public static int activity_main = 2131558431;
        public static int activity_payment = 2131558432;
        public static int activity_settings = 2131558433;
        public static int dialog_confirm_payment = 2131558457;
        public static int fragment_app = 2131558473;
        public static int fragment_default = 2131558474;
        public static int fragment_trophy = 2131558475;
        public static int fragment_user = 2131558476;
        public static int fragment_video = 2131558477;
        public static int gamelist = 2131558478;
        public static int item_app = 2131558479;
        public static int item_image_slider = 2131558480;
        public static int item_user_menu = 2131558481;
        public static int item_video = 2131558482;
    }

    /**
     * Resource IDs for mipmaps (icons).
     */
    public static final class mipmap {
        private mipmap() {}
        public static int application = 2131689472;
        public static int ic_launcher = 2131689484;
        public static int ic_launcher_round = 2131689485;
        public static int is_launcher = 2131689503;
        public static int is_launcher_round = 2131689504;
        public static int playbutton = 2131689507;
        public static int trophy = 2131689508;
        public static int user = 2131689510;
        public static int videobutton = 2131689526;
    }

    /**
     * Resource IDs for strings.
     */
    public static final class string {
        private string() {}
        public static int app_name = 2131886116;
        public static int login_button = 2131886363;
        public static int logout_button = 2131886364;
    }

    /**
     * Resource IDs for styles.
     */
    public static final class style {
        private style() {}
        public static int Theme_MyApplication = 2131952297;
    }

    /**
     * Resource IDs for XML resources.
     */
    public static final class xml {
        private xml() {}
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;
    }
}
