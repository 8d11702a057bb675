/*
 * Network data source that forwards each call to the injected API, tagged as a singleton for
 * injection. Experience and init requests are wrapped in retrying. Experience responses are
 * unwrapped and tagged with a header value, or turned into an exception. Other calls pass straight
 * through.
 */
package com.raltetia.network

import com.raltetia.network.api.LayoutRequest
import com.raltetia.network.api.NetworkInitResponse
import com.raltetia.network.api.RoktApi
import com.raltetia.network.model.NetworkExperienceResponse
import com.raltetia.network.model.diagnostic.NetworkDiagnosticRequest
import com.raltetia.network.model.event.NetworkEventRequest
import com.raltetia.network.model.timings.TimingsRequest
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody
import retrofit2.Response

@Singleton
internal class RoktNetworkDataSourceImpl @Inject constructor(
    private val roktApi: RoktApi
) : RoktNetworkDataSource {

    /**
     * Only a successful response with a non-null body is returned, and that body is changed to
     * hold the rokt-experience-type header, which is null when the header is absent.
     */
    override suspend fun getExperience(layoutRequest: LayoutRequest, sessionId: String): NetworkExperienceResponse =
        retrying { roktApi.experience(sessionId, layoutRequest) }
            .run {
                if (this.isSuccessful && body() != null) {
                    body()!!.apply {
                        this.experienceTypeHeader = headers()[ROKT_EXPERIENCE_TYPE]
                    }
                } else {
                    // A failed or bodiless response throws with the HTTP status message.
                    throw IllegalStateException(message())
                }
            }

    /**
     * Not retried, and any result is discarded.
     */
    override suspend fun postEvents(eventRequests: List<NetworkEventRequest>, sessionId: String) {
        roktApi.postEvents(sessionId, eventRequests)
    }

    override suspend fun postDiagnostics(
        diagnosticRequest: NetworkDiagnosticRequest,
        sessionId: String
    ) {
        roktApi.postDiagnostics(sessionId, diagnosticRequest)
    }

    override suspend fun postTimings(
        timingsRequest: TimingsRequest,
        sessionId: String?,
        pageId: String?,
        pageInstanceGuid: String?
    ) {
        roktApi.postTimings(sessionId, pageId, pageInstanceGuid, timingsRequest)
    }

    /**
     * Retried like getExperience, but the API result is returned as is.
     */
    override suspend fun init(): NetworkInitResponse =
        retrying { roktApi.init() }

    override suspend fun getCustomFont(customFontUrl: String): ResponseBody =
        roktApi.getCustomFont(customFontUrl)

    override suspend fun getRoktIcons(roktIconsUrl: String): Response<Void> =
        roktApi.getRoktIcons(roktIconsUrl)

    companion object {
        private const val ROKT_EXPERIENCE_TYPE = "rokt-experience-type"
    }
}
