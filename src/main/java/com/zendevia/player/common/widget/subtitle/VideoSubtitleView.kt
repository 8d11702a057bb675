/*
 * Shows subtitle cues like SubtitleView, but listens for cue changes only when the caller enables
 * it, and hides itself while the cue is empty.
 */
package com.zendevia.player.common.widget.subtitle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zendevia.player.common.databinding.FwPlayerCommonViewVideoSubtitleBinding
import com.zendevia.player.listeners.SubtitleListener
import com.zendevia.player.player.observable.PlayerSubtitleObservable

/**
 * View to display subtitles for regular player.
 */
class VideoSubtitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), SubtitleListener {

    private val binding =
        FwPlayerCommonViewVideoSubtitleBinding.inflate(LayoutInflater.from(context), this, true)

    fun init(subtitleObservable: PlayerSubtitleObservable, isEnabled: Boolean) {
        // When disabled the view never subscribes, so cues never change its text or visibility.
        if (isEnabled) {
            subtitleObservable.addOnSubtitleChangedListener(this)
        }
    }

    override fun onSubtitleChanged(cueText: String) {
        binding.liveCaption.text = cueText
        // INVISIBLE rather than GONE keeps the view's space in the layout; an empty string hides
        // it and any non-empty cue shows it.
        visibility = if (cueText.isEmpty()) INVISIBLE else VISIBLE
    }

    fun setSubtitleColors(textColor: Int, backgroundColor: Int) {
        binding.liveCaption.setTextColor(textColor)
        binding.liveCaption.setBackgroundColor(backgroundColor)
    }
}
