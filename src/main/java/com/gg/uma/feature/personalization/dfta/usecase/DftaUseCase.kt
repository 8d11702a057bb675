package com.gg.uma.feature.personalization.dfta.usecase

import com.gg.uma.feature.zones.uimodel.AEMZone
import com.dornerel.mcommerce.android.repository.DataWrapper

/***
 * A use case interface for handling DFTA-related api requests.
 */
interface DftaUseCase {
    /**
     * DftaUseCaseImpl maps a non-null zone as zone 3 and a null zone as zone 1.
     */
    suspend fun getZoneDftaFromApi(zone: String? = null): DataWrapper<AEMZone>

    /**
     * @return true if user is in edit order mode, false otherwise
     */
    fun isInEditOrderMode(): Boolean

    /**
     * @return true if flash slot is selected, false otherwise
     */
    fun isFlashSlotSelect(): Boolean
}
