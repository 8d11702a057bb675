package com.zendevia.player.pager.livestreamplayer;

public final class R {

    private R() {}

    public static final class color {
        public static final int fw_livestream_player__btn_chat_post = 2131100169;
        public static final int fw_livestream_player__selector_update_username = 2131100170;

        private color() {}
    }

    public static final class dimen {
        public static final int fw_livestream_player__bottom_container_layer = 2131166126;
        public static final int fw_livestream_player__chat_height = 2131166127;
        public static final int fw_livestream_player__chat_layer = 2131166128;
        public static final int fw_livestream_player__chat_width_percentage = 2131166129;
        public static final int fw_livestream_player__cta_layer = 2131166130;
        public static final int fw_livestream_player__emoji_close_size = 2131166131;
        public static final int fw_livestream_player__enter_layer = 2131166132;
        public static final int fw_livestream_player__heart_btn_size = 2131166133;
        public static final int fw_livestream_player__highlight_product_button_size = 2131166134;
        public static final int fw_livestream_player__highlight_product_layer = 2131166135;
        public static final int fw_livestream_player__text_chat_size = 2131166136;
        public static final int fw_livestream_player__top_bar_layer = 2131166137;

        private dimen() {}
    }

    public static final class drawable {
        public static final int fw_livestream_player___background_pinned_message = 2131231773;
        public static final int fw_livestream_player___background_pinned_message_v2 = 2131231774;
        public static final int fw_livestream_player___background_viewer_count = 2131231775;
        public static final int fw_livestream_player___gradient_chat = 2131231776;
        public static final int fw_livestream_player___ic_viewer_count = 2131231777;
        public static final int fw_livestream_player__access_code_input_bg = 2131231778;
        public static final int fw_livestream_player__background_dialog_update_username = 2131231779;
        public static final int fw_livestream_player__bg_transparent_black_round_rectangle = 2131231780;
        public static final int fw_livestream_player__bg_white_round_rectangle = 2131231781;
        public static final int fw_livestream_player__chat_input_bg = 2131231782;
        public static final int fw_livestream_player__chat_input_bg_v2 = 2131231783;
        public static final int fw_livestream_player__close_emoji = 2131231784;
        public static final int fw_livestream_player__emoji_bg = 2131231785;
        public static final int fw_livestream_player__emoji_bg_clicked = 2131231786;
        public static final int fw_livestream_player__emoji_item_selector = 2131231787;
        public static final int fw_livestream_player__emoji_selector = 2131231788;
        public static final int fw_livestream_player__emoji_selector_v2 = 2131231789;
        public static final int fw_livestream_player__enter_livestream_bg = 2131231790;
        public static final int fw_livestream_player__giveaway_lottery = 2131231791;
        public static final int fw_livestream_player__giveaway_mini_disable = 2131231792;
        public static final int fw_livestream_player__giveaway_mini_enable = 2131231793;
        public static final int fw_livestream_player__giveaway_mini_gift = 2131231794;
        public static final int fw_livestream_player__giveaway_mini_selector = 2131231795;
        public static final int fw_livestream_player__giveaway_mini_win = 2131231796;
        public static final int fw_livestream_player__ic_chat = 2131231797;
        public static final int fw_livestream_player__ic_chat_host = 2131231798;
        public static final int fw_livestream_player__ic_chat_host_v2 = 2131231799;
        public static final int fw_livestream_player__ic_chat_moderator = 2131231800;
        public static final int fw_livestream_player__ic_chat_moderator_v2 = 2131231801;
        public static final int fw_livestream_player__ic_edit = 2131231802;
        public static final int fw_livestream_player__ic_edit_v2 = 2131231803;
        public static final int fw_livestream_player__ic_emoji = 2131231804;
        public static final int fw_livestream_player__ic_emoji_pressed = 2131231805;
        public static final int fw_livestream_player__ic_emoji_pressed_v2 = 2131231806;
        public static final int fw_livestream_player__ic_emoji_v2 = 2131231807;
        public static final int fw_livestream_player__ic_heart = 2131231808;
        public static final int fw_livestream_player__ic_heart_border = 2131231809;
        public static final int fw_livestream_player__ic_heart_border_v2 = 2131231810;
        public static final int fw_livestream_player__ic_locked = 2131231811;
        public static final int fw_livestream_player__ic_locked_small = 2131231812;
        public static final int fw_livestream_player__ic_pin = 2131231813;
        public static final int fw_livestream_player__ic_quote_indicator = 2131231814;
        public static final int fw_livestream_player__ic_reply_indicator = 2131231815;
        public static final int fw_livestream_player__ic_up_arrow = 2131231816;
        public static final int fw_livestream_player__ic_volume_bars = 2131231817;
        public static final int fw_livestream_player__missed_messages_background = 2131231818;
        public static final int fw_livestream_player__selector_dialog_update_username_cancel = 2131231819;
        public static final int fw_livestream_player__selector_dialog_update_username_save = 2131231820;
        public static final int fw_livestream_player__send_chat = 2131231821;
        public static final int fw_livestream_player__shape_background_count_down_dark = 2131231822;
        public static final int fw_livestream_player__shape_background_count_down_light = 2131231823;
        public static final int fw_livestream_player__shape_background_count_down_remind_me = 2131231824;
        public static final int fw_livestream_player__shape_background_count_down_time_dark = 2131231825;
        public static final int fw_livestream_player__shape_background_count_down_time_light = 2131231826;
        public static final int fw_livestream_player__shape_background_username_save_disabled = 2131231827;
        public static final int fw_livestream_player__shape_background_username_save_normal = 2131231828;
        public static final int fw_livestream_player__shape_background_username_save_pressed = 2131231829;
        public static final int fw_livestream_player__shape_dialog_update_username_cancel_disabled = 2131231830;
        public static final int fw_livestream_player__shape_dialog_update_username_cancel_normal = 2131231831;
        public static final int fw_livestream_player__shape_dialog_update_username_cancel_pressed = 2131231832;
        public static final int fw_livestream_player_ic_circle_arrow_down = 2131231833;

