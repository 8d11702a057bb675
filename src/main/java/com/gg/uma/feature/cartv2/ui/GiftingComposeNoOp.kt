/*
 * A function object that does nothing when invoked.
 */
package com.gg.uma.feature.cartv2.ui

internal object GiftingComposeNoOp : () -> Unit {
    override fun invoke() {}
}
