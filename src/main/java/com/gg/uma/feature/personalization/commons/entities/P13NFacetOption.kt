/*
 * Pairs a required name and attribute with an optional Value list.
 */
package com.gg.uma.feature.personalization.commons.entities

/**
 * Only values is var, so it can be replaced after construction.
 */
data class P13NFacetOption(
    val name: String,
    var values: List<Value>? = null,
    val attribute: String
)
