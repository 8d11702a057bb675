/*
 * Bundles nullable lists of Receipt and Detail entries with a nullable message and name.
 */
package com.android.safeway.receipts.model

data class GetAllReceiptsResponse(
    val receipts: List<Receipt>?,
    val details: List<Detail>?,
    val message: String?,
    val name: String?
)
