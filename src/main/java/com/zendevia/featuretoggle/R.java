package com.zendevia.featuretoggle;

public final class R {
    private R() {
    }

    /**
     * Android resource map for raw assets.
     */
    public static final class raw {
        private raw(){}

        public static final int feature_toggles_default = 2131951628;
    }
}
