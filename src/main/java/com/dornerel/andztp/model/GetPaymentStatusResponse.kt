/*
 * Holds a nullable integer code alongside nullable message, vendor and category strings.
 */
package com.dornerel.andztp.model

data class GetPaymentStatusResponse(
    val code: Int?,
    val message: String?,
    val vendor: String?,
    val category: String?
)
