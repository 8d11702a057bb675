/*
 * Contract for sending substitution decisions; callers suspend until the server answers and get
 * either a success or an error Resource.
 */
package com.gg.uma.feature.reviewsubstitutions.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionRequest
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionResponse

interface ReviewSubstitutionRepository {
    suspend fun updateSubstitutions(updateSubstitutionRequest: UpdateSubstitutionRequest)
            : Resource<UpdateSubstitutionResponse?>
}
