/*
 * Pairs a phone number with its purpose, both nullable and mutable.
 */
package com.gg.uma.feature.episodicgames.model

data class ListPhone(
    var number: String? = null,
    var purpose: String? = null
)
