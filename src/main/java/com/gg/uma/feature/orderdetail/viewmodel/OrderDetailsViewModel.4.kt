package com.gg.uma.feature.orderdetail.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject.Event.CANCELLED
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject.Event.CURBSIDE_CODE
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject.Event.DELIVERY_COMPLETED
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject.Event.DRIVER_DELAY_ALERT
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject.Event.HANDOFF_COLLECTED
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject.Event.MODIFIED
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject.Event.PACKAGE_IN_CAR
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject.Event.PACKAGE_IN_MOTION
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject.Event.PACKAGE_NEARBY
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject.Event.PACKED
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject.Event.PENDING_RESCHEDULE
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject.Event.PICKUP_READY
import com.gg.uma.feature.orderdetail.ui.altpickupperson.AltPickupPersonUiState
import com.gg.uma.feature.orderdetail.usecase.OrderDetailsUseCaseImpl
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.CasSharedPrefWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.util.HashMap

/**
 * Values passed to setCtaTrackActionValue to record which CTA getEditOrderButtonText chose.
 */
private const val REVIEW_SUBSTITUTIONS = "review-substitutions"
private const val CHECK_IN = "check-in"
private const val RESCHEDULE = "reschedule"
private const val UPDATE_PAYMENT = "update-payment"
private const val SHIPMENT_LINKS = "shipment-links"
private const val CALL_DRIVER = "call-driver"
private const val CHAT_WITH_US = "chat-with-us"
private const val MODIFY_ORDER = "modify-order"
private const val ADD_ITEMS = "add-items"
private const val REVIEW_ITEMS = "review-items"

