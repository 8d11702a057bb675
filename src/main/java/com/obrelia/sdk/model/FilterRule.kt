/*
 * Holds a regex and the ids of the fields it is tied to.
 */
package com.obrelia.sdk.model

/**
 * The fieldIds list is mutable, so ids can be added after construction.
 */
data class FilterRule(
    val id: String?,
    val regex: String?,
    val fieldIds: MutableList<String>?
)
