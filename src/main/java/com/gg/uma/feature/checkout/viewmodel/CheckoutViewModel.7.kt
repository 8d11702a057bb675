package com.gg.uma.feature.checkout.viewmodel

import android.content.Context
import android.text.SpannableString
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.extension.replaceDashesWithTo
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.Promotion
import com.dornerel.mcommerce.android.model.checkout.WysiwygOrderSummary
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.slot.EliteSlotType
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import com.dalsalio.TrustDefender.TMXEndNotifier
import java.text.NumberFormat
import java.util.Locale

class CheckoutViewModel : BaseObservableViewModel(), TMXEndNotifier {

    /**
     * Every lateinit field here must be assigned before any bound getter runs. Reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var mContext: Context
    private var isCheckoutMode: Boolean = false
    private lateinit var checkout: MutableLiveData<DataWrapper<Checkout>>
    private lateinit var editOrder: MutableLiveData<DataWrapper<EditOrder>>
    private lateinit var sectionErrors: Map<Int, String>
    private lateinit var paymentV2ErrorType: PaymentV2ErrorType
    private lateinit var bannerDisclaimerPreferences : BannerDisclaimerPreferences
    enum class Event {
        NONE,
        SHOW_PROGRESS,
        HIDE_PROGRESS,
        REMOVE_SUBSTITUTION_SUCCESS,
        REMOVE_SUBSTITUTION_FAILED,
    }

    @Bindable
    fun getPromoCodes(): String {
        val promotions: List<Promotion>? =
            if (isCheckoutMode) checkoutOrderSummary?.promotions else editOrderSummary?.promotions
        // Drops null entries, EPE promotions, promotions not accepted, and null or empty codes.
        // For example, accepted codes "A", "" and "B" join as "A, B".
        return promotions?.asSequence()
            ?.filterNotNull()
            ?.filter { !it.isEPE && it.isAccepted }
            ?.map { it.promoCode }
            ?.filter { !it.isNullOrEmpty() }
            ?.joinToString(", ")
            ?.let {
                // A null summary or no remaining codes both fall back to the enter-promo-code
                // prompt, so this never returns an empty string.
                if (!it.isNullOrBlank()) it else mContext.getString(R.string.enter_promo_code)
            }
            ?: mContext.getString(R.string.enter_promo_code)
    }

   fun giftingChevron() : Int {
       return if(isEditOrderMode()) R.drawable.ic_checkout_info_primary
       else R.drawable.ic_uma_right_arrow_primary_2
   }
    private var marketPlaceCheckoutMode = false
    private var mtoCheckoutMode = false

    @Bindable
    fun getServiceTypeString(): String{
        // The comparison ignores case, and a null service type never matches, so it falls through
        // to the generic label.
        return if (checkout.value?.data?.serviceType.equals(
                "Delivery", true
            )) {
            getString(R.string.service_type_delivery)
        }else if(checkout.value?.data?.serviceType.equals(
                "DUG", true
            )) {
            getString(R.string.service_type_dug)
        } else {
            getString(R.string.service_type)
        }
    }
    @Bindable
    fun getSlotAddressCardHeader(): String{
        // Marketplace and MTO headers take precedence over the service type. An unrecognised or
        // missing service type yields an empty header.
        return if (marketPlaceCheckoutMode)
            getString(R.string.marketplace_ship_to_text)
        else if (mtoCheckoutMode)
            getString(R.string.mto_header_redesign)
        else {
            if (isCheckoutMode) {
                if (checkout.value?.data?.serviceType.equals(
                        "Delivery", true
                    )
                ) {
                    slotAddressDeliveryHeader
                } else if (checkout.value?.data?.serviceType.equals(
                        "DUG", true
                    )
                ) {
                    orderInfoHeader
                } else ""
            } else {
                if (editOrder.value?.data?.serviceType.equals(
                        "Delivery", true
                    )
                ) {
                    slotAddressDeliveryHeader
                } else if (editOrder.value?.data?.serviceType.equals(
                        "DUG", true
                    )
                ) {
                    orderInfoHeader
                } else ""
            }
        }

    }

     /**
      * Flash is checked before premium, and premium before wine, so a flash slot wins even if
      * premium is also set.
      */
     val slotAddressDeliveryHeader: String get() = if (isFlashSlotSelected) {
         getString(R.string.flash_checkout_slot_address_preview_delivery_header, bannerDisclaimerPreferences.getFlashTitle())
        } else if (isPremiumSlotSelected) {
            getString(R.string.flash_checkout_slot_address_preview_delivery_header, getString(R.string.premium))
        } else if (isWineCart){
            getString(R.string.checkout_slot_address_preview_ship_header)
        }else
            getString(R.string.checkout_slot_address_preview_delivery_header)

