/*
 * Predicate that is true only when the model is a MyKitchenCarouselUIModel.
 */
package com.gg.uma.feature.dashboard.home.viewmodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCarouselUIModel

private val homeViewModelUpdateMyKitchenData: (BaseUiModel) -> Boolean = {
    it is MyKitchenCarouselUIModel
}
