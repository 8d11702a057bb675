/*
 * Sends scanner navigation flagged as coming from the search bar, not the in-store tools section.
 */
package com.gg.uma.feature.ism.ui

private class HeaderScannerClick(
    private val clickListener: (IsmClickAction) -> Unit,
) : () -> Unit {
    override fun invoke() = clickListener.invoke(IsmClickAction.NavigateToScanner(isFromSearchBar = true, isFromInStoreToolsSection = false))
}
