/*
 * Holds fixed dp spacing and size values as Dp constants, shared by name across the checkout
 * Compose layouts.
 */
package com.gg.uma.feature.checkout.compose

import androidx.compose.ui.unit.dp

@Suppress("MagicNumber")
object CheckoutComposeConstants {
    val sevenDp = 7.dp
    val eightDp = 8.dp
    val fourteenDp = 14.dp
    val fifteenDp = 15.dp
    val seventeenDp = 17.dp
    val nineteenDp = 19.dp
    val thirteenDp = 13.dp
    val elevenDp = 11.dp
    val sixDp = 6.0.dp
    val twoDp = 2.dp
    val fiveDp = 5.dp
    val tenDp = 10.dp
}
