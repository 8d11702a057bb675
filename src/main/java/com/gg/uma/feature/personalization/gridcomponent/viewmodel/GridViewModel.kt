/*
 * Loads landing-page zone content and personalized product grids into state kept by
 * GridBaseViewModel. fetchZoneData requests zones for a fragment and a list of zone tags, then
 * adds each successful zone to the UI list under its tag. When the last tag's zone has arrived and
 * the product response flag is also set, it posts true on isAllApiCallCompleted. fetchProducts
 * sends the "p13n" path to the base grid fetch. fetchPurchaseHistoryProductGrid fetches one
 * purchase-history page and passes the result to processResponse.
 */
package com.gg.uma.feature.personalization.gridcomponent.viewmodel

import androidx.lifecycle.viewModelScope
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.feature.personalization.buyitagain.usecase.PersonalizationUseCase
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.gg.uma.feature.zones.utils.ZoneLogger
import com.gg.uma.misc.criteoad.usecase.CriteoAdUseCaseImpl
import com.dornerel.mcommerce.android.preferences.UserPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GridViewModel(
    private val personalizationUseCase: PersonalizationUseCase,
    userPreferences: UserPreferences,
    criteoAdUseCase: CriteoAdUseCaseImpl
) : GridBaseViewModel(personalizationUseCase, userPreferences, criteoAdUseCase) {

    companion object {
        private const val TAG = "GridViewModel"
    }

    fun fetchZoneData(fragmentId : String? = null, zoneTag: List<String>? = null) {
        // Both a fragment id and at least one zone tag are required; otherwise nothing is fetched
        // and no completion flag changes.
        if(zoneTag.isNullOrEmpty() || fragmentId.isNullOrEmpty() ) return
        viewModelScope.launch {
            val response = fetchZones(
                screenName = HandleFetchAEMZone.ScreenName.LANDING_PAGE, fragment = fragmentId,
                zoneTag = zoneTag)
            // Each response is matched to zoneTag by its index, so results are paired with tags in
            // order; null entries are skipped.
            response.forEachIndexed { index, dataWrapper ->
                if (dataWrapper == null) return@forEachIndexed
                if (dataWrapper.isSuccess()) {
                    handlePlacementBeaconLoadEvent(dataWrapper.data as AEMZone)
                    addZoneUiOnList(dataWrapper.data as AEMZone, zoneTag[index])
                    // Only the entry at the last index marks zones as received: for tags [a, b],
                    // index 1 does it. If that last entry is null or failed, the flag stays unset.
                    if (zoneTag.size == index + 1) {
                        isZoneApiResponseReceived = true
                        if (isProductApiResponseReceived) {
                            isAllApiCallCompleted.postValue(true)
                        }
                    }
                    ZoneLogger.log(
                        "Success",
                        ZoneLogger.getTag(
                            (dataWrapper.data as AEMZone).zoneNumber,
                            TAG,
                            "fetchZonesData",
                            HandleFetchAEMZone.ScreenName.AISLES.screenName
                        )
                    )
                } else {
                    ZoneLogger.log(
                        "Failed ${dataWrapper.message}",
                        ZoneLogger.getTag(
                            (dataWrapper.data as AEMZone).zoneNumber,
                            TAG,
                            "fetchZonesData",
                            HandleFetchAEMZone.ScreenName.AISLES.screenName
                        )
                    )
                }
            }
        }
    }

    fun fetchProducts(path : String?, modelConfigurationId : String?) {
        when (path) {
            "p13n" -> {
                fetchProductsForGrid(modelConfigurationId = modelConfigurationId)
            }
        }
    }

    /**
     * Fetches the purchase history product grid using the current page token,
     * the selected filter and the selected sort options.
     */
    fun fetchPurchaseHistoryProductGrid() {
        showProgress = true
        viewModelScope.launch(Dispatchers.IO) {
            // Filter and sort are sent only when they are not empty, otherwise null. The third
            // argument is true until the grid API has been called once.
            val dataWrapper = personalizationUseCase.fetchPurchaseHistoryProductGrid(
                currentPageToken,
                getSelectedFilter().takeIf { (it.attributes?.size ?: 0) > 0 },
                !productGridAPICalled,
                getSelectedSort().takeIf { it.size > 0 })
            processResponse(dataWrapper)
            // The progress flag is cleared only after processResponse has handled the result.
            showProgress = false
        }
    }
}
