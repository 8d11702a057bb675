/*
 * Builds AccountDeletionViewModel instances for ViewModelProvider, handing on the optional banner
 * disclaimer preferences given to this factory.
 */
package com.gg.uma.feature.accountdeletion.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences

class AccountDeletionViewModelFactory(
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences? = null,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // Any other requested class throws, so this factory serves only this view model.
            modelClass.isAssignableFrom(AccountDeletionViewModel::class.java) -> AccountDeletionViewModel(bannerDisclaimerPreferences) as T
            else -> throw IllegalArgumentException("Class not found:$modelClass")
        }
    }
}
