/*
 * Creates a new, empty SingleLiveEvent of ScreenNavigation on each invoke.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.common.ScreenNavigation
import com.gg.uma.util.SingleLiveEvent

internal object NavigateToNextScreenEventFactory :
	() -> SingleLiveEvent<ScreenNavigation> {
	override fun invoke(): SingleLiveEvent<ScreenNavigation> {
		return SingleLiveEvent()
	}
}
