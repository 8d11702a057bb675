/*
 * Parameterless callback that forwards NavigateToGlobalSearch to the wrapped click listener.
 */
package com.gg.uma.feature.ism.ui

private class HeaderGlobalSearchClick(
    private val clickListener: (IsmClickAction) -> Unit,
) : () -> Unit {
    override fun invoke() = clickListener.invoke(IsmClickAction.NavigateToGlobalSearch)
}
