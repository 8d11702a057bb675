package com.gg.uma.util.listeners

import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel

/**
 * Defines contracts to track the events on category module
 */
interface OnCategoryEventListener {
    /**
     * Invokes when the image of a category tile is loaded
     *
     * @param aemZoneUiModel The model of the category tile.
     */
    fun onCategoryTileImageLoaded(aemZoneUiModel: AEMZoneUiModel)

    /**
     * Invokes when the category carousel recycler view is
     * successfully loaded with data
     *
     * @param carouselView A [RecyclerView] holding category tiles.
     */
    fun onCategoryCarouselViewLoaded(carouselView: RecyclerView, categoryModelList: List<AEMZoneUiModel>, isCategoriesFromViewAll: Boolean = false)

}
