/*
 * Renders a spotlight banner: a shimmer-wrapped row that places a story-block video player beside
 * a product card, with a divider below. SpotlightVideoBanner reads the product's VAST XML and, if
 * it is non-empty, passes it to the private SpotlightVideo. That function builds player options
 * with getFireworkViewOptions, sets up one remembered FwStoryBlockView against the main activity
 * and hosts it in an AndroidView. SDK errors and an empty feed both report back through
 * onVideoError(true), and card clicks are wrapped with the product model before reaching onClick.
 */
package com.gg.uma.ui.compose.search.spotlightvideo

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import com.zendevia.common.PlayerMode
import com.zendevia.common.ad.AdBadgeTextType
import com.zendevia.common.cta.CtaDelay
import com.zendevia.common.cta.CtaDelayUnit
import com.zendevia.common.feed.FeedResource
import com.zendevia.error.FwError
import com.zendevia.storyblock.FeedLoadListener
import com.zendevia.storyblock.FeedLoadState
import com.zendevia.storyblock.FwStoryBlockView
import com.zendevia.viewoptions.ViewOptions
import com.zendevia.viewoptions.adBadgeOptions
import com.zendevia.viewoptions.baseOptions
import com.zendevia.viewoptions.ctaOptions
import com.zendevia.viewoptions.playerOptions
import com.zendevia.viewoptions.storyBlockOptions
import com.zendevia.viewoptions.titleOptions
import com.zendevia.viewoptions.viewOptions
import com.gg.uma.api.util.Utils
import com.gg.uma.ui.compose.productcard.OnClickRequestModel
import com.gg.uma.ui.compose.productcard.ProductCardItem
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.getUpdatedOnClickRequestModel
import com.gg.uma.ui.compose.productcard.ProductCardType
import com.gg.uma.ui.compose.productcard.uimodel.ProductCardUiModelDataMapper
import com.dornerel.coreui.pantry.components.pdscustom.PDSShimmerContainer
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import compose.PDSGlobal
import compose.PDSTheme
import kotlinx.coroutines.CoroutineScope

/**
 * Channel id passed with the VAST XML into FeedResource.VideoADs by getFireworkViewOptions.
 */
private const val FIREWORK_CHANNEL_ID = "FIREWORK_CHANNEL_ID_PLACEHOLDER"

@Composable
fun SpotlightVideoBanner(
    productModel: ProductModel,
    index: Int,
    onVideoError: (Boolean) -> Unit,
    onViewVisible: () -> Unit,
    onClick: (OnClickRequestModel<*>) -> Unit = {}
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
            PDSShimmerContainer(
                modifier = Modifier
                    .onGloballyPositioned { layoutCoordinates ->
                        // Report visibility once the banner overlaps its parent's bounds
                        val parentBounds = layoutCoordinates.parentLayoutCoordinates
                        // The parent can be absent, for example at the root, and then no
                        // visibility is reported. Because this callback runs after every layout
                        // pass, onViewVisible can fire many times while the banner overlaps its
                        // parent.
                        if (parentBounds != null) {
                            val myBounds = layoutCoordinates.boundsInWindow()
                            if (parentBounds.boundsInWindow().overlaps(myBounds)) {
                                onViewVisible()
                            }
                        }
                    }
                    .fillMaxWidth()
                    .padding(vertical = PDSGlobal.space400)
                    .aspectRatio(1.125f),
                cornerRadius = CornerRadius(
                    PDSGlobal.borderRadius0.value,
                    PDSGlobal.borderRadius0.value
                ),
                productModel.showShimmer
            ) {
                Row(modifier = Modifier
                    .fillMaxSize()
                    .background(PDSTheme.colorBackgroundBaseline)
                    .padding(horizontal = PDSGlobal.space100),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically) {
                    // The video tile and the card each take weight 1 with ratio 0.5625 (9:16). For
                    // a banner of width W, each tile is about W/2 wide and (W/2)/0.5625 ≈ 0.889W
                    // tall. That matches W/1.125, the banner height from the 1.125 ratio above,
                    // before padding and the spacer are subtracted.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(.5625f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // A null or empty VAST string leaves this box empty: no player is created
                        // and onVideoError is never called.
                        productModel.videoContent?.xmlVideoVAST?.let {
                            if (it.isNotNullOrEmpty()) {
                                SpotlightVideo(it, onVideoError)
                            }
                        }
                    }
                    Spacer(modifier = Modifier.width(PDSGlobal.space100))
                    // Sets the card type on the shared wrapper object in every composition, before
                    // the card model is built and the card is drawn.
                    ProductCardItemWrapper.updateProductCardType(ProductCardType.SVPC)
                    val productCardUiModel =
                        with(ProductCardUiModelDataMapper) {
                            productModel.getProductCardUiModel(index)
                        }
                    // The card's callback gets the clicked card model and an add-to-list flag.
                    // Both are rewrapped by getUpdatedOnClickRequestModel with this product before
                    // being passed to onClick.
                    ProductCardItem(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(.5625f),
                        productCardUiModel = productCardUiModel,
                        onClick = { onClickCardViewModel, addToListClicked ->
                            onClick(
                                productModel.getUpdatedOnClickRequestModel(
                                    onClickCardViewModel,
                                    addToListClicked
                                )
                            )
                        }
                    )
                }
            }
            // The divider draws borderWidth80 thick inside a slot borderWidth100 high.
            Divider(color = PDSTheme.colorOutlineNeutralLow,
                thickness = PDSGlobal.borderWidth80,
                modifier = Modifier.height(PDSGlobal.borderWidth100))
    }
}