    @Bindable
    fun getSlotAddressContentDesc(): String{
     return "${getString(R.string.checkout_address_slot_edit_content_description)} ${getSlotAddressCardHeader()} ${streetAddress} " +
"${orderDateAndTime.replaceDashesWithTo()}"
    }


    val paymentV2HasError: Boolean
        get() = paymentV2ErrorType !== PaymentV2ErrorType.NONE

    /**
     * Identity comparison is equivalent to equality for enum constants. These two error types give
     * no message, while the stroke colour below still applies to PLACE_ORDER_WALLET_ERROR.
     */
    val isPaymentV2HasErrorMessage: Boolean
        get() = (paymentV2ErrorType !== PaymentV2ErrorType.NONE)
                && (paymentV2ErrorType !== PaymentV2ErrorType.NO_PAYMENT_ALLOCATIONS )
                && (paymentV2ErrorType !== PaymentV2ErrorType.PLACE_ORDER_WALLET_ERROR )

    val isPaymentsErrorWithStrokeColor: Boolean
        get() = (paymentV2ErrorType !== PaymentV2ErrorType.NONE)
                && (paymentV2ErrorType !== PaymentV2ErrorType.NO_PAYMENT_ALLOCATIONS )

    @Bindable
    fun getCoaEditTextContent(): String {
        // Locale.US fixes the currency format regardless of device locale.
        val f = NumberFormat.getCurrencyInstance(Locale.US)
        val balance = coaBalance
        // Prefers the total with tax, then the total without tax. If there is no summary, the
        // total is 0.0, so any balance is shown as "$0.00".
        val totalPrice: Double = if (isCheckoutMode)
            checkoutOrderSummary?.totalEstimatedPriceWithTax
                ?: checkoutOrderSummary?.totalEstimatedPrice ?: 0.0
        else
            editOrderSummary?.totalEstimatedPriceWithTax
                ?: editOrderSummary?.totalEstimatedPrice ?: 0.0
        // Caps the credit shown at the order total. For example, a balance of 50.0 against a total
        // of 32.5 formats as "$32.50", and a balance of 20.0 formats as "$20.00".
        val balanceValue = if (balance >= totalPrice) totalPrice else balance
        return f.format(balanceValue)
    }

   /**
    * Missing data counts as a zero balance.
    */
   private val coaBalance: Double get() =
       if (isCheckoutMode)
            checkout.value?.data?.coaBalance ?: 0.0
        else
            editOrder.value?.data?.coaBalance ?: 0.0

    @get:Bindable
    val coaBalanceStr: String
        get() {
            val f = NumberFormat.getCurrencyInstance(Locale.US)
            return f.format(coaBalance)
        }

    @Bindable
    fun getCoaLinkContentDescription(): String {
        return getString(R.string.apply_credit_on_account_link, coaBalanceStr)
    }

    @Bindable
    fun getCoaText(): SpannableString {
        NumberFormat.getCurrencyInstance(Locale.US)
        val coaText = SpannableString(
            getString(
                R.string.uma_checkout_coa_apply,
                coaBalanceStr
            )
        )
        return coaText
    }

    @Bindable
    fun getCoaVisibility(): Boolean {
        // Hidden whenever banner cash or a wine cart applies. Otherwise it is shown when there is
        // a positive balance or credit already applied, so applied credit stays visible after the
        // balance reaches zero.
        return (!storeHasBannerCash() && !isWineCart) && (if(isCheckoutMode) (checkout.value?.data?.coaBalance ?: 0.0 > 0.0 || checkoutOrderSummary?.appliedCoa ?: 0.0 > 0.0) else (editOrder.value?.data?.coaBalance ?: 0.0 > 0.0 || editOrderSummary?.appliedCoa ?: 0.0 > 0.0))
    }

