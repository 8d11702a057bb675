/*
 * Wraps a quantity callback and passes each received value to it unchanged.
 */
package com.dornerel.coreui.pantry.components.pdscustom

private class SpotlightProductCardQuantityUpdate1(
    private val onQuantityUpdate: Function1<Any, Unit>,
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        onQuantityUpdate.invoke(it)
    }
}
