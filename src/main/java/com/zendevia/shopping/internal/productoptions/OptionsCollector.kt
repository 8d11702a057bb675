/*
 * Replaces the fragment's adapter items wholesale with each incoming options state, then redraws
 * the whole list; an empty state clears it.
 */
package com.zendevia.shopping.internal.productoptions

import kotlinx.coroutines.flow.FlowCollector

internal class OptionsCollector(
    private val fragment: ProductOptionsFragment
) : FlowCollector<ProductOptionsState> {
    override suspend fun emit(value: ProductOptionsState) {
        fragment.adapterLazy.value.apply {
            this.items.run {
                clear()
                addAll(value.items)
            }
            notifyDataSetChanged()
        }
    }
}
