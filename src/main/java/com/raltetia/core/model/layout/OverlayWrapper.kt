/*
 * Holds optional background styling blocks and container properties for the layer that wraps an
 * overlay.
 */
package com.raltetia.core.model.layout

data class OverlayWrapper(
    val background: List<StatelessStylingBlock<BackgroundPropertiesModel>>?,
    val containerProperties: List<ContainerPropertiesStateless>?
)
