package com.zendevia.shopping.internal.productdetails

import com.zendevia.shopping.internal.shared.SharedViewModel
import com.zendevia.shopping.internal.shared.ShoppingEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update

/**
 * The product details screen's view of the shared shopping state: the rows it shows
 * ([detailsFlow]), the events it sends to the other screens ([events]) and receives
 * ([sharedEvents]).
 */
internal class ProductDetailsSharedViewModel(
    @JvmField val sharedViewModel: SharedViewModel,
) {
    @JvmField
    val events: Events = Events()

    @Suppress("UNCHECKED_CAST")
    val detailsFlow: Flow<ProductDetailsListState> =
        ProductDetailsMappedFlow(sharedViewModel.stateFlow, this) as Flow<ProductDetailsListState>

    val sharedEvents: Flow<ShoppingEvent> = sharedViewModel.events

    /**
     * Sends an event to the other shopping screens.
     */
    inner class Events {
        fun send(event: ShoppingEvent) {
            sharedViewModel.sendEvent(event)
        }
    }

    companion object {
        /**
         * A close of the options screen brings the product back.
         */
        @JvmStatic
        fun handleClose(viewModel: ProductDetailsSharedViewModel) {
            viewModel.sharedViewModel.mutableState.update { state -> state?.copy(selectedAttribute = null) }
        }
    }
}
