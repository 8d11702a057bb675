/*
 * Builds the order-confirmation screen in Jetpack Compose from an optional
 * OrderConfirmationUiModel and optional OrderDetailsData. The entry composable stacks a header
 * with a close button, a progress row made from up to four step drawables, service, address and
 * thanks text, an expandable pickup-instruction section, and then the order details block when
 * data is given. Expansion follows the model's pickupInstructionExpandedState. The learn-more row
 * only calls onClickInstruct, so the caller must flip that state to change the chevron, its
 * content description and the instruction list. The shared isAdaEnabledState hides inner texts
 * from accessibility so that merged row descriptions are read instead.
 */
package com.gg.uma.feature.checkout.compose.orderconfirmation

import android.graphics.drawable.Drawable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.em
import androidx.constraintlayout.compose.ConstraintLayout
import com.gg.uma.api.util.Utils
import com.gg.uma.extension.replaceDashesWithTo
import com.gg.uma.feature.checkout.compose.CheckoutComposeConstants
import com.gg.uma.feature.checkout.model.DugInstruction
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.header.PDSHeader
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.image.v2.PDSImageFit
import com.dornerel.coreui.pantry.components.inputtext.PDSInlineAlert
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import compose.PDSGlobal

/**
 * Entry point for the screen. When model is null the padded column stays empty and only the
 * details block can render. With both arguments null the result is an empty column. The two
 * callbacks are passed on unchanged to the header's close button and the learn-more row.
 */
@Composable
fun OrderConfirmDetailsComponent(
    model: OrderConfirmationUiModel? = null,
    data: OrderDetailsData? = null,
    isAdaEnabledState: State<Boolean> = mutableStateOf(false),
    onClickClose: () -> Unit,
    onClickInstruct: () -> Unit,
) {
    // The outer and inner columns are set explicitly as non-traversal groups, so accessibility
    // ordering, such as the traversalIndex on the progress row, is not scoped to these containers.
    Column(
        modifier = Modifier.semantics { isTraversalGroup = false },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .padding(
                    start = PDSGlobal.space400,
                    top = PDSGlobal.space100,
                    end = PDSGlobal.space400,
                    bottom = PDSGlobal.space400
                )
                .semantics {
                    isTraversalGroup = false
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Everything except the order details block depends on model, so a null model skips
            // the header, progress, text and instructions together.
            if (model != null) {
                OrderConfirmationHeader(model, onClickClose)
                // The four drawables are passed by position. isMto is forwarded so the third
                // step's constraints can depend on the order type.
                OrderStatusProgress(
                    model.drawable1stStepProgressBar,
                    model.drawable2ndStepProgressBar,
                    model.drawable3rdStepProgressBar,
                    model.drawable4thStepProgressBar,
                    model.isMTOOrder
                )
                OrderDetails(model)
                // The row appears when either flag is true. For example, the preview has
                // dugVisibility false and isMTOOrder true, so the row is shown.
                if (model.dugVisibility || model.isMTOOrder) {
                    LearnMoreInfoSection(
                        uiModel = model,
                        onClickInstruct = onClickInstruct,
                        isAdaEnabledState = isAdaEnabledState
                    )
                }
                // Reading the State value here recomposes this block when the state changes, which
                // animates the list in or out. Because of the inner emptiness check, an expanded
                // state with an empty list shows nothing.
                AnimatedVisibility(model.pickupInstructionExpandedState.value) {
                    if (model.dugPickupInstructionList.isNotEmpty()) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Items are emitted in list order. The displayed number comes from
                            // each instruction's own instructionNumber, not from its index.
                            for (step in model.dugPickupInstructionList) {
                                DugInstructionItem(step, isAdaEnabledState)
                            }
                        }
                    }
                }
            }
        }
        // The details block sits outside the padded column, so it does not get the space400 side
        // and bottom padding.
        data?.let {
            OrderConfirmationOrderDetailsComponent(it, isAdaEnabledState)
        }
    }
}

/**
 * A null model produces an empty title string, which still goes through
 * Utils.buildAnnotatedString. The heading is centred and limited to one line.
 */
