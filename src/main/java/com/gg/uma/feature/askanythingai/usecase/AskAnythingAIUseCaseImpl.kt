/*
 * Implements the search use case by passing every argument unchanged to the repository given in
 * the constructor. It adds no logic of its own.
 */
package com.gg.uma.feature.askanythingai.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.askanythingai.model.AskAnythingAISearchResponse
import com.gg.uma.feature.askanythingai.respository.AskAnythingAIRepository

class AskAnythingAIUseCaseImpl(private val askAnythingAIRepository: AskAnythingAIRepository) : AskAnythingAIUseCase {
    override suspend fun fetchAskAnythingAISearchQueryResponse(query: String?, filterCriteria: String?, convFilterCriteria: String?,nextTurnIndex : String?): Resource<AskAnythingAISearchResponse> {
        // The repository's Resource is returned as is, so any success or error state it reports
        // reaches the caller unchanged.
        return askAnythingAIRepository.fetchAskAnythingAISearchQueryResponse(query,filterCriteria, convFilterCriteria,nextTurnIndex)
    }
}
