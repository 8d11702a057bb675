/*
 * Border line style; toBorderUiModel turns every style but Dashed into Solid.
 */
package com.raltetia.core.uimodel

enum class BorderStyleUiModel {
    Solid,
    Dashed,
}
