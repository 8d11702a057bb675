/*
 * Bottom-content click handler that accepts any IsmClickAction and does nothing.
 */
package com.gg.uma.feature.ism.ui

internal data object BottomContentNoOpClick : (IsmClickAction) -> Unit {
    override fun invoke(action: IsmClickAction) = Unit
}
