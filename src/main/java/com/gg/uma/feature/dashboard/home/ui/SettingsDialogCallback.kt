/*
 * A callback that accepts a result of any type and does nothing with it.
 */
package com.gg.uma.feature.dashboard.home.ui

internal object SettingsDialogCallback : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
    }
}
