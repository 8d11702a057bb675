/*
 * Yields the made-to-order maxItemMessage, or an empty string when the info or the message is
 * null.
 */
package com.gg.uma.ui.compose.productcard

internal object ProductCardItemWrapperMaxItemMessage : Function0<String> {
    override fun invoke(): String =
        ProductCardItemWrapper.aemSupportPreferences.madeToOrderInfo?.maxItemMessage.orEmpty()
}
