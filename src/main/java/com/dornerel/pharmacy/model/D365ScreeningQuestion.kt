/*
 * Represents one screening question with its sequence, text and response.
 */
package com.dornerel.pharmacy.model

/**
 * The date list defaults to null when no dates are supplied.
 */
data class D365ScreeningQuestion(
    val seq: String?,
    val text: String?,
    val response: String?,
    val date: List<String>? = null
)
