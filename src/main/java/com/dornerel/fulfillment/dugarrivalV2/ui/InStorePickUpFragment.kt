/*
 * Runs the in-store pickup step of the arrival flow: it shows a Compose screen with the store
 * address, reports an ARRIVED event when the user notifies the store, and moves to the show-code
 * screen once the shared parentViewModel reports success for that action. Map directions open in a
 * bottom sheet, falling back to a maps intent or the Play Store listing. A local view model
 * decides when the host activity, which onAttach requires to be an OnTheWayLocationListener, must
 * start location updates. onAttach has to run before that observer can fire.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dornerel.coreui.mapdirections.GetMapDirectionBottomSheet
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.fulfillment.base.ui.DugArrivalChildBaseFragmentV2
import com.dornerel.fulfillment.databinding.FragmentInstorePickupBinding
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.model.UpdateStatusData
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayLocationListener
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.fulfillment.dugarrivalV2.datamapper.GeoFenceDataMapper
import com.dornerel.fulfillment.dugarrivalV2.datamapper.ParkByAPickupSignDataMapper
import com.dornerel.fulfillment.dugarrivalV2.usecase.GeoFenceUseCaseImpl
import com.dornerel.fulfillment.dugarrivalV2.usecase.ParkByPickupSignUseCaseImpl
import com.dornerel.fulfillment.dugarrivalV2.viewmodel.InStorePickUpViewModel

class InStorePickUpFragment : DugArrivalChildBaseFragmentV2() {

    /**
     * The factory wires both use cases with the fragment's context. The first access is in
     * onCreate, after onAttach, so that context is already set.
     */
    private val viewModel: InStorePickUpViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this,
            InStorePickUpViewModel.Factory(
                ParkByPickupSignUseCaseImpl(ParkByAPickupSignDataMapper(context)),
                GeoFenceUseCaseImpl(GeoFenceDataMapper(context))
            )
        )[InStorePickUpViewModel::class.java]
    }

    /**
     * Assigned in onAttach, which throws if the host does not implement the interface, so later
     * calls can use it without a check.
     */
    private lateinit var listener: OnTheWayLocationListener

    // Starts the location service once, then resets the request flag
    private val startLocationServiceObserver = Observer<Boolean> { started ->
        if (started) {
            // The observer and the flag are cleared before the listener is called, so a later
            // emission of true cannot start the service a second time.
            viewModel.startLocationService.removeObservers(viewLifecycleOwner)
            viewModel.startLocationService.value = false
            listener.startLocationService()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The response is set before initGeoFence and setDugStartTime run, so both calls can read
        // it. It may be null if the parent has no status data yet.
        viewModel.response = parentViewModel.orderEventStatusResponse.value?.data
        viewModel.initGeoFence(parentViewModel.getPickupType())
        viewModel.setDugStartTime()
    }

    lateinit var binding: FragmentInstorePickupBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentInstorePickupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentViewModel.setTitle(viewModel.inStorePickUpTitleText().orEmpty())
        val storeAddress = parentViewModel.getStoreAddress()?.addressLine1.orEmpty()

        binding.composeView.setContent {
            ParkingAndComeInsideUI(
                ::updateOrderStatus,
                ::openMapDirectionOptions,
                storeAddress
            )
        }

        // Any earlier observer on this view's owner is removed first, so only one observer reacts
        // to each update.
        parentViewModel.orderArrivedEventStatusUpdateSuccess.removeObservers(
            viewLifecycleOwner
        )
        // Success updates are filtered by their source tag, so only updates started from this
        // screen's notify action trigger navigation.
        parentViewModel.orderArrivedEventStatusUpdateSuccess.observe(
            viewLifecycleOwner
        ) { (result, from) ->
            if (result && from == CLICK_ACTION_NOTIFY_STORE) {
                val directions =
                    InStorePickUpFragmentDirections.actionNavigateToShowCodeFragment(
                        argDirectLanding = false
                    )
                navigateSafely(directions.actionId, directions.arguments)
            }
        }
        addGeoFenceObservers()
    }

    private fun updateOrderStatus() {
        parentViewModel.showProgress(true)
        // updateOrderStatus itself is passed as the callback, so calling it runs the whole request
        // again, progress indicator included.
        parentViewModel.updateOrderEventStatus(true,
            Event.ARRIVED,
            CLICK_ACTION_NOTIFY_STORE,
            getUpdateStatusData()
        ) { updateOrderStatus() }
    }

    private fun openMapDirectionOptions() {
        // A failure while building or showing the sheet falls back to openMap. A null store
        // address does nothing.
        try {
            parentViewModel.getStoreAddress()?.apply {
                val address = "${addressLine1}, ${city}, ${state}, ${zip}"
                val bundle = Bundle()
                bundle.putString(ADDRESS, address)
                val mapDirectionBottomSheet =
                    GetMapDirectionBottomSheet()
                mapDirectionBottomSheet.arguments = bundle
                activity?.supportFragmentManager?.let { fragmentManager ->
                    mapDirectionBottomSheet.show(
                        fragmentManager,
                        mapDirectionBottomSheet.tag
                    )
                }
            }
        } catch (e: Exception) {
            openMap()
        }
    }

    private fun openMap() {
        try {
            // The branch is taken only when a context exists and the maps package is installed.
            // With a null context the else branch's let also does nothing.
            if (context?.let {
                    GeoExt.isApplicationInstalled(
                        it,
                        MAP_PACKAGE_NAME
                    )
                } == true) {
                parentViewModel.getStoreAddress()?.apply {
                    val intent =
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "geo:0,0?q=" + Uri.encode("$addressLine1, $city, $state, $zip")
                            )
                        )
                    startActivity(intent)
                }
            } else {
                context?.let { GeoExt.launchPlayStoreApplication(it, MAP_PACKAGE_NAME) }
            }
        } catch (e: java.lang.Exception) {
            // Any failure, such as no activity to handle the intent, sends the user to the maps
            // app's store listing.
            context?.let { GeoExt.launchPlayStoreApplication(it, MAP_PACKAGE_NAME) }
        }
    }

    /**
     * If the response or its code is null, an empty authentication code is sent.
     */
    fun getUpdateStatusData(): UpdateStatusData {
        return UpdateStatusData(
            event = Event.STORE_NOTIFIED,
            dugtype = "INSTORE",
            dugAuthenticationCode = parentViewModel.orderEventStatusResponse.value?.data?.dugAuthenticationCode
                ?: ""
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnTheWayLocationListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnTheWayLocationListener")
        }
    }

    private fun addGeoFenceObservers() {
        // Removing first keeps a single registration if this runs again for the same view owner.
        viewModel.startLocationService.removeObservers(viewLifecycleOwner)
        viewModel.startLocationService.observe(
            viewLifecycleOwner,
            startLocationServiceObserver
        )
    }

    companion object {
        const val CLICK_ACTION_NOTIFY_STORE = "notify_store"
        const val MAP_PACKAGE_NAME = "com.google.android.apps.maps"
        const val ADDRESS = "address"
    }
}
