package me.lanleza.ui.contentview.content

import me.lanleza.ui.contentview.models.Scale

private const val TAG = "ImageContent"

/**
 * For example, 100 / Scale(2f) gives Scale(50f).
 */
private operator fun Int.div(scale: Scale): Scale = Scale(this / scale.value)
