/*
 * A second callback that takes no arguments and does nothing when invoked.
 */
package com.gg.uma.feature.gifting.compose

private object GiftingDetailNoOpAction3 : () -> Unit {
    override fun invoke() = Unit
}
