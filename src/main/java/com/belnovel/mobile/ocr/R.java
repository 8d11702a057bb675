package com.belnovel.mobile.ocr;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int ocr_viewfinder_color = 2131100936;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165269;
        public static final int activity_vertical_margin = 2131165270;
        public static final int ocr_result_text_bottom_spacer = 2131167311;
        public static final int ocr_result_text_size = 2131167312;
        public static final int ocr_viewfinder_default_padding = 2131167313;
        public static final int ocr_viewfinder_line_width = 2131167314;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int belnovel_ocr_viewfinder = 2131234215;

        private drawable() {
        }
    }

    public static final class id {
        public static final int background_texture = 2131362518;
        public static final int debugPreview = 2131363688;
        public static final int ocr_container = 2131366395;
        public static final int overlay = 2131366538;
        public static final int preview_bounds = 2131366751;
        public static final int texture = 2131368296;
        public static final int viewfinder_container = 2131369886;
        public static final int viewfinder = 2131369885;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_ocr = 2131558432;
        public static final int fragment_belnovel_ocr = 2131559001;

        private layout() {
        }
    }

    public static final class string {
        public static final int BelnovelOCROverlayContentDescription = 2132017216;
        public static final int app_name = 2132017707;

        private string() {
        }
    }
}
