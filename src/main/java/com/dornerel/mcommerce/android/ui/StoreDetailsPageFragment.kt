/*
 * Shows the details of one store, fetched by the "storeid" argument through StoreDetailsViewModel,
 * as a map marker plus a list of expandable department rows. The map and the store data arrive
 * independently, and either order works: the LiveData observer and onMapReady both call
 * mapInitialize, which draws only once both map and storeDetails are set. Department call taps go
 * through a CALL_PHONE permission check, a permission launcher or a settings dialog before
 * dialing. Back navigation picks one of four routes from arguments and static flags shared with
 * IsmHomeFragment. Each analytics action is sent at most once per fragment instance, guarded by
 * boolean flags.
 */
package com.dornerel.mcommerce.android.ui

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager

import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.isAppInstalled
import com.gg.uma.extension.showTwoButtonAlertDialog
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.checkout.ui.CheckoutStorePickerFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModelFactory
import com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel
import com.gg.uma.feature.ism.adapter.StoreDetailsExpandableAdapter
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.storedetails.model.Address
import com.gg.uma.feature.storedetails.model.Store
import com.gg.uma.feature.storedetails.model.StoreAndAssociatedObj
import com.gg.uma.util.DisplayUtil
import com.gg.uma.util.UserUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dornerel.coreui.mapdirections.GetMapDirectionBottomSheet
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentStoreDetailsPageBinding
import com.dornerel.mcommerce.android.model.EcomDeliveryStore
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StoreDetailsExpandableItemAnimator
import com.dornerel.mcommerce.android.viewmodel.StoreDetailsViewModel
import com.dornerel.pharmacy.pharmacylist.map.icon

import java.util.concurrent.ConcurrentHashMap

/**
 * Registered as the map callback through getMapAsync in onViewCreated, and as the click handler
 * passed to every StoreDetailsExpandableAdapter.
 */
