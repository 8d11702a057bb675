package com.gg.uma.feature.cartv2.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.cartv2.uimodel.BasketUiModel
import com.gg.uma.feature.cartv2.uimodel.CartSummaryV2UiModel
import com.gg.uma.feature.cartv2.usecase.CartUseCaseV2
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.AEMWebAppMessagesPreference
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.formatPrice
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MarketplaceViewModel(
    private val context: Context,
    private val cartUseCaseV2: CartUseCaseV2,
    private val deliveryTypePreferences: DeliveryTypePreferences
) : CartViewModelV2(), OnClick<BaseUiModel> {

    private var emptyCartDynamicLayoutVisibility: Boolean = false
    private var singleBasketUiModel: BasketUiModel? = null
    private var basketUiModelList: List<BasketUiModel> = emptyList()
    private lateinit var aemWebAppMessagesPreference: AEMWebAppMessagesPreference
    private val _emptyCartLiveData = MutableLiveData<List<BaseUiModel>>()
    private var emptyCartStaticLayoutVisibility: Boolean = false

    override fun getBannerCartData(): List<BaseUiModel> {
        return getBannerCart()?.itemList ?: emptyList()
    }

    override fun updateBannerCart(data: List<BaseUiModel>) {
        // When there is no banner cart the assignment does nothing, but observers are still
        // notified.
        getBannerCart()?.itemList = data
        notifyPropertyChanged(114)
    }

    override fun getBannerCartAvailableProducts(): List<ProductModel> {
        val itemList: List<BaseUiModel>? = getBannerCart()?.itemList
        return itemList?.let {
            // Products with a null id or marked unavailable are left out.
            it.filterIsInstance<ProductModel>()
                .filter { product -> product.id != null && !product.isProductUnavailable }
        } ?: emptyList()
    }

    /**
     * get position of the vendor inside the basketUiModelList with basketTitle
     * @param basketTitle title of the vendor
     * @return position of the vendor plus one, -1 if not found
     */
    @Suppress("MagicNumber")
    fun getVendorPositionInBasketUiModelListByTitle(basketTitle: String): Int {
        var position = -1
        for ((index, basket) in basketUiModelList.withIndex()) {
            if (basket.basketTitle == basketTitle) {
                position = index
                break
            }
        }
        // Position is one-based so callers can use it directly, e.g. a match at index 0 returns 1
        // and index 2 returns 3. With duplicate titles the first match wins; no match returns -1
        // unchanged.
        return if (position > -1) position + 1 else position
    }

    @Bindable
    fun getSingleBasketCartSummaryUiModel(): CartSummaryV2UiModel? {
        return getSingleBasketCartSummaryUIModel()
    }

    @Bindable
    fun getCartSummaryEstimatedSaving(): String {
        return getCartSummaryEstimatedSavings(context)
    }

    fun getCartSummaryEstimatedSavings(context: Context): String {
        return getSingleBasketCartSummaryUiModel()?.let {
            // The WYSIWYG flag selects which saving amount is shown: total estimated savings or
            // club card savings only.
            val saving = if (it.enableWYSIWYG1B) it.estimatedSavings else it.estimatedClubCardSavings
            context.getString(
                R.string.cart_estimated_summary_savings,
                context.getString(R.string.cartv2_dollar, saving.formatPrice())
            ) ?: ""
        } ?: ""
    }

    /**
     * Returns the first summary item of the single basket. It is null when there is no single
     * basket or no summary item in it.
     */
    fun getSingleBasketCartSummaryUIModel(): CartSummaryV2UiModel? {
        return singleBasketUiModel
            ?.itemList
            ?.find { item -> item is CartSummaryV2UiModel }
            .let { data -> data as? CartSummaryV2UiModel? }
    }

    @Bindable
    fun getProductSearchOnCartVisible(): Boolean {
        return UtilFeatureFlagRetriever.isCartProductSearchEnabled()
    }

    /**
     * This getter has side effects each time binding reads it. It starts the quick-add fetch when
     * the cart is empty and resets empty-cart state otherwise.
     */
    @Bindable
    fun getEmptyCartViewVisibility(): Boolean? {
        // Progress state is read only when there are no baskets. With baskets it stays null, which
        // forces the result to false.
        val progressBarData = if (basketUiModelList.isEmpty()) {
            isProgressBarShown.value
        } else {
            null
        }
        // The cart counts as empty only after loading has finished. A null progress value or a
        // visible progress bar keeps the empty view hidden.
        val isEmptyCart = basketUiModelList.isEmpty() && progressBarData != null && !progressBarData.isProgressBarShown
        if (isEmptyCart) {
            fetchQuickAddBIAApi()
        } else {
            resetEmptyCart()
        }
        return isEmptyCart
    }

    @Bindable
    fun getEmptyCartImageUrl(): String {
        return getAemSupportPreferences()
            .emptyCartInfo
            ?.emptyCartImageUrl ?: ""
    }

    @Bindable
    fun getEmptyCartCtaLabel(): String {
        return getAemSupportPreferences()
            .emptyCartInfo
            ?.emptyCartTitle ?: run {
                // Falls back to the bundled label when the empty-cart title is absent.
                Settings.GetSingltone().appContext.getString(R.string.empty_cart_label)
            }
    }

    @Bindable
    fun getPlaceOrderMessage(): String {
        return if (UtilFeatureFlagRetriever.isGiftingPhase3Enabled()) {
            val isGift = getGiftingData()?.isGift
            // A null gift flag is treated as not a gift.
            if (isGift == true) {
                context.getString(R.string.gift_checkout_placeorder)
            } else {
                context.getString(R.string.place_order)
            }
        } else {
            context.getString(R.string.place_order)
        }
    }

    @Bindable
    fun getDftaPlaceOderButtonText(): String {
        return if (UtilFeatureFlagRetriever.isGiftingPhase3Enabled()) {
            val isGift = getGiftingData()?.isGift
            if (isGift == true) {
                context.getString(R.string.label_place_gift_order_now)
            } else {
                context.getString(R.string.place_order_express_checkout)
            }
        } else {
            context.getString(R.string.place_order_express_checkout)
        }
    }

    fun fetchSnSAllSubscriptionList(mainActivityViewModel: MainActivityViewModel) {
        // The timer starts on the caller's thread before the IO work is launched.
        startTimer("SnS all subscription load Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        // The work is tied to this view model's scope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {
            mainActivityViewModel.fetchSnSAllSubscriptionList()
        }
    }

    fun retryApplyCartOffer() {
        applyCartOffer(getGrOffersBackupForRetry())
    }

    @Bindable
    fun getShowPromoBanner(): Boolean {
        // Comparing with false treats a null flag as not met, so a null hides the banner. The
        // banner also needs zero past orders and a non-empty title for the selected delivery type.
        return (cartUseCaseV2.isInModifyOrderMode == false && isFirstTimeCustomer() && deliveryTypePreferences.isInStorePreference == false && getPromoBannerTitle().isNotEmpty())
    }

    fun isFirstTimeCustomer(): Boolean {
        // Only an order count of exactly zero counts as a first-time customer.
        return cartUseCaseV2.getOrderCount() == 0
    }

    @Bindable
    fun getPromoBannerTitle(): String {
        // Attended delivery is checked before pickup. Any other delivery type yields an empty
        // title, which hides the promo banner.
        return when {
            deliveryTypePreferences.isAttendedDeliverySelected -> {
                if (UtilFeatureFlagRetriever.isFirstTimePromoBannerOfferV2Enabled()) {
                    getFirstTimeCustomerDeliveryMessagePerBanner()
                }else {
                    aemWebAppMessagesPreference.firstTimeCustomerDeliveryMessage
                }
            }

            deliveryTypePreferences.isDugPreference -> {
                if (UtilFeatureFlagRetriever.isFirstTimePromoBannerOfferV2Enabled()) {
                    getFirstTimeCustomerDUGMessagePerBanner()
                }else {
                    aemWebAppMessagesPreference.firstTimeCustomerDUGMessage
                }
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Uses the first entry whose banner list contains the current banner name. An entry with a
     * null banner list never matches, and no match yields an empty string.
     */
    private fun getFirstTimeCustomerDeliveryMessagePerBanner(): String {
        return aemWebAppMessagesPreference.firstTimeCustomerPromoMessageDeliveryList
            .firstOrNull { it.banners?.contains(Settings.GetSingltone().appContext.getString(Banners.currentBanner.bannerName)) == true }
            ?.message.orEmpty()
    }

    private fun getFirstTimeCustomerDUGMessagePerBanner(): String {
        return aemWebAppMessagesPreference.firstTimeCustomerPromoMessageDugList
            .firstOrNull { it.banners?.contains(Settings.GetSingltone().appContext.getString(Banners.currentBanner.bannerName)) == true }
            ?.message.orEmpty()
    }

    private fun getFirstTimeCustomerDeliveryAnalyticsKeysPerBanner(): String {
        return aemWebAppMessagesPreference.firstTimeCustomerPromoMessageDeliveryList
            .firstOrNull { it.banners?.contains(Settings.GetSingltone().appContext.getString(Banners.currentBanner.bannerName)) == true }
            ?.customKeys?.analyticsKey.orEmpty()
    }

    private fun getFirstTimeCustomerDugAnalyticsKeysPerBanner(): String {
        return aemWebAppMessagesPreference.firstTimeCustomerPromoMessageDugList
            .firstOrNull { it.banners?.contains(Settings.GetSingltone().appContext.getString(Banners.currentBanner.bannerName)) == true }
            ?.customKeys?.analyticsKey.orEmpty()
    }

    fun getEmptyCartLiveData(): LiveData<List<BaseUiModel>> {
        return _emptyCartLiveData
    }

    fun setEmptyCartStaticLayoutVisibility(show: Boolean) {
        emptyCartStaticLayoutVisibility = show
        notifyPropertyChanged(525)
    }

    fun setEmptyCartDynamicLayoutVisibility(show: Boolean) {
        emptyCartDynamicLayoutVisibility = show
        notifyPropertyChanged(523)
    }

}
