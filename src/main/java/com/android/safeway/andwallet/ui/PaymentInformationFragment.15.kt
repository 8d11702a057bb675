package com.android.safeway.andwallet.ui

/**
 * Declares no members of its own, so all behavior comes from BaseFragment.
 */
class PaymentInformationFragment : BaseFragment() {

}
