/*
 * Names the two actions of the go-to-settings screen: back and settings.
 */
package com.gg.uma.ui.compose.scan

enum class GoToSettingsScreenActions {
    ACTION_BACK,
    ACTION_SETTINGS,
}
