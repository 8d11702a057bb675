/*
 * Shows the Fast Forward number verification screen and turns view-model events into UI actions.
 * onCreateView inflates the data-bound layout and builds the FastForwardViewModel from the host
 * activity's settings, application and two repositories. It then binds that model to the layout
 * and starts observing its event stream. Submitting the number opens a confirmation dialog, and
 * only that dialog's Continue button asks the view model to fetch a token. The call-support event
 * opens the dialer, while progress and error events drive shared dialogs in Utils.
 */
package com.android.safeway.andwallet.ui

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.WalletFastFwdVerificationFragmentBinding
import com.android.safeway.andwallet.model.FDTokenRequest
import com.android.safeway.andwallet.repository.FastForwardRepository
import com.android.safeway.andwallet.repository.GetFDTokenRepository
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.viewmodel.FastForwardViewModel

import org.apache.commons.lang3.StringUtils

class FastForwardFragment : BaseFragment() {
    private lateinit var binding: WalletFastFwdVerificationFragmentBinding
    private lateinit var viewModel: FastForwardViewModel

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.wallet_fast_fwd_verification_fragment,
                container,
                false
        )
        // Needed so LiveData used in the layout's binding expressions is observed and refreshes
        // the views.
        binding.lifecycleOwner = this

        // Scoped to this fragment, so the same instance survives configuration changes; the
        // factory runs only when no instance exists yet.
        viewModel = ViewModelProvider(
                this,
                FastForwardViewModel.Factory(
                        walletActivity.settings,
                        walletActivity.application,
                        FastForwardRepository(walletActivity.settings),
                        GetFDTokenRepository(walletActivity.settings)
                )
        ).get(FastForwardViewModel::class.java)

        // Must run after both binding and viewModel are assigned, since it reads both.
        initUI()

        return binding.root
    }


    private fun initUI() {
        binding.viewModel = viewModel
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
        // events cannot reach a stale binding.
        viewModel.event.observe(viewLifecycleOwner, { event ->
            when (event) {
                FastForwardViewModel.CALLBACK.SUBMIT_FAST_FWD_NUMBER -> {
                    alertExitApp()
                }
                FastForwardViewModel.CALLBACK.CALL_SUPPORT -> {
                    // ACTION_DIAL only opens the dialer with the number filled in and places no
                    // call.
                    val intent =
                            Intent(Intent.ACTION_DIAL, Uri.parse(
                                    "tel:" + walletActivity.getString(R.string.wallet_fast_forward_contact_number)
                            ))
                    walletActivity.startActivity(intent)
                }
                FastForwardViewModel.CALLBACK.SHOW_PROGRESS -> {
                    Utils.showProgressDialog(walletActivity)
                }
                FastForwardViewModel.CALLBACK.HIDE_PROGRESS -> {
                    Utils.dismissProgressDialog()
                }
                FastForwardViewModel.CALLBACK.SHOW_GENERIC_ERROR -> {
                    Utils.showMessage(
                            walletActivity,
                            "",
                            walletActivity.getString(R.string.wallet_service_problem_text)
                    )
                }
                else -> {
                    // do nothing
                }
            }
        })
    }


    private fun alertExitApp() {
        val alertDialog = AlertDialog.Builder(walletActivity)
        // The @banner placeholder is replaced case-sensitively by the capitalised literal. The
        // dialog ignores Back and outside taps, so the user must pick a button.
        alertDialog.setMessage(
                getString(R.string.wallet_info_leaving_to_3rdParty_SDK).replace(
                        "@banner",
                        StringUtils.capitalize("examplemart"),
                        false
                )
        )
                .setCancelable(false)
                .setPositiveButton(R.string.wallet_continue) { dialog, _ ->
                    dialog.dismiss()
                    // Only Continue triggers the token fetch, built with the stored guid; Cancel
                    // just closes the dialog.
                    viewModel.fetchFDToken(
                            walletActivity as AppCompatActivity,
                            FDTokenRequest(
                                    "",
                                    walletActivity.settings.guid
                            )
                    )
                }
                .setNegativeButton(R.string.wallet_cancel) { dialog, _ ->
                    dialog.dismiss()
                }
        val alert = alertDialog.create()
        alert.setTitle(walletActivity.getString(R.string.wallet_alert))
        alert.show()
    }
}
