package com.zendevia.cta;

public final class R {
    private R() {}

    public static final class color {
        public static final int fw_cta_bg_bluelake = 2131100159;
        public static final int fw_cta_gnt_white = 2131100160;
        private color() {}
    }
    public static final class dimen {
        public static final int fw_cta__padding = 2131166087;
        public static final int fw_cta__rounded_corners_radius = 2131166088;
        public static final int fw_cta__space_normal = 2131166089;
        public static final int fw_cta__text_size = 2131166090;
        private dimen() {}
    }
    public static final class id {
        public static final int cta = 2131363521;
        private id() {}
    }
    public static final class layout {
        public static final int fw_cta__btn_cta = 2131559024;
        private layout() {}
    }
    public static final class style {
        public static final int FwCtaButtonViewParentStyle = 2132083293;
        public static final int FwCtaButtonViewShapeAppearance = 2132083294;
        public static final int FwCtaButtonViewStyle = 2132083295;
        private style() {}
    }
}
