package com.gg.uma.feature.shoppinglist.ui.components

/**
 * No-op callback for EntryPage compose parameters.
 */
internal object EntryPageNoOpAction1 : Function0<Unit> {
    /**
     * Does nothing; being an object, one shared instance serves every caller.
     */
    override fun invoke() {}
}
