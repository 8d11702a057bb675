/*
 * Draws a scrollable offer screen from two inputs the caller supplies: a discount UI state that
 * picks the content and an API loading state that gates input. A savings card is always drawn
 * first. The offer itself (image, title, disclaimer, a card of benefit rows, an accept button and
 * a cancel link) appears only for the Success state. While loading, both actions ignore clicks and
 * a progress dialog is layered over the content. FpBenefitsItem draws one benefit row, and the two
 * preview functions feed sample data through the same composables.
 */
package com.gg.uma.feature.fp.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.gg.uma.feature.fp.viewmodel.FpPreChurnCancelViewModel
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.image.v2.PDSImageAlignment
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.image.v2.PDSImageFit
import com.dornerel.coreui.pantry.components.link.LinkToken
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference

import compose.PDSGlobal

/**
 * Stateless: all content comes from discountUiState, and both actions only call back to the
 * caller, which must change the state for the screen to move on.
 */
@Composable
fun FpDiscountScreen(
    discountUiState: FpDiscountScreenUiState, apiLoadingState: FpPreChurnCancelViewModel.ApiLoadingState,
    onGetDiscountedPriceClicked: () -> Unit, onCancelClicked: () -> Unit
) {
    // Read once per composition. Both click lambdas capture this value, so a change in
    // apiLoadingState takes effect in them only after the next recomposition.
    val isLoading = apiLoadingState == FpPreChurnCancelViewModel.ApiLoadingState.Loading
    // The Box lets the progress dialog be drawn after, and therefore above, the scrolling column.
    Box(modifier = Modifier.fillMaxSize()) {
        // fillMaxHeight keeps the green background down to the bottom when the content is short,
        // and verticalScroll lets taller content scroll.
        Column(
            modifier = Modifier
                .background(colorResource(R.color.fp_green_color_banner))
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A new preference object is built on every recomposition of this column, and the
            // savings card data is read from it each time.
            val aemAppLoyaltyHubPreference = AEMAppLoyaltyHubPreference()
            val fpSavingsCardViewData = aemAppLoyaltyHubPreference.fpSavingsCardViewUiModel
            // Drawn before the when, so it shows for every discount state, Initial included.
            FpSavingsCardView(fpSavingsCardViewData)

            // Only Success adds content. Initial and any other state leave just the savings card,
            // and the dialog as well if the API is loading.
            when (discountUiState) {
                is FpDiscountScreenUiState.Initial -> {
                    //   Nothing to do here
                }

                is FpDiscountScreenUiState.Success -> {
                    // An empty description and disabled focus treat the top image as decoration,
                    // so it adds no focus stop.
                    PDSImageContainer(
                        modifier = Modifier
                            .focusable(enabled = false)
                            .fillMaxWidth(),
                        source = discountUiState.imageUrl,
                        contentDescription = "",
                        fit = PDSImageFit.COVER,
                        alignment = PDSImageAlignment.TOP_CENTER
                    )
                    PDSHeading(
                        text = discountUiState.annotatedTitle,
                        modifier = Modifier
                            .fillMaxWidth()
                            .semantics(mergeDescendants = false) {
                                // Overrides the spoken text of the styled title, so screen readers
                                // read this string rather than the AnnotatedString.
                                this.contentDescription =
                                    discountUiState.titleContentDescription
                            }
                            .padding(horizontal = PDSGlobal.space500),
                        color = HeadingToken.Color.NeutralHighInverse,
                        size = HeadingToken.Size.Medium,
                        textAlign = TextAlign.Left,
                    )
                    // With the preview data, the text shows "+Tax. Auto-renews $49/year." while
                    // screen readers get "$49 per year", set by the semantics block below.
                    PDSText(
                        text = discountUiState.disclaimer,
                        modifier = Modifier
                            .fillMaxWidth()
                            .semantics(mergeDescendants = false) {
                                // Set before the padding modifiers, so the semantics node covers
                                // the padded area too.
                                this.contentDescription =
                                    discountUiState.disclaimerContentDescription
                            }
                            .padding(top = PDSGlobal.space200)
                            .padding(horizontal = PDSGlobal.space500),
                        color = TextToken.Color.NeutralHighInverse,
                        size = TextToken.Size.Medium,
                        textAlign = TextAlign.Left,
                    )
                    // The outer padding is space500 on every side, which keeps the white card
                    // inset from the green edges like the text above.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(PDSGlobal.space500),
                        colors = CardDefaults.cardColors(containerColor = Color.White)
                    ) {
                        // The card's heading uses space400 padding, which lines it up with the
                        // inner padding of each benefit row below.
                        PDSHeading(
                            text = discountUiState.benefits.title,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(PDSGlobal.space400),
                            size = HeadingToken.Size.XSmall,
                            textAlign = TextAlign.Left
                        )
                        // Rows are drawn in list order. An empty list leaves the card with only
                        // its title.
                        discountUiState.benefits.list.forEach {
                            FpBenefitsItem(it)
                        }
                    }
                    // align(CenterHorizontally) is available because this button sits directly in
                    // the Column, and it centres the button despite the column's Start alignment.
                    PDSButton(
                        text = discountUiState.getDiscountPriceButtonText,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(horizontal = PDSGlobal.space400),
                        color = PDSButtonColor.NEUTRAL,
                        size = PDSButtonSize.LARGE,
                        isInverse = true,
                        onClick = {
                            if (!isLoading) {
                                // Skipped while loading, so a second tap during a pending request
                                // sends no second call.
                                onGetDiscountedPriceClicked()
                            }
                        }
                    )

                    PDSLink(
                        text = discountUiState.cancelButtonText,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = PDSGlobal.space400, bottom = PDSGlobal.space500),
                        color = LinkToken.Color.NeutralHighInverse,
                        size = LinkToken.Size.Large,
                        onClick = {
                            if (!isLoading) {
                                // Gated the same way as the button, so neither action can fire
                                // while a request is in progress.
                                onCancelClicked()
                            }
                        }
                    )
                }

                else -> {}
            }
        }
        // Depends only on apiLoadingState, so the dialog can show even when the discount state is
        // not Success.
        if (isLoading) {
            ShowProgressDialog()
        }
    }
}

