/*
 * Fetches the COVID eligibility experience fragment for a single state with a GET request and
 * parses it as EligibilityResponse. Errors reach the delegate through the base handler.
 */
package com.dornerel.pharmacy.repository.api

import android.os.Parcelable

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.pharmacy.model.eligibility.EligibilityResponse

class HandleCovidEligibilityByState
    (networkConfig: NetworkConfig<Parcelable>,
         suspendedDelegate: BaseDelegate<EligibilityResponse>, stateCodeName: String)  : ExperienceFragmentHandlerBase<EligibilityResponse>(
    networkConfig,
    suspendedDelegate
) {

    private val stateCodeName: String

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getEndPoint(): String {
        // For example, stateCodeName "TX" gives /covid-eligibility/covid-eligibility-TX.caas.json
        // as the part that follows the vaccinations base path.
        return "/covid-eligibility/covid-eligibility-$stateCodeName.caas.json"
    }

    override fun getResponseType(): Class<EligibilityResponse> {
        return EligibilityResponse::class.java
    }
    init{
        this.stateCodeName = stateCodeName
    }
}
