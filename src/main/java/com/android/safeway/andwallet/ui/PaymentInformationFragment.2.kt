package com.android.safeway.andwallet.ui

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.WalletPaymentInformationFragmentBinding
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.isAdaEnabled
import com.android.safeway.andwallet.util.regainAdaFocus
import com.android.safeway.andwallet.util.requestVoiceOver
import com.android.safeway.andwallet.util.setAccessibilityRoleAsButton
import com.android.safeway.andwallet.viewmodel.OtpValidationSharedViewModel
import com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel
import com.auth0.android.jwt.JWT
import com.dornerel.coreui.BR
import com.dornerel.coreui.customviews.UMAOtpEditText
import kotlinx.coroutines.launch

class PaymentInformationFragment : BaseFragment() {

    lateinit var otpValidationSharedViewModel: OtpValidationSharedViewModel
    lateinit var binding: WalletPaymentInformationFragmentBinding
    lateinit var viewModel: PaymentInformationViewModel

    private var otpApiData = MutableLiveData<String>()

    private fun initUIForOtpValidation() {
        // Needed so LiveData bound in the layout updates only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.otpValidationLayout.apply {
            setSharedViewModel(otpValidationSharedViewModel)
        }
        // Replaces the initial empty instance with the shared view model's response stream.
        otpApiData = otpValidationSharedViewModel.otpResponseLiveData

        // Show the email claim of the access token if present, otherwise the user name claim.
        if (JWT(viewModel.walletSettings.accessToken).getClaim("eml")
                .asString()?.isNotEmpty() == true
        ) {
            otpValidationSharedViewModel.updateUI("email", JWT(viewModel.walletSettings.accessToken).getClaim("eml")
                .asString() ?: "")
        } else {
            otpValidationSharedViewModel.updateUI("text", JWT(viewModel.walletSettings.accessToken).getClaim("unm")
                .asString() ?: "")
        }

        binding.otpValidationLayout.resendCodeText.setOnClickListener {
            otpValidationSharedViewModel.startCountDownTimer()
            otpValidationSharedViewModel.triggerOtp()
            // Moves accessibility focus to the wait-time text that the countdown updates.
            binding.regainAdaFocus(binding.otpValidationLayout.resendWaitTimeText.id)
        }

        //validate OTP button click
        binding.otpValidationLayout.otpEditText.setOnBtnClickListener {
            Utils.showProgressDialog(getWalletActivity())
            otpValidationSharedViewModel.validateOTP(binding.otpValidationLayout.otpEditText.text.toString())
        }

        binding.otpValidationLayout.otpEditText.setOnUmaEventChangeListener(object :
            UMAOtpEditText.UmaEditTextEventChangeListener {
            override fun onFocusChanged(hasFocus: Boolean) {
                if (hasFocus) {
                    if (isAdaEnabled(requireContext())) {
                        // Digits are followed by a space so a screen reader speaks them one at a
                        // time, e.g. text "4821" becomes "4 8 2 1 " before the hint string is
                        // appended.
                        binding.otpValidationLayout.otpEditText.contentDescription = binding.otpValidationLayout.otpEditText.text
                            .replace("\\d".toRegex(), "$0 ") + " "+ getString(R.string.otp_edit_box_desc)
                    }
                }
            }

            override fun onEditorActionListener(
                view: TextView, actionId: Int, event: KeyEvent?, isEnable: Boolean
            ) {
                // A hardware Enter key arrives with a non-null event, while the IME Done action
                // may arrive with a null event; either one validates like the button.
                if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {

                    Utils.showProgressDialog(getWalletActivity())
                    otpValidationSharedViewModel.validateOTP(binding.otpValidationLayout.otpEditText.text.toString())
                }
            }
        })

        binding.otpValidationLayout.imgBack.setOnClickListener {
            binding.signInAndOtpLayout.visibility = View.GONE
            binding.savedPaymentsParentLayout.visibility = View.VISIBLE
            binding.otpValidationLayout.otpEditText.clear()
            binding.otpValidationLayout.otpEditText.clearError()
            // The entered code is discarded so returning to OTP entry later starts empty.
            otpValidationSharedViewModel.passCode = String()
            binding.otpValidationLayout.otpEditText.setShowError(false)
            otpValidationSharedViewModel.emailErrorShown = false
            // The flag is a plain property, so the binding must be told explicitly to refresh the
            // views bound to it.
            otpValidationSharedViewModel.notifyPropertyChanged(BR.emailErrorShown)
            val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(binding.otpValidationLayout.otpEditText.windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
            Utils.hideKeyboard(getWalletActivity())
        }

        if (isAdaEnabled(requireContext())) {
            binding.otpValidationLayout.imgBack.requestFocus()
            binding.otpValidationLayout.resendCodeText.setAccessibilityRoleAsButton()
            binding.otpValidationLayout.emailOrNumberInputLayout.contentDescription =
                binding.otpValidationLayout.enterVerificationCodeHeader.text.toString() + "   " + otpValidationSharedViewModel.emailOrPhoneInput
            //resend Code announcement
            val announceResendCode = otpValidationSharedViewModel.announceResendCode
            // These observers are only registered if accessibility was enabled when this setup
            // ran.
            announceResendCode.observe(viewLifecycleOwner) { needToAnnounce ->
                if (needToAnnounce) {
                    binding.otpValidationLayout.resendCodeText.requestVoiceOver()
                    // The flag is reset after announcing so each true value triggers exactly one
                    // announcement, and a re-observed view does not replay it.
                    otpValidationSharedViewModel.announceResendCode.postValue(false)
                }
            }
            //Verification code announcement
            val announceVerificationCode =
                otpValidationSharedViewModel.announceVerificationCode
            announceVerificationCode.observe(viewLifecycleOwner) { needToAnnounce ->
                if (needToAnnounce) {
                    // Runs in the view lifecycle scope, so it is cancelled when the view is
                    // destroyed.
                    viewLifecycleOwner.lifecycleScope.launch {
                        initUIForOtpValidation61()
                    }
                }
            }

            // OTP error message announcement
            val announceOTPErrorMessage =
                otpValidationSharedViewModel.announceOTPErrorMessage
            announceOTPErrorMessage.observe(viewLifecycleOwner) { needToAnnounce ->
                if (needToAnnounce) {
                    // Focus is cleared first so the focus request on the error text takes effect
                    // and the error is read out.
                    binding.otpValidationLayout.otpEditText.clearFocus()
                    binding.otpValidationLayout.otpEditText.addFocusToErrorText()
                    // Reset so the error is announced once per failed validation.
                    otpValidationSharedViewModel.announceOTPErrorMessage.postValue(false)
                }
            }
        }
    }

}
