package com.gg.uma.feature.newmember.ui

/**
 * A result callback that accepts any value and does nothing.
 */
internal object IgnoreResultAction : (Any) -> Unit {
    override fun invoke(result: Any) {}
}
