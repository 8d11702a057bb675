package com.gg.uma.feature.progressiveflow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerel.mcommerce.android.repository.OrderRepository

/**
 * Factory class for creating instances of [ProgressiveFlowViewModel].
 *
 * This factory is responsible for constructing the [ProgressiveFlowViewModel] with its required
 * dependencies, such as the [OrderRepository]. It implements the [ViewModelProvider.Factory] so
 * that the system can instantiate the view model.
 *
 * @param orderRepository The repository used to get order-related data.
 * Defaults to a new instance of [OrderRepository].
 */
class ProgressiveFlowViewModelFactory(
    private val orderRepository: OrderRepository = OrderRepository()
) : ViewModelProvider.Factory {

    /**
     * Creates a new instance of the given [ViewModel] class.
     *
     * @param modelClass The class of the [ViewModel] that should be created.
     * @return A newly created instance of the [ProgressiveFlowViewModel].
     * @throws IllegalArgumentException if the provided [modelClass] is not assignable
     * from [ProgressiveFlowViewModel].
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom passes when modelClass is ProgressiveFlowViewModel or one of its
        // supertypes. A request for plain ViewModel therefore also gets a
        // ProgressiveFlowViewModel.
        if (modelClass.isAssignableFrom(ProgressiveFlowViewModel::class.java)) {
            // The cast is unchecked, but the check above guarantees that T is a supertype of the
            // created instance.
            @Suppress("UNCHECKED_CAST")
            return ProgressiveFlowViewModel(
                mOrderRepository = orderRepository
            ) as T
        }
        // Any unrelated class fails fast here instead of returning null.
        throw IllegalArgumentException("Not found the view model:$modelClass")
    }
}
