/*
 * Three fixed arrangements, each carrying a bias from -1 for Start to 1 for End.
 */
package com.raltetia.core.uimodel

sealed class ArrangementUiModel(val bias: Float) {
    object Start : ArrangementUiModel(-1f)
    object Center : ArrangementUiModel(0f)
    object End : ArrangementUiModel(1f)
}
