/*
 * Describes one error by code, message and debug message, plus nested SubError entries; every
 * field is read-only and optional.
 */
package com.gg.uma.feature.episodicgames.model

data class Error (
    val code         : String?            = null,
    val debugMessage : String?            = null,
    val message      : String?            = null,
    val subErrors    : List<SubError>? = null
)
