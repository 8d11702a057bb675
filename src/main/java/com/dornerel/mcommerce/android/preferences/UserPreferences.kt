/*
 * Stores per-user app state in one private SharedPreferences file and exposes each entry as a
 * typed Kotlin property or as a getter and setter pair. Most accessors read one key with a fixed
 * default, and most writes open a fresh editor, store one key and save it with apply (asynchronous
 * disk write) or commit (synchronous disk write). Structured values such as subscription lists,
 * savings, address lists and event counters are written as Gson JSON strings and parsed back on
 * each read. Several keys are built from the stored customer UUID, so those counters and flags
 * stay separate for each customer. clear() wipes the whole file and then writes back the launch
 * landing value and the current customer's pickup nudge flag.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.Context
import android.content.SharedPreferences
import com.gg.uma.feature.inAppReviews.EventManager
import com.gg.uma.feature.mylist.utils.MyListItemCountPref
import com.gg.uma.feature.storedetails.model.DeliNotificationDetails
import com.gg.uma.feature.subscriptions.model.SaveScheduleSubscriptionsRes
import com.gg.uma.feature.subscriptions.model.ScheduleAndSaveStatus
import com.gg.uma.feature.subscriptionsall.model.SnSAllSubscriptionsRes
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.DiscountProgramResponse
import com.dornerel.mcommerce.android.model.abtesting.OfferBannerDisplayType
import com.dornerel.mcommerce.android.model.abtesting.OrderSavingsMboxValue
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.account.Savings
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * Callers may create as many instances as they like. Each one opens the same named file, and
 * Android hands back the same SharedPreferences object for a name, so a value written through one
 * instance is visible through any other at once.
 */
class UserPreferences(context: Context?) {
    /**
     * Uses the given context when there is one and otherwise falls back to the application context
     * held by Settings, so a null context still works. Mode 0 is Context.MODE_PRIVATE, which keeps
     * the file private to the app.
     */
    private val settings: SharedPreferences = context?.getSharedPreferences(PREFERENCE_LOGGEDOUT, 0) ?:
        Settings.GetSingltone().appContext.getSharedPreferences(PREFERENCE_LOGGEDOUT, 0)

    /**
     * Returns null when nothing has been saved. The stored text is returned exactly as written and
     * is not turned into a Boolean.
     */
    var arSubscribedUser: String?
        get() = settings.getString(AR_SUBSCRIBED_USER, null)
        set(isArSubscribedUser) {
            // Passing null to putString removes the entry, so the getter then returns null again.
            settings.edit().putString(AR_SUBSCRIBED_USER, isArSubscribedUser).apply()
        }

    /**
     * The key constant is public, so other code can read or watch the same entry. The value reads
     * false until a write happens.
     */
    var isPetCardEnrolled : Boolean
    get() = settings.getBoolean(IS_PET_CARD_ENROLLED, false)
    set(isPetCardEnrolled) {
        settings.edit().putBoolean(IS_PET_CARD_ENROLLED, isPetCardEnrolled).apply()
    }

    var temporaryZip: String?
        get() {
            // Returns null, not an empty string, when no temporary zip has been stored. This
            // differs from postalCode, which returns an empty string when unset.
            return settings.getString(TEMPORARY_ZIP, null)
        }
        set(zip) {
            val editor = settings.edit()
            editor.putString(TEMPORARY_ZIP, zip)
            // commit blocks until the file is written, so the zip is on disk before the setter
            // returns. Its boolean result is ignored.
            editor.commit()
        }

    fun getPharmacyAccountExists(): Boolean {
        // Reads false until setPharmacyAccountExists stores a value. clear() brings it back to
        // false.
        return settings.getBoolean(PHARMACY_ACCOUNT_EXISTS, false)
    }

    fun setPharmacyAccountExists(bln: Boolean) {
        val editor = settings.edit()
        editor.putBoolean(PHARMACY_ACCOUNT_EXISTS, bln)
        editor.apply()
    }

    /**
     * Reads false when unset. The flag is independent of isUserFromElevatedFlow, which uses a
     * different key.
     */
    fun getElevatedNewUser(): Boolean {
        return settings.getBoolean(ELEVATED_NEW_USER, false)
    }

    fun setElevatedNewUser(bln: Boolean) {
        val editor = settings.edit()
        editor.putBoolean(ELEVATED_NEW_USER, bln)
        editor.apply()
    }

    /**
     * Stored as a plain flag with no link to the profile fields, so a caller that registers a user
     * has to set it explicitly.
     */
    var isRegistered: Boolean
        get() {
            return settings.getBoolean(IS_REGISTERED, false)
        }
        set(registered) {
            val editor = settings.edit()
            editor.putBoolean(IS_REGISTERED, registered)
            editor.apply()
        }

    fun isProgressiveProfilingShown(): Boolean {
        return settings.getBoolean(PROGRESSIVE_PROFILING_SHOWN, false)
    }

    fun setProgressiveProfilingShown(shownOrNot: Boolean) {
        val editor = settings.edit()
        editor.putBoolean(PROGRESSIVE_PROFILING_SHOWN, shownOrNot)
        editor.apply()
    }

    /**
     * Reads false until written. clear() resets it along with every other key.
     */
    var ismState: Boolean
        get() {
            return settings.getBoolean(KEY_ISM_STATE, false)
        }
        set(ismStatus) {
            val editor = settings.edit()
            editor.putBoolean(KEY_ISM_STATE, ismStatus)
            editor.apply()
        }

    /**
     * Kept separate from ismState under its own key, so the two flags can differ.
     */
    var autoIsmSession: Boolean
        get() {
            return settings.getBoolean(AUTO_ISM_SESSION, false)
        }
        set(ismStatus) {
            val editor = settings.edit()
            editor.putBoolean(AUTO_ISM_SESSION, ismStatus)
            editor.apply()
        }

    fun isFromMtoLandingFragment(): Boolean {
        return settings.getBoolean(IS_FROM_MTO_LANDING, false)
    }

    fun setFromMtoLandingFragment(flag: Boolean) {
        val editor = settings.edit()
        editor.putBoolean(IS_FROM_MTO_LANDING, flag)
        editor.apply()
    }

    /**
     * Returns an empty string rather than null when no store has been saved, even though the type
     * allows null.
     */
    fun getMtoHomeStoreId(): String? {
        return settings.getString(MTO_HOME_STORE_ID, "")
    }

    fun setMtoHomeStoreId(mtoStoreId: String?) {
        val editor = settings.edit()
        editor.putString(MTO_HOME_STORE_ID, mtoStoreId)
        editor.apply()
    }

    /**
     * Returns 0 when nothing has been stored. The setter saves the given Long unchanged, with no
     * arithmetic on the value.
     */
    var ismDuration: Long
        get() {
            return settings.getLong(KEY_ISM_DURATION, 0)
        }
        set(currentTimeStamp) {
            val editor = settings.edit()
            editor.putLong(KEY_ISM_DURATION, currentTimeStamp)
            editor.apply()
        }

    /**
     * Erases every key in the file, including the customer UUID and every UUID-based counter. It
     * then writes back only the launch landing value, when keepLandingPreference is true (the
     * default), and the pickup-instructions nudge flag of the customer who was stored before the
     * wipe.
     */
    fun clear(keepLandingPreference: Boolean = true) {
        // These values have to be read before the wipe, because afterwards they would return their
        // defaults. For example, with UUID "abc" and its flag true, the key
        // "orderDetailsPickUpInstructionsNudgeEffect_abc" is read here and written back as true
        // below.
        val launchLanding = this.launchLanding
        val orderDetailsPickUpInstructionsEffectNudgeCustUUID = safeCustUuID
        val orderDetailsPickUpInstructionsEffectNudgeDisplayed = getOrderDetailsPickUpInstructionsNudgeEffectDisplayed(safeCustUuID ?: EMPTY)
        // apply empties the in-memory map at once, so the restoring writes that follow act on the
        // already cleared preferences and are not undone by this pending disk write.
        settings.edit().clear().apply() //Clearing whole preferences
        // When keepLandingPreference is false, the landing value stays cleared and launchLanding
        // reads as an empty string afterwards.
        if (keepLandingPreference) this.launchLanding = launchLanding
        // Save the state for the "Don't show again" flag only for the current user
        setOrderDetailsPickUpInstructionsNudgeEffectDisplayed(
            orderDetailsPickUpInstructionsEffectNudgeCustUUID ?: EMPTY,
            orderDetailsPickUpInstructionsEffectNudgeDisplayed
        )
    }

    fun isFromCheckoutStoreInISM(): Boolean {
        // Reads false when unset. It is cleared only by an explicit false write or by clear().
        return settings.getBoolean(FROM_CHECKOUT_STORE_PICKER_IN_ISM, false)
    }
    fun setFromCheckoutStoreInISM(isFromCheckoutStoreInISM: Boolean) {
        val editor = settings.edit()
        editor.putBoolean(FROM_CHECKOUT_STORE_PICKER_IN_ISM, isFromCheckoutStoreInISM)
        editor.apply()
    }

    /**
     * Reads false when unset. The setter stores exactly the Boolean it receives, whatever its
     * parameter is called.
     */
    fun isManualEnterISM(): Boolean {
        return settings.getBoolean(MANUAL_ENTER_IN_ISM, false)
    }
    fun setManualEnterISM(isFromCheckoutStoreInISM: Boolean) {
        val editor = settings.edit()
        editor.putBoolean(MANUAL_ENTER_IN_ISM, isFromCheckoutStoreInISM)
        editor.apply()
    }

    /**
     * Reads false until the first write.
     */
    fun getHasUsedChatBot(): Boolean {
        return settings.getBoolean(HAS_USED_CHAT_BOT, false)
    }

    fun setHasUsedChatBot(used: Boolean) {
        val editor = settings.edit()
        editor.putBoolean(HAS_USED_CHAT_BOT, used)
        // commit writes synchronously, so the flag is on disk before the call returns.
        editor.commit()
    }

    /**
     * Never null: a missing key reads as an empty string, so callers cannot tell a never-set
     * address from an empty one.
     */
    var address1: String
        get() = settings.getString(ADDRESS1, null) ?: ""
        set(address1){
            val editor = settings.edit()
            editor.putString(ADDRESS1, address1)
            editor.commit()
        }

    /**
     * Unlike address1, this returns null when unset. Assigning null removes the key.
     */
    var address2: String?
        get() = settings.getString(ADDRESS2, null)
        set(address2) {
            val editor = settings.edit()
            editor.putString(ADDRESS2, address2)
            editor.commit()
        }

    /**
     * Nullable, with null meaning unset. The write uses apply, not the commit used by the address
     * lines.
     */
    var city: String?
        get() = settings.getString(CITY, null)
        set(city) {
            val editor = settings.edit()
            editor.putString(CITY, city)
            editor.apply()
        }

    /**
     * Writes the value that clubCard reads back. Both use the CLUB_CARD key, and clubCard has no
     * setter of its own.
     */
    fun setSafeWayCard(safewayCard: String?) {
        val editor = settings.edit()
        editor.putString(CLUB_CARD, safewayCard)
        editor.apply()
    }

    /**
     * Read-only. A missing card number reads as an empty string rather than null.
     */
    val clubCard: String
        get() {
            return settings.getString(CLUB_CARD, null) ?: ""
        }

    /**
     * commit saves synchronously. A null assignment removes the entry, and the property then reads
     * null.
     */
    var coremaClubCardNumber: String?
        get() = settings.getString(COREMA_CLUB_CARD, null)
        set(coremaClubCardNumber) {
            val editor = settings.edit()
            editor.putString(COREMA_CLUB_CARD, coremaClubCardNumber)
            editor.commit()
        }

    /**
     * A missing email reads as an empty string.
     */
    var email: String
        get() = settings.getString(EMAIL, null) ?: ""
        set(email) {
            val editor = settings.edit()
            editor.putString(EMAIL, email)
            editor.apply()
        }

