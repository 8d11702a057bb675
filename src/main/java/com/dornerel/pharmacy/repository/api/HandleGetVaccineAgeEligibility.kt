/*
 * POSTs a vaccine age-eligibility query and parses the reply as VaccineAgeEligibilityResponse
 * through a TypeToken. The JSON body is built from the birth date, state code, appointment date,
 * the sendOnlyEligible flag and the service type names of the chosen vaccines. The same
 * correlation id is sent both as a header and inside the body. The class extends
 * PharmacyHandlerBase directly, so it uses that class's base endpoint and error handling rather
 * than the experience-fragment ones.
 */
package com.dornerel.pharmacy.repository.api

import android.content.pm.PackageManager
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.pharmacy.model.Vaccine
import com.dornerel.pharmacy.model.VaccineAgeEligibilityRequest
import com.dornerel.pharmacy.model.VaccineAgeEligibilityResponse
import java.lang.reflect.Type

class HandleGetVaccineAgeEligibility(
    private val dateOfBirth: String?,
    private val stateCode: String?,
    private val appointmentDate: String?,
    private val sendOnlyEligible: Boolean,
    private val vaccines: List<Vaccine>?,
    private val correlationId: String,
    networkConfig: NetworkConfig<Parcelable>,
    val delegate: BaseDelegate<VaccineAgeEligibilityResponse>
) : PharmacyHandlerBase<VaccineAgeEligibilityResponse>(
    networkConfig,
    delegate
) {
    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getTypeToken(): Type {
        return object : TypeToken<VaccineAgeEligibilityResponse>() {}.type
    }

    @Throws(PackageManager.NameNotFoundException::class)
    override fun getHeaders(): List<Pair<String, String>?> {
        // The inherited headers are copied into a new mutable list, so correlationId is added
        // after them and the list from the parent stays unchanged.
        val headers = super.getHeaders().toMutableList()
        headers.add(Pair("correlationId", correlationId))
        return headers
    }

    override fun getEndPoint(): String {
        return "/services"
    }

    override fun getRequestData(): String {
        // A null vaccine list and an empty one both become an empty selectedServices list, never
        // null.
        val vaccineList = if (!vaccines.isNullOrEmpty()) {
            vaccines.map { vaccine -> vaccine.serviceTypeName }
        } else {
            emptyList()
        }

        val requestJsonBody = VaccineAgeEligibilityRequest(
            appointmentDate = appointmentDate,
            correlationId = correlationId,
            dateOfBirth = dateOfBirth,
            selectedServices = vaccineList,
            sendOnlyEligible = sendOnlyEligible,
            stateCode = stateCode
        )
        // With default Gson settings, a null dateOfBirth, stateCode or appointmentDate is left out
        // of the JSON rather than written as null.
        return Gson().toJson(requestJsonBody)
    }
}

private const val END_POINT = "/services"
