package com.zendevia.storyblock;

public final class R {

    private R() {}

    public static final class id {

        private id() {}

        public static final int container = 2131363451;
        public static final int loader = 2131365751;
        public static final int pip_cover = 2131366692;
    }

    public static final class layout {

        private layout() {}

        public static final int fw_story_block__storyblock_view = 2131559129;
    }
}
