/*
 * Default methods that link anchor tags of AEMZoneUiModel items to their list positions, using two
 * maps each implementer supplies. calculateIndexOfItem fills both maps from the item list.
 * highlightAnchorLinkIfEligible reads them for the visible range, and smoothScrollToPosition
 * scrolls the list so a chosen position snaps to the start.
 */
package com.gg.uma.common.anchorLinks

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel

interface AnchorLinkHelper {

    /**
     * An empty list clears both maps, but a non-empty list adds to them without clearing, so
     * entries from an earlier call stay. Example: tag A at indexes 2 and 5 gives A to (2, -1), 2
     * to A and 5 to A.
     */
    fun calculateIndexOfItem(itemList: List<BaseUiModel>) {
        if (itemList.isEmpty()) {
            anchorLinkItemWithPositionHashMap.clear()
            recyclerViewItemWithPositionHashMap.clear()
        } else {
            itemList.forEachIndexed { index, baseUiModel ->
                if (baseUiModel is AEMZoneUiModel) {
                    baseUiModel.anchorTag?.let { tag ->
                        val defaultMap = anchorLinkItemWithPositionHashMap[tag]?.let { pair ->
                            // This condition if for multiple aem-zones got same anchor tag, So we will take the first instance of it.
                            if (pair.first == -1) {
                                anchorLinkItemWithPositionHashMap[tag] = pair.copy(first = index)
                            }
                        }
                        // The let above is non-null whenever the tag is already present, so a new
                        // pair with second value -1 is made only for a tag seen for the first
                        // time.
                        if (defaultMap == null) {
                            anchorLinkItemWithPositionHashMap[tag] = Pair(index, -1)
                        }
                        recyclerViewItemWithPositionHashMap[index] = tag
                    }
                }
            }
        }
    }

    fun smoothScrollToPosition(recyclerView: RecyclerView, position: Int) {
        if (position != RecyclerView.NO_POSITION) {
            val linearSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
                override fun getVerticalSnapPreference(): Int {
                    return SNAP_TO_START
                }

                override fun getHorizontalSnapPreference(): Int {
                    return SNAP_TO_START
                }
            }
            linearSmoothScroller.targetPosition = position
            recyclerView.layoutManager?.startSmoothScroll(linearSmoothScroller)
        }
    }

    /**
     * Walks the visible range in order and returns the second value of the first tagged position
     * whose value is not -1. A new pair's -1 counts as no result.
     */
    fun highlightAnchorLinkIfEligible(firstVisibleItem: Int, lastVisibleItem: Int): Int {
        if (firstVisibleItem != RecyclerView.NO_POSITION && lastVisibleItem != RecyclerView.NO_POSITION &&
            anchorLinkItemWithPositionHashMap.isNotEmpty() && firstVisibleItem <= lastVisibleItem
        ) {
            for (position in firstVisibleItem..lastVisibleItem) {
                recyclerViewItemWithPositionHashMap[position]?.takeIf { it.isNotBlank() }?.let { key ->
                    anchorLinkItemWithPositionHashMap[key]?.let { pair ->
                        pair.second.takeIf { it != RecyclerView.NO_POSITION }?.let {
                            return it
                        }
                    }
                }
            }
        }
        return RecyclerView.NO_POSITION
    }

    val anchorLinkItemWithPositionHashMap: HashMap<String, Pair<Int, Int>>
    val recyclerViewItemWithPositionHashMap: HashMap<Int, String>
}
