/*
 * Binds one events carousel row through data binding, handing the layout the model, an optional
 * click listener, an optional EventsViewModel and the row's position in one pass. The nested
 * RecyclerView is kept in a public field so code that holds this holder can reach the inner list.
 */
package com.gg.uma.feature.loyaltyhub.deals.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.loyaltyhub.deals.model.EventCarouselUiModel
import com.gg.uma.feature.loyaltyhub.deals.viewmodel.EventsViewModel
import com.dornerel.mcommerce.android.databinding.ViewholderEventsDealsItemBinding

class EventsCarouselViewHolder(
    private val viewBinding: ViewholderEventsDealsItemBinding,
    private val onClick: OnClick<BaseUiModel>?,
    private val eventsViewModel: EventsViewModel?
) : BaseViewHolder<EventCarouselUiModel>(viewBinding.root) {

    var carouselRecyclerView: RecyclerView = viewBinding.rvEventDealsChild

    override fun onBindData(data: EventCarouselUiModel) {
        viewBinding.apply {
            model = data
            listener = onClick
            viewModel = eventsViewModel
            // absoluteAdapterPosition is counted in the RecyclerView's own adapter, not in any
            // nested adapter that may supply this row.
            position = absoluteAdapterPosition
            carouselRecyclerView = rvEventDealsChild
            executePendingBindings()
        }
    }
}
