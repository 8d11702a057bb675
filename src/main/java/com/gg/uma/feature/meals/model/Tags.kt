/*
 * Wraps an optional list of variety strings, where null differs from empty.
 */
package com.gg.uma.feature.meals.model

data class Tags(
    val variety: List<String>?
)
