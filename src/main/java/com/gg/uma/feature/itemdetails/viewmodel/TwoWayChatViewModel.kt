/*
 * Backs a two-way chat screen: it keeps the chat input text and a send-button flag for data
 * binding, shows today's date as month and day, and sends the customer's approve or reject
 * decision on substituted items. updateSubstitutions builds a request from the chat payload and
 * TwoWayCommHelper's order details, calls the review-substitution use case on the IO dispatcher,
 * and reduces the outcome to a SUCCESS or FAILED DataWrapper.
 */
package com.gg.uma.feature.itemdetails.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Status
import com.gg.uma.feature.reviewsubstitutions.model.Substitution
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionRequest
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionResponse
import com.gg.uma.feature.reviewsubstitutions.usecase.ReviewSubstitutionUseCase
import com.gg.uma.util.DateConversionUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.twowaycomm.model.CustomPayload
import com.dornerel.twowaycomm.model.SelectedItem
import com.dornerel.twowaycomm.utils.TwoWayCommHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val DATE_FORMAT_MONTH_DATE = "MMM dd"

class TwoWayChatViewModel(private val reviewSubstitutionUseCase: ReviewSubstitutionUseCase):
    BaseViewModel() {
    var isOrderAmendPhaseTwoAddItemEnabled = false
    /**
     * Formatted once when the view model is created and never updated in this class.
     */
    val todayDate = MutableLiveData(DateConversionUtils.getTodayAsString(DATE_FORMAT_MONTH_DATE))

    var selectedChatItem: SelectedItem? = null

    @get:Bindable
    var chatBoxText: String = ""
        set(value) {
            // Both properties are notified because chatBoxTextButtonEnabled has no stored value
            // and is derived from chatBoxText, so without the second call the button state would
            // not refresh.
            field = value
            notifyPropertyChanged(BR.chatBoxText)
            notifyPropertyChanged(BR.chatBoxTextButtonEnabled)
        }

    @get:Bindable
    val chatBoxTextButtonEnabled: Boolean
        get() {
            // Whitespace-only input counts as empty: "  " disables the button and " hi " enables
            // it.
            return chatBoxText.trim().isNotEmpty()
        }

    /**
     * Does its work on Dispatchers.IO, so callers can invoke it from the main thread inside a
     * coroutine.
     */
    suspend fun updateSubstitutions(payload: CustomPayload, isApprove: Boolean): DataWrapper<Any?> {
        return withContext(Dispatchers.IO) {
            val updateSubstitutionRequest = createUpdateSubstitutionRequest(payload, isApprove)
            if (updateSubstitutionRequest == null) {
                // Missing order details end here with FAILED and null data, without calling the
                // use case.
                return@withContext DataWrapper(null, DataWrapper.STATUS.FAILED)
            }
            val status = reviewSubstitutionUseCase.updateSubstitutions(updateSubstitutionRequest)
            // Success needs two checks: the use case status must be SUCCESS and the response body
            // status must equal "success", ignoring case. For example, SUCCESS with a body status
            // of "failed", or data that is not an UpdateSubstitutionResponse, yields FAILED. The
            // data is passed on in both branches.
            if (status.status == Status.SUCCESS && (status.data as? UpdateSubstitutionResponse)?.status?.equals(
                    "success",
                    ignoreCase = true
                ) == true
            ) {
                return@withContext DataWrapper(status.data, DataWrapper.STATUS.SUCCESS)
            } else {
                return@withContext DataWrapper(status.data, DataWrapper.STATUS.FAILED)
            }
        }
    }

    private fun createUpdateSubstitutionRequest(
        payload:CustomPayload,
        isApprove: Boolean
    ): UpdateSubstitutionRequest? {

        val orderDetailsConfig = TwoWayCommHelper.getOrderDetails() ?: return null
        val substitutedItems = payload.orderedItem

        // Builds one Substitution per substituted item, each repeating the ordered item's fields.
        // If orderedItem or its substitutedItems is null, substitutions is null rather than an
        // empty list.
        val substitutions = substitutedItems?.substitutedItems?.map {
            Substitution(orderedItemId = payload.orderedItem?.orderedItemId,
            orderedQuantity = payload.orderedItem?.orderedQuantity,
            orderedItemDescription = payload.orderedItem?.orderedItemDescription,
            orderedItemPrice = payload.orderedItem?.orderedItemPrice?.toString(),
            substitutedQuantity = it.substitutedQuantity,
            substitutedItemId = it.substitutedItemId,
            substitutedItemDescription = it.substitutedItemDescription,
            subApprovalStatus = if (isApprove) Constants.SubstitutionItemStatus.APPROVED.value else Constants.SubstitutionItemStatus.REJECTED.value,
            substitutedItemPrice = it.substitutedItemPrice?.toString(),
            displayType = payload.orderedItem?.displayType,
            orderedWeight = payload.orderedItem?.orderedWeight,
            fulfilledWeight = payload.orderedItem?.fulfilledWeight,
            orderedUpcId = payload.orderedItem?.orderedUpcId,
            substitutedDisplayType = it.displayType,
            substitutedFulfilledWeight = it.substitutedFulfilledWeight,
            substitutedUpcId = it.substitutedUpcId)
        }

        // The store number comes from TwoWayCommHelper's order details, while the order number
        // comes from the payload. realTimeSub is always true here.
        return UpdateSubstitutionRequest(
                orderNumber = payload.orderNumber,
                storeNumber = orderDetailsConfig.storeId,
                substitutions = substitutions,
                realTimeSub = true,
        )
    }

}
