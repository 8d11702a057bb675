/*
 * Where a background image is anchored: a side, a corner or the center.
 */
package com.raltetia.core.model.layout

enum class BackgroundImagePositionModel {
    Top,
    Right,
    Bottom,
    Left,
    Center,
    TopRight,
    TopLeft,
    BottomLeft,
    BottomRight,
}
