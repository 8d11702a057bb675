package com.gg.uma.feature.cartv2.viewmodel;

/**
 * Holds whether the cart runs as the multi-seller cart (MCart), where the marketplace cart summary
 * drives the cart counts and analytics instead of the banner's own (grocery) cart summary. Nothing
 * turns the MCart on yet, so it stays off.
 */
public class LiquorCartManager {

    private static LiquorCartManager instance;

    private boolean mCartEnabled = false;

    private LiquorCartManager() {
    }

    public static synchronized LiquorCartManager getInstance() {
        if (instance == null) {
            instance = new LiquorCartManager();
        }
        return instance;
    }

    public boolean isMCartEnabled() {
        return mCartEnabled;
    }
}
