/*
 * Backs the checkout store picker: it fetches pickup or ISM stores for a five-character zip code,
 * resolves typed places or coordinates to addresses, tracks which store the user picked, and saves
 * the chosen store as the fulfillment preference. Fetched stores arrive in dugStores; a switchMap
 * turns each result into map marker objects and rebinds storesList. Picks made on the map or on a
 * store card change the selection flags in both lists and re-emit the marker list.
 * storeDataForMapMerger merges fetched and re-selected marker lists into one stream for the map.
 * Assigning a store whose banner differs from the app's banner fires showDialog.
 */
package com.gg.uma.feature.checkout.viewmodel

import android.app.Application
import android.location.Geocoder
import android.view.View
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.AnalyticsModule
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.checkout.model.DugStoreMapObject
import com.gg.uma.feature.checkout.usecase.UCAandStoreUseCase
import com.gg.uma.feature.onboard.selectstore.uimodel.GeocoderAddressState
import com.gg.uma.feature.onboard.selectstore.uimodel.StoreAction
import com.gg.uma.util.GeoLocUtils
import com.google.android.gms.common.util.CollectionUtils
import com.google.android.gms.maps.model.LatLng
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DugRepository
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import java.io.IOException
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Built through the nested Factory; also serves as the click listener for location and list
 * events.
 */
