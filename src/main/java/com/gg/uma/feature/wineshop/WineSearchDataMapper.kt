/*
 * Turns recent wine searches into the UI models of the wine shop search landing list, styled with
 * a semi-bold font loaded once per mapper from the app context.
 */
package com.gg.uma.feature.wineshop

import android.graphics.Typeface

import androidx.core.content.res.ResourcesCompat

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.walledgarden.model.WalledGardenRecentSearchObject
import com.gg.uma.feature.wineshop.uimodel.WineShopSearchHeaderUiModel
import com.gg.uma.feature.wineshop.uimodel.WineShopSearchSuggestionUiModel
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.font

class WineSearchDataMapper constructor() {
    /**
     * Nullable because ResourcesCompat.getFont declares a nullable result; the value is passed as
     * is to font() for each suggestion label.
     */
    val font: Typeface? = ResourcesCompat.getFont(
        Settings.GetSingltone().appContext, R.font.nunito_sans_semi_bold
    )

    /**
     * Map recent search data to UIModels to display on wine shop search entry landing page
     */
    fun getSearchEntryUiData(
        recentSearchList: List<WalledGardenRecentSearchObject>,
        doAddHeaders: Boolean
    ): List<BaseUiModel> {
        val list = mutableListOf<BaseUiModel>()

        // The header goes in only when there is at least one recent search, so an empty list never
        // yields a lone header.
        if (recentSearchList.isNotEmpty() && doAddHeaders) {
            val headerModel: BaseUiModel = WineShopSearchHeaderUiModel(
                Settings.GetSingltone().appContext.getString(com.dornerel.mcommerce.android.R.string.recent)
            )
            list.add(headerModel)
        }

        // With doAddHeaders false the result is empty whatever the list holds. With it true, each
        // search becomes a suggestion with the raw text and a capitalized, styled label, or a null
        // label when the text is null. For example, two searches give a header plus two
        // suggestions, three items.
        if (doAddHeaders) {
            val model = recentSearchList.map {
                WineShopSearchSuggestionUiModel(
                    it.searchString,
                    it.searchString?.capitalize()?.font(font),
                    true
                )
            }
            list.addAll(model)
        }

        return list
    }
}
