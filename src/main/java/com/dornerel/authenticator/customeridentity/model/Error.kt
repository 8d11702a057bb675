package com.dornerel.authenticator.customeridentity.model

/**
 * Why a customer identity request failed: a message and, where known, a code.
 */
data class Error(
    val message: String? = null,
    val code: String? = null
)
