package com.gg.uma.feature.ism.ui

import com.gg.uma.feature.ism.viewmodel.IsmViewModel

/**
 * Login state is read on each click, so a session change after composition still routes correctly.
 */
private class BottomSemiCircleMemberClick(
    private val clickListener: (IsmClickAction) -> Unit,
    private val ismViewModel: IsmViewModel,
) : () -> Unit {
    override fun invoke() {
        // Logged-in users get the member QR code, others are sent to sign in
        if (ismViewModel.isUserLoggedIn()) {
            clickListener.invoke(IsmClickAction.NavigateWithPushSection("memberqrcode"))
        } else {
            clickListener.invoke(IsmClickAction.NavigateToSignIn)
        }
    }
}
