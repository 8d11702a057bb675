/*
 * Keeps schedule-order data in a private SharedPreferences file as Gson JSON, one key per object.
 * Each getter reads its key and falls back to a fresh empty object when the key is missing or the
 * JSON is malformed. The whole order and its profile live under separate keys. saveScheduleOrder
 * writes both and refreshes the name and email flags, and setProfile writes the profile and then
 * re-saves the order with it, so the two copies stay in step.
 */
package com.gg.uma.feature.scheduleorder.preference

import android.content.Context
import android.content.SharedPreferences
import com.gg.uma.feature.scheduleorder.model.Payments
import com.gg.uma.feature.scheduleorder.model.Profile
import com.gg.uma.feature.scheduleorder.model.ScheduleOrderResponse
import com.gg.uma.feature.scheduleorder.model.SlotPreference
import com.gg.uma.feature.scheduleorder.model.SnsAddress
import com.gg.uma.feature.scheduleorder.model.SnsAddressValidationResponse
import com.gg.uma.feature.scheduleorder.model.TermsAndConditionsResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class ScheduleOrderPreference(context: Context) {
    var mContext: Context?
    private var preference: SharedPreferences =
        context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)

    init {
        mContext = context
    }

    fun getScheduleOrder(): ScheduleOrderResponse {
        return try {
            // A missing key yields the empty-string default, which Gson parses to null, so the
            // elvis gives an empty response. Only JsonSyntaxException is caught, and other
            // exceptions propagate.
            Gson().fromJson(
                preference.getString(SCHEDULE_ORDER_RESPONSE, ""),
                object : TypeToken<ScheduleOrderResponse>() {}.type
            ) ?: ScheduleOrderResponse()
        } catch (e: JsonSyntaxException) {
            ScheduleOrderResponse()
        }
    }

    fun saveScheduleOrder(response: ScheduleOrderResponse) {
        // The scope apply block runs before the editor's own apply(). Each flag setter opens and
        // applies its own editor, so the flags are written separately from the order and profile
        // strings.
        preference.edit()?.putString(
            SCHEDULE_ORDER_RESPONSE, Gson().toJson(response)
        )?.putString(
            PROFILE, Gson().toJson(response.profile)
        )?.apply {
            // The flags record whether the saved profile holds a first name and an email address,
            // as judged by isNotNullOrEmpty.
            setIsNameAvailableFirstTime(response.profile?.name?.firstName.isNotNullOrEmpty())
            setIsEmailAvailableFirstTime(response.profile?.email?.emailAddress.isNotNullOrEmpty())
        }?.apply()
    }

    fun isDelivery(): Boolean {
        // Matches Delivery ignoring case, and a missing fulfillment type or value gives false.
        return getScheduleOrder().fulfillmentType?.value.equals("Delivery", true)
    }

    fun deliveryAddress(): SnsAddress? {
        // Only the first address is read, and an empty or null list gives null.
        return getScheduleOrder().addresses?.firstOrNull()
    }

    fun slotPreference(): SlotPreference? {
        return getScheduleOrder().slotPreference
    }

    fun paymentInfoList(): Payments? {
        // As in hasSavedCC, only the first payment entry is considered.
        return getScheduleOrder().payments?.firstOrNull()
    }

    fun hasSavedCC(): Boolean {
        // True only when the first payment has a token that isNotNullOrEmpty accepts.
        return getScheduleOrder().payments?.firstOrNull()?.token.isNotNullOrEmpty()
    }

    fun setProfile(profile: Profile) {
        preference.edit()?.putString(
            PROFILE,
            Gson().toJson(profile)
        )?.apply {
            // Reloads the stored order, swaps in the new profile and saves it. This rewrites
            // PROFILE again and recomputes the name and email flags from this profile.
            saveScheduleOrder(getScheduleOrder().apply {
                this.profile = profile
            })
        }?.apply()
    }

    fun getProfile(): Profile? {
        return try {
            // Falls back to an empty Profile, so despite the nullable type no shown path returns
            // null.
            Gson().fromJson(
                preference.getString(PROFILE, ""),
                object : TypeToken<Profile>() {}.type
            ) ?: Profile()
        } catch (e: JsonSyntaxException) {
            Profile()
        }
    }

    fun getTermsAndConditions(): TermsAndConditionsResponse {
        return try {
            Gson().fromJson(
                preference.getString(TERMS_AND_CONDITIONS_RESPONSE, ""),
                object : TypeToken<TermsAndConditionsResponse>() {}.type
            ) ?: TermsAndConditionsResponse()
        } catch (e: JsonSyntaxException) {
            TermsAndConditionsResponse()
        }
    }

    fun saveTermsAndConditions(response: TermsAndConditionsResponse) {
        preference.edit()?.putString(
            TERMS_AND_CONDITIONS_RESPONSE, Gson().toJson(response)
        )?.apply()
    }

    fun getSnsAddress(): SnsAddressValidationResponse? {
        return try {
            Gson().fromJson(
                preference.getString(SCHEDULE_ORDER_ADDRESS_RESPONSE, ""),
                object : TypeToken<SnsAddressValidationResponse>() {}.type
            ) ?: SnsAddressValidationResponse()
        } catch (e: JsonSyntaxException) {
            SnsAddressValidationResponse()
        }
    }

    fun saveSnsAddress(snsAddressValidationResponse: SnsAddressValidationResponse?) {
        // A null argument is stored as the JSON text null, which getSnsAddress reads back as an
        // empty SnsAddressValidationResponse.
        preference.edit()?.putString(
            SCHEDULE_ORDER_ADDRESS_RESPONSE, Gson().toJson(snsAddressValidationResponse)
        )?.apply()
    }

    private fun setIsNameAvailableFirstTime(name: Boolean) {
        preference.edit()?.putBoolean(
            IS_NAME_AVAILABLE_FIRST_TIME,
            name
        )?.apply()
    }

    fun isNameAvailableFirstTime(): Boolean {
        // Returns false until saveScheduleOrder has stored the flag, and again after clear.
        return preference.getBoolean(IS_NAME_AVAILABLE_FIRST_TIME, false)
    }

    private fun setIsEmailAvailableFirstTime(name: Boolean) {
        preference.edit()?.putBoolean(
            IS_EMAIL_AVAILABLE_FIRST_TIME,
            name
        )?.apply()
    }

    fun isEmailAvailableFirstTime(): Boolean {
        return preference.getBoolean(IS_EMAIL_AVAILABLE_FIRST_TIME, false)
    }

    fun clear() {
        // Removes every key in this file, including both flags.
        preference.edit().clear().apply()
    }

    companion object {
        private const val FILENAME = "SCHEDULE_ORDER_PREFERENCE"
        const val SCHEDULE_ORDER_RESPONSE = "schedule_order_response"
        const val TERMS_AND_CONDITIONS_RESPONSE = "terms_and_conditions_response"
        const val SCHEDULE_ORDER_ADDRESS_RESPONSE = "schedule_order_address_response"
        const val PROFILE = "profile"
        const val IS_NAME_AVAILABLE_FIRST_TIME = "is_name"
        const val IS_EMAIL_AVAILABLE_FIRST_TIME = "is_email"
    }
}
