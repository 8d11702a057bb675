package com.zendevia.player.pager.internal.lazy

import com.zendevia.ads.AdSettingsRepository
import com.zendevia.ads.AdsRepository
import com.zendevia.common.ad.InVideoPagerAdSettings
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.Video
import com.zendevia.feed.FeedRepository
import com.zendevia.feed.FeedResult
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class DefaultLazyLoader(
    private val firstNextItemSize: Int,
    private val feedRepository: FeedRepository,
    private val adsRepository: AdsRepository,
    private val adSettingsRepository: AdSettingsRepository,
) : LazyLoader {

    private val mutex: Mutex = Mutex()
    private val firstAdWasInserted = AtomicBoolean(false)
    /**
     * Stays -1 until firstChunk accepts an origin index.
     */
    private val currentIndex = AtomicInteger(-1)
    private val entireFeed = mutableListOf<FeedElement>()
    private val lastRegularElementsInserted = AtomicInteger(-1)

    override suspend fun firstChunk(originIndex: Int): List<FeedElement> {
        val regularFeedSize = getRegularFeeds().size
        if (originIndex < 0 || originIndex >= regularFeedSize) {
            return emptyList()
        }
        this.currentIndex.set(originIndex)

        // Everything before the current position
        val previousItems = getRegularFeeds().subList(0, originIndex)
        // Current item (original position) unless there is a pre-roll setup which needs to be inserted
        val firstItem = originalFeedElement()
        // firstNextItemSize elements after original item position
        val nextItems: MutableList<FeedElement> = mutableListOf()
        // Each call takes the mutex on its own, and nulls are skipped, so fewer than
        // firstNextItemSize items may come back.
        repeat(firstNextItemSize) {
            this.nextFeedElement()?.let(nextItems::add)
        }

        // A null first item is dropped here instead of breaking the list.
        return (previousItems + firstItem + nextItems).filterNotNull()
    }

    override suspend fun nextFeedElement(): FeedElement? {
        return mutex.withLock {
            // Fetch ahead while within 5 elements of the end: with 20 loaded and index 15, 15 + 5
            // >= 20 triggers a fetch.
            if (this.currentIndex.get() + LOAD_MORE_THRESHOLD >= getRegularFeeds().size) {
                val hasReachedEndOfFeed = fetchMoreFeedElements()
                // Handle case: reached the end of the feed
                if (hasReachedEndOfFeed && this.currentIndex.get() >= getRegularFeeds().lastIndex) {
                    return@withLock null
                }
            }

            // Every non-null result is appended to entireFeed, which the duplicate filter compares
            // against.
            when (val adSettings = adSettings()) {
                is InVideoPagerAdSettings.Interstitial -> nextFeedElement(adSettings)
                is InVideoPagerAdSettings.PreRollIma -> {
                    // After the pre-roll, PreRollIma uses its interstitial settings if present,
                    // otherwise plain elements.
                    adSettings.interstitialAdSettings?.let { nextFeedElement(it) }
                        ?: this.getNext()
                }
                null -> this.getNext()
            }?.also(entireFeed::add)
        }
    }

    private suspend fun fetchMoreFeedElements(): Boolean {
        var hasReachedEndOfFeed = false

        // Repeat until a page is fetched from API and processed with an outcome of at least one new item in the list
        var feedResult = feedRepository.getMoreFeedElements()
        do {
            val currentPageContent = when (feedResult) {
                is FeedResult.Error -> emptyList()
                is FeedResult.EndOfFeed -> {
                    hasReachedEndOfFeed = true
                    emptyList()
                }
                is FeedResult.Success -> notRepeatedFeedElements()
            }
            // A successful page whose elements all repeat ids already seen fetches again; an error
            // or end of feed always stops the loop, even with nothing new.
            if (feedResult !is FeedResult.Success || currentPageContent.isNotEmpty()) break

            feedResult = feedRepository.getMoreFeedElements()
        }
        while (true)

        return hasReachedEndOfFeed
    }

    /**
     * Caution! This function as at the same time:
     * - MUTATE [this.currentIndex]
     *   - When a [FeedElement] that was returned, previously caused it IS an INSERTED ad
     *   - When a [FeedElement] that wasn't returned, previously caused the IS NOT A INSERTED ad
     *   - When a null [FeedElement] is returned
     * - MUTATE [this.lastRegularElementsInserted]
     *   - When a [FeedElement] AD (INSERTED AD OR NOT) that was returned
     * - MUTATE [this.firstAdWasInserted]
     *   - When a [FeedElement] INSERTED ad is returned
     *
     */
    private suspend fun nextFeedElement(adSettings: InVideoPagerAdSettings.Interstitial): FeedElement? {
        return when (adSettings) {
            is InVideoPagerAdSettings.Interstitial.Fwai -> {
                if (shouldInsertAd()) {
                    adsRepository.createBetweenVideoAdFrom(adSettings.adTag)
                        ?.also {
                            // Regular elements are counted again from zero after this ad.
                            this.lastRegularElementsInserted.set(0)
                            this.firstAdWasInserted.set(true)
                        }
                } else {
                    null
                } ?: this.getNext()
            }
            is InVideoPagerAdSettings.Interstitial.Ima -> {
                // No interval was reached
                // or there are no more items in the feed
                if (shouldInsertAd()) {
                    // With no element after the current one, this returns null straight away
                    // without advancing the index or trying getNext.
                    val nextFeedElement = getRegularFeeds().getOrNull(this.currentIndex.get() + 1)
                        ?: return null
                    // We want to always have videos here to show the ad on top of it
                    // So if the next element is other than video -> just show it with no ad
                    if (nextFeedElement is Video) {
                        adsRepository.createBeforeVideoAdFrom(nextFeedElement)
                            ?.also {
                                this.lastRegularElementsInserted.set(0)
                                this.firstAdWasInserted.set(true)
                                // The ad is built from the next video and stands in for it, so the
                                // index moves past that video and the following getNext does not
                                // show it again.
                                this.currentIndex.incrementAndGet()
                            }
                    } else {
                        null
                    }
                } else {
                    null
                } ?: this.getNext()
            }
        }
    }

    private suspend fun adSettings(): InVideoPagerAdSettings? {
        return adSettingsRepository.getEffectiveAdSettings()?.inVideoPagerAdSettings
    }

    // TODO: Consider caching the feed elements since they are used multiple times
    private fun getCurrent(): FeedElement? {
        return getRegularFeeds().getOrNull(this.currentIndex.get())
    }

    /**
     * MUTATE [this.currentIndex]
     * MUTATE [this.lastRegularElementsInserted]
     */
    private fun getNext(): FeedElement? {
        // The counter grows even when the index runs past the loaded feed and null is returned.
        this.lastRegularElementsInserted.incrementAndGet()
        return getRegularFeeds().getOrNull(this.currentIndex.incrementAndGet())
    }

    private fun getRegularFeeds(): List<FeedElement> {
        return feedRepository.feedElements.value
    }

    /**
     * Use different Interval whether the first ad was inserted or not
     * When that is the case there is an Offset
     *   - eg if you have the first ad showing up after 10 videos and then, every 5 videos should have a ad
     *     then the final interval is Offset + Interval (10 + 5)
     *
     * When the first ad was not yet inserted the Offset can be thought of as a frequency capping
     *   - for example first ad is inserted after 5 videos are shown
     */
    private suspend fun interval(): Int {
        // Until the first ad, the offset is the gap; afterwards the interval is. Missing settings
        // give 0, so every call qualifies for an ad.
        return if (!this.firstAdWasInserted.get()) {
            adSettingsRepository.getEffectiveAdSettings()?.inVideoPagerAdSettings?.offset ?: 0
        } else {
            adSettingsRepository.getEffectiveAdSettings()?.inVideoPagerAdSettings?.interval ?: 0
        }
    }

    /**
     * There are cases when the feed elements that are bound to the integration can have the same idÂ´s
     * We discard those
     */
    private fun notRepeatedFeedElements(): List<FeedElement> {
        // Elements already emitted appear twice here and so are dropped, as are ids the repository
        // itself repeats. With feed [a, b, c] and emitted [a, b], only c remains.
        return (feedRepository.feedElements.value + entireFeed.filterNot { it.elementIsAd })
            .groupBy { it.elementId }
            .filter { (_, items) -> items.size == 1 }
            .map { it.value }
            .flatten()
    }

    /**
     * We can only display a pre-roll ad if explicitly a pre-roll ima ad is configured and rendered
     * Otherwise we just display the original feed element
     */
    private suspend fun originalFeedElement(): FeedElement? {
        return when (adSettings()) {
            is InVideoPagerAdSettings.PreRollIma -> {
                (getCurrent()?.let { adsRepository.createPreRollBeforeVideoAdFrom(it) } ?: getCurrent())
                    ?.also {
                        lastRegularElementsInserted.set(0)
                        firstAdWasInserted.set(true)
                    }
                    ?: run {
                        // Reached only when there is no current element.
                        lastRegularElementsInserted.set(1)
                        getCurrent()
                    }
            }
            else -> {
                // The current element counts as one regular element already shown.
                lastRegularElementsInserted.set(1)
                getCurrent()
            }
        }
    }

    /**
     * The interval is the difference between 2 inserted ads
     *
     * If we reach the offset not all the elements will have the same distance between one another
     * [ ElementA, ElementB, Ad, ElementC, ElementD, Ad, ElementE, ElementF, Ad]
     *
     * So you basically have
     *   - In [0, 5, 10...] ==> offset + interval
     *   - In [0, 6, 11...] ==> offset + interval + 1
     */
    private suspend fun shouldInsertAd() =
        this.lastRegularElementsInserted.get() >= interval()

    private companion object {
        private const val LOAD_MORE_THRESHOLD = 5
    }
}
