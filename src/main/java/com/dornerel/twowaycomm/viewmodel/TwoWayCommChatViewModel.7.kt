package com.dornerel.twowaycomm.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.twowaycomm.R
import com.dornerel.twowaycomm.model.CustomPayload
import com.dornerel.twowaycomm.model.FeedbackRating
import com.dornerel.twowaycomm.model.MessageSubType
import com.dornerel.twowaycomm.model.MessageType
import com.dornerel.twowaycomm.model.OrderedItem
import com.dornerel.twowaycomm.model.SelectedItem
import com.dornerel.twowaycomm.model.SubstitutionStatus
import com.dornerel.twowaycomm.model.TwoWayChatFeedbackRequest
import com.dornerel.twowaycomm.model.TwoWayCommChatMessage
import com.dornerel.twowaycomm.repository.TwoWayCommRepository
import com.dornerel.twowaycomm.usecase.TwoWayCommUseCase
import com.dornerel.twowaycomm.utils.DateTimeUtils
import com.dornerel.twowaycomm.utils.InteractiveChatListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TwoWayCommChatViewModel(
    @SuppressLint("StaticFieldLeak")
    private val context: Context,
    val useCase: TwoWayCommUseCase,
) : BaseObservableViewModel(),
    InteractiveChatListener {
    private var chatInitiatedItem: SelectedItem? = null

    private var showMinimalPDPScreenForId = MutableLiveData<String>()

    private val messageList: SnapshotStateList<TwoWayCommChatMessage> = mutableStateListOf()

    private var isDisplayWeightedIncrement: Boolean = false
    private val PRODUCT_DISPLAY_TYPE_WEIGHT: String = context.getString(R.string.substitution_weight)

    private fun updateSubOOSItem(orderedItemId: String?) {
        val items =
            messageList.filter {
                it.attributes?.orderedItem?.orderedItemId == orderedItemId && it.attributes?.messageSubType == MessageSubType.OOS
            }

        if (items.isNotEmpty()) {
            items.forEach {
                // The cached message changes at once. Each remote update runs in its own coroutine
                // that is not awaited, so this returns before those updates finish.
                it.attributes?.orderedItem?.oosApprovalStatus = SubstitutionStatus.REMOVED.value
                viewModelScope.launch {
                    updateTwilioAndCachedMessage(
                        it.attributes?.orderNumber,
                        it.sid,
                        SubstitutionStatus.REMOVED,
                    )
                }
            }
        }
    }

    private fun isMessageAlreadySend(item: SelectedItem): Boolean {
        return if (item.messageSubType == MessageSubType.SUB) {
            messageList.forEach {
                if (it.attributes?.orderedItem?.orderedItemId == item.orderedItem?.orderedItemId) {
                    // A SUB message for this item already exists and the item has substitutes
                    if (it.attributes?.messageSubType == MessageSubType.SUB &&
                        !item.orderedItem?.substitutedItems.isNullOrEmpty()
                    ) {
                        // A SUB message for this item already exists, so the matching OOS messages
                        // are marked REMOVED and true stops a duplicate send.
                        updateSubOOSItem(item.orderedItem?.orderedItemId)
                        return true
                    }
                    // return@forEach only skips to the next message and does not stop the loop, so
                    // later messages for the same item are still checked.
                    return@forEach
                }
            }
            // No duplicate SUB was found, but the OOS messages for the item are still marked
            // REMOVED before the new SUB goes out. False lets the caller send it.
            updateSubOOSItem(item.orderedItem?.orderedItemId)
            false
        } else {
            // Other subtypes count as already sent only if a FORMATTED message has the same
            // orderedItemId. Two null ids also match here.
            return messageList.map { it.attributes }.any {
                it?.messageType == MessageType.FORMATTED && it.orderedItem?.orderedItemId == item.orderedItem?.orderedItemId
            }
        }
    }

    private fun sendChatInitiatedItemToServer() {
        chatInitiatedItem?.let { selectedItem ->
            if (isMessageAlreadySend(selectedItem)) {
                return
            }
            // The 'Z' is a literal in the pattern, so the pattern does no zone conversion itself.
            val isoDateTime = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            val messageSource = selectedItem.messageSource
            val messageType: MessageType? = selectedItem.messageType
            val messageSubType: MessageSubType = selectedItem.messageSubType ?: MessageSubType.EMPTY

            // The copy leaves the selected item unchanged. Only OOS items get REQUESTED, and every
            // substitute is reset to REQUESTED.
            val orderedItem =
                selectedItem.orderedItem?.copy(
                    oosApprovalStatus = if (selectedItem.messageSubType == MessageSubType.OOS) SubstitutionStatus.REQUESTED.value else null,
                    substitutedItems =
                        selectedItem.orderedItem?.substitutedItems?.map {
                            it.copy(substitutionStatus = SubstitutionStatus.REQUESTED.value)
                        },
                )

            val customPayload =
                CustomPayload(
                    clickTimeStamp = DateTimeUtils.getTodayAsString(isoDateTime),
                    messageSource = messageSource,
                    messageType = messageType,
                    messageSubType = messageSubType,
                    orderedItem = orderedItem,
                    orderNumber = TwoWayCommRepository.orderNumber,
                    tokenizedLdapId = selectedItem.tokenizedLdapId,
                )
            // The body text is empty because the message content travels in customPayload.
            sendMessage("", customPayload, false)
        }
    }

    fun getSystemMessageType(message: TwoWayCommChatMessage?): MessageSubType? {
        return if (message?.attributes?.messageType == MessageType.FORMATTED) {
            message.attributes.messageSubType
        } else {
            null
        }
    }

    fun getChatInitiatedItemDescription(message: TwoWayCommChatMessage?): List<String>? {
        return when (message?.attributes?.messageSubType) {
            // SUB and SWAP share the same substitution description.
            MessageSubType.SUB, MessageSubType.SWAP -> {
                val item = message.attributes.orderedItem ?: return null
                getSubstitutionDescription(item)
            }
            MessageSubType.OOS -> {
                val item = message.attributes.orderedItem ?: return null
                getOOSDescription(item)
            }
            else -> {
                null
            }
        }
    }

    private fun getOOSDescription(item: OrderedItem): List<String> {
        // Weight shows only when the flag is set and displayType equals the resource string. For
        // example, a weight of 1.5 gives "1.5lb", otherwise a quantity of 2 gives "Qty2".
        val quantity =
            if (isDisplayWeightedIncrement && item.displayType == PRODUCT_DISPLAY_TYPE_WEIGHT) {
                "${item.orderedWeight}lb"
            } else {
                "Qty${item.orderedQuantity}"
            }

        // With no description this returns an empty list, not null.
        val productName = item.orderedItemDescription ?: return emptyList()

        return listOf(
            context.getString(R.string.oos_description_original, productName, quantity),
            context.getString(R.string.oos_description_original_description, productName, quantity),
        )
    }

    fun isSubListAvailable(message: TwoWayCommChatMessage?): Boolean {
        return message?.attributes?.orderedItem?.substitutedItems?.let {
            // This return leaves the whole function. A null list yields false.
            return it.size > 0
        } ?: false
    }

    private fun getSubstitutionDescription(item: OrderedItem): ArrayList<String> {
        return ArrayList<String>().apply {
            add(item.getOriginalItemDescription(context, true, isDisplayWeightedIncrement))
            add(item.getOriginalItemDescription(context, false, isDisplayWeightedIncrement))
        }
    }

    fun clearSavedData() {
        messageList.clear()
    }

    override fun openMinimalPDP(productId: String?) {
        productId?.let {
            // postValue may be called from any thread. Null ids are ignored.
            showMinimalPDPScreenForId.postValue(it)
        }
    }

    fun isGreeting(message: TwoWayCommChatMessage?): Boolean {
        return message?.attributes?.messageType == MessageType.GREETING
    }

    fun invokeSubmitFeedback(rating: FeedbackRating, feedback: String? = null) {
        // With no order number nothing is submitted and no error is shown.
        TwoWayCommRepository.orderNumber?.let { orderNumber ->
            submitTwoWayChatFeedback(
                TwoWayChatFeedbackRequest(
                    orderNumber = orderNumber,
                    rating = rating.rating,
                    feedback = feedback?.takeIf { it.length > 1 },
                ),
            )
        }
    }

    fun submitTwoWayChatFeedback(requestModel: TwoWayChatFeedbackRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            val networkConfig =
                TwoWayCommRepository.getSVSSNetworkConfig() ?: run {
                    showFeedbackSubmissionErrorMessage(requestModel)
                    return@launch
                }

            val response =
                useCase.submitTwoWayChatFeedback(
                    networkConfig = networkConfig,
                    requestModel = requestModel,
                )
            if (response.status == DataWrapper.STATUS.SUCCESS) {
                hideProgressView()
                TwoWayCommRepository.settings?.feedbackSubmitted = true
                badFeedbackInProgress.value = false

                // A rating other than GOOD or BAD still marks feedback as submitted but sets
                // neither flag.
                when (requestModel.rating) {
                    FeedbackRating.GOOD.rating -> {
                        goodFeedbackSubmitted = true
                    }

                    FeedbackRating.BAD.rating -> {
                        badFeedbackSubmitted.value = true
                    }
                }
            } else {
                showFeedbackSubmissionErrorMessage(requestModel)
            }
        }
    }
}
