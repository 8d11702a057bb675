package com.gg.uma.feature.loyaltyhub.deals.viewmodel

import android.os.Bundle
import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.ZoneConfigurations
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.QueryType
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.uimodel.PromoOffersUiModel
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.feature.loyaltyhub.deals.ui.compose.GetZoneShimmerLoadingUiModel
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.gg.uma.feature.zones.utils.ZoneLogger
import com.gg.uma.ui.compose.uimodel.PartnerUiModel
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * A ViewModel for the Partners fragment in the Loyalty Hub module.
 *
 * This ViewModel is responsible for managing data and business logic for displaying partner-related
 * content such as limited partner deals and general partner information.
 * It exposes data to the UI through LiveData and StateFlow.
 *
 * It inherits from [BaseViewModel] and implements [OnClick] to handle click events from the UI.
 */
class PartnersViewModel : BaseViewModel(), OnClick<Any> {

    /** State to indicate if a pull-to-refresh action is in progress. */
    @get:Bindable
    var pullToRefreshState: Boolean = false
        set(value) {
            field = value
            // Data binding id of pullToRefreshState
            notifyPropertyChanged(1315)
        }

    /** Backing list for all UI models to be displayed in the Partners screen. */
    internal val aemZoneList = mutableListOf<BaseUiModel>()
    internal val _aemZoneLiveData = MutableLiveData<RecyclerDataWrapper>()

    /**
     * Live data for all Partners zone items, used to update the RecyclerView.
     */
    val aemZoneLiveData: LiveData<RecyclerDataWrapper> = _aemZoneLiveData

    /** Private live data to track if an API call is currently in progress. */
    private val _isApiLoading = MutableLiveData<Boolean>()

    /**
     * A public [LiveData] that exposes the API loading state to the UI.
     * UI components can observe this to show or hide loading indicators.
     */
    val isApiLoading: LiveData<Boolean> = _isApiLoading

    /**
     * Mutable StateFlow holding the configuration of which zones (0–5)
     * are supported for this screen.
     */
    val zonesConfigurationFlow = MutableStateFlow(ZoneConfigurations())

    /**
     * A single-use live event to navigate to the next screen.
     * Used for dynamic navigation based on AEM data.
     */
    val navigateToNextScreen = SingleLiveEvent<ScreenNavigation>()

    /** Data for promo offer ui model navigation */
    private val _navigateToPromoOffersUiModel = SingleLiveEvent<PromoOffersUiModel>()
    val navigateToPromoOffersUiModel: LiveData<PromoOffersUiModel> = _navigateToPromoOffersUiModel

    /** Data for partner ui model navigation */
    private val _navigateToPartnerUiModel = SingleLiveEvent<PartnerUiModel>()
    val navigateToPartnerUiModel: LiveData<PartnerUiModel> = _navigateToPartnerUiModel

    /**
     * Triggers loading of initial screen data.
     *
     * This method clears any existing zones, listens to [zonesConfigurationFlow],
     * and merges the AEM zone data flows for supported zones using
     * [combine]. When zones are disabled in [ZoneConfigurations], no flows
     * are created for that index, so their values are simply absent from the
     * merged result.
     */
    fun getInitialScreenLoadData() {
        // viewModelScope runs on the main dispatcher, so the LiveData writes in the collector
        // below need no thread switch.
        viewModelScope.launch {
            deleteZoneMap()

            // transformLatest cancels the previous configuration's zone flows as soon as a new
            // configuration arrives, so stale zone results never reach the list.
            zonesConfigurationFlow
                .transformLatest { zoneConfiguration ->
                    val flows: List<Flow<List<BaseUiModel>>> = listOf(
                        zoneConfiguration.zone0,
                        zoneConfiguration.zone1,
                        zoneConfiguration.zone2,
                        zoneConfiguration.zone3,
                        zoneConfiguration.zone4,
                        zoneConfiguration.zone5
                    ).mapIndexedNotNull { index, isEnabled ->
                        // Only include flows for zones that are enabled
                        if (isEnabled.toBoolean()) getZoneFlow(index) else null
                    }

                    // If no zone is enabled, emit an empty list
                    if (flows.isEmpty()) {
                        // With every zone disabled, this explicit empty emission still reaches the
                        // collector, which then clears the list.
                        emit(emptyList())
                    } else {
                        // combine emits only after every zone flow has emitted once. Each zone
                        // flow emits a shimmer first, so the first merged list appears at once
                        // with one shimmer per enabled zone, in index order 0..5.
                        emitAll(
                            combine(flows) { arrays ->
                                // Combine all emitted lists into a single list
                                arrays.toList().flatten()
                            }
                        )
                    }
                }
                .flowOn(Dispatchers.IO)
                .collectLatest { combinedAemZones ->
                    // Update the main list
                    // This will be a flat list of all items from all zones
                    aemZoneList.clear()
                    aemZoneList.addAll(combinedAemZones)
                    _aemZoneLiveData.value = RecyclerDataWrapper(aemZoneList)
                }
        }
    }

