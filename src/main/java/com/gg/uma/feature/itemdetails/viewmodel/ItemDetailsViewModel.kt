/*
 * Drives the order item details screen: it holds the fetched OrderDetailsObject and turns it into
 * the itemDetailsList of UI models through ItemDetailsUseCase. Every assignment of that list also
 * rebuilds liveOrderItemList for Compose. Row clicks arrive through onClickAction and are routed
 * by model type and tag to navigation, analytics or substitution updates. Approving or declining a
 * substitution builds an update request and sends it through reviewSubstitutionUseCase. The view
 * model then refetches the order and posts the outcome to updateSubstitutions and
 * updateTwilioLiveData. Chat icon, badge and tooltip state come from the order response and
 * feature flags and are exposed as bindable properties.
 */
package com.gg.uma.feature.itemdetails.viewmodel

import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.itemdetails.usecase.ItemDetailsUseCase
import com.gg.uma.feature.orderdetail.usecase.OrderDetailsUseCase
import com.gg.uma.feature.reviewsubstitutions.usecase.ReviewSubstitutionUseCase
import com.gg.uma.util.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.feature.itemdetails.model.ItemDetailsSummaryModel
import com.gg.uma.feature.itemdetails.model.PaymentMethodModel
import com.gg.uma.feature.itemdetails.model.YourOrderChatPrivacyPolicy
import com.gg.uma.feature.itemdetails.model.YourOrderPaymentsMethodModel
import com.gg.uma.feature.itemdetails.model.YourOrderSearchField
import com.gg.uma.feature.itemdetails.ui.ToolTipType
import com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel
import com.gg.uma.feature.itemdetails.uimodel.ItemDetailsTwoWayHeaderUiModel
import com.gg.uma.feature.itemdetails.uimodel.OrderItemsOosNoSubsUiModel
import com.gg.uma.feature.itemdetails.uimodel.OrderItemsUiModel
import com.gg.uma.feature.itemdetails.uimodel.ReplacementItemUiModel
import com.gg.uma.feature.itemdetails.utils.TwoWayToolTipListener
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.reviewsubstitutions.model.Substitution
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionResponse
import com.gg.uma.feature.yourorder.model.ApprovedSubstitutionModel
import com.gg.uma.feature.yourorder.model.BaseItemModel
import com.gg.uma.feature.yourorder.model.OutOfStockItemModel
import com.gg.uma.feature.yourorder.model.ShoppedItemModel
import com.gg.uma.feature.yourorder.model.ShoppingInProgressItemModel
import com.gg.uma.feature.yourorder.model.SubstitutionItemModel
import com.gg.uma.feature.yourorder.model.YourOrderItemTitleModel
import com.gg.uma.feature.yourorder.model.YourOrderPaymentSummaryModel
import com.gg.uma.feature.yourorder.model.YourOrderPrivacyPolicyModel
import com.gg.uma.feature.yourorder.model.YourOrderSearchFieldModel
import com.gg.uma.feature.yourorder.model.YourOrderSummaryModel
import com.gg.uma.util.Util
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.EstimatedTotalAdapter
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.OrdersAnalytics
import com.dornerel.mcommerce.android.util.asClickableSpan
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.doInUI
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.twowaycomm.model.MessageSubType
import com.dornerel.twowaycomm.model.MessageType
import com.dornerel.twowaycomm.model.SelectedItem
import com.dornerel.twowaycomm.model.TwoWayCommChatMessage
import com.dornerel.twowaycomm.model.UpdateSubstitutionRequest
import com.dornerel.twowaycomm.utils.TwoWayCommHelper
import kotlinx.coroutines.launch

private const val HTTP_STATUS_CONVERSATION_ALREADY_CREATED = "10"
private const val HTTP_STATUS_CONVERSATION_NOT_POSSIBLE_TO_CREATE = "12"
private const val HTTP_STATUS_CONVERSATION_ERROR = "400"
private const val BEHIND_SCHEDULE = "behind-schedule"
private const val DRIVE_ON_THE_WAY = "drive-on-the-way"
private const val READY_FOR_DELIVERY = "ready-for-delivery"
private const val LATE_PICK_ALERT = "late-pick-alert"
/**
 * Public constants; the two CAS strings equal the action names sent to OrdersAnalytics for the CAS
 * approve and decline clicks.
 */
const val SUBSTITUTE = "substitute"
const val CAS_SUBSTITUTION_APPROVE_CLICK = "cas-items-to-review|substitutions-approve"
const val CAS_SUBSTITUTION_DECLINE_CLICK = "cas-items-to-review|substitutions-decline"

/**
 * reviewSubstitutionUseCase defaults to the second argument, so a three-argument call uses one
 * instance for both; the shown code sends update requests only through reviewSubstitutionUseCase.
 */
