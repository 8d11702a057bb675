package com.gg.uma.feature.checkout.compose.slotsection

/**
 * No-op action used by the slot section info preview.
 */
private data object SlotSectionInfoPreviewAction1 : () -> Unit {
    /**
     * One shared instance, so every reference to it compares equal.
     */
    override fun invoke() {
        // No-op for preview
    }
}