    /**
     * Stored under its own key, apart from email, so both values can be kept at the same time.
     */
    var firstEmail: String
        get() = settings.getString(FIRST_EMAIL, null) ?: ""
        set(firstEmail) {
            val editor = settings.edit()
            editor.putString(FIRST_EMAIL, firstEmail)
            editor.apply()
        }

    var firstName: String
        get() = settings.getString(FIRST_NAME, null) ?: ""
        set(firstName) {
            val editor = settings.edit()
            editor.putString(FIRST_NAME, firstName)
            editor.apply()
        }

    /**
     * Reads an empty string when unset.
     */
    var safeCustGuID: String
        get() = settings.getString(GUID, null) ?: ""
        set(safeCustGuID) {
            val editor = settings.edit()
            editor.putString(GUID, safeCustGuID)
            editor.apply()
        }

    /**
     * Null when unset. clear() removes it together with every other key.
     */
    var foodLotAuthTK: String?
        get() = settings.getString(FOOD_LOT_AUTH_TK, null)
        set(foodLotAuthTK) {
            val editor = settings.edit()
            editor.putString(FOOD_LOT_AUTH_TK, foodLotAuthTK)
            editor.apply()
        }

    var foodLotEmail: String?
        get() = settings.getString(FOOD_LOT_EMAIL, null)
        set(foodLotEmail) {
            val editor = settings.edit()
            editor.putString(FOOD_LOT_EMAIL, foodLotEmail)
            editor.apply()
        }
    /**
     * Typed as nullable, but the getter returns 0 when unset and never returns null. The setter
     * asserts non-null with !!, so assigning null throws NullPointerException before anything is
     * written.
     */
    var lastLogin: Int?
        get() = settings.getInt(LAST_LOGIN, 0)
        set(tk) {
            val editor = settings.edit()
            editor.putInt(LAST_LOGIN, tk!!)
            editor.commit()
        }

    var hhid: String?
        @JvmName("getHHID") get() = settings.getString(VAL_HHID, null)
        @JvmName("setHHID") set(hHId) {
            val editor = settings.edit()
            editor.putString(VAL_HHID, hHId)
            editor.apply()
        }

    /**
     * The customer UUID is also used as the key, or the key prefix, for the session count, the
     * flash marketing counters and flags, and the pickup nudge flag. Changing it therefore
     * switches all of those to another customer's entries.
     */
    var safeCustUuID: String
        get() {
            // The string template turns the nullable result of getString into a non-null String.
            // With the empty-string default, a missing key reads as empty.
            return "${settings.getString(UUID, "")}"
        }
        set(safeCustUuID) {
            val editor = settings.edit()
            editor.putString(UUID, safeCustUuID)
            editor.apply()
        }

    /**
     * Reads false until written.
     */
    var isUserBoxTopOfferOptInFlag: Boolean
        get() = settings.getBoolean(BOXTOP_OPT_IN_FLAG, false)
        set(boxTopEnabled) {
            val editor = settings.edit()
            editor.putBoolean(BOXTOP_OPT_IN_FLAG, boxTopEnabled)
            editor.apply()
        }

    /**
     * A missing last name reads as an empty string, the same as firstName.
     */
    var lastName: String
        get() = settings.getString(LAST_NAME, null) ?: ""
        set(lastname) {
            val editor = settings.edit()
            editor.putString(LAST_NAME, lastname)
            editor.apply()
        }

    /**
     * Stored as text exactly as given, with no date parsing. Null when unset.
     */
    var dateOfBirth: String?
        get() = settings.getString(DATE_OF_BIRTH, null)
        set(dob) {
            val editor = settings.edit()
            editor.putString(DATE_OF_BIRTH, dob)
            editor.apply()
        }

    /**
     * Stored separately from dateOfBirth under its own key, as text.
     */
    var birthYear: String?
        get() = settings.getString(BIRTH_YEAR, null)
        set(birthYear) {
            val editor = settings.edit()
            editor.putString(BIRTH_YEAR, birthYear)
            editor.apply()
        }

    /**
     * commit writes synchronously. Null when unset.
     */
    var customerType: String?
        get() = settings.getString(CUSTOMER_TYPE, null)
        set(type) {
            val editor = settings.edit()
            editor.putString(CUSTOMER_TYPE, type)
            editor.commit()
        }

    /**
     * Kept apart from userContactNumber, which uses a different key. Both read an empty string
     * when unset.
     */
    var phoneNumber: String
        get() = settings.getString(PHONE_NO, null) ?: ""
        set(phoneno) {
            val editor = settings.edit()
            editor.putString(PHONE_NO, phoneno)
            editor.apply()
        }

    /**
     * Typed as nullable, but the getter never returns null. Assigning null stores false.
     */
    var isPhoneFactorVerified: Boolean?
        get() = settings.getBoolean(IS_PHONE_FACTOR_VERIFIED, false)
        set(isVerified) {
            val editor = settings.edit()
            editor.putBoolean(IS_PHONE_FACTOR_VERIFIED, isVerified ?: false)
            editor.apply()
        }

    /**
     * Reads 0 when unset. No range check is made, so any Int the caller passes is stored.
     */
    var profileCompletionPercentage: Int
        get() = settings.getInt(PROFILE_COMPLETION_PERCENTAGE, 0)
        set(percentage) {
            val editor = settings.edit()
            editor.putInt(PROFILE_COMPLETION_PERCENTAGE, percentage)
            editor.apply()
        }

    /**
     * Works like isPhoneFactorVerified: a null assignment is stored as false.
     */
    var isEmailFactorVerified: Boolean?
        get() = settings.getBoolean(IS_EMAIL_FACTOR_VERIFIED, false)
        set(isVerified) {
            val editor = settings.edit()
            editor.putBoolean(IS_EMAIL_FACTOR_VERIFIED, isVerified ?: false)
            editor.apply()
        }

    /**
     * Saved with commit, so the number is on disk before the setter returns.
     */
    var userContactNumber: String
        get() = settings.getString(USER_PHONE_NUMBER, null) ?: ""
        set(userPhoneNumber) {
            val editor = settings.edit()
            editor.putString(USER_PHONE_NUMBER, userPhoneNumber)
            editor.commit()
        }

    /**
     * Reads an empty string when unset. Saved synchronously with commit.
     */
    var state: String
        get() = settings.getString(STATE, null) ?: ""
        set(state) {
            val editor = settings.edit()
            editor.putString(STATE, state)
            editor.commit()
        }

    /**
     * Both the empty-string default and the elvis operator give an empty string when no store has
     * been saved.
     */
    var storeId: String
        get() = settings.getString(STORE_ID, "") ?: ""
        set(storeId) {
            // Each save is logged at verbose level before the synchronous commit.
            LogAdapter.verbose(TAG, "Store ID saved: $storeId", true)
            val editor = settings.edit()
            editor.putString(STORE_ID, storeId)
            editor.commit()
        }

    /**
     * Returns 0 when nothing has been recorded, so a caller comparing it with the current time
     * sees a very old timestamp.
     */
    var ismEnhancedLandingPageWelcomeUiShownTimestamp: Long
        get() {
            return settings.getLong(WELCOME_UI_SHOWN_TIMESTAMP, 0L)
        }
        set(currentTimeStamp) {
            val editor = settings.edit()
            editor.putLong(WELCOME_UI_SHOWN_TIMESTAMP, currentTimeStamp)
            editor.apply()
        }

    /**
     * Reads 0 when unset.
     */
    var ismEnhancedLandingPageWelcomeUiShownPosition: Int
        get() {
            return settings.getInt(WELCOME_UI_SHOWN_POSITION, 0)
        }
        set(position) {
            val editor = settings.edit()
            editor.putInt(WELCOME_UI_SHOWN_POSITION, position)
            editor.apply()
        }

    /**
     * Kept apart from storeId under its own key, and logged the same way on every save.
     */
    var arStoreId: String
        get() = settings.getString(AR_STORE_ID, "") ?: ""
        set(storeId) {
            LogAdapter.verbose(TAG, "AR Store ID saved: $storeId", true)
            val editor = settings.edit()
            editor.putString(AR_STORE_ID, storeId)
            editor.commit()
        }

    var deliveryStoreId: String?
        get() { return "${settings.getString(DELIVERY_STORE_ID,"")}" }
        set(deliveryStoreId) {
            val editor = settings.edit()
            editor.putString(DELIVERY_STORE_ID, deliveryStoreId)
            editor.apply()
        }

    /**
     * Uses the same template pattern as deliveryStoreId, so a missing key reads as an empty
     * string.
     */
    var wineStoreId: String
        get() {
            return "${settings.getString(WINE_STORE_ID, "")}"
        }
        set(wineStoreId) {
            val editor = settings.edit()
            editor.putString(WINE_STORE_ID, wineStoreId)
            editor.apply()
        }

    /**
     * Null when never saved. The set returned by getStringSet must not be changed in place, so
     * callers should build a new set and assign it to have the change saved.
     */
    var stores: Set<String?>?
        get() = settings.getStringSet(STORE_IDS, null)
        set(storeId) {
            val editor = settings.edit()
            editor.putStringSet(STORE_IDS, storeId)
            editor.apply()
        }

    fun getTitle(): String? {
        // Null when unset. The matching setter saves with commit.
        return settings.getString(TITLE, null)
    }

    fun setTitle(title: String?) {
        val editor = settings.edit()
        editor.putString(TITLE, title)
        editor.commit()
    }

    /**
     * Reads an empty string when unset. Saved synchronously with commit.
     */
    var postalCode: String
        get() {
            return settings.getString(POSTAL_CODE, null) ?: ""
        }
        set(postalCode) {
            val editor = settings.edit()
            editor.putString(POSTAL_CODE, postalCode)
            editor.commit()
        }

    /**
     * Reads an empty string when unset.
     */
    var accountBrand: String
        get() = settings.getString(ACCOUNT_BRAND, null) ?: ""
        set(brand) {
            val editor = settings.edit()
            editor.putString(ACCOUNT_BRAND, brand)
            editor.apply()
        }

    /**
     * Feeds customerStatusBasedOnOrders, which counts any value above 0 as a returning customer.
     * Reads 0 when unset.
     */
    var orderCount: Int
        get() {
            return settings.getInt(ORDER_COUNT, 0)
        }
        set(oc) {
            val editor = settings.edit()
            editor.putInt(ORDER_COUNT, oc)
            editor.apply()
        }

    fun isActiveDugOrder() : Boolean {
        // Reads false until setActiveDugOrder stores a value.
        return settings.getBoolean(ACTIVE_DUG_ORDER, false)
    }
    fun setActiveDugOrder(activeDugOrder : Boolean) {
        val editor = settings.edit()
        editor.putBoolean(ACTIVE_DUG_ORDER,activeDugOrder)
        editor.apply()
    }
    /**
     * Derived rather than stored. An orderCount of 0 or below gives the new_customer string, and
     * any positive count, such as 3, gives returning_customer. The text is loaded from the
     * application context held by Settings, not from the constructor's context.
     */
    val customerStatusBasedOnOrders: String
        get() {
            return if (orderCount > 0) {
                Settings.GetSingltone().appContext.getString(R.string.returning_customer)
            } else Settings.GetSingltone().appContext.getString(R.string.new_customer)
        }

    /**
     * The literal key equals the value of the USER_TYPE constant, so both name the same entry. It
     * reads an empty string when unset.
     */
    var userType: String?
        get() = settings.getString("userType", "")
        set(value) {
            val editor = settings.edit()
            editor.putString("userType", value)
            editor.apply()
        }

    /**
     * The key is the raw customer UUID with no suffix, so each customer gets a separate counter.
     * It reads 0 when none is stored, and clear() removes it.
     */
    val currentSessionCount: Int
        get() = settings.getInt(safeCustUuID, 0)
    /**
     * count must be non-null, because !! throws on null. The value is saved under whatever UUID is
     * stored at the time of the call, so the UUID has to be saved first.
     */
    fun setCurrentSession(count: Int?) {
        val editor = settings.edit()
        editor.putInt(safeCustUuID, count!!)
        editor.apply()
    }

