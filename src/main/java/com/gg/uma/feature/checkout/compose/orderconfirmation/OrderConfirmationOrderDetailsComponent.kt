/*
 * Renders the order details part of the order confirmation screen. A card holds the order number,
 * an optional restricted-items notice for wine orders, cart image previews with an overflow count,
 * the cut-off text with an edit button, and a collapsible estimated total summary. Optional SH,
 * SNS and ad sections follow the card. All content comes from one OrderDetailsData: the summary's
 * collapsed flag, the SH text and the announcement state are read from its State fields during
 * composition, so changes there recompose this UI, and clicks go straight to its action lambdas.
 * The isAdaEnabledState flag is threaded through the card, the SH and SNS sections and the
 * semantics helpers.
 */
package com.gg.uma.feature.checkout.compose.orderconfirmation

import com.gg.uma.feature.checkout.compose.summary.SummaryComponentUi
import androidx.compose.ui.semantics.clearAndSetSemantics
import android.widget.ImageView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.gg.uma.feature.checkout.compose.CheckoutComposeConstants
import com.gg.uma.feature.checkout.compose.summary.size1dp
import com.gg.uma.util.Util
import com.dornerel.andzonecomponent.ui.RoktAdsComposable
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.compose.updateClearSemanticsModifier
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import compose.PDSGlobal
import compose.PDSTheme

