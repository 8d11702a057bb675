/*
 * Gson enum of status values mapped from the exact JSON strings Approved, InReview and Active;
 * Gson deserializes any other string to null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

enum class MissingItemStatus {
    @SerializedName("Approved")
    APPROVED,
    @SerializedName("InReview")
    IN_REVIEW, @SerializedName("Active")
    ACTIVE
}
