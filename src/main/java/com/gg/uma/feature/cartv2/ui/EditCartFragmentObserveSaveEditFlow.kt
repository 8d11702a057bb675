package com.gg.uma.feature.cartv2.ui

/**
 * Suspends while collecting; EditOrderStateCollector handles each emission for this fragment.
 */
suspend fun EditCartFragment.collectSaveEditFlow() {
    editCartViewModel.saveEditOrderFlow.collect(EditOrderStateCollector(this))
}
