/*
 * Keeps a code only when it is neither null, empty nor only whitespace.
 */
package com.gg.uma.feature.checkout.viewmodel

internal val PromoCodeNotBlankFilter: (String?) -> Boolean = { !it.isNullOrBlank() }
