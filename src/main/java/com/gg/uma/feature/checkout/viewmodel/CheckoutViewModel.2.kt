package com.gg.uma.feature.checkout.viewmodel

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductImageDimension
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import com.dalsalio.TrustDefender.TMXEndNotifier
import kotlin.Lazy

class CheckoutViewModel(private val mContext: Context) : BaseObservableViewModel(), TMXEndNotifier {


    private val checkout: MutableLiveData<DataWrapper<Checkout>> = MutableLiveData()
    private val editOrder: MutableLiveData<DataWrapper<EditOrder>> = MutableLiveData()

    private var loadingFinishedState: Boolean = false

    private var isCheckoutMode: Boolean = false

    private var marketPlaceCheckoutMode: Boolean = false

    private var mtoCheckoutMode: Boolean = false

    /**
     * The flag is read on first access and then cached for the life of this view model.
     */
    private val isCheckoutGiftingEnabledDelegate: Lazy<Boolean> = MasterDataAccessTrigger.delegateForGiftingFeatureCheckoutCart
    val isCheckoutGiftingEnabled: Boolean
        get() {
            return isCheckoutGiftingEnabledDelegate.value
        }

    private val isGiftingPhase3EnabledDelegate: Lazy<Boolean> = MasterDataAccessTrigger.delegateForGiftingPhase3FeatureCheckoutCart
    val isGiftingPhase3Enabled: Boolean
        get() {
            return isGiftingPhase3EnabledDelegate.value
        }

    private val isCheckoutSectionHeaderEnabledDelegate: Lazy<Boolean> = MasterDataAccessTrigger.delegateForCheckoutSectonHeaderFeature
    val isCheckoutSectionHeaderEnabled: Boolean
        get() = isCheckoutSectionHeaderEnabledDelegate.value

    @Bindable
    fun isGiftingOn(): Boolean {
        // Checkout reads the gift flag from the checkout response, edit order from its delivery
        // info; missing data means no gift.
        return when {
            isCheckoutMode -> checkout.value?.data?.gift?.isGift == true
            else -> {
                editOrder.value?.data?.deliveryInfo?.gift?.isGift == true
            }
        }
    }

    /**
     * Every condition must hold, so a missing checkout response means this is not a gifting flow.
     */
    val isCheckoutGiftingFlow: Boolean
        get() = (isCheckoutMode && serviceTypeDelivery
                && isCheckoutGiftingEnabled
                && isGiftingOn()
                && isStoreGiftEnabled())

    val isGiftRemoved: Boolean
        get() = checkout.value?.data?.isGiftRemoved == true

    @Bindable
    fun isGiftingUIEnabled(): Boolean {
        return (isCheckoutGiftingEnabled && isGiftingPhase3Enabled && isGiftingOn() && isStoreGiftEnabled())
    }

    @Bindable
    fun isStoreGiftEnabled(): Boolean {
        return checkout.value?.data?.isGiftEnabled ?: false
    }

    val giftRecipientName: String
        get() = when {
            isCheckoutMode -> checkout.value?.data?.gift?.giftDetails?.to ?: ""
            else -> editOrder.value?.data?.deliveryInfo?.gift?.giftDetails?.to ?: ""
        }

    val showDUGEndTime: Boolean
        get() = checkout.value?.data?.showDUGEndTime == true

    private val isCheckoutCartComposeEnabledDelegate: Lazy<Boolean> = MasterDataAccessTrigger.delegateCheckoutCartCompose
    val isCheckoutCartComposeEnabled: Boolean
        get() = isCheckoutCartComposeEnabledDelegate.value

    val checkoutSectionHeaderFont: String
        get() = getString(
            if (isCheckoutSectionHeaderEnabled) {
                R.string.font_nunito_sans_semi_bold
            } else {
                R.string.font_nunito_sans_regular
            }
        )

    val editArrowCTAText: String
        get() = getString(R.string.underlay_button_edit)

    private val launchProgressiveFlowDelegate: Lazy<SingleLiveEvent<Any>> = lazy { SingleLiveEvent<Any>() }

    val launchProgressiveFlow: SingleLiveEvent<Any>
        get() = launchProgressiveFlowDelegate.value

    fun setCheckoutMode(value: Boolean) {
        // Notifies bindings only on an actual change, so repeated calls with the same value do not
        // trigger a rebind.
        if (this.isCheckoutMode != value) {
            this.isCheckoutMode = value
            notifyPropertyChanged(776)
        }
    }

