package com.dornerel.mcommerce.android.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.gg.uma.api.model.aem_parity.ZoneConfigurations
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.inappmarketing.uimodel.StickyBannerUiModel
import com.gg.uma.feature.ism.helper.IsmHeroCarouselCache
import com.gg.uma.feature.mto.model.Customization
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalyticsImpl
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManagerImpl
import com.gg.uma.feature.productdetail.uimodel.CustomizedMTOPDPDataMapper
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.feature.subscriptions.usecase.CreateSnSAddSubscriptionsUsecaseImpl
import com.gg.uma.feature.subscriptions.usecase.SaveScheduleSubscriptionUsecaseImpl
import com.gg.uma.room.buildList.BuildListEntity
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.gg.uma.ui.compose.productcard.CarouselUiModel
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.core.component.data.DataWrapper.STATUS
import com.dornerel.coreui.customviews.ContentExperience
import com.dornerel.fulfillment.dugarrival.config.DugArrivalSetting
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.OptionsItem
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.OrderHistoryResponse
import com.dornerel.mcommerce.android.model.profile.ProfileData
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.compose.pdp.PdpDataHelper
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.PrefetchCallStatus
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.coroutines.Job

/*
 *  Dfta data and analytics calls are delegated to their implementations.
 */
class MainActivityViewModel(application: Application) : BaseObservableViewModel(), SSOViewModel,
    MultiClipRepository, AemWebMobileRepository, DftaUiDataManager by DftaUiDataManagerImpl(), DftaAnalytics by DftaAnalyticsImpl() {

    val loginPreferences: LoginPreferences = LoginPreferences(application)
    val deliveryTypePreferences: DeliveryTypePreferences = DeliveryTypePreferences(application)
    val oneTimePreferences: OneTimePreferences = OneTimePreferences(application)

    var autoIsmEnteredStoreDugObject: DugObject? = null
        /**
         * Only this class assigns the store's DugObject, and it is null until then.
         */
        private set


    /**
     * This reference never changes and is exposed as a read-only List.
     */
    val productListForListToCart: List<ProductModel> = ArrayList()

    var aisleBundle: Bundle? = null

    var bpnsInShoppingList: List<String>? = null
        private set

    var addToListLiveData: MutableLiveData<Boolean> = MutableLiveData()
        private set

    /**
     * Quantity selectors start disabled until something sets this to false.
     */
    var isQuantitySelectorsDisabled: Boolean = true
    var refreshListWithOffers: Boolean = false
    var source: String? = null

    val createSnSAddSubscriptionsUsecase: CreateSnSAddSubscriptionsUsecaseImpl = CreateSnSAddSubscriptionsUsecaseImpl()

    var ismHeroCarouselCache: IsmHeroCarouselCache = IsmHeroCarouselCache()
        private set
    var myListSyncMapData: Map<String, MyListSyncEntity>? = null
        private set
    var buildListMapData: Map<String, BuildListEntity>? = null
        private set

    var adobeGoogleAdOnSearch: Boolean = false
        /**
         * Layouts read this through the bindable getter. Only this class can change it.
         */
        @Bindable get
        private set

    var dietaryPrefsMemberTabAbTestValue: String? = null
        private set

    var refreshDealsWeeklyAdGrid: MutableLiveData<Boolean> = MutableLiveData()

    var refreshWeeklyAddCheckedCountLiveData: MutableLiveData<Int> = MutableLiveData()

    var refreshOffersCountLiveData: MutableLiveData<Int> = MutableLiveData()
    var refreshFftCountLiveData: MutableLiveData<Int> = MutableLiveData()
    /**
     * This stays null until assigned, so observers must handle its absence.
     */
    var refreshBpnCountLiveData: MutableLiveData<Int>? = null
    val cartCountLiveData: MutableLiveData<String> = MutableLiveData()
    val cartListModified: MutableLiveData<List<ProductModel>> = MutableLiveData()
    val notificationPermissionLiveData = MutableLiveData<Boolean>()
    val notificationPreferenceLiveData = MutableLiveData<Boolean>()

    /**
     * This uses the util package's SingleLiveEvent, not the com.gg.uma.util one imported above, so
     * the two event fields in this class are different types.
     */
    val addBIAApiStatusLiveData = com.dornerel.mcommerce.android.util.SingleLiveEvent<DataWrapper<Any>>()

    /**
     * Contains profile API status and profile data
     * */
    val profileLiveData = MutableLiveData<DataWrapper<ProfileData>>()

    var refreshClippedOffersCountLiveData: MutableLiveData<Int> = MutableLiveData()

    val inAppMarketingResponse = MutableLiveData<List<StickyBannerUiModel>>()

    val aemAppMessagesResponse = MutableLiveData<Map<String, ContentExperience>>()

    var refreshClippedDealsCountLiveData: MutableLiveData<Int> = MutableLiveData()

    var needToRefreshProductListLiveData: MutableLiveData<Boolean> = MutableLiveData()
        private set

    var needToRefreshClipDealsListLiveData: MutableLiveData<Boolean> = MutableLiveData()
        private set


    var refreshSimilarProductAdapterLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val profileResLiveData = MutableLiveData<DataWrapper<ProfileResponse>>()

    var refreshSimilarProductModelLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Used to navigate to a specific [ShoppingListScreens] of the Shopping List screen
     * */
    val launchSpecificScreenOnShoppingList =
        com.dornerel.mcommerce.android.util.SingleLiveEvent<ShoppingListScreens>()

    /**
     * The backing event is private, and callers observe it through addRemoveProductToListEvent.
     */
    private val _addRemoveProductToListEvent = SingleLiveEvent<Boolean>()

    val refreshCartLiveData: MutableLiveData<Boolean?> = MutableLiveData()

    var changeRecipeCarouselPlacement: Boolean? = null

    var fpCancelToHomeNav: Boolean = false

    var activeZonesConfig: Map<String, ZoneConfigurations>? = null
        private set

    @Bindable
    fun getCartIcon(): Int {
        return R.drawable.ic_cart
    }


    /**
     * This is separate from deliveryTypePreferences. It stays null until this class assigns it.
     */
    var dp: DeliveryTypePreferences? = null
        private set

    var op: OrderPreferences? = null

    var accessTokenLiveData: MutableLiveData<com.dornerel.core.component.data.DataWrapper<OktaAccessToken>> =
        MutableLiveData()
        private set

    val backgroundLocationAppSettingsStateLiveData = MutableLiveData<Boolean>()

    val askAnythingCarouselViewAllListener = MutableLiveData<CarouselUiModel<*>>()

    var supressIsmBopisRefresh: Boolean = false

    var showWarningDialogAfterLocationUpdated: Boolean = false


    var recommendedText: String? = null
        @Bindable get
        @VisibleForTesting
        private set

    var needToAddSelectedWeightFromDealsForRetry: Boolean = false
    var previousWeight: Float? = null
    var defaultQuantityForRetry: Boolean = false
    var productModelForRetry: ProductModel? = null
    var productIdForRetry: String? = null

    var enableCategoryAndBrandInAutoSuggest: Constants.CategoryAndBrandInAutoSuggest? = null
    var dealsSearchExperience: Boolean = false

    var launchDugArrivalFlow = com.dornerel.mcommerce.android.util.SingleLiveEvent<Boolean>()

    var shouldShowPriceChangeToast: Boolean = false


    var elevatedUseFlowDelay: Long = 0L
    var elevatedUseMboxValue: String = ""

    var checkPushFlashReminder: Boolean = false
    private var isPdpRedesignNewEnable: Boolean = false

    var cartSlotSelectionEOTValue: Boolean = false

    /**
     * Home API calls start restricted until this is cleared.
     */
    var restrictHomeApiCall: Boolean = true
    var hideAddToListIcon: Boolean = false


    var offerDetailsAutoClip: MutableLiveData<Boolean> = MutableLiveData()
        private set

    /**
     * This reference never changes and is exposed as a read-only List.
     */
    val expIds: List<String> = ArrayList()

    var errorHandlerForListSyncAPILiveData: MutableLiveData<String> = MutableLiveData()
        private set

    var deleteMyListResponseLiveData: MutableLiveData<STATUS> = MutableLiveData()
        private set

    var orderHistoryLiveData = MutableLiveData<DataWrapper<OrderHistoryResponse>>()
        private set
    var firstSlotApiLiveData = MutableLiveData<DataWrapper<Boolean>>()
        private set
    val postSignInTokenLiveData = MutableLiveData<DataWrapper<OktaAccessToken>>()
    val editOrder = MutableLiveData<DataWrapper<EditOrder>>()
    val configUpdatedLiveData = MutableLiveData<Boolean>()

    /**
     * Adobe Target Prefetch call complete time.
     * */
    var prefetchMilliSeconds: Long = 0L
        /**
         * This stays 0 until a prefetch completes and sets it, so 0 means no prefetch time has
         * been recorded yet.
         */
        private set

    /**
     * Adobe Target Prefetch LiveData which updated after
     * prefetch API response completed with success or failure
     * */
    val adobeTargetPrefetchLiveData = MutableLiveData<PrefetchCallStatus>()

    val adobeTargetRetrieveLiveData = MutableLiveData<ABTestingResponseV2>()

    val adobeTargetNewLandingRetrieveLiveData = MutableLiveData<Boolean>()

    val adobeTargetNewLandingPrefetchLiveData = MutableLiveData<Boolean>()

    @JvmOverloads
    fun clipOffer(
        offer: OfferObject,
        itemLevelOffer: Boolean = false,
        productModel: ProductModel? = null,
        defaultQuantity: Int? = null,
        checkForItemLevelClippedMfaDialog: Boolean = false
    ): Job = performClip.clipOffer(
        offer,
        itemLevelOffer,
        productModel,
        defaultQuantity,
        checkForItemLevelClippedMfaDialog
    )

    var isFromBag = false

    var mkpAuthoredPageTitle: String? = null
    val reserveTime = false

    var analyticsMfaContextData : Map<String, Any>? = null


    private fun isPdpRedesignFFEnabled() = FeatureFlagManager.isFeatureEnabled(
        FeatureFlagManager.FeatureFlag.PDP_ONLY_REDESIGN
    )

    fun showRedesignedPdp(): Boolean {
        // The shared PdpDataHelper flag is refreshed on every call so other readers see the same
        // decision this method returns. The redesign shows only when both the feature flag and
        // isPdpRedesignNewEnable are true.
        PdpDataHelper.setShouldShowRedesignPdp(isPdpRedesignFFEnabled() && isPdpRedesignNewEnable)
        return isPdpRedesignFFEnabled() && isPdpRedesignNewEnable
    }

    /**
     * Maps the options of every customization to option items.
     */
    fun getOptionItems(customizations: List<Customization>): List<OptionsItem> {
        // The result is flattened in customization order, then option order, with one item per
        // option. An empty customizations list gives an empty list.
        val list = mutableListOf<OptionsItem>()
        customizations.forEach { customization ->
            customization.options.forEach { option ->
                list.add(
                    OptionsItem(
                        !CustomizedMTOPDPDataMapper().isOutOfStock(option.channelInventory),
                        upcId = option.upcId,
                        price = option.price,
                        displayName = option.name
                    )
                )
            }
        }
        return list
    }

    var scissorClip: MutableLiveData<Boolean> = MutableLiveData()

    val addRemoveProductToListEvent: SingleLiveEvent<Boolean>
        get() = _addRemoveProductToListEvent
    var isInEditMode = false

    fun isTherePriceChange(cartItemPrice: Double, price: Double): Boolean {
        // A cart price of 0.0 never counts as a change, and outside edit mode nothing does. For
        // example, in edit mode 4.99 against 5.49 is true, but 0.0 against 5.49 is false.
        return isInEditMode && cartItemPrice != 0.0 && cartItemPrice != price
    }

    fun isEligibleForPriceChangeToastDisplay(
        isWeightType: Boolean,
        weight: Float,
        previousWeight: Float,
        quantity: Int,
        previousQty: Int
    ): Boolean {
        // Kotlin's && short-circuits, so when the order-amends phase one flag is off the weight or
        // quantity check is skipped and the result is false.
        val toastDequeue =
            UtilFeatureFlagRetriever.isOrderAmendsPhaseOneEnabled() && if (isWeightType) {
                weight > previousWeight
            } else {
                quantity > previousQty
            }

        // This is overwritten on every call, so a later call returning false clears a toast flag
        // set by an earlier one.
        shouldShowPriceChangeToast = toastDequeue
        return toastDequeue
    }


    var dugArrivalSettings: DugArrivalSetting? = null
      /**
       * Only this class assigns the arrival settings, and they are null until then.
       */
      private set

    var recoveryToken: String? = null

    var dealsOnBoardingCtaClicked: Boolean = false

    var isAisleDealsEnabled: Boolean = false
    var dftaDataListForAnalytics: List<BaseUiModel>? = null
    var adobePDPRedesign: Boolean = false
        @Bindable get
        private set
    var adobeSelectWeightCta: Boolean = false
        @Bindable get
        private set


    var mL2ActiveZoneConfig: ZoneConfigurations? = null
        @Bindable get

    var navToL2ActionId: Int = 0
        private set


    var shouldFetchAisleList: Boolean = false

    var saveScheduleFrequencySelectedCount: Int = 0
    var saveScheduleFrequencySelectedUnit: String? = null
    var saveScheduleFullFillmentDate: String? = null
        @Bindable get
    val saveScheduleSubscriptionUsecase: SaveScheduleSubscriptionUsecaseImpl = SaveScheduleSubscriptionUsecaseImpl()
    val saveScheduledButtonTextChangeOberver = MutableLiveData<Boolean>()


}
