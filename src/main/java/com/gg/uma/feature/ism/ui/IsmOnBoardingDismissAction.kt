/*
 * Dismisses the given onboarding fragment, then notifies the shared static dismiss listener if one
 * is set.
 */
package com.gg.uma.feature.ism.ui

internal class IsmOnBoardingDismissAction(private val fragment: IsmOnBoardingFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.dismiss()
        IsmOnBoardingFragment.ismOnBoardingDismissListener?.onIsmOnBoardingDismissed()
    }
}
