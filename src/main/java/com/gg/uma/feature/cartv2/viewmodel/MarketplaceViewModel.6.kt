package com.gg.uma.feature.cartv2.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.cartv2.model.GROffers
import com.gg.uma.feature.cartv2.model.RewardGROffer
import com.gg.uma.feature.cartv2.uimodel.BagPreferenceV2UiModel
import com.gg.uma.feature.cartv2.uimodel.BasketUiModel
import com.gg.uma.feature.cartv2.uimodel.CartV2UiModel
import com.gg.uma.feature.cartv2.usecase.CartUseCaseV2
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsEVarUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.isNull
import kotlinx.coroutines.launch

class MarketplaceViewModel(
    internal val context: Context,
    private val cartUseCaseV2: CartUseCaseV2
) : CartViewModelV2(), OnClick<BaseUiModel> {

    private var basketUiModelList: List<BasketUiModel> = emptyList()

    var isFromPDPMTO: Boolean = false

    private var singleBasketUiModel: BasketUiModel? = null

    val sellerLandingLaunched: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private var cartDisclaimer: String? = null


    val cartEstSubTotal: Double?
        @Bindable
        get() {
            // toInt() truncates, so a final total below 1.0 counts as zero and falls back to the
            // estimated subtotal. A null total passes this check and is returned as null.
            return if (expressCheckoutVisibility && singleBasketUiModel?.cartSummary?.finalTransactionTotal?.toInt() != 0) {
                singleBasketUiModel?.cartSummary?.finalTransactionTotal
            } else {
                singleBasketUiModel?.cartEstSubTotal
            }
        }


    val isCartStrikeThroughPriceEnabled: Boolean
        @Bindable
        get() {
            // With express checkout and card savings, the struck-through price comes from the
            // summary's original balance rather than the basket's own strike-through price.
            return if (isCartStrikeThroughForExpCheckout()) {
                singleBasketUiModel?.cartSummary?.originalTransactionBalace?.let { it > 0.0 }
                    ?: false
            } else {
                singleBasketUiModel?.cartStrikeThroughPrice?.let { it > 0.0 } ?: false
            }
        }


    val cartStrikeThroughPrice: Double?
        @Bindable
        get() {
            return if (isCartStrikeThroughForExpCheckout()) {
                singleBasketUiModel?.cartSummary?.originalTransactionBalace
            } else {
                singleBasketUiModel?.cartStrikeThroughPrice
            }
        }


    val cartTitle: String
        @Bindable
        get() {
            val context = context
            // Order matters: an empty cart and an unavailable single basket both show the default
            // title before the item-count and basket-count titles are tried.
            return when {
                isCartEmpty() -> {
                    context.getString(R.string.cartv2_default_title)
                }
                isSingleBasketCart() && (singleBasketUiModel?.available == false) -> {
                    context.getString(R.string.cartv2_default_title)
                }
                basketUiModelList.size == 1 -> {
                    context.getString(
                        R.string.cartv2_value_title,
                        singleBasketUiModel?.cartSummary?.totalItemQuantity
                    )
                }
                else -> {
                    context.getString(
                        R.string.marketplace_cart_value_title,
                        basketUiModelList.size
                    )
                }
            }
        }

    fun isCartEmpty(): Boolean {
        return basketUiModelList.isEmpty()
    }

    val titleContentDesc: String
        @Bindable
        get() = if (basketUiModelList.size == 1) {
            Settings.GetSingltone().appContext.getString(
                R.string.cart_header_content_description,
                singleBasketUiModel?.cartSummary?.totalItemQuantity
            )
        } else {
            Settings.GetSingltone().appContext.getString(
                R.string.marketplace_cart_header_content_description,
                basketUiModelList.size
            )
        }

    val showCartEstSubtotal: Boolean
        @Bindable
        get() {
            // Hidden whenever the single basket shows its not-available message.
            return if (singleBasketUiModel?.showNotAvailableMessage() == true) {
                false
            } else {
                singleBasketUiModel?.cartEstSubTotal?.isNull() != true
            }
        }

    private var isSingleBasketExpanded: Boolean = false
    var grDataAtScreenLoad: GROffers? = null
    var expressCheckoutPlaceOrderErrorStatus: Boolean = false

    private val isSingleDeliCart
        get() = (isSingleBasketExpanded && CartCategory.isMTOCartCategory(singleBasketUiModel?.cartCategory))


    fun isCartStrikeThroughForExpCheckout() =
        (expressCheckoutVisibility && (singleBasketUiModel?.cartSummary?.totalCardSavings
            ?: 0.0) > 0.0)

    fun sendCartCloseTrackActionAnalyticEvent() {
        cartAnalyticsHelperV2.marketPlaceCartTrackActionState(
            AnalyticsAction.MULTI_CART_CLOSE_CTA,
            isCheckoutMode = isCheckoutMode()
        )
    }

    fun sendGROfferRedeemTrackActionAnalyticEvent(grOffers: GROffers) {
        cartAnalyticsHelperV2.cartGROfferRedeemTrackAction(grOffers)
    }

    fun onMarketPlaceItemUpdated(marketPlaceCart: MarketplaceCart?) {
        updateCartUI(
            cartUseCaseV2.getUpdatedMarketplaceCartList(
                marketPlaceCart,
                isCheckoutMode()
            ), marketPlaceCart
        )
    }


    /**
     * In checkout flows only the seller cart is kept. Otherwise the new list keeps the expanded
     * state of the current one.
     */
    private fun updateCartUI(
        updatedUiModelList: List<BasketUiModel>,
        marketPlaceCart: MarketplaceCart?
    ) {
        if (isCheckoutMode() || isFromCheckoutStoreOrAddressChange()) {
            val sellerBasketUiModel = getCheckoutSellerCart(updatedUiModelList)
            setBasketUiModelList(sellerBasketUiModel)
        } else {
            updateBasketModelList(updatedUiModelList)
        }
        if (basketUiModelList.isEmpty()) {
            // The list is already empty here, so the seller id is read from the incoming cart, and
            // only from its first entry.
            marketPlaceCart?.marketPlaceCart?.getOrNull(0)?.seller?.sellerId?.let { sellerId ->
                AnalyticsEVarUtils.releaseEVars(sellerId, CartPreferences())
            }
            setSingleBasketExpanded(false)
        } else if (basketUiModelList.size == 1) {
            notifyPropertyChanged(1661)
            /*Single Basket Cart scenarios*/
            setSingleBasketExpanded(true)
            singleBasketUiModel?.isExpanded = true
            //Reload Banner Cart
            if (!grDataAtScreenLoad.isNull()) {
                updateBasketUiModelWithGROffer(this.grDataAtScreenLoad)
            }

        } else {
            setSingleBasketExpanded(false)
            notifyPropertyChanged(1660)
        }

    }


    fun getCartGROrchestrator() {
        // Offers are fetched only for an expanded single banner cart. If the fetch fails, nothing
        // changes.
        if (isSingleBasketExpanded && singleBasketUiModel?.isBannerCart() == true) {
            viewModelScope.launch {
                var rewindGrOffer: GROffers?
                cartUseCaseV2.fetchRewardCartGROffers(getSingleBasketUiModel()?.cartSummary?.grEligibleAmount?: 0.0).apply {
                    if (status == DataWrapper.STATUS.SUCCESS) {
                        // Only the first offer is used. If there is none, the update call returns
                        // without changes.
                        rewindGrOffer = (data as? RewardGROffer)?.grOffers?.firstOrNull()
                        updateBasketUiModelWithGROffer(rewindGrOffer)
                    }
                }

            }
        }
    }

    fun acceptedPaymentNewUICheck(): Boolean {
        // True only while no progress bar shows, the baskets are collapsed, the empty-cart view is
        // explicitly hidden, and the flag is on.
        return (isProgressBarShown().value?.isProgressBarShown() == false && !isSingleBasketExpanded
                && emptyCartViewVisibility == false && isAcceptedPaymentsEnabledFlag)
    }

    private fun updateBasketModelList(updatedUiModelList: List<BasketUiModel>) {
        // Expanded state is matched by basketTitle. With duplicate titles, only the first new
        // basket with that title takes it.
        basketUiModelList.forEach { basketUiModel ->
            updatedUiModelList.firstOrNull { it.basketTitle == basketUiModel.basketTitle }
                ?.apply { isExpanded = basketUiModel.isExpanded }
        }
        setBasketUiModelList(updatedUiModelList)
        // Runs after the state copy, so coming from an MTO product page overrides the kept state
        // of the first MTO basket.
        expandMTOBasketByDefaultFromPDP()
    }

    private fun expandMTOBasketByDefaultFromPDP() {
        if (isFromPDPMTO) {
            basketUiModelList.firstOrNull { it.isMTOOrder() }?.isExpanded = isFromPDPMTO
        }

    }

    fun updateBasketUiModelWithGROffer(grOffers: GROffers?) {

        // Callers pass a non-empty basket list with any non-null offer, since first() below throws
        // on an empty one.
        if (grOffers == null) return

        if (basketUiModelList.size == 1) {

            var markPlaceProductModels = basketUiModelList.first().itemList.toMutableList()

            val updatedList: MutableList<BaseUiModel> = ArrayList()

            // The offer always sits at index 0. An existing one is dropped first so repeated calls
            // never stack offers.
            if (markPlaceProductModels.isNotEmpty() && markPlaceProductModels.first() is GROffers) {
                markPlaceProductModels.removeAt(0)
            }

            updatedList.add(0, grOffers)
            updatedList.addAll(markPlaceProductModels)
            basketUiModelList.first().itemList = updatedList
        }

        super.updateBannerCart(basketUiModelList.first().itemList)
    }

    fun removeBagFeeUIFromBasketUiModelList() {
        // Runs only after an express checkout place-order error with a single basket.
        if (expressCheckoutPlaceOrderErrorStatus && basketUiModelList.size == 1) {
            basketUiModelList
                .let { modelList ->
                    val isCartListFilteredModel = modelList
                        .toMutableList()
                        .apply {
                            val updateSingleCart = first().copy(itemList = first().itemList
                                .filterNot { it is BagPreferenceV2UiModel } as MutableList<BaseUiModel>)
                            set(0, updateSingleCart)
                        }
                    // Passed through updateBasketModelList so expanded state survives the filtered
                    // copy.
                    updateBasketModelList(isCartListFilteredModel)
                }
        }

    }

    private fun getBannerCart(): BasketUiModel? {
        // The banner cart is identified by having no seller, while checkout matches on cart
        // category.
        return basketUiModelList.firstOrNull { it.seller == null }

    }

    @Bindable
    fun getBannerCartCheckout(): BasketUiModel? {
        return basketUiModelList.firstOrNull { CartCategory.isBannerCartCategory(it.cartCategory) }

    }

    override fun isSubstitutionV2Enabled(): Boolean {
        return getBannerCart()?.isSubstitutionV2Enabled() ?: false
    }


    /**
     * With no banner cart, the count falls back to 0, so the popup is not shown.
     */
    override fun shouldShowInterstitialPopup(): Boolean {
        // Show interstitial popup if the banner cart has more than one product with an aisle
        return getBannerCart()?.itemList?.count { item -> (item as? ProductModel)?.aisleId != null } ?: 0 > 1
    }

    override fun updateCartAfterSubstitution(uiModel: CartV2UiModel?) {
        uiModel?.let { cartUiModel ->
            val updatedBasketUiModel = basketUiModelList.mapTo(mutableListOf()) { basketUiModel ->
                if (basketUiModel.isBannerCart()) {
                    // The banner basket is changed in place, and its new item list no longer
                    // carries the GR offer, which is re-applied below.
                    basketUiModel.itemList = cartUiModel.cartListData
                    basketUiModel.slotInfo = cartUiModel.slotInfo
                }
                basketUiModel
            }
            setBasketUiModelList(updatedBasketUiModel)
            updateBasketUiModelWithGROffer(this.grDataAtScreenLoad)
        }
    }

    fun setCartDisclaimer(checked: String) {
        cartDisclaimer = checked
        notifyPropertyChanged(181)
    }

}
