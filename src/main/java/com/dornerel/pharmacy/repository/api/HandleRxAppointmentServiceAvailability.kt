/*
 * Describes a POST to the service-availability endpoint that asks which services are offered near
 * a latitude and longitude within a radius, for a chosen set of vaccines. The overrides give
 * PharmacyHandlerBase the endpoint, method, headers, JSON body and response type, which is parsed
 * as a list of D365ServiceAvailabilityResponse. On failure, returnError turns the D365 error body
 * into a NetworkErrorWrapper tagged with errorLabelName and hands it to the delegate.
 */
package com.dornerel.pharmacy.repository.api

import android.content.pm.PackageManager
import android.os.Parcelable
import com.obdaria.core.analytics.audit.reportError
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.pharmacy.model.D365ServiceType
import com.dornerel.pharmacy.model.Vaccine
import com.dornerel.pharmacy.model.d365.D365Error
import com.dornerel.pharmacy.model.locations.D365ServiceAvailabilityResponse
import com.dornerel.pharmacy.model.locations.ServiceAvailabilityRequest
import java.lang.reflect.Type

private const val END_POINT = "/service-availability"

class HandleRxAppointmentServiceAvailability(
    private val latitude: String,
    private val longitude: String,
    private val radius: Int,
    private val vaccines: List<Vaccine>,
    private val dateOfBirth: String?,
    private val correlationId: String?,
    networkConfig: NetworkConfig<Parcelable>,
    val delegate: BaseDelegate<List<D365ServiceAvailabilityResponse>>
) : PharmacyHandlerBase<List<D365ServiceAvailabilityResponse>>(networkConfig, delegate) {

    override fun getEndPoint(): String
        = END_POINT

    /**
     * An anonymous TypeToken subclass keeps the list's element type, which erasure would drop, so
     * Gson builds D365ServiceAvailabilityResponse items rather than generic maps.
     */
    override fun getTypeToken(): Type
        = object : TypeToken<List<D365ServiceAvailabilityResponse>>() {}.type

    override fun getHttpMethod(): NetworkModuleHttpMethods
        = NetworkModuleHttpMethods.POST

    @Throws(PackageManager.NameNotFoundException::class)
    override fun getHeaders(): List<Pair<String, String>?> {
        // The base headers are copied into a new mutable list so the correlation header can be
        // appended; when correlationId is null the base headers are returned unchanged.
        val headers = super.getHeaders().toMutableList()
        correlationId?.let {
            headers.add(Pair("correlationId", it))
        }
        return headers
    }

    override fun returnError(error: BaseNetworkError) {
        try {
            val response = Gson().fromJson<List<D365Error>>(
                error.errorString,
                object : TypeToken<List<D365Error>>() {}.type
            )

            // Only the first D365Error is read; a null body, an empty array or a missing field
            // falls back, so an empty array yields "-1: " followed by UNKNOWN_ERROR.
            val errorCode = if (response?.firstOrNull()?.errorCode != null) response.firstOrNull()?.errorCode else -1
            val errorMessage = if (response?.firstOrNull()?.errorMessage != null) response.firstOrNull()?.errorMessage else BaseNetworkError.UNKNOWN_ERROR

            val errorMessageFromApi = "$errorCode: $errorMessage"
            LogEvent.ERROR.logEvent(tag, errorMessageFromApi)

            val networkErrorWrapper =
                NetworkErrorWrapper(
                    errorMessageFromApi,
                    error.httpStatus.toString(),
                    error.httpStatus
                )
            networkErrorWrapper.tag = errorLabelName
            delegate.onError(networkErrorWrapper)
        } catch (e: JsonSyntaxException) {
            reportError(e)
            val networkErrorWrapper =
                NetworkErrorWrapper(
                    e.message ?: BaseNetworkError.UNKNOWN_ERROR,
                    BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                    error.httpStatus,
                    true
                )
            networkErrorWrapper.tag = errorLabelName
            delegate.onError(networkErrorWrapper)
        }
    }

    override fun getRequestData(): String
        {
            // Each vaccine becomes a D365ServiceType holding its serviceTypeName, so two vaccines
            // give a two-entry array and no vaccines give an empty array.
            val serviceAvailabilityList = if (vaccines.isNotEmpty()) vaccines.map {
                D365ServiceType(it.serviceTypeName)
            } else emptyList()

            // With a default Gson instance, a null dateOfBirth is left out of the JSON rather than
            // written as null.
            return Gson().toJson(
                ServiceAvailabilityRequest.LatLongRequest(
                    latitude, longitude, radius, serviceAvailabilityList, dateOfBirth
                )
            )
        }
}