    /**
     * The key is the UUID followed by FLASH_MARKETING_SESSION_COUNT. For example, UUID "abc" gives
     * "abcFlashMarketingSessionCount", which keeps the count separate for each customer.
     */
    var currentFlashSessionCount: Int
        get() = settings.getInt(
            safeCustUuID + FLASH_MARKETING_SESSION_COUNT, 0
        )
        set(count) {
            val editor = settings.edit()
            editor.putInt(safeCustUuID + FLASH_MARKETING_SESSION_COUNT, count)
            editor.apply()
        }
    /**
     * The getter never returns null. The setter asserts non-null with !!, so assigning null
     * throws.
     */
    var hasDisplayedFlashMarketing: Boolean?
        get() = settings.getBoolean(
            safeCustUuID + HAS_DISPLAYED_FLASH_MARKETING, false
        )
        set(hasDisplayedFlashMarketing) {
            val editor = settings.edit()
            editor.putBoolean(
                safeCustUuID + HAS_DISPLAYED_FLASH_MARKETING,
                hasDisplayedFlashMarketing!!
            )
            editor.apply()
        }

    /**
     * The template builds the same concatenated key as the + form used by the other per-customer
     * properties: the UUID followed by the suffix.
     */
    var flashDugMarketingBannerDisplayCount: Int
        get() = settings.getInt("${safeCustUuID}${FLASH_DUG_MARKETING_BANNER_DISPLAY_COUNT}", 0)
        set(displayCount) {
            val editor = settings.edit()
            editor.putInt("${safeCustUuID}${FLASH_DUG_MARKETING_BANNER_DISPLAY_COUNT}", displayCount)
            editor.apply()
        }

    /**
     * Per-customer flag. Assigning null stores false instead of throwing.
     */
    var hasFlashDugMarketingBannerDisplayedForCurrentSession: Boolean?
        get() =
            settings.getBoolean(safeCustUuID + FLASH_DUG_MARKETING_BANNER_DISPLAYED, false)
        set(hasDisplayedFlashDugBanner) {
            val editor = settings.edit()
            editor.putBoolean(
                safeCustUuID + FLASH_DUG_MARKETING_BANNER_DISPLAYED,
                hasDisplayedFlashDugBanner ?: false
            )
            editor.apply()
        }

    /**
     * A shared key with no UUID prefix, so the flag applies to everyone using the file. A null
     * assignment stores false.
     */
    var hasTwoWayChatToolTipShown: Boolean?
        get() = settings.getBoolean(TWO_WAY_CHAT_TOOL_TIP_SHOWN, false)
        set(isTwoWayChatShown) {
            val editor = settings.edit()
            editor.putBoolean(TWO_WAY_CHAT_TOOL_TIP_SHOWN, isTwoWayChatShown ?: false)
            editor.apply()
        }

    fun getMyListSaStatus(): Boolean {
        // Reads false when unset.
        return settings.getBoolean(My_LIST_SA, false)
    }

    fun setMyListSaStatus(isSa: Boolean) {
        val editor = settings.edit()
        editor.putBoolean(My_LIST_SA, isSa)
        editor.apply()
    }

    fun setIsRewardsAlertPopupShown(isShown : Boolean) {
        val editor = settings.edit()
        editor.putBoolean(REWARDS_ALERT_POPUP_SHOWN, isShown)
        editor.apply()
    }


    /**
     * Reads false when unset, so a user with no stored flag counts as first-time.
     */
    fun isNotFirstTimeMTOUser(): Boolean {
        return settings.getBoolean(NOT_FIRST_TIME_MTO_USER, false)
    }

    fun setNotFirstTimeMTOUser(flag: Boolean) {
        val editor = settings.edit()
        editor.putBoolean(NOT_FIRST_TIME_MTO_USER, flag)
        editor.apply()
    }

    fun getDietaryPrefZoneNumber(): Int {
        // Returns -1 when no zone has been saved, which keeps an unset value apart from zone 0.
        return settings.getInt(DIETARY_PREF_ZONE_NUMBER, -1)
    }

    fun setDietaryPrefZoneNumber(zoneNumber: Int) {
        val editor = settings.edit()
        editor.putInt(DIETARY_PREF_ZONE_NUMBER, zoneNumber)
        editor.apply()
    }

    fun isFirstTimeIsmNavigation(): Boolean {
        // Reads true until resetFirstTimeIsmNavigation stores false. No method here sets it back
        // to true, so only clear(), which removes the key, restores the true default.
        return settings.getBoolean(FIRST_NOTIFICATION_ISM, true)
    }

    fun isFromNotification(): Boolean {
        // Defaults to true when unset, unlike most flags in this class.
        return settings.getBoolean(FROM_NOTIFICATION, true)
    }
    fun setFromNotification(fromNotification: Boolean) {
        val editor = settings.edit()
        editor.putBoolean(FROM_NOTIFICATION, fromNotification)
        editor.apply()
    }

    fun resetFirstTimeIsmNavigation() {
        val editor = settings.edit()
        editor.putBoolean(FIRST_NOTIFICATION_ISM, false)
        editor.apply()
    }

    /**
     * Returns 0 when no notification time has been recorded.
     */
    fun getLastNotifiedTime(): Long {
        return settings.getLong(LAST_NOTIFIED_TIME, 0)
    }

    fun setLastNotifiedTime(notifiedTime: Long) {
        val editor = settings.edit()
        editor.putLong(LAST_NOTIFIED_TIME, notifiedTime)
        editor.apply()
    }

    /**
     * Returns 0 when unset. setProductsListSyncInterval stores the value as given, with no unit
     * conversion.
     */
    val productListSyncInterval: Long
        get() {
            return settings.getLong(PRODUCTS_LIST_SYNC_INTERVAL, 0)
        }

    fun setProductsListSyncInterval(syncInt: Long) {
        val editor = settings.edit()
        editor.putLong(PRODUCTS_LIST_SYNC_INTERVAL, syncInt)
        editor.apply()
    }

    /**
     * Reads false when unset.
     */
    var isPersonalizedSorting: Boolean
        get() {
            return settings.getBoolean(PERSONALIZED_SORTING, false)
        }
        set(isSorting) {
            val editor = settings.edit()
            editor.putBoolean(PERSONALIZED_SORTING, isSorting)
            editor.apply()
        }

    fun isPaymentAddedFirst(): Boolean {
        return settings.getBoolean(IS_PAYMENT_ADDED_FIRST, false)
    }

    fun setPaymentAddedFirst(isPaymentFirst: Boolean) {
        val editor = settings.edit()
        editor.putBoolean(IS_PAYMENT_ADDED_FIRST, isPaymentFirst)
        editor.apply()
    }

    /**
     * Reads false when unset.
     */
    var isEcomStore: Boolean
        get() {
            return settings.getBoolean(IS_ECOM_STORE, false)
        }
        set(isEcom) {
            val editor = settings.edit()
            editor.putBoolean(IS_ECOM_STORE, isEcom)
            editor.apply()
        }

    /**
     * The map is read back from JSON under SUBSCRIPTIONS_STATUS. An empty stored string parses to
     * null in Gson, which reads as an empty map.
     */
    var subscriptionsStatusHashMap: HashMap<String, String>
        get() {
            val gson = Gson()
            // A missing key gives an empty string. Each call parses a new map, so edits to the
            // returned map are saved only when the whole map is assigned back through the setter.
            val json = settings.getString(SUBSCRIPTIONS_STATUS, "")
            return gson.fromJson(json, object : TypeToken<HashMap<String, String>>() {}.type) ?: HashMap()
        }
        set(subscriptionsStatusHashMap) {
            val editor = settings.edit()
            val gson = Gson()
            // The whole map becomes one JSON object string, which replaces the previous value
            // completely.
            val json = gson.toJson(subscriptionsStatusHashMap)
            editor?.putString(SUBSCRIPTIONS_STATUS, json)
            editor?.apply()
        }

    /**
     * Uses the same JSON round trip as subscriptionsStatusHashMap, with ScheduleAndSaveStatus
     * values that Gson fills by reflection. A missing key gives an empty map.
     */
    var scheduleAndSaveStatusHashMap: HashMap<String, ScheduleAndSaveStatus>
        get() {
            val gson = Gson()
            val json = settings.getString(SCHEDULE_AND_SAVE_STATUS, "")
            return gson.fromJson(json, object : TypeToken<HashMap<String, ScheduleAndSaveStatus>>() {}.type) ?: HashMap()
        }
        set(scheduleAndSaveStatusHashMap) {
            val editor = settings.edit()
            val gson = Gson()
            val json = gson.toJson(scheduleAndSaveStatusHashMap)
            editor?.putString(SCHEDULE_AND_SAVE_STATUS, json)
            editor?.apply()
        }

    /**
     * Only ever stores true. The flag goes back to false only through clear().
     */
    fun setCancelTrackingLocation () {
        val editor = settings.edit()
        editor.putBoolean(IS_CANCEL_TRACK_NOTIFICATION, true)
        editor.apply()
    }

    fun getCancelTrackingLocation() : Boolean {
        return settings.getBoolean(IS_CANCEL_TRACK_NOTIFICATION, false)
    }

    /**
     * Reads false when unset.
     */
    var hasAddresses: Boolean
        get() {
            return settings.getBoolean(HAS_ADDRESSES, false)
        }
        set(hasAddresses) {
            val editor = settings.edit()
            editor.putBoolean(HAS_ADDRESSES, hasAddresses)
            editor.apply()
        }

    fun isBirthdayPopupShown(): Boolean {
        return settings.getBoolean(IS_BIRTHDAY_POPUP_SHOWN, false)
    }

    fun setBirthdayPopupShown(flag: Boolean) {
        val editor = settings.edit()
        editor.putBoolean(IS_BIRTHDAY_POPUP_SHOWN, flag)
        editor.apply()
    }

    /**
     * Returns 1f when no scale has been saved. Any Float the caller passes is stored without a
     * range check.
     */
    var userFontScalePreference: Float
        get() = settings.getFloat(USER_FONT_SCALE_PREFERENCE, 1f)
        set(value) {
            val editor = settings.edit()
            editor.putFloat(USER_FONT_SCALE_PREFERENCE, value)
            editor.apply()
        }

    /**
     * Reads false when unset.
     */
    var isFirstTimeUserForAddIngredients: Boolean
        get() {
            return settings.getBoolean(IS_FIRST_TIME_USER_FOR_ADD_INGREDIENTS, false)
        }
        set(flag) {
            val editor = settings.edit()
            editor.putBoolean(IS_FIRST_TIME_USER_FOR_ADD_INGREDIENTS, flag)
            editor.apply()
        }

    /**
     * Returns 0L when no date has been recorded. The value is stored as the Long given.
     */
    fun getLastIsmGeoPromotionalNotificationDate(): Long {
        return settings.getLong(LAST_ISM_GEO_PROMOTIONAL_NOTIFICATION_DATE, 0L)
    }

    fun setLastIsmGeoPromotionalNotificationDate(timestamp: Long) {
        val editor = settings.edit()
        editor.putLong(LAST_ISM_GEO_PROMOTIONAL_NOTIFICATION_DATE, timestamp)
        editor.apply()
    }

    /**
     * Defaults to true when unset, so auto-scroll is on until someone writes false.
     */
    var isProductListShouldAutoScroll: Boolean
        get() {
            return settings.getBoolean(PRODUCT_LIST_SHOULD_AUTO_SCROLL, true)
        }
        set(flag) {
            val editor = settings.edit()
            editor.putBoolean(PRODUCT_LIST_SHOULD_AUTO_SCROLL, flag)
            editor.apply()
        }

