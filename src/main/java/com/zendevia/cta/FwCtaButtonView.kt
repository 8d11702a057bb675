package com.zendevia.cta

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.zendevia.common.cta.CallToAction
import com.zendevia.common.cta.CtaDelay
import com.zendevia.common.cta.CtaDelayUnit
import com.zendevia.common.cta.CtaStyle
import com.zendevia.common.di.CTA_DELAY_QUALIFIER
import com.zendevia.common.di.CTA_STYLE_QUALIFIER
import com.zendevia.common.di.FEED_ELEMENT_ID_QUALIFIER
import com.zendevia.common.di.SDK_HANDLE_CTA_BUTTON_CLICK_QUALIFIER
import com.zendevia.common.feed.BeforeVideoAd
import com.zendevia.common.feed.Livestream
import com.zendevia.common.feed.Video
import com.zendevia.common.getActivity
import com.zendevia.common.openUrl
import com.zendevia.cta.databinding.FwCtaBtnCtaBinding
import com.zendevia.di.android.findParentScopeId
import com.zendevia.di.scope.ScopeRegistry
import com.zendevia.di.scope.provideOrNull
import com.zendevia.player.common.BasicFeedElementRepository
import com.zendevia.utility.setOnSingleClick

/**
 * The call-to-action button of the video playing in the player around it: labelled with the
 * video's CTA, styled as the host app asks, shown once the CTA delay of the video has passed and
 * while the player is visible. A tap opens the CTA's URL unless the host app handles taps itself.
 */
class FwCtaButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding = FwCtaBtnCtaBinding.inflate(LayoutInflater.from(context), this)

    private var isCtaDue = false
    private var isPlayerVisible = true

    private val showCta = Runnable {
        isCtaDue = true
        updateVisibility()
    }

    init {
        binding.cta.isVisible = false
    }

    /**
     * Sets the button up for the element of the surrounding player; [durationMillis] is the
     * video's length, which a percentage CTA delay is taken of.
     */
    fun onViewCreated(durationMillis: Long?) {
        removeCallbacks(showCta)
        isCtaDue = false
        updateVisibility()
        val scope = ScopeRegistry.find(findParentScopeId()) ?: return
        val elementId = scope.provideOrNull<String>(FEED_ELEMENT_ID_QUALIFIER) ?: return
        val callToAction = scope.provideOrNull<BasicFeedElementRepository>()
            ?.getFeedElementById(elementId)
            ?.let { element ->
                when (element) {
                    is Video -> element.callToAction
                    is BeforeVideoAd -> element.callToAction
                    is Livestream -> element.trailer.callToAction
                    else -> null
                }
            } ?: return
        bind(
            callToAction = callToAction,
            style = scope.provideOrNull<CtaStyle>(CTA_STYLE_QUALIFIER),
            sdkHandlesClick = scope.provideOrNull<Boolean>(SDK_HANDLE_CTA_BUTTON_CLICK_QUALIFIER) ?: true,
        )
        val delay = scope.provideOrNull<CtaDelay>(CTA_DELAY_QUALIFIER)?.toMillis(durationMillis) ?: 0L
        postDelayed(showCta, delay)
    }

    fun onPlayerVisibilityChanged(isVisible: Boolean) {
        isPlayerVisible = isVisible
        updateVisibility()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(showCta)
        super.onDetachedFromWindow()
    }

    private fun bind(callToAction: CallToAction, style: CtaStyle?, sdkHandlesClick: Boolean) {
        with(binding.cta) {
            text = callToAction.typeTranslation
            style?.backgroundColor?.let { backgroundTintList = ColorStateList.valueOf(it) }
            style?.textColor?.let(::setTextColor)
            setOnSingleClick {
                if (sdkHandlesClick && callToAction.actionUrl.isNotEmpty()) {
                    getActivity()?.openUrl(callToAction.actionUrl)
                }
            }
        }
    }

    private fun updateVisibility() {
        binding.cta.isVisible = isCtaDue && isPlayerVisible
    }

    /**
     * A delay in seconds, or in percent of the video's length (none when the length is unknown).
     */
    private fun CtaDelay.toMillis(durationMillis: Long?): Long = when (unit) {
        CtaDelayUnit.SECONDS -> (value * MILLIS_PER_SECOND).toLong()
        CtaDelayUnit.PERCENTAGE -> durationMillis?.let { (it * value / PERCENT).toLong() } ?: 0L
    }

    private companion object {
        const val MILLIS_PER_SECOND = 1000
        const val PERCENT = 100
    }
}
