/*
 * On dismissal of the list icon tooltip, turns that tutorial off and clears the fragment's tooltip
 * reference.
 */
package com.gg.uma.feature.search.ui

import android.content.Context

import com.gg.uma.util.UserUtils

class ProductListIconToolTipDismiss(private val context: Context, private val fragment: ProductsSearchResultFragment): () -> Unit {
    override fun invoke() {
        UserUtils.disableShowProductCardsListIconTutorials(context)
        fragment.tooltip = null
    }
}
