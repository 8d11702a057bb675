/*
 * Shows the screen telling the user their pick-up order is ready, as a child of a parent arrival
 * flow whose shared parentViewModel supplies the title, the order response, screen visibility and
 * status updates. The screen's own view model is built by hand and reports button taps as tagged
 * click actions, which the fragment turns into navigation, dismissal or a status update. The "on
 * my way" path checks the in-store flow, then location permission, then device location, and only
 * after all three pass does it post an ON_THE_WAY event. A successful update, seen through the
 * parent, moves on to the park-by-a-pickup-sign screen.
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
import com.dornerel.fulfillment.databinding.FragmentDugArrivalV2PickUpReadyBinding
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.FulfillmentAnalyticsScreen
import com.dornerel.fulfillment.dugarrival.utils.PermissionUtils
import com.dornerel.fulfillment.dugarrival.utils.startAltPickUpFlowV2
import com.dornerel.fulfillment.dugarrivalV2.datamapper.DugArrivalPickUpReadyDataMapper
import com.dornerel.fulfillment.dugarrivalV2.usecase.DugArrivalPickUpReadyUseCaseImpl
import com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalPickUpReadyViewModelV2

class DugArrivalPickUpReadyFragmentV2 : DugArrivalChildBaseFragmentV2() {

    private lateinit var binding: FragmentDugArrivalV2PickUpReadyBinding

    /**
     * Built on first access, which is the trackState call in onCreate; LazyThreadSafetyMode.NONE
     * relies on that access coming only from the main thread. ViewModelProvider calls the factory
     * only when no instance is stored for this fragment, so the mapper and use case built here are
     * used only once across configuration changes.
     */
    private val viewModel: DugArrivalPickUpReadyViewModelV2 by lazy(LazyThreadSafetyMode.NONE) {
        val dugArrivalPickUpReadyDataMapper = DugArrivalPickUpReadyDataMapper(context)

        val dugArrivalPickUpReadyUseCaseImpl =
            DugArrivalPickUpReadyUseCaseImpl(dugArrivalPickUpReadyDataMapper)

        val dugArrivalPickUpReadyViewModelV2Factory =
            DugArrivalPickUpReadyViewModelV2.Factory(dugArrivalPickUpReadyUseCaseImpl)

        ViewModelProvider(this, dugArrivalPickUpReadyViewModelV2Factory).get(
            DugArrivalPickUpReadyViewModelV2::class.java
        )
    }

    /**
     * Parsed from the fragment's arguments; argDirectLanding is false when the key is absent.
     */
    private val args: DugArrivalPickUpReadyFragmentV2Args by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The analytics nav data combines the parent's direct landing type with this screen's
        // argDirectLanding flag, and sfNavId is always null here.
        trackState(
            screen = FulfillmentAnalyticsScreen.DUG_ARRIVAL_READY_FOR_PICK_UP,
            nav = viewModel.getSfNavData(
                parentViewModel.directLandingType,
                sfNavId = null,
                isDirectLanding = args.argDirectLanding
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept in a field because showReviewSubstitutionToast later reads its root
        // view and the on-my-way button id.
        binding = FragmentDugArrivalV2PickUpReadyBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        parentViewModel.setTitle(getString(R.string.dug_arrival_v2_your_pick_up_order_is_ready))

        // The parent's current order data is copied once, so it may be null if the parent has no
        // response yet, and later parent emissions do not reach this view model.
        viewModel.response = parentViewModel.orderEventStatusResponse.value?.data
        viewModel.setHandleScreenVisibility(parentViewModel.screenVisibility)

        addObservers()

        showReviewSubstitutionToast()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including return from other screens, so bound views are refreshed
        // each time.
        viewModel.notifyUI()
    }

    private fun addObservers() {

        /**
         * observe [parentViewModel] orderEventStatusUpdateSuccess to navigate to the park by a pickup sign screen
         */
        parentViewModel.orderEventStatusUpdateSuccess.removeObservers(viewLifecycleOwner)
        // Only a true value navigates; false emissions are ignored. Removing existing observers
        // first keeps one observer for this view lifecycle, so one success triggers one
        // navigation.
        parentViewModel.orderEventStatusUpdateSuccess.observe(viewLifecycleOwner) { success ->
            if (success) {
                DugArrivalPickUpReadyFragmentV2Directions.actionNavigateToParkByAPickupSign(
                    argNavCta = "cta:dug-notifications:ready-to-pick-up|button|im-on-my-way",
                    argDirectLanding = false
                ).also {
                    navigateSafely(it.actionId, it.arguments)
                }
            }
        }


        /**
         * observe [DugArrivalPickUpReadyViewModelV2.clickActionLiveData] for button CTA click actions
         */
        viewModel.clickActionLiveData.removeObservers(viewLifecycleOwner) // to prevent multiple observers on screen navigation
        // Tags other than the three below are ignored.
        viewModel.clickActionLiveData.observe(viewLifecycleOwner) { clickActionData ->
            when (clickActionData.tag) {
                "pick_up_ready_not_now" -> {
                    dismissDugV2Flow()
                }

                "pick_up_ready_am_on_my_way" -> {
                    amOnTheWayClickAction()
                }

                "pick_up_ready_alt_pick_up" -> {
                    altPickUpPersonClicked()
                }
            }
        }
    }

    private fun amOnTheWayClickAction() {
        // Branch order matters: the in-store flow skips every location check, missing permission
        // leads to the speed-up screen before the device setting is checked, and the status update
        // runs only when every check passes.
        when {
            // IF InStore Flow
            parentViewModel.isDugArrivalInStoreFlow() -> {
                DugArrivalPickUpReadyFragmentV2Directions.actionNavigateToPickUpTypeSelection()
                    .also {
                        navigateSafely(it.actionId, it.arguments)
                    }
            }

            // ELSE Continue with normal flow

            // Course Location verification
            !isLocationPermissionEnabled() -> {

                DugArrivalPickUpReadyFragmentV2Directions.actionNavigateToSpeedUpYourPickup(
                    "cta:dug-notifications:ready-to-pick-up|button|im-on-my-way",
                    argDirectLanding = false
                ).also {
                    navigateSafely(it.actionId, it.arguments)
                }

            }

            // Device Level Location verification
            !PermissionUtils.isDeviceLevelLocationProviderEnabled(requireContext()) -> {
                showAlertForDeviceLevelLocationNotEnabled()
            }

            // Proceed to park a car flow
            else -> {
                updateOrderStatusForOnTheWayEvent()
            }
        }
    }

    private fun altPickUpPersonClicked() {
        // The flow is dismissed first; if the activity is null, the alternate pick-up flow is not
        // started, but the dismissal has already happened.
        dismissDugV2Flow()
        activity?.let {
            startAltPickUpFlowV2(it, viewModel.ctaTrackingData())
        }
    }

    private fun updateOrderStatusForOnTheWayEvent() {
        // The retry callback calls this same method, so each retry shows progress again and
        // resends with freshly read update status data.
        parentViewModel.showProgress(true)
        parentViewModel.updateOrderEventStatus(
            retryEnabled = true,
            event = Event.ON_THE_WAY,
            updateStatusData = viewModel.getUpdateStatusData(),
        ) {
            // On Retry Click
            updateOrderStatusForOnTheWayEvent()
        }
    }

    private fun showReviewSubstitutionToast() {
        // Settings may be null, in which case no toast is shown.
        val settings = DugArrivalRepository.settings
        if (settings?.isFromReviewSubstitutionFlow == true) {
            // showToast always shows the green check toast.
            showToast(
                binding.root.rootView,
                message = R.string.toast_review_substitution,
                marginBottom = R.dimen.dimen_20_dp,
                anchorViewId = binding.buttonIamOnMyWay.id
            )
        }

    }

}
