/*
 * Keeps loyalty-benefit data, a loyalty hub call timestamp, user-education display state, two
 * saved date strings and an earned-points map in one private preferences file. The benefits object
 * and the points map are stored as Gson JSON strings and parsed back on each read, while the other
 * values are stored as plain primitives. Every setter writes through an editor with apply, so the
 * new value is visible to later reads at once, and the disk write happens asynchronously.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.Context
import android.content.SharedPreferences
import com.gg.uma.api.model.fp.BenefitsResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.util.Date
import java.util.HashMap

class FPSupportPreferences(context: Context = Settings.GetSingltone().appContext) {

    private var settings: SharedPreferences? = context.getSharedPreferences(BENEFITS_PREFERENCE, Context.MODE_PRIVATE)

    /**
     * A missing key falls back to "{}", which Gson parses into a BenefitsResponse with no fields
     * set; any parse exception is caught and turned into BenefitsResponse(null).
     */
    fun getBenefitsData(): BenefitsResponse {
        return try {
            val gson = Gson()
            gson.fromJson(settings?.getString(BENEFITS_DATA, "{}"),
                    object : TypeToken<BenefitsResponse>() {}.type)
        } catch (exception: Exception) {
            BenefitsResponse(null)
        }
    }

    fun setBenefitsData(benefitsResponse: BenefitsResponse) {
        val editor = settings?.edit()
        val gson = Gson()
        editor?.putString(BENEFITS_DATA, gson.toJson(benefitsResponse))
        editor?.apply()
    }

    /**
     * Reports whether the loyalty hub call must be repeated, using the timestamp stored by
     * setAEMAppLoyaltyHubCallCacheTime.
     */
    fun isAEMAppLoyaltyHubCallNeeded(): Boolean {
        val totalTime = getAEMAppLoyaltyHubCallCacheTime()
        val CACHE_TIME_FLAG_ON = 12 * 60 * 60 * 1000L // 12 hours in milliseconds
        val CACHE_TIME_FLAG_OFF = 24 * 60 * 60 * 1000L // 24 hours in milliseconds
        val cacheTime = if (UtilFeatureFlagRetriever.isFpAEMRefactorEnabled()) CACHE_TIME_FLAG_ON else CACHE_TIME_FLAG_OFF //24Hrs cacheTime when flag off, 12Hrs when flag On
        // A stored value of 0, which is also the default, always means a call is needed. Example
        // with the flag on: the window is 43,200,000 ms, so a timestamp saved 11h59m ago gives
        // false and one saved 12h ago gives true. totalTime is null only when settings is null,
        // and then the result is false.
        return totalTime != null && (totalTime <= 0 || Date().time - totalTime >= cacheTime)
    }

    fun setAEMAppLoyaltyHubCallCacheTime(value: Long?) {
        val editor = settings?.edit()
        // A null value is stored as 0, which makes isAEMAppLoyaltyHubCallNeeded return true, so
        // passing null forces the next call.
        editor?.putLong(APP_LOYALTY_HUB_API, value ?: 0L)
        editor?.apply()
    }

    fun getAEMAppLoyaltyHubCallCacheTime(): Long? {
        return settings?.getLong(APP_LOYALTY_HUB_API, 0L)
    }

    fun isRewardsUserEducationToastShown(): Boolean {
        return settings?.getBoolean(
            IS_REWARDS_USER_EDUCATION_TOAST_SHOWN,
            false
        ) ?: false
    }

    fun setRewardsUserEducationToastShown(enabled: Boolean) {
        val editor = settings?.edit()
        editor?.putBoolean(
            IS_REWARDS_USER_EDUCATION_TOAST_SHOWN,
            enabled
        )
        editor?.apply()
    }

    fun getRewardUserEducationBottomsheetDisplayCount(): Int {
        // Returns 0 until a count has been written.
        return settings?.getInt(REWARDS_EDU_BOTTOMSHEET_DISPLAY_COUNT, 0)?:0
    }

    fun setRewardUserEducationBottomsheetDisplayCount(enabled: Int) {
        val editor = settings?.edit()
        editor?.putInt(REWARDS_EDU_BOTTOMSHEET_DISPLAY_COUNT, enabled)
        editor?.apply()
    }

    fun getPreviousSavedDate(): String {
        // Returns an empty string until a date has been saved, and the value is kept exactly as
        // the caller passed it.
        return settings?.getString(PREVIOUS_SAVED_DATE, "")?:""
    }

    fun setPreviousSavedDate(enabled: String) {
        val editor = settings?.edit()
        editor?.putString(PREVIOUS_SAVED_DATE, enabled)
        editor?.apply()
    }

    fun getPreviousSavedDateForFpCongratsSheet(): String {
        return settings?.getString(PREVIOUS_SAVED_DATE_FOR_FP_CONGRATS_SHEET, "")?:""
    }

    fun setPreviousSavedDateForFpCongratsSheet(enabled: String) {
        val editor = settings?.edit()
        editor?.putString(PREVIOUS_SAVED_DATE_FOR_FP_CONGRATS_SHEET, enabled)
        editor?.apply()
    }

    /**
     * The map is kept as JSON under HOME_SCREEN_EARNED_POINTS. When the key is missing, the
     * default "" makes Gson return null, so the getter yields null rather than an empty map. This
     * getter has no try/catch, so malformed JSON throws to the caller.
     */
    var earnedPointsHashMap: HashMap<String, Int>?
        get() {
            val gson = Gson()
            return  gson.fromJson(
                settings?.getString(HOME_SCREEN_EARNED_POINTS, ""),
                object : TypeToken<HashMap<String, Int>?>() {}.type)
        }
        set(map) {
            val editor = settings?.edit()
            val gson = Gson()
            // A null map is serialized as the JSON "null", which the getter reads back as null.
            editor?.putString(HOME_SCREEN_EARNED_POINTS, gson.toJson(map))
            editor?.apply()
        }

    companion object {
        private const val BENEFITS_PREFERENCE = "benefits_prefs"
        private const val BENEFITS_DATA = "benefits_data"
        private const val APP_LOYALTY_HUB_API = "aem_app_loyalty_hub_api"
        private const val IS_REWARDS_USER_EDUCATION_TOAST_SHOWN = "isRewardsUserEducationToastShown"
        private const val REWARDS_EDU_BOTTOMSHEET_DISPLAY_COUNT = "REWARDS_EDU_BOTTOMSHEET_DISPLAY_COUNT"
        private const val PREVIOUS_SAVED_DATE = "PREVIOUS_SAVED_DATE"
        private const val PREVIOUS_SAVED_DATE_FOR_FP_CONGRATS_SHEET = "PREVIOUS_SAVED_DATE_FOR_FP_CONGRATS_SHEET"
        private const val HOME_SCREEN_EARNED_POINTS = "EarnedPoints"
    }
}
