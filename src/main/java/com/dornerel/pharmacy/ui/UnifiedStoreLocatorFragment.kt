/*
 * Shows a list of pharmacy stores, backed by a view model bound to the layout and a recycler view
 * adapter. When the view is created it sets the current store from the scheduler state, subscribes
 * its observers, signals loading and then fetches stores by zip code. The observers turn view
 * model events into fetches by coordinates or by zip or address, show error dialogs with a retry,
 * and drive the progress dialog and navigation through integer codes. The `location` field is read
 * by coordinate refreshes and by retries.
 */
package com.dornerel.pharmacy.ui

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.adapter.UnifiedStoreListAdapter
import com.dornerel.pharmacy.databinding.UnifiedStoreLocatorFragmentBinding
import com.dornerel.pharmacy.model.ErrorModel
import com.dornerel.pharmacy.repository.StoresRequestType
import com.dornerel.pharmacy.util.AnalyticsScreen
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.PharmacyFlowHelper
import com.dornerel.pharmacy.viewmodel.UnifiedStoreLocatorViewModel

import org.koin.android.viewmodel.ext.android.viewModel

class UnifiedStoreLocatorFragment : VaccineSchedulerBaseFragment() {

    private val viewModel: UnifiedStoreLocatorViewModel by viewModel()

    private lateinit var binding: UnifiedStoreLocatorFragmentBinding
    /**
     * Read from the fragment arguments in onCreate; it is false when newInstance is called with
     * its default.
     */
    private var noLocationsFound = false
    /**
     * Its latitude and longitude are passed as strings; the safe calls turn a null location into
     * null for both coordinates.
     */
    private var location: Location? = null

    private val requestLocationObserver: Observer<Any> by lazy {
        Observer<Any> {
            // Any emission, whatever its value, empties the view model's zip code.
            viewModel.zipCode = ""
        }
    }

    private val refreshStoresObserver: Observer<Any> by lazy {
        Observer<Any> {
            startProgressDialog(getString(R.string.loading), context)
            viewModel.fetchLocations(StoresRequestType.STORES_FETCH_LAT_LONG, location?.latitude?.toString(), location?.longitude?.toString())
        }
    }

    private val requestStoresObserver: Observer<String> by lazy {
        Observer<String> { it ->
            startProgressDialog(getString(R.string.loading), context)
            // The emitted string is sent as the zip code or address.
            viewModel.fetchLocations(StoresRequestType.STORES_FETCH_ZIP_OR_ADDRESS, zipOrAddress = it)
        }
    }

    private val storesErrorObserver: Observer<ErrorModel> by lazy {
        Observer<ErrorModel> {
            // The "empty_zip_code" error gets a plain alert with no retry, and missing titles or
            // messages become empty strings. Every other error gets the network error dialog,
            // whose action reruns the failed fetch.
            if (it.errorCode == "empty_zip_code") {
                context?.let { ctx ->
                    showAlertDialog(ctx, it.title ?: "", it.message ?: "")
                }
            } else {
                displayNetworkErrorDialog(it.title, it.message, it.errorCode, { dialog, which ->
                    startProgressDialog(getString(R.string.loading), context)
                    // The location and the error model are both passed, so the view model picks
                    // which request to repeat.
                    viewModel.fetchLocationsBasedOnRequestType(location, it)
                })
            }
        }
    }

    // 0: show the loading dialog, 1: dismiss it, 2: continue to date selection
    private val updateUIObserver: Observer<Int> by lazy {
        Observer<Int> {
            when (it) {
                0 -> {
                    startProgressDialog(getString(R.string.loading), context)
                }
                1 -> {
                    endProgressDialog()
                }
                2 -> {
                    // Cleared before navigating, because LiveData hands its current value to each
                    // new observer. A recreated view would otherwise receive 2 again and navigate
                    // a second time.
                    viewModel.updateUILiveData.value = null
                    navigateToUnifiedDateSelectionFragment()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            noLocationsFound = getBoolean(ARG_NO_LOCATIONS_FOUND)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.unified_store_locator_fragment, container, false
        )
        binding.viewModel = viewModel
        binding.storeRecyclerView.apply {
            // Removing the item animator stops change animations when the store list updates.
            itemAnimator = null
            adapter = UnifiedStoreListAdapter(viewModel, PharmacyFlowHelper.isFromCovidTestFlow)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The current store is set before the observers are subscribed and before the first fetch.
        updateCurrentStoreLocation()
        observeViewModel()
        PharmacyDataHelper.trackState(AnalyticsScreen.STORE_LOCATOR)
        // postValue is delivered to the observer later on the main thread, which opens the loading
        // dialog.
        viewModel.updateUILiveData.postValue(0)
        // The zip comes from the customer profile first, then the scheduler location's zip code,
        // then the module's location search data; if all three are null, null is sent.
        viewModel.fetchLocations(StoresRequestType.STORES_FETCH_ZIP_OR_ADDRESS, zipOrAddress = PharmacyDataHelper.customerData?.customerProfile?.zip
                ?: PharmacyDataHelper.customerData?.schedulerState?.location?.zipCode
                ?: PharmacyDataHelper.moduleData?.locationSearchData)
    }

    override fun onBackPressed(): Boolean {
        popFragment(UnifiedStoreLocatorFragment::class.java.simpleName, parentFragmentManager)
        return super.onBackPressed()
    }

    private fun navigateToUnifiedDateSelectionFragment() {
        replaceFragment(UnifiedDateSelectionFragment.newInstance(), UnifiedDateSelectionFragment::class.java.simpleName,
                UnifiedStoreLocatorFragment::class.java.simpleName, R.id.pharmacy_fragment_container, parentFragmentManager)
    }

    private fun observeViewModel() {
        // The view lifecycle owner ties each observer to the view, so the observers stop when the
        // view is destroyed and are added again on recreation.
        viewModel.requestLocation.observe(viewLifecycleOwner, requestLocationObserver)
        viewModel.refreshStores.observe(viewLifecycleOwner, refreshStoresObserver)
        viewModel.requestStores.observe(viewLifecycleOwner, requestStoresObserver)
        viewModel.storesErrorEvent.observe(viewLifecycleOwner, storesErrorObserver)
        viewModel.updateUILiveData.observe(viewLifecycleOwner, updateUIObserver)
    }

    private fun updateCurrentStoreLocation() {
        PharmacyDataHelper.customerData?.schedulerState?.location?.let {
            viewModel.currentStore = it
        }
    }

    override fun onFragmentShown() {
        viewModel.onViewShown()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Repeats the screen tracking from onViewCreated each time the fragment becomes visible
        // again.
        if (!hidden) {
            PharmacyDataHelper.trackState(AnalyticsScreen.STORE_LOCATOR)
        }
    }

    companion object {
        private const val ARG_NO_LOCATIONS_FOUND = "no_locations_found"

        @JvmStatic
        fun newInstance(noResultsError: Boolean = false) =
                UnifiedStoreLocatorFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean(ARG_NO_LOCATIONS_FOUND, noResultsError)
                    }
                }
    }

    override fun shouldShowStepperView() = false
}
