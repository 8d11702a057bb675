/*
 * Function object that hides the shimmer by writing false to the shared state.
 */
package com.dornerel.fulfillment.compose.ui

import androidx.compose.runtime.MutableState

class ShowCodeHideShimmer(private val showShimmer: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        showShimmer.value = false
    }
}
