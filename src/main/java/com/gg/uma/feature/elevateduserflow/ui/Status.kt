package com.gg.uma.feature.elevateduserflow.ui

/**
 * Stage of one onboarding step (account, clipped deals, rewards) on the unified user onboarding
 * screen: not started yet, running, or done.
 */
enum class Status {
    PENDING,
    LOADING,
    COMPLETED
}
