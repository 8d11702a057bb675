/*
 * Identifies one account by customer id, email and phone number, each with a hash and a
 * verification key, all nullable; MergeAccountsRequest uses this type for both the kept account
 * and every merged one.
 */
package com.gg.uma.feature.mergeaccount.model

import com.google.gson.annotations.SerializedName

data class VerifyAccounts(
    @SerializedName("customerId")
    val customerId: String? = null,
    @SerializedName("emailAddress")
    val emailAddress: String? = null,
    @SerializedName("emailHash")
    val emailHash: String? = null,
    @SerializedName("emailVerificationKey")
    val emailVerificationKey: String? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("phoneHash")
    val phoneHash: String? = null,
    @SerializedName("phoneVerificationKey")
    val phoneVerificationKey: String? = null,
)
