/*
 * Holds optional sizing for an element: per axis, a Width or Height value beside fixed,
 * percentage, minimum and maximum fields, plus a Z rotation.
 */
package com.raltetia.core.model.layout

/**
 * Every field defaults to null, so a no-argument instance sets no constraint, and nothing here
 * ties the width or height fields to each other.
 */
public data class DimensionPropertiesModel(
    val width: Width? = null,
    val fixWidth: Int? = null,
    val percentageWidth: Float? = null,
    val minWidth: Int? = null,
    val maxWidth: Int? = null,
    val height: Height? = null,
    val fixHeight: Int? = null,
    val percentageHeight: Float? = null,
    val minHeight: Int? = null,
    val maxHeight: Int? = null,
    val rotateZ: Float? = null,
)
