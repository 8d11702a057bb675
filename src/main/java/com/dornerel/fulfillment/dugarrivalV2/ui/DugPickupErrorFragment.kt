package com.dornerel.fulfillment.dugarrivalV2.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.ui.DugArrivalChildBaseFragmentV2
import com.dornerel.fulfillment.databinding.FragmentDugV2ErrorBinding

/**
 * The pickup flow's error step (a late order, a closed store, the alternate pickup form), where the container starts
 * and the steps' actionNavigateToDugPickupErrorFragment lead.
 */
class DugPickupErrorFragment : DugArrivalChildBaseFragmentV2() {

    lateinit var binding: FragmentDugV2ErrorBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDugV2ErrorBinding.inflate(inflater, container, false)
        // Dismiss closes the pickup flow, as the module's error screen (DugV2ErrorScreen) takes its dismissFlow.
        binding.root.findViewById<View>(R.id.btnDismiss).setOnClickListener { dismissDugV2Flow() }
        return binding.root
    }
}
