/*
 * Stores multi-factor sign-in state in the SharedPreferences file oktaprefMfa, opened with
 * MODE_PRIVATE. It keeps a user flag, the sign-in's client as Gson JSON, and the refresh token.
 * The token is passed through the inherited nCrypt before storing and through dCrypt after
 * reading, both with the alias from KeyStoreUtility.Companion.getALIAS_OKTA(). Setters write with
 * apply(), and the object setters remove their key when given null, so a later read returns null.
 */
package com.dornerel.authenticator.oktamfa.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dornerel.authenticator.token.data.BaseSharedPreferences;
import com.dornerel.authenticator.token.model.ClientMap;
import com.dornerel.authenticator.util.KeyStoreUtility;

/**
 * Whether the user signs in with multi-factor authentication, that sign-in's client, and its
 * refresh token, kept encrypted.
 */
public class OktaMfaPreferences extends BaseSharedPreferences {

    private static final String PREFERENCE_OKTA_MFA = "oktaprefMfa";
    private static final String IS_OKTA_MFA_USER = "is_mfa_user";
    private static final String MFA_CLIENT_MAP = "mfa_client_map";
    private static final String REFRESH_TOKEN = "refresh_token";

    private final SharedPreferences settings;

    public OktaMfaPreferences(Context context) {
        super(context);
        settings = context.getSharedPreferences(PREFERENCE_OKTA_MFA, Context.MODE_PRIVATE);
    }

    public boolean isOktaMfaUser() {
        // False when the flag has never been stored.
        return settings.getBoolean(IS_OKTA_MFA_USER, false);
    }

    public void setOktaMfaUser(boolean oktaMfaUser) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after it sees the new value.
        settings.edit().putBoolean(IS_OKTA_MFA_USER, oktaMfaUser).apply();
    }

    /** The multi-factor sign-in's client, or null before one has been stored. */
    public ClientMap getMfaClientMap() {
        String json = settings.getString(MFA_CLIENT_MAP, null);
        // A new Gson is made on each call; stored text that is not valid JSON for ClientMap makes
        // fromJson throw.
        return json == null ? null : new Gson().fromJson(json, ClientMap.class);
    }

    public void setMfaClientMap(ClientMap mfaClientMap) {
        SharedPreferences.Editor editor = settings.edit();
        if (mfaClientMap == null) {
            editor.remove(MFA_CLIENT_MAP);
        } else {
            editor.putString(MFA_CLIENT_MAP, new Gson().toJson(mfaClientMap));
        }
        editor.apply();
    }

    public String getRefreshToken() {
        String stored = settings.getString(REFRESH_TOKEN, null);
        // Null when nothing is stored; otherwise the stored text goes to dCrypt with the same
        // alias that setRefreshToken uses.
        return stored == null ? null : dCrypt(stored, KeyStoreUtility.Companion.getALIAS_OKTA());
    }

    public void setRefreshToken(String refreshToken) {
        SharedPreferences.Editor editor = settings.edit();
        String encrypted = refreshToken == null ? null : nCrypt(refreshToken, KeyStoreUtility.Companion.getALIAS_OKTA());
        // A null token, or a null result from nCrypt, removes the key instead of storing a value,
        // so getRefreshToken then returns null.
        if (encrypted == null) {
            editor.remove(REFRESH_TOKEN);
        } else {
            editor.putString(REFRESH_TOKEN, encrypted);
        }
        editor.apply();
    }
}
