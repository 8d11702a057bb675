/*
 * Exit-store-mode click handler that ignores every action it receives.
 */
package com.gg.uma.feature.ism.ui

internal data object ExitStoreModeClickNoOp : (IsmClickAction) -> Unit {
    override fun invoke(action: IsmClickAction) = Unit
}
