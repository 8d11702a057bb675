/*
 * Main content click handler that ignores whatever IsmClickAction it is given.
 */
package com.gg.uma.feature.ism.ui

internal data object MainContentNoOpClick : (IsmClickAction) -> Unit {
    override fun invoke(action: IsmClickAction) = Unit
}
