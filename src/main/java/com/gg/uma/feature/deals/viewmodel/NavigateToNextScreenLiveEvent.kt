/*
 * Factory that returns a new SingleLiveEvent carrying ScreenNavigation values each time it is
 * invoked.
 */
package com.gg.uma.feature.deals.viewmodel

import com.gg.uma.common.ScreenNavigation
import com.gg.uma.util.SingleLiveEvent

object NavigateToNextScreenLiveEvent : Function0<SingleLiveEvent<ScreenNavigation>> {
    override fun invoke() = SingleLiveEvent<ScreenNavigation>()
}
