package com.zendevia.ads.internal

import com.zendevia.ads.AdSettingsRepository
import com.zendevia.ads.AdsRepository
import com.zendevia.common.ad.InVideoPagerAdSettings
import com.zendevia.common.feed.BeforeVideoAd
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.Video

/**
 * Builds the pager's ad elements from the ad settings in force: IMA ads play over a video of the
 * feed, tagged with the configured ad tag. Ad videos of the platform's own ad server are not
 * served to this app, so no between-video ad is built.
 */
internal class AdsRepositoryImpl(
    private val adSettingsRepository: AdSettingsRepository,
) : AdsRepository {

    override suspend fun createBetweenVideoAdFrom(adTag: String): FeedElement? = null

    override suspend fun createBeforeVideoAdFrom(video: Video): FeedElement? {
        val adTag = when (val settings = adSettingsRepository.getEffectiveAdSettings()?.inVideoPagerAdSettings) {
            is InVideoPagerAdSettings.Interstitial.Ima -> settings.adTag
            is InVideoPagerAdSettings.PreRollIma -> (settings.interstitialAdSettings as? InVideoPagerAdSettings.Interstitial.Ima)?.adTag
            else -> null
        } ?: return null
        return BeforeVideoAd(video).apply { adTagUrl = adTag }
    }

    override suspend fun createPreRollBeforeVideoAdFrom(feedElement: FeedElement): FeedElement? {
        val video = feedElement as? Video ?: return null
        val settings = adSettingsRepository.getEffectiveAdSettings()?.inVideoPagerAdSettings
            as? InVideoPagerAdSettings.PreRollIma ?: return null
        return BeforeVideoAd(video).apply { adTagUrl = settings.adTag }
    }
}
