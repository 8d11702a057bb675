/*
 * Supplies the account-deletion screen with a bindable info message read from banner disclaimer
 * preferences and the deletion form URL to open, both recomputed on every read.
 */
package com.gg.uma.feature.accountdeletion.viewmodel

import androidx.databinding.Bindable

import com.gg.uma.api.util.AllWebviewUrl
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel

class AccountDeletionViewModel(
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences? = null,
) : BaseObservableViewModel() {

    /**
     * Empty when no preferences were passed or the stored message is null.
     */
    @get:Bindable
    val infoMessage: String
        get() =
            bannerDisclaimerPreferences?.accountDeletionInfoMessage.orEmpty()

    val deleteAccountUrl: String
        get() = when {
            // The feature flag is checked on each read.
            UtilFeatureFlagRetriever.isDeleteAccountPhase2Enabled() -> AllWebviewUrl.deleteAccountLink
            else -> Constants.URL_ACCOUNT_DELETION_ONE_TRUST_FORM
        }
}
