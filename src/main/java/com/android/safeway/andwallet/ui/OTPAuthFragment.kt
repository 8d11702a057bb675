/*
 * Runs the phone-number one-time-passcode screen: the fragment builds an OTPAuthViewModel, binds
 * it to the layout and reacts to the CALLBACK events the view model posts. The get, verify and
 * resend events all go through one path: hide the keyboard, check the network, refresh the access
 * token when it has expired, then call the matching view model method. Once the number is
 * confirmed, it is saved to WalletPreferences. Then the fragment either marks the user
 * authenticated and closes the activity, or moves on to linking account details. The
 * loadOtpOptionsScreen flag, read from the arguments in onCreateView, decides which of the two
 * happens and which view handleBack returns to.
 */
package com.android.safeway.andwallet.ui

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.WalletOtpFragmentBinding
import com.android.safeway.andwallet.preferences.WalletPreferences
import com.android.safeway.andwallet.repository.OTPRepository
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.WalletAnalyticsHelper
import com.android.safeway.andwallet.util.WalletLogger
import com.android.safeway.andwallet.viewmodel.OTPAuthViewModel
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.oktamfa.data.OktaMfaPreferences
import com.dornerel.authenticator.token.data.OktaPreferences
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.core.component.data.DataWrapper

class OTPAuthFragment : BaseFragment() {

    private lateinit var viewModel: OTPAuthViewModel
    private lateinit var binding: WalletOtpFragmentBinding
    private val tagName = "OTPAuthFragment"

    /**
     * Defaults to false when there are no arguments or no "otpLoadOptions" key. It must be read
     * before initUI, because initUI copies it into the view model.
     */
    private var loadOtpOptionsScreen: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        arguments?.let {
            loadOtpOptionsScreen = it.getBoolean("otpLoadOptions", false)
        }

