/*
 * Draws one chat row, chosen by the message's attribute type, and routes each tap back to
 * TwoWayCommChatViewModel: resending a failed message, opening a photo or the item's minimal
 * product page, and answering a substitution. Direction and send status are compared as the string
 * values of their enums. The decline button does not reject anything. It stores the message in
 * showDeclineBottomSheet, and DeclineSubsBottomSheet is the confirming sheet for that message,
 * which rejects the substitution and closes through the view model.
 */
package com.dornerel.twowaycomm.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dornerel.coreui.pantry.components.actiongroup.PDSActionGroup
import com.dornerel.coreui.pantry.components.actiongroup.PDSActionGroupConfiguration
import com.dornerel.coreui.pantry.components.actiongroup.PDSTopAction
import com.dornerel.coreui.pantry.components.actiongroup.PDSTopActionData
import com.dornerel.coreui.pantry.components.actiongroup.PDSTwoButtonsData
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.sheet.PDSSheet
import com.dornerel.coreui.pantry.components.sheet.PDSSheetState
import com.dornerel.coreui.pantry.components.sheet.PDSSheetVariant
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.twowaycomm.R
import com.dornerel.twowaycomm.model.Direction
import com.dornerel.twowaycomm.model.MessageSubType
import com.dornerel.twowaycomm.model.MessageType
import com.dornerel.twowaycomm.model.OrderedItem
import com.dornerel.twowaycomm.model.SendStatus
import com.dornerel.twowaycomm.model.SubstitutionStatus
import com.dornerel.twowaycomm.model.TwoWayCommChatMessage
import com.dornerel.twowaycomm.viewmodel.TwoWayCommChatViewModel

/**
 * One row of the chat: the basket loader, the feedback prompt, the end-of-chat line, the item the
 * chat was started about (with the substitution answer while it is asked for), a shopper's photo,
 * or a text bubble (the shopper's on the left, the customer's on the right, with a retry for a
 * message that failed to send).
 */
@Composable
fun ChatMessage(
    twoWayCommChatMessage: TwoWayCommChatMessage,
    chatViewModel: TwoWayCommChatViewModel,
    listState: LazyListState = rememberLazyListState(),
    animationCompleted: MutableState<Boolean> = remember { mutableStateOf(true) },
    initialAnimationCompleted: MutableState<Boolean> = remember { mutableStateOf(false) }
) {
    // Null attributes, or a type not named here, give a plain text bubble.
    when (twoWayCommChatMessage.attributes?.messageType) {
        MessageType.LOADER_IMAGE -> BasketLoader(animationCompleted, initialAnimationCompleted)
        // Whatever value FeedBack passes to this lambda is stored in chatViewModel.showFeedback.
        MessageType.FEEDBACK -> FeedBack(chatViewModel, listState) {
            chatViewModel.showFeedback.value = it
        }
        MessageType.END_CONVERSATION -> EndOfChatMessage(twoWayCommChatMessage)
        MessageType.FORMATTED -> ItemMessage(twoWayCommChatMessage, chatViewModel)
        MessageType.AISLE_PHOTO -> PhotoMessage(twoWayCommChatMessage, chatViewModel)
        else -> TextMessage(twoWayCommChatMessage, chatViewModel)
    }
}

@Composable
private fun MessageRow(incoming: Boolean, content: @Composable () -> Unit) {
    // Incoming rows sit at the start edge and outgoing ones at the end, with 16dp side padding and
    // 6dp between rows.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp),
        horizontalArrangement = if (incoming) Arrangement.Start else Arrangement.End
    ) {
        Column(horizontalAlignment = if (incoming) Alignment.Start else Alignment.End) {
            content()
        }
    }
}

