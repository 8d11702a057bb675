package com.raltetia.core.model.layout

/**
 * Main-axis arrangement of a container's children.
 */
enum class FlexJustificationModel {
    FlexStart,
    Center,
    FlexEnd,
}
