package com.gg.uma.feature.cartv2.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.cartv2.model.GROffers
import com.gg.uma.feature.cartv2.uimodel.BasketUiModel
import com.gg.uma.feature.cartv2.usecase.CartUseCaseV2
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.feature.walledgarden.util.WallGuardedPreferences
import com.gg.uma.util.UserUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.CartAnalyticsConstants
import com.dornerel.mcommerce.android.util.isNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MarketplaceViewModel(
    private val cartUseCaseV2: CartUseCaseV2,
    val context: Context,
    private val deliveryTypePreferences: DeliveryTypePreferences
) : CartViewModelV2(), OnClick<BaseUiModel> {

    private var singleBasketUiModel: BasketUiModel? = null

    private var isExpressCheckoutParamForCartApi: Boolean = false

    private var rewardsItemUiDataForDetails: RewardsItemUiData? = null

    private var isSingleBasketExpanded: Boolean = false

    // Normal Cart
    fun fetchBasketData(
        analyticsNavData: Bundle?,
        callAnalyticsTrackState: Boolean = true,
    ) {
        // Declared outside the coroutine so the offline branch can read it. It is only filled on
        // success, so the offline and error paths always report tracking as not disabled.
        var restrictedProductList: List<ProductModel> = emptyList()
        if (!Utils.showNetworkNotAvailableError()) {
            viewModelScope.launch(Dispatchers.IO) {
                if (!isPulledToRefresh) {
                    _isProgressBarShown.postValue(
                        ProgressBarData(
                            true, context.getString(
                                R.string.cartv2_progress_text
                            )
                        )
                    )
                }
                val walledGardenPreferences = WallGuardedPreferences(Settings.GetSingltone().appContext)
                // A store id is sent only for a wine-shop user with attended delivery selected.
                // Otherwise it is null and the cart is fetched without one.
                val apiResponse = cartUseCaseV2.fetchBasket(
                    isCheckoutFlow = isCheckoutMode(),
                    storeId = if (walledGardenPreferences.hasWineShop() && deliveryTypePreferences.isAttendedDeliverySelected()) walledGardenPreferences.getWfcStoreId().toString() else null,
                    isExpressCheckoutParamForCartApi = isExpressCheckoutParamForCartApi
                )
                when (apiResponse.status) {
                    Status.SUCCESS -> {
                        val updatedUiModelList = apiResponse.data
                        updatedUiModelList?.let {
                            // In checkout, or after a checkout store or address change, the list
                            // is narrowed by getCheckoutSellerCart before it is stored.
                            updateBasketModelList(
                                updatedUiModelList = if (isCheckoutMode() || isFromCheckoutStoreOrAddressChange)
                                    getCheckoutSellerCart(it)
                                else
                                    it
                            )
                            // Exactly one basket counts as expanded. Zero baskets gives vendor id
                            // 0.
                            setSingleBasketExpanded(getBasketUiModelList().size == 1)
                            setSingleBasketVendorId(getSingleBasketUiModel()?.cartId ?: 0)
                        }
                        if (callAnalyticsTrackState) {
                            // Slot selection is marked visible only when the flag allows it and at
                            // least one banner cart carries slot info.
                            CartPreferences().setSlotSelectionVisible(isCartSlotSelectionVisible() && getBasketUiModelList().any {
                                it.isBannerCart() && it.getSlotInfo() != null
                            })
                            marketplaceCartV2LandingTrackState(analyticsNavData)
                        }
                        // Only the first banner cart's products are checked. A null
                        // productTrackingIsDisabled counts as tracking enabled.
                        val productList =
                            getBasketUiModelList().filter { it.isBannerCart() }.firstOrNull()
                                ?.getItemList()
                                ?.filterIsInstance<ProductModel>()
                        if (!productList.isNullOrEmpty())
                            restrictedProductList = productList.filter {
                                it.productTrackingIsDisabled == true
                            }
                        trackServerSidePageLoadEvent(getBasketUiModelList(),restrictedProductList.isNotEmpty())
                        // GR offers are fetched only for a single expanded banner basket. A
                        // missing eligible amount is sent as 0.0.
                        if(isSingleBasketExpanded && CartCategory.isBannerCartCategory(getSingleBasketUiModel()?.cartCategory)) {
                            val grApiResponse = cartUseCaseV2.fetchRewardCartGROffers(
                                groceryTotal = getSingleBasketUiModel()?.cartSummary?.grEligibleAmount
                                    ?: 0.0
                            )
                            if (grApiResponse.status == DataWrapper.STATUS.SUCCESS) {
                                setGrDataAtScreenLoad(grApiResponse.data?.grOffers?.firstOrNull())
                                updateBasketUiModelWithGROffer(getGrDataAtScreenLoad())
                            } else {
                                // Clearing on failure stops an offer from an earlier load from
                                // being shown.
                                setGrDataAtScreenLoad(null)
                            }
                        }
                        // The removed-gifting flag is reset once it has been seen, so the notice
                        // fires once per removal.
                        if (isGiftingFeatureEnabled() && (isGiftRemoved() || cartUseCaseV2.cartPreferences.isGiftingRemoved())) {
                            cartUseCaseV2.cartPreferences.setGiftingRemoved(false)
                            getGiftingRemoved().postValue(null)
                        }
                    }

                    else -> {
                        LogAdapter.debug(TAG, "Data Error")
                        trackServerSidePageLoadEvent(isTrackingDisabled = restrictedProductList.isNotEmpty())
                        CartAnalyticsConstants.setFeature("show-cart-info")
                        _apiProgressLiveData.postValue(
                            Resource.error(
                                apiResponse.message,
                                apiResponse.errorCode,
                                null,
                                null
                            )
                        )
                    }
                }
                // Runs after either branch, so the spinner is hidden and the pull-to-refresh state
                // is reset whether or not the fetch succeeded.
                _isProgressBarShown.postValue(ProgressBarData(false))
                isPulledToRefresh = false
                // The search tooltip is considered only after a successful fetch with data and
                // with cart search enabled.
                if (apiResponse.status == Status.SUCCESS && !apiResponse.data.isNull() && UtilFeatureFlagRetriever.isCartProductSearchEnabled()){
                    val appContext = Settings.GetSingltone().appContext
                    if (UserUtils.shouldShowCartSearchIconTooltip(appContext))
                        getSearchToolTipStatus().postValue(true)
                }
            }
        } else {
            trackServerSidePageLoadEvent(isTrackingDisabled = restrictedProductList.isNotEmpty())
        }
    }

    override fun applyCartOffer(grOffers: GROffers) {
        // Stored before the request so the same offer can be retried if applying it fails.
        setGrOffersBackupForRetry(grOffers)
        viewModelScope.launch(Dispatchers.IO) {
            if (!isPulledToRefresh) {
                _isProgressBarShown.postValue(
                    ProgressBarData(
                        true, context.getString(
                            R.string.cartv2_progress_text
                        )
                    )
                )
            }
            // With no single basket the category is sent as an empty string. A missing reward id
            // is sent as 0.
            val apiResponse = cartUseCaseV2.applyCartGROffer(
                cartCategory = getSingleBasketUiModel()?.cartCategory ?: "",
                grOfferId = grOffers.groceryRewardId?.toInt() ?: 0,
                isCheckoutFlow = isCheckoutMode()
            )
            when (apiResponse.status) {
                Status.SUCCESS -> {
                    val updatedUiModelList = apiResponse.data
                    updatedUiModelList?.let {
                        updateBasketModelList(
                            updatedUiModelList = if (isCheckoutMode() || isFromCheckoutStoreOrAddressChange)
                                getCheckoutSellerCart(it)
                            else
                                it
                        )
                        setSingleBasketExpanded(getBasketUiModelList().size == 1)
                        setSingleBasketVendorId(getSingleBasketUiModel()?.cartId ?: 0)
                    }
                    // The redeemed event is posted before the basket model is updated with the
                    // applied offer.
                    getGrOfferRedeemedLiveEvent().postValue(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.SUCCESS,
                            "",
                            ""
                        )
                    )
                    // The rest of this coroutine runs on IO, so this update is switched to the
                    // main thread.
                    withContext(Dispatchers.Main) {
                        updateBasketUiModelWithGROffer(grOffers)
                    }
                }

                else -> {
                    LogAdapter.debug(TAG, "Data Error")
                    getGrOfferRedeemedLiveEvent().postValue(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            apiResponse.message ?: "",
                            "${apiResponse.errorCode}"
                        )
                    )
                }
            }
            _isProgressBarShown.postValue(ProgressBarData(false))
            isPulledToRefresh = false
        }
    }

    /**
     * The details data is set before the click event fires, so an observer reacting to the event
     * can read it.
     */
    override fun openRewardDetails(grOffers: GROffers) {
        rewardsItemUiDataForDetails = createGRRewardsUiData(grOffers)
        getGrOfferDetailsClicked().call()
    }

    companion object {
        private val TAG = MarketplaceViewModel::class.java.simpleName
    }
}
