/*
 * Forwards a push-section navigation named "wayfinder" to the wrapped click listener.
 */
package com.gg.uma.feature.ism.ui

private class BottomSemiCircleWayfinderClick(
    private val clickListener: (IsmClickAction) -> Unit,
) : () -> Unit {
    override fun invoke() = clickListener.invoke(IsmClickAction.NavigateWithPushSection("wayfinder"))
}
