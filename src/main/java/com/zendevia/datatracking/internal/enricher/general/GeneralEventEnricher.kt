/*
 * Stamps each extended request of a tracking event with the app, visitor, user, session, platform,
 * product and send time. The user id and the time are read once, before the loop, so all requests
 * of one event share them. Requests of any other type are left as they are.
 */
package com.zendevia.datatracking.internal.enricher.general

import com.zendevia.authentication.Authenticator
import com.zendevia.common.productinfo.ProductInfoProvider
import com.zendevia.datatracking.TrackingEvent
import com.zendevia.datatracking.internal.enricher.EventEnricher
import com.zendevia.datatracking.internal.request.ExtendedTrackingRequest
import com.zendevia.sessionmanager.SessionManager
import com.zendevia.utility.EnvironmentInfoProvider
import com.zendevia.utility.TimeHelper

/**
 * Adds what every event carries: the app, the visitor and user, the session, the platform and the
 * time it was sent.
 */
internal class GeneralEventEnricher(
    private val clientId: String,
    private val deviceId: String,
    private val environmentInfoProvider: EnvironmentInfoProvider,
    private val productInfoProvider: ProductInfoProvider,
    private val sessionManager: SessionManager,
    private val timeHelper: TimeHelper,
    private val authenticator: Authenticator,
) : EventEnricher {

    override suspend fun enrich(event: TrackingEvent) {
        // The token is refreshed once for each call to enrich, not once for each request.
        val userId = authenticator.getRefreshedToken().userId
        // This is the time enrich runs, in ISO form, not the time the event was built.
        val timestamp = timeHelper.millisToIso(timeHelper.getNowTimeMillis())
        // Only ExtendedTrackingRequest offers addParameter, so the other requests are skipped.
        event.requests.filterIsInstance<ExtendedTrackingRequest>().forEach { request ->
            request.addParameter("oauth_app_uid", clientId)
            request.addParameter("guest_id", deviceId)
            // The same device id goes under both the guest key and the visitor key.
            request.addParameter("_visitor_id", deviceId)
            request.addParameter("_user_id", userId)
            // The session is read again for each request.
            request.addParameter("session_id", sessionManager.session)
            request.addParameter("platform", environmentInfoProvider.getPlatform())
            request.addParameter("os", environmentInfoProvider.getOS())
            request.addParameter("os_version", environmentInfoProvider.getOsVersion())
            request.addParameter("product", productInfoProvider.getProductName())
            request.addParameter("product_version", productInfoProvider.getProductVersion())
            request.addParameter("timestamp", timestamp)
        }
    }
}
