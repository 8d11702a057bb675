package com.gg.uma.feature.slotselector.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.checkout.model.FlashReleaseCode
import com.gg.uma.feature.checkout.usecase.UCAandStoreUseCase
import com.gg.uma.feature.slotselector.SlotSelectorDataMapper
import com.gg.uma.feature.slotselector.usecase.SlotSelectorUseCase
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.model.slot.EliteSlotType
import com.dornerel.mcommerce.android.model.slot.OrderSlotTime
import com.dornerel.mcommerce.android.model.slot.Slot
import com.dornerel.mcommerce.android.model.slot.Slots
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.launch

class SlotSelectorViewModel(
    internal val slotSelectorUseCase: SlotSelectorUseCase,
    internal val ucaAndStoreUseCase: UCAandStoreUseCase,
    private val userPreferences: UserPreferences,
    private val slotSelectorDataMapper: SlotSelectorDataMapper,
) : BaseViewModel(), OnClick<Any> {

    private val _slotTimesList = MutableLiveData<List<OrderSlotTime>>()
    internal val _showProgressBar = MutableLiveData<Boolean>()
    private val updateUCAPref = MutableLiveData<DataWrapper<ProfileResponse>>()
    private val _updateServiceTypeComplete = SingleLiveEvent<Boolean>()
    private val _updatePrefsErrorMsg = SingleLiveEvent<Pair<String, String>>()

    private var checkoutData: Checkout? = null
    private var storeId: String? = null
    private var pickupStore: DugObject? = null
    private var deliveryStoreId: String? = null
    private var cartTotal: Double = 0.0
    private var deliveryAddress: String? = null
    private var zipCode: String? = null
    private var orderType: Int = 0
    private var releaseCurrentReservation: Boolean? = null
    private var isReserveSlotFirstTime: Boolean = false
    private var showDUGEndTime: Boolean? = null
    private var mode: Int = 0
    private var flashUnavailableSlot: OrderSlotTime? = null
    private var alcoholRestricted: AlcoholDataState? = null

    enum class AlcoholDataState {
        LOADING,
        RESTRICTED,
        NOT_RESTRICTED
    }

    // Stores the alcohol restriction state and refreshes the bindings that depend on it.
    private fun updateAlcoholRestricted(state: AlcoholDataState) {
        alcoholRestricted = state
        notifyPropertyChanged(1338)
        notifyPropertyChanged(1466)
    }

    /*
    * If flash DUG is enabled, decides whether the flash DUG legal disclaimer is shown and
    * sets the marketing message for the available flash slot.
    * */
    fun checkAndInitializeFlashDugMarketingBannerFlow() {
        if (slotSelectorUseCase.isFlashDugEnabled()) {
            val availableSlot = checkForFlashDugSlotAvailable()

            if (availableSlot != null) {
                // When one-hour DUG is on and the end time is shown, the one-hour legal message
                // set in checkForFlashDugSlotAvailable is used instead of this disclaimer.
                setShowFlashDugLegalDisclaimer(!(UtilFeatureFlagRetriever.isOneHourDugEnabled() && isShowDUGEndTime()))

                if (isFlashDugMarketingBannerNeedsToBeShown()) {
                    // Currently reserved flash slot, if any.
                    val selectedSlot =
                        _slotTimesList.value?.firstOrNull { it.currentlyReserved && it.type.equals(
                            EliteSlotType.FLASH.toString(), true,
                        ) }

                    setDugFlashMarketingMessage(selectedSlot, availableSlot)
                }
            } else setShowFlashDugLegalDisclaimer(false)

        }
    }

    private fun checkForFlashDugSlotAvailable(): OrderSlotTime? {
        val slotTimes = _slotTimesList.value ?: return null
        // The first FLASH slot counts whether or not it is reserved. Type is matched ignoring
        // case.
        val availableSlot = slotTimes.firstOrNull { it.type.equals(EliteSlotType.FLASH.toString(), true) }
        if (availableSlot == null) {
            if (UtilFeatureFlagRetriever.isOneHourDugEnabled() && isShowDUGEndTime()) {
                setFlashSlotOneHourDugLegalMessage(false)
            }
            return null
        } else {
            if (UtilFeatureFlagRetriever.isOneHourDugEnabled() && isShowDUGEndTime()) {
                setFlashSlotOneHourDugLegalMessage(true)
            }
            return availableSlot
        }
    }

    fun showFlashReleaseReasonMessageForDug(
        response: DataWrapper<Slots>,
        availableSlot: Slot?,
    ) {
        // Clear the release-code flag before any early return, so an UNAVAILABLE state from an
        // earlier response does not carry over.
        setUnAvailableFlashSlotReleaseCode(false)
        if (!isFlashDugFlagEnabled(getServiceTypeValue()))
            return

        val tempFlash =
            availableSlot?.slots?.firstOrNull { it?.type == EliteSlotType.FLASH_UNAVAILABLE.toString() }
        if (null != tempFlash) {
            // Keep the unavailable flash slot, mapped with the current cart total, for later
            // display.
            flashUnavailableSlot = slotSelectorDataMapper.transformToOrderSlotTime(tempFlash, cartTotal)
            setFlashSlotUnavailable(true)
        } else (setFlashSlotUnavailable(false))
        if (mode == 2) {
            response.data?.flashReleaseReason?.let {
                callShowFlashSlotMessage(
                    it,
                    response.data?.displayFlashStoreStartTS,
                    response.data?.displayFlashStoreEndTS
                )
            }
        } else if (mode == 1) {
            val code =
                getCheckoutData()?.flashReleaseCode?.let { it } ?: response.data?.flashReleaseReason
            code?.let {
                callShowFlashSlotMessage(
                    it,
                    response.data?.displayFlashStoreStartTS,
                    response.data?.displayFlashStoreEndTS
                )
            }
        }
    }

    fun callShowFlashSlotMessage(
        flashReleaseCode: FlashReleaseCode,
        displayFlashStoreStartTS: String?,
        displayFlashStoreEndTS: String?
    ) {
        // The unavailable flag is true only for UNAVAILABLE, so other codes clear it.
        setUnAvailableFlashSlotReleaseCode(flashReleaseCode == FlashReleaseCode.UNAVAILABLE)
        showFlashSlotMessage(
            code = flashReleaseCode,
            mode = mode,
            flashWindowStartTime = displayFlashStoreStartTS,
            flashWindowEndTime = displayFlashStoreEndTS
        )
    }

    /**
     * A null setting counts as false.
     */
    fun isReleaseCurrentReservationEnabled(): Boolean = (releaseCurrentReservation == true)

    fun isShowDUGEndTime(): Boolean = (showDUGEndTime == true)


    fun reserveServiceType() {
        _showProgressBar.value = true
        viewModelScope.launch {
            // With checkout geo2 on, the result lands in updateUCAPref and completion comes
            // through handleReserveServiceType. Otherwise the result is handled right here.
            if (UtilFeatureFlagRetriever.isCheckoutGeo2Enabled()) {
                updateUCADeliveryPrefsV2()
            } else {
                val response = updateUCADeliveryPrefs()
                if (null != response && response.isSuccess()) {
                    _updateServiceTypeComplete.postValue(true)
                } else {
                    // A null response is a failure too. It is reported with an empty error code
                    // and message.
                    _updatePrefsErrorMsg.value = Pair(response?.errorCode ?: "", response?.message ?: "")
                    // The progress bar is cleared only on failure. On success it stays up while
                    // completion is posted.
                    _showProgressBar.value = false
                }
            }
        }
    }

    fun handleReserveServiceType(isSuccess: Boolean) {
        if (isSuccess) {
            _updateServiceTypeComplete.postValue(true)
        } else {
            _updatePrefsErrorMsg.value =
                Pair(updateUCAPref.value?.errorCode ?: "", updateUCAPref.value?.message ?: "")
            _showProgressBar.value = false
        }
    }

    fun handleReserveSlotAndDoNotQuitSlotSelection() {
        _updateServiceTypeComplete.postValue(false)
    }

    private suspend fun updateUCADeliveryPrefs(): DataWrapper<ProfileResponse>? {
        if (orderType == 2) {
            // Use the pickup store's roNo when it is non-empty, otherwise fall back to the storeId
            // field.
            val pickUpRoNo = if (pickupStore?.roNo.isNotNullOrEmpty()) pickupStore?.roNo ?: "" else storeId
            val pickUpBanner = pickupStore?.banner ?: Settings.GetSingltone().appBanner.hostName
            // Zip falls back from the pickup store's zip to the stored zip, then to an empty
            // string.
            val pickUpZipCode = pickupStore?.zipCode ?: zipCode ?: ""
            return ucaAndStoreUseCase.updateUCADeliveryPrefs(
                pickUpRoNo,
                pickUpBanner,
                pickUpZipCode,
                pickupStore?.fullAddress,
                6
            )
        } else if (orderType == 1) {
            // This local shadows the storeId field. Delivery uses deliveryStoreId or the saved
            // preference, never the pickup storeId.
            val storeId = deliveryStoreId ?: userPreferences.getStoreId()
            val shipAddrsssBanner = Settings.GetSingltone().appBanner.hostName
            // The last five characters of the delivery address hold its zip code.
            val shipAddrsssZipCode =
                deliveryAddress?.trim()?.takeLast(5)
                    ?: zipCode ?: ""
            return ucaAndStoreUseCase.updateUCADeliveryPrefs(
                storeId,
                shipAddrsssBanner,
                shipAddrsssZipCode,
                fulfillmentType = 2
            )
        }
        // Any orderType other than 1 or 2 sends nothing, and reserveServiceType then reports that
        // as a failure.
        return null
    }

    private suspend fun updateUCADeliveryPrefsV2(reserveSlotFirstTime: Boolean = false) {
        // Remembered for later checks. reserveServiceType always passes the default false.
        isReserveSlotFirstTime = reserveSlotFirstTime
        if (orderType == 2) {
            val pickUpRoNo =
                if (pickupStore?.roNo.isNotNullOrEmpty()) pickupStore?.roNo ?: "" else storeId
            val pickUpBanner = pickupStore?.banner ?: Settings.GetSingltone().appBanner.hostName
            val pickUpZipCode = pickupStore?.zipCode ?: zipCode ?: ""
            ucaAndStoreUseCase.updateUCAFulfillmentPrefsV2(
                updateUCAPref,
                pickUpRoNo,
                pickUpBanner,
                pickUpZipCode,
                fulfillmentType = 6
            )
        } else if (orderType == 1) {
            val storeId: String = deliveryStoreId ?: userPreferences.getStoreId()
            val shipAddrsssBanner = Settings.GetSingltone().appBanner.hostName
            // Same zip rule as the non-geo2 path: the last five characters of the trimmed address,
            // else the stored zip, else empty.
            val shipAddrsssZipCode =
                deliveryAddress?.trim()?.takeLast(5)
                    ?: zipCode ?: ""
            ucaAndStoreUseCase.updateUCAFulfillmentPrefsV2(
                updateUCAPref,
                storeId,
                shipAddrsssBanner,
                shipAddrsssZipCode,
                fulfillmentType = 2
            )
        }
    }

    /**
     * Flash DUG needs orderType 2, the use case flag and a service type of "DUG" in any case. A
     * null serviceType gives false.
     */
    fun isFlashDugFlagEnabled(serviceType: String? = null) =
        orderType == 2 && slotSelectorUseCase.isFlashDugEnabled() &&
                serviceType?.equals("DUG", ignoreCase = true) == true

    fun isFlashDugEnabledAndTypeIsFlash(
        serviceType: String? = null,
        type: String? = null
    ) =
        isFlashDugFlagEnabled(serviceType) && type?.equals(
            "FLASH",
            true
        ) == true

    /**
     * With checkForPremium false, only the flash flag decides. The premium delivery flag is
     * ignored.
     */
    fun isZipcodeNeedToBePassed(
        checkForPremium: Boolean = true
    ) = if (checkForPremium)
        orderType == 1 && (slotSelectorUseCase.isFlashEnabled() || slotSelectorUseCase.isPremiumFlagEnabledForDelivery(orderType == 1))
    else orderType == 1 && (slotSelectorUseCase.isFlashEnabled())


    /**
     * Returns the zip code for flash delivery when one has to be passed, otherwise the
     * selected DUG store's zip code for flash DUG, or null.
     */
    suspend fun getZipCode(
        serviceType: String? = null,
        type: String? = null,
        checkForPremium: Boolean = true,
        ignoreFlashDugType: Boolean = false
    ): String? {
        // Branch order matters. A delivery zip takes precedence, and the two flash DUG branches
        // never overlap because they split on ignoreFlashDugType. When ignoreFlashDugType is true,
        // the slot type is not checked.
        return when {
            isZipcodeNeedToBePassed(checkForPremium) -> {
                getZipCodeForFlashDelivery()
            }

            !ignoreFlashDugType && isFlashDugEnabledAndTypeIsFlash(serviceType, type) -> {
                return getSelectedDugStoreZipCode()
            }

            ignoreFlashDugType && isFlashDugFlagEnabled(serviceType) ->
                return getSelectedDugStoreZipCode()

            else -> null
        }
    }
}
