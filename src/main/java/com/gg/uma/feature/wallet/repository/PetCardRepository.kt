/*
 * Declares a single suspend operation that sends a pet card request for a given uuid and returns a
 * wrapped response.
 */
package com.gg.uma.feature.wallet.repository

import com.gg.uma.feature.wallet.model.PetCardRequest
import com.gg.uma.feature.wallet.model.PetCardResponse
import com.dornerel.core.component.data.DataWrapper

interface PetCardRepository {
    suspend fun enrollOrUnenrollPetCard(uuid:String, petCardRequest: PetCardRequest): DataWrapper<PetCardResponse?>
}
