package com.gg.uma.feature.fenrolor.uimodel

import androidx.annotation.LayoutRes
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * UI model for the weekly ad contextual card.
 */
data class WeeklyAdContextualUiModel(
    @LayoutRes override var uiType: Int = R.layout.viewholder_weeklyad_contextual_card,
) : BaseUiModel
