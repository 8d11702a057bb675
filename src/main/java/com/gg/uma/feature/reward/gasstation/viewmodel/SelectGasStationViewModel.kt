/*
 * Backs a gas-station picker. It turns a typed query or a map coordinate into an address state,
 * loads nearby stations for an address or raw coordinates, and reports selection, filtering and
 * direction events to the screen through LiveData. A typical flow is that getAddressFromGeocoder
 * publishes an address, the screen passes it to fetchGasStationData, and list or map clicks mark
 * one station through handleStoreSelection. Two lists are shared: stationDataList is what the
 * adapter shows, and stationNonFilteredDataList is the full result that the refine filter rebuilds
 * the shown list from.
 */
package com.gg.uma.feature.reward.gasstation.viewmodel

import android.app.Application
import android.location.Address
import android.location.Geocoder
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseAndroidViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.feature.onboard.selectstore.uimodel.GeocoderAddressState
import com.gg.uma.feature.onboard.selectstore.uimodel.StoreAction
import com.gg.uma.feature.reward.gasstation.uimodel.GasStationUiModel
import com.gg.uma.feature.reward.gasstation.usecase.GasStationUseCase
import com.gg.uma.util.DirectionCoordinates
import com.gg.uma.util.GeoLocUtils
import com.gg.uma.util.LocationUtils
import com.dornerel.coreui.util.NetworkUtil
import com.google.android.gms.maps.model.LatLng
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.LogAdapter

import java.io.IOException
import java.util.Locale

import kotlinx.coroutines.launch

