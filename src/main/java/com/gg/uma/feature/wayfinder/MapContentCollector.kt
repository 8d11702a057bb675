/*
 * Merges each emitted map content list with the view model's current user and route content, then
 * hands it to the fragment along with the previous merged list. The merged list is then saved as
 * oldContent, so the next emission is compared against it. Once loading counts as finished, the
 * progress indicator is hidden, the timer stops and the tooltips are launched.
 */
package com.gg.uma.feature.wayfinder

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dornerel.ui.map.abwayfinder.content.AppMapContent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * FlowCollector extracted from WayFinderFragment.observeViewModel function
 */
internal class MapContentCollector(
    private val owner: WayFinderFragment,
    /** Content passed to the previous [WayFinderFragment.onNewMapContent] call */
    private var oldContent: List<@JvmWildcard AppMapContent>?,
) : FlowCollector<List<@JvmWildcard AppMapContent>> {
    override suspend fun emit(newContentList: List<@JvmWildcard AppMapContent>) {
        val mutableContent = newContentList.toMutableList()
        // User and route content are appended only when non-null.
        owner.navigationViewModel.userContent.value?.run { mutableContent.add(this) }
        owner.navigationViewModel.routeContent.value?.run { mutableContent.add(this) }
        owner.onNewMapContent(mutableContent, oldContent.orEmpty())

        oldContent = mutableContent

        // Only the raw list counts here, without the appended items; for example, with regionCount
        // 5, five items give true and four give false.
        val regionsLoaded = if (!newContentList.isNullOrEmpty() && newContentList.size == owner.viewModel.regionCount) true else false
        val loadingFinished = if (owner.fromMapLink) {
            owner.aisleShowingOnMap || owner.isRegionHighlight()
        } else {
            regionsLoaded
        }
        if (loadingFinished) {
            owner.binding?.progressIndicator?.visibility = View.GONE
            owner.stopTimer()
            // Launched separately so the one-second tooltip delay does not hold up this collector.
            owner.viewLifecycleOwner.lifecycleScope.launch {
                owner.showTooltipsAfterDelay()
            }
        }
    }
}
