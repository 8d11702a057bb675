package com.gg.uma.feature.checkout.compose.slotsection

/**
 * No-op action used by the slot section info preview.
 */
private data object SlotSectionInfoPreviewAction2 : () -> Unit {
    /**
     * Being an object, each use is the same instance, keeping equality stable.
     */
    override fun invoke() {
        // No-op for preview
    }
}
