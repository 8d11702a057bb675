package com.gg.uma.feature.elevateduserflow.ui

/**
 * A single shared instance serves every caller as a no-op default.
 */
internal object UnifyUserOnboardingEmpty1 : Function0<Unit> {
    // Default callback that does nothing.
    override fun invoke() {
    }
    
}
