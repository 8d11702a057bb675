package com.zendevia.player.pager.livestreamplayer.internal.widget.enter

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * The button that enters a livestream shown in a compact story block.
 */
internal class EnterLivestreamView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatButton(context, attrs) {

    /**
     * [onEnterClicked] runs on each tap.
     */
    fun init(onEnterClicked: () -> Unit) {
        setOnClickListener { onEnterClicked() }
    }
}
