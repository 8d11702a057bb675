/*
 * Holds an optional list of Error entries, which defaults to null.
 */
package com.gg.uma.feature.episodicgames.model

data class PrizeTransactionErrorResponse(val errors: List<Error>? = null)
