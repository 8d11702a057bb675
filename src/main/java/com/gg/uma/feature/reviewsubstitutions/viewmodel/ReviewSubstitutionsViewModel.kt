/*
 * Turns one order's details into rows for a substitution review screen, decides whether the
 * continue button is enabled, sends the customer's decisions to the server, and builds analytics
 * payloads. setOrderDetails fills a private LiveData, and two lists are derived from it with
 * LiveData.map. The combined header, out-of-stock and substitution list is the one the counting,
 * continue and request-building methods read. Those derived values are only computed while
 * something observes them, so those methods see a null list until the order is set and the list is
 * observed. Update results are posted to reviewSubscriptionApiObserver either after the network
 * call or directly when nothing needs sending.
 */
package com.gg.uma.feature.reviewsubstitutions.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.common.Status
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.orderdetail.model.SubstitutionStatus
import com.gg.uma.feature.reviewsubstitutions.model.OutOfStockData
import com.gg.uma.feature.reviewsubstitutions.model.Substitution
import com.gg.uma.feature.reviewsubstitutions.model.SubstitutionData
import com.gg.uma.feature.reviewsubstitutions.model.SubstitutionViewItem
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionRequest
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionResponse
import com.gg.uma.feature.reviewsubstitutions.usecase.ReviewSubstitutionUseCase
import com.gg.uma.util.DateConversionUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.CasSharedPrefWrapper
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.OrdersAnalytics
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.Job
import java.util.Locale

class ReviewSubstitutionsViewModel (private val reviewSubstitutionUseCase: ReviewSubstitutionUseCase, val casSharedPrefWrapper: CasSharedPrefWrapper) : BaseObservableViewModel() {

    private var approvedSubsResponse: UpdateSubstitutionResponse? = null
    /**
     * The setter raises a binding change on every assignment, even when the value is unchanged, so
     * bound views re-read the flag each time updateContinueVisibility runs.
     */
    @get:Bindable
    var continueButtonStatus = false
        set(status) {
            field = status
            notifyPropertyChanged(323)
        }

    private val orderDetails = MutableLiveData<OrderDetailsObject>()

    /**
     * Written with postValue, so it can be updated from the background coroutine in
     * updateSubstitutions; observers see it through the read-only reviewSubscriptionApiObserver.
     */
    var _reviewSubscriptionApiObserver = MutableLiveData<DataWrapper<UpdateSubstitutionResponse>>()
    val reviewSubscriptionApiObserver: LiveData<DataWrapper<UpdateSubstitutionResponse>>
        get() = _reviewSubscriptionApiObserver

    /**
     * The lambda ignores its argument and rereads orderDetails.value. It yields null when no order
     * is set and an empty list when the order has no requested replacements.
     */
    private val substitutionsData = orderDetails.map {
        val orderDetailsObject = orderDetails.value ?: return@map null


        getOneToManySubData(orderDetailsObject)?.map { SubstitutionData(it) } ?: emptyList()
    }

