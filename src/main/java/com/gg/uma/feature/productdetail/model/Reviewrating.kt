/*
 * Wraps a nullable list of Summary entries, which may themselves be null.
 */
package com.gg.uma.feature.productdetail.model

data class Reviewrating(
    val summary: List<Summary?>? = null
)
