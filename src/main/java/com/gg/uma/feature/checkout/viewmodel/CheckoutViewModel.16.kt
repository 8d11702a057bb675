package com.gg.uma.feature.checkout.viewmodel

import android.annotation.SuppressLint
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2
import com.gg.uma.feature.checkout.repository.CheckoutRepository.Companion.COA_ERRORS
import com.gg.uma.feature.checkout.repository.CheckoutRepository.Companion.FLASH_ERRORS
import com.gg.uma.feature.checkout.repository.CheckoutRepository.Companion.MTO_PLACE_ORDER_ITEMS_UNAVAILABLE_ERRORS
import com.gg.uma.feature.checkout.repository.CheckoutRepository.Companion.MTO_PLACE_ORDER_NOT_AVAILABLE_TEMPORARY
import com.gg.uma.feature.checkout.repository.CheckoutRepository.Companion.ORDER_ON_HOLD_ERRORS
import com.gg.uma.feature.checkout.repository.CheckoutRepository.Companion.PAYMENT_ERRORS
import com.gg.uma.feature.checkout.repository.CheckoutRepository.Companion.PLACE_ORDER_ALREADY_PLACED_ERRORS
import com.gg.uma.feature.checkout.repository.CheckoutRepository.Companion.PROMO_CODE_ERRORS
import com.gg.uma.feature.checkout.repository.CheckoutRepository.Companion.SLOT_ERRORS
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.UnavailableItems
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import com.dalsalio.TrustDefender.TMXEndNotifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
class CheckoutViewModel : BaseObservableViewModel(), TMXEndNotifier {

    fun deleteInvalidDTSPromos(promos: String?) {
        // All whitespace is stripped before splitting, so " A, B " gives ["A", "B"]. An empty
        // string still yields one empty entry, so one delete is issued.
        val promotionsList = promos?.filterNot { it.isWhitespace() }?.split(",")
        // The counters are reset before any delete is sent. totalDeletePromos is the number of
        // deletes issued here, and a null list gives 0 with isDTSDeletePromo false.
        promoDeleteCount = 0
        totalDeletePromos = promotionsList?.size ?: 0
        isDTSDeletePromo = totalDeletePromos > 0
        promotionsList?.forEach { deletePromoCode ->
            if (isCheckoutMode) {
                mRepository.deletePromoCode(promoCode, checkout.value?.data?.cartId, deletePromoCode)
            } else {
                mRepository.deleteEditOrderPromoCode(promoCodeEditOrder, editOrder.value?.data?.storeId, editOrder.value?.data?.orderId, deletePromoCode)
            }
        }
    }
  
    /**
     * By default this re-sends the code stored in deletePromoCode. The counters are still reset
     * when the code is null, even though no request is sent.
     */
    fun deletePromoCode(promoCodeToDelete: String? = deletePromoCode) {
        isDTSDeletePromo = false
        promoDeleteCount = 0
        totalDeletePromos = 1
        this.deletePromoCode = promoCodeToDelete
        if (isCheckoutMode) {
                if(promoCodeToDelete!= null)
                   mRepository.deletePromoCode(promoCode, checkout.value?.data?.cartId, promoCodeToDelete)
        } else {
                    if(promoCodeToDelete!= null)
            mRepository.deleteEditOrderPromoCode(promoCodeEditOrder,
                editOrder.value?.data?.storeId, editOrder.value?.data?.orderId , promoCodeToDelete)
        }
    }

    /**
     * Fetches the checkout details of the order being edited and publishes them to [editOrder].
     */
    fun getEditOrderCheckoutDetails(storeId: String, orderId: String, fulfillmentType: String? = null) {
        viewModelScope.launch {
            val wrapper = DataWrapper<EditOrder>()
            mRepository.getEditOrderCheckoutDetailsCancellable(
                storeId,
                orderId,
                fulfillmentType,
                isAutoAllocate()
            ).let { response ->
                setAutoAllocate(false)
                // Earlier section and payment errors are cleared before the new response is
                // published, so they are not shown against fresh data.
                clearPlaceOrderErrors()
                editOrder.value = response
                // nameError is recomputed only when delivery information is present. Otherwise it
                // keeps its previous value.
                this@CheckoutViewModel.editOrder.value?.data?.orderDeliveryInformation?.let {
                    nameError =
                        Utils.isNameNull(it.firstName, it.lastName)
                }
            }
        }
    }

