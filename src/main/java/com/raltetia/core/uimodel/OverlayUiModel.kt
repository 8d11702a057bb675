package com.raltetia.core.uimodel

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale

/**
 * Absence is encoded two ways: backDropBackgroundColor defaults to Color.Unspecified, while
 * backgroundColor uses null. children and overflow have no defaults, and tapping the backdrop does
 * not close unless allowBackdropToClose is set.
 */
data class OverlayUiModel(
    override val properties: List<StatelessStyleUiModel<GeneralPropertiesUiModel>>?,
    val overlayAlignment: Alignment = Alignment.TopCenter,
    val backdropImageUrl: ThemeUrlUiModel? = null,
    val backdropImagePosition: Alignment = Alignment.Center,
    val backdropImageScale: ContentScale = ContentScale.Fit,
    val allowBackdropToClose: Boolean = false,
    val backDropBackgroundColor: Color = Color.Unspecified,
    val overlayProperties: List<StatelessStyleUiModel<ContainerPropertiesUiModel>>? = null,
    val children: List<UiModel>,
    val backgroundImageUiModel: ImageUiModel? = null,
    val backgroundColor: Color? = null,
    val overflow: List<OverflowUiModel>,
    val transitionProperty: ContainerPropertiesUiModel? = null,
    val transitionDuration: Int = 0
) : StatelessUiModel
