/*
 * Takes a Boolean and ignores it, acting as a toggle handler that does nothing.
 */
package com.gg.uma.feature.gifting.compose

private object GiftingDetailNoOpToggle : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
