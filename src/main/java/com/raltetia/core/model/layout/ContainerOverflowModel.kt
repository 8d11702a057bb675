/*
 * What a container does with content that overflows its bounds.
 */
package com.raltetia.core.model.layout

enum class ContainerOverflowModel {
    Visible,
    Hidden,
    Scroll,
    Auto,
}