        private drawable() {}
    }

    public static final class id {
        public static final int announcement = 2131362435;
        public static final int announcementContainer = 2131362436;
        public static final int announcements = 2131362437;
        public static final int bottomBarrier = 2131362657;
        public static final int bottomContainer = 2131362658;
        public static final int bottom_buttons_container = 2131362683;
        public static final int btnCancel = 2131362760;
        public static final int btnEnter = 2131362776;
        public static final int btnRemindMe = 2131362802;
        public static final int btnSave = 2131362808;
        public static final int btn_enter_livestream = 2131362876;
        public static final int btn_play_pause = 2131362906;
        public static final int btn_shopping_bag = 2131362941;
        public static final int chat_input = 2131363162;
        public static final int close = 2131363377;
        public static final int compactTimeContainer = 2131363407;
        public static final int container = 2131363451;
        public static final int count = 2131363481;
        public static final int countDown = 2131363482;
        public static final int countDownTitle = 2131363483;
        public static final int cta_button = 2131363531;
        public static final int dateContainer = 2131363625;
        public static final int dateTime = 2131363632;
        public static final int email = 2131364058;
        public static final int emojis = 2131364091;
        public static final int emojisView = 2131364092;
        public static final int enterEmail = 2131364131;
        public static final int enter_as = 2131364133;
        public static final int entered_baseline = 2131364135;
        public static final int entered_close = 2131364136;
        public static final int entered_container = 2131364137;
        public static final int error = 2131364140;
        public static final int etAccessCode = 2131364176;
        public static final int etUsername = 2131364192;
        public static final int et_chat_input = 2131364193;
        public static final int expandLayout = 2131364227;
        public static final int gift = 2131364548;
        public static final int gift_mini = 2131364553;
        public static final int giveawayContainer = 2131364554;
        public static final int giveawayView = 2131364555;
        public static final int giveaway_mini_view = 2131364556;
        public static final int giveaway_title = 2131364557;
        public static final int gradient_background = 2131364576;
        public static final int guideline_50_percent_height = 2131364650;
        public static final int guideline_50_percent_width = 2131364651;
        public static final int guideline_70_percent_height = 2131364652;
        public static final int header_view = 2131364703;
        public static final int header_view_container = 2131364704;
        public static final int heart = 2131364708;
        public static final int heart_image = 2131364709;
        public static final int highlight_products = 2131364741;
        public static final int highlight_products_view = 2131364742;
        public static final int hourSeparator = 2131364775;
        public static final int imgShoppingBag = 2131364938;
        public static final int ivLock = 2131365148;
        public static final int iv_close_emoji = 2131365249;
        public static final int iv_emoji = 2131365277;
        public static final int iv_icon = 2131365302;
        public static final int iv_pin_image = 2131365357;
        public static final int iv_send_message = 2131365399;
        public static final int iv_up_arrow = 2131365441;
        public static final int iv_update_username = 2131365443;
        public static final int keyboardTouchCatcher = 2131365462;
        public static final int lblAnnouncement1 = 2131365625;
        public static final int lblUpdateUsername = 2131365626;
        public static final int live_badge = 2131365706;
        public static final int live_caption = 2131365707;
        public static final int live_transcription_view = 2131365709;
        public static final int livestream_player_view = 2131365710;
        public static final int message_container = 2131366040;
        public static final int message_content = 2131366041;
        public static final int message_detail = 2131366042;
        public static final int message_list_view = 2131366043;
        public static final int message_with_reply = 2131366044;
        public static final int minimize = 2131366051;
        public static final int minuteSeparator = 2131366054;
        public static final int missing_messages = 2131366062;
        public static final int more = 2131366143;
        public static final int mute_toggle = 2131366209;
        public static final int pausedContainer = 2131366594;
        public static final int pausedView = 2131366595;
        public static final int pinned_message = 2131366688;
        public static final int pip_aware_container = 2131366691;
        public static final int pollView = 2131366717;
        public static final int previous_next_video_layout = 2131366754;
        public static final int productCardsView = 2131366808;
        public static final int progress = 2131366873;
        public static final int questionView = 2131366944;
        public static final int quote_indicator = 2131366964;
        public static final int recycler_view = 2131367057;
        public static final int remaining = 2131367111;
        public static final int replay_seek_bar = 2131367132;
        public static final int reply_container = 2131367133;
        public static final int reply_content = 2131367134;
        public static final int reply_indicator = 2131367135;
        public static final int scroll_to_last = 2131367477;
        public static final int seekbar = 2131367570;
        public static final int seekbarContainer = 2131367571;
        public static final int shopping_bag = 2131367693;
        public static final int shopping_overlay = 2131367695;
        public static final int showroomGatewayContainer = 2131367706;
        public static final int showroomGatewayView = 2131367707;
        public static final int showroomUnlockContainer = 2131367708;
        public static final int submit = 2131367953;
        public static final int subtitleView = 2131367974;
        public static final int subtitle_toggle = 2131367978;
        public static final int tapToEnter = 2131368053;
        public static final int terms_and_service = 2131368077;
        public static final int text = 2131368087;
        public static final int time = 2131368320;
        public static final int timeContainer = 2131368321;
        public static final int timeHour1 = 2131368322;
        public static final int timeHour2 = 2131368323;
        public static final int timeMin1 = 2131368324;
        public static final int timeMin2 = 2131368325;
        public static final int timeSec1 = 2131368328;
        public static final int timeSec2 = 2131368329;
        public static final int title = 2131368346;
        public static final int title_bar = 2131368355;
        public static final int title_bar_container = 2131368356;
        public static final int topBarrier = 2131368425;
        public static final int tvCompleted = 2131368503;
        public static final int tvError = 2131368533;
        public static final int tvLabel = 2131368554;
        public static final int tv_duration = 2131368844;
        public static final int tv_emoji = 2131368855;
        public static final int tv_message = 2131368978;
        public static final int tv_progress = 2131369100;
        public static final int tv_send_message = 2131369214;
        public static final int tv_separator = 2131369216;
        public static final int tv_user_name = 2131369339;
        public static final int update_username = 2131369666;
        public static final int video_player_view = 2131369739;
        public static final int viewer_count = 2131369884;
        public static final int visibility = 2131369892;
        public static final int win = 2131369965;
        public static final int win_coming = 2131369966;
        public static final int win_mini = 2131369967;
        public static final int wined_close = 2131369971;
        public static final int wined_container = 2131369972;
        public static final int wined_prompt = 2131369973;
        public static final int wined_title = 2131369974;
        public static final int winner = 2131369975;

