/*
 * Bottom sheet callback whose state and slide handlers both do nothing, so attaching it changes no
 * behaviour.
 */
package com.gg.uma.feature.household.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class HouseholdMembersBottomSheetCallback() : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
