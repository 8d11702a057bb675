package com.gg.uma.feature.slotselector.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.slotselector.SlotSelectorDataMapper
import com.gg.uma.feature.slotselector.usecase.SlotSelectorUseCase
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.slot.SlotDetails
import com.dornerel.mcommerce.android.model.slot.Slots
import com.dornerel.mcommerce.android.model.slot.SubscriptionDetailsPrebook
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.Locale

class SlotSelectorViewModel(
    internal val slotSelectorUseCase: SlotSelectorUseCase,
    private val cartPreferences: CartPreferences,
    private val slotSelectorDataMapper: SlotSelectorDataMapper
) : BaseViewModel(), OnClick<Any> {

    companion object {
        const val DELIVERY = 1
    }

    private var cartId: String? = null
    private var zipCode: String? = null
    private val _eliteSlotAvailability = MutableLiveData<Boolean>()
    private val _eliteSlotsApiErrorMsg = SingleLiveEvent<Pair<String, String>>()
    private var orderType: Int = -1
    private var hasSubscription: Boolean? = null
    private val _stopFPCheckoutTimer = SingleLiveEvent<OrderType>()
    private var reservedSlot: SlotDetails? = null
    private var reservedSlotString: String?=null
    private var cartTotal: Double = 0.0
    private var isFpSignUpFlow: Boolean = false
    private var isPremiumSlotReserved: Boolean? = false
    private var premiumReservedSlot: Boolean = false
    private var showFastestSlot: Boolean = false
    private var showBestSlot: Boolean = false
    private var flashUnavailableErrorMessage: String = ""
    private var isFlashSlotUnavailable = false
    private var showSlotPills: Boolean = false

    private var selectedMorePill: MoreOptionSlotMode? = null


    // Falls back to the stored zip code when no usable cached delivery zip exists
    private suspend fun getZipCodeForFlashDelivery(): String? {
        return slotSelectorUseCase.getCachedDeliveryZip()?.takeIf { it.isNotBlank() } ?: zipCode
    }


    internal suspend fun fetchEliteSlots(isViewPillsOnAndIsFromError: Boolean = false) {
        // Clear the previous elite selection and slots before the request so stale slots are not
        // shown while the new call is loading.
        setSelectedEliteSlot(null)
        hideAllEliteSlots()
        setSlotSelected(false)
        showPremiumAndStandardPills(isViewPillsOnAndIsFromError)
        // This LOADING state is separate from the slot loading state; it is replaced by RESTRICTED
        // or NOT_RESTRICTED only on success.
        updateAlcoholRestricted(AlcoholDataState.LOADING) //Different loading state
        val eliteSlotsWrapper = slotSelectorUseCase.getEliteSlots(
            storeId = computeStoreId(),
            orderType = OrderType.fromCode(orderType).apiText.uppercase(Locale.getDefault()),
            cartId = cartId ?: cartPreferences.cartId.toString(),
            zipcode = if (slotSelectorUseCase.isFlashEnabled() && orderType == DELIVERY) {
                getZipCodeForFlashDelivery()
            } else null
        )
        if (eliteSlotsWrapper.isSuccess()) {
            hasSubscription = (eliteSlotsWrapper.data as? Slots)?.hasSubscription
            val fulfillmentMap = (eliteSlotsWrapper.data as? Slots)?.fulfillmentType ?: mapOf()
            val eliteList = slotSelectorDataMapper.getOrderSlotTimeList(fulfillmentMap["delivery"], cartTotal)
            _eliteSlotAvailability.value = eliteList.isNullOrEmpty().not()
            val reserved = (eliteSlotsWrapper.data as? Slots)?.reservedSlot
                ?.let { slotSelectorDataMapper.transformToOrderSlotTime(it,cartTotal) }
            // The reserved slot counts as premium only if premium delivery is enabled, a
            // reservation exists and that slot is marked premium.
            setPremiumReservedSlot(isPremiumDeliveryEnabled() && reserved != null && reserved.premium)
            reservedSlotString = reserved?.displayStartTime
            isPremiumSlotReserved = premiumReservedSlot
            formatEliteSlotDateTime(eliteList, reserved)
            formatEliteFees(eliteList, reserved)
            setFlashMarketingMessage(eliteList, reserved, (eliteSlotsWrapper.data as? Slots)?.hasSubscription)
            // These notifications come after the formatting and marketing steps above, so bound
            // views read values that are already formatted.
            notifyPropertyChanged(316)
            notifyPropertyChanged(315)
            notifyPropertyChanged(314)
            notifyPropertyChanged(320)
            notifyPropertyChanged(319)
            notifyPropertyChanged(613)
            (eliteSlotsWrapper.data as? Slots)?.let {
                it.flashReleaseReason?.let { it1 ->
                    showFlashSlotMessage(
                        it1, 2,
                        it.displayFlashStoreStartTS,
                        it.displayFlashStoreEndTS
                    )
                }
            }
            handleFpContextualBannerVisibility((eliteSlotsWrapper.data as? Slots)?.subscriptionDetails)
            // A null alcohol flag is treated as not restricted. The non-null check implies data is
            // Slots, so the hard cast below cannot fail.
            if ((eliteSlotsWrapper.data as? Slots)?.isAlcoholRestriction != null)
                updateAlcoholRestricted(
                    if ((eliteSlotsWrapper.data as Slots).isAlcoholRestriction == true) AlcoholDataState.RESTRICTED else AlcoholDataState.NOT_RESTRICTED
                )

            else
                updateAlcoholRestricted(AlcoholDataState.NOT_RESTRICTED)

        } else {
            // On failure, every elite slot type is hidden and only the "more times" entry stays. A
            // missing error code or message becomes an empty string.
            _eliteSlotAvailability.value = false
            _eliteSlotsApiErrorMsg.value = Pair(eliteSlotsWrapper.errorCode ?: "", eliteSlotsWrapper.message ?: "")
            setShowFastestSlot(false)
            setShowFlashSlot(false)
            setShowBestSlot(false)
            setShowPremiumSlot(false)
            setShowMoreTimesReserveSlot(true)
        }

        // This runs after both success and failure. The checkout release reason is cleared before
        // it is shown, so it is shown only once.
        val flashReason=getCheckoutData()?.flashReleaseReason
        if(flashReason !=null){
            getCheckoutData()?.setFlashReleaseCode(null)
            showFlashSlotMessage(flashReason, 1,
                (eliteSlotsWrapper.data as? Slots)?.displayFlashStoreStartTS,
                (eliteSlotsWrapper.data as? Slots)?.displayFlashStoreEndTS
            )
        }
        // Always posts DELIVERY, whatever the current orderType.
        _stopFPCheckoutTimer.value = OrderType.DELIVERY

    }

    fun handleFpContextualBannerVisibility(subscriptionDetails: SubscriptionDetailsPrebook? = null) {
        if (subscriptionDetails != null && isPrebookMode()) {
            val currentPlan = subscriptionDetails.currentPlan
            // A null plan or status is not equal to "Suspended", so the banner still shows in that
            // case.
            if (!currentPlan?.subscriptionStatus.equals("Suspended", ignoreCase = true)) {
                if (subscriptionDetails.enrolledToFreshpass == true) {
                    setFpEnrolledBannerVisibility(true)
                    notifyPropertyChanged(651)
                } else {
                    setFpContextualBannerVisibility(true)
                    notifyPropertyChanged(649)
                }
            }
        }
    }


    private fun getRequiredTrackStateData(mode: Int): HashMap<DataKeys, Any?> {
        val impressionString = getSlotTypeImpressionAfterEliteApiCAll(getShouldShowFlashSlot(), getShouldShowPremiumSlot(), showBestSlot, showFastestSlot, mode)
        val eliteDataMap = HashMap<DataKeys, Any?>()
        eliteDataMap[DataKeys.IMPRESSIONS] = impressionString
        // A "--" message is never reported as a flash-unavailable reason.
        if (isFlashSlotUnavailable && flashUnavailableErrorMessage != "--") {
            eliteDataMap[DataKeys.RESERVE_SLOT_FLASH_UNAVAILABLE] =
                String.format(
                    BannerUtils.getString(if (mode == 2) R.string.flash_unavailable_analytics_tracking_prebook else R.string.flash_unavailable_analytics_tracking_checkout),
                    flashUnavailableErrorMessage.lowercase(Locale.getDefault())
                )
        }

        return eliteDataMap
    }

    internal fun trackStateAnalyticsCall() {
        when {
            isPrebookMode() ->{
                // Prebook pickup tracks the screen without impression data.
                if (orderType == DELIVERY) {
                    AnalyticsReporter.trackState(AnalyticsScreen.PRE_BOOK, getRequiredTrackStateData(2))
                } else
                    AnalyticsReporter.trackState(AnalyticsScreen.PRE_BOOK)
            }
            orderType==DELIVERY ->{
                val impressionDataMap = getRequiredTrackStateData(1)
                // The subscription funnel is attached to one event only; the flag is reset so
                // later events leave it out.
                if (isFpSignUpFlow) {
                    impressionDataMap[DataKeys.FP_SUBSCRIPTION_FUNNEL] = getSfSubscriptionFunnel(getCheckoutData())
                    isFpSignUpFlow = false
                }
                AnalyticsReporter.trackState(AnalyticsScreen.NEW_CHECKOUT_FULFILLMENT_ENTRY, impressionDataMap)
            }

            else ->{
                val impressionDataMap: HashMap<DataKeys, Any?> = hashMapOf()
                if (isFpSignUpFlow) {
                    impressionDataMap[DataKeys.FP_SUBSCRIPTION_FUNNEL] = getSfSubscriptionFunnel(getCheckoutData())
                    isFpSignUpFlow = false
                }
                AnalyticsReporter.trackState(AnalyticsScreen.NEW_CHECKOUT_FULFILLMENT_ENTRY, impressionDataMap)
            }

        }

    }

    fun getImpressionDataForFlashAndPremium(slotTypeAvailable: Boolean, impression: String): HashMap<DataKeys, Any?> {
        val impressionMap: HashMap<DataKeys, Any?> = hashMapOf()
        // Returns an empty map when the slot type is unavailable, so no impressions key is sent.
        if (slotTypeAvailable)
            impressionMap[DataKeys.IMPRESSIONS] = impression
        return impressionMap
    }

    /**
     * Mode 2 gives "prebook-" names and any other mode gives "checkout-" names. Every entry after
     * flash starts with a space, so mode 1 with flash, premium and best gives
     * "checkout-slot-flash, checkout-slot-premium, checkout-slot-best-value". Premium alone gives
     * " checkout-slot-premium" with a leading space. Fastest is left out whenever flash is
     * present.
     */
    fun getSlotTypeImpressionAfterEliteApiCAll(isFlashSlot: Boolean, isPremiumSlot: Boolean, isBestSlot: Boolean, isFastest: Boolean, mode: Int): String {
        var impressionString = ""
        if (isFlashSlot) {
            impressionString = if (mode == 2)
                "prebook-slot-flash" else "checkout-slot-flash"
        }
        if (isPremiumSlot) {
            impressionString += if (impressionString.isNotEmpty())
                ",${if (mode == 2) " prebook-slot-premium" else " checkout-slot-premium"}"
            else if (mode == 2) " prebook-slot-premium" else " checkout-slot-premium"
        }
        if (isBestSlot) {
            impressionString += if (impressionString.isNotEmpty())
                ",${if (mode == 2) " prebook-slot-best-value" else " checkout-slot-best-value"}"
            else if (mode == 2) " prebook-slot-best-value" else " checkout-slot-best-value"
        }
        if (isFastest && !isFlashSlot) {
            impressionString += if (impressionString.isNotEmpty())
                ",${if (mode == 2) " prebook-slot-fastest" else " checkout-slot-fastest"}"
            else if (mode == 2) " prebook-slot-fastest" else " checkout-slot-fastest"
        }
        return impressionString
    }

    fun getStandardSlotType() = getFlashSlotForMoreDelivery() || getBestValueSlotForMoreDelivery() || getFastestSlotForMoreDelivery()

    fun callAnalyticsForMoreDeliveryLoad(mode: Int) {
        if (showSlotPills) {
            if (selectedMorePill == MoreOptionSlotMode.STANDARD) {
                // Premium is always passed as false here; premium impressions come only from the
                // premium pill branch.
                val impressionString = getSlotTypeImpressionAfterEliteApiCAll(getFlashSlotForMoreDelivery(), false, getBestValueSlotForMoreDelivery(), getFastestSlotForMoreDelivery(), mode)
                moreDeliveryTrackStateCall(
                    if (mode == 2)
                        AnalyticsScreen.SLOT_SELECTION_SCREEN_AFTER_MORE_DELIVERY_TIMES_STANDARD else AnalyticsScreen.NEW_CHECKOUT_FULFILLMENT_EDIT_ENTRY_STANDARD,
                    getStandardSlotType(), impressionString
                )
            } else {
                // This string has no leading space, unlike the premium entry built by
                // getSlotTypeImpressionAfterEliteApiCAll.
                val impressionString = if (mode == 2) "prebook-slot-premium" else "checkout-slot-premium"
                moreDeliveryTrackStateCall(
                    if (mode == 2)
                        AnalyticsScreen.SLOT_SELECTION_SCREEN_AFTER_MORE_DELIVERY_TIMES_PREMIUM else AnalyticsScreen.NEW_CHECKOUT_FULFILLMENT_EDIT_ENTRY_PREMIUM,
                    true, impressionString
                )
            }
        } else {
            val impressionString = getSlotTypeImpressionAfterEliteApiCAll(getFlashSlotForMoreDelivery(), false, getBestValueSlotForMoreDelivery(), getFastestSlotForMoreDelivery(), mode)
            moreDeliveryTrackStateCall(
                if (mode == 2)
                    AnalyticsScreen.SLOT_SELECTION_SCREEN_AFTER_MORE_DELIVERY_TIMES else AnalyticsScreen.NEW_CHECKOUT_FULFILLMENT_EDIT_ENTRY,
                getStandardSlotType(), impressionString
            )

        }
    }

    fun moreDeliveryTrackStateCall(screenType: AnalyticsScreen, slotType: Boolean, impression: String) {
        AnalyticsReporter.trackState(screenType, getImpressionDataForFlashAndPremium(slotType, impression))
    }

    enum class AlcoholDataState { LOADING, RESTRICTED, NOT_RESTRICTED }

    enum class MoreOptionSlotMode { STANDARD, PREMIUM }

}
