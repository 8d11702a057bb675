package com.gg.uma.feature.slotselector.viewmodel

import android.text.format.DateUtils
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.slotselector.usecase.SlotSelectorUseCase
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.model.slot.DeliveryWindowAvailability
import com.dornerel.mcommerce.android.model.slot.EliteSlotType
import com.dornerel.mcommerce.android.model.slot.OrderSlotDate
import com.dornerel.mcommerce.android.model.slot.OrderSlotTime
import com.dornerel.mcommerce.android.model.slot.Slot
import com.dornerel.mcommerce.android.model.slot.SlotDetails
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AddressUtils
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

class SlotSelectorViewModel : BaseViewModel(), OnClick<Any> {

    companion object {
        /**
         * These formatters are shared by every instance. SimpleDateFormat keeps mutable parse
         * state, so use them from one thread at a time.
         */
        private val inputDateFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
        private val outputDateFormat = SimpleDateFormat("MMM d", Locale.US)
        private val outputDayFormat = SimpleDateFormat("EEEE", Locale.US)
        private val outputTimeFormat =
            SimpleDateFormat("h a", Locale.US)
        private val outputMinutesTimeFormat =
            SimpleDateFormat("h:mm a", Locale.US)
        internal val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
    }

    internal lateinit var slotSelectorUseCase: SlotSelectorUseCase

    private lateinit var deliveryTypePreferences: DeliveryTypePreferences
    private lateinit var orderPreferences: OrderPreferences
    private lateinit var userPreferences: UserPreferences

    internal val _showProgressBar = MutableLiveData<Boolean>()
    private val _updateServiceTypeComplete = SingleLiveEvent<Boolean>()
    private val _launchStorePicker = SingleLiveEvent<Any>()
    private val _launchAddressForm = SingleLiveEvent<Any>()
    private val _launchAddressBook = SingleLiveEvent<Any>()
    private val _launchGoBack = SingleLiveEvent<Any>()

    private var deliveryStoreId: String? = null
    private var storeId: String? = null
    private var zipCode: String? = null
    private var cartTotal = 0.0
    private var deliveryAddress: String? = null
    private lateinit var pageStyle: PageStyle

    // 1 = delivery, 2 = pickup (DUG)
    private var orderType: Int = 1
    private var deliveryType: Int = 1
    private var mode: Int = 2
    private var initialServiceType: String? = null
    private var pickupStore: DugObject? = null
    private var shouldDisableBottomSheetDrag = false
    private fun getSelectedDugStoreZipCode(): String {
        // A blank stored zip is treated like a missing one and falls back to the pickup store's
        // zip. The result is empty when neither is set.
        return deliveryTypePreferences.selectedDugStoreZip?.takeIf { it.isNotBlank() } ?: run {
            pickupStore?.zipCode.orEmpty()
        }
    }

    fun isSlotTypeNeedToBePassed(serviceType: String? = null, type: String? = null): Boolean {
        // Delivery always passes the slot type. Pickup passes it only when flash DUG is enabled
        // and the type is flash.
        return orderType == 1 || isFlashDugEnabledAndTypeIsFlash(
            serviceType,
            type
        )
    }
    fun reserveSlot(
        selectedSlotIndex: Int = RecyclerView.NO_POSITION,
        passedSlot: OrderSlotTime? = null,
        orderId: String = "",
        isEditOrder: Boolean = false
    ) {
        // Set before the coroutine starts so the sheet and spinner react at once, not after the
        // preference update.
        shouldDisableBottomSheetDrag = true
        _showProgressBar.value = true
        viewModelScope.launch {
            var selectServiceTypeResponse: DataWrapper<ProfileResponse>? = null
            val shouldUpdateCheckoutGeo2Type = UtilFeatureFlagRetriever.isCheckoutGeo2Enabled()
            if (isOrderTypeChanged()) {
                if (shouldUpdateCheckoutGeo2Type) {
                    updateUCADeliveryPrefsV2(isOrderTypeChanged())
                } else {
                    selectServiceTypeResponse = updateUCADeliveryPrefs()
                    if (selectServiceTypeResponse != null &&
                        selectServiceTypeResponse.isSuccess
                    ) {
                        setServiceTypeUpdated(true)
                        _updateServiceTypeComplete.postValue(false)
                    }
                }
            }

            // Skipped exactly when the V2 preference update ran above, so the two paths never both
            // run for one call.
            if (!shouldUpdateCheckoutGeo2Type || !isOrderTypeChanged()) {
                handleReserveSlot(
                    selectServiceTypeResponse,
                    selectedSlotIndex,
                    passedSlot,
                    isEditOrder
                )
            }
        }
    }

