/*
 * Holds one receipt summary; all fields are nullable, so absent values stay null.
 */
package com.dornerel.andztp.model

data class Receipt(
    val _id: String?,
    val banner: String?,
    val city: String?,
    val dateString: String?,
    val finalTotal: String?,
    val posDateTime: String?,
    val includesReturn: Boolean?
)
