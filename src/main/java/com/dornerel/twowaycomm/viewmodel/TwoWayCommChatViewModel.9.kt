package com.dornerel.twowaycomm.viewmodel

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.twowaycomm.R
import com.dornerel.twowaycomm.model.CustomPayload
import com.dornerel.twowaycomm.model.MessageSource
import com.dornerel.twowaycomm.model.MessageSubType
import com.dornerel.twowaycomm.model.MessageType
import com.dornerel.twowaycomm.model.SubstitutionStatus
import com.dornerel.twowaycomm.model.TwoWayCommChatMessage
import com.dornerel.twowaycomm.repository.TwoWayCommRepository
import com.dornerel.twowaycomm.utils.DateTimeUtils
import com.dornerel.twowaycomm.utils.InteractiveChatListener
import com.dornerel.twowaycomm.utils.MessageCacheHelper
import kotlinx.coroutines.launch
import java.util.TimeZone

class TwoWayCommChatViewModel : BaseObservableViewModel(), InteractiveChatListener {

    /**
     * These lateinit fields must be assigned before any method runs, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var isChatClosed: MutableState<Boolean>
    private lateinit var chatDateText: MutableState<String>
    private lateinit var messageList: SnapshotStateList<TwoWayCommChatMessage>
    private lateinit var context: Context

    fun startShowingFeedback() {
        // Check if feedback has already been added
        val chars = ('A'..'Z') + ('a'..'z') + ('0'..'9')
        // At most one feedback entry is added; an existing FEEDBACK message ends the call.
        if (messageList.any { tMpMessageMessage ->
                tMpMessageMessage.attributes?.messageType == MessageType.FEEDBACK
            }) {
            return
        }

        TwoWayCommRepository.settings?.let {
            // A null flag counts as not false, so nothing is added.
            if (it.isFeedbackSubmitted == false) {
                messageList.add(
                    TwoWayCommChatMessage(
                        sid = (1..20)
                            .map { chars.random() }  // Randomly select characters
                            .joinToString(""),  // Join the list into a single string
                        index = 0,
                        author = "system",
                        body = "",
                        attributes = CustomPayload(
                            "",
                            MessageSource.UMA,
                            MessageType.FEEDBACK,
                            MessageSubType.EMPTY
                        ),
                        messageStatus = 0,
                        viewType = 2,
                        participantSid = ""
                    )
                )
            }
        }

    }

    fun chatEndMessageExist(): Boolean {
        // A null order number is looked up as "".
        return MessageCacheHelper.isEndMessageAvailable(TwoWayCommRepository.orderNumber ?: "")
    }

    internal fun getDateString() {
        with(chatDateText) {
            // A closed chat shows the date of its first dated message, skipping loader images, or
            // "" if there is none; an open chat always shows today.
            this.value = if (isChatClosed.value) {
                // Find the first non-null messageSentDate in messageList
                val earliestMessage = messageList.firstOrNull { message ->
                    message.attributes?.messageSentDate != null &&
                            message.attributes?.messageType != MessageType.LOADER_IMAGE
                }
                (earliestMessage?.attributes?.messageSentDate)?.let {
                    // The same timestamp pattern must be used for the check and for both
                    // conversions.
                    if (DateTimeUtils.isToday(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")) {
                        context.getString(
                            R.string.today_date_as_string,
                            DateTimeUtils.convertTimeFormat(
                                it,
                                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                "MMM d",
                                timeZone = TimeZone.getDefault()
                            )
                        )
                    } else {
                        DateTimeUtils.convertTimeFormat(
                            it,
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            "EEEE, MMM d",
                            timeZone = TimeZone.getDefault()
                        ) ?: ""
                    }
                } ?: ""
            } else {
                context.getString(
                    R.string.today_date_as_string,
                    DateTimeUtils.getTodayAsString(timeZone = TimeZone.getDefault())
                )
            }
        }
    }


    fun updateSwappedMessage(swapMessage: TwoWayCommChatMessage?) {

        // If the incoming message already has an approved or rejected substitute, nothing is
        // swapped.
        if (swapMessage?.attributes?.orderedItem?.substitutedItems?.any {
                it.subApprovalStatus == SubstitutionStatus.REJECTED.value ||
                        it.subApprovalStatus == SubstitutionStatus.APPROVED.value
            } == true) {
            return
        }

        // Finds the first other message for the same ordered item that is still open and whose
        // compareDates result against the incoming message is positive; -1 means nothing is
        // swapped.
        val oldIndex = messageList.indexOfFirst { message ->
            val targetMessageSubType = message.attributes?.orderedItem?.orderedItemId
            val sourceMessageSubType = swapMessage?.attributes?.orderedItem?.orderedItemId

            // Ensure both IDs match and are not null
            if (targetMessageSubType != sourceMessageSubType || sourceMessageSubType == null) {
                return@indexOfFirst false
            }

            val targetOosApprovalStatus = message.attributes?.orderedItem?.oosApprovalStatus

            val targetSubstitutedItem =
                message.attributes?.orderedItem?.substitutedItems

            // && binds tighter than ||, so a message qualifies either as a requested OOS message
            // of subtype OOS, or by having any substitute not yet rejected.
            val shouldCheckSubstitution =
                targetOosApprovalStatus == SubstitutionStatus.REQUESTED.value &&
                        message.attributes?.messageSubType == MessageSubType.OOS ||
                        targetSubstitutedItem?.any { it.subApprovalStatus != SubstitutionStatus.REJECTED.value } == true

            // Only OOS requests or items with non-rejected substitutes qualify
            if (shouldCheckSubstitution) {

                // Skips the incoming message itself and any message without a sid.
                if (message.sid == swapMessage?.sid || message.sid == null) {
                    return@indexOfFirst false
                }

                val swapDate = swapMessage?.attributes?.messageSentDate
                val messageDate = message.attributes?.messageSentDate

                val result = DateTimeUtils.compareDates(swapDate, messageDate)
                // A null comparison result never matches.
                result?.let {
                    if (result > 0) {
                        return@indexOfFirst true
                    }
                }
            }
            false // Return false if it's not an OOS request or the substituted items are rejected
        }

        // Proceed with swapping if a valid index is found
        if (oldIndex >= 0) {
            viewModelScope.launch {
                val oldMessage = messageList[oldIndex]

                // An OOS message becomes REMOVED; any other message has its OOS status cleared to
                // null.
                val oosStatus = if (oldMessage.attributes?.messageSubType == MessageSubType.OOS) {
                    SubstitutionStatus.REMOVED.value
                } else {
                    null
                }

                val substitutedItems = oldMessage.attributes?.orderedItem?.substitutedItems

                val modifiedOldMessage = oldMessage.copy(
                    attributes = oldMessage.attributes?.copy(
                        orderedItem = oldMessage.attributes?.orderedItem?.copy(
                            oosApprovalStatus = oosStatus,
                            substitutedItems = substitutedItems?.map {
                                // Every substitute on the replaced message is marked rejected,
                                // whatever its earlier status.
                                it.copy(subApprovalStatus = SubstitutionStatus.REJECTED.value)
                            }
                        )
                    )
                )
                // Setting the element in the SnapshotStateList, rather than changing it in place,
                // lets Compose observe the change.
                messageList[oldIndex] = modifiedOldMessage

                // Update local cache
                TwoWayCommRepository.orderNumber?.let {
                    // The cache is only updated when an order number is set.
                    MessageCacheHelper.updateSwappedItemStatus(
                        oldMessage.sid,
                        it
                    )
                }
            }
        }
    }
}
