/*
 * Rejects empty and whitespace-only strings, keeping those with visible characters.
 */
package com.gg.uma.feature.slotselector.viewmodel

internal val ExpiredPromoNotBlank: (String) -> Boolean = { s -> s.isNotBlank() }
