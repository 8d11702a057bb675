package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.pinmessage

import android.text.TextUtils

/**
 * How the pinned message text is laid out: a few ellipsized lines when collapsed, all of it when
 * expanded.
 */
internal data class TextViewState(
    val maxLines: Int,
    val ellipsize: TextUtils.TruncateAt?,
) {
    companion object {
        private const val MAX_LINES_COLLAPSED = 3

        fun collapsed() = TextViewState(maxLines = MAX_LINES_COLLAPSED, ellipsize = TextUtils.TruncateAt.END)

        fun expanded() = TextViewState(maxLines = Int.MAX_VALUE, ellipsize = null)
    }
}
