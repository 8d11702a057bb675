/*
 * Holds the confirmation and thank-you texts that Gson fills from the matching JSON keys, and
 * implements Serializable. The optional multi-description map can be flattened into a plain list
 * with getDescriptionList.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Confirmation(
    @SerializedName("appointmentNote")
    val appointmentNote: String,
    @SerializedName("covidAutoBookingMessage")
    val covidAutoBookingMessage: String,
    @SerializedName("thankyouDescription")
    val thankyouDescription: String,
    @SerializedName("consentConfirmation")
    val consentConfirmation: String,
    @SerializedName("eSignature")
    val eSignature: String,
    @SerializedName("appointmentMessage")
    val appointmentMessage: String,
    @SerializedName("confirmationTitle")
    val confirmationTitle: String,
    @SerializedName("textIsRich")
    val textIsRich: List<Boolean>,
    @SerializedName("thankyouTitle")
    val thankyouTitle: String,
    @SerializedName("thankyouMultiDescription")
    val thankyouMultiDescription : Map<String, DescriptionItem>? = null
) : Serializable {

    fun getDescriptionList(): List<String?> {
        val descriptionList = mutableListOf<String?>()

        // A null map gives an empty list. Otherwise the map keys are dropped, and the order
        // follows the map's iteration order.
        this.thankyouMultiDescription?.entries?.forEach {
            descriptionList.add(it.value.descriptionItem)
        }

        return descriptionList
    }
}
