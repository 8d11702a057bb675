/*
 * Immutable progress-bar state: visibility, hidden by default, and an optional title, null by
 * default.
 */
package com.gg.uma.feature.cartv2.viewmodel

data class ProgressBarData(val isProgressBarShown: Boolean = false, val progressTitle: String? = null)
