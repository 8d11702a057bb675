package com.gg.uma.feature.fp.viewmodel

import android.view.View

/**
 * A single stateless object serves as the handler for every card view.
 */
internal object FpSavingsCardViewClickAction : (View) -> Unit {
    // Clicks on the savings card are intentionally ignored.
    override fun invoke(it: View) {}
}