/**
 * Draws one benefit as a fixed-size icon followed by its title. The function shares its name with
 * the data class it takes, and Kotlin picks the constructor or this function by the argument list.
 */
@Composable
fun FpBenefitsItem(fpBenefitsItem: FpBenefitsItem) {
    // Bottom padding is added per row, so n rows stack with space400 between them and below the
    // last one.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = PDSGlobal.space400)
            .padding(bottom = PDSGlobal.space400),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon box has a fixed size, so titles of any length start at the same x position. The
        // empty description and disabled focus mark the icon as decoration.
        PDSImageContainer(
            modifier = Modifier
                .size(PDSGlobal.sizeHeight900)
                .focusable(enabled = false),
            imageURL = fpBenefitsItem.imageUrl,
            contentDescription = "",
            useAutoSize = true,
            alignment = PDSImageAlignment.MIDDLE_LEFT
        )
        // The start padding separates the title from the icon. The text has no width constraint,
        // so long titles wrap within the rest of the row.
        PDSText(
            text = fpBenefitsItem.title,
            modifier = Modifier
                .padding(start = PDSGlobal.space200),
            size = TextToken.Size.Medium,
            textAlign = TextAlign.Left
        )
    }
}

/**
 * Renders a single benefit row in the IDE preview.
 */
@Preview
@Composable
fun FpBenefitsItemPreview() {
    // The first FpBenefitsItem call has a named fpBenefitsItem argument and resolves to this
    // composable. The inner call with title and imageUrl resolves to the data class constructor.
    FpBenefitsItem(
        fpBenefitsItem = FpBenefitsItem(
            title = "Unlimited free delivery on orders over $30",
            imageUrl = "https://qa.grocer.example//content/dam/data/mobile/images/loyaltyhub/freshpass/fp-free-delivery.png",
        )
    )
}

/**
 * Passes a Success state together with a Success loading state, so every offer element is drawn,
 * both actions are enabled and no dialog appears.
 */
@Composable
fun PreviewScreen() {
    // The title template holds two "$%@" slots, filled by the discounted and the regular price. The
    // result is "Enjoy one year of FreshPass annual for $49 $99", the text annotatedTitle renders.
    FpDiscountScreen(
        discountUiState = FpDiscountScreenUiState.Success(
            title = "Enjoy one year of FreshPass annual for $%@ $%@",
            annotatedTitle = AnnotatedString("Enjoy one year of FreshPass annual for $49 $99"),
            discountedPrice = "49",
            regularPrice = "99",
            disclaimer = "+Tax. Auto-renews $49/year.",
            disclaimerContentDescription = "+Tax. Auto-renews $49 per year.",
            imageUrl = "https://qa.grocer.example/content/dam/data/mobile/images/loyaltyhub/freshpass/fp-discounted-background.png",
            getDiscountPriceButtonText = "Get discounted price",
            cancelButtonText = "Continue to cancel",
            benefits = FpBenefits(
                title = "Keep these valuable benefits!", list = listOf(
                    FpBenefitsItem(
                        title = "Unlimited free delivery on orders over $30",
                        imageUrl = "https://qa.grocer.example//content/dam/data/mobile/images/loyaltyhub/freshpass/fp-free-delivery.png",
                    ),
                    FpBenefitsItem(
                        title = "Points don\u2019t expire",
                        imageUrl = "https://qa.grocer.example//content/dam/data/mobile/images/loyaltyhub/freshpass/fp-free-delivery.png",
                    ),
                    FpBenefitsItem(
                        title = "$5 monthly credit for annual subscribers",
                        imageUrl = "https://qa.grocer.example//content/dam/data/mobile/images/loyaltyhub/freshpass/fp-free-delivery.png",
                    )
                )
            )
        ),
        apiLoadingState = FpPreChurnCancelViewModel.ApiLoadingState.Success,
        onGetDiscountedPriceClicked = {},
        onCancelClicked = {},
    )
}
