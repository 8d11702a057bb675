/*
 * Lists the two progress states a bonus path can be in.
 */
package com.gg.uma.ui.compose.uimodel

enum class BonusPathState {
    IN_PROGRESS,
    COMPLETED
}
