package com.dornerel.coreui.customviews.horizontalScrollViewButtonsGroup

import android.view.View

/**
 * Told when a popular pick button is clicked, with the clicked view and the pick's name.
 */
interface PopularPickListener {
    fun updatePopularPickItemToDb(item: View, name: String)
}