    fun deleteEditOrderUpdates() {
        // Server-side updates are deleted only after at least one edit succeeded, with an empty
        // order id if none is loaded. Otherwise only local order preferences are cleared.
        if (anyEditOrderSuccess)
            mRepository.deleteOrderUpdates(deleteOrder, this.editOrder?.value?.data?.orderId
                    ?: "")
        else
            mRepository.clearOrderPrefs()
    }

    /**
     * @return selected checkoutSection Id
     */
    fun verifyPlaceOrderErrors(error: NetworkError): Any {
        // The branches are checked in order and the first match wins. Slot errors map to 2 only
        // for HTTP 412 or 424 and otherwise to 0, as do unknown codes.
        return when {
            PAYMENT_ERRORS.contains(error.errorCode) -> {
                notifyErrors()
                1
            }
            error.errorCode == CartViewModelV2.Companion.NoLongerEditableErrors.ORDER_CANNOT_BE_EDITED_ERROR.errorCode -> {
                14
            }
            PAYMENT_ERRORS.contains(error.errorCode) -> {
                notifyErrors()
                1
            }
            SLOT_ERRORS.contains(error.errorCode) -> {
                //Related to delivery unavailable
                if (error.httpStatus == 412 || error.httpStatus == 424) {
                    sectionErrors.put(
                        2,
                        getString(R.string.new_checkout_place_order_slot_expired)
                    )
                    2
                } else
                    0
            }
            COA_ERRORS.contains(error.errorCode) -> {
                //Related to Low funds
                sectionErrors[4] =
                    getString(R.string.checkout_place_order_coa_funds)
                (4)
            }
            PROMO_CODE_ERRORS.contains(error.errorCode) -> {
                //Related to invalid promo codes
                sectionErrors[3] =
                    "TODO"
                3
            }
            FLASH_ERRORS.contains(error.errorCode) -> {
                //Related to flash item sale ends
                sectionErrors[5] =
                    getString(R.string.delivery_time_needs_to_be_changed)
                5
            }
            ORDER_ON_HOLD_ERRORS.contains(error.errorCode) -> {
                6
            }
            PLACE_ORDER_ALREADY_PLACED_ERRORS.contains(error.errorCode) -> {
                7
            }
            MTO_PLACE_ORDER_ITEMS_UNAVAILABLE_ERRORS.contains(error.errorCode) -> {
                // If either bracket is missing, substring throws and is caught here. That branch
                // then yields Unit instead of a section id, which is why the return type is Any.
                try {
                    // The ids are the text between the first "[" and the first "]". For example,
                    // "Items unavailable [101,102]" gives ["101", "102"].
                    val unavailableItemsIds: List<String?> =
                        error.errorString.substring(
                            error.errorString.indexOf("[")
                                .plus(1), error.errorString.indexOf("]")
                        )
                            .split(",")
                    // The "- 1" drops the character just before "[", so the example message
                    // becomes "Items unavailable".
                    setUnavailableItemsErrorString(error.errorString.substring(0, error.errorString.indexOf("[") - 1))
                    // The list is cleared first so earlier results don't remain. Ids with no
                    // matching cart item are skipped.
                    unavailableItems.clear()
                    unavailableItemsIds.map { itemId ->
                        checkout.value?.data?.cartItems?.firstOrNull { itemId == it.itemId }?.let { cartItem ->
                            unavailableItems.add(
                                UnavailableItems(
                                    cartItem.name,
                                    cartItem.itemId,
                                    cartItem.imageUrl,
                                    checkout.value?.data?.cartCategory
                                )
                            )
                        }
                    }
                    11
                } catch (exception: IndexOutOfBoundsException) {
                    exception.printStackTrace()
                }
            }
            MTO_PLACE_ORDER_NOT_AVAILABLE_TEMPORARY.contains(error.errorCode) -> {
                12
            }
            else -> 0
        }
    }

