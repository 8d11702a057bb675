/*
 * Shows a full-screen year-end thank-you page built from an optional YearEndItem: a title, a
 * Lottie animation and an optional call-to-action button that passes the link query, page index
 * and analytics tag to navigateToNextScreen. A one-time launched effect turns on the title's fade
 * state and, when accessibility is on, requests focus on the whole column. Every part that reads
 * the item tolerates a null item and draws nothing in its place.
 */
package com.gg.uma.feature.personalization.yearendreview.ui.compose

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview

import com.fenrolor.sfml.R
import com.gg.uma.api.util.Utils
import com.gg.uma.feature.personalization.yearendreview.TitleComponent
import com.gg.uma.feature.personalization.yearendreview.adaText
import com.gg.uma.feature.personalization.yearendreview.eoyFadInFadeOut
import com.gg.uma.feature.personalization.yearendreview.getContext
import com.gg.uma.feature.personalization.yearendreview.model.YearEndItem
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.twowaycomm.ui.getColorFromResources

import compose.PDSGlobal

import kotlinx.coroutines.delay

@Composable
fun SetupUMAYearEndThankYou(
    item: YearEndItem? = null,
    fallback: Boolean = false,
    page: Int = 0,
    navigateToNextScreen: (url: String, page: Int, analyticsTag: String) -> Unit,
) {
    // Remembered so the same requester stays attached to the column's modifier across
    // recompositions; the effect below calls requestFocus on it.
    val focusRequester: FocusRequester = remember { FocusRequester() }

    // Starts false and is set true in the effect, so the first frame passes false to
    // eoyFadInFadeOut and the next passes true.
    val showText = remember { mutableStateOf(false) }
    // Keyed on Unit, so this runs once when the screen enters composition and is not restarted on
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        showText.value = true
        if (Utils.isAdaEnabled()) {
            // Give the screen time to appear before moving accessibility focus to it
            delay(2000)
            focusRequester.requestFocus()
        }
    }

    // The column gets item's ctaAltText via adaText and is focusable, so it is what the delayed
    // requestFocus lands on.
    val modifier = Modifier
        .fillMaxSize()
        .adaText(item?.ctaAltText)
        .focusRequester(focusRequester)
        .focusable()
    // Child weights are 4, 4, 1, 1, 1 (sum 11), so on an 1100 px tall screen the title row and the
    // animation each get 400 px and the button row gets 100 px.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .weight(4F)
                .align(alignment = Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Spacers of weight 1 on each side of a weight-8 child give the title 80% of the row
            // width.
            Spacer(Modifier.weight(1F))

            item?.let {
                TitleComponent(
                    modifier = Modifier
                        .weight(8F)
                        .semantics {
                            // Hidden from accessibility services, so screen readers rely on the
                            // column's alt text rather than reading the title separately.
                            invisibleToUser()
                        }
                        .eoyFadInFadeOut(showText.value, 0, 0),
                    text = buildAnnotatedString {
                        append(item.title.orEmpty())
                    },
                    color = getContext().getColorFromResources(R.color.black),
                    fontSize = PDSGlobal.fontSize600
                )
            }
            Spacer(Modifier.weight(1F))
        }

        Column(
            modifier = Modifier.weight(4F),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null item passes null for both the file name and the loop flag.
            LoadLottieByStringName(
                fileName = item?.let { item.backgroundImage },
                animateLoop = item?.let { item.animateLoop },
            )
        }

        Spacer(Modifier.weight(1F))

        Row(
            modifier = Modifier.weight(1F),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The button appears only when both ctaLink.q and ctaText are non-null; otherwise this
            // row stays empty but still takes its 1/11 of the height.
            item?.ctaLink?.q?.let { query ->
                item.ctaText?.let { ctaText ->
                    Spacer(Modifier.weight(1F))
                    // A null analyticsTag is sent as an empty string; page is passed through
                    // unchanged.
                    PDSButton(
                        text = ctaText,
                        onClick = {
                            navigateToNextScreen(
                                query,
                                page,
                                item.analyticsTag ?: ""
                            )
                        },
                        modifier = Modifier.weight(8F),
                        showChevron = true,
                        size = PDSButtonSize.LARGE,
                        color = PDSButtonColor.PRIMARY,
                        variant = PDSButtonVariant.FILLED,
                    )
                    Spacer(Modifier.weight(1F))
                }
            }

        }
        Spacer(Modifier.weight(1F))
    }
}

@Preview
@Composable
fun PreviewSetupUMAYearEndThankYou() {
    // With no item, this preview shows only the spacing and whatever the animation loader draws
    // for a null file name.
    SetupUMAYearEndThankYou { _, _, _ -> }
}