    /**
     * Fetches zone data for the Partners screen.
     *
     * - [forceRefresh] = false on screen load
     * - [forceRefresh] = true on pull-to-refresh
     */
    fun getZonesData(forceRefresh: Boolean = false) {
        // Avoid starting new API calls while a previous one is still running.
        if (_isApiLoading.value == true) return

        // The loading flag is set inside the coroutine, before its first suspension, so the guard
        // above sees it on the next call.
        viewModelScope.launch {
            // Used by pull-to-refresh binding in UI layer.
            _isApiLoading.value = !forceRefresh
            // During the fetch only one indicator is on: the loading flag for a normal load, or
            // the refresh spinner for pull-to-refresh.
            pullToRefreshState = forceRefresh

            // Clear any previously stored zone data.
            deleteZoneMap()

            // Launch all zone calls in parallel
            val zonesDataList = fetchZonesParallel(
                screenName = HandleFetchAEMZone.ScreenName.DEALS,
                offersType = DEALS_PARTNERS
            )
            // Check if the whole zone call failed OR if there is no data at all
            if (isListEmptyOrError(zonesDataList)) {
                // Post empty list
                _aemZoneLiveData.value = RecyclerDataWrapper(emptyList())
            } else {
                // Data found, proceed with adding zones to UI
                populateZoneList(zonesDataList)
            }

            // Both indicators are reset after either branch, empty or populated.
            pullToRefreshState = false
            _isApiLoading.value = false
        }
    }

    /**
     * Checks if the results list is unusable (Error or Empty).
     */
    private fun isListEmptyOrError(zonesDataList: List<DataWrapper<AEMZone>?>): Boolean {
        // Case 1: Nothing was returned
        if (zonesDataList.isEmpty()) return true

        // Case 2: Check if ALL zones failed OR ALL zones have empty data
        val hasValidData = zonesDataList.any { wrapper ->
            wrapper?.isSuccess == true && wrapper.data != null
        }

        // One usable entry is enough. For example, [error, null, success with data] returns false.
        // Data whose UI model list is empty still counts as usable.
        return !hasValidData // Returns true if NO valid data was found
    }

    /**
     * Processes the data, adding zones to the UI list only if data is present.
     */
    private fun populateZoneList(zonesDataList: List<DataWrapper<AEMZone>?>) {
        // Clear current list
        aemZoneList.clear()

        // Zones are added in the order returned. Null entries are skipped silently, and a success
        // with null data is skipped without logging.
        zonesDataList.forEach { response ->
            if (response != null) {
                if (response.isSuccess) {
                    // Extract data safely
                    val zoneData = response.data
                    if (zoneData != null) {
                        // Each added zone republishes the whole list, so observers may see it grow
                        // one zone at a time.
                        addZoneUiOnList(zoneData)
                    }
                } else {
                    // Log error
                    logZoneError(response)
                }
            }
        }
    }


    /**
     * Logs a zone-related event for debugging or analytics purposes.
     * @param response The [DataWrapper] containing zone data or error information.
     */
    fun logZoneError(response: DataWrapper<AEMZone>) {
        ZoneLogger.log(
            "Failed ${response.message}",
            ZoneLogger.getTag(response.data?.zoneNumber, TAG, FUNC_NAME, HandleFetchAEMZone.ScreenName.DEALS?.screenName)
        )
    }