@Composable
fun OrderConfirmationHeader(
    model: OrderConfirmationUiModel? = null,
    onClickClose: () -> Unit
) {
    PDSHeader(
        modifier = Modifier.semantics {
            isTraversalGroup = false
        },
        content = {
            val titleMessage = model?.orderConfirmationTitleMessage ?: ""
            val titleMessageAnnotatedString = Utils.buildAnnotatedString(titleMessage)
            PDSHeading(
                text = titleMessageAnnotatedString,
                modifier = Modifier
                    .focusable()
                    .fillMaxWidth(),
                color = HeadingToken.Color.NeutralHigh,
                size = HeadingToken.Size.XSmall,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }, actions = {
            PDSIconButton(
                onClick = onClickClose,
                modifier = Modifier
                    .focusable(),
                color = PDSButtonColor.PRIMARY,
                size = PDSButtonSize.LARGE,
                variant = PDSButtonVariant.TRANSPARENT
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = ""
                )
            }
        },
        centerContent = true
    )
}

/**
 * Lays out the service line (with an optional flash badge), the address and an optional thanks
 * line. Each text is focusable and carries its own content description, so they are reached one by
 * one.
 */
@Composable
fun OrderDetails(uiModel: OrderConfirmationUiModel) {
    Column(
        modifier = Modifier
            .padding(top = PDSGlobal.space300)
            .semantics {
                isTraversalGroup = false
            }
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The badge is drawn only when flashRedesignVisibility is true. It has a fixed width
            // and height, and its end padding separates it from the service text. Its spoken label
            // comes from flashIconContentDescription.
            if (uiModel.flashRedesignVisibility) {
                PDSImageContainer(
                    modifier = Modifier
                        .width(PDSGlobal.sizeWidthMaxW1100)
                        .height(PDSGlobal.sizeHeight400)
                        .padding(
                            end = PDSGlobal.space200,
                        ),
                    imageRes = R.drawable.flash_icon_text,
                    contentDescription = uiModel.flashIconContentDescription
                )
            }
            PDSText(
                text = uiModel.serviceInfoWithDateAndTime,
                modifier = Modifier
                    .semantics {
                        // The spoken description is the service text passed through
                        // replaceDashesWithTo. The visible text is shown without that change.
                        contentDescription =
                            uiModel.serviceInfoWithDateAndTime.replaceDashesWithTo()
                    }
                    .focusable(),
                color = TextToken.Color.NeutralHigh,
                size = TextToken.Size.Large,
                weight = TextToken.Weight.SemiBold
            )
        }

        PDSText(
            text = uiModel.newOrderAddress,
            modifier = Modifier
                .semantics {
                    contentDescription = uiModel.newOrderAddress
                }
                .focusable(),
            color = TextToken.Color.NeutralHigh,
            size = TextToken.Size.Large,
            weight = TextToken.Weight.SemiBold
        )

        // When the thanks message is null or empty, the whole line is omitted, together with its
        // focus stop.
        if (uiModel.thanksMessage.isNotNullOrEmpty()) {
            PDSText(
                text = uiModel.thanksMessage,
                modifier = Modifier
                    .semantics {
                        contentDescription = uiModel.thanksMessage
                    }
                    .focusable(),
                color = TextToken.Color.NeutralMedium,
                size = TextToken.Size.Medium,
                weight = TextToken.Weight.Regular
            )
        }
    }
}

/**
 * Each step drawable is optional. A null drawable skips that step's image, but its constraint
 * reference still exists for the neighbouring connectors.
 */
