/*
 * Binds the list header to MyListViewModel so its layout expressions can read the view model. It
 * also wires two actions. Send-to-list and view-map both forward to the listener held on the
 * MyListHeaderAdapter companion, looked up at click time. The bound data is not read.
 */
package com.gg.uma.feature.mylist.viewholder

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.mylist.adapter.MyListHeaderAdapter
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.dornerel.coreui.util.setOnClickWithDebounce
import com.dornerel.mcommerce.android.databinding.LayoutMyProductListItemCountBinding

class MyListHeaderItemViewHolder(
    val bindings: LayoutMyProductListItemCountBinding,
    val viewModel: MyListViewModel
) : BaseViewHolder<BaseUiModel>(bindings.root) {

    override fun onBindData(data: BaseUiModel) {
        // Setting the view model and flushing at once keeps the header in step with the model on
        // each bind.
        bindings?.viewmodel = viewModel
        bindings?.executePendingBindings()

        InstrumentationCallbacks.setOnClickListenerCalled(bindings.tvSendToList) {
            MyListHeaderAdapter.itemClickListener?.onSendListToCartClickedListener()
        }

        // The store-map action goes through setOnClickWithDebounce, while send-to-list uses the
        // instrumented listener above.
        bindings.tvNavigateToStoreMap.setOnClickWithDebounce {
            MyListHeaderAdapter.itemClickListener?.onViewMapClickedListener()
        }

    }
}
