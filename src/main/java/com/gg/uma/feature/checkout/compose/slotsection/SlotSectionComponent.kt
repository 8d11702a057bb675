/*
 * Builds the checkout slot section: a round order-type icon next to a bordered card, with an
 * optional error line underneath. SlotSectionInfoComponent sets out the icon and the card in a
 * row. SlotAddress fills the card with the address, the delivery date and time, and an optional
 * CDP instructions row. BannerInfoIconUi draws the icon. Every value comes from one
 * SlotSectionInfoUiData, and every text reads the shared isAdaEnabledState through
 * updateClearSemanticsModifier. Taps go only to the two callbacks passed in: onClickCard for the
 * card and cdpInstructionsClick for the CDP row.
 */
package com.gg.uma.feature.checkout.compose.slotsection

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import com.gg.uma.feature.checkout.compose.CheckoutComposeConstants
import com.gg.uma.feature.checkout.compose.common.EditArrowUi
import com.gg.uma.feature.checkout.compose.common.SectionHeaderUi
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.image.v2.PDSImageFit
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.compose.updateClearSemanticsModifier

import compose.PDSGlobal
import compose.PDSTheme

/**
 * Lays out the icon and the card in one row, then adds an optional error row. When a caller leaves
 * out isAdaEnabledState, the default builds a new state holding false on each call, so the ADA
 * branch of updateClearSemanticsModifier stays off.
 */
