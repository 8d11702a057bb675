/*
 * Draws the order-confirmation card for an SNS order from one SNSOrderConfirmationData, with the
 * composables below nested under SNSOrderConfirmationComponent. The header always shows. The
 * isCreditCardUsed flag then picks one of two bodies: item thumbnails with quantity badges and the
 * schedule details, or a pending message with a payment alert. Both the alert and the "manage"
 * link call the model's snsClickAction. The isAdaEnabledState flag is passed down unchanged to
 * every updateClearSemanticsModifier call, so one State controls the accessibility semantics of
 * the whole card.
 */
package com.gg.uma.feature.checkout.compose.orderconfirmation

import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.viewinterop.AndroidView
import com.gg.uma.extension.isNotNullOrEmpty
import com.gg.uma.feature.checkout.model.SNSIcon
import com.gg.uma.util.Util
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.inputtext.PDSInlineAlert
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.compose.updateClearSemanticsModifier
import com.dornerel.twowaycomm.ui.getColorFromResources
import compose.PDSGlobal

/**
 * Entry point that lays out the card and chooses which body to show. When no isAdaEnabledState is
 * passed, the default builds a new, un-remembered state holding false on each call, so
 * accessibility semantics stay in their disabled form.
 */
@Composable
fun SNSOrderConfirmationComponent(
    uiModel: SNSOrderConfirmationData,
    isAdaEnabledState: State<Boolean> = mutableStateOf(false)
) {
    // The outer neutral background with the start-only Box padding and end-only Card padding gives
    // space400 on both sides of the white card, plus space300 below it.
    Column(modifier = Modifier.background(colorResource(com.dornerel.andztp.R.color.uma_neutral_d2_7))) {
        Box(modifier = Modifier.padding(start = PDSGlobal.space400)) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = PDSGlobal.space0,
                        end = PDSGlobal.space400,
                        bottom = PDSGlobal.space300
                    )
                    .wrapContentHeight(),
                shape = RoundedCornerShape(PDSGlobal.borderRadius300),
                backgroundColor = PDSGlobal.colorGeneralWhiteA100,
                elevation = PDSGlobal.space0
            ) {
                Column(
                    modifier = Modifier.padding(
                        start = PDSGlobal.space400,
                        top = PDSGlobal.space300,
                        end = PDSGlobal.space400,
                        bottom = PDSGlobal.space300
                    )
                ) {
                    Row {
                        SNSHeader(uiModel, isAdaEnabledState)
                    }
                    // Only one body is shown. Paying by card gives the thumbnails and slot
                    // details. Otherwise the pending notice appears in their place, and SNSHeader
                    // also hides its subscription line for the same flag.
                    if (uiModel.isCreditCardUsed) {
                        SNSCartRow(uiModel, isAdaEnabledState)
                        SNSSlotInfo(uiModel, isAdaEnabledState)
                    } else {
                        SNSCreditCardNotFoundInfo(uiModel, isAdaEnabledState)
                    }
                }
            }
        }
    }
}

/**
 * Body for orders without a card. It shows a pending message, then an inline alert with bold lead
 * text, regular text and an underlined link phrase.
 */
@Composable
fun SNSCreditCardNotFoundInfo(
    uiModel: SNSOrderConfirmationData,
    isAdaEnabledState: State<Boolean>
) {
    val annotatedString = buildAnnotatedString {
        val boldText = stringResource(R.string.need_changes_manage_sns_wallet_label_bold)
        // The spaces added on both sides keep the three resource strings from running together
        // once they are appended into one string.
        val regularText = " " + stringResource(R.string.need_changes_manage_sns_wallet_label_v2) + " "
        val linkText = stringResource(R.string.update_payment_underline_with_link_v2)
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.Bold
            )
        ) {
            append(boldText)
        }
        append(regularText)
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.SemiBold,
                textDecoration = TextDecoration.Underline
            )
        ) {
            // The annotation covers only the link phrase, and pop() closes it, so the bold and
            // regular text carry no tag.
            pushStringAnnotation(
                tag = "UpdatePayment",
                annotation = "UpdatePayment"
            )
            append(linkText)
            pop()
        }
    }
    Column() {
        PDSText(
            text = stringResource(R.string.sns_subscription_order_is_pending_message),
            modifier = Modifier
                .padding(top = PDSGlobal.space300)
                .focusable(enabled = true),
            color = TextToken.Color.NeutralHigh,
            size = TextToken.Size.Medium
        )
        // The localized link-role word is added to the spoken description so screen readers
        // announce the alert as a link.
        val linkRole = stringResource(R.string.ada_link_role)
        // The clickable is on the whole alert, not just the link. The annotation is always pushed
        // by the builder above, so the lookup finds it on every tap, and a tap anywhere on the
        // alert runs snsClickAction.
        PDSInlineAlert(
            text = annotatedString,
            modifier = Modifier
                .padding(top = PDSGlobal.space300)
                .clickable(onClick = {
                    // Only react when the text carries the update-payment link annotation
                    annotatedString.getStringAnnotations(
                        tag = "UpdatePayment",
                        start = 0,
                        end = annotatedString.length
                    )
                        .firstOrNull()
                        ?.let {
                            uiModel.snsClickAction()
                        }
                })
                .updateClearSemanticsModifier(
                    isAdaEnabledState.value,
                    contentDescriptionStr = annotatedString.toString() + ", " + linkRole
                ),
            textColor = TextToken.Color.NeutralHigh
        )
    }
}

