/*
 * Lists the stores of a ZIP code as pins on a Google map and as cards in a list, keeps the
 * selected store the same in both, and saves it. setUpViews wires the adapter, search view and
 * buttons, reuses or adds the child SupportMapFragment, and on a fresh start searches the ZIP
 * passed in the arguments. observeData puts each dugStores result into viewModel.storesList and
 * the adapter, and draws storeDataForMapMerger only once onMapReady has set map and isMapReady; if
 * the data comes first, onMapReady draws it. Marker tags and card positions are both turned into
 * indexes of viewModel.storesList, and selectStore checks each index before using it.
 */
package com.gg.uma.feature.checkout.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.gg.uma.feature.checkout.adapter.StorePickerAdapter
import com.gg.uma.feature.checkout.model.DugStoreMapObject
import com.gg.uma.feature.checkout.usecase.UCAandStoreUseCaseImpl
import com.gg.uma.feature.checkout.viewmodel.CheckoutStorePickerViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModelFactory
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentCheckoutStorePickerBinding
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.repository.DugRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository

/**
 * Store picker for pickup and for in-store mode (argument IS_FROM_ISM_HOME): the stores of a ZIP
 * code (searched, or ACCOUNT_ADD_ADDRESS_BOOK) as pins on the map and as cards in the list.
 * Picking a store on either selects it in both; the save button (in-store mode) or, at checkout, the card's tap
 * stores it as the user's store.
 */
