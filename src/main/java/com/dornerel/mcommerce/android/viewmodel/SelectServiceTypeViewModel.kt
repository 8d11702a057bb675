/*
 * Backs a screen where the user chooses delivery, pickup or in-store service, holding bindable
 * flags whose setters notify data binding as they change. initData or validateZipCode fill the
 * init* fields with zip, store id, banner and enabled values, and the selected mode decides which
 * store lookup runs. Store lookups post into dugStores, and each assignment to stores in pickup
 * mode starts arrangeDataForDugStoreList. That method requests unavailable items ten store numbers
 * at a time and interleaves them into deliveryAndPickupStoreListWithUnavailableItems.
 * updatePreference then sends the chosen mode to the repository, and the cart fetches run only
 * when the recorded banner matches the current one.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.dornerel.core.component.data.Event
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.account.Store
import com.dornerel.mcommerce.android.model.erumsstore.DeliveryPreferenceResponse
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.model.fulfilment.UnavailableItem
import com.dornerel.mcommerce.android.model.fulfilment.UnavailableItemsResponse
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DugRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UnavailableItemsLoadStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The init* fields hold the current zip context and are overwritten by both initData and
 * validateZipCode, while the bindable properties below push every change to the layout through
 * notifyPropertyChanged.
 */
class SelectServiceTypeViewModel(
    private val deliveryPreferences: DeliveryTypePreferences,
    private val dugRepository: DugRepository,
    private val selectServiceTypeRepository: SelectServiceTypeRepository,
    private val cartRepository: CartRepository,
    private val storeRepository: StoreRepository,
    private val userPreferences: UserPreferences,
    private val featuresFlagRetriever: FeaturesFlagRetriever,
    ) : BaseObservableViewModel() {

    /**
     * Choosing a different store marks both the pickup and in-store store flags as selected;
     * assigning the same object again changes nothing and sends no notification.
     */
    @get:Bindable
    var dugObject: DugObject? = null
        set(value) {
            if (field != value) {
                field = value
                isPickUpStoreSelected = true
                inStoreRunStoreSelected = true
                notifyPropertyChanged(BR.dugObject)
            }
        }
    /**
     * Receives store lists both from the in-store resolver flow and from the pickup lookup by zip
     * code, so the same observer handles both modes.
     */
    val dugStores: MutableLiveData<DataWrapper<List<DugObject>>> = MutableLiveData()
    val delPref: MutableLiveData<DataWrapper<DeliveryPreferenceResponse>> = MutableLiveData()

    //Store Id for Delivery selected while calling API
    private var initDeliveryStoreId: String? = null

    //Zip code selected while entered
    var initZipCode: String? = null

    //Delivery enabled for the store selected
    private var initDeliveryEnabled: Boolean? = null

    //Dug enabled for the store selected
    private var initDugEnabled: Boolean? = null

    //Banner for the store
    private var initDeliveryBanner: String? = null

    @get:Bindable
    var isDeliverySelected = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.deliverySelected)
            }
        }

    /**
     * Unlike the delivery flag, this setter runs its body and notifies on every assignment, even
     * to the same value or to false, and resets pickUpZipCode each time. If initZipCode is null
     * and the saved pickup zip is shorter than five characters, the pickUpZipCode setter then
     * clears the store selection and the store list.
     */
    @get:Bindable
    var isPickUpSelected = false
        set(value) {
            field = value
            pickUpZipCode = initZipCode ?: deliveryPreferences.selectedDugStoreZip
            notifyPropertyChanged(BR.pickUpSelected)
        }

    @get:Bindable
    var isPickUpStoreSelected = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.pickUpStoreSelected)
            }
        }

    @get:Bindable
    var inStoreRunStoreSelected = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.inStoreRunStoreSelected)
            }
        }

    /**
     * Resets pickUpZipCode on every assignment, just like isPickUpSelected, so it can clear the
     * store selection in the same way.
     */
    @get:Bindable
    var isInStoreSelected = false
        set(value) {
            field = value
            pickUpZipCode = initZipCode ?: deliveryPreferences.selectedDugStoreZip
            notifyPropertyChanged(BR.inStoreSelected)
        }

    @get:Bindable
    var loadingZipCodes = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.loadingZipCodes)
        }

    @get:Bindable
    var showZipCodeStatus = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showZipCodeStatus)
        }
    private val LAKE_POWELL_ZIP = "86040"
    /**
     * Page size for the unavailable items request: page n covers store indexes n*10 through
     * n*10+9.
     */
    private val CHANNEL_AVAIL_PAGINATION_SIZE = 10
    /**
     * Advanced each time an unavailable items request starts, and reset to 0 only by
     * getDugStoreDetails and selectDelivery.
     */
    var storePageNumber = 0

    @get:Bindable
    var zipCodeError = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.zipCodeError)
        }

    var bannerUpdated = ""

    enum class ApiStatus { NOT_STARTED, IN_PROGRESS, SUCCESS, FAILURE }


    /**
     * Gates arrangeDataForDugStoreList: a request starts only from NOT_STARTED or SUCCESS. After
     * FAILURE no further page is fetched until a select method or getDugStoreDetails sets
     * NOT_STARTED again.
     */
    var apiState = ApiStatus.NOT_STARTED

    @get:Bindable
    var pickUpZipCode: String? = ""
        set(value) {
            // Clearing stores here goes through the stores setter, so in pickup mode it also
            // starts arrangeDataForDugStoreList, which returns at once because the store list is
            // empty.
            field = value
            // A zip code shorter than five digits clears the current store selection
            if (value == null || value.length <= 4) {
                isPickUpStoreSelected = false
                inStoreRunStoreSelected = false
                stores = emptyList()
            }
            notifyPropertyChanged(BR.pickUpZipCode)
        }

    @get:Bindable
    var showButton = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.showButton)
        }

    @get:Bindable
    var zipCodeErrorMessage = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.zipCodeErrorMessage)
        }

    /**
     * Each assignment first puts the bare store list into the combined list, or an empty list in
     * delivery mode. In pickup mode it then starts unavailable item loading, which later replaces
     * the combined list with the stores interleaved with their items.
     */
    @get:Bindable
    var stores: List<DugObject> = emptyList()
        set(value) {
            field = value
            deliveryAndPickupStoreListWithUnavailableItems = value
            notifyPropertyChanged(BR.stores)
            if (isPickUpSelected) {
                arrangeDataForDugStoreList()
            }
        }
    /**
     * Accumulates across pages, with each store appended before its own items. It is cleared only
     * when page 0 is requested or when delivery mode builds its list.
     */
    var unavailableItemList = ArrayList<Any>()

    @get:Bindable
    var deliveryAndPickupStoreListWithUnavailableItems: List<Any> = emptyList()
        set(value) {
            // While delivery is selected the field is always set to an empty list, whatever value
            // is assigned.
            field = if (isDeliverySelected) emptyList() else value
            notifyPropertyChanged(BR.deliveryAndPickupStoreListWithUnavailableItems)
        }
    val ucaDeliveryPrefsLiveData = MutableLiveData<DataWrapper<ProfileResponse>>()
    val store = MutableLiveData<DataWrapper<Store>>()
    var scrollPosition = 0

    /**
     * Stores the arguments before choosing a mode. If both services are reported disabled, or the
     * call comes from onboarding, in-store is chosen; otherwise the saved preference type decides.
     * Only an explicit true enables delivery or pickup, so type 6 with dugEnabled null leaves
     * isPickUpSelected false. Flags set by earlier calls are not cleared, and a type other than 2,
     * 3 or 6 selects nothing new.
     */
    fun initData(
        zipCode: String? = null,
        deliveryStoreId: String? = null,
        dugEnabled: Boolean? = null,
        deliveryEnabled: Boolean? = null,
        deliveryBanner: String? = null,
        isFromOnboarding: Boolean? = null,
        isFromCIFlow: Boolean? = false,
    ) {
        this.initZipCode = zipCode
        this.initDeliveryStoreId = deliveryStoreId
        this.initDeliveryBanner = deliveryBanner
        this.initDugEnabled = dugEnabled
        this.initDeliveryEnabled = deliveryEnabled

        // initDeliveryEnabled was just assigned from deliveryEnabled, so both halves of the test
        // read the arguments of this call.
        if ((dugEnabled == false && initDeliveryEnabled == false) || isFromOnboarding == true) {
            // In case both Delivery and DUG is disabled, then By PIckUp option can not be selected, only In-store option
            isInStoreSelected = true
        } else {
            isInStoreSelected = false
            // In the CI flow the user's primary preference overwrites the saved one before the
            // mode is chosen from it.
            if (isFromCIFlow == true
                && deliveryPreferences.selectedDeliveryPreferenceType != userPreferences.primaryDeliveryPrefs
            )
                deliveryPreferences.selectedDeliveryPreferenceType = userPreferences.primaryDeliveryPrefs

            // 2 = delivery, 3 = in store, 6 = pickup
            when (deliveryPreferences.selectedDeliveryPreferenceType) {
                2 -> {
                    isDeliverySelected = (initDeliveryEnabled == true)
                }

                6 -> {
                    isPickUpSelected = (initDugEnabled == true)
                }
                3 -> isInStoreSelected = true
            }
        }
    }

    /**
     * Delivery mode does nothing here. Pickup reruns selectPickup, which resets paging and looks
     * up stores by zip; in-store resets the flags and then queries the resolver. With neither flag
     * set, nothing happens.
     */
    fun loadStores() {
        when {
            isPickUpSelected -> {
                selectPickup()
            }

            isInStoreSelected -> {
                selectInStore()
                getInStoreResolverData()
            }
        }
    }

    /**
     * Off-banner customers get the plain title. Others get the text followed by the zip,
     * preferring the validated zip over the home address zip; for example, initZipCode "85001"
     * yields the text, a space, then "85001".
     */
    @Bindable
    fun getDeliveryTitle(): String {
        return when {
            isOffBannerCustomer() -> {
                getString(R.string.delivery_title_text)
            }

            else -> {
                val initialTabText = getString(R.string.delivery_to_zipCode)
                "$initialTabText ${initZipCode ?: deliveryPreferences.homeAddressZipCode}"
            }
        }
    }

    /**
     * A null banner counts as not belonging to the current banner.
     */
    fun accountIsForCurrentBanner(userBanner: String?) =
        userBanner?.let { BannerUtils.isSameBanner(userBanner) } ?: false

    /**
     * True only when delivery is enabled (a null value counts as enabled) and the banner, either
     * the validated one or the account brand, differs from the current app banner or is null.
     */
    @Bindable
    fun isOffBannerCustomer() =
        !accountIsForCurrentBanner(initDeliveryBanner ?: userPreferences.accountBrand) &&
                isDeliveryEnabled()

    /**
     * bannerUpdated is assigned only in updatePreference, so this reflects the banner of the last
     * preference sent.
     */
    fun isSameBanner(): Boolean {
        return BannerUtils.isSameBanner(bannerUpdated)

    }

    @Bindable
    fun isDugEnabled() = initDugEnabled ?: true

    @Bindable
    fun isDeliveryEnabled() = initDeliveryEnabled ?: true

    @Bindable
    fun getAccountBanner() = initDeliveryBanner ?: userPreferences.accountBrand ?: ""

    @Bindable
    fun isLakePowell() = (initZipCode == LAKE_POWELL_ZIP)

    /**
     * These getters have no setters of their own, so after the init* fields change they are
     * re-notified here to make the layout read them again.
     */
    override fun notifyVariables() {
        super.notifyVariables()
        notifyPropertyChanged(BR.deliveryTitle)
        notifyPropertyChanged(BR.pickUpZipCode)
        notifyPropertyChanged(BR.stores)
        notifyPropertyChanged(BR.offBannerCustomer)
        notifyPropertyChanged(BR.dugEnabled)
        notifyPropertyChanged(BR.deliveryEnabled)
        notifyPropertyChanged(BR.accountBanner)
    }

    /**
     * Reports the current pickup zip under the af_zipcode key. A null zip sends nothing, but an
     * empty or partial zip is still reported.
     */
    fun trackZipCode() {
        pickUpZipCode?.let {
            val properHashmap = HashMap<String, String>()
            properHashmap["af_zipcode"] = it
            AnalyticsReporter.reportAction(
                AnalyticsAction.APPSFLYER_ZIPCODE,
                null,
                properHashmap
            )
        }
    }

    /**
     * Hides the button and shows loading, then collects the resolver flow on the IO dispatcher, so
     * each wrapper reaches dugStores through postValue. A null zip is sent as an empty string, and
     * nothing in this method clears loadingZipCodes or restores showButton.
     */
    fun getInStoreResolverData() {
        showButton = false
        loadingZipCodes = true
        viewModelScope.launch(Dispatchers.IO) {
            selectServiceTypeRepository.getStoreResolverData(pickUpZipCode ?: "").collect {
                dugStores.postValue(it as DataWrapper<List<DugObject>>)
            }
        }
    }

    /**
     * Picks the store numbers to query: the delivery store id in delivery mode, otherwise the
     * current page slice of stores. For 23 stores, page 0 takes indexes 0-9, page 1 takes 10-19
     * and page 2 takes 20-22. At page 3 the slice is empty, so the method returns early. It also
     * returns when no bpns ids are configured.
     */
    fun arrangeDataForDugStoreList() {
        viewModelScope.launch {
            val bpnsIds = Settings.getBpnsIds()

            val roNoList = mutableListOf<String?>()

            if (isDeliverySelected) {
                unavailableItemList.clear()
                initDeliveryStoreId?.let { roNoList.add(it) }
            } else {
                if (storePageNumber == 0) {
                    unavailableItemList.clear()
                    roNoList.addAll(stores.take(CHANNEL_AVAIL_PAGINATION_SIZE).map { it.roNo })
                } else {
                    roNoList.addAll(stores
                        .drop(storePageNumber * CHANNEL_AVAIL_PAGINATION_SIZE)
                        .take(CHANNEL_AVAIL_PAGINATION_SIZE).map { it.roNo })

                }
            }
            if (roNoList.isEmpty())
                return@launch
            if (bpnsIds.isNullOrEmpty())
                return@launch

            // viewModelScope runs this on the main thread, and IN_PROGRESS is set before the
            // request suspends. A second call during the request therefore sees IN_PROGRESS and
            // skips, without advancing the page.
            if (apiState != ApiStatus.IN_PROGRESS &&
                apiState != ApiStatus.FAILURE &&
                (storePageNumber * CHANNEL_AVAIL_PAGINATION_SIZE) <= stores.size
            ) {
                // The page advances before the request, so the next call asks for the following
                // page; if this request fails, the FAILURE state blocks further pages instead.
                storePageNumber++
                apiState = ApiStatus.IN_PROGRESS
                // Marks this page's stores as loading so their rows can show progress while the
                // request runs.
                stores.forEach {
                    if (roNoList.contains(it.roNo)) {
                        it.unavailableItemsLoadStatus = UnavailableItemsLoadStatus.IN_PROGRESS
                    }
                }
                val shipmentType = if (isDeliverySelected) "delivery" else "pickup"
                // Stores without a store number have nothing to ask for.
                val apiResponse =
                    cartRepository.fetchUnavailableItems(shipmentType, roNoList.filterNotNull(), bpnsIds)
                // On failure every store is marked loaded and the list becomes the bare stores,
                // dropping unavailable items gathered on earlier pages.
                val deliveryAndPickupStoreList: List<Any> =
                    if (apiResponse.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                        apiState = ApiStatus.SUCCESS
                        val itemDetails = getUnavailableItemDetails(apiResponse.data)
                        // Pickup appends each store of this page followed by its entries, giving a
                        // sequence of store, its items, next store.
                        if (!isDeliverySelected) {
                            stores.forEach {
                                if (roNoList.contains(it.roNo)) {
                                    it.unavailableItemsLoadStatus = UnavailableItemsLoadStatus.LOADED
                                    unavailableItemList.add(it)
                                    itemDetails[it.roNo]?.let { unavailableItems ->
                                        unavailableItemList.addAll(
                                            unavailableItems
                                        )
                                    }
                                }
                            }
                        } else {
                            // Delivery appends only the entries keyed by the delivery store id,
                            // with no store row before them.
                            itemDetails[initDeliveryStoreId]?.let { unavailableItems ->
                                unavailableItemList.addAll(
                                    unavailableItems
                                )
                            }
                        }
                        unavailableItemList
                    } else {
                        apiState = ApiStatus.FAILURE
                        val storeList = arrayListOf<Any>()
                        stores.forEach {
                            it.unavailableItemsLoadStatus = UnavailableItemsLoadStatus.LOADED
                            storeList.add(it)
                        }
                        storeList
                    }
                //Scroll position is the index of the last store entry in the list
                var count = 0
                // Only store rows advance scrollPosition; UnavailableItem entries are skipped.
                deliveryAndPickupStoreList.forEachIndexed { index, item ->
                    if (item !is UnavailableItem) {
                        scrollPosition = index
                        count++
                    }
                }
                deliveryAndPickupStoreListWithUnavailableItems = deliveryAndPickupStoreList
            }
        }
    }

    /**
     * Returns null unless the zip has exactly five characters. Otherwise the side effects inside
     * switchMap run each time the repository emits while the returned LiveData is observed. A
     * valid response overwrites all five init* fields, nulls included, and then starts the store
     * lookup for the resulting mode. An invalid or failed response raises the zip error instead.
     * Either way the original wrapper is passed on inside an Event.
     */
    fun validateZipCode(): LiveData<Event<DataWrapper<ZipValidationResponse>>>? {
        pickUpZipCode?.let {
            if (it.length == 5) {
                val sourceData = storeRepository.validateZipCode(it)
                return sourceData.switchMap { wrapper ->
                    if (wrapper?.status == DataWrapper.STATUS.SUCCESS && wrapper.data != null && wrapper.data?.isValid == true) {
                        initZipCode = wrapper.data?.zip
                        initDeliveryEnabled = wrapper.data?.deliveryEnabled
                        initDugEnabled = wrapper.data?.dugEnabled
                        initDeliveryBanner = wrapper.data?.banner
                        initDeliveryStoreId = wrapper.data?.storeId
                        // Example: with pickup selected and dugEnabled false or null in the
                        // response, the screen switches to in-store and uses the resolver lookup.
                        if (isPickUpSelected && initDugEnabled != true) {
                            isPickUpSelected = false
                            isInStoreSelected = true
                        }
                        if (isInStoreSelected)
                            getInStoreResolverData()
                        else
                            getDugStoreDetails()
                    } else {
                        zipCodeError = true
                        zipCodeErrorMessage =
                            Settings.GetSingltone().appContext.getString(R.string.zip_code_error)
                    }
                    val result = MutableLiveData<Event<DataWrapper<ZipValidationResponse>>>()
                    result.postValue(Event(wrapper))
                    result
                }
            }
        }
        return null
    }

    /**
     * Resets paging and the request state so the coming store list starts again from page 0. The
     * repository fills dugStores; a zip of any other length still resets paging but requests
     * nothing.
     */
    fun getDugStoreDetails() {
        storePageNumber = 0
        apiState = ApiStatus.NOT_STARTED
        val zipCode = pickUpZipCode
        if (zipCode != null && zipCode.length == 5) {
            showButton = false
            loadingZipCodes = true
            dugRepository.getDugStoresByZipCode(dugStores, zipCode, true)
        }
    }

    /**
     * Clears the store list and both store flags and resets paging, then requests unavailable
     * items for the delivery store id alone.
     */
    fun selectDelivery() {
        stores = emptyList()
        isDeliverySelected = true
        isPickUpSelected = false
        isPickUpStoreSelected = false
        inStoreRunStoreSelected = false
        isInStoreSelected = false
        apiState = ApiStatus.NOT_STARTED
        storePageNumber = 0
        arrangeDataForDugStoreList()
    }

    /**
     * Leaves isPickUpStoreSelected as it is, although assigning isPickUpSelected resets
     * pickUpZipCode, which clears it when the zip is short. It then reloads stores by zip.
     */
    fun selectPickup() {
        isDeliverySelected = false
        isPickUpSelected = true
        isInStoreSelected = false
        inStoreRunStoreSelected = false
        apiState = ApiStatus.NOT_STARTED
        getDugStoreDetails()
    }

    /**
     * Fetches nothing itself; loadStores calls the resolver right after. inStoreRunStoreSelected
     * is left unchanged.
     */
    fun selectInStore() {
        isDeliverySelected = false
        isPickUpSelected = false
        isPickUpStoreSelected = false
        isInStoreSelected = true
        apiState = ApiStatus.NOT_STARTED
    }

    /**
     * Maps each store id to its entries: the not-offered group, then the out-of-stock group. Each
     * group starts with a type 201 count entry followed by one type 202 entry per item, and
     * visibility starts as isDeliverySelected. Stores with a null id are dropped, stores with
     * neither list map to an empty list, and a null response gives an empty map.
     */
    fun getUnavailableItemDetails(unavailableItemsResponse: UnavailableItemsResponse?): HashMap<String, List<UnavailableItem>> {
        val unAvailItems = HashMap<String, List<UnavailableItem>>()
        unavailableItemsResponse?.apply {
            stores?.forEach { fulfilmentStore ->
                val unAvailableItems = arrayListOf<UnavailableItem>()
                val notAvailableItemList = fulfilmentStore.notOfferedIds
                if (!notAvailableItemList.isNullOrEmpty()) {
                    unAvailableItems.add(
                        UnavailableItem(
                            itemType = 201,
                            itemDescription = Settings.GetSingltone().appContext.getString(
                                R.string.unavailable_item_heading,
                                channel?.capitalize(),
                                notAvailableItemList.size
                            ),
                            storeId = fulfilmentStore.id,
                            visibile = ObservableBoolean(isDeliverySelected)
                        )
                    )
                    notAvailableItemList.forEach {
                        unAvailableItems.add(
                            UnavailableItem(
                                itemId = it.id,
                                itemType = 202,
                                itemDescription = it.name,
                                storeId = fulfilmentStore.id,
                                visibile = ObservableBoolean(isDeliverySelected)
                            )
                        )
                    }
                }

                val oosAvailableItemList = fulfilmentStore.oosOfferedIds
                if (!oosAvailableItemList.isNullOrEmpty()) {
                    unAvailableItems.add(
                        UnavailableItem(
                            itemType = 201,
                            itemDescription = Settings.GetSingltone().appContext.getString(
                                R.string.oos_item_heading,
                                oosAvailableItemList.size
                            ),
                            storeId = fulfilmentStore.id,
                            visibile = ObservableBoolean(isDeliverySelected)
                        )
                    )
                    oosAvailableItemList.forEach {
                        unAvailableItems.add(
                            UnavailableItem(
                                itemId = it.id,
                                itemType = 202,
                                itemDescription = it.name,
                                storeId = fulfilmentStore.id,
                                visibile = ObservableBoolean(isDeliverySelected)
                            )
                        )
                    }
                }
                // In pickup mode only the store's final entry gets the lastItem flag.
                if (!isDeliverySelected)
                    unAvailableItems.lastOrNull()?.lastItem = true
                fulfilmentStore.id?.let {
                    unAvailItems[it] = unAvailableItems
                }
            }
        }

        return unAvailItems
    }

    /**
     * Delivery sends type 2 with the validated store id, falling back to the saved delivery store
     * id. Pickup (6) and in-store (3) both take store, zip and address from dugObject, so a null
     * dugObject sends an empty store number and zip. bannerUpdated records the banner used, which
     * later gates the cart fetches.
     */
    fun updatePreference() {
        when {
            isDeliverySelected -> {
                bannerUpdated = initDeliveryBanner ?: Settings.GetSingltone().appBanner.hostName
                selectServiceTypeRepository.updateUCADeliveryPrefs(
                    ucaDeliveryPrefsLiveData,
                    initDeliveryStoreId ?: userPreferences.deliveryStoreId ?: "",
                    bannerUpdated,
                    (initZipCode ?: deliveryPreferences.homeAddressZipCode)!!,
                    null,
                    2
                )
            }
            isPickUpSelected -> {
                bannerUpdated =
                    dugObject?.banner ?: Settings.GetSingltone().appBanner.hostName
                selectServiceTypeRepository.updateUCADeliveryPrefs(
                    ucaDeliveryPrefsLiveData,
                    dugObject?.roNo ?: "",
                    bannerUpdated,
                    dugObject?.zipCode ?: "",
                    dugObject?.fullAddress,
                    6
                )
            }
            else -> {
                bannerUpdated =
                    dugObject?.banner ?: Settings.GetSingltone().appBanner.hostName
                selectServiceTypeRepository.updateUCADeliveryPrefs(
                    ucaDeliveryPrefsLiveData,
                    dugObject?.roNo ?: "",
                    bannerUpdated,
                    dugObject?.zipCode ?: "",
                    dugObject?.fullAddress,
                    3
                )
            }
        }
        // The copy happens in the same call, right after the request is handed to the repository.
        deliveryPreferences.isFulfillmentTypeDugSelected = deliveryPreferences.isDugPreference
    }

    fun fetchCart(): LiveData<com.dornerel.core.component.data.DataWrapper<Cart>> {
        return liveData {
            // When the banner differs, the LiveData emits nothing at all, so observers get neither
            // a value nor an error.
            if (!BannerUtils.isSameBanner(bannerUpdated)) return@liveData
            emit(cartRepository.fetchCart())
        }
    }

    fun fetchMarketplaceCart(): LiveData<com.dornerel.core.component.data.DataWrapper<List<Cart>>> {
        return liveData {
            // Same banner check as fetchCart; with a different banner, no marketplace cart is
            // fetched or emitted.
            if (!BannerUtils.isSameBanner(bannerUpdated)) return@liveData
            emit(cartRepository.fetchMarketplaceCart())
        }
    }

    fun disableShowPageFlag() {
        deliveryPreferences.driveUpAndGoShowFlag = false
    }

    fun getSelectedDugStoreZip(): String {
        return deliveryPreferences.selectedDugStoreZip
    }

    /**
     * Returns this view model for whatever class is requested; the cast is unchecked, so request
     * only this type.
     */
    class Factory(
        private val delPref: DeliveryTypePreferences,
        private val dugRep: DugRepository,
        private val selSerTypeRepo: SelectServiceTypeRepository,
        private val cartRepository: CartRepository,
        private val storePref: StoreRepository,
        private val up: UserPreferences,
        private val featuresFlagRetriever: FeaturesFlagRetriever,
        ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SelectServiceTypeViewModel(
                delPref,
                dugRep,
                selSerTypeRepo,
                cartRepository,
                storePref,
                up,
                featuresFlagRetriever
            ) as T
        }
    }
}
