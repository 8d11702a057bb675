package com.dornerel.authenticator.customeridentity.model

/**
 * Why an identity operation failed: a message and, where known, a code.
 */
data class GGIdentityError(
    val message: String? = null,
    val code: String? = null
)
