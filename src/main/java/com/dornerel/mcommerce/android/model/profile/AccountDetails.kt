/*
 * Holds a user's account profile values; each field is a nullable String defaulting to null, so
 * callers can build one from any subset of fields.
 */
package com.dornerel.mcommerce.android.model.profile

data class AccountDetails(
    val firstName: String? = null,
    val lastName: String? = null,
    val dateOfBirth: String? = null,
    val customerType: String? = null,
    val phoneNumberUsedInStore: String? = null,
    val contactPhoneNumber: String? = null,
    val email: String? = null,
    val firstEmail: String? = null,
    val uuid: String? = null,
    val hhid: String? = null,
    val clubCardNumber: String? = null,
    val petCardNumberIds: String? = null,
)