        private id() {}
    }

    public static final class layout {
        public static final int fw_livestream_player__chat_input_view = 2131559036;
        public static final int fw_livestream_player__chat_input_view_v2 = 2131559037;
        public static final int fw_livestream_player__dialog_update_username = 2131559038;
        public static final int fw_livestream_player__enter_livestream = 2131559039;
        public static final int fw_livestream_player__expandable_layout_header_layout = 2131559040;
        public static final int fw_livestream_player__fragment_completed = 2131559041;
        public static final int fw_livestream_player__fragment_live = 2131559042;
        public static final int fw_livestream_player__fragment_live_v2 = 2131559043;
        public static final int fw_livestream_player__fragment_livestream = 2131559044;
        public static final int fw_livestream_player__fragment_livestream_trailer = 2131559045;
        public static final int fw_livestream_player__fragment_replay = 2131559046;
        public static final int fw_livestream_player__fragment_replay_v2 = 2131559047;
        public static final int fw_livestream_player__item_chat_emoji = 2131559048;
        public static final int fw_livestream_player__item_chat_emoji_v2 = 2131559049;
        public static final int fw_livestream_player__item_chat_message = 2131559050;
        public static final int fw_livestream_player__item_chat_message_v2 = 2131559051;
        public static final int fw_livestream_player__item_reply = 2131559052;
        public static final int fw_livestream_player__layout_title_bar = 2131559053;
        public static final int fw_livestream_player__live_transcription = 2131559054;
        public static final int fw_livestream_player__missed_messages = 2131559055;
        public static final int fw_livestream_player__view_announcement = 2131559056;
        public static final int fw_livestream_player__view_chat_message_v2 = 2131559057;
        public static final int fw_livestream_player__view_count_down = 2131559058;
        public static final int fw_livestream_player__view_emojis = 2131559059;
        public static final int fw_livestream_player__view_emojis_v2 = 2131559060;
        public static final int fw_livestream_player__view_giveaway = 2131559061;
        public static final int fw_livestream_player__view_heart = 2131559062;
        public static final int fw_livestream_player__view_heart_v2 = 2131559063;
        public static final int fw_livestream_player__view_highlighted_products = 2131559064;
        public static final int fw_livestream_player__view_highlighted_products_v2 = 2131559065;
        public static final int fw_livestream_player__view_paused = 2131559066;
        public static final int fw_livestream_player__view_pinned_message = 2131559067;
        public static final int fw_livestream_player__view_pinned_message_v2 = 2131559068;
        public static final int fw_livestream_player__view_seekbar = 2131559069;
        public static final int fw_livestream_player__view_shopping_bag = 2131559070;
        public static final int fw_livestream_player__view_shopping_bag_v2 = 2131559071;
        public static final int fw_livestream_player__view_showroom_gateway = 2131559072;
        public static final int fw_livestream_player__view_update_username = 2131559073;
        public static final int fw_livestream_player__view_viewer_count = 2131559074;

