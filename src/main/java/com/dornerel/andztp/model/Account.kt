/*
 * Holds one account with optional ACH, prepaid, credit and token details; only sortPriority can be
 * reassigned after construction.
 */
package com.dornerel.andztp.model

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