class OrderDetailsViewModel(
    private val orderDetailsUseCaseImpl: OrderDetailsUseCaseImpl,
    private val casSharedPrefWrapper: CasSharedPrefWrapper
) :
    BaseViewModel(), AltPickupPersonUiState, ImageLoadedListener {

    /**
     * Both flags live only for this ViewModel instance, so they reset when the screen's ViewModel
     * is recreated.
     */
    private var isPickupInstructionSwipeTracked = false
    private var pickInstructionActionPerformed = false

    // Refreshes every bound property of the order details screen.
    fun notifyVariablesChanged() {
        // Each id must correspond to a bound property. A property missing from this list is not
        // refreshed when a new response arrives.
        notifyPropertyChanged(1072)
        notifyPropertyChanged(1084)
        notifyPropertyChanged(1086)
        notifyPropertyChanged(1085)
        notifyPropertyChanged(567)
        notifyPropertyChanged(563)
        notifyPropertyChanged(1092)
        notifyPropertyChanged(866)
        notifyPropertyChanged(691)
        notifyPropertyChanged(1032)
        notifyPropertyChanged(410)
        notifyPropertyChanged(411)
        notifyPropertyChanged(412)
        notifyPropertyChanged(35)
        notifyPropertyChanged(52)
        notifyPropertyChanged(189)
        notifyPropertyChanged(490)
        notifyPropertyChanged(148)
        notifyPropertyChanged(431)
        notifyPropertyChanged(159)
        notifyPropertyChanged(1123)
        notifyPropertyChanged(1564)
        notifyPropertyChanged(466)
        notifyPropertyChanged(1884)
        notifyPropertyChanged(1531)
        notifyPropertyChanged(467)
        notifyPropertyChanged(468)
        notifyPropertyChanged(1018)
        notifyPropertyChanged(1603)
        notifyPropertyChanged(1607)
        notifyPropertyChanged(1501)
        notifyPropertyChanged(389)
        notifyPropertyChanged(405)
        notifyPropertyChanged(406)
        notifyPropertyChanged(1562)
        notifyPropertyChanged(1302)
        notifyPropertyChanged(1505)
        notifyPropertyChanged(162)
        notifyPropertyChanged(1070)
        notifyPropertyChanged(1524)
        notifyPropertyChanged(1503)
        notifyPropertyChanged(1504)
        notifyPropertyChanged(1345)
        notifyPropertyChanged(1609)
        notifyPropertyChanged(391)
        notifyPropertyChanged(407)
        notifyPropertyChanged(1492)
        notifyPropertyChanged(1306)
        notifyPropertyChanged(1307)
        notifyPropertyChanged(1308)
        notifyPropertyChanged(1608)
        notifyPropertyChanged(1604)
        notifyPropertyChanged(1606)
        notifyPropertyChanged(1502)
        notifyPropertyChanged(1594)
        notifyPropertyChanged(705)
        notifyPropertyChanged(239)
        notifyPropertyChanged(1547)
        notifyPropertyChanged(1548)
        notifyPropertyChanged(1549)
        notifyPropertyChanged(1281)
        notifyPropertyChanged(1593)
        notifyPropertyChanged(1280)
        notifyPropertyChanged(1595)
        notifyPropertyChanged(1567)
        notifyPropertyChanged(474)
        notifyPropertyChanged(1180)
        notifyPropertyChanged(1178)
        notifyPropertyChanged(341)
        notifyPropertyChanged(1177)
        notifyPropertyChanged(1577)
        notifyPropertyChanged(1822)
        notifyPropertyChanged(1823)
        notifyPropertyChanged(1632)
        notifyPropertyChanged(1802)
    }

    /**
     * Whether the "review substitutions" CTA applies: CAS must be enabled and the order must either have
     * approved substitutions, or be a DUG order with out of stock items in the PICKUP_READY, PACKED or
     * DRIVER_DELAY_ALERT event whose CAS screen was not shown before.
     * @return Boolean
     */
    private fun isCasReviewSub(): Boolean {
        // Returns false when no ossClient is loaded. The flag check comes first, so with CAS
        // disabled nothing else counts.
        val data = orderDetailsResponse.value?.data
        val ossClient = data?.ossClient
        return if (ossClient != null) {
            val eventType = ossClient.event
            val isCasEnabled = UtilFeatureFlagRetriever.isCustomerApprovedSubstitutionEnabled()

            // Approved substitutions are enough on their own. The out-of-stock path applies only
            // to DUG orders in the three listed events, and only until the CAS screen has been
            // shown for this order number.
            isCasEnabled && ((ossClient.isApprovedSubsEnabled == true) || (
                (ossClient.hasOutOfStock == true) &&
                (eventType == OrderDetailsObject.Event.PICKUP_READY || eventType == OrderDetailsObject.Event.PACKED || eventType == OrderDetailsObject.Event.DRIVER_DELAY_ALERT) &&
                (ossClient.serviceType == "DUG") &&
                (casSharedPrefWrapper.wasCasShownBefore(ossClient.orderNumber) == false)
            ))
        } else {
            false
        }
    }

    /**
     * Whether the "Review Items" CTA applies: for orders on the way it depends on real time substitution,
     * for the CAS events it requires approved substitutions or out of stock items and a CAS screen that
     * was not shown before for that order number.
     *
     * @return Boolean
     */
    private fun displayReviewItemsText(): Boolean {
        val data = orderDetailsResponse.value?.data
        val ossClient = data?.ossClient
        return if (ossClient != null)
            when (ossClient.event) {
                // For orders on the way, only real-time substitution decides. The CAS preference
                // is not consulted for these events.
                OrderDetailsObject.Event.BEHIND_SCHEDULE, OrderDetailsObject.Event.DELIVERY_ON_THE_WAY,
                OrderDetailsObject.Event.ENROUTE_TO_PICKUP -> {
                    orderDetailsResponse.value?.data?.isRealTimeSub == true
                }
                // A null from wasCasShownBefore counts as shown, so the CTA stays hidden.
                OrderDetailsObject.Event.PACKED, OrderDetailsObject.Event.DRIVER_DELAY_ALERT,
                OrderDetailsObject.Event.DELIVERY_COMPLETED -> {
                    ((ossClient.isApprovedSubsEnabled == true || ossClient.hasOutOfStock == true) &&
                        casSharedPrefWrapper.wasCasShownBefore(ossClient.orderNumber) ==
                        false)
                }
                else -> {
                    (UtilFeatureFlagRetriever.isCasEnabledForAllDeliveryEvents() && (ossClient.event == OrderDetailsObject.Event.ENROUTE_TO_PICKUP ||
                        ossClient.event == OrderDetailsObject.Event.BEHIND_SCHEDULE ||
                        ossClient.event == OrderDetailsObject.Event.DELIVERY_ON_THE_WAY) &&
                        (ossClient.isApprovedSubsEnabled == true || ossClient.hasOutOfStock == true) &&
                        casSharedPrefWrapper.wasCasShownBefore(ossClient.orderNumber) ==
                        false)
                }
            }
        else false
    }

    private fun isOrderAmendsPhase2AddItemsEnabled(): Boolean {
        val data = orderDetailsResponse.value?.data
        return data?.ossClient?.isOrderAmendsPhaseTwoEnabled == true
    }

    /* button1 visibility*/
    @get:Bindable
    val buttonVisibility: Boolean?
        get() {
            val data = orderDetailsResponse.value?.data
            // Null, not false, when no ossClient is loaded, so bindings can tell "no data" from
            // "hidden".
            val ossClient = data?.ossClient ?: return null
            return when (ossClient.event) {
                PACKED -> {
                    canShowCheckInNow
                }
                DRIVER_DELAY_ALERT, DELIVERY_COMPLETED -> {
                    shouldShowDeliveryCas
                }
                CANCELLED -> {
                    canShowEditOrder
                }
                PENDING_RESCHEDULE -> {
                    canShowRescheduleOrder
                }
                PICKUP_READY, PACKAGE_IN_CAR, PACKAGE_NEARBY, PACKAGE_IN_MOTION, MODIFIED, CURBSIDE_CODE -> {
                    canShowDugArrival2FlowButtons
                }
                else -> (ossClient.event == HANDOFF_COLLECTED && UtilFeatureFlagRetriever.isDugLiveActivityEnabled() &&
                    canShowDugArrival2FlowButtons)
            }
        }

    /** Dug Instruction visibility */
    @get:Bindable
    val pickupInstructionVisibility: Boolean?
        get() {
            val data = orderDetailsResponse.value?.data
            val ossClient = data?.ossClient
            return (
                ossClient != null &&
                    ossClient.serviceType.equals(
                        "DUG", true
                    ) &&
                    (ossClient.event?.isEventAvailableToDisplayPickupInstruction == true)
                )
        }

    @get:Bindable
    var currentEventStatus: OrderDetailsObject.Event? = null
        get() {
            // Always derived from the latest response. The backing field and private setter are
            // never read.
            val data: OrderDetailsObject? = orderDetailsResponse.value?.data
            val ossClient = data?.ossClient
            return ossClient?.event
        }
        private set

    @get:Bindable
    val showNudgeEffect: Boolean?
        get() {
            // This getter has side effects. On the first read per ViewModel it sets
            // pickupInstructionExpanded once, and pickInstructionActionPerformed stops later reads
            // from overriding a state the user may have changed.
            val shown = orderDetailsUseCaseImpl.isPickupInstructionAnimationShown()
            if (!shown) {
                if (!pickInstructionActionPerformed) {
                    pickupInstructionExpanded = true
                    pickInstructionActionPerformed = true
                }
            } else {
                currentEventStatus?.let {
                    val orderEventStatus = it.pickUpInstructionPosition
                    if (!pickInstructionActionPerformed) {
                        // Position 0 expands only on PICKUP_READY, positions 1 and 2 always
                        // expand, and any other position starts collapsed.
                        pickupInstructionExpanded = when (orderEventStatus) {
                            0 -> {
                                currentEventStatus == OrderDetailsObject.Event.PICKUP_READY
                            }
                            1, 2 -> {
                                true
                            }
                            else -> {
                                false
                            }
                        }
                        pickInstructionActionPerformed = true
                    }
                }
            }
            // True only while the animation has not been recorded as shown, so the nudge plays
            // until updatePickupInstructionAnimationStatus is called.
            return !shown
        }

    fun updatePickupInstructionAnimationStatus() {
        orderDetailsUseCaseImpl.setPickupInstructionAnimationShown()
    }

    fun onPickupInstructionSnapChanged() {
        // Sends the swipe analytics event at most once per ViewModel instance, however many snaps
        // follow.
        if (!isPickupInstructionSwipeTracked) {
            isPickupInstructionSwipeTracked = true
            AdobeAnalytics.trackAction("dug-pickup-instructions-swipe", HashMap())
        }
    }

    @get:Bindable
    val updatePaymentUrl: String
        get() {
            val data = orderDetailsResponse.value?.data
            val ossClient = data?.ossClient
            // Empty string when there is no ossClient or no payment URL, which keeps
            // isUpdatePaymentAvailable false.
            return ossClient?.paymentUrl ?: ""
        }

    @get:Bindable
    var isUpdatePaymentAvailable: Boolean = false
        get() {
            val data = orderDetailsResponse.value?.data
            val ossClient = data?.ossClient
            // isPastOrder must be exactly false, so an unknown (null) past-order state hides the
            // payment CTA.
            return !this.updatePaymentUrl.isNullOrEmpty() &&
                ossClient?.isPastOrder == false
        }
        private set

    @get:Bindable
    val newUIButtonVisibility: Boolean
        get() = (buttonVisibility == true || driverPhoneNumberVisibility ||
            isUpdatePaymentAvailable ||
            showChatWithUsCTA || canShowTrackOrder ||
            (UtilFeatureFlagRetriever.isOrderAmendsPhaseZeroEnabled() && canShowEditOrder)
                )

    /** Track Order */
    val canShowTrackOrder: Boolean
        get() {
            val data = orderDetailsResponse.value?.data
            val ossClient = data?.ossClient
            return ossClient?.let {
                (ossClient.isMarketPlace == true || ossClient.isWine == true) &&
                    ossClient.serviceType.equals("Delivery", true) &&
                    ossClient.event?.showTrackOrder == true &&
                    ossClient.isPastOrder == false &&
                    trackOrderButtonUrl().isNotEmpty()
            } ?: run {
                false
            }
        }

    /** Edit order */
    val canShowEditOrder: Boolean
        get() {
            val data = orderDetailsResponse.value?.data
            val ossClient = data?.ossClient
            return ossClient?.let {
                // Null flags count as false, so eligibility must be reported explicitly.
                it.isEditEligible == true && it.isPastOrder == false
            } ?: run {
                false
            }
        }
    /* button1 Visibility */
    private val canShowCheckInNow: Boolean
        get() {
            val data = orderDetailsResponse.value?.data
            val ossClient = data?.ossClient
            return ossClient?.let {
                // Unlike pickupInstructionVisibility, "DUG" here must match exactly, including
                // case.
                ossClient.isDUGArrivalEnabled == true && ossClient.serviceType ==
                    "DUG" && ossClient.isPastOrder == false
            } ?: run {
                false
            }
        }

    private val shouldShowDeliveryCas: Boolean
        get() {
            val data = orderDetailsResponse.value?.data
            val ossClient = data?.ossClient
            return ossClient?.let {
                (ossClient.hasOutOfStock == true || ossClient.isApprovedSubsEnabled == true) &&
                    casSharedPrefWrapper.wasCasShownBefore(it.orderNumber) == false
            } ?: run {
                false
            }
        }

    private val canShowDugArrival2FlowButtons: Boolean
        get() {
            val data = orderDetailsResponse.value?.data
            val ossClient = data?.ossClient
            return ossClient?.let {
                // The global dugArrivalV2Enabled flag is combined with per-order conditions, so
                // past or non-DUG orders never get the arrival buttons.
                dugArrivalV2Enabled && ossClient.serviceType ==
                    "DUG" && ossClient.isPastOrder == false
            } ?: run {
                false
            }
        }
    private val canShowRescheduleOrder: Boolean
        get() {
            val data = orderDetailsResponse.value?.data
            val ossClient = data?.ossClient
            return ossClient?.let {
                (
                    ossClient.event == PENDING_RESCHEDULE && ossClient.isPastOrder ==
                        false
                    )
            } ?: run {
                false
            }
        }
    // Binding Text
    @Bindable
    fun getEditOrderButtonText(): String? {
        // The branch order sets priority. Add items beats review items, which beats review
        // substitutions, which beats the event-based CTAs. Every branch also records the CTA
        // tracking value as a side effect, so the tracked action always matches the text shown.
        // Reordering branches changes both.
        return when {
            isOrderAmendsPhase2AddItemsEnabled() -> {
                setCtaTrackActionValue(ADD_ITEMS)
                getString(com.dornerel.mcommerce.android.R.string.add_items_text)
            }
            displayReviewItemsText() -> {
                setCtaTrackActionValue(REVIEW_ITEMS)
                Settings.GetSingltone().appContext.getString(com.dornerel.mcommerce.android.R.string.review_items_text)
            }
            // When CAS is enabled for all delivery events, review substitutions is suppressed
            // here, leaving review items as the only CAS CTA.
            isCasReviewSub() && !UtilFeatureFlagRetriever.isCasEnabledForAllDeliveryEvents() -> {
                setCtaTrackActionValue(REVIEW_SUBSTITUTIONS)
                Settings.GetSingltone().appContext.getString(
                    if (dugArrivalV2Enabled) {
                        com.dornerel.mcommerce.android.R.string.review_substitutions_text
                    } else {
                        com.dornerel.mcommerce.android.R.string.review_substitutions
                    }
                )
            }
            else -> {
                // With no ossClient this returns null and leaves the tracking value from any
                // earlier call unchanged.
                val data = orderDetailsResponse.value?.data
                val ossClient = data?.ossClient
                ossClient?.let {
                    // Under DUG arrival v2 the tracking value is always CHECK_IN. The text comes
                    // from the event and is null when the event or its text resource is null.
                    if (dugArrivalV2Enabled) {
                        setCtaTrackActionValue(CHECK_IN)
                        val appContext: Context = Settings.GetSingltone().appContext
                        ossClient.event?.dugArrivalFlowButtonText?.let { appContext.getString(it) }
                    } else {
                        when (ossClient.event) {
                            PENDING_RESCHEDULE -> {
                                setCtaTrackActionValue(RESCHEDULE)
                                Settings.GetSingltone().appContext.getString(com.dornerel.mcommerce.android.R.string.reschedule)
                            }
                            else -> {
                                when {
                                    // Order of precedence: update payment, then call driver, then
                                    // chat, then track order, with modify order as the fallback.
                                    isUpdatePaymentAvailable -> {
                                        setCtaTrackActionValue(UPDATE_PAYMENT)
                                        Util.capitalizeFirstCharacter(getString(com.dornerel.mcommerce.android.R.string.update_payment))
                                    }
                                    driverPhoneNumberVisibility -> {
                                        setCtaTrackActionValue(CALL_DRIVER)
                                        Settings.GetSingltone().appContext.getString(com.dornerel.mcommerce.android.R.string.call_driver)
                                    }
                                    showChatWithUsCTA -> {
                                        setCtaTrackActionValue(CHAT_WITH_US)
                                        Settings.GetSingltone().appContext.getString(com.dornerel.mcommerce.android.R.string.chat_with_us)
                                    }
                                    canShowTrackOrder -> {
                                        setCtaTrackActionValue(SHIPMENT_LINKS)
                                        Util.capitalizeFirstCharacter(getString(com.dornerel.mcommerce.android.R.string.track_order))
                                    }
                                    else -> {
                                        setCtaTrackActionValue(MODIFY_ORDER)
                                        // MODIFY_ORDER is tracked for both labels. Only the
                                        // displayed text depends on the phase zero flag.
                                        if (UtilFeatureFlagRetriever.isOrderAmendsPhaseZeroEnabled()) {
                                            getString(com.dornerel.mcommerce.android.R.string.edit_order)
                                        } else {
                                            getString(com.dornerel.mcommerce.android.R.string.edit_cart_label)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