    /**
     * Adds a zone's UI data to the main list and notifies the UI to update.
     * @param zoneData The [AEMZone] containing the zone's UI models.
     */
    fun addZoneUiOnList(zoneData: AEMZone?) {
        // Null or empty model lists add nothing, but the LiveData below is still republished.
        zoneData?.aemZoneUiModels?.takeIf { it.isNotEmpty() }?.let {
            aemZoneList.addAll(it)
        }
        _aemZoneLiveData.value = RecyclerDataWrapper(aemZoneList)
    }

    // OnClick implementations
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        TODO("Not yet implemented")
    }

    override fun onClick(view: View, dataModel: Any?) {
        // trigger click handler when CTA link is present
        if (dataModel is AEMZoneUiModel) {
            // Query-type analytics are recorded before navigation; the single-argument onClick
            // navigates without them.
            trackQueryTypes(dataModel)
            handleCommonCTALinkTypeClick(dataModel)
        }
    }

    /**
     * Handles analytics for specific query types found in some AEM deal data.
     *
     * @param aemZoneUiModel The UI model containing query information.
     */
    fun trackQueryTypes(aemZoneUiModel: AEMZoneUiModel?) {
        val queryType = QueryType(aemZoneUiModel?.ctaLink?.query)
        queryType?.let {
            when (it) {
                is QueryType.FreshPass -> {
                    // The shared DealsUtils field gets an empty string when the model has no
                    // analytics value.
                    DealsUtils.partnersAemZoneAnalytics = aemZoneUiModel?.aemZoneAnalytics ?: ""
                }

                is QueryType.FPManage -> {
                    DealsUtils.partnersAemZoneAnalytics = aemZoneUiModel?.aemZoneAnalytics ?: ""
                }

                is QueryType.PartnerLp -> {
                    // A null title makes the template below read "bannerclicked|null".
                    val action = aemZoneUiModel?.title?.let { title -> DealsUtils.toHyphenSeparated(title) }
                    val offersMap: HashMap<DataKeys, Any?> = HashMap()
                    offersMap[DataKeys.ACTION] = "bannerclicked|$action"
                    offersMap[DataKeys.SF_FEATURE] = "partners|loyalty|403118|378283"
                    // Only this substring is rewritten. For example, "home-hero-banner|promo"
                    // becomes "hero-banner|promo".
                    offersMap[DataKeys.CAROUSEL] =
                        aemZoneUiModel?.aemZoneAnalytics?.replace("home-hero-banner", "hero-banner")

                    // To track analytics
                    LoyaltyAnalytics.trackActionLoyalty(offersMap[DataKeys.ACTION].toString(), offersMap)
                }

                else -> {}
            }
        }
    }

    /** Overridden method to handle click events from the UI on data models.**/
    override fun onClick(dataModel: Any) {
        if (dataModel is AEMZoneUiModel) {
            handleCommonCTALinkTypeClick(dataModel)
        } else if (dataModel is PromoOffersUiModel) {
            // A null title is tracked as an empty string, giving an action like
            // "limited-partners|".
            fireTrackActionCall(dataModel.title ?: "", "limited-partners")
            _navigateToPromoOffersUiModel.value = dataModel
        } else if (dataModel is PartnerUiModel) {
            fireTrackActionCall(dataModel.title, "partners")
            _navigateToPartnerUiModel.value = dataModel
        }
    }

    /**
     * Handles the click event for a CTA link based on its type.
     * It navigates to the appropriate screen using a deep link.
     * @param dataModel The UI model containing the CTA link information.
     */
    fun handleCommonCTALinkTypeClick(dataModel: AEMZoneUiModel?) {
        dataModel?.let {
            val bundle = Bundle()
            // For an "appscreen" link (any case), the query names the target screen; for other
            // types, the link type itself is the section. For example, type "AppScreen" with query
            // "x" gives "x", and type "aisles" gives "aisles".
            bundle.putString("pushsection", if (it.ctaLinkType.equals("appscreen", ignoreCase = true)) it.ctaLink?.query ?: "" else it.ctaLinkType ?: "")
            bundle.putParcelable("productModel", it)
            bundle.putString("aemZoneAnalytics", it.aemZoneAnalytics)
            bundle.putString("data_model", it.ctaLink?.query)
            bundle.putString("tab_name", "uma_add_all_coupons")

            // This is an exact, case-sensitive match, unlike the "appscreen" check above.
            if (it.ctaLinkType == "aisles") {
                // The default title is written only when the landing page title is null or empty,
                // so an existing title is kept.
                if (it.ctaLandingPgTitle.isNullOrEmpty()) it.ctaLandingPgTitle =
                    Settings.GetSingltone().appContext.getString(com.dornerel.mcommerce.android.R.string.shop_by_aisle_title)
            }

            // postValue may be called from any thread and is delivered on the main thread. Other
            // events here use setValue.
            navigateToNextScreen.postValue(
                ScreenNavigation(
                    com.dornerel.mcommerce.android.R.id.navigate_using_deeplink_map,
                    bundle
                )
            )
        }
    }

    /**
     * Fires a tracking call for analytics purposes.
     * @param title The title of the item being tracked.
     * @param action The action prefix for analytics.
     */
    fun fireTrackActionCall(title: String, action: String) {
        val offersMap: HashMap<DataKeys, Any> = HashMap()
        offersMap[DataKeys.SF_FEATURE] = "partners|loyalty|403118|378283"
        // For example, action "partners" and title "Gas Rewards" give "partners|" followed by the
        // hyphen-separated title. The same string also serves as the tracked event name below.
        offersMap[DataKeys.ACTION] = "$action|${DealsUtils.toHyphenSeparated(title)}"
        LoyaltyAnalytics.trackActionLoyalty(offersMap[DataKeys.ACTION].toString(), offersMap)
    }

    /**
     * Constants for Partners tab.
     */
    companion object {
        private const val TAG = "PartnersViewModel"
        private const val FUNC_NAME = "fetchZonesData"
        /**
         * The same offers type is used by the parallel fetch and by each per-zone flow.
         */
        const val DEALS_PARTNERS: String = "deals-partners"
    }

    /**
     * Creates a flow that emits a loading state first,
     * then emits the final result of fetching zone data.
     *
     * This is used by [getInitialScreenLoadData] with [combine]
     * to merge all zone flows into a single list.
     *
     * @param zone The zone index to be fetched.
     * @return A [Flow] emitting lists of [BaseUiModel] representing the zone state.
     */
    fun getZoneFlow(zone: Int): Flow<List<BaseUiModel>> = flow {
        // Emit a single shimmer item while the zone is loading.
        emit(listOf(GetZoneShimmerLoadingUiModel))

        // A thrown fetch ends in onFailure below, so this zone still emits and combine keeps
        // producing merged lists.
        runCatching {
            fetchZonesData(
                screenName = HandleFetchAEMZone.ScreenName.DEALS,
                zone = zone,
                offersType = DEALS_PARTNERS
            )
        }.onSuccess { response ->
            val zoneUiModels = response?.data?.aemZoneUiModels ?: emptyList()

            // Both checks must pass. A successful response with no UI models, for example, still
            // emits an empty list, which replaces this zone's shimmer.
            if (response?.isSuccess == true && zoneUiModels.isNotEmpty()) {
                // Emit only non-empty UI models, no header is exposed per zone.
                emit(zoneUiModels)
            } else {
                // A successful but empty response is logged here too, not only a failed one.
                response?.let(::logZoneError)
                // When data is missing or API fails, this zone contributes nothing to
                // the merged list. No shimmer or header is left behind for this zone.
                emit(emptyList())
            }
        }.onFailure { throwable ->
            ZoneLogger.log("Error fetching zone $zone: ${throwable.message}", "FlowCollector")

            // On exception, also contribute nothing for this zone.
            emit(emptyList())
        }
    }
}
