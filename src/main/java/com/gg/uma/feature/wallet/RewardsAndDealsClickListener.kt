package com.gg.uma.feature.wallet

import android.view.View
import com.gg.uma.feature.wallet.viewholder.OnGotoDealsClickListener
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.EmailSignUpFragment
import com.dornerel.mcommerce.android.util.Utils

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

/**
 * Handles taps on the rewards and clipped deals tiles of the wallet. While the email sign-up
 * drawer is due, it is shown first and the navigation continues once the user is done with it.
 */
class RewardsAndDealsClickListener(
    private val fragment: WalletFragment
) : OnGotoDealsClickListener {
    override fun onClick(view: View) {
        if (Utils.showEmailSignUpDrawer()) {
            val action = if (view.id == R.id.cl_rewards) {
                EmailSignUpFragment.ACTIONS.REDEEMED_REWARDS_TILE
            } else {
                EmailSignUpFragment.ACTIONS.CLIPPED_DEALS_TILE
            }
            EmailSignUpFragment.newInstance(action.actionTrigger).apply {
                setListener(RewardsDealsEmailSignUpListener(fragment, view))
            }.show(fragment.childFragmentManager, "EmailSignUpFragment")
        } else {
            fragment.navigateToDealsRewardsFragment(view, view.tag as? Int ?: 0)
        }
    }
}
