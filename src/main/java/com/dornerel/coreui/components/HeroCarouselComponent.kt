/*
 * Renders an auto-advancing banner carousel: a HorizontalPager of full-bleed images overlaid with
 * title, subtitle and an optional button, plus an optional strip with a play/pause button and one
 * progress bar per page. HeroCarouselComponent owns all the state: the pager position, a play flag
 * and an elapsed-time counter that a coroutine advances in 50 ms ticks. When the counter reaches
 * pageTimer, the coroutine resets it and animates to the next page, wrapping to the first. The
 * derived progress fraction and the current page feed CompleteIndicatorProgressBars, which draws
 * one IndividualProgressBar per page, while PlayPauseButton only flips the shared play flag.
 */
package com.dornerel.coreui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.rememberAsyncImagePainter
import com.dornerel.coreui.R
import com.dornerel.coreui.model.HeroCarouselData
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal
import compose.PDSTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A reusable Hero Carousel Component that displays a carousel with auto-scrolling functionality
 * for promotional banners or content.
 *
 * This component supports automatic page transitions with configurable play/pause controls,
 * progress indicators, and optional call-to-action buttons.
 *
 * @param heroCarouselData List of HeroCarouselData items containing images, content descriptions, titles, and subtitles
 * @param onHeroCarouselBannerClicked Optional callback invoked when a carousel banner is clicked
 * @param pageTimer Duration in milliseconds for each carousel page auto-scroll (default: 3000ms/3 seconds)
 * @param heroCarouselHeight Height of the carousel section (default: 200dp)
 * @param playIcon Resource ID for the play button icon (default: R.drawable.ic_media_play)
 * @param pauseIcon Resource ID for the pause button icon (default: R.drawable.ic_media_pause)
 * @param showPlayPauseController Whether to display play/pause controls and progress indicators (default: true)
 * @param showCtaButton Whether to display the call-to-action button below the subtitle (default: false)
 */
