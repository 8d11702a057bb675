/*
 * Holds optional padding, margin and offset, each defaulting to null; margin reuses the Padding
 * type.
 */
package com.raltetia.core.model.layout

data class SpacingPropertiesModel(
    val padding: Padding? = null,
    val margin: Padding? = null,
    val offset: Offset? = null
)
