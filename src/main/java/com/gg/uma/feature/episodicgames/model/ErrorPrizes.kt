/*
 * Holds an error code, message, debug message and a list of SubErrorPrizes; each field is
 * read-only and defaults to null.
 */
package com.gg.uma.feature.episodicgames.model

data class ErrorPrizes (
    val code         : String?                  = null,
    val message      : String?                  = null,
    val debugMessage : String?                  = null,
    val subErrors    : List<SubErrorPrizes>? = null
)
