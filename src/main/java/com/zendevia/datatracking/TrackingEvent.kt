/*
 * Defines, as sealed classes, every event EventTracker accepts, so a `when` over them can be
 * exhaustive. There are three families: visitor actions, playback and interactions. Each subclass
 * fixes two things. Whether it names a video: only TrackPurchaseEvent has none, and
 * LivestreamProgress may have none. Whether it carries a play id: every Shopping and Interactions
 * event and every pause, resume, replay or engagement event must have one, while progress,
 * quartile, start, end, share, purchase and livestream-progress events always pass null.
 */
package com.zendevia.datatracking

import com.zendevia.datatracking.internal.request.TrackingRequest
import com.zendevia.datatracking.internal.utility.ConcurrentHashSet
import com.zendevia.player.common.Playable
import com.zendevia.player.common.Progress
import com.zendevia.player.lifecycle.PlayerEvent

/**
 * An event handed to EventTracker. requests holds the tracking calls the event sends, which the
 * enrichers add parameters to; the play id names the playback session where the event has one.
 */
sealed class TrackingEvent(private val playId: String?) {

    /**
     * Non-null in every subclass except TrackPurchaseEvent (always null) and LivestreamProgress
     * (nullable), so code reading it generically must handle null.
     */
    abstract val playable: Playable?

    internal val requests: ConcurrentHashSet<TrackingRequest> = ConcurrentHashSet()

    /**
     * Exposes the private constructor value; a null result means the subclass passes no play id,
     * not that one was lost.
     */
    fun getPlayId(): String? = playId

    /**
     * The play id is optional at this level; each subclass decides whether it demands one or
     * always passes null.
     */
    sealed class VisitorEvent(playId: String?) : TrackingEvent(playId) {

        /**
         * These four video events each need both the video and a non-null play id, and carry
         * nothing else.
         */
        class OnVideoImpression(override val playable: Playable, playId: String) : VisitorEvent(playId)

        class OnVideoCreativeView(override val playable: Playable, playId: String) : VisitorEvent(playId)

        class OnVideoEnterFullScreen(override val playable: Playable, playId: String) : VisitorEvent(playId)

        class OnVideoGoneFullScreen(override val playable: Playable, playId: String) : VisitorEvent(playId)

        class OnVideoMute(
            override val playable: Playable,
            playId: String,
            val isMuted: Boolean,
        ) : VisitorEvent(playId)

        /**
         * position is the shared feed element's id, type its variant.
         */
        class ShareButtonClicked(
            video: Playable,
            val position: String,
            val type: String,
        ) : VisitorEvent(null) {
            /**
             * Takes the video under the constructor name video and exposes it as playable; this
             * event never has a play id.
             */
            override val playable: Playable = video
        }

        /**
         * Carries no video; PurchaseEnricher adds the last engagement to its requests.
         */
        class TrackPurchaseEvent : VisitorEvent(null) {
            /**
             * The only event whose playable is always null, so enrichers that read the video must
             * skip it.
             */
            override val playable: Playable? = null
        }

        /**
         * Livestream events differ: progress never has a play id, while replay watch always does.
         */
        sealed class Livestream(playId: String?) : VisitorEvent(playId) {

            /**
             * Always passes a null play id, and its playable may be null too.
             */
            class LivestreamProgress(val url: String, override val playable: Playable?) : Livestream(null)

            class StartActiveWatchInReplay(override val playable: Playable, playId: String) : Livestream(playId)
        }