@Composable
fun OrderStatusProgress(
    drawable1stStep: Drawable? = null,
    drawable2ndStep: Drawable? = null,
    drawable3rdStep: Drawable? = null,
    drawable4thStep: Drawable? = null,
    isMto: Boolean = false
) {
    // The string is resolved here because stringResource is composable and cannot be called inside
    // the semantics lambda below.
    val orderStatusSemantics =
        stringResource(R.string.order_status_order_confirmation)

    // mergeDescendants together with a single contentDescription makes the whole progress row one
    // accessibility element that reads the order-status string. That is why each step image below
    // has an empty description.
    Box(
        modifier = Modifier.semantics(mergeDescendants = true) {
            traversalIndex = 0f
            contentDescription = orderStatusSemantics
        }.focusable(),
        contentAlignment = Alignment.TopStart
    ) {
        // Step icons joined by connectors; the last connector and step appear only with a 4th drawable
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    top = PDSGlobal.space200,
                    bottom = PDSGlobal.space200
                )
        ) {
            // References for all seven slots are created whatever drawables arrive, so connector1
            // and connector2 always have step references to constrain against.
            val (step1, connector1, step2, connector2, step3, connector3, step4) = createRefs()

            // The first step uses the default image fit. Steps two to four set CONTAIN explicitly.
            drawable1stStep?.let { imageRes ->
                PDSImageContainer(
                    modifier = Modifier
                        .constrainAs(step1) { firstStepConstraints(connector1) }
                        .width(PDSGlobal.sizeWidth500)
                        .height(PDSGlobal.sizeWidth500),
                    imageRes = imageRes,
                    contentDescription = ""
                )
            }

            // The first connector is always drawn. No width is given here, so its horizontal
            // extent comes from connector1Constraints. The painter fills that width at the height
            // of the height_2 dimension.
            Box(
                modifier = Modifier
                    .paint(
                        painter = painterResource(id = R.drawable.ic_order_confirmation_progress_connecter),
                        contentScale = ContentScale.FillWidth
                    )
                    .height(dimensionResource(R.dimen.height_2))
                    .constrainAs(connector1) {
                        connector1Constraints(step1, step2)
                    }
            )

            // The second step sits between connector1 and connector2.
            drawable2ndStep?.let { imageRes ->
                PDSImageContainer(
                    modifier = Modifier
                        .width(PDSGlobal.sizeWidth500)
                        .height(PDSGlobal.sizeWidth500)
                        .constrainAs(step2) {
                            secondStepConstraints(connector1, connector2)
                        },
                    imageRes = imageRes,
                    contentDescription = "",
                    imageFit = PDSImageFit.CONTAIN,
                )
            }

            // The second connector is also drawn unconditionally, even when the surrounding step
            // drawables are null.
            Box(
                modifier = Modifier
                    .paint(
                        painter = painterResource(
                            id = R.drawable.ic_order_confirmation_progress_connecter
                        ),
                        contentScale = ContentScale.FillWidth
                    )
                    .height(dimensionResource(R.dimen.height_2))
                    .constrainAs(connector2) {
                        connector2Constraints(step2, step3)
                    }
            )

            // Only the third step receives isMto and the connector3 reference. Its placement can
            // therefore change with the order type and with whether a fourth step exists.
            drawable3rdStep?.let { imageRes ->
                PDSImageContainer(
                    modifier = Modifier
                        .width(PDSGlobal.sizeWidth500)
                        .height(PDSGlobal.sizeWidth500)
                        .constrainAs(step3) {
                            thirdStepConstraints(connector2, isMto, connector3)
                        },
                    imageRes = imageRes,
                    contentDescription = "",
                    imageFit = PDSImageFit.CONTAIN
                )
            }

            // The third connector and the fourth step are emitted together. Without a fourth
            // drawable, neither appears and the row ends at step three.
            drawable4thStep?.let { imageRes ->
                Box(
                    modifier = Modifier
                        .paint(
                            painter = painterResource(
                                id = R.drawable.ic_order_confirmation_progress_connecter
                            ),
                            contentScale = ContentScale.FillWidth
                        )
                        .height(dimensionResource(R.dimen.height_2))
                        .constrainAs(connector3) {
                            connector3Constraints(step3, step4)
                        }
                )
                PDSImageContainer(
                    modifier = Modifier
                        .width(PDSGlobal.sizeWidth500)
                        .height(PDSGlobal.sizeWidth500)
                        .constrainAs(step4) {
                            fourthStepConstraints(connector3)
                        },
                    imageRes = imageRes,
                    contentDescription = "",
                    imageFit = PDSImageFit.CONTAIN
                )
            }
        }
    }
}

