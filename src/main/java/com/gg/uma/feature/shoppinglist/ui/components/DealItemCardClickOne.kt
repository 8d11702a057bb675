/*
 * Click handler that passes each invocation unchanged to the wrapped no-argument callback.
 */
package com.gg.uma.feature.shoppinglist.ui.components

class DealItemCardClickOne(
    private val onItemClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onItemClicked.invoke()
    }
}
