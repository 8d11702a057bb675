/*
 * Holds an error message and an error code, both null by default.
 */
package com.dornerel.fulfillment.dugarrival.model

data class OSLMError(
    val errorMessage: String? = null,
    val errorCode: String? = null
)
