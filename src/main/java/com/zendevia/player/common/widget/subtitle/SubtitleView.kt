/*
 * Shows the current subtitle cue in one text view: after init registers it with a
 * PlayerSubtitleObservable, each cue change replaces the text. Colors can be set separately at any
 * time.
 */
package com.zendevia.player.common.widget.subtitle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zendevia.player.common.databinding.FwPlayerCommonViewSubtitleBinding
import com.zendevia.player.listeners.SubtitleListener
import com.zendevia.player.player.observable.PlayerSubtitleObservable

/**
 * View to display subtitles for regular player.
 */
class SubtitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), SubtitleListener {

    private val binding = FwPlayerCommonViewSubtitleBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun init(subtitleObservable: PlayerSubtitleObservable) {
        subtitleObservable.addOnSubtitleChangedListener(this)
    }

    override fun onSubtitleChanged(cueText: String) {
        // Visibility is never changed here, so an empty cue clears the text without hiding the
        // view.
        binding.liveCaption.text = cueText
    }

    fun setSubtitleColors(textColor: Int, backgroundColor: Int) {
        binding.liveCaption.setTextColor(textColor)
        binding.liveCaption.setBackgroundColor(backgroundColor)
    }
}
