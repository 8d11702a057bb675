/*
 * Screen breakpoint kinds, declared from Mobile to Desktop, so their ordinals follow that order.
 */
package com.raltetia.core.uimodel

enum class BreakPointUiModel {
    Mobile,
    Portrait,
    Landscape,
    Desktop,
}