/**
 * Lays out the whole details column from orderDetailsData. The opt-in is needed because
 * invisibleToUser is an experimental Compose UI API. When the caller passes nothing,
 * isAdaEnabledState defaults to a fresh, unremembered state that holds false, so the ADA-only
 * hiding below stays off.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OrderConfirmationOrderDetailsComponent(
    orderDetailsData: OrderDetailsData,
    isAdaEnabledState: State<Boolean> = mutableStateOf(false)
) {
    // The outer column is a traversal group, so screen readers work through the card, SH, SNS and
    // ad sections in this order before moving past the column.
    Column(modifier =
        Modifier
            .semantics { isTraversalGroup = true }
            .background(colorResource(id = com.dornerel.andztp.R.color.uma_neutral_d2_7)
            )) {

        // Only this box, which wraps the card, is hidden while ADA is on. The SH, SNS and ad
        // sections come after the box, outside it, so ADA mode does not hide them.
        Box(
            Modifier.padding(start = PDSGlobal.space400)
                .semantics {
                    // Hide the order details from accessibility services while ADA mode is active
                    if (isAdaEnabledState.value) {
                        invisibleToUser()
                    }
                },
        ) {
            // The card has no elevation and is its own traversal group, so the order content is
            // read as one block before the sections that follow the box.
            Card(
                modifier = Modifier.padding(
                    start = PDSGlobal.space0,
                    top = PDSGlobal.space300,
                    end = PDSGlobal.space400,
                    bottom = PDSGlobal.space300
                ).wrapContentHeight()
                    .semantics { isTraversalGroup = true },
                shape = RoundedCornerShape(PDSGlobal.borderRadius300),
                backgroundColor = PDSGlobal.colorGeneralWhiteA100,
                elevation = PDSGlobal.space0
            ) {
                Column(modifier = Modifier.padding(start = 0.dp, top = PDSGlobal.space300, bottom = PDSGlobal.space300, end = 0.dp)) {
                    // Header row: an ImageView created with no image set and sized by the 600
                    // tokens, then the order number heading. The heading is made focusable so it
                    // is a stop of its own.
                    Row(
                        Modifier
                            .padding(
                                start = PDSGlobal.space400,
                                end = PDSGlobal.space400,
                            )
                    ) {
                        AndroidView(
                            factory = { context -> ImageView(context) },
                            modifier = Modifier
                                .height(PDSGlobal.sizeHeight600)
                                .width(PDSGlobal.sizeWidth600)
                        )
                        PDSHeading(
                            text = orderDetailsData.orderNumber,
                            size = HeadingToken.Size.XSmall,
                            modifier =
                                Modifier
                                    .padding(start = PDSGlobal.space200)
                                    .align(Alignment.CenterVertically)
                                    .focusable(true),
                        )
                    }
                    // The notice and the spacer above it appear only when
                    // isWineOrderWithRestrictedItems is true. When the flag is false, the header
                    // is followed directly by the preview strip.
                    if (orderDetailsData.isWineOrderWithRestrictedItems) {
                        Spacer(modifier = Modifier.height(PDSGlobal.space200))
                        // mergeDescendants joins the info icon and the message into one
                        // accessibility node, so the notice is read once as a unit.
                        Row(
                            modifier =
                                Modifier
                                    .background(PDSTheme.colorBackgroundInfo)
                                    .fillMaxWidth()
                                    .semantics(mergeDescendants = true) {}
                        ) {
                            Icon(
                                painter = painterResource(id = com.dornerel.andztp.R.drawable.ic_info_blue),
                                contentDescription = "",
                                modifier =
                                    Modifier.padding(
                                        start = PDSGlobal.space400,
                                        top = PDSGlobal.space300,
                                        end = PDSGlobal.space200,
                                    ),
                                tint = PDSGlobal.colorGeneralBlue80,
                            )
                            PDSText(
                                text = stringResource(id = R.string.checkout_order_contains_restricted_items),
                                modifier =
                                    Modifier.padding(
                                        top = CheckoutComposeConstants.fourteenDp,
                                        end = PDSGlobal.space200,
                                        bottom = PDSGlobal.space300,
                                    ),
                            )
                        }
                    }
                    // Preview strip: one tile per URL in cartItemsImageUrlList, in list order,
                    // then the overflow count. A space100 spacer comes before the first tile, and
                    // each tile adds its own twoDp start padding.
                    Row(modifier = Modifier.padding(top = PDSGlobal.space300, end = PDSGlobal.space400)) {
                        Spacer(Modifier.width(PDSGlobal.space100))
                        // Each URL looks up its description in cartItemAccessibilityInfo. A URL
                        // with no entry gets the fallback argument instead of failing. A URL that
                        // appears twice in the list draws two tiles with the same description.
                        for (url in orderDetailsData.cartItemsImageUrlList) {
                            CartPreviewItem(
                                url, orderDetailsData.cartItemAccessibilityInfo.getOrDefault(
                                    url, ""))
                        }
                        BoxWithConstraints(
                            modifier = Modifier.align(Alignment.CenterVertically),
                        ) {
                            // The count shows only for a positive remainder. For example,
                            // remainingCartItemImageUrlListSize 4 renders "+4", while zero or a
                            // negative value renders nothing. clearAndSetSemantics drops the count
                            // from accessibility, so only the tiles' descriptions are announced.
                            if (orderDetailsData.remainingCartItemImageUrlListSize > 0) {
                                PDSText(
                                    text = "+${orderDetailsData.remainingCartItemImageUrlListSize}",
                                    modifier =
                                        Modifier
                                            .align(Alignment.Center)
                                            .wrapContentWidth(Alignment.End)
                                            .clearAndSetSemantics { },
                                    textAlign = TextAlign.Start,
                                    fontWeight = TextToken.Weight.SemiBold,
                                )
                            }
                        }
                    }
                    // weight(1f) gives the cut-off text all the width the button leaves. The text
                    // is top-aligned only when the order is neither flash nor MTO. For example,
                    // isFlash=true or isMto=true centres it vertically instead.
                    Row(modifier = Modifier.padding(start = PDSGlobal.space400, top = PDSGlobal.space300, end = PDSGlobal.space400)) {
                        PDSText(text = orderDetailsData.orderConfirmationCutOffString,
                            modifier = Modifier
                                .padding(end = PDSGlobal.space100)
                                .weight(1f)
                                .semantics { contentDescription = orderDetailsData.orderConfirmationCutOffString }
                                .focusable(true)
                                .align(if(!orderDetailsData.isFlash && !orderDetailsData.isMto) Alignment.Top else Alignment.CenterVertically))
                        // MTO orders get no edit button, so the text fills the whole row. The
                        // button's click goes straight to editButtonAction.
                        if (!orderDetailsData.isMto) {
                            PDSButton(
                                text = orderDetailsData.editOrderButtonText,
                                onClick = orderDetailsData.editButtonAction,
                                variant = PDSButtonVariant.OUTLINED,
                                color = PDSButtonColor.PRIMARY,
                                modifier = Modifier.padding(vertical = PDSGlobal.space100).wrapContentWidth(Alignment.End)
                            )
                        }

                    }
                    Divider(modifier = Modifier.fillMaxWidth()
                        .padding(
                            start = PDSGlobal.space400,
                            top = PDSGlobal.space300,
                            end = PDSGlobal.space400,
                            bottom = PDSGlobal.space300
                        ),
                        color = PDSTheme.colorOutlineNeutralLow, thickness = size1dp)
                    // The whole summary header row is the click target, and a click only invokes
                    // expandCollapseSummaryAction. This component never changes
                    // summarySectionCollapsedState itself, so the chevron and the body below
                    // change only when that action updates the state. Reading the announcement
                    // state's value here recomposes the row whenever that state changes.
                    Row(
                        modifier = Modifier.padding(
                            start = PDSGlobal.space400,
                            top = PDSGlobal.space300,
                            end = PDSGlobal.space400
                        ).clickable(onClick = orderDetailsData.expandCollapseSummaryAction)
                            .updateClearSemanticsModifier(
                                isAdaEnabledState.value,
                                orderDetailsData.orderTotalSummarySectionAnnouncementState.value
                            )
                    )
                    {
                        // The estimated total string is formatted with estimatedTotal as its first
                        // argument and totalItemQuantity as its second.
                        PDSText(
                            modifier = Modifier.wrapContentWidth(Alignment.Start),
                            text = stringResource(
                                id = R.string.estimated_total_new,
                                orderDetailsData.estimatedTotal,
                                orderDetailsData.totalItemQuantity
                            ),
                            size = TextToken.Size.Large,
                            fontWeight = TextToken.Weight.Bold
                        )
                        // totalItemQuantity is passed both to pick the plural form and as the
                        // format argument. For example, in English, 1 selects the singular text
                        // and 3 selects the plural text with 3 in it.
                        val summaryItem = pluralStringResource(
                            R.plurals.your_order_number_of_items,
                            orderDetailsData.totalItemQuantity, orderDetailsData.totalItemQuantity
                        )
                        PDSText(
                            modifier = Modifier
                                .align(Alignment.Bottom)
                                .weight(1f),
                            text = summaryItem,
                            size = TextToken.Size.Medium,
                            textAlign = TextAlign.Start,
                            fontWeight = TextToken.Weight.SemiBold,
                        )
                        // The chevron points down while collapsed and up otherwise. It reads the
                        // same state as the AnimatedVisibility and the collapsed branch below, so
                        // the icon always matches the body shown.
                        val summaryPainter = if( orderDetailsData.summarySectionCollapsedState.value == true ) painterResource(id = R.drawable.ic_chevron_down_v2) else painterResource(id = R.drawable.ic_chevron_up_v2)
                        Icon(
                            painter = summaryPainter,
                            contentDescription = "",
                            modifier = Modifier
                                .padding(start = CheckoutComposeConstants.fiveDp)
                                .wrapContentWidth(Alignment.End)
                                .align(Alignment.CenterVertically)
                        )
                    }
                    // The expanded body animates in and out. The collapsed branch below tests the
                    // same state, so each state value selects one of the two bodies.
                    AnimatedVisibility(visible = !orderDetailsData.summarySectionCollapsedState.value) {
                        summarySectionContent(orderDetailsData)
                    }
                    // The collapsed view shows the savings line and the EBT block.
                    // summarySectionContent also contains the EBT block, so EBT details appear
                    // whether the summary is collapsed or expanded.
                    if(orderDetailsData.summarySectionCollapsedState.value){
                        // Copying totalSavings into a local lets the null check apply before
                        // isNotBlank. A null or blank value skips the savings row entirely, while
                        // the EBT block below still renders.
                        val savings = orderDetailsData.totalSavings
                        if (savings != null) {
                            if(savings.isNotBlank()) {
                                Row(
                                    modifier = Modifier.padding(
                                        start = PDSGlobal.space400,
                                        top = PDSGlobal.space200,
                                        end = PDSGlobal.space400,
                                    ).updateClearSemanticsModifier(isAdaEnabledState.value)
                                )
                                {
                                    PDSText(
                                        text = stringResource(id = R.string.you_saved_text),
                                        size = TextToken.Size.Large,
                                        fontWeight = TextToken.Weight.Bold,
                                    )
                                    PDSText(
                                        modifier = Modifier
                                            .padding(start = CheckoutComposeConstants.tenDp)
                                            .background(color = PDSGlobal.colorGeneralSunshine50),
                                        text = orderDetailsData.totalSavings,
                                        size = TextToken.Size.Large,
                                        fontWeight = TextToken.Weight.Bold
                                    )
                                }
                            }
                        }
                        EBTOrderDetailsComponent(orderDetailsData)
                    }

                }

            }
        }
        // The SH block needs both the feature flag and non-blank sHText. Because sHText.value is
        // read during composition, the block appears or disappears as that state changes. It sits
        // outside the hidden card box, and it receives the ADA state and sHClickAction directly.
        if (UtilFeatureFlagRetriever.isSHOrderConfirmationEnabled() && orderDetailsData.sHText.value.isNotBlank()) {
            Box(
                modifier =
                    Modifier.padding(
                        start = PDSGlobal.space400,
                        end = PDSGlobal.space400,
                        bottom = PDSGlobal.space300,
                    )
            ) {
                SHNutritionInfoComponent(orderDetailsData.sHText.value, isAdaEnabledState, orderDetailsData.sHClickAction)
            }
        }

        // The SNS section renders only when its data is non-null and cartSnsSubItemImageUrlSetV2
        // holds at least one entry.
        orderDetailsData.snsOrderConfirmationData?.let {
            if (it.cartSnsSubItemImageUrlSetV2.isNotEmpty()) {
                SNSOrderConfirmationComponent(it, isAdaEnabledState)
            }
        }
        // Ads show only when shouldShowRoktAds is set. If roktAttributes is present, it is copied
        // into a new mutable map on each recomposition; if it is null, null is passed through.
        // Every loading and ad callback is a no-op and the shimmer is off, so this screen does not
        // react to the ad's load events.
        if (orderDetailsData.shouldShowRoktAds) {
            RoktAdsComposable(
                modifier = Modifier
                    .padding(
                        start = PDSGlobal.space400,
                        end = PDSGlobal.space400,
                        bottom = PDSGlobal.space300
                    )
                    .background(PDSGlobal.colorGeneralWhiteA100, RoundedCornerShape(PDSGlobal.space200)),
                viewName = "OrderConfirmationViewController",
                attributes = orderDetailsData.roktAttributes?.toMutableMap(),
                onShouldHideLoadingIndicator = {},
                adLoaded = {},
                adUnLoaded = {},
                onShouldShowLoadingIndicator = {},
                showShimmer = false,
                elevation = PDSGlobal.space0,
                customPadding = true,
            )
        }
    }

}

/**
 * The expanded order summary: every estimated total line, with its info, promo and credit
 * callbacks going to the summary listener, then the EBT block.
 */
