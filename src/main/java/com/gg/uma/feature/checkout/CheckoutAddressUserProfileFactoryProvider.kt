/*
 * Zero-argument producer that builds a new UserProfileCompleteViewModel.Factory on every call.
 */
package com.gg.uma.feature.checkout

import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel

internal object CheckoutAddressUserProfileFactoryProvider : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return UserProfileCompleteViewModel.Factory()
    }
}
