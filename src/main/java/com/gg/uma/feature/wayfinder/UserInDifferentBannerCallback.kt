/*
 * Callback that accepts any value, including null, and does nothing.
 */
package com.gg.uma.feature.wayfinder

internal object UserInDifferentBannerCallback : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}
