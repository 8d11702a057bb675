package com.raltetia.core.uimodel

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale

/**
 * An image at url, scaled by contentScale and placed by backgroundPlacement when it serves as a
 * background. A blank alt is passed as null.
 */
data class ImageUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>?,
    val url: String,
    val alt: String? = null,
    val contentScale: ContentScale = ContentScale.Fit,
    val backgroundPlacement: Alignment = Alignment.Center,
) : BlockStateUiModel
