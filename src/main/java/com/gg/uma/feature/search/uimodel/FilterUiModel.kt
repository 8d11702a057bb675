/*
 * Describes one filter row in search results and builds the text that accessibility services speak
 * for it. The long announceTitleWithPosition picks one of three phrasings from displayText, adds
 * "position of count" only when count is positive, and appends "Button" only for dynamic filter
 * tiles; the no-argument overload fixes those inputs.
 */
package com.gg.uma.feature.search.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.search.SearchResultsViewModel

data class FilterUiModel(
    var displayText: String? = null,
    val iconVisible: Boolean = false,
    var isSelected: Boolean = false,
    val persistentFilterType: SearchResultsViewModel.PersistentFilterType? = null,
    override var uiType: Int = TYPE_PERSISTENT_FILTER,
    var queryText: String? = null,
    var filterQueryValue: String? = null,
    var position: Int = -1,
    var count: Int = -1
):BaseUiModel {

    fun announceTitleWithPosition(
        searchCount: Int,
        isDynamicFilterTileEnabled: Boolean = false,
    ): String {
        val title = displayText ?: EMPTY_STRING
        val announcementTitle = "$title $SELECTED"
        val spokenCount = "$searchCount $ITEMS"
        // With count at its default of -1, or at zero, the position part is empty, and the spaces
        // around it stay in the string.
        val positionText = if (count > 0) "$position of $count" else ""

        // Prefix with "Sort and Filter Option" if FILTER_SELECTION_TEXT exists in the entity title
        val announcement = when {
            title == FILTER_TITLE -> "$SORT_FILTER_OPTIONS_TITLE  $positionText ${getButtonAnnouncement(isDynamicFilterTileEnabled)}"
            title.startsWith(FILTER_SELECTION_TEXT) -> "$SORT_FILTER_OPTION_TITLE $announcementTitle ${"$positionText ${getButtonAnnouncement(isDynamicFilterTileEnabled)}"}"
            else -> {
                val withPosition = "$title ${
                    if (count > 0)
                        "$position of $count"
                    else EMPTY_STRING
                } ${getButtonAnnouncement(isDynamicFilterTileEnabled)}"
                if (isSelected) "$spokenCount $withPosition" else withPosition
            }
        }

        return announcement
    }

    private fun getButtonAnnouncement(isDynamicFilterTileEnabled: Boolean): String {
        return if (isDynamicFilterTileEnabled) BUTTON else EMPTY_STRING
    }

    /**
     * The faux filter tiles' form: their layout has no result count to speak, and they are dynamic filter tiles.
     */
    fun announceTitleWithPosition(): String =
        announceTitleWithPosition(searchCount = 0, isDynamicFilterTileEnabled = true)
}
