/*
 * Callback for pill taps, passing the tapped view, a query and the pill model.
 */
package com.dornerel.coreui.customviews.pillCarouselView.util

import android.view.View
import com.dornerel.coreui.customviews.pillCarouselView.model.PillCarouselUiModel

interface PillCarouselItemClickListener {
    fun onPillClicked(view: View, query: String?, uiModel: PillCarouselUiModel?)
}
