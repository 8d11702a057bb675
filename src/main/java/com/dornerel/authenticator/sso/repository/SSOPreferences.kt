/*
 * Persists single sign-on state in a private SharedPreferences file: email, banner, an encrypted
 * refresh token, three user flags, and the installed app package list with its sync time. Each
 * setter opens its own editor and commits with apply(), so writes are asynchronous and each
 * property is saved on its own. The package list is stored as one JSON string, and an empty string
 * means no packages.
 */
package com.dornerel.authenticator.sso.repository

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.dornerel.authenticator.token.data.BaseSharedPreferences
import com.dornerel.authenticator.util.KeyStoreUtility

class SSOPreferences(context: Context) : BaseSharedPreferences(context) {
    /**
     * Every property below reads and writes only this file, opened in private mode.
     */
    var settings: SharedPreferences =
        context.getSharedPreferences(PREFERENCE_SSO, Context.MODE_PRIVATE)
    var localEmail: String?
        get() = settings.getString(LOCAL_EMAIL, null)
        set(value) {
            val editor = settings.edit()

            // A null email removes the key rather than storing null, so the getter then returns
            // null.
            if (value == null || editor.putString(LOCAL_EMAIL, value) == null) {
                editor.remove(LOCAL_EMAIL)
            }
            editor.apply()
        }

    var localRefreshToken: String?
        get() = settings.getString(LOCAL_REFRESH_TOKEN, null)?.dCrypt(KeyStoreUtility.ALIAS_SSO)
        set(value) {
            val editor = settings.edit()
            // The token is stored through nCrypt with ALIAS_SSO and read back through dCrypt. A
            // null token is not removed; it is saved as nCrypt of an empty string.
            editor.putString(
                LOCAL_REFRESH_TOKEN, (value ?: "").nCrypt(KeyStoreUtility.ALIAS_SSO)
            )
            editor.apply()
        }

    var localBanner: String?
        get() = settings.getString(LOCAL_BANNER, null)
        set(value) {
            val editor = settings.edit()

            // As with the email, null clears the banner key.
            if (value == null || editor.putString(LOCAL_BANNER, value) == null) {
                editor.remove(LOCAL_BANNER)
            }
            editor.apply()
        }

    /**
     * A missing flag reads as false; isPartnerScopeUser and isPhoneType follow the same rule.
     */
    var isMfaUser: Boolean
        get() = settings.getBoolean(LOCAL_IS_MFA_USER, false)
        set(value) {
            val editor = settings.edit()
            if (editor.putBoolean(
                    LOCAL_IS_MFA_USER, value
                ) == null
            ) {
                editor.remove(LOCAL_IS_MFA_USER)
            }
            editor.apply()
        }

    var isPartnerScopeUser: Boolean
        get() = settings.getBoolean(LOCAL_IS_PARTNER_SCOPE_USER, false)
        set(value) {
            val editor = settings.edit()
            if (editor.putBoolean(
                    LOCAL_IS_PARTNER_SCOPE_USER, value
                ) == null
            ) {
                editor.remove(LOCAL_IS_PARTNER_SCOPE_USER)
            }
            editor.apply()
        }
    var isPhoneType: Boolean
        get() = settings.getBoolean(LOCAL_IS_PHONE_TYPE, false)
        set(value) {
            val editor = settings.edit()
            if (editor.putBoolean(
                    LOCAL_IS_PHONE_TYPE, value
                ) == null
            ) {
                editor.remove(LOCAL_IS_PHONE_TYPE)
            }
            editor.apply()
        }

    /**
     * Saves packages name installed on device
     * @param value packages name installed on device
     */
    fun saveAppPackages(value: List<String>) {
        // An empty list goes to clearAppPackages, so this method never writes the JSON of an empty
        // array. For example, listOf("a") is stored as ["a"].
        if (value.isNotEmpty()) {
            val editor = settings.edit()
            editor?.putString(SSO_APP_PACKAGE_LIST, Gson().toJson(value))
            editor?.apply()
        } else {
            clearAppPackages()
        }
    }

    /**
     * @return List of package name
     */
    fun getAppPackage(): List<String> {
        // Both a missing key and the empty string written by clearAppPackages return a new empty
        // list without calling Gson.
        return if (settings.getString(SSO_APP_PACKAGE_LIST, "").isNullOrEmpty()) {
            arrayListOf()
        } else {
            Gson().fromJson<ArrayList<String>>(
                settings.getString(SSO_APP_PACKAGE_LIST, ""), ArrayList::class.java
            )
        }
    }

    /**
     *Clears the saved app packages
     */
    fun clearAppPackages() {
        val editor = settings.edit()
        // Clearing writes an empty string instead of removing the key, and getAppPackage treats
        // both cases the same way.
        editor?.putString(SSO_APP_PACKAGE_LIST, "")
        editor?.apply()
    }

    /**
     * Last sync time of packages; a null value is saved as 0
     */
    var packageSyncTime: Long?
        get() = settings.getLong(SSO_APP_PACKAGE_SYNC_TIME, 0)
        set(value) {
            // The getter returns 0 for a missing key, so it never yields null even though the type
            // allows it. Setting null also stores 0.
            if (value != null) {
                val editor = settings.edit()
                editor?.putLong(SSO_APP_PACKAGE_SYNC_TIME, value)
                editor?.apply()
            } else {
                val editor = settings.edit()
                editor?.putLong(SSO_APP_PACKAGE_SYNC_TIME, 0)
                editor?.apply()
            }
        }

    companion object {
        private const val PREFERENCE_SSO = "ssopref"
        private const val LOCAL_EMAIL = "local_email"
        private const val LOCAL_REFRESH_TOKEN = "local_refresh_token"
        private const val LOCAL_BANNER = "banner"
        private const val LOCAL_IS_MFA_USER = "is_mfa_user"
        private const val LOCAL_IS_PARTNER_SCOPE_USER = "is_partner_scope_user"
        private const val LOCAL_IS_PHONE_TYPE = "is_phone_type"
        const val SSO_APP_PACKAGE_LIST = "sso_app_package_list"
        const val SSO_APP_PACKAGE_SYNC_TIME = "sso_app_package_sync_time"
    }

}
