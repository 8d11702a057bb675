/*
 * Single stateless no-argument callback whose invocation does nothing at all.
 */
package com.gg.uma.common.container

internal object SearchContainerFragmentFftCtaNoOp : () -> Unit {
    override fun invoke() {
    }
}