    /**
     * Parses the JSON saved by setSaveScheduleSubscriptionsList, building a new object on every
     * read.
     */
    val saveScheduleSubscriptionList: SaveScheduleSubscriptionsRes
        get() {
            val gson = Gson()
            val json = settings.getString(SAVE_SCHEDULE_SUBSCRIPTIONS_LIST, "")
            return gson.fromJson(json, object : TypeToken<SaveScheduleSubscriptionsRes>() {}.type)
        }

    /**
     * A null argument is written as the JSON text null, which Gson reads back as null.
     */
    fun setSaveScheduleSubscriptionsList(subscriptionsList: SaveScheduleSubscriptionsRes?) {
        val gson = Gson()
        val json = gson.toJson(subscriptionsList)
        settings.edit().putString(SAVE_SCHEDULE_SUBSCRIPTIONS_LIST, json).apply()
    }

    /**
     * Parses the JSON saved by setMyListItemCountPref, building a new object on every read.
     */
    fun getMyListItemCountPref(): MyListItemCountPref {
        val gson = Gson()
        val json = settings.getString(MY_LIST_ITEM_COUNT_PREF, "")
        return gson.fromJson(json, object : TypeToken<MyListItemCountPref>() {}.type)
    }

    fun setMyListItemCountPref(pref: MyListItemCountPref?) {
        val gson = Gson()
        val json = gson.toJson(pref)
        settings.edit().putString(MY_LIST_ITEM_COUNT_PREF, json).apply()
    }

    /**
     * A property named like a getter. It parses the JSON saved by setSavings.
     */
    val getSavings: Savings
        get() {
            val gson = Gson()
            val json = settings.getString(SAVINGS, "")
            return gson.fromJson(json, object : TypeToken<Savings>() {}.type)
        }

    fun setSavings(savings: Savings?) {
        val gson = Gson()
        val json = gson.toJson(savings)
        settings.edit().putString(SAVINGS, json).apply()
    }

    /**
     * Reads false when unset. The key constant is public, so other code can address the same
     * entry.
     */
    var subscrptionsApiCallrequired: Boolean
        get() {
            return settings.getBoolean(IS_SUBSCRIPTION_API_CALL_REQUIRED, false)
        }
        set(value) {
            val editor = settings.edit()
            editor.putBoolean(IS_SUBSCRIPTION_API_CALL_REQUIRED, value)
            editor.apply()
        }
    /**
     * Parses the JSON saved by setSnSAllSubscriptionList. Each call builds a new object.
     */
    fun getSnSAllSubscriptionList(): SnSAllSubscriptionsRes {
        val gson = Gson()
        val json = settings.getString(SNS_ALL_SUBSCRIPTIONS_LIST, "")
        return gson.fromJson(json, object : TypeToken<SnSAllSubscriptionsRes>() {}.type)
    }

    fun setSnSAllSubscriptionList(subscriptionsList: SnSAllSubscriptionsRes?) {
        val gson = Gson()
        val json = gson.toJson(subscriptionsList)
        settings.edit().putString(SNS_ALL_SUBSCRIPTIONS_LIST, json).apply()
    }
    /**
     * Saved as a JSON array and read back as a List of SnsFrequency built by Gson.
     */
    var snSFrequencyList: List<SnsFrequency>
        get() {
            val gson = Gson()
            val json = settings.getString(SNS_FREQUENCY_LIST, "")
            return gson.fromJson(json, object : TypeToken<List<SnsFrequency>>() {}.type)
        }
        set(snsfrequencyList) {
            val gson = Gson()
            val json = gson.toJson(snsfrequencyList)
            settings.edit().putString(SNS_FREQUENCY_LIST, json).apply()
        }

    /**
     * Reads 0 when unset. The key constant is public for use outside this class.
     */
    var primaryDeliveryPrefs: Int
        get() = settings.getInt(PRIMARY_DELIVERY_PREFS, 0)
        set(primaryPickUp) {
            val editor = settings.edit()
            editor.putInt(PRIMARY_DELIVERY_PREFS, primaryPickUp)
            editor.apply()
        }

    /**
     * A missing key gives an empty ArrayList instead of null.
     */
    val gamesAddressList: List<Address>
        get() {
            val gson = Gson()
            val json = settings.getString(GAMES_ADDRESS_LIST, "")
            return gson.fromJson(json, object : TypeToken<List<Address>>() {}.type) ?: ArrayList()
        }

    /**
     * The whole list is serialized and replaces any earlier list.
     */
    fun setGameAddressList(addressList: List<Address>) {
        val gson = Gson()
        val json = gson.toJson(addressList)
        settings.edit().putString(GAMES_ADDRESS_LIST, json).apply()
    }

    /**
     * Reads false when unset.
     */
    var isBonusPathToastViewed: Boolean
        get() = settings.getBoolean(IS_BONUS_PATH_TOAST_VIEWED, false)
        set(isBonusPathToastViewed) {
            settings.edit().putBoolean(IS_BONUS_PATH_TOAST_VIEWED, isBonusPathToastViewed).apply()
        }

    /**
     * Typed as nullable, but the getter always returns a String, which is empty when no token is
     * stored.
     */
    var existingCcToken: String?
        get() {
            return settings.getString(EXISTING_CC_TOKEN, null) ?: ""
        }
        set(existingCcToken) {
            val editor = settings.edit()
            editor.putString(EXISTING_CC_TOKEN, existingCcToken)
            editor.apply()
        }

    /**
     * Returns null when nothing is stored, without handing a null string to Gson.
     */
    var deliNotificationDetails: DeliNotificationDetails?
        get() {
            val gson = Gson()
            val json = settings.getString(DELI_NOTIFICATION_DETAILS, null)
            return if (json != null) {
                gson.fromJson(json, object : TypeToken<DeliNotificationDetails>() {}.type)
            } else {
                null
            }
        }
        set(deliNotificationDetails) {
            // Assigning null is ignored and leaves any stored details in place.
            // clearDeliNotificationDetails is the way to remove them.
            if (deliNotificationDetails != null) {
                val gson = Gson()
                val json = gson.toJson(deliNotificationDetails)
                settings.edit().putString(DELI_NOTIFICATION_DETAILS, json).apply()
            }
        }

    fun clearDeliNotificationDetails() {
        settings.edit().remove(DELI_NOTIFICATION_DETAILS).apply()
    }

    /**
     * Returns 0 when no time has been recorded. clearLastShownIsmBackgroundLocationTime also
     * removes this key.
     */
    fun getLastShownIsmLocationOnBoardingTime(): Long = settings.getLong(LAST_SHOWN_ISM_LOCATION_ON_BOARDING_TIME, 0)

    fun setLastShownIsmLocationOnBoardingTime(time : Long) {
        val editor = settings.edit()
        editor.putLong(LAST_SHOWN_ISM_LOCATION_ON_BOARDING_TIME, time)
        editor.apply()
    }

    /**
     * Returns 0 when unset.
     */
    fun getLastShownIsmBackgroundLocationOnBoardingTime() : Long {
        return settings.getLong(LAST_SHOWN_ISM_BACKGROUND_LOCATION_ON_BOARDING_TIME, 0)
    }

    fun setLastShownIsmBackgroundLocationOnBoardingTime(time : Long) {
        val editor = settings.edit()
        editor.putLong(LAST_SHOWN_ISM_BACKGROUND_LOCATION_ON_BOARDING_TIME, time)
        editor.apply()
    }

    /**
     * Returns 0 when unset.
     */
    fun getLastShownBackgroundLocationSkipModal() : Long {
        return settings.getLong(LAST_SHOWN_BACKGROUND_LOCATION_SKIP_MODAL, 0)
    }

    fun setLastShownBackgroundLocationSkipModal(time : Long) {
        val editor = settings.edit()
        editor.putLong(LAST_SHOWN_BACKGROUND_LOCATION_SKIP_MODAL, time)
        editor.apply()
    }

    /**
     * Uses contains so that "never shown", returned as null, stays distinct from a stored 0.
     */
    var lastShownIsmWifiSheetTime: Long?
        get() {
            return if (settings.contains(LAST_SHOWN_ISM_WIFI_SHEET_TIME)) {
                settings.getLong(LAST_SHOWN_ISM_WIFI_SHEET_TIME, 0L)
            } else {
                null
            }
        }
        set(time) {
            val editor = settings.edit()
            // Assigning null removes the key, which matches the getter returning null for a
            // missing entry.
            if (time != null) {
                editor.putLong(LAST_SHOWN_ISM_WIFI_SHEET_TIME, time)
            } else {
                editor.remove(LAST_SHOWN_ISM_WIFI_SHEET_TIME)
            }
            editor.apply()
        }

    /**
     * Has the same effect as assigning null to lastShownIsmWifiSheetTime.
     */
    fun clearLastShownWifiSheetTime() {
        settings.edit().remove(LAST_SHOWN_ISM_WIFI_SHEET_TIME).apply()
    }

    /**
     * Returns 0 when unset. clearWayfinderDirectionCtaTooltipFrequency removes it.
     */
    var lastShownWayfinderDirectionCtaTooltipTimestamp: Long
        get() {
            return settings.getLong(LAST_SHOWN_WAYFINDER_DIRECTION_CTA_TOOLTIP_TIMESTAMP, 0)
        }
        set(time) {
            val editor = settings.edit()
            editor.putLong(LAST_SHOWN_WAYFINDER_DIRECTION_CTA_TOOLTIP_TIMESTAMP, time)
            editor.apply()
        }

    /**
     * Returns 0L when unset.
     */
    var lastShownSNSIntroSheetTime: Long
        get() = settings.getLong(LAST_SHOWN_SNS_INTRO_SHEET_TIME, 0L)
        set(time) {
            val editor = settings.edit()
            editor.putLong(LAST_SHOWN_SNS_INTRO_SHEET_TIME, time)
            editor.apply()
        }

    /**
     * Removes three timestamps, including the foreground onboarding time, each through its own
     * editor and apply. Afterwards all three getters return 0.
     */
    fun clearLastShownIsmBackgroundLocationTime() {
        settings.edit().remove(LAST_SHOWN_ISM_BACKGROUND_LOCATION_ON_BOARDING_TIME).apply()
        settings.edit().remove(LAST_SHOWN_BACKGROUND_LOCATION_SKIP_MODAL).apply()
        settings.edit().remove(LAST_SHOWN_ISM_LOCATION_ON_BOARDING_TIME).apply()
    }

    /**
     * Removing the key makes the timestamp read 0 again.
     */
    fun clearWayfinderDirectionCtaTooltipFrequency() {
        settings.edit().remove(LAST_SHOWN_WAYFINDER_DIRECTION_CTA_TOOLTIP_TIMESTAMP).apply()
    }

    /**
     * Reads false when unset.
     */
    var isMyListClipDealsDismissibleBannerShown: Boolean
        get() {
            return settings.getBoolean(IS_MY_LIST_CLIP_DEALS_DISMISSIBLE_BANNER_SHOWN, false)
        }
        set(isShown) {
            settings.edit().putBoolean(IS_MY_LIST_CLIP_DEALS_DISMISSIBLE_BANNER_SHOWN, isShown).apply()
        }

    var isMyListDealsDismissibleBannerShown: Boolean
        get() {
            return settings.getBoolean(IS_MY_LIST_DEALS_DISMISSIBLE_BANNER_SHOWN, false)
        }
        set(isShown) {
            settings.edit().putBoolean(IS_MY_LIST_DEALS_DISMISSIBLE_BANNER_SHOWN, isShown).apply()
        }

    /**
     * Reads false when unset.
     */
    fun isAllListsDismissibleInfoBannerShown(): Boolean {
        return settings.getBoolean(IS_ALL_LIST_DISMISSIBLE_INFO_BANNER_SHOWN, false)
    }

    fun setAllListsDismissibleInfoBannerShown(isShown: Boolean) {
        settings.edit().putBoolean(IS_ALL_LIST_DISMISSIBLE_INFO_BANNER_SHOWN, isShown).apply()
    }

