/*
 * Tracks a member login flag, a guest login flag and an NPS-sent flag in the "accountpref" file.
 * The member flag is also written to PharmacyPreferences. Both login getters return true whenever
 * UserSession reports a login, whatever the stored flags say. getLoginPreferences lazily creates
 * one shared instance from the app context.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.Context
import android.content.SharedPreferences
import com.dornerel.authenticator.util.PharmacyPreferences
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.util.Settings

class LoginPreferences(context: Context?) {

     private var settings: SharedPreferences?
     var pharmacyPreferences: PharmacyPreferences

     init {
        val ctx = context ?: Settings.GetSingltone().appContext
        settings = ctx.getSharedPreferences(PREFERENCE_ACC, Context.MODE_PRIVATE)
        pharmacyPreferences = PharmacyPreferences(ctx)
    }

    var isLoggedIn: Boolean
        get() {
            // True if either the stored flag or UserSession reports a login, so storing false does
            // not force false while UserSession still reports a login.
            return settings?.getBoolean(LOGGED_IN, false) == true || UserSession.instance.isLoggedIn(
                Settings.GetSingltone().appContext)
        }
        set(value) {
            val editor = settings?.edit()
            editor?.putBoolean(LOGGED_IN, value)
            pharmacyPreferences.setIsLoggedIn(value)
            editor?.apply()
            // This is set on every write, including the false written by clear, and it is never
            // reset here.
            is_logged_in_once = true
        }

    fun isNPSDataSent(): Boolean {
        return settings?.getBoolean(NPS_DATA_SENT, false) ?: false
    }

    fun setNPSDataSent(value: Boolean) {
        val editor = settings?.edit()
        editor?.putBoolean(NPS_DATA_SENT, value)
        editor?.apply()
    }

    var isLoggedInAsGuest: Boolean
        get() {
            // This check also consults UserSession.isLoggedIn, so a logged-in member can read as a
            // guest too.
            return settings?.getBoolean(GUEST_LOGGED_IN, false) == true || UserSession.instance.isLoggedIn(
                Settings.GetSingltone().appContext)

        }
        set(value) {
            val editor = settings?.edit()
            editor?.putBoolean(GUEST_LOGGED_IN, value)
            editor?.apply()
        }

    /**
     * The setters run first so that PharmacyPreferences receives false and is_logged_in_once is
     * updated; the full clear then wipes every key in the file.
     */
    fun clear() {
        isLoggedIn = false
        isLoggedInAsGuest = false
        setNPSDataSent(false)
        settings?.edit()?.clear()?.apply()
    }

    companion object {
        private var loginPreferences: LoginPreferences? = null
        @JvmField
        var is_logged_in_once: Boolean = false
        private const val PREFERENCE_ACC = "accountpref"
        private const val LOGGED_IN = "is_logged_in"
        private const val NPS_DATA_SENT = "nps_data_sent"
        private const val GUEST_LOGGED_IN = "is_logged_in_as_guest"
        private const val TAG = "LoginPreferences"
        fun getLoginPreferences(): LoginPreferences? {
            // Locking on the class means concurrent first callers create only one instance.
            synchronized(LoginPreferences::class.java) {
                if (loginPreferences == null) {
                    loginPreferences =
                        LoginPreferences(Settings.GetSingltone().appContext)
                }
            }

            return loginPreferences
        }
    }
}