        /**
         * Shopping events name the video as feedElement; feedElementPayload passes through from
         * the mapper unchanged.
         */
        sealed class Shopping(
            val feedElement: Playable,
            playId: String,
            val feedElementPayload: Map<String, Any>,
        ) : VisitorEvent(playId) {

            /**
             * A getter over feedElement, so playable and feedElement always name the same object.
             */
            override val playable: Playable
                get() = feedElement

            /**
             * One product as the tracking calls report it; the constructor order is the one
             * HighlightProductsViewModelV2 passes.
             */
            data class ProductPayload(
                val productId: String,
                val productName: String,
                val variantId: String,
                val variantName: String,
                val price: Double,
                val currency: String,
                val quantity: String,
                val customParameters: Map<String, Any>,
                val businessStoreId: String,
            )

            /**
             * The only shopping event with a list of products. Here feedElementPayload comes
             * before the product list, whereas the single-product events take productPayload
             * first, so check the argument order when building one.
             */
            class CreateProductListItemImpression(
                feedElement: Playable,
                playId: String,
                feedElementPayload: Map<String, Any>,
                val productListPayload: List<ProductPayload>,
            ) : Shopping(feedElement, playId, feedElementPayload)

            /**
             * Same fields as HighLightProductCardImpression; only the class tells the two
             * impressions apart.
             */
            class ProductCardImpression(
                feedElement: Playable,
                playId: String,
                val productPayload: ProductPayload,
                feedElementPayload: Map<String, Any>,
            ) : Shopping(feedElement, playId, feedElementPayload)

            class HighLightProductCardImpression(
                feedElement: Playable,
                playId: String,
                val productPayload: ProductPayload,
                feedElementPayload: Map<String, Any>,
            ) : Shopping(feedElement, playId, feedElementPayload)

            /**
             * Adds the drawer state; the unit URL and the clicked CTA text may be null.
             */
            class AddToCart(
                feedElement: Playable,
                playId: String,
                val productPayload: ProductPayload,
                feedElementPayload: Map<String, Any>,
                val drawerState: String,
                val unitUrl: String?,
                val clickedCtaText: String?,
            ) : Shopping(feedElement, playId, feedElementPayload)

            /**
             * Like AddToCart, but records the CTA label and whether the tapped button was the
             * primary one.
             */
            class ClickCustomCTAButton(
                feedElement: Playable,
                playId: String,
                val productPayload: ProductPayload,
                feedElementPayload: Map<String, Any>,
                val drawerState: String,
                val unitUrl: String?,
                val ctaLabel: String?,
                val isCtaPrimary: Boolean,
            ) : Shopping(feedElement, playId, feedElementPayload)

            /**
             * The product-details link may be null.
             */
            class ClickPdpLink(
                feedElement: Playable,
                playId: String,
                val productPayload: ProductPayload,
                feedElementPayload: Map<String, Any>,
                val drawerState: String,
                val url: String?,
            ) : Shopping(feedElement, playId, feedElementPayload)

            /**
             * Tells a custom product card from a standard one.
             */
            class ClickProductCard(
                feedElement: Playable,
                playId: String,
                val productPayload: ProductPayload,
                feedElementPayload: Map<String, Any>,
                val isCustomProductCard: Boolean,
            ) : Shopping(feedElement, playId, feedElementPayload)

            /**
             * Carries one product and nothing else, as do ClickShoppingBag, ClickShoppingCart and
             * ProductDetailsImpression; the class is the only difference between them.
             */
            class ClickProductListItem(
                feedElement: Playable,
                playId: String,
                val productPayload: ProductPayload,
                feedElementPayload: Map<String, Any>,
            ) : Shopping(feedElement, playId, feedElementPayload)

            class ClickShoppingBag(
                feedElement: Playable,
                playId: String,
                val productPayload: ProductPayload,
                feedElementPayload: Map<String, Any>,
            ) : Shopping(feedElement, playId, feedElementPayload)

            class ClickShoppingCart(
                feedElement: Playable,
                playId: String,
                val productPayload: ProductPayload,
                feedElementPayload: Map<String, Any>,
            ) : Shopping(feedElement, playId, feedElementPayload)

            /**
             * Adds only the drawer state to the product fields.
             */
            class DismissProductSummary(
                feedElement: Playable,
                playId: String,
                val productPayload: ProductPayload,
                feedElementPayload: Map<String, Any>,
                val drawerState: String,
            ) : Shopping(feedElement, playId, feedElementPayload)

            class ProductDetailsImpression(
                feedElement: Playable,
                playId: String,
                val productPayload: ProductPayload,
                feedElementPayload: Map<String, Any>,
            ) : Shopping(feedElement, playId, feedElementPayload)
        }
    }

    /**
     * Progress-type playback events always pass a null play id, while pause, resume and engagement
     * events require one.
     */
    sealed class PlaybackEvent(playId: String?) : TrackingEvent(playId) {

        class OnVideoStartedPlaying(override val playable: Playable) : PlaybackEvent(null)

        /**
         * Carries the mute state alongside the position, so a progress report needs no separate
         * mute event.
         */
        class OnPlaybackProgress(
            override val playable: Playable,
            val progress: Progress,
            val isMuted: Boolean,
        ) : PlaybackEvent(null)

        /**
         * event tells which quartile was reached.
         */
        class OnPlaybackQuartile(
            override val playable: Playable,
            val event: PlayerEvent.OnProgress,
        ) : PlaybackEvent(null)

        /**
         * progress is the position, in milliseconds, where playback ended.
         */
        class PlaybackEnded(override val playable: Playable, val progress: Long) : PlaybackEvent(null)

        /**
         * Needs a non-null play id, like the pause and resume events below.
         */
        class OnUserEngagedWithIntractableVideo(override val playable: Playable, playId: String) : PlaybackEvent(playId)

        class OnVideoPaused(override val playable: Playable, playId: String) : PlaybackEvent(playId)

        class OnVideoResumed(override val playable: Playable, playId: String) : PlaybackEvent(playId)
    }

    /**
     * The constructor takes a non-null play id, so every interaction event has one.
     */
    sealed class Interactions(playId: String) : TrackingEvent(playId) {

        /**
         * responseId is the text of the option the viewer voted for.
         */
        class SubmitPollResponse(
            override val playable: Playable,
            playId: String,
            val responseId: String,
        ) : Interactions(playId)

        /**
         * Unlike SubmitPollResponse, it carries no answer text, only the video and play.
         */
        class SubmitQuestionResponse(override val playable: Playable, playId: String) : Interactions(playId)
    }
}
