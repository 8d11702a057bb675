/*
 * Names the three actions of the scan screen: cancel, flash and scan.
 */
package com.gg.uma.ui.compose.scan

enum class ScanScreenActions {
    ACTION_CANCEL,
    ACTION_FLASH,
    ACTION_SCAN,
}
