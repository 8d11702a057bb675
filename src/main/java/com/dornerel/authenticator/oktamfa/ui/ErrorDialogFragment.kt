/*
 * Shows a full-screen error dialog whose text, images and buttons depend on a request key and an
 * optional flag passed as arguments. newInstance packs those values into a Bundle; onViewCreated
 * reads the flag, and setupView fills the layout for the key's case. Button taps either start a
 * phone call (asking for the CALL_PHONE permission first if needed) or post a fragment result
 * under the same request key. The caller listens on that key and reads flags such as TRY_AGAIN or
 * START_OVER from the result bundle.
 */
package com.dornerel.authenticator.oktamfa.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.obdaria.core.analytics.audit.logDebug
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.AndAuthMfaErrorFragmentBinding
import com.dornerel.authenticator.util.StringUtils

/**
 * Argument bundle keys are private to this file, so arguments can only be built through
 * newInstance.
 */
private const val KEY_TEXT_DESC = "KEY_TEXT_DESC"
private const val KEY_TEXT_CTA2 = "KEY_TEXT_CTA2"
private const val REQUEST_KEY = "REQUEST_KEY"
private const val KEY_IS_FROM_PHARMACY = "KEY_IS_FROM_PHARMACY"
/**
 * Number dialed by both call paths: an immediate call when the permission is already held, and a
 * call after the permission is granted.
 */
const val CONTACT_PHONE_NUMBER = "1-800-555-0100"

class ErrorDialogFragment : DialogFragment() {

