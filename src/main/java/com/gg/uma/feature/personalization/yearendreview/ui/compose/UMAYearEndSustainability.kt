/*
 * Renders one year-end review page as a full-screen column: an empty top band, a centered
 * sustainability image, and a text block with a fixed uppercase heading, the item's title and
 * subtitle, and a Lottie animation named by the item. The title and subtitle sizes scale with the
 * screen width, while the heading uses a fixed size. Each text line is hidden from accessibility
 * services; the column instead passes the item's ctaAltText to adaText and asks for focus on
 * itself two seconds after first composition. A null item, as in the preview, leaves both texts
 * empty and passes null to the animation loader.
 */
package com.gg.uma.feature.personalization.yearendreview.ui.compose

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.gg.uma.feature.personalization.yearendreview.FONT_SIZE_42
import com.gg.uma.feature.personalization.yearendreview.adaText
import com.gg.uma.feature.personalization.yearendreview.getColor
import com.gg.uma.feature.personalization.yearendreview.model.YearEndItem
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer

import compose.PDSGlobal

import kotlinx.coroutines.delay

@Composable
fun SetupUMAYearEndSustainability(item: YearEndItem? = null) {
    // Reading LocalConfiguration ties this composable to the current configuration, so the derived
    // sizes below are recomputed when the screen width changes, for example on rotation.
    var screenWidthDp = LocalConfiguration.current.screenWidthDp
    // Sizes use integer division before conversion to sp, so fractions drop: a 360 dp wide screen
    // gives 360 / 24 = 15 sp for the title and 360 / 17 = 21 sp, not 21.18, for the subtitle.
    var subTitleFontSize = (screenWidthDp / 24).sp
    var descFontSize = (screenWidthDp / 17).sp
    // remember keeps the same FocusRequester across recompositions, so the instance attached in
    // the modifier chain is the one the effect asks for focus.
    val focusRequester = remember { FocusRequester() }
    // Move focus to the page after a short delay so the accessibility text is announced
    LaunchedEffect(Unit) {
        // Keyed on Unit, the effect runs once when the page enters composition; if the page leaves
        // before 2000 ms pass, the coroutine is cancelled and no focus request is made.
        delay(2000)
        focusRequester.requestFocus()
    }
    // focusRequester sits before focusable in the chain, which attaches the requester to this
    // focusable column as the node that receives focus.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .adaText(item?.ctaAltText)
            .focusRequester(focusRequester)
            .focusable(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With every child weighted, 1, 2 and 7 split the height into tenths: 10% empty space, 20%
        // image band and 70% text band, for example 80, 160 and 560 dp of an 800 dp screen.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(2f),
            contentAlignment = Alignment.Center
        ) {
            // The image has a fixed PDSGlobal size and is centered in its band, using the same
            // drawable as its placeholder.
            PDSImageContainer(
                modifier = Modifier
                    .width(PDSGlobal.sizeWidth2100)
                    .height(PDSGlobal.sizeHeight1600),
                drawableId = com.dornerel.mcommerce.android.R.drawable.year_end_review_sustainability,
                contentDescription = "",
                placeholder = com.dornerel.mcommerce.android.R.drawable.year_end_review_sustainability
            )
        }
        Box(
            modifier = Modifier
                .weight(7f),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each text calls invisibleToUser so screen readers skip it, leaving the column's
                // ctaAltText path as the accessible content; this heading also sets lineHeight to
                // 0.7 em, placing lines closer together than its font size.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .semantics {
                            invisibleToUser()
                        }
                        .padding(
                            start = PDSGlobal.space1400,
                            end = PDSGlobal.space1400
                        )
                        .align(Alignment.CenterHorizontally),
                    text = "It was a great year for flavor and for generosity".uppercase(),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = FONT_SIZE_42,
                        fontFamily = Font(com.dornerel.andztp.R.font.palmer_lake_regular).toFontFamily(),
                        color = "#65D2F2".getColor(),
                        lineHeight = 0.7.em
                    )
                )

                // The title uses the width-derived subTitleFontSize and the same 1400 side padding
                // as the heading.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .semantics {
                            invisibleToUser()
                        }
                        .padding(
                            start = PDSGlobal.space1400,
                            top = PDSGlobal.space200,
                            end = PDSGlobal.space1400
                        )
                        .align(Alignment.CenterHorizontally),
                    text = buildAnnotatedString {
                        // orEmpty turns a missing item or title into an empty string, so the Text
                        // always receives non-null content.
                        append(item?.title.orEmpty())
                    },
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = subTitleFontSize,
                        fontFamily = Font(com.dornerel.andztp.R.font.nunito_sans_regular).toFontFamily(),
                        color = colorResource(com.obrelia.sdk.R.color.white)
                    )
                )

                // Unlike the two texts above, this one has no side padding or align call, so it
                // spans the full width and is centered only through textAlign.
                Text(
                    modifier = Modifier
                        .padding(top = PDSGlobal.space200)
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .semantics {
                            invisibleToUser()
                        },
                    text = buildAnnotatedString {
                        append(item?.subTitle.orEmpty())
                    },
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = descFontSize,
                        fontFamily = Font(com.dornerel.andztp.R.font.nunito_sans_bold).toFontFamily(),
                        color = colorResource(com.obrelia.sdk.R.color.white)
                    )
                )
                // aspectRatio 1.77 sets the animation's height to its width divided by 1.77, for
                // example 354 dp wide gives 200 dp tall; the file name and loop flag come straight
                // from the item and are null when it is.
                LoadLottieByStringName(
                    fileName = item?.backgroundImage,
                    animateLoop = item?.animateLoop,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.77f)
                )
            }
        }
    }
}

/**
 * Renders the page with the default null item, so the title and subtitle are empty and only the
 * fixed heading and image carry content.
 */
@Composable
fun PreviewSetupUMAYearEndSustainability() {
    SetupUMAYearEndSustainability()
}
