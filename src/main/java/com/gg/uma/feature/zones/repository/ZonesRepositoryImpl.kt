/*
 * Builds network request handlers for zone content, active-zone lists, navigation zones and in-app
 * marketing, then runs them and returns each outcome wrapped by runCatchingApiNetworkResult. Store
 * id, postal code, delivery mode, timezone and Adobe identifiers are read from preferences and
 * analytics data on every call, so no state is held between calls. fetchAEMZone and
 * fetchHaloNavAEMZone also log the success or error message through ZoneLogger, tagged with a zone
 * number and the method name. A null result from a handler's network call is returned to the
 * caller as null, without wrapping.
 */
package com.gg.uma.feature.zones.repository

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.handler.aem_parity.HandleFetchHaloNavAEMZone
import com.gg.uma.api.handler.aem_parity.HandleGetActiveZones
import com.gg.uma.api.model.aem_parity.AEMParityResponse
import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.gg.uma.api.model.aem_parity.HaloNavAEMZoneResponse
import com.gg.uma.feature.inappmarketing.handler.HandleInAppMarketing
import com.gg.uma.feature.inappmarketing.model.InAppMarketingResponse
import com.gg.uma.feature.zones.utils.ZoneLogger
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.android.network.model.runCatchingApiNetworkResult
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.AdobeRescData
import java.util.Locale

/**
 * Used as the class component of every ZoneLogger tag built below.
 */
private const val TAG = "ZonesRepository"

/**
 * Has no fields; each method builds a fresh UserPreferences or DeliveryTypePreferences from the
 * Settings singleton's app context, so a store or delivery change shows up on the next call.
 */
class ZonesRepositoryImpl() : ZoneRepository {

    override suspend fun fetchActiveZones(
        forMkpSeller: Boolean,
        screenName: HandleFetchAEMZone.ScreenName?
    ): ApiNetworkResult<AEMParityResponse>? {
        val zones =
            HandleGetActiveZones(UserPreferences(Settings.GetSingltone().appContext).storeId, forMkpSeller, screenName)
        // The safe call skips wrapping when the handler returns null, so callers must handle a
        // null result as well as Success and Error.
        return zones.getSuspendedNwConnectionResults(false)?.runCatchingApiNetworkResult()
    }

    override suspend fun fetchActiveZonesL2(aisleId:String?,forMkpSeller: Boolean,screenName: HandleFetchAEMZone.ScreenName?
    ): ApiNetworkResult<AEMParityResponse>? {
        // Unlike fetchActiveZones, this variant also passes the aisle id and Adobe visitor id to
        // the handler, and runs it with startCoroutineNwConnection instead of
        // getSuspendedNwConnectionResults.
        val zones =
            HandleGetActiveZones(
                UserPreferences(Settings.GetSingltone().appContext).storeId,
                forMkpSeller,
                aisleId, AdobeRescData().adobeVisitorID(),screenName
            )
        return zones.startCoroutineNwConnection(false)?.runCatchingApiNetworkResult()
    }

    @Suppress("LongParameterList")
    override suspend fun fetchAEMZone(
        screenName: HandleFetchAEMZone.ScreenName,
        zoneNumber: Int?,
        priorityZone: Boolean?,
        fragment: String?,
        forMkpSeller: Boolean,
        deliveryTimeZone: String?,
        aisleId: String?,
        aisleName: String?,
        zoneTag: String?
    ): ApiNetworkResult<AEMParityZoneResponse>? {
        val zipcode = UserPreferences(Settings.GetSingltone().appContext).postalCode
        val storeId = UserPreferences(Settings.GetSingltone().appContext).storeId
        // The channel type is lowercased with the device's default locale, so its letters can
        // differ by locale, while the other methods use lowercase(), which is locale-independent.
        val deliveryMode = Utils.getChannelType(DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedDeliveryPreferenceType).lowercase(Locale.getDefault())

        val visitorId = AdobeRescData().adobeVisitorID()
        val tntId = AdobeRescData().adobeTntID()
        val sessionId = AdobeRescData().adobeSessionID()

        // Visitor and Target ids are passed exactly as returned, but a null session id is replaced
        // by the literal "UNKNOWN" before the request is built.
        val handleFetchAEMZone = HandleFetchAEMZone(
            screenName,
            zipcode,
            zoneNumber,
            storeId,
            priorityZone,
            fragment,
            deliveryMode,
            visitorId,
            forMkpSeller,
            deliveryTimeZone,
            tntId,
            sessionId ?: "UNKNOWN",
            aisleId,
            aisleName,
            zoneTag
        )

        val apiNetworkResult = handleFetchAEMZone.getSuspendedNwConnectionResults(false)?.runCatchingApiNetworkResult()

        // A null result logs nothing and is still returned unchanged to the caller.
        when(apiNetworkResult){
            is ApiNetworkResult.Success -> {
                // The tag combines the zone number, TAG, this method's name and the screen name,
                // so each log line can be traced to one zone request on one screen.
                ZoneLogger.log("Success", ZoneLogger.getTag(zoneNumber, TAG,
                    ZonesRepositoryImpl::fetchAEMZone.name
                    , screenName = screenName.screenName ))
            }
            is ApiNetworkResult.Error -> {
                // Logs the error message carried by the Error result; the Error result itself is
                // still returned below.
                ZoneLogger.log(apiNetworkResult.errorMsg, ZoneLogger.getTag(zoneNumber, TAG,
                    ZonesRepositoryImpl::fetchAEMZone.name
                    , screenName = screenName.screenName ))
            }
            null -> {}
        }
        return apiNetworkResult
    }

    override suspend fun fetchHaloNavAEMZone(zipcode:String?): ApiNetworkResult<HaloNavAEMZoneResponse>? {
        val storeId = UserPreferences(Settings.GetSingltone().appContext).storeId
        val deliveryMode = Utils.getChannelType(DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedDeliveryPreferenceType).lowercase()
        val visitorId = AdobeRescData().adobeVisitorID()
        // The zone number is fixed at 1 here, and the same 1 is used in both log tags below.
        val handleFetchHaloNavAEMZone = HandleFetchHaloNavAEMZone(1, storeId, deliveryMode,zipcode,visitorId)
        val apiNetworkResult = handleFetchHaloNavAEMZone.getSuspendedNwConnectionResults(false)?.runCatchingApiNetworkResult()

        when(apiNetworkResult){
            is ApiNetworkResult.Success -> {
                ZoneLogger.log("Success", ZoneLogger.getTag(1, TAG,
                    ZonesRepositoryImpl::fetchHaloNavAEMZone.name
                ))
            }
            is ApiNetworkResult.Error -> {
                ZoneLogger.log(apiNetworkResult.errorMsg, ZoneLogger.getTag(1, TAG,
                    ZonesRepositoryImpl::fetchHaloNavAEMZone.name
                ))
            }
            null -> {}
        }

        return apiNetworkResult
    }

    override suspend fun fetchInAppMarketing(zipcode: String?): ApiNetworkResult<InAppMarketingResponse>? {
        val storeId = UserPreferences(Settings.GetSingltone().appContext).storeId
        val deliveryMode = Utils.getChannelType(DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedDeliveryPreferenceType).lowercase()
        // Only this request also sends the selected timezone from delivery preferences.
        val selectedTimezone = DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedTimezone
        val inAppMarketing = HandleInAppMarketing(storeId,deliveryMode, zipcode,selectedTimezone)
        // Unlike fetchAEMZone and fetchHaloNavAEMZone, neither the success nor the error of this
        // request is logged.
        return inAppMarketing.startCoroutineNwConnection(false)?.runCatchingApiNetworkResult()

    }


}