    /**
     * Reads false when unset.
     */
    fun getSetHeaderTitleBackground(): Boolean {
        return settings.getBoolean(SET_HEADER_TITLE_BACKGROUND, false)
    }

    fun setSetHeaderTitleBackground(isSet: Boolean) {
        settings.edit().putBoolean(SET_HEADER_TITLE_BACKGROUND, isSet).apply()
    }

    fun isFromMemberTabV2(): Boolean {
        return settings.getBoolean(IS_FROM_MEMBER_TAB_V2, false)
    }

    fun setFromMemberTabV2(value: Boolean) {
        settings.edit().putBoolean(IS_FROM_MEMBER_TAB_V2, value).apply()
    }

    /**
     * Returns -1 when no sort type has been chosen, which keeps unset apart from type 0.
     */
    fun getShoppingListSelectedSortType(): Int {
        return settings.getInt(USER_SELECTED_SORT_TYPE, -1)
    }

    fun setShoppingListSelectedSortType(sortType: Int) {
        settings.edit().putInt(USER_SELECTED_SORT_TYPE, sortType).apply()
    }

    /**
     * Kept apart from the list sort type. It also returns -1 when unset.
     */
    fun getShoppingListMyDealsSelectedSortType(): Int {
        return settings.getInt(USER_SELECTED_SORT_TYPE_DEALS, -1)
    }

    fun setShoppingListMyDealsSelectedSortType(sortType: Int) {
        settings.edit().putInt(USER_SELECTED_SORT_TYPE_DEALS, sortType).apply()
    }

    /**
     * Returns -1 when nothing has been chosen.
     */
    var shoppingListShowOnlyType: Int
        get() {
            return settings.getInt(USER_SELECTED_SHOW_ONLY_TYPE, -1)
        }
        set(showOnlyType) {
            settings.edit().putInt(USER_SELECTED_SHOW_ONLY_TYPE, showOnlyType).apply()
        }

    /**
     * Reads false when unset.
     */
    fun isLocalDataSyncedToXapi(): Boolean {
        return settings.getBoolean(IS_LOCAL_DATA_SYNCED_TO_XAPI, false)
    }

    fun setLocalDataSyncedToXapi(isLocalDataSyncedToXapi: Boolean) {
        val editor = settings.edit()
        editor.putBoolean(IS_LOCAL_DATA_SYNCED_TO_XAPI, isLocalDataSyncedToXapi)
        // commit writes synchronously, so the sync flag is on disk before the call returns.
        editor.commit()
    }

    /**
     * Reads an empty string when unset.
     */
    var fpSubscriptionStatus: String
        get() = settings.getString(FP_SUBSCRIPTION_STATUS, null) ?: ""
        set(fpSubscriptionStatus) {
            val editor = settings.edit()
            editor.putString(FP_SUBSCRIPTION_STATUS, fpSubscriptionStatus)
            editor.apply()
        }

    /**
     * The one value clear() keeps by default. It reads an empty string when unset.
     */
    var launchLanding: String
        get() = settings.getString(LAUNCH_LANDING, "") ?: ""
        set(value) {
            val editor = settings.edit()
            editor.putString(LAUNCH_LANDING, value)
            editor.apply()
        }

    /**
     * Reads false when unset.
     */
    var autoClipABTestFlag: Boolean
        get() = settings.getBoolean(AUTO_CLIP_ADD_TO_LIST, false)
        set(value) {
            val editor = settings.edit()
            editor.putBoolean(AUTO_CLIP_ADD_TO_LIST, value)
            editor.apply()
        }

    /**
     * Returns -1 when no balance has been stored, which keeps an unset balance apart from 0.
     */
    fun getHomeScreenRewardBalance(): Int {
        return settings.getInt(HOME_SCREEN_REWARD_BALANCE, -1)
    }

    fun setHomeScreenRewardBalance(balance: Int) {
        val editor = settings.edit()
        editor.putInt(HOME_SCREEN_REWARD_BALANCE, balance)
        editor.apply()
    }
    /**
     * Like the home screen balance, this returns -1 when unset.
     */
    fun getScoreCardRewardBalance(): Int {
        return settings.getInt(SCORECARD_REWARD_BALANCE, -1)
    }

    fun setScoreCardRewardBalance(balance: Int) {
        val editor = settings.edit()
        editor.putInt(SCORECARD_REWARD_BALANCE, balance)
        editor.apply()
    }

    /**
     * Reads false when unset.
     */
    fun isRewardsIncreased(): Boolean {
        return settings.getBoolean(IS_REWARDS_INCREASED, false)
    }
    fun setRewardsIncreased(isIncreasedRewards: Boolean) {
        val editor = settings.edit()
        editor.putBoolean(IS_REWARDS_INCREASED, isIncreasedRewards)
        editor.apply()
    }

    /**
     * Stores the flag under a key built from userId, so each user keeps a separate flag.
     * isDisplayed defaults to false. clear() calls this to restore the current user's flag.
     */
    fun setOrderDetailsPickUpInstructionsNudgeEffectDisplayed(userId: String, isDisplayed: Boolean = false) {
        val editor = settings.edit()
        editor.putBoolean(getOrderDetailsPickUpInstructionsNudgeEffectKey(userId), isDisplayed)
        editor.apply()
    }

    /**
     * Returns an empty set instead of null when nothing has been stored. A changed copy, not the
     * returned set, should be assigned back.
     */
    var visitedInAppMarketingMessage: Set<String>
        get() =
            settings.getStringSet(VISITED_IN_APP_MARKETING_MESSAGE, null) ?: emptySet()
        set(visitedInAppMessages) {
            val editor = settings.edit()
            editor.putStringSet(VISITED_IN_APP_MARKETING_MESSAGE, visitedInAppMessages)
            editor.apply()
        }

    /**
     * Push Preference.
     */
    var pushPrefNotificationInfo: String?
        get() = settings.getString(PUSH_PREF_NOTIFICATION_INFO, OPT_OUT) ?: ""
        set(pushPrefNotificationInfo) {
            val editor = settings.edit()
            editor.putString(PUSH_PREF_NOTIFICATION_INFO,pushPrefNotificationInfo)
            editor.apply()
        }
    /**
     * Same default as pushPrefNotificationInfo: OPT_OUT when unset.
     */
    var pushPrefOffersPromotionsInfo: String?
        get() = settings.getString(OFFERS_PROMOTIONS_PUSH_PREF_NOTIFICATION_INFO, OPT_OUT) ?: ""
        set(pushPrefNotificationInfo) {
            val editor = settings.edit()
            editor.putString(OFFERS_PROMOTIONS_PUSH_PREF_NOTIFICATION_INFO,pushPrefNotificationInfo)
            editor.apply()
        }
    /**
     * Same default as pushPrefNotificationInfo: OPT_OUT when unset.
     */
    var pushPrefFeedbackSurveyInfo: String?
        get() = settings.getString(FEEDBACK_SURVEY_PUSH_PREF_NOTIFICATION_INFO, OPT_OUT) ?: ""
        set(pushPrefNotificationInfo) {
            val editor = settings.edit()
            editor.putString(FEEDBACK_SURVEY_PUSH_PREF_NOTIFICATION_INFO, pushPrefNotificationInfo)
            editor.apply()
        }
    /**
     * Reads false when unset.
     */
    var initiatePushOn: Boolean
        get() = settings.getBoolean(INITIATE_PUSH_ON, false)
        set(initiatePushOn) {
            val editor = settings.edit()
            editor.putBoolean(INITIATE_PUSH_ON,initiatePushOn)
            editor.apply()
        }
    /**
     * Reads false when unset.
     */
    var initiateOffersPromotionsPushOn: Boolean
        get() = settings.getBoolean(
            INITIATE_OFFERS_PROMOTIONS_PUSH_ON, false
        )
        set(initiatePushOn) {
            val editor = settings.edit()
            editor.putBoolean(INITIATE_OFFERS_PROMOTIONS_PUSH_ON,initiatePushOn)
            editor.apply()
        }
    /**
     * Reads false when unset.
     */
    var initiateFeedbackSurveyPushOn: Boolean
        get() = settings.getBoolean(
            INITIATE_FEEDBACK_SURVEY_PUSH_ON, false)
        set(initiatePushOn) {
            val editor = settings.edit()
            editor.putBoolean(INITIATE_FEEDBACK_SURVEY_PUSH_ON, initiatePushOn)
            editor.apply()
        }

    /**
     * Reads the flag written by setOrderDetailsPickUpInstructionsNudgeEffectDisplayed for the same
     * userId. It returns false for any user with no stored flag.
     */
    fun getOrderDetailsPickUpInstructionsNudgeEffectDisplayed(userId: String): Boolean =
        settings.getBoolean(getOrderDetailsPickUpInstructionsNudgeEffectKey(userId), false)

    // We need to create a key to understand the userID who click on the nudge effect isDisplayed Flag
    private fun getOrderDetailsPickUpInstructionsNudgeEffectKey(userId: String): String {
        // For example, userId "abc" gives "orderDetailsPickUpInstructionsNudgeEffect_abc", so each
        // user's flag lives under its own key.
        return "${ORDER_DETAILS_PICKUP_INSTRUCTIONS_NUDGE_EFFECT}_${userId}"
    }

    /**
     * Reads false when unset.
     */
    var isMyListDismissibleBannerWithoutPhoneNumberShown: Boolean
        get() {
            return settings.getBoolean(IS_MY_SHOPPING_LIST_DISMISSIBLE_BANNER_WITHOUT_PHONE_NUMBER_SHOWN, false)
        }
        set(isShown) {
            settings.edit().putBoolean(IS_MY_SHOPPING_LIST_DISMISSIBLE_BANNER_WITHOUT_PHONE_NUMBER_SHOWN, isShown).apply()
        }

    /**
     * Reads an empty string when no banner has been recorded. The setter stores the phone number
     * exactly as given.
     */
    var lastPhoneNumberDismissibleBannerShownFor: String
        get() {
            return settings.getString(LAST_PHONENUMBER_DISMISSIBLE_BANNER_SHOWN_FOR, null) ?: ""
        }
        set(phoneNumber) {
            settings.edit().putString(LAST_PHONENUMBER_DISMISSIBLE_BANNER_SHOWN_FOR, phoneNumber).apply()
        }

    /**
     * Null when unset. Assigning null removes the key.
     */
    fun getDealsSortingAbTestValue() : String? = settings.getString(DEALS_SORTING_AB_TEST_VALUE, null)
    fun setDealsSortingAbTestValue(value: String?) {
        val editor = settings.edit()
        editor.putString(DEALS_SORTING_AB_TEST_VALUE, value)
        editor.apply()
    }

    /**
     * Null when unset. Assigning null removes the key.
     */
    fun getAllDealsFilterChipsAbTestValue() : String? = settings.getString(ALL_DEALS_FILTER_CHIPS_AB_TEST_VALUE, null)
    fun setAllDealsFilterChipsAbTestValue(value: String?) {
        val editor = settings.edit()
        editor.putString(ALL_DEALS_FILTER_CHIPS_AB_TEST_VALUE, value)
        editor.apply()
    }


    /**
     * Reads false when unset.
     */
    var isMergeAccountTestGroupUser: Boolean
        get() {
            return settings.getBoolean(MERGE_ACCOUNT_MBOX_VALUE, false)
        }
        set(value) {
            val editor = settings.edit()
            editor.putBoolean(MERGE_ACCOUNT_MBOX_VALUE, value)
            editor.apply()
        }

    /**
     * Reads an empty string when unset.
     */
    var elevatedUserMboxValue: String
        get() = settings.getString(ELEVATED_USER_MBOX_VALUE, "") ?: ""
        set(value) {
            val editor = settings.edit()
            editor.putString(ELEVATED_USER_MBOX_VALUE, value)
            editor.apply()
        }
    /**
     * Reads an empty string when unset.
     */
    fun getEcomMboxInstoreValue() : String = settings.getString(ECOM_INSTORE_MBOX_VALUE, "") ?: ""
    fun setEcomMboxInstoreValue(value: String) {
        val editor = settings.edit()
        editor.putString(ECOM_INSTORE_MBOX_VALUE, value)
        editor.apply()
    }

