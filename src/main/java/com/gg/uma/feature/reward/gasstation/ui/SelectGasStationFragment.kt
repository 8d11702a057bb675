/*
 * Hosts a map and a bottom-sheet list where the user picks a gas station, found by searching a zip
 * code or city or by the device's location. A submitted query is geocoded by the view model, and
 * the resulting address is sent back to fetch stations; the station list LiveData then redraws the
 * map markers and positions the camera or list. Location fixes arrive through one shared callback
 * that either fetches nearby stations or, when waitingToLaunchGMap is set, opens external driving
 * directions. The map is usable only after onMapReady, which also sends the first search with the
 * last selected store's zip code.
 */
package com.gg.uma.feature.reward.gasstation.ui

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.common.model.ErrorDialogInfo
import com.gg.uma.feature.onboard.selectstore.uimodel.StoreAction
import com.gg.uma.feature.reward.gasstation.uimodel.GasStationUiModel
import com.gg.uma.feature.reward.gasstation.viewmodel.SelectGasStationViewModel
import com.gg.uma.feature.reward.gasstation.viewmodel.SelectGasStationViewModelFactory
import com.gg.uma.feature.reward.ui.StoreRefineDialogFragment
import com.gg.uma.util.DirectionCoordinates
import com.gg.uma.util.LocationUtils
import com.gg.uma.util.Util
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentSelectGasStationBinding
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Utils

