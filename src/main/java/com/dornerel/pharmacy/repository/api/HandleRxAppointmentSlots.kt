/*
 * Describes a POST to the slots endpoint that fetches appointment slots for one store, for a set
 * of vaccines and an optional date range. The overrides supply PharmacyHandlerBase with the
 * endpoint, method, headers, JSON body and a list type of D365AppointmentSlotResponse for parsing.
 * Failures are decoded from the D365 error array into a NetworkErrorWrapper tagged with
 * errorLabelName and passed to delegate.onError. The correlation header is added only when a
 * correlationId is given.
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
import com.dornerel.pharmacy.model.AppointmentSlotsRequest
import com.dornerel.pharmacy.model.D365AppointmentSlotResponse
import com.dornerel.pharmacy.model.D365ServiceType
import com.dornerel.pharmacy.model.Vaccine
import com.dornerel.pharmacy.model.d365.D365Error
import java.lang.reflect.Type

/**
 * A private top-level constant is visible only in this file, so it does not clash with the
 * END_POINT declared in the other handler files.
 */
private const val END_POINT = "/slots"

class HandleRxAppointmentSlots(
    private val storeId: String,
    private val storeNumber: String,
    private val vaccines: List<Vaccine>,
    private val startDate: String?,
    private val endDate: String?,
    private val correlationId: String?,
    networkConfig: NetworkConfig<Parcelable>,
    val delegate: BaseDelegate<List<D365AppointmentSlotResponse>>
) : PharmacyHandlerBase<List<D365AppointmentSlotResponse>>(networkConfig, delegate) {

    override fun getEndPoint(): String
        = END_POINT

    /**
     * The anonymous TypeToken keeps the generic element type, so Gson builds
     * D365AppointmentSlotResponse items instead of maps.
     */
    override fun getTypeToken(): Type
        = object : TypeToken<List<D365AppointmentSlotResponse>>() {}.type

    override fun getHttpMethod(): NetworkModuleHttpMethods
        = NetworkModuleHttpMethods.POST

    @Throws(PackageManager.NameNotFoundException::class)
    override fun getHeaders(): List<Pair<String, String>?> {
        // This is a copy of the base headers, so appending the optional correlationId header
        // leaves the base list untouched.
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

            // The Elvis fallbacks cover a null body, an empty array and a missing field; a first
            // entry with code 42 and message "Busy" gives "42: Busy".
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
            // Vaccines map one to one onto D365ServiceType by serviceTypeName; an empty list is
            // sent as an empty array.
            val serviceAvailabilityList = if (vaccines.isNotEmpty()) vaccines.map {
                D365ServiceType(it.serviceTypeName)
            } else emptyList()

            // The default Gson drops a null startDate or endDate from the body instead of writing
            // null.
            return Gson().toJson(
                AppointmentSlotsRequest(
                    storeId, storeNumber, serviceAvailabilityList, startDate, endDate
                )
            )
        }
}
