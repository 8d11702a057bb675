package com.gg.uma.feature.slotselector.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gg.uma.api.model.fp.BenefitsResponse
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.slotselector.SlotSelectorDataMapper
import com.gg.uma.feature.slotselector.usecase.SlotSelectorUseCase
import com.gg.uma.util.SingleLiveEvent
import com.google.gson.Gson
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.slot.EliteSlotType
import com.dornerel.mcommerce.android.model.slot.OrderSlotDate
import com.dornerel.mcommerce.android.model.slot.OrderSlotTime
import com.dornerel.mcommerce.android.model.slot.SlotDetails
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.Locale

class SlotSelectorViewModel(
    internal val slotSelectorUseCase: SlotSelectorUseCase,
    private val cartPreferences: CartPreferences,
    private val slotSelectorDataMapper: SlotSelectorDataMapper
) : BaseViewModel(), OnClick<Any> {

    companion object {
        const val DUG = 2
        const val PREMIUM = "PREMIUM"
    }

    enum class MoreOptionSlotMode {
        STANDARD,
        PREMIUM
    }

    var orderType: Int = 0
    var deliveryType: Int = 0
    var mode: Int = 0
    var showSlotPills: Boolean = false
    var showDUGEndTime: Boolean? = null
    var selectedMorePill: MoreOptionSlotMode? = null
    var cartId: String? = null
    var reservedSlot: SlotDetails? = null
    private var reservedSlotString: String? = null
    private var savedSlotSelection: OrderSlotTime? = null
    private var selectedDate: OrderSlotDate? = null
    private var shouldDisableBottomSheetDrag: Boolean = false
    private var isPremiumSmallBannerShown: Boolean = false
    private var premiumPillIsClicked: Boolean = false
    private var orderId: String? = null
    private var releaseCurrentReservation: Boolean? = null

    private val _slotTimesList = MutableLiveData<List<OrderSlotTime>>()

    internal val _showProgressBar = MutableLiveData<Boolean>()

    private val _retryFetchSlotsErrorMsg = SingleLiveEvent<Pair<String, String>>()

    private val _stopFPCheckoutTimer = SingleLiveEvent<OrderType>()

    private val _dugCutOffTime = MutableLiveData<String>()

    /**
     * Any read or parse error is printed and swallowed; benefits are set only when the asset
     * returns data.
     */
    private fun getDataFromAssetsForErrorCase() {
        try {
            val context = Settings.GetSingltone().appContext
            val jsonData = AssetUtils.getJsonDataFromAsset(context, "FreshPassBenefits.json")
            jsonData?.let {
                val benefitsJson = Gson().fromJson(it, BenefitsResponse::class.java)
                setFPBenefitsData(benefitsJson.benefits)
            }
        } catch (ex: Exception) {
            print(ex.message)
        }
    }

    /**
     * Locale.US keeps the result independent of the device locale: "DUG" or "DELIVERY".
     */
    fun getServiceTypeValue(): String =
        if (orderType == DUG) {
            "DUG".uppercase(Locale.US)
        } else {
            "Delivery".uppercase(Locale.US)
        }

    private suspend fun fetchAvailableSlotsByDate(slotDate: OrderSlotDate) {
        shouldDisableBottomSheetDrag = false
        _showProgressBar.value = true
        notifyPropertyChanged(475)
        notifyPropertyChanged(1470)
        notifyPropertyChanged(1469)

        this.selectedDate = slotDate
        // Clear any selection from the previously shown date; after a successful fetch it becomes
        // the reserved slot, or stays null if there is none.
        this.savedSlotSelection = null

        // A new random id is generated for each request.
        val randomId = Utils.getRandomID()
        val getAvailableSlotsResponse = slotSelectorUseCase.getAvailableSlots(
            orderType,
            slotDate,
            deliveryType,
            getSlotPlan(),
            randomId,
            this.orderId,
            computeStoreId(),
            if (mode == 4) "true" else null,
            getZipCode(
                serviceType = getServiceTypeValue(),
                fetchFromLocusFirst = false,
                needDefaultValueIfEmpty = true
            ),
            orderType == 1,
            selectedMorePill,
            cartId ?: cartPreferences.getCartId().toString()
        )
        if (getAvailableSlotsResponse.isSuccess) {
            releaseCurrentReservation = getAvailableSlotsResponse.data?.releaseCurrentReservation
            // Only the first entry of availableSlots is read, and only the first value of its map.
            val availableSlot =
                getAvailableSlotsResponse.data?.availableSlots?.firstOrNull()?.values?.toTypedArray()
                    ?.firstOrNull()
            // A missing flag counts as false, so the one-hour DUG branches below are skipped.
            showDUGEndTime = getAvailableSlotsResponse.data?.showDUGEndTime ?: false
            if (UtilFeatureFlagRetriever.isOneHourDugEnabled() && isShowDUGEndTime()) {
                setHasOneHourDugTextShown(false)
                setFlashSlotOneHourDugLegalMessage(false)
            }
            // When the response has no last pickup time, the cutoff text keeps its previous value.
            availableSlot?.displayLastPickupTime?.let {
                val time = TimeUtil.getTimeOnly(
                    it.replace('T', ' '),
                    "yyyy-mm-dd HH:MM:SS"
                )
                if (UtilFeatureFlagRetriever.isOneHourDugEnabled() && isShowDUGEndTime()) {
                    // With one-hour DUG and the end time shown, an empty string hides the cutoff
                    // text instead of showing a default one.
                    _dugCutOffTime.value = ""
                } else if (time.isNotNullOrEmpty()) {
                    _dugCutOffTime.value =
                        Settings.GetSingltone().appContext.getString(R.string.uma_checkout_slots_dug_cutoff_dynamic, time)
                } else {
                    _dugCutOffTime.value =
                        Settings.GetSingltone().appContext.getString(R.string.uma_checkout_slots_dug_cutoff)
                }
            }
            // Overwritten on every successful fetch, so a response without a reservation clears
            // it.
            reservedSlot = getAvailableSlotsResponse.data?.reservedSlot
            reservedSlotString = reservedSlot?.displayStartTS

            // The flash release reason is shown only for dates that have slots.
            if (slotDate.slotAvailable) {
                showFlashReleaseReasonMessageForDug(
                    getAvailableSlotsResponse,
                    availableSlot
                )
            }

            //Drop flash slots unless flash is enabled
            val flashAndNonFlashSlots = availableSlot?.slots?.filterNotNull()?.filter {
                // Flash slots are kept only when flash is enabled; all other types always pass.
                slotSelectorUseCase.isFlashEnabled() || it.type != EliteSlotType.FLASH.toString()
            }
            /** Set reservedSlot instead of selected slot if reservedSlot is not null */

            savedSlotSelection = reservedSlot?.let {

                OrderSlotTime(
                    slotId = it.slotId.orEmpty(),
                    orderSlotTime = getFormattedSlotTimeText(it),
                    deliveryFee = getDeliveryFee(it),
                    slotType = it.slotType,
                    deliveryFeeWaived = it.deliveryFeeWaived ?: false,
                    serviceType = it.serviceType.orEmpty(),
                    deliveryType = it.deliveryType ?: "Attended".uppercase(),
                    reservedByCurrentUser = it.reservedByCurrentUser ?: false,
                    isSelected = if (!showSlotPills) {
                        // This runs before the let result is assigned, so savedSlotSelection is
                        // still the null set above, not the reserved slot.
                        it.slotId == savedSlotSelection?.slotId
                    } else false,
                    slotStartTS = it.slotStartTS,
                    slotEndTS = it.slotEndTS,
                    rawSlotType = it.slotType,
                    displayStartTS = it.displayStartTS,
                    displayEndTS = it.displayEndTS,
                    displayCheckoutByTimeTS = it.displayCheckoutByTimeTS?.takeIf { it.isNotBlank() }
                        ?.let { slotSelectorDataMapper.getDisplayCheckoutByTimeTSText(it) },
                    maxItemCount = it.maxItemCount,
                    type = it.type,
                    subscriptionDeliveryCharge = it.subscriptionDeliveryCharge,
                    isPremiumSlots = showSlotPills && selectedMorePill == MoreOptionSlotMode.PREMIUM
                )
            }

            val slotsList = flashAndNonFlashSlots?.map {
                OrderSlotTime(
                    slotId = it.slotId.orEmpty(),
                    orderSlotTime = getFormattedSlotTimeText(it),
                    deliveryFee = getDeliveryFee(it),
                    slotType = it.slotType,
                    deliveryFeeWaived = it.deliveryFeeWaived ?: false,
                    serviceType = it.serviceType.orEmpty(),
                    deliveryType = it.deliveryType ?: "Attended".uppercase(),
                    reservedByCurrentUser = it.reservedByCurrentUser ?: false,
                    isSelected = if (!showSlotPills) {
                        // savedSlotSelection holds the reserved slot by now, so when pills are
                        // hidden the slot matching the reservation comes back already selected.
                        it.slotId == savedSlotSelection?.slotId
                    } else false,
                    slotStartTS = it.slotStartTS,
                    slotEndTS = it.slotEndTS,
                    rawSlotType = it.slotType,
                    displayStartTS = it.displayStartTS,
                    displayEndTS = it.displayEndTS,
                    displayCheckoutByTimeTS = it.displayCheckoutByTimeTS?.takeIf { it.isNotBlank() }
                        ?.let { slotSelectorDataMapper.getDisplayCheckoutByTimeTSText(it) },
                    maxItemCount = it.maxItemCount,
                    type = it.type,
                    subscriptionDeliveryCharge = it.subscriptionDeliveryCharge,
                    isPremiumSlots = showSlotPills && selectedMorePill == MoreOptionSlotMode.PREMIUM
                )
            }
            // Posts null when no available slot came back, not an empty list.
            _slotTimesList.value = slotsList

            // Alcohol state changes only when the response carries the flag; otherwise the
            // previous state stays.
            getAvailableSlotsResponse.data?.isAlcoholRestriction?.let { restricted ->
                updateAlcoholRestricted(
                    if (restricted) AlcoholDataState.RESTRICTED else AlcoholDataState.NOT_RESTRICTED
                )
            }
        } else {
            // On failure the slot list is not posted, so the previous date's slots stay on screen;
            // a missing code or message becomes an empty string.
            _retryFetchSlotsErrorMsg.value = Pair(
                getAvailableSlotsResponse.errorCode.orEmpty(),
                getAvailableSlotsResponse.message.orEmpty(),
            )
        }

        if(isPremiumDeliveryEnabled()) {
            notifyPropertyChanged(1625)
            notifyPropertyChanged(1454)
            // The small banner is notified at most once for the life of this view model.
            if(!isPremiumSmallBannerShown) {
                notifyPropertyChanged(1207)
                isPremiumSmallBannerShown = true
            }
        }

        // Reset on both the success and failure paths, so the spinner never stays up after a
        // failed fetch.
        shouldDisableBottomSheetDrag = false
        _showProgressBar.value = false
        notifyPropertyChanged(475)
        notifyPropertyChanged(1470)
        notifyPropertyChanged(1469)
        // Analytics fire once per pill click and the flag is then cleared: 2 for prebook mode, 1
        // otherwise.
        if (premiumPillIsClicked) {
            callAnalyticsForMoreDeliveryLoad(
                if(isPrebookMode()) {
                    2
                } else {
                    1
                }
            )
            setPremiumPillIsClicked(false)
        }
        // Emitted on every fetch, success or failure, and always with OrderType.DUG, even when
        // orderType is delivery.
        _stopFPCheckoutTimer.value = OrderType.DUG
    }

    enum class AlcoholDataState {
        LOADING,
        RESTRICTED,
        NOT_RESTRICTED
    }
}