@Composable
private fun summarySectionContent(orderDetailsData: OrderDetailsData) {
    // The summary lines come first and the EBT block follows them. This matches the collapsed
    // branch, where the EBT block follows the savings row.
    Column {
        SummaryComponentUi(
            estimatedTotalList = orderDetailsData.estimatedTotalList,
            listener = orderDetailsData.summaryComponentListener,
        )
        EBTOrderDetailsComponent(orderDetailsData)
    }
}

/**
 * Draws one preview tile. The focusable box uses the 1000 height token for both sides, which is
 * larger than the 900-token image inside it. The box carries accessibilityInfo as its merged
 * content description, so the tile is read as a single item.
 */
@Composable
fun CartPreviewItem(
    imageUrl: String,
    accessibilityInfo: String
) {
    Box(
        modifier = Modifier
            .padding(start = CheckoutComposeConstants.twoDp)
            .height(PDSGlobal.sizeHeight1000)
            .width(PDSGlobal.sizeHeight1000)
            .focusable()
            .semantics(true) { contentDescription = accessibilityInfo }
    ) {
        val cardImageModifier = Modifier
            .height(PDSGlobal.sizeHeight900)
            .width(PDSGlobal.sizeWidth900)
        // The image is loaded only inside factory, which runs when the ImageView is created. With
        // no update block, later recompositions with a different imageUrl do not reload it. The
        // image_not_found drawable is passed as the third argument to Util.setImageFromTheUrl.
        AndroidView(
            factory = { context ->
                ImageView(context).also { imageView ->
                    Util.setImageFromTheUrl(
                        imageView,
                        imageUrl,
                        com.dornerel.andztp.R.drawable.image_not_found
                    )
                }
            },
            modifier = cardImageModifier
        )
    }
}
