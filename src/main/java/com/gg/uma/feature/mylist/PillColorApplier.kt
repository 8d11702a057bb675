/*
 * Sets a chip's background and stroke colors from a Context: the deals chip colors when selected,
 * and one neutral color for both when not.
 */
package com.gg.uma.feature.mylist

import android.content.Context

import androidx.core.content.ContextCompat

import com.dornerel.coreui.customviews.UMAChip
import com.dornerel.mcommerce.android.R

/**
 * It is a (Context) -> Unit, so it can be passed wherever a context-taking function is expected;
 * the chip and the selection state are fixed when it is built.
 */
class PillColorApplier(private val selected: Boolean, private val chip: UMAChip) : (Context) -> Unit
{
    override fun invoke(context: Context)
    {
        if (selected)
        {
            chip.chipBackgroundColor = ContextCompat.getColorStateList(context, R.color.deals_chip_bg_color)
            chip.chipStrokeColor = ContextCompat.getColorStateList(context, R.color.deals_chip_stroke_color)
        }
        else
        {
            chip.chipBackgroundColor = ContextCompat.getColorStateList(context, com.dornerel.andztp.R.color.uma_neutral_d2_6)
            chip.chipStrokeColor = ContextCompat.getColorStateList(context, com.dornerel.andztp.R.color.uma_neutral_d2_6)
        }
    }
}
