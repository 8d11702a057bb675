/*
 * Holds a carousel's display data as an immutable value: its children plus style-wrapped
 * alignment, peek-through and gap settings, exposed through DistributionUiModel.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

/**
 * Carousel properties and transition property default to null and the transition duration to 0, so
 * callers may omit them.
 */
data class CarouselUiModel(
    override val properties: List<StatelessStyleUiModel<GeneralPropertiesUiModel>>?,
    override val children: List<UiModel>,
    override val viewableItems: List<Int>,
    val contentAlignments: List<StatelessStyleUiModel<Alignment.Vertical>>,
    val peekThroughSize: List<PeekThroughSizeUiModel>,
    val gaps: List<StatelessStyleUiModel<Dp>>?,
    val carouselProperties: List<StatelessStyleUiModel<ContainerPropertiesUiModel>>? = null,
    val transitionProperty: ContainerPropertiesUiModel? = null,
    val transitionDuration: Int = 0
) : DistributionUiModel
