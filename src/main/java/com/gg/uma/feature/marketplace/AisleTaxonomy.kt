/*
 * Aisle hierarchy levels, where each value equals its constant's name.
 */
package com.gg.uma.feature.marketplace

enum class AisleTaxonomy(val value: String) {
    L4("L4"),
    L3("L3"),
    L2("L2")
}
