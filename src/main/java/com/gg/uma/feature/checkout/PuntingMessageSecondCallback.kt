/*
 * A second no-op callback object that ignores its argument.
 */
package com.gg.uma.feature.checkout

internal object PuntingMessageSecondCallback : (Any?) -> Unit {
    override fun invoke(p1: Any?) {}
}
