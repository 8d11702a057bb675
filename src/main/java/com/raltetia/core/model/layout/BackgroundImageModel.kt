/*
 * Describes a background image: a required theme URL with an optional position and scale type.
 */
package com.raltetia.core.model.layout

data class BackgroundImageModel(
    val url: ThemeUrlModel,
    val position: BackgroundImagePositionModel? = null,
    val scaleType: BackgroundImageScaleTypeModel? = null,
)
