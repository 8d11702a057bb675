package com.gg.uma.feature.cartv2.viewmodel

import android.content.Context
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.Resource
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.cartv2.analytics.CartAnalyticsHelperV2
import com.gg.uma.feature.cartv2.model.GROffers
import com.gg.uma.feature.cartv2.model.RewardGROffer
import com.gg.uma.feature.cartv2.uimodel.BasketUiModel
import com.gg.uma.feature.cartv2.uimodel.GiftingUIModel
import com.gg.uma.feature.cartv2.usecase.CartUseCaseV2
import com.gg.uma.feature.gifting.models.GiftDetailSubmitType
import com.gg.uma.feature.gifting.models.GiftSubmitMessageUiModel
import com.gg.uma.feature.gifting.resultHandler.GiftSubmitResultHandler
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl
import com.gg.uma.feature.mto.usecase.IMTOUseCase
import com.gg.uma.feature.mto.usecase.MTOUseCaseImpl
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.Gift
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.preferences.AEMWebAppMessagesPreference
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.GiftingAdobeAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MarketplaceViewModel : CartViewModelV2(), OnClick<BaseUiModel> {

    companion object {
        private val TAG: String = MarketplaceViewModel::class.java.simpleName
    }

    var anyEditOrderSuccess = false

    private val cartUseCaseV2: CartUseCaseV2 = CartUseCaseV2(Settings.GetSingltone().getAppContext(), viewModelScope)
    val mtoUseCase: IMTOUseCase = MTOUseCaseImpl(Settings.GetSingltone().getAppContext(), viewModelScope)
    internal val context: Context = Settings.GetSingltone().getAppContext()
    private val cartAnalyticsHelperV2 = CartAnalyticsHelperV2(GroceryApplication.getInstance())
    internal val giftSubmitResultHandler =
        Settings.GetSingltone().getAppContext().run { GiftSubmitResultHandler(this) }

    // driving address lat and long
    fun getDrivingAddressLatLng(): String {
        return UserPreference.getInstance().run { String.format("%s,%s", lat, lng) }
    }

    fun getExpressCheckoutAddress(): String? {
        return if (getExpressCheckoutVisibility()) UserPreference.getInstance().address
        else null
    }

    //order express checkout live data
    val orderExpressCheckout = MutableLiveData<Pair<DataWrapper<PlaceOrderResponse>, Boolean>>()

    // for empty cart UI
    var emptyCartViewVisibility: Boolean? = null

    @get:Bindable
    var emptyCartStaticLayoutVisibility = false

    @get:Bindable
    var emptyCartDynamicLayoutVisibility = false

    //for place order express checkout error
    @get:Bindable
    var expressCheckoutPlaceOrderErrorStatus = false

    private var expressCheckoutVisibility = false

    var checkoutCartIdentity: String? = null

    @get:Bindable
    var singleBasketUiModel: BasketUiModel? = null
        private set

    // Keeps track of multi-basket entities
    @get:Bindable
    var basketUiModelList: List<BasketUiModel> = listOf()
        /**
         * Keeps singleBasketUiModel tied to the first basket. An empty list sets it to null.
         */
        private set(value) {
            field = value
            // the first basket is the single basket
            singleBasketUiModel = value.getOrNull(0)
        }

    // keeps track of close icon visibility
    private var enableCloseButton: Boolean = false

    //To check MTO address validate or not
    val zipcodeValidationLiveData: LiveData<DataWrapper<ZipValidationResponse>> = MutableLiveData()

    var isFromPDPMTO = false
    val isMtoCartItemReached = MutableLiveData<Boolean>()
    val giftSubmitMessageUiModel = MutableLiveData<GiftSubmitMessageUiModel>()

    var cartSlotSelectionEOTValue: Boolean = false
    lateinit var grOffersBackupForRetry: GROffers
    var saveMyListToDelete: List<String> = listOf()
    val deleteMyListAPIStatus = MutableLiveData<Boolean>()

    // GR data fetched when the screen is configured
    var grDataAtScreenLoad: GROffers? = null

    // keeps track of details screen navigation
    var rewardsItemUiDataForDetails: RewardsItemUiData? = null

    val sellerUseCase: SellerUseCaseImpl = SellerUseCaseImpl()

    @get:Bindable
    var cartDisclaimer: String? = null

    // Variables that keep track of single basket UI scenario
    @get:Bindable
    var isSingleBasketExpanded: Boolean = false

    @get:Bindable
    var singleBasketVendorId: Int = 0

    val searchToolTipStatus = MutableLiveData<Boolean>()
    val showSearchToolTip = MediatorLiveData<Boolean>()

    // decides if the search tool tip needs to be shown
    var isBackNavFromSearch = false
    private lateinit var aemWebAppMessagesPreference: AEMWebAppMessagesPreference


    @Bindable
    fun getFeeAlertText(): CharSequence? {
        return if (getExpressCheckoutVisibility()) {
            Settings.GetSingltone().getAppContext().getResources().getString(R.string.tax_and_fee_included)
        } else {
            singleBasketUiModel?.feeAlertText
        }

    }

    /** EST Total label :
     *  Logic -
     * - if Express checkout -> Est Total
     * - else if WYSIWYG -> Subtotal
     * - else total
     */
    fun getESTTotalLabel(): String {
        if (getExpressCheckoutVisibility()) {
            return Settings.GetSingltone().getAppContext().getResources().getString(R.string.cartv2_est_total_label)
        } else {
            if (getEnableWYSIWYG1B()) {
                return Settings.GetSingltone().getAppContext().getResources().getString(R.string.cartv2_subtotal_label)
            } else {
                return Settings.GetSingltone().getAppContext().getResources().getString(R.string.cartv2_total_label)
            }
        }
    }

    fun setExpressCheckoutVisibility(expressCheckoutVisibility: Boolean) {
        this.expressCheckoutVisibility = expressCheckoutVisibility
    }

    @get:VisibleForTesting
    var isExpressCheckout = false

    private var isExpressCheckoutParamForCartApi = false

    // define bag fee contract for express checkout in single basket
    @VisibleForTesting
    fun isExpressCheckoutParamForCartApi(): Boolean {
        // Several baskets never use the express checkout contract, whatever flag was stored.
        return if (basketUiModelList.size > 1) false else isExpressCheckoutParamForCartApi

    }

    fun setExpressCheckoutParamForCartApi(isExpressCheckoutParamForCartApi: Boolean) {
        this.isExpressCheckoutParamForCartApi = isExpressCheckoutParamForCartApi
    }

    // define bag fee contract for non-express checkout in single basket
    // also show relevant multibasket UI stuff
    fun setExpressCheckoutParamForCartApi(
        bagFeeIncluded: Boolean, toggleOn: Boolean = false,
        cartItemId: String? = null,
        receivedBasketList: ArrayList<BasketUiModel>? = null
    ) {
        // Refetch when a view update is required, when no cart id is given, or when the given id
        // differs from the first basket's id. getSingleVendorId returns "" when there is no
        // basket, so any non-null id then differs.
        if (isViewUpdateRequired(bagFeeIncluded, toggleOn) || cartItemId == null || getSingleVendorId() != cartItemId) {
            // Clearing the stored cart id makes isViewUpdateRequired skip its early true branch
            // until an id is stored again.
            CartPreferences().cartId = ""
            // Offline, an error is posted and nothing is launched. The stored cart id stays
            // cleared.
            if(Utils.showNetworkNotAvailableError()){
                get_errorLiveDataV2().postValue(ErrorLiveDataData(true, context.getString(R.string.no_connection)))
                return
            }
            viewModelScope.launch(Dispatchers.IO) {

                get_isProgressBarShown().postValue(ProgressBarData(true, context.getString(R.string.cartv2_progress_text)))
                val fetchCartResponse = cartUseCaseV2.fetchMarketplaceCartResponse(
                    isMarketplaceCart(),
                    getExpressCheckoutAddress(),
                    if(getBrowseType()== Constants.BROWSE_MKT_TYPE_GS1)getDrivingAddressLatLng() else null,
                    if(getBrowseType()== Constants.BROWSE_MKT_TYPE_GS1)getZipCode() else null,
                    cartId = cartItemId,
                    isSingleExpandedBasket = toggleOn
                )
                when (fetchCartResponse.status) {
                    com.gg.uma.common.Status.SUCCESS -> {
                        if (fetchCartResponse.data?.isNotEmpty() == true) {
                            // Zero and null data both take the else branch below; only a non-empty
                            // list reaches this check.
                            if(fetchCartResponse.data.singleOrNull { basketUiModel -> basketUiModel.itemList.any { it !is MarketplaceInfoTextUiModel && it !is MarketplaceInfoCTAUiModel } } == null){
                                // Show empty cart if only info text items exist.
                                // if we got any empty entities in the response, here empty the entire list and show base cart view and set accordingly
                                basketUiModelList = emptyList()
                                if (requiresGroceryCart()) {
                                    setEmptyCartState(false)

                                }
                                anyEditOrderSuccess = false
                                CartPreferences().cartId = ""
                                emptyCartViewVisibility = true
                                emptyCartDynamicLayoutVisibility = true
                            } else {
                                updateBasketModelList(fetchCartResponse.data)
                                // Exactly one basket starts expanded. The tracked vendor id falls
                                // back to 0 when the first basket has no cart id.
                                isSingleBasketExpanded = basketUiModelList.size == 1
                                singleBasketVendorId = singleBasketUiModel?.cartId ?: 0
                            }
                            LogAdapter.debug(
                                TAG,
                                "${CartPreferences().cartId} Cart ID received and stored "
                            )
                        } else {
                            // if we got any empty entities in the response, here empty the entire list and show base cart view and set accordingly
                            basketUiModelList = emptyList()
                            if (requiresGroceryCart()) {
                                setEmptyCartState(false)

                            }
                            anyEditOrderSuccess = false
                            CartPreferences().cartId = ""
                            emptyCartViewVisibility = true
                            emptyCartDynamicLayoutVisibility = true
                            if (fetchCartResponse.data?.size == 0) {
                                LogAdapter.debug(TAG, " Empty Data Error")

                            } else {
                                LogAdapter.debug(TAG, "Data empty Error")

                            }
                        }
                    }

                    else -> {
                        LogAdapter.debug(TAG, "Data Error")
                        get_apiProgressLiveData().postValue(
                            Resource.error(
                                fetchCartResponse.message,
                                fetchCartResponse.errorCode,
                                doubleArrayOf(),
                                getFeatureName()
                            )
                        )
                    }
                }
                get_isProgressBarShown().postValue(ProgressBarData(false, null))
            }
        } else {
            // toggle back to same basket
            when (receivedBasketList?.size) {
                // Returning to the same basket reuses the received list only when it holds exactly
                // one basket. Otherwise the current list stays as it is.
                1 ->  basketUiModelList = receivedBasketList
                else ->  basketUiModelList
            }
        }
    }

    internal override fun getCartAnalyticsHelperV2(): CartAnalyticsHelperV2 = cartAnalyticsHelperV2

    /**
     * Fetches the cart for the cart API contract unless the current baskets can be reused.
     */
    @VisibleForTesting
    fun updateAndReturnCartModelListForCartApi(
        isUpdateExpressCheckoutForCartAPIRequired: Boolean = true,
        bagFeeIncluded: Boolean, toggleOn: Boolean = false,
        cartId: String? = null,
        isCartIdUpdateRequired: Boolean = true,
        clearNewItemsCount: Boolean = true,
        receivedBasketList: ArrayList<BasketUiModel>? = null
    ) {
        // checkout cart API does not support toggling bag fee and in combination with multibasket.
        // hence specially handle the request here since view needs to be updated accordingly
        if (isCheckoutMode() && (isViewUpdateRequired(
                bagFeeIncluded,
                toggleOn
            ) || basketUiModelList.size > 1)
        ) {
            // The value is set directly, so this path must be entered on the main thread.
            get_isProgressBarShown().value = ProgressBarData(true, null)
            // GlobalScope is not cancelled with the view model. After 3000 ms it hides the
            // progress and shows the retry toast whether or not the screen is still alive.
            GlobalScope.launch {
                delay(3000)
                get_isProgressBarShown().postValue(ProgressBarData(false, null))
                get_toastMessageLiveData().postValue(context.getString(R.string.something_wrong_tryAgain_msg))
            }
            // The checkout cart API cannot serve this request, so the stored id is cleared and no
            // fetch is made.
            CartPreferences().cartId = ""
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // apiGettingCalled = true lets isViewUpdateRequired recompute the expanded state for
            // this call.
            if (isViewUpdateRequired(
                    bagFeeIncluded,
                    toggleOn,
                    true
                ) || cartId == null || getSingleVendorId() != cartId
            ) {
                // With the flag false, nothing is fetched even when an update is required.
                if (isUpdateExpressCheckoutForCartAPIRequired) {
                    // Update express checkout once we supply cart id
                    setExpressCheckoutParamForCartApi(bagFeeIncluded, toggleOn, cartId, receivedBasketList)
                }
            } else {
                when (receivedBasketList?.size) {
                    1 ->  basketUiModelList = receivedBasketList
                    else ->  basketUiModelList
                }
            }
        }

    }

    /**
     * Returns true when a valid cart ID is stored, the stored bag fee flag matches [isBagFeeIncluded]
     * and baskets are present, unless there are multiple baskets that all need toggling
     * (without a toggle or the MTO flow). Otherwise updates the single basket state and returns false.
     */
    @VisibleForTesting
    fun isViewUpdateRequired(
        isBagFeeIncluded: Boolean,
        toggleOn: Boolean,
        apiGettingCalled : Boolean = false
    ): Boolean {
        // A true result makes callers refetch. It needs a non-empty stored cart id, a stored bag
        // fee flag equal to the request, and at least one basket.
        if (!CartPreferences().cartId.isNullOrEmpty() && CartPreferences().isBagFeeOn == isBagFeeIncluded) {
            if (basketUiModelList.isNotEmpty()) {
                // Several baskets that all need toggling, with no toggle and no PDP MTO entry,
                // collapse to no expanded basket. This returns before
                // _isSingleBasketExpandedChanged is published.
                if ((basketUiModelList.size > 1) && (basketUiModelList.all { it.isToggleNeeded } && !toggleOn && !isFromPDPMTO)) {
                    singleBasketVendorId=0
                    isSingleBasketExpanded = false
                    return false
                }
                return true
            }
        }

        // Unless toggling, the tracked vendor follows the first basket, or 0 when there is none.
        if(!toggleOn)singleBasketVendorId =singleBasketUiModel?.cartId ?: 0

        if((apiGettingCalled&&!toggleOn) || isFromPDPMTO)isSingleBasketExpanded = singleBasketUiModel?.cartId ?: 0 == singleBasketVendorId

        _isSingleBasketExpandedChanged.value = isSingleBasketExpanded

        return false
    }

    /**
     * Returns an empty string when there is no basket or the basket has no cart id.
     */
    fun getSingleVendorId() = singleBasketUiModel?.cartId?.toString() ?: ""

    fun getVendorIdFromPosition(position: Int): String {
        val basketUiModel = basketUiModelList.getOrNull(position)
        return basketUiModel?.cartId?.toString() ?: ""
    }

    /**
     * Returns null for an out-of-range position.
     */
    fun getMCartCountFromPosition(position: Int) = basketUiModelList.getOrNull(position)?.cartSummary?.numberOfUnits

    fun updateBagFeePreferenceFlag(bagToggle: Boolean) {
        viewModelScope.launch {
            updateBagFeePreference((singleBasketUiModel?.cartId ?: CartPreferences().cartId).toString(), bagToggle)
        }
    }

    private fun updateBagFeePreference(cartId: String? = null, bagToggleEnabled: Boolean? = null) {
        // Offline, this returns silently and no error is posted.
        if(Utils.showNetworkNotAvailableError()){
            return
        }
        viewModelScope.launch(Dispatchers.IO) {

            get_isProgressBarShown().postValue(
                ProgressBarData(
                    true,
                    context.getString(R.string.cartv2_progress_text)
                )
            )

            // The express checkout param is always false once there is more than one basket.
            val responseValue = cartUseCaseV2.updateMarketplaceCartPreferences(isCheckoutMode(), isExpressCheckoutParamForCartApi(), cartId, bagToggleEnabled)

            when (responseValue.status) {
                com.gg.uma.common.Status.SUCCESS -> {
                    responseValue.data?.let {
                        updateBasketModelList(it)
                        isSingleBasketExpanded = basketUiModelList.size == 1
                        singleBasketVendorId = singleBasketUiModel?.cartId ?: 0
                    }
                    // GR offers are fetched only after a successful update, using the first
                    // basket's eligible amount, or 0.0 when it is missing. This also happens when
                    // the response data is null.
                    val grEligibleAmount = singleBasketUiModel?.cartSummary?.grEligibleAmount ?: 0.0
                    val grResponse = cartUseCaseV2.fetchRewardCartGROffers(grEligibleAmount)
                    if(grResponse.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS){
                        // Only the first offer is kept. A failed GR call clears grDataAtScreenLoad
                        // so earlier offers are not reused.
                        grDataAtScreenLoad = (grResponse.data as RewardGROffer?)?.grOffers?.firstOrNull()
                        updateBasketUiModelWithGROffer(grDataAtScreenLoad)
                    }else{
                        grDataAtScreenLoad = null
                    }
                }

                else -> {
                    LogAdapter.debug(TAG, "Data Error")
                    get_apiProgressLiveData().postValue(
                        Resource.error(
                            responseValue.message,
                            responseValue.errorCode,
                            null,
                            null
                        )
                    )
                }
            }
            get_isProgressBarShown().postValue(
                ProgressBarData(
                    false
                )
            )

        }
    }

    fun onGiftingTileClicked() {
        getScreenNavigation().postValue(ScreenNavigation(R.id.navigateToGiftingBottomSheet))
        GiftingAdobeAnalytics.trackActionForGifting("modalView", "gift-order-fc|view", "isFromCart")
    }

    // gift details of the first gifting item across all baskets
    fun getGiftingData(): Gift? {
        // Baskets are scanned in list order, then items in order, so the first gifting item found
        // wins.
        return basketUiModelList.flatMap { it.itemList }.filterIsInstance<GiftingUIModel>().firstOrNull()?.giftDetail
    }

    fun resetGiftingMessageLiveData() {
        giftSubmitResultHandler.resetResultData()
    }

    fun submitGiftDetail(
        isGift: Boolean,
        to: String?,
        from: String?,
        giftMessage: String?,
        submitType: GiftDetailSubmitType
    ) {
        // Progress is shown before the call and hidden after it, whatever the result.
        get_isProgressBarShown().postValue(
            ProgressBarData(
                true,
                context.getString(R.string.progress_dialog_label)
            )
        )
        // Uses the first basket's cart id, falling back to the stored one.
        val cartId = (singleBasketUiModel?.cartId ?: CartPreferences().cartId).toString()
        // No stored service type is sent as an empty string.
        val serviceType = CartPreferences().serviceType ?: ""
        viewModelScope.launch {
            val response = cartUseCaseV2.submitGiftDetail(cartId, isGift, to, from, giftMessage, serviceType)
            get_isProgressBarShown().postValue(ProgressBarData(false))
            giftSubmitMessageUiModel.postValue(giftSubmitResultHandler.handleResult(response, submitType))
        }
    }

    fun getUseCaseV2() = cartUseCaseV2

    @VisibleForTesting
    fun getBasketUiModelListValue(): List<BasketUiModel> = basketUiModelList

    fun setEnableCloseButton(checked: Boolean) {
        this.enableCloseButton = checked
    }

    /**
     * Asynchronous Event that delete items from a basket
     */
    override fun deleteItemInBasket(vendorId: String?, itemID: String) {
        viewModelScope.launch {
            get_isProgressBarShown().postValue(
                ProgressBarData(
                    true,
                    context.getString(R.string.cartv2_progress_text)
                )
            )
            val response = cartUseCaseV2.deleteCartItem(
                vendorId = vendorId,
                itemID = itemID,
                isCheckoutMode = isCheckoutMode(),
                selectedSlot = cartSlotSelectionEOTValue,
                isMarketplaceCart = isMarketplaceCart()

            )
            var cartItemCount: Int

            when (response.status) {
                com.gg.uma.common.Status.SUCCESS -> {
                    response.data?.apply {
                        // The item is removed locally first, then the baskets are rebuilt from the
                        // response.
                        deleteItemData(vendorId, itemID)
                        // here we handle "don't show" cases for shifted save for later items,
                        //  so that the basket gets set to flattened structure, else weird scroll behaviour is seen after multibasket to single basket transition
                        withContext(Dispatchers.Main){
                             // Runs on Main because updateBasketModelList adds and removes
                             // MediatorLiveData sources, which must happen on the main thread.
                             updateBasketModelList(data = this@apply, observe = true, clearNewItemsCount = true)
                        }

                            // Grocery carts count units from the grocery summary, and others from
                            // the marketplace summary. A missing summary counts as 0.
                            cartItemCount =
                                if(requiresGroceryCart()) response.data.groceryResponse?.cartSummary?.numberOfUnits
                                    ?: 0
                                else response.data.marketPlaceResponse?.marketPlaceCartSummary?.numberOfUnits ?: 0


                        // The unnamed flag is true only while units remain in the cart.
                        get_buttonClickedLiveData().postValue(
                            RemoveItemUsingCount(
                                true,
                                null,
                                itemQuantity = cartItemCount, cartItemCount>0,
                                isCheckoutMode(), singleBasketVendorId = singleBasketUiModel?.cartId.toString()
                            )
                        )
                    }
                }

                com.gg.uma.common.Status.ERROR -> {

                    var message : String? = null
                    var title : String? = ""
                    // This applies only to the availability codes that carry a non-empty price
                    // update error message. The baskets are then re-applied from the current list,
                    // and that error's message and title are picked up.
                    if((response.errorCode == availabilityStatus || response.errorCode == availabilityMessage)
                        && !response.errorObject?.errors?.find { errorResp ->
                            errorResp.errorCode== CartConstants.CART_ITEM_PRICE_UPDATE_ERROR_CODE }?.errorMessage.isNullOrEmpty()){
                        viewModelScope.launch(Dispatchers.IO) {
                            withContext(Dispatchers.Main){
                                updateBasketModelList(data = getBasketUiModelListValue())
                            }
                        }
                        val errorObject =  response.errorObject?.errors?.find { errorResp ->
                            errorResp.errorCode== CartConstants.CART_ITEM_PRICE_UPDATE_ERROR_CODE }
                        message = errorObject?.errorMessage
                        title = errorObject?.errorTitle
                    }
                    // Without response data, the count falls back to a fresh summary or model
                    // rather than 0.
                    if (requiresGroceryCart() && !LiquorCartManager.getInstance().isMCartEnabled) {
                        cartItemCount =
                            if (response.data != null) {
                                val nativeCartSummary = response.data?.groceryResponse?.cartSummary
                                if (nativeCartSummary == null) 0 else nativeCartSummary.numberOfUnits
                            } else {
                                CartSummary().getNumberOfUnits()
                            }
                    } else {
                        cartItemCount = if (response.data != null) {
                            val newCartCount = response.data?.marketPlaceResponse?.marketPlaceCartSummary
                            if (newCartCount == null) 0 else newCartCount.numberOfUnits
                        } else {
                            MCartModel().getCartCount()
                        }
                    }
                    get_buttonClickedLiveData().postValue(
                        RemoveItemUsingCount(
                            testInProgress.value == false,
                            error = "Item deletion unsuccessful",
                            itemQuantity = cartItemCount,
                            !LiquorCartManager.getInstance().isMCartEnabled,
                            isCheckoutMode()
                        )
                    )
                }
            }
            if (requiresGroceryCart() && !LiquorCartManager.getInstance().isMCartEnabled) {
                get_isProgressBarShown().postValue(ProgressBarData(false, null))
            } else {
                get_isProgressBarShown().postValue(ProgressBarData(false, null))
            }

        }
    }

    //handled for MultiBasket
    override fun deleteItemData(vendorId: String?, itemId: String?, emptyCartMessage: String?) {
        super.deleteItemData(vendorId, itemId, emptyCartMessage)
        // grOffersBackupForRetry is lateinit and must be set before any delete reaches here. The
        // deleted id is recorded for save-for-later handling only when there is no reward cert id,
        // and a null id is recorded as "".
        if(grOffersBackupForRetry.rewardCertId.isNullOrEmpty()){
            singleBasketUiModel?.shiftToSaveForLaterItemIds?.add(itemId?:"")
        }else{
            Log.d("EG","item deleted done from card ${grOffersBackupForRetry}")
        }

    }

    //handles the retry button click for empty layout and retries cart fetch
    fun onRetryButtonClicked(){
        // Positional arguments: update express checkout is true, bag fee is false, toggle is
        // false. cartId stays null, so a fetch always follows unless the checkout-mode guard
        // returns first.
        updateAndReturnCartModelListForCartApi(true, false, false)
    }

    override fun updateBasketModelList(data: List<BasketUiModel>, observe: Boolean, clearNewItemsCount: Boolean) {
        // Drops the new-items markers on save-for-later rows so they no longer show as newly
        // added.
        fun clearNewItemsCount(liveData: List<Any>) {
            if(clearNewItemsCount){
                liveData.forEach {
                    when (it) {
                        is SaveForLaterActionUiModel -> {
                            it.newItemsAdded?.clear()
                        }
                        is SaveForLaterToggleUiModel -> {
                            it.newItemsAdded?.clear()
                        }
                    }
                }
            }
        }

        this.basketUiModelList = data
        // Observers are attached only when asked to and no basket reports a timeout. Each source
        // is removed before it is added again, because MediatorLiveData rejects the same source
        // registered with a second observer.
        if (observe && !data.any { it.hasTimeOutError }) {
            basketUiModelList.forEach {
                _isGroceryItemsDeleted.removeSource(it.getLiveData())
                _isGroceryItemsDeleted.addSource(it.getLiveData()) { flag ->
                    _isGroceryItemsDeleted.value = flag
                    singleBasketUiModel?.run {
                        // The scan runs on Default. The refresh is posted from Main.
                        CoroutineScope(Dispatchers.Default).launch {
                            val areNewItemAdded = itemList.any { model ->
                                model is SaveForLaterWrapperUiModel && model.isNewItemsAdded
                            }
                            if (areNewItemAdded) {
                                itemList.forEach {
                                    when (it) {
                                        is SaveForLaterActionUiModel -> {
                                            // Each uniqueId is added at most once. These lines
                                            // require newItemsAdded to be non-null.
                                            if(!it.newItemsAdded?.contains(it.uniqueId())!!)
                                            it.newItemsAdded?.add(it.uniqueId())
                                        }
                                        is SaveForLaterToggleUiModel -> {
                                            if(!it.newItemsAdded?.contains(it.uniqueId())!!)
                                            it.newItemsAdded?.add(it.uniqueId())
                                        }
                                    }
                                }
                            }
                            withContext(Dispatchers.Main) {
                                // A flattened view refreshes just the tracked vendor's basket.
                                // Otherwise the whole list is refreshed.
                                if (isFlatten()) {
                                    get_buttonClickedLiveData().postValue(EmitBasketRefresh(IndexesRefresh(vendorId = singleBasketVendorId)))
                                } else {
                                    get_buttonClickedLiveData().postValue(BasketListRefresh)
                                }
                            }
                        }
                    }
                }
            }
        }

        // When any basket has unavailable products, old info rows are stripped first. If any info
        // rows were found, the method returns here, so no new header is added and the new-items
        // clearing at the end does not run.
        if (basketUiModelList.any { basket ->
                basket.hasUnavailableProducts == true
            }) {
            val doesItemListsContainInfoItems: Boolean =
                basketUiModelList.any { basketUiModel ->
                    basketUiModel.getItemList().any { it is MarketplaceInfoTextUiModel || it is MarketplaceInfoCTAUiModel }
                }
            basketUiModelList.forEach { basket ->
                basket.removeInfoText()
            }
            if (doesItemListsContainInfoItems) {
                return
            }
            // A non-empty cart disclaimer replaces the default unavailable-items text.
            val cartSubTitle =
                if(cartDisclaimer?.isNotEmpty() == true){
                    cartDisclaimer
                } else {
                    context.getString(R.string.unfortunately_some_items_are_limit_text)
                }
            val infoTextUiModel = UnavailableItemsInfoText(cartSubText = cartSubTitle)
            basketUiModelList.forEach { basket ->
                val position = basketUiModelList.indexOf(basket)
                // The list is non-empty inside this loop, so singleBasketUiModel is its first
                // element and never null at this cast.
                val bottomActionLabel: String = if (singleBasketUiModel?.isValidBasket(
                        getBasketUiModelListValue().findValidBasket()?.cartId
                    ) as Boolean) "Remove" else "Delete All Items"

                val infoCTAUiModel =
                    UnavailableItemsMarketplaceInfoCTA(
                        cartVendorId = basket.cartId ?: 0,
                        isAnyWYSIWYGItemAvailable = basket.isAnyWYSIWYGItemAvailable,
                        bottomActionLabel = bottomActionLabel
                    )
                // Position 0 puts the info text and then the CTA at the top of every basket. All
                // baskets share the one infoTextUiModel instance.
                basket.updateItemList(listOf(infoTextUiModel, infoCTAUiModel), position = 0)

            }
        } else {
            basketUiModelList.forEach { basket ->
                basket.removeUnavailableProductList()
            }
        }
        if (clearNewItemsCount) {
            basketUiModelList.forEach { basket ->
                basket.itemList.forEach {
                    clearNewItemsCount(basket.itemList)
                }
            }
        }
    }

    /*
    Update quantity for the item
    */
    override fun updateQuantity(quantity: Int, changeSource: ChangeSource, modelData: CartItemUiModel?, isIncrement: Boolean?) {
        iv?.injectAnalyticsV2(modelData, ADOBE_CART_QTY_CHANGE_MODELVIEW)
        viewModelScope.launch {
            get_isProgressBarShown().postValue(ProgressBarData(true, context.getString(R.string.cartv2_progress_text)))
            // Elvis binds tighter than <=, so an unknown max sale qty caps the quantity at 0 and
            // any positive quantity is rejected. For example, with a max of 12, asking for 13
            // skips the API and posts a failed update carrying the current summary.
            if(quantity<=modelData?.getProductStoreInfo()?.getMaxSaleQty() ?: 0){
            val response = cartUseCaseV2.updateQuantityForItem(
                quantity,
                changeSource = changeSource,
                cartItem = modelData,
                cartId = getSingleVendorId(),
                isIncrement = isIncrement,
                cartSummary = singleBasketUiModel?.cartSummary
            )
            when (response.status) {
                com.gg.uma.common.Status.SUCCESS -> {
                    // Add-to-cart analytics fire only on increments. A null isIncrement counts as
                    // false.
                    if (isIncrement?:false) addToCartAnalyticsData(modelData)
                    // With MCart enabled, marketplace totals drive analytics. Otherwise the
                    // grocery summary does, and its subtotal updates totalCartValue.
                    if (LiquorCartManager.getInstance().isMCartEnabled) {
                        cartAnalyticsHelperV2.trackAdobeUpdateQuantity(isIncrement?:false, response.data ,modelData, quantity)
                        analyticsData = response.data?.marketPlaceResponse?.cartSummary
                        get_buttonClickedLiveData().postValue(UpdateQuantityUsingCount(response.data,true,quantity))
                    } else {
                        analyticsData = response.data?.groceryResponse?.cartSummary
                        totalCartValue.value = analyticsData?.subTotal
                        get_buttonClickedLiveData().postValue(UpdateQuantityUsingCount(response.data, true, quantity))
                    }
                }

                com.gg.uma.common.Status.ERROR -> {
                    if (requiresGroceryCart()) {
                        get_buttonClickedLiveData().postValue(UpdateQuantityUsingCount(cartUseCaseV2.getCurrentAPICartSummary(), false, quantity))
                    } else {
                        get_buttonClickedLiveData().postValue(UpdateQuantityUsingCount(cartUseCaseV2.getCurrentAPICartSummary(), false, quantity))
                    }

                }
                else -> {}
            } }else{ get_buttonClickedLiveData().postValue(UpdateQuantityUsingCount(cartUseCaseV2.getCurrentAPICartSummary(), false, quantity)) }
            // Progress is hidden on success, error and the rejected-quantity path.
            get_isProgressBarShown().postValue(ProgressBarData(false, null))
        }
    }

    fun getZipCode(): String? {
        return zonedProductsPreferences?.zipCode
    }

    fun getConfiguredStoreID(): String? {
        return zonedProductsPreferences?.storeId
    }

    fun getUserId(): String {
        return InstanceProvider.getLoyaltyUserPreferences().userId
    }

    fun showSearchToolTip(vendor: String) {
        // Once dismissed, the flag is persisted and the tooltip is never shown again.
        if (PreferenceManager.getDefaultSharedPreferences(GroceryApplication.getInstance()).getBoolean(Constants.SEARCH_TOOL_TIP_DISMISSED,false))  return
        // This needs an AEM tooltip message and a return from search. The flag is reset so the
        // tooltip shows once per return. aemWebAppMessagesPreference must be set before this is
        // called.
        if(!aemWebAppMessagesPreference.getSearchTooltipMessageFromMap().isNullOrEmpty() && isBackNavFromSearch) {
            showSearchToolTip.value = true
            isBackNavFromSearch = false
        } else showSearchToolTip.value = false
    }

    fun onSearchClicked(
        context: Context,
        view: View,
        searchClicked: OnClick<CartActionUiModel>
    ) {
        // Both grOffersBackupForRetry and singleBasketUiModel must be present here. With marketing
        // cards applicable and an empty basket, this opens find items instead of search.
        if(this.grOffersBackupForRetry.areMarketingCardsApplicable() && this.singleBasketUiModel!!.isBasketEmpty()){
            setFromActions(true);
            setNavArgumentData(grOffersBackupForRetry);
            showFindItems(view);
        } else{
            val uiModel: CartActionUiModel = CartActionUiModel(
                SWY_STORE_SELECT_IS_FROM_SEARCH_FOR_CART,
                R.string.search_label,
                R.drawable.ic_search_black
            )
            searchClicked.onClick(context, view, uiModel)
        }
    }

    fun setSearchTooltipStatus(searchTooltipEnabled: Boolean) {
        // The stored flag is the inverse: disabling the tooltip marks it dismissed.
        PreferenceManager.getDefaultSharedPreferences(GroceryApplication.getInstance()).edit().putBoolean(
            Constants.SEARCH_TOOL_TIP_DISMISSED,
            !searchTooltipEnabled
        ).apply()
        searchToolTipStatus.value = searchTooltipEnabled
    }
    fun getAemWebAppMessagesPreference(): AEMWebAppMessagesPreference {
        return aemWebAppMessagesPreference
    }

    fun setAemWebAppMessagesPreference(aemWebAppMessagesPreference: AEMWebAppMessagesPreference) {
        this.aemWebAppMessagesPreference = aemWebAppMessagesPreference
    }

}
