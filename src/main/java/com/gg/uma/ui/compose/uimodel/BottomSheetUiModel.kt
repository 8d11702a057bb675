/*
 * Four bottom sheet texts, each empty unless given.
 */
package com.gg.uma.ui.compose.uimodel

data class BottomSheetUiModel(
    val title: String = "",
    val content: String = "",
    val topActionText: String = "",
    val bottomActionText: String = "",
)
