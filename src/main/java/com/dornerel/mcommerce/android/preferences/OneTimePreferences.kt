/*
 * Holds app-wide flags and small values in one private SharedPreferences file, including
 * first-launch and fresh-install flags, a features-fetched flag, a toast-shown flag, a push token,
 * a session ID and a referral code. The file is opened lazily on first use, and every setter saves
 * through apply. Defaults differ by key: the first-launch and fresh-install flags read true until
 * set, the other booleans read false, and the strings read empty, except the referral code.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.Context
import android.content.SharedPreferences
import com.dornerel.mcommerce.android.util.Settings

class OneTimePreferences(var context: Context?) {

    private val INITIAL_LOG_IN = "is_initial_log_in"
    private val INITIAL_LOG_IN_COUNT = "is_initial_log_in_count"
    private val PREFERENCE_ONE_TIME = "onetimepref"
    private val IS_FIRST_EVER_LAUNCH = "firsteverlaunch"
    private val IS_HALO_NAV_RETRIEVED = "halonav_retrieved"
    private val IS_FEATURES_FETCHED = "isFeaturesFetched"
    private val DISPLAY_END_TIME_TS = "displayEndTimeTS"
    private val MTO_ITEM_LIMIT_TOAST = "mto_item_limit_toast"
    private val FIREBASE_TOKEN = "firebase_token"
    private val IS_DIALOG_SHOWN_FOR_DELI_ORDER = "is_dialog_shown_for_deli_order"
    private val SERVERSIDE_SESSION_ID = "serverside_session_id"
    private val IS_FRESH_INSTALLED = "isFreshInstalled"
    private val REFERRAL_CODE = "referralCode"

    /**
     * Because of lazy, context is read only on the first property access. Reassigning context
     * afterwards does not change the file in use, and a null context at that moment selects the
     * application context from Settings.
     */
    private val settings by lazy {
        val sharedPreferences = context?.getSharedPreferences(PREFERENCE_ONE_TIME,
            Context.MODE_PRIVATE) ?: Settings.GetSingltone().appContext.getSharedPreferences(PREFERENCE_ONE_TIME, Context.MODE_PRIVATE)
        sharedPreferences
    }

    /**
     * Defaults to true, so a launch with no stored value counts as the first until
     * setFirstLaunch(false) is saved.
     */
    fun isFirstLaunch(): Boolean = settings.getBoolean(IS_FIRST_EVER_LAUNCH, true)

    fun setFirstLaunch(isFirstLaunch: Boolean) {
        val editor = settings.edit()
        editor.putBoolean(IS_FIRST_EVER_LAUNCH, isFirstLaunch)
        editor.apply()
    }

    fun isFeaturesFetched(): Boolean = settings.getBoolean(IS_FEATURES_FETCHED, false)

    fun setFeaturesFetched(isFetched: Boolean) {
        val editor = settings.edit()
        editor.putBoolean(IS_FEATURES_FETCHED, isFetched)
        editor.apply()
    }

    var displayEndTimeTS: String?
        get() = settings.getString(DISPLAY_END_TIME_TS, "")
        set(displayEndTime) {
            val editor = settings.edit()
            editor.putString(DISPLAY_END_TIME_TS, displayEndTime)
            editor.apply()
        }

    fun setHaloNavRetrieved(value:Boolean) {
        val editor = settings.edit()
        editor.putBoolean(IS_HALO_NAV_RETRIEVED, value)
        editor.apply()
    }

    fun isHaloNavRetrieved():Boolean{
        return settings.getBoolean(IS_HALO_NAV_RETRIEVED, false)
    }

    var isMtoItemLimitToastShown: Boolean
        get() {
            return settings.getBoolean(MTO_ITEM_LIMIT_TOAST, false)
        }
        set(value) {
            val editor = settings.edit()
            editor.putBoolean(MTO_ITEM_LIMIT_TOAST, value)
            editor.apply()
        }

    fun setFirebaseToken(token:String){
        val editor = settings.edit()
        editor.putString(FIREBASE_TOKEN, token)
        editor.apply()
    }

    /**
     * The elvis fallback keeps the result non-null, giving an empty string when no token is
     * stored.
     */
    fun getFirebaseToken(): String {
        return settings.getString(FIREBASE_TOKEN, "") ?: ""
    }

    fun setDialogShownForDeliOrder(orderNumber: String?) {
        val editor = settings.edit()
        editor.putString(IS_DIALOG_SHOWN_FOR_DELI_ORDER, orderNumber)
        editor.apply()
    }

    /**
     * Returns the stored order number string, or an empty string when none was recorded.
     */
    fun isDialogShownForDeliOrder(): String? {
        return settings.getString(IS_DIALOG_SHOWN_FOR_DELI_ORDER, "")
    }

    var serverSideSessionId: String
        get() {
            return settings.getString(SERVERSIDE_SESSION_ID, "") ?: ""
        }
        set(sessionId) {
            val editor = settings.edit()
            editor.putString(SERVERSIDE_SESSION_ID, sessionId)
            editor.apply()
        }

    fun setFreshInstalled(isFreshInstalled: Boolean) {
        val editor = settings.edit()
        editor.putBoolean(IS_FRESH_INSTALLED, isFreshInstalled)
        editor.apply()
    }

    /**
     * Like isFirstLaunch, this reads true until setFreshInstalled(false) is saved, and clearing
     * the app's data brings back that default.
     */
    fun isFreshInstalled(): Boolean = settings.getBoolean(IS_FRESH_INSTALLED, true)

    fun setReferralCode(referralCode: String?) {
        val editor = settings.edit()
        editor.putString(REFERRAL_CODE, referralCode)
        editor.apply()
    }

    /**
     * Unlike the other strings here, the default is null, so a missing referral code comes back as
     * null rather than empty.
     */
    fun getReferralCode(): String? = settings.getString(REFERRAL_CODE, null)
}