@Composable
fun SlotSectionInfoComponent(
    uiData: SlotSectionInfoUiData,
    isAdaEnabledState: State<Boolean> = mutableStateOf(false),
    onClickCard: () -> Unit,
    cdpInstructionsClick: () -> Unit,
) {
    Column(
        modifier = Modifier,
    ) {
        // The bottom padding is zero, so the error row below adds its own top spacing instead of
        // doubling the gap.
        Row(
            modifier = Modifier.padding(
                start = PDSGlobal.space400,
                top = PDSGlobal.space200,
                end = PDSGlobal.space400,
                bottom = PDSGlobal.space0
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            BannerInfoIconUi(
                uiData.orderTypeIcon,
                uiData.orderTypeIconUrl,
                uiData.imageDescription,
                uiData.isMPBasket,
                uiData.isWineOrder
            )
            Spacer(modifier = Modifier.size(PDSGlobal.space400))
            SlotAddress(
                uiData = uiData,
                isAdaEnabledState = isAdaEnabledState,
                onClickCard = onClickCard,
                cdpInstructionsClick = cdpInstructionsClick,
            )
        }
        // The error row appears only for a non-empty message, so an empty string hides it. Merging
        // descendants lets the row read out the message as a single element.
        if (uiData.slotContainerErrorMsg.isNotEmpty()) {
            Row(
                modifier = Modifier
                    .semantics(mergeDescendants = true) { contentDescription = uiData.slotContainerErrorMsg }
                    .padding(
                        start = PDSGlobal.space400,
                        top = PDSGlobal.space200,
                        end = PDSGlobal.space400
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Padding on an empty Spacer offsets the message from the start edge so it does
                // not sit under the icon column.
                Spacer(modifier = Modifier.padding(start = PDSGlobal.space1000))
                PDSText(
                    text = uiData.slotContainerErrorMsg,
                    modifier = Modifier
                        .padding(start = PDSGlobal.space300)
                        .updateClearSemanticsModifier(isAdaEnabledState.value),
                    color = TextToken.Color.Primary,
                    size = TextToken.Size.Small,
                    weight = TextToken.Weight.Regular
                )
            }
        }
    }
}

@Composable
fun BannerInfoIconUi(
    orderTypeIcon: Int?,
    orderTypeIconUrl: String,
    imageDescription: String?,
    isMPBasket: Boolean,
    isWineOrder: Boolean,
) {
    // isMPBasket is checked before isWineOrder, so a basket that is both gets space50; for
    // example, the preview sets both to true and gets space50. Neither flag gives space100, and a
    // wine order alone gets no padding.
    val imagePadding =
        if (isMPBasket) PDSGlobal.space50 else if (isWineOrder) PDSGlobal.space0 else PDSGlobal.space100
    // Using the component size as the corner radius for both the clip and the border makes a
    // circle with a grey outline.
    Column(
        modifier =
            Modifier
                .padding(
                    start = PDSGlobal.space50,
                    top = PDSGlobal.space500
                )
                .size(PDSGlobal.sizeHeight400)
                .clip(RoundedCornerShape((PDSGlobal.sizeHeight400)))
                .background(color = PDSTheme.colorBackgroundBaseline)
                .border(
                    width = PDSGlobal.borderWidth100,
                    color = PDSGlobal.colorGeneralGrey30,
                    shape = RoundedCornerShape(
                        (PDSGlobal.sizeHeight400)
                    )
                ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment =
            Alignment.CenterHorizontally
    ) {
        // A non-empty URL is always preferred. With an empty URL, the drawable id is used, and a
        // null id falls back to the not-found drawable. The preview passes "" as the URL and so
        // shows logo_small.
        PDSImageContainer(
            data = if (orderTypeIconUrl.isNotEmpty()) orderTypeIconUrl else orderTypeIcon
                ?: R.drawable.category_image_not_found,
            imageDescription = imageDescription ?: stringResource(R.string.emptyString),
            isDynamicLoading = true,
            imageFit = PDSImageFit.CONTAIN,
            placeholder = R.drawable.category_image_not_found,
            modifier =
                Modifier
                    .size(PDSGlobal.sizeHeight400)
                    .padding(imagePadding)
        )
    }
}

/**
 * Draws the card content in fixed order: header, street address, divider, date/time, and
 * optionally a divider plus the CDP row. Whole-card clicks go to onClickCard, and the CDP row has
 * its own target.
 */
@Composable
fun SlotAddress(
    uiData: SlotSectionInfoUiData,
    isAdaEnabledState: State<Boolean>,
    onClickCard: () -> Unit,
    cdpInstructionsClick: () -> Unit
) {
    // The card is clickable unless isMTOOrder is true. The border colour is loaded with
    // colorResource, so slotContainerStrokeColor must be a colour resource id.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(PDSGlobal.borderRadius200))
            .background(PDSTheme.colorBackgroundBaseline)
            .border(
                BorderStroke(
                    PDSGlobal.borderWidth100,
                    colorResource(uiData.slotContainerStrokeColor)
                ),
                RoundedCornerShape(PDSGlobal.borderRadius200)
            )
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(
                enabled = !uiData.isMTOOrder,
                onClick = onClickCard
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Merging descendants with slotAddressContentDesc gives the card's content one combined
        // description for accessibility.
        Column(
            modifier = Modifier
                .semantics(mergeDescendants = true) {
                    contentDescription = uiData.slotAddressContentDesc
                }
                .padding(PDSGlobal.sizeHeight200)
        ) {
            // The arrow icon is passed only when isSlotTimeRightArrowNewVisible is true, and null
            // otherwise, matching the enabled flag. isCheckoutSectionHeaderEnabled only switches
            // the header between SemiBold and Regular weight.
            SectionHeaderUi(
                headerText = uiData.slotAddressCardHeader,
                isEditArrowCTAEnabled = uiData.isSlotTimeRightArrowNewVisible,
                arrowIconRes = if (uiData.isSlotTimeRightArrowNewVisible) R.drawable.ic_uma_right_arrow_primary_2 else null,
                modifier = Modifier.updateClearSemanticsModifier(isAdaEnabledState.value),
                isComposeRedesignEnabled = true,
                fontWeight = if (uiData.isCheckoutSectionHeaderEnabled) TextToken.Weight.SemiBold else TextToken.Weight.Regular
            )
            // IntrinsicSize.Min limits the row height to what its children need, so children that
            // fill the height do not stretch the card.
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the text column all the width left over, which pushes the
                // optional arrow to the end edge.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null streetAddress leaves the column empty. A present one is shown on one
                    // line, in the Primary colour when isStreetAddressError is set.
                    uiData.streetAddress?.let {
                        PDSText(
                            modifier = Modifier.updateClearSemanticsModifier(isAdaEnabledState.value),
                            text = it,
                            color = if (uiData.isStreetAddressError) TextToken.Color.Primary else TextToken.Color.NeutralHigh,
                            size = TextToken.Size.Large,
                            maxLines = 1,
                            weight = TextToken.Weight.Regular
                        )
                    }
                }
                // This arrow is separate from the header arrow and only appears when
                // isSlotAddressRightArrowVisible is true.
                if (uiData.isSlotAddressRightArrowVisible) {
                    EditArrowUi(
                        isEditArrowCTAEnabled = true,
                        arrowIconRes = R.drawable.ic_uma_right_arrow_primary_2,
                    )
                }
            }
            // Separates the address block from the date and time block, with sizeHeight200 of
            // space above and below.
            Divider(
                modifier = Modifier.padding(
                    vertical = PDSGlobal.sizeHeight200
                ),
                color = PDSGlobal.colorGeneralGrey30,
                thickness = PDSGlobal.borderWidth100
            )

            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The flash icon and the six-dp gap after it are added together, so a null
                        // flashIcon leaves the date text at the start of the row.
                        uiData.flashIcon?.let {
                            PDSImageContainer(
                                modifier = Modifier.size(PDSGlobal.sizeHeight200),
                                data = it,
                                imageDescription = stringResource(R.string.emptyString)
                            )
                            Spacer(modifier = Modifier.width(CheckoutComposeConstants.sixDp))
                        }
                        // orderDateAndTime is always shown, in the Primary colour when
                        // isOrderDateAndTimeError is set and NeutralHigh otherwise.
                        PDSText(
                            modifier = Modifier.updateClearSemanticsModifier(isAdaEnabledState.value),
                            text = uiData.orderDateAndTime,
                            color = if (uiData.isOrderDateAndTimeError) TextToken.Color.Primary else TextToken.Color.NeutralHigh,
                            size = TextToken.Size.Large,
                            weight = TextToken.Weight.Regular
                        )
                    }
                }
            }
            // The divider and the CDP row are added only when isCdpSectionEnabled is true. When it
            // is false, cdpText and cdpDescription are not used.
            if (uiData.isCdpSectionEnabled) {
                Divider(
                    modifier = Modifier.padding(
                        vertical = PDSGlobal.sizeHeight200
                    ),
                    color = PDSGlobal.colorGeneralGrey30,
                    thickness = PDSGlobal.borderWidth100
                )
                // This clickable sits inside the card's own clickable, so taps on this row are
                // handled by cdpInstructionsClick. The merged row description is cdpDescription,
                // which may be empty.
                Row(
                    modifier = Modifier
                        .height(IntrinsicSize.Min)
                        .clickable(onClick = cdpInstructionsClick)
                        .semantics(mergeDescendants = true) { contentDescription = uiData.cdpDescription },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        PDSText(
                            modifier = Modifier.updateClearSemanticsModifier(isAdaEnabledState.value),
                            text = uiData.cdpText,
                            color = TextToken.Color.NeutralHigh,
                            size = TextToken.Size.Large,
                            weight = TextToken.Weight.Regular
                        )
                        // The secondary line is skipped for an empty cdpDescription; otherwise it
                        // is shown on one line in the NeutralLow colour.
                        if (uiData.cdpDescription.isNotEmpty()) {
                            PDSText(
                                modifier = Modifier.updateClearSemanticsModifier(isAdaEnabledState.value),
                                text = uiData.cdpDescription,
                                color = TextToken.Color.NeutralLow,
                                size = TextToken.Size.Small,
                                maxLines = 1,
                                weight = TextToken.Weight.Regular
                            )
                        }
                    }
                    // Inside the row of IntrinsicSize.Min height, fillMaxHeight makes this box as
                    // tall as the text column, so the arrow is centred against one or two text
                    // lines.
                    Box(
                        modifier = Modifier.fillMaxHeight(),
                        contentAlignment = Alignment.Center
                    ) {
                        EditArrowUi(
                            isEditArrowCTAEnabled = true,
                            arrowIconRes = R.drawable.ic_uma_right_arrow_primary_2,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds sample data for the component. Because isCdpSectionEnabled is false, the CDP strings are
 * not shown. The non-empty error message makes the error row appear, and both error flags colour
 * the address and the time as errors.
 */
@Composable
fun SlotSectionInfoPreview() {
    // isAdaEnabledState is left out here, so the default false state applies.
    SlotSectionInfoComponent(
        SlotSectionInfoUiData(
            orderTypeIcon = R.drawable.logo_small,
            orderTypeIconUrl = "",
            isCheckoutSectionHeaderEnabled = false,
            isSlotTimeRightArrowNewVisible = false,
            editArrowCTAText = "",
            slotContainerStrokeColor = com.dornerel.andztp.R.color.uma_coreui_default_border_color,
            slotAddressContentDesc = "Address content description",
            slotAddressCardHeader = "Address card Header",
            isSlotAddressRightArrowVisible = true,
            streetAddress = "Street Address",
            isBannerOrder = false,
            imageDescription = "Edit Arrow CTA Text",
            orderDateAndTime = "1PM to 3 PM",
            isWineOrder = true,
            isMTOOrder = false,
            isMPBasket = true,
            cdpText = "CDP Text",
            cdpDescription = "CDP Description",
            slotContainerErrorMsg = "Slot Expired",
            flashIcon = R.drawable.ic_flash_v2,
            isOrderDateAndTimeError = true,
            isStreetAddressError = true,
            isCdpSectionEnabled = false,
        ),
        onClickCard = {},
        cdpInstructionsClick = {}
    )
}
