/*
 * Describes one rejected field: its object, field name, rejected value and message.
 */
package com.gg.uma.feature.episodicgames.model

data class SubErrorPrizes(
    val `object`: String? = null,
    val field: String? = null,
    val rejectedValue: String? = null,
    val message: String? = null
) {
}
