/*
 * Holds carousel settings as a list of integers for viewable items and a list of peek-through
 * sizes.
 */
package com.raltetia.core.model.layout

@Suppress("ConstructorParameterNaming")
data class CarouselSettingsModel(
    val viewableItems: List<Int>,
    val peekThroughSize: List<PeekThroughSizeModel>,
)