@Composable
private fun SpotlightVideo(vastXML: String, onVideoError: (Boolean) -> Unit) {
    val context = LocalContext.current
    // This is rebuilt on each recomposition, but the LaunchedEffect below captures the value
    // current when it launches for a given vastXML.
    val fireworkViewOptions: ViewOptions = getFireworkViewOptions(vastXML)
    // Remembered, so the effects below set up the same view that the AndroidView factory shows.
    val view = remember { FwStoryBlockView(context) }
    // The effect reruns only when vastXML changes, so the same view is re-initialised with new
    // options rather than replaced. init needs the activity's supportFragmentManager, so it runs
    // only when the global uiContext is a MainActivity. Otherwise the view stays uninitialised,
    // but the error listener is still attached.
    LaunchedEffect(vastXML) {
        val uiContext = Settings.GetSingltone().uiContext
        if (uiContext is MainActivity) {
            with(uiContext) {
                view.init(supportFragmentManager, this, fireworkViewOptions, true)
            }
        }
        // Any SDK error is logged and then reported to the caller as onVideoError(true).
        view.setOnErrorListener { error: FwError ->
            LogAdapter.error(
                CoroutineScope::class.java.getSimpleName(),
                "Firework Ad SDK Feed generic error: $error", true
            )
            onVideoError?.invoke(true)
        }
    }
    // The effect is keyed on the remembered view, so one listener is registered for the player's
    // lifetime in composition and removed on dispose. Without the removal, the system service
    // would keep calling into a discarded view.
    DisposableEffect(view) {
        val accessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        val accessibilityListener =
            AccessibilityManager.AccessibilityStateChangeListener { accessibilityEnabled ->
                if (accessibilityEnabled) {
                    view.pause()
                } else {
                    view.play()
                }
            }
        accessibilityManager.addAccessibilityStateChangeListener(accessibilityListener)
        onDispose {
            accessibilityManager.removeAccessibilityStateChangeListener(accessibilityListener)
        }
    }
    // The factory runs once per AndroidView instance. It attaches the feed listener and returns
    // the remembered view, so the effects above and the displayed view are the same object.
    AndroidView(factory = {
        view.feedLoadListener = FeedLoadListener { feedLoadState ->
                when (feedLoadState) {
                    FeedLoadState.Loading -> Unit
                    FeedLoadState.FeedLoaded -> Unit
                    FeedLoadState.EndOfFeed -> Unit
                    // Only an empty feed counts as an error here. Loading, loaded and end-of-feed
                    // states need no action.
                    FeedLoadState.EmptyFeed -> {
                        // Empty feed: log it and report the video error
                        LogAdapter.error(
                            FwStoryBlockView::class.java.getSimpleName(),
                            "Firework Ad SDK Feed error: EmptyFeed, $feedLoadState",
                            true
                        )
                        onVideoError?.invoke(true)
                    }
                    else -> {
                        //Do nothing
                    }
                }
            }
        view
    }, modifier = Modifier.fillMaxSize())
}

/**
 * Builds the player configuration for one VAST ad. Utils.isAdaEnabled() switches off both
 * story-block autoplay and auto-play after completion. The ad badge is hidden even though its
 * label is set, and the call-to-action uses a zero-second delay.
 */
fun getFireworkViewOptions(vastXML: String): ViewOptions {
    return viewOptions {
        baseOptions {
            feedResource(FeedResource.VideoADs(FIREWORK_CHANNEL_ID, vastXML))
        }

        titleOptions {
            showFeedTitle(false)
        }

        playerOptions {
            playerMode(PlayerMode.FIT_MODE)
            // Autoplay on completion is the inverse of the isAdaEnabled flag: true there means the
            // player stops after each video.
            autoPlayOnComplete(!Utils.isAdaEnabled())
            showCaption(false)
            showSubtitle(true)
            showPlayPauseButtonInVideo(true)
            sdkHandleCtaButtonClick(true)
            showMuteButton(true)
            reverseAudioControls(true)
            showMoreButton(false)
        }

        adBadgeOptions {
            adBadgeIsHidden(true)
            adBadgeLabel(AdBadgeTextType.SPONSORED)
            adBadgeShowOnThumbnails(false)
        }

        ctaOptions {
            // A delay of 0 seconds puts no wait before the call-to-action.
            ctaDelay(CtaDelay(0f, CtaDelayUnit.SECONDS))
        }

        storyBlockOptions {
            enableAutoPlay(!Utils.isAdaEnabled())
            showFullScreenIcon(false)
        }
    }
}

@Preview
@Composable
private fun PreviewSpotlightVideoBanner() {
    // Only the fields below are set. The video tile renders only if videoContent yields a
    // non-empty VAST string.
    val productModel = ProductModel(
        productId = "12345",
        unitOfMeasure = "1",
        price = 9.99,
        originalPrice = 12.99,
        productDescription = "This is a sample product description.",
        name = "Sample Product",
        qty = 3,
        sellByWeight = "SELL_BY_WEIGHT",
        consumableProdStatus = "true"
    )
    SpotlightVideoBanner(productModel, 0, onVideoError = {}, onViewVisible = {})
}

/**
 * The video player of a spotlight banner, for the spotlight screens. The player always shows its
 * sound button, so showSoundIcon is accepted only; a null onVideoError ignores errors.
 */
@Composable
fun SpotlightVideo(xmlVideoVAST: String, showSoundIcon: Boolean, onVideoError: ((Boolean) -> Unit)?) {
    // The trailing lambda resolves to the private two-argument overload. The nullable callback is
    // wrapped into a non-null one, and showSoundIcon is not passed on.
    SpotlightVideo(xmlVideoVAST) { onVideoError?.invoke(it) }
}