    fun handleReserveSlot(
        selectServiceTypeResponse: DataWrapper<ProfileResponse>?,
        selectedSlotIndex: Int = RecyclerView.NO_POSITION,
        passedSlot: OrderSlotTime? = null,
        isEditOrder: Boolean = false
    ) {
        viewModelScope.launch {
            handleReserveSlotCoroutine(
                selectServiceTypeResponse,
                this@SlotSelectorViewModel,
                isEditOrder,
                selectedSlotIndex,
                passedSlot
            )
        }
    }

    private fun getDeliveryFee(slotDetails: SlotDetails): Double {
        // A missing minimum counts as 0, so any non-negative total gets the reduced fee. With
        // cartTotal 40.0 and minimumBasketSize 35, reducedDeliveryCharge applies. At 30.0,
        // deliveryCharge applies. A missing charge yields 0.0.
        return if (cartTotal >= (slotDetails.minimumBasketSize ?: 0)) {
            slotDetails.reducedDeliveryCharge ?: 0.0
        } else {
            slotDetails.deliveryCharge ?: 0.0
        }
    }

    private fun getFormattedSlotTimeText(slotDetails: SlotDetails): String {
        // Flash slots show minutes, as in "2:30 PM - 3:00 PM". Other slots show whole hours, as in
        // "2 PM - 4 PM". Flash-unavailable slots get minutes only when one of the two flags is on.
        val format = if (slotDetails.type == EliteSlotType.FLASH.toString()) {
            outputMinutesTimeFormat
        } else if ((Utils.isFlashUnavailableSlotV2Enabled() ||
                    slotSelectorUseCase.isFlashDugEnabled) &&
            slotDetails.type == EliteSlotType.FLASH_UNAVAILABLE.toString()
        ) {
            outputMinutesTimeFormat
        } else {
            outputTimeFormat
        }

        val startTime =
            DateConversionUtils.getFormattedDate(
                slotDetails.displayStartTS,
                inputDateFormat, format, false
            )
        val endTime =
            DateConversionUtils.getFormattedDate(
                slotDetails.displayEndTS,
                inputDateFormat, format, false
            )
        return "$startTime - $endTime"
    }

    internal fun trackReserveAction() {
        // Only mode 2 reports the pre-book reserve action.
        if (mode == 2) {
            AnalyticsReporter.reportAction(
                if (orderType == 1)
                    AnalyticsAction.PRE_BOOK_RESERVE_DELIVERY_SLOT
                else
                    AnalyticsAction.PRE_BOOK_RESERVE_DUG_SLOT
            )
        }
    }

    internal fun computeStoreId(): String? {
        return when {
            // Branch order sets precedence: mode 4 beats modify-order mode, which beats pickup and
            // then delivery.
            mode == 4 -> {
                storeId
            }
            orderPreferences.isInModifyOrderMode -> {
                orderPreferences.modifyOrderStoreId
            }
            orderType == 2 -> {
                // Prefer explicit roNo if valid
                val roNo = pickupStore?.roNo
                // A null or empty roNo falls back to the user's stored store id.
                if (roNo.isNotNullOrEmpty()) pickupStore?.roNo ?: ""
                else userPreferences.storeId
            }
            else -> {
                deliveryStoreId ?: userPreferences.storeId
            }
        }
    }

