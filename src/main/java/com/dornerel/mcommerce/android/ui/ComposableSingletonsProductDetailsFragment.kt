package com.dornerel.mcommerce.android.ui

import androidx.compose.runtime.Composable

import com.gg.uma.feature.spotlight.ui.SpotlightUiModel
import com.gg.uma.feature.spotlight.ui.compose.SpotlightHorizontalVideo

/**
 * SpotlightHorizontal Video Banner
 */
internal val spotlightHorizontalVideoBanner: @Composable () -> Unit = {
    SpotlightHorizontalVideo(
        model = SpotlightUiModel(
            componentType = SpotlightUiModel.ComponentType.SPOTLIGHT_HORIZONTAL_VIDEO_BANNER
        ),
        onClick = {}
    )
}
