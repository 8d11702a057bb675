/*
 * Points the base handler at the COVID test modal content path and names
 * CovidTestInformationResponse as its response class. Because getHttpMethod is not overridden, the
 * request method is the ExperienceFragmentHandlerBase default, and suspendedDelegate goes straight
 * to the base.
 */
package com.dornerel.pharmacy.api

import android.os.Parcelable
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.pharmacy.model.CovidTestInformationResponse
import com.dornerel.pharmacy.repository.api.ExperienceFragmentHandlerBase

class HandleGetCovidTestModalInfo(
    networkConfig: NetworkConfig<Parcelable>,
    suspendedDelegate: BaseDelegate<CovidTestInformationResponse>
): ExperienceFragmentHandlerBase<CovidTestInformationResponse>(networkConfig, suspendedDelegate) {

    override fun getEndPoint(): String
        = "/covid-cue-naat/covid-cue-naat.caas.json"

    override fun getResponseType(): Class<CovidTestInformationResponse>
        = CovidTestInformationResponse::class.java
}
