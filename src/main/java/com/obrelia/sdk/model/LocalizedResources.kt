/*
 * Wraps a mutable list of LocalizedResource entries in one object.
 */
package com.obrelia.sdk.model

data class LocalizedResources(
    val localizedResources: MutableList<LocalizedResource>
)
