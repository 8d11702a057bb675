/*
 * Maps a checkbox size to its icon size, box size, border width, label font size and label line
 * height, all fixed at construction with MEDIUM as the default. Each when lists both sizes with no
 * else branch, so adding a size fails to compile until every mapping handles it.
 */
package com.dornerel.coreui.pantry.components.checkbox

import androidx.compose.ui.unit.em

import com.dornerel.coreui.pantry.components.text.TextToken

import compose.PDSGlobal

internal class CheckboxDimens(size: PDSCheckboxSize = PDSCheckboxSize.MEDIUM) {
    val iconSize = when (size) {
        PDSCheckboxSize.SMALL -> PDSGlobal.sizeWidth100
        PDSCheckboxSize.MEDIUM -> PDSGlobal.sizeWidth200
    }

    val checkboxSize = when (size) {
        PDSCheckboxSize.SMALL -> PDSGlobal.sizeWidth200
        PDSCheckboxSize.MEDIUM -> PDSGlobal.sizeWidth400
    }

    val borderWidth = when (size) {
        PDSCheckboxSize.SMALL -> PDSGlobal.borderWidth150
        PDSCheckboxSize.MEDIUM -> PDSGlobal.borderWidth300
    }

    val labelFontSize = when (size) {
        PDSCheckboxSize.SMALL -> TextToken.Size.Small
        PDSCheckboxSize.MEDIUM -> TextToken.Size.Large
    }

    val labelLineHeight = when (size) {
        // Line height is given in em, so it scales with the label's font size instead of being a
        // fixed length.
        PDSCheckboxSize.SMALL -> PDSGlobal.fontLineHeight100.em
        PDSCheckboxSize.MEDIUM -> PDSGlobal.fontLineHeight200.em
    }
}
