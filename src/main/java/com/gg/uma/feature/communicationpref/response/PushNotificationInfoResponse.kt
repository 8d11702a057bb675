/*
 * Gson model for a customer's push-notification info, plus extensions that map its preference list
 * into NewPreferences objects. The list converter calls the per-item converter for each entry, and
 * that converter calls the opt-choice converter, so data flows from the response list down to
 * per-channel choices.
 */
package com.gg.uma.feature.communicationpref.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class PushNotificationInfoResponse(
    @SerializedName("customerId") val customerId: String? = null,
    @SerializedName("phones") val phones: ArrayList<PushInfoPhones>? = arrayListOf(),
    @SerializedName("emailAddress") val emailAddress: String? = null,
    @SerializedName("alternateIds") val alternateIds: ArrayList<PushInfoAlternateIds>? = arrayListOf(),
    @SerializedName("preferences") val preferences: ArrayList<PushInfoPreferences>? = arrayListOf(),
)

fun ArrayList<PushInfoPreferences>.convertToNewPreferencesResponse(): ArrayList<NewPreferences> {
    val newPreferences = ArrayList<NewPreferences>()
    this.forEach {
        newPreferences.add(it.convertToNewPreferencesResponse())
    }
    return newPreferences
}

/**
 * Copies fields one-to-one while renaming codes: categoryCode becomes category, subCategoryCode
 * becomes subCategory, preferenceCode becomes type and name becomes displayName.
 */
fun PushInfoPreferences.convertToNewPreferencesResponse(): NewPreferences {
    return NewPreferences().apply {
        category = this@convertToNewPreferencesResponse.categoryCode
        subCategory = this@convertToNewPreferencesResponse.subCategoryCode
        optChoices = this@convertToNewPreferencesResponse.optChoices.convertToOptChoices()
        preferenceDefId = this@convertToNewPreferencesResponse.preferenceDefId
        displayName = this@convertToNewPreferencesResponse.name
        description = this@convertToNewPreferencesResponse.description
        sequenceNumber = this@convertToNewPreferencesResponse.sequenceNumber
        type = this@convertToNewPreferencesResponse.preferenceCode
    }
}

/**
 * The receiver may be null; a null or empty list yields an empty, non-null result.
 */
fun ArrayList<PushInfoOptChoices>?.convertToOptChoices(): ArrayList<OptChoices> {
    val optChoices = ArrayList<OptChoices>()
    this?.forEach {
        val optChoice = OptChoices(it.channel, it.choice, it.channelDescription)
        optChoices.add(optChoice)
    }
    return optChoices
}
