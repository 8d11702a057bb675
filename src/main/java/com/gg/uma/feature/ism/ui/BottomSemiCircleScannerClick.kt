/*
 * Sends scanner navigation flagged as coming from the in-store tools section, not the search bar.
 */
package com.gg.uma.feature.ism.ui

private class BottomSemiCircleScannerClick(
    private val clickListener: (IsmClickAction) -> Unit,
) : () -> Unit {
    override fun invoke() = clickListener.invoke(IsmClickAction.NavigateToScanner(isFromSearchBar = false, isFromInStoreToolsSection = true))
}
