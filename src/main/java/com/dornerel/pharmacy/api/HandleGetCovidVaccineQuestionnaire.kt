/*
 * Gives the base handler the COVID-19 additional-info questionnaire path and
 * CovidVaccineQuestionnaireResponse as the response class. The HTTP method and the rest of the
 * request handling are left to ExperienceFragmentHandlerBase, which also receives the delegate.
 */
package com.dornerel.pharmacy.api

import android.os.Parcelable
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.pharmacy.model.CovidVaccineQuestionnaireResponse
import com.dornerel.pharmacy.repository.api.ExperienceFragmentHandlerBase

class HandleGetCovidVaccineQuestionnaire(
    networkConfig: NetworkConfig<Parcelable>,
    delegate: BaseDelegate<CovidVaccineQuestionnaireResponse>
): ExperienceFragmentHandlerBase<CovidVaccineQuestionnaireResponse>(networkConfig, delegate) {

    override fun getEndPoint(): String
        = "/additional-info/additional-info-covid19.caas.json"

    override fun getResponseType(): Class<CovidVaccineQuestionnaireResponse>
        = CovidVaccineQuestionnaireResponse::class.java
}
