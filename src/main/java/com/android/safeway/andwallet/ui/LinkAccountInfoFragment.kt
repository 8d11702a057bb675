/*
 * Shows a screen telling the user their bank is reached through an outside provider, and turns
 * view-model events into navigation, progress dialogs and a confirmation alert. onCreateView
 * inflates the data-bound layout and passes it to initUi. initUi builds the view model, sets the
 * heading and observes its event stream. An OK event opens the alert, whose Continue button starts
 * the token fetch.
 */
package com.android.safeway.andwallet.ui

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.WalletLinkInfoFragmentBinding
import com.android.safeway.andwallet.model.FDTokenRequest
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.viewmodel.LinkAccountDetailsViewModel
import org.apache.commons.lang3.StringUtils

class LinkAccountInfoFragment : BaseFragment() {

    /**
     * Assigned in initUi before the observer or the alert can read it; any earlier read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: LinkAccountDetailsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: WalletLinkInfoFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.wallet_link_info_fragment,
            container,
            false
        )

        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        initUi(binding)
        return binding.root
    }


    private fun initUi(binding: WalletLinkInfoFragmentBinding) {

        val viewModelFactory =
            LinkAccountDetailsViewModel.Factory(walletActivity.settings, walletActivity.application)
        // Scoped to this fragment, so the same instance survives configuration changes; the
        // factory supplies the settings and application the constructor needs.
        viewModel =  ViewModelProvider(this, viewModelFactory).get(LinkAccountDetailsViewModel::class.java)
        binding.viewModel = viewModel
        // Capitalizes each space-separated word and wraps the result in bold tags, e.g. "my store"
        // becomes "<b>My Store</b>".
        val accountName = "<b>${walletActivity.settings.bannerName.split(' ').joinToString(" ") {it.capitalize() }}</b>"
        viewModel.heading = "$accountName uses <b>Fiserv</b> to access your Bank"

        // Tied to viewLifecycleOwner, so events stop once the view is destroyed; unlisted
        // callbacks fall into the empty else.
        viewModel.event.observe(viewLifecycleOwner,{
            when (it) {
                LinkAccountDetailsViewModel.CALLBACK.LEARN_MORE_SECURE,
                LinkAccountDetailsViewModel.CALLBACK.LEARN_MORE_OTP -> {
                    // Both learn-more events open the same banner-specific FAQ page with a
                    // category query appended.
                    val fagUrl = walletActivity.settings.environment.getFaqUrl(walletActivity.settings.bannerName)+"?category=%23ca3questions"
                    loadWebviewFragment(
                        fagUrl,
                        getString(R.string.wallet_faq))
                }
                LinkAccountDetailsViewModel.CALLBACK.TERMS -> {
                    loadWebviewFragment(
                        walletActivity.settings.environment.getDirectPayTermsUrl(walletActivity.settings.bannerName)
                        ,
                        getString(R.string.wallet_terms)
                    )
                }
                LinkAccountDetailsViewModel.CALLBACK.SHOW_PROGRESS -> {
                    Utils.showProgressDialog(walletActivity)
                }
                LinkAccountDetailsViewModel.CALLBACK.HIDE_PROGRESS -> {
                    Utils.dismissProgressDialog()
                }
                LinkAccountDetailsViewModel.CALLBACK.OK -> {
                    alertExitApp()
                }
                LinkAccountDetailsViewModel.CALLBACK.LEARN_MORE_FAST_FORWARD -> {
                    loadFastForwardNumberVerificationFragment()
                }
                else -> {
                }
            }
        })

    }
    private fun alertExitApp()
    {
        val builder = AlertDialog.Builder(walletActivity)
        // The "@banner" placeholder in the message is replaced before display; the dialog cannot
        // be dismissed by back or outside taps, only by its buttons.
        builder.setMessage(getString(R.string.wallet_info_leaving_to_3rdParty_SDK).replace("@banner",StringUtils.capitalize("examplegrocer")))
            .setCancelable(false)
            .setPositiveButton(R.string.wallet_continue) { dialog, id ->
                viewModel.fetchFDToken(
                    walletActivity,
                    FDTokenRequest(
                        "",
                        walletActivity.settings.guid
                    )
                )
            }
            .setNegativeButton(R.string.wallet_cancel) { dialog, id-> }
        val alertDialog = builder.create()
        // The title is set on the built dialog rather than on the builder.
        alertDialog.setTitle(walletActivity.getString(R.string.wallet_alert))
        alertDialog.show()
    }
}
