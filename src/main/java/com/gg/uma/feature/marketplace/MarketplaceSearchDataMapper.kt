/*
 * Maps recent searches and auto-suggest results into list rows for marketplace search, showing
 * each term capitalized in a semi-bold font that is loaded once per mapper instance. The
 * recent-search path can put a header row first. The suggestion path expands each suggestion into
 * a plain row plus facet rows, then caps the length of the list.
 */
package com.gg.uma.feature.marketplace

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.marketplace.model.RecentSearchObject
import com.gg.uma.feature.marketplace.uimodel.SellerSearchHeaderUiModel
import com.gg.uma.feature.marketplace.uimodel.SellerSearchSuggestionUiModel
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.model.suggestmodel.Suggestion
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.bold
import com.dornerel.mcommerce.android.util.font
import com.dornerel.mcommerce.android.util.plus

/**
 * Used to cap the facet rows added for each suggestion.
 */
private const val PREVIOUS_SEARCH_LIMIT = 3
private const val SUGGESTIONS_LIMIT = 10

class MarketplaceSearchDataMapper {

    /**
     * Loaded through the app context held by Settings when the mapper is constructed. It may be
     * null and is passed to the font extension as is.
     */
    val font: Typeface? = ResourcesCompat.getFont(
        Settings.GetSingltone().appContext,
        R.font.nunito_sans_semi_bold
    )

    fun getSearchEntryUiData(
        recentSearchList: List<RecentSearchObject>,
        doAddHeaders: Boolean
    ): List<BaseUiModel> {
        val result = mutableListOf<BaseUiModel>()

        // The header is added only when there is at least one recent search and headers are
        // requested.
        if (recentSearchList.isNotEmpty() && doAddHeaders) {
            result.add(
                SellerSearchHeaderUiModel(
                    Settings.GetSingltone().appContext.getString(com.dornerel.mcommerce.android.R.string.recent)
                )
            )
        }
        // Recent-search rows are mapped only under the same flag, so passing false returns an
        // empty list whatever the input.
        if (doAddHeaders) {
            result.addAll(recentSearchList.map { recentSearch ->
                SellerSearchSuggestionUiModel(
                    recentSearch.searchString,
                    recentSearch.searchString?.capitalize()
                        ?.font(font),
                    recentSearch.sellerId,
                    true
                )
            })
        }

        return result
    }

    fun getAutoSuggestionsData(list: List<Suggestion>): List<BaseUiModel> {
        val suggestionsData = mutableListOf<BaseUiModel>()

        // Every suggestion gives one plain row first, whether or not it has filters.
        list.forEach { suggestion ->
            if (suggestion.filters.isNullOrEmpty()) {
                suggestionsData.add(
                    SellerSearchSuggestionUiModel(
                        searchTermOriginal = suggestion.dq,
                        searchTerm = suggestion.dq?.capitalize()
                            ?.font(font),
                        autoSuggestion = true
                    )
                )
            } else {
                suggestionsData.add(
                    SellerSearchSuggestionUiModel(
                        searchTermOriginal = suggestion.dq,
                        searchTerm = suggestion.dq?.capitalize()
                            ?.font(font),
                        autoSuggestion = true
                    )
                )
                // Then up to three facet rows such as "Milk in Dairy" follow, each carrying the
                // filter name as its facet. A null name shows as empty bold text.
                suggestion.filters?.take(PREVIOUS_SEARCH_LIMIT)
                    ?.forEach { filterObject ->
                        suggestionsData.add(
                            SellerSearchSuggestionUiModel(
                                searchTermOriginal = suggestion.dq,
                                searchTerm = suggestion.dq?.capitalize()
                                    ?.font(font)
                                    ?.plus(" in ")
                                    ?.plus(filterObject.name.orEmpty().bold()),
                                suggestionFacet = filterObject.name,
                                autoSuggestion = true
                            )
                        )
                    }
            }
        }

        // The list is cut to ten rows after expansion. For example, three suggestions with three
        // filters each give twelve rows, so the last two facet rows are dropped.
        return suggestionsData.take(SUGGESTIONS_LIMIT)
    }
}
