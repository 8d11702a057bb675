/*
 * Persists an MFA-user flag and the connection settings for sign-in (host name, token URI,
 * discovery URI and client ID) in one private SharedPreferences file. Each string getter falls
 * back to a built-in environment default, picked from Constants.BUILD_TYPE, whenever its key is
 * absent, so before any write or after clear it reports that environment's values. Setters save
 * through apply.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.Context
import android.content.SharedPreferences
import com.dornerel.mcommerce.android.util.Constants

private const val PREFERENCE_OKTA_MFA = "oktaprefMfa"

private const val IS_MFA_USER = "is_mfa_user"

private const val OKTA_HOST_NAME = "okta_host_name"

private const val OKTA_URI = "okta_uri"

private const val OKTA_DISCOVERY_URI = "okta_discovery_uri"

private const val REFERSH_TOKEN = "refresh_token"

private const val CLIENT_ID = "client_id"

class OktaMfaEnvPreferences (val context: Context) {

    /**
     * Every accessor dereferences this with !!, so it has to hold a non-null SharedPreferences
     * whenever a property or clear is used.
     */
    var settings: SharedPreferences? = context.getSharedPreferences(PREFERENCE_OKTA_MFA, Context.MODE_PRIVATE)

    var isMfaUser: Boolean
        get() = settings!!.getBoolean(IS_MFA_USER, false)
        set(value) {
            val editor = settings!!.edit()
            editor.putBoolean(IS_MFA_USER, value)
            editor.apply()
        }

    /**
     * The default is looked up on every read rather than cached. Storing null removes the key
     * under the SharedPreferences contract, so this getter and the other string getters then
     * return the build-type default again.
     */
    var hostName: String?
        get() = settings!!.getString(OKTA_HOST_NAME, getDefaultOktaSetting().hostName)
        set(value) {
            val editor = settings!!.edit()
            editor.putString(OKTA_HOST_NAME, value)
            editor.apply()
        }

    var tokenUri: String?
        get() = settings!!.getString(
            OKTA_URI,
            getDefaultOktaSetting().tokenUri
        )
        set(value) {
            val editor = settings!!.edit()
            editor.putString(OKTA_URI, value)
            editor.apply()
        }

    var discoveryUri: String?
        get() = settings!!.getString(
            OKTA_DISCOVERY_URI,
            getDefaultOktaSetting().discoveryUri
        )
        set(value) {
            val editor = settings!!.edit()
            editor.putString(OKTA_DISCOVERY_URI, value)
            editor.apply()
        }

    var clientId: String?
        get() = settings!!.getString(
            CLIENT_ID,
            getDefaultOktaSetting().clientId
        )
        set(value) {
            val editor = settings!!.edit()
            editor.putString(CLIENT_ID, value)
            editor.apply()
        }

    /**
     * Removing every key makes isMfaUser read false again and each string property read its
     * build-type default.
     */
    fun clear() {
        val editor = settings!!.edit()
        editor.clear()
        editor.apply()
    }

    /**
     * Per-environment fallback values; each string getter takes the one field that matches its
     * property.
     */
    private enum class DefaultOktaMfaSetting(
        val hostName: String,
        val tokenUri: String,
        val discoveryUri: String,
        val clientId: String
    ) {
        PROD(
            "https://prod-tenant.example",
            "/oauth2/AUTH_SERVER_ID_PROD/v1/token",
            "/oauth2/AUTH_SERVER_ID_PROD",
            "CLIENT_ID_PROD"
        ),
        QA2(
            "https://qa-tenant.example",
            "/oauth2/AUTH_SERVER_ID_QA2/v1/token",
            "/oauth2/AUTH_SERVER_ID_QA2",
            "CLIENT_ID_QA2"
        ),
        QA3(
            "https://perf-tenant.example",
            "/oauth2/AUTH_SERVER_ID_QA3/v1/token",
            "/oauth2/AUTH_SERVER_ID_QA3",
            "CLIENT_ID_QA3"
        )
    }

    /**
     * Default (fallback) okta mfa settings.
     * Variants:
     *      PROD
     *      QA2
     *      QA3
     * */
    private fun getDefaultOktaSetting(): DefaultOktaMfaSetting {
        // Build types 0 or 5 select PROD, 3 or 4 select QA3, and any other value, for example 1 or
        // 2, selects QA2.
        return when(Constants.BUILD_TYPE) {
            0,
            5 -> DefaultOktaMfaSetting.PROD
            3,
            4 -> DefaultOktaMfaSetting.QA3
            else -> DefaultOktaMfaSetting.QA2
        }
    }
}
