/*
 * Holds one account with every field nullable; sortPriority alone is a var, so it can be
 * reassigned after construction.
 */
package com.android.safeway.andwallet.model

data class Account(
    val ach: Ach?,
    val prepaid: PrePaid?,
    val connectPayNo: String?,
    val credit: Credit?,
    val dateCreated: String?,
    val dateModified: String?,
    val fdAccountId: String?,
    val status: String?,
    val token: Token?,
    val type: String?,
    var sortPriority: Int?
)
