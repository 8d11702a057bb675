/*
 * Pairs a Hole value with an integer id as a data class.
 */
package com.gg.uma.feature.customcake.model

data class Mask(
    val hole: Hole,
    val id: Int
)
