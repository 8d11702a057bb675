/*
 * Carries birth date, email and name fields as nullable strings from same-named JSON keys; the
 * date is kept as unparsed text.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class SegmentProfile(
    @SerializedName("birthDate") var birthDate: String? = null,
    @SerializedName("emailAddress") var emailAddress: String? = null,
    @SerializedName("firstName") var firstName: String? = null,
    @SerializedName("lastName") var lastName: String? = null
)
