/*
 * Draws one year-end savings slide: a Lottie background, a title with the rounded savings amount
 * inserted and set in bold, a subtitle, and a footer with an inline logo image. Spacing and text
 * sizes switch on whether the screen width is at or below SMALL_SCREEN_SIZE. The visible texts are
 * hidden from screen readers. Instead, the whole card carries ctaAltText through adaText and takes
 * focus two seconds after the fade-in starts. getFooterAnnotatedString and
 * getForUMemberInlineContent are joined by inlineContentId, which is how the footer placeholder
 * becomes the logo.
 */
package com.gg.uma.feature.personalization.yearendreview.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import com.gg.uma.feature.personalization.yearendreview.SMALL_SCREEN_SIZE
import com.gg.uma.feature.personalization.yearendreview.imageSize

import compose.PDSGlobal

import com.dornerel.mcommerce.android.R
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.gg.uma.feature.personalization.yearendreview.adaText
import com.gg.uma.feature.personalization.yearendreview.eoyFadInFadeOut
import com.gg.uma.feature.personalization.yearendreview.getTextSize
import com.gg.uma.feature.personalization.yearendreview.model.YearEndItem
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import kotlinx.coroutines.delay
import kotlin.math.roundToInt
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.background
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

/**
 * Holds a reusable composable lambda that ignores its String argument and draws the logo image.
 */
object ComposableSingletonsUMAYearEndLoyaltySavings {
    // Logo image shown for each entry, stretched to the minimum W800 width
    internal var `lambda-1`: @Composable ((String) -> Unit) =
        composableLambdaInstance(2037829635, false) @Composable { _: String ->
            Image(
                modifier =
                    Modifier.imageSize(
                        width = PDSGlobal.sizeWidthMinW800,
                    ),
                painter = painterResource(R.drawable.for_u_logo),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
            )
        } as @Composable ((String) -> Unit)
}

/**
 * Key shared by the footer placeholder and the inline content map. If either side used a different
 * value, the "[logo]" placeholder would have no content to draw.
 */
const val inlineContentId = "inlineContent"

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SetupUMAYearEndLoyaltySavings(yearEndItem: YearEndItem? = null, currentYearSavings: Double = 0.0) {
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // Top padding of the content column: a fixed 60.dp on small screens, otherwise the space1700
    // token.
    val oneSpace = if (screenWidth <= SMALL_SCREEN_SIZE) {
        60.dp
    } else {
        PDSGlobal.space1700
    }
    val topSpace = if (screenWidth <= SMALL_SCREEN_SIZE) {
        PDSGlobal.space500
    } else {
        PDSGlobal.space600
    }
    val footerTopSpace = if (screenWidth <= SMALL_SCREEN_SIZE) {
        PDSGlobal.space200
    } else {
        PDSGlobal.space300
    }

    // remember keeps the requester and the flag across recompositions. Because showText starts
    // false, the fade runs from invisible to visible.
    val focusRequester = remember { FocusRequester() }
    val showText = remember { mutableStateOf(false) }

    // Fade the texts in, then move accessibility focus to the card once the animation has run
    LaunchedEffect(key1 = Unit) {
        showText.value = true
        // The 2000 ms wait outlasts the 1000 ms fade on both text blocks, so focus lands after the
        // texts have appeared.
        delay(2000L)
        focusRequester.requestFocus()
    }
    // The negative offset shifts the whole card up by space700. focusRequester is placed before
    // focusable so the requester attaches to this focus target. Without focusable, requestFocus
    // would have no target on this box.
    Box(modifier = Modifier
        .fillMaxSize()
        .offset(y = -PDSGlobal.space700)
        .adaText(yearEndItem?.ctaAltText)
        .focusRequester(focusRequester)
        .focusable(), contentAlignment = Alignment.TopStart) {
        // Drawn first, so the animation sits under the Column in the Box's stacking order.
        LoadLottieByStringName(
            yearEndItem?.backgroundImage, yearEndItem?.animateLoop
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = oneSpace),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Weights 3, 4 and 3 split the height left after the top padding. For example, 1000dp
            // of height gives the title 300dp, the gap 400dp and the bottom texts 300dp.
            Box(Modifier
                .fillMaxWidth()
                .weight(3f), contentAlignment = Alignment.TopStart) {
                // roundToInt rounds to the nearest whole number, with halves going up, so 123.5
                // shows as "124". The "saved $" plus that number is the span getFormattedTitle
                // makes bold.
                PDSHeading(
                    text = getFormattedTitle(
                        yearEndItem?.title,
                        "saved $",
                        currentYearSavings.roundToInt().toString()
                    ),
                    textAlign = TextAlign.Center,
                    size = if (screenWidth <= SMALL_SCREEN_SIZE) HeadingToken.Size.Medium else HeadingToken.Size.Large,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .semantics(mergeDescendants = false) {
                            // Hidden so a screen reader reads only the card's alt text and not the
                            // heading a second time.
                            invisibleToUser()
                        }
                        .padding(start = PDSGlobal.space1400, end = PDSGlobal.space1400)
                        .align(Alignment.Center)
                        .eoyFadInFadeOut(
                            isVisible = showText.value,
                            delayMillis = 0,
                            durationMillis = 1000
                        )
                )
            }
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .weight(4f))
            Box(Modifier.weight(3f), contentAlignment = Alignment.TopStart) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = topSpace)
                        .eoyFadInFadeOut(
                            isVisible = showText.value,
                            delayMillis = 0,
                            durationMillis = 1000,
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null subtitle becomes an empty string. Long subtitles are cut at three
                    // lines.
                    PDSText(
                        text = buildAnnotatedString { append(yearEndItem?.subTitle.orEmpty()) },
                        size = if (screenWidth <= SMALL_SCREEN_SIZE) TextToken.Size.Small else TextToken.Size.Large,
                        weight = TextToken.Weight.SemiBold,
                        textAlign = TextAlign.Center,
                        maxLines = 3,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(start = PDSGlobal.space1100, end = PDSGlobal.space1100)
                            .semantics(mergeDescendants = false) {
                                invisibleToUser()
                            },
                    )
                    // On small screens, TextUnit.Unspecified leaves the font size to the default
                    // text style. Wider screens get a size from getTextSize based on the width in
                    // dp.
                    Text(
                        text = getFooterAnnotatedString(),
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(start = PDSGlobal.space1100, top = footerTopSpace, end = PDSGlobal.space1100)
                            .semantics(mergeDescendants = false) {
                            invisibleToUser()
                            },
                        inlineContent = getForUMemberInlineContent(),
                        style = TextStyle(
                            fontSize = if (screenWidth <= SMALL_SCREEN_SIZE) TextUnit.Unspecified else screenWidth.getTextSize(),
                            fontFamily = Font(com.dornerel.andztp.R.font.nunito_bold).toFontFamily(),
                            color = colorResource(com.fenrolor.sfml.R.color.black)
                        ), )
                }
            }
        }
    }
}

