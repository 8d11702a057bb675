package com.gg.uma.feature.cartv2.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.Resource
import com.gg.uma.feature.cartv2.analytics.CartAnalyticsHelperV2
import com.gg.uma.feature.cartv2.model.GROffers
import com.gg.uma.feature.cartv2.uimodel.BasketUiModel
import com.gg.uma.feature.cartv2.usecase.CartUseCaseV2
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.checkout.usecase.UCAandStoreUseCase
import com.gg.uma.feature.gifting.models.GiftSubmitMessageUiModel
import com.gg.uma.feature.gifting.resultHandler.GiftSubmitResultHandler
import com.gg.uma.feature.marketplace.repository.SellerRepositoryImpl
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl
import com.gg.uma.feature.mto.usecase.IMTOUseCase
import com.gg.uma.feature.mto.viewmodel.MtoLandingViewModel
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.AEMWebAppMessagesPreference
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils

class MarketplaceViewModel(
    private val cartUseCaseV2: CartUseCaseV2,
    private val mtoUseCase: IMTOUseCase,
    private val context: Context,
    private val cartAnalyticsHelperV2: CartAnalyticsHelperV2,
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences,
    private val deliveryTypePreferences: DeliveryTypePreferences,
    private val storeRepository: StoreRepository,
    orderRepository: OrderRepository,
    private val checkoutRepository: CheckoutRepository,
    private val UCAandStoreUseCase: UCAandStoreUseCase,
    private val giftSubmitResultHandler: GiftSubmitResultHandler
) : CartViewModelV2(
    cartUseCaseV2,
    context,
    cartAnalyticsHelperV2,
    bannerDisclaimerPreferences,
    orderRepository
), OnClick<BaseUiModel> {

    val giftSubmitMessageUiModel: MutableLiveData<GiftSubmitMessageUiModel> = giftSubmitResultHandler.resultLiveData

    companion object {
        private const val TAG = "MarketplaceViewModel"
        private const val BUY_AGAIN_LIMIT = 14
    }

    val grOfferRedeemedLiveEvent by lazy { SingleLiveEvent<com.dornerel.core.component.data.DataWrapper<Any>>() }
    val grOfferDetailsClicked by lazy { SingleLiveEvent<Any>() }
    val giftingRemoved by lazy { SingleLiveEvent<Any>() }
    private val aemSupportPreferences by lazy { AEMSupportPreferences(context) }
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var grOffersBackupForRetry: GROffers
    val moveAllToListApiError by lazy { SingleLiveEvent<Resource<Any>>() }
    val deleteAllListApiError by lazy { SingleLiveEvent<Resource<Any>>() }
    private var isFromPDPMTO: Boolean = false
    @get:Bindable
    val isInStoreSelected: Boolean
        // Single marketplace seller, wine and deli carts are not treated as in-store
        get() {
            // Every read of this property also raises a change notification for binding id 756.
            notifyPropertyChanged(756)
            return Utils.isInStoreDeliveryPreferenceSelected() &&
                !isSingleMarketPlaceSellerCart() && !isSingleWineCart() && !isSingleDeliCart()
        }

    val orderExpressCheckout = MutableLiveData<Pair<DataWrapper<PlaceOrderResponse>, Boolean>>()
    val showUcaPreferenceApiError by lazy { SingleLiveEvent<Resource<Any>>() }
    private var anyEditOrderSuccess: Boolean = false
    private var checkoutCartIdentity: String? = null
    private var cartSlotSelectionEOTValue: Boolean = false
    private var emptyCartDynamicLayoutVisibility: Boolean = false
    private var emptyCartViewVisibility: Boolean? = null
    private var grDataAtScreenLoad: GROffers? = null
    private var isBackNavFromSearch: Boolean = false
    private var rewardsItemUiDataForDetails: RewardsItemUiData? = null

    fun placeOrderExpressCheckout() {
        _isProgressBarShown.postValue(ProgressBarData(true, context.getString(R.string.cartv2_place_order_text)))
        // Only the first basket is used; with an empty list both the cart id and the store id are
        // sent as "0".
        checkoutRepository.placeOrderExpressCheckout(orderExpressCheckout, (basketUiModelList.firstOrNull()?.cartId ?: 0).toString(), (basketUiModelList.firstOrNull()?.storeId ?: 0).toString())
    }

    val checkoutButtonCaption: String
        get() {
            return when {
                // This branch is checked first because isInStoreSelected is false for a single
                // deli cart, so the later in-store branch never covers deli carts. When the
                // opening time is null it is formatted as an empty string.
                Utils.isInStoreDeliveryPreferenceSelected() && isSingleDeliCart() -> {
                    when (mtoUseCase.getMtoStoreStatus()) {
                        MtoLandingViewModel.MtoStoreStatus.CLOSED,
                        MtoLandingViewModel.MtoStoreStatus.TEMPORARILY_CLOSED -> {
                            context.getString(
                                R.string.mto_deli_opens_at,
                                mtoUseCase.getMTOOpenTime() ?: ""
                            )
                        }
                        else -> {
                            context.getString(R.string.review_order_label)
                        }
                    }
                }
                // In-store shoppers at a store that is not eligible for pickup or delivery are
                // asked to change the shopping method instead of checking out.
                isInStoreSelected && !isStreamlineInStoreEnabled() -> {
                    context.getString(R.string.uma_change_shopping_method)
                }
                else -> context.getString(R.string.label_checkout)
            }
        }

    @get:Bindable
    var enableCloseButton: Boolean = true
        get() {
            // The getter ignores the backing field, so assigning this property never changes what
            // bindings read. Close is always enabled while any basket exists; with no baskets it
            // is enabled only outside the checkout flow and when not coming from a store or
            // address change.
            return basketUiModelList.isNotEmpty() || (!checkoutFlow && !isFromCheckoutStoreOrAddressChange)
        }

    private var expressCheckoutPlaceOrderErrorStatus: Boolean = false
    private var expressCheckoutVisibility: Boolean = false
    private var isExpressCheckoutParamForCartApi: Boolean = false
    private var isExpressCheckout: Boolean = false
    var basketUiModelList: List<BasketUiModel> = emptyList()
        set(value) {
            field = value
            // These ids refresh the bindings that depend on the basket list. Id 114 is also raised
            // when the single basket is expanded or collapsed.
            notifyPropertyChanged(114)
            notifyPropertyChanged(1660)
            notifyPropertyChanged(205)
            notifyPropertyChanged(202)
            notifyPropertyChanged(1793)
            notifyPropertyChanged(526)
            notifyPropertyChanged(94)

            // With two or more baskets the single-basket model is left unchanged rather than
            // cleared, so it can still hold a basket from an earlier list; an empty list sets it
            // to null.
            if (field.size <= 1) {
                singleBasketUiModel = field.firstOrNull()
            }

        }

    // Only a valid zip keeps its data; otherwise the status and error pass on without data
    val zipcodeValidationLiveData: LiveData<DataWrapper<ZipValidationResponse>> =
        storeRepository.zipcodeValidationLiveData.switchMap { wrapper ->
            _isProgressBarShown.postValue(ProgressBarData(false))
            // Each upstream emission gets a new LiveData, and switchMap stops observing the
            // previous one.
            val data = MutableLiveData<DataWrapper<ZipValidationResponse>>()
            // A SUCCESS whose zip is not valid is passed on with its SUCCESS status but null data,
            // so observers must check the data as well as the status.
            if (wrapper.status == DataWrapper.STATUS.SUCCESS && wrapper.data != null && wrapper.data?.isValid == true) {
                data.postValue(wrapper)
            } else {
                data.postValue(DataWrapper(null, wrapper.status, wrapper.message, wrapper.errorCode))
            }
            data
        }

    val isMtoCartItemReached = MutableLiveData(false)
    private var _saveProductsToRestore = MutableLiveData<ArrayList<ProductModel>>()
    private var saveMyListToDelete: List<String> = emptyList()
    private var _refreshHpcCpcList = MutableLiveData<List<String>>()
    val deleteMyListAPIStatus = MutableLiveData<Boolean>()
    private val sellerUseCase = SellerUseCaseImpl(SellerRepositoryImpl())
    private val searchToolTipStatus = MutableLiveData(false)
    val showSearchToolTip = MediatorLiveData<Boolean>().apply {
        // The tooltip value is recomputed on every status change; the initial false is delivered
        // once the mediator is observed.
        addSource(searchToolTipStatus) {
            handleShowSearchToolTip(this@MarketplaceViewModel, this)
        }
    }
    val sellerLandingLaunched by lazy { SingleLiveEvent<Boolean>() }
    /**
     * The disclaimer is read once, when the view model is constructed.
     */
    private var cartDisclaimer: String? = cartUseCaseV2.instoreDisclaimer()
    private var aemWebAppMessagesPreference = AEMWebAppMessagesPreference(context)
    private val emptyCartDataList: MutableList<BaseUiModel> = ArrayList()
    private val _emptyCartLiveData = MutableLiveData<List<BaseUiModel>>()
    private var emptyCartStaticLayoutVisibility: Boolean = true

    var singleBasketVendorId: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(1662)
        }

    fun isGiftingFeatureEnabled(): Boolean {
        return UtilFeatureFlagRetriever.isGiftingEnabled()
    }

    fun isStreamlineInStoreEnabled(): Boolean {
        // Both conditions are required: the in-store preference and a store that is eligible for
        // pickup or delivery.
        return Utils.isInStoreDeliveryPreferenceSelected() && cartUseCaseV2.storeEligibleForDugOrDelivery()
    }

    @get:Bindable
    val isAcceptedPaymentsEnabledFlag: Boolean
        get() = UtilFeatureFlagRetriever.isAcceptedPaymentsEnabled()

    @get:Bindable
    var isSingleBasketExpanded: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(114)
        }

    var singleBasketUiModel: BasketUiModel? = null
        set(value) {
            field = value
            notifyPropertyChanged(1661)
            notifyPropertyChanged(152)
            notifyPropertyChanged(247)
            notifyPropertyChanged(546)
            notifyPropertyChanged(183)
            notifyPropertyChanged(1497)
            notifyPropertyChanged(197)
            notifyPropertyChanged(198)
            notifyPropertyChanged(1486)
            notifyPropertyChanged(202)
            notifyPropertyChanged(1793)
            notifyPropertyChanged(1572)
            notifyPropertyChanged(535)
            notifyPropertyChanged(1659)
            notifyPropertyChanged(200)
            notifyPropertyChanged(153)
            notifyPropertyChanged(600)
            notifyPropertyChanged(601)
            notifyPropertyChanged(426)
            notifyPropertyChanged(1189)
        }

    fun isGiftRemoved(): Boolean {
        return basketUiModelList.any { it.isGiftRemoved == true }
    }

    @get:Bindable
    val showMinimumFeeText: Boolean
        get() {
            // While express checkout is visible, the minimum-fee text is always shown. Otherwise
            // it needs a single basket that is not in edit mode, one of the three fee programs,
            // not in-store, and no alert message; a null single basket fails the edit-mode check.
            return if(getExpressCheckoutVisibility()) {
                true
            } else {
                (singleBasketUiModel?.isEditMode == false) && ((singleBasketUiModel?.isNoOrderMinimumEligible == true) || isPFSEnabled || (singleBasketUiModel?.isDynamicShippingEnabled == true))
                        && (!isInStoreSelected && !showAlertMessage)
            }
        }

    private val isPFSEnabled: Boolean
        get() {
            // A null single basket counts as not PFS-enabled.
            return singleBasketUiModel?.isPFSEnabled == true
        }

    @get:Bindable
    val feeTextColor: Int?
        get() = singleBasketUiModel?.getFeeTextColor(getExpressCheckoutVisibility())

}
