/*
 * Draws a transitional slide: a Lottie background with a title on top that becomes visible through
 * eoyFadInFadeOut. The title's top padding is larger on screens wider than SMALL_SCREEN_SIZE. The
 * title is hidden from screen readers, and the box carries ctaAltText instead. Focus moves to the
 * box after two seconds, but only when Utils.isAdaEnabled() reports true.
 */
package com.gg.uma.feature.personalization.yearendreview.ui.compose

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.tooling.preview.Preview

import com.gg.uma.api.util.Utils
import com.gg.uma.feature.personalization.yearendreview.SMALL_SCREEN_SIZE
import com.gg.uma.feature.personalization.yearendreview.adaText
import com.gg.uma.feature.personalization.yearendreview.eoyFadInFadeOut
import com.gg.uma.feature.personalization.yearendreview.getContext
import com.gg.uma.feature.personalization.yearendreview.TitleComponent
import com.gg.uma.feature.personalization.yearendreview.model.YearEndItem
import com.dornerel.twowaycomm.ui.getColorFromResources

import compose.PDSGlobal

import com.fenrolor.sfml.R

import kotlinx.coroutines.delay

// 1. TRANSITIONAL View

/*Background animation with a fading title on top*/
@Composable
fun SetupUMAYearEndTransitionalView(item: YearEndItem? = null) {
    // Strictly greater than, so a width exactly equal to SMALL_SCREEN_SIZE gets the smaller
    // space1500 padding, matching the savings slide.
    val topPadding =
        if (LocalConfiguration.current.screenWidthDp > SMALL_SCREEN_SIZE) {
            PDSGlobal.space2100
        } else {
            PDSGlobal.space1500
        }
    val eoyTransitionalAnimationDelay = 2000L
    val textFocusRequester = remember { FocusRequester() }
    val fadeIn = remember { mutableStateOf(false) }
    // Runs once when this slide enters composition. Setting fadeIn to true is what makes the title
    // visible.
    LaunchedEffect(Unit) {
        fadeIn.value = true
        if (Utils.isAdaEnabled()) {
            /*Wait before moving accessibility focus to this view*/
            delay(eoyTransitionalAnimationDelay)
            textFocusRequester.requestFocus()
        }
    }
    Box(
        contentAlignment = Alignment.TopStart,
        modifier =
            Modifier
                .fillMaxSize()
                .adaText(item?.ctaAltText)
                .focusRequester(textFocusRequester)
                .focusable(),
    ) {
        LoadLottieByStringName(item?.backgroundImage, item?.animateLoop)
        // The fade is called with zero delay and zero duration, in the same order as the
        // isVisible, delayMillis and durationMillis arguments named on the savings slide.
        TitleComponent(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = PDSGlobal.space500, top = topPadding, end = PDSGlobal.space500)
                    .semantics {
                        invisibleToUser()
                    }.eoyFadInFadeOut(fadeIn.value, 0, 0),
            text =
                buildAnnotatedString {
                    // A null item or title gives an empty title.
                    append(item?.title ?: "")
                },
            color = getColorFromResources(getContext(), R.color.black),
        )
    }
}

/**
 * Shows the slide with no item: no background animation and an empty title.
 */
@Preview(showBackground = true)
@Composable
fun PreviewSetupUMAYearEndTransitionalView() {
    SetupUMAYearEndTransitionalView()
}