    fun getOrderSavingMboxValue() : OrderSavingsMboxValue {
        // Falls back to the string of NONE when the key is missing, so fromString always gets a
        // non-null value.
        val mboxValue = settings.getString(ORDER_SAVINGS_MBOX_VALUE, OrderSavingsMboxValue.NONE.value) ?: OrderSavingsMboxValue.NONE.value
        return OrderSavingsMboxValue.fromString(mboxValue)
    }

    fun setOrderSavingMboxValue(value: OrderSavingsMboxValue) {
        // Stores the value string, which the getter turns back into an OrderSavingsMboxValue
        // through fromString.
        settings.edit().putString(ORDER_SAVINGS_MBOX_VALUE, value.value).apply()
    }
    fun isUserFromElevatedFlow(): Boolean {
        // Reads false when unset.
        return settings.getBoolean(IS_USER_FROM_ELEVATED_FLOW, false)
    }

    fun setUserFromElevatedFlow(value: Boolean) {
        val editor = settings.edit()
        editor.putBoolean(IS_USER_FROM_ELEVATED_FLOW, value)
        editor.apply()
    }

    fun isPharmacyAccountCreatedFromSHFlow(): Boolean {
        // Reads false when unset.
        return settings.getBoolean(IS_PHARMACY_ACCOUNT_CREATED_FROM_SH_FLOW, false)
    }

    fun setPharmacyAccountCreatedFromSHFlow(value: Boolean) {
        val editor = settings.edit()
        editor.putBoolean(IS_PHARMACY_ACCOUNT_CREATED_FROM_SH_FLOW, value)
        editor.apply()
    }

    /**
     * Returns -1 when no timestamp has been stored, unlike the other timestamps here, which
     * default to 0.
     */
    var lbcPromptShownTimestamp: Long
        get() {
            return settings.getLong(LBC_PROMPT_USER_NOT_INTERESTED_TIME_STAMP, -1)
        }
        set(currentTimeStamp) {
            val editor = settings.edit()
            editor.putLong(LBC_PROMPT_USER_NOT_INTERESTED_TIME_STAMP, currentTimeStamp)
            editor.apply()
        }

    /**
     * Null when unset.
     */
    var weeklyAdPznAbTestValue: String?
        get() = settings.getString(WEEKLYAD_PZN_AB_TEST_VALUE, null)
        set(value) {
            val editor = settings.edit()
            editor.putString(WEEKLYAD_PZN_AB_TEST_VALUE, value)
            editor.apply()
        }

    /**
     * Reads false when unset.
     */
    fun getOmniLPReEntryCtaAbTestValue() : Boolean = settings.getBoolean(OMNI_LP_RE_ENTRY_CTA_AB_TEST_VALUE, false)
    fun setOmniLPReEntryCtaAbTestValue(value: Boolean) {
        val editor = settings.edit()
        editor.putBoolean(OMNI_LP_RE_ENTRY_CTA_AB_TEST_VALUE, value)
        editor.apply()
    }

    /**
     * Stored under the OFFER_OPT_IN key, not a key named after the property. It returns 0 when
     * unset.
     */
    var contextualTouchPointUiShownTimestamp: Long
        get() {
            return settings.getLong(OFFER_OPT_IN, 0)
        }
        set(currentTimeStamp) {
            val editor = settings.edit()
            editor.putLong(OFFER_OPT_IN, currentTimeStamp)
            editor.apply()
        }

    /**
     * Reads an empty string when no channel has been recorded.
     */
    var contextualTouchPointDismissedChannel: String
        get() {
            return settings.getString(CONTEXTUAL_DISMISSED_CHANNEL, "") ?: ""

        }
        set(channelName) {
            val editor = settings.edit()
            editor.putString(CONTEXTUAL_DISMISSED_CHANNEL, channelName)
            editor.apply()
        }

    /**
     * Null when unset. Assigning null removes the key.
     */
    fun getEligibleItemsAbTestValue() : String? = settings.getString(ELIGIBLE_ITEMS_AB_TEST_VALUE, null)
    fun setEligibleItemsAbTestValue(value: String?) {
        val editor = settings.edit()
        editor.putString(ELIGIBLE_ITEMS_AB_TEST_VALUE, value)
        editor.apply()
    }

    /**
     * Null when unset. Assigning null removes the key.
     */
    fun getDealsSearchAbTestValue() : String? = settings.getString(DEALS_SEARCH_AB_TEST_VALUE, null)
    fun setDealsSearchAbTestValue(value: String?) {
        val editor = settings.edit()
        editor.putString(DEALS_SEARCH_AB_TEST_VALUE, value)
        editor.apply()
    }

    /**
     * Reads false when unset.
     */
    var isUserDeliveryAddressAvailable: Boolean
        get() {
            return settings.getBoolean(USER_DELIVERY_ADDRESS_AVAILABLE, false)
        }
        set(isAvailable) {
            val editor = settings.edit()
            editor.putBoolean(USER_DELIVERY_ADDRESS_AVAILABLE, isAvailable)
            editor.apply()
        }

    // Birthday/Anniversary celebration flow
    fun getBirthdaySplashShown(): Boolean = settings.getBoolean(BIRTHDAY_SPLASH_SHOWN, false)
    fun setBirthdaySplashShown(isBirthdaySplashShown : Boolean) {
        val editor = settings.edit()
        editor.putBoolean(BIRTHDAY_SPLASH_SHOWN, isBirthdaySplashShown)
        editor.apply()
    }

    /**
     * Reads false when unset.
     */
    var birthdayCelebrationDismissed: Boolean
        get() = settings.getBoolean(BIRTHDAY_CELEBRATION_DISMISSED, false)
        set(isBirthdayCelebrationDismissed) {
            val editor = settings.edit()
            editor.putBoolean(BIRTHDAY_CELEBRATION_DISMISSED, isBirthdayCelebrationDismissed)
            editor.apply()
        }

    /**
     * Reads false when unset.
     */
    var anniversaryCelebrationDismissed: Boolean
        get() = settings.getBoolean(ANNIVERSARY_CELEBRATION_DISMISSED, false)
        set(isAnniversaryCelebrationDismissed) {
            val editor = settings.edit()
            editor.putBoolean(ANNIVERSARY_CELEBRATION_DISMISSED, isAnniversaryCelebrationDismissed)
            editor.apply()
        }

    /**
     * Reads false when unset.
     */
    var yearEndReviewOnMemberTabDismissed: Boolean
        get() = settings.getBoolean(YEAR_END_REVIEW_DISMISSED, false)
        set(isYearendReviewDismissed) {
            val editor = settings.edit()
            editor.putBoolean(YEAR_END_REVIEW_DISMISSED, isYearendReviewDismissed)
            editor.apply()
        }

    /**
     * Reads false when unset.
     */
    fun getMergeAccountPrompt(): Boolean = settings.getBoolean(SELF_MERGE_PROMPT, false)
    fun setMergeAccountPrompt(isMergeAccount: Boolean) {
        val editor = settings.edit()
        editor.putBoolean(SELF_MERGE_PROMPT, isMergeAccount)
        editor.apply()
    }

    /**
     * Reads false when unset.
     */
    var multiAccounts: Boolean
        get() = settings.getBoolean(SELF_MERGE_MULTI_ACCOUNTS, false)
        set(isMergeAccount) {
            val editor = settings.edit()
            editor.putBoolean(SELF_MERGE_MULTI_ACCOUNTS, isMergeAccount)
            editor.apply()
        }

    /**
     * Reads false when unset.
     */
    fun getShouldShowAccountInfoCheckPrompt(): Boolean = settings.getBoolean(ACCOUNT_INFO_CHECK_PROMPT, false)
    fun setShouldShowAccountInfoCheckPrompt(shouldShow: Boolean) {
        val editor = settings.edit()
        editor.putBoolean(ACCOUNT_INFO_CHECK_PROMPT, shouldShow)
        editor.apply()
    }


    /**
     * Reads false when unset.
     */
    var eligibleForMerge: Boolean
        get() = settings.getBoolean(ELIGIBLE_FOR_MERGE, false)
        set(isEligibleForMerge) {
            val editor = settings.edit()
            editor.putBoolean(ELIGIBLE_FOR_MERGE, isEligibleForMerge)
            editor.apply()
        }


    /**
     * The type allows null, but the getter always returns a String, which is empty when unset.
     */
    var mergeRequestStatusValue: String?
        get() = settings.getString(MERGE_REQUEST_STATUS,"") ?: ""
        set(value) {
            val editor = settings.edit()
            editor.putString(MERGE_REQUEST_STATUS, value)
            editor.apply()
        }

    /**
     * Stored under its own key, apart from getMergeAccountPrompt. It reads false when unset.
     */
    fun getShouldShowMergeAccountPrompt(): Boolean = settings.getBoolean(SELF_MERGE_SHOULD_SHOW_PROMPT, false)
    fun setShouldShowMergeAccountPrompt(isShowMergeAccountPrompt: Boolean) {
        val editor = settings.edit()
        editor.putBoolean(SELF_MERGE_SHOULD_SHOW_PROMPT, isShowMergeAccountPrompt)
        editor.apply()
    }

    /**
     * Returns 0 when no progress has been stored. Any Int is accepted.
     */
    var mergeAccountProgress: Int
        get() = settings.getInt(MERGE_ACCOUNT_PROGRESS, 0)
        set(progress) {
            val editor = settings.edit()
            editor?.putInt(MERGE_ACCOUNT_PROGRESS, progress)?.apply()
        }

    /**
     * Defaults to true when unset, so the toast shows until someone writes false.
     */
    var shouldShowMergeInProgressToastMsg: Boolean
        get() = settings.getBoolean(MERGE_IN_PROGRESS_TOAST_MSG, true)
        set(isShowToastMsg) {
            val editor = settings.edit()
            editor.putBoolean(MERGE_IN_PROGRESS_TOAST_MSG, isShowToastMsg)
            editor.apply()
        }


    /**
     * Null when no active list has been stored. Assigning null removes the key.
     */
    fun getActiveShoppingListId() : String? = settings.getString(ACTIVE_SHOPPING_LIST_ID,null)
    fun setActiveShoppingListId(value: String?) {
        val editor = settings.edit()
        editor.putString(ACTIVE_SHOPPING_LIST_ID, value)
        editor.apply()
    }

    fun getActiveShoppingListName() : String? = settings.getString(ACTIVE_SHOPPING_LIST_NAME, null)
    fun setActiveShoppingListName(value: String?) {
        val editor = settings.edit()
        editor.putString(ACTIVE_SHOPPING_LIST_NAME, value)
        editor.apply()
    }

    /**
     * Null when unset. It is kept apart from the active list id.
     */
    fun getPrimaryShoppingListId() : String? = settings.getString(PRIMARY_SHOPPING_LIST_ID, null)
    fun setPrimaryShoppingListId(value: String?) {
        val editor = settings.edit()
        editor.putString(PRIMARY_SHOPPING_LIST_ID, value)
        editor.apply()
    }

    /**
     * The value is in milliseconds and is 180000 (180 seconds) when unset.
     */
    fun getActivationPollingInterval() : Long = settings.getLong(ACTIVATION_POLLING_INTERVAL, 180000L)

    fun setActivationPollingInterval(timeInSeconds : Long) {
        // Takes seconds and stores milliseconds. For example, 120 becomes 120000, which the getter
        // returns unchanged.
        settings.edit()?.putLong(ACTIVATION_POLLING_INTERVAL, timeInSeconds * 1000L)?.apply()
    }

    /**
     * The value is in milliseconds and is 30000 (30 seconds) when unset.
     */
    fun getWaitingRoomInterval() : Long = settings.getLong(WAITING_ROOM_INTERVAL, 30000L)
    fun setWaitingRoomInterval(timeInSeconds : Long) {
        // Stores seconds times 1000. For example, 45 becomes 45000.
        settings.edit()?.putLong(WAITING_ROOM_INTERVAL, timeInSeconds * 1000L)?.apply()
    }

