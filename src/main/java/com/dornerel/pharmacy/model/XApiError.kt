/*
 * Models an API reply as an optional result string plus optional error messages.
 */
package com.dornerel.pharmacy.model

const val X_API_RESULT_SUCCESS = "success"
const val X_API_RESULT_ERROR = "fail"



data class XApiError(val result: String? = null, val errors: List<String>? = null)
