/*
 * Holds one container's nullable styling values: alignment, arrangement, border, shadow, overflow,
 * gap and blur.
 */
package com.raltetia.core.model.layout

/**
 * Only borderPropertiesModel lacks a default, so every construction must pass it, even as null.
 */
data class ContainerPropertiesModel(
    val alignment: FlexAlignmentModel? = null,
    val arrangement: FlexJustificationModel? = null,
    val borderPropertiesModel: BorderPropertiesModel?,
    val shadow: ContainerShadowModel? = null,
    val overflow: ContainerOverflowModel? = null,
    val gap: Float? = null,
    val blur: Float? = null,
)
