/*
 * Holds an optional error message and object name, both null by default.
 */
package com.gg.uma.feature.episodicgames.model

data class SubError(
    val message: String? = null,
    val `object`: String? = null
) {
}
