/*
 * A private no-argument callback that does nothing when invoked.
 */
package com.gg.uma.feature.sincerelyhealthflow.ui

private object SincerelyEditTextFieldAction : () -> Unit {
    override fun invoke() {
    }
}
