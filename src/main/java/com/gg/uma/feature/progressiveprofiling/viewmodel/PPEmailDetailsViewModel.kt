/*
 * Holds data-binding state for the progressive-profiling email screen. Its fields start as
 * localized strings from BannerUtils, read once at construction. A bindable check tells whether
 * the mobile branch applies: a non-null preferences object with a phone number of length zero. A
 * null phone number, or null preferences, gives false. A Factory passes UserPreferences into the
 * constructor.
 */
package com.gg.uma.feature.progressiveprofiling.viewmodel

import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.base.viewmodel.BaseViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.BannerUtils

class PPEmailDetailsViewModel(val userPreferences: UserPreferences?) : BaseViewModel() {
    /**
     * Starts with the same sign-into text as linkedMobile.
     */
    val linkedEmail: ObservableField<String> = ObservableField(BannerUtils.getString(R.string.sign_into))

    val linkedPhoneNumber: ObservableField<String> = ObservableField(BannerUtils.getString(R.string.account_phone_number))
    /**
     * Starts with the same continue-using text as loggedEmail.
     */
    val loggedMobile: ObservableField<String> = ObservableField(BannerUtils.getString(R.string.continue_using))
    val linkedMobile: ObservableField<String> = ObservableField(BannerUtils.getString(R.string.sign_into))

    val linkedEmailId: ObservableField<String> = ObservableField(BannerUtils.getString(R.string.account_email))
    val loggedEmail: ObservableField<String> = ObservableField(BannerUtils.getString(R.string.continue_using))

    /**
     * The accessibility descriptions for both options start with the not-selected text until code
     * sets a new value.
     */
    val contentDescLinkedEmailMobile: ObservableField<String> = ObservableField(BannerUtils.getString(coil.compose.base.R.string.not_selected))

    val contentDescLoggedEmailMobile: ObservableField<String> = ObservableField(BannerUtils.getString(coil.compose.base.R.string.not_selected))

    // True only when the user has an empty phone number on file
    @Bindable
    fun isMobileProgressiveFlowEnabled() = (userPreferences !== null) && (userPreferences.phoneNumber?.length) == 0

    /**
     * Holds the preferences until the ViewModelProvider asks for an instance.
     */
    class Factory(private var userPreferences: UserPreferences?) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is never checked, so this factory must only be asked for
            // PPEmailDetailsViewModel.
            return PPEmailDetailsViewModel(userPreferences) as T
        }
    }
}
