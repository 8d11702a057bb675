package com.gg.uma.feature.personalization.dfta.repository

import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.dornerel.mcommerce.android.repository.DataWrapper

/***
 * A repository interface for handling DFTA-related api requests.
 */
interface DftaRepository {
    /**
     * Passing no zone leaves it null; DftaUseCaseImpl then maps the result as the default zone.
     */
    suspend fun getZoneDftaFromApi(zone: String? = null): DataWrapper<AEMParityZoneResponse>

    /**
     * @return true if user is in edit order mode, false otherwise
     */
    fun isInEditOrderMode(): Boolean

    /**
     * @return true if flash slot is selected, false otherwise
     */
    fun isFlashSlotSelected(): Boolean
}