open class ItemDetailsViewModel(private val itemDetailsUseCase: ItemDetailsUseCase,
                           private val reviewSubSubstitutionUseCase: ReviewSubstitutionUseCase,
                           private val orderDetailsUseCase: OrderDetailsUseCase,
    private val reviewSubstitutionUseCase: ReviewSubstitutionUseCase = reviewSubSubstitutionUseCase) : BaseViewModel(), OnClickAction<Any>, EstimatedTotalAdapter.Listener, TwoWayToolTipListener {

    /**
     * Created on first access; navigateToMyListBuyItAgain posts true to it.
     */
    val navigateToBuyItAgainFragment by lazy { SingleLiveEvent<Boolean>() }
    /**
     * Set to true by onReportIssueClick in place of navigating when the
     * isDisableRefundForSNSEnabled flag is on and the order has scheduleAndSave.
     */
    val showRefundBlockDialog by lazy { SingleLiveEvent<Boolean>() }

    /**
     * Plain flag with no change notification; set true before an approve or decline request, back
     * to false once the response arrives, and recomputed by fetchOrderDetails.
     */
    var showProgress = false

    /**
     * Overload for an untyped response that only clears showProgress. A call whose argument is an
     * UpdateSubstitutionRequest resolves to the more specific overload below, which actually sends
     * the request.
     */
    open suspend fun handleReviewSubApproveDeclineResponse(response: Any?) {
        // Hide the progress indicator on the main thread once the response is handled
        withContext(Dispatchers.Main) {
            showProgress = false
        }
    }

    /**
     * Remembered across rebuilds so arrangeItemDetailsList keeps the payment section open or
     * closed as the user left it.
     */
    private var isPaymentSectionExpanded: Boolean = false

    /**
     * The order that every getter and request builder reads; replaced only when a refresh
     * succeeds, so a failed refresh keeps the previous data.
     */
    var orderDetailsResponse: OrderDetailsObject? = null

    /**
     * Holds the last failed refresh result for getOSSErrorMessageDetails; a later success does not
     * clear it.
     */
    var orderDetailsErrorResponse: DataWrapper<OrderDetailsObject>? = null

    /**
     * Every assignment rebuilds liveOrderItemList before notifying data binding, so both forms of
     * the list stay in step; assigning the same list again still triggers both.
     */
    @get:Bindable
    var itemDetailsList: List<BaseUiModel> = emptyList()
        set(value) {
            field = value
            arrangeLiveOrderItemList()
            notifyPropertyChanged(BR.itemDetailsList)
        }

    /**
     * Bundle with BOTTOM_SHEET_TITLE and BOTTOM_SHEET_DESC, posted by infoOnClick and exposed
     * read-only below.
     */
    private val showInfoSheetSummarySection = MutableLiveData<Bundle>()

    val showInfoSheetSummarySectionDataObserver: LiveData<Bundle> get() = showInfoSheetSummarySection

    /**
     * While true, fetchOrderDetails leaves showProgress false so only the refresh indicator shows;
     * setItemDetailProgressApiCall resets it.
     */
    var showPullToRefreshView: ObservableBoolean = ObservableBoolean(false)

    /**
     * Compose counterpart of the pull-to-refresh flag, cleared after every refresh result.
     */
    var isRefreshing = mutableStateOf(false)

    /**
     * Passed unchanged to getItemDetailsData on each rebuild.
     */
    private var reviewedSubstitutionList: List<ItemDetailsSubstitutionsUiModel> = ArrayList()

    /**
     * Wraps each substitution update result with its status; written only through
     * postValueToUpdateSubstitution.
     */
    private val _updateSubstitutions = MutableLiveData<com.dornerel.core.component.data.DataWrapper<UpdateSubstitutionResponse>>()

    /**
     * Records the tag of the last approve or decline action, posted before the request is built.
     */
    private val _buttonPressed = MutableLiveData<String>()

    val updateSubstitutions: LiveData<com.dornerel.core.component.data.DataWrapper<UpdateSubstitutionResponse>> get() = _updateSubstitutions

    val buttonPressed: LiveData<String> get() = _buttonPressed

    /**
     * Null dismisses any pending confirmation, and a model asks for the don't-substitute
     * confirmation for that substitution; every substitution click first posts null.
     */
    val showConfirmSubLiveData = MutableLiveData<ItemDetailsSubstitutionsUiModel?>()

    /**
     * Product id to open; openProductDetailsScreen skips null ids, so it never posts null here.
     */
    val showProductDetailsScreen = MutableLiveData<String?>()

    /**
     * Product model for the compact product details path; null models are never posted.
     */
    val productModelLiveData = MutableLiveData<ProductModel?>()

    /**
     * Receives whether the last fetchOrderDetails call succeeded, with false for any non-success
     * status.
     */
    var isOrderDetailsApiSuccess: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Posted true when a chat tap is blocked because shopping is complete for this order.
     */
    var showShoppingCompleteBottomSheet: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Summary of a successful substitution update for the chat layer: order number, ordered item
     * id, substituted descriptions and whether any line was approved.
     */
    val updateTwilioLiveData = MutableLiveData<UpdateSubstitutionRequest?>()

    var sellerId = ""

    /**
     * Recomputed by checkForNewMessageBadge and cleared when the user opens the chat.
     */
    @get:Bindable
    var showTwoWayChatBadge: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showTwoWayChatBadge)
        }

    /**
     * Tri-state: only true marks unread messages, and the badge check treats null and false alike.
     */
    var isUnReadMessagesAvailable: Boolean? = null

    /**
     * The substitution most recently sent for approval; cleared at the start of every substitution
     * click.
     */
    var approvedSub: ItemDetailsSubstitutionsUiModel? = null

    /**
     * Compose list rebuilt from itemDetailsList; observers see it cleared and refilled on each
     * rebuild.
     */
    var liveOrderItemList = mutableStateListOf<BaseItemModel>()

    var isLoading = mutableStateOf(false)

    /**
     * Bindable subtitle text; each set notifies BR.subtitleString.
     */
    var subtitleString = ""
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.subtitleString)
        }

    /**
     * Anchor view for the chat tooltip, set only by showToolTip when the tooltip is allowed.
     */
    val twoWayToolTipView = MutableLiveData<View?>()

    /**
     * Maps each UI model to its Compose item model by layout id, keeping list order, and drops
     * entries whose layout id is not listed. Building in a temporary list lets the last
     * out-of-stock item be marked before the result is published.
     */
    fun arrangeLiveOrderItemList() {
        val tempList = mutableStateListOf<BaseItemModel>()
        itemDetailsList.forEach { baseUiModel ->
            when (baseUiModel.uiType) {
                // Header counts come from getItemCategoryCount over the whole itemDetailsList, not
                // only the items that follow this header.
                R.layout.item_details_two_way_header_item -> {
                    (baseUiModel as ItemDetailsTwoWayHeaderUiModel).apply {
                        // With live order update phase 2, headers of substitutions to review are left out
                        if (!UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdatePhase2Enabled() ||
                            (
                                type != OrderDetailsObject.OrderDetailsItemType.SUBS_TO_REVIEW &&
                                    type != OrderDetailsObject.OrderDetailsItemType.SUB_WITHOUT_REPLACEMENT
                                )
                        ) {
                            // enableLiveOrderUpdates is false when no order has been loaded.
                            tempList.add(
                                YourOrderItemTitleModel(
                                    baseUiModel,
                                    enableLiveOrderUpdates = orderDetailsResponse?.enableLiveOrderUpdates ?: false,
                                    itemCount = getItemCategoryCount(
                                        type
                                    )
                                )
                            )
                        }
                    }
                }
                R.layout.layout_order_details_oos_no_sub_item -> {
                    (baseUiModel as OrderItemsOosNoSubsUiModel).apply {
                        tempList.add(
                            OutOfStockItemModel(
                                baseUiModel
                            )
                        )
                    }
                }
                R.layout.item_details_two_way_substitution_item -> {
                    (baseUiModel as ItemDetailsSubstitutionsUiModel).apply {
                        // Reviewed substitutions show as approved entries, and the rest show as
                        // substitutions still waiting for a decision.
                        if (!isReviewedSubstitution) {
                            tempList.add(
                                SubstitutionItemModel(
                                    baseUiModel
                                )
                            )
                        } else {
                            tempList.add(
                                ApprovedSubstitutionModel(
                                    baseUiModel,
                                )
                            )
                        }
                    }
                }
                R.layout.layout_order_item_details -> {
                    // Only IN_PROGRESS picks show as still being shopped; any other status,
                    // including null, shows as shopped.
                    if ((baseUiModel as? OrderItemsUiModel)?.pickStatus == OrderDetailsObject.PickStatus.IN_PROGRESS) {
                        tempList.add(ShoppingInProgressItemModel(baseUiModel as OrderItemsUiModel))
                    } else {
                        tempList.add(
                            ShoppedItemModel(
                                baseUiModel as OrderItemsUiModel
                            )
                        )
                    }
                }
                R.layout.layout_item_details_summary_section -> {
                    (baseUiModel as ItemDetailsSummaryModel).apply {
                        tempList.add(YourOrderSummaryModel(baseUiModel))
                    }
                }
                R.layout.layout_your_order_payment_section -> {
                    (baseUiModel as YourOrderPaymentsMethodModel).apply {
                        tempList.add(YourOrderPaymentSummaryModel(baseUiModel))
                    }
                }
                R.layout.layout_your_order_privacy_policy -> {
                    (baseUiModel as YourOrderChatPrivacyPolicy).apply {
                        tempList.add(YourOrderPrivacyPolicyModel(baseUiModel))
                    }
                }
                // The search field model carries no data from the source entry.
                R.layout.layout_your_order_search_field -> {
                    tempList.add(
                        YourOrderSearchFieldModel()
                    )
                }
            }
        }
        // Cleared only after tempList is complete, so the old items stay until the new list is
        // ready.
        liveOrderItemList.clear()
        // Only the final out-of-stock entry in display order gets isLastItem set; the flag is never
        // set back to false here.
        tempList.findLast { it is OutOfStockItemModel }?.also {
            (it as OutOfStockItemModel).oosItem.isLastItem = true
        }
        liveOrderItemList.addAll(tempList)
    }

    /**
     * Counts for section headers. SUBS_TO_REVIEW and SUB_WITHOUT_REPLACEMENT both count unreviewed
     * substitutions, and ORDER_ITEMS counts every order item whatever its pick status. Example:
     * one IN_PROGRESS and one SHOPPED OrderItemsUiModel give ORDER_ITEMS 2, STILL_SHOPPING 1 and
     * SHOPPED 1; any other type gives 0.
     */
    private fun getItemCategoryCount(type: OrderDetailsObject.OrderDetailsItemType) = when (type) {
        OrderDetailsObject.OrderDetailsItemType.OUT_OF_STOCK -> {
            itemDetailsList.count {
                it is OrderItemsOosNoSubsUiModel
            }
        }
        OrderDetailsObject.OrderDetailsItemType.SUBSTITUTED -> {
            itemDetailsList.count {
                it is ItemDetailsSubstitutionsUiModel && it.isReviewedSubstitution
            }
        }
        OrderDetailsObject.OrderDetailsItemType.SUB_WITHOUT_REPLACEMENT -> {
            itemDetailsList.count {
                it is ItemDetailsSubstitutionsUiModel && !it.isReviewedSubstitution
            }
        }
        OrderDetailsObject.OrderDetailsItemType.SUBS_TO_REVIEW -> {
            itemDetailsList.count {
                it is ItemDetailsSubstitutionsUiModel && !it.isReviewedSubstitution
            }
        }
        OrderDetailsObject.OrderDetailsItemType.ORDER_ITEMS -> {
            itemDetailsList.count {
                it is OrderItemsUiModel
            }
        }
        OrderDetailsObject.OrderDetailsItemType.STILL_SHOPPING -> {
            itemDetailsList.count {
                it is OrderItemsUiModel && it.pickStatus == OrderDetailsObject.PickStatus.IN_PROGRESS
            }
        }
        OrderDetailsObject.OrderDetailsItemType.SHOPPED -> {
            itemDetailsList.count {
                it is OrderItemsUiModel &&
                    (
                        it.pickStatus == OrderDetailsObject.PickStatus.SHOPPED ||
                            it.pickStatus == OrderDetailsObject.PickStatus.PARTIALLY_SHOPPED
                        )
            }
        }
        else -> 0
    }

    /**
     * true refetches from the server, which rebuilds the lists on success; false only rebuilds the
     * lists from the order already held.
     */
    fun fetchItemDetailsData(isLatestDataRequired: Boolean = false) {
        if (isLatestDataRequired) {
            fetchOrderDetails()
        } else {
            viewModelScope.launch {
                arrangeItemDetailsList()
            }
        }
    }

    /**
     * Notifies the chat icon and badge bindings first, then rebuilds itemDetailsList, whose setter
     * also rebuilds liveOrderItemList.
     */
    private suspend fun arrangeItemDetailsList() {
        notifyPropertyValueChange()
        itemDetailsList =
            itemDetailsUseCase.getItemDetailsData(
                orderDetailsResponse,
                isPaymentSectionExpanded = isPaymentSectionExpanded,
                reviewedSubstitutionList
            )
    }

    /**
     * Refreshes orderDetailsResponse and needs an order number from an earlier response; without
     * one it does nothing. For showProgress, hideProgress false with pull-to-refresh not showing
     * gives true, and either condition flips it to false.
     */
    fun fetchOrderDetails(hideProgress: Boolean = false) {
        showProgress = !hideProgress && !showPullToRefreshView.get()
        orderDetailsResponse?.ossClient?.orderNumber?.let { orderId ->
            viewModelScope.launch {
                // A null result from getOrderDetails ends the call without touching the progress
                // or refresh flags.
                orderDetailsUseCase.getOrderDetails(orderId)?.let { orderDetailsResponse ->
                    if (orderDetailsResponse.status == DataWrapper.STATUS.SUCCESS) {
                        // Qualified with this@ because the lambda parameter shadows the property;
                        // the new data must be stored before the rebuild reads it.
                        this@ItemDetailsViewModel.orderDetailsResponse = orderDetailsResponse.data
                        arrangeItemDetailsList()
                        setItemDetailProgressApiCall(orderDetailsResponse.isSuccess)
                    } else {
                        // Kept so getOSSErrorMessageDetails can describe the failure; the previous
                        // orderDetailsResponse stays in place.
                        orderDetailsErrorResponse = orderDetailsResponse
                        setItemDetailProgressApiCall(false)
                    }
                }
            }
        }
    }

    /**
     * Ends both pull-to-refresh indicators and reports the outcome to observers of
     * isOrderDetailsApiSuccess.
     */
    private fun setItemDetailProgressApiCall(isSuccess: Boolean) {
        showPullToRefreshView.set(false)
        isRefreshing.value = false
        isOrderDetailsApiSuccess.postValue(isSuccess)
    }

    /**
     * Uses the held order number when none is passed. On success the token is stored in
     * TwoWayCommHelper. A failure with showError true returns null, and every other case returns
     * the response data or an empty string.
     */
    suspend fun fetchTwilioToken(orderNumber: String?, showError: Boolean): String? {
        val response = itemDetailsUseCase.getTwilioToken(orderNumber ?: orderDetailsResponse?.ossClient?.orderNumber)
        if (response.status == DataWrapper.STATUS.SUCCESS) {
            TwoWayCommHelper.setTwilioToken(response.data)
        } else if (showError) {
            return null
        }
        return response.data ?: ""
    }

    suspend fun fetchTwilioConversation(
        orderNumber: String? = null,
        storeNumber: String? = null,
        showError: Boolean
    ): String? {
        // The customer uuid is read from UserPreferences with the application context held by
        // Settings.
        val uuid = UserPreferences(Settings.GetSingltone().appContext).safeCustUuID.toString()
        val response = itemDetailsUseCase.getTwilioConversation(
            orderNumber ?: orderDetailsResponse?.ossClient?.orderNumber,
            storeNumber ?: orderDetailsResponse?.ossClient?.storeNumber,
            uuid
        )
        // Only a failure with showError true can return null. Such a failure with errorCode "400"
        // and customErrorObject other than "12" still returns the conversation id or an empty
        // string, and every other case returns the id or an empty string.
        if (response.status == DataWrapper.STATUS.FAILED && showError) {
            if (response.errorCode == "400" && response.customErrorObject != "12") {
                return response.data?.conversationSid ?: ""
            }
            return null
        }

        return response.data?.conversationSid ?: ""
    }

    /**
     * Null when no refresh has failed; otherwise passes the stored error fields and the caller's
     * fallback text to getOSSErrorMessage.
     */
    fun getOSSErrorMessageDetails(basicErrorMessage: String?) =
        orderDetailsErrorResponse?.let {
            getOSSErrorMessage(it.customErrorObject, it.errorCode, it.message, basicErrorMessage)
        }

    /**
     * This getter and the next leave the decision to ItemDetailsUseCase with the current order,
     * which may be null.
     */
    fun showPostTillingOrderView(): Boolean =
        itemDetailsUseCase.showPostTillingOrderView(orderDetailsResponse)

    fun showCancelledOrderView(): Boolean =
        itemDetailsUseCase.showCancelledOrderView(orderDetailsResponse)

    /**
     * True only when the order is refund eligible and ossClient reports it as not cancelled; a
     * null ossClient or null flag gives false.
     */
    fun showReportAnIssueEnabled(): Boolean =
        when {
            orderDetailsResponse?.isRefundEligible == true &&
                orderDetailsResponse?.ossClient?.isCancelledOrder ==
                false -> true
            else -> false
        }

    /**
     * Routes by the model's runtime type, and the first matching branch wins; models of any other
     * type are ignored. The tag is passed on so each handler can pick the action.
     */
    override fun onClickAction(model: Any, tag: String?) {
        super.onClickAction(model, tag)
        when (model) {
            is YourOrderSearchField -> handleSearchClickAction()
            is PaymentMethodModel -> handlePaymentSectionClickActions(model)
            is ItemDetailsSubstitutionsUiModel -> handleSubstitutionsClickActions(model, tag)
            is OrderItemsOosNoSubsUiModel -> handleOOSClickActions(model, tag)
            is ReplacementItemUiModel -> handleReplacementItemClickActions(model, tag)
            is OrderItemsUiModel -> handleOtherItemClickActions(model, tag)
            is YourOrderChatPrivacyPolicy -> handlePrivacyPolicyClickActions()
        }
    }

    /**
     * Opens the search container in add-item mode through the shared screenNavigationLiveData;
     * postValue lets this run off the main thread.
     */
    private fun handleSearchClickAction() {
        val bundle = Bundle().apply { putBoolean("isAddItemMode", true) }
        val screenNavigation = ScreenNavigation(
            R.id.action_orderDetailsFragment_to_searchContainer,
            bundle
        )
        screenNavigationLiveData.postValue(screenNavigation)
    }

    /**
     * Unknown tags are ignored; the compact path converts the original item into a ProductModel.
     */
    private fun handleReplacementItemClickActions(model: ReplacementItemUiModel, tag: String?) {
        when (tag) {
            ITEM_DETAILS_PRODUCT_CLICK -> {
                openProductDetailsScreen(model.itemId)
            }
            ITEM_DETAILS_PRODUCT_CLICK_APP_COMPACT -> {
                openAppCompactProductDetailsScreen(model.convertOriginalItemToProductModel())
            }
        }
    }

    private fun handleOtherItemClickActions(model: OrderItemsUiModel, tag: String?) {
        when (tag) {
            ITEM_DETAILS_PRODUCT_CLICK -> {
                openProductDetailsScreen(model.id)
            }
        }
    }

    /**
     * Stores the dismissal for this order number, then rebuilds the lists from the held order
     * without a network call.
     */
    fun handlePrivacyPolicyClickActions() {
        itemDetailsUseCase.getTwoWayPreferences().setIsPrivacyPolicyDismissed(
            orderDetailsResponse?.ossClient?.orderNumber,
            true
        )
        fetchItemDetailsData()
    }

    /**
     * Only info-bug taps open the bottom sheet; other calls do nothing.
     */
    override fun infoOnClick(pageTitle: String, content: String, isInfoBug: Boolean) {
        if (isInfoBug) {
            showInfoSheetSummarySection.postValue(
                bundleOf(
                    "BOTTOM_SHEET_TITLE" to pageTitle,
                    "BOTTOM_SHEET_DESC" to content
                )
            )
        }
    }

    /**
     * Expands only when expansion is enabled and the section is currently collapsed, and collapses
     * in every other case. Example: isExpansionEnabled true and isExpanded true give false, so the
     * section collapses. Assigning itemDetailsList also rebuilds liveOrderItemList.
     */
    private fun handlePaymentSectionClickActions(model: PaymentMethodModel) {
        isPaymentSectionExpanded = model.isExpansionEnabled && !model.isExpanded
        itemDetailsList = if (isPaymentSectionExpanded) {
            itemDetailsUseCase.expandPaymentSection(itemDetailsList, orderDetailsResponse)
        } else {
            itemDetailsUseCase.collapsePaymentSection(itemDetailsList)
        }
    }

    /**
     * Uses value, not postValue, so it must run on the main thread; the badge and unread flag are
     * cleared before navigating.
     */
    fun navigateToTwoWayChat(isFromTopBarIcon: Boolean) {
        // reset the TwoWayChatBadge
        showTwoWayChatBadge = false
        isUnReadMessagesAvailable = false

        val bundle = Bundle()
        bundle.putBoolean("IS_FROM_TOP_BAR_ICON", isFromTopBarIcon)
        screenNavigationLiveData.value = ScreenNavigation(
            R.id.twoWayChatContainerFragment,
            bundle
        )
    }

    /**
     * The chat tag shows the shopping-complete sheet only when the post-beta-2 flag is on and
     * shopping is complete for this order; otherwise the chat opens with this item as out of
     * stock.
     */
    private fun handleOOSClickActions(model: OrderItemsOosNoSubsUiModel, tag: String?) {
        when (tag) {
            ITEM_DETAILS_PRODUCT_CLICK -> {
                openProductDetailsScreen(model.itemId)
            }
            ITEM_DETAILS_PRODUCT_CLICK_APP_COMPACT -> {
                openAppCompactProductDetailsScreen(model.convertOriginalItemToProductModel())
            }
            ITEM_DETAILS_TWO_WAY_CHAT -> {
                if (UtilFeatureFlagRetriever.isTwoWayCommunicationPostBeta2Enabled()) {
                    if (itemDetailsUseCase.getTwoWayPreferences().getIsShoppingComplete(
                            orderDetailsResponse?.ossClient?.orderNumber
                        )
                    ) {
                        showShoppingCompleteBottomSheet.postValue(true)
                        return
                    }
                }
                navigateToRealTimeTwoWayChat(MessageSubType.OOS, model)
            }
        }
    }

    /**
     * Null ids are dropped, so showProductDetailsScreen only receives real ids.
     */
    fun openProductDetailsScreen(productId: String?) {
        if (productId != null) {
            showProductDetailsScreen.postValue(productId)
        }
    }

    private fun openAppCompactProductDetailsScreen(productModel: ProductModel?) {
        if (productModel != null) {
            productModelLiveData.postValue(productModel)
        }
    }

    /**
     * The selected item is added only when an order number is known, but the chat opens either
     * way; uses value, so it needs the main thread.
     */
    fun navigateToRealTimeTwoWayChat(type: MessageSubType, model: BaseUiModel) {
        val bundle = Bundle()
        getTwoWayChatSelectedItem(type, model)?.let {
            bundle.putParcelable("TWO_WAY_CHAT_SELECTED_ITEM", it)
        }
        screenNavigationLiveData.value = ScreenNavigation(
            R.id.twoWayChatContainerFragment,
            bundle
        )
    }

    /**
     * Null when the order or its number is missing.
     */
    private fun getTwoWayChatSelectedItem(type: MessageSubType, model: BaseUiModel): SelectedItem? {
        return orderDetailsResponse?.ossClient?.orderNumber?.let { orderNumber ->
            itemDetailsUseCase.getTwoWayChatSelectedItem(orderNumber, type, model)
        }
    }

    /**
     * Reopens the chat with a SelectedItem built earlier; a null model opens the chat without a
     * selection.
     */
    fun navigateToTwoWayChatRetry(model: SelectedItem?) {
        val bundle = Bundle().apply {
            model?.let {
                putParcelable("TWO_WAY_CHAT_SELECTED_ITEM", it)
            }
        }
        screenNavigationLiveData.value = ScreenNavigation(R.id.twoWayChatContainerFragment, bundle)
    }

    /**
     * Every tag first clears any pending confirmation and approvedSub. Approve tags send an
     * approved request, the CAS decline tag sends a rejected request directly, and the plain
     * decline tag only asks for confirmation.
     */
    private fun handleSubstitutionsClickActions(
        model: ItemDetailsSubstitutionsUiModel,
        tag: String?
    ) {
        showConfirmSubLiveData.postValue(null)
        approvedSub = null
        when (tag) {
            ITEM_DETAILS_SUB_APPROVE -> {
                showProgress = true
                approveSubstitution(model)
                AdobeAnalytics.setCurrentTrackStatePage(page = PagePath("shop", "orders", "order-details", "item-details"))
                val analyticsData = HashMap<DataKeys, Any>()
                analyticsData[DataKeys.USER_MESSAGES] = "substitution-substitute-01#01"
                // The products string embeds the substitution id and the first replacement's item
                // id.
                analyticsData[DataKeys.PRODUCTS] =
                    ";[${model.id}];;;;eVar194=[substitute${(model.replacementItems?.get(0) as ReplacementItemUiModel).model?.itemId}][{eVar96=" +
                    "[substitution-substitute-01#01]}]}"
                orderDetailsResponse?.ossClient?.orderNumber?.let { analyticsData.put(DataKeys.ORDER_ID, it) }
                OrdersAnalytics.trackActionOrders("items-to-review|substitutions-approve", analyticsData)
            }
            ITEM_DETAILS_TWO_WAY_CHAT -> {
                if (UtilFeatureFlagRetriever.isTwoWayCommunicationPostBeta2Enabled()) {
                    if (itemDetailsUseCase.getTwoWayPreferences().getIsShoppingComplete(
                            orderDetailsResponse?.ossClient?.orderNumber
                        )
                    ) {
                        showShoppingCompleteBottomSheet.postValue(true)
                        return
                    }
                }
                // An original item that is out of stock and not approved opens the chat as out of stock
                val oosItemModel = orderDetailsResponse?.outOfStockItems?.find {
                    model.originalItemId == it.itemCode
                }
                if (oosItemModel != null && model.substitutionStatus?.subApprovalStatus != Constants.SubstitutionItemStatus.APPROVED.value) {
                    // Rebuilds an out-of-stock UI model from the original item's fields so the
                    // chat shows the ordered item; a missing original total becomes 0.0.
                    val oosModel = OrderItemsOosNoSubsUiModel(
                        model.originalItemDescription,
                        model.originalItemQty,
                        model.originalImageUrl,
                        itemId = model.originalItemId,
                        itemTotal = model.originalItemTotal?.toDouble() ?: 0.0,
                        displayType = model.displayType,
                        orderedWeight = model.orderedWeight,
                        fulfilledWeight = model.fulfilledWeight
                    )
                    navigateToRealTimeTwoWayChat(MessageSubType.OOS, oosModel)
                    return
                }
                navigateToRealTimeTwoWayChat(MessageSubType.SUB, model)
            }
            ITEM_DETAILS_SUB_DECLINE -> {
                // Only posts the model; no request is sent until declineSubstitution is called.
                navigateToShowConfirmSubLiveData(model)
            }
            // CAS decline skips the confirmation and sends the rejected request at once.
            ITEM_DETAILS_SUB_DECLINE_CAS -> {
                showProgress = true
                declineSubstitution(model)
                AdobeAnalytics.setCurrentTrackStatePage(page = PagePath("shop", "orders", "order-details", "item-details"))
                val analyticsData = HashMap<DataKeys, Any>()
                analyticsData[DataKeys.USER_MESSAGES] = "substitution-substitute-01#01"
                // Unlike the approve strings, the replacement id here has no substitute prefix.
                analyticsData[DataKeys.PRODUCTS] =
                    ";[${model.id}];;;;eVar194=" +
                    "[${(model.replacementItems?.get(0) as ReplacementItemUiModel).model?.itemId}][{eVar96=" +
                    "[substitution-substitute-01#01]}]}"
                orderDetailsResponse?.ossClient?.orderNumber?.let { analyticsData.put(DataKeys.ORDER_ID, it) }
                OrdersAnalytics.trackActionOrders("cas-items-to-review|substitutions-decline", analyticsData)
            }
            ITEM_DETAILS_SUB_APPROVE_CAS -> {
                showProgress = true
                approveSubstitution(model)
                AdobeAnalytics.setCurrentTrackStatePage(page = PagePath("shop", "orders", "order-details", "item-details"))
                val analyticsData = HashMap<DataKeys, Any>()
                analyticsData[DataKeys.USER_MESSAGES] = "substitution-substitute-01#01"
                analyticsData[DataKeys.PRODUCTS] =
                    ";[${model.id}];;;;eVar194=" +
                    "[substitute${(model.replacementItems?.get(0) as ReplacementItemUiModel).model?.itemId}][{eVar96=" +
                    "[substitution-substitute-01#01]}]}"
                orderDetailsResponse?.ossClient?.orderNumber?.let { analyticsData.put(DataKeys.ORDER_ID, it) }
                OrdersAnalytics.trackActionOrders("cas-items-to-review|substitutions-approve", analyticsData)
            }
            // Opens product details for the substitution's own id.
            ITEM_DETAILS_PRODUCT_CLICK -> {
                openProductDetailsScreen(model.id)
            }
        }
    }

    /**
     * Posts the model to showConfirmSubLiveData; the plain decline tag goes through here.
     */
    fun navigateToShowConfirmSubLiveData(model: ItemDetailsSubstitutionsUiModel) {
        showConfirmSubLiveData.postValue(model)
    }

    fun navigateToMyListBuyItAgain() {
        navigateToBuyItAgainFragment.postValue(true)
    }

    /**
     * Does nothing when no order or ossClient is held. Otherwise it opens the refund flow with
     * order number, service type, delivery date and banner, unless the refund block applies.
     */
    fun onReportIssueClick() {
        orderDetailsResponse?.let {
            if (UtilFeatureFlagRetriever.isDisableRefundForSNSEnabled() && it.ossClient?.scheduleAndSave == true) {
                showRefundBlockDialog.value = true
                return
            }
            it.ossClient?.let { ossClient ->
                val mOrderNumber = ossClient.orderNumber
                val mOrderType = ossClient.serviceType
                val mDeliveryDate = ossClient.deliveryDate
                val mBanner = ossClient.banner
                val bundle = Bundle()
                bundle.putString("arg_order_number", mOrderNumber)
                bundle.putString("arg_order_type", mOrderType)
                bundle.putString("arg_order_date", mDeliveryDate)
                bundle.putString("arg_banner", mBanner)
                bundle.putBoolean(
                    "arg_contact_us_flow",
                    false
                ) // false opens the refund screen, true the contact us screen.
                screenNavigationLiveData.value = ScreenNavigation(
                    R.id.action_orderDetailsFragment_to_newRefundOrderDetailsFragment3,
                    bundle
                )
            }
        }
    }

    /**
     * Returns an empty builder when the app context is null or the span helper returns null;
     * tapping the view cart span navigates to the cart.
     */
    fun getReorderViewCartToastMessage(count: Int): SpannableStringBuilder {
        val context = Settings.GetSingltone().appContext
        return if (context != null) {
            Util.getReorderViewCartToastMessage(count).asClickableSpan(
                context.getString(R.string.view_cart),
                clickHandler = {
                    screenNavigationLiveData.value = ScreenNavigation(R.id.toCartFragment)
                }
            )
                ?: SpannableStringBuilder("")
        } else {
            SpannableStringBuilder("")
        }
    }

    /**
     * First entry of itemDetailsMessage, or an empty string when the order, client or list is
     * missing or empty.
     */
    fun getOrderDetailsSubtitle(): String {
        return orderDetailsResponse?.ossClient?.itemDetailsMessage?.firstOrNull() ?: ""
    }

    /**
     * True when the subtitle is non-empty.
     */
    fun subtitleVisibility(): Boolean {
        return getOrderDetailsSubtitle().isNotNullOrEmpty()
    }

    fun isInteractiveChatSwitchOn(): Boolean {
        return orderDetailsResponse?.interactiveChat == true
    }

    /**
     * Recomputed on each read, not cached. With both chat flags on, chat history alone decides;
     * with only the base flag on, chat must also be enabled for the order; with the base flag off
     * the result is false.
     */
    @get:Bindable
    val shouldShowChatIcon: Boolean
        get() {
            if (UtilFeatureFlagRetriever.isTwoWayCommunicationEnabled() && UtilFeatureFlagRetriever.isTwoWayCommunicationPostBetaEnabled()) {
                return orderDetailsResponse?.ossClient?.isChatHistoryAvailable == true
            } else if (UtilFeatureFlagRetriever.isTwoWayCommunicationEnabled()) {
                return orderDetailsResponse?.ossClient?.isChatHistoryAvailable == true &&
                    orderDetailsResponse?.isChatEnabled == true
            } else {
                return false
            }
        }

    /**
     * Needed because shouldShowChatIcon is computed, so binding rereads it only when told to.
     */
    private fun notifyPropertyValueChange() {
        notifyPropertyChanged(BR.shouldShowChatIcon)
        notifyPropertyChanged(BR.showTwoWayChatBadge)
    }

    /**
     * False with no order, the chat flag off or no chat history. Otherwise true only when
     * isRealTimeSub equals the requested mode, so a null isRealTimeSub matches neither mode.
     */
    private fun isHistoricalChatAvailable(isRealTime: Boolean): Boolean {
        return if ((orderDetailsResponse == null) || !UtilFeatureFlagRetriever.isTwoWayCommunicationEnabled() ||
            (orderDetailsResponse?.ossClient?.isChatHistoryAvailable != true)
        ) {
            false
        } else {
            orderDetailsResponse?.isRealTimeSub == isRealTime
        }
    }

    /**
     * Only an explicit false counts as pending; null does not.
     */
    private fun isFeedbackSubmissionPending() = orderDetailsResponse?.ossClient?.isFeedbackSubmitted == false

    /**
     * The badge shows when the chat icon shows, the order is not past picking, and either a
     * real-time order has unread messages or a non-real-time order still awaits feedback. Example:
     * icon shown, picking event, isRealTimeSub true and unread true give true; a null event counts
     * as not past picking.
     */
    fun checkForNewMessageBadge() {
        showTwoWayChatBadge = shouldShowChatIcon && isPostPickingEvent() != true &&
            (
                (isHistoricalChatAvailable(true) && isUnReadMessagesAvailable == true) ||
                    (
                        isHistoricalChatAvailable(false) &&
                            isFeedbackSubmissionPending()
                        )
                )
    }

    /**
     * Records the model and tag first, then builds and sends the approval request inside doInIo;
     * when no request can be built, nothing is sent.
     */
    fun approveSubstitution(model: ItemDetailsSubstitutionsUiModel) {
        approvedSub = model
        _buttonPressed.postValue(ITEM_DETAILS_SUB_APPROVE)
        doInIo {
            val request = createUpdateSubstitutionRequest(model, true)
            if (request != null) {
                handleReviewSubApproveDeclineResponse(request)
            }
        }
    }

    /**
     * Same flow as approval with a rejected status, but approvedSub is left unchanged.
     */
    fun declineSubstitution(model: ItemDetailsSubstitutionsUiModel) {
        _buttonPressed.postValue(ITEM_DETAILS_SUB_DECLINE_CONFIRM)
        doInIo {
            val request = createUpdateSubstitutionRequest(model, false)
            if (request != null) {
                handleReviewSubApproveDeclineResponse(request)
            }
        }
    }

    /**
     * Sends the update, clears showProgress inside doInUI, then posts the outcome. Success needs
     * both a SUCCESS status and a data status equal to success ignoring case, and only then is the
     * order refetched and a chat update posted.
     */
    protected open suspend fun handleReviewSubApproveDeclineResponse(
        request: com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionRequest
    ) {
        val response = reviewSubstitutionUseCase.updateSubstitutions(request)
        doInUI {
            showProgress = false
        }
        if (response.status == Status.SUCCESS) {
            if (!response.data?.status.isNullOrEmpty() && response.data?.status.equals("success", ignoreCase = true)) {
                fetchItemDetailsData(true)
                postValueToUpdateSubstitution(response.data, com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS)
                // For a request without substitutions, the ordered id comes from the request
                // itself, and isApprove and the descriptions are null.
                updateTwilioLiveData.postValue(
                    UpdateSubstitutionRequest(
                        request.orderNumber,
                        orderedItemId = if (!request.substitutions.isNullOrEmpty()) request.substitutions?.get(0)?.orderedItemId else request.orderedItemId,
                        substitutedItemDescriptions = request.substitutions?.mapNotNull { it.substitutedItemDescription },
                        isApprove = request.substitutions?.any { it.subApprovalStatus == Constants.SubstitutionItemStatus.APPROVED.value }
                    )
                )
            } else {
                postValueToUpdateSubstitution(response.data, com.dornerel.core.component.data.DataWrapper.STATUS.FAILED)
            }
        } else {
            postValueToUpdateSubstitution(response.data, com.dornerel.core.component.data.DataWrapper.STATUS.FAILED)
        }
    }

    /**
     * Each call posts a new DataWrapper carrying the response and the given status.
     */
    fun postValueToUpdateSubstitution(response: UpdateSubstitutionResponse?, status: com.dornerel.core.component.data.DataWrapper.STATUS) {
        _updateSubstitutions.postValue(com.dornerel.core.component.data.DataWrapper(response, status))
    }

    /**
     * Returns null when there is no order, no ossClient or the model's replacement list is null. A
     * non-empty list gives one Substitution per replacement, all with the same status. An empty
     * list gives a single request marked REJECTED, whatever isApproved is.
     */
    private fun createUpdateSubstitutionRequest(
        model: ItemDetailsSubstitutionsUiModel,
        isApproved: Boolean
    ): com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionRequest? {
        if (orderDetailsResponse == null || orderDetailsResponse?.ossClient == null) return null

        val ossClient = orderDetailsResponse?.ossClient
        val replacementItems = model.replacementItems ?: return null

        if (replacementItems.isNotEmpty()) {
            // The list is cast as a whole, and its entries are read as ReplacementItemUiModel.
            val replacedItemsModel = replacementItems as List<ReplacementItemUiModel>
            val substitutionList = replacedItemsModel.map { item ->
                Substitution(
                    orderedItemId = model.originalItemId,
                    orderedItemDescription = model.originalItemDescription,
                    orderedQuantity = model.originalItemQty,
                    orderedItemPrice = model.originalItemTotal,
                    orderedUpcId = model.upc,
                    substitutedItemId = item.model?.itemId,
                    substitutedItemDescription = item.model?.itemDescription,
                    substitutedQuantity = item.model?.quantity,
                    substitutedUpcId = item.model?.upcId,
                    substitutedItemPrice = item.model?.itemPrice?.toString(),
                    substitutedEntryId = item.model?.entryId,
                    subApprovalStatus = if (isApproved) {
                        Constants.SubstitutionItemStatus.APPROVED.value
                    } else {
                        Constants.SubstitutionItemStatus.REJECTED.value
                    },
                    substitutedItemScanCode = item.model?.itemScanCode,
                    pickedItemUpcpk = item.model?.pickedItemUpcPk,
                    fulfilledWeight = item.model?.fulfilledWeight
                )
            }

            return com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionRequest(
                orderNumber = ossClient?.orderNumber,
                fulfillmentOrderNumber = ossClient?.fulfillmentOrderNumber,
                storeNumber = ossClient?.storeNumber,
                substitutions = substitutionList,
                realTimeSub = true
            )
        } else {
            return ossClient?.let {
                com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionRequest(
                    orderNumber = it.orderNumber,
                    fulfillmentOrderNumber = it.fulfillmentOrderNumber,
                    storeNumber = it.storeNumber,
                    orderedUpcId = model.upc,
                    orderedItemDescription = model.originalItemDescription,
                    orderedQuantity = model.originalItemQty,
                    orderedItemId = model.originalItemId,
                    realTimeSub = true,
                    subApprovalStatus = Constants.SubstitutionItemStatus.REJECTED.value
                )
            }
        }
    }

    /**
     * True only for FORMATTED messages whose subtype is SWAP or SUB; a null message gives false.
     */
    fun isSwapSubMessageReceived(message: TwoWayCommChatMessage?): Boolean {
        return (message?.attributes?.messageType == MessageType.FORMATTED &&
            (
                message?.attributes?.messageSubType == MessageSubType.SWAP ||
                    message?.attributes?.messageSubType == MessageSubType.SUB
                ))
    }

    /**
     * Both strings come from the app context; the estimated label is used while the model says an
     * estimated total applies.
     */
    fun getTotalLabel(model: ItemDetailsSummaryModel): String {
        val context = Settings.GetSingltone().appContext
        return if (model.showEstimatedTotal()) {
            context.getString(R.string.real_time_notification_total_label)
        } else {
            context.getString(R.string.order_history_past_total_label)
        }
    }

    /**
     * Differs from getTotalLabel only in the estimated case, where the announcement string is
     * used.
     */
    fun getTotalLabelAnnouncement(model: ItemDetailsSummaryModel): String {
        val context = Settings.GetSingltone().appContext
        return if (model.showEstimatedTotal()) {
            context.getString(R.string.real_time_notification_total_label_announcement)
        } else {
            context.getString(R.string.order_history_past_total_label)
        }
    }

    /**
     * Pre-pick and picking events each get their own disclaimer; any other event, or none, gives
     * an empty string.
     */
    fun getEstimatedTotalDisclaimer(model: ItemDetailsSummaryModel): String {
        val context = Settings.GetSingltone().appContext
        return when {
            model.orderEvent?.isPrePickEvent() == true -> context.getString(R.string.real_time_original_total_description)
            model.orderEvent?.isPickingEvent() == true -> context.getString(R.string.real_time_original_total_description_in_progress)
            else -> ""
        }
    }

    /**
     * Null when no event is known; true for any event that is neither picking nor pre-pick.
     */
    fun isPostPickingEvent(): Boolean? {
        return orderDetailsResponse?.ossClient?.event?.let {
            !it.isPickingEvent() && !it.isPrePickEvent()
        }
    }

    /**
     * Collects up to three section names for analytics and joins them with commas. Example:
     * rejected out-of-stock items plus refunded items give "uma-out-of-stock-section,
     * uma-reviewed-substitution-section"; a null order gives an empty string.
     */
    fun getImpressions(orderDetailsObject: OrderDetailsObject?): String {
        val impressions = ArrayList<String>()
        orderDetailsObject?.let {
            if (!it.outOfStockItems.isNullOrEmpty() && it.outOfStockItems
                    ?.any { subItem -> subItem.subApprovalStatus == Constants.SubstitutionItemStatus.REJECTED } == true
            ) {
                impressions.add("uma-out-of-stock-section")
            }

            // Refunded items or any approved replacement add the reviewed section once.
            if (!it.refundedItems.isNullOrEmpty()) {
                impressions.add("uma-reviewed-substitution-section")
            } else if (it.replacedItems?.any { subItem ->
                    subItem.subApprovalStatus ==
                        Constants.SubstitutionItemStatus.APPROVED
                } == true
            ) {
                impressions.add("uma-reviewed-substitution-section")
            }

            if (!it.inReviewItems.isNullOrEmpty()) {
                impressions.add("uma-items-to-review-section")
            } else if (it.replacedItems?.any { subItem ->
                    subItem.subApprovalStatus == Constants.SubstitutionItemStatus.REQUESTED
                } == true
            ) {
                impressions.add("uma-items-to-review-section")
            }
        }
        return impressions.joinToString(", ")
    }

    /**
     * Picks the modal link by whether the model has replacement items; a null model counts as
     * having none.
     */
    fun trackActionForViewBottomSheet(model: ItemDetailsSubstitutionsUiModel?) {
        val analyticsData = HashMap<DataKeys, Any>()
        val modalLink = if (model != null &&
            !model.replacementItems.isNullOrEmpty()
        ) {
            "items-to-review-don't-substitute|view"
        } else {
            "substitute-not-available-don't-substitute|view"
        }
        analyticsData[DataKeys.MODAL_LINK] = modalLink
        orderDetailsResponse?.ossClient?.orderNumber?.let { analyticsData.put(DataKeys.ORDER_ID, it) }
        OrdersAnalytics.trackActionOrders("modalClick", analyticsData)
    }

    /**
     * Tracks only pushes whose pushEvent equals reviewRealTimeSubs ignoring case, and sends the
     * campaign to both analytics channels; other bundles are ignored.
     */
    fun handleRealTimeSubPushAnalytics(bundle: Bundle) {
        val analyticsData = HashMap<DataKeys, Any?>()
        if (bundle.getString("pushEvent")
            ?.compareTo("reviewRealTimeSubs", ignoreCase = true) == 0
        ) {
            analyticsData[DataKeys.PUSH_CAMPAIGN] = bundle.getString("campaign")
            analyticsData[DataKeys.SUB_PAGE1] = "shop"
            analyticsData[DataKeys.SUB_PAGE2] = "orders"
            analyticsData[DataKeys.SUB_PAGE3] = "order-details"
            analyticsData[DataKeys.SUB_PAGE4] = "item-details"
            AdobeAnalytics.trackAction("deepLink", analyticsData)
            ServerSideTagAgent.trackState(
                ServerSideTrackingHelper.generateUAEContextDataForCmpIdDeepLink(
                    bundle.getString("campaign")
                )
            )
        }
    }

    /**
     * Set by showToolTip before the anchor view is posted, so the layout reads the right type.
     */
    @get:Bindable
    var twoWayToolTipType: ToolTipType = ToolTipType.OOS
        set(value) {
            field = value
            notifyPropertyChanged(BR.twoWayToolTipType)
        }

    /**
     * Shows the tooltip only when the tooltip flag is on and the preference reports it has not
     * been shown; a null preference value also skips it. Uses value, so it must run on the main
     * thread.
     */
    override fun showToolTip(view: View, type: ToolTipType) {
        if (UtilFeatureFlagRetriever.isTwoWayCommunicationTooltipEnabled() && UserPreferences(view.context).hasTwoWayChatToolTipShown == false) {
            twoWayToolTipType = type
            twoWayToolTipView.value = view
        }
    }

    /**
     * Stores the flag per order id in the two-way preferences.
     */
    fun setIsGotItClicked(orderId: String?, isGotIt: Boolean) {
        itemDetailsUseCase.getTwoWayPreferences().setIsGotItClicked(orderId, isGotIt)
    }

    /**
     * Maps delivery-on-the-way, driver-delay and late-pick events to fixed strings, and a
     * picked-up delivery order to ready-for-delivery. Picked-up orders of other service types and
     * every other event fall back to the event's subsection-3 value, or null when there is no
     * event.
     */
    fun getSubSection4Value(): String? {
        when (orderDetailsResponse?.ossClient?.event) {
            OrderDetailsObject.Event.DELIVERY_ON_THE_WAY -> {
                return "drive-on-the-way"
            }
            OrderDetailsObject.Event.DRIVER_DELAY_ALERT -> {
                return "behind-schedule"
            }
            OrderDetailsObject.Event.LATE_PICK_ALERT -> {
                return "late-pick-alert"
            }
            OrderDetailsObject.Event.PICKED_UP -> {
                return if (orderDetailsResponse?.ossClient?.serviceType.equals("delivery", true)) {
                    "ready-for-delivery"
                } else {
                    orderDetailsResponse?.ossClient?.event?.getSubSection3Value()
                }
            }
            else -> {}
        }
        return orderDetailsResponse?.ossClient?.event?.getSubSection3Value()
    }

    /**
     * Click tags matched against the tag passed to onClickAction.
     */
    companion object {
        private const val ITEM_DETAILS_SUB_APPROVE = "ITEM_DETAILS_SUB_APPROVE"
        private const val ITEM_DETAILS_SUB_DECLINE = "ITEM_DETAILS_SUB_DECLINE"
        private const val ITEM_DETAILS_SUB_DECLINE_CAS = "ITEM_DETAILS_SUB_DECLINE_CAS"
        private const val ITEM_DETAILS_SUB_APPROVE_CAS = "ITEM_DETAILS_SUB_APPROVE_CAS"
        private const val ITEM_DETAILS_SUB_DECLINE_CONFIRM = "ITEM_DETAILS_SUB_DECLINE_CONFIRM"
        private const val ITEM_DETAILS_PRODUCT_CLICK = "ITEM_DETAILS_PRODUCT_CLICK"
        private const val ITEM_DETAILS_PRODUCT_CLICK_APP_COMPACT = "ITEM_DETAILS_PRODUCT_CLICK_APP_COMPACT"
        private const val ITEM_DETAILS_TWO_WAY_CHAT = "ITEM_DETAILS_TWO_WAY_CHAT"
    }

    /**
     * Required overrides left empty, so these events have no effect on this screen.
     */
    override fun onCOADeleted() {
    }

    override fun onPromoDeleted(promoCode: String) {
    }
}
