package com.zendevia.player.pager.livestreamplayer.internal.widget.transcription

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerLiveTranscriptionBinding

/**
 * The live caption of a livestream: the latest transcription of what the hosts say.
 */
internal class LiveTranscriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding = FwLivestreamPlayerLiveTranscriptionBinding.inflate(LayoutInflater.from(context), this, true)

    var text: CharSequence?
        get() = binding.liveCaption.text
        set(value) {
            binding.liveCaption.text = value
        }

    /**
     * Clears the caption when the page goes.
     */
    fun destroy() {
        binding.liveCaption.text = null
    }
}
