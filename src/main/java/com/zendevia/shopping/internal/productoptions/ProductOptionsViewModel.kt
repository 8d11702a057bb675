/*
 * Exposes the options screen state. optionsFlow collects the shared view model's state and maps
 * each emission through OptionsStateMapper, which reads this model's availability checker and
 * theme.
 */
package com.zendevia.shopping.internal.productoptions

import androidx.lifecycle.ViewModel

import com.zendevia.shopping.ShoppingViewOptions
import com.zendevia.shopping.internal.AvailabilityChecker
import com.zendevia.shopping.internal.ShoppingImpl
import com.zendevia.shopping.internal.shared.SharedViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ProductOptionsViewModel(
    val shoppingSharedViewModel: SharedViewModel,
    val availabilityChecker: AvailabilityChecker,
    shoppingImpl: ShoppingImpl,
) : ViewModel() {

    /**
     * Read once, when the view model is built; the mapper takes the theme from this value.
     */
    val viewOptions: ShoppingViewOptions =
        shoppingImpl.viewOptions.value

    /**
     * A cold flow, so each collector starts its own collection of the shared state.
     */
    val optionsFlow: Flow<ProductOptionsState> = flow {
        shoppingSharedViewModel.state.collect(
            OptionsStateMapper(
                downstream = this,
                viewModel = this@ProductOptionsViewModel
            )
        )
    }

    /**
     * The shared view model, under the name the overscroll listener reads.
     */
    @JvmField
    val sharedViewModel: SharedViewModel = shoppingSharedViewModel
}
