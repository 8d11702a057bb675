/*
 * Supplies the profile-completion view model factory as a callable object.
 */
package com.gg.uma.feature.newmember.ui

import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel

internal object UserProfileCompleteFragmentViewModelFactory : () -> ViewModelProvider.Factory {
    /**
     * Each call returns a new Factory instance.
     */
    override fun invoke() = UserProfileCompleteViewModel.Factory()
}
