package me.lanleza.ui.contentview.models

/**
 * Internal to the module, so code outside it cannot name a mode.
 */
internal enum class AnimationMode {
    None,
    Linear,
    AccelerateDecelerate
}
