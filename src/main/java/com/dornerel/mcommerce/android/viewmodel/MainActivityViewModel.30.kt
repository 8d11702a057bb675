package com.dornerel.mcommerce.android.viewmodel

import android.os.Bundle
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.api.model.aem_parity.ZoneConfigurations
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.search.SearchUseCaseImpl
import com.gg.uma.feature.storedetails.model.Store
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.gg.uma.feature.subscriptionsall.usecase.SnSAllSubscriptionsUsecaseImpl
import com.gg.uma.feature.wineshop.usecase.WineShopLandingUseCaseImpl
import com.gg.uma.room.buildList.BuildListEntity
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.core.component.data.Event
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.coreui.customviews.BaseWeightStepperView
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.TempProgressBarModel
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.util.SingleLiveEvent

class MainActivityViewModel(
    val userPreferences: UserPreferences,
    val timeStampPreferences: TimeStampPreferences,
    val selectServiceTypeRepository: SelectServiceTypeRepository,
    val snSAllSubscriptionsUsecase: SnSAllSubscriptionsUsecaseImpl,
    val searchUseCase: SearchUseCaseImpl,
    val umaSystemPreference: UMASystemPreference,
    val sellerUseCase: SellerUseCaseImpl,
    val wineShopLandingUseCase: WineShopLandingUseCaseImpl
) : BaseObservableViewModel(), SSOViewModel, MultiClipRepository, AemWebMobileRepository,
    DftaUiDataManager, DftaAnalytics {

    var isAislesSelected: Boolean = false
    var isAllDealsGAMBannerMboxEnabled: Boolean = false
    var isBestSellerBadgeEnable: Boolean = false
    var isCalledFromMTOSeeAllBottomSheet: Boolean = false
    var isCartModifiedFromDFTA: Boolean = false
    var isClippedDealAPICalled: Boolean = false
    var isClippedDealsEnabled: Boolean = false
    var isDftaActive: Boolean = false
    var isEmailFlow: Boolean = false
    var isEnableFreshnessGuaranteeShaws: Boolean = false
    var isEnhanceListSearchEnabled: Boolean = false
    var isExperimentalCategory: Boolean = false
    var isFromBaseVariant: Boolean = false
    var isFromCartBackPress: Boolean = false
    var isFromGlobalSearchFlow: Boolean = false
    var isFromMkpCrossSellerSearch: Boolean = false
    var isFromRegistrationFlow: Boolean = false
    var isFromSetFrequencySave: Boolean = false
    var isHorizontalVideoMBoxEnabled: Boolean = false
    var isIsmHomeActive: Boolean = false
    var isItemDetailsFragmentVisible: Boolean = false
    var isMfaSsoFlow: Boolean = false
    var isMoveListUndo: Boolean = false
    var isNotificationEnabledForFreshnessGuaranteeShaws: Boolean = false
    var isOpenedWarningBottomSheet: Boolean = false
    var isPdpRedesignNewEnable: Boolean = false
    var isProdAdapterCallFromPDP: Boolean = false
    var isRelevancyCallDisabled: Boolean = false
    var isSCPEnabled: Boolean = false
    var isSearchIconWellnessTagClick: Boolean = false
    var isSellerLandingPageVisible: Boolean = false
    var isSpotlightVideoBannerMBoxEnabled: Boolean = false
    var selectedMyProductModel: MyProductListUiModel? = null
    var selectedProductModel: ProductModel? = null
    var selectedQtyStepperView: BaseStepperView? = null
    var selectedSimilarItemForOOS: ProductModel? = null
    var selectedWeightStepperView: BaseWeightStepperView? = null
    var shouldShowCodeView: Boolean = false
    var shouldShowPriceChangeToast: Boolean = false
    var showMergeAccountCompletedPrompt: Boolean = false
    var store: Store? = null
    var userClickedScanFromMyProducts: Boolean = false
    /**
     * A list, not a set: the same id can be added more than once, and nothing in this class ever
     * clears it.
     */
    val sessionMtoAddedBpnIdList: MutableList<String> = ArrayList()
    var isFromWeeklyAdFlow: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Also a list, so repeated ids are kept.
     */
    var isItemSelectedFromViewSimilar: ArrayList<String> = ArrayList()
    /**
     * Typed read-only, but declared var, so the instance can be swapped. Observers attached to an
     * earlier instance are not moved across.
     */
    var ssoLiveData: LiveData<com.dornerel.core.component.data.DataWrapper<List<AppsAccount>>> = MutableLiveData()
    val updateTimeSlotLiveData: MutableLiveData<DataWrapper<Boolean>> = MutableLiveData()
    val isStoreAddressChangedLd: MutableLiveData<DugObject> = MutableLiveData()
    val temporalProgressBarEligibleItemLiveData: MutableLiveData<TempProgressBarModel> = MutableLiveData()
    var selectedEligibleProductLiveData: MutableLiveData<ProductModel> = MutableLiveData()
    var selectedProductLiveData: MutableLiveData<ProductModel> = MutableLiveData()
    var selectedMyProductLiveData: MutableLiveData<MyProductListUiModel> = MutableLiveData()
    var selectedSwapWeightedProductLiveData: MutableLiveData<ProductModel> = MutableLiveData()
    var visitorIdLiveData: MutableLiveData<String> = MutableLiveData()
    var selectedSimilarItemForOOSIndex: MutableLiveData<Int> = MutableLiveData()
    var showAndHideMyListTabLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * null means never set, which callers can tell apart from an explicit false. The same holds
     * for the other nullable Boolean fields.
     */
    var isListSwapProductCardUi: Boolean? = null
    var isFreshPassCheckoutFlow: Boolean? = null
    var selectedItemNameFromProductAdapter: String? = null
    var selectedItemAEMAnalytics: String? = null
    val _checkoutStoreSelectedLd: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val triggerProductListToBeRefresh: MutableLiveData<UpdateProductListState> = MutableLiveData()
    var trackAskAnythingLandingForAnalytics: String? = null
    private val _subscriptionApiStatusLiveData: MutableLiveData<DataWrapper<Any>> = MutableLiveData()
    /**
     * This exposes the private backing instance itself, still typed as mutable, so callers can
     * post to it.
     */
    val subscriptionApiStatusLiveData: MutableLiveData<DataWrapper<Any>>
        get() = _subscriptionApiStatusLiveData
    val sponsoredAdsImpressionTracker: HashMap<String, Boolean> = HashMap()
    var isBaseVariantExpBEnabled: Boolean? = null
    var isNotificationEnabledForBaseVariantExp: Boolean? = null

    /**
     * The annotation goes on the generated getter so data binding can track the property. null is
     * a third state, separate from false.
     */
    @get:Bindable
    var showCustomerReviews: Boolean? = null
    val _saveScheduleSelectedFrequencyValue: SingleLiveEvent<SnsFrequency> = SingleLiveEvent()
    val zipvalidationLiveData: LiveData<Event<DataWrapper<ZipValidationResponse>>> = MutableLiveData()
    var isFromNewAuthFlow: ObservableField<Boolean> = ObservableField()
    var isFromRecycledPhoneFlow: ObservableField<Boolean> = ObservableField()
    var isFromSignUp: ObservableField<Boolean> = ObservableField()

    var isCrossSellerSearchProduct: Boolean = false

    fun isItemPriceIncrease(cartItemPrice: Double, price: Double): Boolean {
        // Only a strictly higher price counts. 2.99 in cart against 3.49 now gives true; 3.49
        // against 3.49 gives false.
        return cartItemPrice < price
    }

    fun isSyncAPICalled(): Boolean {
        return isSyncAPICalled
    }

    fun isTestReviewsInPCEnabled(): Boolean {
        return isTestReviewsInPCEnabled
    }

    fun isTrackSnsAction(): Boolean {
        return isTrackSnsAction
    }

    fun isUserNotExisted(): Boolean {
        return isUserNotExisted
    }

    fun isWaitingRoomVisible(): Boolean {
        return isWaitingRoomVisible
    }

    @Bindable
    fun isWeeklyAdsAdded(): Boolean {
        return isWeeklyAdsAdded
    }

    fun isWeightedStepperForList(): Boolean {
        return isWeightedStepperForList
    }

    fun isWeightedStepperForOOSViewSimilar(): Boolean {
        return isWeightedStepperForOOSViewSimilar
    }

    fun isWellNessTagClick(): Boolean {
        return isWellNessTagClick
    }

    override fun refreshProductCarousels() {
        productCarouselDelegate.refreshProductCarousels()
    }

    override fun removeProduct(product: ProductModel) {
        productRemovalDelegate.removeProduct(product)
    }

    fun openProductDetails(product: ProductModel, index: Int) {
        openProductDetails(product, index, false)
    }

    fun openProductDetails(product: ProductModel, index: Int, isFromProductAdapter: Boolean) {
        openProductDetails(product, index, isFromProductAdapter, false)
    }

    fun openProductDetails(
        product: ProductModel,
        index: Int,
        isFromProductAdapter: Boolean,
        isSwappable: Boolean
    ) {
        openProductDetails(product, index, isFromProductAdapter, isSwappable, false)
    }

    fun openProductDetails(
        product: ProductModel,
        index: Int,
        isFromProductAdapter: Boolean,
        isSwappable: Boolean,
        isSwapWeightedProduct: Boolean
    ) {
        openProductDetails(product, index, isFromProductAdapter, isSwappable, isSwapWeightedProduct, false)
    }

    fun openProductDetails(
        product: ProductModel,
        index: Int,
        isFromProductAdapter: Boolean,
        isSwappable: Boolean,
        isSwapWeightedProduct: Boolean,
        isKickStartSwapFlow: Boolean
    ) {
        openProductDetails(product, index, isFromProductAdapter, isSwappable, isSwapWeightedProduct, isKickStartSwapFlow, false)
    }

    fun openProductDetails(
        product: ProductModel,
        index: Int,
        isFromProductAdapter: Boolean,
        isSwappable: Boolean,
        isSwapWeightedProduct: Boolean,
        isKickStartSwapFlow: Boolean,
        inFrequentFlow: Boolean
    ) {
        openProductDetails(product, index, isFromProductAdapter, isSwappable, isSwapWeightedProduct, isKickStartSwapFlow, inFrequentFlow, false)
    }

    fun openProductDetails(
        product: ProductModel,
        index: Int,
        isFromProductAdapter: Boolean,
        isSwappable: Boolean,
        isSwapWeightedProduct: Boolean,
        isKickStartSwapFlow: Boolean,
        inFrequentFlow: Boolean,
        isFromFrequents: Boolean
    ) {
        // All openProductDetails overloads end here, each shorter one passing false for its
        // missing trailing flags. Only the product is stored: the LiveData first, then the field.
        // An observer that reads selectedProductModel during the LiveData dispatch can therefore
        // still see the previous product.
        selectedProductLiveData.value = product
        selectedProductModel = product
    }

        fun openProductQty(product: ProductModel) {
         // Passing null clears any stepper view kept from an earlier call.
         // selectedWeightStepperView is left as it was.
         openProductQty(product, null)
        }

    fun openProductWeight(product: ProductModel) {
        // Passing null clears any weight stepper view kept from an earlier call.
        // selectedQtyStepperView is left as it was.
        openProductWeight(product, null)
    }

    fun openProductQty(product: ProductModel, view: BaseStepperView?) {
        selectedProductModel = product
        selectedQtyStepperView = view
    }

    fun openProductWeight(product: ProductModel, view: BaseWeightStepperView?) {
        selectedProductModel = product
        selectedWeightStepperView = view
    }

    fun openProductWeightForEligibleItem(product: ProductModel) {
        // Both shorter overloads pass false for isClippedProduct, and the shorter one also clears
        // the kept stepper view by passing null.
        openProductWeightForEligibleItem(product, null, false)
    }

    fun openProductWeightForEligibleItem(product: ProductModel, view: BaseWeightStepperView?) {
        openProductWeightForEligibleItem(product, view, false)
    }

    fun openProductWeightForEligibleItem(
        product: ProductModel,
        view: BaseWeightStepperView?,
        isClippedProduct: Boolean
    ) {
        selectedProductModel = product
        selectedWeightStepperView = view
        // The field is assigned before the LiveData, so an observer that reads
        // selectedProductModel during dispatch already sees this product. Assigning value is
        // LiveData's setValue, which must run on the main thread.
        selectedEligibleProductLiveData.value = selectedProductModel
    }

    fun openSelectProductWeight(product: MyProductListUiModel) {
        openSelectProductWeight(product, null)
    }

    fun openSelectProductWeight(
        product: MyProductListUiModel,
        view: BaseWeightStepperView?
    ) {
        selectedMyProductModel = product
        selectedWeightStepperView = view
        // As above, the field is set first so observers that read selectedMyProductModel during
        // dispatch see the new item.
        selectedMyProductLiveData.value = selectedMyProductModel
    }

    fun resetShouldShowPriceChangeToast() {
        // Only clears the flag here. Setting it back to true is left to callers.
        shouldShowPriceChangeToast = false
    }

    fun setAccessTokenLiveData(accessTokenLiveData: MutableLiveData<com.dornerel.core.component.data.DataWrapper<OktaAccessToken>>) {
        // This replaces the reference. Observers attached to the previous instance stay on it and
        // get nothing posted to the new one.
        this.accessTokenLiveData = accessTokenLiveData
    }

    fun setActiveZonesConfig(activeZonesConfig: Map<String, ZoneConfigurations>) {
        this.activeZonesConfig = activeZonesConfig
    }

    fun setAisleBundle(aisleBundle: Bundle?) {
        // Passing null clears the bundle held from an earlier call.
        this.aisleBundle = aisleBundle
    }

    /**
     * Passing null clears the context data held from an earlier call.
     */
    fun setAnalyticsMfaContextData(analyticsMfaContextData: Map<String, Any>?) {
        this.analyticsMfaContextData = analyticsMfaContextData
    }

    fun setAutoIsmEnteredStoreDugObject(autoIsmEnteredStoreDugObject: DugObject?) {
        this.autoIsmEnteredStoreDugObject = autoIsmEnteredStoreDugObject
    }

    fun setBpnsInShoppingList(bpnsInShoppingList: List<String>?) {
        this.bpnsInShoppingList = bpnsInShoppingList
    }

    fun setBuildListMapData(buildListMapData: Map<String, BuildListEntity>?) {
        // Passing null clears the map held from an earlier call.
        this.buildListMapData = buildListMapData
    }
    }