    /**
     * The value is in milliseconds and is 60000 (60 seconds) when unset.
     */
    fun getMaintenanceModeInterval() : Long = settings.getLong(MAINTENANCE_MODE_INTERVAL, 60000L)
    fun setMaintenanceModeInterval(timeInSeconds : Long) {
        // Stores seconds times 1000. For example, 90 becomes 90000.
        settings.edit()?.putLong(MAINTENANCE_MODE_INTERVAL, timeInSeconds * 1000L)?.apply()
    }

    /**
     * Returns 0 when unset. This class does not count launches itself: callers read the value, add
     * to it and write it back.
     */
    fun getAppLaunchCount() : Int = settings.getInt(APP_LAUNCH_COUNT, 0)
    fun setAppLaunchCount(count: Int) {
        settings.edit()?.putInt(APP_LAUNCH_COUNT, count)?.apply()
    }

    /**
     * Returns the EMPTY constant when no version has been stored.
     */
    fun getLastDialogShownVersion() : String? = settings.getString(LAST_DIALOG_SHOWN_VERSION, EMPTY)
    fun setLastDialogShownVersion(version: String?) {
        settings.edit()?.putString(LAST_DIALOG_SHOWN_VERSION, version)?.apply()
    }

    /**
     * Returns 0L when unset.
     */
    fun getLastDialogShownTime() : Long = settings.getLong(LAST_DIALOG_SHOWN_TIME, 0L)
    fun setLastDialogShownTime(time: Long) {
        settings.edit()?.putLong(LAST_DIALOG_SHOWN_TIME, time)?.apply()
    }

    fun getEventManager() : EventManager? {
        return try {
            // A missing key gives a null string, which Gson turns into null. Malformed JSON throws
            // inside fromJson, and the catch logs it and returns null instead.
            val jsonString = settings.getString(EVENT_MANAGER, null)
            Gson().fromJson(jsonString, EventManager::class.java)
        } catch (e : Exception) {
            LogAdapter.debug(TAG, "Error loading EventManager from UserPreferences: $e")
            null
        }
    }

    fun setEventManager(eventManager: EventManager?) {
        try {
            // A null argument is ignored, so a previously saved manager stays stored.
            if (eventManager != null) {
                settings.edit()?.putString(EVENT_MANAGER, Gson().toJson(eventManager))?.apply()
            }
        } catch (e: Exception) {
            LogAdapter.debug(TAG, "Error saving EventManager from UserPreferences: $e")
        }
    }


    fun getEventsDuringThreshold() : Map<String, Int> {
        return try {
            // A missing key or a parse failure both end in an empty LinkedHashMap instead of null.
            Gson().fromJson(settings.getString(EVENTS_DURING_THRESHOLD, null), object : TypeToken<Map<String, Int>>() {}.type) ?: LinkedHashMap()
        } catch (e: Exception) {
            LogAdapter.debug(TAG, "Error saving events during threshold from UserPreferences: $e")
            LinkedHashMap()
        }
    }

    fun setEventsDuringThreshold(events: Map<String, Int>) {
        try {
            // The whole map replaces the previous one as a single JSON string. Any serialization
            // error is logged and nothing is written.
            settings.edit().putString(EVENTS_DURING_THRESHOLD, Gson().toJson(events)).apply()
        } catch (e: Exception) {
            LogAdapter.debug(TAG, "Error saving EventManager from UserPreferences: $e")
        }
    }

    /**
     * Defaults to true when unset, unlike most flags here.
     */
    fun getHasAppliedLoggedEvents() : Boolean = settings.getBoolean(HAS_APPLIED_LOGGED_EVENTS, true)

    fun setHasAppliedLoggedEvents(shouldApply : Boolean) {
        settings.edit()?.putBoolean(HAS_APPLIED_LOGGED_EVENTS, shouldApply)?.apply()
    }

    /**
     * Returns 0L when unset.
     */
    fun getLastHomeZoneUpdatedTime() : Long = settings.getLong(LAST_HOME_ZONE_UPDATED_TIME, 0L)

    fun setLastHomeZoneUpdatedTime(time: Long) {
        settings.edit()?.putLong(LAST_HOME_ZONE_UPDATED_TIME, time)?.apply()
    }

    var storeDiscountProgram: DiscountProgramResponse?
        get() {
            val gson = Gson()
            // Returns null when nothing is stored, without handing a null string to Gson.
            val json = settings.getString(DISCOUNT_PROGRAM, null)

            return if (json != null) {
                gson.fromJson(json, object : TypeToken<DiscountProgramResponse>() {}.type)
            } else {
                null
            }
        }
        set(value) {
            // Assigning null is ignored and the stored program stays. In this class only clear()
            // removes it.
            if (value!=null) settings.edit().putString(DISCOUNT_PROGRAM, Gson().toJson(value)).apply()
        }

    /**
     * Both the stored opt-in and the remote feature flag have to be true. For example, a stored
     * true with the feature flag off gives false. The stored flag is checked first, so the feature
     * flag is queried only when that flag is true.
     */
    fun isAskAnythingAIEnabled(): Boolean = settings.getBoolean(
        IS_ASK_ANYTHING_AI_ENABLED, false) && UtilFeatureFlagRetriever.isAskAnythingAIEnabled()

    fun setAskAnythingAIEnabled(enabled: Boolean) = settings.edit().putBoolean(
        IS_ASK_ANYTHING_AI_ENABLED, enabled).apply()

    /**
     * Null when unset. Assigning null removes the key.
     */
    fun getScannerAbTestValue(): String? = settings.getString(SCANNER_AB_TEST_VALUE, null)
    fun setScannerAbTestValue(value: String?) {
        settings.edit().putString(SCANNER_AB_TEST_VALUE, value).apply()
    }

    fun getOfferDetailsDisplayBannerType(): OfferBannerDisplayType {
        // The stored string, or null when unset, goes to OfferBannerDisplayType.invoke, which
        // picks the resulting type.
        val stringValue = settings.getString(OFFER_DETAIL_DISPLAY_BANNER_AB_TEST_VALUE, null)
        return OfferBannerDisplayType.invoke(stringValue)
    }

    fun setOfferDetailsDisplayBannerType(value: OfferBannerDisplayType) {
        // Stores the value string, so that invoke can turn it back into the same type.
        settings.edit().putString(OFFER_DETAIL_DISPLAY_BANNER_AB_TEST_VALUE, value.value).apply()
    }

