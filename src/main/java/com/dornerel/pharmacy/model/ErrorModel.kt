/*
 * Describes an error for display; its text fields default to empty strings and the search field
 * defaults to null.
 */
package com.dornerel.pharmacy.model

data class ErrorModel(
    val title: String? = "",
    val message: String? = "",
    val errorCode: String? = "",
    val searchZipOrAddress: String? = null
)
