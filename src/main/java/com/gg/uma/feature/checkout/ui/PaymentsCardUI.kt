/*
 * Renders the checkout payment card: a bank-card icon beside a bordered, clickable box that holds
 * either a pay-in-store label or a "paying with" header, the payment allocations and the alert
 * messages. PaymentsCardUI builds the icon and the details box, and the box calls
 * PaymentAllocationInfoUI for the allocations and then PaymentAlertMessagesUI for the alerts. Each
 * composable reads its data from the CheckoutViewModel during composition, and clicks go back
 * through openWalletPayments or postClickablePaymentAlert. The isAdaEnabledState flag is passed
 * down the whole tree so that semantics blocks can mark single pieces invisibleToUser when it is
 * true. The file-level opt-in is needed because invisibleToUser is an experimental Compose UI API.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package com.gg.uma.feature.checkout.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.gg.uma.feature.checkout.compose.common.SectionHeaderUi
import com.gg.uma.feature.checkout.compose.summary.size1dp
import com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel
import com.gg.uma.feature.checkout.viewmodel.ClickablePaymentAlert
import com.gg.uma.feature.checkout.viewmodel.MethodsInPaymentV2
import com.gg.uma.feature.checkout.viewmodel.PaymentAllocationInfo
import com.gg.uma.feature.checkout.viewmodel.PaymentV2ErrorType
import com.gg.uma.feature.checkout.viewmodel.PlaceOrderPaymentErrorType
import com.dornerel.coreui.components.ClickableTextSpan
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import compose.PDSGlobal
import compose.PDSTheme

/**
 * Entry point for the payment section. The default isAdaEnabledState is a fresh false state, so a
 * caller that passes nothing leaves every child visible to accessibility services.
 */
@Composable
fun PaymentsCardUI(
    checkoutViewModel: CheckoutViewModel,
    placeOrderPaymentErrorType: PlaceOrderPaymentErrorType,
    isAdaEnabledState: State<Boolean> = mutableStateOf(false),
) {
   // Height(IntrinsicSize.Min) sizes the row to the tallest child's minimum intrinsic height, so
   // the icon column and the details box share one height.
   Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = PDSGlobal.space400,
                top = PDSGlobal.space200,
                end = PDSGlobal.space400,
                bottom = PDSGlobal.space0,
            )
            .height(IntrinsicSize.Min)
            .semantics {
                // When the flag is true, the semantics for this whole row are marked
                // invisibleToUser.
                if (isAdaEnabledState.value) invisibleToUser()
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // The order is fixed: the icon comes first, then a space400 gap, then the details box,
        // which takes the remaining width.
        PaymentsCardIconUI(isAdaEnabledState)
        Spacer(modifier = Modifier.width(PDSGlobal.space400))
        PaymentsCardDetailsUI(checkoutViewModel, placeOrderPaymentErrorType = placeOrderPaymentErrorType, isAdaEnabledState)
    }
}

