/*
 * Shows a list of SSO accounts, lets the user pick one or continue as a guest, and reports the
 * outcome to an SSOActions callback. newInstance packs the accounts and settings into the
 * arguments; onCreateView unpacks them, seeds a fragment-scoped SSOAccountListViewModel and binds
 * the layout, whose buttons call the public click methods. When the settings require login,
 * Continue asks the view model for a token and tokenObserver forwards the result; otherwise the
 * selected account goes straight to the callback. The callback comes from the deprecated factory
 * or from the host in onAttach, and is cleared in onDetach.
 */
package com.dornerel.authenticator.sso.ui

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.AndAuthAppToAppAccountListBinding
import com.dornerel.authenticator.sso.adapter.SSOAccountListAdapter
import com.dornerel.authenticator.sso.config.SSOAccountListSettings
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.sso.viewmodel.SSOAccountListViewModel
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.core.component.data.DataWrapper

open class SSOAccountListFragment : Fragment(), SSOAccountListAdapter.OnItemClickListener {

    private lateinit var binding: AndAuthAppToAppAccountListBinding
    private lateinit var SSOAccountAdapter: SSOAccountListAdapter
    private lateinit var viewModelSSO: SSOAccountListViewModel
    private lateinit var accountList: List<AppsAccount>
    private lateinit var accessTokenLiveData: LiveData<DataWrapper<OktaAccessToken>>
    protected lateinit var ssoConfiguration: SSOAccountListSettings
    /**
     * This is null while the fragment is detached. Every call uses ?., so events that arrive then
     * are dropped.
     */
    protected var ssoCallback: SSOActions? = null

    companion object {
        private const val ACCOUNT_LIST = "ACCOUNT_LIST"
        private const val SSO_CONFIGURATION = "SSO_CONFIGURATION"

        @JvmStatic
        @Deprecated("use newInstance without callback instead and implement the SSOActions interface in your activity")
        fun newInstance(
            accountsList: List<AppsAccount>,
            settings: SSOAccountListSettings,
            callback: SSOActions?
        ): SSOAccountListFragment {
            // Because the callback is set before attach, onAttach keeps it instead of taking the
            // host activity. It is not stored in the arguments.
            val accountFragment = newInstance(accountsList, settings)
            accountFragment.ssoCallback = callback
            return accountFragment
        }

        @JvmStatic
        fun newInstance(
            accountsList: List<AppsAccount>,
            settings: SSOAccountListSettings
        ): SSOAccountListFragment {

            val ssoAccountListFragment = SSOAccountListFragment()
            val bundle = Bundle()
            // putParcelableArrayList needs an ArrayList, so any other List is copied into one.
            bundle.putParcelableArrayList(ACCOUNT_LIST, accountsList as? ArrayList<AppsAccount> ?: ArrayList(accountsList))

            bundle.putParcelable(SSO_CONFIGURATION, settings)
            ssoAccountListFragment.arguments = bundle

            return ssoAccountListFragment
        }

    }

    /**
     * Only a success with non-null data counts as a login, paired with the selected account's
     * email or an empty string. Every other status, including success with null data, calls
     * onLoginFailed.
     */
    private val tokenObserver = Observer<DataWrapper<OktaAccessToken>> { dataWrapper ->
        if (dataWrapper.status == DataWrapper.STATUS.SUCCESS && dataWrapper.data != null) {
            ssoCallback?.onAccountSelectedAndLoggedIn(
                dataWrapper.data as OktaAccessToken,
                viewModelSSO.getSelectedAccount()?.email ?: ""
            )
        } else {
            ssoCallback?.onLoginFailed()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // An explicitly set callback wins over the host activity. After onDetach clears it, the
        // next attach takes the activity if it implements SSOActions.
        if (context is SSOActions && ssoCallback == null) {
            ssoCallback = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        arguments?.let { args ->
            args.getParcelableArrayList<AppsAccount>(ACCOUNT_LIST)?.let {
                accountList = it
            }
        }
        arguments?.let { args ->
            args.getParcelable<SSOAccountListSettings>(SSO_CONFIGURATION)?.let {
                ssoConfiguration = it
            }
        }
        // The method returns null, with nothing inflated, when the fragment has no context.
        return context?.let { ctx ->
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.and_auth_app_to_app_account_list,
                container,
                false
            )

            viewModelSSO = ViewModelProviders.of(
                this,
                SSOAccountListViewModel.Factory(ctx, ssoConfiguration)
            ).get(
                SSOAccountListViewModel::class.java
            )
            // The view model outlives view re-creation, so seeding it only when empty stops
            // accounts from being added twice and stops makePreselection from overriding the
            // user's pick.
            if (viewModelSSO.accounts.size == 0) {
                viewModelSSO.accounts.addAll(accountList)
                viewModelSSO.makePreselection()
            }
            accessTokenLiveData = viewModelSSO.accessTokenLiveData
            viewModelSSO.bannerImage = ssoConfiguration.banner.image
            viewModelSSO.guestUserText = ssoConfiguration.guestUserText
            if (ssoConfiguration.isLoginRequired) {
                // The observer is tied to the view lifecycle, so it is removed with the view and
                // registered again on the next onCreateView.
                accessTokenLiveData.observe(viewLifecycleOwner, tokenObserver)
            }
            initViews()

            binding.root
        }
    }

    private fun initViews() {
        // Exposing the fragment lets the layout's views call onContinueBtnClicked and the other
        // handlers.
        binding.fragment = this
        binding.viewModel = viewModelSSO

        val ctx = requireContext()
        SSOAccountAdapter = SSOAccountListAdapter(ctx, ssoConfiguration.banner).apply {
            setClickListener(this@SSOAccountListFragment)
        }
        binding.rvAccountList.adapter = SSOAccountAdapter
        binding.contAsGuest.paintFlags = binding.contAsGuest.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    override fun onItemClicked(position: Int, item: AppsAccount) {
        // The adapter reports -1 when no account is selected, so the flag follows each click.
        viewModelSSO.isAcctSelected = SSOAccountAdapter.selectedAccountPosition != -1
        binding.rvAccountList.announceForAccessibility(
            getString(
                R.string.account_selected,
                if (viewModelSSO.isAcctSelected) getString(R.string.selected) else "",
                item?.email + SSOAccountAdapter.getBannerString(item)
            )
        )
    }

    /**
     * User is trying to log with selected account
     */
    fun onContinueBtnClicked() {
        (viewModelSSO.getSelectedAccount())?.let { account ->
            if (ssoConfiguration.isLoginRequired) {
                // When no account is selected, nothing happens. Otherwise the progress bar stays
                // on until the host calls onPostLoginCompleted, and the result arrives through
                // tokenObserver.
                viewModelSSO.isProgressBarShown = true
                viewModelSSO.doFetchAccessToken(account)
            } else {
                ssoCallback?.onAccountSelected(account)
            }
        }
    }

    fun onContinueAsGuestBtnClicked() {
        ssoCallback?.onContinueAsGuestSelected()
    }

    fun onBackPressed() {
        // Back closes the whole host activity, not just this fragment.
        getActivity()?.finish()
    }

    fun onPostLoginCompleted() {
        viewModelSSO.isProgressBarShown = false
    }

    override fun onDetach() {
        // This also drops a callback given to the deprecated factory, so after re-attach only the
        // host activity can supply one.
        ssoCallback = null
        super.onDetach()
    }
}
