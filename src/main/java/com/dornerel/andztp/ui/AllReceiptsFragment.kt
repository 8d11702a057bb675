/*
 * Shows the user's receipts in a list backed by GetAllReceiptsViewModel and reacts to its events:
 * a clicked item opens the receipt details screen, and two other events show or hide a progress
 * dialog. Each time the fragment resumes it takes one of three paths. With no network it only
 * shows a message. With an expired access token it first refreshes the token through
 * TokenRepository and fetches the receipts only if that succeeds. Otherwise it fetches at once.
 * The list is fetched again each time the fragment is shown after being hidden.
 */
package com.dornerel.andztp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.andztp.R
import com.dornerel.andztp.databinding.ZtpReceiptsListFragmentBinding
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.util.ZTPAnalyticsHelper
import com.dornerel.andztp.util.ZTPLogger
import com.dornerel.andztp.viewmodel.GetAllReceiptsViewModel
import com.dornerel.andztp.viewmodel.GetAllReceiptsViewModel.CALLBACK
import com.dornerel.authenticator.token.data.OktaPreferences
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.core.component.data.DataWrapper

class AllReceiptsFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, and onResume later reads binding.lifecycleOwner, so this must not
     * be touched before the view is created.
     */
    lateinit var binding: ZtpReceiptsListFragmentBinding
    lateinit var viewModel: GetAllReceiptsViewModel
    private val tagName: String = "AllReceiptsFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.ztp_receipts_list_fragment, container, false)
        binding.lifecycleOwner = this
        // The view model is scoped to this fragment, and its factory reads settings and
        // application from ztpActivity, which BaseFragment.onAttach sets only when the host is a
        // ZTPActivity.
        viewModel = ViewModelProvider(this,
                GetAllReceiptsViewModel.Factory(ztpActivity.settings, ztpActivity.application)
        ).get(GetAllReceiptsViewModel::class.java)
        initUI()
        return binding.root
    }

    private fun initUI() {
        binding.viewModel = viewModel
        // The adapter belongs to the view model, so the list data it shows survives view
        // recreation along with the view model.
        binding.rvReceipts.adapter = viewModel.adapter

        // Observing with viewLifecycleOwner drops this observer when the view is destroyed;
        // ITEM_CLICKED reads viewModel.transactionId at the moment the event arrives.
        viewModel.event.observe(viewLifecycleOwner, Observer {
            when (it) {
                CALLBACK.ITEM_CLICKED -> loadReceiptDetailsFragment(viewModel.transactionId)
                CALLBACK.SHOW_PROGRESS -> Utils.showProgressDialog(ztpActivity)
                CALLBACK.HIDE_PROGRESS -> Utils.dismissProgressDialog()
                else -> {}
            }
        })
    }

    override fun onResume() {
        // If the fragment has no activity, no branch runs and nothing is fetched, but
        // super.onResume is still called below.
        activity?.let { activity ->
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                Utils.showMessage(
                        ztpActivity,
                        getString(
                                R.string.auth_network_problem
                        ), getString(R.string.auth_no_internet_connection), true)
            } else if (Utils.isTokenExpired(ztpActivity.settings.accessToken)) {
                // The stored refresh token is copied into OktaPreferences before the repository is
                // built and asked to fetch a new access token.
                OktaPreferences(ztpActivity).refreshToken = ztpActivity.settings.refreshToken
                Utils.showProgressDialog(ztpActivity)
                val tokenRepository: TokenRepository = TokenRepository(ztpActivity)
                tokenRepository.fetchAccessToken(true)
                // binding.lifecycleOwner is this fragment, set in onCreateView, so the token
                // observer follows the fragment's lifecycle.
                binding.lifecycleOwner?.let {
                    tokenRepository.liveData.observe(it, Observer { renewTokenAPIResponse ->
                        if (renewTokenAPIResponse.status == DataWrapper.STATUS.SUCCESS) {
                            // On success the new raw token is saved, or an empty string when no
                            // data came back, and only then are receipts fetched.
                            ztpActivity.settings.accessToken = renewTokenAPIResponse.data?.rawValue ?: ""
                            viewModel.fetchAllReceipts()
                        } else {
                            // On failure the progress dialog shown above is dismissed, the error
                            // is logged twice, the user is told, and no fetch happens.
                            Utils.dismissProgressDialog()
                            ZTPAnalyticsHelper.appDynamicsLogVerbose(
                                    tagName,
                                    "Refresh Access Token Failed - ${renewTokenAPIResponse.message}", true
                            )
                            ZTPLogger.debug(
                                    "AllReceiptsFragment", "Refresh Access Token Failed \n " +
                                    "Response Message: ${renewTokenAPIResponse.message}"
                            )

                            Utils.showMessage(ztpActivity, "", getString(R.string.ztp_token_refresh_failed), true)
                        }
                    })
                }
            } else {
                viewModel.fetchAllReceipts()
            }
        }
        super.onResume()
    }

    // Method is called whenever fragment is visible or hidden
    // to user
    override fun onHiddenChanged(hidden: Boolean) {
        // Only the change to visible triggers a fetch, and unlike onResume this skips the network
        // and token checks.
        if (!hidden) {
            viewModel.fetchAllReceipts()
        }
    }
}