/** Payment section icon */
@Composable
fun PaymentsCardIconUI(isAdaEnabledState: State<Boolean>) {
    // The column and the icon each carry the same hide check, so either node is dropped when
    // isAdaEnabledState is true.
    Column(
        modifier = Modifier.semantics {
            if (isAdaEnabledState.value) invisibleToUser()
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The space500 top padding moves the icon down from the top edge of the row, and the small
        // side padding keeps it off the spacer.
        Icon(
            painter = painterResource(id = R.drawable.ic_new_checkout_bank_card),
            contentDescription = stringResource(id = R.string.payment_bank_icon),
            modifier = Modifier
                .padding(
                    start = PDSGlobal.space50,
                    top = PDSGlobal.space500,
                    end = PDSGlobal.space50,
                    bottom = 0.dp,
                )
                .semantics {
                    if (isAdaEnabledState.value) invisibleToUser()
                }
        )
    }
}

/**
 * Builds the bordered card body. The whole box is a single click target that opens the wallet, and
 * it exposes a single merged accessibility description.
 */
@Composable
fun PaymentsCardDetailsUI(
    checkoutViewModel: CheckoutViewModel,
    placeOrderPaymentErrorType: PlaceOrderPaymentErrorType,
    isAdaEnabledState: State<Boolean>,
) {
    // The order of modifiers matters here: clip comes before background so that the fill is
    // rounded, and border uses the same radius so the stroke follows the clipped edge. The view
    // model picks the stroke color resource, for example to mark an error state.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(PDSGlobal.borderRadius200))
            .background(
                color = PDSTheme.colorBackgroundBaseline
            )
            .border(
                border = BorderStroke(
                    PDSGlobal.borderWidth100,
                    colorResource(checkoutViewModel.getPaymentContainerStrokeColorCompose())
                ),
                shape = RoundedCornerShape(PDSGlobal.borderRadius200)
            )
            .fillMaxWidth()
            .clickable {
                // Tapping anywhere in the box opens the wallet, the same action as the item rows
                // and the add-payment row.
                checkoutViewModel.openWalletPayments()
            }
            .semantics(mergeDescendants = true) {
                // MergeDescendants folds the children into one node. A null description from
                // getPaymentContentDescV2 becomes an empty string instead of leaving the property
                // unset.
                contentDescription = checkoutViewModel.getPaymentContentDescV2().orEmpty()
            }
    ) {
        Column(
            modifier = Modifier.padding(PDSGlobal.space400),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The chevron is read once per composition and passed to the header as its arrow icon.
            val chevron = checkoutViewModel.paymentV2Chevron()
            // In mtoCheckoutMode only the pay-in-store label is shown, with no header, no
            // allocations and no alerts.
            if (checkoutViewModel.mtoCheckoutMode) {
                PayInStoreUI()
            } else {
                // A null openPaymentInfo is treated as false, so the edit arrow is enabled only
                // when the value is explicitly true.
                SectionHeaderUi(
                    headerText = stringResource(R.string.paying_with),
                    isEditArrowCTAEnabled = checkoutViewModel.openPaymentInfo ?: false,
                    arrowIconRes = chevron,
                    modifier = Modifier.semantics {
                        if (isAdaEnabledState.value) invisibleToUser()
                    }
                )
                // The allocations are drawn before the alerts because PaymentAlertMessagesUI adds
                // a divider above its first alert when allocations exist, which separates the two
                // groups.
                PaymentAllocationInfoUI(checkoutViewModel, placeOrderPaymentErrorType, isAdaEnabledState)
                PaymentAlertMessagesUI(checkoutViewModel, placeOrderPaymentErrorType, isAdaEnabledState)
            }
        }
    }
}

/**
 * A single large text label. Its string comes from a different module's R class than the rest of
 * the file.
 */
@Composable
fun PayInStoreUI() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        PDSText(
            text = stringResource(com.dornerel.andztp.R.string.mto_header_pay_in_store),
            size = TextToken.Size.Large
        )
    }
}

/**
 * Chooses among three layouts based on the number of non-COA allocations, with EBT subtypes
 * merged. An empty list shows an add-payment row or nothing, one item gets the single layout, and
 * two or more become a divided list of split items.
 */
