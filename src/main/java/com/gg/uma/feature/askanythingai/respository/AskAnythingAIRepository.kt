/*
 * Contract for fetching one AI search reply as a Resource; every argument is nullable, and callers
 * suspend until the result arrives.
 */
package com.gg.uma.feature.askanythingai.respository

import com.gg.uma.common.Resource
import com.gg.uma.feature.askanythingai.model.AskAnythingAISearchResponse

interface AskAnythingAIRepository {
    suspend fun fetchAskAnythingAISearchQueryResponse(
        query: String?,
        filterCriteria: String?,
        convFilterCriteria: String?,
        nextTurnIndex: String?
    ): Resource<AskAnythingAISearchResponse>
}