    private fun getFilteredSortedList(list: List<Map<String, Slot?>>?): List<OrderSlotDate> {
        if (list.isNullOrEmpty()) return emptyList()

        val firstMap = list.firstOrNull() ?: return emptyList()

        // Only the first map is read. Dates whose attended availability is null are dropped even
        // for delivery, which later checks unattended availability. Ordering is by the raw
        // MM/dd/yyyy key text, and position follows that order.
        return firstMap.filterNot { (_, slot) ->
            slot?.attendedSlotAvailability == null
        }.toList().sortedBy { it.first }.mapIndexed { index, pair ->
            val calendar: Calendar = Calendar.getInstance()
            // A key that fails to parse leaves the calendar at the current time, so the entry
            // shows as today.
            val date = DateConversionUtils.parseDateWithFormat(dateFormat, pair.first)
            date?.let { calendar.time = it }
            OrderSlotDate(
                date = calendar.time,
                day = if (DateUtils.isToday(calendar.timeInMillis)) "Today"
                else outputDayFormat.format(calendar.time),
                displayDate = outputDateFormat.format(calendar.time),
                selected = false,
                position = index,
                isEnabled = isSlotAvailable(pair.second)
            )
        }
    }

    private fun isSlotAvailable(slot: Slot?): Boolean {
        val availability: DeliveryWindowAvailability? =
            when {
                deliveryType == 2 || orderType == 2 -> {
                    slot?.attendedSlotAvailability
                }

                else -> {
                    slot?.unattendedSlotAvailability
                }
            }
        // && binds tighter than ||, so a flash MLP window makes the slot available even with no
        // one-, two- or four-hour window, but only while flash is enabled.
        return availability != null &&
                (availability.oneHour == true ||
                        availability.twoHour == true ||
                        availability.fourHour == true) ||
                (slotSelectorUseCase.isFlashEnabled && availability?.flashMlp == true)
    }

    private fun isDeliveryAddressSet(): Boolean {
        val deliveryAddress = deliveryAddress
        // An address that is only a zip code counts as unset. Pickup always counts as set.
        return (deliveryAddress != null && !AddressUtils.isZipCode(deliveryAddress)) ||
                orderType != 1
    }

    @get:Bindable
    val addOrEditAddressString: String
        get() = if (isDeliveryAddressSet())
            Settings.GetSingltone().appContext.getString(R.string.uma_checkout_slots_edit)
        else Settings.GetSingltone().appContext.getString(R.string.uma_checkout_slots_add_address)

    @get:Bindable
    val addOrEditAddressADAString: String
        get() {
            val addOrEditAddressString = addOrEditAddressString
            // Pickup with a set address uses its own accessibility label instead of the visible
            // text.
            return if (isDeliveryAddressSet() && orderType == 2)
                BannerUtils.getString(R.string.edit_pick_up_address)
            else addOrEditAddressString
        }

    fun isOrderTypeChanged(): Boolean {
        // Any initialServiceType other than the one matching orderType counts as changed. A null
        // value with orderType 1 also returns true.
        return !(orderType == 1 && initialServiceType.equals(
            "Delivery",
            ignoreCase = true
        ) ||
                orderType == 2 && initialServiceType.equals(
            "DUG",
            ignoreCase = true
        )
                )
    }

    fun handleEditAddLabelClick() {
        when {
            // Saved addresses open the book only in mode 2. Otherwise the form opens so an address
            // can be entered.
            orderType == 1 && !isDeliveryAddressInitialized() -> {
                if (userPreferences.hasAddresses && mode == 2)
                    _launchAddressBook.call()
                else _launchAddressForm.call()
            }

            orderType == 1 && isDeliveryAddressInitialized() ->
                _launchAddressBook.call()

            orderType == 2 -> _launchStorePicker.call()
        }
    }

    fun handleBackClick() {
        // Banners and pills are hidden before the back event so they don't linger over the
        // previous screen.
        showPremiumDeliverySmallBanner(false)
        showPremiumAndStandardPills(false)
        _launchGoBack.call()
    }

    fun switchStyleFromMoreDeliveryToDeliveryElite() {
        pageStyle = PageStyle.DELIVERY_ELITE
        // binding id of the page style property
        notifyPropertyChanged(335)
        notifyPageStyleChange()
        viewModelScope.launch {
            _showProgressBar.value = true
            fetchEliteSlots()
            // Cleared only after fetchEliteSlots returns.
            _showProgressBar.value = false
        }
    }
}