/**
 * Shows one numbered instruction as a number column and a text column weighted 0.5 to 9.5, which
 * gives 5% and 95% of the row width. The row merges its children and speaks its own description.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DugInstructionItem(instruction: DugInstruction, isAdaEnabledState: State<Boolean>) {
    // For number 1 and the text "Bring ID", the description is "Step 1, Bring ID". A null
    // instruction gives "Step 1, " and only the number is drawn.
    val semanticsDescription =
        "Step ${instruction.instructionNumber}, ${instruction.instruction ?: ""}"

    Row(
        modifier = Modifier
            .padding(top = PDSGlobal.space300)
            .fillMaxWidth().semantics(mergeDescendants = true) {
                this.contentDescription = semanticsDescription
            }
            .focusable(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Concatenating with an empty string turns the Int instruction number into the displayed
        // text.
        PDSText(
            text = "" + instruction.instructionNumber,
            modifier = Modifier
                .weight(0.5f)
                .semantics {
                    // When the accessibility flag is on, the number is removed from the semantics
                    // tree, so only the merged row description is announced. The state is read
                    // inside the semantics block, so a change refreshes the semantics.
                    if (isAdaEnabledState.value) {
                        invisibleToUser()
                    }
                },
            color = TextToken.Color.NeutralHigh,
            weight = TextToken.Weight.Bold,
            size = TextToken.Size.Small,
            lineHeight = PDSGlobal.fontLineHeight200.em,
        )
        // The shadowed name refers to the non-null instruction text. A null text leaves only the
        // number column, which keeps its 0.5 weight.
        instruction.instruction?.let { instruction ->
            PDSText(
                text = instruction,
                modifier = Modifier
                    .weight(9.5f)
                    .semantics {
                        if (isAdaEnabledState.value) {
                            invisibleToUser()
                        }
                    },
                color = TextToken.Color.NeutralHigh,
                size = TextToken.Size.Small,
                lineHeight = PDSGlobal.fontLineHeight200.em,
            )
        }
    }
}

/**
 * Draws the tappable "learn more" row: an inline alert label, a spacer and a chevron that reflects
 * the expanded state. Tapping only calls onClickInstruct. The expanded state is changed elsewhere.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LearnMoreInfoSection(
    uiModel: OrderConfirmationUiModel,
    onClickInstruct: (() -> Unit)? = null,
    isAdaEnabledState: State<Boolean>
) {
    // The description states the action a tap would trigger. When expanded it uses the collapse
    // string, and when collapsed the expand string. Both are formatted with instructionLabelText.
    val contentDesc =
        if (uiModel.pickupInstructionExpandedState.value) stringResource(
            R.string.cd_state_pickup_instructions_collapse,
            uiModel.instructionLabelText
        )
        else stringResource(
            R.string.cd_state_pickup_instructions_expand,
            uiModel.instructionLabelText
        )

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = PDSGlobal.space300,
                bottom = PDSGlobal.space0
            )
            .clickable {
                // A null callback makes the click a no-op. Even when a callback is given, the row
                // does not toggle pickupInstructionExpandedState itself.
                onClickInstruct?.invoke()
            }
            .semantics {
                isTraversalGroup = false
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The unweighted chevron is measured first. The remaining width is then split 8.5 to 1.5,
        // so the alert gets 85% and the spacer 15%. The alert is hidden from accessibility when
        // the flag is on, leaving the chevron's description as the spoken label.
        PDSInlineAlert(
            modifier = Modifier
                .weight(8.5f, true)
                .padding(top = PDSGlobal.space50)
                .semantics {
                    if (isAdaEnabledState.value) {
                        invisibleToUser()
                    }
                },
            text = uiModel.instructionLabelText,
            textColor = TextToken.Color.NeutralHigh
        )
        Spacer(Modifier.weight(1.5f))
        // The chevron points up while expanded and down while collapsed, matching the content
        // description chosen above.
        Icon(
            painter = painterResource(
                if (uiModel.pickupInstructionExpandedState.value) R.drawable.ic_chevron_up_order_confirmation
                else R.drawable.ic_chevron_down_order_confirmation
            ),
            contentDescription = contentDesc,
            modifier = Modifier
                .wrapContentWidth(Alignment.End)
                .padding(start = CheckoutComposeConstants.fiveDp),
            tint = colorResource(com.dornerel.andztp.R.color.neutral_high)
        )
    }
}

/**
 * With every drawable null, the preview emits only the first two connectors and no step images.
 */
@PreviewLightDark
@Composable
fun OrderStatusProgressPreview() {
    OrderStatusProgress(null, null, null, null)
}

/**
 * Preview of an expanded MTO order: the learn-more row shows despite dugVisibility being false,
 * and with null data there is no order details block.
 */
@PreviewLightDark
@Composable
fun OrderConfirmDetailsComponentPreview() {
    // The remembered state starts as true, so the single sample instruction is shown expanded on
    // first render.
    val booleanState = remember { mutableStateOf(true) }
    val pickupInstruction =
        DugInstruction(
            1,
            "If any age-restricted or oversized items have been included in your order, a Store Associate will be notified to bring them out to you when you arrive (age-restricted items will require an ID check)."
        )

    OrderConfirmDetailsComponent(
        OrderConfirmationUiModel(
            orderConfirmationTitleMessage = "Gift order confirmed!",
            serviceInfoWithDateAndTime = "Delivery today, 1 PM - 5 PM",
            newOrderAddress = "to 100 Sample Ave, Springfield, CA 00000",
            thanksMessage = "Thanks Alex, a confirmation email will arrive shortly to user@mail.example",
            dugVisibility = false,
            flashIconContentDescription = "",
            dugPickupInstructionList = mutableListOf(pickupInstruction),
            pickupInstructionExpandedState = booleanState,
            flashRedesignVisibility = false,
            instructionLabelText = "Learn how to pick up your order.",
            isMTOOrder = true
        ),
        null,
        onClickClose = {},
        onClickInstruct = {}
    )
}
