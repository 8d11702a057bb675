package com.zendevia.player.common.widget.more

import com.zendevia.common.widget.WidgetImage

/**
 * The more button's custom icon; null keeps the default one.
 */
internal data class MoreViewUiState(
    val icon: WidgetImage? = null,
)
