package com.dornerel.authenticator.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.InfoBottomSheetDialogLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The "learn more" sheet of the verification code screen. The LEARN_MORE_CLICK argument tells
 * which link opened it: USER_OTP_INFO_CLICK_EMAIL explains the code sent by email, any other
 * value the code sent to the mobile number.
 */
class LearnMoreBottomSheetInfoFragment : BottomSheetDialogFragment() {

    private lateinit var binding: InfoBottomSheetDialogLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InfoBottomSheetDialogLayoutBinding.inflate(inflater, container, false)
        val info = if (arguments?.getString(Constants.LEARN_MORE_CLICK) == Constants.USER_OTP_INFO_CLICK_EMAIL) {
            R.string.auth_text_mfa_email_to_signin_info
        } else {
            R.string.auth_text_mfa_mobile_user_info
        }
        (binding.root as ViewGroup).addView(TextView(requireContext()).apply { setText(info) })
        return binding.root
    }
}
