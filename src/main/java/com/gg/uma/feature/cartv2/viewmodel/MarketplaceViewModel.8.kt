package com.gg.uma.feature.cartv2.viewmodel

import android.content.Context
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.Resource
import com.gg.uma.feature.cartv2.uimodel.BasketUiModel
import com.gg.uma.feature.cartv2.uimodel.EmptyCartIconLabelUIModel
import com.gg.uma.feature.cartv2.uimodel.ShopDealsAndListUIModel
import com.gg.uma.feature.cartv2.usecase.CartUseCaseV2
import com.gg.uma.feature.checkout.usecase.UCAandStoreUseCase
import com.gg.uma.feature.personalization.buyitagain.uimodel.ProductItemCarouselUiModel
import com.gg.uma.feature.personalization.quickadd.uimodel.QuickBannerUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.AcceptedPaymentTypes
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.marketplace.StoreInfo
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@HiltViewModel
class MarketplaceViewModel @Inject constructor(private val context: Context,
    private val cartUseCaseV2: CartUseCaseV2,
    private val UCAandStoreUseCase: UCAandStoreUseCase,
    private val deliveryTypePreferences: DeliveryTypePreferences) : CartViewModelV2(), OnClick<BaseUiModel> {

    companion object

    private val _emptyCartLiveData = MutableLiveData<List<BaseUiModel>>()
    private val emptyCartDataList = mutableListOf<BaseUiModel>()

    private var expressCheckoutPlaceOrderErrorStatus: Boolean = false
    private var isExpressCheckout: Boolean = false
    private var isExpressCheckoutParamForCartApi: Boolean = false
    private var singleBasketUiModel: BasketUiModel? = null

    fun fetchQuickAddBIAApi() {
        // Cleared before the network check, so when offline the list is empty but observers get no
        // update.
        emptyCartDataList.clear()
        if (Utils.isNetworkAvailable()) {
            viewModelScope.launch(Dispatchers.IO) {
                val quickAddDeferred = async { cartUseCaseV2.fetchQuickAddResponse() }
                val responseQuickAdd = quickAddDeferred.await().data
                val quickAddList = responseQuickAdd?.productsinfo?.filter { !it.isItemOutOfStock && !it.status.equals("inactive") }?.map {
                    ProductModel.parseProduct(it)
                }

                // Starts only after the quick add result has been awaited, so the two requests run
                // one after the other.
                val recentDeferred = async { cartUseCaseV2.fetchProducts() }
                val responseDeferred = recentDeferred.await().data
                val historyList = responseDeferred?.productsinfo?.filter { !it.isItemOutOfStock && !it.status.equals("inactive") }?.map {
                    ProductModel.parseProduct(it)
                }

                updateEmptyCartLiveData(quickAddList, historyList)
            }
        }
    }

    fun resetEmptyCart() {
        if (emptyCartDataList.isEmpty()) return
        emptyCartDynamicLayoutVisibility = false
        emptyCartStaticLayoutVisibility = true
        emptyCartDataList.clear()
        // Set directly rather than posted, so this must run on the main thread. The early return
        // above leaves the layout flags unchanged when nothing is shown.
        _emptyCartLiveData.value = emptyCartDataList
    }

    private fun updateEmptyCartLiveData(quickAddList: List<ProductModel>?, historyList: List<ProductModel>?) {
        // When both lists are null or empty, the current list and LiveData stay as they were.
        if (quickAddList.isNullOrEmpty() && historyList.isNullOrEmpty()) return
        emptyCartDataList.clear()
        emptyCartDataList.add(EmptyCartIconLabelUIModel(this.emptyCartImageUrl, this.emptyCartCtaLabel))
        // A non-null but empty quick add list still adds the banner when history has items.
        quickAddList?.let {
            emptyCartDataList.add(
                QuickBannerUiModel(
                    quickAddItems = quickAddList, isCartEmpty = true, subTitle = Settings.GetSingltone().appContext.getString(
                        R.string.quick_basket_banner_subtitle), showQuickAddSubTitle = true))
        }
        emptyCartDataList.add(ShopDealsAndListUIModel())
        historyList?.filter { !it.isItemOutOfStock }?.let {
            if (it.isNotEmpty()) emptyCartDataList.add(ProductItemCarouselUiModel(it))
        }
        // Runs on the IO dispatcher, so it must post rather than set. The same mutable list
        // instance is posted on every update.
        _emptyCartLiveData.postValue(emptyCartDataList)

    }

    /**
     * Returns null when no item is in stock. The bundle holds only the in-stock items under
     * "data_model".
     */
    fun getQuickBasketBundle(quickAddList: List<ProductModel>) = if (quickAddList.filter { !it.isItemOutOfStock }.isNotEmpty()) {
        bundleOf("data_model" to quickAddList.filter { !it.isItemOutOfStock })
    } else {
        null
    }

    fun launchCheckout(enableCheckoutForInStoreMode: Boolean = false) {
        // The delivery preference is updated first only in in-store mode for an eligible store.
        // Otherwise checkout opens straight away.
        if(enableCheckoutForInStoreMode && cartUseCaseV2.storeEligibleForDugOrDelivery()) {
            if (Utils.showNetworkNotAvailableError()) {
                return
            }
            viewModelScope.launch {
                _isProgressBarShown.postValue(ProgressBarData(true, context.getString(R.string.progress_dialog_label)))
                val deliveryPreferenceRequestModel = cartUseCaseV2.getDeliveryTypePreferenceRequestModel(Settings.GetSingltone().appBanner.hostName)

                // Without a store, a zip code or a delivery preference, hide progress and report
                // an error without calling the UCA update.
                if (deliveryPreferenceRequestModel.storeId.isNullOrBlank() ||
                    deliveryPreferenceRequestModel.zipCode.isNullOrBlank() ||
                    deliveryPreferenceRequestModel.deliveryPreference == null) {
                    _isProgressBarShown.postValue(ProgressBarData(false))
                    showUcaPreferenceApiError.postValue(
                        Resource.error(
                            "",
                            "",
                            null,
                            null,
                        ),
                    )
                    return@launch
                }

                val updateUcaResponse = UCAandStoreUseCase.updateUCADeliveryPrefs(
                    deliveryPreferenceRequestModel.storeId.orEmpty(),
                    deliveryPreferenceRequestModel.banner,
                    deliveryPreferenceRequestModel.zipCode.orEmpty(),
                    deliveryPreferenceRequestModel.fullAddress,
                    deliveryPreferenceRequestModel.deliveryPreference ?: -1,
                )

                with(updateUcaResponse) {
                    // Progress is hidden on both paths before navigating or posting the error.
                    if (isSuccess) {
                        _isProgressBarShown.postValue(ProgressBarData(false))
                        navigateToCheckout()
                    } else {
                        _isProgressBarShown.postValue(ProgressBarData(false))
                        showUcaPreferenceApiError.postValue(
                            Resource.error(
                                message,
                                errorCode,
                                null,
                                null,
                            ),
                        )
                    }
                }
            }
        } else
            navigateToCheckout()
    }

    /**
     * True only with the flag on, no place-order error, a DUG preference and outside checkout
     * mode.
     */
    fun isExpressCheckout() =
        (UtilFeatureFlagRetriever.isExpressCheckoutEnabled() && !expressCheckoutPlaceOrderErrorStatus && deliveryTypePreferences.isDugPreference() && !isCheckoutMode())

    fun isExpressCheckoutParamForCartApi() =
        (UtilFeatureFlagRetriever.isExpressCheckoutEnabled() && !expressCheckoutPlaceOrderErrorStatus && deliveryTypePreferences.isDugPreference() && !isCheckoutMode())

    /**
     * Also needs a single banner cart with customer preferences and slot info. When the alcohol
     * restriction flag is on, alcohol-restricted slots hide it.
     */
    @Bindable
    fun getExpressCheckoutVisibility() =
        (UtilFeatureFlagRetriever.isExpressCheckoutEnabled() &&
                !expressCheckoutPlaceOrderErrorStatus &&
                deliveryTypePreferences.isDugPreference() &&
                singleBasketUiModel?.isBannerCart == true &&
                singleBasketCartSummaryUiModel?.customerPreferences != null &&
                !isCheckoutMode() &&
                if (UtilFeatureFlagRetriever.isCheckoutAlcoholRestrictionEnabled()) {
                    singleBasketUiModel?.slotInfo != null && singleBasketUiModel?.slotInfo?.isAlcoholRestriction != true
                } else {
                    singleBasketUiModel?.slotInfo != null
                })

    @Bindable
    fun getExpressCheckoutCCPaymentInfo(): String {
        val expressCheckoutVisibility = getExpressCheckoutVisibility()
        // Returns "" when express checkout is hidden, when the payment list is empty, or when no
        // entry has the credit card type. For example, cardType "Visa" and masked "1234" give
        // "Visa •••• 1234".
        if (!expressCheckoutVisibility) return ""
        var paymentInfo = ""
        singleBasketCartSummaryUiModel?.customerPreferences?.payments?.let {
            if (it.isEmpty()) return ""
            val creditCardInformation = it.find { payment -> payment?.type  == AcceptedPaymentTypes.CREDITCARD.paymentType}
            if (creditCardInformation != null)
                paymentInfo = "${creditCardInformation.cardType} \u2022\u2022\u2022\u2022 ${creditCardInformation.masked}"
        }
        return paymentInfo
    }

    /**
     * Returns "" while express checkout is hidden.
     */
    fun getExpressCheckoutFormattedStoreInfo(storeInfo: StoreInfo) = if (getExpressCheckoutVisibility()) Settings.GetSingltone().appContext.resources.getString(
        R.string.address_city_format, storeInfo.address, storeInfo.city) else ""

    // Notify bound properties that depend on the express checkout state
    fun setExpressCheckoutPlaceOrderErrorStatus(placeOrderErrorStatus: Boolean) {
        // Store the status before writing the preference, because isExpressCheckoutParamForCartApi
        // reads it. A true status turns express checkout off in CartPreferences.
        expressCheckoutPlaceOrderErrorStatus = placeOrderErrorStatus
        CartPreferences(context).apply {
            setExpressCheckout(isExpressCheckoutParamForCartApi())
        }
        notifyPropertyChanged(580)
        notifyPropertyChanged(153)
    }
}
