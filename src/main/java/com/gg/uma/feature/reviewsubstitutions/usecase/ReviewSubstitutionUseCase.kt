/*
 * Domain-level contract for submitting substitution decisions, mirroring the repository signature
 * so view models need not depend on it.
 */
package com.gg.uma.feature.reviewsubstitutions.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionRequest
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionResponse

interface ReviewSubstitutionUseCase {
    suspend fun updateSubstitutions(updateSubstitutionRequest: UpdateSubstitutionRequest)
            : Resource<UpdateSubstitutionResponse?>
}
