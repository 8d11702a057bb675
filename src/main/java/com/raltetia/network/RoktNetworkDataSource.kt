/*
 * Contract of the network layer for the placement service. It fetches an experience, posts events,
 * diagnostics and timings, reads the init config, and downloads fonts and icons. A factory builds
 * the implementation around RoktApi.
 */
package com.raltetia.network

import com.raltetia.network.api.LayoutRequest
import com.raltetia.network.api.NetworkInitResponse
import com.raltetia.network.model.NetworkExperienceResponse
import com.raltetia.network.model.diagnostic.NetworkDiagnosticRequest
import com.raltetia.network.model.event.NetworkEventRequest
import com.raltetia.network.model.timings.TimingsRequest
import okhttp3.ResponseBody
import retrofit2.Response

interface RoktNetworkDataSource {
    suspend fun getExperience(layoutRequest: LayoutRequest, sessionId: String): NetworkExperienceResponse

    suspend fun postEvents(eventRequests: List<NetworkEventRequest>, sessionId: String)

    suspend fun postDiagnostics(diagnosticRequest: NetworkDiagnosticRequest, sessionId: String)

    /**
     * Unlike sessionId in the other posts, all three header values may be null here.
     */
    suspend fun postTimings(timingsRequest: TimingsRequest, sessionId: String?, pageId: String?, pageInstanceGuid: String?)

    suspend fun init(): NetworkInitResponse

    suspend fun getCustomFont(customFontUrl: String): ResponseBody

    /**
     * Returns the raw Response, so callers read the status and not a body.
     */
    suspend fun getRoktIcons(roktIconsUrl: String): Response<Void>
}
