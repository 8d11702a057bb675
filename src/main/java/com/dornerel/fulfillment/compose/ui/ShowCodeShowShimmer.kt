/*
 * Function object that shows the shimmer by writing true to the shared state.
 */
package com.dornerel.fulfillment.compose.ui

import androidx.compose.runtime.MutableState

class ShowCodeShowShimmer(private val showShimmer: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        showShimmer.value = true
    }
}
