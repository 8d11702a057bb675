/*
 * Wraps a RewardsViewModel as a no-argument callback that runs its
 * accessibilityNotNetworkAvailableAndError.
 */
package com.gg.uma.feature.member.viewmodel

internal class RewardsViewModelOnClick10(private val receiver: RewardsViewModel) : Function0<Unit> {
        override fun invoke() {
            receiver.accessibilityNotNetworkAvailableAndError()
        }
    }