@Composable
fun PaymentAllocationInfoUI(
    checkoutViewModel: CheckoutViewModel,
    placeOrderPaymentErrorType: PlaceOrderPaymentErrorType,
    isAdaEnabledState: State<Boolean>,
) {
    // The list is fetched here, and PaymentAlertMessagesUI fetches it again separately to decide
    // whether to draw its dividers.
    val paymentAllocations = checkoutViewModel.getNonCoaPaymentAllocationsWithMergedEbtSubTypes()
    if (paymentAllocations.isEmpty()) {
        // With no allocations, the add-payment row appears only in checkout mode or when the
        // backup payment method is disabled. Otherwise nothing is rendered.
        if (checkoutViewModel.isCheckoutMode || !MethodsInPaymentV2.backupPaymentMethod.enabled) {
            AddPaymentMethodUI(checkoutViewModel)
        }
    } else if (paymentAllocations.size == 1) {
        // A single allocation uses isSplitPaymentViewForSinglePayment to choose between the split
        // and the simple layout. It is single-line when its cardSubType matches the PayPal
        // response name, ignoring case. It is marked as backup only when it is one of the backup
        // payments and the backup method reports isBackup.
        val pa = paymentAllocations.first()
        PaymentAllocationInfoItem(
            modifier = Modifier.semantics {
                if (isAdaEnabledState.value) invisibleToUser()
            },
            paymentAllocationInfo = pa,
            isSplitPayment = checkoutViewModel.isSplitPaymentViewForSinglePayment(),
            isSingleLine = pa.cardSubType.equals(MethodsInPaymentV2.EWALLET.PayPal.nameInResponse, ignoreCase = true),
            isBackup = pa.isOneOfBackupPayments() && MethodsInPaymentV2.backupPaymentMethod.isBackup(),
            checkoutViewModel = checkoutViewModel,
            placeOrderPaymentErrorType = placeOrderPaymentErrorType,
            isAdaEnabledState = isAdaEnabledState
        )
    } else {
        // A divider is placed before every item except the first. For example, three allocations
        // produce item, divider, item, divider, item.
        paymentAllocations.forEachIndexed { index, pa ->
            if (index != 0) DividerUI()
            PaymentAllocationInfoItem(
                modifier = Modifier.semantics(mergeDescendants = true) {
                    // When the flag is on, the first item is hidden. Every other item, including
                    // the first when the flag is off, gets a merged description from getPaymentCd
                    // that includes whether this allocation carries the place-order error.
                    if (index == 0 && isAdaEnabledState.value) {
                        invisibleToUser()
                    } else {
                        val isErrorForPayment = pa.isPlaceOrderErrorForPayment(placeOrderPaymentErrorType)
                        contentDescription = checkoutViewModel.getPaymentCd(pa, true, true, isErrorForPayment).toString()
                    }
                },
                paymentAllocationInfo = pa,
                isSplitPayment = true,
                isSingleLine = pa.cardSubType.equals(MethodsInPaymentV2.EWALLET.PayPal.nameInResponse, ignoreCase = true),
                isBackup = pa.isOneOfBackupPayments() && MethodsInPaymentV2.backupPaymentMethod.isBackup(),
                checkoutViewModel = checkoutViewModel,
                placeOrderPaymentErrorType = if (!pa.isPlaceOrderErrorForPayment(placeOrderPaymentErrorType)
                    && (pa.isPlaceOrderErrorPaymentSpecific(placeOrderPaymentErrorType) || index != 0)) {
                        // The error is passed on when this allocation is the one in error.
                        // Otherwise it is reset to NONE when the error is payment-specific or the
                        // item is not the first. For example, a general error that is not tied to
                        // any allocation reaches only index 0, while index 2 receives NONE.
                        PlaceOrderPaymentErrorType.NONE
                    } else { placeOrderPaymentErrorType },
                isAdaEnabledState = isAdaEnabledState
            )
        }
    }
}

/**
 * Draws up to four alert items in a fixed order: the general payment alert, two messages shown
 * only in checkout mode, and the substitutions message. hasDividerBeenDisplayed is a plain local
 * that resets on each composition and limits how many dividers are drawn above the alerts.
 */
