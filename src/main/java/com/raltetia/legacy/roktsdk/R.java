package com.raltetia.legacy.roktsdk;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int addHorizontalMargins = 2130968628;
        public static final int additionalHorizontalMargin = 2130968629;

        private attr() {
        }
    }

    public static final class string {

        public static final int rokt_copy_link = 2132023657;

        public static final int rokt_description_menu_button_refresh = 2132023658;
        public static final int rokt_err_init_failed = 2132023659;
        public static final int rokt_err_init_failed_font = 2132023660;
        public static final int rokt_err_init_not_completed = 2132023661;
        public static final int rokt_err_network_failure = 2132023662;
        public static final int rokt_err_no_matching_placeholder = 2132023663;
        public static final int rokt_err_no_offers = 2132023664;
        public static final int rokt_err_no_widget = 2132023665;
        public static final int rokt_err_placement_not_closed = 2132023666;
        public static final int rokt_err_request_timeout = 2132023667;
        public static final int rokt_loading = 2132023668;
        public static final int rokt_menu_back = 2132023669;
        public static final int rokt_menu_browser = 2132023670;
        public static final int rokt_menu_copy = 2132023671;
        public static final int rokt_menu_forward = 2132023672;
        public static final int rokt_menu_refresh = 2132023673;
        public static final int rokt_menu_share = 2132023674;
        public static final int rokt_open_in_browser = 2132023675;
        public static final int rokt_share = 2132023676;
        public static final int rokt_text_loading = 2132023677;

        private string() {
        }
    }

    public static final class dimen {

        public static final int rokt_bottom_action_button_height = 2131167609;
        public static final int rokt_browser_title_text_size = 2131167610;
        public static final int rokt_browser_url_text_size = 2131167611;
        public static final int rokt_dots_progressbar_size = 2131167612;
        public static final int rokt_footer_vertical_separator_thickness = 2131167613;
        public static final int rokt_footer_vertical_separator_thickness_embedded = 2131167614;
        public static final int rokt_lock_icon_height = 2131167615;
        public static final int rokt_lock_icon_width = 2131167616;
        public static final int rokt_material_default_margin = 2131167617;
        public static final int rokt_material_default_margin_big = 2131167618;
        public static final int rokt_material_default_margin_double = 2131167619;
        public static final int rokt_material_default_margin_half = 2131167620;
        public static final int rokt_material_default_margin_huge = 2131167621;
        public static final int rokt_material_default_margin_small = 2131167622;
        public static final int rokt_material_default_margin_triple = 2131167623;
        public static final int rokt_menu_item_text_size = 2131167624;
        public static final int rokt_offer_image_size = 2131167625;
        public static final int rokt_offer_tc_pp_button_max_width = 2131167626;
        public static final int rokt_offer_tc_pp_buttons_margin = 2131167627;
        public static final int rokt_popup_menu_min_width = 2131167628;
        public static final int rokt_progressbar_height = 2131167629;
        public static final int rokt_widget_close_button_circle_margin = 2131167630;
        public static final int rokt_widget_close_button_padding = 2131167631;
        public static final int rokt_widget_close_button_thin_padding = 2131167632;
        public static final int rokt_widget_close_button_width_height = 2131167633;
        public static final int rokt_widget_toolbar_text_margin_start = 2131167634;

        private dimen() {
        }
    }

    public static final class color {

        public static final int rokt_black = 2131101083;
        public static final int rokt_browser_lock_icon = 2131101084;
        public static final int rokt_browser_progress = 2131101085;
        public static final int rokt_browser_title = 2131101086;
        public static final int rokt_browser_url = 2131101087;
        public static final int rokt_default_background_colour_dark_mode = 2131101088;
        public static final int rokt_default_background_colour_light_mode = 2131101089;
        public static final int rokt_footer_separator_color = 2131101090;
        public static final int rokt_white = 2131101091;

        private color() {
        }
    }

    public static final class style {

        public static final int Theme_RoktSdk = 2132084058;

        public static final int Theme_RoktSdk_LightBox = 2132084059;

        private style() {
        }
    }

    public static final class anim {

        public static final int rokt_offer_fade_in = 2130772076;

        public static final int rokt_offer_fade_out = 2130772077;

        private anim() {
        }
    }

    public static final class styleable {

        public static final int[] OfferButtonLayoutView = {2130968628, 2130968629};

        public static final int OfferButtonLayoutView_addHorizontalMargins = 0;

        public static final int OfferButtonLayoutView_additionalHorizontalMargin = 1;

        private styleable() {
        }
    }

    public static final class drawable {

        public static final int rokt_background_popop_dark_mode = 2131233800;
        public static final int rokt_background_popup_light_mode = 2131233801;

        public static final int rokt_ic_back = 2131233802;
        public static final int rokt_ic_circle_background = 2131233803;
        public static final int rokt_ic_clear = 2131233804;

        public static final int rokt_ic_close = 2131233805;
        public static final int rokt_ic_close_thin = 2131233806;
        public static final int rokt_ic_forward = 2131233807;
        public static final int rokt_ic_lock = 2131233808;
        public static final int rokt_ic_more = 2131233809;
        public static final int rokt_ic_refresh = 2131233810;

        private drawable() {
        }
    }

    public static final class id {

        public static final int after_offer = 2131362377;

        public static final int close = 2131363377;
        public static final int confirmation_message = 2131363423;
        public static final int creative_layout = 2131363503;
        public static final int disclaimer = 2131363797;
        public static final int dotsProgressBar = 2131363879;
        public static final int end_message_body = 2131364122;
        public static final int end_message_container = 2131364123;
        public static final int end_message_title = 2131364124;
        public static final int footerView = 2131364372;
        public static final int footerViewContainer = 2131364373;
        public static final int footer_vertical_separator = 2131364375;
        public static final int imgCloseButtonBackground = 2131364912;
        public static final int lightBoxParent = 2131365667;
        public static final int lowerProgressBar = 2131365776;
        public static final int navigate_button = 2131366287;
        public static final int navigate_button_vertical_separator = 2131366288;
        public static final int negative_button = 2131366310;
        public static final int offerContainer = 2131366398;
        public static final int offer_button_layout = 2131366410;
        public static final int offer_content = 2131366412;
        public static final int offer_image = 2131366422;
        public static final int offer_title = 2131366435;
        public static final int offers_container = 2131366442;
        public static final int parentLayout = 2131366555;
        public static final int partner_privacy_policy = 2131366579;
        public static final int placementTitle = 2131366695;
        public static final int positive_button = 2131366726;
        public static final int pre_offer = 2131366735;
        public static final int rokt_privacy_policy = 2131367231;
        public static final int titleImageBarrier = 2131368351;
        public static final int title_separator = 2131368364;
        public static final int toolbar = 2131368386;
        public static final int toolbarCloseButtonContainer = 2131368391;
        public static final int toolbarContainer = 2131368392;
        public static final int toolbarTitle = 2131368396;
        public static final int widgetParent = 2131369964;

        private id() {
        }
    }

    public static final class layout {

        public static final int rokt_ac_lightbox = 2131559725;

        public static final int rokt_ac_widget = 2131559726;

        public static final int rokt_v_buttons_horizontal_negative_left = 2131559728;

        public static final int rokt_v_buttons_horizontal_positive_left = 2131559729;

        public static final int rokt_v_buttons_single = 2131559730;

        public static final int rokt_v_buttons_vertical_negative_top = 2131559731;

        public static final int rokt_v_buttons_vertical_positive_top = 2131559732;

        public static final int rokt_v_creative_title_bottom_embedded_offer = 2131559733;

        public static final int rokt_v_creative_title_bottom_offer = 2131559734;

        public static final int rokt_v_creative_title_end_offer = 2131559735;

        public static final int rokt_v_creative_title_start_offer = 2131559736;

        public static final int rokt_v_embedded_container = 2131559737;

        public static final int rokt_v_embedded_end_message = 2131559738;

        public static final int rokt_v_embedded_offer = 2131559739;

        public static final int rokt_v_footer = 2131559740;

        public static final int rokt_v_fullscreen_offer = 2131559741;

        private layout() {
        }
    }
}
