package com.gg.uma.feature.slotselector.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.util.DateConversionUtils.formatDate
import com.gg.uma.util.DateConversionUtils.parseDateWithFormat
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.slot.EliteSlotType
import com.dornerel.mcommerce.android.model.slot.OrderSlotDate
import com.dornerel.mcommerce.android.model.slot.OrderSlotTime
import com.dornerel.mcommerce.android.util.AddressUtils
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.Calendar
import java.util.HashMap
import kotlinx.coroutines.launch

class SlotSelectorViewModel :
    BaseViewModel(), OnClick<Any> {

    /**
     * These are exposed as read-only LiveData but are backed by MutableLiveData.
     */
    private val daysList: LiveData<List<OrderSlotDate>> = MutableLiveData()
    private val slotTimesList: LiveData<List<OrderSlotTime>> = MutableLiveData()
    private val _handleSlotReservation = SingleLiveEvent<Any>()
    private val _handleInfoIconClick = SingleLiveEvent<Any>()
    private var deliveryAddress: String? = null
    private var selectedDate: OrderSlotDate? = null
    private var selectedEliteSlot: OrderSlotTime? = null
    private var isMoreDeliveryTimes = false
    private var orderType = 0
    private var mode = 0
    private var slotSelected = false
    private var reservedSlotString: String? = null
    private var fastestSlot: OrderSlotTime? = null
    private var premiumSlot: OrderSlotTime? = null
    private var flashSlot: OrderSlotTime? = null
    private var bestValueSlot: OrderSlotTime? = null
    private var pageStyle: PageStyle = PageStyle.ORIGINAL
    private val _eliteSlotSelected = MutableLiveData<Boolean>()



    /**
     * The page style is switched before the slots load. Bindings are notified only at the end of
     * this sequence, so they re-read after the load.
     */
    fun handleMoreDeliveryTimesCtaClick() {
        viewModelScope.launch {
            setPageStyle(PageStyle.MORE_DELIVERY)
            setSendScreenLoadAfterMoreDeliveryClick(true)
            setPremiumSmallBannerShown(false)
            showPremiumDeliverySmallBanner(false)
            showPremiumAndStandardPills(false)
            loadDeliverySlots()
            notifyPageStyleChange()
        }
    }

    /**
     * The pill's slot may be null. The selection flag is still set, and the elite content
     * descriptions are refreshed to reflect the choice.
     */
    fun handleFastestPillClick() {
        setSelectedEliteSlot(fastestSlot)
        setSlotSelected(true)
        // LiveData.setValue must run on the main thread. This is fine because pill clicks come
        // from the UI.
        _eliteSlotSelected.value = true
        notifyEliteContentDescs()
    }

    fun handleFlashPillClick() {
        setSelectedEliteSlot(flashSlot)
        setSlotSelected(true)
        _eliteSlotSelected.value = true
        notifyEliteContentDescs()
    }
    fun handleBestPillClick() {
        setSelectedEliteSlot(bestValueSlot)
        setSlotSelected(true)
        _eliteSlotSelected.value = true
        notifyEliteContentDescs()
    }
    fun handlePremiumPillClick() {
        setSelectedEliteSlot(premiumSlot)
        setSlotSelected(true)
        _eliteSlotSelected.value = true
        notifyEliteContentDescs()
    }

    fun handleReservationClick() {
        // SingleLiveEvent delivers the reservation request to the view once, not again on
        // re-subscription.
        _handleSlotReservation.call()
    }

    fun handleInfoIconClick() {
        _handleInfoIconClick.call()
    }
    // Values are generated data binding ids
    private fun notifyEliteContentDescs() {
        notifyPropertyChanged(315)
        notifyPropertyChanged(314)
        notifyPropertyChanged(316)
        notifyPropertyChanged(613)
        notifyPropertyChanged(317)
        notifyPropertyChanged(320)
        notifyPropertyChanged(319)
    }

    private fun pageStyleChange() {
        // orderType 1 maps to elite delivery, 2 to pickup, and any other value to the original
        // style.
        pageStyle = when (orderType) {
            1 -> PageStyle.DELIVERY_ELITE
            2 -> PageStyle.PICKUP
            else -> PageStyle.ORIGINAL
        }
    }

    fun notifyPageStyleChange() {
        notifyPropertyChanged(1535)
        notifyPropertyChanged(1624)
        notifyPropertyChanged(979)
        notifyPropertyChanged(760)
        notifyPropertyChanged(1672)
        notifyPropertyChanged(1462)
        notifyPropertyChanged(1521)
        notifyPropertyChanged(1522)
        notifyPropertyChanged(1468)
        notifyPropertyChanged(583)
        notifyPropertyChanged(1625)
        notifyPropertyChanged(1454)
        notifyPropertyChanged(1417)
        notifyPropertyChanged(613)
        notifyPropertyChanged(623)
        notifyPropertyChanged(629)
        notifyPropertyChanged(245)
        // This id is only refreshed in modes 1 and 2.
        if (mode == 2 || mode == 1) {
            notifyPropertyChanged(335)
        }
        notifyPropertyChanged(1546)
    }
    fun isDeliveryAddressInitialized(): Boolean {
        // A bare zip code does not count as an initialized delivery address.
        val deliveryAddress = this.deliveryAddress
        return deliveryAddress != null && !AddressUtils.isZipCode(deliveryAddress)
    }
    fun getServiceTypeDisplayText(): String {
        return OrderType.fromCode(orderType).displayText
    }
    /**
     * Falls back to 0 when nothing matches the reserved slot. A selected date takes precedence
     * over the reserved slot string, and a date absent from the list gives -1.
     */
    fun getReserveSlotDayIndex(): Int {
        var selectedSlotDayIndex = 0
        val reservedSlotString = this.reservedSlotString
        if (!reservedSlotString.isNullOrEmpty()) {
            val reservedSlotDate = parseDateWithFormat(inputDateFormat, reservedSlotString)
            if (reservedSlotDate != null) {
                val date = outputDateFormat.format(reservedSlotDate)
                // The reserved slot's timestamp is reduced to the same output date format the day
                // list uses, so the two can be compared as strings.
                daysList.value?.let {
                    selectedSlotDayIndex = it
                        .indexOfFirst { orderSlotDate ->
                            orderSlotDate.date == date
                        }
                }
            }
        }
        selectedDate?.let {
            daysList.value?.let { list ->
                selectedSlotDayIndex = list
                    .indexOfFirst { orderSlotDate ->
                        orderSlotDate.date == it.date
                    }
            }
        }
        return selectedSlotDayIndex
    }

    fun updateReserveSlotDetailsInAnalytics(
        selectedSlotDayIndex: Int,
        selectedSlotTimeIndex: Int,
        isEditOrderFlow: Boolean,
        isProgressiveFlow: Boolean
    ) {
        val today = Calendar.getInstance()
        // A "Today" label is replaced by the current weekday name, so the analytics string always
        // carries a real day name.
        val dayOfWeek = daysList.value?.get(selectedSlotDayIndex)?.day.let {
            if (it.equals("Today")) outputDayFormat.format(today.time) else it
        }
        val dateString = daysList.value?.get(selectedSlotDayIndex)?.date
        var displayStartTime = formatDate(
            outputMinutesTimeFormat,
            parseDateWithFormat(
                inputDateFormat,
                slotTimesList.value?.get(selectedSlotTimeIndex)?.displayStartTime ?: ""
            )
        )
        // An unparseable start time becomes an empty string rather than null in the analytics
        // text.
        displayStartTime = displayStartTime ?: ""
        val displayEndTime = formatDate(
            outputMinutesTimeFormat,
            parseDateWithFormat(
                inputDateFormat,
                slotTimesList.value?.get(selectedSlotTimeIndex)?.displayEndTime ?: ""
            )
        ) ?: ""
        val deliveryTime = "$dayOfWeek $dateString $displayStartTime - $displayEndTime"
        // The day index is sent 1-based, so the first listed day with a "TWOHR" slot reports a
        // window of "1|2-hours".
        sendReserveSlotDetailsInAnalytics(
            deliveryTime,
            slotTimesList.value?.get(selectedSlotTimeIndex),
            selectedSlotDayIndex + 1,
            isEditOrderFlow,
            isProgressiveFlow
        )
    }

    fun sendReservedEliteSlotDetailsInAnalytics(progressiveFlow: Boolean = false) {
        // Sends nothing when no elite pill has been chosen.
        selectedEliteSlot?.let {
            val eliteSlotDate = parseDateWithFormat(inputDateFormat, it.displayStartTime)
            val eliteSlotDay = formatDate(outputDayFormat, eliteSlotDate) ?: ""
            val eliteSlotDayMonth = formatDate(outputDateFormat, eliteSlotDate) ?: ""
            val eliteStartSlotTime = formatDate(outputMinutesTimeFormat, eliteSlotDate) ?: ""
            val eliteEndSlotTime = formatDate(
                outputMinutesTimeFormat,
                parseDateWithFormat(inputDateFormat, it.displayEndTime)
            ) ?: ""
            val deliveryTime =
                "$eliteSlotDay $eliteSlotDayMonth $eliteStartSlotTime - $eliteEndSlotTime"
            // Elite slots are not looked up in the day list. Their day index comes from the slot
            // type: best value 2, fastest or flash 1, anything else 0.
            val selectedSlotDayIndex =
                getDaySlot(selectedEliteSlot)
            sendReserveSlotDetailsInAnalytics(
                deliveryTime,
                it,
                selectedSlotDayIndex,
                false,
                progressiveFlow
            )
        }
    }

    private fun sendReserveSlotDetailsInAnalytics(
        deliveryTime: String,
        orderSlotTime: OrderSlotTime?,
        daySlot: Int,
        isEditOrderFlow: Boolean = false,
        isProgressiveFlow: Boolean
    ) {
        // Known slot type codes are turned into readable durations, for example "FLASH_MLP"
        // becomes "30-minutes". Unknown codes pass through unchanged.
        var slotTime = orderSlotTime?.slotType
        slotTime?.let {
            slotTime = when (it) {
                "TWOHR" -> "2-hours"
                "ONEHR" -> "1-hours"
                "FOURHR" -> "4-hours"
                "FLASH_MLP" -> "30-minutes"
                else -> it
            }
        }
        val adobeDataMap = HashMap<DataKeys, Any>()
        // The delivery time is lowercased, for example "Monday 12/04 9:00 AM - 11:00 AM" becomes
        // "monday 12/04 9:00 am - 11:00 am".
        adobeDataMap[DataKeys.DELIVERY_TIME] = deliveryTime.lowercase()
        adobeDataMap[DataKeys.DELIVERY_WINDOW] = "$daySlot|$slotTime"
        // The slot type is only reported in prebook mode or mode 1. The "fp:" prefix marks slots
        // with a subscription charge above zero or a waived fee.
        if (isPrebookMode() || mode == 1) {
            val feePrefix = if ((orderSlotTime?.subscriptionDeliveryCharge
                    ?: 0.0) > 0.0 || orderSlotTime?.feeWaved == true) {
                "fp:"
            } else {
                ""
            }
            adobeDataMap[DataKeys.DELIVERY_SLOT_TYPE] =
                "$feePrefix${getDeliverySlotType(orderSlotTime)}"
        }

        // Edit order wins over prebook, and prebook wins over the progressive flow. Only one
        // action is tracked per call.
        if (isEditOrderFlow) {
            AdobeAnalytics.trackAction(
                "edit-order|slot-changed", adobeDataMap
            )
        } else if (isPrebookMode()) {
            AdobeAnalytics.trackAction(
                "prebook-update", adobeDataMap
            )
        } else if (isProgressiveFlow) {
            AdobeAnalytics.trackAction(
                "checkout:fulfillment|payment", adobeDataMap
            )
        } else {
            AdobeAnalytics.trackAction(
                "checkout:fulfillment|save", adobeDataMap
            )
        }
    }

    /**
     * Matching ignores case. A null slot, a missing type or any other type is reported as
     * "more-delivery-times".
     */
    fun getDeliverySlotType(slotTime: OrderSlotTime?): String {
        val slotType = slotTime?.type ?: ""
        return when {
            slotType.equals(EliteSlotType.FLASH.toString(), true) -> "flash"
            slotType.equals(
                EliteSlotType.PREMIUM.toString(),
                true
            ) -> "premium"
            slotType.equals(
                EliteSlotType.BEST.toString(),
                true
            ) -> "best-value"
            slotType.equals(
                EliteSlotType.FASTEST.toString(),
                true
            ) -> "fastest"
            else -> "more-delivery-times"
        }
    }

    private fun getDaySlot(slotTime: OrderSlotTime?): Int {
        val slotType = slotTime?.type ?: ""
        return if (slotType.equals(EliteSlotType.BEST.toString(), true)) 2
        else if (slotType.equals(EliteSlotType.FASTEST.toString(), true) || slotType.equals(EliteSlotType.FLASH.toString(), true)) 1
        else 0
    }
    /**
     * Any caption other than the monthly plan text counts as annual. A null returningCustomer
     * counts as a trial. Returns an empty string when no plan caption is present.
     */
    fun getSfSubscriptionFunnel(checkout: Checkout?): String {
        if (checkout?.subscriptionPreference?.subscriptionPlan?.caption != null) {
            if (checkout.subscriptionPreference.subscriptionPlan.caption.equals(BannerUtils.getString(R.string.fp_monthly_plan),true)) {
                return if (checkout.subscriptionPreference.returningCustomer == true) "checkout-monthly"
                else "checkout-trial-monthly"
            } else {
                return if (checkout.subscriptionPreference.returningCustomer == true) "checkout-annual"
                else "checkout-trial-annual"
            }
        }
        return ""
    }
    @Bindable
    fun getSlotSelectorTitle(): String {
        // The order of checks sets precedence. When delivery is unavailable, the pickup title wins
        // even in reschedule or more-delivery-times mode.
        return when {
            !Utils.isDeliveryAvailableHA() -> {
                return BannerUtils.getString(R.string.select_pickup_time)
            }

            isRescheduleOrderMode() -> {
                return getOrderRescheduleTitle()
            }
            isMoreDeliveryTimes() -> {
                return BannerUtils.getString(R.string.new_prebook_more_delivery_times_title)
            }

            orderType == 2 -> {
                Settings.GetSingltone().appContext.getString(R.string.edit_pick_up_time_txt)}
            else ->
                Settings.GetSingltone().appContext.getString(R.string.edit_delivery_time_txt)
        }}
    fun setSlotSelected(value: Boolean) {
        slotSelected = value
        notifyPropertyChanged(1670)
        notifyPropertyChanged(1521)
        notifyPropertyChanged(1522)
        notifyPropertyChanged(1454)
        notifyPropertyChanged(1414)
        notifyPropertyChanged(245)
        notifyPropertyChanged(1469)
    }
    @Bindable
    fun getOrderRescheduleTitle(): String {
        // Stays empty outside reschedule mode, or when the initial service type is neither
        // delivery nor pickup.
        var rescheduleTitle = ""
        if (isRescheduleOrderMode()) {
            rescheduleTitle = if (isInitialServiceTypeDelivery()) {
                BannerUtils.getString(R.string.new_reschedule_order_date_time_delivery_title)
            } else if (isInitialServiceTypePickup()) {
                BannerUtils.getString(R.string.new_reschedule_order_date_time_pickUp_title)
            } else ""
        }
        return rescheduleTitle
    }
    @Bindable
    fun getShowEditStore() = !isMoreDeliveryTimes() && !isRescheduleOrderMode()
    @Bindable
    fun getShowSlotHeader(): Boolean {
        return isMoreDeliveryTimes() || isRescheduleOrderMode() || !Utils.isDeliveryAvailableHA()
    }
}