    fun setUnavailableItemsErrorString(value: String?) {
        unavailableItemsErrorString = value
        notifyPropertyChanged(BR.unavailableItemsErrorString)
    }

    /**
     * @return confirmation error text for the corresponding section error
     */
    fun getErrorMessage(error: NetworkError): String {
        return when {
            // Payment errors show the server text without its label, and every other code gets the
            // generic section text.
            PAYMENT_ERRORS.contains(error.errorCode) -> {
                error.errorStringWithoutErrorLabel
            }
            else -> getString(R.string.checkout_place_order_section_error_body)
        }
    }

    /**
     * Increments the stored order count and, after a delay, refreshes the order summary count.
     */
    fun updateOrderSummaryCount() {
        // The stored count is raised at once, while the server refresh waits
        // ORDER_COUNT_API_CALL_DELAY_TIME. It runs in GlobalScope, so it is not cancelled with
        // this view model.
        UserPreferences(mContext).let {
            it.orderCount = it.orderCount + 1
            GlobalScope.launch(Dispatchers.IO) {
                delay(Constants.ORDER_COUNT_API_CALL_DELAY_TIME)
                mOrderRepository.updateOrderSummaryCount()
            }
        }
    }

    private fun clearPlaceOrderErrors() {
        sectionErrors.clear()
        setPlaceOrderPaymentError(null)
        // This resets all place-order error state, both the text and the payment error type.
        constructedPaymentPlaceOrderPaymentErrorType = PlaceOrderPaymentErrorType.NONE
    }

    fun notifyErrors() {
        notifyPropertyChanged(BR.defaultDeliveryError)
        notifyPropertyChanged(BR.placeOrderPaymentError)
        notifyPropertyChanged(BR.hasPlaceOrderPaymentError)
        notifyPropertyChanged(BR.placeOrderTimeSlotError)
        notifyPropertyChanged(BR.hasPlaceOrderTimeSlotError)
    }

    fun notifyPlacementOrderErrors() {
        notifyPropertyChanged(BR.orderConfirmationTimeError)
        notifyPropertyChanged(BR.orderConfirmationTimeSlotError)
        notifyPropertyChanged(BR.orderConfirmationPaymentError)
    }

    override fun notifyVariables() {
        super.notifyVariables()
        notifyChange()
    }

    /**
     * @return the formatted edit order web page url
     */
    fun openEditOrderWebPageUrl(): String {
        return mOrderRepository.getFormatedSnap2WebTextAndUrl(
            bannerDisclaimerPreferences.snapv2OssUrl,
            bannerName = "obdaria"
        )
    }

    /**
     * @return true if the app is in edit order mode
     */
    fun isEditOrderMode() = mOrderRepository.orderPreferences().isInModifyOrderMode

    @Bindable
    fun isNOMValid(): Boolean =
        if (isCheckoutMode)
                /**
                 * This is true when the estimated subtotal is missing or at most zero, and false
                 * only for a positive subtotal. The same rule applies to the edit order.
                 */
                if(checkout.value?.data?.wysiwygOrderSummary?.estimatedSubTotal != null) {
                    val  estimatedSubtotal = checkout.value?.data?.wysiwygOrderSummary?.estimatedSubTotal
                    if (estimatedSubtotal != null) {
                        estimatedSubtotal <=0
                    } else
                        true
                } else
                true
         else
            if(editOrder.value?.data?.wysiwygOrderSummary?.estimatedSubTotal != null) {
            val  estimatedSubtotal = editOrder.value?.data?.wysiwygOrderSummary?.estimatedSubTotal
            if (estimatedSubtotal != null) {
                estimatedSubtotal <=0
            } else
                true
        } else
                true

}
