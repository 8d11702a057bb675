/*
 * Gson-mapped holder for one optional subscription terms id, null unless a value is supplied.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class UserEnrollmentDetails(
    @SerializedName("subscriptionTermsId")
    val subscriptionTermsId: Int? = null
) {
    override fun toString(): String {
        return "UserEnrollmentDetails(subscriptionTermsId=$subscriptionTermsId)"
    }
}
