/*
 * Holds one livestream giveaway's display text, with optional description and terms.
 */
package com.zendevia.channelconn.giveaway

data class LivestreamGiveaway(
    val id: String,
    val prompt: String,
    val description: String?,
    val giveawayCelebrationEmoji: String,
    val termsAndConditions: String?,
)
