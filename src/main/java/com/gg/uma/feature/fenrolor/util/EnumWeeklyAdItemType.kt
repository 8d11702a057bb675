/*
 * Pairs each weekly ad item kind with a fixed integer code.
 */
package com.gg.uma.feature.fenrolor.util

enum class EnumWeeklyAdItemType(var value:Int) {
   OFFER_DETAIL(1),
   COUPON_DETAIL(25),
   BANNER_DETAIL(5)
}
