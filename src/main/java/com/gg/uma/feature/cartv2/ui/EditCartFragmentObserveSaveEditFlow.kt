package com.gg.uma.feature.cartv2.ui

/**
 * Suspends while collecting; SaveEditOrderCollector handles each emission for this fragment.
 */
suspend fun EditCartFragment.observeSaveEditFlow() {
    editCartViewModel.saveEditOrderFlow.collect(SaveEditOrderCollector(this))
}
