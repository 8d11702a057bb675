package com.zendevia.player.common.widget.title

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The title (caption) of the video in the player's title bar, on at most two lines.
 */
class TitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        maxLines = MAX_LINES
        ellipsize = TextUtils.TruncateAt.END
    }

    fun setTitle(title: String) {
        text = title
        contentDescription = title
    }

    private companion object {
        const val MAX_LINES = 2
    }
}
