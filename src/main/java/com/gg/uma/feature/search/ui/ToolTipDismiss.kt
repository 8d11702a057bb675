/*
 * On tooltip dismissal, turns off the map link tutorial or the product list tutorial, as
 * mapLinkTooltip selects, then clears the fragment's tooltip reference.
 */
package com.gg.uma.feature.search.ui

import android.app.Activity

import com.gg.uma.util.UserUtils

class ToolTipDismiss(
    private val mapLinkTooltip: Boolean,
    private val mContext: Activity,
    private val fragment: ProductsSearchResultFragment,
): () -> Unit {
    override fun invoke() {
        if (mapLinkTooltip) UserUtils.disableShowProductListMapLinkTutorials(mContext)
        else UserUtils.disableShowProductListTutorials(mContext)
        fragment.tooltip = null
    }
}
