/*
 * Shows a full-screen error dialog for the customer-identity flow, set up only through newInstance
 * arguments. The request key chooses the title, description and primary button text, and the same
 * key is the result key under which the dialog reports back. Tapping the primary button posts a
 * try_again result, and tapping the start-over button posts a start_over result; each records an
 * analytics action first and then closes the dialog. For SIGNUP_LOCKED_OUT the primary button
 * places a phone call instead, and only when CALL_PHONE is granted. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package com.dornerel.authenticator.customeridentity.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.obdaria.core.analytics.audit.logDebug
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.AndAuthPharmacyErrorFragmentBinding
import com.dornerel.authenticator.oktamfa.utils.AnalyticsScreen
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.util.StringUtils

/**
 * Number dialled by the primary button when the request key is SIGNUP_LOCKED_OUT.
 */
private const val CONTACT_PHONE_NUMBER = "1-800-555-0199"

class ErrorDialogCustomerIdentityFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        logDebug(TAG, "MFA-ErrorDialogFragment Loaded", true)
        _binding = AndAuthPharmacyErrorFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    private var _binding: AndAuthPharmacyErrorFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only view callbacks and click
     * listeners may use it.
     */
    private val binding get() = _binding!!
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        // getBoolean returns false for a missing flag, which hides the start-over button, while
        // with no arguments at all the button stays visible.
        arguments?.let {
            if (!it.getBoolean(IS_START_OVER_ENABLED)) {
                binding.btnStartOver.visibility = View.GONE
            }
        }
        setupClickListeners()
    }

    override fun getTheme() = R.style.CustomDialog

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to full screen, done in onStart because the dialog and its
        // window exist by then.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        /**
         * These argument keys are private, so callers can build the arguments only through
         * newInstance.
         */
        private const val REQUEST_KEY = "REQUEST_KEY"
        private const val KEY_TEXT_CTA2 = "KEY_TEXT_CTA2"
        private const val KEY_TEXT_DESC = "KEY_TEXT_DESC"
        const val IS_START_OVER_ENABLED = "IS_START_OVER_ENABLED"
        const val TRY_DIFFERENT = "try_different"
        /**
         * Boolean keys in the result bundle that tell the caller which button was tapped.
         */
        const val TRY_AGAIN = "try_again"
        const val START_OVER = "start_over"
        const val CANCEL = "cancel"
        const val TAG = "ErrorDialogFragment"
        /**
         * Each request key both selects the text in setupView and names the fragment result the
         * caller must listen for.
         */
        const val SIGNUP_REQUEST_KEY_GENERIC = "signup_requestKey"
        const val SIGN_IN_SIGN_UP_KEY = "sign_in_sign_up_requestKey"
        const val OTP_REQUEST_KEY = "otp_requestKey"
        const val VERIFY_OTP_REQUEST_KEY = "verify_otp_requestKey"
        const val RESEND_SECONDARY_ACCOUNT_OTP = "resend_secondary_account_otp"
        const val SEND_CODE_VIA_EMAIL_REQUEST_KEY = "send_code_via_email_requestKey"
        const val VALIDATE_HHID = "validate_hhid"
        const val SIGNUP_LOCKED_OUT = "signup_locked_out"

        /**
         * With a null requestKey, setupView leaves the layout text as it is and neither button
         * posts a result, while a null descText keeps the fixed description.
         */
        fun newInstance(
            requestKey: String?,
            ctaSecondText: String,
            descText: String? = null,
            isStartOverEnabled: Boolean
        ): ErrorDialogCustomerIdentityFragment {
            val args = Bundle().apply {
                putString(REQUEST_KEY, requestKey)
                putString(KEY_TEXT_CTA2, ctaSecondText)
                putString(KEY_TEXT_DESC, descText)
                putBoolean(IS_START_OVER_ENABLED, isStartOverEnabled)
            }
            return ErrorDialogCustomerIdentityFragment().apply {
                arguments = args
            }
        }
    }

    private fun setupView() {
        arguments?.let {
            // Leaves all text untouched when no request key was stored.
            val requestKey = it.getString(REQUEST_KEY) ?: return
            // Every listed key gets the same title, description and CTA text, then the caller's
            // description and second CTA text below. Unlisted keys, SIGNUP_LOCKED_OUT among them,
            // fall to else and keep the layout text.
            when (requestKey) {
                SIGNUP_REQUEST_KEY_GENERIC -> {
                    context?.let { ctx ->
                        binding.textTitle.text = ctx.getString(R.string.auth_we_are_sorry)
                        binding.textDesc.text = ctx.getString(R.string.auth_tech_difficulties)
                        binding.textCTA1.text = ctx.getString(R.string.auth_try_again)
                        binding.textCTA1.contentDescription = ctx.getString(R.string.auth_try_again)
                    }
                }
                OTP_REQUEST_KEY -> {
                    context?.let { ctx ->
                        binding.textTitle.text = ctx.getString(R.string.auth_we_are_sorry)
                        binding.textDesc.text = ctx.getString(R.string.auth_tech_difficulties)
                        binding.textCTA1.text = ctx.getString(R.string.auth_try_again)
                        binding.textCTA1.contentDescription = ctx.getString(R.string.auth_try_again)
                    }
                }
                VALIDATE_HHID -> {
                    context?.let { ctx ->
                        binding.textTitle.text = ctx.getString(R.string.auth_we_are_sorry)
                        binding.textDesc.text = ctx.getString(R.string.auth_tech_difficulties)
                        binding.textCTA1.text = ctx.getString(R.string.auth_try_again)
                        binding.textCTA1.contentDescription = ctx.getString(R.string.auth_try_again)
                    }
                }
                SEND_CODE_VIA_EMAIL_REQUEST_KEY -> {
                    context?.let { ctx ->
                        binding.textTitle.text = ctx.getString(R.string.auth_we_are_sorry)
                        binding.textDesc.text = ctx.getString(R.string.auth_tech_difficulties)
                        binding.textCTA1.text = ctx.getString(R.string.auth_try_again)
                        binding.textCTA1.contentDescription = ctx.getString(R.string.auth_try_again)
                    }
                }
                RESEND_SECONDARY_ACCOUNT_OTP -> {
                    context?.let { ctx ->
                        binding.textTitle.text = ctx.getString(R.string.auth_we_are_sorry)
                        binding.textDesc.text = ctx.getString(R.string.auth_tech_difficulties)
                        binding.textCTA1.text = ctx.getString(R.string.auth_try_again)
                        binding.textCTA1.contentDescription = ctx.getString(R.string.auth_try_again)
                    }
                }
                VERIFY_OTP_REQUEST_KEY -> {
                    context?.let { ctx ->
                        binding.textTitle.text = ctx.getString(R.string.auth_we_are_sorry)
                        binding.textDesc.text = ctx.getString(R.string.auth_tech_difficulties)
                        binding.textCTA1.text = ctx.getString(R.string.auth_try_again)
                        binding.textCTA1.contentDescription = ctx.getString(R.string.auth_try_again)
                    }
                }
                SIGN_IN_SIGN_UP_KEY -> {
                    context?.let { ctx ->
                        binding.textTitle.text = ctx.getString(R.string.auth_we_are_sorry)
                        binding.textDesc.text = ctx.getString(R.string.auth_tech_difficulties)
                        binding.textCTA1.text = ctx.getString(R.string.auth_try_again)
                        binding.textCTA1.contentDescription = ctx.getString(R.string.auth_try_again)
                    }
                }
                else -> {
                    // Returning here also skips the caller's description and second CTA text, so
                    // SIGNUP_LOCKED_OUT shows the layout's own start-over label.
                    logDebug(TAG, "MFA-ErrorDialogFragment REQUEST_KEY empty", false)
                    return
                }
            }
            // The caller's description replaces the fixed one only when given; its second CTA text
            // labels the start-over button, which posts START_OVER.
            it.getString(KEY_TEXT_DESC)?.let { desc -> binding.textDesc.text = desc }
            // getString returns null when the key is missing, but newInstance always stores a
            // non-null ctaSecondText.
            binding.btnStartOver.text = it.getString(KEY_TEXT_CTA2)
        }
    }

    private fun setupClickListeners() {
        binding.textCTA1.setOnClickListener {
            // Reads the key again on every tap, and with no key the tap does nothing.
            val requestKey = arguments?.getString(REQUEST_KEY) ?: return@setOnClickListener
            when (requestKey) {
                SIGNUP_LOCKED_OUT -> {
                    val ctx = context
                    // Without a context or the CALL_PHONE permission, only a debug log is written
                    // and the dialog stays open, and nothing here asks for the permission.
                    if (ctx != null && ContextCompat.checkSelfPermission(ctx, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        // When no activity is attached, the tap does nothing.
                        activity?.let { StringUtils.makeCall(CONTACT_PHONE_NUMBER, it) }
                    } else {
                        Log.d("tryagain on click ", "executed")
                    }
                }
                else -> {
                    setTryAgain()
                }
            }
        }

        binding.textActionBarBack.setOnClickListener {
            // Closes the dialog without posting any result, so the caller gets no callback from
            // this path.
            dismiss()
        }

        binding.btnStartOver.setOnClickListener {
            setTryDiffOption()
        }
    }

    fun analyticsCallAction(action: String, screen: AnalyticsScreen, params: Map<String, Any>? = null) {
        // Forwards to the shared tracker with a fixed true flag, and both button handlers call it
        // before posting their result.
        OktaMfaDataHelper.trackAction(action, screen, params, true)
    }

    private fun setTryAgain() {
        analyticsCallAction("household|try-again", AnalyticsScreen.CUSTOMER_IDENTITY_ERROR_TRY_AGAIN)
        arguments?.let {
            it.getString(REQUEST_KEY)?.let { requestKey ->
                setFragmentResult(requestKey, bundleOf(TRY_AGAIN to true))
                dialog?.dismiss()
            }
        }
    }

    private fun setTryDiffOption() {
        analyticsCallAction("household|start-over", AnalyticsScreen.CUSTOMER_IDENTITY_ERROR_START_OVER)
        arguments?.let {
            it.getString(REQUEST_KEY)?.let { requestKey ->
                setFragmentResult(requestKey, bundleOf(START_OVER to true))
                dialog?.dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive while the fragment instance
        // remains.
        _binding = null
    }
}
