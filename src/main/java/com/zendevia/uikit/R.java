package com.zendevia.uikit;

public final class R {

    private R() {}

    public static final class attr {

        private attr() {}

        public static final int fw__default_expanded = 2130969282;
        public static final int fw__fel_edge = 2130969283;
        public static final int fw__fel_size_bottom = 2130969284;
        public static final int fw__fel_size_left = 2130969285;
        public static final int fw__fel_size_right = 2130969286;
        public static final int fw__fel_size_top = 2130969287;
        public static final int fw__header_icon = 2130969288;
        public static final int fw__header_layout = 2130969289;
        public static final int fw__header_text = 2130969290;
        public static final int fw__indeterminate_progress_color = 2130969291;
    }

    public static final class color {

        private color() {}

        public static final int fw__bg_bluelake = 2131100109;
        public static final int fw__bg_bluelake_30 = 2131100110;
        public static final int fw__bg_chat_end = 2131100111;
        public static final int fw__bg_chat_start = 2131100112;
        public static final int fw__bg_chat_stoker = 2131100113;
        public static final int fw__bg_deepbluelake = 2131100114;
        public static final int fw__bg_deepbluelake_50 = 2131100115;
        public static final int fw__bg_green = 2131100116;
        public static final int fw__bg_pip_cover_color = 2131100117;
        public static final int fw__bg_player = 2131100118;
        public static final int fw__bg_toolbar_end = 2131100119;
        public static final int fw__bg_toolbar_start = 2131100120;
        public static final int fw__dark_grey = 2131100121;
        public static final int fw__dark_grey_50 = 2131100122;
        public static final int fw__divider = 2131100123;
        public static final int fw__gnt_ad_badge_background = 2131100124;
        public static final int fw__gnt_ad_green = 2131100125;
        public static final int fw__gnt_ad_green_50 = 2131100126;
        public static final int fw__gnt_black = 2131100127;
        public static final int fw__gnt_black_30 = 2131100128;
        public static final int fw__gnt_black_40 = 2131100129;
        public static final int fw__gnt_black_50 = 2131100130;
        public static final int fw__gnt_black_70 = 2131100131;
        public static final int fw__gnt_blue = 2131100132;
        public static final int fw__gnt_gray = 2131100133;
        public static final int fw__gnt_gray2_light = 2131100134;
        public static final int fw__gnt_green = 2131100135;
        public static final int fw__gnt_off_white = 2131100136;
        public static final int fw__gnt_outline = 2131100137;
        public static final int fw__gnt_red = 2131100138;
        public static final int fw__gnt_red2 = 2131100139;
        public static final int fw__gnt_white = 2131100140;
        public static final int fw__gnt_white_30 = 2131100141;
        public static final int fw__gnt_white_40 = 2131100142;
        public static final int fw__gnt_white_50 = 2131100143;
        public static final int fw__gnt_white_70 = 2131100144;
        public static final int fw__gnt_white_80 = 2131100145;
        public static final int fw__gnt_white_90 = 2131100146;
        public static final int fw__gnt_white_border = 2131100147;
        public static final int fw__gray = 2131100148;
        public static final int fw__gray_60 = 2131100149;
        public static final int fw__gray_80 = 2131100150;
        public static final int fw__menu_divider = 2131100151;
        public static final int fw__overlay_end = 2131100152;
        public static final int fw__overlay_end_60 = 2131100153;
        public static final int fw__overlay_start = 2131100154;
        public static final int fw__pink = 2131100155;
        public static final int fw__progress_bar_color = 2131100156;
        public static final int fw__salmon = 2131100157;
        public static final int fw__text_grey = 2131100158;
    }

    public static final class dimen {

        private dimen() {}

        public static final int fw__back_video_title_text_size = 2131166042;
        public static final int fw__cta_button_size = 2131166043;
        public static final int fw__cta_button_size_half = 2131166044;
        public static final int fw__cta_text_size = 2131166045;
        public static final int fw__error_text_size = 2131166046;
        public static final int fw__feed_text_size = 2131166047;
        public static final int fw__font_size_12 = 2131166048;
        public static final int fw__font_size_14 = 2131166049;
        public static final int fw__font_size_16 = 2131166050;
        public static final int fw__font_size_18 = 2131166051;
        public static final int fw__font_size_20 = 2131166052;
        public static final int fw__font_size_24 = 2131166053;
        public static final int fw__hashtag_text_size = 2131166054;
        public static final int fw__horizontal_progress_bar_corners = 2131166055;
        public static final int fw__padding_10 = 2131166056;
        public static final int fw__padding_12 = 2131166057;
        public static final int fw__padding_18 = 2131166058;
        public static final int fw__padding_20 = 2131166059;
        public static final int fw__padding_36 = 2131166060;
        public static final int fw__padding_5 = 2131166061;
        public static final int fw__padding_6 = 2131166062;
        public static final int fw__padding_64 = 2131166063;
        public static final int fw__player_play_button_size = 2131166064;
        public static final int fw__player_progress_bar_size = 2131166065;
        public static final int fw__player_progress_seek_bar_height = 2131166066;
        public static final int fw__player_seekbar_bar_height = 2131166067;
        public static final int fw__player_seekbar_thumb_size = 2131166068;
        public static final int fw__player_share_button_size = 2131166069;
        public static final int fw__player_shopping_bag_button_size = 2131166070;
        public static final int fw__progress_size = 2131166071;
        public static final int fw__rounded_corner_radius_player_frame = 2131166072;
        public static final int fw__seekbar_timer_text_size = 2131166073;
        public static final int fw__share_sheet_title_text_size = 2131166074;
        public static final int fw__shopping_layer = 2131166075;
        public static final int fw__space_large = 2131166076;
        public static final int fw__space_normal = 2131166077;
        public static final int fw__space_small = 2131166078;
        public static final int fw__space_xlarge = 2131166079;
        public static final int fw__space_xsmall = 2131166080;
        public static final int fw__space_xxlarge = 2131166081;
        public static final int fw__space_xxsmall = 2131166082;
        public static final int fw__space_xxxlarge = 2131166083;
        public static final int fw__space_zero = 2131166084;
        public static final int fw__title_bar_icon_size = 2131166085;
        public static final int fw__video_title_text_size = 2131166086;
    }

