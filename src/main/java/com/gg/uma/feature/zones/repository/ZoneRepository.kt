/*
 * Declares the suspending calls that load zone content: lists of active zones (also per aisle), a
 * single zone for a given screen, the halo navigation zone and in-app marketing data. Each call
 * returns its payload wrapped in an ApiNetworkResult, so callers must run them inside a coroutine
 * and check the result's state before reading the payload. The interface itself holds no shared
 * state.
 */
package com.gg.uma.feature.zones.repository

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.AEMParityResponse
import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.gg.uma.api.model.aem_parity.HaloNavAEMZoneResponse
import com.gg.uma.feature.inappmarketing.model.InAppMarketingResponse
import com.dornerel.android.network.model.ApiNetworkResult

/**
 * Each result is null when the request produced no connection result.
 */
interface ZoneRepository {
    /**
     * Both parameters have defaults, so a bare call passes forMkpSeller as false and screenName as
     * null.
     */
    suspend fun fetchActiveZones(
        forMkpSeller: Boolean = false,
        screenName: HandleFetchAEMZone.ScreenName? = null,
    ): ApiNetworkResult<AEMParityResponse>?

    /**
     * Unlike fetchActiveZones, screenName has no default here.
     */
    suspend fun fetchActiveZonesL2(
        aisleId: String?,
        forMkpSeller: Boolean = false,
        screenName: HandleFetchAEMZone.ScreenName?
    ): ApiNetworkResult<AEMParityResponse>?

    suspend fun fetchAEMZone(
        screenName: HandleFetchAEMZone.ScreenName,
        zoneNumber: Int? = 0,
        priorityZone: Boolean? = false,
        fragment: String? = null,
        forMkpSeller: Boolean = false,
        deliveryTimeZone: String? = null,
        aisleId: String? = null,
        aisleName: String? = null,
        zoneTag: String? = null
    ): ApiNetworkResult<AEMParityZoneResponse>?

    suspend fun fetchHaloNavAEMZone(
        zipcode: String? = null
    ): ApiNetworkResult<HaloNavAEMZoneResponse>?

    suspend fun fetchInAppMarketing(zipcode: String?): ApiNetworkResult<InAppMarketingResponse>?
}
