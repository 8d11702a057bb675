package com.dornerel.mcommerce.android.viewmodel

import android.os.Bundle
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.api.util.Utils
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.inappmarketing.usecase.InAppMarketingUseCase
import com.gg.uma.feature.inappmarketing.usecase.InAppMarketingUseCaseImpl
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.storedetails.model.StoreDetailsHelper
import com.gg.uma.feature.subscriptions.model.AvailableFrequency
import com.gg.uma.feature.waitingroom.utils.RoomType
import com.gg.uma.feature.wayfinder.helper.BackgroundPositionManager
import com.gg.uma.feature.zones.repository.ZonesRepositoryImpl
import com.gg.uma.misc.criteoad.CriteoAdRepositoryImpl
import com.gg.uma.misc.criteoad.usecase.CriteoAdUseCase
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.core.component.data.Event
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductDetailsNavigationWrapper
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.getUnavailabilityMessage
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.Job

class MainActivityViewModel(
    private val loginPrefRepo: LoginPreferences,
    private val userPreferences: UserPreferences,
    private val deliveryTypePreferences: DeliveryTypePreferences,
    private val otPreference: OneTimePreferences,
    private val timeStampPreferences: TimeStampPreferences,
    private val selectServiceTypeRepository: SelectServiceTypeRepository,
    private val inAppMarketingUseCase: InAppMarketingUseCase,
    private val deliveredItemsMergeUseCase: DeliveredItemsMergeUseCase? = null

) : BaseObservableViewModel(), SSOViewModel, MultiClipRepository, AemWebMobileRepository, DftaUiDataManager,
    DftaAnalytics {

    /**
     * Default wiring from the application context singleton, with no delivered-items merge use
     * case.
     */
    constructor() : this(
        LoginPreferences(Settings.GetSingltone().appContext),
        UserPreferences(Settings.GetSingltone().appContext),
        DeliveryTypePreferences(Settings.GetSingltone().appContext),
        OneTimePreferences(Settings.GetSingltone().appContext),
        TimeStampPreferences(Settings.GetSingltone().appContext),
        SelectServiceTypeRepository(),
        InAppMarketingUseCaseImpl(ZonesRepositoryImpl())
    )

    val aemSupportPreferences: AEMSupportPreferences by lazy {
        AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
    }

    /**
     * Feature flags are evaluated on first access and cached for the life of this view model, so
     * later flag changes are not reflected here.
     */
    val isSnsPDSIntegrationEnabled: Boolean by lazy { isFeaturedAllowedAndEnabled(Features.SNS_PDS_INTEGRATION) }

    internal val isCategoryAndBrandInAutoSuggestEnabled: Boolean by lazy {
        isFeaturedAllowedAndEnabled(Features.CATEGORY_AND_BRAND_IN_AUTO_SUGGEST)
    }

    private val isPdpRedesignFFEnabled: Boolean by lazy { isFeaturedAllowedAndEnabled(Features.PDP_REDESIGN) }

    val isCustomListV1Enabled: Boolean by lazy { isFeaturedAllowedAndEnabled(Features.CUSTOM_LIST_V1) }

    val criteoAdRepo: CriteoAdRepositoryImpl by lazy { CriteoAdRepositoryImpl() }

    val criteoAdUseCase: CriteoAdUseCase by lazy { CriteoAdUseCase(criteoAdRepo) }

    private var aisleBundle: Bundle? = null
    /**
     * -1 means no navigation action id was given.
     */
    private var navToL2ActionId = -1
    private var isDftaActive = false
    private var selectedProductModel: ProductModel? = null

    fun triggerToLaunchL2(aisleSearchBundle: Bundle, navId: Int = -1) {

        // Launches only when the network is up and the trigger is exactly false. The bundle and
        // nav id are stored only on that path, so a rejected call keeps the previous values.
        if (com.dornerel.mcommerce.android.util.Utils.isNetworkAvailable() && mTriggerToLaunchL2.value == false) {
            aisleBundle = aisleSearchBundle
            navToL2ActionId = navId
            mTriggerToLaunchL2.value = true
        } else {
            com.dornerel.mcommerce.android.util.Utils.showNetworkNotAvailableError()
        }
    }

    /**
     * Clears the nav id back to -1 but keeps the last aisle bundle; the next accepted trigger
     * overwrites it.
     */
    fun resetTriggerToLaunchL2Event() {
        navToL2ActionId = -1
        mTriggerToLaunchL2.value = false
    }

    @Bindable
    public fun getFirstTimeListSuggestionsShownDate(): String? {
        return aemSupportPreferences.firstTimeListSuggestionShownDate
    }

    @Bindable
    public fun getMinListItemCount(): Int {
        return aemSupportPreferences.minListItemCount
    }

    @Bindable
    public fun getMinDisplayDays(): Int {
        return aemSupportPreferences.minDisplayDays
    }

    @Bindable
    public fun getShowListSugesstionOnceInAWeek(): Boolean {
        // With no recorded first-shown date, suggestions are always shown. Otherwise the current
        // time in millis and the minimum display days are passed as strings for the interval
        // check.
        return if (!getFirstTimeListSuggestionsShownDate().isNullOrEmpty()) {
            TimeUtil.showListSuggestionSinceLastShown(
                getFirstTimeListSuggestionsShownDate(),
                System.currentTimeMillis().toString(), getMinDisplayDays().toString()
            )
        } else true
    }

    private val _availableFrequencyList = MutableLiveData<List<AvailableFrequency>>()
    val availableFrequencyList: LiveData<List<AvailableFrequency>> get() = _availableFrequencyList

    @get:Bindable
    var recommendedText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.recommendedText)
        }

    val productDetailsNav by lazy { SingleLiveEvent<ProductDetailsNavigationWrapper>() }

    val wayFinderNav by lazy { SingleLiveEvent<ProductModel>() }

    val checkEmailPresent by lazy { SingleLiveEvent<Any>() }

    fun openProductDetails(
        product: ProductModel,
        position: Int,
        isProp65Clicked: Boolean = false,
        isProductFromWineOrder: Boolean = false,
        isFromQuickAdd: Boolean = false,
        isFromBiaSns: Boolean = false,
        isFromShoppingList: Boolean = false,
        isFromBIAModification: Boolean = false
    ) {
        // This value has to be stored for analytics purpose.
        if (product.productModelForAnalytics.carouselSection.isNullOrBlank()) {
            // Derives the analytics section from the carousel title only when none is set, e.g.
            // "Weekly Deals" becomes "weekly-deals". Only spaces are replaced, so other
            // punctuation is kept.
            val productModelForAnalytics = product.productModelForAnalytics
            productModelForAnalytics.carouselTitle?.let {
                productModelForAnalytics.carouselSection = it.lowercase().replace(" ", "-")
            }
        }
        // Open bottom sheets are dismissed before either navigation event is emitted.
        dismissAemBottomSheetLiveData.value = true
        dismissDFTALiveData.value = isDftaActive
        selectedProductModel = product
        // && binds tighter than ||, so this reads as (BUY_IT_AGAIN and inactive) or (an
        // unavailability message that is not out-of-stock), and then not made-to-order.
        // Made-to-order products always open details, and out-of-stock, matched ignoring case,
        // still opens details instead of similar items.
        if (((Features.BUY_IT_AGAIN && product.status.equals("inactive")) || product.getUnavailabilityMessage()
                .isNotEmpty() &&
                    !product.getUnavailabilityMessage().contentEquals(
                        getString(R.string.oos_out_of_stock), true
                    )) && !product.isMadeToOrderProduct
        ) {
            similarItemsNav.value = product
        } else {
            productDetailsNav.value = ProductDetailsNavigationWrapper(
                product = product.copy(
                    isFromBuyItAgain = product.isFromBuyItAgain
                ),
                position = position,
                isProp65Clicked = isProp65Clicked,
                isProductFromWineOrder = isProductFromWineOrder,
                isFromQuickAdd = isFromQuickAdd,
                isFromBiaSns = isFromBiaSns,
                isFromGlobalCrossSellerSearch = product.mkpCrossSellerProduct?.isFromGlobalCrossSellerSearch == true,
                isFromLandingPage = product.isFromLandingPage,
                isFromShoppingList = isFromShoppingList,
                isFromBIAModification = isFromBIAModification
            )
        }
    }

    /**
     * Runs on the IO dispatcher through doInIo. The returned Job lets the caller cancel or await
     * it, and this view model is passed as the in-app marketing repository.
     */
    fun getMtoPrefCustomizations(productModel: ProductModel): Job = doInIo {
        mtoPrefCustomizations(
            productModel = productModel,
            inAppMarketingRepository = this@MainActivityViewModel
        )
    }

    fun openWayFinder(product: ProductModel) {
        wayFinderNav.value = product
    }

    val saveScheduleCta by lazy { SingleLiveEvent<Bundle>() }

    fun saveScheduleCta(
        bundle: Bundle,
        isSaveAndScheduleBtnLabel: Boolean
    ) {
        // The timer is started before the bundle is emitted, so observers of the event see it
        // already running.
        startSaveAndScheduleTimer(isSaveAndScheduleBtnLabel)
        saveScheduleCta.value = bundle
    }

    @get:Bindable
    var saveScheduleFullFillmentDate: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.saveScheduleFullFillmentDate)
        }

    private val _waitingRoomTypeLiveData = MutableLiveData<RoomType>()
    val waitingRoomLiveData: LiveData<RoomType> get() = _waitingRoomTypeLiveData

    /*
     * To refresh the list when item added or deleted from list
     */
    private val _addRemoveProductToListEvent = com.gg.uma.util.SingleLiveEvent<Boolean>()
    fun notifyProductAdditionOrDeletion(added: Boolean) {
        _addRemoveProductToListEvent.value = added
    }

    val productAddedToCartLiveData by lazy { SingleLiveEvent<Pair<Int, ProductModel>>() }

    val backgroundPositionManager by lazy { BackgroundPositionManager() }

    private val _featureFlagsRefreshed  = MutableLiveData<Event<Boolean>>()
    val featureFlagsRefreshed: LiveData<Event<Boolean>> get() = _featureFlagsRefreshed

    /**
     * The Bindable getter is isWeeklyAdsAdded, so binding exposes the property as weeklyAdsAdded.
     */
    var isWeeklyAdsAdded = false
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.weeklyAdsAdded)
        }

    // The getter always computes the address; the stored value is not read back.
    @get:Bindable
    var ismAddressLink: String = ""
        get() {
            // The saved ISM address is used only while in ISM and when it is non-empty. In every
            // other case, including a null saved address, the in-store address is used.
            val address = if (isInISM() && (deliveryTypePreferences.getSavedIsmAddress()?.isNotEmpty() == true))
                deliveryTypePreferences.getSavedIsmAddress() ?: "" else {
                Utils.getInStoreAddress()
            }
            return address
        }
        set(value) {
            field = value
            notifyPropertyChanged(BR.ismAddressLink)
        }

    val shopL2FFEnabled: Boolean by lazy { isFeaturedAllowedAndEnabled(Features.SHOP_L2_REFACTOR) }

    @get:Bindable
    var adobeSelectWeightCta: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.adobeSelectWeightCta)
        }

    @Bindable
    fun isStoreMapEnabled(): Boolean {
        // Evaluated against the current store id on each read, so a store change needs
        // updateStoreMapEnabled to refresh bindings.
        return com.dornerel.mcommerce.android.util.Utils.isStoreLinkAndMapEnabled(userPreferences.getStoreId())
    }

    @get:Bindable
    var adobeGoogleAdOnSearch: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.adobeGoogleAdOnSearch)
        }

    fun isDepartmentMTOServiceEnabled(): Boolean{
        // A missing MTO department id is passed as an empty string.
        return StoreDetailsHelper().isMtoServiceAtDeparmentAvailable(AEMSupportPreferences.getInstance(
            Settings.GetSingltone().appContext
        ).mtoDepartmentId ?: "")
    }

    // The getter always computes the value; the setter only notifies observers.
    @get:Bindable
    var deliPickupEnabled: Boolean = false
        get() = isDepartmentMTOServiceEnabled() && LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn
        set(value) {
            field = value
            notifyPropertyChanged(BR.deliPickupEnabled)
        }

    /**
     * deliPickupEnabled is computed on read, so this only asks bindings to re-read it after login
     * or store state changes.
     */
    fun updateDeliPickUpEnabled() {
        notifyPropertyChanged(BR.deliPickupEnabled)
    }

    /**
     * Same for the ISM address, which is computed on read from ISM state and saved preferences.
     */
    fun updateIsmAddressLink() {
        notifyPropertyChanged(BR.ismAddressLink)
    }

    fun updateStoreMapEnabled() {
        notifyPropertyChanged(BR.storeMapEnabled)
    }

    private val _checkoutStoreSelectedLd = SingleLiveEvent<Boolean>()
    val checkoutStoreSelectedLd: LiveData<Boolean> get() = _checkoutStoreSelectedLd

    val triggerLaunchQuickBasket by lazy { SingleLiveEvent<Bundle>() }

    val triggerLaunchWineShopLanding by lazy { SingleLiveEvent<Bundle>() }

    val triggerSearchContainerLanding by lazy { SingleLiveEvent<Bundle>() }

    val triggerLaunchSellerLanding by lazy { SingleLiveEvent<Any>() }

    val triggerLaunchHomePage by lazy { SingleLiveEvent<Any>() }

    val triggerLaunchMTOLanding by lazy { SingleLiveEvent<Any>() }

    // Emits the product list state that has to be refreshed
    private val triggerProductListToBeRefresh = MutableLiveData<UpdateProductListState>()

    private val _isSelfMergeSavedOnUpgrade = SingleLiveEvent<Boolean>()
    val isSelfMergeSavedOnUpgrade: LiveData<Boolean> get() = _isSelfMergeSavedOnUpgrade

    /*
    * To get Product Ids where list is available and refresh
    * @productModel : product details
    */
    fun updateProductIdsToBeRefreshed(productModel: ProductModel, isSuccess : Boolean = true) {
        // On success a product without an id emits nothing. On failure the whole product is
        // emitted, whether or not it has an id.
        if(isSuccess){
            productModel.id?.let {
                triggerProductListToBeRefresh.value = UpdateProductListState.Success(listOf(it))
            }
        }else{
            triggerProductListToBeRefresh.value = UpdateProductListState.Failure(productModel)
        }
    }
    fun isInISM() : Boolean {
        return userPreferences.getIsmState()
    }

}
