/*
 * Bundles nullable Receipt and Detail lists with nullable message and name strings.
 */
package com.dornerel.andztp.model

data class GetAllReceiptsResponse(
    val receipts: List<Receipt>?,
    val details: List<Detail>?,
    val message: String?,
    val name: String?
)