class CheckoutStorePickerFragment :
    StorePickerBaseFragment<FragmentCheckoutStorePickerBinding, CheckoutStorePickerViewModel>(R.layout.fragment_checkout_store_picker),
    OnMapReadyCallback, StorePickerAdapter.StoreCardClickListener {

    /**
     * Read from the arguments on every access; a missing argument gives false, so the picker runs
     * in checkout mode.
     */
    private val isFromIsmHome: Boolean
        get() = arguments?.getBoolean("IS_FROM_ISM_HOME") ?: false

    /**
     * Built on first use, after the arguments are readable, with the mode as it is at that moment.
     */
    private val storePickerAdapter by lazy { StorePickerAdapter(isFromIsmHome) }

    /**
     * The map is assigned only in onMapReady, so this flag stops showStoresOnMap from running
     * before a map exists.
     */
    private var isMapReady = false

    // The sheet hosting the picker at checkout (checkout's steps, the pickup sheet) goes back one step on its onBackPressed
    private val progressiveFlowViewModel by lazy {
        // Scoped to the activity, so every fragment of this activity that asks for
        // ProgressiveFlowViewModel gets this same instance.
        ViewModelProvider(requireActivity(), ProgressiveFlowViewModelFactory(OrderRepository()))[ProgressiveFlowViewModel::class.java]
    }

    override fun getViewBinding(): FragmentCheckoutStorePickerBinding =
        FragmentCheckoutStorePickerBinding.inflate(layoutInflater)

    /**
     * Scoped to this fragment; the repositories and use case are built only when the view model is
     * first created, not on every call.
     */
    override fun getViewModelClass(): CheckoutStorePickerViewModel =
        ViewModelProvider(
            this,
            CheckoutStorePickerViewModel.Factory(
                DugRepository(),
                UCAandStoreUseCaseImpl(SelectServiceTypeRepository(), PreBookRepository(), StoreRepository())
            )
        )[CheckoutStorePickerViewModel::class.java]

    override fun setUpViews(savedInstanceState: android.os.Bundle?) {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.baseViewModel = viewModel
        viewModel.isFromIsmHome.set(isFromIsmHome)
        storePickerAdapter.setStoreCardOnClickListener(this)
        binding.rvStorePicker.layoutManager = LinearLayoutManager(requireContext())
        binding.rvStorePicker.adapter = storePickerAdapter
        binding.checkoutSearchStoreView.setOnQueryTextListener(this)
        binding.ivStorePickerBack.setOnClickListener { leave() }
        binding.btnSaveDugAddressIsm.setOnClickListener { saveSelectedStore() }

        // After recreation the child fragment manager already holds the map fragment, which is
        // reused; otherwise commitNow attaches a new one before getMapAsync is called.
        val mapFragment = childFragmentManager.findFragmentById(R.id.fl_map) as? SupportMapFragment
            ?: SupportMapFragment.newInstance().also {
                childFragmentManager.beginTransaction().replace(R.id.fl_map, it).commitNow()
            }
        mapFragment.getMapAsync(this)

        // On recreation the fragment-scoped view model keeps its LiveData, and the observers
        // receive the last result again, so the search is not repeated.
        if (savedInstanceState == null) {
            arguments?.getString("ACCOUNT_ADD_ADDRESS_BOOK")?.let { searchStores(it) }
        }
    }

    override fun observeData() {
        viewModel.dugStores.observe(viewLifecycleOwner) { result ->
            binding.umaProgressDialog.visibility = View.GONE
            // A failed result is treated as no stores: the ZIP error shows, the list empties, and
            // selectStore then rejects every index.
            val stores = if (result.status == DataWrapper.STATUS.SUCCESS) result.data.orEmpty() else emptyList()
            binding.txtZipError.visibility = if (stores.isEmpty()) View.VISIBLE else View.GONE
            viewModel.storesList = stores
            storePickerAdapter.setData(stores)
        }
        // Data that arrives before the map is ready is skipped here and drawn later by onMapReady
        // from the latest value.
        viewModel.storeDataForMapMerger.observe(viewLifecycleOwner) { mapStores ->
            if (isMapReady) showStoresOnMap(mapStores)
        }
        // The picker closes once the store is saved (preference, cart and store details), not before: leaving ends
        // the view model's save.
        viewModel.updateUCAPref.observe(viewLifecycleOwner) { leave() }
    }

    /**
     * Back one step: at checkout through the sheet hosting the picker (the activity's back would close the whole
     * sheet); in in-store mode, where the picker lies in the activity's container, by the activity's back.
     */
    private fun leave() {
        if (isFromIsmHome) activity?.onBackPressedDispatcher?.onBackPressed() else progressiveFlowViewModel.onBackPressed()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        isMapReady = true
        map.setMinZoomPreference(MIN_ZOOM)
        // Starts centred on the USA coordinates until showStoresOnMap moves the camera to the
        // bounds of the pins.
        map.moveCamera(CameraUpdateFactory.newLatLng(LatLng(USA_LATITUDE, USA_LONGITUDE)))
        // The tag is the store index set in showStoresOnMap; returning true consumes the click, so
        // the map's default marker behaviour does not run.
        map.setOnMarkerClickListener { marker ->
            (marker.tag as? Int)?.let { index -> selectStore(index, fromMap = true) }
            true
        }
        // Draws any store data that arrived before the map was ready.
        viewModel.storeDataForMapMerger.value?.let { showStoresOnMap(it) }
    }

    /**
     * Typing does nothing; a search runs only on submit.
     */
    override fun onSearchViewQueryTextChange(newText: String?): Boolean = false

    override fun onSearchViewQueryTextSubmit(query: String?): Boolean {
        // Surrounding spaces are trimmed, e.g. " 94588 " is searched as "94588".
        query?.trim()?.let { searchStores(it) }
        return true
    }

    override fun onClick(dugObject: DugObject, pos: Int) {
        selectStore(pos, fromMap = false)
        // At checkout the save button is not shown (in-store mode only): the store picked is the one saved
        if (!isFromIsmHome) saveSelectedStore()
    }

    private fun searchStores(zipCode: String) {
        viewModel.pickUpZipCode = zipCode
        // The dugStores observer hides this again when the result arrives.
        binding.umaProgressDialog.visibility = View.VISIBLE
        if (isFromIsmHome) viewModel.getIsmStoreDetails() else viewModel.getDugStoreDetails()
    }

    private fun selectStore(index: Int, fromMap: Boolean) {
        // An index outside storesList is ignored, e.g. a marker tag of 4 when a newer search
        // returned only 3 stores.
        if (index !in viewModel.storesList.indices) return
        if (fromMap) viewModel.setSelectedStoreIndexFromMap(index) else viewModel.setSelectedStoreIndexStoreCard(index)
        // dugObject holds the store that saveSelectedStore saves.
        viewModel.dugObject = viewModel.storesList[index]
        // The whole list is rebound, because both the old and the new selected cards change.
        storePickerAdapter.notifyDataSetChanged()
        binding.rvStorePicker.scrollToPosition(index)
    }

    private fun showStoresOnMap(mapStores: List<DugStoreMapObject>) {
        clearMapMarkers()
        val bounds = LatLngBounds.Builder()
        var hasStores = false
        mapStores.forEachIndexed { index, store ->
            val latitude = store.latitude ?: return@forEachIndexed
            val longitude = store.longitude ?: return@forEachIndexed
            val position = LatLng(latitude, longitude)
            map.addMarker(
                MarkerOptions()
                    .position(position)
                    .anchor(MAP_ANCHOR_VALUE, MAP_ANCHOR_VALUE)
                    .icon(BitmapDescriptorFactory.fromResource(store.getPinResource()))
            )?.tag = index
            bounds.include(position)
            hasStores = true
        }
        // LatLngBounds.Builder.build throws when no point was included, so the camera moves only
        // after at least one pin was added.
        if (hasStores) {
            // The second argument of newLatLngBounds is the padding in pixels around the bounds.
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), INITIAL_ZOOM))
        }
    }

    private fun saveSelectedStore() {
        // Nothing is saved until a store has been selected on the map or in the list.
        val selected = viewModel.dugObject ?: return
        if (isFromIsmHome) {
            viewModel.saveSelectedIsmAddress(selected)
        } else {
            viewModel.saveDeliveryPreference()
        }
    }
}
