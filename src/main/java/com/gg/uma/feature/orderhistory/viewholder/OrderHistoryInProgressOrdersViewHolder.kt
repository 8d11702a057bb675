/*
 * Shows an in-progress order row with an embedded map that cannot be clicked. The map is created
 * and requested once, when the holder is built. Each bind swaps in the model and click listener,
 * and when the map becomes ready it goes to whichever model is bound at that moment.
 */
package com.gg.uma.feature.orderhistory.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.dornerel.mcommerce.android.databinding.OrderHistoryInProgressOrdersItemBinding

@Suppress("DEPRECATION")
class OrderHistoryInProgressOrdersViewHolder(
    private val viewBinding: OrderHistoryInProgressOrdersItemBinding,
    private val onClick: OnClickAction<BaseUiModel>
) :
    BaseViewHolder<OrderHistoryInProgressOrdersModel>(viewBinding.root), OnMapReadyCallback {
    override fun onBindData(data: OrderHistoryInProgressOrdersModel) {
        viewBinding.listener = onClick
        viewBinding.model = data
        viewBinding.executePendingBindings()
    }

    init {
        with(viewBinding.mapViewOrder) {
            // The MapView must get onCreate before getMapAsync; null means there is no saved
            // state.
            onCreate(null)
            isClickable = false
            getMapAsync(this@OrderHistoryInProgressOrdersViewHolder)
        }
    }

    override fun onMapReady(map: GoogleMap) {
        MapsInitializer.initialize(viewBinding.root.context)
        // If no model has been bound when the map becomes ready, the map is not handed on.
        viewBinding.model?.onMapReadyModel(map)
    }
}
