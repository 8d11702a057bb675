/*
 * A bottom sheet whose whole content is a Compose screen, with no XML layout.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.fulfillment.compose.ui.SpeedUpYourNextPickupScreen

/**
 * The reminder sheet shown on the show-code screen; OK closes it.
 */
class SpeedUpYourNextPickupFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The ComposeView is built from requireContext, so the sheet has to be attached when its
        // view is created. The screen's CTA callback dismisses the sheet itself.
        return ComposeView(requireContext()).apply {
            setContent {
                SpeedUpYourNextPickupScreen(onCTAClick = { dismiss() })
            }
        }
    }
}
