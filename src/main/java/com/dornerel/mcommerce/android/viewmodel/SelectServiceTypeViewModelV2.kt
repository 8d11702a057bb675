/*
 * Drives the fulfillment choice screen, where the user picks delivery, pickup or in-store, enters
 * a zip code and chooses a store, and exposes that state through data-binding properties and
 * LiveData. A zip search (validateZipCodeV3 or validateZipCodeV2) fills the private delivery,
 * pickup and in-store store lists, and the select methods post the list for the active mode to
 * dugStores. When a caller then assigns stores, pickup and delivery trigger paged lookups of
 * unavailable cart items, ten stores per request, tracked by storePageNumber and apiState. Each
 * select method sets one mode flag and clears the others before loading data. Setting
 * isPickUpSelected or isInStoreSelected rewrites pickUpZipCode, which can clear the store list, so
 * the order of assignments matters.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.view.View
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.gg.uma.api.model.store_resolver.StoreResolverResponse
import com.gg.uma.api.util.Utils
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.fulfillment.model.SearchAddress
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.core.component.data.Event
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.EcomDeliveryStore
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.model.fulfilment.UnavailableItem
import com.dornerel.mcommerce.android.model.fulfilment.UnavailableItemsResponse
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.model.profile.Purpose
import com.dornerel.mcommerce.android.model.profile.SelectedAddress
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DugRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.usecase.SelectServiceTypeUseCase
import com.dornerel.mcommerce.android.usecase.SelectServiceTypeUseCaseImpl
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AbTestingCallBack
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UnavailableItemsLoadStatus
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import com.dornerel.core.component.data.DataWrapper as CoreDataWrapper

private const val CHANNEL_AVAIL_PAGINATION_SIZE = 10

private const val LAKE_POWELL_ZIP = "86040"

private const val TAG = "SelectServiceTypeViewModelV2"

class SelectServiceTypeViewModelV2(
    private val deliveryPreferences: DeliveryTypePreferences,
    private val dugRepository: DugRepository,
    private val selectServiceTypeRepository: SelectServiceTypeRepository,
    private val cartRepository: CartRepository,
    private val storeRepository: StoreRepository,
    private val userPreferences: UserPreferences,
    private val featuresFlagRetriever: FeaturesFlagRetriever,
    private val selectServiceTypeUseCase: SelectServiceTypeUseCase? = null
) : BaseObservableViewModel(), OnClick<Any> {

    /**
     * Coverage value from the last zip lookup, which validateZipCodeV3 resets before each search.
     * The code only tests it against "PARTIAL", which hides the zip field and can show the
     * partial-coverage address layouts.
     */
    var zipCodeCoverage: String? = null

    /**
     * The chosen store. Assigning a different object marks a store as chosen for all three modes
     * at once, so those flags stay true until a select method or a short zip clears them;
     * assigning the same object does nothing. The preference updates read its banner, store
     * number, zip and address.
     */
    @get:Bindable
    var dugObject: DugObject? = null
        set(value) {
            if (field != value) {
                field = value
                isPickUpStoreSelected = true
                inStoreRunStoreSelected = true
                isDeliveryStoreSelected = true
                notifyPropertyChanged(BR.dugObject)
            }
        }
    /**
     * Zip the screen was opened with or last looked up. A successful lookup overwrites it and a
     * failed one copies pickUpZipCode into it. It feeds deliveryTitle, isLakePowell and the
     * delivery preference update, and is the first choice when the mode setters rewrite
     * pickUpZipCode.
     */
    var initZipCode: String? = null
    /**
     * Values from initData, refreshed by validateZipCodeV2; a null dug or delivery flag reads as
     * enabled in isDugEnabled and isDeliveryEnabled.
     */
    private var initDeliveryStoreId: String? = null
    private var initDeliveryBanner: String? = null
    private var initDugEnabled: Boolean? = null
    private var initDeliveryEnabled: Boolean? = null
    /**
     * Banner of the store sent in the last preference update; fetchCart, fetchMarketplaceCart and
     * isSameBanner compare it with the app's banner.
     */
    var bannerUpdated = ""
    /**
     * Guards the paged unavailable-items requests: IN_PROGRESS or FAILURE stops further pages
     * until a select or load method sets it back to NOT_STARTED.
     */
    var apiState = ApiStatus.NOT_STARTED
    /**
     * True only when the feature flag is on, the active mode is delivery and neither of the two
     * excluded banners applies. The last tag from serviceTypeClickAction decides the mode when one
     * was sent, compared without case; before any tag it falls back to isDeliverySelected.
     */
    fun isFpMsgDeliveryEnabled(): Boolean {
        if (!UtilFeatureFlagRetriever.isFpMsgDeliveryEnabled()) {
            return false
        }

        val isDelivery = selectedServiceType.value?.equals("SERVICE_TYPE_DELIVERY_SELECTED", ignoreCase = true)
            ?: isDeliverySelected

        return isDelivery && !Utils.isHaggenBanner() && !Utils.isAndronicosBanner()
    }

    /**
     * The free pickup message is shown only when the A/B test enabled it and the delivery message
     * is not shown. Nothing else here recomputes it, so call this after the mode or the A/B value
     * changes.
     */
    fun updateFpPickUpMessageVisibility() {
        isPickupFreeMessageEnabled = isPickupFreeMessageABTestFlagEnabled && !isFpMsgDeliveryEnabled()
    }

    /**
     * Saved address used for a zip with partial delivery coverage. Every derived binding that
     * reads it is notified on each assignment, even an unchanged one, so the address layouts,
     * texts and CTA labels redraw together.
     */
    @get:Bindable
    var partialZipCoverageAddress: Address? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.partialZipCoverageAddress)
            notifyPropertyChanged(BR.showGuestUserPartialZipcodeLayout)
            notifyPropertyChanged(BR.showZipCode)
            notifyPropertyChanged(BR.showDeliveryAddress)
            notifyPropertyChanged(BR.deliveryAddress)
            notifyPropertyChanged(BR.showSavedOrEnterAddressLayout)
            notifyPropertyChanged(BR.saveAddressCtaText)
            notifyPropertyChanged(BR.enterAddressCtaText)
            notifyPropertyChanged(BR.communicationText)
        }

    /**
     * Seeds the view model with the values the screen was opened with and picks the starting mode.
     * When both pickup and delivery are explicitly disabled, or the call comes from onboarding,
     * in-store is forced. Otherwise the stored preference type decides; for example, a stored 6
     * sets isPickUpSelected. Any other stored value leaves no mode flag set, so loadStores then
     * takes its in-store branch. Call this before loadStores, which reads the flags it sets.
     */
    fun initData(
        zipCode: String? = null,
        zipCoverage: String? = null,
        deliveryStoreId: String? = null,
        dugEnabled: Boolean? = null,
        deliveryEnabled: Boolean? = null,
        deliveryBanner: String? = null,
        deliveryStoresList: List<EcomDeliveryStore>? = null,
        isFromOnboarding: Boolean? = null,
        isFromCIFlow: Boolean? = false,
    ) {
        this.initZipCode = zipCode
        this.zipCodeCoverage = zipCoverage
        initDeliveryStoreId = deliveryStoreId
        initDeliveryBanner = deliveryBanner
        initDugEnabled = dugEnabled
        initDeliveryEnabled = deliveryEnabled
        this.deliveryStores = deliveryStoresList
        // Captured before the CI-flow sync below, so trackFulfillmentChange compares later choices
        // against the type the screen opened with.
        defaultPreference = deliveryPreferences.getSelectedDeliveryPreferenceType()

        // A null flag does not force in-store; only explicit false values for both do.
        if ((initDugEnabled == false && initDeliveryEnabled == false) || isFromOnboarding == true) {
            isInStoreSelected = true
        } else {
            // Assigning false still runs the setter, which rewrites pickUpZipCode from initZipCode
            // or the stored pickup zip.
            isInStoreSelected = false
            // In the CI flow the selected preference type is overwritten with the user's primary
            // one before it is read below.
            if (isFromCIFlow == true
                && deliveryPreferences.getSelectedDeliveryPreferenceType() != userPreferences.primaryDeliveryPrefs) {
                deliveryPreferences.setSelectedDeliveryPreferenceType(userPreferences.primaryDeliveryPrefs)
            }
            // 2 = delivery, 3 = in store, 6 = pickup
            when(deliveryPreferences.getSelectedDeliveryPreferenceType()) {
                2 -> isDeliverySelected = true
                3 -> isInStoreSelected = true
                6 -> isPickUpSelected = true
            }
        }
    }

    /**
     * Computed on every read from stores and loadingZipCodes. That is why zipCodeError's setter
     * notifies it to refresh the button.
     */
    @get:Bindable
    var fabEnabled: Boolean = false
        get() = stores.isNotEmpty() && !loadingZipCodes
        set(value) {
            field = value
        }

    /**
     * Loads the store list for whichever mode flag is set, checked in the order pickup, then
     * delivery, with in-store as the fallback.
     */
    fun loadStores() {
        when {
            this.isPickUpSelected -> selectPickup()
            this.isDeliverySelected -> selectDelivery()
            else -> {
                selectInStore()
                getInStoreResolverData()
            }
        }
    }

    /**
     * Starts a fresh delivery listing. It resets paging to page 0, hides the button and shows
     * loading, then posts the cached deliveryStoresList as a success to dugStores. postValue is
     * needed because the post runs on the IO dispatcher.
     */
    private fun getDeliveryData() {
        storePageNumber = 0
        apiState = ApiStatus.NOT_STARTED
        showButton = false
        loadingZipCodes = true

        viewModelScope.launch(Dispatchers.IO) {
            val dataWrapper = DataWrapper(deliveryStoresList, DataWrapper.STATUS.SUCCESS)
            dugStores.postValue(dataWrapper)
        }
    }

    /**
     * Older paging flow that interleaves rows. For each store in the requested page it appends the
     * store and then its unavailable-item rows to unavailableItemList, which keeps growing across
     * pages. It computes the page, checks the guards, marks the page's stores as loading, fetches,
     * and publishes the combined list.
     */
    fun arrangeDataForDugStoreList() {
        viewModelScope.launch {

            val bpnIdList = Settings.getBpnsIds()
            val storeIdList = mutableListOf<String>()
            // Page 0 restarts the combined list, and later pages skip what earlier pages covered.
            // For example, storePageNumber 2 over 25 stores drops 20 and takes the last 5.
            if (storePageNumber == 0) {
                unavailableItemList.clear()
                storeIdList.addAll(stores.take(10).map { it.roNo })
            } else {
                storeIdList.addAll(stores.drop(storePageNumber * 10).take(10).map { it.roNo })
            }

            if (storeIdList.isEmpty()) return@launch

            if (bpnIdList.isNullOrEmpty()) return@launch

            // Skip when a call is running, the last one failed or all pages are loaded
            if (apiState == ApiStatus.IN_PROGRESS ||
                apiState ==  ApiStatus.FAILURE ||
                storePageNumber * 10 > stores.size
            ) return@launch

            // Marked before the request so each store row of the page can show its loading state
            // while the call runs.
            stores.forEach { dugObject ->
                if (storeIdList.contains(dugObject.roNo)) {
                    dugObject.unavailableItemsLoadStatus =
                        UnavailableItemsLoadStatus.IN_PROGRESS
                }
            }

            // The page counter and IN_PROGRESS are set before the suspending call, so a second
            // call made during the request is rejected by the guard above.
            storePageNumber++
            apiState = ApiStatus.IN_PROGRESS
            // Fulfillment name sent with the request; any mode other than delivery, including
            // in-store, asks as pickup.
            val fulfillment = if (isDeliverySelected) {
                "delivery"
            } else {
                "pickup"
            }

            val response = cartRepository.fetchUnavailableItems(
                fulfillment,
                storeIdList,
                bpnIdList
            )

            // create the new combine array object
            val tempStoreListWithUnavailableItems: List<Any> = if (response.status == CoreDataWrapper.STATUS.SUCCESS) {
                apiState = ApiStatus.SUCCESS
                val unavailableItems = getUnavailableItemDetails(response.data)
                stores.forEach {  dugObject ->
                    if (storeIdList.contains(dugObject.roNo)) {
                        dugObject.unavailableItemsLoadStatus = UnavailableItemsLoadStatus.LOADED
                        unavailableItemList.add(dugObject)
                        unavailableItems[dugObject.roNo]?.let {
                            unavailableItemList.addAll(it)
                        }
                    }
                }
                unavailableItemList
            } else {
                // On failure every store, not only the requested page, is marked loaded and shown
                // without items. The FAILURE state then blocks further pages until apiState is
                // reset.
                apiState = ApiStatus.FAILURE
                // just send stores
                val tempList = mutableListOf<Any>()
                stores.forEach { dugObject ->
                    dugObject.unavailableItemsLoadStatus =
                        UnavailableItemsLoadStatus.LOADED
                    tempList.add(dugObject)
                }
                tempList
            }

            // Leaves scrollPosition at the index of the last store row and skips item rows. For
            // [store A, item, item, store B, item] it ends at 3.
            tempStoreListWithUnavailableItems.forEachIndexed { index, product ->
                if (product is UnavailableItem) {
                    return@forEachIndexed
                } else {
                    scrollPosition = index
                }
            }

            deliveryAndPickupStoreListWithUnavailableItems = tempStoreListWithUnavailableItems
        }
    }

    /**
     * Requests unavailable items for the next page of ten stores. It returns without a request
     * when the page has no stores, bpnIdList is null or empty, a request is running, the last one
     * failed, or paging passed the end. Otherwise it marks the page's stores as loading and
     * advances storePageNumber. It also sets IN_PROGRESS before handing off to
     * fetchUnavailableItemsData, so a repeated call is rejected. The stores setter calls this for
     * pickup and delivery.
     */
    fun arrangeDataForDugOrDeliveryStoreListV2() {
        val bpnIdList = Settings.getBpnsIds()
        // Computed before the state checks, so a call on page 0 empties unavailableItemList even
        // when the request is then skipped.
        val storeIdList = getStoreIdList()

        if (storeIdList.isEmpty()) return

        if (bpnIdList.isNullOrEmpty()) return

        // Skip when a call is running, the last one failed or all pages are loaded
        if (apiState == ApiStatus.IN_PROGRESS ||
            apiState ==  ApiStatus.FAILURE ||
            storePageNumber * 10 > stores.size
        ) return

        stores.forEach { dugObject ->
            if (storeIdList.contains(dugObject.roNo)) {
                dugObject.unavailableItemsLoadStatus =
                    UnavailableItemsLoadStatus.IN_PROGRESS
            }
        }

        storePageNumber++
        apiState = ApiStatus.IN_PROGRESS
        fetchUnavailableItemsData(storeIdList, bpnIdList)
    }

    /**
     * Returns the store numbers of the page at storePageNumber, ten per page, or an empty list
     * past the end. On page 0 it also empties unavailableItemList, so it is not a pure read.
     */
    fun getStoreIdList(): List<String> {
        val storeIdList = mutableListOf<String>()

        if (storePageNumber == 0) {
            unavailableItemList.clear()
            storeIdList.addAll(stores.take(10).map { it.roNo })
        } else {
            storeIdList.addAll(stores.drop(storePageNumber * 10).take(10).map { it.roNo })
        }

        return storeIdList
    }

    /**
     * Fetches unavailable items for the given stores and attaches each store's rows to it as
     * unAvailableItems, then publishes through updateUnAvailableDataForDugAndDelivery. For
     * delivery the combined list is cleared first, so only the current page's stores are shown;
     * for pickup, stores accumulate across pages. On failure all stores are shown as loaded
     * without items, and apiState becomes FAILURE.
     */
    fun fetchUnavailableItemsData(storeIds: List<String>, bpnIds: List<String>) {
        viewModelScope.launch {
            val fulfillment = if (isDeliverySelected) {
                "delivery"
            } else {
                "pickup"
            }

            val response = cartRepository.fetchUnavailableItems(
                fulfillment,
                storeIds,
                bpnIds
            )

            // create the new combine array object
            val tempStoreListWithUnavailableItems: List<Any> = if (response.status == CoreDataWrapper.STATUS.SUCCESS) {
                apiState = ApiStatus.SUCCESS
                val unavailableItems = getUnavailableItemDetailsV2(response.data)
                if (isDeliverySelected) {
                    unavailableItemList.clear()
                }
                stores.forEach { dugObject ->
                    if (storeIds.contains(dugObject.roNo)) {
                        dugObject.unavailableItemsLoadStatus = UnavailableItemsLoadStatus.LOADED
                        // A store missing from the response keeps its previous unAvailableItems,
                        // since the assignment only happens when the map has an entry for it.
                        unavailableItems[dugObject.roNo]?.let { list ->
                            dugObject.unAvailableItems = list.toMutableList()
                        }
                        unavailableItemList.add(dugObject)
                    }
                }
                unavailableItemList
            } else {
                apiState = ApiStatus.FAILURE
                // just send stores
                val tempList = mutableListOf<Any>()
                stores.forEach { dugObject ->
                    dugObject.unavailableItemsLoadStatus =
                        UnavailableItemsLoadStatus.LOADED
                    tempList.add(dugObject)
                }
                tempList
            }
            updateUnAvailableDataForDugAndDelivery(tempStoreListWithUnavailableItems)
        }
    }

    /**
     * Records the index of the last store row as scrollPosition, skipping item rows, then
     * publishes the list to the binding. For a list of three stores the position ends at 2.
     */
    fun updateUnAvailableDataForDugAndDelivery(tempStoreListWithUnavailableItems: List<Any>) {
        tempStoreListWithUnavailableItems.forEachIndexed { index, product ->
            if (product is UnavailableItem) {
                return@forEachIndexed
            } else {
                scrollPosition = index
            }
        }
        deliveryAndPickupStoreListWithUnavailableItems = tempStoreListWithUnavailableItems
    }

    /**
     * True only when initZipCode equals this exact literal; a null zip gives false.
     */
    @get:Bindable
    val isLakePowell: Boolean
        get() = initZipCode == "86040"

    @get:Bindable
    val isDugEnabled: Boolean
        get() {
            return initDugEnabled ?: true
        }

    @get:Bindable
    val isDeliveryEnabled: Boolean
        get() {
            return initDeliveryEnabled ?: true
        }

    /**
     * Falls back from the banner passed to initData, to the account's brand, to an empty string.
     */
    @get:Bindable
    val accountBanner: String
        get() {
            return initDeliveryBanner ?: userPreferences.accountBrand ?: ""
        }

    /**
     * Bound list of stores, which may also hold UnavailableItem rows in the older flow; assigning
     * stores resets it to the plain store list.
     */
    @get:Bindable
    var deliveryAndPickupStoreListWithUnavailableItems: List<Any> = emptyList()
        set(value) {
            field = value
            notifyPropertyChanged(BR.deliveryAndPickupStoreListWithUnavailableItems)
        }

    @get:Bindable
    var deliveryStores: List<EcomDeliveryStore>? = emptyList()
        set(value) {
            field = value
            notifyPropertyChanged(BR.deliveryStores)
        }

    /**
     * Receives the store list for the active mode from the select and load methods. Every post in
     * this class uses SUCCESS, even for an empty list.
     */
    val dugStores = MutableLiveData<DataWrapper<List<DugObject>>>()
    /**
     * Handed to the repository in each preference update call.
     */
    val ucaDeliveryPrefsLiveData = MutableLiveData<DataWrapper<ProfileResponse>>()
    val showErrorDialog = MutableLiveData<DataWrapper<ZipValidationResponse>>()
    var zipCodeErrorMessage: String = ""
        @Bindable
        get
        set(value) {
            field = value
            notifyPropertyChanged(BR.zipCodeErrorMessage)
        }

    /**
     * Also notifies fabEnabled and fabTextColor, so the button redraws whenever the error state
     * changes.
     */
    var zipCodeError: Boolean = false
        @Bindable
        get
        set(value) {
            field = value
            notifyPropertyChanged(BR.zipCodeError)
            notifyPropertyChanged(BR.fabEnabled)
            notifyPropertyChanged(BR.fabTextColor)
        }

    var showZipCodeStatus: Boolean = false
        @Bindable
        get
        set(value) {
            field = value
            notifyPropertyChanged(BR.showZipCodeStatus)
        }

    /**
     * Assigning stores replaces the bound list and, for pickup or delivery, immediately requests
     * unavailable items for the next page. Reset storePageNumber and apiState first, as
     * getDeliveryData, getDugStoreDetails and the select methods do, or the guards can skip the
     * request. An empty list only clears, since no store ids are found.
     */
    @get:Bindable
    var stores: List<DugObject> = emptyList()
        set(value) {
            field = value
            deliveryAndPickupStoreListWithUnavailableItems = value
            notifyPropertyChanged(BR.stores)
            if (isPickUpSelected || isDeliverySelected) {
                arrangeDataForDugOrDeliveryStoreListV2()
            }
        }

    /**
     * Maps each zip validation result from the repository into an address result. An address is
     * built only for a valid, not dug-only response with stores. It is passed to
     * setStoresByAddress, which may start a new search, and is reported as SUCCESS whenever the
     * response is valid, even if the address is null. As a switchMap, this runs only while the
     * result is observed.
     */
    val searchStoresByAddressLiveData: LiveData<DataWrapper<Address>> =
        storeRepository.zipcodeValidationLiveData.switchMap { dataWrapper: DataWrapper<ZipValidationResponse> ->
            val liveData: MutableLiveData<DataWrapper<Address>> = MutableLiveData()
            val addressObject =
                takeIf { dataWrapper.data.isValid == true && dataWrapper.data.dugOnly == false && !dataWrapper.data.stores.isNullOrEmpty() }?.let {
                    storeRepository.transformToAddress(dataWrapper.data)
                }
            setStoresByAddress(addressObject)
            liveData.postValue(
                DataWrapper(
                    addressObject,
                    if (dataWrapper.data.isValid == true)
                        DataWrapper.STATUS.SUCCESS
                    else
                        DataWrapper.STATUS.FAILED,
                    dataWrapper.message,
                    dataWrapper.errorCode
                )
            )
            // Loading is cleared for every mapped response, valid or not.
            loadingZipCodes = false
            liveData
        }

    /**
     * Heading text followed by initZipCode, or by the saved home zip when none is set.
     */
    @get:Bindable
    val deliveryTitle: String
        get() {
            return getString(R.string.delivery_to_zipCode) + " " + (initZipCode
                ?: deliveryPreferences.getHomeAddressZipCode())
        }

    /**
     * Read from the feature flag once, on first access, which is the init block below; this
     * instance does not see later flag changes.
     */
    val isPickupFreeMessageFlagEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isPickupFreeMessageEnabled()
    }

    /**
     * Outcome of the A/B test request; only getPickupFreeMessageFlowABTestValue writes it.
     */
    @get:Bindable
    var isPickupFreeMessageABTestFlagEnabled: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.pickupFreeMessageABTestFlagEnabled)
            }
        }

    /**
     * Visibility the view binds to; only updateFpPickUpMessageVisibility sets it.
     */
    @get:Bindable
    var isPickupFreeMessageEnabled: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.pickupFreeMessageEnabled)
            }
        }

    /**
     * Starts the A/B request at construction when the feature flag is on. The flag it writes is
     * declared above this block, so it is already initialized when the callback runs.
     */
    init {
        if (isPickupFreeMessageFlagEnabled) {
            getPickupFreeMessageFlowABTestValue()
        }
    }

    /**
     * this method is required to associate the zipCode entered with
     * the selected radio button and store it an instance variable
     */
    @get:Bindable
    var pickUpZipCode: String? = ""
        set(value) {
            field = value
            // A null or incomplete zip of four characters or fewer, such as "9412", clears every
            // store-selected flag, the error and the store list. Five or more characters leave
            // them as they are.
            if ((value != null && value.length <= 4) || value == null) {
                isPickUpStoreSelected = false
                inStoreRunStoreSelected = false
                isDeliveryStoreSelected = false
                zipCodeError = false
                stores = emptyList()
            }
            notifyPropertyChanged(BR.pickUpZipCode)
        }

    @get:Bindable
    var loadingZipCodes: Boolean = false
        set(value) {
            field = value
            disableDragEvent.value = value
            notifyPropertyChanged(BR.loadingZipCodes)
        }

    /**
     * Notifies the partial-coverage bindings that depend on the mode, but only on a real change.
     */
    @get:Bindable
    var isDeliverySelected: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.deliverySelected)
                notifyPropertyChanged(BR.showGuestUserPartialZipcodeLayout)
                notifyPropertyChanged(BR.showZipCode)
                notifyPropertyChanged(BR.showDeliveryAddress)
                notifyPropertyChanged(BR.deliveryAddress)
            }
        }

    @get:Bindable
    var isDeliveryStoreSelected: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.deliveryStoreSelected)
            }
        }

    /**
     * Unlike the delivery flag, every assignment, true or false and even unchanged, rewrites
     * pickUpZipCode from initZipCode or the stored pickup zip. That setter clears the stores when
     * the zip is null or has four characters or fewer, so selectDelivery assigning false here also
     * resets the zip.
     */
    @get:Bindable
    var isPickUpSelected: Boolean = false
        set(value) {
            field = value
            pickUpZipCode = initZipCode ?: deliveryPreferences.getSelectedDugStoreZip()
            notifyPropertyChanged(BR.pickUpSelected)
        }

    @get:Bindable
    var isPickUpStoreSelected: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.pickUpStoreSelected)
            }
        }

    /**
     * Rewrites pickUpZipCode on every assignment, just as isPickUpSelected does.
     */
    @get:Bindable
    var isInStoreSelected: Boolean = false
        set(value) {
            field = value
            pickUpZipCode = initZipCode ?: deliveryPreferences.getSelectedDugStoreZip()
            notifyPropertyChanged(BR.inStoreSelected)
        }

    @get:Bindable
    var inStoreRunStoreSelected: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.inStoreRunStoreSelected)
            }
        }

    /**
     * Private event sources, exposed read-only through startShoppingCtaClick, selectedServiceType
     * and disableDrag.
     */
    private val startShoppingCtaClickEvent = SingleLiveEvent<Address>()
    private val selectedServiceTypeEvent = SingleLiveEvent<String>()
    private val disableDragEvent = SingleLiveEvent<Boolean>()

    /**
     * Accumulates the rows published by the paging methods: stores and, in the older flow,
     * UnavailableItem rows. It is cleared on page 0 and, for delivery, before each successful
     * page.
     */
    private val unavailableItemList = ArrayList<Any>()

    /**
     * For the two banners checked here, delivery also needs the DELIVERY_AVAILABLE_HA feature
     * constant; for any other banner the input passes through.
     */
    fun getDeliveryEnabled(delivery: Boolean): Boolean {
        if (Utils.isHaggenBanner() || Utils.isAndronicosBanner())
            return delivery && Features.DELIVERY_AVAILABLE_HA
        return delivery
    }

    /**
     * Restarts paging and posts the cached pickup list. postValue delivers it later on the main
     * thread, so the caller's following assignments run first.
     */
    fun getDugStoreDetails() {
        storePageNumber = 0
        apiState = ApiStatus.NOT_STARTED
        val dataWrapper = DataWrapper(pickupStoresList, DataWrapper.STATUS.SUCCESS)
        dugStores.postValue(dataWrapper)
    }

    /**
     * Switches to delivery. It sets the flag first and clears the other mode flags, whose setters
     * rewrite pickUpZipCode. It then resets the request state and reloads the delivery list.
     */
    fun selectDelivery() {
        isDeliverySelected = true
        isPickUpSelected = false
        isPickUpStoreSelected = false
        inStoreRunStoreSelected = false
        isInStoreSelected = false
        apiState = ApiStatus.NOT_STARTED
        getDeliveryData()
    }

    /**
     * With updateApi false it only resets the page counter and does not repost the pickup list.
     */
    fun selectPickup(updateApi: Boolean = true) {
        isDeliverySelected = false
        isDeliveryStoreSelected = false
        isPickUpSelected = true
        isInStoreSelected = false
        inStoreRunStoreSelected = false
        apiState = ApiStatus.NOT_STARTED
        if (updateApi) getDugStoreDetails() else storePageNumber = 0
    }

    /**
     * Clears the delivery and pickup store flags but leaves inStoreRunStoreSelected as it was.
     */
    fun selectInStore() {
        isDeliverySelected = false
        isPickUpSelected = false
        isDeliveryStoreSelected = false
        isPickUpStoreSelected = false
        isInStoreSelected = true
        apiState = ApiStatus.NOT_STARTED
        getInStoreResolverData()
    }

    /**
     * Commits the choice. It shows loading, sends the preference update, reports the zip, stamps
     * the product sync interval with the current time and marks the subscriptions call as
     * required. Nothing in this method clears the loading flag.
     */
    fun onStartShoppingClick() {
        loadingZipCodes = true
        updatePreferenceV2()
        trackZipCode()
        userPreferences.setProductsListSyncInterval(Calendar.getInstance().timeInMillis)
        userPreferences.subscrptionsApiCallrequired = true
    }

    /**
     * this method is required to update the delivery preference
     */
    fun updatePreference() {
        // Delivery sends type 2 with the chosen store's number, or the saved delivery store id
        // when the chosen store has none, plus initZipCode or the home zip. Pickup sends 6 and
        // in-store sends 3, each with the store's number, zip and address. A null dugObject yields
        // empty strings, and the banner falls back to the app banner.
        when {
            isDeliverySelected -> {
                bannerUpdated = dugObject?.banner ?: Settings.GetSingltone().appBanner.hostName
                val storeId =
                    if (dugObject?.roNo.isNotNullOrEmpty()) dugObject?.roNo ?: ""
                    else userPreferences.deliveryStoreId.orEmpty()
                selectServiceTypeRepository.updateUCADeliveryPrefs(
                    ucaDeliveryPrefsLiveData,
                    storeId,
                    bannerUpdated,
                    initZipCode ?: deliveryPreferences.getHomeAddressZipCode(),
                    deliveryPreference = 2
                )
            }
            isPickUpSelected -> {
                dugObject.let {
                    bannerUpdated = it?.banner ?: Settings.GetSingltone().appBanner.hostName
                    selectServiceTypeRepository.updateUCADeliveryPrefs(
                        ucaDeliveryPrefsLiveData,
                        it?.roNo ?: "",
                        bannerUpdated,
                        it?.zipCode ?: "",
                        it?.fullAddress,
                        6
                    )
                }
            }
            else -> {
                // In-store first clears the saved previous store info.
                storeRepository.saveOldSelectedStoreInfo(null)
                dugObject.let {
                    bannerUpdated = it?.banner ?: Settings.GetSingltone().appBanner.hostName
                    selectServiceTypeRepository.updateUCADeliveryPrefs(
                        ucaDeliveryPrefsLiveData,
                        it?.roNo ?: "",
                        bannerUpdated,
                        it?.zipCode ?: "",
                        it?.fullAddress,
                        deliveryPreference = 3,
                        isEcomStore = it?.ecomStore
                    )
                }
            }
        }
        // Runs right after the repository call returns, so it copies whatever isDugPreference
        // holds at that moment.
        deliveryPreferences.setFulfillmentTypeDugSelected(deliveryPreferences.isDugPreference())
    }

    /**
     * Uses the same choices and type codes as updatePreference, but also sends a profile request.
     * For delivery with a partial-coverage address, it selects the saved delivery address id under
     * this banner with a DELIVERY purpose and passes the address's coverage. In every other case
     * the profile request is empty.
     */
    fun updatePreferenceV2() {
        val profileRequestObject: ProfileResponse
        when {
            isDeliverySelected -> {
                bannerUpdated = dugObject?.banner ?: Settings.GetSingltone().appBanner.hostName
                val coverageSelection = if (partialZipCoverageAddress != null) {
                    SelectedAddress(
                        deliveryPreferences.getDeliveryAddressId(),
                        bannerUpdated,
                        listOf(
                            Purpose("DELIVERY")
                        )
                    )
                } else
                    null
                profileRequestObject = ProfileResponse(selectedAddress = coverageSelection)
                val storeId =
                    if (dugObject?.roNo.isNotNullOrEmpty()) dugObject?.roNo ?: ""
                    else userPreferences.deliveryStoreId.orEmpty()
                selectServiceTypeRepository.updateUCADeliveryPrefsV2(
                    profileRequestObject,
                    ucaDeliveryPrefsLiveData,
                    storeId,
                    bannerUpdated,
                    initZipCode ?: deliveryPreferences.getHomeAddressZipCode(),
                    deliveryPreference = 2,
                    zipCoverage = partialZipCoverageAddress?.zipCoverage
                )
            }
            isPickUpSelected -> {
                dugObject.let {
                    bannerUpdated = it?.banner ?: Settings.GetSingltone().appBanner.hostName
                    profileRequestObject = ProfileResponse()
                    selectServiceTypeRepository.updateUCADeliveryPrefsV2(
                        profileRequestObject,
                        ucaDeliveryPrefsLiveData,
                        it?.roNo ?: "",
                        bannerUpdated,
                        it?.zipCode ?: "",
                        it?.fullAddress,
                        6
                    )
                }
            }
            else -> {
                storeRepository.saveOldSelectedStoreInfo(null)
                dugObject.let {
                    bannerUpdated = it?.banner ?: Settings.GetSingltone().appBanner.hostName
                    profileRequestObject = ProfileResponse()
                    selectServiceTypeRepository.updateUCADeliveryPrefsV2(
                        profileRequestObject,
                        ucaDeliveryPrefsLiveData,
                        it?.roNo ?: "",
                        bannerUpdated,
                        it?.zipCode ?: "",
                        it?.fullAddress,
                        deliveryPreference = 3,
                        isEcomStore = it?.ecomStore
                    )
                }
            }
        }
        deliveryPreferences.setFulfillmentTypeDugSelected(deliveryPreferences.isDugPreference())
    }

    /**
     * A liveData builder. When bannerUpdated is not the app's banner it ends without emitting, so
     * observers receive no value at all; otherwise it emits the cart once.
     */
    fun fetchCart() = liveData {
        if (!BannerUtils.isSameBanner(bannerUpdated))
            return@liveData
        val data = cartRepository.fetchCart()
        emit(data)
    }

    /**
     * Same banner gate as fetchCart, applied to the marketplace cart.
     */
    fun fetchMarketplaceCart() = liveData {
        if (!BannerUtils.isSameBanner(bannerUpdated))
            return@liveData
        val data = cartRepository.fetchMarketplaceCart()
        emit(data)
    }

    fun disableShowPageFlag() {
        deliveryPreferences.setDriveUpAndGoShowFlag(false)
    }

    fun getSelectedDugStoreZip(): String {
        return deliveryPreferences.getSelectedDugStoreZip()
    }

    private fun accountIsForCurrentBanner(userBanner: String?): Boolean {
        if (userBanner == null) return false
        return BannerUtils.isSameBanner(userBanner)
    }

    fun isSameBanner():Boolean {
        return BannerUtils.isSameBanner(bannerUpdated)
    }

    /**
     * Builds a map from store id to display rows. Each store gets a heading (itemType 201) with
     * the not-offered count and the channel name with a capital first letter, then one row per
     * item (202), then the same for out-of-stock items. The last row of each store gets lastItem.
     * A store with no items maps to an empty list, and a store without an id is dropped. For
     * example, 2 not-offered and 1 out-of-stock items give five rows.
     */
    private fun getUnavailableItemDetails(response: UnavailableItemsResponse?): HashMap<String, MutableList<UnavailableItem>> {
        val itemData: HashMap<String, MutableList<UnavailableItem>> = hashMapOf()
        response?.stores?.forEach { store ->
            val list: MutableList<UnavailableItem> = mutableListOf()
            store.notOfferedIds?.takeIf { it.isNotEmpty() }?.let { notOfferedList ->
                list.add(
                    UnavailableItem(
                        itemDescription = Settings.GetSingltone().getAppContext()
                            .getString(
                                R.string.unavailable_item_heading,
                                response.channel?.replaceFirstChar {
                                    // A channel of delivery becomes Delivery; a first character
                                    // that is already upper case or not a letter is kept.
                                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                                },
                                notOfferedList.size
                            ),
                        itemType = 201,
                        storeId = store.id,
                        visibile = ObservableBoolean(false)
                    )
                )
                notOfferedList.forEach {
                    list.add(
                        UnavailableItem(
                            itemDescription = it.name,
                            itemId = it.id,
                            itemType = 202,
                            storeId = store.id,
                            visibile = ObservableBoolean(false)
                        )
                    )
                }
            }
            store.oosOfferedIds?.takeIf { it.isNotEmpty() }?.let { oosList ->
                list.add(
                    UnavailableItem(
                        itemDescription = Settings.GetSingltone().getAppContext()
                            .getString(R.string.oos_item_heading, oosList.size),
                        itemType = 201,
                        storeId = store.id,
                        visibile = ObservableBoolean(false)
                    )
                )
                oosList.forEach {
                    list.add(
                        UnavailableItem(
                            itemDescription = it.name,
                            itemId = it.id,
                            itemType = 202,
                            storeId = store.id,
                            visibile = ObservableBoolean(false)
                        )
                    )
                }
            }
            //last unavailable item
            list.lastOrNull()?.apply { lastItem = true }
            store.id?.let { itemData.put(it, list) }
        }

        return itemData
    }

    /**
     * Produces the same map shape, but out-of-stock rows come first and the headings carry
     * itemCount. The not-offered heading depends on whether pickup is selected, not on the
     * response channel.
     */
    private fun getUnavailableItemDetailsV2(response: UnavailableItemsResponse?): HashMap<String, MutableList<UnavailableItem>> {
        val itemData: HashMap<String, MutableList<UnavailableItem>> = hashMapOf()
        response?.stores?.forEach { store ->
            val list: MutableList<UnavailableItem> = mutableListOf()
            store.oosOfferedIds?.takeIf { it.isNotEmpty() }?.let { oosList ->
                list.add(
                    UnavailableItem(
                        itemDescription = Settings.GetSingltone().getAppContext()
                            .getString(R.string.oos_item_heading_v2, oosList.size),
                        itemType = 201,
                        storeId = store.id,
                        visibile = ObservableBoolean(false),
                        itemCount = oosList.size
                    )
                )
                oosList.forEach {
                    list.add(
                        UnavailableItem(
                            itemDescription = it.name,
                            itemId = it.id,
                            itemType = 202,
                            storeId = store.id,
                            visibile = ObservableBoolean(false)
                        )
                    )
                }
            }
            store.notOfferedIds?.takeIf { it.isNotEmpty() }?.let { notOfferedList ->
                list.add(
                    UnavailableItem(
                        itemDescription = Settings.GetSingltone().getAppContext()
                            .getString(
                                if (isPickUpSelected) R.string.unavailable_item_pickup_heading_v2
                                else R.string.unavailable_item_delivery_heading_v2,
                                notOfferedList.size
                            ),
                        itemType = 201,
                        storeId = store.id,
                        visibile = ObservableBoolean(false),
                        itemCount = notOfferedList.size
                    )
                )
                notOfferedList.forEach {
                    list.add(
                        UnavailableItem(
                            itemDescription = it.name,
                            itemId = it.id,
                            itemType = 202,
                            storeId = store.id,
                            visibile = ObservableBoolean(false)
                        )
                    )
                }
            }
            //last unavailable item
            list.lastOrNull()?.apply { lastItem = true }
            store.id?.let { itemData.put(it, list) }
        }

        return itemData
    }

    /**
     * Re-notifies every derived binding after a bulk state change such as a failed load, following
     * the base class's own notifications.
     */
    override fun notifyVariables() {
        super.notifyVariables()
        notifyPropertyChanged(BR.deliveryTitle)
        notifyPropertyChanged(BR.pickUpZipCode)
        notifyPropertyChanged(BR.stores)
        notifyPropertyChanged(BR.lakePowell)
        notifyPropertyChanged(BR.dugEnabled)
        notifyPropertyChanged(BR.deliveryEnabled)
        notifyPropertyChanged(BR.accountBanner)
        notifyPropertyChanged(BR.showGuestUserPartialZipcodeLayout)
        notifyPropertyChanged(BR.showZipCode)
        notifyPropertyChanged(BR.showDeliveryAddress)
        notifyPropertyChanged(BR.deliveryAddress)
        notifyPropertyChanged(BR.showSavedOrEnterAddressLayout)
        notifyPropertyChanged(BR.saveAddressCtaText)
        notifyPropertyChanged(BR.enterAddressCtaText)
        notifyPropertyChanged(BR.communicationText)
    }

    /**
     * Only the start-shopping tag is handled. It posts the partial-coverage address, which may be
     * null; the data model and position are not used.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        when (tag) {
            "START_SHOPPING_CTA_CLICK" -> {
                startShoppingCtaClickEvent.postValue(partialZipCoverageAddress)
            }
        }
    }

    val startShoppingCtaClick: LiveData<Address>
        get() = startShoppingCtaClickEvent

    val selectedServiceType: LiveData<String>
        get() = selectedServiceTypeEvent

    val disableDrag: LiveData<Boolean>
        get() = disableDragEvent

    /**
     * Reports pickUpZipCode to analytics under af_zipcode. Nothing is sent when it is null, but an
     * incomplete zip is still sent.
     */
    fun trackZipCode() {
        pickUpZipCode?.also { zipCode ->
            AnalyticsReporter.reportAction(
                AnalyticsAction.APPSFLYER_ZIPCODE, null, hashMapOf("af_zipcode" to zipCode)
            )
        }
    }
    /**
     * Preference type captured in initData; trackFulfillmentChange compares against it.
     */
    var defaultPreference : Int = 0

    /**
     * Builds an analytics label for a mode change when the default-pickup flag is on. For example,
     * opened with 6 and now 2 gives pickup-to-delivery. When the flag is off or the type is
     * unchanged, it returns an empty string.
     */
    fun trackFulfillmentChange(): String {
        return if (UtilFeatureFlagRetriever.isDefaultPickupFulfillment()
            && deliveryPreferences.getSelectedDeliveryPreferenceType() != defaultPreference) {
            getFulfilment(defaultPreference) + "-to-" + getFulfilment(deliveryPreferences.getSelectedDeliveryPreferenceType())
        } else {
            ""
        }
    }

    /**
     * Any type other than 3 or 6 is named delivery.
     */
    private fun getFulfilment(fulfillment: Int): String {
        return when (fulfillment) {
            3 -> "instore"
            6 -> "pickup"
            else -> "delivery"
        }
    }

    /**
     * Receives each completed V3 lookup result after the lists are updated; the value is null when
     * no use case was supplied.
     */
    var zipcodeValidationLiveDataV3 = MutableLiveData<DataWrapper<StoreResolverResponse>>()
    /**
     * Store lists from the last successful V3 lookup, one per mode, which the select methods post
     * without another network call.
     */
    private var deliveryStoresList = listOf<DugObject>()
    private var pickupStoresList = listOf<DugObject>()
    private var inStoresList = listOf<DugObject>()

    /**
     * Starts a V3 lookup for pickUpZipCode; a null zip does nothing.
     */
    fun searchStores() {
        pickUpZipCode?.let {
            validateZipCodeV3(it)
        }
    }

    /**
     * Looks up stores for a five-character zip, refills the three mode lists, then loads the list
     * for the active mode; any other length only ends loading. On success with PARTIAL coverage
     * for the saved partial address's zip, delivery uses that address's stores. Otherwise only
     * delivery stores with a locationId are kept. On failure, or without a use case, delivery is
     * emptied, the enable flags are recomputed and an error message is shown.
     */
    private fun validateZipCodeV3(zipCode: String) {
        loadingZipCodes = true
        viewModelScope.launch() {
            zipCodeCoverage = ""
            if (zipCode.length != 5) {
                loadingZipCodes = false
                notifyPropertyChanged(BR.showGuestUserPartialZipcodeLayout)
                return@launch
            }
            zipCodeError = false
            val dataResponse: DataWrapper<StoreResolverResponse>? =
                selectServiceTypeUseCase?.validateZipCodeV3(zipCode)
            if (dataResponse?.status == DataWrapper.STATUS.SUCCESS) {
                zipCodeCoverage = dataResponse.data?.delivery?.zipCoverage
                val deliveryStores = if (zipCodeCoverage == "PARTIAL" &&
                    partialZipCoverageAddress?.zipCode.equals(zipCode)
                ) {
                    val partialCoverageStores = partialZipCoverageAddress?.storesList ?: listOf()
                    DugObject.convertEcomStoresToDugObjects(partialCoverageStores)
                } else {
                    DugObject.convertStoresToDugObjects(dataResponse.data?.delivery?.stores?.filter {
                        it.locationId != null
                    } ?: listOf())
                }
                deliveryStoresList = deliveryStores
                // Pickup stores are labeled DriveUp with the driveup_n_go text, and in-store
                // stores get the InStore label.
                pickupStoresList =
                    dataResponse.data?.pickup?.stores?.map {
                        DugObject.convertStoreToDugObject(
                            it, "DriveUp",
                            Settings.GetSingltone().getAppContext().resources.getString(R.string.driveup_n_go)
                        )
                    }
                        ?: listOf()
                inStoresList = dataResponse.data?.instore?.stores?.map {
                    DugObject.convertStoreToDugObject(
                        it,
                        "InStore"
                    )
                }
                    ?: listOf()
                // Set before the mode flags below, whose setters copy initZipCode back into
                // pickUpZipCode.
                this@SelectServiceTypeViewModelV2.initZipCode = zipCode
                when {
                    isPickUpSelected -> {
                        isInStoreSelected = false
                        isDeliverySelected = false
                        getDugStoreDetails()
                    }
                    isDeliverySelected -> {
                        isPickUpSelected = false
                        isInStoreSelected = false
                        // PARTIAL coverage with a matching saved address that has no stores
                        // fetches stores by the saved home address. Every other case lists the
                        // delivery stores just built.
                        if(zipCodeCoverage == "PARTIAL" && partialZipCoverageAddress != null) {
                            if (partialZipCoverageAddress?.zipCode
                                    .equals(zipCode)
                            ) {
                                if (partialZipCoverageAddress?.storesList.isNullOrEmpty()) {
                                    loadingZipCodes = true
                                    getDeliveryStoresByAddress()
                                } else
                                    getDeliveryData()
                            }else
                                getDeliveryData()
                        }
                        else
                                getDeliveryData()
                    }
                    else -> {
                        isInStoreSelected = true
                        getInStoreResolverData()
                    }
                }
            } else {
                deliveryStoresList = listOf()
                // The entered zip stays as the display zip even though the lookup failed.
                this@SelectServiceTypeViewModelV2.initZipCode = pickUpZipCode
                // Delivery is reported disabled, since the delivery list was just emptied.
                initDeliveryEnabled = getDeliveryEnabled(deliveryStoresList.isNotEmpty())
                initDugEnabled = pickupStoresList.isNotEmpty()
                when {
                    isPickUpSelected -> {
                        isDeliverySelected = false
                        isInStoreSelected = false
                    }
                    isDeliverySelected -> {
                        isPickUpSelected = false
                        isInStoreSelected = false
                    }
                    else -> {
                        isPickUpSelected = false
                        isDeliverySelected = false
                    }
                }
                notifyPropertyChanged(BR.deliveryTitle)
                notifyPropertyChanged(BR.pickUpZipCode)
                notifyPropertyChanged(BR.deliveryEnabled)
                notifyPropertyChanged(BR.dugEnabled)
                notifyPropertyChanged(BR.stores)
                notifyPropertyChanged(BR.showZipCode)
                notifyPropertyChanged(BR.showDeliveryAddress)
                notifyPropertyChanged(BR.deliveryAddress)
                zipCodeError = true
                zipCodeErrorMessage =
                    getString(R.string.zip_code_error)
            }
            // Posted on every path past the length check, including failures, so observers see
            // each completed lookup.
            zipcodeValidationLiveDataV3.postValue(dataResponse)
            loadingZipCodes = false
            notifyPropertyChanged(BR.showGuestUserPartialZipcodeLayout)
        }
    }

    /**
     * Brackets the address search with the loading flag; loading is cleared as soon as the
     * suspending call returns.
     */
    fun searchStoresByAddress() { // Delivery Partial coverage
        viewModelScope.launch {
            loadingZipCodes = true
            getDeliveryStoresByAddress()
            loadingZipCodes = false
        }
    }

    /**
     * Searches stores by the saved delivery home address through the repository's cancellable call
     * and returns nothing itself.
     */
    private suspend fun getDeliveryStoresByAddress() {
        with(deliveryPreferences) {
            val homeAddress1 = getDeliveryHomeAddress1()
            val homeAddress2 = getDeliveryHomeAddress2()
            val zipCode = getHomeAddressZipCode()
            val city = getDeliveryHomeAddressCity()
            val state = getDeliveryHomeAddressState()
            val address =
                SearchAddress(
                    addressLine1 = homeAddress1,
                    city = city,
                    postalCode = zipCode,
                    stateCode = state,
                    addressLine2 = homeAddress2
                )
            storeRepository.searchStoresByAddressCancellable(
                address, "Fulfillmentmodal-UMA"
            )
        }
    }

    /**
     * this method is used to validate for valid zip code by making
     * validateZipCode call and also updates the associated variables
     * with the response that it has got
     */
    fun validateZipCodeV2(): LiveData<Event<DataWrapper<ZipValidationResponse>>>? {
        // Returns null for a null zip or one that is not five characters, so callers must handle a
        // null LiveData.
        return pickUpZipCode?.let { pickUpZipCode ->
            if (pickUpZipCode.length == 5) {
                zipCodeError = false
                val dataWrapper = storeRepository.validateZipCodeV2(pickUpZipCode, isFromPreference = true, isDelayEnabled =  true)
                dataWrapper.switchMap {
                    val liveData: MutableLiveData<Event<DataWrapper<ZipValidationResponse>>> =
                        MutableLiveData()
                    // A valid response updates the init values and keeps the mode, unless the mode
                    // is delivery and delivery is not enabled, which falls back to in-store. It
                    // then posts the list for the resulting mode.
                    if (it?.status == DataWrapper.STATUS.SUCCESS && it.data != null && it.data.isValid == true) {
                        this.initZipCode = it.data.zip
                        initDeliveryEnabled = getDeliveryEnabled(it.data.deliveryEnabled)
                        initDugEnabled = it.data.dugEnabled
                        initDeliveryBanner = it.data.banner
                        initDeliveryStoreId = it.data.storeId
                        when {
                            isPickUpSelected -> {
                                isInStoreSelected = false
                                isDeliverySelected = false
                            }
                            isDeliverySelected -> {
                                // initDeliveryEnabled already includes the banner rule from
                                // getDeliveryEnabled, so for those two banners a zip with delivery
                                // can still fall back to in-store.
                                if (initDeliveryEnabled != true) {
                                    isDeliverySelected = false
                                    isInStoreSelected = true
                                }
                            }
                            else -> {
                                isInStoreSelected = true
                            }
                        }
                        deliveryStores = it.data.stores ?: listOf()
                        if (isInStoreSelected) {
                            getInStoreResolverData()
                        } else if (isDeliverySelected) {
                            getDeliveryData()
                        } else {
                            getDugStoreDetails()
                        }
                    } else {
                        // On failure the entered zip is kept, and dug is taken from the response
                        // as it is; a null value there reads as enabled in isDugEnabled.
                        this.initZipCode = this@SelectServiceTypeViewModelV2.pickUpZipCode
                        initDeliveryEnabled = getDeliveryEnabled(it?.data?.deliveryEnabled ?: false)
                        initDugEnabled = it?.data?.dugEnabled
                        when {
                            isPickUpSelected -> {
                                isDeliverySelected = false
                                isInStoreSelected = false
                            }
                            isDeliverySelected -> {
                                isPickUpSelected = false
                                isInStoreSelected = false
                            }
                            else -> {
                                isPickUpSelected = false
                                isDeliverySelected = false
                            }
                        }
                        notifyPropertyChanged(BR.deliveryTitle)
                        notifyPropertyChanged(BR.pickUpZipCode)
                        notifyPropertyChanged(BR.deliveryEnabled)
                        notifyPropertyChanged(BR.dugEnabled)
                        notifyPropertyChanged(BR.stores)
                        // The inline message appears only when the response asks for it; other
                        // failures leave zipCodeError unchanged.
                        if (it?.data?.showInlineError() == true) {
                            zipCodeError = true
                            zipCodeErrorMessage =
                                Settings.GetSingltone().appContext.getString(R.string.no_stores_zip_code_error)
                        }
                    }
                    liveData.postValue(Event(it))
                    liveData
                }
            } else {
                null
            }
        }
    }

    /**
     * Fetches ship methods for the zip through doInIo. It stores them in AEMSupportPreferences
     * only when the call succeeds with at least one method; otherwise the stored methods stay as
     * they were.
     */
    fun getSellerShippingMethod(zipCode: String) {
        doInIo {
            val response = storeRepository.shippingMethod(zipCode)
            if (response.status == CoreDataWrapper.STATUS.SUCCESS &&
                !response.data?.shipMethods.isNullOrEmpty()
            ) {
                Settings.GetSingltone().appContext?.let {
                    AEMSupportPreferences.getInstance(it)
                        .setSellerShipMethods(response.data)
                }
            }
        }
    }

    /**
     * Posts the cached in-store list without any network call.
     */
    fun getInStoreResolverData() {
        dugStores.postValue(DataWrapper(inStoresList, DataWrapper.STATUS.SUCCESS))
    }

    /**
     * Records the tapped service-type tag, which isFpMsgDeliveryEnabled reads back through
     * selectedServiceType.
     */
    fun serviceTypeClickAction(tag: String) {
        selectedServiceTypeEvent.value = tag
    }

    /**
     * Clears all six mode and store flags; the in-store and pickup setters also rewrite
     * pickUpZipCode.
     */
    fun serviceTypeSelectedDataSetToFalse() {
        isDeliverySelected = false
        isPickUpSelected = false
        isPickUpStoreSelected = false
        inStoreRunStoreSelected = false
        isDeliveryStoreSelected = false
        isInStoreSelected = false
    }

    /**
     * Sets the store-selected flag of the active mode. In-store is checked first, and pickup is
     * the fallback when no mode is set.
     */
    fun serviceTypeSelectedDataSetToTrueOrFalse(isTrue: Boolean) {
        when {
            this.isInStoreSelected -> inStoreRunStoreSelected = isTrue
            isDeliverySelected -> {
                isDeliveryStoreSelected = isTrue
            }
            else -> {
                isPickUpStoreSelected = isTrue
            }
        }
    }

    /**
     * Handles a failed store load. It empties stores, shows the response message as the zip error,
     * clears the active mode's store flag and refreshes all bindings.
     */
    fun setDataApiFailCase(dataWrapper: DataWrapper<List<DugObject>>) {
        stores = listOf() //clear previous values
        notifyPropertyChanged(BR.stores)
        showButton = false
        zipCodeError = true
        showZipCodeStatus = true
        zipCodeErrorMessage = dataWrapper.message
        serviceTypeSelectedDataSetToTrueOrFalse(false)
        notifyVariables()
    }

     /**
      * Number of ten-store pages already requested; 0 means the next request is the first page.
      */
     var storePageNumber = 0

     /**
      * Index of the last store row in the most recently published list.
      */
     var scrollPosition = 0

    @get:Bindable
    var showButton = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.showButton)
        }

    /**
     * Shown for in-store and pickup, and for delivery unless coverage is PARTIAL; with no mode set
     * it is hidden.
     */
    @get:Bindable
    val showZipCode: Boolean
        get() {
            return isInStoreSelected || isPickUpSelected || (isDeliverySelected && zipCodeCoverage != "PARTIAL")
        }

    /**
     * True when the partial-coverage address has at least one store; a null address or null list
     * gives false.
     */
    val isValidPartialCoverageAddress: Boolean
        @Bindable
        get() {
            val partialCoverageStores = partialZipCoverageAddress?.storesList
            return partialCoverageStores != null && partialCoverageStores.isNotEmpty()
        }

    @get:Bindable
    val showDeliveryAddress: Boolean
        get() {
            return isDeliverySelected && isValidPartialCoverageAddress
        }

    /**
     * Two lines, street then city, state and zip, or empty when no partial address is set.
     */
    @get:Bindable
    val deliveryAddress: String
        get() {
            partialZipCoverageAddress?.let { address ->
                return "${address.getStreetAddressV2(", ")}\n${address.getCityStateZip()}"
            }
            return ""
        }

    /**
     * Shown for a delivery zip with PARTIAL coverage while no saved address with stores is known.
     */
    @get:Bindable
    val showGuestUserPartialZipcodeLayout: Boolean
        get() {
            return isDeliverySelected && zipCodeCoverage == "PARTIAL" && !isValidPartialCoverageAddress
        }

    fun isLoggedIn(): Boolean {
        return cartRepository.loginPreferences().isLoggedIn
    }

    /**
     * Requires both a logged-in account and saved addresses in user preferences.
     */
    @get:Bindable
    val userHasAddresses: Boolean
        get() {
            return isLoggedIn() && userPreferences.hasAddresses
        }

    @get:Bindable
    val showSavedOrEnterAddressLayout: Boolean
        get() {
            return showGuestUserPartialZipcodeLayout && userHasAddresses
        }

    /**
     * While the saved-or-enter layout shows, this label uses the save-address text and the enter
     * label uses the enter-address text; otherwise the two labels trade texts.
     */
    @get:Bindable
    val saveAddressCtaText: String
        get() {
            return getString(
                if (showSavedOrEnterAddressLayout) R.string.text_save_address
                else R.string.btn_enter_address_text
            )
        }

    @get:Bindable
    val enterAddressCtaText: String
        get() {
            return getString(
                if (showSavedOrEnterAddressLayout) R.string.btn_enter_address_text
                else R.string.text_save_address
            )
        }

    @get:Bindable
    val communicationText: String
        get() {
            return getString(
                if (showSavedOrEnterAddressLayout) R.string.enter_or_select_address
                else R.string.delivery_address_unavailable
            )
        }

    /**
     * A color resource id, not a color value, following fabEnabled.
     */
    @get:Bindable
    val fabTextColor: Int
        get() {
            return if (fabEnabled) R.color.white else R.color.uma_common_gray
        }

    /**
     * Stores the address and, when it has a zip, takes one of two paths. For a different zip it
     * re-runs the V3 lookup, which then uses the address's stores under PARTIAL coverage. For the
     * zip already entered it lists the address's stores for delivery directly. A null address or
     * one without a zip only updates the bindings.
     */
    fun setStoresByAddress(address: Address?) {
        partialZipCoverageAddress = address
        partialZipCoverageAddress?.let { result ->
            if (!result.zipCode.isNullOrEmpty()) {
                if (!pickUpZipCode.equals(result.zipCode)) {
                    // The zip must be set first because searchStores reads pickUpZipCode.
                    pickUpZipCode = result.zipCode
                    searchStores()
                } else {
                    deliveryStoresList =
                        DugObject.convertEcomStoresToDugObjects(result.storesList)
                    selectDelivery()
                }
            }
        }
    }

    fun resetPreferencesValue() {
        if (UtilFeatureFlagRetriever.isElevatedFirstTimeUser())
            userPreferences.setElevatedNewUser(false)
    }
    /**
     * Compares with the current pickUpZipCode, not with the validated initZipCode.
     */
    fun isEditedAndPreviousZipcodesAreSame(zipCode: String): Boolean {
        return zipCode == pickUpZipCode
    }

    /**
     * Fetches the A/B value for the pickup free message from its prefetch location. The flag
     * becomes true only for a DefaultPrefetch response whose value matches the mbox_content_b
     * string, ignoring case.
     */
    fun getPickupFreeMessageFlowABTestValue() {
        ABTestingHelper.performAdobeTargetRetrieveWithCallback(
            ABTestingHelper.PrefetchLocation.PREFETCH_PICKUP_FREE_MESSAGE_SHOW_ON_FULFILLMENT_SCREEN.campaignId,
            "",
            true,
            object : AbTestingCallBack {
                override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                    (responseV2 as? ABTestingResponseV2.DefaultPrefetch)?.let { response ->
                        isPickupFreeMessageABTestFlagEnabled = response.abTestValue.
                        equals(Settings.GetSingltone().appContext.getString(R.string.mbox_content_b), true)
                    } ?: apply {
                        isPickupFreeMessageABTestFlagEnabled = false
                    }
                }
            })
    }

    /**
     * State of the current unavailable-items page request. FAILURE stays until a select or load
     * method resets it, so no further pages load after an error.
     */
    enum class ApiStatus {
        NOT_STARTED,
        IN_PROGRESS,
        SUCCESS,
        FAILURE
    }

    /**
     * Builds the view model with the given dependencies for any requested class through an
     * unchecked cast, so only ask it for this view model.
     */
    class Factory(
        private val delPref: DeliveryTypePreferences,
        private val dugRep: DugRepository,
        private val selSerTypeRepo: SelectServiceTypeRepository,
        private val cartRepository: CartRepository,
        private val storePref: StoreRepository,
        private val up: UserPreferences,
        private val featuresFlagRetriever: FeaturesFlagRetriever,
        private val selectServiceTypeUseCaseImpl: SelectServiceTypeUseCaseImpl? = null
    ) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SelectServiceTypeViewModelV2(
            delPref,
            dugRep,
            selSerTypeRepo,
            cartRepository,
            storePref,
            up,
            featuresFlagRetriever,
            selectServiceTypeUseCaseImpl
        ) as T
    }

}
