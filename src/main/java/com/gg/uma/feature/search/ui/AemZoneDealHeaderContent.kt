package com.gg.uma.feature.search.ui

import androidx.compose.runtime.Composable
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.viewholder.compose.AEMZoneDealCarouselHeader

/**
 * Carousel header composable for global search AEM zone deals; clicks go to the search results view model.
 */
internal class AemZoneDealHeaderContent(
    private val fragment: SearchResultsFragment,
    private val aemZoneUiModel: AEMZoneUiModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The view model itself is the click listener for the header. The cast is unchecked, so it
        // must implement OnClick.
        AEMZoneDealCarouselHeader(
            fragment.searchResultsViewModel as OnClick<BaseUiModel>,
            aemZoneUiModel
        )
    }
}
