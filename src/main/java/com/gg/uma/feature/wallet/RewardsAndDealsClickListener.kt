package com.gg.uma.feature.wallet

import android.view.View
import com.dornerel.mcommerce.android.ui.EmailSignUpFragment

/**
 * Continues the deals or rewards navigation after email sign-up; a missing or non-Int view tag
 * counts as amount 0.
 */
class RewardsDealsEmailSignUpListener(
    private val fragment: WalletFragment,
    private val view: View
) : EmailSignUpFragment.EmailSignUpCallBackListener {
    override fun navigateToNextScreen() {
        fragment.navigateToDealsRewardsFragment(
            view,
            view.tag as? Int ?: 0
        )
    }
}
