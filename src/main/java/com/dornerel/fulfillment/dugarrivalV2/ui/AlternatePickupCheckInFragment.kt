/*
 * Shows the alternate-pickup check-in screen inside the parent arrival flow and routes the user's
 * choice. onCreate copies the parent's latest order-status data into a view model scoped to this
 * fragment. onViewCreated uses that data to build the parent's title. Clicks from the bound layout
 * then either pick the next pickup screen or close the flow.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.ui.DugArrivalChildBaseFragmentV2
import com.dornerel.fulfillment.databinding.FragmentAlternatePickupCheckInBinding
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrivalV2.viewmodel.AlternatePickupSignInViewModel

class AlternatePickupCheckInFragment : DugArrivalChildBaseFragmentV2() {
    /**
     * Created on first access through the factory. NONE skips locking, so it is meant to be
     * touched from the main thread only.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this,
            AlternatePickupSignInViewModel.Factory()
        ).get(AlternatePickupSignInViewModel::class.java)
    }
    lateinit var binding: FragmentAlternatePickupCheckInBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unchecked cast of the parent's current LiveData value. If there is no value yet, or the
        // wrapper has no data, response becomes null.
        viewModel.response =
            (parentViewModel.orderEventStatusResponse.value as DataWrapper<DugArrivalResponse>?)?.data
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentAlternatePickupCheckInBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Relies on response having been set in onCreate before the title text is read.
        parentViewModel.setTitle(
            getString(R.string.alt_pickup_check_in_title, viewModel.getTitleText()))
        addObservers()
    }

    private fun addObservers() {
        // Drops earlier observers for this owner first, so a recreated view does not handle one
        // click twice.
        viewModel.clickActionLiveData.removeObservers(viewLifecycleOwner)
        viewModel.clickActionLiveData.observe(viewLifecycleOwner) {
            when (it.tag) {
                "i_am_picking_up" -> {
                    // Only an exact INSTORE match goes to in-store pickup. Every other pickup type
                    // goes to the park-by-sign screen.
                    if (parentViewModel.getPickupType() == "INSTORE") {
                        navigateSafely(AlternatePickupCheckInFragmentDirections.actionNavigateToInStorePickUpFragment().actionId)
                    } else {
                        navigateSafely(AlternatePickupCheckInFragmentDirections.actionNavigateToParkByAPickupSign().actionId)
                    }
                }

                "not_now" -> dismissDugV2Flow()
            }
        }
    }
}
