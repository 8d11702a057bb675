/*
 * Wraps a response: optional result text, an error list and a payload of type T.
 */
package com.dornerel.pharmacy.model

data class AppointmentPlusResponse<T> (
    val result: String? = null,
    val errors: List<String>? = null,
    val data: T? = null
)
