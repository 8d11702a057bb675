package com.gg.uma.feature.wayfinder

/**
 * A click listener that does nothing.
 */
object NoOpDialogClickListener : (Any?) -> Unit {
    /**
     * The argument is ignored; use this where a listener is required but no action is wanted.
     */
    override fun invoke(p1: Any?) {
        // No-op
    }
}
