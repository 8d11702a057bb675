package com.zendevia.player.common.widget.adbadge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zendevia.player.common.databinding.FwPlayerCommonViewAdBadgeBinding

/**
 * The badge over a video page that marks the video as an ad.
 */
class AdBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding = FwPlayerCommonViewAdBadgeBinding.inflate(LayoutInflater.from(context), this, true)
}
