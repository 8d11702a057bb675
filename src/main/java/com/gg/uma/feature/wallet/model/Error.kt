/*
 * Holds an error code and message, either of which may be null.
 */
package com.gg.uma.feature.wallet.model

data class Error(
    val code: String?,
    val message: String?
)
