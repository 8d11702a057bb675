/*
 * Holds one optional phone number as a request body, which is null by default.
 */
package com.gg.uma.feature.progressiveprofiling.model

data class CustomerPhoneNoSearchRequest(
    val phoneNumber: String? = null
)
