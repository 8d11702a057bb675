/*
 * Callback that takes no arguments, does nothing and returns Unit.
 */
package com.gg.uma.feature.wayfinder

internal object ViewCreatedCallback : () -> Unit {
    override fun invoke() {}
}
