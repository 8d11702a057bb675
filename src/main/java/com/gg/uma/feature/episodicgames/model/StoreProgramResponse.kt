/*
 * Wraps a nullable list of StorePrograms, null by default.
 */
package com.gg.uma.feature.episodicgames.model

data class StoreProgramResponse (
    val storePrograms: List<StorePrograms>? = null,
)