@Composable
fun HeroCarouselComponent(
    heroCarouselData: List<HeroCarouselData>,
    onHeroCarouselBannerClicked: (() -> Unit)? = null,
    pageTimer: Long = 3000,
    heroCarouselHeight: Dp = 200.dp,
    playIcon: Int = R.drawable.ic_media_play,
    pauseIcon: Int = R.drawable.ic_media_pause,
    showPlayPauseController: Boolean = true,
    showCtaButton: Boolean = false
) {
    // The page count is read through a lambda, so the pager picks up a new list size when
    // heroCarouselData changes.
    val pagerState = rememberPagerState (pageCount = { heroCarouselData.size })
    // Starts as true, so auto-scrolling begins on first composition; remember keeps the flag
    // across recompositions.
    var isPlaying by remember { mutableStateOf(true) }
    // This scope belongs to the composition rather than the LaunchedEffect, so page animations
    // launched from it are not cancelled when the effect restarts.
    val coroutineScope = rememberCoroutineScope()

    // Keep track of progress for the active page
    var elapsedTime by remember { mutableLongStateOf(0L) }
    // Worked example with the default 3000 ms: after 30 ticks elapsedTime is 1500, giving 0.5f,
    // which fills half of the active bar.
    val progress = elapsedTime.toFloat() / pageTimer // Calculate progress (0f to 1f)

    // Handle auto-scrolling based on playing state
    LaunchedEffect(isPlaying, heroCarouselData) {
        // Both isPlaying and heroCarouselData are effect keys, so changing either cancels the
        // running loop and starts a new one; when paused, the effect simply ends and elapsedTime
        // keeps its last value, so resuming continues the current page's bar.
        if (isPlaying) {
            while (true) {
                // The loop suspends here each tick, which is where cancellation from a key change
                // takes effect.
                delay(50) // Check progress more frequently for smoother bar
                elapsedTime += 50 // Increment elapsed time
                // Uses >= so a pageTimer that is not a multiple of 50 still triggers, for example
                // at 3050 when pageTimer is 3020.
                if (elapsedTime >= pageTimer) {
                    // Resetting before the next suspension keeps the progress fraction that the
                    // bars read below 1.
                    elapsedTime = 0 // Reset timer for the next page
                    // Wraps around: with three items and currentPage 2, (2 + 1) % 3 gives 0; an
                    // empty list yields 0 instead of dividing by zero.
                    val nextPage = if(heroCarouselData.isNotEmpty()) (pagerState.currentPage + 1) % heroCarouselData.size else 0
                    // The animation runs in its own coroutine, so the tick loop keeps counting
                    // while the page slides rather than waiting for it.
                    coroutineScope.launch {
                        // Animate scroll to the next page.
                        pagerState.animateScrollToPage(nextPage)
                    }
                }
                // Reads the current state value, so the loop stops on its own if the flag turns
                // false before the effect is cancelled.
                if (!isPlaying) break // Exit loop if playing state changes
            }
        }
    }

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The fixed height bounds the pager, since its pages use fillMaxSize.
        Box(
            modifier = Modifier
                .height(heroCarouselHeight),
            contentAlignment = Alignment.TopStart
        ) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxSize(),
            ) { page ->
                ConstraintLayout(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // ctaRef is only attached when showCtaButton is true.
                    val (titleRef, subTitleRef, ctaRef) = createRefs()

                    // Declared first, so it sits beneath the texts and button; it fills the page,
                    // is cropped to fit, and forwards taps to the shared banner callback.
                    Image(
                        painter = rememberAsyncImagePainter(model = heroCarouselData[page].imageUrl),
                        contentDescription = heroCarouselData[page].contentDescription,
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable { onHeroCarouselBannerClicked?.invoke() },
                        contentScale = ContentScale.Crop
                    )

                    // A null title is shown as empty text; the heading takes the left half of the
                    // page and at most two lines.
                    PDSHeading(
                        text = heroCarouselData[page].title ?: "",
                        modifier = Modifier
                            .constrainAs(titleRef) {
                                // Pins the heading to the top-left corner; subtitle and button
                                // chain below it, forming a left-aligned column.
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                            }
                            .fillMaxWidth(.5f)
                            .padding(
                                start = PDSGlobal.sizeWidth200,
                                top = PDSGlobal.sizeWidth200
                            ),
                        color = HeadingToken.Color.NeutralHigh,
                        size = HeadingToken.Size.Medium,
                        maxLines = 2
                    )

                    PDSText(
                        text = heroCarouselData[page].subTitle ?: "",
                        modifier = Modifier
                            .constrainAs(subTitleRef) {
                                // Anchoring to titleRef's bottom keeps the subtitle under the
                                // heading however many lines the heading wraps to.
                                top.linkTo(titleRef.bottom)
                                start.linkTo(parent.start)
                            }
                            .fillMaxWidth(.5f)
                            .padding(
                                start = PDSGlobal.sizeWidth200,
                                top = PDSGlobal.sizeWidth200
                            ),
                        color = TextToken.Color.NeutralHigh,
                        size = TextToken.Size.Medium,
                        maxLines = 2,
                        weight = TextToken.Weight.Bold
                    )

                    if (showCtaButton) {
                        // Uses the same callback as the image; neither receives the page index, so
                        // the caller cannot tell which banner was chosen.
                        PDSButton(
                            onClick = { onHeroCarouselBannerClicked?.invoke() },
                            modifier = Modifier
                                .constrainAs(ctaRef) {
                                    // Placed under the subtitle with a smaller top padding than
                                    // the texts use.
                                    top.linkTo(subTitleRef.bottom)
                                    start.linkTo(parent.start)
                                }
                                .padding(
                                    start = PDSGlobal.sizeWidth200,
                                    top = PDSGlobal.sizeHeight50
                                ),
                            label = heroCarouselData[page].ctaText,
                            color = PDSButtonColor.NEUTRAL
                        )
                    }
                }
            }
        }

        // Hiding the controls does not stop auto-scrolling: isPlaying stays true and the effect
        // keeps advancing pages.
        if (showPlayPauseController) {
            // Pause/Play Button
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(PDSGlobal.colorGeneralGrey10)
                    .height(PDSGlobal.sizeHeight300),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                PlayPauseButton(
                    isPlaying = isPlaying,
                    playIcon = playIcon,
                    pauseIcon = pauseIcon,
                    onPlayPauseClick = { isPlaying = !isPlaying }
                )

                // Arguments are positional: page count, index of the visible page, and the active
                // page's fill fraction.
                CompleteIndicatorProgressBars(
                    heroCarouselData.size,
                    pagerState.currentPage,
                    progress
                )
            }
        }
    }
}

