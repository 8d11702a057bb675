package com.gg.uma.feature.checkout.viewmodel

import android.graphics.drawable.Drawable
import android.telephony.PhoneNumberUtils
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import com.dalsalio.TrustDefender.TMXEndNotifier
import java.util.Locale

class CheckoutViewModel(
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences,
    private val deliveryTypePreferences: DeliveryTypePreferences
) : BaseObservableViewModel(), TMXEndNotifier {
    private var marketPlaceCheckoutMode = false
    private val checkout = MutableLiveData<DataWrapper<Checkout>>()
    private val editOrder = MutableLiveData<DataWrapper<EditOrder>>()
    private var sectionErrors: Map<Int, String> = emptyMap()
    private var isCheckoutMode = false

    @Bindable
    fun getContactEmail(): String {
        return if (isCheckoutMode) {
            checkout.value?.data?.orderDeliveryInformation?.email ?: ""
        } else {
            editOrder.value?.data?.customerInfo?.email ?: ""
        }
    }

    @Bindable
    fun getEmailFieldVisible() = getContactEmailRedesign().isNullOrEmpty().not()

    @Bindable
    fun getContactPhoneNumber(): String {
        return (if (isCheckoutMode) {
            checkout.value?.data?.orderDeliveryInformation?.phoneNumber
        } else {
            editOrder.value?.data?.customerInfo?.contactNumber
        })?.let { PhoneNumberUtils.formatNumber(it, "") }
            ?: ""
    }

    // mobile number start
    @Bindable
    fun getContactPhoneRedesign(): String {
        return if (getContactPhoneRedesignError()) getString(R.string.checkout_contact_preview_enter_phone)
        else getContactPhoneNumber()
    }

    @Bindable
    fun getContactPhoneRedesignError() = getContactPhoneNumber().isBlank()

    @Bindable
    fun getSmsAlert(): String {
        return (if (isCheckoutMode) {
            checkout.value?.data?.orderDeliveryInformation?.isMessageToBeSent
        } else {
            editOrder.value?.data?.customerInfo?.enableNotifications
        })?.let {
            if (it) getString(R.string.checkout_contact_preview_sms_subscribed)
            else getString(R.string.checkout_contact_preview_sms_alert)
        } ?: ""
    }

    @Bindable
    fun getSmsAlertIcon(): Drawable? {
        val statusIcon = (if (isCheckoutMode) {
            checkout.value?.data?.orderDeliveryInformation?.isMessageToBeSent
        } else {
            editOrder.value?.data?.customerInfo?.enableNotifications
        })?.let {
            if (it) Settings.GetSingltone().appContext.getDrawable(R.drawable.ic_alert_green)
            else Settings.GetSingltone().appContext.getDrawable(R.drawable.ic_alert_yellow)
        }
        return statusIcon
            ?: Settings.GetSingltone().appContext.getDrawable(R.drawable.empty_margin)
    }
    // mobile number end

    /**
     * Backdrop card status
     */
    @Bindable
    fun getOrderInfoError(): Boolean {
        return if (isCheckoutMode) {
            (sectionErrors[2].isNullOrEmpty().not())
                    || (isBannerOrder() && checkout.value?.data?.slots?.reservedSlot?.slotId.isNullOrEmpty())
                    || (getAddressInfoErrorStatus() || sectionErrors[5].isNullOrEmpty().not())
        } else {
            val isEditErrorState =
                (isEditOrderMode() && sectionErrors[2].isNullOrEmpty().not())
            val isNormalErrorState =
                editOrder.value?.data?.deliveryInfo?.slotInfo?.slotId.isNullOrEmpty()
            isEditErrorState || isNormalErrorState
        }
    }
    // order info card end

    /**
     * Zip code of the order address, falling back to the home address zip code
     *
     * @return String
     */
    fun getZipCode(): String? {
        return if ((checkout.value?.data?.serviceType.equals("Delivery", ignoreCase = true)).not()
            && marketPlaceCheckoutMode.not()
        ) {
            if (checkout.value?.data?.serviceType.equals("", ignoreCase = true))
                checkout.value?.data?.orderDeliveryInformation?.driveUpAddress?.zipCode
                    ?: deliveryTypePreferences.homeAddressZipCode
            else
                deliveryTypePreferences.homeAddressZipCode
        } else {
            checkout.value?.data?.orderDeliveryInformation?.residentialAddress?.zipCode
                ?: deliveryTypePreferences.homeAddressZipCode
        }
    }


    @ColorRes
    fun getSlotContainerStrokeColorCompose(): Int {
        return if (isCheckoutMode) {
            (if (sectionErrors[2].isNullOrEmpty()
                    .not() || sectionErrors[5].isNullOrEmpty().not()
            )
                R.color.checkout_error_color
            else
                com.dornerel.andztp.R.color.uma_coreui_default_border_color)
        } else {
            com.dornerel.andztp.R.color.uma_coreui_default_border_color
        }
    }

    @androidx.databinding.Bindable
    fun getSlotContainerStrokeColor() =
        ContextCompat.getColor(Settings.GetSingltone().appContext,
            if (sectionErrors[2].isNullOrEmpty()
                    .not() || sectionErrors[5].isNullOrEmpty().not()
            )
                R.color.checkout_error_color
            else
                com.obrelia.sdk.R.color.white)

    @Bindable
    fun getSlotContainerErrorMsg(): String {
        return sectionErrors[2] ?: ""
    }

    private fun isPaymentCardErrorStrokeColorRequired(): Boolean {
        return (isCheckoutMode && (isPaymentsErrorWithStrokeColor()
                || MethodsInPaymentV2.backupPaymentMethod.isExpiredOrExpiringSoon()
                || MethodsInPaymentV2.isAnyNonBackupPaymentHasIsExpiredOrExpiringSoon())) || (isEditOrderMode() &&
                isPaymentsErrorWithStrokeColor())
    }

    @Bindable
    fun getPaymentContainerStrokeColor() : Int {
        return ContextCompat.getColor(Settings.GetSingltone().appContext,
            if (isPaymentCardErrorStrokeColorRequired()) R.color.light_red
            else com.obrelia.sdk.R.color.white)
    }
    fun getPaymentContainerStrokeColorCompose() =
        if (isPaymentCardErrorStrokeColorRequired()) R.color.light_red else com.dornerel.andztp.R.color.uma_coreui_default_border_color

    /**
     * check whether the domain of the email address contains "dummy"
     *
     * @return Boolean
     */
    private fun checkEmailHasDummyAddress(emailAddress: String): Boolean {
        val strDomain = emailAddress.split('@')[1].split('.')[0]
        return strDomain.lowercase(Locale.getDefault()).contains("dummy")
    }

    fun getServiceType(): String {
        return if (isCheckoutMode)
            checkout.value?.data?.serviceType ?: ""
        else
            editOrder.value?.data?.serviceType ?: ""
    }

    private fun getOrderInfoHeader(): String {
        return if (isFlashDugEnabled() && isCheckoutMode)
            getString(
                R.string.flash_checkout_slot_address_preview_pickup_header,
                bannerDisclaimerPreferences.flashTitle
            )
        else
            getString(R.string.checkout_slot_address_preview_pickup_header)
    }

    /**
     * check the zip api responded OK or not in backdrop
     *
     * @return Boolean
     */
    @Bindable
    fun getAddressInfoErrorStatus(): Boolean {
        return if (marketPlaceCheckoutMode) {
            checkout.value?.data?.zipAddressNotAvailable == true
        } else if (isCheckoutMode) {
            (checkout.value?.data?.serviceType.equals("Delivery", ignoreCase = true)
                    && checkout.value?.data?.zipAddressNotAvailable == true)
        } else {
            return false
        }
    }

    fun getOrderStoreId(): String {
        return if (!isCheckoutMode) {
            if (editOrder.value?.data?.serviceType.equals("Delivery", ignoreCase = true)
                .not()
            ) {
                if (editOrder.value?.data?.serviceType.equals("", ignoreCase = true)
                        .not()
                ) "" else editOrder.value?.data?.orderDeliveryInformation?.driveUpAddress?.storeId
                    ?: ""
            } else {
                return if (getAddressInfoErrorStatus())
                    ""
                else
                    editOrder.value?.data?.orderDeliveryInformation?.residentialAddress?.storeId
                        ?: ""
            }
        } else {
            if (checkout.value?.data?.serviceType.equals("Delivery", ignoreCase = true)
                    .not()
            ) {
                if (checkout.value?.data?.serviceType.equals("", ignoreCase = true)
                        .not()
                ) "" else checkout.value?.data?.orderDeliveryInformation?.driveUpAddress?.storeId
                    ?: ""
            } else {
                return if (getAddressInfoErrorStatus())
                    ""
                else
                    checkout.value?.data?.orderDeliveryInformation?.residentialAddress?.storeId
                        ?: ""
            }
        }
    }

    fun getFulfillmentStoreId(): String? {
        return if (isCheckoutMode)
            checkout.value?.data?.fulfillmentStoreId
        else
            editOrder.value?.data?.fulfillmentStoreId
    }

}
