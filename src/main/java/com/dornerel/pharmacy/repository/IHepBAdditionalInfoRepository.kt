/*
 * Contract for a suspend fetch of hepatitis B question content, with a status.
 */
package com.dornerel.pharmacy.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.model.HepBVaccineQuestion

interface IHepBAdditionalInfoRepository {
    suspend fun fetchHepBAdditionalInfo(): DataWrapper<HepBVaccineQuestion>
}
