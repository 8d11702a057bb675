/*
 * Passes substitution updates straight to the repository implementation. It does no mapping,
 * validation or retry, so the caller receives the repository's Resource unchanged.
 */
package com.gg.uma.feature.reviewsubstitutions.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionRequest
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionResponse
import com.gg.uma.feature.reviewsubstitutions.repository.ReviewSubstitutionRepositoryImpl

class ReviewSubstitutionUseCaseImpl(
    private val substitutionRepository: ReviewSubstitutionRepositoryImpl
) : ReviewSubstitutionUseCase {
    override suspend fun updateSubstitutions(updateSubstitutionRequest: UpdateSubstitutionRequest): Resource<UpdateSubstitutionResponse?> {
        // Success and error results both pass through as returned.
        return substitutionRepository.updateSubstitutions(updateSubstitutionRequest)
    }
}