/**
 * Draws one bar per page, where only currentIndex shows progress and the rest are empty, so
 * earlier pages do not stay filled. Example: size 3 and currentIndex 1 draw bars with 0, progress
 * and 0, with spacers after the first two only; size 0 draws nothing because 0..-1 is empty.
 */
@Composable
fun CompleteIndicatorProgressBars(
    size: Int,
    currentIndex: Int,
    progress: Float
) {
    // Progress Bars
    for (pageNo in 0..size - 1) {
        IndividualProgressBar(
            progress = if (pageNo == currentIndex) progress else 0.0f
        )
        // The check leaves no trailing gap after the last bar.
        if (pageNo <size - 1) {
            Spacer(modifier = Modifier.width(PDSGlobal.space50))
        }
    }
}

@Composable
fun IndividualProgressBar(
    progress: Float, // 0.0f to 1.0f
    backgroundColor: Color = PDSTheme.colorBackgroundNeutralLow,
    progressColor: Color = PDSTheme.colorForegroundNeutralHigh
) {
    // The outer box is the fixed-size rounded track, painted in backgroundColor.
    Box(
        modifier = Modifier
            .size(
                width = PDSGlobal.sizeWidth400,
                height = PDSGlobal.space50
            )
            .clip(RoundedCornerShape(PDSGlobal.borderRadius100))
            .background(backgroundColor)
    ) {
        // The fill width is the track width times progress, so 0.5f covers half the track and 0f
        // draws a zero-width box; it is aligned to the track's start.
        Box(
            modifier = Modifier
                .size(
                    width = PDSGlobal.sizeWidth400 * progress,
                    height = PDSGlobal.space50
                )
                .clip(RoundedCornerShape(PDSGlobal.borderRadius100))
                .background(progressColor)
        )
    }
}

@Composable
fun PlayPauseButton(
    isPlaying: Boolean,
    playIcon: Int,
    pauseIcon: Int,
    onPlayPauseClick: () -> Unit,
) {
    // The icon shows the action a tap will take: the pause icon while playing, the play icon while
    // paused.
    IconButton(onClick = onPlayPauseClick) {
        Icon(
            painter = painterResource(
                id = if (isPlaying) pauseIcon else playIcon,
            ), // Dynamically change the icon based on play/pause state
            contentDescription = if (isPlaying) "Pause" else "Play",
            modifier = Modifier.size(PDSGlobal.sizeWidth200)
        )
    }
}

/**
 * The preview passes six items with the control strip shown and all other parameters at their
 * defaults.
 */
@Preview
@Composable
fun HeroCarouselComponentPreview() {
    HeroCarouselComponent(
        listOf(
            HeroCarouselData(
                title = "testTitle1",
                "https://cdn.example/content/dam/data/mobile/images/schedulensave/learnMore.png",
                contentDescription = "qlink_from_hero_carousel"
            ),
            HeroCarouselData(
                "testTitle2",
                "https://cdn.example/content/dam/data/mobile/images/episodic/Play.png",
                contentDescription = "qlink_from_hero_carousel"
            ),
            HeroCarouselData(
                "testTitle3",
                "https://cdn.example/content/dam/data/mobile/images/episodic/Explore.png",
                contentDescription = "qlink_from_hero_carousel"
            ),
            HeroCarouselData(
                "testTitle4",
                "https://cdn.example/content/dam/data/mobile/images/schedulensave/learnMore.png",
                contentDescription = "qlink_from_hero_carousel"
            ),
            HeroCarouselData(
                "testTitle5",
                "https://cdn.example/content/dam/data/mobile/images/episodic/Play.png",
                contentDescription = "qlink_from_hero_carousel"
            ),
            HeroCarouselData(
                "testTitle6",
                "https://cdn.example/content/dam/data/mobile/images/episodic/Explore.png",
                contentDescription = "qlink_from_hero_carousel"
            )
        ),
        showPlayPauseController = true
    )
}
