package com.gg.uma.feature.search

import com.gg.uma.common.Resource
import com.gg.uma.feature.search.uimodel.ProgramSearchResponse

/**
 * Fetches the program search response, returning a [Resource] of [ProgramSearchResponse].
 */
suspend fun SearchResultsViewModel.searchProgramResult(
    isForSubstitute: Boolean,
    mkpEnabled: Boolean,
    wineEnabled: Boolean
): Resource<ProgramSearchResponse> =
    searchUseCase.fetchProgramSearchResponse(
        searchQuery,
        params,
        isForSubstitute,
        programs = StringBuilder().append(getProgramType(mkpEnabled, wineEnabled))
    )
