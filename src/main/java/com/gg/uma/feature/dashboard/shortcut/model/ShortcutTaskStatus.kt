/*
 * Records whether one shortcut task finished, with an optional item count, list flag and model.
 */
package com.gg.uma.feature.dashboard.shortcut.model

data class ShortcutTaskStatus(
    val taskType: String,
    val isComplete: Boolean,
    val itemCount: Int? = null,
    val isAddToList: Boolean? = false,
    val uiModel: Any? = null
)
