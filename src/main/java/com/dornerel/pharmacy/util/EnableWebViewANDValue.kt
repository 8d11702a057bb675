/*
 * Pairs True and False with the integers 1 and 0.
 */
package com.dornerel.pharmacy.util

enum class EnableWebViewANDValue(private val isEnabled: Int) {
    True(1),
    False(0);

    fun isEnabled() = isEnabled
}
