/*
 * Turns each shared shopping state into the options screen's state. The selected attribute's name
 * becomes the title, and each of its values becomes a row item that is flagged as selected,
 * checked for availability and given dark or light styles from the view model's theme. The result
 * is passed straight on to the downstream collector.
 */
package com.zendevia.shopping.internal.productoptions

import com.zendevia.shopping.ShoppingTheme
import com.zendevia.shopping.internal.shared.SharedState

import kotlinx.coroutines.flow.FlowCollector

internal class OptionsStateMapper(
    private val downstream: FlowCollector<ProductOptionsState>,
    private val viewModel: ProductOptionsViewModel,
) : FlowCollector<SharedState?> {
    override suspend fun emit(value: SharedState?) {
        var payloadName = ""
        val payloadValues: List<ProductOptionItem> = run {
            // A null state or a missing selected attribute yields an empty title and no items, and
            // that empty state is still emitted downstream.
            if (value?.selectedAttribute == null) return@run emptyList()
            value.selectedAttribute.let {
                payloadName = it.name

                return@run it.values.map { optionValue ->
                    ProductOptionItem(
                        attribute = it,
                        value = optionValue,
                        isSelected = it.selectedValue == optionValue,
                        isAvailable = viewModel.availabilityChecker.isAvailable(
                            value = value,
                            attribute = it.name,
                            optionValue = optionValue
                        ),
                        themedResources = when (viewModel.viewOptions.theme) {
                            // Any theme other than DARK falls back to the light styles.
                            ShoppingTheme.DARK -> ProductOptionItem.darkStyles
                            else -> ProductOptionItem.lightStyles
                        }
                    )
                }
            }
        }
        downstream.emit(
            ProductOptionsState(
                title = payloadName,
                items = payloadValues
            )
        )
    }
}