@Composable
fun PaymentAlertMessagesUI(
    checkoutViewModel: CheckoutViewModel,
    placeOrderPaymentErrorType: PlaceOrderPaymentErrorType,
    isAdaEnabledState: State<Boolean>,
) {
    var hasDividerBeenDisplayed = false
    // A null icon suppresses the general alert even when getPaymentV2HasAlert is true.
    val paymentV2Icon = checkoutViewModel.getPaymentV2AlertIcon()
    // The general alert is shown only when there is no place-order error, so it never appears next
    // to the per-allocation error text.
    if (checkoutViewModel.getPaymentV2HasAlert() &&
        placeOrderPaymentErrorType == PlaceOrderPaymentErrorType.NONE &&
        paymentV2Icon != null
    ) {
        // The divider is drawn only when there are allocations above it to separate from.
        if (!checkoutViewModel.getNonCoaPaymentAllocationsWithMergedEbtSubTypes().isEmpty()) {
            DividerUI()
            hasDividerBeenDisplayed = true
        }
        // A null message still renders the item, with empty text.
        val paymentMessage = checkoutViewModel.getPaymentV2AlertMessage()
        AlertMessageItem(
            iconSource = paymentV2Icon,
            text = paymentMessage ?: "",
            clickableText = when {
                // The clickable phrase must match the literals in the when blocks of
                // AlertMessageItem and AlertMessageUI exactly, or a click posts nothing. The
                // substitutions error always gets its phrase. The other phrase is used only in
                // checkout mode and for the two listed error types. Every other case gets empty
                // text, which renders as plain, non-clickable text.
                checkoutViewModel.getPaymentV2ErrorType() == PaymentV2ErrorType.SUBS_HAS_NO_BACKUP_PAYMENT -> "remove substitutions."
                checkoutViewModel.isCheckoutMode && checkoutViewModel.getPaymentV2ErrorType() in arrayOf(PaymentV2ErrorType.FP_WITH_NO_CC, PaymentV2ErrorType.INELIGIBLE_FP_WITH_CC) -> "remove FreshPass."
                else -> ""
            },
            checkoutViewModel = checkoutViewModel,
            isAdaEnabledState = isAdaEnabledState,
        )
    }
    // Both messages shown only in checkout mode read their text from sectionErrors at fixed keys,
    // and a missing key gives empty text. Each draws a divider only if none has been drawn yet in
    // this pass.
    if (checkoutViewModel.isCheckoutMode) {
        if (checkoutViewModel.isPaymentHasFpInfoMessage()) {
            if (!hasDividerBeenDisplayed) {
                DividerUI()
                hasDividerBeenDisplayed = true
            }
            AlertMessageItem(
                text = checkoutViewModel.sectionErrors[10] ?: "",
                checkoutViewModel = checkoutViewModel,
                isAdaEnabledState = isAdaEnabledState,
            )
        }
        // This divider check does not test whether allocations exist, unlike the first and last
        // alert blocks.
        if (checkoutViewModel.isPaymentHasSnsInfoMessage()) {
            if (!hasDividerBeenDisplayed) {
                DividerUI()
            }
            hasDividerBeenDisplayed = true
            AlertMessageItem(
                text = checkoutViewModel.sectionErrors[13] ?: "",
                checkoutViewModel = checkoutViewModel,
                isAdaEnabledState = isAdaEnabledState,
            )
        }
    }
    // The substitutions message removes the clickable phrase from the section text and passes the
    // phrase separately as clickableText, so AlertMessageUI gets the body and the link as distinct
    // parts.
    if (checkoutViewModel.isPaymentHasSubsInfoMessage()) {
        // The divider is drawn only when allocations exist and no earlier alert in this pass has
        // drawn one.
        if (!checkoutViewModel.getNonCoaPaymentAllocationsWithMergedEbtSubTypes().isEmpty() && !hasDividerBeenDisplayed) DividerUI()
        AlertMessageItem(
            text = (checkoutViewModel.sectionErrors[9] ?: "")
                .replace("remove substitutions.", ""),
            clickableText = "remove substitutions.",
            checkoutViewModel = checkoutViewModel,
            isAdaEnabledState = isAdaEnabledState,
        )
    }
}

/**
 * A single alert row made of an icon, a gap and the message. mergeDescendantsEnabled switches
 * between one merged node with a state description and a plain node that can be hidden.
 */
@Composable
fun AlertMessageItem(
    modifier: Modifier = Modifier,
    iconSource: Int = R.drawable.ic_checkout_info,
    text: String,
    clickableText: String = "",
    checkoutViewModel: CheckoutViewModel,
    mergeDescendantsEnabled : Boolean = true,
    isAdaEnabledState: State<Boolean>
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                top = PDSGlobal.space200,
            ).clickable {
                // The row-level click posts an alert only when Utils.isAccessibilityEnabled
                // returns true for the app context from the Settings singleton. Otherwise only the
                // span click inside AlertMessageUI posts the alert.
                if (Utils.isAccessibilityEnabled(
                        Settings.GetSingltone().appContext
                    )) {
                    // Any clickableText other than the two literals, including empty text, falls
                    // through both branches and posts nothing.
                    when(clickableText) {
                        "remove substitutions." -> {
                            checkoutViewModel.postClickablePaymentAlert(ClickablePaymentAlert.REMOVE_SUBSTITUTIONS)

                        }
                        "remove FreshPass." -> {
                            checkoutViewModel.postClickablePaymentAlert(ClickablePaymentAlert.REMOVE_FRESH_PASS)
                        }
                    }
                }
            }
            .semantics(mergeDescendants = mergeDescendantsEnabled) {
                // In merged mode the stateDescription comes from the view model's
                // isPaymentV2HasErrorMessage flag, not from this item's iconSource, so every
                // merged alert in a pass gets the same error or info description.
                if (mergeDescendantsEnabled) {
                    stateDescription = if (checkoutViewModel.isPaymentV2HasErrorMessage) {
                        Settings.GetSingltone().appContext.getString(R.string.ada_error_icon_cd)
                    } else {
                        Settings.GetSingltone().appContext.getString(R.string.ada_info_icon_cd)
                    }
                } else {
                    // Unmerged mode is used for the refund or charge message under an allocation,
                    // which is hidden when the flag is true.
                    if (isAdaEnabledState.value) {
                        invisibleToUser()
                    }
                }
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        AlertIconUI(iconSource, isAdaEnabledState)
        Spacer(modifier = Modifier.width(PDSGlobal.space200))
        // The phrase is removed from the body before it is passed on. For example, "Please remove
        // substitutions." with the phrase "remove substitutions." leaves "Please ", and the phrase
        // is handed over separately as clickableText.
        AlertMessageUI(
            text = text.replace(clickableText, ""),
            clickableText = clickableText,
            checkoutViewModel = checkoutViewModel
        )
    }
}

