/*
 * Records a non-null query as the popular-picks query, first passing it to
 * plusIconClickToClipOffer when the database lookup returns 0; a null query does nothing.
 */
package com.gg.uma.feature.search.ui

internal suspend fun SearchEntryFragment.updatePopularPickItemToDb(query: String?) {
    val freeFormTextExistInDbVal = query?.let {
        searchEntryViewModel.isFreeFormTextExistInDb(it)
    }
    query?.let {
        if (freeFormTextExistInDbVal == 0) {
            //to clip :
            myListViewModel.plusIconClickToClipOffer(it)
        }
        searchEntryViewModel.popularPicksQuery = it
    }

}
