/*
 * Renders a full-screen year-end review card for the user's top aisles: an animation backdrop with
 * a heading and a three-column grid of aisle images and names on top. Screen width chooses the
 * image, heading and name sizes. A one-time effect starts the content fade-in and, two seconds
 * later, moves focus to the outer box. That box carries the only accessibility announcement, built
 * from the item's alt text and the aisle names, while the heading, images and labels are hidden
 * from accessibility services. Nothing is drawn while the category list is null.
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
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.gg.uma.feature.personalization.yearendreview.SMALL_SCREEN_SIZE
import com.gg.uma.feature.personalization.yearendreview.adaText
import com.gg.uma.feature.personalization.yearendreview.eoyFadInFadeOut
import com.gg.uma.feature.personalization.yearendreview.imageSize
import com.gg.uma.feature.personalization.yearendreview.model.YearEndItem
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.image.v2.PDSImageFit
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.model.AisleObject
import com.dornerel.mcommerce.android.model.CustomAisleObject
import compose.PDSGlobal
import kotlinx.coroutines.delay

@Composable
internal fun SetupUMAYearEndTopAisles(
    yearEndItem: YearEndItem? = null,
    yearEndFavoriteCategory: ArrayList<CustomAisleObject>? = null
){
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    // Widths at or below SMALL_SCREEN_SIZE dp get the smaller token, and the next two lines use
    // the same cutoff, so all three sizes switch together.
    val imageSize = if (screenWidth <= SMALL_SCREEN_SIZE) PDSGlobal.sizeWidth1300 else PDSGlobal.sizeWidth1500
    val headingSize = if (screenWidth <= SMALL_SCREEN_SIZE) HeadingToken.Size.Small else HeadingToken.Size.Medium
    val nameFontSize = if (screenWidth <= SMALL_SCREEN_SIZE) TextToken.Size.Small else TextToken.Size.Large

    // Remembered so the same requester survives recomposition and stays bound to the outer Box
    // that it focuses.
    val requester = remember {
        FocusRequester()
    }
    var showText by remember { mutableStateOf(false) }
    // Keyed on Unit, so it runs once when this composable enters composition. showText flips first
    // so the fade starts at once, and focus follows only after 2000 ms.
    LaunchedEffect(Unit) {
        showText = true
        delay(2000)
        requester.requestFocus()
    }
    // Only null is rejected. An empty list still draws the backdrop, the heading and an empty
    // grid.
    if(yearEndFavoriteCategory != null){
        val imagePoster = yearEndItem?.backgroundImage
        val animateLoop = yearEndItem?.animateLoop

        // The announcement is the alt text followed directly by the comma-joined aisle names. For
        // example, "Top aisles: " with Dairy and Bakery gives "Top aisles: Dairy,Bakery".
        // mapNotNull drops entries whose columnOneAO is not an AisleObject or whose name is null.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .adaText("${yearEndItem?.ctaAltText ?: ""}${yearEndFavoriteCategory.mapNotNull { (it.columnOneAO as? AisleObject)?.name }.joinToString(",")}")
                .focusRequester(requester)
                .focusable()
            ,
            contentAlignment = Alignment.Center
        ) {
            // Declared first inside the Box, so the animation is drawn beneath the Column that
            // follows.
            LoadLottieByStringName(imagePoster,animateLoop)

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight().eoyFadInFadeOut(showText, durationMillis = 1000),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Hidden from accessibility services because its title is not part of the Box
                // announcement. The Box announces the alt text and the names instead.
                PDSHeading(
                    text = buildAnnotatedString { append(yearEndItem?.title.orEmpty()) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = PDSGlobal.space500, end = PDSGlobal.space500, bottom = PDSGlobal.space300)
                        .semantics { invisibleToUser() },
                    color = HeadingToken.Color.NeutralHigh,
                    size = headingSize,
                    textAlign = TextAlign.Center
                )

                // Three fixed columns, so five aisles lay out as a row of 3 and a row of 2.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                    // The index is ignored. Each cell is keyed only by its position in the list.
                    itemsIndexed(yearEndFavoriteCategory) { _, item ->
                        Box(
                            modifier = Modifier
                                .wrapContentHeight() // Adjust item height
                                .padding(4.dp), // Spacing between items
                            contentAlignment = Alignment.Center
                        ) {
                            val aisleObject = item.columnOneAO as? AisleObject
                            val imageUrl = aisleObject?.imageUrl
                            val imageDesc = aisleObject?.contentDescription

                            // An aisle missing either its image URL or its description still takes
                            // a grid cell, but the cell is an empty padded Box. Its name can still
                            // appear in the Box announcement.
                            if (imageUrl != null && imageDesc != null) {
                                Column(Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight(),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.CenterHorizontally)
                                {
                                    // imageSize is passed as both width and height, so each
                                    // picture is a square of the token width chosen above, cropped
                                    // to fill it.
                                    PDSImageContainer(
                                        modifier = Modifier.imageSize(imageSize, imageSize).semantics { invisibleToUser() },
                                        url = imageUrl,
                                        imageDescription = imageDesc,
                                        enableRetry = true,
                                        fit = PDSImageFit.COVER
                                    )
                                    // A null name renders an empty label under the image. The cell
                                    // keeps its spacing, so rows stay aligned.
                                    PDSText(
                                        text = buildAnnotatedString { append(aisleObject.name.orEmpty()) },
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .wrapContentHeight()
                                            .padding(top=4.dp).semantics { invisibleToUser() },
                                        size = nameFontSize,
                                        textAlign = TextAlign.Center,
                                        weight = TextToken.Weight.SemiBold
                                    )
                                }
                            }
                        }
                    }
                }
            }

        }

    }

}


/**
 * Calls the composable with its defaults. The category list is null, so the preview is empty.
 */
@LightDarkPreview
@Composable
internal fun PreviewSetupUMAYearEndTopAisles(){
    SetupUMAYearEndTopAisles()
}
