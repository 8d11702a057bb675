/*
 * Renders HeadToBakeryScreen in a ComposeView, passing the store's first address line from
 * parentViewModel. onAttach runs before the view is built; it sets the geofence prefs flag
 * userPrompted and posts LocationState.ShutDown to GeoHelper's location state. onViewCreated then
 * sets the parent title from the customer's first name.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.fulfillment.base.ui.DugArrivalChildBaseFragmentV2
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrivalV2.ui.compose.HeadToBakeryScreen
import com.dornerel.fulfillment.geofence.GeoHelper
import com.dornerel.fulfillment.geofence.LocationState
import com.dornerel.fulfillment.geofence.repository.GeoFenceRepository

class HeadToBakeryFragment : DugArrivalChildBaseFragmentV2() {


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The address is read when the content composes, and a null store address or null first
        // line passes null to the screen.
        return ComposeView(requireContext()).apply {
            setContent {
                HeadToBakeryScreen(
                   parentViewModel.getStoreAddress()?.addressLine1
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        GeoFenceRepository.init(context).run {
            geoPrefs.userPrompted = true
        }
        GeoHelper.locationState.postValue(LocationState.ShutDown)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any null along the chain, including no current response value, gives an empty name, so
        // the title is formatted with an empty string.
        val firstName =
            (parentViewModel.orderEventStatusResponse.value as DataWrapper<DugArrivalResponse>?)
                ?.data?.orderDetails?.customer?.name?.firstName ?: ""
        parentViewModel.setTitle(
            getString(
                com.dornerel.fulfillment.R.string.head_to_bakery_title,
                firstName
            )
        )
    }
}
