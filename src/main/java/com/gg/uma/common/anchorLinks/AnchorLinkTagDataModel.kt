/*
 * Holds one anchor link's title, tag and selection state, plus a list position that starts at
 * NO_POSITION.
 */
package com.gg.uma.common.anchorLinks

import androidx.recyclerview.widget.RecyclerView

data class AnchorLinkTagDataModel(
    val title: String,
    val anchorLink: String,
    var isSelected: Boolean = false,
    var itemPosition: Int = RecyclerView.NO_POSITION,
    val aemZoneAnalytics: String? = null
)
