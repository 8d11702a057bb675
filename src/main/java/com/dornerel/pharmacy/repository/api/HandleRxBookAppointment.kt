/*
 * Describes a POST that books an appointment at a store for a set of vaccines, starting at the
 * chosen slot time. The overrides supply PharmacyHandlerBase with the method, headers, a JSON body
 * built by generateD365BookAppointmentRequest and a D365BookAppointmentResponse type for parsing.
 * Errors are decoded from the D365 error array into a NetworkErrorWrapper tagged with
 * errorLabelName. Unlike the availability and slot handlers, this one can send a fallback body
 * when building the request fails.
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
import com.dornerel.pharmacy.model.D365BookAppointmentResponse
import com.dornerel.pharmacy.model.D365ServiceType
import com.dornerel.pharmacy.model.Vaccine
import com.dornerel.pharmacy.model.d365.D365Error
import com.dornerel.pharmacy.util.generateD365BookAppointmentRequest
import java.lang.reflect.Type
import java.util.Date

class HandleRxBookAppointment(
    private val storeId: String?,
    private val vaccines: List<Vaccine>,
    private val correlationId: String?,
    private val slotStartDateTime: Date,
    networkConfig: NetworkConfig<Parcelable>,
    private val isFromCueCovid: Boolean = false,
    val delegate: BaseDelegate<D365BookAppointmentResponse>
) : PharmacyHandlerBase<D365BookAppointmentResponse>(networkConfig, delegate) {
    override fun getEndPoint(): String
        = ""

    /**
     * The response is a single object, but a TypeToken is still used to match the base handler's
     * contract.
     */
    override fun getTypeToken(): Type
        = object : TypeToken<D365BookAppointmentResponse>() {}.type

    override fun getHttpMethod(): NetworkModuleHttpMethods
        = NetworkModuleHttpMethods.POST

    @Throws(PackageManager.NameNotFoundException::class)
    override fun getHeaders(): List<Pair<String, String>?> {
        // The optional correlationId header is appended to a copy of the base headers and is
        // skipped when correlationId is null.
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

            // Only the first D365Error counts; a null body or an empty array gives "-1: " plus
            // UNKNOWN_ERROR, and an entry with code 7 and message "Full" gives "7: Full".
            val errorCode = response?.firstOrNull()?.errorCode ?: -1
            val errorMessage =
                response?.firstOrNull()?.errorMessage ?: BaseNetworkError.UNKNOWN_ERROR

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
            // On malformed JSON the exception is reported, and the wrapper carries its message and
            // UNKNOWN_ERROR_CODE along with the HTTP status.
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
            // Each vaccine becomes a D365ServiceType from its serviceTypeName, and an empty
            // vaccine list becomes an empty list.
            val serviceAvailabilityList = if (vaccines.isNotEmpty()) vaccines.map {
                D365ServiceType(it.serviceTypeName)
            } else emptyList()
            // The nullable storeId, the service types, the slot start and the isFromCueCovid flag
            // are all passed on to generateD365BookAppointmentRequest, which shapes the body.
            return try {
                Gson().toJson(
                    generateD365BookAppointmentRequest(
                        storeId,
                        serviceAvailabilityList,
                        slotStartDateTime, isFromCueCovid
                    )
                )
            } catch (ex: Exception) {
                // Any exception thrown while building or serializing the request is swallowed
                // here, and the serialized Unit value is sent as the body instead.
                Gson().toJson(Unit)
            }
        }
}

private const val END_POINT = ""
