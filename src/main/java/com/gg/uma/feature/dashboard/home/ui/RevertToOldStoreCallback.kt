/*
 * Exits ISM on the fragment for every call, whatever the Boolean value, including null.
 */
package com.gg.uma.feature.dashboard.home.ui

class RevertToOldStoreCallback(private val fragment: HomeFragment) :
    Function1<Boolean?, Unit> {

    override fun invoke(revertToOldStore: Boolean?) {
        fragment.onExitIsm()
    }

}
