/*
 * Holds integer ids for profile rows and fields, string type and status codes, and helpers that
 * classify ids, phones and purposes. The classification helpers depend only on their arguments.
 * Each merge-account helper reads the app context from Settings and returns false when it is null.
 * Otherwise it combines a feature flag with UserPreferences values. showMergeAccountsPrompt builds
 * on isSelfMergeAccountAvailable and adds one more preference check.
 */
package com.gg.uma.feature.newmember.utils

import com.dornerel.mcommerce.android.model.profile.Phone
import com.dornerel.mcommerce.android.model.profile.Purpose
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

object ProfileConstants {
    /**
     * Ids are not in numeric order and must stay distinct, because the helpers below tell rows
     * apart by equality.
     */
    const val PERSONAL_INFO = 0
    const val COMM_PREF = 2
    const val DISCOUNT = 3
    const val MY_PETS = 4
    const val APP_SETTINGS = 5
    const val LEGAL_AND_ABOUT = 6
    const val HELP_AND_SUPPORT = 7
    const val ORDER_UPDATES = 11
    const val OFFERS_AND_PROMOTIONS = 12
    const val FEEDBACK_AND_SURVEYS = 13
    const val SUBSCRIBE = 14
    const val PICK_STORE = 16
    const val CHAT_WITH_US = 8
    const val IN_STORE_RECEIPTS = 24



    const val MERGE_ACCOUNTS = 23
    const val ADDRESSES = 1
    const val ACCOUNT_SECURITY = 28
    const val REFER_AND_EARN = 27
    const val DEVELOPER_SETTINGS = 10
    const val DELETE_ACCOUNT = 9
    const val PRIVACY_POLICY = 26
    const val PASSKEYS = 29
    const val DISCOUNT_NATIVE_SHEER_ID = 30
    const val DISCOUNT_PROGRAM_GO_TO_DEALS = 31


    const val FULL_NAME = 17
    const val PRIMARY_PHONE_NUMBER = 19
    const val CONTACT_NUMBER = 20
    const val EMAIL_ADDRESS = 18
    const val BIRTHDAY = 21
    const val BIRTHDAY_INFO = 22
    const val DELIVERY_ADDRESS = 15
    const val DIETARY_PREF = 25

    const val STORE_RECEIPTS_TYPE = "STORE_RECEIPTS"
    const val FEEDBACK_SURVEY_TYPE = "FDBK_SRVY"

    const val COMMUNICATION = "COMMUNICATION"

    const val MERGE_STATUS_PENDING = "PENDING"

    const val ALL_COMMUNICATION_PREFERENCES = "all"
    const val OFFERS = "OFFERS"

    const val MERGE_STATUS_COMPLETED = "COMPLETED"

    /**
     * True only for the primary phone (19) and email address (18) ids.
     */
    fun isVerifiedStatusItem(index: Int) : Boolean{
        return index == PRIMARY_PHONE_NUMBER || index == EMAIL_ADDRESS
    }

    /**
     * Five field ids get an add label; contact number, birthday info and dietary preference do
     * not.
     */
    fun isCategoryForShowingAddLabel(index: Int) : Boolean{
        return index == FULL_NAME || index == EMAIL_ADDRESS || index == PRIMARY_PHONE_NUMBER || index == BIRTHDAY || index == DELIVERY_ADDRESS
    }

    /**
     * Checks if the user has a verified phone number
     * Returns true if a primary phone with ACTIVE factor status exists
     */
    fun isPhoneFactorVerified(phones: List<Phone>): Boolean {
        // A phone counts as primary when any of its purposes is named exactly PRIMARY; a null
        // purposes list excludes it.
        val primaryPhones = phones.filter { phone ->
            phone.purposes?.any { purpose -> purpose.name == PRIMARY_PHONE } == true
        }
        return if (primaryPhones.isNotEmpty()) {
            // With several primary phones, only the first in list order is checked; a null factor
            // or status becomes empty and yields false.
            val primaryPhone = primaryPhones.first()
            val factorStatus = primaryPhone.factor?.status ?: ""
            factorStatus == "ACTIVE"
        } else {
            false
        }
    }

    /**
     * Checks if purposes list contains DELIVERY purpose
     */
    fun containsDeliveryPurpose(purposes: List<Purpose>?): Boolean {
        // Case-insensitive match against DELIVERY; a null list gives false, and null names never
        // match.
        return purposes?.any { purpose ->
            purpose.name?.lowercase() == DELIVERY_ADDRESS_PURPOSE.lowercase()
        } ?: false
    }

    const val PRIMARY_PHONE = "PRIMARY"
    private const val DELIVERY_ADDRESS_PURPOSE = "DELIVERY"

    // API Type constants
    const val PROMOTIONS = "PROMOTIONAL"
    const val PORT = "PORT"
    const val OFFERS_PROMOTIONS_TYPE = "OFRS_PRMNS"
    const val ORDERS_TYPE = "ORDER_UPDATES"

    // Preference Definition IDs
    const val OFFERS_PROMOTIONS_PREFERENCE_DEF_ID = "dd0b3039-0cc2-4315-ab39-1f5d7ee26a07"
    const val ORDER_UPDATES_PREFERENCE_DEF_ID = "ebf2fb90-a494-11eb-bcbc-0242ac130002"
    const val FEEDBACK_SURVEY_PREFERENCE_DEF_ID = "cdbf1ceb-af90-4f40-9255-83d6166cca30"

    /**
     * Checks only the first element's toString text for a DELIVERY substring, ignoring case; an
     * empty list yields "null" and so false.
     */
    fun isPurposeDelivery(purposes: List<*>?): Boolean {
        return purposes != null && purposes.firstOrNull().toString()
            .contains(ProfileConstants.DELIVERY_ADDRESS_PURPOSE, ignoreCase = true)
    }

    fun isSelfMergeAccountAvailable(): Boolean {
        val application = Settings.GetSingltone().getAppContext()
        if (application == null) return false
        val userPreferences = UserPreferences(application)
        // Requires the self-merge flag, multiAccounts and the stored merge-account prompt value
        // all to be true.
        return UtilFeatureFlagRetriever.isSelfMergeAccountEnabled() && userPreferences.multiAccounts && userPreferences.getMergeAccountPrompt()
    }

    fun showMergeAccountsPrompt(): Boolean {
        val application = Settings.GetSingltone().getAppContext()
        if (application == null) return false
        val userPreferences = UserPreferences(application)
        // Cannot be true when isSelfMergeAccountAvailable is false, since the should-show
        // preference is only an extra condition.
        return this.isSelfMergeAccountAvailable() && userPreferences.getShouldShowMergeAccountPrompt()
    }

    fun showMergeAccountsSection(): Boolean {
        val application = Settings.GetSingltone().getAppContext()
        if (application == null) return false
        val userPreferences = UserPreferences(application)
        // Independent of the prompt preferences: needs the flag, test-group membership and merge
        // eligibility.
        return UtilFeatureFlagRetriever.isSelfMergeAccountEnabled() && userPreferences.isMergeAccountTestGroupUser && userPreferences.eligibleForMerge
    }
}