    public static final class drawable {

        private drawable() {}

        public static final int fw__badge_live_background = 2131231678;
        public static final int fw__bg_pip_cover = 2131231679;
        public static final int fw__bg_player_frame = 2131231680;
        public static final int fw__bg_player_frame_round = 2131231681;
        public static final int fw__bg_player_share_sheet_fit_mode = 2131231682;
        public static final int fw__bg_player_share_sheet_fullbleed = 2131231683;
        public static final int fw__ic_close = 2131231684;
        public static final int fw__ic_down = 2131231685;
        public static final int fw__ic_firework_logo = 2131231686;
        public static final int fw__ic_horizontal_progress_bar = 2131231687;
        public static final int fw__ic_more = 2131231688;
        public static final int fw__ic_play = 2131231689;
        public static final int fw__ic_progress_bar = 2131231690;
        public static final int fw__ic_share = 2131231691;
        public static final int fw__ic_video_plays_in_pip = 2131231692;
        public static final int fw__pink_border = 2131231693;
    }

    public static final class id {

        private id() {}

        public static final int bottom_label_guideline = 2131362690;
        public static final int bottom_padding_guideline = 2131362691;
        public static final int debug_text = 2131363689;
        public static final int end_label_guideline = 2131364120;
        public static final int end_padding_guideline = 2131364126;
        public static final int iv_video_plays_in_pip = 2131365446;
        public static final int logoImageView = 2131365766;
        public static final int progress = 2131366873;
        public static final int scene = 2131367444;
        public static final int start_label_guideline = 2131367852;
        public static final int start_padding_guideline = 2131367854;
        public static final int top_label_guideline = 2131368436;
        public static final int top_padding_guideline = 2131368439;
        public static final int tv_live_label = 2131368956;
        public static final int tv_video_plays_in_pip = 2131369342;
        public static final int viewBorder = 2131369751;
    }

    public static final class layout {

        private layout() {}

        public static final int fw__expandable_layout_default_header_layout = 2131559020;
        public static final int fw__live_logo = 2131559021;
        public static final int fw__livestream_player_view = 2131559022;
        public static final int fw__video_in_pip = 2131559023;
    }

    public static final class string {

        private string() {}

        public static final int fw__live = 2132020575;
        public static final int fw__video_is_playing_in_pip = 2132020576;
    }

    public static final class style {

        private style() {}

        public static final int FwCloseButtonStyle = 2132083291;
        public static final int FwFeeThumbnailStyle = 2132083296;
        public static final int FwFeedTextStyle = 2132083297;
        public static final int FwHashtagStyle = 2132083298;
        public static final int FwHorizontalTextStyle = 2132083299;
        public static final int FwNoActionBar = 2132083300;
        public static final int FwNoActionBar_FwFullScreen = 2132083301;
        public static final int FwPlayBackVideoTitleStyle = 2132083302;
        public static final int FwPlayBackVideoTitleStyle_FwVideoTitleRevealStyle = 2132083303;
        public static final int FwPlayButtonStyle = 2132083304;
        public static final int FwTooltipTextStyle = 2132083315;
        public static final int FwVideoTitleStyle = 2132083316;
    }

    public static final class styleable {

        private styleable() {}

        public static final int[] ExpandableLayout = { 2130969282, 2130969288, 2130969289, 2130969290 };
        public static final int[] FadingEdgeLayout = { 2130969283, 2130969284, 2130969285, 2130969286, 2130969287 };
        public static final int[] FwProgressBar = { 2130969291 };
        public static final int ExpandableLayout_fw__default_expanded = 0;
        public static final int ExpandableLayout_fw__header_icon = 1;
        public static final int ExpandableLayout_fw__header_layout = 2;
        public static final int ExpandableLayout_fw__header_text = 3;
        public static final int FadingEdgeLayout_fw__fel_edge = 0;
        public static final int FadingEdgeLayout_fw__fel_size_bottom = 1;
        public static final int FadingEdgeLayout_fw__fel_size_left = 2;
        public static final int FadingEdgeLayout_fw__fel_size_right = 3;
        public static final int FadingEdgeLayout_fw__fel_size_top = 4;
        public static final int FwProgressBar_fw__indeterminate_progress_color = 0;
    }
}
