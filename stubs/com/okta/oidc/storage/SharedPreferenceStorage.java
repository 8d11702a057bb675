// Stand-in for SharedPreferenceStorage of the Okta OIDC SDK (com.okta.android:oidc-androidx), which
// no registry serves: keeps the tokens of the last sign-in in the app's shared preferences.
package com.okta.oidc.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.okta.oidc.Tokens;

public final class SharedPreferenceStorage {

    private static final String PREFERENCES = "okta_oidc_storage";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String REFRESH_TOKEN = "refresh_token";

    private final SharedPreferences preferences;

    public SharedPreferenceStorage(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public void save(Tokens tokens) {
        preferences.edit()
                .putString(ACCESS_TOKEN, tokens.getAccessToken())
                .putString(REFRESH_TOKEN, tokens.getRefreshToken())
                .apply();
    }

    public Tokens get() {
        String accessToken = preferences.getString(ACCESS_TOKEN, null);
        return accessToken == null ? null : new Tokens(accessToken, preferences.getString(REFRESH_TOKEN, null));
    }
}
