/*
 * Mirrors the placement Action values, which toResponseOptionUiModel converts one to one.
 */
package com.raltetia.core.uimodel

enum class ActionUiModel {
    Url,
    CaptureOnly,
}
