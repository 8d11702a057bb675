/*
 * Drives the arrival step that asks the customer to park by a pickup sign, or near the store
 * entrance when the light arrival flag is not false. onCreate copies the parent view model's order
 * data into this fragment's view model and starts the geofence and start-time tracking.
 * onViewCreated then sets the title, sends analytics, builds the clickable store address text,
 * wires both buttons, subscribes to the pickup and location-service LiveData, and shows the
 * check-in tool tip or the permission toast. Tapping the address opens a directions bottom sheet,
 * and if that throws it falls back to a maps intent or the Play Store page.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import com.dornerel.core.component.utils.clickableSpanText
import com.dornerel.coreui.mapdirections.GetMapDirectionBottomSheet
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.ui.DugArrivalChildBaseFragmentV2
import com.dornerel.fulfillment.base.utils.trackAction
import com.dornerel.fulfillment.base.utils.trackState
import com.dornerel.fulfillment.databinding.FragmentParkByPickupSignBinding
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayLocationListener
import com.dornerel.fulfillment.dugarrival.utils.FulfillmentAnalyticsScreen
import com.dornerel.fulfillment.dugarrival.utils.PermissionUtils
import com.dornerel.fulfillment.dugarrival.utils.isAdaEnabled
import com.dornerel.fulfillment.dugarrival.utils.isApplicationInstalled
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.fulfillment.dugarrival.utils.launchPlayStoreApplication
import com.dornerel.fulfillment.dugarrivalV2.datamapper.GeoFenceDataMapper
import com.dornerel.fulfillment.dugarrivalV2.datamapper.ParkByAPickupSignDataMapper
import com.dornerel.fulfillment.dugarrivalV2.usecase.GeoFenceUseCaseImpl
import com.dornerel.fulfillment.dugarrivalV2.usecase.ParkByPickupSignUseCaseImpl
import com.dornerel.fulfillment.dugarrivalV2.viewmodel.ParkByAPickupSignViewModel
import com.dornerel.fulfillment.geofence.GeoHelper

class ParkByAPickupSignFragment : DugArrivalChildBaseFragmentV2() {

    /**
     * The host activity, set in onAttach; only startLocationServiceObserver calls it.
     */
    private lateinit var listener: OnTheWayLocationListener

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentParkByPickupSignBinding

    /**
     * Built on first access in onCreate and scoped to this fragment; NONE skips locking, so every
     * access must stay on the main thread. The data mappers get the fragment's context, which is
     * attached by then.
     */
    private val viewModel: ParkByAPickupSignViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this,
            ParkByAPickupSignViewModel.Factory(
                ParkByPickupSignUseCaseImpl(
                    ParkByAPickupSignDataMapper(context)
                ),
                GeoFenceUseCaseImpl(
                    GeoFenceDataMapper(context)
                )
            )
        )[ParkByAPickupSignViewModel::class.java]
    }

    private val args: ParkByAPickupSignFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast at attach time if the host cannot start the location service.
        listener = if (context is OnTheWayLocationListener) {
            context
        } else {
            throw RuntimeException("$context must implement OnTheWayLocationListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the parent's current value once; if no response has arrived yet, the view model's
        // response is null.
        val orderEvent = parentViewModel.orderEventStatusResponse.value
        viewModel.response = orderEvent?.data
        // The order data is assigned before the geofence and start-time calls run.
        viewModel.initGeoFence(parentViewModel.getPickupType())
        viewModel.setDugStartTime()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false to attach leaves adding the view to the fragment framework, and the
        // layout's viewModel variable drives its data binding.
        binding = FragmentParkByPickupSignBinding.inflate(inflater, container, false).apply {
            this.viewModel = this@ParkByAPickupSignFragment.viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val orderEvent = parentViewModel.orderEventStatusResponse.value
        // Null when there is no order event or no data, which later counts the same as true.
        val dugLightArrivalEnabled = orderEvent?.data?.duglightArrivalEnabled
        viewModel.dugLightArrivalEnabled = dugLightArrivalEnabled
        parentViewModel.setTitle(viewModel.getTitle)
        trackAnalyticsCall(dugLightArrivalEnabled)

        binding.parkByPickupSignDescText.apply {
            // Without LinkMovementMethod, the ClickableSpan on the address would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            text = createAddressSpan()
        }
        // The observers use viewLifecycleOwner, which exists only after onCreateView, so they are
        // registered here rather than in onCreate.
        addClickActions()
        addGeoFenceObservers()
        showToolTip()
    }

    private fun trackAnalyticsCall(isDugLightArrivalEnabled: Boolean?) {
        // Only an explicit false reports the pickup-sign screen; null and true both report the
        // park-near-the-store-entrance screen.
        if (isDugLightArrivalEnabled == false) {
            trackState(
                screen = FulfillmentAnalyticsScreen.DUG_ARRIVAL_PARK_BY_A_PICKUP_SIGN,
                nav = viewModel.getSfNavData(parentViewModel.directLandingType,args.argNavCta,args.argDirectLanding),
                userMessages = listOf(args.argAnalyticsMessage)
            )
        } else {
            trackState(
                screen = FulfillmentAnalyticsScreen.DUG_ARRIVAL_PARK_NEAR_THE_STORE_ENTRANCE,
                nav = viewModel.getSfNavData(parentViewModel.directLandingType,args.argNavCta,args.argDirectLanding),
                userMessages = listOf(args.argAnalyticsMessage)
            )
        }
    }

    /**
     * Ignores false values. When true, it goes to the pickup error screen if the pickup came from
     * a notification, and otherwise to the order-picked-up screen.
     */
    private val orderPickedUpObserver = Observer<Boolean> { isOrderPickedUp ->
        if (isOrderPickedUp) {
            if (GeoHelper.isOrderPickedUpFromNotification) {
                navigateSafely(
                    ParkByAPickupSignFragmentDirections.actionNavigateToDugPickupErrorFragment().actionId
                )
            } else {
                navigateSafely(
                    ParkByAPickupSignFragmentDirections.actionNavigateToOrderPickedUpFragment().actionId
                )
            }
        }
    }

    /**
     * Acts once. It detaches every observer of this LiveData for the view owner, then resets the
     * value to false, so a later re-registration sees false and does not start the service again.
     */
    private val startLocationServiceObserver = Observer<Boolean> {
        if (it) {
            with(viewModel) {
                startLocationService.removeObservers(viewLifecycleOwner)
                startLocationService.value = false
            }
            listener.startLocationService()
        }
    }

    private fun addGeoFenceObservers() {
        // Removing first keeps a single observer when the view is recreated and onViewCreated runs
        // again. This LiveData lives on the shared GeoHelper object, not on this fragment.
        with(GeoHelper.isOrderPickedUp) {
            removeObservers(viewLifecycleOwner)
            observe(viewLifecycleOwner, orderPickedUpObserver)
        }
        //observe this only when we want to start location service
        with(viewModel.startLocationService) {
            removeObservers(viewLifecycleOwner)
            observe(viewLifecycleOwner, startLocationServiceObserver)
        }
    }

    private fun addClickActions() {
        binding.btnTellUsYourParkingSpot.setOnClickListener(tellUsYourParkingSpotClickListener)
        binding.tvCannotFindASpot.setOnClickListener(cannotFindASpotClickListener)
    }

    private val tellUsYourParkingSpotClickListener = View.OnClickListener {
        // Same false-versus-null rule as the analytics: only false opens the enter-parking-spot
        // screen, and null or true open describe-your-location with the store-entrance CTA.
        if (viewModel.dugLightArrivalEnabled == false) {
            navigateToTellUsYourParkingSpotScreen()
        } else {
            navigateToDescribeYourLocationScreen("cta:dug-notifications:park-near-the-store-entrance|button|tell-us-where-you-parked")
        }
    }
    private val cannotFindASpotClickListener = View.OnClickListener {
        // Always goes to describe-your-location, whatever the light arrival flag is.
        navigateToDescribeYourLocationScreen("cta:dug-notifications:park-by-a-pickup-sign|link|cant-find-a-spot")
    }

    /**
     * Displays the check-in tool tip when the parking spot location is known and
     * shows the location permission toast
     */
    private fun showToolTip() {
        //get parking spot information from parent ViewModel
        with(parentViewModel.getParkingSpot()) {
            // The coordinates are strings; a missing or non-numeric value gives null and skips the
            // tool tip branch.
            val lat = this?.lat?.toDoubleOrNull()
            val lng = this?.lng?.toDoubleOrNull()
            // A null settings object counts as tool tips turned off.
            if (lat != null && lng != null && DugArrivalRepository.settings?.shouldShowDugCheckInToolTips == true) {
                (this@ParkByAPickupSignFragment.parentFragment?.parentFragment as? DugArrivalContainerFragmentV2)?.let { parentFragment ->
                    context?.let { ctx ->
                        val start = "     "
                        val spannableToolTipMessageText =
                            getString(R.string.park_by_pickup_sign_tool_tip_message)
                        val spannableBuilder =
                            SpannableString(start + spannableToolTipMessageText)
                        // ImageSpan draws the drawable at its bounds, so without setBounds the
                        // icon would have zero size.
                        ContextCompat.getDrawable(ctx, R.drawable.tool_tip_nav_icon)?.also { drawable ->
                            drawable.setBounds(
                                0, 0, drawable.intrinsicWidth,
                                drawable.intrinsicHeight
                            )
                            val imageSpan = ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM)
                            spannableBuilder.setSpan(imageSpan, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                        // If no callback listener is registered, no tool tip appears and the
                        // completion lambda never runs.
                        DugArrivalRepository.callbackListener?.showToolTip(
                            binding.parkByPickupSignDescText,
                            parentFragment,
                            spannableBuilder,
                        ) {
                            // With ADA on, the toast waits for the tool tip callback; with ADA
                            // off, it is shown right away below. This keeps the two messages from
                            // appearing together for accessibility users.
                            if (ctx.isAdaEnabled()) {
                                showLocationPermissionToast()
                            }
                        }
                    }
                }
                context?.let {
                    if (!it.isAdaEnabled()) {
                        showLocationPermissionToast()
                    }
                }
            } else {
                // With no usable coordinates or with tool tips off, only the toast is considered.
                showLocationPermissionToast()
            }
        }
    }

    /**
     * shows location permission toast
     */
    private fun showLocationPermissionToast() {
        // Both the navigation argument and the current system setting must report the permission
        // as granted.
        if (args.argLocationPermission &&
            PermissionUtils.isLocationPermissionGivenInSettings(activity)
        ) {
            val rootView = binding.root.rootView
            showToast(rootView, R.string.toast_location_permission_granted, R.dimen.dimen_125_dp)
        }
    }

    private fun navigateToTellUsYourParkingSpotScreen() {
        // The CTA string is fixed here, while the describe-location route takes it from the
        // caller.
        val action = ParkByAPickupSignFragmentDirections.actionNavigateToEnterParkingSpot("cta:dug-notifications:park-by-a-pickup-sign|button|tell-us-your-parking-spot",false)
        navigateSafely(
            action.actionId,
            action.arguments
        )
    }

    private fun navigateToDescribeYourLocationScreen(navCta: String) {
        val action = ParkByAPickupSignFragmentDirections.actionNavigateToDescribeYourLocation(navCta)
        if (action != null)
            navigateSafely(
                action.actionId,
                action.arguments
            )
    }

    /**
     * Returns SpannableStringBuilder containing store address that can be clicked to open map
     * direction options. All the rest of  text is not clickable
     */
    private fun createAddressSpan(): SpannableStringBuilder {
        // Only addressLine1 becomes the colored clickable part inside the full sentence. If it is
        // missing, both are empty and the text is just the description followed by " !".
        val userStoreAddress = parentViewModel.getStoreAddress()?.addressLine1.orEmpty()
        val clickableDirectionText = getString(R.string.park_by_pickup_sign_desc) +
                " ${parentViewModel.getStoreAddress()?.addressLine1.orEmpty()}" + "!"

        // clickableSpanText is typed nullable; the plain text stands in if it gives none.
        return clickableSpanText(
            text = clickableDirectionText,
            spannableText = userStoreAddress,
            colorId = ContextCompat.getColor(requireContext(), R.color.uma_primary_1),
            clickHandler = { openMapDirectionOptions() }
        ) ?: SpannableStringBuilder(clickableDirectionText)
    }

    /**
     * opens map direction options on clicking of Address
     */
    private fun openMapDirectionOptions() {
        // Any exception while building or showing the sheet falls back to openMap.
        try {
            parentViewModel.getStoreAddress()?.let {
                trackAction(
                    "dug|nav-address",
                    FulfillmentAnalyticsScreen.DUG_ARRIVAL_PARK_BY_A_PICKUP_SIGN
                )
                val address =
                    "${it.addressLine1}, ${it.city}, ${it.state}, ${it.zip}"
                val parkingSpot = parentViewModel.getParkingSpot()
                val lat = parkingSpot?.lat?.toDoubleOrNull()
                val lng = parkingSpot?.lng?.toDoubleOrNull()
                val bundle = Bundle()
                // The sheet gets either the address string or the coordinates, never both, and
                // parseable coordinates win.
                if (lat.isNull() || lng.isNull())
                    bundle.putString("address", address)
                else {
                    bundle.putDouble("GET_DIRECTION_LATITUDE", lat ?: 0.0)
                    bundle.putDouble("GET_DIRECTION_LONGITUDE", lng ?: 0.0)
                }
                val mapDirectionFragment = GetMapDirectionBottomSheet()
                mapDirectionFragment.arguments = bundle
                // With no activity, the return exits the function without showing the sheet.
                mapDirectionFragment.show(activity?.supportFragmentManager ?: return, mapDirectionFragment.tag)
            }
        } catch (e: Exception) {
            openMap()
        }
    }

    /**
     * This function opens map application on clicking store address
     * If map application is not found on device, it opens its Play Store page
     */
    private fun openMap() {
        try {
            context?.let { ctx ->
                if (ctx.isApplicationInstalled(MAP_PACKAGE_NAME)) {
                    val storeAddress = parentViewModel.getStoreAddress()
                    storeAddress?.let { addr ->
                        val parkingSpot = parentViewModel.getParkingSpot()
                        val lat = parkingSpot?.lat?.toDoubleOrNull()
                        val lng = parkingSpot?.lng?.toDoubleOrNull()
                        // The geo URI searches the encoded full address. When the spot coordinates
                        // parse, for example lat 1.5 and lng 2.5, "&center=1.5,2.5" is appended.
                        val q = "geo:0,0?q=" + Uri.encode("${addr.addressLine1}, ${addr.city}, ${addr.state}, ${addr.zip}")
                        val action = Uri.parse(if (lat.isNull() || lng.isNull()) q else "$q&center=$lat,$lng")
                        // If no activity handles the intent, the exception is caught below and the
                        // Play Store page opens.
                        startActivity(Intent(Intent.ACTION_VIEW, action))
                    }
                } else {
                    ctx.launchPlayStoreApplication(MAP_PACKAGE_NAME)
                }
            }
        } catch (e: Exception) {
            context?.let { it.launchPlayStoreApplication(MAP_PACKAGE_NAME) }
        }

    }

    companion object {
        /**
         * Used both for the install check and for the Play Store fallback.
         */
        const val MAP_PACKAGE_NAME = "com.google.android.apps.maps"
    }
}
