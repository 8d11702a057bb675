package com.gg.uma.feature.slotselector.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.checkout.model.FlashReleaseCode
import com.gg.uma.feature.slotselector.usecase.SlotSelectorUseCase
import com.gg.uma.util.DateConversionUtils
import com.dornerel.mcommerce.android.model.slot.EliteSlotType
import com.dornerel.mcommerce.android.model.slot.OrderSlotTime
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.CartPreferences
import java.text.SimpleDateFormat
import java.util.Date

class SlotSelectorViewModel(
        val slotSelectorUseCase: SlotSelectorUseCase,
        val cartPreferences: CartPreferences
) : BaseViewModel(), OnClick<Any> {

    private lateinit var bannerDisclaimerPreferences: BannerDisclaimerPreferences

    var slotFullDayContentDescription: String = ""

    @Bindable
    var flashUnavailableSlotFullDay = ""

    private val _showSnackbarToast = MutableLiveData<String>()

    /**
     * Only an explicit true counts as subscribed; null behaves like false.
     */
    private var hasSubscription: Boolean? = null

    private val _eliteSlotSelected = MutableLiveData<Boolean>()

    private lateinit var todaysDate: Date

    var orderType: Int = 0
    var mode: Int = 0
    var reservedSlotString: String = ""

    var fastestSlot : OrderSlotTime? = null
        private set
    private var bestValueSlot : OrderSlotTime? = null
    var flashSlot : OrderSlotTime? = null
        private set
    private var flashUnavailableSlot : OrderSlotTime? = null
    private var premiumSlot : OrderSlotTime? = null
    var selectedEliteSlot : OrderSlotTime? = null
    var isInitialDeliveryPage:Boolean = false

    fun showFlashReleaseReasonToast(modeType: Int, code: FlashReleaseCode?) {
        // The toast appears only when flash or flash DUG is enabled, the mode matches, and the
        // code is neither null, UNKNOWN nor UNAVAILABLE.
        if ((slotSelectorUseCase.isFlashEnabled() || slotSelectorUseCase.isFlashDugEnabled()) && mode == modeType
                && code != FlashReleaseCode.UNKNOWN && code != FlashReleaseCode.UNAVAILABLE && code != null) {
            reservedSlotString = ""
            // bannerDisclaimerPreferences must be assigned before this call, or the lateinit
            // access throws.
            _showSnackbarToast.value = bannerDisclaimerPreferences.flashReleaseMessage(code.name)
        }
    }

    /**
     * Takes the first slot of each type; a missing type or a null list leaves that field null.
     */
    private fun formatEliteSlotDateTime(eliteList: List<OrderSlotTime>?, reservedOrderSlot: OrderSlotTime?){
        fastestSlot = eliteList?.find { it.type == EliteSlotType.FASTEST.toString() }
        bestValueSlot = eliteList?.find { it.type == EliteSlotType.BEST.toString() }
        flashSlot = eliteList?.find { it.type == EliteSlotType.FLASH.toString() }
        premiumSlot = eliteList?.find { it.type == EliteSlotType.PREMIUM.toString() }
        flashUnavailableSlot = eliteList?.find { it.type == EliteSlotType.FLASH_UNAVAILABLE.toString() }
        flashSlotUnavailable = flashUnavailableSlot != null
        slotSelected = false
        // todaysDate must be assigned before this runs. Because the same format is used for slot
        // dates, string equality means the same calendar day.
        val currentDate = outputDateFormat.format(todaysDate)

        /*set best value slot*/
        var bestSlotDay: String? = null
        var bestSlotDate: String? = null
        bestValueSlot?.let { bestSlot ->
            showBestSlot = true
            bestSlotActiveFPUser = bestSlot.feeWaved
            bestSlot.displayStartTime?.let {
                bestSlotDay = DateConversionUtils.getFormattedDate(it, inputDateFormat,
                    outputDayFormat,false)
                bestSlotDate = DateConversionUtils.getFormattedDate(it, inputDateFormat,
                    outputDateFormat,false)
                if(bestSlotDate == currentDate){
                }
            }
        }

        /*set fastest slot*/
        var fastestSlotDate: String?= null
        var fastestSlotDay: String? = null

        fastestSlot?.let {
            showFastestSlot = true
            fastestSlotActiveFPUser = it.feeWaved
            it.displayStartTime?.let { fastestSlot1 ->
                fastestSlotDay = DateConversionUtils.getFormattedDate(fastestSlot1,
                    inputDateFormat,
                    outputDayFormat,false)
                fastestSlotDate = DateConversionUtils.getFormattedDate(fastestSlot1,
                    inputDateFormat,
                    outputDateFormat,false)
            }
        }

        var flashSlotDate : String? = null
        var flashSlotDay : String? = null

        flashSlot?.run {
            flashSlotActiveFPUser = hasSubscription==true && this.subscriptionDeliveryCharge!=null
            //hide flash tile if the cart holds more items than the flash slot allows.
            showFlashSlot = if(mode == 1) cartPreferences.getCartItemsCount() <= (this.maxItemCount?.toInt() ?: 0) else true
            displayStartTime?.let {
                flashSlotDay = DateConversionUtils.getFormattedDate(it, inputDateFormat, outputDayFormat,false)
                flashSlotDate = DateConversionUtils.getFormattedDate(it, inputDateFormat, outputDateFormat,false)
            }
        }

        var flashUnavailableSlotDay: String? = null
        var flashUnavailableSlotDate: String?= null
        flashUnavailableSlot?.run {
            displayStartTime?.let {
                flashUnavailableSlotDay =
                    DateConversionUtils.getFormattedDate(it, inputDateFormat, outputDayFormat,false)
                flashUnavailableSlotDate =
                    DateConversionUtils.getFormattedDate(it, inputDateFormat, outputDateFormat,false)
                // Full-day text such as "Monday, June 3"; a null result becomes an empty string.
                val time =  getPremiumSlotDateDay(it ,outputDayFullFormat)
                flashUnavailableSlotFullDay =  ( if (time == null) "" else time)
            }

        }

        var premiumSlotDay: String? = null
        var premiumSlotDate: String? = null
        premiumSlot?.run {
            showPremiumSlot =
                slotSelectorUseCase.isPremiumFlagEnabledForDelivery(orderType == 1) && isInitialDeliveryPage
            premiumSlotActiveFPUser = hasSubscription==true && this.subscriptionDeliveryCharge!=null
            displayStartTime?.let {
                val time = getPremiumSlotDateDay(it ,outputDayFullFormat)
               slotFullDayContentDescription = (if (time == null) "" else time)
                  premiumSlotDay = getPremiumSlotDateDay(it ,outputDayFormat)
                premiumSlotDate = getPremiumSlotDateDay(it ,outputDateFormat)
            }
        }

        //set reservedslot
        var reservedSlotDate: String?= null
        var reservedSlotDay: String? = null


        reservedOrderSlot?.run {
            // Counts as active when the fee is waived, or when subscribed with a subscription
            // charge present.
            reservedSlotActiveFPUser = this.feeWaved || (hasSubscription==true && this.subscriptionDeliveryCharge!=null)
            reservedSlotFeeWaived = this.feeWaved
            displayStartTime?.let {
                reservedSlotDay = DateConversionUtils.getFormattedDate(it, inputDateFormat, outputDayFormat,false)
                reservedSlotDate = DateConversionUtils.getFormattedDate(it, inputDateFormat, outputDateFormat,false)
            }
        }

        //highlight tile based on previous selected slot
        togglePreselectionFieldsOff()
        preselectSlot(reservedOrderSlot)
        formatFastestSlotDateTimeText(currentDate!!,fastestSlotDate,fastestSlotDay,fastestSlot)
        formatBestSlotDateTimeText(currentDate,bestSlotDate,bestSlotDay,bestValueSlot)
        formatReservedSlotDateTimeText(currentDate,reservedSlotDate,reservedSlotDay,reservedOrderSlot)
        formatFlashSlotDateTimeText(currentDate,flashSlotDate,flashSlotDay,flashSlot)
        formatFlashUnavailableSlotDateTimeText(currentDate,flashUnavailableSlotDate,flashUnavailableSlotDay,flashUnavailableSlot)
        showPremiumSlotDateTime(premiumSlotDate,premiumSlotDay,currentDate,premiumSlot)
        notifyPropertyChanged(1333)
        notifyPropertyChanged(1334)
        notifyPropertyChanged(629)

        // Runs after the format helpers, so these flags depend only on whether each slot was found
        // in the list.
        fastestSlot?.let {
            showFastestSlot = true
        }?: kotlin.run {
            showFastestSlot = false
        }

        flashSlot?.let {
            //hide flash tile if the cart holds more items than the flash slot allows.
            showFlashSlot = if(mode == 1) cartPreferences.getCartItemsCount() <= (it.maxItemCount?.toInt() ?: 0) else true
        }?:kotlin.run {
            showFlashSlot = false
        }
        bestValueSlot?.let {
            showBestSlot = true
        }?: kotlin.run {
            showBestSlot = false
        }
        premiumSlot?.let {
            showPremiumSlot = true
        }?: kotlin.run {
            showPremiumSlot = false
        }

        showMoreTimesReserveSlot = true
    }

    /**
     * Also clears both flash-unavailable flags, so no elite tile or notice stays visible.
     */
    fun hideAllEliteSlots(){
        showFastestSlot = false
        showBestSlot = false
        showFlashSlot = false
        showPremiumSlot = false
        showMoreTimesReserveSlot = false
        flashSlotUnavailable = false
        flashUnavailableAfterHours = false
    }

    /**
     * Without an earlier pick, a slot is chosen in priority order: flash, fastest, best value,
     * premium, then the reserved slot. In mode 1, with nothing reserved and flash disabled,
     * fastest becomes the default only when there is no best value slot; otherwise best value
     * does. With none of these, nothing is highlighted.
     */
    private fun preselectSlot(reservedOrderSlot: OrderSlotTime?) {
        if (selectedEliteSlot == null) {
            if ((flashSlot != null && flashSlot?.slotId == reservedOrderSlot?.slotId)) {
                flashSlot?.let {
                    preselectionEliteSlot(it, false)
                }
            } else if (fastestSlot != null && (fastestSlot?.slotId == reservedOrderSlot?.slotId || (reservedOrderSlot == null && !slotSelectorUseCase.isFlashEnabled() && bestValueSlot == null && mode == 1))) {
                fastestSlot?.let {
                    preselectionEliteSlot(it, false)
                }
            } else if (bestValueSlot != null && (bestValueSlot?.slotId.equals(reservedOrderSlot?.slotId) || (reservedOrderSlot == null && !slotSelectorUseCase.isFlashEnabled() && mode == 1))) {
                bestValueSlot?.let {
                    preselectionEliteSlot(it, false)
                }
            } else if (premiumSlot != null && premiumSlot?.slotId == reservedOrderSlot?.slotId) {
                premiumSlot?.let {
                    preselectionEliteSlot(it, false)
                }
            } else if (reservedOrderSlot != null && reservedOrderSlot.slotId?.isNotEmpty() == true
            ) {//pre-select reserve slot,if present and non-empty.
                preselectionEliteSlot(reservedOrderSlot,true)
            } else {
                _eliteSlotSelected.value = false
            }
        } else {
            // A slot the user already picked is matched again by slotId against the refreshed
            // elite slots. If none match, the reserved slot is selected instead, or nothing when
            // there is no reservation.
            when (selectedEliteSlot?.slotId) {
                flashSlot?.slotId -> {
                    flashSlot?.let {
                        preselectionEliteSlot(it, false)
                    }
                }
                fastestSlot?.slotId -> {
                    fastestSlot?.let {
                        preselectionEliteSlot(it, false)
                    }
                }
                bestValueSlot?.slotId -> {
                    bestValueSlot?.let {
                        preselectionEliteSlot(it, false)
                    }
                }
                premiumSlot?.slotId -> {
                    premiumSlot?.let {
                        preselectionEliteSlot(it, false)
                    }
                }
                else -> {
                    reservedOrderSlot?.let {
                        preselectionEliteSlot(it,true)
                    } ?: kotlin.run {
                        _eliteSlotSelected.value = false
                    }
                }
            }
        }
    }

    /**
     * A reserved selection leaves the elite preselect flags as they are, so callers clear them
     * beforehand. Storing selectedEliteSlot keeps this choice across later refreshes.
     */
    private fun preselectionEliteSlot(slotToSelect: OrderSlotTime, selectReservedSlot: Boolean) {
        if (!selectReservedSlot) {
            preselectBestSlot = slotToSelect.type == EliteSlotType.BEST.toString()
            preselectFastestSlot = slotToSelect.type == EliteSlotType.FASTEST.toString()
            preselectFlashSlot = slotToSelect.type == EliteSlotType.FLASH.toString()
            preselectPremiumSlot = slotToSelect.type == EliteSlotType.PREMIUM.toString()
            preselectReserveSlot = false
        } else {
            preselectReserveSlot = true
        }
        selectedEliteSlot = slotToSelect
        slotSelected = true
        _eliteSlotSelected.value = true
    }

    private fun togglePreselectionFieldsOff() {
        preselectFastestSlot = false
        preselectFlashSlot = false
        preselectBestSlot = false
        preselectReserveSlot = false
        preselectPremiumSlot = false
    }

    companion object {
        /**
         * These shared SimpleDateFormat instances are not thread-safe. Callers here also set
         * LiveData.value, which requires the main thread. Day and month names follow the device's
         * default locale.
         */
        private val inputDateFormat = SimpleDateFormat("yyyy-MM-dd")
        private val outputDayFormat = SimpleDateFormat("EEEE")
        private val outputDayFullFormat = SimpleDateFormat("EEEE, MMMM d")

        const val PREMIUM = "PREMIUM"
        /**
         * Two-digit day, e.g. "June 03"; every date compared with currentDate must use this same
         * format.
         */
        private val outputDateFormat = SimpleDateFormat("MMMM dd")

    }
}