class SelectGasStationFragment : BaseFragment(R.layout.fragment_select_gas_station),
  SearchView.OnQueryTextListener, OnMapReadyCallback {
  private lateinit var manager: FragmentManager
  private lateinit var mapView: View
  /**
   * Drives the station list sheet; its height is switched between MATCH_PARENT while dragging or
   * expanding and the peek height when collapsed.
   */
  private lateinit var bottomSheetBehavior: BottomSheetBehavior<CardView>

  private lateinit var viewModel: SelectGasStationViewModel
  private var binding: FragmentSelectGasStationBinding? = null
  /**
   * Created in onActivityCreated and recreated in fetchLocation; every update subscription goes
   * through this client.
   */
  private var fusedLocationClient: FusedLocationProviderClient? = null
  /**
   * Built once in init and shared by every location request made here; onDestroy sets it to null,
   * after which the let blocks that register or remove updates do nothing.
   */
  var locationCallback: LocationCallback? = null
  private var currentLocation: LatLng? = null
  /**
   * Set once requestLocationUpdate has subscribed, and cleared in onDestroyView.
   */
  private var requestedLocation = false
  /**
   * Set when the my-location button asks for a fix, and cleared by moveMapCamera; while set, the
   * next location passed to updateCurrentLocationAndFetchGasStations also moves the camera.
   */
  private var isCameraMovePending = false
  /**
   * True when a location fix is wanted only to start directions, not to fetch stations;
   * askForUserLocationPermission sets it and the my-location button clears it.
   */
  private var waitingToLaunchGMap = false
  private var coordinatesForDirections: DirectionCoordinates? = null
  private var map: GoogleMap? = null
  /**
   * Default request, used by settings checks and fetchLocation until requestLocationUpdate
   * replaces it with a balanced-power request. Intervals are in milliseconds and displacement in
   * meters.
   */
  private var locationRequest = LocationRequest().apply {
    interval = 10000
    fastestInterval = 5000
    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    smallestDisplacement = 200.0f
  }

  init {
    locationCallback = object : LocationCallback() {
      override fun onLocationResult(locationResult: LocationResult) {
        hideProgress()
        LogAdapter.debug(TAG, "Inside location callback ${locationResult.lastLocation} , ${locationResult.locations}")
        // Uses the newest fix in the batch, the last element of the list.
        locationResult.locations[locationResult.locations.lastIndex].run {
          currentLocation = LatLng(latitude, longitude)
          currentLocation?.let { cl ->
            if (waitingToLaunchGMap) {
              waitingToLaunchGMap = false
              LogAdapter.debug(
                TAG,
                "Inside location callback launch map ${coordinatesForDirections?.userLat} , ${coordinatesForDirections?.storeLat}"
              )
              coordinatesForDirections?.let { dir ->
                if (dir.storeLat != null && dir.storeLon != null) {
                  launchExternalMapForDirections(cl.latitude, cl.longitude, dir.storeLat, dir.storeLon)
                }
              }
            } else
              updateCurrentLocationAndFetchGasStations(cl)
          }
          if (this == null) {
            showError(requireContext().getString(R.string.invalid_address))
          }
        }
      }
    }
  }

  override fun shouldShowBottomNavigation(): Boolean {
    return false
  }

  /**
   * The map view stays hidden until onMapReady moves the camera to its default position and makes
   * it visible.
   */
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
    val mapFragment =
      childFragmentManager.findFragmentById(R.id.gas_station_map_view) as SupportMapFragment
    mapView = mapFragment.requireView()
    mapView.visibility = View.GONE
    mapFragment.getMapAsync(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initViewModel()
    // Observers are tied to the fragment's own lifecycle, not the view's, so they stay registered
    // across view recreation.
    viewModel.searchBackBtnLiveData.observe(this, { isClicked ->
      if (isClicked) {
        showSoftwareKeyboard(false)
        // Back is pressed only while a view exists.
        view?.let { activity?.onBackPressed() }
      }
    })
    viewModel.errorMessageLiveDataObserver.observe(this, { errMessage ->
      hideProgress()
      // Empty or null messages are ignored, and nothing is shown once the fragment is detached.
      if (errMessage?.isNotEmpty() == true && isAdded)
        showErrorAlertDialog(errMessage)
    })
    viewModel.locationRequestLiveData.observe(this) { request ->
      if (request) askForUserLocationPermission()
    }
    // The coordinates are always stored. When all four values are present, directions open at
    // once; otherwise nothing opens here, and the location callback later uses the stored store
    // coordinates once a fix arrives with waitingToLaunchGMap set.
    viewModel.mapLaunchLiveData.observe(this) { coordinates ->
      this.coordinatesForDirections = coordinates
      if (coordinates.userLat != null &&
        coordinates.userLon != null &&
        coordinates.storeLat != null &&
        coordinates.storeLon != null
      ) {
        launchExternalMapForDirections(
          coordinates.userLat,
          coordinates.userLon,
          coordinates.storeLat,
          coordinates.storeLon
        )
      }
    }
    viewModel.fetchLocationLiveData.observe(this, {
      fetchLocation()
    })

  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    manager = childFragmentManager
    // Binds the layout to the view model so data-bound views can read it, using the view lifecycle
    // so bindings stop when the view is destroyed.
    binding = FragmentSelectGasStationBinding.bind(view).apply {
      this.viewmodel = this@SelectGasStationFragment.viewModel
      lifecycleOwner = viewLifecycleOwner
      rootBottomSheetGasStation.setBackgroundResource(android.R.color.transparent)
      rootBottomSheetGasStation.accessibilityDelegate = getAccessibilityDelegateCompat()
      bottomSheetBehavior = BottomSheetBehavior.from(rootBottomSheetGasStation)
      searchGasStationView.setOnQueryTextListener(this@SelectGasStationFragment)
      InstrumentationCallbacks.setOnClickListenerCalled(btnCurrentLocation) {
        onMyLocationButtonClicked()
      }
    }
    handleGeocoderLiveData()
    initializeSearchStationView()
    setBottomSheetHeight()
    observeScreenNavigation()
  }

  private fun observeScreenNavigation() {
    // Only the storeRefine action is handled; it opens the refine dialog with this fragment's view
    // model.
    viewModel.screenNavigationLiveDataObserver.observe(this.viewLifecycleOwner) {
      if (it.screenNavigationAction == R.id.storeRefine) {
        val dialog = StoreRefineDialogFragment.getInstance(viewModel)
        dialog.show(childFragmentManager, "StoreRefineDialogFragment")
      }
    }
  }

  /**
   * The view model is stored in this fragment's own viewModelStore, so it lives as long as the
   * fragment, not the activity.
   */
  private fun initViewModel() {
    context?.run {
      viewModel =
        ViewModelProvider(
          viewModelStore,
          SelectGasStationViewModelFactory(requireActivity().application)
        )[SelectGasStationViewModel::class.java]
    }
  }

  /**
   * Handles every geocoder result by its action. A null result is shown as an invalid address. A
   * null address hides progress for HIDE_PROGRESS and shows the invalid-address error for any
   * other action.
   */
  private fun handleGeocoderLiveData() {
    viewModel.geocoderAddress.observe(viewLifecycleOwner, { geocoderAddress ->
      hideProgress()
      geocoderAddress?.run {
        address?.run {
          when (action) {
            StoreAction.UPDATE_SEARCHVIEW_QUERY -> {
              // Only fills the search box with the postal code; setQuery is called without
              // submitting, so no new search is made.
              updateSearchQuery(getPostalCode())
            }
            StoreAction.FETCH_STORES -> {
              showProgress()
              // Passes the resolved address itself to the station fetch. This is the second half
              // of a submitted search.
              viewModel.fetchGasStationData(this)
            }
            StoreAction.MOVE_CAMERA -> {
              val latLng = LatLng(latitude, longitude)
              moveMapCamera(latLng)
            }
            else -> {
              showError(requireContext().getString(R.string.invalid_address))
            }
          }
        } ?: when (action) {
          StoreAction.HIDE_PROGRESS -> {
            hideProgress()
          }
          else -> {
            showError(requireContext().getString(R.string.invalid_address))
          }
        }
      } ?: showError(requireContext().getString(R.string.invalid_address))
    })
  }

  private fun initializeSearchStationView() {
    binding?.searchGasStationView?.run {
      // search_src_text is the EditText inside the AppCompat SearchView, used here to style the
      // field and prefill it with the last selected store's zip code.
      val textView = findViewById<EditText>(SEARCH_ET_ID)
      val typeface = ResourcesCompat.getFont(requireContext(), R.font.nunito_sans_regular)
      val colorText = ContextCompat.getColor(requireContext(), R.color.text_color)
      textView.typeface = typeface
      textView.setTextColor(colorText)
      textView.setHintTextColor(colorText)
      textView.setText(viewModel.getLastSelectedStoreZipCode())
      this.clearFocus()
    }
  }

  /**
   * Couples the sheet height to its state. Dragging stretches the sheet to MATCH_PARENT so it can
   * expand fully, and collapsing shrinks it back to the peek height so the area above stays free
   * for the map.
   */
  private fun setBottomSheetHeight() {
    bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
      override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
          BottomSheetBehavior.STATE_EXPANDED -> {
            sendExpandedStateAccessbility()
          }
          BottomSheetBehavior.STATE_COLLAPSED -> {
            sendCollpasedStateAccessbility()
            binding?.rootBottomSheetGasStation?.layoutParams?.height =
              resources.getDimension(R.dimen.store_list_bottom_sheet_peek_height).toInt()
          }
          else -> { // STATE_DRAGGING, STATE_HIDDEN, STATE_SETTLING, STATE_HALF_EXPANDED
          }
        }
      }

      override fun onSlide(
        bottomSheet: View,
        slideOffset: Float
      ) {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_DRAGGING) {
          binding?.rootBottomSheetGasStation?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
          bottomSheet.requestLayout()
        }
      }
    })
    binding?.rootBottomSheetGasStation?.run {
      // Tapping the sheet toggles it: expanded goes to collapsed, and any other state goes to
      // expanded. Before expanding, the height is set to MATCH_PARENT so the expanded sheet has
      // room to fill the screen.
      InstrumentationCallbacks.setOnClickListenerCalled(this) { view ->
        var state = if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
          sendCollpasedStateAccessbility()
          BottomSheetBehavior.STATE_COLLAPSED
        } else {
          sendExpandedStateAccessbility()
          view.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
          view.requestLayout()
          BottomSheetBehavior.STATE_EXPANDED
        }
        bottomSheetBehavior.state = state
      }
    }
  }

  /**
   * A null postal code clears the query.
   */
  private fun updateSearchQuery(postalCode: String?) {
    binding?.searchGasStationView?.run {
      setQuery(postalCode?.run {
        postalCode
      } ?: "", false)
    }
  }

  private fun clearSearchViewFocus() {
    binding?.searchGasStationView?.run {
      clearFocus()
    }
  }

  /**
   * Maps an error message to a dialog by exact string match. If the error dialog is already the
   * current destination, errorDialogInfo is null and nothing is shown. The network message uses
   * the app-wide network error and returns early, "404 NOT_FOUND" shows the empty-list dialog, and
   * any other text gets the generic service error.
   */
  private fun showErrorAlertDialog(msg: String?) {
    val errorDialogInfo = if (findNavController().currentDestination != null && findNavController().currentDestination?.id == R.id.errorDialog)
      null
    else {
      showSoftwareKeyboard(false)
      hideProgress()
      when (msg) {
        getString(R.string.map_not_installed_desc) -> {
          ErrorDialogInfo(
            getString(R.string.map_not_installed_title),
            getString(R.string.map_not_installed_desc),
            getString(R.string.okay),
            getString(R.string.cancel),
            false,
            true
          )
        }
        getString(R.string.network_problem_title) -> {
          Utils.showNetworkNotAvailableError()
          return
        }
        "404 NOT_FOUND" -> {
          ErrorDialogInfo(
            getString(R.string.store_list_empty_list_header),
            getString(R.string.store_list_empty_list_message),
            getString(R.string.okay),
            getString(R.string.cancel),
            false,
            true
          )
        }
        else -> {
          ErrorDialogInfo(
            getString(R.string.service_error_title),
            getString(R.string.error_description_with_contact_support),
            getString(R.string.okay),
            getString(R.string.cancel),
            false,
            true
          )
        }
      }
    }
    errorDialogInfo?.run {
      findNavController().navigate(
        R.id.errorDialog,
        bundleOf(
          "ErrorDialogInfo" to this
        )
      )
    }
  }

  /**
   * Moves without animation. The pending flag is cleared even when the map is null.
   */
  private fun moveMapCamera(
    latLng: LatLng,
    zoom: Float = MIN_MAP_ZOOM
  ) {
    map?.run {
      moveCamera(
        CameraUpdateFactory.newLatLngZoom(latLng, zoom)
      )
    }
    isCameraMovePending = false
  }

  /**
   * Clears all markers and adds one per station that has coordinates. Each marker's tag is the
   * station's position in the list, counted over all stations, including those without
   * coordinates. For example, in [A with no coordinates, B], B's marker gets tag 1, matching B's
   * list index.
   */
  private fun drawStoresOnMap(stores: List<GasStationUiModel>) {
    val builder = LatLngBounds.builder()
    map?.run {
      var i = 0
      clearMapMarkers()
      for (store in stores) {
        if (store.latitude != null && store.longitude != null) {
          val storeLatLng = LatLng(store.latitude.toDouble(), store.longitude.toDouble())
          builder.include(storeLatLng)
          val markerOptions =
            MarkerOptions().position(storeLatLng).title(store.name + store.address)
          if (store.getPinResource() != -1) {
            markerOptions.icon(
              BitmapDescriptorFactory.fromResource(store.getPinResource())
            )
          }

          val marker: Marker? = addMarker(markerOptions)
          marker?.run {
            setAnchor(MAP_ANCHOR_VALUE, MAP_ANCHOR_VALUE)
          }
          marker?.tag = i
          // Setting the listener again replaces the previous one, so the map ends up with one
          // listener that reads the tapped marker's tag to find the selected station.
          setOnMarkerClickListener { gMarker ->
            Utils.sendAccessibilityMessage("Selected")

            val markerPosition = gMarker.tag as Int
            viewModel.setSelectStationIndexFromMap(markerPosition)
            true
          }
        }
        i++
      }

      // -1 fits all stations, 1 centers the selected station, any other source scrolls the list to it
      when (viewModel.selectionSource) {
        -1 -> {
          // Bounds are built only when at least one station added a point, because
          // LatLngBounds.Builder.build throws when empty. The 100 is the padding in pixels around
          // the bounds.
          if (stores.any { it.latitude != null && it.longitude != null })
            map?.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100))
        }
        1 -> {
          viewModel.selectedStation?.let {
            map?.moveCamera(
              CameraUpdateFactory.newLatLng(
                LatLng(it.latitude ?: 0.0, it.longitude ?: 0.0)
              )
            )
          }
        }
        else -> {
          binding?.rvStationListBottomSheet?.run {
            // Scrolls only when the view model reports a selected index, putting that row at the
            // top of the list.
            if (viewModel.getIndexForSelectedStation() != -1) {
              (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                viewModel.getIndexForSelectedStation(), 0
              )
            }
          }
        }
      }
    }
    hideProgress()
  }

  /**
   * Does nothing until the map is ready. Shows the blue location dot but hides the map's own
   * button, because the layout supplies one. It then asks the geocoder for the postal code to show
   * in the search box and fetches stations by raw latitude and longitude.
   */
  private fun updateCurrentLocationAndFetchGasStations(loc: LatLng) {
    hideProgress()
    map?.run {
      isMyLocationEnabled = true
      uiSettings.isMyLocationButtonEnabled = false
      if (isCameraMovePending)
        moveMapCamera(loc)
      showProgress()
      viewModel.getAddressFromGeocoder(null, loc, StoreAction.UPDATE_SEARCHVIEW_QUERY)
      viewModel.fetchGasStationData(null, loc.latitude.toString(), loc.longitude.toString())
    }
  }

  private fun clearMapMarkers() {
    map?.run {
      clear()
    }
  }

  companion object {
    private const val TAG = "SelectGasStationFragment"
    private val SEARCH_ET_ID = androidx.appcompat.R.id.search_src_text
    private const val DEFAULT_INDEX = 0
    private const val CURRENT_LOCATION_ZOOM = 16.0f
    private const val INITIAL_MAP_ZOOM = 100
    private const val MIN_MAP_ZOOM = 4.0f
    private const val MAP_ANCHOR_VALUE = 0.5f

    private const val USA_LAT = 36.3411666
    private const val USA_LONG = -112.3374289
  }

  /**
   * Accepts input only if it is a valid zip code or city; valid text is geocoded with
   * FETCH_STORES, which leads to the station fetch in handleGeocoderLiveData. Null or invalid text
   * shows the invalid-address error. Returning true marks the submit as handled.
   */
  override fun onQueryTextSubmit(query: String?): Boolean {
    clearSearchViewFocus()
    query?.let {
      when {
        Util.isZipCodeValid(it) || Util.isCityValid(it) -> {
          showProgress()
          viewModel.getAddressFromGeocoder(it, null, StoreAction.FETCH_STORES)
        }
        else -> {
          showError(requireContext().getString(R.string.invalid_address))
        }
      }
    } ?: run {
      showError(requireContext().getString(R.string.invalid_address))
    }
    return true
  }

  /**
   * Typing starts no search; only a submit does.
   */
  override fun onQueryTextChange(newText: String?): Boolean {
    return true
  }

  override fun onMapReady(googleMap: GoogleMap) {
    hideProgress()
    // The map may arrive after the view is destroyed; then it is not kept and nothing is observed.
    if(view == null) return
    this.map = googleMap
    LogAdapter.debug(TAG, "moving camera to the default location - USA")
    // Starts with a wide view of the country at MIN_MAP_ZOOM until results arrive.
    moveMapCamera(LatLng(USA_LAT, USA_LONG), MIN_MAP_ZOOM)
    mapView.visibility = View.VISIBLE
    // Stations are drawn only from here, so map markers start appearing only once the map exists.
    // A non-empty list also raises the my-location button above the collapsed sheet, and an empty
    // list clears the markers and drops the button to the bottom.
    viewModel.stationListLiveData.observe(viewLifecycleOwner) {
      @Suppress("UNCHECKED_CAST")
      val stations = it.dataList as List<GasStationUiModel>
      if (stations.isNotEmpty()) {
        if (com.gg.uma.api.util.Utils.isAdaEnabled()) {
          // indexOfFirst gives -1 when nothing is selected. findViewByPosition then returns null and
          // nothing is focused. The index is an adapter position, mapped to its attached view. The
          // 100 ms delay gives the list time to lay out.
          val selectedStationIndex = stations.indexOfFirst { model -> model.isSelected }
          binding?.let { binding ->
            binding.root.handler.postDelayed({
              binding.rvStationListBottomSheet.layoutManager?.findViewByPosition(selectedStationIndex)?.let { view ->
                view.requestFocus()
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
              }
            }, 100)
          }
        }
        Utils.sendAccessibilityMessage(getString(R.string.showing_search_results))
        drawStoresOnMap(stations)
        moveMyLocationButton(false)
      } else {
        moveMyLocationButton()
        clearMapMarkers()
      }
      hideProgress()
    }
    showProgress()
    // Runs the first search with the last selected store's zip code, through the same validation
    // as a typed query.
    onQueryTextSubmit(viewModel.getLastSelectedStoreZipCode())
  }

  /**
   * With bottom true the margin is 0; with false it equals the sheet's peek height, so the button
   * sits just above the collapsed sheet.
   */
  private fun moveMyLocationButton(bottom: Boolean = true) {
    (binding?.btnCurrentLocation?.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
      if (bottom) 0 else resources.getDimension(R.dimen.store_list_bottom_sheet_peek_height).toInt()
  }

  /**
   * With permission granted, it marks the camera to follow the next fix and either subscribes to
   * updates or asks to turn on device location. Meanwhile it uses any fix it already has: the last
   * callback location first, then the newest last-known location. An empty last-known list shows
   * the no-permission message.
   */
  private fun onMyLocationButtonClicked() {
    waitingToLaunchGMap = false
    if (LocationUtils.hasLocationPermission(requireContext())) {
      isCameraMovePending = true
      if (LocationUtils.isDeviceLocationEnabled(requireActivity()))
        requestLocationUpdate()
      else
        createLocationTurnOnRequest(requireActivity())
      currentLocation?.let { loc ->
        updateCurrentLocationAndFetchGasStations(loc)
      } ?: run {
        val locationList = LocationUtils.getLastKnownLocation(requireContext())
        when {
          locationList?.isEmpty() == true -> {
            showError(requireContext().getString(R.string.no_permission))
          }
          locationList != null -> {
            val location = locationList[locationList.lastIndex]
            if (location != null)
              updateCurrentLocationAndFetchGasStations(LatLng(location.latitude, location.longitude))
          }
        }
      }
    } else {
      // The stored flag tells a first request apart from a repeat. After the first request, the
      // dialog is shown again only if the system still allows a rationale; otherwise the
      // no-permission message is shown.
      if (UMASystemPreference.getInstance(requireContext())
        .getBoolean("LOCATION_PERMISSION_REQUESTED_KEY", false)
      ) {
        if (requireActivity().shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
          requestForPermission()
        } else {
          showError(requireContext().getString(R.string.no_permission))
        }
      } else {
        requestForPermission()
      }
    }
  }

  private fun requestLocationUpdate() {
    // This guard keeps a second subscription from being made through this path. onDestroyView
    // resets the flag when it removes the updates.
    if (!requestedLocation) {
      isCameraMovePending = true
      // Replaces the shared request with a balanced-power one, which later settings checks and
      // fetchLocation also use.
      locationRequest = LocationRequest()
        .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
        .setFastestInterval(5000)
        .setSmallestDisplacement(200.0f)
        .setInterval(10000)

      locationCallback?.let {
        fusedLocationClient?.requestLocationUpdates(
          locationRequest,
          it, Looper.myLooper()
        )
      }
      requestedLocation = true
    }
  }

  /**
   * Same permission flow as the my-location button. It sets waitingToLaunchGMap first, so the next
   * fix opens directions instead of fetching stations.
   */
  private fun askForUserLocationPermission() {
    waitingToLaunchGMap = true
    if (LocationUtils.hasLocationPermission(requireContext())) {
      if (LocationUtils.isDeviceLocationEnabled(requireActivity()))
        requestLocationUpdate()
      else
        createLocationTurnOnRequest(requireActivity())
    } else {
      if (UMASystemPreference.getInstance(requireContext())
        .getBoolean("LOCATION_PERMISSION_REQUESTED_KEY", false)
      ) {
        if (requireActivity().shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
          requestForPermission()
        } else {
          showError(requireContext().getString(R.string.no_permission))
        }
      } else {
        requestForPermission()
      }
    }
  }

  /**
   * Records that permission was asked before the system dialog is shown, so the next denial can be
   * told apart from a first request.
   */
  private fun requestForPermission() {
    UMASystemPreference.getInstance(requireContext())
      .writeBoolean("LOCATION_PERMISSION_REQUESTED_KEY", true)
    LocationUtils.requestLocationAccess(this)
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    hideProgress()
    // Only results with request code 4 are handled, and only when permission was granted.
    if (requestCode == 4) {
      if (LocationUtils.hasLocationPermission(requireContext())) {
        activity?.let { createLocationTurnOnRequest(it) }
        requestLocationUpdate()
      }
    }
  }

  /**
   * Checks whether device settings meet locationRequest. On success, fetchLocation subscribes. On
   * a resolvable failure, the system dialog to change settings is started with request code 5; an
   * unresolvable failure only hides progress.
   */
  private fun createLocationTurnOnRequest(activity: FragmentActivity) {
    val builder =
      LocationSettingsRequest.Builder()
        .addLocationRequest(locationRequest)

    val client = LocationServices.getSettingsClient(activity)
    val task =
      client.checkLocationSettings(builder.build())
    task.addOnSuccessListener {
      fetchLocation()
    }

    task.addOnFailureListener { exception ->
      hideProgress()
      if (exception is ResolvableApiException) {
        try {
          exception.startResolutionForResult(activity, 5)
        } catch (sendEx: IntentSender.SendIntentException) {
          showError(resources.getString(R.string.failed_to_enable_location))
        }
      }
    }
  }

  /**
   * Removes the shared callback before registering it again, so repeated calls leave it subscribed
   * once. It uses a fresh client and the current locationRequest, and does not set
   * requestedLocation.
   */
  private fun fetchLocation() {
    locationCallback?.let {
      fusedLocationClient?.removeLocationUpdates(
        it
      )
    }
    showProgress()
    activity?.run {
      fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
      locationCallback?.let {
        fusedLocationClient?.requestLocationUpdates(
          locationRequest,
          it, Looper.myLooper()
        )
      }
    }
  }

  /**
   * Builds a directions URI and checks two things. First, some app must handle it. Then the intent
   * is restricted to the Google Maps package and checked again. If either check fails, the
   * map-not-installed dialog is shown.
   */
  fun launchExternalMapForDirections(
    srcLat: Double?,
    srcLon: Double?,
    destLat: Double?,
    destLon: Double?
  ) {
    val intent =
      Intent(Intent.ACTION_VIEW, LocationUtils.getURIForDirections(srcLat, srcLon, destLat, destLon))
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    when {
      intent.resolveActivity(requireContext().packageManager) != null -> {
        intent.setPackage(requireContext().getString(R.string.google_maps_package))
        when {
          intent.resolveActivity(requireContext().packageManager) != null -> {
            ContextCompat.startActivity(requireContext(), intent, null)
          }
          else -> {
            showErrorAlertDialog(requireContext().getString(R.string.map_not_installed_desc))
          }
        }
      }
      else -> {
        showErrorAlertDialog(requireContext().getString(R.string.map_not_installed_desc))
      }
    }
  }

  /**
   * Stops location updates and resets requestedLocation so a new view can subscribe again. Binding
   * and map are dropped because both belong to this view.
   */
  override fun onDestroyView() {
    binding = null
    locationCallback?.let { fusedLocationClient?.removeLocationUpdates(it) }
    requestedLocation = false
    map = null
    super.onDestroyView()
  }

  override fun onDestroy() {
    locationCallback = null
    super.onDestroy()
  }

  /**
   * On every accessibility event the host's content description is rewritten as the reward label
   * followed by "button".
   */
  private fun getAccessibilityDelegateCompat() = object : View.AccessibilityDelegate() {
    override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
      super.onPopulateAccessibilityEvent(host, event)
      host.contentDescription =
        "${getString(R.string.gas_station_reward_value)}button"
    }
  }

  /**
   * Announces the collapsed state, filling the reward label into the formatted string. It is
   * called both from the state callback and when the sheet is tapped to collapse.
   */
  private fun sendCollpasedStateAccessbility() {
    val msg = String.format(
      getString(R.string.collapsed_state_ada),
      getString(R.string.gas_station_reward_value)
    )
    Utils.sendAccessibilityMessage(msg)
  }

  /**
   * Expanded counterpart of sendCollpasedStateAccessbility, used the same two ways.
   */
  private fun sendExpandedStateAccessbility() {
    val msg = String.format(
      getString(R.string.expanded_state_ada),
      getString(R.string.gas_station_reward_value)
    )
    Utils.sendAccessibilityMessage(msg)
  }
}
