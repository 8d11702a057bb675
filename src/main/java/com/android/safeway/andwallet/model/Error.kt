/*
 * Nullable error details; code and status can be reassigned, and status defaults to null.
 */
package com.android.safeway.andwallet.model

data class Error(
    val category: String?,
    var code: String?,
    val message: String?,
    val type: String?,
    val vendor: String?,
    var status: Int? = null
)
