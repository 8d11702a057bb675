/*
 * A callback object that accepts any value and ignores it.
 */
package com.gg.uma.feature.checkout

internal object PuntingMessageFirstCallback : (Any?) -> Unit {
    override fun invoke(p1: Any?) {}
}
