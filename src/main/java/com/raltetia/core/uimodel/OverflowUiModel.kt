/*
 * The CSS-like overflow modes: visible, hidden, clipped, scrolled or automatic.
 */
package com.raltetia.core.uimodel

enum class OverflowUiModel {
    Visible,
    Hidden,
    Clip,
    Scroll,
    Auto,
}
