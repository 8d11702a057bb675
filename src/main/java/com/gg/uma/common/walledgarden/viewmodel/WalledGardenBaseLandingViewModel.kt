/*
 * Loads zone content for a landing screen and exposes it through LiveData and data-binding flags.
 * getActiveZones fetches a parity config and publishes a status event and the config.
 * fetchZonesData, once screenName is set, runs fetchZonesParallelCall, sends the priority zone's
 * first item to the header fields, and turns numbered zone results into DataWrapper entries that
 * mapCarouselData flattens into one recycler list. Both flows share progressBarLivedata and clear
 * it as results arrive, while addPresetToWalledGardenImageUsingURL builds image URLs on its own.
 */
package com.gg.uma.common.walledgarden.viewmodel

import android.webkit.URLUtil
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.AEMParityResponse
import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.walledgarden.WalledGardenImageType
import com.gg.uma.common.walledgarden.ZONES
import com.gg.uma.feature.zones.repository.ZoneRepository
import com.gg.uma.feature.zones.repository.ZonesRepositoryImpl
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.gg.uma.feature.zones.utils.ZoneLogger
import com.gg.uma.util.Util
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WalledGardenBaseLandingViewModel : BaseViewModel() {
    private val TAG = "WalledGardenBaseLandingViewModel"

    /**
     * Must be set before fetchZonesData; while it is null that method requests nothing and only
     * clears the progress flag.
     */
    var screenName: HandleFetchAEMZone.ScreenName? = null

    private val zoneRepository: ZoneRepository = ZonesRepositoryImpl()

    private val _aemParityConfigLiveData = MutableLiveData<AEMParityResponse>()

    val aemParityConfigLiveData: LiveData<AEMParityResponse>
        get() = _aemParityConfigLiveData

    /**
     * Assigned with value from the main-thread coroutine in mapCarouselData, not posted.
     */
    val _aemRecyclerViewLiveData = MutableLiveData<RecyclerDataWrapper>()

    val aemRecyclerViewLiveData: LiveData<RecyclerDataWrapper>
        get() = _aemRecyclerViewLiveData

    /**
     * Holds the first item of the priority zone's response; posted from background threads.
     */
    var zoneItems: MutableLiveData<ZoneItems> = MutableLiveData()

    /**
     * Stays an empty string until a header item arrives, then holds Util.getExpectedOrderDate for
     * that item.
     */
    val zoneItemsShippingTime:MutableLiveData<String> = MutableLiveData("")

    /**
     * Set from IO threads by both fetch flows.
     */
    val progressBarLivedata = ObservableBoolean(false)

    val shippingViewLivedata = ObservableBoolean(false)

    /**
     * Carries SUCCESS or FAILED from getActiveZones; the data slot is null in both cases, so
     * observers read only status and message.
     */
    private val _apiStatusLiveData = SingleLiveEvent<DataWrapper<Any>>()

    val apiStatusLiveData: SingleLiveEvent<DataWrapper<Any>>
        get() = _apiStatusLiveData

    fun getActiveZones() {
        doInIo {
            // Raised before the request; the Error branch and the catch-all branch clear it again.
            progressBarLivedata.set(true)
            val networkResult = zoneRepository.fetchActiveZones(true)
            when (networkResult) {
                is ApiNetworkResult.Success -> {
                    val zoneResponse = networkResult.response
                    // A Success whose response is null posts nothing, so observers receive neither
                    // a status nor a config.
                    if (zoneResponse != null) {
                        zoneResponse.let {
                            _apiStatusLiveData.postValue(
                                DataWrapper(
                                    null,
                                    DataWrapper.STATUS.SUCCESS,
                                    ""
                                )
                            )
                            _aemParityConfigLiveData.postValue(zoneResponse)
                        }
                    }

                }

                is ApiNetworkResult.Error -> {
                    progressBarLivedata.set(false)
                    _apiStatusLiveData.postValue(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
                        )
                    )
                    // An empty AEMParityResponse is posted so config observers still receive a
                    // value after a failure.
                    _aemParityConfigLiveData.postValue(AEMParityResponse())
                }
                // A null result posts nothing and leaves the progress flag unchanged.
                null -> {}
                else -> progressBarLivedata.set(false)
            }
        }
    }

    //AEM Parity
    fun fetchZonesData() {
        // Runs on IO, so state changes here go through postValue or ObservableBoolean, and the
        // carousel list is published from mapCarouselData's own coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            val uiDataList = ArrayList<DataWrapper<AEMZone>>()
            screenName?.let { name ->
                val results = fetchZonesParallelCall(name)

                // Results arrive in the fixed order set by fetchZonesParallelCall, so the header
                // is handled before any carousel entry is collected.
                results.forEach { (zone, data) ->
                    when (data) {
                        is ApiNetworkResult.Success -> {
                            progressBarLivedata.set(false)
                            when (zone) {
                                // The priority zone feeds only the header fields and never adds to
                                // the carousel list.
                                ZONES.PRIORITYZONE -> {
                                    addHeaderUiOnList(data)
                                }
                                // The zone number passed on is the enum ordinal minus one. Entries
                                // are added in ZONE1 to ZONE5 order whatever order the requests
                                // finished in; a ZONE0 result falls to the empty else branch and
                                // adds nothing.
                                ZONES.ZONE1, ZONES.ZONE2, ZONES.ZONE3, ZONES.ZONE4, ZONES.ZONE5 -> {
                                    val response = getZoneCarouselsUiModelList(data)
                                    uiDataList.add(
                                        transformAEMZoneResponseAEMZone(
                                            (screenName ?: "") as HandleFetchAEMZone.ScreenName, zone.ordinal - 1, ApiNetworkResult.Success(
                                                response
                                            )
                                        )
                                    )
                                }

                                else -> {}
                            }
                        }
                        is ApiNetworkResult.Error -> {
                            progressBarLivedata.set(false)
                            // A failed zone is only logged; it is left out of the carousel while
                            // the other zones still show.
                            ZoneLogger.log(
                                "Failed ${data.errorMsg}",
                                ZoneLogger.getTag(className = TAG, methodName = "fetchZonesData", screenName = screenName?.screenName)
                            )
                        }
                        // Null means the zone was not in zoneData and was never requested.
                        null -> {}
                        else -> {
                            progressBarLivedata.set(false)
                        }
                    }
                }
            }

            // When no numbered zone succeeded, the recycler LiveData is left holding its previous
            // value.
            if (uiDataList.size > 0)
                mapCarouselData(uiDataList)

            // Clears the flag even when every result was null and no branch above touched it.
            progressBarLivedata.set(false)
        }
    }

    /**
     * Starts all seven zone requests at once and waits for every one. A zone missing from
     * zoneData is never requested and is paired with null. The list order is fixed:
     * PRIORITYZONE first, then ZONE0 to ZONE5.
     */
    suspend fun fetchZonesParallelCall(screenName: HandleFetchAEMZone.ScreenName): List<Pair<ZONES, ApiNetworkResult<AEMParityZoneResponse>?>> =
        withContext(Dispatchers.IO) {
            val deferredPriorityZoneCall = async {
                if (zoneData.contains(ZONES.PRIORITYZONE.zoneNames)) {
                    // The selected timezone is read inside each async block, once per request.
                    val timezone = DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedTimezone
                    // The priority zone and ZONE0 both use index 0; only the boolean argument,
                    // true here and false for ZONE0, tells the two requests apart.
                    zoneRepository.fetchAEMZone(screenName, 0, true, "mto", deliveryTimeZone = timezone)
                } else null
            }

            val deferredZone0Call = async {
                if (zoneData.contains(ZONES.ZONE0.zoneNames)) {
                    val timezone = DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedTimezone
                    zoneRepository.fetchAEMZone(screenName, 0, false, "mto", deliveryTimeZone = timezone)
                } else null
            }

            val deferredZone1Call = async {
                if (zoneData.contains(ZONES.ZONE1.zoneNames)) {
                    val timezone = DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedTimezone
                    zoneRepository.fetchAEMZone(screenName, 1, false, "mto", deliveryTimeZone = timezone)
                } else null
            }

            val deferredZone2Call = async {
                if (zoneData.contains(ZONES.ZONE2.zoneNames)) {
                    val timezone = DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedTimezone
                    zoneRepository.fetchAEMZone(screenName, 2, false, "mto", deliveryTimeZone = timezone)
                } else null
            }

            val deferredZone3Call = async {
                if (zoneData.contains(ZONES.ZONE3.zoneNames)) {
                    val timezone = DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedTimezone
                    zoneRepository.fetchAEMZone(screenName, 3, false, "mto", deliveryTimeZone = timezone)
                } else null
            }

            val deferredZone4Call = async {
                if (zoneData.contains(ZONES.ZONE4.zoneNames)) {
                    val timezone = DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedTimezone
                    zoneRepository.fetchAEMZone(screenName, 4, false, "mto", deliveryTimeZone = timezone)
                } else null
            }

            val deferredZone5Call = async {
                if (zoneData.contains(ZONES.ZONE5.zoneNames)) {
                    val timezone = DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedTimezone
                    zoneRepository.fetchAEMZone(screenName, 5, false, "mto", deliveryTimeZone = timezone)
                } else null
            }

            // All seven blocks start before the first await, so the total wait is about that of
            // the slowest request; if one throws, the scope cancels the others and withContext
            // rethrows.
            listOf(
                ZONES.PRIORITYZONE to deferredPriorityZoneCall.await(),
                ZONES.ZONE0 to deferredZone0Call.await(),
                ZONES.ZONE1 to deferredZone1Call.await(),
                ZONES.ZONE2 to deferredZone2Call.await(),
                ZONES.ZONE3 to deferredZone3Call.await(),
                ZONES.ZONE4 to deferredZone4Call.await(),
                ZONES.ZONE5 to deferredZone5Call.await()
            )
        }

    /**
     * Returns the payload only for a Success with a non-null response; for example an Error, a
     * Success(null) or a null argument each yield an empty AEMParityZoneResponse.
     */
    suspend fun getZoneCarouselsUiModelList(zoneItems: ApiNetworkResult<AEMParityZoneResponse>?): AEMParityZoneResponse {
        if (zoneItems != null) {
            (if (zoneItems is ApiNetworkResult.Success) {
                zoneItems.response
            } else {
                AEMParityZoneResponse()
            })?.let {
                return it
            }
        }
        return AEMParityZoneResponse()
    }

    private fun addHeaderUiOnList(data: ApiNetworkResult<AEMParityZoneResponse>?) {
        // A payload that is not an AEMParityZoneResponse, or one whose items list is null, leaves
        // the header untouched.
        if (data is ApiNetworkResult.Success<*>) {
            (data.response as? AEMParityZoneResponse)?.let {
                it.items?.let { mapHeaderData(it) }
            }
        }
    }

    private fun mapCarouselData(uiDataList: List<DataWrapper<AEMZone>>) {
        // viewModelScope runs on the main dispatcher by default, which is why value can be
        // assigned directly here.
        viewModelScope.launch {
            val uiModelList = ArrayList<BaseUiModel>()
            // Null model lists become empty lists, so a zone with no models adds nothing, and the
            // zones keep their list order in the result.
            uiModelList.addAll(uiDataList.map { it.data?.aemZoneUiModels }
                .flatMap { it ?: emptyList() })
            _aemRecyclerViewLiveData.value = RecyclerDataWrapper(uiModelList)
        }
    }

    private fun mapHeaderData(data: List<ZoneItems>?) {
        // Only the first item is used; a null or empty list changes none of the header state.
        data?.firstOrNull()?.let {
            zoneItems.postValue(it)

            zoneItemsShippingTime.postValue(Util.getExpectedOrderDate(it))
            // The shipping view is shown only while the current item has shipping text.
            shippingViewLivedata.set(it.shippingTitle.isNotNullOrEmpty() || it.shippingDescription.isNotNullOrEmpty())
        }
    }

    fun addPresetToWalledGardenImageUsingURL(
        urlString: String?,
        presetType: WalledGardenImageType
    ): String {
        return urlString?.let { imageURL ->
            if (URLUtil.isValidUrl(imageURL)) {
                "$imageURL?$${presetType.preset}$"
            } else {
                "${Settings.getBannerHostURL()}/${imageURL}?$${presetType.preset}$"
            }
        } ?: ""
    }

    fun transformAEMZoneResponseAEMZone(
        screenName: HandleFetchAEMZone.ScreenName,
        zoneNumber: Int? = null,
        response: ApiNetworkResult.Success<AEMParityZoneResponse>
    ): DataWrapper<AEMZone> {
        // The parsed zone is always wrapped with SUCCESS status; zoneNumber defaults to null when
        // not given.
        return DataWrapper(
            parseZoneResponse(screenName, zoneNumber, response),
            DataWrapper.STATUS.SUCCESS
        )
    }

    class ViewModelFactory : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and returns a new instance through an unchecked cast to T.
            return WalledGardenBaseLandingViewModel() as T
        }
    }
}

/**
 * The same string that fetchZonesParallelCall passes literally to every fetchAEMZone call.
 */
const val MTO = "mto"