/**
 * Builds "Thanks for being a [logo] member!". Here "[logo]" is only alternate text, and at layout
 * time it is replaced by the inline content registered under inlineContentId.
 */
fun getFooterAnnotatedString() = buildAnnotatedString {
    append("Thanks for being a ")
    appendInlineContent(inlineContentId, "[logo]")
    append(" member!")
}

/**
 * Reserves a square of fontSize800 in both directions, centred vertically on the text line. The
 * logo image is drawn inside that box, so the logo's size follows the placeholder and not the
 * drawable.
 */
fun getForUMemberInlineContent(): Map<String, InlineTextContent> = mapOf(
    inlineContentId to InlineTextContent(
        Placeholder(
            width = PDSGlobal.fontSize800,
            height = PDSGlobal.fontSize800,
            placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
        )
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_umalogo_eoy),
            modifier = Modifier.background(color = Color.Transparent),
            alignment = Alignment.Center,
            contentDescription = ""
        )
    }
)

// Replaces "%@" in the title and shows the "containsString + replacement" part in bold
fun getFormattedTitle(
    title: String?,
    containsString: String,
    replacement: String
): AnnotatedString {
    // A null title gives an empty AnnotatedString. The return inside let leaves the function
    // directly. A title without containsString is returned as plain text, with any "%@" left
    // unchanged.
    return title?.let {
        return if (title.contains(containsString)) {
            val text = title.replace("%@", replacement)
            buildAnnotatedString {
                // Trace: the title "You saved $%@" with "124" becomes "You saved $124", and the
                // pattern "saved $124" starts at index 4. Characters 4 to 14 are bold. If the
                // title has "saved $" but "%@" is not right after it, the pattern is not found and
                // the text stays plain. Only the first match is styled.
                val pattern = containsString + replacement
                val startIndex = text.indexOf(pattern)
                if (startIndex < 0) {
                    append(text)
                } else {
                    val endIndex = startIndex + pattern.length
                    append(text.substring(0, startIndex))
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(pattern)
                    }
                    append(text.substring(endIndex))
                }
            }
        } else buildAnnotatedString { append(title) }
    } ?: buildAnnotatedString { append("") }
}

/**
 * Shows the slide with default arguments: no item and zero savings.
 */
@Preview(showBackground = true)
@Composable
fun PreviewUMAYearEndLoyaltySavings() {
    SetupUMAYearEndLoyaltySavings()
}
