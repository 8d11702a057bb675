package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.checkout.viewmodel.MethodsInPaymentV2
import com.gg.uma.util.FPUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.PickUpModel
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.model.order.BaseOrderSummary
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.DUGUtil
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

class OrderConfirmationViewModel(
    private val mContext: Context,
    private val mRepository: CheckoutRepository
) : BaseObservableViewModel() {

    var order: MutableLiveData<DataWrapper<PlaceOrderResponse>>? = null
    private var isPaymentTypeSnap: Boolean = false
    private var isCreditCardUsed: Boolean = false
    private var mPlaceOrderResponse: PlaceOrderResponse? = null
    private var summarySectionCollapsed: Boolean = false
    private var enableLoading: Boolean = false

    @Bindable
    fun getServiceInfo(): String {
        return when {
            // MTO orders are checked first, so they never show delivery or pickup wording.
            isMTOOrder() -> getString(R.string.mto_header_redesign)
            // Elvis binds tighter than ==, so a null service type compares as "" and falls through
            // to pickup info. This match is case-sensitive, unlike isServiceTypeDelivery.
            mPlaceOrderResponse?.order?.serviceType?:"" == "Delivery" -> {
                when {
                    // Must stay before the marketplace branch, because wine orders also match it.
                    isWineOrder() && UtilFeatureFlagRetriever.isPreciseDateForVineAndCellarEnabled() -> getString(R.string.wine_precise_delivery_info)
                    isMarketplaceSellerOrder() || isWineOrder() -> getString(R.string.marketplace_service_type_label)
                    isPremiumSlotSelected() -> getString(R.string.premium) + " " + getString(R.string.delivery)
                    else -> "Delivery"
                }
            }
            else -> getPickupServiceInfo()
        }
    }

    @Bindable
    fun getAddressLinePrefix(): String {
        // Exact, case-sensitive matches; other or null types fall back to the MTO check.
        return when (mPlaceOrderResponse?.order?.serviceType) {
            "Delivery" -> getString(R.string.to).lowercase()
            "DUG" -> getString(R.string.at).lowercase()
            else -> when {
                isMTOOrder() -> getString(R.string.at).lowercase()
                else -> ""
            }
        }
    }

    private fun getPickupServiceInfo(): String {
        val locationType = if (isEditOrderMode()) {
            // Plain let runs even when deliveryInfo is null; a null or blank location type then
            // becomes "DRIVEUP". Outside edit mode it is always "DRIVEUP".
            mPlaceOrderResponse?.order?.deliveryInfo.let {
                if (it?.locationType.isNullOrBlank()) "DRIVEUP" else it?.locationType
            }
        } else "DRIVEUP"

        val locationMapping: PickUpModel? = DUGUtil.doLocationMapping(locationType ?: "DRIVEUP")
        // Case-sensitive match, so any other spelling takes the non-drive-up branch.
        val isDriveUp = locationType.equals("DRIVEUP")

        // Drive-up pickups show the plain pickup label when ROKT placement is enabled;
        // otherwise the pickup type from the location mapping is used.
        val pickupTypeToDisplay = when {
            (isOrderConfirmationROKTPlacementEnabled() && isDriveUp) -> getString(R.string.pickup)
            isDriveUp -> getString(R.string.pickup_driveup_n_go, locationMapping?.pickuptype
                    ?: getString(R.string.driveup_n_go))
            else -> locationMapping?.pickuptype
                    ?: getString(R.string.pickup_driveup_n_go, getString(R.string.driveup_n_go))
        }
        return pickupTypeToDisplay
    }

    @Bindable
    fun getCustomerEmail(): String = mPlaceOrderResponse?.order?.customerInfo?.email.orEmpty()

    @Bindable
    fun getCustomerFirstName(): String = mPlaceOrderResponse?.order?.customerInfo?.firstName.orEmpty()

    @Bindable
    fun getServiceTypeVisibility() = mPlaceOrderResponse?.order?.serviceType.orEmpty() != "Delivery"

    @Bindable
    fun isPaymentTypeSnap() = mPlaceOrderResponse?.order?.payments?.any {
        it?.type == MethodsInPaymentV2.EBT.nameInResponse
    } ?: false

    @Bindable
    fun isCreditCardUsed(): Boolean = mPlaceOrderResponse?.order?.creditcardUsed == true || getHasCCPayments()

    @Bindable
    fun getHasCCPayments(): Boolean = mPlaceOrderResponse?.order?.customerPreferences?.fundsAllocation?.tenderAllocationSummary?.firstOrNull {
        // Payment type match ignores case.
        it.paymentTypeValue.paymentType.equals(MethodsInPaymentV2.CreditCard.nameInResponse, true)
    } != null

    /**
     * appliedCoa takes precedence over creditOnAccount; 0.0 when both are null.
     */
    private fun getCoaAmount(orderSummary: BaseOrderSummary?): Double =
            orderSummary?.appliedCoa ?: orderSummary?.creditOnAccount ?: 0.0

    @Bindable
    fun getSubscriptionAmount(): Double = mPlaceOrderResponse?.wysiwygOrderSummary?.totalFreshPassSavings ?: 0.0

    @Bindable
    fun getSubscriptionDiscountVisibility(): Boolean = getSubscriptionDiscount()

    @Bindable
    fun getSubscriptionDiscountNewUiVisibility(): Boolean = getSubscriptionDiscount() && !summarySectionCollapsed

    @Bindable
    fun getSubscriptionDiscount(): Boolean {
        // Both a positive amount and a non-empty subscription type are needed to show the
        // discount.
        val isValidAmount = getSubscriptionAmount() > 0
        val subscriptionDetails = mPlaceOrderResponse?.wysiwygOrderSummary?.subscriptionDetails
        val isSubscriptionTypeExists = !subscriptionDetails?.subscriptionType.isNullOrEmpty()
        return isValidAmount && isSubscriptionTypeExists
    }

    @Bindable
    fun getSubscriptionText(): String {
        val subscriptionAmount: Double = getSubscriptionAmount()
        return FPUtils.getCheckoutFpSubscriptionSavingText(subscriptionAmount)
    }

    @Bindable
    fun getSubscriptionTextColor(): Int {
        return Settings.GetSingltone().getAppContext().getColor(R.color.checkout_new_savings_color)
    }

    @Bindable
    fun getFpSubscriptionDisclaimerTextColor(): Int {
        return FPUtils.getFpDisclaimerTextColor(fpOrderSummaryDisclaimerVisibilty)
    }

    @Bindable
    fun getDeliveryFeeWaived(): Boolean = getSubscriptionAmount() > 0

    fun setEnableLoading(enableLoading: Boolean) {
        this.enableLoading = enableLoading
        notifyPropertyChanged(540)
    }

    @Bindable
    fun getOrderAddress(): String {
        val customerInfo = mPlaceOrderResponse?.order?.customerInfo
        // Null fields are interpolated as the text "null", and a missing addressLine2 still leaves
        // its separating space.
        return "${customerInfo?.addressLine1} ${customerInfo?.addressLine2}\n" +
                "${customerInfo?.city}, ${customerInfo?.state} ${customerInfo?.zipCode}"
    }

    @Bindable
    fun getNewOrderAddress(): String {
        val customerInfo = mPlaceOrderResponse?.order?.customerInfo
        return "${customerInfo?.addressLine1} ${customerInfo?.addressLine2}, ${customerInfo?.city}, ${customerInfo?.state} ${customerInfo?.zipCode}"
    }

    @Bindable
    fun getDeliveryInstructions(): String {
        var deliveryInstructions = ""
        val deliveryInfo = mPlaceOrderResponse?.order?.deliveryInfo
        deliveryInfo?.apply {
            // With no instructions this yields "<type>. " with a trailing space; with no
            // deliveryInfo the result stays "".
            deliveryInstructions = "${getDeliveryType(deliveryType)}. ${instructions.orEmpty()}"
        }
        return deliveryInstructions
    }

    private fun getDeliveryType(deliveryType: String?): String {
        return when {
            // Only "Attended", ignoring case, gets hand-it-to-me; null or any other type gets
            // leave-at-the-door.
            deliveryType.equals("Attended", true) -> mContext.getString(R.string.cdp_hand_it_to_me)
            else -> mContext.getString(R.string.cdp_leave_at_the_door)
        }
    }

    @Bindable
    private fun isServiceTypeDelivery(): Boolean {
        return mPlaceOrderResponse?.order?.serviceType.equals("Delivery", true)
    }

    private fun isBannerCartCategoryForOrders(cartCategory: String?) = CartCategory.isBannerCartCategory(cartCategory)

    /**
     * All four checks must hold, including a non-empty delivery type on the order.
     */
    fun isCustomerDeliveryPreference(): Boolean =
            isCustomerDeliveryPreferenceEnabled() && isServiceTypeDelivery() &&
                    isBannerCartCategoryForOrders(mPlaceOrderResponse?.order?.cartCategory) &&
                    !mPlaceOrderResponse?.order?.deliveryInfo?.deliveryType.isNullOrEmpty()

    private fun isCustomerDeliveryPreferenceEnabled() = mRepository.deliveryTypePreferences().isDeliveryPreferenceEnabled

}
