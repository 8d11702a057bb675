/*
 * One selectable option value, with optional count, rank, and default and selected flags.
 */
package com.gg.uma.feature.personalization.commons.entities

data class Value(
    val value: String,
    val count: Int? = null,
    val rank: Int? = null,
    var attribute: String? = null,
    val name: String,
    var defaultValue: Boolean = false,
    var selectedValue: Boolean = false
)
