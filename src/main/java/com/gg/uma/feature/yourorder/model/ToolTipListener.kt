/*
 * Callbacks for a tooltip overlay on Your Order items: show, advance and dismiss it, track
 * first-window state, and check per-item visibility.
 */
package com.gg.uma.feature.yourorder.model

interface ToolTipListener {
    fun onClickToolTipNext()
    fun loadToolTipOverlay(toolTipModel: ToolTipModel)
    fun isToolTipShown(): Boolean
    fun setToolTipWindowOneShown(status: Boolean)
    fun isToolTipWindowOneShown(): Boolean
    fun isFirstItem(model: BaseItemModel): Boolean
    fun checkForToolTipVisibility(model: BaseItemModel): Boolean
    fun dismissToolTipOverlay()
}