    fun setMarketPlaceCheckoutMode(value: Boolean) {
        if (this.marketPlaceCheckoutMode != value) {
            this.marketPlaceCheckoutMode = value
            notifyPropertyChanged(939)
        }
    }

    fun setMtoCheckoutMode(value: Boolean) {
        if (this.mtoCheckoutMode != value) {
            this.mtoCheckoutMode = value
            notifyPropertyChanged(985)
        }
    }

    @Bindable
    fun getPromoCodeItemVisibility(): Boolean {
        // Hidden only in marketplace or MTO mode, and even then a wine cart still shows it.
        return !((marketPlaceCheckoutMode || mtoCheckoutMode) && !isWineCart)
    }

    private var cartId: String? = null

    /**
     * A local cart id wins unless it is null or empty, in which case the id from the checkout
     * response is used.
     */
    fun getCartId(): String? {
        return if (cartId.isNullOrEmpty()) {
            checkout.value?.data?.cartId
        } else {
            return cartId ?: checkout.value?.data?.cartId
        }
    }

    private var sellerName: String? = null

    fun setSellerName(value: String?) {
        this.sellerName = value
        // Unlike the mode setters, this notifies even when the value is unchanged.
        notifyPropertyChanged(1433)
    }

    private var isWineOrderCheckoutMode: Boolean = false
    fun setWineOrderCheckoutMode(value: Boolean) {
        if (this.isWineOrderCheckoutMode != value) {
            this.isWineOrderCheckoutMode = value
            notifyPropertyChanged(1914)
        }
    }

    private var sellerId: String? = null
    @Bindable
    fun getCartItemsImageUrlList(): List<String> {
        return if (isCheckoutMode) {
            checkout.value?.data?.cartItems
                ?.filter {
                    it.isAvailable == true
                }?.run {
                    take(
                        if (this.size <= 5) 5 else 4
                    )
                }?.map {
                    ProductImageDimension.CART.getImageUrl(it.itemId)
                }.orEmpty()
        } else {
            // The number of previews depends on the size of the whole order item list
            editOrder.value?.data?.orderItems?.let { orderItems ->
                orderItems.filter {
                    it?.available() == true
                }.take(
                    if (orderItems.size <= 5) 5 else 4
                ).map {
                    ProductImageDimension.CART.getImageUrl(it?.id())
                }
            }.orEmpty()
        }
    }

    @Bindable
    fun getOrderTypeIcon(): Int? {
        return R.drawable.logo_small

    }

    fun orderTypeIconUrl(): String {
        // Wine carts use the logo URL from AEM preferences; other carts build a seller logo URL,
        // or return empty when there is no seller id.
        return if (isWineCart == true) {
            AEMSupportPreferences.getInstance(mContext).wineLogoUrl
        } else {
            sellerId?.let { Util.addPresetToMkpImageUsingSellerId(it, Util.MKPImagePresetType.SELLER_LOGO) }
                .orEmpty()
        }
    }

    @Bindable
    fun getCheckoutScreenTitle(): String {
        // Order matters: the gifting title takes precedence over both the checkout and edit-order
        // titles.
        return when {
            isGiftingUIEnabled() -> getString(R.string.gift_checkout_title)
            isCheckoutMode -> getString(R.string.checkout_title)
            else -> getString(R.string.edit_order_title)
        }
    }


    @Bindable
    fun getCartPreviewHeader(): String {
        val itemQuantity = if (isCheckoutMode) {
            checkoutOrderSummary?.totalItemQuantity
        } else {
            editOrderSummary?.totalItemQuantity
        }
        // Empty when the order summary for the current mode is missing.
        return itemQuantity?.let {
            getString(R.string.checkout_cart_preview_header, it)
        }.orEmpty()
    }


    @Bindable
    fun getCartItemUnAvailableMessage(): String {
        return if (isCartItemNotAvailable) {
            getString(R.string.checkout_item_unavailable_msg_new)
        } else {
            getString(R.string.checkout_item_unavailable_msg)
        }
    }

    @Bindable
    fun getCartItemUnAvailableDrawable(): Drawable? {
        return if (isCartItemNotAvailable) {
            ContextCompat.getDrawable(mContext, R.drawable.ic_cart_unvailable)
        } else {
            ContextCompat.getDrawable(mContext, R.drawable.checkout_alert_image)
        }
    }

