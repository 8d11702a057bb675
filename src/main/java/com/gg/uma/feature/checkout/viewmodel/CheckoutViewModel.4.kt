package com.gg.uma.feature.checkout.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.util.configurations.Address
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import com.dalsalio.TrustDefender.TMXEndNotifier
import java.text.SimpleDateFormat
import java.util.Calendar

class CheckoutViewModel : BaseObservableViewModel(), TMXEndNotifier {

    companion object {
        private lateinit var inputDateFormat: SimpleDateFormat
        private lateinit var outputDateFormatNewCheckout: SimpleDateFormat
        private lateinit var outputDateFormatWallet: SimpleDateFormat
    }

    private lateinit var deliveryTypePreferences: DeliveryTypePreferences
    private var isCheckoutMode: Boolean = false
    private var isStreetAddressError: Boolean = false
    private var marketPlaceCheckoutMode: Boolean = false
    private var zipCode: String? = null
    private lateinit var checkout: MutableLiveData<DataWrapper<Checkout>>
    private lateinit var editOrder: MutableLiveData<DataWrapper<EditOrder>>

    fun getOrderAddressWalletObject(): Address? {
        return if (isCheckoutMode) {
            // A null serviceType compares as not equal to "Delivery", so a missing checkout or
            // service type falls to the false branch and yields null.
            when (checkout.value?.data?.serviceType.equals("Delivery", true)) {
                true -> {
                    getDefiniteDeliveryAddress()
                }
                false -> {
                    null
                }
            }
        } else {
            when (editOrder.value?.data?.serviceType.equals("Delivery", true)) {
                true -> {
                    if (editOrder.value?.data?.customerInfo != null) {
                        // This returns from the function directly. Fields stay null where
                        // customerInfo lacks them, so callers can get an Address with empty parts.
                        return Address(
                            editOrder.value?.data?.customerInfo?.addressLine1,
                            editOrder.value?.data?.customerInfo?.addressLine2,
                            editOrder.value?.data?.customerInfo?.city,
                            editOrder.value?.data?.customerInfo?.zipCode,
                            editOrder.value?.data?.customerInfo?.state,
                            editOrder.value?.data?.customerInfo?.addressType
                        )
                    } else {
                        null
                    }
                }
                false -> {
                    null
                }
            }
        }
    }

    fun getDefiniteDeliveryAddress(): Address? {
        // The saved home address in preferences wins over the checkout payload. Only its combined
        // form is tested for blankness; the separate fields are then read as they are.
        return if (!deliveryTypePreferences.getDeliveryHomeAddress().isNullOrBlank()) {
            Address(
                deliveryTypePreferences.getDeliveryHomeAddress1(),
                deliveryTypePreferences.getDeliveryHomeAddress2(),
                deliveryTypePreferences.getDeliveryHomeAddressCity(),
                deliveryTypePreferences.getHomeAddressZipCode(),
                deliveryTypePreferences.getDeliveryHomeAddressState(),
                deliveryTypePreferences.getDeliveryHomeAddressType(),
            )
        } else {
            // Only the fallback address takes addressType from its description. With no
            // residential address the result is null.
            checkout.value?.data?.orderDeliveryInformation?.residentialAddress?.let {
                return Address(
                    it.address1,
                    it.address2,
                    it.city,
                    it.zipCode,
                    it.state,
                    it.addressType?.description
                )
            } ?: null
        }
    }

    @Bindable
    fun getOrderAddress(): String? {
        return (if (isCheckoutMode) {
            when (checkout.value?.data?.serviceType.equals("Delivery", true)) {
                true -> {
                    if (!getAddressInfoErrorStatus()) {
                        // An address error shows an empty string, not null. Example: "12 Main St",
                        // "Apt 4", "Springfield", "IL", "62701" gives "12 Main St Apt
                        // 4\nSpringfield, IL 62701".
                        checkout.value?.data?.orderDeliveryInformation?.residentialAddress?.let {
                            "${it.address1 ?: ""}${it.address2?.let { " $it" } ?: ""}\n${it.city ?: ""}, ${it.state ?: ""} ${it.zipCode ?: ""}"
                        }
                    } else {
                        ""
                    }
                }
                false -> {
                    // Service types other than Delivery and DUG show an empty string. A DUG order
                    // with no drive-up address shows null.
                    if (checkout.value?.data?.serviceType.equals("DUG", true)) {
                        val address = checkout.value?.data?.orderDeliveryInformation?.driveUpAddress
                        address?.let {
                            "${it.address1 ?: ""}${it.address2?.let { " $it" } ?: ""}\n${it.city ?: ""}, ${it.state ?: ""} ${it.zipCode ?: ""}"
                        }
                    } else {
                        ""
                    }
                }
            }
        } else {
            when (editOrder.value?.data?.serviceType.equals("Delivery", true)) {
                true -> {
                    // Unlike the checkout format, a space always separates addressLine1 and
                    // addressLine2, even when addressLine2 is null.
                    editOrder.value?.data?.customerInfo?.let {
                        "${it.addressLine1 ?: ""} ${it.addressLine2 ?: ""}\n${it.city ?: ""}, ${it.state ?: ""} ${it.zipCode ?: ""}"
                    }
                }
                false -> {
                    if (editOrder.value?.data?.serviceType.equals("DUG", true)) {
                        editOrder.value?.data?.customerInfo?.let {
                            "${it.addressLine1 ?: ""} ${it.addressLine2 ?: ""}\n${it.city ?: ""}, ${it.state ?: ""} ${it.zipCode ?: ""}"
                        }
                    } else {
                        ""
                    }
                }
            }
        })
    }

