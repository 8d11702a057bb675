/*
 * Models a customer preference read from JSON by Gson and turns such preferences into
 * PushInfoPreferences objects. value() reduces the raw value string to one of three fulfillment
 * codes: "DUG", "DELIVERY" or "J4U". convertToPushInfoPreferenceList converts each entry with
 * convertToPushPreferences and keeps the list order. When the list does not hold exactly three
 * entries, it converts the built-in defaults from constructPreferencesList instead.
 */
package com.dornerel.mcommerce.android.model.erumsstore

import com.gg.uma.feature.communicationpref.response.PushInfoPreferences
import com.google.gson.annotations.SerializedName

data class Preference(
    @SerializedName("subCategoryCode")
    val subCategoryCode: String? = null,
    @SerializedName("subCategory")
    val subCategory: String? = null,

    @SerializedName("categoryCode")
    val categoryCode: String? = null,
    @SerializedName("category")
    val category: String? = null,

    @SerializedName("bannerId")
    val bannerId: String? = null,
    @SerializedName("banner")
    val banner: String? = null,

    @SerializedName("type")
    val type: String? = null,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("preferenceDefId")
    val preferenceDefId: String? = null
) {
    // Maps the stored preference value to its fulfillment type
    fun value(): String? = this.value?.let {
        // Aliases collapse here: for example "DriveUp" returns "DUG" and "Preferred" returns
        // "J4U", while "DUG", "DELIVERY" and "J4U" return themselves. Any other string, including
        // one that differs only in case, returns null, as does a null value.
        when (value) {
            DUG -> DUG
            DELIVERY -> DELIVERY
            DriveUp -> DUG
            STORE_PREF_IN_STORE -> IN_STORE
            IN_STORE -> IN_STORE
            else -> null
        }
    }

    companion object {
        const val METHOD = "METHOD"
        const val OLD_PREFERENCE = "OldPreference"
        const val NEW_STORE_PREFERENCE = "NEW_STORE_PREFERENCE"
        const val NEW_STORE_PREFERENCE_NOTFOUND = "NEW_STORE_PREPERENCE_NOTFOUND"
        const val NEW_PREFERENCE = "newPreference"
        const val PREPERENCE_NOT_MATCH = "PREPERENCE_NOT_MATCH"
        const val PREFERENCE_ID = "PreferenceID"
        const val NEW_STORE_PREFERENCE_WITH_STORE_ID = "NEW_STORE_PREFERENCE_WITH_STOREID"
        const val FULFILLMENT = "FULFILLMENT"
        const val STORE_ID = "StoreID"
        const val PREFERENCE_DEF_ID_FOR_STORE_PREFERENCE = "2f779a23-f979-4dac-8b67-ae8a4c469e16"
        const val PREFERENCE_DEF_ID_FOR_J4U_STORE_ID = "24c286a7-2e43-45f1-9c81-7238b93758ef"
        const val PREFERENCE_DEF_ID_FOR_DUG_STORE_ID = "8d17909f-9055-44dd-bc68-93f5fb63e616"
        const val DELIVERY = "DELIVERY"
        /**
         * The in-store code is the string "J4U", so both "Preferred" and "J4U" normalise to it.
         */
        const val IN_STORE = "J4U"
        const val DUG = "DUG"
        const val DriveUp = "DriveUp"
        const val STORE_PREF_IN_STORE = "Preferred"
    }
}

fun List<Preference>.convertToPushInfoPreferenceList(): java.util.ArrayList<PushInfoPreferences> {
    val preferencesList: java.util.ArrayList<PushInfoPreferences> = java.util.ArrayList()
    // Only a list of exactly three entries is used as given. A list of size 0, 2 or 4 is dropped
    // and replaced by the three defaults, so a caller passing four preferences still gets the
    // three default push preferences back.
    val preferences = if (this.isNullOrEmpty() || this.size != 3)
        constructPreferencesList()
    else
        this
    for (i in 0 until preferences.size) {
        preferencesList.add(preferences[i].convertToPushPreferences())
    }
    return preferencesList
}

/**
 * Copies only categoryCode, subCategoryCode and preferenceDefId, and copies type into
 * preferenceCode. The banner fields, value and the category and subCategory names are not carried
 * over.
 */
fun Preference.convertToPushPreferences(): PushInfoPreferences {
    val preference = PushInfoPreferences()
    preference.categoryCode = this.categoryCode
    preference.subCategoryCode = this.subCategoryCode
    preference.preferenceDefId = this.preferenceDefId
    preference.preferenceCode = this.type
    return preference
}

/**
 * Builds a new list of three entries on each call: two in the OFFERS subcategory and one in
 * ORDERS, all in the COMMUNICATION category. Their category and subcategory codes are null, so the
 * converted push preferences carry only a type and a preferenceDefId.
 */
fun constructPreferencesList(): List<Preference> {
    val preferencesList: ArrayList<Preference> = ArrayList()
    preferencesList.add(
        Preference(
            subCategoryCode = null,
            subCategory = "OFFERS",
            categoryCode = null,
            category = "COMMUNICATION",
            bannerId = null,
            banner = null,
            type = "FDBK_SRVY",
            preferenceDefId = "cdbf1ceb-af90-4f40-9255-83d6166cca30"
        )
    )
    preferencesList.add(
        Preference(
            subCategoryCode = null,
            subCategory = "OFFERS",
            categoryCode = null,
            category = "COMMUNICATION",
            bannerId = null,
            banner = null,
            type = "OFRS_PRMNS",
            preferenceDefId = "dd0b3039-0cc2-4315-ab39-1f5d7ee26a07"
        )
    )
    preferencesList.add(
        Preference(
            subCategoryCode = null,
            subCategory = "ORDERS",
            categoryCode = null,
            category = "COMMUNICATION",
            bannerId = null,
            banner = null,
            type = "ORDER_UPDATES",
            preferenceDefId = "ebf2fb90-a494-11eb-bcbc-0242ac130002"
        )
    )
    return preferencesList
}
