/*
 * Wraps a response's list of items, which is null when absent.
 */
package com.obdaria.listservices.model.aisle

data class AisleInfo(
    val items: List<Item>? = null
)
