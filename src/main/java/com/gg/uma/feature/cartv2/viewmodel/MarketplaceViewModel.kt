/*
 * Runs the cart screen for a cart that can hold several baskets, and extends CartViewModelV2 with
 * the basket list state, checkout routing and the cart API calls. Basket data comes from
 * cartUseCaseV2, mostly on IO coroutines, and is stored through basketUiModelList. That setter
 * notifies data binding and, for zero or one basket, sets singleBasketUiModel, which most bindable
 * getters read together with isSingleBasketExpanded. Clicks arrive through the three onClick
 * overloads and leave as ScreenNavigation values set or posted on screenNavigation. Progress,
 * errors and one-shot events go out through LiveData and SingleLiveEvent fields. CartPreferences
 * holds the cart id and bag fee choice that isViewUpdateRequired compares to decide whether the
 * cart must be fetched again.
 */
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
import com.gg.uma.common.UmaAppPreferences
import com.gg.uma.feature.cartv2.analytics.CartAnalyticsHelperV2
import com.gg.uma.feature.cartv2.model.GROffers
import com.gg.uma.feature.cartv2.uimodel.BasketUiModel
import com.gg.uma.feature.cartv2.uimodel.findValidBasket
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
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.mylist.utils.MyListSyncRepositoryHelper
import com.gg.uma.feature.personalization.quickadd.uimodel.QuickBannerUiModel
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.model.marketplace.isMTOOrderEnabled
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import androidx.lifecycle.viewModelScope
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.room.marketplace.CartCountEntity
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AnalyticsEVarUtils
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.gg.uma.feature.walledgarden.util.WallGuardedPreferences
import com.gg.uma.util.UserUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.CartAnalyticsConstants
import com.dornerel.mcommerce.android.util.isNull
import kotlinx.coroutines.withContext
import com.gg.uma.feature.reward.datamapper.RewardDataMapper
import com.gg.uma.util.DateConversionUtils
import com.dornerel.mcommerce.android.util.Constants
import com.gg.uma.feature.cartv2.model.RewardGROffer
import com.gg.uma.feature.cartv2.uimodel.BagPreferenceV2UiModel
import com.gg.uma.feature.cartv2.uimodel.CartV2UiModel
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.gg.uma.feature.cartv2.uimodel.CartSummaryV2UiModel
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.util.formatPrice
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.gg.uma.feature.cartv2.uimodel.EmptyCartIconLabelUIModel
import com.gg.uma.feature.cartv2.uimodel.ShopDealsAndListUIModel
import com.gg.uma.feature.personalization.buyitagain.uimodel.ProductItemCarouselUiModel
import com.dornerel.mcommerce.android.model.AcceptedPaymentTypes
import com.dornerel.mcommerce.android.model.marketplace.StoreInfo
import kotlinx.coroutines.async
import android.preference.PreferenceManager
import android.util.Log
import androidx.annotation.VisibleForTesting
import com.gg.uma.feature.cartv2.uimodel.GiftingUIModel
import com.gg.uma.feature.gifting.models.GiftDetailSubmitType
import com.dornerel.mcommerce.android.model.checkout.Gift
import com.dornerel.mcommerce.android.util.analytics.GiftingAdobeAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay

/**
 * Implements OnClick<BaseUiModel> so bound layouts can send view clicks, tagged model clicks and
 * tagged basket clicks here; each overload handles its own ids or tags and passes everything else
 * to CartViewModelV2.
 */
