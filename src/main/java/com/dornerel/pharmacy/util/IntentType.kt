package com.dornerel.pharmacy.util

/**
 * Public enum of supported implicit intent actions.
 */
enum class IntentType {
    /**
     * Each value needs a matching branch in toAction(), which has no else fallback.
     */
    VIEW, DIAL
}
