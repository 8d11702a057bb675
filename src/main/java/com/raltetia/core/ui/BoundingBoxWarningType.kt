package com.raltetia.core.ui

/**
 * Why a drawn layout did not fit the space the partner gave it.
 */
enum class BoundingBoxWarningType {
    WidthOverflow,
    HeightOverflow,
}