/**
 * A fixed-size icon that carries a warning content description. It is hidden from accessibility
 * services when isAdaEnabledState is true.
 */
@Composable
fun AlertIconUI(
    iconSource: Int,
    isAdaEnabledState: State<Boolean>,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PDSImageContainer(
            modifier = Modifier
                .size(PDSGlobal.sizeHeightMinH200)
                .size(PDSGlobal.sizeHeightMinH200)
                .padding(PDSGlobal.space0)
                .semantics {
                    if (isAdaEnabledState.value) invisibleToUser()
                },
            imageSource = iconSource,
            contentDescription = stringResource(id = R.string.warning_icon_content_desc)
        )
    }
}

/**
 * Renders a ClickableTextSpan when clickableText has non-blank content, and plain PDSText
 * otherwise. Both get the same end padding.
 */
@Composable
fun AlertMessageUI(
    text: String,
    clickableText : String,
    checkoutViewModel: CheckoutViewModel,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        if (clickableText.isNotBlank()) {
            // The span's click posts the matching ClickablePaymentAlert without the accessibility
            // check that the row click in AlertMessageItem applies.
            ClickableTextSpan(
                modifier = Modifier
                    .padding(
                        end = PDSGlobal.space300
                    ),
                text = text,
                clickableText = clickableText,
                onSpannableTextClick = {
                    when(clickableText) {
                        "remove substitutions." -> {
                            checkoutViewModel.postClickablePaymentAlert(ClickablePaymentAlert.REMOVE_SUBSTITUTIONS)

                        }
                        "remove FreshPass." -> {
                            checkoutViewModel.postClickablePaymentAlert(ClickablePaymentAlert.REMOVE_FRESH_PASS)
                        }
                    }
                }
            )
        } else {
            PDSText(
                text = text,
                modifier = Modifier.padding(
                    end = PDSGlobal.space300
                )
            )
        }
    }
}

/**
 * A large primary-color label whose click opens the wallet, the same action as the surrounding
 * box.
 */
