/*
 * Renders one year-end review screen for a favourite product: a Lottie background, then a column
 * holding a title band, a product image that fades in, and a subtitle.
 * SetupUMAYearEndFavoriteProduct reads the screen width to pick the background padding, and a
 * one-time LaunchedEffect starts the fade, waits two seconds, then requests focus on the outer
 * Box. That Box receives the item's alt text joined with the product name through adaText, while
 * the visible title and subtitle are marked invisible to accessibility services.
 */
package com.gg.uma.feature.personalization.yearendreview.ui.compose

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.gg.uma.feature.personalization.yearendreview.SMALL_SCREEN_SIZE
import com.gg.uma.feature.personalization.yearendreview.FONT_LINE_HEIGHT
import com.gg.uma.feature.personalization.yearendreview.FONT_SIZE_50
import com.gg.uma.feature.personalization.yearendreview.adaText
import com.gg.uma.feature.personalization.yearendreview.eoyFadInFadeOut
import com.gg.uma.feature.personalization.yearendreview.imageSize
import com.gg.uma.feature.personalization.yearendreview.model.YearEndItem
import com.gg.uma.feature.personalization.yearendreview.model.YearEndReviewFavouriteProduct
import com.gg.uma.feature.personalization.yearendreview.titleColor
import com.gg.uma.feature.personalization.yearendreview.TitleComponent
import com.dornerel.andztp.R
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.image.v2.PDSImageAlignment
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.image.v2.PDSImageFit

import compose.PDSGlobal

import kotlinx.coroutines.delay

/**
 * Both inputs are nullable, and every field read from them has a fallback, so a null item or
 * product gives empty strings and skips the title and subtitle rather than failing.
 */
@Composable
fun SetupUMAYearEndFavoriteProduct(
    yearEndItem: YearEndItem? = null,
    yearEndReviewFavouriteProduct: YearEndReviewFavouriteProduct? = null,
    fallback: Boolean = false
) {
    val configurationCompose = LocalConfiguration.current
    // The comparison is inclusive, so a width exactly equal to SMALL_SCREEN_SIZE still gets the
    // space600 side padding on the background animation; wider screens get space0.
    val padding =
        if (configurationCompose.screenWidthDp <= SMALL_SCREEN_SIZE) PDSGlobal.space600 else PDSGlobal.space0
    // The same token is passed as both width and height below, so the product image is always
    // square.
    val imageSize = PDSGlobal.sizeHeight1800
    val titleSize =
        if (configurationCompose.screenWidthDp <= SMALL_SCREEN_SIZE) HeadingToken.Size.Medium else HeadingToken.Size.Large

    // The requester is remembered so the instance attached to the Box is the one the effect calls;
    // the effect runs only after composition, by which point the modifier is attached.
    val autoAccessibilityFocus = remember { FocusRequester() }

    // Starts false and is set true once by the effect; eoyFadInFadeOut reads it, so the flip
    // recomposes the image with the animation enabled.
    val startAnimation = remember { mutableStateOf(false) }

    // Start the image animation, then move accessibility focus to the screen after a delay
    LaunchedEffect(key1 = Unit, block = {
        startAnimation.value = true
        delay(2000)
        autoAccessibilityFocus.requestFocus()
    })

    // The accessibility string concatenates with no separator, e.g. ctaAltText "My favourite" and
    // name "Milk" give "My favouriteMilk"; either null contributes an empty string. focusRequester
    // is placed before focusable so the requester targets this focusable node.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .adaText("${yearEndItem?.ctaAltText ?: ""}${yearEndReviewFavouriteProduct?.name ?: ""}")
            .focusRequester(autoAccessibilityFocus)
            .focusable(),
        contentAlignment = Alignment.TopStart
    ) {
        // Declared first inside the Box so it is drawn beneath the column that follows; the
        // nullable background name and loop flag are passed on unchanged.
        LoadLottieByStringName(
            yearEndItem?.backgroundImage,
            yearEndItem?.animateLoop,
            modifier = Modifier.padding(start = padding, end = padding)
        )

        // The child weights 3, 5 and 2 sum to 10, so the title, image and subtitle bands take 30%,
        // 50% and 20% of the height; an empty band still keeps its share.
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            //Title
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(3f),
                contentAlignment = Alignment.Center
            ) {
                // Shown only when a title exists; it is hidden from accessibility services.
                yearEndItem?.title?.let {
                    TitleComponent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(
                                start = PDSGlobal.space500,
                                top = PDSGlobal.space200,
                                end = PDSGlobal.space500,
                            )
                            .semantics { invisibleToUser() },
                        text = buildAnnotatedString { append(it) },
                        titleColor
                    )
                }
            }

            //Images
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(5f),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.aligned(Alignment.CenterVertically),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A null product yields an empty URL and empty content description. The
                        // 1000 ms fade ends before the 2000 ms focus request in the effect.
                        PDSImageContainer(
                            imageUrl = yearEndReviewFavouriteProduct?.imageUrl ?: "",
                            modifier = Modifier
                                .imageSize(imageSize, imageSize)
                                .eoyFadInFadeOut(
                                    startAnimation.value,
                                    durationMillis = 1000
                                ),
                            contentDescription = yearEndReviewFavouriteProduct?.contentDescription ?: "",
                            isDecorative = false,
                            imageFit = PDSImageFit.COVER,
                            imageAlignment = PDSImageAlignment.MIDDLE_CENTER
                        )
                    }
                }
            }

            //Sub Title
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(2f)
            ) {
                // Follows the title's pattern: drawn only when present, hidden from accessibility
                // services, and styled with a fixed colour, font and line height rather than theme
                // values.
                yearEndItem?.subTitle?.let {
                    Text(
                        text = buildAnnotatedString { append(it) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(
                                start = PDSGlobal.space500,
                                top = PDSGlobal.space100,
                                end = PDSGlobal.space500,
                            )
                            .semantics { invisibleToUser() },
                        color = PDSGlobal.colorGeneralForest40,
                        fontSize = FONT_SIZE_50,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(R.font.palmer_lake_regular)),
                        textAlign = TextAlign.Center,
                        lineHeight = FONT_LINE_HEIGHT
                    )
                }
            }
        }

    }
}

@Preview
@Composable
fun PreviewUMAYearEndFavoriteProduct() {
    // Only the item is supplied, so the image falls back to an empty URL and the background
    // receives null values.
    SetupUMAYearEndFavoriteProduct(
        yearEndItem = YearEndItem(
            title = "test",
            subTitle = "subtitle",
        )
    )
}
