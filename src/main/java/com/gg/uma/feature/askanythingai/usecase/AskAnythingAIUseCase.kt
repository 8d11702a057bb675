/*
 * Declares the contract for fetching an AI search response for a query, optional filter criteria
 * and a next turn index, wrapped in a Resource.
 */
package com.gg.uma.feature.askanythingai.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.askanythingai.model.AskAnythingAISearchResponse

interface AskAnythingAIUseCase {
    suspend fun fetchAskAnythingAISearchQueryResponse(query: String?, filterCriteria: String? = null, convFilterCriteria: String? = null,nextTurnIndex : String?): Resource<AskAnythingAISearchResponse>
}