@Composable
fun AddPaymentMethodUI(checkoutViewModel: CheckoutViewModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clickable {
                checkoutViewModel.openWalletPayments()
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {

        PDSText(
            text = stringResource(R.string.checkout_payments_v2_add_payment),
            color = TextToken.Color.Primary,
            size = TextToken.Size.Large
        )
    }
}

/**
 * Renders one allocation row in one of three layouts: the split ConstraintLayout, a stacked column
 * for a single PayPal payment under REVIEW_PAYMENTS, or a default inline row. Below the row it can
 * add a refund or charge alert.
 */
@Composable
fun PaymentAllocationInfoItem(
    modifier: Modifier = Modifier,
    paymentAllocationInfo: PaymentAllocationInfo,
    isSplitPayment: Boolean,
    isSingleLine: Boolean,
    isBackup: Boolean,
    checkoutViewModel: CheckoutViewModel,
    placeOrderPaymentErrorType: PlaceOrderPaymentErrorType,
    isAdaEnabledState: State<Boolean>,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .clickable {
                    // The row's own click also opens the wallet, so taps inside an item lead to
                    // the same place as taps on the box.
                    checkoutViewModel.openWalletPayments()
                }
                .padding(
                    top = PDSGlobal.space200,
                )
                .semantics {
                    if (isAdaEnabledState.value) invisibleToUser()
                },
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The card icon and its spacer appear only when isCheckoutSectionHeaderEnabled is
            // true. If getCardIcon returns null, the spacer is still added.
            if (checkoutViewModel.isCheckoutSectionHeaderEnabled) {
                paymentAllocationInfo.getCardIcon()?.let {
                    PaymentItemIconUI(it)
                }
                Spacer(
                    modifier = Modifier.width(PDSGlobal.space300)
                )
            }
            // Single-line items are capped at one line, and all others are effectively unlimited
            // through Integer.MAX_VALUE.
            val maxLines = if (isSingleLine) {
                1
            } else {
                Integer.MAX_VALUE
            }

            if (isSplitPayment) {
                // In the split layout the name sits at the top, the card data sits below the name,
                // and the status or error is pinned to the end at half width. The status aligns
                // with the name's top when there is no place-order error and drops below the name
                // when there is one.
                ConstraintLayout {
                    val (paymentNameRef, cardDataRef, paymentStatusAlertOrPlaceOrderError) = createRefs()
                    if (paymentAllocationInfo.isPaymentHasStatusAlertOrPlaceOrderError(placeOrderPaymentErrorType)) {
                        PaymentStatusAlertOrPlaceOrderErrorUI(
                            text = paymentAllocationInfo.getPaymentStatusAlertOrPlaceOrderErrorMessage(placeOrderPaymentErrorType),
                            modifier = Modifier
                                .constrainAs(paymentStatusAlertOrPlaceOrderError) {
                                    if (placeOrderPaymentErrorType == PlaceOrderPaymentErrorType.NONE) {
                                        top.linkTo(paymentNameRef.top)
                                    } else {
                                        top.linkTo(paymentNameRef.bottom)
                                    }
                                    end.linkTo(parent.end)
                                }
                                .fillMaxWidth(0.5f)
                        )
                    }
                    PaymentAllocationUI(
                        modifier = Modifier.constrainAs(paymentNameRef) {
                            top.linkTo(parent.top)
                        },
                        text = if (checkoutViewModel.isCheckoutMode) {
                            paymentAllocationInfo.allocation.joinToString("\n")
                        } else {
                            if (paymentAllocationInfo.hasCharge()) {
                                paymentAllocationInfo.getChargeData().orEmpty()
                            } else if (paymentAllocationInfo.hasRefund()) {
                                paymentAllocationInfo.getCardData()
                            } else {
                                paymentAllocationInfo.allocation.joinToString("\n")
                            }
                        },
                        maxLines = maxLines,
                        isBackup = false,
                    )
                    // The card line is omitted only outside checkout mode when hasPaymentChange is
                    // true and hasCharge is false. That includes the refund branch above, where
                    // the name line already shows getCardData. The backup label goes on this line,
                    // because the name line always passes false.
                    if (checkoutViewModel.isCheckoutMode ||
                        (!paymentAllocationInfo.hasPaymentChange() || paymentAllocationInfo.hasCharge())
                    ) {
                        PaymentCardInfoUI(
                            text = paymentAllocationInfo.getCardData(),
                            maxLines = maxLines,
                            isBackup = isBackup,
                            modifier = Modifier.constrainAs(cardDataRef) {
                                top.linkTo(paymentNameRef.bottom)
                            }
                        )
                    }
                }
            } else if (MethodsInPaymentV2.EWALLET.PayPal.isSinglePayment() &&
                placeOrderPaymentErrorType == PlaceOrderPaymentErrorType.REVIEW_PAYMENTS
            ) {
                // For a single PayPal payment under REVIEW_PAYMENTS, the card data and the error
                // are stacked vertically instead of being placed side by side.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    PaymentAllocationUI(
                        text = paymentAllocationInfo.getCardData(),
                        maxLines = maxLines,
                        isBackup = isBackup,
                    )
                    if (paymentAllocationInfo.isPaymentHasStatusAlertOrPlaceOrderError(placeOrderPaymentErrorType)) {
                        PaymentStatusAlertOrPlaceOrderErrorUI(
                            text = paymentAllocationInfo.getPaymentStatusAlertOrPlaceOrderErrorMessage(placeOrderPaymentErrorType),
                        )
                    }
                }
            } else {
                // In the default inline row, weight(1f, fill = false) lets the card text shrink,
                // so the status text is measured first and keeps its place on the same line.
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    PaymentAllocationUI(
                        modifier = Modifier
                            .weight(1f, fill = false),
                        text = paymentAllocationInfo.getCardData(),
                        maxLines = maxLines,
                        isBackup = isBackup,
                    )
                    if (paymentAllocationInfo.isPaymentHasStatusAlertOrPlaceOrderError(placeOrderPaymentErrorType)) {
                        PaymentStatusAlertOrPlaceOrderErrorUI(
                            text = paymentAllocationInfo.getPaymentStatusAlertOrPlaceOrderErrorMessage(placeOrderPaymentErrorType),
                        )
                    }
                }
            }
        }
        // Outside checkout mode, a payment change adds the refund or charge message below the row
        // as an unmerged alert. A null message still renders the item, with empty text.
        if (!checkoutViewModel.isCheckoutMode && paymentAllocationInfo.hasPaymentChange()) {
            AlertMessageItem(
                text = paymentAllocationInfo.getRefundOrChargeAlertMessage(isSplitPayment) ?: "",
                checkoutViewModel = checkoutViewModel,
                mergeDescendantsEnabled = false,
                isAdaEnabledState = isAdaEnabledState,
            )
        }
    }
}

