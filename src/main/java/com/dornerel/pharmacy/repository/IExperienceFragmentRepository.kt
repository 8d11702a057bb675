/*
 * Declares suspend loaders for content pieces: per-state eligibility, vaccine data, COVID testing
 * consent, a confirmation and immunization consent. Each result comes in a DataWrapper with a
 * status, and only the immunization consent's data type is nullable.
 */
package com.dornerel.pharmacy.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.model.ConfirmationResponse
import com.dornerel.pharmacy.model.CovidTestingNaatConsentResponse
import com.dornerel.pharmacy.model.VaccineDataResponse
import com.dornerel.pharmacy.model.eligibility.EligibilityResponse
import com.dornerel.pharmacy.model.immunizationconsent.ImmunizationConsentModel

interface IExperienceFragmentRepository {
    /**
     * The stateCodeName argument selects which state's eligibility rules are loaded.
     */
    suspend fun fetchEligibilityByState (stateCodeName : String): DataWrapper<EligibilityResponse>
    suspend fun fetchVaccineData (): DataWrapper<VaccineDataResponse>
    suspend fun fetchCovidTestingConsent (): DataWrapper<CovidTestingNaatConsentResponse>
    suspend fun fetchConfirmation (): DataWrapper<ConfirmationResponse>
    suspend fun fetchImmunizationConsent (): DataWrapper<ImmunizationConsentModel?>
}
