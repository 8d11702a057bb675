/*
 * Holds an optional list of PrizeTransaction rows, which defaults to null.
 */
package com.gg.uma.feature.episodicgames.model

data class PrizeTransactionsModel(
    val prizeTransactions: List<PrizeTransaction>? = null
)
