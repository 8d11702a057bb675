package com.gg.uma.feature.slotselector.viewmodel

import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.api.model.fp.BenefitsResponse
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.fp.repository.FPRepository
import com.gg.uma.feature.slotselector.usecase.SlotSelectorUseCase
import com.dornerel.mcommerce.android.model.checkout.Promotion
import com.dornerel.mcommerce.android.model.slot.OrderSlotDate
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

class SlotSelectorViewModel(
    private val slotSelectorUseCase: SlotSelectorUseCase,
    private val aemSupportPreferences: AEMSupportPreferences
) : BaseViewModel(), OnClick<Any> {

    enum class AlcoholDataState { LOADING, RESTRICTED, NOT_RESTRICTED }

    private lateinit var fpRepository: FPRepository

    private var orderType: Int = 0
    private var showSlotPills: Boolean = false
    private var deliveryType: Int = 0
    private var maxSlotDays: Int = 0
    private var isMoreDeliveryTimes = false
    private var hasAlcohol: Boolean? = null


    private var itemRetailSect: String? = null

    private var reservedSlotResponse: DataWrapper<List<Promotion?>>? = null

    /**
     * Two expired codes "A" and "B" give "A,\nB". No response, no data or no expired code gives
     * "".
     */
    fun getExpiredPromoCodes(): String {
        return reservedSlotResponse?.let { response ->
            response.data?.asSequence()
                ?.filterNotNull()
                ?.filter { it.isExpired }
                ?.map { promo ->
                    promo.promoCodeExpirationDate?.promotions?.promo
                }
                ?.filter { !it.isNullOrEmpty() }
                ?.joinToString(",\n")
                ?.ifBlank { "" } ?: ""
        } ?: ""
    }

    fun setFulfillmentType(type: Int) {
        // Setting the same type again does nothing, so it causes no extra notifications or reload.
        if (this.orderType != type) {
            this.orderType = type
            notifyPropertyChanged(1470)
            notifyPropertyChanged(1469)
            notifyOrderMessages()
            pageStyleChange()
            notifyPageStyleChange()
            loadData(isFulfillmentChanged = true)
        }
    }

    /**
     * Fetches the available slots for the given date.
     */
    fun fetchAvailableSlots(slotDate: OrderSlotDate) {
        viewModelScope.launch {
            fetchAvailableSlotsByDate(slotDate = slotDate)
        }
    }

    /**
     * A count of 3 gives today, tomorrow and the day after, with index 0 to 2. A count of zero or
     * less gives an empty list.
     */
    private fun setDays(maxSlotDays: Int): List<OrderSlotDate> {

        val days: MutableList<OrderSlotDate> = ArrayList()
        val calendar = Calendar.getInstance()

        for (i in 0 until maxSlotDays) {
            val day = if (DateUtils.isToday(calendar.timeInMillis)) "Today"
            else outputDayFormat.format(calendar.time)
            val orderSlotDate = OrderSlotDate(
                calendar.time,
                day,
                outputDateFormat.format(calendar.time),
                index = i
            )
            days.add(orderSlotDate)
            calendar.add(Calendar.DAY_OF_YEAR, 1)

        }
        return days
    }

    private suspend fun getSlotAvailabilityForecast(): List<OrderSlotDate> {

        var schedulerSlots: List<OrderSlotDate> = emptyList()

        // Locale.US keeps the uppercased codes the same whatever the device locale is.
        val deliveryType = if (orderType == 2)
            "DUG".uppercase(Locale.US)
        else
            "Delivery".uppercase(Locale.US)

        // Here the field is read through this, because the local deliveryType above shadows it.
        val filterByFeature = if (this.deliveryType == 1)
            "Unattended".uppercase(Locale.US)
        else
            "Attended".uppercase(Locale.US)

        // LOADING is set before the request, and every return below replaces it with RESTRICTED or
        // NOT_RESTRICTED, so the UI does not stay in the loading state.
        updateAlcoholRestricted(AlcoholDataState.LOADING)

        // The request sends the raw preference value, not the clamped maxSlotDays field.
        val response = slotSelectorUseCase.getAvailabilityForecast(
            deliveryType,
            filterByFeature,
            getSlotPlan(),
            computeStoreId(),
            aemSupportPreferences.maxSlotDays,
            getZipCode(deliveryType, isFromCheckout = false, shouldFetch = true),
            isPremiumDelivery = orderType == 1,
            hasAlcohol = hasAlcohol,
            itemRetailSectionCode = itemRetailSect
        )

        // A failed request returns an empty list, resets the day count to 7 and clears the alcohol
        // restriction.
        if (!response.isSuccess()) {
            updateAlcoholRestricted(AlcoholDataState.NOT_RESTRICTED)
            maxSlotDays = 7
            return schedulerSlots
        }

        val availableSlotsForecastResponse = response.data

        // Null data gives null to the filter step; with flash off the forecast's own slots are
        // used as they are.
        val finalSlots =
            if (availableSlotsForecastResponse == null)
                null
            else if (!slotSelectorUseCase.isFlashEnabled())
                availableSlotsForecastResponse.availableSlots
            else
                slotSelectorUseCase.getAvailableSlotsForecast(
                    availableSlotsForecastResponse,
                    orderType == 1
                )
        schedulerSlots = getFilteredSortedList(finalSlots)

        // The pills and banner change only when both flags are on; otherwise they keep their
        // earlier values.
        if (isPremiumDeliveryEnabled() && availableSlotsForecastResponse?.isWGDEnabled == true) {
            val hasPremiumSlots: Boolean =
                !availableSlotsForecastResponse.availablePremiumSlots?.firstOrNull().isNullOrEmpty()

            setShowSlotPills(hasPremiumSlots)
            setPremiumDeliveryBannerVisibility(isMoreDeliveryTimes() && showSlotPills)
        }

        // For example, slotDisplayDays of 30 becomes 21, 0 or null becomes 7, and 14 stays 14.
        val maxSlotDays =
            availableSlotsForecastResponse?.slotDisplayDays

        // Display at most 21 days; missing or non-positive values fall back to 7
        this.maxSlotDays = when {
            maxSlotDays == null -> 7
            maxSlotDays > 21 -> 21
            maxSlotDays <= 0 -> 7
            else -> maxSlotDays
        }

        val isAlcoholRestrictive = availableSlotsForecastResponse?.isAlcoholRestriction
        // A missing isAlcoholRestriction flag counts as not restricted.
        isAlcoholRestrictive?.let { updateAlcoholRestricted(if (isAlcoholRestrictive) AlcoholDataState.RESTRICTED else AlcoholDataState.NOT_RESTRICTED) }
            ?: updateAlcoholRestricted(AlcoholDataState.NOT_RESTRICTED)

        return schedulerSlots
    }

    fun getFPCheckoutBanner(): LiveData<DataWrapper<BenefitsResponse>> = liveData {
        emit(fpRepository.fetchFPBenefitsV2())
    }

    fun handleFPBenefitsResponse(response: DataWrapper<BenefitsResponse>?) {
        // A null or failed response falls back to asset data. The checkout is shown in every case.
        when {
            response != null && response.isSuccess() -> {
                val checkoutBanner =
                    response.data?.benefits?.newBenefitsCard?.checkoutBanner
                val checkoutDugBanner =
                    response.data?.benefits?.newBenefitsCard?.checkoutDugBanner
                if (UtilFeatureFlagRetriever.isFpDug5() && checkoutBanner != null && checkoutBanner.size > 0 && (checkoutDugBanner != null && checkoutDugBanner.size > 0)) {
                    setFPBenefitsData(response.data?.benefits)
                } else {
                    if (checkoutBanner != null && checkoutBanner.size > 0) {
                        setFPBenefitsData(response.data?.benefits)
                    } else {
                        getDataFromAssetsForErrorCase()
                    }
                }
            }

            else -> {
                getDataFromAssetsForErrorCase()
            }
        }
        showFPCheckout(getCheckoutData())
    }

    companion object {
        private lateinit var outputDateFormat: SimpleDateFormat
        private lateinit var outputDayFormat: SimpleDateFormat
    }
}
