/*
 * Maps a customer profile JSON object onto nullable fields for names, identifiers, phone and link
 * lists, banner, email and club card number, each bound to its JSON key by Gson's SerializedName.
 */
package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key missing from the JSON leaves that field null.
 */
data class Profile(
    @SerializedName("lastName") var lastName: String? = null,
    @SerializedName("firstName") var firstName: String? = null,
    @SerializedName("alternateIds") var alternateIds: List<AlternateIdsItem>? = null,
    @SerializedName("phone") var phone: List<PhoneItem>? = null,
    @SerializedName("customerId") var customerId: String? = null,
    @SerializedName("banner") var banner: String? = null,
    @SerializedName("emailId") var emailId: String? = null,
    @SerializedName("links") var links: List<LinksItem>? = null,
    @SerializedName("hhid") var hhid: String? = null,
    @SerializedName("clubCardNumber") var clubCardNumber: String? = null,
)
