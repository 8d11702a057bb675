/*
 * Shows a full-screen dialog telling the user that an email address is already in use, with the
 * address taken from the fragment arguments. newInstance puts the email into the arguments Bundle
 * and stores the listener in a companion field that every instance shares. The sign-in and cancel
 * buttons report an analytics action, call the listener if one was ever set, and then dismiss the
 * dialog. The back control only dismisses. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.obdaria.core.analytics.audit.logDebug
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ErrorEmailExistDialogFragmentBinding
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen

class ErrorEmailExistDialogFragment : DialogFragment() {

    /**
     * Non-null only from onCreateView until onDestroyView clears it.
     */
    private var _binding: ErrorEmailExistDialogFragmentBinding? = null
    /**
     * Throws a NullPointerException if read outside that window, for example from a click that
     * arrives after the view is destroyed.
     */
    private val binding get() = _binding!!

    companion object {
        const val TAG = "ErrorEmailExistDialogFragment"
        private const val EMAIL = "EMAIL"
        /**
         * Held in the companion, so the most recent newInstance call sets it for every instance.
         * It is not in the arguments Bundle, so a fragment recreated without newInstance may find
         * it uninitialized, which is why hasListener guards each call.
         */
        lateinit var listener: ErrorEmailExistDialogListener
        fun newInstance(
            email: String,
            errorEmailExistDialogListener: ErrorEmailExistDialogListener
        ): ErrorEmailExistDialogFragment {
            val args = Bundle()
            args.putString(EMAIL, email)
            listener = errorEmailExistDialogListener
            val fragment = ErrorEmailExistDialogFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * The property reference's isInitialized tells whether newInstance has assigned the
         * listener in this process.
         */
        private fun hasListener(): Boolean = ::listener.isInitialized
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ErrorEmailExistDialogFragmentBinding.inflate(inflater, container, false)
        logDebug(TAG, "MFA-Email-Already-Exist", true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupClickListeners()
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so sizing it here makes the dialog fill the screen in both
        // directions.
        dialog?.window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
    }

    private fun setupView() {
        // Formats the string resource with the stored email. If the arguments are missing, null is
        // passed as the format argument.
        binding.textEmailInUseDetail.text = context?.getString(
            R.string.auth_email_already_exist_detail,
            arguments?.getString(EMAIL)
        )

        AnalyticsReporter.trackState(AnalyticsScreen.EMAIL_EXIST_ERROR_SCREEN)
    }

    private fun setupClickListeners() {
        binding.textEmailActionBarBack.setOnClickListener {
            dialog?.dismiss()
        }

        binding.textSignInExisting.setOnClickListener {
            AnalyticsReporter.reportAction(AnalyticsAction.EMAIL_EXIST_SIGN_IN)
            signInCall()
        }

        binding.textCancel.setOnClickListener {
            AnalyticsReporter.reportAction(AnalyticsAction.EMAIL_EXIST_CANCEL)
            cancelCall()
        }
    }

    private fun signInCall() {
        // orEmpty hands the listener an empty string when no email was stored.
        if (hasListener()) listener.signInClicked(arguments?.getString(EMAIL).orEmpty())
        dialog?.dismiss()
    }

    private fun cancelCall() {
        if (hasListener()) listener.cancelClicked()
        dialog?.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun getTheme(): Int = R.style.CustomDialog
}
