/*
 * Lets the user find a pharmacy store from a list with maps, searched by device location, by map
 * panning or by zip code or address. onViewCreated wires observers on the view model's events,
 * then starts one search: by the zip of a saved scheduler location if there is one, otherwise by
 * device location. requestLocationUpdates checks that location services are on and permission is
 * held, then uses the last known network fix or waits for one update. The location field is shared
 * state, written by device fixes and map pans and read by refresh, retry and getLatLng. Selecting
 * a store closes the fragment and returns the store to the target fragment.
 */
package com.dornerel.pharmacy.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Context.LOCATION_SERVICE
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.location.LocationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.model.LatLng
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.adapter.StoreListAdapter
import com.dornerel.pharmacy.databinding.StoreLocatorFragmentBinding
import com.dornerel.pharmacy.listener.MapComponents
import com.dornerel.pharmacy.pharmacylist.StepProgressListener
import com.dornerel.pharmacy.pharmacylist.map.CustomMapListener
import com.dornerel.pharmacy.pharmacylist.map.Store
import com.dornerel.pharmacy.repository.StoresRequestType.STORES_FETCH_LAT_LONG
import com.dornerel.pharmacy.repository.StoresRequestType.STORES_FETCH_ZIP_OR_ADDRESS
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.PharmacyFlowHelper
import com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel

import org.koin.android.viewmodel.ext.android.viewModel

class StoreLocatorFragment : VaccineSchedulerBaseFragment(), CustomMapListener, LocationListener {

    private val viewModel: StoreLocatorViewModel by viewModel()
    private lateinit var binding: StoreLocatorFragmentBinding
    /**
     * Last known point. It is set from a device fix or a map pan, and stays null until either
     * happens.
     */
    private var location: Location? = null

    /**
     * Taken from the arguments in onCreate. It stays false when there are no arguments.
     */
    private var noLocationsFound = false

    /**
     * Kept in a field so onLocationChanged and onDestroyView can remove this listener from the
     * same manager that registered it.
     */
    private var locationManager: LocationManager? = null

    companion object {
        /**
         * The listener is set straight on the new instance, while the error flag travels in the
         * arguments bundle and is read back in onCreate.
         */
        @JvmStatic
        fun newInstance(noResultsError: Boolean = false, stepListener: StepProgressListener?) =
            StoreLocatorFragment().apply {
                stepProgressListener = stepListener
                arguments = Bundle().apply {
                    putBoolean(ARG_NO_LOCATIONS_FOUND, noResultsError)
                }
            }

        private const val ARG_NO_LOCATIONS_FOUND = "no_locations_found"
        /**
         * Matched against requestCode in onRequestPermissionsResult, so results for other requests
         * are ignored.
         */
        private const val READ_LOCATION_PERMISSION_CODE = 120
    }