    /**
     * True only when no cart items remain but the response still reports unavailable ones; a
     * missing count counts as 0.
     */
    val isCartItemNotAvailable: Boolean
        get() {
            return checkout.value?.data?.cartItems?.isEmpty() == true && (checkout.value?.data?.unAvailableItemsCount
                ?: 0) > 0
        }

    @Bindable
    fun getCartContentDesc(): String {
        // Extra messages are appended after ". " so a screen reader reads them as separate
        // sentences.
        var contentDesc =
            getString(R.string.checkout_cart_edit_content_description) + " " + getCartPreviewHeader()
        if (isItemUnAvailable) {
            contentDesc += ". " + getString(R.string.checkout_item_unavailable_msg)
        }
        // The restricted-items note is added only for wine carts.
        if (hasRestrictedItems && isWineCart) {
            contentDesc += ". " + getString(R.string.checkout_order_contains_restricted_items)
        }
        return contentDesc
    }

    @Bindable
    fun getDifferenceText(): String {
        var text = ""
        val differenceCount = if (isCheckoutMode) {
            checkoutOrderSummary?.uniqueItemsCount
        } else {
            editOrderSummary?.uniqueItemsCount
        }
        differenceCount?.let { countValue ->
            val remaining = countValue - 4
            text = when {
                countValue > 5 -> String.format("+%d", remaining)
                else -> ""
            }
        }
        return text
    }

    fun setLoadingFinishedState(value: Boolean) {
        if (this.loadingFinishedState != value) {
            this.loadingFinishedState = value
            notifyPropertyChanged(909)
        }
    }

    @Bindable
    fun getContactError(): Boolean {
        return if (isCheckoutMode) {
            // A null or empty phone number counts as an error.
            checkout.value?.data?.orderDeliveryInformation?.phoneNumber.isNullOrEmpty()
        } else {
            editOrder.value?.data?.customerInfo?.contactNumber.isNullOrEmpty()
        }
    }

    @Bindable
    fun getContactName(): String {
        return if (isCheckoutMode) {
            // Checkout names are lower-cased before capitalizing, e.g. "JOHN" becomes "John";
            // edit-order names are only capitalized.
            val name: String? =
                checkout.value?.data?.orderDeliveryInformation?.let { deliveryInfo ->
                    val firstName =
                        deliveryInfo.firstName?.toLowerCase()?.capitalize()
                    val lastName =
                        deliveryInfo.lastName?.toLowerCase()?.capitalize()
                    return "$firstName $lastName"
                }
            name ?: ""
        } else {
            val firstName =
                editOrder.value?.data?.customerInfo?.firstName?.capitalize()
            val lastName =
                editOrder.value?.data?.customerInfo?.lastName?.capitalize()
            return "$firstName $lastName"
        }
    }

    @Bindable
    fun getContactNameRedesign(): String {
        return if (getContactNameRedesignError()) {
            getString(R.string.checkout_contact_preview_enter_name)
        } else {
            getContactName()
        }
    }

    @Bindable
    fun getContactNameRedesignError(): Boolean {
        // An error also when the validated name produces blank text.
        return getContactNameError() || getContactName().isNullOrBlank()
    }

    @Bindable
    fun getContactNameError(): Boolean {
        return if (isCheckoutMode) {
            // Only checkout mode validates the name; edit mode never reports a name error.
            return Utils.isNameNull(
                checkout.value?.data?.orderDeliveryInformation?.firstName,
                checkout.value?.data?.orderDeliveryInformation?.lastName
            )
        } else {
            false
        }
    }

    @Bindable
    fun getContactEmailRedesign(): String {
        // In edit mode the email shows only when it is valid, so the "enter email" prompt appears
        // only in checkout mode. Everything is hidden when email capture is off.
        return if (Utils.isEmailCaptureEnabled() && (isCheckoutMode || !getContactEmailRedesignError())) {
            if (getContactEmailRedesignError()) {
                getString(R.string.checkout_contact_preview_enter_email)
            } else {
                getContactEmail()
            }
        } else {
            ""
        }
    }

    @Bindable
    fun getContactEmailRedesignError(): Boolean {
        // Always false when email capture is off; otherwise a blank address or a dummy address is
        // an error.
        return Utils.isEmailCaptureEnabled() && (getContactEmail().isNullOrBlank() || checkEmailHasDummyAddress(
            getContactEmail()
        ))
    }

}
