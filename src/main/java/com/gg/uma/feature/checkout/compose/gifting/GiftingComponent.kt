/*
 * Draws the checkout gifting row, a gift icon beside a bordered, clickable card. The card's header
 * shows one of two strings depending on whether gifting is on, and the recipient name appears only
 * when it is. GiftingComponent lays out the row and passes its data, the accessibility-state
 * holder and the click callback straight down to GiftingCardUi, which reads the card's fields from
 * GiftingUiData. The two previews build the same row in normal mode and in edit mode.
 */
package com.gg.uma.feature.checkout.compose.gifting

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview

import com.gg.uma.feature.checkout.compose.common.SectionHeaderUi
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.compose.updateClearSemanticsModifier

import compose.PDSGlobal
import compose.PDSTheme

/**
 * isAdaEnabledState defaults to a new state holding false, so a caller that passes nothing gets
 * the non-accessibility path in the card's semantics; this code only reads the state and never
 * writes it.
 */
@Composable
fun GiftingComponent(
    uiData: GiftingUiData,
    isAdaEnabledState: State<Boolean> = mutableStateOf(false),
    onClickCard: () -> Unit
) {
    // Bottom padding is space0, so the only space below the row's content comes from the card's
    // trailing spacer.
    Row(
        modifier = Modifier
            .padding(
                start = PDSGlobal.space400,
                end = PDSGlobal.space400,
                top = PDSGlobal.space200,
                bottom = PDSGlobal.space0
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        GiftingIconUi()
        // Fixed gap between icon and card; the card then takes the rest of the row's width through
        // fillMaxWidth.
        Spacer(modifier = Modifier.size(PDSGlobal.space400))
        GiftingCardUi(uiData, isAdaEnabledState, onClickCard)
    }
}

/**
 * The whole card is one click target and one merged accessibility node. Clip and border use the
 * same corner radius, so the background and the outline line up. mergeDescendants groups the
 * header, name and spacers for screen readers.
 */
@Composable
fun GiftingCardUi(
    uiData: GiftingUiData,
    isAdaEnabledState: State<Boolean>,
    onClickCard: () -> Unit,
) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(PDSGlobal.borderRadius200))
            .background(PDSTheme.colorBackgroundBaseline)
            .border(
                BorderStroke(
                    width = PDSGlobal.borderWidth100,
                    color = colorResource(id = com.dornerel.andztp.R.color.uma_coreui_default_border_color)
                ),
                shape = RoundedCornerShape(
                    PDSGlobal.borderRadius200
                )
            )
            .fillMaxWidth()
            .wrapContentHeight()
            .semantics(mergeDescendants = true) {}
            .clickable(
                onClick = onClickCard
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Whichever base modifier is chosen, the padding and the adaText contentDescription are
        // added after it, so edit mode still announces adaText.
        Column(
            // Outside edit mode the semantics are cleared while ADA is enabled
            modifier = if (uiData.isEditMode) {
                Modifier
            } else {
                Modifier.updateClearSemanticsModifier(
                    isAdaEnabled = isAdaEnabledState.value,
                    contentDescriptionStr = uiData.adaText
                )
            }
                .padding(
                    start = PDSGlobal.space400,
                    end = PDSGlobal.space400
                )
                .semantics() {
                    contentDescription = uiData.adaText
                }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.size(PDSGlobal.space400))
            // isGiftingOn picks the header string, and isEditMode both disables the edit arrow and
            // turns on the alternate behaviour, so those two header flags are always opposite. For
            // example, the edit preview passes isEditMode true, which gives arrow disabled and
            // alternate behaviour on.
            SectionHeaderUi(
                headerText = stringResource(
                    id = if (uiData.isGiftingOn) {
                        R.string.gifting_gift_for
                    } else {
                        R.string.gifting_make_gift
                    }
                ),
                isEditArrowCTAEnabled = !uiData.isEditMode,
                arrowIconRes = uiData.iconResource,
                isComposeRedesignEnabled = true,
                isEditModeAltBehavior = uiData.isEditMode,
                iconADAText = uiData.iconAdaText,
                iconClick = uiData.iconClick
            )
            // With gifting off, the card holds only the header between the two space400 spacers.
            if (uiData.isGiftingOn) {
                PDSText(
                    text = uiData.name,
                    color = TextToken.Color.NeutralHigh,
                    size = TextToken.Size.Large,
                )
            }
            Spacer(modifier = Modifier.size(PDSGlobal.space400))
        }
    }
}

@Composable
fun GiftingIconUi() {
    // Top padding of space400 matches the card's leading spacer, so under the row's Top alignment
    // the icon lines up with the header.
    Icon(
        painter = painterResource(id = R.drawable.ic_gifting),
        contentDescription = stringResource(R.string.emptyString),
        modifier = Modifier
            .padding(top = PDSGlobal.space400)
            .semantics {}
    )
}

/**
 * Normal-mode preview: gifting is on, so the header uses gifting_gift_for and the name line
 * appears. The edit arrow is enabled because isEditMode is false.
 */
@Preview(showBackground = true, name = "GiftingPreview", showSystemUi = true)
@Composable
fun GiftingPreview() {
    GiftingComponent(
        uiData =
            GiftingUiData(
                adaText = "ADA text",
                isGiftingOn = true,
                name = "Alex Sample",
                iconResource = R.drawable.ic_uma_right_arrow_primary_2,
                isEditMode = false,
            ),
        onClickCard = {}
    )
}

/**
 * Edit-mode preview: isEditMode true disables the edit arrow and skips the clear-semantics branch,
 * and an info icon is passed instead of the arrow.
 */
@Preview(showBackground = true, name = "GiftingPreviewEdit", showSystemUi = true)
@Composable
fun GiftingPreviewEdit() {
    GiftingComponent(
        uiData =
            GiftingUiData(
                adaText = "ADA text",
                isGiftingOn = true,
                name = "Alex Sample",
                iconResource = R.drawable.ic_checkout_info_primary,
                isEditMode = true,
            ),
        onClickCard = {}
    )
}
