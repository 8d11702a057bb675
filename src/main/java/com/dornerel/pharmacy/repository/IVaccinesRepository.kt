/*
 * Declares suspend loaders for vaccine scheduling data: the standard medical questionnaire, COVID
 * vaccine requirement questions, an OTC offer, the vaccine list and the vaccine configuration.
 * Each result comes in a DataWrapper, and only the configuration's data type is nullable.
 */
package com.dornerel.pharmacy.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.model.CovidVaccineQuestion
import com.dornerel.pharmacy.model.MedicalQuestion
import com.dornerel.pharmacy.model.OfferResponseData
import com.dornerel.pharmacy.model.VaccineConfig
import com.dornerel.pharmacy.model.VaccineModel
import java.util.ArrayList

interface IVaccinesRepository {
    suspend fun fetchStandardQuestionnaire(): DataWrapper<ArrayList<MedicalQuestion>>
    suspend fun fetchCovidVaccineRequirementQuestions(): DataWrapper<List<CovidVaccineQuestion>>
    /**
     * It has the same signature as getOTCOffer on IAppointmentsRepository.
     */
    suspend fun getOTCOffer(): DataWrapper<OfferResponseData>
    suspend fun fetchVaccinesList(): DataWrapper<List<VaccineModel>>
    suspend fun getVaccineConfig(): DataWrapper<VaccineConfig?>
}
