package com.zendevia.uikit

import com.zendevia.common.ResizeMode
import com.zendevia.common.feed.FeedElement

/**
 * How the player fits the element's video in the full-screen pager: a landscape video is shown
 * whole (FIT), any other fills the screen (ZOOM).
 */
fun FeedElement.getResizeMode(): ResizeMode {
    val width = elementWidth
    val height = elementHeight
    return if (width != null && height != null && width > height) ResizeMode.FIT else ResizeMode.ZOOM
}
