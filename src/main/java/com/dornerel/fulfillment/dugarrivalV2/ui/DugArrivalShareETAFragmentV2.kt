/*
 * Shows the arrival-time step and hands the parent flow's latest order status to its own view
 * model. It then logs the screen with the navigation CTA argument. When the customer continues
 * without a time, it asks the shared parent view model to post an ON_THE_WAY status tagged
 * CLICK_ACTION_WITHOUT_ETA_TIME. The parent's success signal carries that same tag back and
 * triggers navigation to the in-store or park-by-a-sign step. The parent view model owns both the
 * request and its result, and this fragment only reacts to it.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.ui.DugArrivalChildBaseFragmentV2
import com.dornerel.fulfillment.base.utils.trackState
import com.dornerel.fulfillment.databinding.FragmentDugArrivalV2ShareEtaBinding
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.FulfillmentAnalyticsScreen
import com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalShareEtaViewModel

/**
 * The "when will you arrive" step of the pickup flow, where the customer shares an arrival time.
 */
class DugArrivalShareETAFragmentV2 : DugArrivalChildBaseFragmentV2() {

    lateinit var binding: FragmentDugArrivalV2ShareEtaBinding

    private val args: DugArrivalShareETAFragmentV2Args by navArgs()

    /**
     * Built on first use with no locking, since only the main thread touches it. requireContext
     * means the first access has to come after the fragment is attached, as it does in
     * onViewCreated.
     */
    private val viewModel: DugArrivalShareEtaViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, DugArrivalShareEtaViewModel.Factory(requireContext(), DugArrivalRepository))
            .get(DugArrivalShareEtaViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDugArrivalV2ShareEtaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The picker's last time comes from the store's last pickup hour in the latest order
        // status.
        viewModel.response = parentViewModel.orderEventStatusResponse.value?.data
        trackState(FulfillmentAnalyticsScreen.DUG_ARRIVAL_WHEN_WILL_YOU_ARRIVE, args.argNavCta)
        // Continuing without an arrival time moves the order to on-the-way, then on to the
        // parking spot (or in-store) step, as the speed-up step does when location is refused.
        parentViewModel.orderArrivedEventStatusUpdateSuccess.removeObservers(viewLifecycleOwner)
        // The pair holds success first and the click tag second, so a success posted for another
        // step's tag is ignored here. Clearing earlier observers of this view lifecycle first
        // keeps a repeated call from navigating twice.
        parentViewModel.orderArrivedEventStatusUpdateSuccess.observe(viewLifecycleOwner) {
            if (it.first && it.second == DugArrivalShareEtaViewModel.CLICK_ACTION_WITHOUT_ETA_TIME) {
                // Only the exact pickup type INSTORE leads to the in-store step. Any other value,
                // null included, leads to park by a pickup sign.
                if (parentViewModel.getPickupType() == "INSTORE") {
                    DugArrivalShareETAFragmentV2Directions.actionNavigateToInStorePickUp()
                } else {
                    DugArrivalShareETAFragmentV2Directions.actionNavigateToParkByAPickupSign()
                }.let { navigateSafely(this, it.actionId, it.arguments) }
            }
        }
        view.findViewById<View>(R.id.btnContinueWithoutEta).setOnClickListener { updateOrderStatusForOnTheWayEvent() }
    }

    private fun updateOrderStatusForOnTheWayEvent() {
        parentViewModel.showProgress(true)
        // The retry action calls this method again, so each retry shows progress anew and rebuilds
        // the status data from the view model.
        parentViewModel.updateOrderEventStatus(
            retryEnabled = true,
            event = Event.ON_THE_WAY,
            ctaClickEvent = DugArrivalShareEtaViewModel.CLICK_ACTION_WITHOUT_ETA_TIME,
            updateStatusData = viewModel.getUpdateStatusDataForOnTheWay(),
            retryAction = { updateOrderStatusForOnTheWayEvent() })
    }
}
