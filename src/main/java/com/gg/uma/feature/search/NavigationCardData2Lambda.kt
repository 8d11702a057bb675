/*
 * A () -> Unit singleton whose invoke does nothing, so calling it has no effect.
 */
package com.gg.uma.feature.search

object NavigationCardData2Lambda : () -> Unit {
    override fun invoke() {}
}
