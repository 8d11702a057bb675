/*
 * Holds an error payload's code, type and messages, plus optional sub-errors, as nullable fields.
 */
package com.dornerel.android.network.model

import com.google.gson.annotations.Expose

open class ErrorObject(
    @Expose val errorCode: String? = null,
    @Expose val type: String? = null,
    @Expose val errorMessage: String? = null,
    @Expose val developerMessage: String? = null,
    open val subError: List<SubError>? = null
)