        // The binding's lifecycle owner is the fragment itself, not viewLifecycleOwner. The token
        // refresh observer below is tied to this owner.
        binding = DataBindingUtil.inflate(inflater, R.layout.wallet_otp_fragment, container, false)
        binding.lifecycleOwner = this
        // The view model is scoped to this fragment and built by its Factory from the activity's
        // settings and application and a new OTPRepository over the same settings.
        viewModel = ViewModelProvider(
            this,
            OTPAuthViewModel.Factory(
                walletActivity.settings,
                walletActivity.application,
                OTPRepository(walletActivity.settings)
            )
        )[OTPAuthViewModel::class.java]
        initUI(binding)
        return binding.root
    }

    private fun initUI(binding: WalletOtpFragmentBinding) {
        binding.viewModel = viewModel

        // Reformats the phone field as a US number while the user types.
        binding.edtPhone.addTextChangedListener(PhoneNumberFormattingTextWatcher("US"))

        // Seeds the selection view from the launch argument before any event can arrive.
        viewModel.showOTPselection = loadOtpOptionsScreen

        // Event listener
        viewModel.event.observe(viewLifecycleOwner) { callback ->
            when (callback) {
                // The three INSERT events move focus forward one code cell each, so filling cell 1
                // jumps to cell 2, and so on up to cell 4. No event moves focus past cell 4.
                OTPAuthViewModel.CALLBACK.INSERT_CELL1 -> binding.edtCell2.requestFocus()
                OTPAuthViewModel.CALLBACK.INSERT_CELL2 -> binding.edtCell3.requestFocus()
                OTPAuthViewModel.CALLBACK.INSERT_CELL3 -> binding.edtCell4.requestFocus()
                OTPAuthViewModel.CALLBACK.GENERIC_ERROR -> {
                    Utils.showMessage(
                        walletActivity,
                        "",
                        getString(R.string.wallet_service_problem_text),
                        false
                    )
                }
                OTPAuthViewModel.CALLBACK.GET_OTP -> {
                    callNetworkStatusAndTokenValidation(
                        OTPAuthViewModel.CALLBACK.GET_OTP
                    )
                }
                OTPAuthViewModel.CALLBACK.VERIFY_OTP -> {
                    callNetworkStatusAndTokenValidation(
                        OTPAuthViewModel.CALLBACK.VERIFY_OTP
                    )
                }
                OTPAuthViewModel.CALLBACK.RESEND_OTP -> {
                    callNetworkStatusAndTokenValidation(
                        OTPAuthViewModel.CALLBACK.RESEND_OTP
                    )
                }

                OTPAuthViewModel.CALLBACK.UPDATE_CONNECT_PAY_NO -> {
                    Utils.hideKeyboard(walletActivity)
                    Utils.dismissProgressDialog()

                    // Save Connect pay number into preference
                    WalletPreferences(walletActivity).connectPayNumber = viewModel.connectPayNum

                    // When opened with otpLoadOptions, a saved number ends the flow: the user is
                    // marked authenticated and the host activity finishes. Otherwise the flow
                    // continues to the link account screen.
                    if (loadOtpOptionsScreen) {
                        WalletPreferences(walletActivity).isAuthenticated = true
                        walletActivity.finish()
                    } else {
                        loadLinkAccountDetailsFragment()
                    }
                }
                OTPAuthViewModel.CALLBACK.SHOW_PROGRESS ->
                    Utils.showProgressDialog(walletActivity, false)
                OTPAuthViewModel.CALLBACK.HIDE_PROGRESS ->
                    Utils.dismissProgressDialog()
                else -> {

                }

            }
        }
    }


    /**
     * Public method to handle the back button
     * @return true if it is consumed, false to provide navigation to previous screen
     */
    fun handleBack(): Boolean {
        // Consumes Back only while the code entry view is shown. It then restores the selection
        // view to its launch state and wipes the typed digits.
        if (viewModel.showEnterOTPView) {
            viewModel.showEnterOTPView = false
            viewModel.showOTPselection = loadOtpOptionsScreen
            clearOTPCells()
            return true
        }
        return false
    }

    private fun clearOTPCells() {
        binding.apply {
            edtCell1.setText("")
            edtCell2.setText("")
            edtCell3.setText("")
            edtCell4.setText("")
            // Called while binding is still applied, so the outer viewModel must be qualified; the
            // binding also has a viewModel property.
            this@OTPAuthFragment.viewModel.resetOTPView()
        }
    }

    /**
     * Maps GET_OTP, VERIFY_OTP and RESEND_OTP to their network call. Offline, it only shows a
     * message and makes no call. Online, an expired token is refreshed first, and the call runs
     * only after the refresh succeeds.
     */
    private fun callNetworkStatusAndTokenValidation(type: OTPAuthViewModel.CALLBACK) {
        Utils.hideKeyboard(walletActivity)
        activity?.let { context ->
            if (!NetworkUtils.isNetworkAvailable(context)) {
                val title = getString(R.string.auth_network_problem)
                val msg = getString(R.string.auth_no_internet_connection)
                Utils.showMessage(walletActivity, title, msg, true)

            } else {
                // Get the access Token
                if (Utils.isTokenExpired(walletActivity.settings.accessToken)) {

                    // The refresh token from settings is written into OktaPreferences before the
                    // TokenRepository fetch is started.
                    val oktaPreferences = OktaPreferences(walletActivity)
                    oktaPreferences.refreshToken = walletActivity.settings.refreshToken
                    Utils.showProgressDialog(walletActivity)
                    val repository = TokenRepository(walletActivity)
                    repository.fetchAccessToken(
                        true, if (walletActivity.settings.module != "ztp") {
                            Utils.getClientMap(
                                walletActivity.settings.environment,
                                OktaMfaPreferences(context).isOktaMfaUser
                            )
                        } else null
                    )
                    binding.lifecycleOwner?.let {
                        // On success, the new token is stored in settings and the original request
                        // resumes with the same type. On failure, the progress dialog is
                        // dismissed, the failure is logged and a message is shown, and no call is
                        // made.
                        repository.liveData.observe(it) { renewTokenAPIResponse ->
                            if (renewTokenAPIResponse.status == DataWrapper.STATUS.SUCCESS) {
                                // A success with no data stores an empty string as the access
                                // token.
                                walletActivity.settings.accessToken = renewTokenAPIResponse.data?.rawValue ?: ""
                                callAPI(type)
                            } else {
                                // Token refresh failed
                                Utils.dismissProgressDialog()
                                WalletAnalyticsHelper.appDynamicsLogVerbose(
                                    tagName, "Refresh Access Token Failed - ${renewTokenAPIResponse.message}", true
                                )
                                WalletLogger.debug(
                                    "OTPAuthFragment",
                                    "Refresh Access Token Failed \n Response Message: ${renewTokenAPIResponse.message}"
                                )
                                Utils.showMessage(
                                    walletActivity,
                                    "",
                                    getString(R.string.wallet_token_refresh_failed),
                                    true
                                )

                            }
                        }
                    }

                } else {
                    callAPI(type)
                }
            }
        }
    }

    private fun callAPI(type: OTPAuthViewModel.CALLBACK) {
        when (type) {
            OTPAuthViewModel.CALLBACK.GET_OTP, OTPAuthViewModel.CALLBACK.RESEND_OTP -> {
                // The get and resend events share one call; otpReSent is true only for RESEND_OTP.
                viewModel.otpReSent = type == OTPAuthViewModel.CALLBACK.RESEND_OTP
                viewModel.getOTP()
            }
            OTPAuthViewModel.CALLBACK.VERIFY_OTP -> viewModel.verifyOTP()
            else -> {

            }
        }
    }
}
