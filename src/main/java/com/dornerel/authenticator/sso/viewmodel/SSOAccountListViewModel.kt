/*
 * Backs an SSO account picker in which each AppsAccount in the list carries its own selection
 * flag, and the view model mirrors whether any account is selected. The selection drives the
 * bindable button color, and a single account is preselected automatically. doFetchAccessToken
 * writes the chosen account's refresh token and flags into TokenRepository and starts the fetch.
 * accessTokenLiveData maps the repository's results: on success it builds the local SSOAccount
 * from the account selected at that moment, and on failure it clears the stored state. Because of
 * the androidx map, that mapping runs only while accessTokenLiveData has an active observer.
 */
package com.dornerel.authenticator.sso.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.authenticator.BR
import com.dornerel.authenticator.R
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.sso.adapter.BindableAdapter
import com.dornerel.authenticator.sso.config.SSOAccountListSettings
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.sso.model.SSOAccount
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.data.DataWrapper.STATUS
import com.dornerel.core.component.viewmodel.BaseObservableViewModel

class SSOAccountListViewModel(
    var context: Context,
    var configuration: SSOAccountListSettings,
    val tokenRepository: TokenRepository,
    val ssoAccountRepository: SSOAccountRepository
) :
    BaseObservableViewModel() {

    @get:Bindable
    var isAcctSelected = false
        set(isAcctSelected) {
            // The guard skips redundant notifications, and buttonColor is notified too because its
            // getter reads this flag.
            if (field != isAcctSelected) {
                field = isAcctSelected
                notifyPropertyChanged(BR.acctSelected)
                notifyPropertyChanged(BR.buttonColor)
            }
        }

    @get:Bindable
    var isProgressBarShown = false
        set(isProgressBarShown) {
            // There is no equality guard here, so every assignment notifies, even when the value
            // is unchanged.
            field = isProgressBarShown
            notifyPropertyChanged(BR.progressBarShown)
        }

    @get:Bindable
    var buttonColor = R.color.coreui_light_gray_rect_color
        get() {
            // When an account is selected, the getter returns the banner's primary color,
            // otherwise the stored gray; assigning only changes the unselected color and sends no
            // notification.
            return if (isAcctSelected) configuration.banner.primaryButtonColor else field
        }

    @get:Bindable
    var bannerImage = R.drawable.coreui_safeway_color_banner_logo
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.bannerImage)
            }
        }

    /**
     * Selection lives on the items themselves, so several can be flagged; getSelectedAccount takes
     * the first.
     */
    var accounts = ObservableArrayList<AppsAccount>()

    // Stores the selected account locally once the token fetch succeeds, clears it otherwise
    var accessTokenLiveData: LiveData<DataWrapper<OktaAccessToken>> =
    tokenRepository.liveData.map {

        // The selected account is read when the result arrives, not when the fetch started, and it
        // is looked up twice; a null selection gives a null email and isPhoneType false.
        if (it.status == STATUS.SUCCESS) {
            ssoAccountRepository.localSSOAccount =
                SSOAccount(context.getString(configuration.banner.bannerName),
                getSelectedAccount()?.email,
                tokenRepository.getRefreshToken(),
                tokenRepository.getIsMfaUser(),
                tokenRepository.getIsPartnerScopeUser(),
                getSelectedAccount()?.isPhoneType ?: false
            )
        } else {

            // Clearing the token matters because doFetchAccessToken leaves the stored token
            // untouched for accounts without one.
            tokenRepository.setRefreshToken(null)
            ssoAccountRepository.localSSOAccount = null
        }
        // The wrapper passes through unchanged; the mapping exists only for its side effects on
        // the repositories.
        return@map it
    }

    fun doFetchAccessToken(acct: AppsAccount) {
        // An account without a refresh token keeps whatever token the repository already holds:
        // the last successful one, or null after a failure.
        if (acct.refreshToken != null) {
            tokenRepository.setRefreshToken(acct.refreshToken)
        }

        tokenRepository.setIsMfaUser(acct.isMfaUser)
        tokenRepository.setIsPartnerUser(acct.isPartnerScopeUser)

        // MFA accounts use the MFA client map, and all other accounts use the regular one.
        val clientMap = if (acct.isMfaUser) configuration.mfaClientMap else configuration.clientMap
        // Nothing in this class sets the progress bar back to false.
        isProgressBarShown = true
        // If cmsConfig is null, a null base URL is passed to the fetch.
        tokenRepository.fetchAccessToken(true, clientMap, OktaMfaDataHelper.cmsConfig?.baseUrl)
    }

    fun makePreselection() {
        // Only a list of exactly one account is preselected; empty or longer lists are left with
        // no selection.
        if (accounts.size == 1) {
            accounts[0].isSelected = true
            isAcctSelected = true
        }
    }

    fun getSelectedAccount(): AppsAccount? {
        // Returns null when no item is flagged, and scans the whole list on every call.
        return accounts.filter { item -> item.isSelected }.firstOrNull()
    }

    @get:Bindable
    var guestUserText: String? = null
        get() {
            // A null value falls back to the localized default, so assigning null restores the
            // default text; the setter sends no notification.
            return field ?: context.getString(R.string.continue_as_guest)
        }
        set(value) {
            if (field != value) field = value
        }

    class Factory(val context: Context, val settings: SSOAccountListSettings) :
        ViewModelProvider.NewInstanceFactory() {

        /**
         * Creates a new instance of the given `Class`.
         *
         * @param modelClass a `Class` whose instance is requested
         * @param <T>        The type parameter for the ViewModel.
         * @return a newly created ViewModel
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so this view model is built regardless of the requested
            // class, each time with fresh repositories, and the cast is unchecked.
            return SSOAccountListViewModel(
                context,
                settings,
                TokenRepository(context),
                SSOAccountRepository(context)
            ) as T
        }
    }

    companion object {
        /**
         * The type parameter named AppsAccount shadows the model class, so any data type is
         * accepted. Null data is ignored, and nothing happens unless the RecyclerView's adapter is
         * a BindableAdapter.
         */
        @BindingAdapter("data")
        @JvmStatic
        fun <AppsAccount> setRecyclerViewProperties(
            recyclerView: RecyclerView,
            data: AppsAccount?) {
            if (data == null) {
                return
            }
            if (recyclerView.adapter is BindableAdapter<*>) {
                (recyclerView.adapter as BindableAdapter<AppsAccount>).setData(data)
            }
        }

    }
}
