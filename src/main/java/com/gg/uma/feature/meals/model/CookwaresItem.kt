/*
 * Holds one cookware entry: name, numeric id and slug, defaulting empty.
 */
package com.gg.uma.feature.meals.model

data class CookwaresItem(
    val name: String = "",
    val id: Int = 0,
    val slug: String = ""
)
