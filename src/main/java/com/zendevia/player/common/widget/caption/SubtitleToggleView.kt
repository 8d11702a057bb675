/*
 * Shows a captions-on or captions-off icon, plus a spoken TalkBack description, for whether
 * captions or subtitles are open. Call init once to tie dependency injection to the view's
 * lifecycle and draw the first state, then call onSubtitleChanged on each later change.
 */
package com.zendevia.player.common.widget.caption

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.R

internal class SubtitleToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs), ViewScopeComponent {

    override val view: View
        get() = this

    /**
     * An EmptyScope, so this view adds nothing of its own to dependency injection.
     */
    override val scope: DiScope = EmptyScope()

    private fun setupUi(isCaptionOrSubtitleOpen: Boolean) {
        scaleType = ImageView.ScaleType.FIT_CENTER
        onSubtitleChanged(isCaptionOrSubtitleOpen)
    }

    /**
     * bindDiToViewLifecycle runs before the first render.
     */
    fun init(isCaptionOrSubtitleOpen: Boolean) {
        bindDiToViewLifecycle()
        setupUi(isCaptionOrSubtitleOpen)
    }

    /**
     * Always updates the description and the icon together, so TalkBack's action matches the
     * picture. For example, true gives the cc_on icon and the "turn off" text.
     */
    fun onSubtitleChanged(isCaptionOrSubtitleOpen: Boolean) {
        contentDescription = if (isCaptionOrSubtitleOpen) {
            context.getString(R.string.fw_player_common__talkback_playback_turn_off_subtitle_btn)
        } else {
            context.getString(R.string.fw_player_common__talkback_playback_turn_on_subtitle_btn)
        }

        setImageResource(
            if (isCaptionOrSubtitleOpen) {
                R.drawable.fw_player_common__ic_cc_on
            } else {
                R.drawable.fw_player_common__ic_cc_off
            }
        )
    }
}
