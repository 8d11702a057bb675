/*
 * Shows the order-picked-up screen inside the arrival flow: it inflates a layout with no bound
 * data, reports the screen to analytics when the fragment is created, and sets the shared title
 * once its view exists.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.ui.DugArrivalChildBaseFragmentV2
import com.dornerel.fulfillment.base.utils.trackState
import com.dornerel.fulfillment.databinding.FragmentOrderPickedUpBinding
import com.dornerel.fulfillment.dugarrival.utils.FulfillmentAnalyticsScreen

class OrderPickedUpFragment : DugArrivalChildBaseFragmentV2() {

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding =
      FragmentOrderPickedUpBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Called in onCreate instead of onViewCreated, so the screen is tracked once per fragment
    // instance, not again when only the view is rebuilt.
    trackState(FulfillmentAnalyticsScreen.DUG_ARRIVAL_ORDER_PICKED_UP)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    parentViewModel.setTitle(getString(R.string.order_picked_up_text))
  }
}
