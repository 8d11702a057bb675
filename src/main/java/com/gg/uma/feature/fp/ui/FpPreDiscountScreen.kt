/*
 * Draws a scrollable discount-offer screen in Compose from a UI state and a loading state, and
 * reports the user's two choices back through callbacks. The savings card is drawn in every state,
 * while the offer content (tag images, heading, body text, accept button and cancel link) appears
 * only in Success. While the loading state is Loading, both taps are ignored and a progress dialog
 * is stacked over the column. Apart from scroll position the screen holds no state of its own; the
 * caller owns both states and decides what the callbacks do.
 */
package com.gg.uma.feature.fp.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.gg.uma.feature.fp.viewmodel.FpPreChurnCancelViewModel
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.image.v2.PDSImageAlignment
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.link.LinkToken
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference

import compose.PDSGlobal

@Composable
fun FpPreDiscountScreen(
    preDiscountUiState: FpPreDiscountScreenUiState,
    apiLoadingState: FpPreChurnCancelViewModel.ApiLoadingState,
    onInterestedClicked: () -> Unit,
    onCancelClicked: () -> Unit,
) {

    // Computed on each recomposition; any loading state other than Loading, such as Success in the
    // preview, counts as not loading, so taps go through.
    val isLoading = apiLoadingState == FpPreChurnCancelViewModel.ApiLoadingState.Loading

    // The outer Box lets the progress dialog be layered over the scrolling column, because
    // children declared later draw on top.
    Box(Modifier.fillMaxSize()) {
        // Fills the width and full height before adding vertical scroll, so content taller than
        // the screen can be scrolled to rather than cut off.
        Column(
            modifier = Modifier
                .background(colorResource(R.color.cash_rewards_scorecard_background))
                .fillMaxWidth()
                .fillMaxHeight(1f)
                .verticalScroll(rememberScrollState())
        ) {

            // Sits outside the when, so the card shows even in Initial; its model is read from a
            // newly constructed preference object on every recomposition.
            FpSavingsCardView(model = AEMAppLoyaltyHubPreference().fpSavingsCardViewUiModel)

            when (preDiscountUiState) {
                // Initial adds nothing below the savings card, leaving only the card and its
                // background.
                FpPreDiscountScreenUiState.Initial -> {
                    // show nothing
                }

                is FpPreDiscountScreenUiState.Success -> {
                    // Both images share this Box, so the tag image is drawn over the tagline image
                    // instead of below it: the tagline is centered at the top and the tag is
                    // pinned top-left, indented by the start padding.
                    Box(modifier = Modifier.fillMaxWidth()) {
                        PDSImageContainer(
                            imageUrl = preDiscountUiState.tagLineImageUrl,
                            contentDescription = stringResource(R.string.fp_logo_free_delivery_perks),
                            imageAlignment = PDSImageAlignment.TOP_CENTER
                        )

                        // Unlike the tagline image, this one has an empty description and is
                        // marked non-focusable.
                        PDSImageContainer(
                            modifier = Modifier
                                .padding(start = PDSGlobal.space500)
                                .focusable(false),
                            imageUrl = preDiscountUiState.tagImageUrl,
                            contentDescription = "",
                            imageAlignment = PDSImageAlignment.TOP_LEFT
                        )
                    }

                    // Heading and body text share the same horizontal inset, and both are
                    // left-aligned across the full width.
                    PDSHeading(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = PDSGlobal.space500),
                        text = preDiscountUiState.title,
                        size = HeadingToken.Size.Large,
                        textAlign = TextAlign.Left
                    )

                    PDSText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = PDSGlobal.space400)
                            .padding(horizontal = PDSGlobal.space500),
                        text = preDiscountUiState.subTitle,
                        size = TextToken.Size.Medium,
                        textAlign = TextAlign.Left
                    )

                    // Centered with align, which is available because the button sits in the
                    // Column's scope; a tap during Loading does nothing, so the callback cannot
                    // fire again while the dialog is up.
                    PDSButton(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = PDSGlobal.space800)
                            .padding(horizontal = PDSGlobal.space800),
                        label = preDiscountUiState.interestedButtonText,
                        size = PDSButtonSize.LARGE,
                        fullWidth = true,
                        onClick = {
                            if (!isLoading) onInterestedClicked()
                        }
                    )

                    // Wraps its own size and is centered, with equal space above and below; it has
                    // the same Loading guard as the button.
                    PDSLink(
                        modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight()
                            .align(Alignment.CenterHorizontally)
                            .padding(top = PDSGlobal.space500, bottom = PDSGlobal.space500),
                        text = preDiscountUiState.cancelButtonText,
                        color = LinkToken.Color.NeutralHigh,
                        size = LinkToken.Size.Large,
                        onClick = {
                            if (!isLoading) onCancelClicked()
                        }
                    )
                }
            }
        }

        // Shown only while loading, on top of whatever the column holds, including when the state
        // is still Initial.
        if (isLoading) {
            ShowProgressDialog()
        }
    }
}


/**
 * Preview with a Success state and a non-loading state, so all offer content renders, no dialog
 * appears, and the callbacks are empty.
 */
@Preview
@Composable
private fun PreviewFpPreDiscountScreen() {
    FpPreDiscountScreen(
        preDiscountUiState = FpPreDiscountScreenUiState.Success(
            tagImageUrl = "https://cdn.example/content/dam/data/mobile/images/loyaltyhub/freshpass/fp-discounted-tag.png",
            tagLineImageUrl = "https://cdn.example/content/dam/data/mobile/images/loyaltyhub/freshpass/fp-tagline-logo.png",
            title = "Interested in a one-time discount?",
            subTitle = "We appreciate you—and want to give you a little gift to show it.",
            interestedButtonText = "Yes, I’m interested",
            cancelButtonText = "Continue to cancel"
        ),
        apiLoadingState = FpPreChurnCancelViewModel.ApiLoadingState.Success,
        onInterestedClicked = {},
        onCancelClicked = {},
    )
}
