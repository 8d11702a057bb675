package com.gg.uma.feature.elevateduserflow.ui

/**
 * A separate singleton from UnifyUserOnboardingEmpty1, but it behaves the same.
 */
internal object UnifyUserOnboardingEmpty2 : Function0<Unit> {
    // Default callback that does nothing.
    override fun invoke() {
    }
    
}
