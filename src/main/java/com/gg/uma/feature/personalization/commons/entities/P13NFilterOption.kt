/*
 * Groups an optional filter strategy with an optional Attribute list, both defaulting to null.
 */
package com.gg.uma.feature.personalization.commons.entities

data class P13NFilterOption(
    val filterStrategy: String? = null,
    val attributes: List<Attribute>? = null
)