class StoreDetailsPageFragment :
    BaseFragment(R.layout.fragment_store_details_page), OnMapReadyCallback,
    CrossBannerHandler, OnClick<StoreAndAssociatedObj> {

    /**
     * Scoped to the activity, so it is shared with other fragments of that activity; assigned only
     * when activity is non-null, and read right after in onViewCreated and later in onBackPressed.
     */
    private lateinit var fulfillmentContainerViewModel: FulfillmentContainerViewModel

    /**
     * Stays null until the observer gets a successful response with a store; while null, the
     * directions button does nothing and onMapReady draws nothing.
     */
    private var storeDetails: Store? = null
    private lateinit var storeDetailsViewModel: StoreDetailsViewModel
    /**
     * Set only in onMapReady; camera and marker helpers do nothing while it is null.
     */
    private var map: GoogleMap? = null
    private var binding: FragmentStoreDetailsPageBinding? = null
    /**
     * Filled asynchronously by getCurrentLocation; stays null without a location permission or
     * when the provider has no last location, and then the directions URL leaves the start empty.
     */
    private var currentLocation: Location? = null
    /**
     * Holds the number while a CALL_PHONE request is pending, so the launcher callback can dial it
     * after the grant.
     */
    private var phone: String? = null
    /**
     * Built from the STORE_LIST argument; an absent argument gives an empty store list.
     */
    private var zipValidationResponse: ZipValidationResponse? = null
    /**
     * Created from storeRootBottomSheet in onViewCreated, before its peek height and callback are
     * set.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<CardView>
    /**
     * Taken from the loaded store's domainName and passed to the phone permission dialog.
     */
    private lateinit var banner: String
    /**
     * Filled from the "storeid" argument, or "" when it is absent; used in the error log.
     */
    private var storeId: String = ""

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Starts true and turns false after the first get-directions action, so repeat taps are not
     * tracked again.
     */
    private var getDirectionTrackAction = true
    /**
     * Like getDirectionTrackAction, each of these five flags lets its department's call action be
     * tracked only once per fragment instance.
     */
    private var isStoreCall = true
    private var isPharmacyCall = true
    private var isBakeryCall = true
    private var isFuelCall = true
    private var isDeliCall = true
    /**
     * Scoped to this fragment's own viewModelStore, not the activity's.
     */
    private lateinit var homeViewModel: HomeViewModel

    companion object {
        private const val TAG = "StoreDetailsPageFragment"
        private const val ZIP_CODE = "ZIP_CODE"
        /**
         * Zoom level for every camera move made by moveMapCamera.
         */
        private const val ZIP_ZOOM = 14f
        private const val STORE_LIST = "STORE_LIST"
        private const val IS_FROM_CI_FLOW = "IS_FROM_CI_FLOW"
        private const val IS_FROM_CART = "CART"
        private const val SHOW_CROSS_BUTTON = "SHOW_CROSS_BUTTON"
        /**
         * Used for both anchor axes, so the marker icon is centered on the store point.
         */
        private const val MAP_ANCHOR_VALUE = 0.5f
        /**
         * Static and mutable, so it is shared by all instances; onBackPressed reads it and resets
         * it to false.
         */
        @JvmField
        var isFromStorePickerCaretIcon = false
        //Delivery keys
        private const val DELIVERY_STORE_ID = "DELIVERY_STORE_ID"
        private const val DELIVERY_BANNER = "DELIVERY_BANNER"
        private const val DELIVERY_ENABLED = "DELIVERY_ENABLED"
        private const val DUG_ENABLED = "DUG_ENABLED"
        /**
         * These two keys carry the store coordinates in the bundle given to
         * GetMapDirectionBottomSheet.
         */
        private const val LATITUDE = "GET_DIRECTION_LATITUDE"
        private const val LONGITUDE = "GET_DIRECTION_LONGITUDE"
    }

    /**
     * Enabled from creation and routes the system back press to onBackPressed; it is added with
     * viewLifecycleOwner, so it is removed when the view is destroyed.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress indicator is hidden by the LiveData observer in both its success and
        // failure branches.
        showProgress()
        addBackPressCallback()
        (activity as? MainActivity)?.supportActionBar?.hide()
        // Constructed directly rather than through a ViewModelProvider, so each new view gets a
        // fresh instance.
        storeDetailsViewModel = StoreDetailsViewModel()
        homeViewModel = ViewModelProvider(
            viewModelStore,
            HomeViewModelFactory(Settings.GetSingltone().appContext)
        )[HomeViewModel::class.java]

        activity?.let { activity ->
            fulfillmentContainerViewModel =
                ViewModelProvider(
                    activity, FulfillmentContainerViewModel.Factory()
                )[FulfillmentContainerViewModel::class.java]
        }
        // Stops the container's bottom sheet from being dragged while this page is shown.
        fulfillmentContainerViewModel.disableBottomSheetDrag(true)
        val storesData = arguments?.getParcelableArrayList<EcomDeliveryStore>(STORE_LIST).orEmpty()
        zipValidationResponse =
            ZipValidationResponse(stores = storesData)

        // This field copy of the id is kept only for the failure log; the fetch below reads the
        // argument again.
        storeId = (arguments?.getString("storeid")).orEmpty()

        // Global flag set on every view creation; this page never resets it.
        Constants.isFromStoreDetailsPage = true

        binding = DataBindingUtil.bind(view)

        //set bottom sheet peek height 2/3 of the device height
        val deviceHeight = DisplayUtil.getDeviceHeight(requireContext())
        // Worked example: a 2400 px device gives 2400/3 = 800, times 2 = 1600, minus 90 = 1510 px;
        // integer division drops remainders, so 2000 px gives 666 * 2 - 90 = 1242.
        val peekHeight = 2 * (deviceHeight / 3) - 90

        binding?.let {
            it.lifecycleOwner = viewLifecycleOwner
            it.storeRootBottomSheet.setBackgroundResource(android.R.color.transparent)
            bottomSheetBehavior = BottomSheetBehavior.from(it.storeRootBottomSheet)
            // The description contains the behavior's state as it was when bound; nothing here
            // updates it later.
            it.storeRootBottomSheet.contentDescription = getString(
                R.string.checkout_store_select_bottom_sheet_description, bottomSheetBehavior.state
            )
            // The map frame gets a third of the device height plus 100, so 900 px on a 2400 px
            // device.
            it.flMap.layoutParams.height = (deviceHeight / 3) + 100
        }
        bottomSheetBehavior.peekHeight = peekHeight
        // When expanded, the sheet covers the map, so the map and its children are hidden from
        // accessibility; any settled state other than expanded restores AUTO, and DRAGGING and
        // SETTLING leave the setting unchanged.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    binding?.flMap?.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                } else if (newState != BottomSheetBehavior.STATE_DRAGGING &&
                    newState != BottomSheetBehavior.STATE_SETTLING
                ) {
                    binding?.flMap?.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                }
            }

            // While the user drags, the sheet is resized to the device height minus the
            // peek-height dimension, and requestLayout applies the new height.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_DRAGGING) {
                    binding?.storeRootBottomSheet?.layoutParams?.height =
                        DisplayUtil.getDeviceHeight(Settings.GetSingltone().appContext) - resources.getDimension(R.dimen.store_list_bottom_sheet_peek_height).toInt()
                    bottomSheet.requestLayout()
                }
            }
        })

        val storeId = arguments?.getString("storeid")
        storeId?.let {
            // The result arrives later through storeDetailsLiveData; no fetch starts when the
            // argument is absent.
            storeDetailsViewModel.getStoreDetailsByStoreId(it)
        }

        binding?.ivStoreBack?.setOnClickListener {
            onBackPressed()
        }
        binding?.ivGetDirection?.setOnClickListener {
            // Does nothing until a store has loaded, because the coordinates come from
            // storeDetails.
            storeDetails?.let { store ->
                if (getDirectionTrackAction) {
                    getDirectionTrackAction = false
                    AdobeAnalytics.trackAction(
                        "fulfillment:select-store:store-info|get-directions", HashMap<String, Any?>()
                    )
                }
                // When the package checked here is installed, a chooser bottom sheet gets the
                // coordinates; otherwise Google Maps is opened directly.
                if (requireContext().isAppInstalled("com.waze")) {
                    val getDirectionBottomSheet = GetMapDirectionBottomSheet()
                    val address = Bundle()
                    address.putDouble(
                        LATITUDE, store.latitude
                    )
                    address.putDouble(
                        LONGITUDE, store.longitude
                    )
                    getDirectionBottomSheet.arguments = address
                    (activity as? MainActivity)?.supportFragmentManager?.let { fragmentManager ->
                        getDirectionBottomSheet.show(
                            fragmentManager, getDirectionBottomSheet.tag
                        )
                    }
                } else {
                    getGoogleMapDirection(
                        store.latitude, store.longitude
                    )
                }
            }
        }
        // A successful response with a store sets banner and storeDetails, draws the map and
        // builds the list; a success with no data only hides the progress indicator.
        storeDetailsViewModel.storeDetailsLiveData.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                it.data?.let { storeDetailsResponse ->
                    storeDetailsResponse.store?.let { store ->
                        banner = store.domainName
                        storeDetails = store
                        // This draws only if onMapReady has already stored the map. While map is
                        // null, onMapReady draws the stored store once the map arrives.
                        mapInitialize(store)
                        // Each associated item becomes its own adapter, so each department row can
                        // expand separately.
                        val storeAndAssociatedObjList =
                            storeDetailsViewModel.convertStoreToStoreAssociates(store)
                        storeAndAssociatedObjList?.let { associatedObjList ->
                            val recyclerList =
                                associatedObjList.map { item ->
                                    StoreDetailsExpandableAdapter(
                                        onClick = this,
                                        storeAssociated = item
                                    )
                                }
                            // Without isolated view types the child adapters share view types, so
                            // their row views can be recycled across adapters.
                            val config =
                                ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build()
                            val concatAdapter = ConcatAdapter(config, recyclerList)
                            binding?.recyclerStoreDetails?.let {
                                it.layoutManager = LinearLayoutManager(context)
                                it.setItemAnimator(StoreDetailsExpandableItemAnimator())
                                it.adapter = concatAdapter
                            }
                        }
                    }
                }
                hideProgress()
            } else {
                hideProgress()
                // Logs the field copy of the id, which is "" when the argument was absent.
                LogAdapter.error(TAG, "No stores found for the storeId:" + storeId)
            }
        }
        // When no SupportMapFragment is found, getMapAsync is never called, map stays null and
        // nothing is drawn.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map_store_picker)
                    as? SupportMapFragment

        mapFragment?.getMapAsync(this)
        getCurrentLocation()
        trackState()
    }

    /**
     * Makes no permission request; when neither fine nor coarse location is granted it returns and
     * currentLocation stays null.
     */
    private fun getCurrentLocation() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        if (ActivityCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        } else {
            // The last location may be null, so only a non-null fix replaces currentLocation.
            fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                location?.let {
                    currentLocation = location
                }
            }
        }
    }

    /**
     * The camera moves before the marker is drawn; both steps do nothing when map is null.
     */
    private fun mapInitialize(store: Store) {
        moveMapCamera(store.latitude, store.longitude)
        drawStoresOnMap(store)
    }

    private fun moveMapCamera(latitude: Double, longitude: Double) {
        map?.let { googleMap ->
            val update = CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    latitude, longitude
                ), ZIP_ZOOM
            )
            // Moves the camera at once without animation, centered on the point at zoom 14.
            googleMap.moveCamera(update)
        }
    }

    /**
     * The URL carries saddr from currentLocation when known, or an empty saddr so the maps app
     * chooses the start; setPackage limits the intent to the Google Maps app, which throws
     * ActivityNotFoundException when it is missing and leads to the store listing instead.
     */
    private fun getGoogleMapDirection(latitude: Double, longitude: Double) {
        try {
            val gmmIntentUri = if (currentLocation != null) {
                Uri.parse(
                    "http://maps.google.com/maps?" + "saddr=" + currentLocation?.latitude + "," + currentLocation?.longitude + "&daddr=" + latitude + "," + longitude
                )
            } else {
                Uri.parse(
                    "http://maps.google.com/maps?" + "saddr=&" + "daddr=" + latitude + "," + longitude
                )
            }
            val mapsIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapsIntent.setPackage("com.google.android.apps.maps")
            startActivity(mapsIntent)
        } catch (e: ActivityNotFoundException) {
            // If Google Maps isn't installed
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.maps")
                )
            )
        }
    }

    /**
     * Clears every marker first, so the observer and onMapReady both drawing the same store still
     * leave a single marker.
     */
    private fun drawStoresOnMap(store: Store) {
        val builder = LatLngBounds.Builder()
        map?.let { map ->
            clearMapMarkers()
            val storeLatLng = LatLng(
                store.latitude,
                store.longitude,
            )
            builder.include(storeLatLng)
            val markerOptions =
                MarkerOptions().position(storeLatLng).title(getFormatAddress(store.address))
            // Sets the custom store drawable as the marker icon through the imported icon
            // extension.
            markerOptions.icon(requireContext(), R.drawable.ic_store_details_marker)
            map.addMarker(markerOptions)?.setAnchor(MAP_ANCHOR_VALUE, MAP_ANCHOR_VALUE)
        }
    }

    /**
     * Joins the four parts with ", ", e.g. line1 "12 Main St", city "Springfield", state "IL",
     * zipcode "62701" gives "12 Main St, Springfield, IL, 62701".
     */
    private fun getFormatAddress(address: Address): String {
        return address.line1 + ", " + address.city + ", " + address.state + ", " + address.zipcode
    }

    private fun clearMapMarkers() {
        map?.clear()
    }

    /**
     * Checked in order: arrival from the fulfillment bar defers to the container view model;
     * arrival from in-store purchase details or the ISM flag pops the parent stack and asks home
     * for its shimmer; the caret-icon flag pops the activity stack; otherwise the store picker
     * replaces this page. The super result is returned in every case.
     */
    override fun onBackPressed(): Boolean {
        if ((arguments?.getBoolean("isFromFulfillmentBar") == true)) {
            fulfillmentContainerViewModel.onBackPressed()
        } else {
            if (arguments?.getBoolean("isFromInStorePurchaseDetails") == true || IsmHomeFragment.navFromIsmToStoreDetails
            ) {
                // Cleared before popping so a later store details page does not take this route
                // again.
                IsmHomeFragment.navFromIsmToStoreDetails = false
                parentFragmentManager.popBackStackImmediate()
                homeViewModel._showShimmerView.value = true
            } else {
                if (isFromStorePickerCaretIcon) {
                    isFromStorePickerCaretIcon = false
                    // Setting the ISM flag here makes the next store details page send the ISM
                    // analytics state and take the second back route.
                    IsmHomeFragment.navFromIsmToStoreDetails = true
                    (activity as? MainActivity)?.supportFragmentManager?.popBackStackImmediate()
                } else {
                    // IS_FROM_ISM_HOME tells the new store picker it was opened from this flow.
                    val bundle = Bundle()
                    bundle.putBoolean("IS_FROM_ISM_HOME", true)
                    (activity as? MainActivity)?.replaceFragmentFromUMAContainer(
                        CheckoutStorePickerFragment().apply {
                            arguments = bundle
                        },
                        CheckoutStorePickerFragment::class.java.name,
                        null
                    )
                }
            }
        }
        return super.onBackPressed()
    }

    /**
     * This page is always shown without the bottom navigation.
     */
    override fun shouldShowBottomNavigation(): Boolean = false

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // Covers the case where the store loaded before the map was ready.
        storeDetails?.let { mapInitialize(it) }
    }

    private fun addBackPressCallback() {
        (activity as? MainActivity)?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    /**
     * The tag chooses the action; for calls, the row's storeAssociated text is compared with
     * localized department titles, and any text that matches none is tracked as a store call.
     */
    override fun onClick(dataModel: StoreAndAssociatedObj, pos: Int, tag: String, view: View?) {
        if (dataModel is StoreAndAssociatedObj) {
            val storeAndAssociatedObj = dataModel
            when (tag) {
                "STORE_DETAILS_DEPARTMENT_CALL_CLICKED" -> {
                    // Dialing or the permission flow starts before the analytics check, so it
                    // happens on every tap, while tracking happens only once.
                    onPhoneNumberClicked(dataModel.phone)
                    when (storeAndAssociatedObj.storeAssociated) {
                        getString(R.string.pharmacy_title) -> {
                            if (isPharmacyCall) {
                                isPharmacyCall = false
                                AdobeAnalytics.trackAction(
                                    "fulfillment:select-store:store-info|call-pharmacy", HashMap<String, Any?>()
                                )
                            }
                        }
                        getString(R.string.store_picker_fuel) -> {
                            if (isFuelCall) {
                                isFuelCall = false
                                AdobeAnalytics.trackAction(
                                    "fulfillment:select-store:store-info|call-fuel", HashMap<String, Any?>()
                                )
                            }
                        }
                        getString(R.string.bakery_title) -> {
                            if (isBakeryCall) {
                                isBakeryCall = false
                                AdobeAnalytics.trackAction(
                                    "fulfillment:select-store:store-info|call-bakery", HashMap<String, Any?>()
                                )
                            }
                        }
                        getString(R.string.deli_title) -> {
                            if (isDeliCall) {
                                isDeliCall = false
                                AdobeAnalytics.trackAction(
                                    "fulfillment:select-store:store-info|call-deli", HashMap<String, Any?>()
                                )
                            }
                        }
                        else -> {
                            if (isStoreCall) {
                                isStoreCall = false
                                AdobeAnalytics.trackAction(
                                    "fulfillment:select-store:store-info|call-store", HashMap<String, Any?>()
                                )
                            }
                        }
                    }
                }
                "STORE_DETAILS_CHANGE_STORE_LINK_CLICKED" -> {
                    // The change-store link opens the pickup preference bottom sheet.
                    navigateToStorePickerBottomSheet()
                }
            }
        }
    }

    /**
     * With CALL_PHONE granted the call starts at once; otherwise the number is kept in phone for
     * the launcher callback.
     */
    private fun onPhoneNumberClicked(number: String?) {
        val isGranted = checkPermissions(Manifest.permission.CALL_PHONE)
        if (isGranted) {
            makeCall(number)
        } else {
            phone = number
            askForPermissions(Manifest.permission.CALL_PHONE)
        }
    }


    private fun checkPermissions(permission: String) =
        ActivityCompat.checkSelfPermission(requireContext(), permission) ==
                PackageManager.PERMISSION_GRANTED

    /**
     * Uses the system prompt while UserUtils still allows asking and a context exists; after a
     * denial the launcher turns asking off, so later taps show the settings dialog instead.
     */
    private fun askForPermissions(permission: String) {
        if (!GeoExt.isNull(context) && UserUtils.shouldAskPhoneCallUserPermission(requireContext())) {
            requestPermissionLauncher.launch(permission)
        } else {
            getPermissionAlertDialog()
        }
    }

    private fun makeCall(phoneNumber: String?) {
        // ACTION_CALL dials without showing the dialer, so it depends on CALL_PHONE being granted.
        val uri = Uri.parse("tel:$phoneNumber")
        val callIntent = Intent(Intent.ACTION_CALL, uri)
        startActivity(callIntent)
    }

    /**
     * Registered as a property initializer, during fragment construction, because
     * registerForActivityResult has to be called before the fragment is created.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                phone?.let { makeCall(it) }
            } else {
                UserUtils.disableAskPhoneCallUserPermission(requireContext())
            }
        }

    /**
     * The positive button opens this app's system settings page in a new task, kept out of history
     * and recents; the negative button only closes the dialog.
     */
    private fun getPermissionAlertDialog() {
        showTwoButtonAlertDialog(
            getBannerMismatchAlertData(
                context = requireContext(),
                bannerName = banner,
                positiveButtonClick = {
                    val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.fromParts("package", requireContext().packageName, null)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    startActivity(intent)
                },
                negativeButtonClick = {},
                flowType = CrossBannerHandler.FlowType.STORE_DETAILS_PHONE_CALL
            ),
            true
        )
    }

    private fun navigateToStorePickerBottomSheet() {
        // Sets the preference before the bundle is built, so the picker flow sees that it came
        // from ISM checkout.
        homeViewModel.userPreferences.setFromCheckoutStoreInISM(true)
        val bundle =
            homeViewModel.getStorePickupBundle(isFromIsmHomeScreenLink = true)
        // Navigation needs the fragment's view, so nothing happens once the view is gone.
        view?.let {
            Navigation.findNavController(it)
                .navigate(R.id.addressPreferencePickUpBottomSheet, bundle)
        }
    }

    override fun onResume() {
        super.onResume()
        (this.parentFragment?.parentFragment as? DashBoardFragment)?.showBottomNavigationBar(false)
    }

    private fun trackState() {
        // Reads the same static flag that onBackPressed changes, so the page state depends on how
        // the user arrived: ISM arrivals send the store-info page with ISM link data, and all
        // others send the fulfillment select-store state.
        if (IsmHomeFragment.navFromIsmToStoreDetails) {
            val page = PagePath("shop", "store-info")
            val pageData = ConcurrentHashMap<String, Any>()
            pageData["sf.nav"] = "cta:ism-lp-home|linkclick|ism-lp-store-address"
            trackState(page, pageData)
        } else {
            AdobeAnalytics.trackState("shop", "fulfillment", "select-store", "store-info")
        }
    }

}
