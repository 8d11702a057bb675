package com.dornerel.authenticator.util

import android.content.Context
import android.content.SharedPreferences

/**
 * What the sign-in and pharmacy modules keep about the user between screens: the login state and
 * store, the user's name, email, phone and sign-in factor type, and the customer identity (CI)
 * state with its one-time bottom sheet and snack bars.
 */
class PharmacyPreferences(context: Context?) {

    private val preferences: SharedPreferences? =
        context?.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    var userFirstName: String?
        @JvmName("userFirstName") get() = getString(USER_FIRST_NAME)
        @JvmName("userFirstName") set(value) = putString(USER_FIRST_NAME, value)

    var userEmail: String?
        @JvmName("userEmail") get() = getString(USER_EMAIL)
        @JvmName("userEmail") set(value) = putString(USER_EMAIL, value)

    var userPhone: String?
        @JvmName("userPhone") get() = getString(USER_PHONE)
        @JvmName("userPhone") set(value) = putString(USER_PHONE, value)

    /** The sign-in factor of the user, "email" or "sms". */
    var userType: String?
        @JvmName("userType") get() = getString(USER_TYPE)
        @JvmName("userType") set(value) = putString(USER_TYPE, value)

    /** Whether the customer identity bottom sheet has been shown. */
    var cIBottomSheetDisplayed: Boolean
        get() = getBoolean(CI_BOTTOM_SHEET_DISPLAYED, false)
        set(value) = putBoolean(CI_BOTTOM_SHEET_DISPLAYED, value)

    var isCIBottomSheetDisplayed: Boolean
        @JvmName("isCIBottomSheetDisplayedValue") get() = cIBottomSheetDisplayed
        @JvmName("setCIBottomSheetDisplayedValue") set(value) {
            cIBottomSheetDisplayed = value
        }

    /** Whether the customer identity bottom sheet opens expanded. */
    var bottomSheetExpanded: Boolean
        @JvmName("bottomSheetExpanded") get() = getBoolean(CI_BOTTOM_SHEET_EXPANDED, false)
        @JvmName("bottomSheetExpanded") set(value) = putBoolean(CI_BOTTOM_SHEET_EXPANDED, value)

    /** Whether the user allowed tracking, which the pharmacy pages' tracking cookie follows. */
    val mobileTracking: Boolean
        get() = getBoolean(MOBILE_TRACKING, false)

    fun cIBottomSheetDisplayed(): Boolean = cIBottomSheetDisplayed

    fun isCIBottomSheetExpanded(): Boolean = bottomSheetExpanded

    fun setBottomSheetExpanded(expanded: Boolean) {
        bottomSheetExpanded = expanded
    }

    fun setUserEmail(userEmail: String?) {
        this.userEmail = userEmail
    }

    fun setUserPhone(userPhone: String?) {
        this.userPhone = userPhone
    }

    fun setUserType(userType: String?) {
        this.userType = userType
    }

    fun setIsLoggedIn(isLoggedIn: Boolean) = putBoolean(IS_LOGGED_IN, isLoggedIn)

    fun getIsLoggedIn(): Boolean = getBoolean(IS_LOGGED_IN, false)

    fun setStoreId(storeId: String?) = putString(STORE_ID, storeId)

    fun getStoreId(): String? = getString(STORE_ID)

    fun setIsCICreated(isCICreated: Boolean) = putBoolean(IS_CI_CREATED, isCICreated)

    fun getIsCICreated(): Boolean = getBoolean(IS_CI_CREATED, false)

    /** Whether the rewards screen still owes the user the "customer identity created" snack bar. */
    fun displayCIRewardsSnackBar(): Boolean = getIsCICreated() && getBoolean(SHOW_CI_REWARDS_SNACK_BAR, false)

    /** Whether the deals screen still owes the user the "customer identity created" snack bar. */
    fun displayCIDealsSnackBar(): Boolean = getIsCICreated() && getBoolean(SHOW_CI_DEALS_SNACK_BAR, false)

    fun shouldShowCIRewardsSnackBar(show: Boolean) = putBoolean(SHOW_CI_REWARDS_SNACK_BAR, show)

    fun shouldShowCIDealsSnackBar(show: Boolean) = putBoolean(SHOW_CI_DEALS_SNACK_BAR, show)

    /** Forgets the user, as on sign-out. */
    fun clearPharmacyPreferencesData() {
        preferences?.edit()?.clear()?.apply()
    }

    private fun getString(key: String): String? = preferences?.getString(key, null)

    private fun putString(key: String, value: String?) {
        preferences?.edit()?.putString(key, value)?.apply()
    }

    private fun getBoolean(key: String, default: Boolean): Boolean = preferences?.getBoolean(key, default) ?: default

    private fun putBoolean(key: String, value: Boolean) {
        preferences?.edit()?.putBoolean(key, value)?.apply()
    }

    companion object {
        private const val PREFERENCES_NAME = "pharmacy_preferences"
        private const val USER_FIRST_NAME = "user_first_name"
        private const val USER_EMAIL = "user_email"
        private const val USER_PHONE = "user_phone"
        private const val USER_TYPE = "user_type"
        private const val IS_LOGGED_IN = "is_logged_in"
        private const val STORE_ID = "store_id"
        private const val IS_CI_CREATED = "is_ci_created"
        private const val CI_BOTTOM_SHEET_DISPLAYED = "ci_bottom_sheet_displayed"
        private const val CI_BOTTOM_SHEET_EXPANDED = "ci_bottom_sheet_expanded"
        private const val SHOW_CI_REWARDS_SNACK_BAR = "show_ci_rewards_snack_bar"
        private const val SHOW_CI_DEALS_SNACK_BAR = "show_ci_deals_snack_bar"
        private const val MOBILE_TRACKING = "mobile_tracking"
    }
}
