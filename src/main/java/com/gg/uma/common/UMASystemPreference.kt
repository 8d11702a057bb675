/*
 * Wraps one private SharedPreferences file in a single shared instance, reached through the
 * companion's SingletonHolder with a Context. Callers use either the generic typed read/write
 * helpers with their own keys or the named properties, which bind fixed keys to per-key defaults.
 * Every write goes through apply(), so the new value can be read back at once from this instance
 * while the disk write finishes in the background. clear() removes every key in the file,
 * including the ones the named properties use, so afterwards each property returns its default
 * again.
 */
package com.gg.uma.common

import android.content.Context
import android.content.SharedPreferences
import com.dornerel.mcommerce.android.util.Settings

/**
 * This class is good to manage system preferences
 */
class UMASystemPreference private constructor(context: Context) {
    var sharedPreferences: SharedPreferences =
        context.getSharedPreferences(SYSTEM_PREFERENCE_NAME, Context.MODE_PRIVATE)

    fun writeString(key: String, value: String) = sharedPreferences.edit().putString(key, value).apply()

    fun writeBoolean(key: String, value: Boolean) = sharedPreferences.edit().putBoolean(key, value).apply()

    fun getBoolean(key: String, defaultValue: Boolean = false) = sharedPreferences.getBoolean(key, defaultValue)

    /**
     * The return type stays nullable even with a non-null default, so callers still need a null
     * check; selectedStore below shows that handling.
     */
    fun getString(key: String, defaultValue: String = "") = sharedPreferences.getString(key, defaultValue)

    fun writeInt(key: String, value: Int) = sharedPreferences.edit().putInt(key, value).apply()

    /**
     * -1 and -1L are the defaults when a key is absent, so a caller cannot tell a stored -1 from a
     * missing value.
     */
    fun getInt(key: String, defaultValue: Int = -1) = sharedPreferences.getInt(key, defaultValue)

    fun writeLong(key: String, value: Long) = sharedPreferences.edit().putLong(key, value).apply()

    fun getLong(key: String, defaultValue: Long = -1L) = sharedPreferences.getLong(key, defaultValue)

    /**
     * Resets two sync timestamps to 0 through the instance obtained from the app context, not
     * through this object's own preferences. The .also block runs after the first write, so both
     * keys are reset on each call.
     */
    fun clearLastSyncTimeStamp() = getInstance(Settings.GetSingltone().getAppContext()).writeLong("weeklySpecialLastSyncTime", 0)
        .also { getInstance(Settings.GetSingltone().getAppContext()).writeLong("companionGalleryLastSyncTime", 0) }

    fun clear() = sharedPreferences.edit().clear().apply()

    /**
     * Contains getter & setter properties
     */
    var selectedStore: String
        get() = sharedPreferences.getString(SELECTED_STORE, "") ?: ""
        set(value) = sharedPreferences.edit().putString(SELECTED_STORE, value).apply()

    var isShowOnBoarding: Boolean
        get() = sharedPreferences.getBoolean(SHOW_ONBOARDING_UI, false)
        set(value) = sharedPreferences.edit().putBoolean(SHOW_ONBOARDING_UI, value).apply()

    /**
     * Defaults to true, so vibration and haptics count as enabled until a false value is stored;
     * the two onboarding flags below also default to true.
     */
    var isVibrationAndHapticEnable: Boolean
        get() = sharedPreferences.getBoolean(IS_VIBRATION_AND_HAPTIC_ENABLED, true)
        set(value) = sharedPreferences.edit().putBoolean(IS_VIBRATION_AND_HAPTIC_ENABLED, value).apply()

    var isShowMkpOnBoardingEnable: Boolean
        get() = sharedPreferences.getBoolean(SHOULD_SHOW_MKP_ONBOARDING, true)
        set(value) = sharedPreferences.edit().putBoolean(SHOULD_SHOW_MKP_ONBOARDING, value).apply()

    var isShowWineShopOnBoardingEnable: Boolean
        get() = sharedPreferences.getBoolean(SHOULD_SHOW_WINE_SHOP_ONBOARDING, true)
        set(value) = sharedPreferences.edit().putBoolean(SHOULD_SHOW_WINE_SHOP_ONBOARDING, value).apply()

    /**
     * Contains all system preference key constants
     */
    companion object : SingletonHolder<UMASystemPreference, Context>(::UMASystemPreference) {
        private const val SYSTEM_PREFERENCE_NAME = "umaSharedPreference"
        private const val SELECTED_STORE = "SelectedStore"
        private const val SHOW_ONBOARDING_UI = "SHOW_ONBOARDING_UI"
        private const val IS_VIBRATION_AND_HAPTIC_ENABLED = "IsVibrationAndHapticEnabled"
        private const val SHOULD_SHOW_MKP_ONBOARDING = "should_show_mkp_onboarding"
        private const val SHOULD_SHOW_WINE_SHOP_ONBOARDING = "should_show_wine_shop_onboarding"
    }
}
