/*
 * Gson fills in a customer profile: emails, phones, alternate ids, account statuses, personal info
 * and customer type, each null when its key is missing.
 */
package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName

data class Profile(
    @SerializedName("emails")
    val emails: List<Email>? = null,
    @SerializedName("phones")
    val phones: List<Phone>? = null,
    @SerializedName("alternateIds")
    val alternateIds: List<ProfileTypeValue>? = null,
    @SerializedName("accountStatuses")
    val accountStatuses: List<ProfileTypeValue>? = null,
    @SerializedName("personalInfo")
    val personalInfo: PersonalInfo? = null,
    @SerializedName("customerType")
    val customerType: String? = null
) {
    /**
     * These are compile-time string constants that const val inlines wherever they are used; no
     * member of this class reads them itself.
     */
    companion object {
        const val ONLINE_ENROLLMENT = "ONLINE_ENROLLMENT"
        const val ACTIVE = "ACTIVE"
    }
}
