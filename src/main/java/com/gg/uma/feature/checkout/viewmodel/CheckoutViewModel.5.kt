package com.gg.uma.feature.checkout.viewmodel

import android.graphics.drawable.Drawable
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.slot.EliteSlotType
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import com.dalsalio.TrustDefender.TMXEndNotifier
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CheckoutViewModel : BaseObservableViewModel(), TMXEndNotifier {

    companion object {
        /**
         * These formats live in the companion, so every instance shares them. Reading one before
         * it has been assigned throws UninitializedPropertyAccessException.
         */
        private lateinit var inputDateFormat: SimpleDateFormat
        private lateinit var outputTimeFormat: SimpleDateFormat
        private lateinit var outputDateFormatWallet: SimpleDateFormat
    }

    private val checkout = MutableLiveData<DataWrapper<Checkout>>()
    private val editOrder = MutableLiveData<DataWrapper<EditOrder>>()

    private var isCheckoutMode = false
    private var isOrderDateAndTimeError = false
    private var mtoCheckoutMode = false
    private var marketPlaceCheckoutMode = false
    /**
     * Must be assigned before isCdpSectionEnabled, cdpText, cdpDescription or
     * cdpContentDescription is read, or the lateinit access throws.
     */
    private lateinit var deliveryTypePreferences: DeliveryTypePreferences

    @get:Bindable
    val orderTime: String
        get() {
            if (isCheckoutMode) {
                val data = checkout.value?.data ?: return ""
                val reservedSlot = data.slots?.reservedSlot ?: return ""
                // Branch order matters. A flash delivery slot wins first, then the one-hour DUG
                // end time, then flash DUG. Only then does the plain start/end formatting apply.
                val reservedTimeSlotForFlash = when {
                    reservedSlot.type == EliteSlotType.FLASH.toString() && checkout.value?.data?.serviceType?.equals(
                        "Delivery",
                        true
                    ) == true -> {
                        DateConversionUtils.getReservedTimeSlotForFlash(
                            reservedSlot.displayStartTS, reservedSlot.displayEndTS
                        )
                    }
                    UtilFeatureFlagRetriever.isOneHourDugEnabled() && checkout.value?.data != null && checkout.value?.data?.showDUGEndTime == true
                            && checkout.value?.data?.serviceType != null && checkout.value?.data?.serviceType?.equals(
                        "DUG", true
                    ) == true -> {
                        // Under one-hour DUG a flash slot still shows only its start time, while
                        // other slots show a start-end range.
                        if (reservedSlot.type == EliteSlotType.FLASH.toString()) {
                            DateConversionUtils.getReservedTimeSlotForFlashDug(reservedSlot.displayStartTS)
                        } else {
                            DateConversionUtils.getReservedTimeSlotForFlash(
                                reservedSlot.displayStartTS, reservedSlot.displayEndTS
                            )
                        }
                    }
                    isFlashDugEnabled() -> {
                        DateConversionUtils.getReservedTimeSlotForFlashDug(reservedSlot.displayStartTS)
                    }
                    else -> {
                        val cal = Calendar.getInstance()
                        cal.time = inputDateFormat.parse(reservedSlot.displayStartTS)
                        val calend = Calendar.getInstance()
                        calend.time = inputDateFormat.parse(reservedSlot.displayEndTS)
                        // The end time is appended only for delivery or store pickup. Otherwise
                        // just the start time is shown.
                        outputTimeFormat.format(cal.time) + if ("Delivery".equals(
                                checkout.value?.data?.serviceType,
                                true
                            ) || checkout.value?.data?.isPickupStore == true
                        ) " - ${outputTimeFormat.format(
                            calend.time
                        )}" else ""
                    }
                }
                // A null result from the helpers becomes an empty string rather than a null
                // binding value.
                return reservedTimeSlotForFlash ?: ""
            } else {
                // The edit-order path reads the slot from deliveryInfo instead of the reserved
                // checkout slot. A missing level yields "".
                val data = editOrder.value?.data ?: return ""
                val deliveryInfo = data.deliveryInfo ?: return ""
                val slotInfo = deliveryInfo.slotInfo ?: return ""
                val cal = Calendar.getInstance()
                cal.time = inputDateFormat.parse(slotInfo.displayStartTS)
                val calend = Calendar.getInstance()
                calend.time = inputDateFormat.parse(slotInfo.displayEndTS)

                // End time is shown for delivery, for pickup at a non drive-up location,
                // or for DUG orders when the one hour DUG end time is enabled
                return outputTimeFormat.format(cal.time) + if ("Delivery".equals(
                        editOrder.value?.data?.serviceType,
                        true
                    ) ||
                    (!editOrder.value?.data?.deliveryInfo?.locationType.isNullOrEmpty() &&
                            editOrder.value?.data?.deliveryInfo?.locationType?.equals(
                                "DRIVEUP",
                                true
                            ) == false))
                    " - ${outputTimeFormat.format(calend.time)}"
                else if (UtilFeatureFlagRetriever.isOneHourDugEnabled() && editOrder.value?.data?.showDUGEndTime == true && editOrder.value?.data?.serviceType != null && editOrder.value?.data?.serviceType?.equals(
                        "DUG",
                        true
                    ) == true
                ) " - ${outputTimeFormat.format(calend.time)}"
                else
                    ""
            }
        }

    @get:Bindable
    val cdpText: String
        get() = if (isCdpSectionEnabled) {
            // Locale.US keeps the uppercase conversion independent of the device locale before
            // comparing with the enum names.
            val deliveryType = deliveryType.uppercase(Locale.US)
            when (deliveryType) {
                AddressCDPViewModel.DeliveryType.UNATTENDED.toString() -> {
                    if (isCheckoutSlotAndAddressCardComposeEnabled()) {
                        getString(R.string.cdp_leave_at_the_door)
                    } else {
                        Settings.GetSingltone().appContext.getString(R.string.cdp_leave_at_the_door)
                    }
                }

                AddressCDPViewModel.DeliveryType.ATTENDED.toString() -> {
                    if (isCheckoutSlotAndAddressCardComposeEnabled()) {
                        getString(R.string.cdp_hand_it_to_me)
                    } else {
                        Settings.GetSingltone().appContext.getString(R.string.cdp_hand_it_to_me)
                    }
                }

                else -> {
                    if (isCheckoutSlotAndAddressCardComposeEnabled()) {
                        getString(R.string.cdp_leave_at_the_door)
                    } else {
                        Settings.GetSingltone().appContext.getString(R.string.cdp_leave_at_the_door)
                    }
                }
            }
        } else {
            ""
        }

    @get:Bindable
    val cdpDescription: String
        get() {
            return if (isCdpSectionEnabled) {
                checkout.value?.data?.orderDeliveryInformation?.deliveryNotes.orEmpty()
            } else {
                ""
            }
        }

    @get:Bindable
    val cdpContentDescription: String
        get() = "$cdpText. $cdpDescription"

    @get:Bindable
    val isCdpSectionEnabled: Boolean
        get() = isCustomerDeliveryPreferenceEnabled && isBannerOrder() && serviceTypeDelivery

    private val isCustomerDeliveryPreferenceEnabled: Boolean
        get() = deliveryTypePreferences.isDeliveryPreferenceEnabled

    @get:Bindable
    val serviceTypeDelivery: Boolean
        get() = checkout.value?.data?.serviceType.equals("Delivery", true)

    @get:Bindable
    val deliveryType: String
        get() = checkout.value?.data?.orderDeliveryInformation?.deliveryType
            ?: AddressCDPViewModel.DeliveryType.UNATTENDED.toString()

    @get:Bindable
    val flashIcon: Drawable?
        get() = if (UtilFeatureFlagRetriever.isFlashSlotRedesignEnabled()
            && isCheckoutMode && isFlashSlotSelected()
        ) {
            Settings.GetSingltone().appContext.getDrawable(R.drawable.ic_flash_v2)
        } else {
            null
        }

    /**
     * Uses the same condition as flashIcon but gives a resource id. Keep the two conditions in
     * step.
     */
    val flashIconCompose: Int?
        get() = if (UtilFeatureFlagRetriever.isFlashSlotRedesignEnabled()
            && isCheckoutMode && isFlashSlotSelected()
        ) {
            R.drawable.ic_flash_v2
        } else {
            null
        }

    @get:Bindable
    val orderDateAndTime: String
        get() {
            val flashDelivery =
                isCheckoutMode && isFlashSlotSelected() && checkout.value?.data?.serviceType.equals(
                    "Delivery", true
                )
            // Precedence is MTO, then marketplace, then the regular slot text.
            val orderDate = if (mtoCheckoutMode) {
                getString(
                    R.string.cart_mto_header_ready_in,
                    checkout.value?.data?.mtoism?.maxEstimatedTime?.let { Util.getTimeAsHoursAndMinutes(it.toInt()) })
            } else if (marketPlaceCheckoutMode) {
                // Only the first ship method, shipping option and rate are used. If any is missing
                // the text is empty.
                val rate =
                    checkout.value?.data?.mpslots?.marketplace?.shipMethods?.firstOrNull()?.shippingOptions?.firstOrNull()?.shippingRates?.firstOrNull()
                rate?.displayDateTxt ?: ""
            } else {
                // In the error state a "select date" prompt replaces the date and time.
                if (!isOrderDateAndTimeError()) {
                    // Flash text is used for a flash delivery slot, or in checkout when flash DUG
                    // applies.
                    if (flashDelivery || (isCheckoutMode && isFlashDugEnabled())) {
                        if (UtilFeatureFlagRetriever.isFlashSlotRedesignEnabled()
                            && isFlashDugEnabled()
                        ) {
                            getString(R.string.flash_today_date_label, orderTime)
                        } else {
                            getString(R.string.new_prebook_today_date_label, orderTime)
                        }
                    } else {
                        // A wine cart shows its own date string without the slot time appended.
                        if (isWineCart()) getWineOrderDate() else "${getOrderDate()}, $orderTime"
                    }
                } else {
                    // Both branches resolve the same string resource, through different lookups.
                    if (isCheckoutSlotAndAddressCardComposeEnabled()) {
                        getString(R.string.checkout_slot_address_preview_select_date)
                    } else {
                        Settings.GetSingltone().appContext.getString(R.string.checkout_slot_address_preview_select_date)
                    }
                }
            }
            return orderDate
        }

    fun getWalletDateFormat(): String {
        // Same source choice as orderTime: the reserved slot in checkout mode, otherwise the
        // edit-order slot. A missing start timestamp yields "".
        val displayStartTS = if (isCheckoutMode) {
            checkout.value?.data?.slots?.reservedSlot?.displayStartTS
        } else {
            editOrder.value?.data?.deliveryInfo?.slotInfo?.displayStartTS
        }
        displayStartTS?.let {
            val cal = Calendar.getInstance()
            cal.time = inputDateFormat.parse(it)
            return outputDateFormatWallet.format(cal.time)
        }
        return ""
    }
}