/**
 * Schedule details for card orders: the bold day-and-time slot, the recurring message, then a row
 * with the edit/skip/cancel text and a "manage" link.
 */
@Composable
fun SNSSlotInfo(
    uiModel: SNSOrderConfirmationData,
    isAdaEnabledState: State<Boolean>
) {
    PDSText(
        modifier = Modifier.padding(top = PDSGlobal.space300)
            .focusable(enabled = true),
        text = uiModel.scheduleDayAndTimeSlot,
        color = TextToken.Color.NeutralHigh,
        size = TextToken.Size.Large,
        fontWeight = TextToken.Weight.SemiBold
    )
    PDSText(
        modifier = Modifier.focusable(enabled = true),
        text = uiModel.recurringMessage,
        color = TextToken.Color.NeutralHigh,
        size = TextToken.Size.Medium
    )
    // The weights of 4 and 1 split the row's width 80% to 20%. For example, on a 300dp row the
    // label gets 240dp and the end-aligned link gets 60dp.
    Row(modifier = Modifier.padding(top = PDSGlobal.space300)) {
        PDSText(
            modifier = Modifier.weight(4.0f),
            text = stringResource(R.string.edit_skip_cancel_text),
            color = TextToken.Color.NeutralHigh,
            size = TextToken.Size.Medium
        )
        // The link gets a button role and its own content description. Tapping it runs the same
        // snsClickAction as the payment alert.
        PDSText(
            text = stringResource(R.string.manage_text_sns),
            size = TextToken.Size.Medium,
            color = TextToken.Color.Primary,
            textAlign = TextAlign.End,
            fontWeight = TextToken.Weight.SemiBold,
            decoration = TextDecoration.Underline,
            modifier = Modifier
                .weight(1f)
                .updateClearSemanticsModifier(
                    isAdaEnabledState.value,
                    contentDescriptionStr = stringResource(R.string.manage_text_sns_description)
                )
                .semantics { role = Role.Button }
                .focusable(enabled = true),
            onClick = uiModel.snsClickAction
        )
    }
}

/**
 * Row of item thumbnails, each with a quantity badge, followed by optional difference text.
 * Nothing is drawn when the icon list is empty, and in that case the difference text is also
 * hidden.
 */