    /**
     * Rows come out in a fixed order: one header (type 1), then one row per out-of-stock item
     * (type 3), then requested substitutions (type 2), but only when the approved-subs flag is on.
     * For example, 2 out-of-stock items and 3 requested substitutions give 6 rows with the flag on
     * and 3 rows with it off.
     */
    val substitutionsViewItemsWithOutOfStockData = orderDetails.map {

        // The header title is empty when substitutions have expired or the order is pickup;
        // otherwise the wismo message lines are joined with single spaces.
        val description = if (orderDetails.value?.ossClient?.hasDeliverySubstitutionsExpired() == true) {
            ""
        } else if (showDescriptionText()){
            ""
        } else {
            orderDetails.value?.ossClient?.wismoMessage?.joinToString(" ") ?: ""
        }

        val deliverySubsExpiryMessage = if (orderDetails.value?.ossClient?.hasDeliverySubstitutionsExpired() == true) {
            getDeliverySubsExpiryMessage(Settings.GetSingltone().appContext)
        } else ""

        // The review-by time is reformatted from a UTC timestamp pattern to an hour and minute
        // with am/pm, and stays empty when the order has none.
        val outOfStockSubstitutionViewItem = listOf<SubstitutionViewItem>(
            SubstitutionViewItem(
                type = 1,
                data = null,
                title = description,
                error = deliverySubsExpiryMessage,
                isPickup = isPickup(), reviewSubsBy = if (orderDetails.value?.ossClient?.reviewSubsBy.isNullOrEmpty()) "" else DateConversionUtils.getFormattedDate(orderDetails.value?.ossClient?.reviewSubsBy, "yyyy-MM-dd'T'HH:mm:ss'Z'", "h:mm a", false))).plus(

            orderDetails.value?.outOfStockItems?.map{
                OutOfStockData(
                    outOfStockData = it
                )
            }?.mapIndexed { index, item ->
                // only the first item of the section is flagged
                SubstitutionViewItem(
                    type = 3,
                    data = null,
                    outOfStockData = item,
                    subsHasExpired = orderDetails.value?.ossClient?.hasDeliverySubstitutionsExpired() == true,
                    isCCT = orderDetails.value?.ossClient?.isCCT == true,
                    isFirstItem = index == 0
                )
            } ?: emptyList()
        )

        // When details exist but replacedItems is null this yields null, which the final plus
        // turns into no rows.
        val newSubstitutionsViewItems = if (orderDetails.value?.ossClient?.isApprovedSubsEnabled == true) {
            orderDetails.value?.let { getOneToManySubData(it) }?.map {
                SubstitutionData(it)
            }?.mapIndexed { index, item ->
                // only the first item of the section is flagged
                SubstitutionViewItem(
                    type = 2,
                    data = item,
                    subsHasExpired = orderDetails.value?.ossClient?.hasDeliverySubstitutionsExpired() == true,
                    isCCT = orderDetails.value?.ossClient?.isCCT == true,
                    isFirstItem = index == 0,
                )
            }
        } else {
            emptyList()
        }

        outOfStockSubstitutionViewItem.plus(newSubstitutionsViewItems ?: emptyList())
    }


    /**
     * Counts type 2 rows whose substitution status is requested. It returns -1, not 0, when the
     * combined list has no value, and handlePerformSubstitutions only auto-approves on exactly 0,
     * so -1 still leads to the network call.
     */
    fun getRequestedItemsCount(): Int {
        return substitutionsViewItemsWithOutOfStockData.value?.filter { it.type == 2 && it.data?.substitutionStatus?.subApprovalStatus == Constants.SubstitutionItemStatus.REQUESTED.value }?.size ?:-1
    }

    /**
     * Matches replaced items against the enum REQUESTED itself, but writes the status out as the
     * enum's string value. A null ordered price becomes "0.0", and a null replacedItems gives null
     * rather than an empty list.
     */
    fun getOneToManySubData(orderDetailsObject: OrderDetailsObject) : List<SubstitutionStatus>?{
        return orderDetailsObject.replacedItems?.filter { it.subApprovalStatus == Constants.SubstitutionItemStatus.REQUESTED }?.map {
            SubstitutionStatus(
                displayType = it.displayType,
                orderedWeight = it.orderedWeight,
                orderedItemId = it.orderedItemId,
                orderedItemDescription = it.orderedItemDescription,
                orderedQuantity = it.orderedQuantity,
                orderedItemPrice = "${it.orderedItemPrice ?: 0.0}",
                orderedUpcId = it.orderedUpcId,
                subApprovalStatus = Constants.SubstitutionItemStatus.REQUESTED.value,
                replacedItems = it.replacements,
            )
        }
    }


    /**
     * Unlike the combined list, this has no out-of-stock rows, is not gated by the approved-subs
     * flag, and sets no isFirstItem.
     */
    val substitutionsViewItems = substitutionsData.map {


        // Gives the same title as the combined list; the nested branches only reorder the expiry
        // and pickup checks.
        val description = if (orderDetails.value?.ossClient?.hasDeliverySubstitutionsExpired() == true) {
            ""
        }else{
            if (showDescriptionText()){
                ""
            } else {
                orderDetails.value?.ossClient?.wismoMessage?.joinToString(" ") ?: ""
            }
        }

        val deliverySubsExpiryMessage = if (orderDetails.value?.ossClient?.hasDeliverySubstitutionsExpired() == true) {
            getDeliverySubsExpiryMessage(Settings.GetSingltone().appContext)
        } else ""

        listOf<SubstitutionViewItem>(
            SubstitutionViewItem(
                type = 1,
                data = null,
                title = description,
                error = deliverySubsExpiryMessage)).plus(
            it?.map {
                SubstitutionViewItem(
                    type = 2,
                    data = it,
                    subsHasExpired = orderDetails.value?.ossClient?.hasDeliverySubstitutionsExpired() == true,
                    isCCT = orderDetails.value?.ossClient?.isCCT == true
                )
            } ?: emptyList()
        )
    }

