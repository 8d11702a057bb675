package com.dornerel.mcommerce.android.util;

import com.dornerel.authenticator.sso.config.SSOSettings;

import java.util.concurrent.TimeUnit;

/**
 * The single sign-on settings the app hands to the authenticator: the list of sign-on apps is
 * fetched from the banner's host at most once a day, with network logging outside production.
 */
public final class SSOHeaders {

    private static final long APP_LIST_SYNC_INTERVAL = TimeUnit.DAYS.toMillis(1);

    public static final SSOSettings SSOSetting = new SSOSettings(
            APP_LIST_SYNC_INTERVAL, Settings.getBannerHost(), Constants.BUILD_TYPE != 0, null);

    private SSOHeaders() {
    }

    public static SSOSettings getSSOSetting() {
        return SSOSetting;
    }
}
