/*
 * Holds an error code and message pair, and either value may be null.
 */
package com.dornerel.pharmacy.model.d365

data class D365Error(
    val errorCode: String?,
    val errorMessage: String?
)
