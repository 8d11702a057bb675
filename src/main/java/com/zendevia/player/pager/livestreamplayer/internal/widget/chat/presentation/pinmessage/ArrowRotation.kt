package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.pinmessage

/**
 * The rotation of the expand arrow of the pinned message: DOWN while collapsed, UP while expanded.
 */
internal enum class ArrowRotation(val degrees: Float) {
    UP(180f),
    DOWN(0f),
}
