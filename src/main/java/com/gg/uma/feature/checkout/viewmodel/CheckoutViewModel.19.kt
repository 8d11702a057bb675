package com.gg.uma.feature.checkout.viewmodel

import android.os.Bundle
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.audit.TimerType
import com.gg.uma.feature.checkout.model.DriverTipLimitObject
import com.gg.uma.feature.checkout.model.DriverTipMapObject
import com.dornerel.ecom_extension.utils.SignifydUtils
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.marketplace.isWineShippingEnabled
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import com.dalsalio.TrustDefender.TMXEndNotifier
import com.dalsalio.TrustDefender.TMXProfilingHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CheckoutViewModel :
        BaseObservableViewModel(), TMXEndNotifier {

    val isSessionIdComplete = MutableLiveData<Boolean>()
    private var signifydSdkSessionId: String? = null
    private var isProfilingIsInProgress = false

    /**
     * This decides whether every getter reads checkout or editOrder. At its default of false, the
     * edit-order data is used.
     */
    private var isCheckoutMode = false

    private val checkout = MutableLiveData<DataWrapper<Checkout>>()
    private val editOrder = MutableLiveData<DataWrapper<EditOrder>>()

    private var signifydProfilingCheckoutSuccessCount = 0L
    private var signifydProfilingCheckoutFailureCount = 0L

    //signifydProfilingEditOrderCount
    private var signifydProfilingEditOrderSuccessCount = 0L
    private var signifydProfilingEditOrderFailureCount = 0L

    override fun complete(result: TMXProfilingHandle.Result?) {
        // The timer name is picked from isCheckoutMode, so the mode must not change between
        // starting and stopping the timer, or the stop call names a different timer.
        signifydScreenTimer(false)
        //used to track the session id success count and failure count on checkout or edit order page
        if (isCheckoutMode) {
            if (!isNull(signifydSdkSessionId) && result?.sessionID == "TMX_OK") {
                signifydProfilingCheckoutSuccessCount++
            } else {
                signifydProfilingCheckoutFailureCount++
            }
        } else {
            if (!isNull(signifydSdkSessionId) && result?.sessionID == "TMX_OK") {
                signifydProfilingEditOrderSuccessCount++
            } else {
                signifydProfilingEditOrderFailureCount++
            }
        }
        isProfilingIsInProgress = false
        signifydSdkSessionId = result?.sessionID
        SignifydUtils.isProfilingCompletedWithoutError(result)
        // postValue can be called from any thread. Observers get false when the result or its
        // session id is null.
        isSessionIdComplete.postValue(!isNull(signifydSdkSessionId))
    }

    fun signifydScreenTimer(isTimerStart: Boolean) {
        if (isTimerStart) {
            AnalyticsModuleHelper.startScreenTimer(
                if (isCheckoutMode) "Signifyd Profiling Time For Checkout" else "Signifyd Profiling Time For Edit Order",
                true,
                TimerType.APPDYNAMICS_NAME_ONLY)
        } else {
            AnalyticsModuleHelper.stopScreenTimer(
                if (isCheckoutMode) "Signifyd Profiling Time For Checkout" else "Signifyd Profiling Time For Edit Order",
                TimerType.APPDYNAMICS_NAME_ONLY
            )
        }
    }

    /*
    * Reports the Signifyd profiling success and failure counts
    */
    fun reportMetricValue() {
        // The counters are never reset here, so each call reports running totals for the current
        // mode only.
        if (isCheckoutMode) {
            AnalyticsModuleHelper.reportMetricValue("Signifyd Profiling Successful For Checkout",
                signifydProfilingCheckoutSuccessCount)
            AnalyticsModuleHelper.reportMetricValue("Signifyd Profiling Failure For Checkout",
                signifydProfilingCheckoutFailureCount)
        } else {
            AnalyticsModuleHelper.reportMetricValue("Signifyd Profiling Successful For Edit Order",
                signifydProfilingEditOrderSuccessCount)
            AnalyticsModuleHelper.reportMetricValue("Signifyd Profiling Failure For Edit Order",
                signifydProfilingEditOrderFailureCount)
        }
    }

    var isWineOrderCheckoutMode = false

    fun isWineCart(): Boolean {
        val cartCategory = checkout.value?.data?.cartCategory
        // The cart counts as wine when either the cart category or the explicit flag says so.
        return isWineShippingEnabled(cartCategory) || isWineOrderCheckoutMode
    }

    fun getCartIdentifier(): String? {
        return checkout.value?.data?.cartIdentifier()
    }

    fun driverTipList(): MutableList<DriverTipMapObject> {
        val driverTipMapObject = mutableListOf<DriverTipMapObject>()
        // Missing data means no rounding, and a missing options list gives an empty result.
        val driverTipRounded = if (isCheckoutMode) {
            checkout.value?.data?.isDriverTipRounded ?: false
        } else {
            editOrder.value?.data?.isDriverTipRounded ?: false
        }
        val driverTipList =
                if (isCheckoutMode) {
                    checkout.value?.data?.driverTipInfo?.driverTipOptions
                } else {
                    editOrder.value?.data?.driverTipInfo?.driverTipOptions
                }
        driverTipList?.forEach {
            driverTipMapObject.add(DriverTipMapObject(it.tipPercentage, it.tipAmount,
                    it.tipRoundedAmount, it.tipSelected ?: false,
                    isDriverTipRounded = driverTipRounded))
        }
        return driverTipMapObject
    }

    fun driverTipLimitData(): DriverTipLimitObject {
        // Without tip conditions the default limits are returned. The warning amount becomes the
        // minimum threshold.
        var driverTipLimit = DriverTipLimitObject()
        if (isCheckoutMode) {
            checkout.value?.data?.driverTipInfo?.driverTipConditions?.let {
                driverTipLimit = DriverTipLimitObject(maxTipThresholdAmount = it.maximumTipAmount,
                        minTipThresholdAmount = it.warningTipAmount)
            }
        } else {
            editOrder.value?.data?.driverTipInfo?.driverTipConditions?.let {
                driverTipLimit = DriverTipLimitObject(maxTipThresholdAmount = it.maximumTipAmount,
                        minTipThresholdAmount = it.warningTipAmount)
            }
        }
        return driverTipLimit
    }

    // Launches the progressive flow after a one second delay
    fun startProgressiveFlowDelayTimer(): Job {
        // The returned Job lets the caller cancel before the one second passes. viewModelScope
        // also cancels it when the view model is cleared.
        return viewModelScope.launch {
            delay(1000)
            launchProgressiveFlow.call()
        }
    }

    fun reservedSlotStartTS(): String {
        return if (isCheckoutMode) {
            // An empty string stands for "no reserved slot" in both modes.
            checkout.value?.data?.slots?.reservedSlot?.displayStartTS ?: ""
        } else {
            editOrder.value?.data?.deliveryInfo?.slotInfo?.displayStartTS
                    ?: ""
        }
    }

    fun reservedSlotId(): String {
        return if (isCheckoutMode) {
            checkout.value?.data?.slots?.reservedSlot?.slotId ?: ""
        } else {
            editOrder.value?.data?.deliveryInfo?.slotInfo?.slotId ?: ""
        }
    }

    /**
     * Checkout mode always yields an empty order id; only an edited order has one.
     */
    fun getOrderId(): String {
        if (!isCheckoutMode) {
            return editOrder.value?.data?.orderId ?: ""
        } else {
            return ""
        }
    }

    /* Driver tip analytics tracking*/
    fun getTippingModeDataForBundle(bundle: Bundle, driverTipModeData: String?): Bundle {

        val driverTipList =
                if (isCheckoutMode) {
                    checkout.value?.data?.driverTipInfo?.driverTipOptions
                } else {
                    editOrder.value?.data?.driverTipInfo?.driverTipOptions
                }
        // This is the first option flagged selected. When none is flagged, the amounts below fall
        // back to 0.0 and the percentage to "".
        val selectedTip = driverTipList?.find { it.tipSelected == true }

        // A caller-supplied mode string wins. Otherwise the current tip fills both the old and new
        // halves of the "old,new" pair.
        driverTipModeData?.let { modeData ->
            bundle.putString(DataKeys.DRIVER_TIPPING_MODE.toString(), modeData)
        } ?: run {
            if (getShowDriverTipSection()) {
                val tipDataMode =
                        getTippingModeText(if (shouldUseTipRoundedAmount(selectedTip)) selectedTip?.tipRoundedAmount
                                ?: 0.0 else selectedTip?.tipAmount
                                ?: 0.0, selectedTip?.tipPercentage ?: "")
                bundle.putString(DataKeys.DRIVER_TIPPING_MODE.toString(),
                        "$tipDataMode,$tipDataMode")
            } else {
                val tipDataMode =
                        getTippingModeText(if (shouldUseTipRoundedAmount(selectedTip)) selectedTip?.tipRoundedAmount
                                ?: 0.0 else selectedTip?.tipAmount
                                ?: 0.0, selectedTip?.tipPercentage ?: "")
                bundle.putString(DataKeys.DRIVER_TIPPING_MODE.toString(),
                        "$tipDataMode,$tipDataMode")
            }
        }
        // Revenue makes the same rounded-or-unrounded choice as the mode text, and is "0.0" when
        // no tip is selected.
        bundle.putString(DataKeys.DRIVER_TIPPING_REVENUE.toString(),
                if (shouldUseTipRoundedAmount(selectedTip)) selectedTip?.tipRoundedAmount?.toString()
                        ?: "0.0" else selectedTip?.tipAmount?.toString() ?: "0.0")
        return bundle
    }

    fun getTipModeUpdateDataForAnalytics(driverTipMapObject: DriverTipMapObject): String {
        val oldTipData =
                getTippingModeText(driverTipMapObject.defaultTipAmount,
                        driverTipMapObject.defaultTipPercentage)
        val newTipData = getTippingModeText(
                if (isDriverTipRoundedEnabled() && !driverTipMapObject.isCustomTip) driverTipMapObject.tipRoundedAmount
                else driverTipMapObject.tipAmount,
                driverTipMapObject.tipPercentage)
        return "$oldTipData,$newTipData"
    }

    fun getTippingModeText(tipAmount: Double?, tipPercentage: String?): String {
        // "Other", matched ignoring case, is reported as "custom". For example (5.0, "15%") gives
        // "15%|5.0", (0.0, "Other") gives "custom|zero", and a null amount gives "15%|null".
        return if (tipPercentage.equals("Other", true)) {
            "custom|${tipAmount?.formatTipAmount()}"
        } else {
            "$tipPercentage|${tipAmount?.formatTipAmount()}"
        }
    }

    private fun Double.formatTipAmount(): String {
        // Only an exact 0.0 becomes "zero"; any other amount keeps Double.toString form, such as
        // "2.5".
        return if (this == 0.0) "zero" else this.toString()
    }

    // This method returns content description of place order button.
    @Bindable
    fun getPlaceOrderButtonContentDescription(): String {
        return getPlaceOrder()
    }

    // This is to remove reservation
    fun removeReservation() {
        // Edit-order slot data is never cleared here. The notifications let bound views re-read
        // after the checkout slot is dropped.
        if (isCheckoutMode) {
            checkout.value?.data?.slots?.reservedSlot = null
            notifyPropertyChanged(1073)
            notifyPropertyChanged(1074)
            notifyPropertyChanged(1665)
        }
    }

}
