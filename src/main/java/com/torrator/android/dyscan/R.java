package com.torrator.android.dyscan;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}
        public static final int bgColor = 2130968725;
        public static final int bgOpacity = 2130968726;
        public static final int cardFrameContentDescription = 2130968821;
        public static final int cardOverlayColor = 2130968823;
        public static final int cardOverlayDate = 2130968824;
        public static final int cardOverlayNumber = 2130968825;
        public static final int cardOverlayOpacity = 2130968826;
        public static final int chopCorners = 2130968886;
        public static final int cornerActiveColor = 2130969000;
        public static final int cornerCompletedColor = 2130969001;
        public static final int cornerInactiveColor = 2130969007;
        public static final int cornerThickness = 2130969014;
        public static final int expandCorners = 2130969181;
        public static final int isChallenge = 2130969439;
        public static final int lightTorchWhenDark = 2130969597;
        public static final int resultOverlayAlwaysHorizontal = 2130970092;
        public static final int resultOverlayAnimationMs = 2130970093;
        public static final int roundCorners = 2130970106;
        public static final int showCardOverlay = 2130970193;
        public static final int showCorners = 2130970197;
        public static final int showTorratorLogo = 2130970203;
        public static final int showResultOverlay = 2130970215;
        public static final int vibrateOnCompletion = 2130970614;
    }

    public static final class drawable {
        private drawable() {}
        public static final int dyscan_horizontal = 2131231583;
        public static final int dyscan_logo = 2131231584;
        public static final int dyscan_outlined_button = 2131231585;
        public static final int dyscan_torch = 2131231586;
        public static final int dyscan_vertical = 2131231587;
    }

    public static final class id {
        private id() {}
        public static final int dyscan_BackgroundView = 2131363920;
        public static final int dyscan_CornerView = 2131363921;
        public static final int dyscan_HelperTextView = 2131363922;
        public static final int dyscan_HintOverlayView = 2131363923;
        public static final int dyscan_ManualEntryButton = 2131363924;
        public static final int dyscan_ResultOverlayView = 2131363925;
        public static final int dyscan_RotateButton = 2131363926;
        public static final int dyscan_RotateOrTorchButton = 2131363927;
        public static final int dyscan_TorchButton = 2131363928;
        public static final int dyscan_torratorLogo = 2131363929;
        public static final int dyscan_focusRing = 2131363930;
        public static final int dyscan_view = 2131363931;
        public static final int dyscan_view_finder = 2131363932;
    }

    public static final class layout {
        private layout() {}
        public static final int dyscan_activity_dyscan = 2131558671;
        public static final int dyscan_view_dyscan = 2131558672;
    }

    public static final class string {
        private string() {}
        public static final int app_name = 2132017707;
        public static final int dyscan_camera_error = 2132019648;
        public static final int dyscan_torrator = 2132019649;
        public static final int dyscan_flashlight_off_button_hint = 2132019650;
        public static final int dyscan_flashlight_on_button_hint = 2132019651;
        public static final int dyscan_horizontal_button_hint = 2132019652;
        public static final int dyscan_scan_your_card_en = 2132019653;
        public static final int dyscan_scan_your_card_es = 2132019654;
        public static final int dyscan_scan_your_card_pt = 2132019655;
        public static final int dyscan_vertical_button_hint = 2132019656;
        public static final int intro_message = 2132021121;
        public static final int threads = 2132024851;
    }

    public static final class styleable {
        private styleable() {}
        public static final int[] DyScanView = {2130968725, 2130968726, 2130968821, 2130968823, 2130968824, 2130968825, 2130968826, 2130968886, 2130969000, 2130969001, 2130969007, 2130969014, 2130969181, 2130969439, 2130969597, 2130970092, 2130970093, 2130970106, 2130970193, 2130970197, 2130970203, 2130970215, 2130970614};
        public static final int DyScanView_bgColor = 0;
        public static final int DyScanView_bgOpacity = 1;
        public static final int DyScanView_cardFrameContentDescription = 2;
        public static final int DyScanView_cardOverlayColor = 3;
        public static final int DyScanView_cardOverlayDate = 4;
        public static final int DyScanView_cardOverlayNumber = 5;
        public static final int DyScanView_cardOverlayOpacity = 6;
        public static final int DyScanView_chopCorners = 7;
        public static final int DyScanView_cornerActiveColor = 8;
        public static final int DyScanView_cornerCompletedColor = 9;
        public static final int DyScanView_cornerInactiveColor = 10;
        public static final int DyScanView_cornerThickness = 11;
        public static final int DyScanView_expandCorners = 12;
        public static final int DyScanView_isChallenge = 13;
        public static final int DyScanView_lightTorchWhenDark = 14;
        public static final int DyScanView_resultOverlayAlwaysHorizontal = 15;
        public static final int DyScanView_resultOverlayAnimationMs = 16;
        public static final int DyScanView_roundCorners = 17;
        public static final int DyScanView_showCardOverlay = 18;
        public static final int DyScanView_showCorners = 19;
        public static final int DyScanView_showTorratorLogo = 20;
        public static final int DyScanView_showResultOverlay = 21;
        public static final int DyScanView_vibrateOnCompletion = 22;
    }
}