class MarketplaceViewModel(
    private val cartUseCaseV2: CartUseCaseV2,
    private val mtoUseCase: IMTOUseCase,
    val context: Context,
    override val cartAnalyticsHelperV2: CartAnalyticsHelperV2,
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences,
    private val deliveryTypePreferences: DeliveryTypePreferences,
    private val storeRepository: StoreRepository,
    orderRepository: OrderRepository,
    val checkoutRepository: CheckoutRepository,
    private val UCAandStoreUseCase: UCAandStoreUseCase,
    val giftSubmitResultHandler: GiftSubmitResultHandler
) : CartViewModelV2(
    cartUseCaseV2,
    context,
    cartAnalyticsHelperV2,
    bannerDisclaimerPreferences,
    orderRepository
), OnClick<BaseUiModel> {

    /**
     * Exposes the LiveData returned by giftSubmitResultHandler, so gift submit results that the
     * handler publishes reach observers of this field; resetGiftingMessageLiveData asks the same
     * handler to reset its result.
     */
    val giftSubmitMessageUiModel: MutableLiveData<GiftSubmitMessageUiModel> = giftSubmitResultHandler.getResultLiveData()

    companion object {
        private const val TAG = "MarketplaceViewModel"
        private const val BUY_AGAIN_LIMIT = 14
    }

    /**
     * Fired once per applyCartOffer call, with SUCCESS and empty texts when the offer was applied,
     * or FAILED with the API message (empty when null) and the error code turned into text.
     */
    val grOfferRedeemedLiveEvent by lazy { SingleLiveEvent<com.dornerel.core.component.data.DataWrapper<Any>>() }
    /**
     * Signalled by openRewardDetails only after rewardsItemUiDataForDetails has been filled, so an
     * observer can read that field as soon as the event arrives.
     */
    val grOfferDetailsClicked by lazy { SingleLiveEvent<Any>() }
    /**
     * Fired by fetchBasketData when gifting is enabled and either a basket reports its gift
     * removed or the stored gifting-removed flag is set; the stored flag is cleared before
     * posting, so one stored removal fires one event.
     */
    val giftingRemoved by lazy { SingleLiveEvent<Any>() }
    private val aemSupportPreferences by lazy { AEMSupportPreferences.getInstance(context) }
    /**
     * Saved on every applyCartOffer call so retryApplyCartOffer can resend the same offer; reading
     * it before the first apply throws, which is why deleteItemData and onSearchClicked check
     * isInitialized first and why retryApplyCartOffer needs an earlier applyCartOffer.
     */
    lateinit var grOffersBackupForRetry: GROffers
    val moveAllToListApiError by lazy { SingleLiveEvent<Resource<Any>>() }
    val deleteAllListApiError by lazy { SingleLiveEvent<Resource<Any>>() }
    /**
     * When true, updateBasketModelList expands the first MTO basket and isViewUpdateRequired both
     * skips its multi-basket collapse and recomputes the single basket expand state;
     * basketExpanded sets it back to false on the first manual expand or collapse.
     */
    var isFromPDPMTO: Boolean = false
    @get:Bindable
    val isInStoreSelected: Boolean
        // Single marketplace seller, wine and deli carts are not treated as in-store
        get() {
            // Example: an in-store preference with one expanded wine basket gives false, so
            // checkoutButtonCaption does not ask the user to change the shopping method and
            // canCheckoutButtonEnable no longer counts the cart as in-store.
            return Utils.isInStoreDeliveryPreferenceSelected() &&
                !isSingleMarketPlaceSellerCart() && !isSingleWineCart() && !isSingleDeliCart
        }

    /**
     * Receives the place-order result that checkoutRepository publishes for
     * placeOrderExpressCheckout; navigateToCheckout overwrites it with an empty wrapper and false,
     * so a stale result is not left behind when the user takes the normal checkout route.
     */
    val orderExpressCheckout = MutableLiveData<Pair<DataWrapper<PlaceOrderResponse>, Boolean>>()
    /**
     * Raised by launchCheckout either with empty message and code when the delivery preference
     * request is incomplete, or with the API message and code when saving the delivery preference
     * fails.
     */
    val showUcaPreferenceApiError by lazy { SingleLiveEvent<Resource<Any>>() }
    /**
     * Cleared whenever setExpressCheckoutParamForCartApi finds the fetched cart empty.
     */
    var anyEditOrderSuccess = false
    /**
     * Compared by getCheckoutSellerCart with a seller id, then a cart category, then the banner
     * name, to choose the basket kept in checkout mode or after a checkout store or address
     * change.
     */
    var checkoutCartIdentity: String? = null
    /**
     * Gates isCartSlotSelectionVisible and is sent as the selected slot flag when an item is
     * deleted.
     */
    var cartSlotSelectionEOTValue: Boolean = false
    /**
     * Switched on when setExpressCheckoutParamForCartApi finds the cart empty, and off by
     * resetEmptyCart, which turns the static layout on at the same time.
     */
    var emptyCartDynamicLayoutVisibility = false
        set(show) {
            field = show
            notifyPropertyChanged(523)
        }
    // for empty cart UI
    @get:Bindable
    var emptyCartViewVisibility: Boolean? = null
        get() {
            // The progress state is read only while there are no baskets; with baskets, or while
            // progress is showing, or before any progress value has been published, the cart is
            // not reported empty.
            val progressBarData = if (basketUiModelList.isEmpty()) {
                isProgressBarShown.value
            } else {
                null
            }
            val isEmptyCart = basketUiModelList.isEmpty() && progressBarData != null && !progressBarData.isProgressBarShown
            // This getter has side effects: each read that finds a loaded empty cart starts
            // fetchQuickAddBIAApi, and every other read calls resetEmptyCart;
            // acceptedPaymentNewUICheck reads it too, so that check can start the same work.
            if (isEmptyCart) {
                fetchQuickAddBIAApi()
            } else {
                resetEmptyCart()
            }
            return isEmptyCart
        }
    /**
     * First grocery reward offer fetched for a single expanded banner basket, or null after a
     * failed fetch; updateCartUI and updateCartAfterSubstitution put it back at the top of new
     * item lists, and the landing analytics report whether it is set.
     */
    var grDataAtScreenLoad: GROffers? = null
    /**
     * Set when the screen comes back from search; showSearchToolTip resets it to false once it has
     * shown the tooltip, so one return shows the tooltip at most once.
     */
    var isBackNavFromSearch: Boolean = false
    // keeps track of details screen navigation
    var rewardsItemUiDataForDetails: RewardsItemUiData? = null

    fun placeOrderExpressCheckout() {
        // Shows the place-order progress text before the request; the result arrives in
        // orderExpressCheckout rather than as a return value.
        _isProgressBarShown.postValue(ProgressBarData(true, context.getString(R.string.cartv2_place_order_text)))
        // Uses the first basket's cart and store ids as text; with no baskets both are sent as
        // "0".
        checkoutRepository.placeOrderExpressCheckout(orderExpressCheckout, (basketUiModelList.firstOrNull()?.cartId ?: 0).toString(), (basketUiModelList.firstOrNull()?.storeId ?: 0).toString())
    }

    val checkoutButtonCaption: String
        get() {
            return when {
                // An in-store single deli cart shows the deli opening time while the MTO store is
                // closed or temporarily closed, using an empty time when none is known, and reads
                // as review order for any other store status.
                Utils.isInStoreDeliveryPreferenceSelected() && isSingleDeliCart -> {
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
                // In-store carts whose store cannot also serve pickup or delivery ask the user to
                // change the shopping method; every other case, including in-store carts that can
                // use streamlined checkout, shows the plain checkout label.
                isInStoreSelected && !isStreamlineInStoreEnabled() -> {
                    context.getString(R.string.uma_change_shopping_method)
                }
                else -> context.getString(R.string.label_checkout)
            }
        }

    @get:Bindable
    var enableCloseButton: Boolean = true
        get() {
            // The stored field is ignored; with baskets the button is enabled, and with no baskets
            // it is enabled only outside the checkout flow and when the screen was not opened
            // after a checkout store or address change.
            return basketUiModelList.isNotEmpty() || (!checkoutFlow && !isFromCheckoutStoreOrAddressChange)
        }

    // Notify bound properties that depend on the express checkout state
    var expressCheckoutPlaceOrderErrorStatus: Boolean = false
        set(placeOrderErrorStatus) {
            field = placeOrderErrorStatus
            // The stored express checkout flag is recomputed after the field changes because
            // isExpressCheckoutParamForCartApi reads this status; a place-order error therefore
            // switches express checkout off for later cart calls that read the preference.
            CartPreferences(context).apply {
                isExpressCheckout = isExpressCheckoutParamForCartApi()
            }
            notifyPropertyChanged(580)
            notifyPropertyChanged(153)
        }
    /**
     * Recomputed on every read: it needs the express checkout flag, no place-order error, the DUG
     * preference, a single banner basket whose summary has customer preferences, no checkout mode,
     * and slot info; with the alcohol restriction flag on, a slot marked as alcohol restricted
     * hides it.
     */
    @get:Bindable
    var expressCheckoutVisibility = false
        get() =
            (UtilFeatureFlagRetriever.isExpressCheckoutEnabled() &&
                    !expressCheckoutPlaceOrderErrorStatus &&
                    deliveryTypePreferences.isDugPreference() &&
                    singleBasketUiModel?.isBannerCart() == true &&
                    getSingleBasketCartSummaryUiModel()?.customerPreferences != null &&
                    !isCheckoutMode &&
                    if (UtilFeatureFlagRetriever.isCheckoutAlcoholRestrictionEnabled()) {
                        singleBasketUiModel?.slotInfo != null && singleBasketUiModel?.slotInfo?.isAlcoholRestriction != true
                    } else {
                        singleBasketUiModel?.slotInfo != null
                    })
        set(expressCheckoutVisibility) {
            field = expressCheckoutVisibility
        }
    /**
     * Sent as the express checkout flag of fetchBasket; being private, it changes only through the
     * test setter setExpressCheckoutParamForCartApi(Boolean), so in normal use fetchBasket is
     * called with false.
     */
    private var isExpressCheckoutParamForCartApi: Boolean = false
    /**
     * Same test as isExpressCheckoutParamForCartApi(); unlike expressCheckoutVisibility it does
     * not look at the baskets, so it can be true while the express checkout UI stays hidden.
     */
    var isExpressCheckout = false
        get() =
            (UtilFeatureFlagRetriever.isExpressCheckoutEnabled() && !expressCheckoutPlaceOrderErrorStatus && deliveryTypePreferences.isDugPreference() && !isCheckoutMode)
    var basketUiModelList: List<BasketUiModel> = emptyList()
        set(value) {
            field = value
            // Refreshes every bound value that reads the basket list, so layouts follow each new
            // assignment.
            notifyPropertyChanged(114)
            notifyPropertyChanged(1660)
            notifyPropertyChanged(205)
            notifyPropertyChanged(202)
            notifyPropertyChanged(1793)
            notifyPropertyChanged(526)
            notifyPropertyChanged(94)

            // Only zero or one basket updates singleBasketUiModel, to null or that basket; with
            // two or more baskets it keeps the model it held before, so single-basket getters also
            // depend on isSingleBasketExpanded or the list size.
            if (field.size <= 1) {
                singleBasketUiModel = field.firstOrNull()
            }

        }

    // Only a valid zip keeps its data; otherwise the status and error pass on without data
    val zipcodeValidationLiveData: LiveData<DataWrapper<ZipValidationResponse>> =
        storeRepository.zipcodeValidationLiveData.switchMap { wrapper ->
            _isProgressBarShown.postValue(ProgressBarData(false))
            // A new LiveData per emission lets switchMap drop the previous one; the progress bar
            // is hidden for every result, valid or not, before the check runs.
            val data = MutableLiveData<DataWrapper<ZipValidationResponse>>()
            if (wrapper.status == DataWrapper.STATUS.SUCCESS && wrapper.data != null && wrapper.data?.isValid == true) {
                data.postValue(wrapper)
            } else {
                data.postValue(DataWrapper(null, wrapper.status, wrapper.message, wrapper.errorCode))
            }
            data
        }

    val isMtoCartItemReached = MutableLiveData(false)
    /**
     * Filled by removeCart with the products of a basket that was moved to a list, so they can be
     * restored; products without an id are left out.
     */
    private var _saveProductsToRestore = MutableLiveData<ArrayList<ProductModel>>()
    /**
     * Item ids that deleteFromMyList turns into its delete request; callers set this before
     * calling it.
     */
    var saveMyListToDelete: List<String> = listOf()
    /**
     * Posted by removeCart with the product ids of the removed basket, taken from the list as it
     * was before the removal.
     */
    private var _refreshHpcCpcList = MutableLiveData<List<String>>()
    val deleteMyListAPIStatus = MutableLiveData<Boolean>()
    /**
     * Used by updateCartCount to store a zero cart count for a seller after that seller's cart is
     * removed.
     */
    val sellerUseCase: SellerUseCaseImpl = SellerUseCaseImpl(SellerRepositoryImpl())
    private val searchToolTipStatus = MutableLiveData(false)
    /**
     * Mirrors searchToolTipStatus only for true values; a false status posts nothing, so hiding
     * the tooltip goes through showSearchToolTip directly.
     */
    val showSearchToolTip = MediatorLiveData<Boolean>().apply {
        addSource(searchToolTipStatus) {
            handleShowSearchToolTip(this)
        }
    }
    val sellerLandingLaunched by lazy { SingleLiveEvent<Boolean>() }
    /**
     * When set and non-empty, replaces the default unavailable items text that
     * updateBasketModelList puts at the top of each basket.
     */
    var cartDisclaimer: String? = null
        set(checked) {
            field = checked
            notifyPropertyChanged(181)
        }
    /**
     * Source of first-time customer promo messages, their analytics keys and the search tooltip
     * text; setAemWebAppMessagesPreference can replace it.
     */
    private var aemWebAppMessagesPreference = AEMWebAppMessagesPreference(context)
    /**
     * Working list for the empty cart screen, rebuilt by updateEmptyCartLiveData and emptied by
     * resetEmptyCart and fetchQuickAddBIAApi; only copies of it are published.
     */
    private val emptyCartDataList: MutableList<BaseUiModel> = ArrayList()
    private val _emptyCartLiveData = MutableLiveData<List<BaseUiModel>>()
    var emptyCartStaticLayoutVisibility = false
        set(show) {
            field = show
            notifyPropertyChanged(525)
        }

    /**
     * Cart id of the single basket, or 0 when there is none; isViewUpdateRequired compares the
     * single basket against it, and flattened refreshes in updateBasketModelList carry it as the
     * vendor id.
     */
    var singleBasketVendorId: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(1662)
        }

    fun isGiftingFeatureEnabled(): Boolean {
        return UtilFeatureFlagRetriever.isGiftingEnabled()
    }

    /**
     * True only when the in-store preference is selected and the store can also serve DUG or
     * delivery; in that case in-store checkout of the banner basket goes through
     * launchCheckout(true).
     */
    fun isStreamlineInStoreEnabled(): Boolean {
        return Utils.isInStoreDeliveryPreferenceSelected() && cartUseCaseV2.storeEligibleForDugOrDelivery()
    }

    @get:Bindable
    val isAcceptedPaymentsEnabledFlag: Boolean
        get() = UtilFeatureFlagRetriever.isAcceptedPaymentsEnabled()

    /**
     * Drives the flattened single basket layout; the single seller, wine and deli checks require
     * it, and canCheckoutButtonEnable needs it for an available basket to count.
     */
    @get:Bindable
    var isSingleBasketExpanded: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(114)
        }

    /**
     * Assigning refreshes every bound value computed from the single basket, such as fees, totals,
     * titles and express checkout state; the basketUiModelList setter assigns it for lists of zero
     * or one basket.
     */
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
            // Express checkout always shows the fee text; otherwise it needs a basket outside edit
            // mode that is no-minimum eligible, PFS or dynamic shipping, outside in-store mode and
            // with no alert. Example: a PFS basket outside edit mode that shows the order minimum
            // alert gives false.
            return if(expressCheckoutVisibility) {
                true
            } else {
                (singleBasketUiModel?.isEditMode == false) && ((singleBasketUiModel?.isNoOrderMinimumEligible() == true) || isPFSEnabled || (singleBasketUiModel?.isDynamicShippingEnabled() == true))
                        && (!isInStoreSelected && !getShowAlertMessage())
            }
        }

    private val isPFSEnabled: Boolean
        get() {
            // False when there is no single basket.
            return singleBasketUiModel?.isPFSEnabled() == true
        }

    @get:Bindable
    val feeTextColor: Int?
        get() = singleBasketUiModel?.getFeeTextColor(expressCheckoutVisibility)

    /**
     * Needs the slot selection flag, a preference other than in-store, no edit mode in the cart
     * model and cartSlotSelectionEOTValue set.
     */
    val isCartSlotSelectionVisible: Boolean
        get() = UtilFeatureFlagRetriever.isCartSlotSelectionEnabled() && !deliveryTypePreferences.isInStorePreference()
                && !cartV2UiModel.isEditMode && cartSlotSelectionEOTValue

    @Bindable
    fun getShowAlertMessage(): Boolean {
        // Only single wine carts, single marketplace seller carts or one-basket carts can show the
        // alert; for them it shows when the basket is missing or not available, or has the order
        // minimum alert enabled without dynamic shipping.
        if (isSingleWineCart() || isSingleMarketPlaceSellerCart() || isSingleBasketCart()) {
            // A missing or unavailable basket always shows the alert
            if (singleBasketUiModel?.available != true) return true
            if (singleBasketUiModel?.isOrderMinimumAlertEnabled() == true && singleBasketUiModel?.isDynamicShippingEnabled() == false) {
                return true
            }
        }
        return false
    }

    /**
     * True when the last navigation was action 4007, which both empty cart clicks post.
     */
    fun isDeleteCart() = screenNavigation.value?.screenNavigationAction == 4007

    val toastMessage: String
        get() {
            // After an empty cart action, a now empty cart gets the generic removed text and a
            // remaining cart names the banner; after any other navigation the text is the
            // move-all-to-list alert.
            return if (isDeleteCart()) {
                if (isCartEmpty()) {
                    context.getString(R.string.cart_removed_toast_message)
                } else {
                    context.getString(R.string.cart_removed_toast_message_from_banner_order, BannerUtils.getBannerName())
                }
            } else {
                context.getString(R.string.cart_move_all_to_list_alert)
            }
        }

    override fun onClick(view: View, dataModel: BaseUiModel?) {
        when (view.id) {
            R.id.infoImg -> {
                // Both texts come from the banner disclaimer preferences.
                val title = bannerDisclaimerPreferences.checkoutEstimatedTaxesAndFeesTitle
                val message = bannerDisclaimerPreferences.checkoutEstimatedTaxesAndFeesMessage
                navigateToInfoBottomSheet(title, message)
            }

            R.id.btn_marketplace_checkout, R.id.checkoutButton, R.id.reviewOrderButton -> {
                // With the MTO flag on, an MTO basket posts the checkout route directly; every
                // other case sets action 3019 on the spot. Analytics get the single basket when it
                // is expanded, otherwise the clicked model cast to a basket.
                if (Utils.isMtoFFEnabled() && isMTOOrderEnabled((dataModel as? BasketUiModel)?.cartCategory)) {
                    screenNavigation.postValue(ScreenNavigation(R.id.navigateToCheckout))
                } else {
                    screenNavigation.value = ScreenNavigation(3019)
                }
                cartAnalyticsHelperV2.marketPlaceCartTrackActionState(
                    AnalyticsAction.MULTI_CART_CHECKOUT_CTA,
                    if (isSingleBasketExpanded) singleBasketUiModel else dataModel as BasketUiModel?, isCheckoutMode
                )
            }

            R.id.tv_store_title -> {
                dataModel as BasketUiModel
                // Maps the basket category to a store screen action; only the seller store action
                // gets the seller id and name in its bundle, and any other category leaves
                // navigation unchanged.
                val screenActionId = if (dataModel.cartCategory == CartCategory.ONE_P.label) {
                    3078
                } else if (dataModel.cartCategory == CartCategory.THREE_P_MARKETPLACE.label) {
                    3055
                } else if (dataModel.cartCategory == CartCategory.ONE_P_WINE.label) {
                    3071
                } else -1
                if (screenActionId != -1) {
                    val bundle = Bundle()
                    if (screenActionId == 3055) {
                        bundle.putString("seller_id", dataModel.seller?.sellerId)
                        bundle.putString("seller_name", dataModel.seller?.sellerName)
                    }
                    screenNavigation.value = ScreenNavigation(screenActionId, bundle)
                }
            }

            R.id.placeOrderButton -> {
                screenNavigation.value =
                    ScreenNavigation(4012)
            }

            R.id.layout_move_all_to_list_btn -> {
                screenNavigation.value = ScreenNavigation(4006)
            }

            R.id.layout_empty_cart_btn -> {
                val bundle = Bundle().apply {
                    // The bundle describes the first basket; with no baskets it carries an empty
                    // seller id, cart id "0" and whatever isBannerCartCategory returns for null.
                    putString("seller_id", basketUiModelList.firstOrNull()?.seller?.sellerId ?: "")
                    putString("cart_id", (basketUiModelList.firstOrNull()?.cartId ?: 0).toString())
                    putBoolean("banner_cart", CartCategory.isBannerCartCategory(basketUiModelList.firstOrNull()?.cartCategory))
                }
                screenNavigation.value = ScreenNavigation(4007, bundle)
            }

            R.id.layout_shop_deals -> {
                screenNavigation.value = ScreenNavigation(3092)
            }

            R.id.layout_your_list -> {
                screenNavigation.value = ScreenNavigation(3093)
            }

            R.id.payInStore -> {
                screenNavigation.value = ScreenNavigation(3020)
            }

            R.id.quick_basket_banner -> {
                // Passes only the in-stock products of the quick basket; when none are in stock
                // the bundle is null.
                screenNavigation.value = ScreenNavigation(
                    3096,
                    getQuickBasketBundle((dataModel as QuickBannerUiModel).list)
                )
            }

            else -> super<CartViewModelV2>.onClick(view, dataModel)
        }
    }

    override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {
        when (tag) {
            "SET_FREQUENCY_BOTTOM_SHEET" -> {
                // The SNS cart V3 flag picks the newer frequency sheet action; the clicked model
                // must be a ProductModel, because the cast throws for anything else.
                val screenActionId = if (UtilFeatureFlagRetriever.isSnsCartV3Enabled())
                    4016
                else 3083
                screenNavigation.postValue(ScreenNavigation(screenActionId, Bundle().apply {
                    putParcelable("data_model", dataModel as ProductModel)
                }))
            }

            else -> super<CartViewModelV2>.onClick(dataModel, pos, tag, view)
        }
    }

    override fun onClick(pos: Int, tag: String) {
        // Here pos is a cart id, not a list position; findLast takes the last basket with that id,
        // and cart is null when none matches.
        val cart = basketUiModelList.findLast { it.cartId == pos }
        when (tag) {
            "IN_STORE_CHECKOUT" -> if (isStreamlineInStoreEnabled() && cart?.isBannerCart() == true) {
                launchCheckout(true)
            } else {
                navigateToCheckout(cart)
            }

            "BUY_IT_AGAIN_VIEW_ALL" -> {
                screenNavigation.value =
                    ScreenNavigation(3095)
            }

            "MARKETPLACE_DELETE_VENDOR" -> {
                // Nothing happens, not even analytics, when showNetworkNotAvailableError reports
                // no network.
                if (!Utils.showNetworkNotAvailableError()) {
                    cartAnalyticsHelperV2.marketPlaceCartTrackActionState(
                        AnalyticsAction.MULTI_CART_REMOVE_ORDER,
                        cart, isCheckoutMode, basketUiModelList
                    )
                    screenNavigation.value =
                        ScreenNavigation(
                            R.id.marketplaceCartDeleteBasket,
                            bundleOf(Pair("seller_id", cart?.seller?.sellerId),
                                Pair("seller_name", if (cart?.cartCategory == CartCategory.ONE_P_WINE.label) {
                                    context.getString(R.string.vine_and_cellar_wine_title)
                                } else {
                                    cart?.basketTitle
                                }),
                                Pair("cart_id", cart?.cartId.toString()))
                        )
                }
            }

            "MARKETPLACE_OR_WINE_BASKET_CHECKOUT" -> {
                navigateToCheckout(cart)
            }

            "MARKETPLACE_EMPTY_CART" -> {
                // Like the empty cart button but for the tapped basket; with no matching basket
                // the cart id is the text "null" because toString on a null value gives that.
                val bundle = bundleOf(Pair("seller_id", cart?.seller?.sellerId), Pair("cart_id", cart?.cartId.toString()),
                    Pair("banner_cart", CartCategory.isBannerCartCategory(cart?.cartCategory)))
                screenNavigation.value = ScreenNavigation(4007, bundle)
            }

            else -> super<CartViewModelV2>.onClick(pos, tag)
        }
    }

    fun validateZipCode(zipcode: String) {
        // The result comes back through zipcodeValidationLiveData, which hides the progress again.
        _isProgressBarShown.postValue(ProgressBarData(isProgressBarShown = true))
        storeRepository.validateZipCodeV2(zipcode)
    }

    fun navigateToAddNoteBottomSheet(productModel: ProductModel) {
        // postValue can be called from any thread; the screen receives the navigation on the next
        // main thread pass.
        screenNavigation.postValue(
            ScreenNavigation(
                10001,
                Bundle().apply {
                    putParcelable("data_model", productModel)
                })
        )
    }

    fun navigateToScheduleAndSaveHowTo(productId: String?, imageUrl: String?, frequency: Int) {
        screenNavigation.postValue(
            ScreenNavigation(
                R.id.navigateToScheduleAndSaveHowTo,
                Bundle().apply {
                    putString("PRODUCT_ID", productId)
                    putString("PRODUCT_IMAGE_URL", imageUrl)
                    putInt("FREQUENCY", frequency)
                })
        )
    }

    fun getSNSItemCount(): Int {
        var snsItemCount = 0

        try {
            // Sums the quantities of subscribed SNS products in the first basket only; example:
            // quantities 2 and 3 give 5, a product with null quantity adds 0, and an empty basket
            // list makes first() throw, which the catch turns into 0.
            snsItemCount = basketUiModelList.first().itemList.filter {
                it is ProductModel && it.isSNSProduct == true && (it.snsSub?.isSnsSub == true)
            }.sumOf { (it as? ProductModel)?.qty ?: 0 }
        } catch (_: Exception) {
        }
        return snsItemCount
    }

    override fun navigateToCheckout(uiModel: BaseUiModel?) {
        if (!Utils.showNetworkNotAvailableError()) {
            val basketUiModel = uiModel as? BasketUiModel
            // Resets orderExpressCheckout to an empty wrapper with false before the normal
            // checkout route is opened.
            orderExpressCheckout.postValue(Pair(DataWrapper(null, null), false))
            val seller = basketUiModel?.seller
            // FLOW_ARG picks the checkout flow: a non-empty seller id wins, then wine shipping,
            // then MTO, and a banner basket gets null; a missing basket sends cart_id "" because
            // the fallback is an empty string.
            val bundle = bundleOf(
                "seller_id" to seller?.sellerId,
                "seller_name" to seller?.sellerName,
                "cart_id" to (basketUiModel?.cartId ?: "").toString(),
                "FLOW_ARG" to when {
                    seller?.sellerId.isNullOrEmpty().not() -> "checkoutMarketPlace"

                    basketUiModel?.isWineShippingOrder() == true -> "checkoutWine"

                    basketUiModel?.isMTOOrder() == true -> "checkoutMTO"

                    else -> null
                }
            )
            // The SNS count is added only for banner baskets and only when positive;
            // getSNSItemCount reads the first basket in the list, which is not necessarily this
            // one.
            if (CartCategory.isBannerCartCategory(basketUiModel?.cartCategory)) {
                val snsCount = getSNSItemCount()
                if (snsCount > 0) {
                    bundle.putInt("sns_item_count", snsCount)
                }
            }
            bundle.putBoolean("shouldRefreshCart", true)
            bundle.putBoolean("isDynamicShippingEnable", basketUiModel?.isDynamicShippingEnabled() == true)
            // True whenever express checkout is visible, since canCheckoutButtonVisible is its
            // negation.
            bundle.putBoolean("isFromCartExpressCheckout", !canCheckoutButtonVisible)
            cartAnalyticsHelperV2.marketPlaceCartTrackActionState(
                AnalyticsAction.MULTI_CART_CHECKOUT_CTA, basketUiModel, isCheckoutMode
            )
            // Inside the checkout flow the existing checkout is navigated back to instead of a new
            // one being opened.
            screenNavigation.value = ScreenNavigation(
                if (checkoutFlow) R.id.navigateBackToCheckout else R.id.navigateToCheckout,
                bundle
            )
        }
    }

    fun addToListAPI() {
        // Needs at least one basket, since first() is called on the list.
        val products = basketUiModelList.first().itemList
        // filterMyListToAdd keeps in-stock products that have an id and a positive quantity; when
        // nothing is left, neither analytics nor the request are sent.
        filterMyListToAdd(products.filterIsInstance<ProductModel>()).apply {
            if (this.isNotEmpty()) {
                // The tracked count falls back to 0 when the filtered list is not an ArrayList.
                trackActionMoveAllItemsToList((this as? ArrayList<ProductModel>)?.size ?: 0)
                addToMyList(MyListSyncRepositoryHelper()
                    .convertProductModelToListSyncEntity(this))
            }
        }
    }

    private fun trackActionMoveAllItemsToList(productCount: Int) {
        val map: HashMap<DataKeys, String> = HashMap()
        // The message value carries the product count, for example 4 products give tistl-4.
        map[DataKeys.USER_MESSAGES] = "tistl-$productCount"
        AdobeAnalytics.trackAction("add_all_items_to_list", map)
    }

    fun filterMyListToAdd(productModelList: List<ProductModel>): List<ProductModel> {
        return productModelList.filter { itemModel ->
            (itemModel as? ProductModel)?.let {
                // Example: an in-stock product with id and quantity 0 is dropped, as is any
                // out-of-stock product.
                !it.isItemOutOfStock && itemModel.id.isNotNullOrEmpty() && (it.qty) > 0
            } ?: false
        }
    }

    fun getSaveProductsToRestore(): LiveData<ArrayList<ProductModel>> {
        return _saveProductsToRestore
    }

    fun getRefreshHpcCpcList(): LiveData<List<String>> {
        return _refreshHpcCpcList
    }

    fun addToMyList(myListData: List<MyListSyncEntity>) {
        // With custom lists on, the active list is reset to the primary list first, so the request
        // carries that list's id; otherwise the list id is null.
        if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            ShoppingListUtils.resetActiveShoppingListToPrimaryShoppingList()
        }
        val requestData = MyListSyncRepositoryHelper().createAddOrUpdateItemRequestData(
            myListData,
            if (MyListFeatureFlagUtils.isCustomListV1Enabled()) ShoppingListUtils.getActiveShoppingListId() else null
        )
        val myListSyncProductRepository = MyListSyncProductRepositoryImpl()
        val myListSyncRepositoryHelper = MyListSyncRepositoryHelper()
        // The request is built before the network check, so offline calls build it but send
        // nothing.
        if (!Utils.showNetworkNotAvailableError()) {
            viewModelScope.launch(Dispatchers.IO) {
                // Calls the three-argument addToMyList overload on IO, not this function again.
                addToMyList(requestData, myListSyncProductRepository, myListSyncRepositoryHelper)
            }
        }
    }

    fun deleteFromMyList() {
        // Built from saveMyListToDelete, which callers must fill beforehand; offline, the request
        // is built but not sent.
        val requestData = MyListSyncRepositoryHelper().generateDeleteItemRequestData(saveMyListToDelete)
        if (!Utils.showNetworkNotAvailableError()) {
            val myListSyncProductUseCase = MyListSyncProductUseCaseImpl()
            viewModelScope.launch(Dispatchers.IO) {
                deleteFromMyList(requestData, myListSyncProductUseCase)
            }
        }
    }

    fun removeCart(
        sellerId: String?,
        cartId: String,
        isMoveToList: Boolean = false,
        isExpressCheckout: Boolean = false
    ) {
        if (!Utils.showNetworkNotAvailableError()) {
            viewModelScope.launch(Dispatchers.IO) {
                _isProgressBarShown.postValue(
                    ProgressBarData(
                        true,
                        context.getString(R.string.cartv2_progress_text)
                    )
                )
                // A null sellerId is sent as an empty string.
                cartUseCaseV2.removeCart(
                    sellerId.orEmpty(),
                    isCheckoutMode,
                    cartId,
                    isExpressCheckout
                ).run {
                    _isProgressBarShown.postValue(ProgressBarData(false))
                    when (status) {
                        Status.SUCCESS -> {
                            // The old list is still in basketUiModelList at this point, so the
                            // removed basket's product ids and products are taken from it before
                            // it is replaced by basketList.
                            data?.let { basketList ->
                                val cartIdMatch =
                                    basketUiModelList.firstOrNull { it.cartId.toString() == cartId && it.itemList.isNotEmpty() }
                                val hpcCpcList = cartIdMatch?.itemList?.filterIsInstance<ProductModel>()?.mapNotNull { product -> product.id }
                                hpcCpcList?.let { _refreshHpcCpcList.postValue(it) }
                                // Products to restore are saved only when the cart-to-list feature
                                // is visible and this removal is a move to list.
                                if (isCartToListVisible && isMoveToList) {
                                    basketUiModelList.firstOrNull { it.cartId.toString() == cartId }
                                        ?.let { basketUiModel ->
                                            _saveProductsToRestore.postValue(
                                                ArrayList(
                                                    basketUiModel.itemList.filterIsInstance<ProductModel>().filter{
                                                        it.id.isNotNullOrEmpty()
                                                    }
                                                )
                                            )
                                        }
                                }
                                // In the checkout flow the cart view is emptied and collapsed
                                // instead of showing the returned baskets.
                                if (checkoutFlow) {
                                    basketUiModelList = emptyList()
                                    isSingleBasketExpanded = false
                                } else {
                                    basketUiModelList = basketList
                                    // A single remaining basket is shown expanded, an empty list
                                    // collapses, and several baskets keep the current expand
                                    // state.
                                    if (isSingleBasketCart()) {
                                        singleBasketUiModel?.isExpanded = true
                                        isSingleBasketExpanded = true
                                    } else if (basketUiModelList.isEmpty()) {
                                        isSingleBasketExpanded = false
                                    }
                                }
                                singleBasketVendorId = basketUiModelList.firstOrNull()?.cartId ?: 0
                                // For seller baskets the seller's analytics variables are released
                                // and a cart count of "0" is stored; a null sellerId skips both.
                                sellerId?.let {
                                    AnalyticsEVarUtils.releaseEVars(
                                        sellerId,
                                        CartPreferences()
                                    )
                                    updateCartCount(CartCountEntity(sellerId, "0"))
                                }
                            }
                            // Runs after every success, but getCartGROrchestrator does nothing
                            // unless one expanded banner basket remains.
                            getCartGROrchestrator()
                        }

                        else -> _apiProgressLiveData.postValue(
                            Resource.error(
                                message,
                                errorCode,
                                null,
                                null
                            )
                        )
                    }
                }
            }
        }
    }

    private fun updateCartCount(cartCountEntity: CartCountEntity) {
        // Runs the stored count update on IO so the caller does not wait for it.
        doInIo {
            sellerUseCase.updateCartCountEntity(
                cartCountEntity
            )
        }
    }

    // Shows the search tooltip only while its status is set to true.
    private fun handleShowSearchToolTip(data: MediatorLiveData<Boolean>) {
        if (searchToolTipStatus.value == true) {
            data.postValue(true)
        }
    }

    // Normal Cart
    fun fetchBasketData(
        analyticsNavData: Bundle? = null,
        callAnalyticsTrackState: Boolean = true,
    ) {
        // Stays empty on failure and offline, so those page load events report no restricted
        // products.
        var restrictedProductList: List<ProductModel> = emptyList()
        if (!Utils.showNetworkNotAvailableError()) {
            viewModelScope.launch(Dispatchers.IO) {
                // The progress dialog is skipped while isPulledToRefresh is set; the flag is
                // cleared at the end of every online attempt.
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
                // The wine store id is sent only when the user has a wine shop and attended
                // delivery is selected; otherwise it is null.
                val apiResponse = cartUseCaseV2.fetchBasket(
                    isCheckoutMode = isCheckoutMode,
                    wineStoreId = if (walledGardenPreferences.hasWineShop() && deliveryTypePreferences.isAttendedDeliverySelected()) walledGardenPreferences.getWfcStoreId().toString() else null,
                    isExpressCheckout = isExpressCheckoutParamForCartApi
                )
                when (apiResponse.status) {
                    Status.SUCCESS -> {
                        val updatedUiModelList = apiResponse.data
                        updatedUiModelList?.let {
                            // In checkout mode, or after a checkout store or address change, only
                            // the basket matching checkoutCartIdentity is kept.
                            updateBasketModelList(
                                updatedUiModelList = if (isCheckoutMode || isFromCheckoutStoreOrAddressChange)
                                    getCheckoutSellerCart(it)
                                else
                                    it
                            )
                            // Exactly one basket means the flattened view; singleBasketVendorId
                            // follows, 0 when there is no single basket.
                            isSingleBasketExpanded = basketUiModelList.size == 1
                            singleBasketVendorId = singleBasketUiModel?.cartId ?: 0
                        }
                        if (callAnalyticsTrackState) {
                            // The stored slot selection flag needs slot selection visible and at
                            // least one banner basket with slot info; it is written only when
                            // analytics tracking is requested.
                            CartPreferences().isSlotSelectionVisible = isCartSlotSelectionVisible && basketUiModelList.any {
                                it.isBannerCart() && it.slotInfo != null
                            }
                            marketplaceCartV2LandingTrackState(analyticsNavData)
                        }
                        // Restricted products are the products of the first banner basket with
                        // tracking disabled; the page load event only reports whether there are
                        // any.
                        val productList =
                            basketUiModelList.filter { it.isBannerCart() }.firstOrNull()
                                ?.itemList
                                ?.filterIsInstance<ProductModel>()
                        if (!productList.isNullOrEmpty())
                            restrictedProductList = productList.filter {
                                it.productTrackingIsDisabled == true
                            }
                        trackServerSidePageLoadEvent(basketUiModelList,restrictedProductList.isNotEmpty())
                        // Reward offers are fetched only for a single expanded banner basket,
                        // using its eligible amount or 0.0; a failed fetch clears
                        // grDataAtScreenLoad.
                        if(isSingleBasketExpanded && CartCategory.isBannerCartCategory(singleBasketUiModel?.cartCategory)) {
                            val grApiResponse = cartUseCaseV2.fetchRewardCartGROffers(
                                grEligibleAmount = singleBasketUiModel?.cartSummary?.grEligibleAmount
                                    ?: 0.0
                            )
                            if (grApiResponse.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                                grDataAtScreenLoad = grApiResponse.data?.grOffers?.firstOrNull()
                                updateBasketUiModelWithGROffer(grDataAtScreenLoad)
                            } else {
                                grDataAtScreenLoad = null
                            }
                        }
                        if (isGiftingFeatureEnabled() && (isGiftRemoved() || cartUseCaseV2.cartPreferences.isGiftingRemoved)) {
                            cartUseCaseV2.cartPreferences.isGiftingRemoved = false
                            giftingRemoved.postValue(null)
                        }
                    }

                    else -> {
                        LogAdapter.debug(TAG, "Data Error")
                        trackServerSidePageLoadEvent(hasRestrictedProducts = restrictedProductList.isNotEmpty())
                        CartAnalyticsConstants.feature = "show-cart-info"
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
                _isProgressBarShown.postValue(ProgressBarData(false))
                isPulledToRefresh = false
                // The tooltip is requested only after a successful non-null result with cart
                // search on, and only while user settings still say it should show.
                if (apiResponse.status == Status.SUCCESS && !apiResponse.data.isNull() && UtilFeatureFlagRetriever.isCartProductSearchEnabled()){
                    val appContext = Settings.GetSingltone().appContext
                    if (UserUtils.shouldShowCartSearchIconTooltip(appContext))
                        searchToolTipStatus.postValue(true)
                }
            }
        } else {
            trackServerSidePageLoadEvent(hasRestrictedProducts = restrictedProductList.isNotEmpty())
        }
    }

    override fun applyCartOffer(grOffers: GROffers) {
        // Saved before anything else so a failed apply can be retried with the same offer.
        grOffersBackupForRetry = grOffers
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
            // With no single basket the category is an empty string, and a null reward id is sent
            // as offer 0.
            val apiResponse = cartUseCaseV2.applyCartGROffer(
                category = singleBasketUiModel?.cartCategory ?: "",
                offerId = grOffers.groceryRewardId?.toInt() ?: 0,
                isCheckoutMode = isCheckoutMode
            )
            when (apiResponse.status) {
                Status.SUCCESS -> {
                    val updatedUiModelList = apiResponse.data
                    updatedUiModelList?.let {
                        updateBasketModelList(
                            updatedUiModelList = if (isCheckoutMode || isFromCheckoutStoreOrAddressChange)
                                getCheckoutSellerCart(it)
                            else
                                it
                        )
                        isSingleBasketExpanded = basketUiModelList.size == 1
                        singleBasketVendorId = singleBasketUiModel?.cartId ?: 0
                    }
                    // The redeemed event is posted before the offer row is inserted into the
                    // basket list.
                    grOfferRedeemedLiveEvent.postValue(
                        com.dornerel.core.component.data.DataWrapper(
                            null,
                            com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS,
                            "",
                            ""
                        )
                    )
                    // The offer row is inserted on the main thread after the new basket list is in
                    // place, so it lands at the top of the refreshed single basket.
                    withContext(Dispatchers.Main) {
                        updateBasketUiModelWithGROffer(grOffers)
                    }
                }

                else -> {
                    LogAdapter.debug(TAG, "Data Error")
                    grOfferRedeemedLiveEvent.postValue(
                        com.dornerel.core.component.data.DataWrapper(
                            null,
                            com.dornerel.core.component.data.DataWrapper.STATUS.FAILED,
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

    override fun openRewardDetails(grOffers: GROffers) {
        // Builds the details model first, then signals grOfferDetailsClicked.
        rewardsItemUiDataForDetails = createGRRewardsUiData(grOffers)
        grOfferDetailsClicked.call()
    }

    /**
     * Processes reward offers and creates GR rewards UI data
     */
    fun createGRRewardsUiData(grOffers: GROffers) =
        RewardsItemUiData(
            name = grOffers.title,
            offerPrice = grOffers.offerPrice,
            imageUrl = grOffers.image,
            description = grOffers.description,
            rewardExpiryDate = DateConversionUtils.convertEpochToDate(grOffers.displayEndDate?.filter { it.isDigit() }),
            rewardsAvailableToRedeem = true,
            noOfRewardsRequired = grOffers.pointsRequired
                ?: grOffers.rewardsRequired,
            offerType = RewardDataMapper.getOfferTypeFromRewardUsageType(grOffers.usageType ?: "", context),
            termsDisclaimer = grOffers.generalDisclaimer,
            rewardType = context.getString(R.string.grocery_rewards),
            offerDisclaimer = RewardDataMapper.getOfferDisclaimer(grOffers.offerPrice, context),
            offerId = grOffers.groceryRewardId,
            offerPgm = grOffers.offerPgm,
            status = grOffers.status,
            isClipped = grOffers.status.equals("C"),
            "",
            null,
            rewardsRefundable = grOffers.rewardsRefundable,
            R.layout.viewholder_see_all_reward_item,
            endedDate = DateConversionUtils.convertEpochToDate(grOffers.endDate?.filter { it.isDigit() }),
        ).apply {
            // Multi-clip offers also copy clip details; missing values default to a limit of 5 and
            // counts of 0, and multiClipIds stays null when there are no clipped ids.
            if (RewardDataMapper.getOfferTypeFromRewardUsageType(
                    grOffers.usageType ?: "",
                    context
                ) == context.getString(R.string.offer_multi_clip)
            ) {
                multiClipLimit = grOffers.clipDetails?.multiClipLimit ?: 5
                clippedCount = grOffers.clipDetails?.clippedCount ?: 0
                multiClipIds = grOffers.clipDetails?.clipped?.toMutableList()
                totalClippedCount = grOffers.clipDetails?.totalClippedCount ?: 0
            }

        }

    /**
     * Reports the cart landing state on IO. The promo impression key comes from the per-banner
     * list when the V2 promo flag is on, otherwise from the single stored key, and is empty when
     * no promo banner shows for pickup or attended delivery.
     */
    private fun marketplaceCartV2LandingTrackState(analyticsNavData: Bundle? = null) = doInIo {
        cartAnalyticsHelperV2.marketplaceCartV2LandingTrackState(
            basketUiModel = basketUiModelList,
            isCheckoutMode = checkoutFlow,
            analyticsNavData = analyticsNavData,
            cartPreferences = CartPreferences(),
            promoBannerImpression = when {
                getShowPromoBanner() && deliveryTypePreferences.isDugPreference -> {
                    if (UtilFeatureFlagRetriever.isFirstTimePromoBannerOfferV2Enabled()) {
                        getFirstTimeCustomerDugAnalyticsKeysPerBanner()
                    } else {
                        aemWebAppMessagesPreference.firstTimeCustomerDugAnalyticsKeys ?: ""
                    }
                }

                getShowPromoBanner() && deliveryTypePreferences.isAttendedDeliverySelected -> {
                    if (UtilFeatureFlagRetriever.isFirstTimePromoBannerOfferV2Enabled()) {
                        getFirstTimeCustomerDeliveryAnalyticsKeysPerBanner()
                    } else {
                        aemWebAppMessagesPreference.firstTimeCustomerDeliveryAnalyticsKeys ?: ""
                    }
                }

                else -> ""
            },
            isGRRewardAvailable = grDataAtScreenLoad != null,
            isSearchEnabled = getProductSearchOnCartVisible(),
            isBackNavFromSearch = isBackNavFromSearch,
            isExpressCheckoutEnabled = expressCheckoutVisibility,
            isSlotSelectionVisible = when {
                // Slot selection is reported only when it is visible and a banner basket with slot
                // info exists.
                isCartSlotSelectionVisible -> basketUiModelList.find { it.isBannerCart() && it.slotInfo != null } != null
                else -> false
            },
            isMultiListEnabledBorC = MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled(),
            isFromShoppingList = Constants.IS_FROM_SHOPPING_LIST,
            isFromShoppingListDetails = Constants.IS_FROM_SHOPPING_LIST_DETAIL
        )
        // With multi-list on, the shopping list origin flags are cleared after being reported, so
        // only the first landing after arriving from a list reports them.
        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()){
            Constants.IS_FROM_SHOPPING_LIST = false
            Constants.IS_FROM_SHOPPING_LIST_DETAIL = false
        }
    }

    private fun getCheckoutSellerCart(basketUiModeList: List<BasketUiModel>): List<BasketUiModel> {
        // Tries three matches in order and stops at the first non-empty one: seller id, cart
        // category, then seller-less baskets when the banner name equals checkoutCartIdentity
        // ignoring case. Example: an identity equal to a basket's category keeps that basket;
        // nothing matching gives an empty list.
        return basketUiModeList.filter {
            it.seller?.sellerId == checkoutCartIdentity
        }.ifEmpty {
            basketUiModeList.filter {
                it.cartCategory == checkoutCartIdentity
            }.ifEmpty {
                basketUiModeList.filter {
                    it.seller?.sellerId.isNullOrBlank() && Utils.getBannerName().equals(
                        checkoutCartIdentity,
                        ignoreCase = true
                    )
                }
            }
        }.onEach {
            // Every kept basket is marked expanded.
            it.isExpanded = true
        }
    }

    /**
     * This funtion will check is this single basket cart
     */
    fun isSingleBasketCart(): Boolean {
        return basketUiModelList.count() == 1
    }

    /**
     * This funtion will call when basket expand/collapse
     */
    fun basketExpanded(basketUiModel: BasketUiModel) {
        // Only a one-basket cart copies the new expand state into isSingleBasketExpanded; with
        // several baskets the toggle only sends analytics.
        if (isSingleBasketCart()) isSingleBasketExpanded = basketUiModel.isExpanded

        cartAnalyticsHelperV2.marketPlaceCartTrackActionState(
            analyticsAction = if (basketUiModel.isExpanded) {
                AnalyticsAction.MULTI_CART_VIEW_ITEMS_EXPANDED_CTA
            } else {
                AnalyticsAction.MULTI_CART_VIEW_ITEMS_COLLAPSE_CTA
            },
            basketUiModel = basketUiModel,
            isCheckoutMode = isCheckoutMode,
        )

        // Any manual expand or collapse ends the PDP MTO auto-expand.
        isFromPDPMTO = false
    }

    val canCheckoutButtonVisible: Boolean
        get() {
            return !expressCheckoutVisibility
        }

    val isCartToListVisible: Boolean
        get() {
            return UtilFeatureFlagRetriever.isCartToListEnabled() && !cartV2UiModel.isEditMode
        }

    val canCheckoutButtonEnable: Boolean
        get() {
            // A single deli cart with MTO on needs an open store, no unavailable required option,
            // an expanded available basket and a positive subtotal. Otherwise dynamic shipping
            // enables at once; else it needs checkout enabled or in-store, items, a single seller
            // or wine cart outside attended delivery or an expanded available basket, and no
            // minimum alert unless no-minimum eligible or PFS.
            return when {
                Utils.isMtoFFEnabled() && isSingleDeliCart -> {
                    isMTOStoreOpen && !isContainMtoRequiredUnavailableOptions() && isSingleBasketExpanded &&
                            singleBasketUiModel?.available == true && (cartEstSubTotal ?: 0.0) > 0.0
                }

                else -> {
                    (singleBasketUiModel?.isDynamicShippingEnabled() == true)
                            ||
                            ((isCheckoutEnabled ||
                                    isInStoreSelected)
                                    && (singleBasketUiModel?.itemCount?:0) > 0
                                    && ((!deliveryTypePreferences.isAttendedDeliverySelected &&
                                    (isSingleMarketPlaceSellerCart() || isSingleWineCart())) ||
                                    (isSingleBasketExpanded && singleBasketUiModel?.available == true))
                                    &&
                                    (singleBasketUiModel?.isOrderMinimumAlertEnabled() == false ||
                                            singleBasketUiModel?.isNoOrderMinimumEligible() == true ||
                                            singleBasketUiModel?.isPFSEnabled() == true))
                }
            }
        }

    val isMTOStoreOpen
        get(): Boolean {
            // Any status other than closed and temporarily closed counts as open.
            return mtoUseCase.getMtoStoreStatus().let {
                it != MtoLandingViewModel.MtoStoreStatus.CLOSED &&
                        it != MtoLandingViewModel.MtoStoreStatus.TEMPORARILY_CLOSED
            }
        }

    /**
     * Funtion to check any MTO item with out of stock required options
     *
     * @return `true` if an MTO item with out of stock required option is present, `false` otherwise.
     */
    private fun isContainMtoRequiredUnavailableOptions(): Boolean =
        singleBasketUiModel?.itemList?.filterIsInstance<ProductModel>()
            ?.takeIf { it.isNotEmpty() }?.any lit@{ productModel ->
                productModel.optionsItem?.takeIf { it.isNotEmpty() }?.any { optionItem ->
                    optionItem.isRequired && !optionItem.isAvailable
                } ?: return@lit false
            } ?: false

    val isCheckoutEnabled: Boolean
        get() {
            // Example: subtotal 0.0 with a minimum threshold of 0.0 still enables checkout;
            // subtotal 0.0 with a null threshold does not.
            return (singleBasketUiModel?.cartEstSubTotal ?: 0.0) > 0.0 ||
                    (singleBasketUiModel?.cartMinimumThreshold?.let { it == 0.0 } ?: false)
        }

    val enableWYSIWYG1B: Boolean
        get() {
            return singleBasketUiModel?.enableWYSIWYG1B == true
        }

    /**
     * Single seller and wine carts both require the flattened view, so a lone collapsed basket
     * counts as neither.
     */
    private fun isSingleMarketPlaceSellerCart() = (isSingleBasketExpanded &&
            singleBasketUiModel?.seller?.sellerId.isNotNullOrEmpty() == true)

    private fun isSingleWineCart() = (isSingleBasketExpanded &&
            CartCategory.isWineCartCategory(singleBasketUiModel?.cartCategory))

    val cartEstSubTotal: Double?
        @Bindable
        get() {
            // With express checkout the final transaction total is shown unless its whole-dollar
            // part is 0; example: 0.75 truncates to 0, so the estimated subtotal is shown instead.
            return if (expressCheckoutVisibility && singleBasketUiModel?.cartSummary?.finalTransactionTotal?.toInt() != 0) {
                singleBasketUiModel?.cartSummary?.finalTransactionTotal
            } else {
                singleBasketUiModel?.cartEstSubTotal
            }
        }

    val isCartStrikeThroughPriceEnabled: Boolean
        @Bindable
        get() {
            // Express checkout with card savings checks the original transaction balance,
            // otherwise the basket's strike-through price; either must be above 0.0, and a missing
            // value gives false.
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
                // Uses the same choice as isCartStrikeThroughPriceEnabled, so the flag and the
                // price always come from the same source.
                singleBasketUiModel?.cartSummary?.originalTransactionBalace
            } else {
                singleBasketUiModel?.cartStrikeThroughPrice
            }
        }

    val cartTitle: String
        @Bindable
        get() {
            val context = context
            // Example: an empty cart or an unavailable single basket shows the default title, one
            // basket shows its total item quantity, and three baskets show the count 3.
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
        /**
         * Unlike cartTitle, an empty list takes the multi-basket text with a count of 0.
         */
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
            // Hidden while the basket shows its not-available message; otherwise shown unless the
            // estimated subtotal is null. With no single basket the chain gives null, which is not
            // true, so the subtotal counts as shown.
            return if (singleBasketUiModel?.showNotAvailableMessage() == true) {
                false
            } else {
                singleBasketUiModel?.cartEstSubTotal?.isNull() != true
            }
        }

    private val isSingleDeliCart
        get() = (isSingleBasketExpanded && CartCategory.isMTOCartCategory(singleBasketUiModel?.cartCategory))

    fun isCartStrikeThroughForExpCheckout() =
        (expressCheckoutVisibility && (singleBasketUiModel?.cartSummary?.totalCardSavings
            ?: 0.0) > 0.0)

    fun sendCartCloseTrackActionAnalyticEvent() {
        cartAnalyticsHelperV2.marketPlaceCartTrackActionState(
            AnalyticsAction.MULTI_CART_CLOSE_CTA,
            isCheckoutMode = isCheckoutMode
        )
    }

    fun sendGROfferRedeemTrackActionAnalyticEvent(grOffers: GROffers) {
        cartAnalyticsHelperV2.cartGROfferRedeemTrackAction(grOffers)
    }

    fun onMarketPlaceItemUpdated(marketPlaceCart: MarketplaceCart?) {
        // The use case turns the given marketplace cart into basket models for the current mode,
        // and updateCartUI applies them.
        updateCartUI(
            cartUseCaseV2.getUpdatedMarketplaceCartList(
                marketPlaceCart,
                isCheckoutMode
            ), marketPlaceCart
        )
    }

    private fun updateCartUI(
        updatedUiModelList: List<BasketUiModel>,
        marketPlaceCart: MarketplaceCart?
    ) {
        // Checkout mode assigns the matching basket directly, without updateBasketModelList, so
        // old expand states are not carried over.
        if (isCheckoutMode || isFromCheckoutStoreOrAddressChange) {
            val sellerBasketUiModel = getCheckoutSellerCart(updatedUiModelList)
            basketUiModelList = sellerBasketUiModel
        } else {
            updateBasketModelList(updatedUiModelList)
        }
        if (basketUiModelList.isEmpty()) {
            // An emptied cart releases the analytics variables of the first seller in the given
            // marketplace cart, when there is one.
            marketPlaceCart?.marketPlaceCart?.getOrNull(0)?.seller?.sellerId?.let { sellerId ->
                AnalyticsEVarUtils.releaseEVars(sellerId, CartPreferences())
            }
            isSingleBasketExpanded = false
        } else if (basketUiModelList.size == 1) {
            // With one basket it is shown expanded, and the screen load reward offer, when set, is
            // put back at the top of its new item list.
            notifyPropertyChanged(1661)
            /*Single Basket Cart scenarios*/
            isSingleBasketExpanded = true
            singleBasketUiModel?.isExpanded = true
            //Reload Banner Cart
            if (!grDataAtScreenLoad.isNull()) {
                updateBasketUiModelWithGROffer(this.grDataAtScreenLoad)
            }

        } else {
            // Several baskets return to the list view.
            isSingleBasketExpanded = false
            notifyPropertyChanged(1660)
        }

    }

    fun getCartGROrchestrator() {
        // Acts only for one expanded banner basket; a failed fetch leaves the current offer row
        // and grDataAtScreenLoad untouched, and a success does not update grDataAtScreenLoad
        // either.
        if (isSingleBasketExpanded && singleBasketUiModel?.isBannerCart() == true) {
            viewModelScope.launch {
                var rewindGrOffer: GROffers?
                cartUseCaseV2.fetchRewardCartGROffers(singleBasketUiModel?.cartSummary?.grEligibleAmount?: 0.0).apply {
                    if (status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                        rewindGrOffer = (data as? RewardGROffer)?.grOffers?.firstOrNull()
                        updateBasketUiModelWithGROffer(rewindGrOffer)
                    }
                }

            }
        }
    }

    fun acceptedPaymentNewUICheck(): Boolean {
        // Reading emptyCartViewVisibility here triggers its side effects too; a missing progress
        // value makes the check false.
        return (isProgressBarShown.value?.isProgressBarShown == false && !isSingleBasketExpanded
                && emptyCartViewVisibility == false && isAcceptedPaymentsEnabledFlag)
    }

    private fun updateBasketModelList(updatedUiModelList: List<BasketUiModel>) {
        // Copies each old basket's expanded state onto the new basket with the same title before
        // the list is replaced; baskets with a new title keep their own state.
        basketUiModelList.forEach { basketUiModel ->
            updatedUiModelList.firstOrNull { it.basketTitle == basketUiModel.basketTitle }
                ?.apply { isExpanded = basketUiModel.isExpanded }
        }
        basketUiModelList = updatedUiModelList
        // Runs after the assignment so it sees the new list.
        expandMTOBasketByDefaultFromPDP()
    }

    private fun expandMTOBasketByDefaultFromPDP() {
        if (isFromPDPMTO) {
            // Only the first MTO basket is expanded.
            basketUiModelList.firstOrNull { it.isMTOOrder() }?.isExpanded = isFromPDPMTO
        }

    }

    fun updateBasketUiModelWithGROffer(grOffers: GROffers?) {

        if (grOffers == null) return

        // With exactly one basket the offer becomes the first item, replacing an offer row already
        // in that slot; with several baskets the items are left as they were.
        if (basketUiModelList.size == 1) {

            var markPlaceProductModels = basketUiModelList.first().itemList.toMutableList()

            val updatedList: MutableList<BaseUiModel> = ArrayList()

            if (markPlaceProductModels.isNotEmpty() && markPlaceProductModels.first() is GROffers) {
                markPlaceProductModels.removeAt(0)
            }

            updatedList.add(0, grOffers)
            updatedList.addAll(markPlaceProductModels)
            basketUiModelList.first().itemList = updatedList
        }

        // Needs at least one basket, because first() is called for every list size; the banner
        // cart is then refreshed with the first basket's items.
        super.updateBannerCart(basketUiModelList.first().itemList)
    }

    fun removeBagFeeUIFromBasketUiModelList() {
        // Acts only after an express checkout place-order error with one basket; the basket is
        // copied without its bag preference rows and the list goes through updateBasketModelList
        // so expand states carry over.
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
                    updateBasketModelList(isCartListFilteredModel)
                }
        }

    }

    private fun getBannerCart(): BasketUiModel? {
        // The banner basket is the first basket without a seller.
        return basketUiModelList.firstOrNull { it.seller == null }

    }

    @Bindable
    fun getBannerCartCheckout(): BasketUiModel? {
        // Chooses by banner category rather than by a missing seller, so it can pick a different
        // basket than getBannerCart.
        return basketUiModelList.firstOrNull { CartCategory.isBannerCartCategory(it.cartCategory) }

    }

    override fun isSubstitutionV2Enabled(): Boolean {
        // False when there is no banner basket.
        return getBannerCart()?.isSubstitutionV2Enabled ?: false
    }

    override fun shouldShowInterstitialPopup(): Boolean {
        // Show interstitial popup if the banner cart has more than one product with an aisle
        return getBannerCart()?.itemList?.count { item -> (item as? ProductModel)?.aisleId != null } ?: 0 > 1
    }

    override fun updateCartAfterSubstitution(uiModel: CartV2UiModel?) {
        // The banner basket's items and slot info are replaced in place; the list is then
        // reassigned so bindings refresh, and the screen load reward offer is put back at the top.
        uiModel?.let { cartUiModel ->
            val updatedBasketUiModel = basketUiModelList.mapTo(mutableListOf()) { basketUiModel ->
                if (basketUiModel.isBannerCart()) {
                    basketUiModel.itemList = cartUiModel.cartListData
                    basketUiModel.slotInfo = cartUiModel.slotInfo
                }
                basketUiModel
            }
            basketUiModelList = updatedBasketUiModel
            updateBasketUiModelWithGROffer(this.grDataAtScreenLoad)
        }
    }

    override fun getBannerCartData(): List<BaseUiModel> {
        // Empty when there is no banner basket.
        return getBannerCart()?.itemList ?: emptyList()
    }

    override fun updateBannerCart(data: List<BaseUiModel>) {
        // With no banner basket only the notification happens.
        getBannerCart()?.itemList = data
        notifyPropertyChanged(114)
    }

    override fun getBannerCartAvailableProducts(): List<ProductModel> {
        // Keeps products that have an id and are not unavailable; no banner basket gives an empty
        // list.
        val itemList: List<BaseUiModel>? = getBannerCart()?.itemList
        return itemList?.let {
            it.filterIsInstance<ProductModel>()
                .filter { product -> product.id != null && !product.isProductUnavailable() }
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
        // Example: a match at index 0 returns 1, a match at index 2 returns 3, and no match
        // returns -1.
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
            // WYSIWYG1B summaries report total estimated savings, others club card savings; no
            // summary gives an empty string.
            val saving = if (it.enableWYSIWYG1B) it.estimatedSavings else it.estimatedClubCardSavings
            context.getString(
                R.string.cart_estimated_summary_savings,
                context.getString(R.string.cartv2_dollar, saving.formatPrice())
            ) ?: ""
        } ?: ""
    }

    fun getSingleBasketCartSummaryUIModel(): CartSummaryV2UiModel? {
        // The summary is the first CartSummaryV2UiModel row among the single basket's items, or
        // null.
        return singleBasketUiModel
            ?.itemList
            ?.find { item -> item is CartSummaryV2UiModel }
            .let { data -> data as? CartSummaryV2UiModel? }
    }

    @Bindable
    fun getProductSearchOnCartVisible(): Boolean {
        return UtilFeatureFlagRetriever.isCartProductSearchEnabled()
    }

    @Bindable
    fun getEmptyCartImageUrl(): String {
        // An unset image gives an empty url.
        return aemSupportPreferences
            .getEmptyCartInfo()
            ?.emptyCartImageUrl ?: ""
    }

    @Bindable
    fun getEmptyCartCtaLabel(): String {
        // Falls back to the app's empty cart label when no title is configured.
        return aemSupportPreferences
            .getEmptyCartInfo()
            ?.emptyCartTitle ?: run {
                Settings.GetSingltone().appContext.getString(R.string.empty_cart_label)
            }
    }

    @Bindable
    fun getPlaceOrderMessage(): String {
        // Gift wording needs gifting phase 3 on and the first gifting row across all baskets
        // marked as a gift.
        return if (UtilFeatureFlagRetriever.isGiftingPhase3Enabled()) {
            val isGift = getGiftingData()?.isGift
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
        // Same choice as getPlaceOrderMessage, with the express checkout button wording.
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
        // Starts the load timer before the fetch, which then runs on IO through the main activity
        // view model.
        startTimer("SnS all subscription load Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        viewModelScope.launch(Dispatchers.IO) {
            mainActivityViewModel.fetchSnSAllSubscriptionList()
        }
    }

    fun retryApplyCartOffer() {
        // Needs an earlier applyCartOffer, since grOffersBackupForRetry is unset before it.
        applyCartOffer(grOffersBackupForRetry)
    }

    @Bindable
    fun getShowPromoBanner(): Boolean {
        // Shown only for customers with no orders, outside modify order mode and the in-store
        // preference, and only when a promo title exists for the current delivery type.
        return (cartUseCaseV2.isInModifyOrderMode() == false && isFirstTimeCustomer() && deliveryTypePreferences.isInStorePreference == false && getPromoBannerTitle().isNotEmpty())
    }

    fun isFirstTimeCustomer(): Boolean {
        return cartUseCaseV2.getOrderCount() == 0
    }

    @Bindable
    fun getPromoBannerTitle(): String {
        // Attended delivery is checked before DUG; any other preference gives an empty title.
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

    private fun getFirstTimeCustomerDeliveryMessagePerBanner(): String {
        // The message for the current banner is that of the first entry whose banner list contains
        // the current banner's name; no entry gives an empty string.
        return aemWebAppMessagesPreference.firstTimeCustomerPromoMessageDeliveryList
            ?.firstOrNull { it.banners?.contains(Settings.GetSingltone().appContext.getString(Banners.currentBanner.bannerName)) == true }
            ?.message.orEmpty()
    }

    private fun getFirstTimeCustomerDUGMessagePerBanner(): String {
        // Same banner lookup as the delivery message, over the DUG list.
        return aemWebAppMessagesPreference.firstTimeCustomerPromoMessageDugList
            ?.firstOrNull { it.banners?.contains(Settings.GetSingltone().appContext.getString(Banners.currentBanner.bannerName)) == true }
            ?.message.orEmpty()
    }

    private fun getFirstTimeCustomerDeliveryAnalyticsKeysPerBanner(): String {
        // Same banner lookup as the message helpers, returning the entry's analytics key, or an
        // empty string.
        return aemWebAppMessagesPreference.firstTimeCustomerPromoMessageDeliveryList
            ?.firstOrNull { it.banners?.contains(Settings.GetSingltone().appContext.getString(Banners.currentBanner.bannerName)) == true }
            ?.customKeys?.analyticsKey.orEmpty()
    }

    private fun getFirstTimeCustomerDugAnalyticsKeysPerBanner(): String {
        // Same lookup over the DUG list, returning its analytics key.
        return aemWebAppMessagesPreference.firstTimeCustomerPromoMessageDugList
            ?.firstOrNull { it.banners?.contains(Settings.GetSingltone().appContext.getString(Banners.currentBanner.bannerName)) == true }
            ?.customKeys?.analyticsKey.orEmpty()
    }

    fun getEmptyCartLiveData(): LiveData<List<BaseUiModel>> {
        return _emptyCartLiveData
    }

    fun fetchQuickAddBIAApi() {
        // Clearing here also makes resetEmptyCart do nothing until new results are published.
        emptyCartDataList.clear()
        if (Utils.isNetworkAvailable()) {
            viewModelScope.launch(Dispatchers.IO) {
                // Each request is awaited before the next starts, so the quick add request
                // finishes before the buy-it-again request is made.
                val quickAddDeferred = async { fetchQuickAddResponse() }
                val responseQuickAdd = quickAddDeferred.await().data
                // Out-of-stock and inactive products are removed before parsing; a failed request
                // leaves the list null.
                val quickAddList = responseQuickAdd?.productsinfo?.filter { !it.isItemOutOfStock() && !it.status().equals("inactive") }?.map {
                    ProductModel.parseProduct(it)
                }

                val recentDeferred = async { fetchQuickAddBIAProducts() }
                val responseDeferred = recentDeferred.await().data
                val historyList = responseDeferred?.productsinfo?.filter { !it.isItemOutOfStock() && !it.status().equals("inactive") }?.map {
                    ProductModel.parseProduct(it)
                }

                // Switches to the main thread before publishing the empty cart rows.
                withContext(Dispatchers.Main) {
                    updateEmptyCartLiveData(quickAddList, historyList)
                }
            }
        }
    }

    fun resetEmptyCart() {
        // Does nothing when the list is already empty, so repeated reads of
        // emptyCartViewVisibility do not keep notifying; otherwise it switches to the static
        // layout and publishes an empty list.
        if (emptyCartDataList.isEmpty()) return
        emptyCartDynamicLayoutVisibility = false
        emptyCartStaticLayoutVisibility = true
        emptyCartDataList.clear()
        _emptyCartLiveData.value = emptyCartDataList.toList()
    }

    private fun updateEmptyCartLiveData(quickAddList: List<ProductModel>?, historyList: List<ProductModel>?) {
        // With neither list the previous content stays as it is.
        if (quickAddList.isNullOrEmpty() && historyList.isNullOrEmpty()) return
        emptyCartDataList.clear()
        // Row order: icon and label, the quick basket banner whenever a quick add list exists
        // (even an empty one), the deals and list entry, then a carousel of in-stock history
        // products when any remain.
        emptyCartDataList.add(EmptyCartIconLabelUIModel(getEmptyCartImageUrl(), getEmptyCartCtaLabel()))
        quickAddList?.let {
            emptyCartDataList.add(
                QuickBannerUiModel(
                    list = quickAddList, isFromEmptyCart = true, quickBasketSubTitle = Settings.GetSingltone().appContext.getString(
                        R.string.quick_basket_banner_subtitle), showQuickBasketBanner = true))
        }
        emptyCartDataList.add(ShopDealsAndListUIModel())
        historyList?.filter { !it.isItemOutOfStock }?.let {
            if (it.isNotEmpty()) emptyCartDataList.add(ProductItemCarouselUiModel(it))
        }
        // A copy is posted, so observers never share the list that is cleared and refilled here.
        _emptyCartLiveData.postValue(emptyCartDataList.toList())

    }

    /**
     * Only in-stock products are passed on; when none are left the bundle is null.
     */
    fun getQuickBasketBundle(quickAddList: List<ProductModel>) = if (quickAddList.filter { !it.isItemOutOfStock }.isNotEmpty()) {
        bundleOf("data_model" to quickAddList.filter { !it.isItemOutOfStock })
    } else {
        null
    }

    fun launchCheckout(enableCheckoutForInStoreMode: Boolean = false) {
        // Without the in-store option or a store that can serve pickup or delivery, it goes
        // straight to navigateToCheckout with no basket model.
        if(enableCheckoutForInStoreMode && cartUseCaseV2.storeEligibleForDugOrDelivery()) {
            if (Utils.showNetworkNotAvailableError()) {
                return
            }
            viewModelScope.launch {
                _isProgressBarShown.postValue(ProgressBarData(true, context.getString(R.string.progress_dialog_label)))
                val deliveryPreferenceRequestModel = cartUseCaseV2.getDeliveryTypePreferenceRequestModel(Settings.GetSingltone().appBanner.hostName)

                // A blank store id or zip code, or no delivery preference, shows the preference
                // error with empty message and code and stops before any request.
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

                // Saves the delivery preference for the store before checkout; the -1 fallback is
                // not reached because a null preference returned above.
                val updateUcaResponse = UCAandStoreUseCase.updateUCADeliveryPrefs(
                    deliveryPreferenceRequestModel.storeId.orEmpty(),
                    deliveryPreferenceRequestModel.banner.orEmpty(),
                    deliveryPreferenceRequestModel.zipCode.orEmpty(),
                    deliveryPreferenceRequestModel.fullAddress.orEmpty(),
                    deliveryPreferenceRequestModel.deliveryPreference ?: -1,
                )

                with(updateUcaResponse) {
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
     * Stored into CartPreferences by the expressCheckoutPlaceOrderErrorStatus setter and sent with
     * bag fee updates.
     */
    fun isExpressCheckoutParamForCartApi() =
        (UtilFeatureFlagRetriever.isExpressCheckoutEnabled() && !expressCheckoutPlaceOrderErrorStatus && deliveryTypePreferences.isDugPreference() && !isCheckoutMode)

    @Bindable
    fun getExpressCheckoutCCPaymentInfo(): String {
        val expressCheckoutVisibility = this.expressCheckoutVisibility
        // Outside express checkout the payment text is always empty.
        if (!expressCheckoutVisibility) return ""
        var paymentInfo = ""
        getSingleBasketCartSummaryUiModel()?.customerPreferences?.payments?.let {
            if (it.isEmpty()) return ""
            // Example: a credit card entry with a card type and masked number gives the type, four
            // bullet characters and the masked digits; no payments, or no credit card among them,
            // gives an empty string.
            val creditCardInformation = it.find { payment -> payment?.type  == AcceptedPaymentTypes.CREDITCARD.paymentType}
            if (creditCardInformation != null)
                paymentInfo = "${creditCardInformation.cardType} \u2022\u2022\u2022\u2022 ${creditCardInformation.masked}"
        }
        return paymentInfo
    }

    /**
     * Empty outside express checkout; otherwise address and city go into the shared format string.
     */
    fun getExpressCheckoutFormattedStoreInfo(storeInfo: StoreInfo) = if (expressCheckoutVisibility) Settings.GetSingltone().appContext.resources.getString(
        R.string.address_city_format, storeInfo.address, storeInfo.city) else ""

    // driving address lat and long
    fun getDrivingAddressLatLng(): String {
        // Formats the two stored coordinates as latitude,longitude; a null coordinate prints as
        // null.
        return deliveryTypePreferences.run { String.format("%s,%s", geoCodeLatitude, geoCodeLongitude) }
    }

    fun getExpressCheckoutAddress(): String? {
        // Null outside express checkout, so the cart call then sends no address.
        return if (expressCheckoutVisibility) deliveryTypePreferences.deliveryHomeAddress
        else null
    }

    @Bindable
    fun getFeeAlertText(): CharSequence? {
        // Express checkout states that taxes and fees are included; otherwise the basket's own
        // alert text, null when there is no single basket.
        return if (expressCheckoutVisibility) {
            Settings.GetSingltone().getAppContext().getResources().getString(R.string.tax_and_fee_included)
        } else {
            singleBasketUiModel?.getFeeAlertText()
        }

    }

    /** EST Total label :
     *  Logic -
     * - if Express checkout -> Est Total
     * - else if WYSIWYG -> Subtotal
     * - else total
     */
    fun getESTTotalLabel(): String {
        if (expressCheckoutVisibility) {
            return Settings.GetSingltone().getAppContext().getResources().getString(R.string.cartv2_est_total_label)
        } else {
            if (enableWYSIWYG1B) {
                return Settings.GetSingltone().getAppContext().getResources().getString(R.string.cartv2_subtotal_label)
            } else {
                return Settings.GetSingltone().getAppContext().getResources().getString(R.string.cartv2_total_label)
            }
        }
    }

    @VisibleForTesting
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
        // isViewUpdateRequired returning true leads to a fetch, as does a null cart id or one
        // different from the single basket's; the else branch runs only when it returned false
        // with a cart id equal to the single basket's. Its false path also updates the single
        // basket state.
        if (isViewUpdateRequired(bagFeeIncluded, toggleOn) || cartItemId == null || getSingleVendorId() != cartItemId) {
            // The stored cart id is cleared before the network check, so an offline attempt also
            // forgets it and posts the no connection text.
            CartPreferences().clearCartId()
            if(Utils.showNetworkNotAvailableError()){
                errorMessageLiveData.postValue(context.getString(R.string.no_connection))
                return
            }
            viewModelScope.launch(Dispatchers.IO) {

                _isProgressBarShown.postValue(ProgressBarData(true, context.getString(R.string.cartv2_progress_text)))
                // The express checkout address is sent only while express checkout is visible;
                // cart id and toggle state tell the use case which basket is wanted.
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
                            if(fetchCartResponse.data.none { basketUiModel -> basketUiModel.itemList.any { it !is MarketplaceInfoTextUiModel && it !is MarketplaceInfoCTAUiModel } }){
                                // Show empty cart if only info text items exist.
                                // if we got any empty entities in the response, here empty the entire list and show base cart view and set accordingly
                                basketUiModelList = emptyList()
                                if (requiresGroceryCart()) {
                                    setEmptyCartState(false)

                                }
                                anyEditOrderSuccess = false
                                CartPreferences().clearCartId()
                                emptyCartViewVisibility = true
                                emptyCartDynamicLayoutVisibility = true
                            } else {
                                // The returned baskets keep expand states by title, and the
                                // flattened view is used for exactly one basket.
                                updateBasketModelList(fetchCartResponse.data)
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
                            CartPreferences().clearCartId()
                            emptyCartViewVisibility = true
                            emptyCartDynamicLayoutVisibility = true
                            // A zero-size list and a null list are logged differently but handled
                            // the same way.
                            if (fetchCartResponse.data?.size == 0) {
                                LogAdapter.debug(TAG, " Empty Data Error")

                            } else {
                                LogAdapter.debug(TAG, "Data empty Error")

                            }
                        }
                    }

                    else -> {
                        LogAdapter.debug(TAG, "Data Error")
                        _apiProgressLiveData.postValue(
                            Resource.error(
                                fetchCartResponse.message,
                                fetchCartResponse.errorCode,
                                doubleArrayOf(),
                                null
                            )
                        )
                    }
                }
                // The progress bar is hidden after success, empty and error results alike.
                _isProgressBarShown.postValue(ProgressBarData(false, null))
            }
        } else {
            // toggle back to same basket
            when (receivedBasketList?.size) {
                // Only a one-element list replaces the baskets; a null list or any other size
                // leaves them unchanged.
                1 ->  basketUiModelList = receivedBasketList
                else ->  basketUiModelList
            }
        }
    }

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
        if (isCheckoutMode && (isViewUpdateRequired(
                bagFeeIncluded,
                toggleOn
            ) || basketUiModelList.size > 1)
        ) {
            // Sets the progress value directly, so this branch must run on the main thread; the
            // stored cart id is cleared at once, and after 3 seconds the progress is hidden and a
            // try-again message is shown.
            _isProgressBarShown.value = ProgressBarData(true, null)
            GlobalScope.launch {
                delay(3000)
                _isProgressBarShown.postValue(ProgressBarData(false, null))
                errorMessageLiveData.postValue(context.getString(R.string.something_wrong_tryAgain_msg))
            }
            CartPreferences().clearCartId()
            return
        }
        // The check runs again on IO with apiGettingCalled set, so its single basket side effects
        // apply; setExpressCheckoutParamForCartApi then calls it once more with apiGettingCalled
        // false before it fetches.
        viewModelScope.launch(Dispatchers.IO) {
            if (isViewUpdateRequired(
                    bagFeeIncluded,
                    toggleOn,
                    true
                ) || cartId == null || getSingleVendorId() != cartId
            ) {
                if (isUpdateExpressCheckoutForCartAPIRequired) {
                    // Update express checkout once we supply cart id
                    setExpressCheckoutParamForCartApi(bagFeeIncluded, toggleOn, cartId, receivedBasketList)
                }
            } else {
                // Only a one-element list replaces the baskets; other sizes leave them as they
                // are.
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
        // A stored cart id of -1 counts as none. Example: a stored id, matching bag fee and two
        // baskets that both need toggling, with no toggle and no PDP MTO flow, collapse to the
        // list view and return false; with one basket it returns true.
        if (CartPreferences().cartId != -1 && CartPreferences().isBagFeeOn == isBagFeeIncluded) {
            if (basketUiModelList.isNotEmpty()) {
                if ((basketUiModelList.size > 1) && (basketUiModelList.all { it.isToggleNeeded } && !toggleOn && !isFromPDPMTO)) {
                    singleBasketVendorId=0
                    isSingleBasketExpanded = false
                    return false
                }
                return true
            }
        }

        // Without a toggle the single basket's cart id, or 0, becomes the vendor id. Example: id 7
        // sets the vendor id to 7, and an API call then marks the basket expanded since 7 equals
        // 7; with a toggle the vendor id is left unchanged.
        if(!toggleOn)singleBasketVendorId =singleBasketUiModel?.cartId ?: 0

        if((apiGettingCalled&&!toggleOn) || isFromPDPMTO)isSingleBasketExpanded = singleBasketUiModel?.cartId ?: 0 == singleBasketVendorId

        // Posted every time this path is reached, whether or not the state changed.
        _isSingleBasketExpandedChanged.postValue(isSingleBasketExpanded)

        return false
    }

    /**
     * Empty text when there is no single basket, which does not equal any cart id given as a
     * number in text.
     */
    fun getSingleVendorId() = singleBasketUiModel?.cartId?.toString() ?: ""

    fun getVendorIdFromPosition(position: Int): String {
        // Positions outside the list give an empty string.
        val basketUiModel = basketUiModelList.getOrNull(position)
        return basketUiModel?.cartId?.toString() ?: ""
    }

    /**
     * Null for positions outside the list or baskets without a summary.
     */
    fun getMCartCountFromPosition(position: Int) = basketUiModelList.getOrNull(position)?.cartSummary?.totalItemQuantity

    fun updateBagFeePreferenceFlag(bagToggle: Boolean) {
        viewModelScope.launch {
            // Falls back to the stored cart id when there is no single basket.
            updateBagFeePreference((singleBasketUiModel?.cartId ?: CartPreferences().cartId).toString(), bagToggle)
        }
    }

    private fun updateBagFeePreference(cartId: String? = null, bagToggleEnabled: Boolean? = null) {
        // Offline, nothing is sent and the stored bag fee choice stays as it was.
        if(Utils.showNetworkNotAvailableError()){
            return
        }
        viewModelScope.launch(Dispatchers.IO) {

            _isProgressBarShown.postValue(
                ProgressBarData(
                    true,
                    context.getString(R.string.cartv2_progress_text)
                )
            )

            // Sends the current mode, the express checkout parameter, the cart id and the new bag
            // choice together.
            val responseValue = cartUseCaseV2.updateMarketplaceCartPreferences(isCheckoutMode, isExpressCheckoutParamForCartApi(), cartId, bagToggleEnabled)

            when (responseValue.status) {
                com.gg.uma.common.Status.SUCCESS -> {
                    // isViewUpdateRequired compares the next request with the stored choice.
                    bagToggleEnabled?.let { CartPreferences().isBagFeeOn = it }
                    responseValue.data?.let {
                        updateBasketModelList(it)
                        isSingleBasketExpanded = basketUiModelList.size == 1
                        singleBasketVendorId = singleBasketUiModel?.cartId ?: 0
                    }
                    // After a successful update the reward offers are fetched again for the new
                    // eligible amount and grDataAtScreenLoad is replaced; a failed fetch clears
                    // it.
                    val grEligibleAmount = singleBasketUiModel?.cartSummary?.grEligibleAmount ?: 0.0
                    val grResponse = cartUseCaseV2.fetchRewardCartGROffers(grEligibleAmount)
                    if(grResponse.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS){
                        grDataAtScreenLoad = (grResponse.data as RewardGROffer?)?.grOffers?.firstOrNull()
                        updateBasketUiModelWithGROffer(grDataAtScreenLoad)
                    }else{
                        grDataAtScreenLoad = null
                    }
                }

                else -> {
                    LogAdapter.debug(TAG, "Data Error")
                    _apiProgressLiveData.postValue(
                        Resource.error(
                            responseValue.message,
                            responseValue.errorCode,
                            null,
                            null
                        )
                    )
                }
            }
            _isProgressBarShown.postValue(
                ProgressBarData(
                    false
                )
            )

        }
    }

    fun onGiftingTileClicked() {
        // Opens the gifting sheet and records the gifting modal view for analytics.
        screenNavigation.postValue(ScreenNavigation(R.id.navigateToGiftingBottomSheet))
        GiftingAdobeAnalytics.trackActionForGifting("modalView", "gift-order-fc|view", "isFromCart")
    }

    // gift details of the first gifting item across all baskets
    fun getGiftingData(): Gift? {
        // Looks across all baskets and returns the gift details of the first gifting row, or null.
        return basketUiModelList.flatMap { it.itemList }.filterIsInstance<GiftingUIModel>().firstOrNull()?.giftDetail
    }

    fun resetGiftingMessageLiveData() {
        // Lets the handler clear its last result so an old gift message is not shown again.
        giftSubmitResultHandler.resetResultData()
    }

    fun submitGiftDetail(
        isGift: Boolean,
        to: String?,
        from: String?,
        giftMessage: String?,
        submitType: GiftDetailSubmitType
    ) {
        // Progress is shown before the request starts; the submit action hides it again.
        _isProgressBarShown.postValue(
            ProgressBarData(
                true,
                context.getString(R.string.progress_dialog_label)
            )
        )
        // Uses the single basket's cart id or the stored one; the service type is empty when none
        // is stored.
        val cartId = (singleBasketUiModel?.cartId ?: CartPreferences().cartId).toString()
        val serviceType = CartPreferences().serviceType ?: ""
        viewModelScope.launch {
            // Hides the progress, hands the result to giftSubmitResultHandler (which posts into
            // giftSubmitMessageUiModel) and tracks analytics.
            SubmitGiftDetailAction(this@MarketplaceViewModel, cartId, isGift, to, from, giftMessage, submitType, serviceType).submit()
        }
    }

    fun getUseCaseV2() = cartUseCaseV2

    @VisibleForTesting
    fun getBasketUiModelListValue(): List<BasketUiModel> = basketUiModelList

    /**
     * Asynchronous Event that delete items from a basket
     */
    override fun deleteItemInBasket(vendorId: String?, itemID: String) {
        viewModelScope.launch {
            _isProgressBarShown.postValue(
                ProgressBarData(
                    true,
                    context.getString(R.string.cartv2_progress_text)
                )
            )
            // Deletes on the server with the slot flag and whether any marketplace basket exists.
            val response = cartUseCaseV2.deleteCartItem(
                vendorId = vendorId,
                itemID = itemID,
                isCheckoutMode = isCheckoutMode,
                selectedSlot = cartSlotSelectionEOTValue,
                isMarketplaceCart = isMarketplaceCart()

            )
            var cartItemCount: Int

            when (response.status) {
                com.gg.uma.common.Status.SUCCESS -> {
                    response.data?.apply {
                        // Local item data is removed through deleteItemData before the basket list
                        // is rebuilt.
                        deleteItemData(vendorId, itemID)
                        // here we handle "don't show" cases for shifted save for later items,
                        //  so that the basket gets set to flattened structure, else weird scroll behaviour is seen after multibasket to single basket transition
                        withContext(Dispatchers.Main){
                             updateBasketModelList(data = this@apply, observe = true, clearNewItemsCount = true)
                        }

                            // The remaining unit count comes from the grocery summary when a
                            // banner basket exists, otherwise from the marketplace summary; a
                            // missing summary counts 0, and the event reports whether anything is
                            // left.
                            cartItemCount =
                                if(requiresGroceryCart()) response.data.groceryResponse?.cartSummary?.numberOfUnits
                                    ?: 0
                                else response.data.marketPlaceResponse?.marketPlaceCartSummary?.numberOfUnits ?: 0

                        get_buttonClickedLiveData().postValue(
                            RemoveItemUsingCount(
                                true,
                                null,
                                itemQuantity = cartItemCount, cartItemCount>0,
                                isCheckoutMode, singleBasketVendorId = singleBasketUiModel?.cartId.toString()
                            )
                        )
                    }
                }

                com.gg.uma.common.Status.ERROR -> {

                    var message : String? = null
                    var title : String? = ""
                    // An availability error code whose sub errors include a price update message
                    // re-applies the current baskets on the main thread and takes that sub error's
                    // message and title.
                    if((response.errorCode == availabilityStatus || response.errorCode == availabilityMessage)
                        && !response.errorObject?.subError?.find { errorResp ->
                            errorResp.code== CartConstants.CART_ITEM_PRICE_UPDATE_ERROR_CODE }?.message.isNullOrEmpty()){
                        viewModelScope.launch(Dispatchers.IO) {
                            withContext(Dispatchers.Main){
                                updateBasketModelList(data = getBasketUiModelListValue())
                            }
                        }
                        val errorObject =  response.errorObject?.subError?.find { errorResp ->
                            errorResp.code== CartConstants.CART_ITEM_PRICE_UPDATE_ERROR_CODE }
                        message = errorObject?.message
                        title = errorObject?.errorTitle
                    }
                    // Without response data the count comes from newly created summary or cart
                    // model objects instead of the response.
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
                    // The event reports the failure with the item count found above.
                    get_buttonClickedLiveData().postValue(
                        RemoveItemUsingCount(
                            testInProgress.value == false,
                            error = "Item deletion unsuccessful",
                            itemQuantity = cartItemCount,
                            !LiquorCartManager.getInstance().isMCartEnabled,
                            isCheckoutMode
                        )
                    )
                }
                else -> {}
            }
            if (requiresGroceryCart() && !LiquorCartManager.getInstance().isMCartEnabled) {
                _isProgressBarShown.postValue(ProgressBarData(false, null))
            } else {
                _isProgressBarShown.postValue(ProgressBarData(false, null))
            }

        }
    }

    //handled for MultiBasket
    override fun deleteItemData(vendorId: String?, itemId: String?, emptyCartMessage: String?) {
        super.deleteItemData(vendorId, itemId, emptyCartMessage)
        // An unset grOffersBackupForRetry counts as having no reward cert id. The
        // deleted id is recorded for save-for-later handling only when there is no reward cert id,
        // and a null id is recorded as "".
        if(!::grOffersBackupForRetry.isInitialized || grOffersBackupForRetry.rewardCertId.isNullOrEmpty()){
            singleBasketUiModel?.shiftToSaveForLaterItemIds?.add(itemId?:"")
        }else{
            Log.d("EG","item deleted done from card ${grOffersBackupForRetry}")
        }

    }

    //handles the retry button click for empty layout and retries cart fetch
    fun onRetryButtonClicked(){
        updateAndReturnCartModelListForCartApi(true, false, false)
    }

    override fun updateBasketModelList(data: List<BasketUiModel>, observe: Boolean, clearNewItemsCount: Boolean) {
        // Local helper that empties the new-item markers of save-for-later rows, only when
        // clearNewItemsCount is set.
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

        // Goes through the setter, so bindings and singleBasketUiModel are updated before the
        // observers below read them.
        this.basketUiModelList = data
        // With observe set and no basket timed out, each basket's LiveData is attached to
        // _isGroceryItemsDeleted again; MediatorLiveData rejects the same source with a different
        // observer, so the old one is removed first.
        if (observe && !data.any { it.hasTimeOutError }) {
            basketUiModelList.forEach {
                _isGroceryItemsDeleted.removeSource(it.liveData)
                _isGroceryItemsDeleted.addSource(it.liveData) { flag ->
                    _isGroceryItemsDeleted.value = flag
                    // Each emission marks new save-for-later rows on a background coroutine, then
                    // asks the screen to refresh either the flattened single basket by vendor id
                    // or the whole list.
                    singleBasketUiModel?.run {
                        CoroutineScope(Dispatchers.Default).launch {
                            val areNewItemAdded = itemList.any { model ->
                                model is SaveForLaterWrapperUiModel && model.isNewItemsAdded
                            }
                            if (areNewItemAdded) {
                                itemList.forEach {
                                    when (it) {
                                        is SaveForLaterActionUiModel -> {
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

        // When any basket has unavailable products, existing info rows are removed and, only if
        // none were there, an info text and a remove action row go to the top of each basket;
        // returning early also skips clearing new-item markers.
        if (basketUiModelList.any { basket ->
                basket.hasUnavailableProducts == true
            }) {
            val doesItemListsContainInfoItems: Boolean =
                basketUiModelList.any { basketUiModel ->
                    basketUiModel.itemList.any { it is MarketplaceInfoTextUiModel || it is MarketplaceInfoCTAUiModel }
                }
            basketUiModelList.forEach { basket ->
                basket.removeInfoText()
            }
            if (doesItemListsContainInfoItems) {
                return
            }
            // cartDisclaimer, when non-empty, replaces the default limited items text.
            val cartSubTitle =
                if(cartDisclaimer?.isNotEmpty() == true){
                    cartDisclaimer
                } else {
                    context.getString(R.string.unfortunately_some_items_are_limit_text)
                }
            val infoTextUiModel = UnavailableItemsInfoText(cartSubText = cartSubTitle)
            basketUiModelList.forEach { basket ->
                val position = basketUiModelList.indexOf(basket)
                // With several baskets singleBasketUiModel can be null, which gives the
                // delete-all label.
                val bottomActionLabel: String = if (singleBasketUiModel?.isValidBasket(
                        getBasketUiModelListValue().findValidBasket()?.cartId
                    ) == true) "Remove" else "Delete All Items"

                val infoCTAUiModel =
                    UnavailableItemsMarketplaceInfoCTA(
                        cartVendorId = basket.cartId ?: 0,
                        isAnyWYSIWYGItemAvailable = basket.isAnyWYSIWYGItemAvailable,
                        bottomActionLabel = bottomActionLabel
                    )
                // Both info rows are inserted at position 0 of every basket, using that basket's
                // cart id or 0.
                basket.updateItemList(listOf(infoTextUiModel, infoCTAUiModel), position = 0)

            }
        } else {
            // Without unavailable products each basket drops its unavailable product list.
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
        // iv stays null unless the screen sets it, and then no view analytics are sent.
        iv?.injectAnalyticsV2(modelData, ADOBE_CART_QTY_CHANGE_MODELVIEW)
        viewModelScope.launch {
            _isProgressBarShown.postValue(ProgressBarData(true, context.getString(R.string.cartv2_progress_text)))
            // Quantities above the product's max sale quantity are refused without a call and
            // reported as failed with the current summary; an unknown max counts as 0. Example:
            // with max 5, quantity 5 is sent and quantity 6 is refused.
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
                    // An increment is reported as one unit added to cart.
                    if (isIncrement?:false) addToCartAnalyticsData(modelData)
                    // With the marketplace cart on, the marketplace summary is kept for analytics;
                    // otherwise the grocery summary is kept and its subtotal also goes to
                    // totalCartValue.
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
            // Progress is hidden after every outcome, including a refused quantity.
            _isProgressBarShown.postValue(ProgressBarData(false, null))
        }
    }

    // The summary of the cart that the last quantity change answered with, for analytics.
    var analyticsData: CartSummary? = null

    // The grocery cart's subtotal after the last quantity change.
    val totalCartValue = MutableLiveData<Double?>()

    fun getZipCode(): String? {
        return deliveryTypePreferences.homeAddressZipCode
    }

    fun getConfiguredStoreID(): String? {
        return UserPreferences(context).storeId
    }

    fun getUserId(): String {
        return UserPreferences(context).safeCustUuID
    }

    fun showSearchToolTip(vendor: String) {
        // Does nothing, not even hiding, when user settings say the tooltip is no longer due.
        if (!UserUtils.shouldShowCartSearchIconTooltip(Settings.GetSingltone().appContext))  return
        // Shows the tooltip only when a tooltip message exists and the screen came back from
        // search; isBackNavFromSearch is then reset so one return shows it once.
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
        // Without a stored offer or a single basket, search opens. With marketing
        // cards applicable and an empty basket, this opens find items instead of search.
        if(::grOffersBackupForRetry.isInitialized && this.grOffersBackupForRetry.areMarketingCardsApplicable() && this.singleBasketUiModel?.isBasketEmpty() == true){
            setFromActions(true);
            setNavArgumentData(grOffersBackupForRetry);
            showFindItems(view);
        } else{
            // The action carries the search-for-cart origin, label and icon to the listener the
            // caller gives.
            val uiModel: CartActionUiModel = CartActionUiModel(
                SWY_STORE_SELECT_IS_FROM_SEARCH_FOR_CART,
                R.string.search_label,
                R.drawable.ic_search_black
            )
            searchClicked.onClick(view, uiModel)
        }
    }

    fun setSearchTooltipStatus(searchTooltipEnabled: Boolean) {
        // Stored as the cart search icon tooltip flag that the cart screen reads and clears.
        UmaAppPreferences.getInstance(Settings.GetSingltone().appContext).writeBoolean(
            "should_show_cart_search_icon_tool_tip",
            searchTooltipEnabled
        )
        // A true status also makes showSearchToolTip post true through its source.
        searchToolTipStatus.value = searchTooltipEnabled
    }

    fun getAemWebAppMessagesPreference(): AEMWebAppMessagesPreference {
        return aemWebAppMessagesPreference
    }

    fun setAemWebAppMessagesPreference(aemWebAppMessagesPreference: AEMWebAppMessagesPreference) {
        this.aemWebAppMessagesPreference = aemWebAppMessagesPreference
    }

    /**
     * Posted each time isViewUpdateRequired reaches its final checks, so the screen can follow the
     * single basket expand state.
     */
    private val _isSingleBasketExpandedChanged = MutableLiveData<Boolean>()
    val isSingleBasketExpandedChanged: LiveData<Boolean> = _isSingleBasketExpandedChanged

    /**
     * Combines the per-basket LiveData attached in updateBasketModelList with the empty state that
     * setEmptyCartState posts.
     */
    private val _isGroceryItemsDeleted = MediatorLiveData<Boolean>()
    val isGroceryItemsDeleted: LiveData<Boolean> = _isGroceryItemsDeleted

    /**
     * One-shot cart events, such as quantity and delete results and refresh requests, that the
     * screen observes.
     */
    private val _buttonClickedLiveData = SingleLiveEvent<CartButtonClickEvent>()
    fun get_buttonClickedLiveData(): SingleLiveEvent<CartButtonClickEvent> = _buttonClickedLiveData

    // One basket shown expanded in place of the basket list.
    fun isFlatten(): Boolean = isSingleBasketExpanded

    /**
     * True when any basket is a marketplace basket; sent with item deletes and cart fetches.
     */
    fun isMarketplaceCart(): Boolean = basketUiModelList.any { it.isMarketplaceBasket }

    // The cart holds the banner's own (grocery) basket.
    private fun requiresGroceryCart(): Boolean = getBannerCart() != null

    /**
     * The browse type the cart was opened from; the cart keeps none yet, so the cart call sends
     * no driving location or zip code.
     */
    fun getBrowseType(): String? = null

    /** Marks the banner's own (grocery) cart as emptied unless [hasGroceryItems]. */
    private fun setEmptyCartState(hasGroceryItems: Boolean) {
        // Uses postValue, so it can be called from IO coroutines.
        _isGroceryItemsDeleted.postValue(!hasGroceryItems)
    }

    /**
     * Opens the store of the single basket so the shopper can add items, as a tap on the basket's
     * store title does: the seller's store for a marketplace basket, the shop for the banner's
     * own basket. [isFromCheckout] is accepted as given; the cart passes false.
     */
    fun fetchDepartmentsAndNavigate(isFromCheckout: Boolean) {
        // Without a single basket nothing happens.
        val basket = singleBasketUiModel ?: return
        screenNavigation.value = if (basket.isMarketplaceBasket) {
            ScreenNavigation(3055, Bundle().apply {
                putString("seller_id", basket.seller?.sellerId)
                putString("seller_name", basket.seller?.sellerName)
            })
        } else ScreenNavigation(3078)
    }

    /** Set while a test drives the cart; left unset, a failed delete reports no success. */
    val testInProgress = MutableLiveData<Boolean>()

    // The error codes of a delete answered with a changed availability of the item.
    private val availabilityStatus = CartConstants.CART_ITEM_AVAILABILITY_STATUS_ERROR_CODE
    private val availabilityMessage = CartConstants.CART_ITEM_AVAILABILITY_MESSAGE_ERROR_CODE

    /** Reports the unit added to cart item [modelData] as an add to cart. */
    private fun addToCartAnalyticsData(modelData: CartItemUiModel?) {
        // Reports a quantity of 1 whatever the new quantity is; a model without a product reports
        // nothing.
        val product = modelData?.productModel ?: return
        AnalyticsReporter.reportAction(
            AnalyticsAction.ADD_TO_CART_NEW,
            hashMapOf<DataKeys, Any>(DataKeys.PRODUCT_ID to product.id.orEmpty(), DataKeys.PRODUCT_QUANTITY to 1)
        )
    }

    // Whether the find-items screen is opened from one of the cart's actions, and the reward it
    // is opened for.
    private var isFromActions = false
    private var navArgumentData: GROffers? = null

    fun setFromActions(fromActions: Boolean) {
        isFromActions = fromActions
    }

    fun setNavArgumentData(grOffers: GROffers) {
        navArgumentData = grOffers
    }

    /**
     * Opens the products to find items for the reward set by [setNavArgumentData], as the cart's
     * "your list" entry does.
     */
    fun showFindItems(view: View) {
        // Uses the same action as the your list entry, adding whether it came from cart actions
        // and the reward id, which is null when no reward was set.
        screenNavigation.value = ScreenNavigation(
            3093,
            bundleOf("isFromActions" to isFromActions, "groceryRewardId" to navArgumentData?.groceryRewardId)
        )
    }

    /** Analytics of the cart item views, told of each quantity change; the cart screen sets none yet. */
    var iv: CartItemViewAnalytics? = null

    /** The made-to-order use case, which the basket footer binding asks whether checkout can go ahead. */
    fun getMtoUseCase(): IMTOUseCase = mtoUseCase
}
