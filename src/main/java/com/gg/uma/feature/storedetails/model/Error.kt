/*
 * Pairs an error code with its message, and either one may be null.
 */
package com.gg.uma.feature.storedetails.model

data class Error(
    val code: String?,
    val message: String?
)
