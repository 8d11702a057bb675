package com.raltetia.core.model.layout

/**
 * Cross-axis alignment of a container's children.
 */
enum class FlexAlignmentModel {
    FlexStart,
    Center,
    FlexEnd,
    Stretch,
}
