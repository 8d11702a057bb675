/*
 * Defines three named animation modes for callers to choose between.
 */
package me.lanleza.ui.contentview.models

enum class AnimationMode {
    None,
    Linear,
    AccelerateDecelerate
}
