package com.gg.uma.feature.slotselector.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.slotselector.usecase.SlotSelectorUseCase
import com.gg.uma.util.DateConversionUtils
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.SubscriptionPlans
import com.dornerel.mcommerce.android.model.slot.EliteSlotType
import com.dornerel.mcommerce.android.model.slot.OrderSlotDate
import com.dornerel.mcommerce.android.model.slot.OrderSlotTime
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.BannerUtils.Companion.getString
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.formatPrice
import java.text.SimpleDateFormat

class SlotSelectorViewModel(private val slotSelectorUseCase: SlotSelectorUseCase) :
    BaseViewModel(), OnClick<Any> {
    /**
     * This starts at -1, so orderType == 1 passes false to the premium flag check until an order
     * type is set.
     */
    private var orderType = -1
    val daysList: LiveData<List<OrderSlotDate>> = MutableLiveData()
    private var showSlotPills = false
    private var mode: Int = Mode.DELIVERY.index
    private var nonFormattedReservedSlotDateTime = ""

    private val flashText = ""

    private var showFlashSlot = false
    private var isFlashUnavailableAfterHours = false

    private var showFastestSlot: Boolean = false
    private var showBestSlot: Boolean = false

    //Premium Slot
    private var showPremiumSlot = false
    private var preselectPremiumSlot = false
    private var premiumReservedSlot = false
    private var premiumSlotDateTime = ""
    private var premiumSlotFee = ""
    private var selectedMorePill: MoreOptionSlotMode? = null
    private var selectedEliteSlot: OrderSlotTime? = null
    private var slotFullDayContentDescription = ""
    private var premiumDiscountedSlotFee = ""
    private var premiumSlotActiveFPUser = false
    private var reservedSlotDiscountedFee = ""
    private var isInitialDeliveryPage = false

    @Bindable
    fun getFlashLegalText(): String =
        String.format(getString(R.string.flash_legal), flashText)

    val isFlashSlotRedesignEnabled get() = UtilFeatureFlagRetriever.isFlashSlotRedesignEnabled()

    private fun showSubscribedFpFlashAndPremiumText(slot: OrderSlotTime?): String {
        return slot?.subscriptionDeliveryCharge?.let {
            // A charge of zero or less shows the free label instead of a price. A null slot or
            // null charge gives an empty string.
            if (it > 0.0) "\$${it.formatPrice()}" else getString(com.dornerel.pharmacy.R.string.free)
        } ?: ""
    }

    fun trackDiscountedUser(
        subscriptionPlanData: SubscriptionPlans? = null
    ) {
        val dataMap = hashMapOf<DataKeys, Any>()

        // The funnel and sub-page keys are added only when plans are given. Without plans the same
        // screen is still tracked, just with an empty map.
        subscriptionPlanData?.let { plans ->
            dataMap[DataKeys.FP_SUBSCRIPTION_FUNNEL] =
                "disc:${getSfPlanPrice(plans.planPrice)}${getSfSignUpBeforeDate(plans.signUpBeforeDate)}"
            dataMap[DataKeys.SUB_PAGE3] = "reserve-time"
            AnalyticsReporter.trackState(AnalyticsScreen.NEW_CHECKOUT_FULFILLMENT_ENTRY, dataMap)
        } ?: AnalyticsReporter.trackState(AnalyticsScreen.NEW_CHECKOUT_FULFILLMENT_ENTRY, dataMap)
    }

    fun getSfSignUpBeforeDate(expiryDate: String? = null): String {
        // The leading colon lets this be appended straight after the plan price in the funnel
        // value, as in "disc:<price>:<date>". A null date adds nothing.
        return if (expiryDate != null) ":${
            TimeUtil.getFormattedDate(
                expiryDate,
                "yyyy-MM-dd'T'hh:mm:ss",
                dateExpirationOutputFormat
            )
        }" else ""
    }

    private fun showPremiumSlotDateTime(
        premiumSlotDate: String?,
        premiumSlotDay: String?,
        currentDate: String?,
        premiumSlot: OrderSlotTime?
    ) {
        // When the flag is off, nothing is formatted and the earlier premium date-time text stays
        // in place.
        if (showPremiumSlot) {
            val premiumSlotDateTime =
                if (premiumSlotDate == currentDate) {
                    String.format(
                        getString(R.string.new_prebook_today_date_label),
                        premiumSlot?.time
                    )
                } else {
                    String.format(
                        getString(R.string.new_prebook_future_date_label),
                        premiumSlotDay,
                        premiumSlotDate,
                        premiumSlot?.time
                    )
                }
            setPremiumSlotDateTime(premiumSlotDateTime)
        }
    }

    private fun getPremiumSlotDateDay(displayStartTime: String, outputFormat: SimpleDateFormat) =
        DateConversionUtils.getFormattedDate(
            displayStartTime,
            inputDateFormat,
            outputFormat,
            false
        )

    private fun getSlotDateDayFullContentDescription(
        slotDateTime: String,
        slotFullDay: String = slotFullDayContentDescription
    ) =
        try {
            // Only non-today text is rewritten. Its first three characters are replaced by
            // slotFullDay, and the rest is kept as it is.
            if (!slotDateTime.contains(getString(R.string.new_prebook_today_label)))
                slotFullDay + slotDateTime.substring(3, slotDateTime.length)
            else slotDateTime
        } catch (exception: Exception) {
            slotDateTime
        }

    @Bindable
    fun getShouldShowPremiumSlot() =
        slotSelectorUseCase.isPremiumFlagEnabledForDelivery(orderType == 1) &&
                isInitialDeliveryPage() &&
                showPremiumSlot

    fun setShowPremiumSlot(value: Boolean) {
        // The setters in this class notify bindings only on a real change. Setting the same value
        // again triggers no rebind.
        if (value != showPremiumSlot) {
            showPremiumSlot = value
            notifyPropertyChanged(BR.shouldShowPremiumSlot)
            notifyPropertyChanged(1468)
        }
    }

    /**
     * Active FP users get the free description wrapped around the original fee, followed by the
     * discounted fee. Everyone else gets just the fee with a leading space. A trailing space is
     * always added so the next text stays separated.
     */
    private fun getPremiumSlotPriceStrikeThroughDescription() = (if (premiumSlotActiveFPUser) "${
        String.format(
            getString(R.string.ss_delivery_fee_free_content_description),
            premiumSlotFee
        )
    } $premiumDiscountedSlotFee"
    else " $premiumSlotFee") + " "

    @Bindable
    fun getContentDescriptionPremiumSlot(): String =
        (if (selectedEliteSlot?.type?.contains(
                EliteSlotType.PREMIUM.toString(),
                true
            ) == true
        ) R.string.new_prebook_reserved_slot_cd else R.string.new_prebook_reserved_slot_cd_unselected).let {
            getString(it)
        } + " " +
                getSlotDateDayFullContentDescription(premiumSlotDateTime) +
                " " + getString(R.string.new_prebook_premium_slot_label) + " " + "${
            getString(
                R.string.new_prebook_premium_new_label

            )
        }${getPremiumSlotPriceStrikeThroughDescription()}" + getString(R.string.new_prebook_premium_slot_info)

    fun setPreselectPremiumSlot(value: Boolean) {
        if (value != preselectPremiumSlot) {
            preselectPremiumSlot = value
            notifyPropertyChanged(BR.preselectPremiumSlot)
        }
    }

    fun setPremiumSlotDateTime(value: String) {
        if (value != premiumSlotDateTime) {
            premiumSlotDateTime = value
            notifyPropertyChanged(BR.premiumSlotDateTime)
        }
    }

    fun setPremiumSlotFee(value: String) {
        if (value != premiumSlotFee) {
            premiumSlotFee = value
            notifyPropertyChanged(BR.premiumSlotFee)
        }
    }

    fun setSelectedMorePill(value: MoreOptionSlotMode) {
        if (selectedMorePill != value) {
            selectedMorePill = value
            notifyPropertyChanged(BR.selectedMorePill)
        }
    }

    /**
     * The pill and clicked state are set before the fetch so that the reload sees the new
     * selection.
     */
    fun onPremiumPillClick(selectedPill: MoreOptionSlotMode) {
        setSelectedMorePill(selectedPill)
        setPremiumPillIsClicked(true)
        // This reloads slots for the reserved day. Nothing is fetched while daysList has no value
        // yet.
        daysList.value?.get(reserveSlotDayIndex)?.let { fetchAvailableSlots(it) }
    }

    private fun formatFastestSlotDateTimeText(
        currentDate: String?,
        fastestSlotDate: String?,
        fastestSlotDay: String?,
        fastestSlot: OrderSlotTime?
    ) {
        if (showFastestSlot) {
            val fastestDateTime =
                if (fastestSlotDate == currentDate) {
                    String.format(getString(R.string.new_prebook_today_date_label), fastestSlot?.time)
                } else {
                    String.format(
                        getString(R.string.new_prebook_future_date_label),
                        fastestSlotDay,
                        fastestSlotDate,
                        fastestSlot?.time
                    )
                }
            setFastestSlotDateTime(fastestDateTime)
        }
    }

    private fun formatBestSlotDateTimeText(
        currentDate: String?,
        bestSlotDate: String?,
        bestSlotDay: String?,
        bestSlot: OrderSlotTime?
    ) {
        if (showBestSlot) {
            val bestDateTime = if (bestSlotDate == currentDate) {
                String.format(getString(R.string.new_prebook_today_date_label), bestSlot?.time)
            } else {
                String.format(
                    getString(R.string.new_prebook_future_date_label),
                    bestSlotDay,
                    bestSlotDate,
                    bestSlot?.time
                )
            }
            setBestSlotDateTime(bestDateTime)
        }
    }

    private fun formatReservedSlotDateTimeText(
        currentDate: String?,
        reservedSlotDate: String?,
        reservedSlotDay: String?,
        reservedSlot: OrderSlotTime?,
    ) {
        // A null or empty reserved date shows the more-delivery-times call to action instead of a
        // date.
        nonFormattedReservedSlotDateTime = if (reservedSlotDate.isNullOrEmpty().not()) {
            if (reservedSlotDate == currentDate)
                String.format(getString(R.string.new_prebook_today_date_label), reservedSlot?.time)
            else String.format(
                getString(R.string.new_prebook_future_date_label),
                reservedSlotDay,
                reservedSlotDate,
                reservedSlot?.time
            )
        } else getString(R.string.new_prebook_more_delivery_times_cta)
    }

    private fun formatFlashSlotDateTimeText(
        currentDate: String?,
        flashSlotDate: String?,
        flashSlotDay: String?,
        flashSlot: OrderSlotTime?
    ) {
        if (showFlashSlot) {
            val flashDateTime =
                if (flashSlotDate == currentDate) {
                    String.format(getString(R.string.new_prebook_today_date_label), flashSlot?.time)
                } else {
                    String.format(
                        getString(R.string.new_prebook_future_date_label),
                        flashSlotDay,
                        flashSlotDate,
                        flashSlot?.time
                    )
                }
            setFlashSlotDateTime(flashDateTime)
        }
    }

    fun setPremiumSlotActiveFPUser(value: Boolean) {
        if (value != premiumSlotActiveFPUser) {
            premiumSlotActiveFPUser = value
            notifyPropertyChanged(BR.premiumSlotActiveFPUser)
        }
    }

    fun setPremiumDiscountedSlotFee(value: String) {
        if (value != premiumDiscountedSlotFee) {
            premiumDiscountedSlotFee = value
            notifyPropertyChanged(BR.premiumDiscountedSlotFee)
        }
    }

    fun setReservedSlotDiscountedFee(value: String) {
        if (value != reservedSlotDiscountedFee) {
            reservedSlotDiscountedFee = value
            notifyPropertyChanged(BR.reservedSlotDiscountedFee)
        }
    }

    fun isPremiumDeliveryEnabled(): Boolean =
        slotSelectorUseCase.isPremiumFlagEnabledForDelivery(orderType == 1) && (mode == 2 || mode == 1 || mode == 3)

    /**
     * This is true only when premium is enabled, the pills are showing, and PREMIUM is the
     * selected pill.
     */
    fun selectedPremiumPill(): Boolean =
        isPremiumDeliveryEnabled() && showSlotPills && selectedMorePill == MoreOptionSlotMode.PREMIUM

    /**
     * Banner visibility changes only when premium delivery is enabled. Otherwise the call does
     * nothing.
     */
    fun showPremiumDeliverySmallBanner(status: Boolean = true) {
        if (isPremiumDeliveryEnabled()) {
            setPremiumDeliveryBannerVisibility(status)
            notifyPropertyChanged(1207)
        }
    }

    @Bindable
    fun getGetPremiumSmallBannerDescription() =
        "${getString(R.string.premium_get_delivery)}. ${getString(R.string.premium_info_small_description)} ${getString(R.string.how_it_works)}"

    /**
     * Pill visibility changes only when premium delivery is enabled. The default status of false
     * hides the pills.
     */
    fun showPremiumAndStandardPills(status: Boolean = false) {
        if (isPremiumDeliveryEnabled()) {
            setShowSlotPills(status)
            notifyPropertyChanged(1625)
            notifyPropertyChanged(1454)
        }
    }

    fun setPremiumReservedSlot(value: Boolean) {
        if (value != premiumReservedSlot) {
            premiumReservedSlot = value
            notifyPropertyChanged(BR.premiumReservedSlot)
        }
    }

    fun setFlashUnavailableAfterHours(value: Boolean) {
        if (value != isFlashUnavailableAfterHours) {
            isFlashUnavailableAfterHours = value
            notifyPropertyChanged(BR.flashUnavailableAfterHours)
        }
    }

    enum class MoreOptionSlotMode {
        STANDARD,
        PREMIUM
    }

    companion object {
        /**
         * These are shared by every instance. Reading either before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var inputDateFormat: SimpleDateFormat
        private lateinit var dateExpirationOutputFormat: String
    }
}
