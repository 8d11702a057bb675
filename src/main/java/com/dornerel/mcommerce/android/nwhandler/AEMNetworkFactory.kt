package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.api.model.aem_parity.AEMParityResponse
import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.gg.uma.feature.fenrolor.handler.HandleWeeklyAdsNetwork
import com.gg.uma.feature.personalization.commons.entities.P13NRecommendationsResponse
import com.gg.uma.feature.personalization.commons.entities.PurchaseHistoryResponse
import com.gg.uma.feature.personalization.remoteservices.dnf.HandleDftaNetwork
import com.gg.uma.feature.personalization.remoteservices.grid.HandleUMAPersonalizedGridService
import com.gg.uma.feature.personalization.remoteservices.purchases.EndpointType
import com.gg.uma.feature.personalization.remoteservices.purchases.HandleAEMGetPurchaseHistory
import com.gg.uma.feature.wineshop.handler.HandleWineShopFetchZone
import com.gg.uma.feature.wineshop.handler.HandleWineShopGetActiveZones
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

/**
 * Factory class for AEM service handlers.
 */
class AEMNetworkFactory : BaseFactory<AEMNetworkFactory>() {

    /**
     * Retrieves customer purchase history list
     *
     * @param endpointType endpoint to be called
     * @param queryParams optional query parameters as key/value pairs
     *
     * @return [HandleAEMGetPurchaseHistory] object
     */
    fun fetchPurchaseHistoryList(
        endpointType: EndpointType,
        queryParams: List<Pair<String, String>>? = null
    ): HandleAEMGetPurchaseHistory {
        // The cast needs a non-null delegate, so setCallBack must run first or this throws. Only
        // Delegate is checked at runtime, because the response type argument is erased.
        return HandleAEMGetPurchaseHistory(
            delegate as Delegate<PurchaseHistoryResponse>,
            endpointType,
            queryParams
        )
    }

    /**
     * Retrieves dynamic zone data
     *
     * @param zone "zone" of the view we are to return
     * @param storeId "storeId" of user's selected store
     * @param channel "channel" of user's selected channel
     * @param tntId "tntId" of the adobe mobile core user data store
     * @param marketingCloudVisitorId "marketingCloudVisitorId" of adobe mobile core user data store
     * @param sessionId "sessionId" of the current session
     * @param edgeHost edge host of the request
     * @param host origin host of the request
     * @param pageURL "pageURL" of requested page data for
     *
     * @return [HandleDftaNetwork] object
     */
    fun fetchDftaZone(
        zone: String?,
        storeId: String?,
        channel: String?,
        tntId: String? = null,
        marketingCloudVisitorId: String? = null,
        sessionId: String? = null,
        edgeHost: String? = null,
        host: String? = null,
        pageURL: String? = null
    ): HandleDftaNetwork {
        // The same delegate rule applies here. The last argument carries the saved BPN ids, and
        // when Settings has none, null is passed rather than an empty list.
        return HandleDftaNetwork(
            delegate as Delegate<AEMParityZoneResponse>,
            zone,
            storeId,
            channel,
            tntId,
            marketingCloudVisitorId,
            sessionId,
            edgeHost,
            host,
            pageURL,
            Settings.getBpnsIds()?.map {
                // Each id becomes its own one-entry map under the key "bpn", so ids [7, 9] give
                // [{bpn=7}, {bpn=9}].
                mapOf("BPN".lowercase() to it)
            }
        )
    }

    /**
     * Retrieves weekly ad zone data
     *
     * @param zone "zone" of the view we are to return
     * @param storeId "storeId" of user's selected store
     * @param channel "channel" of user's selected channel
     * @param tntId "tntId" of the adobe mobile core user data store
     * @param marketingCloudVisitorId "marketingCloudVisitorId" of adobe mobile core user data store
     * @param sessionId "sessionId" of the current session
     * @param edgeHost edge host of the request
     * @param host origin host of the request
     * @param pageURL "pageURL" of requested page data for
     *
     * @return [HandleWeeklyAdsNetwork] object
     */
    fun fetchWeeklyAdsZone(
        zone: String?,
        storeId: String?,
        channel: String?,
        tntId: String? = null,
        marketingCloudVisitorId: String? = null,
        sessionId: String? = null,
        edgeHost: String? = null,
        host: String? = null,
        pageURL: String? = null
    ): HandleWeeklyAdsNetwork {
        // This takes the same zone arguments as fetchDftaZone but sends no BPN ids. The delegate
        // must already be set or the cast throws.
        return HandleWeeklyAdsNetwork(
            delegate as Delegate<AEMParityZoneResponse>,
            zone, storeId, channel, tntId, marketingCloudVisitorId, sessionId, edgeHost, host, pageURL
        )
    }

    /**
     * Retrieves weekly ad deals grid
     *
     * @param nextPageToken indicates where to start for subsequent calls to an endpoint when paging results
     *       Leave as null for initial call
     *
     * @return [HandleUMAPersonalizedGridService] object
     */
    fun fetchWeeklyAdDealsGrid(
        nextPageToken: String? = null
    ): HandleUMAPersonalizedGridService {
        // The unnamed nulls and false are positional, so their order must match the handler's
        // constructor. A null nextPageToken asks for the first page. The channel comes from the
        // saved delivery preference, lowercased, and reading it needs the app context already held
        // by Settings.
        return HandleUMAPersonalizedGridService(
            delegate as Delegate<P13NRecommendationsResponse>, null, false, nextPageToken, null, null, null, null,
            Utils.getChannelType(DeliveryTypePreferences(Settings.GetSingltone().getAppContext()).getSelectedDeliveryPreferenceType()).lowercase()
        )
    }

    /**
     * Gets a simple list of active zones for a wine store
     *
     * @param storeId Store ID of a wine store
     * @return [HandleWineShopGetActiveZones] object
     */
    fun fetchWineShopActiveZones(storeId: String): HandleWineShopGetActiveZones {
        // Named arguments keep storeId and delegate apart whatever the parameter order. The
        // delegate must be non-null here.
        return HandleWineShopGetActiveZones(storeId = storeId, delegate = delegate as Delegate<AEMParityResponse>)
    }
	
    /**
     * Fetches zone data for a specific zone in a wine store
     *
     * @param channel The selected delivery channel
     * @param deliveryTimeZone The time zone ID for the delivery
     * @param priorityZone Indicates whether the priority zone is wanted
     * @param storeId Store ID of a wine store
     * @param zipcode The zipcode of the selected user address
     * @param zoneNumber The zone number to be fetched
     * @param wineStoreId ID of a wine store
     * @param screenName Name of the requesting screen
     *
     * @return [HandleWineShopFetchZone] object
     */
    fun fetchWineShopZoneData(
        channel: String? = null,
        deliveryTimeZone: String? = null,
        priorityZone: Boolean? = false,
        storeId: String? = null,
        zipcode: String? = null,
        zoneNumber: Int? = null,
        wineStoreId: String? = null,
        screenName: String
    ): HandleWineShopFetchZone {
        // priorityZone is nullable and passed through unchanged, so callers may send null instead
        // of the default false. The delegate cast throws when no callback was set.
        return HandleWineShopFetchZone(
            channel = channel,
            deliveryTimeZone = deliveryTimeZone,
            priorityZone = priorityZone,
            storeId = storeId,
            zipcode = zipcode,
            zoneNumber = zoneNumber,
            wfcStoreId = wineStoreId,
            screens = screenName,
            delegate = delegate as Delegate<AEMParityZoneResponse>,
        )
    }
   }
