/*
 * Keeps the order-tracking screen's list of item cards in step with a live server-sent event
 * stream while a store is picking the order, and re-fetches full order details when a patch in
 * place is not enough. checkForSSEFlag opens a YourOrderSSEClient once the order details are
 * loaded and the flags allow it. Incoming events reach handleSSEEvent, which either asks for a
 * full refresh or hands the event to an OOS, substitution, shopped or approved-substitution
 * handler. Each handler removes the item's old card through removeExistingItem, then inserts a new
 * card under its section title and fixes that title's count. disconnectSSE tears the stream down
 * and resets the retry counter. The rest of the class handles card click tags, substitution
 * approve/decline results, tooltips and analytics maps.
 */
package com.gg.uma.feature.yourorder.viewmodel

import android.os.Bundle
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.core.analytics.audit.logDebug
import com.gg.uma.common.Resource
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.feature.itemdetails.model.SubstitutionPreference
import com.gg.uma.feature.itemdetails.model.YourOrderChatPrivacyPolicy
import com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel
import com.gg.uma.feature.itemdetails.uimodel.ItemDetailsTwoWayHeaderUiModel
import com.gg.uma.feature.itemdetails.uimodel.OrderItemsOosNoSubsUiModel
import com.gg.uma.feature.itemdetails.uimodel.OrderItemsUiModel
import com.gg.uma.feature.itemdetails.uimodel.ReplacementItemUiModel
import com.gg.uma.feature.itemdetails.usecase.ItemDetailsUseCase
import com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel
import com.gg.uma.feature.orderdetail.model.Items
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject.OrderDetailsItemType
import com.gg.uma.feature.orderdetail.model.ReorderCartItemsResponse
import com.gg.uma.feature.orderdetail.usecase.OrderDetailsUseCase
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionRequest
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionResponse
import com.gg.uma.feature.reviewsubstitutions.usecase.ReviewSubstitutionUseCase
import com.gg.uma.feature.yourorder.model.ApprovedSubstitutionModel
import com.gg.uma.feature.yourorder.model.BaseItemModel
import com.gg.uma.feature.yourorder.model.OutOfStockItemModel
import com.gg.uma.feature.yourorder.model.PickingProgress
import com.gg.uma.feature.yourorder.model.PickingStatus
import com.gg.uma.feature.yourorder.model.ShoppedItemModel
import com.gg.uma.feature.yourorder.model.ShoppingInProgressItemModel
import com.gg.uma.feature.yourorder.model.SubstitutionItemModel
import com.gg.uma.feature.yourorder.model.ToolTipListener
import com.gg.uma.feature.yourorder.model.ToolTipModel
import com.gg.uma.feature.yourorder.model.YourOrderItemTitleModel
import com.gg.uma.feature.yourorder.model.YourOrderPrivacyPolicyModel
import com.gg.uma.feature.yourorder.model.YourOrderSearchFieldModel
import com.gg.uma.feature.yourorder.model.YourOrderSummaryModel
import com.gg.uma.feature.yourorder.model.YourOrderUIType
import com.gg.uma.feature.yourorder.sse.client.YourOrderSSEClient
import com.gg.uma.feature.yourorder.sse.model.MessageEventData
import com.gg.uma.feature.yourorder.sse.model.YourOrderSSEPickStatus
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.slot.EliteSlotType
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.OrdersAnalytics
import com.dornerel.mcommerce.android.util.doInUI
import com.dornerel.twowaycomm.model.MessageSubType
import com.dornerel.twowaycomm.model.SubstitutionStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class YourOrderViewModel(
    itemDetailsUseCase: ItemDetailsUseCase,
    reviewSubstitutionUseCase: ReviewSubstitutionUseCase,
    orderDetailsUseCase: OrderDetailsUseCase,
    aemSupportPreferences: AEMSupportPreferences,
) :
    ItemDetailsViewModel(itemDetailsUseCase, reviewSubstitutionUseCase, orderDetailsUseCase),
    ToolTipListener {

    /**
     * Constructor parameters are plain parameters, not properties, so these private copies keep
     * the use cases and preferences reachable from the methods below. The same instances are also
     * passed to the base class.
     */
    private val itemDetailsUseCase = itemDetailsUseCase
    private val reviewSubstitutionUseCase = reviewSubstitutionUseCase
    private val orderDetailsUseCase = orderDetailsUseCase
    private val aemSupportPreferences = aemSupportPreferences
    /**
     * Posted by reorderAddItemsToCart: true only when the reorder call's wrapper status is
     * SUCCESS, false for any other status.
     */
    val isReorderAddItemsToCartResponseSuccess = MutableLiveData<Boolean>()

    var approvedSubstitutionResponse: UpdateSubstitutionResponse? = null

    //SSE KEYS
    var pushNotificationMessageId: String? = null
    /**
     * Counts SSE connection attempts. checkForSSEFlag compares it with sseClientCallRetryCount and
     * increments it after each start, and disconnectSSE sets it back to 0 once a stream is torn
     * down.
     */
    var reconnectionAttempts = 0
    var pushEvent: String? = null
    /**
     * Becomes true after the first event-triggered full refresh. While it is false and chat is
     * disabled, checkForEventBasedAPICallRequired makes the next item event re-fetch instead of
     * patching the list.
     */
    private var isEventBasedAPICalled = false
    var autoDisplayDUG: Boolean = false

    /**
     * Replaced as a whole on each reorderAddItemsToCart call, so it always holds the latest
     * reorder result.
     */
    var reorderAddItemsToCartResponse: DataWrapper<ReorderCartItemsResponse> = DataWrapper()

    var screenSubTitle: MutableState<String> = mutableStateOf("")

    /**
     * Index of the card most recently inserted by the OOS, substitution or approved-substitution
     * handlers, for the UI to scroll to. It starts at -1. The shopped handler never sets it.
     */
    var automaticScrollPosition: MutableIntState = mutableIntStateOf(-1)

    /**
     * Assigned on the IO dispatcher inside initiateSSEClient, so it may still be unassigned right
     * after that call returns. Every use checks isInitialized first. disconnectSSE does not
     * unassign it, so after the first assignment checkForSSEFlag's isInitialized gate stops
     * further clients from being created.
     */
    internal lateinit var sseClient: YourOrderSSEClient

    /**
     * Null hides the picking progress. It is written only by checkForPickingProgressSSE and
     * checkForPickingProgressXAPI.
     */
    var pickingProgress: MutableState<PickingProgress?> = mutableStateOf(null)
    /**
     * Holds the tooltip currently shown over the list. It is set by loadToolTipOverlay and cleared
     * by dismissToolTipOverlay and onClickToolTipNext.
     */
    var showToolTipOverlay = MutableLiveData<ToolTipModel?>(null)
    /**
     * Set to true by onClickToolTipNext after the overlay closes, to ask the screen to open the
     * tooltip video.
     */
    var navigateToToolTipVideo = MutableLiveData<Boolean?>()

    /**
     * Holds the result of the last closeSSEConnection call. Once it is true, later disconnects
     * skip the close call and only destroy the client. Nothing in this class sets it back to
     * false.
     */
    var sseErrorHandlingProcess: Boolean = false
    var campaign: String? = null
    /**
     * Compose state map from an original item id (possibly null) to APPROVED or REJECTED. Entries
     * are added only after a successful approve or decline response. Writes are limited to this
     * class.
     */
    var approveSubsSuccessMap = mutableStateMapOf<String?, SubstitutionStatus>()
        private set

    /**
     * Set to true when the chat privacy-policy card is clicked, alongside the per-order preference
     * that handlePrivacyPolicyClickAction saves.
     */
    val isChatPrivacyPolicyDismissed: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Turns on both refresh indicators before fetching, so the pull-to-refresh UI shows while the
     * order details reload. The coroutine is cancelled with viewModelScope.
     */
    fun refreshData() {
        this.viewModelScope.launch {
            isRefreshing.value = true
            showPullToRefreshView.set(true)
            fetchOrderDetails()
        }
    }

    /**
     * True only when the client's CCT flag is exactly true. A missing response, client or flag
     * gives false.
     */
    fun isCCT(): Boolean = orderDetailsResponse?.ossClient?.isCCT == true

    /**
     * Lowercases the order's banner before comparing it with BannerUtils.isSameBanner. Any missing
     * link in the chain gives false.
     */
    internal fun isCorrectBanner(): Boolean =
        orderDetailsResponse?.ossClient?.banner?.lowercase()?.let { BannerUtils.isSameBanner(it) } ?: false

    /**
     * Compares the service level with the string form of EliteSlotType.FLASH. A null service level
     * never equals it, so it gives false.
     */
    internal fun isFlashOrder() =
        (orderDetailsResponse?.ossClient?.serviceLevel == EliteSlotType.FLASH.toString())

    /**
     * Reads the companion flag, so the answer is shared by every instance of this view model.
     */
    override fun isToolTipWindowOneShown(): Boolean {
        return IS_TOOL_TIP_WINDOW_1_SHOWN
    }

    override fun setToolTipWindowOneShown(status: Boolean) {
        IS_TOOL_TIP_WINDOW_1_SHOWN = status
    }

    /**
     * Holds state that outlives a single view model, so the first tooltip window is not shown
     * again when the screen is recreated. onCleared of any instance resets it.
     */
    companion object {
        var IS_TOOL_TIP_WINDOW_1_SHOWN = false //This val is keep active even screen transaction
    }

    /**
     * Gates are checked from outside in: the live-update feature flag, live updates enabled on the
     * order with no client assigned yet, a picking event, and then the retry budget. Picking
     * progress is refreshed from the response at the end, whether or not a stream is started.
     */
    fun checkForSSEFlag() {

        if (UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdateEnabled()) {
            if (orderDetailsResponse?.enableLiveOrderUpdates == true && !::sseClient.isInitialized) {
                if (orderDetailsResponse?.ossClient?.event?.isPickingEvent() == true) {
                    // Attempts are allowed while the counter is at most sseClientCallRetryCount.
                    // For example, a count of 2 permits starts when the counter is 0, 1 or 2, and
                    // the fourth call only logs.
                    if (!::sseClient.isInitialized && this.reconnectionAttempts <= this.aemSupportPreferences.sseClientCallRetryCount) {
                        logDebug(
                            "SSE_CONNECTION_LOGS",
                            "connection attempt: $reconnectionAttempts",
                            true
                        )
                        // Only schedules the client on IO, and the counter is bumped right after,
                        // before the connection exists.
                        initiateSSEClient()
                        this.reconnectionAttempts++
                    } else {
                        logDebug("SSE_CONNECTION_LOGS", "sse reconnection attempts exceeded", true)
                    }
                }
            }
        }
        // Runs even when the feature flag is off, so picking progress is still set or cleared from
        // the latest order details.
        checkForPickingProgressXAPI()
    }

    /**
     * STARTED needs the event's out-of-stock, substitution and shopped counts to be exactly 0. A
     * missing ordersPageData makes each comparison null == 0, which is false, so it gives
     * IN_PROGRESS. For example, counts 0, 0, 0 give STARTED, while one shopped item gives
     * IN_PROGRESS. Totals and percent default to 0 and the color defaults to "GREEN".
     */
    fun checkForPickingProgressSSE(messageEventData: MessageEventData) {
        if (UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdatePhase2Enabled()) {
            this.pickingProgress.value = PickingProgress(
                pickingStatus = if (((messageEventData.ordersPageData?.outOfStockItemsCount == 0) && (messageEventData.ordersPageData?.substitutionItemsCount == 0)
                            && messageEventData.ordersPageData?.shoppedItemTitleCount == 0)
                ) PickingStatus.STARTED
                else PickingStatus.IN_PROGRESS,
                totalItems = messageEventData.ordersPageData?.totalItemsCount ?: 0,
                shoppedItems = messageEventData.ordersPageData?.shoppedItemTitleCount ?: 0,
                statusColor = messageEventData.ordersPageData?.progressBarColor ?: "GREEN",
                progressBarPercentage = messageEventData.ordersPageData?.progressBarPercent ?: 0.0f)
        } else {
            // With phase 2 off, no progress is shown for stream events.
            this.pickingProgress.value = null
        }
    }

    /**
     * Builds the same progress as checkForPickingProgressSSE, but from the order details' client.
     * Here null counts are treated as 0, so missing counts give STARTED instead of IN_PROGRESS. A
     * PACKED order gets a progress that carries only the PACKED status. Any other state, or phase
     * 2 off, clears it.
     */
    fun checkForPickingProgressXAPI() {
        if (UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdatePhase2Enabled()) {
            if (orderDetailsResponse?.enableLiveOrderUpdates == true &&
                orderDetailsResponse?.ossClient?.event?.isPickingEvent() == true
            ) {
                orderDetailsResponse?.ossClient?.let { ossClient ->
                    this.pickingProgress.value = PickingProgress(
                        pickingStatus = if ((((ossClient.outOfStockItemsCount ?: 0) == 0) && ((ossClient.substitutionItemsCount ?: 0) == 0)
                                    && (ossClient.shoppedItemTitleCount ?: 0) == 0)
                        ) PickingStatus.STARTED
                        else PickingStatus.IN_PROGRESS,
                        totalItems = ossClient.totalItemsCount ?: 0,
                        shoppedItems = ossClient.shoppedItemTitleCount ?: 0,
                        statusColor = ossClient.progressBarColor ?: "GREEN",
                        progressBarPercentage = ossClient.progressBarPercent ?: 0.0f)
                }
            } else if (orderDetailsResponse?.ossClient?.event == OrderDetailsObject.Event.PACKED) {
                this.pickingProgress.value = PickingProgress(pickingStatus = PickingStatus.PACKED)
            } else {
                this.pickingProgress.value = null
            }
        } else {
            this.pickingProgress.value = null
        }
    }

    /**
     * Without an order number, no client is created and the method does nothing. Otherwise,
     * creating the client and connecting both run on the IO dispatcher, and the handler is built
     * around this view model.
     */
    private fun initiateSSEClient() {
        orderDetailsResponse?.ossClient?.orderNumber?.let { orderNumber ->
            this.viewModelScope.launch(Dispatchers.IO) {
                sseClient = YourOrderSSEClient(orderNumber)
                sseClient.initiateSSEClient(YourOrderSseHandler(this@YourOrderViewModel))
            }
        }
    }

    /**
     * Disconnects and then schedules a fresh details fetch. The wait is 5 seconds when the network
     * is available at call time and 10 seconds otherwise. Both waits run in viewModelScope, so
     * clearing the view model cancels the pending fetch.
     */
    fun handleError(callCloseConnectionApi: Boolean = true) {
        disconnectSSE(callCloseConnectionApi)
        if (NetworkUtils.isNetworkAvailable(Settings.GetSingltone().appContext)) {
            viewModelScope.launch {
                delay(5000L)//Handling 5 sec delay before call x-api
                fetchOrderDetails()
            }
        } else {
            viewModelScope.launch {
                delay(10000L)//Handling 10 sec delay before call x-api
                fetchOrderDetails()
            }
        }
    }

    /**
     * An event that is neither pre-pick nor picking means the order has moved past picking. The
     * stream is closed and the full details are fetched from the disconnect callback. A null
     * response or event does nothing. Because disconnectSSE skips its callback when no client was
     * ever assigned, no fetch happens in that case either.
     */
    fun handleFullPayload(response: OrderDetailsObject?) {
        response?.ossClient?.event?.let { event ->
            if (!event.isPrePickEvent() && !event.isPickingEvent()) {
                disconnectSSE { fetchOrderDetails(true) }
            }
        }
    }

    /**
     * Chat must be explicitly false: a null isChatEnabled gives false here, so those orders keep
     * patching the list in place.
     */
    fun checkForEventBasedAPICallRequired(): Boolean =
        (orderDetailsResponse?.isChatEnabled == false && !isEventBasedAPICalled)

    /**
     * Refreshes and sets the flag inside the disconnect callback. The callback runs on the IO
     * dispatcher after the client is destroyed, and only if a client was assigned.
     */
    fun getLatestDataForFirstTimeEvent() {
        this.disconnectSSE {
            fetchOrderDetails(true)
            isEventBasedAPICalled = true
        }
    }

    /**
     * Branches are tested in order, and the first matching predicate wins. Null data is ignored.
     * Packed and undo-pick events always lead to a refresh. Heartbeats do nothing. The item events
     * refresh once when checkForEventBasedAPICallRequired holds, and otherwise patch the list.
     */
    fun handleSSEEvent(messageEventData: MessageEventData?) {
        messageEventData?.let {
            when {
                // Fetches details without disconnecting, unlike the other refresh paths.
                // handleFullPayload then decides on the stream from the new event.
                messageEventData.isOrderPacked() -> fetchOrderDetails(true)

                messageEventData.isSubstitution() -> {
                    if (checkForEventBasedAPICallRequired())
                        getLatestDataForFirstTimeEvent()
                    else
                        handleSSEEventSubstitution(messageEventData)
                }

                // Out-of-stock items without a substitute go through the substitution handler, so
                // they become substitution cards rather than OOS cards.
                messageEventData.isOOSWithoutSub() -> {
                    if (checkForEventBasedAPICallRequired())
                        getLatestDataForFirstTimeEvent()
                    else
                        handleSSEEventSubstitution(messageEventData)
                }

                messageEventData.isOOS() -> {
                    if (checkForEventBasedAPICallRequired())
                        getLatestDataForFirstTimeEvent()
                    else
                        handleSSEEventOOS(messageEventData)
                }

                messageEventData.isShopped() -> {
                    if (checkForEventBasedAPICallRequired())
                        getLatestDataForFirstTimeEvent()
                    else
                        handleSSEEventShopped(messageEventData)
                }

                // Always refreshes, whatever the chat flag, and this also sets
                // isEventBasedAPICalled.
                messageEventData.isUndoPick() -> getLatestDataForFirstTimeEvent()

                messageEventData.isHeartBeat() -> return

                messageEventData.isApprovedSubstitution() -> {
                    if (checkForEventBasedAPICallRequired())
                        getLatestDataForFirstTimeEvent()
                    else
                        handleSSEEventApprovedSubstitution(messageEventData)
                }
            }
        }
    }

    /**
     * Looks up the event's item in three passes: in-progress cards by id, then substitution cards
     * by original id, then approved-substitution cards by original id. It returns the first match
     * so the caller can copy display fields. Afterwards it keeps the STILL_SHOPPING title in step
     * with the number of in-progress cards left.
     */
    private fun removeExistingItem(messageEventData: MessageEventData): BaseItemModel? {

        val model = liveOrderItemList.firstOrNull {
            (it is ShoppingInProgressItemModel && it.shoppingInProgressModel.id == messageEventData.itemId)
        } ?: liveOrderItemList.firstOrNull {
            (it is SubstitutionItemModel && it.substitutionModel.originalItemId == messageEventData.itemId)
        } ?: liveOrderItemList.firstOrNull {
            (it is ApprovedSubstitutionModel && it.approvedSubstitutionModel.originalItemId == messageEventData.itemId)
        }

        // A partially shopped item stays in the still-shopping section, so its card is kept. The
        // match is still returned for copying.
        if (messageEventData.pickStatus != YourOrderSSEPickStatus.PARTIALLY_SHOPPED) {
            model?.let { liveOrderItemList.remove(model) }
        }

        // When the last in-progress card is gone, its section title is dropped too. For example,
        // with one card left, a fully shopped event removes both the card and the title.
        if (liveOrderItemList.count { it is ShoppingInProgressItemModel } < 1)
            liveOrderItemList.removeIf { model -> model is YourOrderItemTitleModel && model.headingModel.type == OrderDetailsItemType.STILL_SHOPPING }


        // Looked up after the possible removal, so -1 means there is no still-shopping section
        // left to recount.
        val indexTextTitle = liveOrderItemList.indexOfFirst { (it is YourOrderItemTitleModel && it.headingModel.type == OrderDetailsItemType.STILL_SHOPPING) }


        //when shop in progress text view is available update text with latest count
        if (indexTextTitle > -1) {
            val stillShoppingItemCount = liveOrderItemList.count { it is ShoppingInProgressItemModel }

            if (indexTextTitle < liveOrderItemList.size) {

                // Replaces the title with a new model carrying the recount. For example, with
                // three in-progress cards and one removed, the title shows 2.
                liveOrderItemList[indexTextTitle] = YourOrderItemTitleModel(
                    headingModel = ItemDetailsTwoWayHeaderUiModel(
                        type = OrderDetailsItemType.STILL_SHOPPING,
                        size = stillShoppingItemCount,
                        isChatEnabled = orderDetailsResponse?.isChatEnabled ?: false
                    ),
                    enableLiveOrderUpdates = orderDetailsResponse?.enableLiveOrderUpdates == true,
                    itemCount = stillShoppingItemCount
                )
            }
        }
        return model
    }

    /**
     * Ignores events for other orders. It builds an OOS card from the event, filling the image,
     * weight, display type and description from the removed card, or with empty strings when none
     * matched. The card then joins the end of the OOS section, or opens a new section after the
     * substitution cards.
     */
    private fun handleSSEEventOOS(messageEventData: MessageEventData) {

        if (orderDetailsResponse?.ossClient?.orderNumber == messageEventData.orderId) {

            checkForPickingProgressSSE(messageEventData)

            // Removing first means a re-sent event for the same item replaces its card instead of
            // duplicating it.
            val model = removeExistingItem(messageEventData)
            val shoppedItemImageUrl: String = when (model) {
                is ShoppingInProgressItemModel -> {
                    model.shoppingInProgressModel.imageUrl ?: ""
                }

                is ShoppedItemModel -> {
                    model.shoppedModel.imageUrl ?: ""
                }

                else -> ""
            }
            val fulfilledWeight: String = when (model) {
                is ShoppingInProgressItemModel -> {
                    model.shoppingInProgressModel.fulfilledWeight ?: ""
                }

                is ShoppedItemModel -> {
                    model.shoppedModel.fulfilledWeight ?: ""
                }

                else -> ""
            }
            val orderedWeight: String = when (model) {
                is ShoppingInProgressItemModel -> {
                    model.shoppingInProgressModel.orderedWeight ?: ""
                }

                is ShoppedItemModel -> {
                    model.shoppedModel.orderedWeight ?: ""
                }

                else -> ""
            }
            val displayType: String = when (model) {
                is ShoppingInProgressItemModel -> {
                    model.shoppingInProgressModel.displayType ?: ""
                }

                is ShoppedItemModel -> {
                    model.shoppedModel.displayType ?: ""
                }

                else -> ""
            }

            val displayQuantityDescription: String = when (model) {
                is ShoppingInProgressItemModel -> {
                    model.shoppingInProgressModel.displayQuantityForContentDescription ?: ""
                }

                is ShoppedItemModel -> {
                    model.shoppedModel.displayQuantityForContentDescription ?: ""
                }

                else -> ""
            }

            val item = OrderItemsOosNoSubsUiModel(
                itemDescription = messageEventData.itemDescription,
                quantity = Integer.parseInt(messageEventData.quantity ?: "0"),
                imageUrl = shoppedItemImageUrl,
                displayQuantity = itemDetailsUseCase.getDisplayQuantityText(
                    messageEventData.quantity,
                    messageEventData.orderedWeight,
                    messageEventData.displayType
                ),
                displayQuantityForContentDescription = displayQuantityDescription,
                isActiveSub = orderDetailsResponse?.ossClient?.isActiveSub,
                isLastItem = true,
                itemId = messageEventData.itemId,
                itemPrice = messageEventData.totalPrice?.toDoubleOrNull(),
                isChatEnabled = orderDetailsResponse?.isChatEnabled,
                event = orderDetailsResponse?.ossClient?.event,
                false,
                displayType = displayType,
                orderedWeight = orderedWeight,
                fulfilledWeight = fulfilledWeight
            )
            // The new card is built as the last item. When it joins an existing section, the
            // previous last card loses that flag below.
            val uiModel = OutOfStockItemModel(item)

            // With an OOS section present, the card goes right after the last OOS card and the
            // section title gets the new total. For example, OOS cards at 5 and 6 put the new card
            // at 7, and the title count becomes 3.
            if (liveOrderItemList.any { it is OutOfStockItemModel }) {
                //If OOS cards are already added -> then add new card next to the last card
                val index =
                    liveOrderItemList.indexOfLast { it is OutOfStockItemModel }
                val newIndex = index + 1
                (liveOrderItemList[index] as OutOfStockItemModel).oosItem.isLastItem = false
                liveOrderItemList.add(newIndex, uiModel)
                automaticScrollPosition.intValue = newIndex

                //Update OOS header item count
                //Get Item count
                val newSize = liveOrderItemList.count { it is OutOfStockItemModel }
                val recentOOSHeaderIndex = liveOrderItemList.indexOfFirst {
                    (it is YourOrderItemTitleModel && it.headingModel.type == OrderDetailsItemType.OUT_OF_STOCK)
                }

                if (recentOOSHeaderIndex > -1) {
                    // The title is mutated in place and then written back at the same index.
                    with(liveOrderItemList[recentOOSHeaderIndex] as YourOrderItemTitleModel) {
                        itemCount = newSize
                        this.headingModel.size = newSize
                        liveOrderItemList[recentOOSHeaderIndex] = this
                    }
                }
            } else {
                //Otherwise, add the OOS header and item after the last substitution card
                val endIndex =
                    if (liveOrderItemList.count() > 0 && liveOrderItemList[0] is YourOrderPrivacyPolicyModel) 1 else 0

                // This ends up as the insertion index for the new OOS title: one past the last
                // substitution card, or endIndex when there is none. For example, with [privacy,
                // title, sub, sub, summary] the title goes to 4 and the card to 5.
                var privacyPolicyIndex =
                    liveOrderItemList.indexOfLast { it is SubstitutionItemModel }

                if (privacyPolicyIndex != -1)
                    privacyPolicyIndex++
                else privacyPolicyIndex = endIndex

                liveOrderItemList.add(
                    privacyPolicyIndex, YourOrderItemTitleModel(
                        headingModel = ItemDetailsTwoWayHeaderUiModel(
                            type = OrderDetailsItemType.OUT_OF_STOCK,
                            size = 1,
                            isChatEnabled = orderDetailsResponse?.isChatEnabled ?: false
                        ),
                        enableLiveOrderUpdates = orderDetailsResponse?.enableLiveOrderUpdates == true,
                        itemCount = 1
                    )
                )
                // Despite its name, this is the new card's index, one past the title, and it
                // becomes the scroll target.
                val oosHeaderIndex = privacyPolicyIndex + 1
                liveOrderItemList.add(oosHeaderIndex, uiModel)
                automaticScrollPosition.intValue = oosHeaderIndex
            }
        }
    }

    /**
     * Ignores events for other orders. isToReview is true when the event carries replacement
     * items. getSubstitutionItem removes the item's old card as a side effect, so re-sent events
     * replace their card. With phase 2 on, the card goes to the top with no title or count update.
     * Otherwise it is placed inside the to-review section, or a section is created for it.
     */
    private fun handleSSEEventSubstitution(messageEventData: MessageEventData) {

        if (orderDetailsResponse?.ossClient?.orderNumber == messageEventData.orderId) {

            checkForPickingProgressSSE(messageEventData)

            val isToReview = !messageEventData.substitutionItems.isNullOrEmpty()

            // Get Substitution model, reuse for both scenario
            val substitutionItemsUiModel = getSubstitutionItem(messageEventData)
            var calculatedPosition: Int
            val itemModel = SubstitutionItemModel(substitutionItemsUiModel)
            // Skips a leading privacy-policy card, as in the OOS handler.
            val endIndex =
                if (liveOrderItemList.count() > 0 && liveOrderItemList[0] is YourOrderPrivacyPolicyModel) 1 else 0

            if (UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdatePhase2Enabled()) {
                liveOrderItemList.add(endIndex, itemModel)
                automaticScrollPosition.intValue = endIndex
            } else {
                // Only unreviewed substitution cards count as the to-review section. Reviewed ones
                // are left where they are.
                if (liveOrderItemList.any { it is SubstitutionItemModel && !it.substitutionModel.isReviewedSubstitution }) {
                    val lastIndexOfToReviewCard =
                        liveOrderItemList.indexOfLast { liveSubs ->
                            (liveSubs is SubstitutionItemModel && !liveSubs.substitutionModel.isReviewedSubstitution)
                        }

                    //Last to-review card that has replacement items
                    val lastIndexWithSubstitution = liveOrderItemList.indexOfLast { liveSubs ->
                        (liveSubs is SubstitutionItemModel && !liveSubs.substitutionModel.isReviewedSubstitution
                                && liveSubs.substitutionModel.replacementItems?.isNotEmpty() == true)
                    }

                    //Last to-review card without replacement items
                    var lastIndexWithoutSubstitution = -1
                    if (!isToReview) {
                        lastIndexWithoutSubstitution = liveOrderItemList.indexOfLast { liveSubs ->
                            (liveSubs is SubstitutionItemModel && !liveSubs.substitutionModel.isReviewedSubstitution
                                    && liveSubs.substitutionModel.replacementItems?.isEmpty() == true)
                        }
                    }

                    // Cards with replacements go after the last card that has them, or after
                    // endIndex when none do. Cards without replacements go after the last card
                    // without them, then after the last card with them, then after the last
                    // to-review card. For example, [privacy, title, withRepl, noRepl] puts a new
                    // card with replacements at 3 and one without at 4.
                    calculatedPosition = when (isToReview) {

                        //When we are adding/changing a substitution
                        true -> {
                            if (lastIndexWithSubstitution != -1) lastIndexWithSubstitution else endIndex
                        }

                        //When we are removing a substitution
                        false -> {
                            if (lastIndexWithoutSubstitution == -1) {
                                if (lastIndexWithSubstitution > -1) lastIndexWithSubstitution
                                else lastIndexOfToReviewCard
                            } else {
                                lastIndexWithoutSubstitution
                            }
                        }
                    }

                    val index = liveOrderItemList.indexOfFirst {
                        (it is YourOrderItemTitleModel && it.headingModel.type == OrderDetailsItemType.SUBS_TO_REVIEW)
                    }

                    //Get Item count
                    val newSize = liveOrderItemList.count {
                        (it is SubstitutionItemModel && !it.substitutionModel.isReviewedSubstitution)
                    } + 1 //added item + 1 as local cache item not added yet

                    if (index > -1) {
                        with(liveOrderItemList[index] as YourOrderItemTitleModel) {
                            itemCount = newSize
                            this.headingModel.size = newSize
                            liveOrderItemList[index] = this
                        }
                    }
                    // The computed index is the card to follow, so the new card goes one past it.
                    calculatedPosition += 1
                    liveOrderItemList.add(calculatedPosition, itemModel)
                    automaticScrollPosition.intValue = calculatedPosition

                } else {
                    //First sub in API
                    val models = mutableListOf(
                        YourOrderItemTitleModel(
                            headingModel = ItemDetailsTwoWayHeaderUiModel(
                                type = OrderDetailsItemType.SUBS_TO_REVIEW,
                                size = 1, isChatEnabled = orderDetailsResponse?.isChatEnabled
                                    ?: false
                            ),
                            enableLiveOrderUpdates = orderDetailsResponse?.enableLiveOrderUpdates == true,
                            itemCount = 1
                        ),
                        itemModel
                    )
                    // The title and card are inserted together at endIndex, so the title lands at
                    // endIndex and the card right after it.
                    liveOrderItemList.addAll(endIndex, models)
                    automaticScrollPosition.intValue = endIndex
                }
            }
        }
    }

    /**
     * Ignores events for other orders. It turns the removed in-progress or substitution card into
     * a shopped card and places it at the end of the shopped section, or opens that section before
     * the order summary. When no in-progress or substitution card matched, nothing is inserted,
     * but an existing shopped title is still recounted.
     */
    private fun handleSSEEventShopped(messageEventData: MessageEventData) {
        var uiModel: BaseItemModel? = null

        if (orderDetailsResponse?.ossClient?.orderNumber == messageEventData.orderId) {

            checkForPickingProgressSSE(messageEventData)

            val model = removeExistingItem(messageEventData)
            // Computed once from the event and reused by every branch below.
            val packageWeight = itemDetailsUseCase.getPackageWeightForItems(
                messageEventData.displayType,
                messageEventData.fulfilledWeight,
                messageEventData.orderedWeight,
                messageEventData.sellByWeightIndicator
            )

            // For a partially shopped item, removeExistingItem kept the in-progress card, so the
            // list now shows both that card and this shopped copy.
            if (model is ShoppingInProgressItemModel) {

                if (messageEventData.pickStatus == YourOrderSSEPickStatus.PARTIALLY_SHOPPED) {
                    // The copy takes the fulfilled quantity (a missing value is read as "0"),
                    // partial-quantity display texts built from fulfilled against ordered
                    // quantity, and the event's price.
                    uiModel = ShoppedItemModel(
                        model.shoppingInProgressModel.copy(
                            quantity = Integer.parseInt(
                                messageEventData.fulfilledQuantity ?: "0"
                            ),
                            displayQuantity = itemDetailsUseCase.setQuantityOrWeightFromShoppedData(
                                model.shoppingInProgressModel.displayType,
                                itemDetailsUseCase.getPartiallyShoppedDisplayQty(
                                    messageEventData.fulfilledQuantity,
                                    messageEventData.orderedQuantity
                                ),
                                model.shoppingInProgressModel.fulfilledWeight,
                                messageEventData.sellByWeightIndicator
                            ),
                            displayQuantityForContentDescription = itemDetailsUseCase.getPartiallyShoppedDisplayQtyDesc(
                                messageEventData.fulfilledQuantity,
                                messageEventData.orderedQuantity
                            ),
                            price = messageEventData.totalPrice?.toDoubleOrNull(),
                            originalItemDateSold = null,
                            pickStatus = OrderDetailsObject.PickStatus.PARTIALLY_SHOPPED,
                            packageWeight = packageWeight
                        )
                    )
                } else {
                    // A full pick keeps the in-progress card's quantities and only changes the
                    // status and package weight.
                    uiModel = ShoppedItemModel(
                        model.shoppingInProgressModel.copy(
                            originalItemDateSold = null,
                            pickStatus = OrderDetailsObject.PickStatus.SHOPPED,
                            packageWeight = packageWeight
                        )
                    )
                }

            } else if (model is SubstitutionItemModel) {
                // Rebuilt from the substitution card's original-item fields, because a shopped
                // original has no substitute to show.
                var shoppedModel = OrderItemsUiModel(
                    id = model.substitutionModel.originalItemId,
                    itemDescription = model.substitutionModel.originalItemDescription,
                    quantity = model.substitutionModel.originalItemQty,
                    upc = model.substitutionModel.upc,
                    price = messageEventData.totalPrice?.toDoubleOrNull(),
                    imageUrl = model.substitutionModel.originalImageUrl,
                    displayQuantity = model.substitutionModel.displayQuantity,
                    displayQuantityForContentDescription = model.substitutionModel.displayQuantityForContentDescription,
                    seller = model.substitutionModel.seller,
                    isForMarketPlace = model.substitutionModel.isForMarketPlace,
                    isProductFromWineOrder = model.substitutionModel.isProductFromWineOrder,
                    isFirstQty = true,
                    fulfilledWeight = model.substitutionModel.fulfilledWeight,
                    displayType = model.substitutionModel.displayType,
                    orderedWeight = model.substitutionModel.orderedWeight,
                    pickStatus = OrderDetailsObject.PickStatus.SHOPPED,
                    packageWeight = packageWeight
                )

                // A partial pick of a substituted original gets the same partial-quantity texts as
                // the in-progress path.
                if (messageEventData.pickStatus == YourOrderSSEPickStatus.PARTIALLY_SHOPPED) {
                    shoppedModel = shoppedModel.copy(
                        displayQuantity = itemDetailsUseCase.setQuantityOrWeightFromShoppedData(
                            model.substitutionModel.displayType,
                            itemDetailsUseCase.getPartiallyShoppedDisplayQty(
                                messageEventData.fulfilledQuantity,
                                messageEventData.orderedQuantity
                            ),
                            model.substitutionModel.fulfilledWeight,
                            messageEventData.sellByWeightIndicator
                        ),
                        displayQuantityForContentDescription = itemDetailsUseCase.getPartiallyShoppedDisplayQtyDesc(
                            messageEventData.fulfilledQuantity,
                            messageEventData.orderedQuantity
                        ),
                        pickStatus = OrderDetailsObject.PickStatus.PARTIALLY_SHOPPED
                    )
                }
                uiModel = ShoppedItemModel(shoppedModel)
            }

            var calculatedPosition = -1

            // With a shopped section present, the title count is refreshed and the card goes right
            // after the last shopped card.
            if (liveOrderItemList.any { it is ShoppedItemModel }) {
                val index = liveOrderItemList.indexOfFirst {
                    (it is YourOrderItemTitleModel && it.headingModel.type == OrderDetailsItemType.SHOPPED)
                }

                if (index > -1 && index < liveOrderItemList.size) {
                    val titleModel = liveOrderItemList[index] as YourOrderItemTitleModel
                    // Uses the event's shopped count when present, and otherwise keeps the title's
                    // current count.
                    val shoppedCount =
                        messageEventData.ordersPageData?.shoppedItemsCount ?: titleModel.itemCount
                    liveOrderItemList[index] = YourOrderItemTitleModel(
                        headingModel = ItemDetailsTwoWayHeaderUiModel(
                            type = OrderDetailsItemType.SHOPPED,
                            size = shoppedCount,
                            isChatEnabled = orderDetailsResponse?.isChatEnabled ?: false
                        ),
                        enableLiveOrderUpdates = orderDetailsResponse?.enableLiveOrderUpdates == true,
                        itemCount = shoppedCount
                    )
                }

                // A non-empty shopped section always has a last card here, so the insertion index
                // is at least 1.
                calculatedPosition = liveOrderItemList.indexOfLast { it is ShoppedItemModel }
                uiModel?.let {
                    liveOrderItemList.add(
                        index = calculatedPosition + 1,
                        element = it
                    )
                }
            } else {

                //find index of the order summary model in ui list
                val endOfListSummaryModelIndex =
                    liveOrderItemList.indexOfFirst { it is YourOrderSummaryModel }

                // Requires the summary to exist and not be first. A missing summary (-1) or one at
                // index 0 leaves the list unchanged. The new title and card go just before the
                // summary.
                if (endOfListSummaryModelIndex > 0) {
                    uiModel?.let {
                        liveOrderItemList.add(
                            index = endOfListSummaryModelIndex,
                            element = YourOrderItemTitleModel(
                                headingModel = ItemDetailsTwoWayHeaderUiModel(
                                    type = OrderDetailsItemType.SHOPPED,
                                    size = messageEventData.ordersPageData?.shoppedItemsCount
                                        ?: 1,
                                    isChatEnabled = orderDetailsResponse?.isChatEnabled
                                        ?: false
                                ),
                                enableLiveOrderUpdates = orderDetailsResponse?.enableLiveOrderUpdates == true,
                                itemCount = messageEventData.ordersPageData?.shoppedItemsCount ?: 1
                            )
                        )
                        //add new shopped item
                        liveOrderItemList.add(
                            index = endOfListSummaryModelIndex + 1,
                            element = it
                        )
                    }
                }
            }
        }
    }

    /**
     * Ignores events for other orders. It builds an approved-substitution card, removing the old
     * card through getSubstitutionItem. The card opens a SUBSTITUTED section at the top, or is
     * placed inside the existing section by the same rules as to-review cards. There is no phase 2
     * branch here.
     */
    private fun handleSSEEventApprovedSubstitution(messageEventData: MessageEventData) {

        if (orderDetailsResponse?.ossClient?.orderNumber == messageEventData.orderId) {

            checkForPickingProgressSSE(messageEventData)
            val isSubsAvail = !messageEventData.substitutionItems.isNullOrEmpty()

            // Get Substitution model, reuse for both scenario
            val substitutionItemsUiModel = getSubstitutionItem(messageEventData)

            val itemModel = ApprovedSubstitutionModel(substitutionItemsUiModel)

            var calculatedPosition: Int

            val endIndex =
                if (liveOrderItemList.count() > 0 && liveOrderItemList.first() is YourOrderPrivacyPolicyModel) 1 else 0

            // Index of the last approved card, or -1 when the section does not exist yet. It also
            // serves as the last fallback position.
            val existingSubstitutionItemModel =
                liveOrderItemList.indexOfLast { it is ApprovedSubstitutionModel }

            if (existingSubstitutionItemModel == -1) {
                val subsModels = mutableListOf(
                    YourOrderItemTitleModel(
                        headingModel = ItemDetailsTwoWayHeaderUiModel(
                            type = OrderDetailsItemType.SUBSTITUTED,
                            size = 1, isChatEnabled = orderDetailsResponse?.isChatEnabled
                                ?: false
                        ),
                        enableLiveOrderUpdates = orderDetailsResponse?.enableLiveOrderUpdates == true,
                        itemCount = 1
                    ),
                    itemModel
                )
                liveOrderItemList.addAll(endIndex, subsModels)
                automaticScrollPosition.intValue = endIndex
            } else {

                //Last substituted card that has replacement items
                val lastIndexWithSubstitution = liveOrderItemList.indexOfLast { liveSubs ->
                    (liveSubs is ApprovedSubstitutionModel
                            && liveSubs.approvedSubstitutionModel.replacementItems?.isNotEmpty() == true)
                }

                //We are removing sub
                var lastIndexWithoutSubstitution = -1
                if (!isSubsAvail) {
                    lastIndexWithoutSubstitution = liveOrderItemList.indexOfLast { liveSubs ->
                        (liveSubs is ApprovedSubstitutionModel
                                && liveSubs.approvedSubstitutionModel.replacementItems?.isEmpty() == true)
                    }
                }

                // Cards with replacements follow the last approved card that has them, or
                // endIndex. Cards without replacements follow the last one without them, then the
                // last one with them, then the last approved card. For example, [title,
                // approvedWithRepl] puts a new card with replacements at 2.
                calculatedPosition = when (isSubsAvail) {
                    true -> {
                        if (lastIndexWithSubstitution != -1) lastIndexWithSubstitution else endIndex
                    }

                    //If user tries to remove subs
                    false -> {
                        //When sub is not available
                        if (lastIndexWithoutSubstitution == -1) {
                            if (lastIndexWithSubstitution > -1) lastIndexWithSubstitution else existingSubstitutionItemModel
                        } else {
                            lastIndexWithoutSubstitution
                        }
                    }
                }

                //Added item + 1 as local cache item not added yet
                val newSize =
                    liveOrderItemList.count { it is ApprovedSubstitutionModel } + 1

                val index = liveOrderItemList.indexOfFirst {
                    (it is YourOrderItemTitleModel && it.headingModel.type == OrderDetailsItemType.SUBSTITUTED)
                }

                //Replace the existing sub title card with the updated count
                if (index > -1) {
                    // Removing and adding at the same index keeps the list size unchanged, so
                    // calculatedPosition, which was computed earlier, still points at the right
                    // card.
                    liveOrderItemList.removeAt(index)
                    liveOrderItemList.add(
                        index = index,
                        element = YourOrderItemTitleModel(
                            headingModel = ItemDetailsTwoWayHeaderUiModel(
                                type = OrderDetailsItemType.SUBSTITUTED,
                                size = newSize,
                                isChatEnabled = orderDetailsResponse?.isChatEnabled ?: false
                            ),
                            enableLiveOrderUpdates = orderDetailsResponse?.enableLiveOrderUpdates == true,
                            itemCount = newSize
                        )
                    )
                }

                calculatedPosition++

                //Add Item
                liveOrderItemList.add(calculatedPosition, itemModel)

                automaticScrollPosition.intValue = calculatedPosition
            }
        }
    }

    /**
     * Removes the item's old card and copies its image, fulfilled weight, ordered weight, display
     * type and description, with empty strings when nothing matched. It maps the event's
     * substitution items to replacement rows and returns the card model that both substitution
     * handlers wrap. Callers must not call removeExistingItem again for the same event.
     */
    private fun getSubstitutionItem(messageEventData: MessageEventData): ItemDetailsSubstitutionsUiModel {
        val model = removeExistingItem(messageEventData)

        val shoppedItemImageUrl: String
        val shoppedItemFulfilledWeight: String
        val orderedWeight: String
        val displayType: String
        val displayQtyDescription: String

        when (model) {
            is ShoppingInProgressItemModel -> {
                shoppedItemImageUrl = model.shoppingInProgressModel.imageUrl ?: ""
                shoppedItemFulfilledWeight = model.shoppingInProgressModel.fulfilledWeight ?: ""
                orderedWeight = model.shoppingInProgressModel.orderedWeight ?: ""
                displayType = model.shoppingInProgressModel.displayType ?: ""
                displayQtyDescription = model.shoppingInProgressModel.displayQuantityForContentDescription ?: ""
            }

            is ShoppedItemModel -> {
                shoppedItemImageUrl = model.shoppedModel.imageUrl ?: ""
                shoppedItemFulfilledWeight = model.shoppedModel.fulfilledWeight ?: ""
                orderedWeight = model.shoppedModel.orderedWeight ?: ""
                displayType = model.shoppedModel.displayType ?: ""
                displayQtyDescription = model.shoppedModel.displayQuantityForContentDescription ?: ""
            }

            else -> {
                shoppedItemImageUrl = ""
                shoppedItemFulfilledWeight = ""
                orderedWeight = ""
                displayType = ""
                displayQtyDescription = ""
            }
        }
        // A non-numeric quantity becomes 0. A missing price becomes "0.0" and a missing sub-item
        // weight becomes "0".
        val replacementItems = messageEventData.substitutionItems?.map {
            ReplacementItemUiModel(
                imageUrl = itemDetailsUseCase.getImageUrl(it.bpnNum ?: ""),
                itemTitle = itemDetailsUseCase.getDescriptionForFulfilledWeightItems(
                    (it.itemDescription ?: ""), ""
                ),
                itemQuantity = it.quantity?.toIntOrNull() ?: 0,
                itemTotal = it.totalPrice?.toString() ?: 0.0.toString(),
                model = Items(
                    itemId = it.bpnNum,
                    itemDescription = itemDetailsUseCase.getDescriptionForFulfilledWeightItems(
                        it.itemDescription ?: "", ""
                    ),
                    quantity = it.quantity?.toIntOrNull() ?: 0,
                    upcId = it.upcId,
                    itemPrice = it.totalPrice?.toDoubleOrNull(),
                    minQty = "0"
                ),
                displayQuantity = itemDetailsUseCase.setQuantityOrWeightFromData(
                    it.displayType,
                    it.quantity,
                    it.fulfilledWeight,
                    messageEventData.sellByWeightIndicator
                ),
                displayQuantityForContentDescription = itemDetailsUseCase.getDisplayQuantityDescription(
                    it.quantity,
                    it.fulfilledWeight,
                    it.displayType
                ),
                itemId = it.bpnNum,
                isFirstItem = false,
                displayType = it.displayType,
                orderedWeight = it.subItemWeight?.toString() ?: 0.toString(),
                fulfilledWeight = it.fulfilledWeight,
                sseModel = it,
                packageWeight = itemDetailsUseCase.getPackageWeightForItems(
                    it.displayType,
                    it.fulfilledWeight,
                    null,
                    it.sellByWeightIndicator
                )
            )
        }?.also { list ->
            list.firstOrNull()?.isFirstItem = true
            // Flags are set after mapping, so a single replacement is both first and last. A null
            // list ends as an empty one.
            list.lastOrNull()?.isLastItem = true
        } ?: emptyList()

        // The description combines the event's text with the removed card's fulfilled weight.
        // Quantity falls back to 0 when it is not an integer.
        return ItemDetailsSubstitutionsUiModel(
            messageEventData.itemId ?: "",
            itemDetailsUseCase.getDescriptionForFulfilledWeightItems(
                messageEventData.itemDescription ?: "",
                shoppedItemFulfilledWeight
            ),
            messageEventData.quantity?.toIntOrNull() ?: 0,
            itemDetailsUseCase.getDisplayQuantityText(
                messageEventData.quantity,
                messageEventData.orderedWeight,
                messageEventData.displayType
            ),
            displayQtyDescription,
            shoppedItemImageUrl,
            messageEventData.upcId ?: "",
            messageEventData.totalPrice?.toString() ?: 0.0.toString(),
            messageEventData.itemId ?: "",
            "",
            0,
            messageEventData.totalPrice?.toString() ?: 0.0.toString(),
            false,
            "",
            messageEventData.upcId ?: "",
            "",
            "",
            true,
            null,
            null,
            false,
            null,
            false,
            false,
            messageEventData.tokenizedLdapId,
            replacementItems,
            substituteMessage = SubstitutionPreference.UNKNOWN.description,
            orderStatus = orderDetailsResponse?.ossClient?.event,
            isChatEnabled = messageEventData.ordersPageData?.isChatEnabled,
            isShoppingComplete = false,
            subApprovalStatus = messageEventData.subApprovalStatus,
            isMinimalPDPEnabled = true,
            displayType = displayType,
            orderedWeight = orderedWeight
        )
    }

    /**
     * Does nothing, not even the callback, when no client has been assigned. Otherwise the close
     * call (at most once, see sseErrorHandlingProcess), the destroy call, the counter reset and
     * the callback all run in order on the IO dispatcher of the given scope. The callback
     * therefore runs off the main thread.
     */
    fun disconnectSSE(callCloseConnectionApi: Boolean = true, scope: CoroutineScope = viewModelScope, callback: () -> Unit = {}) {
        if (this::sseClient.isInitialized) {
            scope.launch(Dispatchers.IO) {
                sseClient.apply {
                    if (callCloseConnectionApi && !sseErrorHandlingProcess) {
                        sseErrorHandlingProcess =
                            this.closeSSEConnection()//call closeConnection API once
                    }
                    destroySSEClient()
                }

                this@YourOrderViewModel.reconnectionAttempts = 0
                callback()
            }
        }
    }

    /**
     * Dispatches on the runtime type of the clicked model. Unlisted types are ignored. The two
     * handleSubstitutionsClickActions overloads are told apart by their parameter types.
     */
    override fun onClickAction(model: Any, tag: String?) {
        when (model) {
            is YourOrderSearchFieldModel -> handleSearchClickAction()
            is ShoppingInProgressItemModel -> handleShoppingInProgressItemClickActions(
                model = model,
                tag = tag
            )

            is ShoppedItemModel -> handleShoppedItemClickActions(model = model, tag = tag)
            is OutOfStockItemModel -> handleOOSClickActions(model = model, tag = tag)
            is SubstitutionItemModel -> handleSubstitutionsClickActions(
                modelItem = model,
                tag = tag
            )

            is ApprovedSubstitutionModel -> handleSubstitutionsClickActions(
                model = model,
                tag = tag
            )

            is ReplacementItemUiModel -> handleReplacementItemClickActions(
                model = model,
                tag = tag
            )

            is YourOrderChatPrivacyPolicy -> handlePrivacyPolicyClickAction()
        }
    }


    /**
     * Only a product click is handled: it opens details for the replacement's item id.
     */
    private fun handleReplacementItemClickActions(model: ReplacementItemUiModel, tag: String?) {
        when (tag) {
            "ITEM_DETAILS_PRODUCT_CLICK" -> openProductDetailsScreen(model.itemId)
        }
    }

    /**
     * Opens product details for the approved card's own id. Other tags are ignored.
     */
    private fun handleSubstitutionsClickActions(
        model: ApprovedSubstitutionModel,
        tag: String?
    ) {
        when (tag) {
            "ITEM_DETAILS_PRODUCT_CLICK" -> openProductDetailsScreen(model.approvedSubstitutionModel.id)
        }
    }

    /**
     * Sends the approve or decline request, then runs the progress task on the UI thread whatever
     * the outcome. Success requires both a SUCCESS status and a response whose status equals
     * "success" ignoring case. Anything else posts FAILED with whatever data came back.
     */
    override suspend fun handleReviewSubApproveDeclineResponse(request: UpdateSubstitutionRequest) {
        val responseWrapper: Resource<UpdateSubstitutionResponse?> =
            reviewSubstitutionUseCase.updateSubstitutions(request)
        doInUI { ReviewSubApproveDeclineProgressTask(this@YourOrderViewModel).run() }
        when (responseWrapper.status) {
            Status.SUCCESS -> {
                if (responseWrapper.data != null && responseWrapper.data?.status.equals(
                        "success",
                        ignoreCase = true
                    )
                ) {
                    // The map key depends on which button was pressed: approvedSub's original id
                    // for an approve, and the confirm dialog's original id for a decline confirm.
                    buttonPressed.value?.let {
                        when (it) {
                            "ITEM_DETAILS_SUB_APPROVE" -> {
                                approveSubsSuccessMap[approvedSub?.originalItemId] =
                                    SubstitutionStatus.APPROVED
                            }

                            "ITEM_DETAILS_SUB_DECLINE_CONFIRM" -> {
                                approveSubsSuccessMap[showConfirmSubLiveData.value?.originalItemId] =
                                    SubstitutionStatus.REJECTED
                            }
                        }
                    }
                    postValueToUpdateSubstitution(
                        responseWrapper.data,
                        DataWrapper.STATUS.SUCCESS
                    )

                    // Nulls are filtered out below, so only real descriptions reach the posted
                    // request.
                    val substituteItemsCallIds =
                        request.substitutions?.map { it.substitutedItemDescription }
                    // orderedItemId comes from the first substitution when the list is non-empty,
                    // otherwise from the request. isApprove is null without a
                    // substitutions list and true for an empty one, because all() on an empty list
                    // is true.
                    updateTwilioLiveData.postValue(
                        com.dornerel.twowaycomm.model.UpdateSubstitutionRequest(
                            orderNumber = request.orderNumber,
                            orderedItemId = if (request.substitutions != null && request.substitutions?.size!! > 0) request.substitutions?.get(
                                0
                            )?.orderedItemId
                            else request.orderedItemId,
                            substitutedItemDescriptions = substituteItemsCallIds?.filterNotNull(),
                            isApprove = if (request.substitutions != null) (request.substitutions?.all { it.subApprovalStatus == Constants.SubstitutionItemStatus.APPROVED.value }
                                ?: false) else null
                        )
                    )


                } else {
                    postValueToUpdateSubstitution(
                        responseWrapper.data,
                        DataWrapper.STATUS.FAILED
                    )
                }
            }

            else -> {
                postValueToUpdateSubstitution(responseWrapper.data, DataWrapper.STATUS.FAILED)
            }
        }
    }

    /**
     * Handles tags on a to-review substitution card. Both selections that
     * handleReviewSubApproveDeclineResponse reads for its map keys are cleared first. The approve
     * and decline tags then act and report analytics, chat opens the right chat type, and product
     * click opens details.
     */
    private fun handleSubstitutionsClickActions(
        modelItem: SubstitutionItemModel,
        tag: String?
    ) {
        val model = modelItem.substitutionModel
        showConfirmSubLiveData.postValue(null)
        approvedSub = null
        when (tag) {
            "ITEM_DETAILS_SUB_DECLINE" -> {
                //navigate to confirmation screen
                navigateToShowConfirmSubLiveData(model)
            }

            "ITEM_DETAILS_SUB_APPROVE" -> {
                approveSubstitution(model = model)
                AdobeAnalytics.setCurrentTrackStatePage(
                    PagePath(
                        "shop",
                        "orders",
                        "order-details",
                        "item-details"
                    )
                )
                val map = HashMap<DataKeys, Any>()
                map[DataKeys.USER_MESSAGES] = "substitution-substitute-01#01"
                // The products string carries the card's id and the first replacement's item id.
                map[DataKeys.PRODUCTS] =
                    ";[${model.id}];;;;eVar194=[${(model.replacementItems?.get(0) as ReplacementItemUiModel).model?.itemId}][{eVar96=[substitution-substitute-01#01]}]}"

                // The order id is added only when the order number is known.
                orderDetailsResponse?.ossClient?.orderNumber?.let {
                    map[DataKeys.ORDER_ID] = it
                }
                OrdersAnalytics.trackActionOrders(
                    "items-to-review|substitutions-approve",
                    map
                )
            }

            "ITEM_DETAILS_SUB_APPROVE_CAS" -> {
                approveSubstitution(model = model)
                AdobeAnalytics.setCurrentTrackStatePage(
                    PagePath(
                        "shop",
                        "orders",
                        "order-details",
                        "item-details"
                    )
                )
                val map = HashMap<DataKeys, Any>()
                map[DataKeys.USER_MESSAGES] = "substitution-substitute-01#01"
                map[DataKeys.PRODUCTS] =
                    ";[${model.id}];;;;eVar194=[${(model.replacementItems?.get(0) as ReplacementItemUiModel).model?.itemId}][{eVar96=[substitution-substitute-01#01]}]}"

                orderDetailsResponse?.ossClient?.orderNumber?.let {
                    map[DataKeys.ORDER_ID] = it
                }
                OrdersAnalytics.trackActionOrders(
                    "cas-items-to-review|substitutions-approve",
                    map
                )
            }

            "ITEM_DETAILS_SUB_DECLINE_CAS" -> {
                declineSubstitution(model = model)
                AdobeAnalytics.setCurrentTrackStatePage(
                    PagePath(
                        "shop",
                        "orders",
                        "order-details",
                        "item-details"
                    )
                )
                val map = HashMap<DataKeys, Any>()
                map[DataKeys.USER_MESSAGES] = "substitution-substitute-01#01"
                map[DataKeys.PRODUCTS] =
                    ";[${model.id}];;;;eVar194=[${(model.replacementItems?.get(0) as ReplacementItemUiModel).model?.itemId}][{eVar96=[substitution-substitute-01#01]}]}"

                orderDetailsResponse?.ossClient?.orderNumber?.let {
                    map[DataKeys.ORDER_ID] = it
                }
                OrdersAnalytics.trackActionOrders(
                    "cas-items-to-review|substitutions-decline",
                    map
                )
            }

            "ITEM_DETAILS_TWO_WAY_CHAT" -> {
                // With the post-beta-2 flag on, a shopping-complete order shows the bottom sheet
                // instead of opening chat.
                if (UtilFeatureFlagRetriever.isTwoWayCommunicationPostBeta2Enabled()) {
                    val isShoppingComplete =
                        this.itemDetailsUseCase.getTwoWayPreferences().getIsShoppingComplete(
                            orderId = orderDetailsResponse?.ossClient?.orderNumber
                        )
                    if (isShoppingComplete) {
                        showShoppingCompleteBottomSheet.postValue(true)
                        return
                    }
                }

                var isAvailInOOS = false
                // return@forEach only skips to the next element, so scanning continues, but the
                // flag stays true once set.
                orderDetailsResponse?.outOfStockItems?.forEach {
                    if (it.itemCode == model.originalItemId) {
                        isAvailInOOS = true
                        return@forEach
                    }
                }
                // An original item that is in the out-of-stock list and not yet approved opens an
                // OOS chat built from the original fields. Otherwise, a substitution chat opens
                // for the card.
                if (isAvailInOOS && (model.substitutionStatus?.subApprovalStatus != Constants.SubstitutionItemStatus.APPROVED.value)) {
                    navigateToRealTimeTwoWayChat(
                        type = MessageSubType.OOS,
                        model = OrderItemsOosNoSubsUiModel(
                            itemDescription = model.originalItemDescription,
                            quantity = model.originalItemQty,
                            imageUrl = model.originalImageUrl,
                            itemId = model.originalItemId,
                            itemPrice = model.originalItemTotal?.toDouble() ?: 0.00,
                            fulfilledWeight = model.fulfilledWeight,
                            displayType = model.displayType,
                            orderedWeight = model.orderedWeight,
                            tokenizedLdapId = model.tokenizedLdapId
                        )
                    )
                } else {
                    navigateToRealTimeTwoWayChat(
                        type = MessageSubType.SUB,
                        model = model
                    )
                }
            }

            "ITEM_DETAILS_PRODUCT_CLICK" -> {
                openProductDetailsScreen(model.id)
            }
        }
    }

    /**
     * Chat clicks go through the same shopping-complete check as substitution cards before opening
     * an OOS chat.
     */
    private fun handleOOSClickActions(
        model: OutOfStockItemModel,
        tag: String?
    ) {
        when (tag) {
            "ITEM_DETAILS_TWO_WAY_CHAT" -> {
                if (UtilFeatureFlagRetriever.isTwoWayCommunicationPostBeta2Enabled()) {
                    val isShoppingComplete =
                        this.itemDetailsUseCase.getTwoWayPreferences().getIsShoppingComplete(
                            orderId = orderDetailsResponse?.ossClient?.orderNumber
                        )
                    if (isShoppingComplete) {
                        showShoppingCompleteBottomSheet.postValue(true)
                        return
                    }
                }
                navigateToRealTimeTwoWayChat(
                    type = MessageSubType.OOS,
                    model = model.oosItem
                )
            }

            "ITEM_DETAILS_PRODUCT_CLICK" -> {
                openProductDetailsScreen(model.oosItem.itemId)
            }
        }
    }

    private fun handleShoppingInProgressItemClickActions(
        model: ShoppingInProgressItemModel,
        tag: String?
    ) {
        when (tag) {
            "ITEM_DETAILS_PRODUCT_CLICK" -> openProductDetailsScreen(model.shoppingInProgressModel.id)
        }
    }

    private fun handleShoppedItemClickActions(
        model: ShoppedItemModel,
        tag: String?
    ) {
        when (tag) {
            "ITEM_DETAILS_PRODUCT_CLICK" -> openProductDetailsScreen(model.shoppedModel.id)
        }
    }

    /**
     * Stores the dismissal for this order number, updates the screen state, and reloads item
     * details with false.
     */
    private fun handlePrivacyPolicyClickAction() {
        this.itemDetailsUseCase.getTwoWayPreferences().setIsPrivacyPolicyDismissed(
            orderId = orderDetailsResponse?.ossClient?.orderNumber,
            isDismissed = true
        )
        isChatPrivacyPolicyDismissed.value = true
        fetchItemDetailsData(false)
    }

    private fun handleSearchClickAction() {
        // Opens search in add-item mode through the isAddItemMode bundle flag.
        screenNavigationLiveData.postValue(
            ScreenNavigation(
                com.dornerel.mcommerce.android.R.id.action_orderDetailsFragment_to_searchContainer,
                Bundle().apply { putBoolean("isAddItemMode", true) }
            )
        )
    }

    /**
     * Stores the full wrapper before posting, so observers of the success flag can read the
     * response details.
     */
    fun reorderAddItemsToCart(orderNumber: String) {
        this.viewModelScope.launch {
            reorderAddItemsToCartResponse =
                orderDetailsUseCase.reorderAddItemsToCart(orderNumber = orderNumber)
            isReorderAddItemsToCartResponseSuccess.postValue(reorderAddItemsToCartResponse.status == DataWrapper.STATUS.SUCCESS)
        }
    }

    fun showPostTillingOrderViewData(): Boolean =
        itemDetailsUseCase.showPostTillingOrderView(orderDetailsResponse)


    /**
     * Shows the overlay and closes the stream without calling the close-connection API.
     * disconnectSSE still resets the retry counter.
     */
    override fun loadToolTipOverlay(toolTipModel: ToolTipModel) {
        showToolTipOverlay.value = toolTipModel
        disconnectSSE(false)
    }

    override fun dismissToolTipOverlay() {
        this.showToolTipOverlay.value = null
    }

    override fun onClickToolTipNext() {
        showToolTipOverlay.value = null
        navigateToToolTipVideo.value = true
    }

    /**
     * True only when the given model is an OOS or substitution card and has the same uniqueId as
     * the first such card in the list. For example, with [title, sub(a), oos(b)], sub(a) gives
     * true and oos(b) gives false. It gives false when the list has no such card.
     */
    override fun isFirstItem(model: BaseItemModel): Boolean {
        val firstItem =
            liveOrderItemList.firstOrNull{ it is OutOfStockItemModel || it is SubstitutionItemModel}
        return firstItem?.let {
            if (model is OutOfStockItemModel || model is SubstitutionItemModel) {
                firstItem.uniqueId == model.uniqueId
            } else {
                false
            }
        } ?: false
    }

    /**
     * The tooltip shows only on the first OOS or substitution card, and only when neither the
     * stored tooltip flag nor the window-one flag is set.
     */
    override fun checkForToolTipVisibility(model: BaseItemModel): Boolean {
        return isFirstItem(model = model) && !isToolTipShown() && !isToolTipWindowOneShown()
    }

    /**
     * With the tooltip flag off, this reports the tooltip as already shown, so it never appears.
     */
    override fun isToolTipShown(): Boolean {
        return if (UtilFeatureFlagRetriever.isTwoWayCommunicationTooltipEnabled()) {
            val userPref = UserPreferences(Settings.GetSingltone().appContext)
            userPref.hasTwoWayChatToolTipShown == true
        } else true
    }

    override fun onCleared() {
        // viewModelScope is already cancelled here, so the disconnect runs in a scope of its own.
        disconnectSSE(scope = CoroutineScope(Dispatchers.IO))
        // Clears the shared flag, so the first tooltip window can show again for the next
        // instance.
        IS_TOOL_TIP_WINDOW_1_SHOWN = false
        super.onCleared()
    }

    /**
     * Builds the landing analytics map, adding each key only when its value is present or
     * non-empty. The nav value is read from the arguments bundle.
     */
    fun trackOrderDetailsImpressions(arguments: Bundle?) {
        val impression = getYourOrderImpressions(orderDetailsResponse)
        val map = HashMap<DataKeys, Any>()
        if (sellerId.isNotEmpty()) {
            map[DataKeys.SELLER_ID] = sellerId
        }
        if (impression.isNotEmpty()) {
            map[DataKeys.IMPRESSIONS] = impression
        }
        arguments?.let {
            val nav = arguments.getString("itemDetailsNav") ?: ""
            if (nav.isNotEmpty()) {
                map[DataKeys.NAV] = nav
            }
        }
        orderDetailsResponse?.ossClient?.orderNumber?.let {
            map[DataKeys.ORDER_ID] = it
        }
        getSubSection4Value()?.let {
            map[DataKeys.SUB_PAGE4] = it
        }
        orderDetailsResponse?.isRealTimeSub?.let {
            map[DataKeys.IS_REAL_TIME_SUB] = it
        }
        AnalyticsReporter.trackState(AnalyticsScreen.VIEW_ITEM_DETAILS_SCREEN_LANDING, map)
    }

    /**
     * Collects the section keys that apply to the order and joins them with ", ". Out of stock
     * needs a rejected OOS item. Reviewed needs refunded items or an approved replacement. To
     * review needs in-review items, or a requested replacement or OOS item. For example, refunded
     * items plus a requested replacement give "uma-reviewed-substitution-section,
     * uma-items-to-review-section". A null order gives "".
     */
    fun getYourOrderImpressions(orderDetailsObject: OrderDetailsObject?): String {
        val keysList = mutableListOf<String>()
        orderDetailsObject?.let { response ->
            if (!response.outOfStockItems.isNullOrEmpty() &&
                response.outOfStockItems?.any { it.subApprovalStatus == Constants.SubstitutionItemStatus.REJECTED } == true
            ) {
                keysList.add("uma-out-of-stock-section")
            }
            if (!response.refundedItems.isNullOrEmpty()) {
                keysList.add("uma-reviewed-substitution-section")
            } else if (response.replacedItems?.any { it.subApprovalStatus == Constants.SubstitutionItemStatus.APPROVED } == true) {
                keysList.add("uma-reviewed-substitution-section")
            }
            if (!response.inReviewItems.isNullOrEmpty()) {
                keysList.add("uma-items-to-review-section")
            } else if (response.replacedItems?.any { it.subApprovalStatus == Constants.SubstitutionItemStatus.REQUESTED } == true) {
                keysList.add("uma-items-to-review-section")
            } else if (response.outOfStockItems?.any { it.subApprovalStatus == Constants.SubstitutionItemStatus.REQUESTED } == true) {
                keysList.add("uma-items-to-review-section")
            }
        }
        return keysList.joinToString(", ")
    }

    /**
     * Exposes the phase 2 flag to callers outside the view model.
     */
    fun isRealTimeLiveOrderUpdatePhase2Enabled(): Boolean =
        UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdatePhase2Enabled()
}
