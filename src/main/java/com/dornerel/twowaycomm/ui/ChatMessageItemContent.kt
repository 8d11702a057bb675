/*
 * Renders one row of a lazy chat list. It looks up the message at the given index and picks a
 * composable from the message type. For substitution-data messages it also uses the subtype and
 * whether interactive two-way chat is enabled in the view model. The same three mutable animation
 * flags go to most child composables, so the rows share that state. A message whose type or
 * subtype matches no branch renders nothing, as does a text message whose direction is neither
 * incoming nor outgoing.
 */
package com.dornerel.twowaycomm.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.dornerel.twowaycomm.R
import com.dornerel.twowaycomm.model.Direction
import com.dornerel.twowaycomm.model.MessageSubType
import com.dornerel.twowaycomm.model.MessageType
import com.dornerel.twowaycomm.model.SubstitutionStatus
import com.dornerel.twowaycomm.model.TwoWayCommChatMessage
import com.dornerel.twowaycomm.viewmodel.TwoWayCommChatViewModel

class ChatMessageItemContent(
    private val items: List<TwoWayCommChatMessage>,
    private val chatDateTimeText: MutableState<String>,
    private val animationVisibility: MutableState<Boolean>,
    private val animationCompleted: MutableState<Boolean>,
    private val initialAnimationCompleted: MutableState<Boolean>,
    private val viewModel: TwoWayCommChatViewModel,
    private val listState: LazyListState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be a valid position in items, otherwise the list lookup throws
        // IndexOutOfBoundsException.
        val message = items[index]
        // If attributes is null, the type is null and matches no branch, so the row stays empty.
        val type = message.attributes?.messageType
        if (type == MessageType.BASKET_IMAGE) {
            // The basket image row is preceded by a date line showing the current chatDateTimeText
            // value, and it receives all three flags as mutable states rather than as values.
            DateTextLine(chatDateTimeText.value)
            BasketImageMessage(
                animationVisibility, animationCompleted, initialAnimationCompleted
            )
        } else if (type == MessageType.USER_ACTION) {
            // The fade wrapper gets the current values of the completion and visibility flags,
            // while the content object gets the mutable states themselves.
            BaseFadeInUI(animationCompleted.value, animationVisibility.value, ChatMessageFadeContent(animationCompleted, message, animationVisibility))
        } else if (type == MessageType.SUBSTITUTION_DATA_LIST) {
            // A null subtype falls into the else branch and draws nothing.
            when (message.attributes?.messageSubType) {
                MessageSubType.BATCH_ITEMS_OOS ->
                    if (viewModel.isTwoWayChatInteractiveEnabled) {
                        val outOfStockDesc =
                            stringResource(R.string.item_is_unavailable)
                        // If orderedItem is null, no card is drawn for this out-of-stock message.
                        message.attributes?.orderedItem?.let {
                            // Removed items are shown collapsed
                            if (it.oosApprovalStatus == SubstitutionStatus.REMOVED.value) {
                                InteractiveOOSCollapsedMessage(it, animationCompleted)
                            }
                            else {
                                BaseFadeInUI(
                                    animationCompleted.value, animationVisibility.value, ItemUnavailableContent(
                                        outOfStockDesc, it, message, animationCompleted, viewModel
                                        )
                                    )
                                }
                         }
                    } else {
                        // The subtitle takes the first and last entries of the description list. A
                        // single-entry list supplies the same string to both, an empty list gives
                        // two empty strings, and a null result renders nothing.
                        viewModel.getChatInitiatedItemDescription(message)?.let {
                            OutOfStockSubTitle(
                                it.firstOrNull() ?: "",
                                it.lastOrNull() ?: "",
                                animationCompleted
                            )
                        }
                    }

                MessageSubType.SUBSTITUTION_RECOMMENDATION ->
                    if (viewModel.isTwoWayChatInteractiveEnabled) {
                        val substitutionReviewDesc =
                            stringResource(R.string.please_review_substitution)
                        // Without an orderedItem, the substitution review card is skipped.
                        message.attributes?.orderedItem?.let {
                            BaseFadeInUI(
                                animationCompleted.value, animationVisibility.value, SubstitutionReviewContent(
                                    substitutionReviewDesc, it, message, animationCompleted, viewModel
                                )
                            )
                        }
                    } else {
                        viewModel.getChatInitiatedItemDescription(message)?.let {
                            // Unlike the declined-substitution branch, no sub-list availability
                            // flag is passed here, and animationCompleted is given by name.
                            SubstitutionSubTitle(
                                it.firstOrNull() ?: "",
                                it.lastOrNull() ?: "",
                                animationCompleted = animationCompleted
                            )
                        }
                    }

                MessageSubType.DECLINED_SUBSTITUTION ->
                    if (viewModel.isTwoWayChatInteractiveEnabled) {
                        val letMeKnowDesc =
                            stringResource(R.string.let_me_now_if_you_like_something_else)
                        message.attributes?.orderedItem?.let {
                            BaseFadeInUI(
                                animationCompleted.value, animationVisibility.value, LetMeKnowContent(
                                    letMeKnowDesc, it, message, animationCompleted, viewModel
                                )
                            )
                        }
                    } else {
                        viewModel.getChatInitiatedItemDescription(message)?.let {
                            // The third argument tells the subtitle whether the view model reports
                            // a substitution list for this message.
                            SubstitutionSubTitle(
                                it.firstOrNull() ?: "",
                                it.lastOrNull() ?: "",
                                viewModel.isSubListAvailable(message),
                                animationCompleted
                            )
                        }
                    }

                else -> {
                    //do nothing
                }
            }

        } else if (type == MessageType.TEXT_MESSAGE) {
            // The direction is matched through each enum's value, because message.direction holds
            // the raw value.
            if (message.direction == Direction.INCOMING.value) {
                IncomingTextMessage(
                    message,
                    viewModel.isTwoWayChatInteractiveEnabled,
                    animationCompleted
                )
            } else if (message.direction == Direction.OUTGOING.value) {
                OutgoingTextMessage(message, viewModel, animationCompleted)
            }
        } else if (type == MessageType.IMAGE_MESSAGE) {
            IncomingImageMessage(message, viewModel, animationCompleted)
        } else if (type == MessageType.SYSTEM_MESSAGE) {
            // Method references let the system message open and submit bad feedback through the
            // view model, alongside the view model's in-progress state.
            EndConversationSystemMessage(
                message,
                animationCompleted,
                viewModel::showBadFeedback,
                viewModel.badFeedbackInProgress,
                viewModel::submitBadFeedback
            )
        } else if (type == MessageType.FEEDBACK) {
            // The callback's argument is written straight into viewModel.showFeedback, and
            // listState is handed through to FeedBack.
            FeedBack(viewModel, listState) {
                viewModel.showFeedback.value = it
            }

        }
    }
}
