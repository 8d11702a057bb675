/*
 * Keeps the sign-in client's settings and the refresh token in the private "oktapref" preferences
 * file. Every setter goes through putString, so writing null deletes the key and the getter falls
 * back to its default. The refresh token is encrypted with the Okta key-store alias before it is
 * stored, and its clear text is also handed to UserSession. A static check compares the installed
 * version code with one recorded in the same file to spot the first launches after an update. The
 * static methods use the application context saved by the constructor, so they return false or do
 * nothing until some instance has been created.
 */
package com.dornerel.authenticator.token.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import com.dornerel.authenticator.token.model.ClientMap;
import com.dornerel.authenticator.util.KeyStoreUtility;
import com.dornerel.authenticator.util.UserSession;

/**
 * The sign-in client's settings (host, token URI, authentication URL, client id and secret) and
 * the refresh token of a signed-in user; the refresh token is kept encrypted.
 */
public class OktaPreferences extends BaseSharedPreferences {

    /** The client secret used when the onboarding configuration gives none; not kept in the source. */
    public static final String DEFAULT_CLIENT_SECRET = "YOUR_OKTA_CLIENT_SECRET";

    private static final String PREFERENCE_OKTA = "oktapref";
    private static final String REFRESH_TOKEN = "refresh_token";
    private static final String OKTA_HOST_NAME = "okta_host_name";
    private static final String OKTA_URI = "okta_uri";
    private static final String OKTA_AUTHN_URL = "okta_authn_url";
    private static final String CLIENT_ID = "client_id";
    private static final String CLIENT_SECRET = "client_secret";
    private static final String ENCRYPTED_SCR = "encrypted_scr";
    private static final String UPGRADE_COMPLETED_VERSION = "upgrade_completed_version";

    /**
     * Static so the static upgrade methods can reach the file without an instance; it holds the
     * application context, not the caller's, so no activity is kept alive.
     */
    private static Context appContext;

    private final SharedPreferences settings;

    public OktaPreferences(Context context) {
        super(context);
        appContext = context.getApplicationContext();
        settings = context.getSharedPreferences(PREFERENCE_OKTA, Context.MODE_PRIVATE);
    }

    /**
     * Removing the key on null means no null string is ever stored. Writes are applied
     * asynchronously.
     */
    private void putString(String key, String value) {
        SharedPreferences.Editor editor = settings.edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        editor.apply();
    }

    public String getRefreshToken() {
        String stored = settings.getString(REFRESH_TOKEN, null);
        // When nothing is stored, null is returned without touching the key store; dCrypt also
        // gives null when decryption fails or yields an empty string.
        return stored == null ? null : dCrypt(stored, KeyStoreUtility.Companion.getALIAS_OKTA());
    }

    public void setRefreshToken(String refreshToken) {
        // If nCrypt gives null, the key is removed. UserSession still receives the clear-text
        // argument whether or not encryption worked.
        putString(REFRESH_TOKEN, refreshToken == null ? null : nCrypt(refreshToken, KeyStoreUtility.Companion.getALIAS_OKTA()));
        UserSession.setRefreshToken(refreshToken);
    }

    public String getOktaHostName() {
        return settings.getString(OKTA_HOST_NAME, null);
    }

    public void setOktaHostName(String oktaHostName) {
        putString(OKTA_HOST_NAME, oktaHostName);
    }

    public String getOktaUri() {
        return settings.getString(OKTA_URI, null);
    }

    public void setOktaUri(String oktaUri) {
        putString(OKTA_URI, oktaUri);
    }

    public String getOktaAuthnUrl() {
        return settings.getString(OKTA_AUTHN_URL, null);
    }

    public void setOktaAuthnUrl(String oktaAuthnUrl) {
        putString(OKTA_AUTHN_URL, oktaAuthnUrl);
    }

    public String getClientId() {
        return settings.getString(CLIENT_ID, null);
    }

    public void setClientId(String clientId) {
        putString(CLIENT_ID, clientId);
    }

    public String getClientSecret() {
        // When no secret has been stored, the getter returns DEFAULT_CLIENT_SECRET rather than
        // null.
        return settings.getString(CLIENT_SECRET, DEFAULT_CLIENT_SECRET);
    }

    public void setClientSecret(String clientSecret) {
        putString(CLIENT_SECRET, clientSecret);
    }

    /** Whether the onboarding configuration sent the client secret encrypted. */
    public boolean getEncryptedScr() {
        return settings.getBoolean(ENCRYPTED_SCR, false);
    }

    public void setEncryptedScr(boolean encryptedScr) {
        settings.edit().putBoolean(ENCRYPTED_SCR, encryptedScr).apply();
    }

    /** The client of a user who signs in without multi-factor authentication. */
    public ClientMap getClientMap() {
        // The last three constructor arguments are fixed (false, null, null) and not read from
        // storage.
        return new ClientMap(getOktaHostName(), getOktaUri(), getOktaAuthnUrl(), getClientId(),
                getClientSecret(), false, null, null);
    }

    /**
     * Each field is written in its own apply. A null field removes that key. The encrypted flag
     * and the refresh token are left as they are.
     */
    public void setClientMap(ClientMap clientMap) {
        setOktaHostName(clientMap.getHostName());
        setOktaUri(clientMap.getUri());
        setOktaAuthnUrl(clientMap.getAuthnUrl());
        setClientId(clientMap.getClientId());
        setClientSecret(clientMap.getClientSecret());
    }

    /**
     * The upgrade marker is copied back because it must outlive sign-out. Editor.clear() is
     * applied before the put in the same editor, so the put wins. This keeps an update that was
     * already handled from being reported again.
     */
    public void clear() {
        SharedPreferences.Editor editor = settings.edit().clear();
        if (settings.contains(UPGRADE_COMPLETED_VERSION)) {
            editor.putLong(UPGRADE_COMPLETED_VERSION, settings.getLong(UPGRADE_COMPLETED_VERSION, -1L));
        }
        editor.apply();
    }

    /**
     * Gives -1 when the package lookup fails. It needs appContext set, which both callers check
     * first.
     */
    private static long currentVersionCode() {
        try {
            PackageInfo info = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            return PackageInfoCompat.getLongVersionCode(info);
        } catch (PackageManager.NameNotFoundException e) {
            return -1L;
        }
    }

    /**
     * True on the first launches after the app was updated over an earlier install, until
     * upgradeScenarioComplete marks this version as handled.
     */
    public static boolean isUpgradeScenario() {
        if (appContext == null) return false;
        try {
            PackageInfo info = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            // A fresh install that was never updated has lastUpdateTime equal to firstInstallTime,
            // so it is not an upgrade.
            if (info.lastUpdateTime <= info.firstInstallTime) return false;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        // Example: if 41 was recorded and the app is now at 42, this returns true. After
        // upgradeScenarioComplete stores 42, it returns false until the next update. When nothing
        // was recorded, -1 is compared.
        long completed = appContext.getSharedPreferences(PREFERENCE_OKTA, Context.MODE_PRIVATE)
                .getLong(UPGRADE_COMPLETED_VERSION, -1L);
        return completed != currentVersionCode();
    }

    /**
     * Records the running version code, the same value that isUpgradeScenario compares against.
     */
    public static void upgradeScenarioComplete() {
        if (appContext == null) return;
        appContext.getSharedPreferences(PREFERENCE_OKTA, Context.MODE_PRIVATE).edit()
                .putLong(UPGRADE_COMPLETED_VERSION, currentVersionCode()).apply();
    }
}
