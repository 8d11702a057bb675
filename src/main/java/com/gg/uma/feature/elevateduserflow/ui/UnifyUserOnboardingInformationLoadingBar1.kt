package com.gg.uma.feature.elevateduserflow.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * A stateless singleton, so one instance serves every use.
 */
internal object UnifyUserOnboardingInformationLoadingBar1 : Function1<SemanticsPropertyReceiver, Unit> {
    // Sets no semantics, so the loading bar stays hidden from accessibility services.
    override fun invoke(receiver: SemanticsPropertyReceiver) {
    }
    
}