    private val hasBannerCash: Boolean
        get() = if (isCheckoutMode)
            checkout.value?.data?.hasBannerCash ?: false
        else
            editOrder.value?.data?.hasBannerCash ?:false

    @Suppress("Unused")
    @get:Bindable
    val coaError: Boolean
        get() = isCheckoutMode && !sectionErrors[4].isNullOrEmpty()

    /**
     * Event that received by the activity to perform the action
     */
    private lateinit var _event: SingleLiveEvent<Event>

    /**
     * Getter for the event
     */
    val event: LiveData<Event>
            get() = _event

    /**
     * This boolean represent if the user has selected a flash slot
     */
     val isFlashSlotSelected: Boolean
            get() {
                // Only the checkout data is read here, so this is false in edit-order mode.
                val slotIdentifierType = checkout.value?.data?.slots?.reservedSlot?.type

                return slotIdentifierType == EliteSlotType.FLASH.toString()
            }

    val isEditOrderSlotReleased: Boolean
            get() {
                val slotID = editOrder.value?.data?.deliveryInfo?.slotInfo?.slotId
                // A null or blank slot id counts as released.
                return slotID.isNullOrBlank()
            }

    val isAlcoholRestricted: Boolean
            get() {
                // Both the feature flag and one of the two edit-order restriction flags must be
                // true.
                return UtilFeatureFlagRetriever.isCheckoutAlcoholRestrictionEnabled()
                        && ((editOrder.value?.data?.isAlcoholRestriction == true) ||
                                editOrder.value?.data?.slots?.isAlcoholRestriction == true)
            }

    /**
     * This boolean represent if the user has selected a premium slot
     */
    val isPremiumSlotSelected: Boolean
            get() {
                return if (isCheckoutMode) {
                    checkout.value?.data?.slots?.reservedSlot?.premium == true
                } else {
                    editOrder.value?.data?.slots?.reservedSlot?.premium == true
                }
            }

    private val checkoutOrderSummary: WysiwygOrderSummary?
            get() = checkout.value?.data?.wysiwygOrderSummary

    private val editOrderSummary: WysiwygOrderSummary?
            get() = editOrder.value?.data?.wysiwygOrderSummary

    private val isEpeEcomPromoEnabled: Boolean
            get() = if (isCheckoutMode) {
                checkout.value?.data?.isEpeEcomPromoEnabled == true
            } else {
                editOrder.value?.data?.isEpeEcomPromoEnabled == true
            }

    @Bindable
    fun getCartUniqueItemCount(): Int {
        // Falls back to 0 when the active summary is missing.
        return (if (isCheckoutMode)
            checkoutOrderSummary?.uniqueItemsCount
        else
            editOrderSummary?.uniqueItemsCount ) ?:0
    }

    @Bindable
    fun getCartError(): Boolean {
        return isNOMValid()
    }

    @get:Bindable
    var openPaymentInfo: Boolean? = null
        set(open) {
            field = open
            notifyPropertyChanged(1064)
        }

    @get:Bindable
    val placeOrder: String
        get() = if (mtoCheckoutMode) {
            getString(R.string.checkout_mto)
        } else if (isGiftingUIEnabled) {
            getString(R.string.gift_checkout_placeorder)
        }
        else if (isCheckoutMode) {
            Util.capitalizeFirstCharacter(getString(R.string.checkout_placeorder))
        } else {
            getString(R.string.edit_order_confirm_changes)
        }

    fun openWalletPayments() {
        // Posts the current value as is, including null when it has not been set.
        getOpenWalletPaymentsEvent().value = openPaymentInfo
    }

    val isPaymentHasStatusAlert: Boolean
        get() = MethodsInPaymentV2.backupPaymentMethod.hasStatusAlert()
                || MethodsInPaymentV2.isAnyNonBackupPaymentHasStatusAlert()

    val isPaymentV2AndFreshPassAndSNSAlertsNotShown: Boolean
        get() = (!getPaymentV2HasAlert() && (sectionErrors[10].isNullOrEmpty()) &&
                (sectionErrors[13].isNullOrEmpty()))

}