    /**
     * A marketplace address error takes precedence over every mode, including edit-order mode.
     */
    @Bindable
    fun getStreetAddress(): String? =
        if (marketPlaceCheckoutMode && getAddressInfoErrorStatus()) {
            getString(R.string.marketplace_address_preview_enter_address)
        } else (if (isCheckoutMode) {
            when (checkout.value?.data?.serviceType.equals("Delivery", true)) {
                true -> {
                    if (!getAddressInfoErrorStatus()) {
                        checkout.value?.data?.orderDeliveryInformation?.residentialAddress?.let {
                            (it.address1 ?: "") + (if (it.address2.isNullOrEmpty()) {
                                ""
                            } else {
                                " " + it.address2
                            }) + ", " + (it.city ?: "")
                        } ?: if (isCheckoutSlotAndAddressCardComposeEnabled()) {
                            // The compose flag only picks which context resolves the string; both
                            // branches show the same prompt.
                            getString(R.string.checkout_slot_address_preview_enter_address)
                        } else {
                            Settings.GetSingltone().appContext.getString(R.string.checkout_slot_address_preview_enter_address)
                        }
                    } else {
                        if (isCheckoutSlotAndAddressCardComposeEnabled()) {
                            getString(R.string.checkout_slot_address_preview_enter_address)
                        } else {
                            Settings.GetSingltone().appContext.getString(R.string.checkout_slot_address_preview_enter_address)
                        }
                    }
                }
                false -> {
                    if (checkout.value?.data?.serviceType.equals("DUG", true)) {
                        checkout.value?.data?.orderDeliveryInformation?.driveUpAddress?.let {
                            (it.address1 ?: "") + (if (it.address2.isNullOrEmpty()) {
                                ""
                            } else {
                                " " + it.address2
                            }) + ", " + (it.city ?: "") + " " + (it.zipCode ?: "")
                        } ?: if (isCheckoutSlotAndAddressCardComposeEnabled()) {
                            // A DUG order with no drive-up address asks for a date, not an
                            // address.
                            getString(R.string.checkout_slot_address_preview_select_date)
                        } else {
                            Settings.GetSingltone().appContext.getString(R.string.checkout_slot_address_preview_select_date)
                        }
                    } else {
                        ""
                    }
                }
            }
        } else {
            when (editOrder.value?.data?.serviceType.equals("Delivery", true)) {
                true -> {
                    editOrder.value?.data?.customerInfo?.let {
                        "${it.addressLine1 ?: ""} ${it.addressLine2 ?: ""}, ${it.city ?: ""} ${it.zipCode ?: ""}"
                    }
                }
                false -> {
                    if (editOrder.value?.data?.serviceType.equals("DUG", true)) {
                        editOrder.value?.data?.customerInfo?.let {
                            "${it.addressLine1 ?: ""} ${it.addressLine2 ?: ""}, ${it.city ?: ""} ${it.zipCode ?: ""}"
                        }
                    } else {
                        ""
                    }
                }
            }
        })

    /**
     * An empty or null street line also counts as an error. This covers edit orders without
     * customerInfo and service types other than Delivery or DUG, which both produce no street
     * text.
     */
    @Bindable
    fun isStreetAddressError(): Boolean =
        if (getAddressInfoErrorStatus() || getStreetAddress().isNullOrBlank()) {
            true
        } else false

    @Bindable
    fun getOrderDate(): String {
        var date: String? = ""
        (if (isCheckoutMode) {
            checkout.value?.data?.slots?.reservedSlot?.displayStartTS
        } else {
            editOrder.value?.data?.deliveryInfo?.slotInfo?.displayStartTS
        })?.let { dateTime ->
            val myCal = Calendar.getInstance()
            // The date formats live in the companion and must be initialised before this runs, or
            // the lateinit access throws. An unparseable displayStartTS makes parse throw rather
            // than return an empty date.
            myCal.time = inputDateFormat.parse(dateTime)
            date = outputDateFormatNewCheckout.format(myCal.time)
        }
        // With no reserved slot (checkout) or slot info (edit order), the date is an empty string.
        return date ?: ""
    }

    /**
     * Reads the same slot timestamp as getOrderDate and differs only in the wallet output format.
     */
    fun getOrderDateWallet(): String {
        var date: String? = ""
        (if (isCheckoutMode) {
            checkout.value?.data?.slots?.reservedSlot?.displayStartTS
        } else {
            editOrder.value?.data?.deliveryInfo?.slotInfo?.displayStartTS
        })?.let { dateTime ->
            val myCal = Calendar.getInstance()
            myCal.time = inputDateFormat.parse(dateTime)
            date = outputDateFormatWallet.format(myCal.time)
        }
        return date ?: ""
    }

}
