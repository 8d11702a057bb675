package com.gg.uma.util.listeners

import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel

/**
 * Events of the category icon carousel that impression tracking listens to: a tile's image has
 * loaded, or the carousel has scrolled.
 */
interface OnCategoryRecyclerViewListener {

    fun onCategoryImageLoaded(
        recyclerView: RecyclerView?,
        categoryModelList: List<AEMZoneUiModel>?,
        aemZoneUiModel: AEMZoneUiModel?
    )

    fun onCategoryRecyclerViewScrolled(
        recyclerView: RecyclerView?,
        categoryModelList: List<AEMZoneUiModel>?
    )
}
