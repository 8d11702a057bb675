/*
 * Moves the sheet's pager to the page index carried by each ScreenChange, with or without smooth
 * scrolling as the change asks.
 */
package com.zendevia.shopping.internal.bottomsheet

import com.zendevia.shopping.internal.shared.ScreenChange
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenChangeCollector(
    private val bottomSheet: ShoppingBottomSheet
) : FlowCollector<ScreenChange> {

    override suspend fun emit(value: ScreenChange) {
        onCurrentScreenChanged(value)
    }

    /**
     * The pager change is posted to the sheet's handler, so emit returns at once and the pager
     * moves later on that handler's thread.
     */
    private fun onCurrentScreenChanged(currentScreen: ScreenChange) = bottomSheet.handler.post {
        setCurrentPagerItem(currentScreen)
    }

    private fun ScreenChangeCollector.setCurrentPagerItem(currentScreen: ScreenChange) {
        bottomSheet.binding.bottomSheetPager.setCurrentItem(
            currentScreen.page.index,
            currentScreen.smoothScroll
        )
    }
}
