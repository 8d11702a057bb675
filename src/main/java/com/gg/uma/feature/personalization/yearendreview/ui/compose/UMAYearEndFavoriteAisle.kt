/*
 * Renders the year-end review page for the user's favorite aisle: a background animation from
 * yearEndItem, a title, and the aisle's image and name, with sizes picked by screen width. Nothing
 * is drawn when yearEndFavoriteCategory is null, though the LaunchedEffect still runs. On first
 * composition the effect sets showText, which drives the fade modifier on the image column. After
 * two seconds it requests focus on the outer Column that carries the accessibility text. The title
 * and aisle name are marked invisible to accessibility so they are not read on their own.
 */
package com.gg.uma.feature.personalization.yearendreview.ui.compose

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.gg.uma.feature.personalization.yearendreview.SMALL_SCREEN_SIZE
import com.gg.uma.feature.personalization.yearendreview.adaText
import com.gg.uma.feature.personalization.yearendreview.eoyFadInFadeOut
import com.gg.uma.feature.personalization.yearendreview.imageSize
import com.gg.uma.feature.personalization.yearendreview.titleColor
import com.gg.uma.feature.personalization.yearendreview.TitleComponent
import com.gg.uma.feature.personalization.yearendreview.model.YearEndItem
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.image.v2.PDSImageAlignment
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.image.v2.PDSImageFit
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.model.AisleObject
import compose.PDSGlobal
import kotlinx.coroutines.delay

@Composable
fun SetupUMAYearEndFavoriteAisle(yearEndItem: YearEndItem? = null, yearEndFavoriteCategory: AisleObject? = null) {
    // Every size choice below compares screenWidthDp with SMALL_SCREEN_SIZE; a width equal to it
    // counts as small.
    val configs = LocalConfiguration.current
    val width = configs.screenWidthDp
    // Despite its name, radius is only used as the start and end padding of the background
    // animation: space600 on small screens, space0 otherwise.
    val radius = if (width <= SMALL_SCREEN_SIZE) PDSGlobal.space600 else PDSGlobal.space0
    // Used for both width and height of the aisle image, so the image is always square.
    val size = if (width <= SMALL_SCREEN_SIZE) PDSGlobal.sizeWidth1300 else PDSGlobal.sizeWidth1750
    val headingSize = if (width <= SMALL_SCREEN_SIZE) HeadingToken.Size.Medium else HeadingToken.Size.Large
    val textSize = if (width <= SMALL_SCREEN_SIZE) TextToken.Size.Medium else TextToken.Size.Large
    // Remembered so the same FocusRequester survives recomposition and stays tied to the Column's
    // focusRequester modifier.
    val focusRequester = remember { FocusRequester() }
    // State to show text with animation
    val showText = remember { mutableStateOf(false) }

    // Show the text right away, then move accessibility focus to the content after 2 sec
    LaunchedEffect(Unit) {
        // Set at the start of the effect, so the fade modifier gets true right after first
        // composition.
        showText.value = true
        // 2 * 1000 milliseconds, a two-second wait.
        delay(2 * 1000)
        // Runs after the delay, so focus moves to the Column's accessibility text.
        focusRequester.requestFocus()
    }

    // The aisle drives all content; with a null aisle the composable emits nothing even if
    // yearEndItem is set.
    if (yearEndFavoriteCategory != null) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart, ) {
            // Padding only on start and end; top and bottom stay at zero so the animation reaches
            // the vertical edges of the Box.
            LoadLottieByStringName(
                fileName  = yearEndItem?.backgroundImage,
                animateLoop = yearEndItem?.animateLoop,
                modifier = Modifier.padding(start = radius, top = 0.dp, end = radius, bottom = 0.dp)
            )
            // Child weights 3, 5 and 2 split the height into 30%, 50% and 20% for title, image
            // block and bottom spacer. The accessibility text joins ctaAltText and the aisle name
            // with nothing between them, with missing values as empty text; for example "Your
            // favorite aisle was " plus "Produce" gives one string. The Column is made focusable
            // so focusRequester can target it.
            Column(
                modifier = Modifier.fillMaxSize()
                    .adaText((yearEndItem?.ctaAltText ?: "") + (yearEndFavoriteCategory.name ?: ""))
                    .focusRequester(focusRequester)
                    .focusable(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start, ) {
                // Top 30% band; the title is centered within it.
                Box(
                    modifier = Modifier.fillMaxWidth().weight(3f),
                    contentAlignment = Alignment.Center,
                ) {
                    //Title with no accessibility
                    TitleComponent(
                        modifier = Modifier.fillMaxWidth()
                            .wrapContentHeight()
                            .padding(start = PDSGlobal.space500, top = PDSGlobal.space600, end = PDSGlobal.space500)
                            .semantics { invisibleToUser() },
                        text = buildAnnotatedString {append(yearEndItem?.title ?: "")},
                        color = titleColor
                    )
                }
                // Middle 50% band that holds the image and name.
                Box(
                    modifier = Modifier.fillMaxWidth().weight(5f),
                    contentAlignment = Alignment.Center,
                ) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        // The fade is applied here, so only the image and name fade; the title and
                        // background do not.
                        Column(
                            verticalArrangement = Arrangement.aligned(Alignment.CenterVertically),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            modifier = Modifier.fillMaxSize()
                                .eoyFadInFadeOut(showText.value, durationMillis = 1000)
                        ) {
                            //Favorite Aisle image
                            PDSImageContainer(
                                modifier = Modifier.imageSize(width = size, height = size),
                                image = yearEndFavoriteCategory.imageUrl?:"",
                                contentDescription = yearEndFavoriteCategory.contentDescription?:"",
                                isRounded = true,
                                fit = PDSImageFit.COVER,
                                alignment = PDSImageAlignment.MIDDLE_CENTER
                            )
                            // A null name shows no text below the image, but the image still
                            // appears.
                            yearEndFavoriteCategory.name?.let { PDSText(text = buildAnnotatedString {append(it)},
                                modifier = Modifier.fillMaxWidth()
                                    .wrapContentHeight()
                                    .padding(top = PDSGlobal.space100)
                                    .semantics { invisibleToUser() },
                                textAlign = TextAlign.Center,size = textSize, weight = TextToken.Weight.SemiBold)
                            }
                        }
                    }
                }
                // Empty bottom 20% that pushes the content upward.
                Spacer(modifier = Modifier.fillMaxWidth().weight(2f))
            }
        }
    }
}


@Preview(showBackground = true)
@Composable
fun PreviewUMAYearEndFavoriteAisle() {
    // Both arguments are null, so the preview shows an empty screen.
    SetupUMAYearEndFavoriteAisle(yearEndItem = null, yearEndFavoriteCategory = null)

}