    /**
     * Key names are what the file stores, so renaming one makes existing installs read that
     * entry's default. UUID, IS_PET_CARD_ENROLLED, IS_SUBSCRIPTION_API_CALL_REQUIRED and
     * PRIMARY_DELIVERY_PREFS are public so code outside this class can refer to the same keys.
     */
    companion object {
        /**
         * Name of the one preferences file that every instance opens. Changing it points the class
         * at a different, empty file.
         */
        private const val PREFERENCE_LOGGEDOUT = "loggedout"
        private const val AR_SUBSCRIBED_USER = "Ar_Subscribed_User"
        private const val TEMPORARY_ZIP = "temp_zip"
        /**
         * Used as a fallback customer id in clear() and as the default for
         * getLastDialogShownVersion.
         */
        private const val EMPTY = ""
        private const val PHARMACY_ACCOUNT_EXISTS = "pharmacyAccountExists"
        private const val ELEVATED_NEW_USER = "elevatedNewUser"
        private const val IS_REGISTERED = "is_registered"
        private const val PROGRESSIVE_PROFILING_SHOWN = "progressive_profiling_shown"
        private const val KEY_ISM_STATE = "key_ism_state"
        private const val AUTO_ISM_SESSION = "autoIsmSession"
        private const val IS_FROM_MTO_LANDING = "is_from_mto_landing"
        private const val MTO_HOME_STORE_ID = "mto_home_store_id"
        private const val KEY_ISM_DURATION = "key_ism_duration"
        private const val FROM_CHECKOUT_STORE_PICKER_IN_ISM = "from_checkout_store_picker_in_ism"
        private const val MANUAL_ENTER_IN_ISM = "manual_enter_in_ism"
        private const val HAS_USED_CHAT_BOT = "has_used_chat_bot"
        private const val ADDRESS1 = "address1"
        private const val ADDRESS2 = "address2"
        private const val CITY = "city"
        private const val CLUB_CARD = "clubcard"
        private const val COREMA_CLUB_CARD = "coremaclubcard"
        private const val EMAIL = "email"
        private const val FIRST_EMAIL = "firstEmail"
        private const val FIRST_NAME = "fname"
        private const val GUID = "guid"
        private const val FOOD_LOT_AUTH_TK = "FoodLotAuthTK"
        private const val FOOD_LOT_EMAIL = "FoodLotEmail"
        private const val LAST_LOGIN = "LastLogin"
        private const val VAL_HHID = "hhid"
        /**
         * Key of the customer UUID, whose stored value also keys or prefixes the per-customer
         * entries.
         */
        const val UUID = "uuid"
        const val IS_PET_CARD_ENROLLED = "isPetCardEnrolled"
        private const val BOXTOP_OPT_IN_FLAG = "UserBoxTopOfferOptInFlag"
        private const val LAST_NAME = "lname"
        private const val DATE_OF_BIRTH = "dob"
        private const val BIRTH_YEAR = "dobYear"
        private const val CUSTOMER_TYPE = "customerType"
        private const val PHONE_NO = "phoneno"
        private const val IS_PHONE_FACTOR_VERIFIED = "is_phone_factor_verified"
        private const val IS_EMAIL_FACTOR_VERIFIED = "is_email_factor_verified"
        private const val PROFILE_COMPLETION_PERCENTAGE = "profile_completion_percentage"
        private const val USER_PHONE_NUMBER = "user_phone_number"
        private const val STATE = "state"
        private const val STORE_ID = "storeid"
        private const val AR_STORE_ID = "ARstoreid"
        private const val DELIVERY_STORE_ID = "deliverystoreid"
        private const val WINE_STORE_ID = "wineStoreId"
        private const val STORE_IDS = "storeids"
        private const val TAG = "UserPreferences"
        private const val TITLE = "title"
        private const val POSTAL_CODE = "postalcode"
        private const val ACCOUNT_BRAND = "brand"
        private const val ORDER_COUNT = "orderCount"
        private const val ACTIVE_DUG_ORDER = "active_dug_order"
        private const val USER_TYPE = "userType"
        private const val WELCOME_UI_SHOWN_TIMESTAMP = "welcomeUiShownTimeStamp"
        private const val WELCOME_UI_SHOWN_POSITION = "welcomeUiShownPosition"
        private const val NOT_FIRST_TIME_MTO_USER = "NOT_FIRST_TIME_MTO_USER"
        private const val DIETARY_PREF_ZONE_NUMBER = "DietaryPrefZoneNumber"
        private const val FIRST_NOTIFICATION_ISM = "first_notification_ism"
        private const val FROM_NOTIFICATION = "from_notification"
        private const val LAST_NOTIFIED_TIME = "LastNotifiedTime"
        private const val PRODUCTS_LIST_SYNC_INTERVAL = "ProductsListSyncInterval"
        private const val PERSONALIZED_SORTING = "PersonalizedSorting"
        private const val IS_PAYMENT_ADDED_FIRST = "IsPaymentAddedFirst"
        private const val IS_ECOM_STORE = "IsEcomStore"
        private const val SUBSCRIPTIONS_STATUS = "SubscriptionsStatus"

        private const val SCHEDULE_AND_SAVE_STATUS = "ScheduleAndSaveStatus"
        private const val IS_BIRTHDAY_POPUP_SHOWN = "IsBirthDayPopUpShown"
        private const val HAS_ADDRESSES = "hasAddresses"
        private const val MY_LIST_ITEM_COUNT_PREF = "my_list_item_count_pref"
        private const val SAVE_SCHEDULE_SUBSCRIPTIONS_LIST = "save_schedule_subscriptions_list"
        private const val SAVINGS = "savings"
        private const val IS_CANCEL_TRACK_NOTIFICATION = "isCancelTrackingLocation"
        private const val USER_FONT_SCALE_PREFERENCE = "userFontScalePreference"
        private const val IS_FIRST_TIME_USER_FOR_ADD_INGREDIENTS = "is_first_time_user_for_add_ingredient"
        private const val LAST_ISM_GEO_PROMOTIONAL_NOTIFICATION_DATE = "lastIsmGeoPromotionalNotificationDate"
        private const val PRODUCT_LIST_SHOULD_AUTO_SCROLL = "product_list_should_auto_scroll"
        const val IS_SUBSCRIPTION_API_CALL_REQUIRED = "is_subscription_api_call_required"
        private const val SNS_ALL_SUBSCRIPTIONS_LIST = "sns_All_subscriptions_list"
        private const val SNS_FREQUENCY_LIST = "sns_frequency_list"
        const val PRIMARY_DELIVERY_PREFS = "primaryDeliveryPrefs"
        private const val GAMES_ADDRESS_LIST = "games_address_list"
        private const val IS_BONUS_PATH_TOAST_VIEWED = "isBonusPathToastViewed"
        private const val EXISTING_CC_TOKEN = "existing_cc_token"
        private const val DELI_NOTIFICATION_DETAILS = "deliNotificationDetails"
        private const val LAST_SHOWN_ISM_LOCATION_ON_BOARDING_TIME = "lastShownIsmLocationOnBoardingTime"
        private const val LAST_SHOWN_ISM_BACKGROUND_LOCATION_ON_BOARDING_TIME = "lastShownIsmBackgroundLocationOnBoardingTime"
        private const val LAST_SHOWN_BACKGROUND_LOCATION_SKIP_MODAL = "lastShownBackgroundLocationSkipModal"
        private const val LAST_SHOWN_ISM_WIFI_SHEET_TIME = "lastShownIsmWifiSheetTime"
        private const val LAST_SHOWN_SNS_INTRO_SHEET_TIME = "lastShownSNSIntroSheetTime"
        private const val LAST_SHOWN_WAYFINDER_DIRECTION_CTA_TOOLTIP_TIMESTAMP = "lastShownWayfinderDirectionCtaTooltipTimestamp"
        private const val IS_MY_LIST_CLIP_DEALS_DISMISSIBLE_BANNER_SHOWN = "isMyListClipDealsDismissibleBannerShown"
        private const val IS_MY_LIST_DEALS_DISMISSIBLE_BANNER_SHOWN = "isMyListDealsDismissibleBannerShown"
        private const val IS_MY_SHOPPING_LIST_DISMISSIBLE_BANNER_WITHOUT_PHONE_NUMBER_SHOWN = "isMyListDismissibleWithOutPhoneNumberBannerShown"
        private const val LAST_PHONENUMBER_DISMISSIBLE_BANNER_SHOWN_FOR = "lastPhoneNumberDismissibleBannerShownFor"
        private const val IS_ALL_LIST_DISMISSIBLE_INFO_BANNER_SHOWN = "isAllListDismissibleInfoBannerShown"
        private const val SET_HEADER_TITLE_BACKGROUND = "set_header_title_background"
        private const val USER_SELECTED_SORT_TYPE = "user_selected_sort_type"
        private const val USER_SELECTED_SORT_TYPE_DEALS = "user_selected_sort_type_deals"
        private const val USER_SELECTED_SHOW_ONLY_TYPE = "user_selected_show_only_type"
        private const val IS_FROM_MEMBER_TAB_V2 = "isFromMemberTabV2Enable"
        private const val IS_LOCAL_DATA_SYNCED_TO_XAPI = "IsLocalDataSyncedToXAPI"
        private const val FP_SUBSCRIPTION_STATUS = "fpSubscriptionStatus"
        private const val LAUNCH_LANDING = "launch_landing"
        private const val AUTO_CLIP_ADD_TO_LIST = "autoClipAddToList"
        private const val HOME_SCREEN_REWARD_BALANCE = "homeScreenRewardBalance"
        private const val SCORECARD_REWARD_BALANCE = "scoreCardRewardBalance"
        private const val IS_REWARDS_INCREASED = "isRewardsIncreased"
        private const val REWARDS_ALERT_POPUP_SHOWN = "rewards_alert_popup_shown"
        private const val FLASH_MARKETING_MESSAGE = "FlashMarketingMessage"
        /**
         * Suffix added after the customer UUID to form the per-customer flash session count key.
         */
        private const val FLASH_MARKETING_SESSION_COUNT = "FlashMarketingSessionCount"
        private const val CATALOG_STORE_ID = "catalog_store_id"
        private const val POPULAR_ITEMS_ID = "popular_items_id"
        /**
         * Suffix added after the customer UUID for the per-customer flash marketing flag.
         */
        private const val HAS_DISPLAYED_FLASH_MARKETING = "HasDisplayedFlashMarketing"
        private const val FLASH_DUG_MARKETING_BANNER_DISPLAY_COUNT = "flash_dug_marketing_banner_display_count"
        private const val FLASH_DUG_MARKETING_BANNER_DISPLAYED = "flash_dug_marketing_banner_displayed"
        private const val TWO_WAY_CHAT_TOOL_TIP_SHOWN = "twoWayChatToolTip"
        private const val My_LIST_SA = "my_list_sa"
        private const val VISITED_IN_APP_MARKETING_MESSAGE = "visitedInAppMarketingMessage"
        /**
         * Prefix joined by an underscore to a user id to form each user's pickup nudge key.
         */
        private const val ORDER_DETAILS_PICKUP_INSTRUCTIONS_NUDGE_EFFECT = "orderDetailsPickUpInstructionsNudgeEffect"
        private const val WAY_FINDER_BUILDING_ID = "wayfinderbuildingid"
        /**
         * Push Preferences.
         */
        private const val PUSH_PREF_NOTIFICATION_INFO = "pushPrefNotificationInfo"
        private const val OFFERS_PROMOTIONS_PUSH_PREF_NOTIFICATION_INFO = "offersPromotionsPushPrefNotificationInfo"
        private const val FEEDBACK_SURVEY_PUSH_PREF_NOTIFICATION_INFO = "feedbackSurveyPushPrefNotificationInfo"
        private const val INITIATE_PUSH_ON = "initiatePushOn"
        private const val INITIATE_OFFERS_PROMOTIONS_PUSH_ON = "initiateOffersPromotionsPushOn"
        private const val INITIATE_FEEDBACK_SURVEY_PUSH_ON = "initiateFeedbackSurveyPushOn"
        /**
         * Default returned by the three push preference getters when their keys are missing.
         */
        private const val OPT_OUT = "OPT_OUT"
        private const val LAST_DIALOG_SHOWN_TIME = "lastDialogShownTime"

        private const val DEALS_SORTING_AB_TEST_VALUE = "dealsSortingAbTestValue"
        private const val ALL_DEALS_FILTER_CHIPS_AB_TEST_VALUE = "allDealsFilterChipsAbTestValue"
        private const val MERGE_ACCOUNT_MBOX_VALUE = "mergeAccountMboxValue"
        private const val ELEVATED_USER_MBOX_VALUE = "elevatedUserMboxValue"
        private const val DIETARY_PREFS_MEMBER_TAB_AB_TEST_VALUE = "dietaryPrefsMemberTabAbTestValue"
        private const val ORDER_SAVINGS_MBOX_VALUE = "mboxOrderSavings"
        private const val ECOM_INSTORE_MBOX_VALUE = "mboxEcomInstore"
        private const val IS_USER_FROM_ELEVATED_FLOW = "isUserFromElevatedFlow"
        private const val IS_PHARMACY_ACCOUNT_CREATED_FROM_SH_FLOW = "IsPharmacyAccountCreatedFromSHFlow"
        private const val LBC_PROMPT_USER_NOT_INTERESTED_TIME_STAMP = "lbcPromptUserNotInterestedTimeStamp"
        private const val WEEKLYAD_PZN_AB_TEST_VALUE = "weeklyAdPznAbTestValue"
        private const val OMNI_LP_RE_ENTRY_CTA_AB_TEST_VALUE = "omniLPReEntryCtaAbTestValue"
        /**
         * Key that stores contextualTouchPointUiShownTimestamp, despite its name.
         */
        private const val OFFER_OPT_IN = "offersOptin"
        private const val CONTEXTUAL_DISMISSED_CHANNEL = "contextualDismissedChannel"
        private const val ELIGIBLE_ITEMS_AB_TEST_VALUE = "eligibleItemsAbTestValue"
        private const val DEALS_SEARCH_AB_TEST_VALUE = "dealsSearchAbTestValue"
        private const val USER_DELIVERY_ADDRESS_AVAILABLE = "userDeliveryAddressAvailable"
        private const val BIRTHDAY_SPLASH_SHOWN = "birthdaySplashShown"
        private const val BIRTHDAY_CELEBRATION_DISMISSED = "birthdayCelebrationDismissed"
        private const val ANNIVERSARY_CELEBRATION_DISMISSED = "anniversaryCelebrationDismissed"
        private const val YEAR_END_REVIEW_DISMISSED = "yearEndReviewDismissed"
        private const val SELF_MERGE_PROMPT = "selfMergePrompt"
        private const val SELF_MERGE_MULTI_ACCOUNTS = "selfMergeMultiAccounts"
        private const val ACCOUNT_INFO_CHECK_PROMPT = "accountInfoCheckPrompt"
        private const val ELIGIBLE_FOR_MERGE = "eligibleForMerge"
        private const val MERGE_REQUEST_STATUS = "mergeRequestStatus"
        private const val SELF_MERGE_SHOULD_SHOW_PROMPT = "selfMergeShouldShowPrompt"
        private const val MERGE_ACCOUNT_PROGRESS = "mergeAccountProgress"
        private const val MERGE_IN_PROGRESS_TOAST_MSG = "mergeInProgressToastMsg"
        private const val ACTIVE_SHOPPING_LIST_ID = "activeShoppingListId"
        private const val ACTIVE_SHOPPING_LIST_NAME = "activeShoppingListName"
        private const val PRIMARY_SHOPPING_LIST_ID = "primaryShoppingListId"
        /**
         * The values under this key and the next two are stored in milliseconds, converted from
         * the seconds their setters receive.
         */
        private const val ACTIVATION_POLLING_INTERVAL = "activation_polling_interval"
        private const val WAITING_ROOM_INTERVAL = "waiting_room_interval"
        private const val MAINTENANCE_MODE_INTERVAL = "maintenance_mode_interval"
        private const val APP_LAUNCH_COUNT = "appLaunchCount"
        private const val LAST_DIALOG_SHOWN_VERSION = "lastDialogShownVersion"
        private const val EVENT_MANAGER = "eventManager"
        private const val EVENTS_DURING_THRESHOLD = "eventsDuringThreshold"
        private const val HAS_APPLIED_LOGGED_EVENTS = "hasAppliedLoggedEvents"
        private const val LAST_HOME_ZONE_UPDATED_TIME = "lastHomeZoneUpdatedTime"
        private const val DISCOUNT_PROGRAM = "discount_program_list"

        private const val IS_ASK_ANYTHING_AI_ENABLED = "isAskAnythingAIEnabled"
        private const val SCANNER_AB_TEST_VALUE = "scannerAbTestValue"
        private const val OFFER_DETAIL_DISPLAY_BANNER_AB_TEST_VALUE = "offerDetailsDisplayBannerAbTestValue"
    }

    /** The stored club card: its number, and whether it is linked (the profile's loyalty card number is stored). */
    val retailerCardInfo: RetailerCardInfo
        get() = RetailerCardInfo(number = clubCard, isLinked = !coremaClubCardNumber.isNullOrEmpty())
}
