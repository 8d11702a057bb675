/*
 * Shows a horizontally swiped strip of hero banners built from AEM zone items, moving on by itself
 * on a timer until the user first drags it. The pager gets a large virtual page count and starts
 * in the middle, and each page number is folded onto the item list by modulo, so the list seems to
 * repeat in both directions. Each page turns its item's fields into arguments for
 * AEMHeroCanvasBanner. Clicks are reported as the item's list index, not the virtual page number.
 */
package com.gg.uma.feature.dashboard.home.viewholder.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import compose.PDSGlobal
import compose.PDSTheme
import kotlinx.coroutines.delay

@Composable
fun AEMHeroCarousel(
    modifier: Modifier = Modifier,
    maxListSize: Int = 10000,
    carouselItems: List<AEMZoneUiModel>,
    delayedTime: Long = 4000L, //4s
    showCarousel: Boolean,
    canAutoScroll: Boolean,
    isFromIsm: Boolean,
    onClick: (Int) -> Unit,
    disclaimerOnClick: (Int) -> Unit,
) {
    // Starting at the middle page leaves room to swipe backwards. With the default 10000 pages and
    // three items, the first page is 5000, and 5000 % 3 = 2, so the third item shows first.
    val pagerState =
        rememberPagerState(
            initialPage = maxListSize / 2,
            pageCount = { maxListSize },
        )
    val isDragged by pagerState.interactionSource.collectIsDraggedAsState()
    // Remembered so it survives recomposition. Nothing here sets it back to true, so once a drag
    // stops the timer, it stays stopped while this composable remains in composition.
    val autoAdvance = remember { mutableStateOf(true) }

    // When hidden, neither the pager nor the auto-scroll effect is composed, though the pager
    // state above is still remembered.
    if (showCarousel) {
        Box(
            modifier =
                modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .background(
                        if (isFromIsm) PDSGlobal.colorGeneralGrey10 else PDSTheme.colorBackgroundTransparent,
                    ),
            contentAlignment = Alignment.TopStart,
        ) {

            if (canAutoScroll) {
                // Advances one page after each delay until the user drags the pager
                LaunchedEffect(autoAdvance.value) {
                    // When a drag clears the flag, the loop ends and the effect relaunches with
                    // the new key, where the loop exits at once.
                    while (autoAdvance.value) {
                        if (!isDragged) {
                            delay(delayedTime)

                            // The modulo wraps the last virtual page back to page 0; with the
                            // default count, page 9999 advances to 0.
                            pagerState.animateScrollToPage(
                                (pagerState.currentPage + 1) % maxListSize,
                            )
                        } else {
                            // Clearing the flag ends auto-scroll for good rather than pausing it,
                            // so it does not resume after the drag ends.
                            autoAdvance.value = false
                        }
                    }
                }
            }

            // Fixed at 200 dp tall; focusable lets the pager receive focus.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .height(200.dp)
                    .focusable(),
            ) { page ->

                val trueIndex = page % carouselItems.size

                // Each page shows the item its own page number maps to, whatever the current
                // offset.
                val index = trueIndex
                val currentItem = carouselItems[index]

                // A null title leaves the builder empty, giving an empty AnnotatedString rather
                // than omitting the argument; the subtitle below follows the same rule.
                val titleBuilder =
                    AnnotatedString
                        .Builder()
                        .apply {
                            currentItem.title?.let { append(it) }
                        }.toAnnotatedString()

                val subTitleBuilder =
                    AnnotatedString
                        .Builder()
                        .apply {
                            currentItem.subTitle?.let { append(it) }
                        }.toAnnotatedString()

                // Null banner image and CTA text fall back to empty strings and a null transparent
                // flag to false, while both colors are passed on as they are.
                val bannerImage = currentItem.bannerImage.orEmpty()
                val transparent = currentItem.transparent ?: false
                val bgColor = currentItem.backgroundColor
                val fontColor = currentItem.fontColor
                val ctaText = currentItem.ctaText.orEmpty()
                val isSponsoredBanner = currentItem.isSponsoredBanner()
                // Without a disclaimer model, both disclaimer texts become empty strings.
                val disclaimerImageAltText = currentItem.disclaimerUiModel?.imageAltText ?: ""
                val disclaimerCTAText = currentItem.disclaimerUiModel?.ctaText ?: ""
                val showCTAText = currentItem.showCtaText()
                val showSponsoredLabel = currentItem.showSponsoredLabel()
                val showDisclaimerLabel = currentItem.showDisclaimerLabel()
                val isDisclaimerClickable = currentItem.isDisclaimerBannerClickable()

                // Clicks report trueIndex, the item this page shows. Keying on trueIndex rebuilds the
                // lambda only when this page maps to another item.
                val onCardClick = remember(onClick, trueIndex) { { onClick(trueIndex) } }
                val onDisclaimerCardClick = remember(disclaimerOnClick, trueIndex) { { disclaimerOnClick(trueIndex) } }

                AEMHeroCanvasBanner(
                    titleText = titleBuilder,
                    subTitleText = subTitleBuilder,
                    bannerImage = bannerImage,
                    transparent = transparent,
                    backgroundColor = bgColor,
                    fontColor = fontColor,
                    ctaText = ctaText,
                    isSponsoredBanner = isSponsoredBanner,
                    disclaimerImageAltText = disclaimerImageAltText,
                    disclaimerCTAText = disclaimerCTAText,
                    showCTAText = showCTAText,
                    showSponsoredLabel = showSponsoredLabel,
                    showDisclaimerLabel = showDisclaimerLabel,
                    isDisclaimerClickable = isDisclaimerClickable,
                    onCardClick = onCardClick,
                    onDisclaimerCardClick = onDisclaimerCardClick,
                )
            }
        }
    }
}