    companion object {
        /**
         * Each request key both picks the layout in setupView and names the fragment result
         * channel the caller listens on.
         */
        const val OTP_REQUEST_KEY = "otp_requestKey"
        const val NEW_OTP_REQUEST_KEY = "new_otp_requestKey"
        const val VERIFY_OTP_REQUEST_KEY = "verify_otp_requestKey"
        const val NEW_VERIFY_OTP_REQUEST_KEY = "new_verify_otp_requestKey"
        const val SEND_CODE_VIA_EMAIL_REQUEST_KEY = "send_code_via_email_requestKey"
        const val SIGNUP_REQUEST_KEY_GENERIC = "signup_requestKey"
        const val SIGNUP_REQUEST_KEY_PASSWORD_FAILURE = "signup_requestKey_password_failure"
        const val OKTA_SESSION_REQUEST_KEY = "okta_session_request_key"
        /**
         * Result bundle keys; each result holds exactly one of these, set to true.
         */
        const val PASSWORD_RESET = "password_reset"
        const val LOCKED_ACCOUNT = "locked_account"
        const val DEACTIVATE_ACCOUNT = "deactivate_account"
        const val TRY_AGAIN = "try_again"
        const val TRY_DIFFERENT = "try_different"
        const val START_OVER = "start_over"
        const val TAG = "ErrorDialogFragment"
        /**
         * Written in onViewCreated from the arguments; being a companion property, it holds the
         * latest value set by any instance.
         */
        var isFromPharmacy: Boolean = false
        /**
         * For example, newInstance(LOCKED_ACCOUNT, "Start over", null) shows the locked-account
         * layout with "Start over" on the second button. Tapping that button then posts
         * bundleOf(START_OVER to true) under the key "locked_account".
         */
        fun newInstance(
            requestKey: String?,
            ctaSecondText: String,
            descText: String?,
            isFromPharmacy: Boolean = false
        ): ErrorDialogFragment {
            val args = Bundle().apply {
                putString(REQUEST_KEY, requestKey)
                putString(KEY_TEXT_CTA2, ctaSecondText)
                putString(KEY_TEXT_DESC, descText)
                putBoolean(KEY_IS_FROM_PHARMACY, isFromPharmacy)
            }
            return ErrorDialogFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Holds the view binding only between onCreateView and onDestroyView; the getter below throws
     * outside that window.
     */
    private var _binding: AndAuthMfaErrorFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * Registered in a field initializer so the launcher exists before the fragment is created, as
     * the Activity Result API requires. A denied permission does nothing, and the dialog stays
     * open.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // activity can be null if the fragment is detached by the time the permission answer
            // arrives; the call is then skipped.
            activity?.let { StringUtils.makeCall(CONTACT_PHONE_NUMBER, it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        logDebug(TAG, "MFA-ErrorDialogFragment Loaded", true)
        _binding = AndAuthMfaErrorFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag must be read before setupView and setBackButtonDrawable, because both pick
        // colours and drawables from it.
        isFromPharmacy = arguments?.getBoolean(KEY_IS_FROM_PHARMACY, false) ?: false
        setupView()
        setupClickListeners()
    }

    override fun getTheme(): Int {
        // Supplies the dialog style; onStart then stretches the window to full screen.
        return R.style.CustomDialog
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window is ready by then; MATCH_PARENT on both axes
        // makes the dialog cover the screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    private fun setupView() {
        // A missing request key skips all setup, so the layout keeps its inflated defaults.
        arguments?.getString(REQUEST_KEY)?.let { requestKey ->
            when (requestKey) {
                SIGNUP_REQUEST_KEY_PASSWORD_FAILURE -> {
                    binding.textActionBarBack.visibility = View.VISIBLE
                    binding.textTitle.text = getString(R.string.auth_reset_password_error_dialog)
                    // The description text argument is inserted into the format string resource,
                    // so the caller's text becomes part of a longer sentence.
                    binding.textDesc.text = String.format(
                        getString(R.string.auth_reset_password_error_dialog_desc),
                        arguments?.getString(
                            KEY_TEXT_DESC
                        )
                    )
                    binding.textDescDetail.visibility = View.VISIBLE
                    binding.textDescDetail.text =
                        getString(R.string.auth_reset_password_error_dialog_desc_detail)
                    // The flag sets a single colour on the title, description and detail text, and
                    // tints the carrot icon placed at the end of the second button.
                    if (isFromPharmacy) {
                        val color = resources.getColor(R.color.united_blue, null)
                        binding.textTitle.setTextColor(color)
                        binding.textDesc.setTextColor(color)
                        binding.textDescDetail.setTextColor(color)
                        context?.let { ctx ->
                            val carrot =
                                AppCompatResources.getDrawable(ctx, R.drawable.ic_icon_carrot)
                            carrot?.setTint(color)
                            binding.textCTA2.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                carrot,
                                null
                            )
                        }
                    }
                    binding.textCTA1.text = getString(R.string.auth_reset_password_error_dialog_cta_1)
                    binding.textCTA1.contentDescription =
                        "${getString(R.string.auth_reset_password_error_dialog_cta_1)} button"
                    // The first button's background and the second button's text colour follow the
                    // same flag in this case and in LOCKED_ACCOUNT.
                    binding.textCTA1.setBackgroundResource(
                        if (isFromPharmacy) R.drawable.ic_auth_pharmacy_btn_background else R.drawable.ic_auth_btn_background
                    )
                    binding.textCTA2.text = arguments?.getString(KEY_TEXT_CTA2)
                    binding.textCTA2.contentDescription =
                        "${arguments?.getString(KEY_TEXT_CTA2)} button"
                    binding.textCTA2.setTextColor(
                        if (isFromPharmacy) {
                            resources.getColor(R.color.united_blue, null)
                        } else {
                            resources.getColor(R.color.colorPrimary, null)
                        }
                    )
                    setBackButtonDrawable()
                }

                // Every one of these keys shares the same generic "sorry" layout, with the back
                // control hidden. Only the caller-supplied second button text differs between
                // them.
                SIGNUP_REQUEST_KEY_GENERIC,
                OTP_REQUEST_KEY,
                VERIFY_OTP_REQUEST_KEY,
                NEW_VERIFY_OTP_REQUEST_KEY,
                OKTA_SESSION_REQUEST_KEY,
                SEND_CODE_VIA_EMAIL_REQUEST_KEY,
                NEW_OTP_REQUEST_KEY -> {
                    // Unlike the password case, this runs only when a context is attached and
                    // reads strings through it.
                    context?.let {
                        binding.textActionBarBack.visibility = View.GONE
                        binding.textTitle.text = it.getString(R.string.auth_we_are_sorry)
                        binding.textDesc.text = it.getString(R.string.auth_tech_difficulties)
                        binding.textDescDetail.visibility = View.GONE
                        binding.textCTA1.text = it.getString(R.string.auth_try_again)
                        binding.textCTA1.contentDescription =
                            "${it.getString(R.string.auth_try_again)} button"
                        binding.textCTA2.text = arguments?.getString(KEY_TEXT_CTA2)
                        binding.textCTA2.contentDescription =
                            "${arguments?.getString(KEY_TEXT_CTA2)} button"
                        binding.textTitle.contentDescription =
                            "${it.getString(R.string.auth_we_are_sorry)} heading"
                    }
                }

                // Only case that swaps the illustration. The detail text is set, but its
                // visibility is left as the layout defines it.
                LOCKED_ACCOUNT -> {
                    binding.textActionBarBack.visibility = View.VISIBLE
                    binding.textTitle.text = getString(R.string.auth_locked_account_error_title)
                    binding.textDesc.text = getString(R.string.auth_locked_account_error_description)
                    binding.textDescDetail.text = getString(R.string.auth_locked_account_error_support_detail)
                    binding.textCTA1.text = getString(R.string.auth_locked_out_error_dialog_cta_1)
                    binding.textCTA1.contentDescription = "${getString(R.string.auth_locked_out_error_dialog_cta_1)} button"
                    binding.textCTA1.setBackgroundResource(
                        if (isFromPharmacy) R.drawable.ic_auth_pharmacy_btn_background else R.drawable.ic_auth_btn_background
                    )
                    binding.textCTA2.text = arguments?.getString(KEY_TEXT_CTA2)
                    binding.textCTA2.contentDescription = "${arguments?.getString(KEY_TEXT_CTA2)} button"
                    binding.textCTA2.setTextColor(
                        if (isFromPharmacy) {
                            resources.getColor(R.color.united_blue, null)
                        } else {
                            resources.getColor(R.color.colorPrimary, null)
                        }
                    )
                    binding.ivAuthErrorDialog.setImageResource(R.drawable.ic_auth_locked_account)
                    setBackButtonDrawable()
                }

                // Reuses the reset-password title string. The description is formatted with the
                // caller's text, as in the password failure case.
                DEACTIVATE_ACCOUNT -> {
                    context?.let {
                        binding.textActionBarBack.visibility = View.VISIBLE
                        binding.textTitle.text = it.getString(R.string.auth_reset_password_error_dialog)
                        binding.textDesc.text = String.format(
                            it.getString(R.string.auth_locked_out_error_dialog_desc),
                            arguments?.getString(
                                KEY_TEXT_DESC
                            )
                        )
                        binding.textDescDetail.visibility = View.VISIBLE
                        binding.textDescDetail.text =
                            it.getString(R.string.auth_locked_out_error_dialog_desc_detail)
                        binding.textCTA1.text = it.getString(R.string.auth_locked_out_error_dialog_cta_1)
                        binding.textCTA1.contentDescription =
                            "${it.getString(R.string.auth_locked_out_error_dialog_cta_1)} button"
                        binding.textCTA2.text = arguments?.getString(KEY_TEXT_CTA2)
                        binding.textCTA2.contentDescription =
                            "${arguments?.getString(KEY_TEXT_CTA2)} button"
                    }
                }

                else -> {
                    // Reached for any key not listed above, and for an empty key; the layout keeps
                    // its defaults.
                    logDebug(TAG, "MFA-ErrorDialogFragment REQUEST_KEY empty", false)
                }
            }
        }
    }

    private fun setupClickListeners() {

        // The first button has two roles: it calls the contact number for locked or deactivated
        // accounts, and posts a retry result for every other key.
        binding.textCTA1.setOnClickListener {
            when (arguments?.getString(REQUEST_KEY)) {
                LOCKED_ACCOUNT,
                DEACTIVATE_ACCOUNT -> {
                    // With no context the check yields null, which does not equal
                    // PERMISSION_GRANTED, so the permission request is launched instead.
                    if (context?.let {
                            ContextCompat.checkSelfPermission(
                                it,
                                Manifest.permission.CALL_PHONE
                            )
                        } == PackageManager.PERMISSION_GRANTED
                    ) {
                        activity?.let { StringUtils.makeCall(CONTACT_PHONE_NUMBER, it) }
                    } else {
                        requestPermissionLauncher.launch(Manifest.permission.CALL_PHONE)
                    }
                }

                else -> setTryAgain()
            }
        }
        // The second button always posts a result; setTryDiffOption chooses which flag it carries.
        binding.textCTA2.setOnClickListener {
            setTryDiffOption()
        }
        binding.textActionBarBack.setOnClickListener {
            // For a locked account, back acts like the second button and posts START_OVER. Any
            // other key closes the dialog with no result.
            if (arguments?.getString(REQUEST_KEY) == LOCKED_ACCOUNT)
                setTryDiffOption()
            else
                dismiss()
        }
    }

    /**
     * The result is posted under the request key itself, so only listeners registered for that key
     * receive it.
     */
    private fun setTryAgain() {
        arguments?.getString(REQUEST_KEY)?.let {
            val result = when (it) {
                // The password failure case posts PASSWORD_RESET instead of TRY_AGAIN and leaves
                // the dialog open, so the caller decides what happens next.
                SIGNUP_REQUEST_KEY_PASSWORD_FAILURE -> bundleOf(PASSWORD_RESET to true)
                else -> bundleOf(TRY_AGAIN to true)
            }
            setFragmentResult(it, result)
            if (it != SIGNUP_REQUEST_KEY_PASSWORD_FAILURE) {
                dialog?.dismiss()
            }
        }
    }

    /**
     * Only the send-code-via-email key gets TRY_DIFFERENT; every other key, including
     * LOCKED_ACCOUNT, gets START_OVER. The dialog always closes afterwards.
     */
    private fun setTryDiffOption() {

        arguments?.getString(REQUEST_KEY)?.let {
            val result = when (it) {
                SEND_CODE_VIA_EMAIL_REQUEST_KEY -> bundleOf(TRY_DIFFERENT to true)
                else -> bundleOf(START_OVER to true)
            }
            setFragmentResult(it, result)
            dialog?.dismiss()
        }
    }

    /**
     * The back arrow goes in the start slot of the back text; the flag picks which arrow drawable
     * is used.
     */
    private fun setBackButtonDrawable() {
        context?.let {
            binding.textActionBarBack.setCompoundDrawablesWithIntrinsicBounds(
                if (isFromPharmacy) {
                    AppCompatResources.getDrawable(
                        it,
                        R.drawable.ic_back_arrow_pharmacy
                    )
                } else {
                    AppCompatResources.getDrawable(
                        it,
                        R.drawable.ic_auth_left_arrow
                    )
                }, null, null, null
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means the getter throws if a view is touched after the view is
        // destroyed.
        _binding = null // Clean up the binding reference
    }
}
