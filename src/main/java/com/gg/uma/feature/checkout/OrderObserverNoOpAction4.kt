/*
 * Empty action: invoking it has no effect and returns Unit.
 */
package com.gg.uma.feature.checkout

internal object OrderObserverNoOpAction4 : Function0<Unit> {
    override fun invoke() =
        Unit
}