@Composable
private fun TextMessage(message: TwoWayCommChatMessage, viewModel: TwoWayCommChatViewModel) {
    // Only an INCOMING direction counts as the shopper's; any other value, null included, is drawn
    // as the customer's bubble.
    val incoming = message.direction == Direction.INCOMING.value
    // retrySendSet holds the uuids of messages being resent, and collecting it recomposes the
    // bubble when that set changes.
    val retrying by viewModel.retrySendSet.collectAsState()
    MessageRow(incoming) {
        // A message still SENDING is dimmed to 60% opacity. The bubble is capped at 280dp wide and
        // clipped before its background is drawn, so the fill follows the rounded corners.
        Text(
            text = message.body.orEmpty(),
            fontSize = 16.sp,
            color = colorResource(if (incoming) R.color.n800_coffee_grey else R.color.white),
            modifier = Modifier
                .widthIn(max = 280.dp)
                .alpha(if (message.sendStatus == SendStatus.SENDING.value) 0.6f else 1f)
                .clip(RoundedCornerShape(16.dp))
                .background(colorResource(if (incoming) R.color.coreui_light_grey else R.color.coreui_main_primary))
                .padding(horizontal = 12.dp, vertical = 8.dp)
        )
        // A failed message can be sent again, once at a time.
        if (!incoming && message.sendStatus == SendStatus.ERROR.value && message.uuid !in retrying) {
            // Starts a resend; once the message's uuid is in retrySendSet, this button is hidden
            // for as long as the uuid stays there.
            TextButton(onClick = { viewModel.retrySendMessage(message) }) {
                Text(text = stringResource(R.string.retry), fontSize = 14.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
}

@Composable
private fun PhotoMessage(message: TwoWayCommChatMessage, viewModel: TwoWayCommChatViewModel) {
    // The test here is inverted compared with TextMessage: any direction other than OUTGOING, null
    // included, counts as incoming.
    MessageRow(incoming = message.direction != Direction.OUTGOING.value) {
        // Without a media uri no image is drawn, though a caption still can be; tapping the image
        // puts its url in selectedImageUrl.
        message.mediaUri?.let { url ->
            PDSImageContainer(
                modifier = Modifier
                    .size(200.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .clickable { viewModel.selectedImageUrl.value = url },
                source = url,
                contentDescription = message.body
            )
        }
        // A null or empty body shows no caption.
        message.body?.takeIf { it.isNotEmpty() }?.let {
            Text(text = it, fontSize = 16.sp, color = colorResource(R.color.n800_coffee_grey))
        }
    }
}

@Composable
private fun EndOfChatMessage(message: TwoWayCommChatMessage) {
    Text(
        text = message.body.orEmpty(),
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
        color = colorResource(R.color.n700_coffee_grey),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
    )
}

/**
 * The item the chat is about. Its first description line is shown and the second read out; a
 * substitution still asked for can be approved here or declined through the decline sheet.
 */
@Composable
private fun ItemMessage(message: TwoWayCommChatMessage, viewModel: TwoWayCommChatViewModel) {
    // descriptions may be null, and then the message body is shown instead.
    val orderedItem: OrderedItem? = message.attributes?.orderedItem
    val descriptions = viewModel.getChatInitiatedItemDescription(message)
    MessageRow(incoming = message.direction == Direction.INCOMING.value) {
        Row(
            modifier = Modifier
                .widthIn(max = 300.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(colorResource(R.color.coreui_light_grey))
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A path not starting with http gets baseImageUrl put in front. For example, 'p.png'
            // with base 'base/' gives 'base/p.png', and a null base leaves just 'p.png'.
            orderedItem?.imageUrl?.let { imageUrl ->
                PDSImageContainer(
                    modifier = Modifier
                        .size(56.dp)
                        .clickable { viewModel.openMinimalPDP(orderedItem.orderedItemId) },
                    source = if (imageUrl.startsWith("http")) imageUrl else viewModel.baseImageUrl.orEmpty() + imageUrl,
                    contentDescription = orderedItem.orderedItemDescription
                )
                // The gap is only added when an image is drawn.
                Spacer(modifier = Modifier.width(12.dp))
            }
            // The first description is the visible text and the last is the spoken one; with a
            // one-item list both are the same string.
            Text(
                text = descriptions?.firstOrNull() ?: message.body.orEmpty(),
                fontSize = 14.sp,
                color = colorResource(R.color.n800_coffee_grey),
                modifier = Modifier.semantics {
                    descriptions?.lastOrNull()?.let { contentDescription = it }
                }
            )
        }
        val subType = message.attributes?.messageSubType
        // The answer controls need interactive chat on, a SUB or SWAP subtype, and the view model
        // reporting a substitute list for this message.
        if (viewModel.isTwoWayChatInteractiveEnabled && (subType == MessageSubType.SUB || subType == MessageSubType.SWAP) &&
            viewModel.isSubListAvailable(message)
        ) {
            // This is one status per substitute, and an item with no substitutes gives an empty
            // list.
            val statuses = orderedItem?.substitutedItems.orEmpty().map { it.subApprovalStatus }
            when {
                // The branches are checked in order: all approved, then any rejection, then a
                // pending request. all() is true on an empty list, so an item with no substitutes
                // shows approved. For example, [APPROVED, REJECTED] shows declined, and [APPROVED,
                // REQUESTED] shows the buttons.
                statuses.all { it == SubstitutionStatus.APPROVED.value } ->
                    Text(text = stringResource(R.string.approved), fontSize = 14.sp, color = colorResource(R.color.n700_coffee_grey))
                statuses.any { it == SubstitutionStatus.REJECTED.value } ->
                    Text(text = stringResource(R.string.declined), fontSize = 14.sp, color = colorResource(R.color.n700_coffee_grey))
                // The buttons appear only while some substitute is still REQUESTED and the message
                // was not approved by hand; any other mix, such as REMOVED alone, shows nothing.
                statuses.any { it == SubstitutionStatus.REQUESTED.value } && !message.isSubManuallyApproved -> Row {
                    // Decline only stores the message for the confirming sheet; the status changes
                    // only when the sheet's decline button is pressed.
                    TextButton(onClick = { viewModel.showDeclineBottomSheet.value = message }) {
                        Text(text = stringResource(R.string.btn_decline), fontSize = 14.sp)
                    }
                    TextButton(onClick = { viewModel.updateMessageSubApprovalStatus(message, SubstitutionStatus.APPROVED) }) {
                        Text(text = stringResource(R.string.approve), fontSize = 14.sp, fontWeight = FontWeight.Bold)
                    }
                }
            }
        }
    }
}

/**
 * Asks the customer to confirm declining the substitution of the message; declining rejects it,
 * either answer closes the sheet.
 */
@Composable
fun DeclineSubsBottomSheet(message: TwoWayCommChatMessage, viewModel: TwoWayCommChatViewModel) {
    // The sheet is always composed open. Closing it is left to hideDeclineBottomSheet, which
    // cancel, decline and dismissal all call, decline only after setting REJECTED.
    PDSSheet(
        state = PDSSheetState.OPEN,
        variant = PDSSheetVariant.MODAL,
        heading = stringResource(R.string.remove_substitutions_heading),
        contentArea = {
            PDSText(
                text = viewModel.getChatInitiatedItemDescription(message)?.firstOrNull().orEmpty(),
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
        },
        actions = {
            PDSActionGroup(
                configuration = PDSActionGroupConfiguration.TWO_BUTTONS,
                topAction = {
                    PDSTopAction(
                        configuration = PDSActionGroupConfiguration.TWO_BUTTONS,
                        topActionData = PDSTopActionData.TwoButtons(
                            PDSTwoButtonsData(
                                leftButtonLabel = stringResource(R.string.cancel),
                                leftButtonOnClick = { viewModel.hideDeclineBottomSheet() },
                                rightButtonLabel = stringResource(R.string.btn_decline),
                                rightButtonOnClick = {
                                    viewModel.updateMessageSubApprovalStatus(message, SubstitutionStatus.REJECTED)
                                    viewModel.hideDeclineBottomSheet()
                                }
                            )
                        )
                    )
                }
            )
        },
        onDismissRequest = { viewModel.hideDeclineBottomSheet() }
    )
}
