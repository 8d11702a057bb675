/*
 * Parameterless click callback that forwards NavigateToCart to the wrapped listener.
 */
package com.gg.uma.feature.ism.ui

private class HeaderCartClick(
    private val clickListener: (IsmClickAction) -> Unit,
) : () -> Unit {
    override fun invoke() = clickListener.invoke(IsmClickAction.NavigateToCart)
}
