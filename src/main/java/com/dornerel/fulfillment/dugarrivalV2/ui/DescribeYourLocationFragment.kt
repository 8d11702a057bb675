/*
 * Shows a screen where the user types a free-text description of where they are, inside an arrival
 * flow whose parentViewModel supplies the title, the order status data and the status update call.
 * Typing turns the view model's submit flag on or off. A submit click sends an ARRIVED event
 * tagged "describe_your_location_submit", and when parentViewModel reports success for that tag
 * the screen moves to a saved-car or car-selection screen, carrying the typed text. A separate
 * link opens parking-spot entry, and a pick-up signal from GeoHelper redirects to an error or
 * picked-up screen.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.ui.DugArrivalChildBaseFragmentV2
import com.dornerel.fulfillment.base.utils.trackState
import com.dornerel.fulfillment.databinding.FragmentDescribeYourLocationBinding
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.utils.FulfillmentAnalyticsScreen
import com.dornerel.fulfillment.dugarrivalV2.datamapper.DescribeYourLocationDataMapper
import com.dornerel.fulfillment.dugarrivalV2.util.Util
import com.dornerel.fulfillment.dugarrivalV2.viewmodel.DescribeYourLocationViewModel
import com.dornerel.fulfillment.geofence.GeoHelper
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DescribeYourLocationFragment : DugArrivalChildBaseFragmentV2() {

    lateinit var binding: FragmentDescribeYourLocationBinding

    /**
     * Built on first access without locking (LazyThreadSafetyMode.NONE). It goes through a factory
     * that hands in the data mapper, and ViewModelProvider scoped to this fragment returns the
     * same instance for as long as the fragment's ViewModelStore lives.
     */
    private val viewModel: DescribeYourLocationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val dataMapper = DescribeYourLocationDataMapper(context)

        val viewModelFactory: ViewModelProvider.Factory =
            DescribeYourLocationViewModel.Factory(dataMapper)
        ViewModelProvider(
            this,
            viewModelFactory
        )[DescribeYourLocationViewModel::class.java]
    }

    private val args by navArgs<DescribeYourLocationFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records the screen view together with the CTA argument that led here; the argument is
        // null when the caller passed none.
        trackState(FulfillmentAnalyticsScreen.DUG_ARRIVAL_DESCRIBE_YOUR_LOCATION, args.argNavCta)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDescribeYourLocationBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // The hint is set only when accessibility services are enabled, so in that mode the field
        // carries the describe-location title as its hint.
        if (CoreUIUtils.isAccessibilityEnabled(context)) {
            binding.describeYourLocationEnterText.setEditTextHint(getString(R.string.describe_location_title))
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentViewModel.setTitle(getString(R.string.describe_your_location))
        // Copies the arrival flag and the status data from the parent's latest order status
        // response. Both stay null if no response has arrived yet, and later updates to that
        // LiveData are not copied again.
        viewModel.dugLightArrivalEnabled =
            parentViewModel.orderEventStatusResponse.value?.data?.duglightArrivalEnabled
        viewModel.response =
            parentViewModel.orderEventStatusResponse.value?.data
        // These calls all use binding, so they depend on onCreateView having inflated it first.
        focusEditText()
        enableSubmitButton()
        addObservers()
        addGeoFenceObservers()
        if (!CoreUIUtils.isAccessibilityEnabled(context)) {
            // The background tap listener, which hides the keyboard, is attached only when
            // accessibility is off.
            InstrumentationCallbacks.setOnClickListenerCalled(binding.describeYourLocationLayout, View.OnClickListener {
                context?.let { CoreUIUtils.hideKeyboard(it, this@DescribeYourLocationFragment.view) }
            })
        }
    }

    private fun addGeoFenceObservers() {
        // Clearing earlier observers for viewLifecycleOwner before observing keeps a single
        // observer if this runs again for the same view.
        GeoHelper.isOrderPickedUp.removeObservers(viewLifecycleOwner)
        GeoHelper.isOrderPickedUp.observe(viewLifecycleOwner) {
            if (it) {
                // Only a true value navigates, and the notification flag picks the pickup error
                // screen over the order-picked-up screen.
                if (GeoHelper.isOrderPickedUpFromNotification) {
                    val nav = DescribeYourLocationFragmentDirections.actionNavigateToDugPickupErrorFragment()
                    navigateSafely(nav.actionId)
                } else {
                    val nav = DescribeYourLocationFragmentDirections.actionNavigateToOrderPickedUpFragment()
                    navigateSafely(nav.actionId)
                }
            }
        }
    }

    private fun addObservers() {
        parentViewModel.orderArrivedEventStatusUpdateSuccess.removeObservers(viewLifecycleOwner)
        parentViewModel.orderArrivedEventStatusUpdateSuccess.observe(
            viewLifecycleOwner
        ) {
            // first is the success flag and second is the tag, matched ignoring case, so a
            // successful update sent under another tag through the shared parentViewModel does not
            // navigate from here.
            if (it.first && it.second.equals(
                    "describe_your_location_submit",
                    true
                )
            ) {
                // Both branches pass the same CTA string, two nulls and the field's text as read
                // at the moment of success, not at the moment of the click.
                if (parentViewModel.isPreselectedVehicleAvailable()) {
                    val directions = DescribeYourLocationFragmentDirections.actionNavigateSavedCarFragment(
                        "cta:dug-notifications:describe-your-location|button|continue",
                        null,
                        null,
                        binding.describeYourLocationEnterText.getValue()
                    )
                    navigateSafely(directions.actionId, directions.arguments)
                } else {
                    val directions = DescribeYourLocationFragmentDirections.actionNavigateToCarSelectionFragment(
                        "cta:dug-notifications:describe-your-location|button|continue",
                        null,
                        null,
                        binding.describeYourLocationEnterText.getValue()
                    )
                    navigateSafely(directions.actionId, directions.arguments)
                }
            }
        }
        viewModel.clickActionLiveData.removeObservers(viewLifecycleOwner)
        viewModel.clickActionLiveData.observe(viewLifecycleOwner) {
            // The tags here are compared exactly, unlike the case-insensitive match on the update
            // result above.
            if (it.tag == "describe_your_location_submit") {
                updateOrderStatusForParkingSpotEvent()
            } else if (it.tag == "enter_parking_spot_number") {
                val directions = DescribeYourLocationFragmentDirections.actionNavigateToEnterParkingSpot(
                    "cta:dug-notifications:describe-your-location|link|enter-parking-spot-number",
                    false
                )
                navigateSafely(directions.actionId, directions.arguments)
            }
        }
    }


    private fun enableSubmitButton() {
        binding.describeYourLocationEnterText.addTextChangeListner(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any non-empty text enables submit, even if it is only spaces; for example,
                // typing "a" sets true and clearing the field back to "" sets false.
                viewModel.submitButtonEnabled = !s.isNullOrEmpty()
            }
        })
    }

    private fun updateOrderStatusForParkingSpotEvent() {
        // Progress is shown before the request, and this method never hides it.
        parentViewModel.showProgress(true)
        // The tag "describe_your_location_submit" must match the one the success observer in
        // addObservers checks, or the screen never advances. The trailing lambda runs this method
        // again, re-reading the field, whenever parentViewModel invokes it.
        parentViewModel.updateOrderEventStatus(
            true, Event.ARRIVED,
            "describe_your_location_submit", viewModel.getUpdateStatusDataForParkingSpotEvent(binding.describeYourLocationEnterText.getValue()), {
                updateOrderStatusForParkingSpotEvent()
            }
        )
    }

    private fun focusEditText() {
        context?.let {
            binding.describeYourLocationEnterText.apply {
                if (!CoreUIUtils.isAccessibilityEnabled(it)) {
                    // Without accessibility, the field gets equal padding on the left, top and
                    // right, no bottom padding, and a fixed height taken from dimens.
                    editTextView.let { view ->
                        val padding = view.resources.getDimensionPixelOffset(R.dimen.margin_10)
                        view.setPadding(padding, padding, padding, 0)
                        view.height = view.resources.getDimensionPixelOffset(R.dimen.view_height_94)
                    }
                }
                // Focus the field after a short delay
                CoroutineScope(Dispatchers.Main).launch {
                    // Focus is requested 400 ms later on the main thread, while the keyboard
                    // request below runs at once.
                    delay(400)
                    requestFocus()
                }
                Util.showKeyboard(it, binding.describeYourLocationEnterText)
            }
        }
    }

}