    override fun shouldShowStepperView(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            noLocationsFound = it.getBoolean(ARG_NO_LOCATIONS_FOUND)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.store_locator_fragment, container, false)
        binding.viewModel = viewModel
        binding.storeRecyclerView.itemAnimator = null
        // The adapter gets the view model, the child fragment manager for its map, the list as the
        // scroll root and this fragment as map listener, so map events reach onPanned and
        // onStoreDetailsClick here.
        binding.storeRecyclerView.adapter = StoreListAdapter(
            viewModel,
            object : MapComponents {
                override fun fragmentManager(): FragmentManager {
                    return childFragmentManager
                }

                override fun rootScrollView(): RecyclerView {
                    return binding.storeRecyclerView
                }

                override fun mapListener(): CustomMapListener {
                    return this@StoreLocatorFragment
                }

            },
            PharmacyFlowHelper.isFromCovidTestFlow
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeds the current store from the customer's saved scheduler location, which may be null.
        viewModel.currentStore = PharmacyDataHelper.customerData?.schedulerState?.location

        // Request Location Observer
        viewModel.requestLocation.observe(
            viewLifecycleOwner
        ) {
            // Clears any typed zip before switching to a device-location search.
            viewModel.zipCode = ""
            requestLocationUpdates()
        }

        viewModel.refreshStores.observe(viewLifecycleOwner) {
            startProgressDialog(
                getString(R.string.loading),
                context
            )
            // Uses the stored location, so after a pan it searches around the panned point. With
            // no location yet, both coordinates are null.
            viewModel.fetchLocations(
                STORES_FETCH_LAT_LONG,
                location?.latitude?.toString(),
                location?.longitude?.toString()
            )
        }
        // Request Stores by Zip or Address Observer
        viewModel.requestStores.observe(viewLifecycleOwner) {
            startProgressDialog(
                getString(R.string.loading),
                context
            )
            // The event value is the zip or address to search for.
            viewModel.fetchLocations(STORES_FETCH_ZIP_OR_ADDRESS, zipOrAddress = it)
        }
        // Handle Stores Error
        viewModel.storesErrorEvent.observe(viewLifecycleOwner) {
            // An empty zip only gets a plain alert with no retry. Every other error gets a retry
            // dialog.
            if (it.errorCode == "empty_zip_code") {
                context?.let { context ->
                    showAlertDialog(context, it.title.orEmpty(), it.message.orEmpty())
                }

            } else {
                displayNetworkErrorDialog(it.title, it.message, it.errorCode) { _, _ ->
                    startProgressDialog(
                        getString(R.string.loading),
                        context
                    )
                    // The retry repeats the kind of request the view model last recorded. A
                    // lat/long retry sends coordinates only when both are known, otherwise it
                    // fetches without them.
                    if (viewModel.storesRequestType == STORES_FETCH_LAT_LONG) {
                        val latitude = location?.latitude?.toString()
                        val longitude = location?.longitude?.toString()
                        if (latitude != null && longitude != null) {
                            viewModel.fetchLocations(STORES_FETCH_LAT_LONG, latitude, longitude)
                        } else {
                            viewModel.fetchLocations(STORES_FETCH_LAT_LONG)
                        }
                    } else {
                        // The zip or address to retry comes from the error event itself.
                        viewModel.fetchLocations(
                            STORES_FETCH_ZIP_OR_ADDRESS,
                            zipOrAddress = it.searchZipOrAddress
                        )
                    }
                }
            }
        }

        // Stores Updated from VM: 2 = store selected, 0 = show progress, 1 = hide progress
        viewModel.updateUILiveData.observe(viewLifecycleOwner) {
            when (it) {
                2 -> {
                    // The fragment pops itself first, then hands the chosen store to the target
                    // fragment under "selected_new_store". With no target fragment, nothing is
                    // delivered.
                    parentFragmentManager.popBackStackImmediate()
                    targetFragment?.onActivityResult(
                        targetRequestCode, Activity.RESULT_OK,
                        Intent().putExtra("selected_new_store", viewModel.selectedNewStore)
                    )
                }
                0 -> {
                    startProgressDialog(
                        getString(R.string.loading),
                        context
                    )
                }
                1 -> {
                    endProgressDialog()
                }
            }
        }

        // A saved location's zip is preferred, with the module's location search data as fallback.
        // Posting 0 shows the loading dialog through the observer above.
        if (PharmacyDataHelper.customerData?.schedulerState?.location != null) {
            viewModel.updateUILiveData.postValue(0)
            viewModel.fetchLocations(
                STORES_FETCH_ZIP_OR_ADDRESS,
                zipOrAddress = PharmacyDataHelper.customerData?.schedulerState?.location?.zipCode
                    ?: PharmacyDataHelper.moduleData?.locationSearchData
            )
        } else {
            // With no saved location, the device location drives the first search.
            requestLocationUpdates()
        }
    }

    override fun onFragmentShown() {
        viewModel.onViewShown()
    }

    override fun onPanned(latitude: Double, longitude: Double) {
        // Builds a Location from the map's coordinates and replaces the stored one, so later
        // refreshes and getLatLng use the panned point.
        val location = Location("");
        location.latitude = latitude
        location.longitude = longitude
        this.location = location
    }

    override fun onMapInteraction() {
    }

