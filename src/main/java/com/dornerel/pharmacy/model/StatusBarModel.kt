/*
 * Carries two integers for a status bar color and its color mode.
 */
package com.dornerel.pharmacy.model

data class StatusBarModel (
    val statusBarColor: Int,
    val statusBarColorMode: Int,
)