    /**
     * Uses setValue, so it must be called on the main thread. Active observers of both derived
     * lists recompute right away.
     */
    fun setOrderDetails(orderDetails: OrderDetailsObject) {
        this.orderDetails.value = orderDetails
    }

    /**
     * Stores the response and then recomputes the continue flag from the current combined list.
     */
    fun setPreviousApproveResponse(updateSubstitutionResponse: UpdateSubstitutionResponse?) {
        approvedSubsResponse = updateSubstitutionResponse
        updateContinueVisibility()
    }

    /**
     * With substitution rows, continue is enabled only when no row's updated status is still
     * requested; for example, three rows with one undecided give false. Without them it is enabled
     * only when an out-of-stock row exists and approved subs are off. An unset list gives false
     * either way.
     */
    fun updateContinueVisibility() {
        val items = substitutionsViewItemsWithOutOfStockData.value?.filter { it.type == 2 } ?: emptyList()
        if (items.isNotEmpty()) {
            continueButtonStatus = !items.any { it.data?.updatedSubstitutionStatus == Constants.SubstitutionItemStatus.REQUESTED.value  }
        } else {
            continueButtonStatus = substitutionsViewItemsWithOutOfStockData.value?.any { it.type == 3 } == true && !isApprovedSubsEnabled()
        }
    }
    /**
     * Runs on the IO dispatcher through doInIo. Success needs both the wrapper status SUCCESS and
     * a body status equal to "SUCCESS" ignoring case; anything else posts FAILED with null data.
     */
    fun updateSubstitutions(): Job = doInIo() {

        val response = reviewSubstitutionUseCase.updateSubstitutions(createUpdateSubstitutionRequest())
        if (response.status == Status.SUCCESS && response.data?.status?.compareTo("SUCCESS", ignoreCase = true) == 0) {
            _reviewSubscriptionApiObserver.postValue(DataWrapper(response.data, DataWrapper.STATUS.SUCCESS))
        } else {
            _reviewSubscriptionApiObserver.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED))
        }
    }


    /**
     * Keeps only type 2 rows that are requested on the server side and whose updated status
     * differs from that, so undecided rows are left out of the request.
     */
    private fun createUpdateSubstitutionRequest() : UpdateSubstitutionRequest {

        val updateItems = substitutionsViewItemsWithOutOfStockData.value?.filter {
            it.type == 2
                    && it.data?.substitutionStatus?.subApprovalStatus == Constants.SubstitutionItemStatus.REQUESTED.value
                    && it.data?.substitutionStatus?.subApprovalStatus != it.data?.updatedSubstitutionStatus
        } ?: emptyList()

        // Emits one Substitution per replacement, so a row with two replacements produces two
        // entries sharing the ordered item fields and the same decision. The replacement's
        // fulfilledWeight fills all three weight fields.
        val substitutions = updateItems.flatMap {
            it.data?.substitutionStatus?.replacedItems?.map { replacedItem ->
                Substitution(
                    it?.data?.substitutionStatus?.orderedItemId,
                    it?.data?.substitutionStatus?.orderedItemDescription,
                    it?.data?.substitutionStatus?.orderedQuantity,
                    it?.data?.substitutionStatus?.orderedItemPrice,
                    it?.data?.substitutionStatus?.orderedUpcId,
                    substitutedItemId = replacedItem.itemId,
                    substitutedItemDescription = replacedItem.itemDescription,
                    substitutedQuantity = replacedItem.quantity,
                    fulfilledWeight = replacedItem.fulfilledWeight,
                    substitutedItemPrice = replacedItem.itemPrice?.toString(),
                    substitutedUpcId = replacedItem.upcId,
                    substitutedFulfilledWeight = replacedItem.fulfilledWeight,
                    subItemWeight = replacedItem.fulfilledWeight,
                    substitutedEntryId = replacedItem.entryId,
                    subApprovalStatus = it?.data?.updatedSubstitutionStatus,
                    substitutedItemScanCode = replacedItem.itemScanCode
                )
            } ?: emptyList()
        }
        // Order, fulfillment and store numbers come from ossClient and are null when it is
        // missing.
        return UpdateSubstitutionRequest(
            orderNumber = orderDetails.value?.ossClient?.orderNumber,
            fulfillmentOrderNumber =orderDetails.value?.ossClient?.fulfillmentOrderNumber,
            storeNumber = orderDetails.value?.ossClient?.storeNumber,
            substitutions = substitutions
        )

    }

    fun getOrderDetails(): OrderDetailsObject? {
        return orderDetails.value
    }

    /**
     * Compares the service type ignoring case; a null service type gives false.
     */
    fun isPickup() : Boolean {
        return orderDetails.value?.ossClient?.serviceType.equals("DUG",true)
    }

    /**
     * Picks one of six nav values. The from_home_page flag takes precedence over reviewItems, and
     * each case is split by pickup or delivery; a null bundle falls to the your-order variant.
     */
    fun handleReviewSubsAnalytics(arguments : Bundle?){

        val map = HashMap<DataKeys,Any?>()

        val currentScreenName : String =
            if(arguments?.getBoolean("from_home_page") == true){
                if(isPickup()) "cta:orders|order-details|substitutions-review|button|pickup-ready:wismo-review-items" else "cta:orders|order-details|substitutions-review|button|ready-for-delivery:wismo-review-items"
            } else if (arguments?.getBoolean("reviewItems") == true){
                if(isPickup()) "cta:orders:order-details:substitutions-review|button|ready-for-pickup:review-items" else "cta:orders:order-details:substitutions-review|button|ready-for-delivery:review-items"
            } else {
                if(isPickup()) "cta:orders:order-details:substitutions-review|button|ready-for-pickup:your-order" else "cta:orders:order-details:substitutions-review|button|ready-for-delivery:your-order"
            }

        map[DataKeys.NAV] = currentScreenName

        map[DataKeys.SUBSECTION1] = "orders"
        map[DataKeys.SUBSECTION2] = "order-details"
        map[DataKeys.SUBSECTION3] = "substitutions-review"
        map[DataKeys.ORDER_ID] = getOrderDetails()?.ossClient?.orderNumber
        map[DataKeys.ACTION] = "screenLoad"
        AdobeAnalytics.setCurrentTrackStatePage(PagePath("shop", "orders", "order-details", "substitutions-review"))
        OrdersAnalytics.trackActionOrders("substitutions-review|view", map)

    }

    /**
     * Returns the first replaced item's ordered id, or null when there are no replaced items.
     */
    fun itemId() : String? {
        return getOrderDetails()?.replacedItems?.firstOrNull()?.orderedItemId
    }

    /**
     * Posts a SUCCESS wrapper with a locally built response (empty message and status, code -1)
     * and makes no server call.
     */
    fun autoApproveSubstitutions() {
        _reviewSubscriptionApiObserver.postValue(DataWrapper(UpdateSubstitutionResponse(message = "", status ="" , statusCode = -1), DataWrapper.STATUS.SUCCESS))
    }

    /**
     * Sends an update only when there are rows to decide; an exact count of 0 skips the network
     * call.
     */
    fun handlePerformSubstitutions() {
        if (getRequestedItemsCount() == 0) {
            autoApproveSubstitutions()
        } else {
            updateSubstitutions()
        }
    }

    /**
     * Returns an empty string when the order has no review-by time; otherwise the formatted time
     * is inserted into the string resource.
     */
    fun getDeliverySubsExpiryMessage(appContext: Context) : String {
        val reviewSubsBy = orderDetails.value?.ossClient?.reviewSubsBy
        return reviewSubsBy?.let {
            appContext.getString(R.string.review_substitutions_expiry_message,
                DateConversionUtils.getFormattedDate(it, "yyyy-MM-dd'T'HH:mm:ss'Z'", "h:mm a", false))
        } ?: ""

    }

    fun hasDeliverySubsExpired(): Boolean? {
        return orderDetails.value?.ossClient?.hasDeliverySubstitutionsExpired()
    }

    /**
     * Currently returns exactly isPickup(), so the header description is hidden for every pickup
     * order.
     */
    fun showDescriptionText() : Boolean{
        return isPickup()
    }

    fun isApprovedSubsEnabled() : Boolean{
        return orderDetails.value?.ossClient?.isApprovedSubsEnabled ?: false
    }

    fun markCasShownAlready() {
        casSharedPrefWrapper.markOrderAsCasShown(getOrderDetails()?.ossClient?.orderNumber)
    }

    /**
     * Builds one entry per type 2 row, numbered from 1 and zero-padded below 10 (row 3 becomes
     * r03, row 12 stays r12). Undecided rows give empty entries, so approved, pending, rejected
     * produce "eVar96=substitution-substitute-r01#s01,,eVar96=[]". indexOf uses equality, so equal
     * rows share the first one's number.
     */
    fun getAnalyticsData(substitutionViewItemList: List<SubstitutionViewItem>): HashMap<DataKeys, Any> {
        val hashMap = HashMap<DataKeys, Any>()
        val substitutionListWithoutHeader =  substitutionViewItemList.filter { it.type == 2 }
        var item = substitutionListWithoutHeader.joinToString(separator = ",") { item ->
            val index = substitutionListWithoutHeader.indexOf(item) + 1
            val formattedIndex = if (index < 10) "0$index" else index.toString()
            if (item.data?.updatedSubstitutionStatus == Constants.SubstitutionItemStatus.APPROVED.value) {
                "eVar96=substitution-substitute-r$formattedIndex#s01"
            } else if (item.data?.updatedSubstitutionStatus == Constants.SubstitutionItemStatus.REJECTED.value) {
                "eVar96=[]"
            } else {
                ""
            }
        }

        hashMap[DataKeys.USER_MESSAGES] = item
        return hashMap
    }

    /**
     * A null context sends an empty user message instead of the expiry text. Pickup orders are
     * tracked as check-in and delivery orders as confirm.
     */
    fun analyticsForConfirmClick(context : Context?) {
        val map = HashMap<DataKeys,Any?>()
        map[DataKeys.ACTION] = "screenLoad"
        getOrderDetails()?.ossClient?.orderNumber?.let { map[DataKeys.ORDER_ID] = it }
        map.put(DataKeys.USER_MESSAGES,if(null == context) "" else getDeliverySubsExpiryMessage(context))
        map[DataKeys.SUBSECTION1] = "orders"
        map[DataKeys.SUBSECTION2] = "order-details"
        map[DataKeys.SUBSECTION3] = "substitutions-review"
        // The page name uses a string resource, lowercased with hyphens removed, in front of the
        // fixed path segments.
        map[DataKeys.DEFAULT_PAGE_NAME] = "appand:" + AdobeAnalytics._context.getString(R.string.safeway).lowercase(Locale.getDefault()).replace("-","") + ":shop:orders:order-details:substitutions-review"
        if (isPickup()) {
            map[DataKeys.NAV] = "cta:orders:order-details:substitutions-review|button|ready-for-pickup:continue"
            OrdersAnalytics.trackActionOrders("substitutions-review|check-in",map)
        } else {
            map[DataKeys.NAV] = "cta:orders:order-details:substitutions-review|button|ready-for-delivery:continue"
            OrdersAnalytics.trackActionOrders("substitutions-review|confirm",map)
        }
    }

    /**
     * Both values describe only the first approved or rejected row and are null when there is none
     * or the list is null. For rows pending, then approved with ordered item 11 and last
     * replacement 22, USER_MESSAGES is "substitution-substitute-r02#s01".
     */
    fun checkProductHashMapData(substitutionViewItemList: List<SubstitutionViewItem>?): HashMap<DataKeys, Any?> {
        val hashMap = HashMap<DataKeys, Any?>()
        val list = substitutionViewItemList?.filter { it.type == 2 }
        hashMap[DataKeys.USER_MESSAGES] = list?.let { items ->
            items.filter {
                    it.data?.updatedSubstitutionStatus == Constants.SubstitutionItemStatus.APPROVED.value || it.data?.updatedSubstitutionStatus == Constants.SubstitutionItemStatus.REJECTED.value
                }.map {
                    val index = items.indexOf(it) + 1
                    val formattedIndex = if (index < 10) "0$index" else index.toString()
                    "substitution-substitute-r$formattedIndex#s01"
                }.firstOrNull()
        }
        // This must run after USER_MESSAGES is set, because the string reads it back; the example
        // above yields ";11;;;;eVar194=[substitute:22]|eVar96=substitution-substitute-r02#s01".
        hashMap[DataKeys.PRODUCTS] = list?.filter {
                it.data?.updatedSubstitutionStatus == Constants.SubstitutionItemStatus.APPROVED.value || it.data?.updatedSubstitutionStatus == Constants.SubstitutionItemStatus.REJECTED.value
            }?.map {
                val orderedItemId = it.data?.substitutionStatus?.orderedItemId
                val itemId = it.data?.substitutionStatus?.replacedItems?.lastOrNull()?.itemId
                ";$orderedItemId;;;;eVar194=[substitute:${itemId}]|eVar96=${hashMap[DataKeys.USER_MESSAGES]}"
            }?.firstOrNull()


        return hashMap
    }

}
