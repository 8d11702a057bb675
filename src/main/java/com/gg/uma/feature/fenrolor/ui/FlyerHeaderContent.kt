package com.gg.uma.feature.fenrolor.ui

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import com.gg.uma.ui.compose.flyer.FlyerSheetHeaderView

class FlyerHeaderContent(private val fragment: FlyerListingFragment) {

    @Composable
    operator fun invoke() {
        // The NavController and activity are looked up inside the click lambda, at click time.
        FlyerSheetHeaderView(
            backArrowOnClick = {
                // Try to pop the nav back stack using NavController
                val didNavigateUp = fragment.findNavController().popBackStack()

                // If the navigation controller couldn't handle the back action,
                // fall back to the activity's back pressed handling
                if (!didNavigateUp) {
                    // activity is null once the fragment is detached, so the fallback is then
                    // skipped.
                    fragment.activity?.onBackPressed()
                }
            }
        )
    }

}