class CheckoutStorePickerViewModel(private val dugRepository: DugRepository,
    private val UCAandStoreUseCase: UCAandStoreUseCase)
    : BaseObservableViewModel(), OnClick<BaseUiModel> {

    companion object{
        val TAG = CheckoutStorePickerViewModel::class.java.simpleName
    }

    /**
     * Binding is notified only when the value changes, but the banner check below runs on every
     * assignment, so re-setting the same store can raise the dialog again.
     */
    @get:Bindable
    var dugObject: DugObject? = null
        set(value) {
            if(field != value){
                field = value
                notifyPropertyChanged(BR.dugObject)
            }
            checkIfPuntingMessageToBeShown()
        }

    /**
     * Holds -1 after a new fetch, 0 after a pick on the map and 2 after a pick on a store card.
     */
    var selectionSource = -1
    val dugStores = MutableLiveData<DataWrapper<List<DugObject>>>()
    val _geoCoderAddress = MutableLiveData<GeocoderAddressState>()
    /**
     * Returns the same instance as _geoCoderAddress, so writes through either name reach the same
     * observers.
     */
    val geoCoderAddress: MutableLiveData<GeocoderAddressState> get() = _geoCoderAddress
    var selectedStore: DugStoreMapObject? = null
    private val context: Application? = AnalyticsModule.application
    /**
     * Created only when the application is available; when it is null, geocoding requests emit
     * nothing.
     */
    private val geoCoder: Geocoder? = context?.let { Geocoder(it, Locale.US) }
    val updateUCAPref = MutableLiveData<DataWrapper<ProfileResponse>>()
    /**
     * Kept index-aligned with storesList: entry i on the map is store i in the list, and selection
     * by position relies on this.
     */
    var mapStoresList: MutableList<DugStoreMapObject> = ArrayList()
    /**
     * Receives the marker list again after each selection, so the map redraws without a new fetch.
     */
    private val _storesDataForMap = MutableLiveData<List<DugStoreMapObject>>()
    private val _locationRequest = MutableLiveData<Boolean>()
    val locationRequest: MutableLiveData<Boolean> get() = _locationRequest

    /*ISM Home State*/
    var isFromIsmHome = ObservableBoolean(false)

    @get:Bindable
     var pickUpZipCode:String? = ""
     set(value) {
         field = value
         notifyPropertyChanged(BR.pickUpZipCode)
     }

    @get:Bindable
    var storesList:List<DugObject> = CollectionUtils.listOf()
        set(value){
            field = value
            notifyPropertyChanged(BR.storesList)
        }

    /*Data as list for map to observe to*/
    val storeDataForMap: LiveData<List<DugStoreMapObject>> = dugStores.switchMap { wrappedResult ->
        createMapData(wrappedResult)
    }

    /*MediatorLiveData that observes the selection updates and the fetched map data */
    val storeDataForMapMerger = MediatorLiveData<List<DugStoreMapObject>>().apply {
        // Selection updates and fresh fetch results both feed the same value; whichever source
        // emits last is what the map shows.
        addSource(_storesDataForMap) { resultList ->
            value = resultList
        }
        addSource(storeDataForMap) { resultList ->
            value = resultList
        }
    }

    var initialPickupStoreId: String? = ""
    /**
     * Fires once per event, set when the chosen store belongs to another banner.
     */
    val showDialog: SingleLiveEvent<Boolean> by lazy {
        SingleLiveEvent()
    }

    /**
     * Gets the stores by zip code
     *
     */
    fun getDugStoreDetails() {
        // Resets the selection source because a new fetch replaces both lists.
        selectionSource = -1
        // Only a zip of exactly five characters triggers a request; for example "9410" is ignored
        // silently, and digits are not checked.
        if (pickUpZipCode?.isNotEmpty() == true && pickUpZipCode!!.length == 5) {
            // The repository writes its result into dugStores, which drives the switchMap that
            // rebuilds the marker list.
            dugRepository.getDugStoresByZipCode(dugStores, pickUpZipCode!!, true)
        }
    }

    /**
     * Gets the ISM enabled stores by zip code
     *
     */
    fun getIsmStoreDetails() {
        selectionSource = -1
        if (pickUpZipCode?.isNotEmpty() == true && pickUpZipCode!!.length == 5) {
            dugRepository.getIsmStoresByZipCode(dugStores, pickUpZipCode!!)
        }
    }

    /**
     * Gets address from geocoder
     *
     * @param query location name to look up
     * @param latLong coordinates to look up when no query is given
     * @param action store action passed along with the resolved address
     */
    fun getAddressFromGeocoder(
        query: String? = null, latLong: LatLng? = null,
        action: StoreAction
    ) {
        // A non-null query wins over coordinates; a lookup that finds nothing emits null rather
        // than leaving the previous address in place.
        viewModelScope.launch {
            try {
                if (query != null) {
                    // With no Geocoder this branch emits nothing at all, unlike the not-found
                    // case.
                    geoCoder?.let { geocoder ->
                        GeoLocUtils.getAddressFromName(geocoder, query)?.let {
                            geoCoderAddress.value = GeocoderAddressState(it, action)
                        } ?: run { geoCoderAddress.value = null }
                    }
                } else if (latLong != null) {
                    geoCoder?.let { geocoder ->
                        GeoLocUtils.getAddressFromLatLong(
                            geocoder,
                            latLong.latitude, latLong.longitude
                        )?.let {
                            geoCoderAddress.value = GeocoderAddressState(it, action)
                        } ?: run { geoCoderAddress.value = null }
                    }
                } else {
                    // Neither a query nor coordinates were given, so observers get null.
                    geoCoderAddress.value = null
                }
            } catch (e: IOException) {
                // An IOException from the lookup emits a state with no address and HIDE_PROGRESS,
                // so the screen still receives a result.
                _geoCoderAddress.value =
                    GeocoderAddressState(null, StoreAction.HIDE_PROGRESS)
                LogAdapter.error(TAG, "Geocoder Exception")
            }
        }
    }

    /**
     * Clears every flag and then marks only pos in both lists; for example, picking 1 of three
     * stores leaves only index 1 selected. pos must be a valid index in both lists or this throws.
     */
    private fun handleStoreSelection(pos: Int) {
        mapStoresList.map {
            it.isSelected = false
        }
        mapStoresList[pos].apply {
            isSelected = true
            selectedStore = this
        }

        storesList.map {
            it.isSelected = false
        }
        storesList[pos].apply {
            isSelected = true
        }

        // Pushing the same list through the merger makes the map re-read the new flags.
        _storesDataForMap.value = mapStoresList
    }

    /**
     * Reads the map list, so it throws for an index beyond the current fetch.
     */
    fun checkPositionSelected(pos: Int): Boolean {
        return mapStoresList[pos].isSelected
    }

    fun setSelectedStoreIndexFromMap(storeIndex: Int) {
        selectionSource = 0
        handleStoreSelection(storeIndex)
        // The logged entry comes from the list just emitted by handleStoreSelection.
        LogAdapter.debug(TAG, "Selected Store: " +_storesDataForMap.value?.get(storeIndex))
    }

    fun setSelectedStoreIndexStoreCard(storeIndex: Int) {
        selectionSource = 2
        handleStoreSelection(storeIndex)
        LogAdapter.debug(TAG, "Selected Store: " +_storesDataForMap.value?.get(storeIndex))
    }

    /**
     * Yields -1 when nothing has been picked or the picked marker is not in the current list.
     */
    fun getIndexForSelectedStore(): Int {
        return if (selectedStore != null && mapStoresList.contains(selectedStore)) {
            mapStoresList.indexOf(selectedStore)
        } else {
            -1
        }
    }


    /**
     * Rebuilds mapStoresList in the fetch order, copying each store's address, position, selection
     * flag and banner, then rebinds storesList to the same fetched objects.
     */
    fun createMapData(dugObject: DataWrapper<List<DugObject>>): LiveData<List<DugStoreMapObject>> {
        mapStoresList.clear()
        dugObject.getData().map {
            mapStoresList.add(
                DugStoreMapObject(
                    it.fullAddress,
                    it.latitude,
                    it.longitude,
                    it.isSelected,
                    it.banner
                )
            )
        }
        storesList = dugObject.getData()
        // On ISM home the first store is forced to be selected; the marker copies were made before
        // this, so their flags keep the fetched values.
        if (storesList.isNotEmpty() && isFromIsmHome.get()) {
            storesList.map {
                it.isSelected = false
            }
            storesList[0].isSelected = true // Home Card state should have first Item as selected
        }
        // The returned LiveData wraps the shared mutable list itself, so later selection changes
        // alter what it holds.
        return MutableLiveData<List<DugStoreMapObject>>().also {
            it.value = mapStoresList
        }
    }


    fun saveDeliveryPreference(inStoreIsm: Boolean = false) {
        // Nothing is saved without a chosen store or when that store belongs to another banner.
        val dugObj = dugObject ?: return
        if (!BannerUtils.isSameBanner(dugObj.banner.orEmpty())) return
        viewModelScope.launch {
            // The V2 call receives updateUCAPref and fills it itself; the other path assigns the
            // returned wrapper. Mode 3 is sent for in-store ISM, 6 otherwise.
            if (UtilFeatureFlagRetriever.isCheckoutGeo2Enabled()) {
                UCAandStoreUseCase.updateUCAFulfillmentPrefsV2(
                    updateUCAPref,
                    dugObj.roNo,
                    dugObj.banner ?: Settings.GetSingltone().appBanner.hostName,
                    dugObj.zipCode ?: "",
                    dugObj.getFullAddress().orEmpty(),
                    if (inStoreIsm) 3 else 6,
                    null
                )
            } else {
                updateUCAPref.value =
                    UCAandStoreUseCase.updateUCADeliveryPrefs(
                        dugObj.roNo,
                        dugObj.banner ?: Settings.GetSingltone().appBanner.hostName,
                        dugObj.zipCode ?: "",
                        dugObj.getFullAddress().orEmpty(),
                        if (inStoreIsm) 3 else 6
                    )
            }
        }
    }

    /**
     * Runs in viewModelScope; nothing is done here with the returned details.
     */
    fun getStoreAndSlotsDetails(roNo: String) {
        viewModelScope.launch {
            UCAandStoreUseCase.getStoreDetails(roNo, true)
        }
    }
    /**
     * checks if selected store is initial pickup store,return true/false
     */
    fun isSameStore(dugObject:DugObject):Boolean{
      // Compares by roNo with the store that was picked when the screen opened.
      return dugObject.roNo == initialPickupStoreId
    }

    /**
     * Saves the other user selected address for ISM
     *
     * @param dugObj the dug obj is the other address selected by the user
     */
    fun saveSelectedIsmAddress(dugObj: DugObject) {
        // The address text comes from the argument, but the preference update uses the roNo, zip
        // code and address of the dugObject property, with empty strings when no store is set.
        viewModelScope.launch {
            val formattedAddress = UCAandStoreUseCase.formatSelectedAddressIsm(dugObj.address2 ?: "",
                dugObj.city ?: "", dugObj.state ?: "", dugObj.zipCode ?: "")
            UCAandStoreUseCase.saveSelectedAddressIsm(formattedAddress)
            //after saving the address , call service to update the other user selected address
            val bannerName = dugObject?.banner ?: Settings.GetSingltone().appBanner.hostName
            UCAandStoreUseCase.updateUCADeliveryPrefsIsmMode(updateUCAPref,dugObject?.roNo?:"",
                bannerName,dugObject?.zipCode?:"",dugObject?.fullAddress ?: "",
                3)
        }
    }

    /**
     * Returns formatted ISM address for toast
     *
     * @param dugObj the dug obj is the other address selected by the user
     */
    fun getSelectedIsmAddressForToast(dugObj: DugObject):String {
        return UCAandStoreUseCase.formatSelectedAddressIsm(dugObj.address2 ?: "",
            dugObj.city ?: "", dugObj.state ?: "", dugObj.zipCode ?: "")
    }

    override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {
        TODO("Not yet implemented")
    }

    override fun onClick(pos: Int, tag: String) {
        // Only the current-location tag is handled; postValue lets the request be emitted from any
        // thread before the analytics action is sent.
        if (tag == "CLICK_FOR_LOCATION") {
            _locationRequest.postValue(true)
            val params = HashMap<DataKeys, Any>()
            params[DataKeys.ACTION] = "ism-select-store|use-my-current-location"
            AdobeAnalytics.trackAction("ism-select-store|use-my-current-location", params)
        }

    }

    /**
     * Looks up the package for the chosen store's banner, passing an empty name when no store or
     * banner is set.
     */
    fun getPackageName(): String {
        return Banners.findByBannerName(Settings.GetSingltone().appContext, dugObject?.banner?:"").umaPackageId
    }

    private fun checkIfPuntingMessageToBeShown(){
        dugObject?.let {
            // A missing banner is checked as an empty string.
            if (!BannerUtils.isSameBanner(it.banner?:""))
                showDialog.value = true
        }
    }

    class Factory(
        private val dugRep: DugRepository,
        private val UCAandStoreUseCase: UCAandStoreUseCase
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Always returns this view model, whatever class is requested, hence the unchecked
            // cast.
            return CheckoutStorePickerViewModel(dugRep, UCAandStoreUseCase) as T
        }
    }

}
