/*
 * Stateless singleton implementing a no-argument callback; calling it has no effect.
 */
package com.gg.uma.feature.celebrations

internal object CelebrationUiPreviewNoOp3 : () -> Unit {
    override fun invoke() {}
}
