/*
 * Retrofit declarations for the placement service; the JSON bodies go through
 * JsonConverterFactory.
 */
package com.raltetia.network.api

import com.raltetia.network.model.NetworkExperienceResponse
import com.raltetia.network.model.diagnostic.NetworkDiagnosticRequest
import com.raltetia.network.model.event.NetworkEventRequest
import com.raltetia.network.model.timings.TimingsRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The placement service's endpoints, relative to the base URL of the environment. A null header is
 * left out of the request.
 */
interface RoktApi {
    /**
     * Returns Response, so a caller can inspect a non-2xx status instead of catching an exception.
     */
    @POST("v1/experiences")
    suspend fun experience(
        @Header(SESSION_ID_HEADER) sessionId: String,
        @Body layoutRequest: LayoutRequest,
    ): Response<NetworkExperienceResponse>

    @POST("v1/events")
    suspend fun postEvents(
        @Header(SESSION_ID_HEADER) sessionId: String,
        @Body eventRequests: List<NetworkEventRequest>,
    ): Response<Unit>

    @POST("v1/diagnostics")
    suspend fun postDiagnostics(
        @Header(SESSION_ID_HEADER) sessionId: String,
        @Body diagnosticRequest: NetworkDiagnosticRequest,
    ): Response<Unit>

    /**
     * The only endpoint with nullable headers, which lets a timing report omit any of the three.
     */
    @POST("v1/timings/request")
    suspend fun postTimings(
        @Header(SESSION_ID_HEADER) sessionId: String?,
        @Header("rokt-page-id") pageId: String?,
        @Header("rokt-page-instance-guid") pageInstanceGuid: String?,
        @Body timingsRequest: TimingsRequest,
    ): Response<Unit>

    /**
     * Returns the body type directly, so Retrofit throws an HttpException on a non-2xx status.
     */
    @GET("v1/init")
    suspend fun init(): NetworkInitResponse

    @GET
    suspend fun getCustomFont(@Url customFontUrl: String): ResponseBody

    /**
     * Response<Void> discards the body, and only the status is of use.
     */
    @GET
    suspend fun getRoktIcons(@Url roktIconsUrl: String): Response<Void>

    companion object {
        // Shared by the four endpoints that send a session id.
        const val SESSION_ID_HEADER = "rokt-session-id"
    }
}
