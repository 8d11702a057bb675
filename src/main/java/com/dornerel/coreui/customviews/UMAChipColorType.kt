package com.dornerel.coreui.customviews

import androidx.annotation.ColorRes
import com.dornerel.coreui.R

/**
 * The colour sets of a [UMAChip]: the fill and the stroke it takes through
 * [UMAChip.setUMAChipColor].
 */
enum class UMAChipColorType(@ColorRes val backgroundColor: Int, @ColorRes val strokeColor: Int) {
    Filter(R.color.deals_chip_bg_color, R.color.deals_chip_stroke_color),
    Disabled(R.color.uma_neutral_d2_6, R.color.uma_neutral_d2_6),
}