        private layout() {}
    }

    public static final class string {
        public static final int fw_livestream_player__chat = 2132020622;
        public static final int fw_livestream_player__chat_btn_send = 2132020623;
        public static final int fw_livestream_player__chat_input_hint = 2132020624;
        public static final int fw_livestream_player__count_down_date_format = 2132020625;
        public static final int fw_livestream_player__count_down_date_time = 2132020626;
        public static final int fw_livestream_player__count_down_day_of_week_format = 2132020627;
        public static final int fw_livestream_player__count_down_going_live_in = 2132020628;
        public static final int fw_livestream_player__count_down_live = 2132020629;
        public static final int fw_livestream_player__count_down_live_in = 2132020630;
        public static final int fw_livestream_player__count_down_live_in_days = 2132020631;
        public static final int fw_livestream_player__count_down_live_on = 2132020632;
        public static final int fw_livestream_player__count_down_prompt = 2132020633;
        public static final int fw_livestream_player__count_down_remained_time = 2132020634;
        public static final int fw_livestream_player__count_down_remind_me = 2132020635;
        public static final int fw_livestream_player__count_down_time_format = 2132020636;
        public static final int fw_livestream_player__count_down_time_separator = 2132020637;
        public static final int fw_livestream_player__count_down_tomorrow = 2132020638;
        public static final int fw_livestream_player__default_username = 2132020639;
        public static final int fw_livestream_player__empty_message_error = 2132020640;
        public static final int fw_livestream_player__giveaway = 2132020641;
        public static final int fw_livestream_player__giveaway_enter_already_email = 2132020642;
        public static final int fw_livestream_player__giveaway_enter_email = 2132020643;
        public static final int fw_livestream_player__giveaway_entered_as = 2132020644;
        public static final int fw_livestream_player__giveaway_submit = 2132020645;
        public static final int fw_livestream_player__giveaway_terms_conditions = 2132020646;
        public static final int fw_livestream_player__giveaway_terms_conditions_link = 2132020647;
        public static final int fw_livestream_player__giveaway_winner = 2132020648;
        public static final int fw_livestream_player__giveaway_winner_coming = 2132020649;
        public static final int fw_livestream_player__giveaway_winner_selecting = 2132020650;
        public static final int fw_livestream_player__missed_message = 2132020651;
        public static final int fw_livestream_player__missed_messages = 2132020652;
        public static final int fw_livestream_player__missed_messages_max_display_value = 2132020653;
        public static final int fw_livestream_player__paused = 2132020654;
        public static final int fw_livestream_player__pinned_message = 2132020655;
        public static final int fw_livestream_player__private = 2132020656;
        public static final int fw_livestream_player__seekbar_time_separator = 2132020657;
        public static final int fw_livestream_player__showroom_access_code_hint = 2132020658;
        public static final int fw_livestream_player__showroom_completed = 2132020659;
        public static final int fw_livestream_player__showroom_enter_access_code = 2132020660;
        public static final int fw_livestream_player__showroom_enter_access_code_label = 2132020661;
        public static final int fw_livestream_player__showroom_tap_to_unlock = 2132020662;
        public static final int fw_livestream_player__showroom_wrong_access_code = 2132020663;
        public static final int fw_livestream_player__tap_to_enter = 2132020664;
        public static final int fw_livestream_player__update_username = 2132020665;
        public static final int fw_livestream_player__update_username_cancel = 2132020666;
        public static final int fw_livestream_player__update_username_save = 2132020667;
        public static final int fw_livestream_player__update_username_text = 2132020668;
        public static final int fw_livestream_player__viewer_count = 2132020669;
        public static final int fw_livestream_player__viewer_count_k = 2132020670;
        public static final int fw_livestream_player__viewer_count_m = 2132020671;

        private string() {}
    }

    public static final class style {
        public static final int fw_livestream_player__fw__player_progress_seek_bar_style = 2132084794;

        private style() {}
    }
}
