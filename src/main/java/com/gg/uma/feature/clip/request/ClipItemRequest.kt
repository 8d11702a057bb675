/*
 * One item to clip; every field is nullable and defaults to null.
 */
package com.gg.uma.feature.clip.request

data class ClipItemRequest(
    val clipType: String? = null,
    val itemId: String? = null,
    val itemType: String? = null
)
