/*
 * Reveals the ISM re-entry header after a one-second pause, animating it in only for a new window.
 */
package com.gg.uma.feature.dashboard.home.ui

import android.view.View
import android.view.animation.AnimationUtils
import com.gg.uma.extension.setISMStatusBarColor
import com.gg.uma.feature.ism.ui.IsmEntryHeaderContent
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentHomeBinding
import kotlinx.coroutines.delay

internal suspend fun HomeFragment.showIsmReEntryCta(
    binding: FragmentHomeBinding,
    isNewWindow: Boolean,
) {
    // Wait a second before showing the ISM re-entry header
    delay(1000L)

    // Every statement in this block runs during composition, so the animation, the status bar
    // tint, the visibility change and the flag reset repeat on any recomposition.
    binding.ismEntryHeaderContent.setContent {
        IsmEntryHeaderContent(this::onClickListener)
        if (isNewWindow) binding.ismEntryHeaderContent.startAnimation(
            AnimationUtils.loadAnimation(mainActivity, R.anim.scale_show_from_top)
        )
        // This is skipped when mainActivity is null; a new window passes 100, otherwise 0 is
        // passed.
        mainActivity?.setISMStatusBarColor(true, if (isNewWindow) 100L else 0L)
        binding.ismEntryHeaderContent.visibility = View.VISIBLE
        mainActivity?.enterIsmWithGeofenceOnce = false
    }
}