    override fun onStoreDetailsClick(store: Store) {
        viewModel.storeSelected(store)
    }

    /**
     * Returns null until a device fix or a pan has set location.
     */
    override fun getLatLng(): LatLng? {
        return location?.let { LatLng(it.latitude, it.longitude) }
    }

    /**
     * The steps run in order: services on, permission held, then the last known fix or one live
     * update. Each failure path shows a dialog whose action retries this same method.
     */
    private fun requestLocationUpdates() {
        try {
            // A null context counts as disabled, so it also leads to the no-location dialog.
            if (isLocationEnabled(context)) {
                if (context?.let { com.dornerel.andztp.util.Utils.isLocationPermissionGranted(it) } == true) {

                    startProgressDialog(
                        getString(R.string.loading),
                        context
                    )
                    // The manager comes from the activity, and a null or wrong type leaves it
                    // null, so the calls below are skipped.
                    locationManager = activity?.getSystemService(LOCATION_SERVICE)
                            as? LocationManager

                    // The last fix from the network provider is used at once when present, so no
                    // listener is registered.
                    location = locationManager?.getLastKnownLocation(
                        LocationManager.NETWORK_PROVIDER
                    )
                    location?.let {
                        viewModel.fetchLocations(
                            STORES_FETCH_LAT_LONG,
                            location?.latitude.toString(),
                            location?.longitude.toString()
                        )
                    } ?: kotlin.run {
                        // Zero interval and zero distance ask for the next update as soon as
                        // possible. onLocationChanged removes the listener after its first call,
                        // so only one fix is used.
                        locationManager?.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            0, 0f, this
                        );
                    }

                } else {
                    // Both fine and coarse are requested, and the result handler accepts either
                    // one being granted.
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ),
                        READ_LOCATION_PERMISSION_CODE
                    )
                }
            } else {
                displayNetworkErrorDialog(
                    getString(R.string.no_location_title_label),
                    getString(R.string.no_location_description_label)
                ) { _, _ ->
                    requestLocationUpdates()
                }
            }
        } catch (e: Exception) {
            // Any failure here, including ones thrown by the location calls, ends in the same
            // retryable no-location dialog.
            e.printStackTrace()
            displayNetworkErrorDialog(
                getString(R.string.no_location_title_label),
                getString(R.string.no_location_description_label)
            ) { _, _ ->
                requestLocationUpdates()
            }

        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == READ_LOCATION_PERMISSION_CODE) {
            // An empty result array, as when the request is interrupted, makes any() false and
            // takes the denial branch.
            if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
                requestLocationUpdates()
            } else {
                // After a denial, the dialog's action searches by lat/long without coordinates
                // instead of asking again.
                displayNetworkErrorDialog(
                    getString(R.string.no_location_title_label),
                    getString(R.string.no_location_description_label)
                ) { _, _ ->
                    viewModel.fetchLocations(STORES_FETCH_LAT_LONG)
                }
            }
        }
    }

    /**
     * Only the first fix is kept in the field, but the search always uses the fix just received.
     * For example, with a stored pan point, the new fix is searched while the pan point is kept.
     */
    override fun onLocationChanged(location: Location) {
        if (this.location == null) {
            this.location = location
        }

        viewModel.fetchLocations(
            STORES_FETCH_LAT_LONG,
            location.latitude.toString(),
            location.longitude.toString()
        )
        // Unregisters after one fix, which makes the update request in requestLocationUpdates a
        // single-shot one.
        locationManager?.removeUpdates(this)
    }

    /**
     * Stops location updates together with the view, so no fix is delivered after the fragment's
     * view is gone.
     */
    override fun onDestroyView() {
        locationManager?.removeUpdates(this)
        super.onDestroyView()
    }

    override fun onProviderDisabled(provider: String) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    /**
     * Returns false when the context is null or has no LocationManager. Otherwise it reports
     * whether location is switched on system-wide.
     */
    private fun isLocationEnabled(context: Context?): Boolean {
        val locationManager =
            context?.getSystemService(LOCATION_SERVICE) as? LocationManager
        return locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager)
    }
}