@Composable
fun SNSCartRow(
    uiModel: SNSOrderConfirmationData,
    isAdaEnabledState: State<Boolean>,
) {
    if (uiModel.cartSnsSubItemImageUrlSetV2.isNotEmpty()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            uiModel.cartSnsSubItemImageUrlSetV2.forEach { snsIcon ->
                ImageViewWithBadge(snsIcon, isAdaEnabledState)
            }
            // BoxWithConstraints measures the space left after the thumbnails, so the text's
            // padding can depend on how much room remains.
            if (uiModel.snsDifferenceText.isNotNullOrEmpty()) {
                BoxWithConstraints(Modifier.align(Alignment.CenterVertically)) {
                    // If the remaining width is less than sizeWidth300, the start padding is
                    // dropped, giving the text that space. Otherwise the text is inset by
                    // space200. Both branches keep a minimum width of sizeWidthMaxW600.
                    val isPadding24 = (maxWidth < PDSGlobal.sizeWidth300)
                    if (isPadding24) {
                        PDSText(
                            text = uiModel.snsDifferenceText,
                            modifier = Modifier
                                .defaultMinSize(minWidth = PDSGlobal.sizeWidthMaxW600)
                                .padding(top = PDSGlobal.space300)
                                .semantics { contentDescription = uiModel.snsDifferenceText },
                            color = TextToken.Color.NeutralHigh,
                            size = TextToken.Size.Large,
                            fontWeight = TextToken.Weight.SemiBold,
                            textAlign = TextAlign.Center
                        )
                    } else {
                        PDSText(
                            text = uiModel.snsDifferenceText,
                            modifier = Modifier
                                .defaultMinSize(minWidth = PDSGlobal.sizeWidthMaxW600)
                                .padding(
                                    start = PDSGlobal.space200,
                                    top = PDSGlobal.space300
                                )
                                .semantics { contentDescription = uiModel.snsDifferenceText },
                            color = TextToken.Color.NeutralHigh,
                            size = TextToken.Size.Large,
                            fontWeight = TextToken.Weight.SemiBold,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}

/**
 * Header row content: the refresh icon, a space200 gap, then a column with the title and, for card
 * orders only, the subscription info line.
 */
@Composable
fun SNSHeader(
    uiModel: SNSOrderConfirmationData,
    isAdaEnabledState: State<Boolean>
) {
    RefreshIconUi(isAdaEnabledState)
    Spacer(modifier = Modifier.size(PDSGlobal.space200))
    Column() {
        PDSHeading(
            text = stringResource(R.string.schedule_and_save_order_confirmation),
            modifier = Modifier
                .focusable(enabled = true),
            size = HeadingToken.Size.XSmall
        )
        if (uiModel.isCreditCardUsed) {
            PDSText(
                text = uiModel.snsSubscriptionInfo,
                modifier = Modifier.focusable(enabled = true),
                color = TextToken.Color.NeutralHigh,
                size = TextToken.Size.Medium
            )
        }
    }
}

/**
 * Draws one item thumbnail in a square box of size sizeWidthMaxW700, with its quantity badge
 * placed over the bottom-end corner.
 */
@Composable
fun ImageViewWithBadge(
    snsIconItem: SNSIcon,
    isAdaEnabledState: State<Boolean>,
) {
    Box(
        modifier = Modifier
            .padding(top = PDSGlobal.space300)
            .size(PDSGlobal.sizeWidthMaxW700),
        contentAlignment = Alignment.Center
    ) {
        // The thumbnail is drawn first so that the badge text, declared after it in the same Box,
        // is drawn on top.
        SNSCartItem(snsIconItem.imageURL, snsIconItem.imageName)
        // The badge is capped at sizeWidthMinW300 on both axes and has a minimum width of
        // sizeWidthMinW80. Its white circle is drawn behind the padded number, so the padding sets
        // the circle's size around the digits.
        val modifier = Modifier
            .sizeIn(maxWidth = PDSGlobal.sizeWidthMinW300, maxHeight = PDSGlobal.sizeWidthMinW300)
            .align(alignment = Alignment.BottomEnd)
            .defaultMinSize(minWidth = PDSGlobal.sizeWidthMinW80)
            .padding(
                start = PDSGlobal.space100,
                top = PDSGlobal.space100,
                end = PDSGlobal.space100,
                bottom = PDSGlobal.space50
            )
            .drawBehind {
                // Badge background behind the quantity
                drawCircle(color = PDSGlobal.colorGeneralWhiteA100)
            }
            .updateClearSemanticsModifier(isAdaEnabledState.value)

        // The quantity Int is turned into text as-is, so a count of 2 shows "2".
        PDSText(
            text = snsIconItem.itemQuantity.toString(),
            color = TextToken.Color.NeutralHigh,
            size = TextToken.Size.Small,
            fontWeight = TextToken.Weight.Bold,
            textAlign = TextAlign.Center,
            modifier = modifier
        )

    }
}

/**
 * Loads one remote image into a classic ImageView inside a fixed square box. The box carries the
 * item name as its content description and can take focus.
 */
@Composable
fun SNSCartItem(
    imageUrl: String,
    imageDescription: String
) {
    // The outer box is sizeHeight1000 on each side, with space100 vertical padding, and centres an
    // image view sized sizeHeight900 by sizeWidth900.
    Box(
        modifier = Modifier
            .padding(vertical = PDSGlobal.space100)
            .height(PDSGlobal.sizeHeight1000)
            .width(PDSGlobal.sizeHeight1000)
            .semantics { contentDescription = imageDescription }
            .focusable(enabled = true),
        contentAlignment = Alignment.Center
    ) {
        // The URL is applied inside update, which runs after the view is created and again on
        // recomposition.
        AndroidView(
            factory = {
                ImageView(it)
            },
            update = {
                Util.setImageFromTheUrl(
                    it,
                    imageUrl,
                    com.dornerel.andztp.R.drawable.image_not_found
                )
            },
            modifier = Modifier
                .height(PDSGlobal.sizeHeight900)
                .width(PDSGlobal.sizeWidth900)
        )
    }
}

/**
 * Icon at the start of the header, tinted with the primary background color from resources. Its
 * semantics are set by the shared accessibility flag.
 */
@Composable
fun RefreshIconUi(isAdaEnabledState: State<Boolean>) {
    Icon(
        modifier = Modifier.updateClearSemanticsModifier(
            isAdaEnabledState.value
        ),
        painter = painterResource(R.drawable.ic_refresh_order_confirmation),
        contentDescription = "",
        tint = LocalContext.current.getColorFromResources(com.dornerel.andztp.R.color.colorBackgroundPrimary)
    )
}

//Preview function
@Composable
fun SNSOrderConfirmationComponentPreview() {
    // Sample data for a card order with one icon, so the preview shows the header, the thumbnail
    // row with the "+50" text, and the slot details.
    val sampleSNSOrderConfirmationData = SNSOrderConfirmationData(
        snsSubscriptionInfo = "5 new subscriptions added!",
        cartSnsSubItemImageUrlSetV2 = listOf(
            SNSIcon(
                "https://via.placeholder.com/150",
                "Item 1",
                2
            )
        ),
        snsDifferenceText = "+50",
        scheduleDayAndTimeSlot = "Tuesday\u2019s, 10 AM - 12 PM",
        recurringMessage = "Recurring delivery every 2 weeks",
        isCreditCardUsed = true
    )
    // No accessibility state is passed here, so the component uses its default false state.
    SNSOrderConfirmationComponent(uiModel = sampleSNSOrderConfirmationData)
}