/**
 * The icon is fixed with requiredSize, which ignores parent constraints. Unspecified tint keeps
 * the drawable's own colors, and the null description leaves it without a spoken label.
 */
@Composable
fun PaymentItemIconUI(
    iconSource: Int
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Icon(
            painter = painterResource(id = iconSource),
            contentDescription = null,
            modifier = Modifier.requiredSize(PDSGlobal.sizeHeightMinH400),
            tint = Color.Unspecified
        )
    }
}

/**
 * The payment name in large text, followed by the backup label when isBackup is true. maxLines
 * applies only to the name text.
 */
@Composable
fun PaymentAllocationUI(modifier: Modifier = Modifier, text: String, maxLines: Int, isBackup: Boolean) {
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .wrapContentWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        PDSText(
            text = text,
            size = TextToken.Size.Large,
            maxLines = maxLines
        )
        if (isBackup) {
            PDSText(
                text = stringResource(R.string.uma_checkout_backup_payment),
                size = TextToken.Size.Large
            )
        }
    }
}

/**
 * Small card-detail text. With fill = false, the weighted text is measured after the backup label,
 * so the label keeps its width and the text wraps or truncates within what is left.
 */
@Composable
fun PaymentCardInfoUI(text: String, maxLines: Int, isBackup: Boolean, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        PDSText(
            text = text,
            modifier = Modifier.weight(1f, fill = false),
            size = TextToken.Size.Small,
            maxLines = maxLines
        )
        if (isBackup) {
            PDSText(
                text = stringResource(R.string.uma_checkout_backup_payment),
                size = TextToken.Size.Small
            )
        }
    }
}

@Composable
fun DividerUI() {
    // A full-width 1dp divider with space200 of padding above it, used between allocations and
    // before the first alert.
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = PDSGlobal.space200,
            ),
        color = PDSGlobal.colorBrandBaker20,
        thickness = size1dp
    )
}

/**
 * Error-colored status text on one line with start padding. The weighted text shrinks within the
 * width its caller gives it, for example the half width set in the split layout.
 */
@Composable
fun PaymentStatusAlertOrPlaceOrderErrorUI(text: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .wrapContentWidth()
            .wrapContentHeight()
            .padding(
                start = PDSGlobal.space200,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        PDSText(
            text = buildAnnotatedString {
                // The plain string is wrapped in an AnnotatedString with no extra styling.
                append(text)
            },
            modifier = Modifier
                .wrapContentHeight()
                .weight(1f, fill = false),
            color = TextToken.Color.Error,
            size = TextToken.Size.Medium,
            textAlign = TextAlign.Start,
            maxLines = 1
        )
    }
}
