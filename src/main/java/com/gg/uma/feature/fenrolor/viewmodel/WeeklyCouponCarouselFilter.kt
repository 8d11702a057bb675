/*
 * A predicate that matches only WeeklyCouponCarouselUiModel items, used with removeIf in
 * WeeklyAdCarouselCollector.
 */
package com.gg.uma.feature.fenrolor.viewmodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponCarouselUiModel

internal object WeeklyCouponCarouselFilter : (BaseUiModel) -> Boolean {
    override fun invoke(baseUiModel: BaseUiModel): Boolean = baseUiModel is WeeklyCouponCarouselUiModel
}
