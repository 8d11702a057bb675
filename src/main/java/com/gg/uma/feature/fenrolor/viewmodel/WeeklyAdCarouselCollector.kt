/*
 * Collects a flow of UI-model resources and, for each successful emission that holds a
 * WeeklyCouponCarouselUiModel, splices the first such model into the view model's flyers list. It
 * drops any carousel already there, inserts the new one at getWeeklyAdIndex(), then posts
 * flyerDataLoaded as true and calls insertContextualTouchPoint, in that order.
 */
package com.gg.uma.feature.fenrolor.viewmodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponCarouselUiModel

import kotlinx.coroutines.flow.FlowCollector

class WeeklyAdCarouselCollector<T>(private val viewModel: FenrolorViewModel) : FlowCollector<Resource<out List<BaseUiModel>>> {

    override suspend fun emit(value: Resource<out List<BaseUiModel>>) {
        // Emissions that are not SUCCESS, have null data or hold no carousel model leave flyers
        // untouched.
        if (value.status == Status.SUCCESS) {
            value.data?.let { dataList ->
                val weeklyCouponCarouselItem = dataList
                    .filterIsInstance<WeeklyCouponCarouselUiModel>()
                    .firstOrNull()
                weeklyCouponCarouselItem?.let { carouselItem ->
                    // Replace any existing weekly carousel with the fresh one at its fixed slot
                    viewModel.flyers.removeIf(WeeklyCouponCarouselFilter)
                    viewModel.flyers.add(viewModel.getWeeklyAdIndex(), carouselItem)
                    viewModel.flyerDataLoaded.postValue(true)
                    viewModel.insertContextualTouchPoint()
                }
            }
        }
    }
}
