package com.dornerel.fulfillment.dugarrivalV2.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.ui.DugArrivalChildBaseFragmentV2
import com.dornerel.fulfillment.databinding.FragmentPickUpTypeSelectionBinding
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.utils.PermissionUtils
import com.dornerel.fulfillment.dugarrivalV2.viewmodel.PickUpTypeSelectionViewModel

/**
 * [PickUpTypeSelectionFragment] lets the user choose between curbside and in-store pickup.
 */
class PickUpTypeSelectionFragment : DugArrivalChildBaseFragmentV2() {

    private lateinit var binding: FragmentPickUpTypeSelectionBinding
    /**
     * Built on first access. NONE skips locking, so first access must happen on a single thread.
     */
    private val viewModel: PickUpTypeSelectionViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this,
            PickUpTypeSelectionViewModel.Factory()
        ).get(PickUpTypeSelectionViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned here, before onViewCreated reads the lateinit binding.
        binding = FragmentPickUpTypeSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentViewModel.setTitle(getString(R.string.pick_up_type_selection_title))

        binding.composeView.setContent {
            PickUpTypeSelectionScreen(viewModel) { pickUpType ->
                navigateToNextScreen(pickUpType)
            }
        }
    }

    /**
     * Stores the selected pickup type and continues the arrival flow.
     * With location permission granted, the order is marked as on the way (or the user is asked
     * to enable device location); otherwise the speed-up-your-pickup screen is shown.
     *
     * @param pickUpType: The pickup type selected by the user.
     */
    private fun navigateToNextScreen(pickUpType: PickUpType) {
        // Stores the enum name, e.g. "CURBSIDE", before branching, so every path below sees the
        // chosen type.
        parentViewModel.updatePickupType(pickUpType.name)

        // App permission and the device location provider are checked separately. With permission
        // granted but the provider off, an alert is shown and the status update is skipped.
        if (isLocationPermissionEnabled()) {
            if (PermissionUtils.isDeviceLevelLocationProviderEnabled(requireContext())) {
                updateOrderStatusForOnTheWayEvent()
            } else {
                showAlertForDeviceLevelLocationNotEnabled()
            }
        } else {
            // Without permission, the speed-up screen receives a fixed CTA string and false as its
            // second argument.
            val directions =
                PickUpTypeSelectionFragmentDirections.actionNavigateToSpeedUpYourPickup(
                    "cta:dug-notifications:ready-to-pick-up|button|im-on-my-way",
                    false
                )
            navigateSafely(directions.actionId, directions.arguments)
        }
    }

    private fun updateOrderStatusForOnTheWayEvent() {
        parentViewModel.showProgress(true)
        parentViewModel.updateOrderEventStatus(
            resetCartCount = true,
            event = Event.ON_THE_WAY,
            updateState = viewModel.getUpdateStatusData()
        ) {
            // The block given to updateOrderEventStatus re-runs this same ON_THE_WAY update and
            // shows progress again.
            updateOrderStatusForOnTheWayEvent()
        }
    }
}
