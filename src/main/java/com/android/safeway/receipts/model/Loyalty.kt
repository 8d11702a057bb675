/*
 * Holds one loyalty program record; every field, including the Detail list, is nullable and has no
 * default.
 */
package com.android.safeway.receipts.model

data class Loyalty(
    val accountId: String?,
    val discountTotal: String?,
    val id: String?,
    val lookupId: String?,
    val pointsAwarded: String?,
    val programId: String?,
    val details: List<Detail>?,
    val message : String?,
    val name : String?,


)
