/*
 * Resolves stores for a zip code and emits exactly one DataWrapper to the receiving collector. The
 * repository's customer id goes into a HandleStoreResolver request, and each returned in-store
 * entry is copied into a DugObject. When the network is reachable, each store's address is
 * geocoded for coordinates. A usable response emits SUCCESS with the list; anything else emits
 * FAILED with an empty list and an error text.
 */
package com.dornerel.mcommerce.android.repository

import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.gg.uma.api.handler.store.HandleStoreResolver
import com.gg.uma.api.model.store_resolver.StoreResolverResponse
import com.gg.uma.util.GeoLocUtils
import com.dornerel.coreui.util.NetworkUtil
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.io

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal suspend fun FlowCollector<DataWrapper<List<DugObject>>>.collectStoreResolverData(
    repository: SelectServiceTypeRepository,
    zip: String,
    isFromZipCodeOrFulfillmentV2: Boolean
) {
    val safeCustGuID = repository.userPreferences.safeCustGuID
    val handleStoreResolver = HandleStoreResolver(
        zip,
        "Fulfillmentmodal-UMA",
        safeCustGuID
    )
    val nwResult = handleStoreResolver.getSuspendedNwConnectionResults(false)
    // A missing result, or output of any other type, leaves response null and sends control to the
    // failure branch.
    val response = nwResult?.outputContent as? StoreResolverResponse

    if (nwResult != null && response != null) {
        logDebug(
            "SelectServiceTypeRepository",
            "STORE_RESOLVER_V2_ZIP_CODE_SUCCESS",
            true
        )
        // A null instore or stores list yields an empty list that is still emitted as SUCCESS.
        val storeList: List<DugObject> = response.instore?.stores?.map { storeResolverResponse ->
            val storeResolverResult = DugObject()
            storeResolverResult.apply {
                city = storeResolverResponse.address?.city
                state = storeResolverResponse.address?.state
                zipCode = storeResolverResponse.address?.zipcode
                address2 = storeResolverResponse.address?.line1
                // Null address parts are rendered as the text "null", so a store with no address
                // is looked up as "null null, null null".
                val postalAddress =
                    "${storeResolverResponse.address?.line1} ${storeResolverResponse.address?.city}, " +
                            "${storeResolverResponse.address?.state} ${storeResolverResponse.address?.zipcode}"
                postalAddress.let {
                    // Network availability is checked for every store, so stores after a lost
                    // connection keep whatever latitude and longitude DugObject starts with.
                    if (NetworkUtil.isNetworkAvailable(Settings.GetSingltone().getAppContext())) {
                        // Geocoder lookup runs on a background thread
                        withContext(io) {
                            // Because map is inline, this suspending call runs in the enclosing
                            // coroutine, so stores are geocoded one at a time in list order.
                            try {
                                val address = GeoLocUtils.getAddressFromName(
                                    repository.geoCoder,
                                    postalAddress.toString()
                                )
                                // A lookup that finds no address sets both coordinates to 0.0.
                                latitude = address?.latitude ?: 0.0
                                longitude = address?.longitude ?: 0.0
                            } catch (e: IOException) {
                                logError(
                                    "SelectServiceTypeRepository",
                                    "STORE_RESOLVER_V2_ZIP_CODE_FAILURE : ZIP CODE  : " +
                                            zipCode + " : error string : " + e.message,
                                    true
                                )
                                LogAdapter.error("SelectServiceTypeRepository", "Geocoder exception = $e")
                            }
                        }
                    }
                }
                distance = storeResolverResponse.distance?.toString()
                // A missing locationId becomes -1, and a missing store reward id becomes an empty
                // string.
                addressId = storeResolverResponse.locationId?.toInt()?:-1
                banner = storeResolverResponse.polarisBannerName
                roNo = storeResolverResponse.storeRewards?.storeId?:""
                ecomStore = storeResolverResponse.ecomStore
            }
            return@map storeResolverResult
        } ?: emptyList()
        emit(DataWrapper(storeList, DataWrapper.STATUS.SUCCESS))
    } else {
        logError(
            "SelectServiceTypeRepository",
            "STORE_RESOLVER_V2_ZIP_CODE_FAILURE : ZIP CODE  : " +
                    zip + " : error string : " + Settings.GetSingltone()
                .getAppContext().getString(R.string.no_stores_zip_code_error), true
        )
        // When isFromZipCodeOrFulfillmentV2 is true, the message comes from
        // repository.handleErrorResponse, which may receive a null nwResult; otherwise it is the
        // fixed no-stores text.
        emit(
            DataWrapper(
                emptyList(), DataWrapper.STATUS.FAILED,
                if (isFromZipCodeOrFulfillmentV2) repository.handleErrorResponse(
                    nwResult
                ) else Settings.GetSingltone().getAppContext()
                    .getString(R.string.no_stores_zip_code_error)
            )
        )
    }
}