class SelectGasStationViewModel(
    application: Application,
    private val gasStationUseCase: GasStationUseCase
) :
    BaseAndroidViewModel(application), OnClick<Any> {

    /**
     * Only handleStoreSelection assigns this, and only when the row at the chosen position is a
     * GasStationUiModel; it keeps the old station otherwise.
     */
    var selectedStation: GasStationUiModel? = null
    /**
     * Reassigned on every item click; it is null when the clicked model is not a
     * GasStationUiModel, so the direction target's coordinates become null.
     */
    private var selectedStationForDirection: GasStationUiModel? = null
    private val context = application
    internal val geocoder = Geocoder(context, Locale.US)
    internal val _geocoderAddress = MutableLiveData<GeocoderAddressState>()
    private val _stationListLiveData = MutableLiveData<RecyclerDataWrapper>()

    //For refining all stations or only brand stations
    var selectedFilter = R.id.all_stations
    private val _searchBackBtnLiveData = MutableLiveData<Boolean>()
    private val _locationRequestLiveData = MutableLiveData<Boolean>()
    private val _mapLaunchLiveData = MutableLiveData<DirectionCoordinates>()
    private val _fetchLocationLiveData = MutableLiveData<Boolean>()

    val geocoderAddress: LiveData<GeocoderAddressState> get() = _geocoderAddress
    val stationListLiveData: LiveData<RecyclerDataWrapper> get() = _stationListLiveData
    val searchBackBtnLiveData: LiveData<Boolean> get() = _searchBackBtnLiveData
    val locationRequestLiveData: LiveData<Boolean> get() = _locationRequestLiveData
    val mapLaunchLiveData: LiveData<DirectionCoordinates> get() = _mapLaunchLiveData
    val fetchLocationLiveData: LiveData<Boolean> get() = _fetchLocationLiveData

    /**
     * The same list instance goes into every RecyclerDataWrapper, so clearing or refilling it also
     * changes lists that observers already hold.
     */
    private val stationDataList = mutableListOf<BaseUiModel>()
    val stationNonFilteredDataList = mutableListOf<GasStationUiModel>()
    /**
     * Set to -1 by a new fetch, 0 by a map selection and 1 by a list click.
     */
    var selectionSource = -1

    /**
     * A query wins over latLong; with neither, null is published without any lookup. When offline,
     * only the network error message is set.
     */
    fun getAddressFromGeocoder(
        query: String? = null, latLong: LatLng? = null,
        action: StoreAction
    ) {
        if (NetworkUtil.isNetworkAvailable(context)) {
            viewModelScope.launch {
                try {
                    val userAddress =
                        if (query != null)
                            GeoLocUtils.getAddressFromName(geocoder, query)
                        else if (latLong != null)
                            GeoLocUtils.getAddressFromLatLong(
                                geocoder,
                                latLong.latitude,
                                latLong.longitude
                            )
                        else {
                            _geocoderAddress.value = null
                            return@launch
                        }
                    // A null address means no match, so the old station lists are cleared and null
                    // is published. An IOException clears them too but publishes a HIDE_PROGRESS
                    // state so the screen can stop its spinner.
                    userAddress?.let {
                        _geocoderAddress.value = GeocoderAddressState(userAddress, action)
                    } ?: kotlin.run {
                        clearOldRecord()
                        _geocoderAddress.value = null
                    }
                } catch (ex: IOException) {
                    clearOldRecord()
                    _geocoderAddress.value =
                        GeocoderAddressState(action = StoreAction.HIDE_PROGRESS)
                    LogAdapter.error(TAG, "Geocoder exception = $ex")
                }
            }
        } else {
            errorMessageLiveData.value = context.getString(R.string.network_problem_title)
        }
    }

    private fun clearOldRecord() {
        stationDataList.clear()
        stationNonFilteredDataList.clear()
        // Posts the now-empty shared list so the adapter drops stale rows.
        _stationListLiveData.postValue(RecyclerDataWrapper(stationDataList))
    }

    fun onSearchBackClicked() {
        _searchBackBtnLiveData.value = true
        LogAdapter.debug(TAG, "Search back clicked")
    }

    /**
     * Falls back to an empty string when no dashboard store is stored or it has no zip code.
     */
    fun getLastSelectedStoreZipCode(): String =
        gasStationUseCase.getDashboardSelectedStore()?.zipcode ?: ""

    fun fetchGasStationData(
        userAddress: Address? = null,
        latitude: String? = null,
        longitude: String? = null
    ) {
        // The filter and selection source are reset before the request, so every new result starts
        // unfiltered with no selection origin.
        selectedFilter = R.id.all_stations
        selectionSource = -1
        if (NetworkUtil.isNetworkAvailable(context)) {
            viewModelScope.launch {
                // Address coordinates take precedence over the string parameters, and an empty
                // string is sent when neither is given; an address with longitude -122.4 yields
                // "-122.4".
                val longInput = userAddress?.longitude?.toString() ?: longitude ?: ""
                val latInput = userAddress?.latitude?.toString() ?: latitude ?: ""
                // Longitude is passed before latitude. A null result from the use case publishes
                // nothing.
                gasStationUseCase.fetchGasStations(longInput, latInput, PAGE_SIZE, RADIUS)?.run {
                    if (status == Status.SUCCESS) {
                        data?.let {
                            clearOldRecord()
                            stationDataList.addAll(it)
                            stationNonFilteredDataList.addAll(it)
                            // Both lists are refilled from the same data, giving the filter a full
                            // copy to work from later.
                            _stationListLiveData.postValue(
                                RecyclerDataWrapper(
                                    stationDataList,
                                    0,
                                    12
                                )
                            )
                        }
                    } else if (message != null) {
                        // A failure with a message empties only the shown list and keeps the
                        // unfiltered copy; a failure without a message changes nothing.
                        stationDataList.clear()
                        _stationListLiveData.postValue(RecyclerDataWrapper(stationDataList))
                        errorMessageLiveData.value = message ?: ""
                    }
                }
            }
        } else {
            errorMessageLiveData.value = context.getString(R.string.network_problem_title)
        }
    }

    fun setSelectStationIndexFromMap(stationIndex: Int) {
        // The source is recorded before selecting, so observers reacting to the list update can
        // read it.
        selectionSource = 0
        handleStoreSelection(stationIndex)
        LogAdapter.debug(
            TAG,
            "Selected station = ${_stationListLiveData.value?.dataList?.get(stationIndex)}"
        )
    }

    /**
     * Returns -1 when nothing is selected or when the selected station is not in the shown list,
     * for example after the brand filter removed it.
     */
    fun getIndexForSelectedStation(): Int =
        if (selectedStation != null && stationDataList.contains(selectedStation!!))
            stationDataList.indexOf(selectedStation!!) else -1

    /**
     * stationIndex must be a valid index into the shown list, or the lookup throws. Every other
     * station is unflagged first, so at most one row is marked selected. The result is published
     * with value, so calls must come from the main thread.
     */
    private fun handleStoreSelection(pos: Int) {
        stationDataList.forEach{
            if (it is GasStationUiModel) it.isSelected = false
        }
        val station = stationDataList[pos]
        if (station is GasStationUiModel) {
            station.isSelected = true
            selectedStation = station
        }
        _stationListLiveData.value = RecyclerDataWrapper(stationDataList)
    }

    /**
     * For the direction tag with permission and location enabled, the last network-provider fix
     * becomes the route origin; without a fix, a location fetch is requested instead. Without
     * permission or location, coordinates with a null origin are published and a location request
     * is raised. Whatever the tag, the clicked row is then selected as a list selection.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        selectedStationForDirection =
            if (dataModel is GasStationUiModel) dataModel else null
        if (tag == DIRECTION_BUTTON_CLICKED) {
            if (LocationUtils.hasLocationPermission(context) && LocationUtils.isDeviceLocationEnabled(
                    context
                )
            ) {
                LocationUtils.getLastKnownLocationFromNetworkProvider(context)?.let {
                    _mapLaunchLiveData.value = DirectionCoordinates(
                        it.latitude,
                        it.longitude,
                        selectedStationForDirection?.latitude,
                        selectedStationForDirection?.longitude
                    )
                } ?: kotlin.run {
                    _fetchLocationLiveData.value = true
                }
            } else {
                _mapLaunchLiveData.value = DirectionCoordinates(
                    null,
                    null,
                    selectedStationForDirection?.latitude,
                    selectedStationForDirection?.longitude
                )
                _locationRequestLiveData.value = true
            }
        }
        //Handle selection if direction or view selected
        selectionSource = 1
        handleStoreSelection(pos)
    }

    /**
     * For the show-result button with a non-null model, the shown list is rebuilt from the
     * unfiltered copy. The all-stations id copies everything, while the brand id keeps only
     * non-partner stations, so 5 stations with 2 partners show 3. Any other Int or a non-Int model
     * leaves the list empty before publishing.
     */
    override fun onClick(view: View, dataModel: Any?) {
        when (view.id) {
            R.id.btn_show_result -> {
                dataModel?.let { // Refine filter data
                    stationDataList.clear()
                    if (it is Int) {  // Refine filter action - either all stations or only brand stations.
                        selectedFilter = it
                        when (it) {
                            R.id.all_stations -> {
                                stationDataList.addAll(stationNonFilteredDataList)
                            }
                            R.id.brand_stations -> {
                                stationDataList.addAll(stationNonFilteredDataList.toList().filter { station ->
                                    !station.isPartnerStation
                                })
                            }
                        }
                    }
                    _stationListLiveData.value = RecyclerDataWrapper(stationDataList, 0, 12)
                }
            }
            // Both the filter icon and the selection text open the refine screen.
            R.id.iv_refine_list_filter, R.id.tv_refine_selection -> // Launch Refine screen
                screenNavigationLiveData.value = ScreenNavigation(R.id.storeRefine)

        }
    }

    companion object {
        const val DIRECTION_BUTTON_CLICKED = "DirectionButtonClicked"
        /**
         * Page size and radius are sent to the use case as strings.
         */
        private const val PAGE_SIZE = "10"
        private const val RADIUS = "50"
        internal const val TAG = "SelectGasStationViewModel"
    }
}
