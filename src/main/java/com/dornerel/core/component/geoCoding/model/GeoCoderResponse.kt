/*
 * Top-level geocoding reply: the result list, status and error message, all nullable.
 */
package com.dornerel.core.component.geoCoding.model

data class GeoCoderResponse(
    val results: List<Result>? = null,
    val status: String? = null,
    val error_message: String? = null
)
