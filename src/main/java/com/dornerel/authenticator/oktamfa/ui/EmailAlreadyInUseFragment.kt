/*
 * Shows the screen for an email address that is already registered, backed by an
 * EmailAlreadyInUseViewModel that its factory builds from the context and a new OktaMfaRepository.
 * The view model and binding are created only when onCreateView finds a context; initViews then
 * passes the "email-id" argument to the view model. The layout binding calls the back handler and
 * sendAccessibilityEvent, which announces the view model's message to screen readers.
 */
package com.dornerel.authenticator.oktamfa.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.EmailAlreadyInUseFragmentBinding
import com.dornerel.authenticator.oktamfa.data.OktaMfaRepository
import com.dornerel.authenticator.oktamfa.viewmodel.EmailAlreadyInUseViewModel
import com.dornerel.authenticator.signin.ui.MfaAuthCallbacks
import com.dornerel.authenticator.util.OktaMfaBaseFragment

/**
 * An email already in use fragment.
 */

class EmailAlreadyInUseFragment : OktaMfaBaseFragment() {
    private lateinit var binding: EmailAlreadyInUseFragmentBinding
    private var callBackListener: MfaAuthCallbacks? = null
    private lateinit var alreadyInUseViewModel: EmailAlreadyInUseViewModel

    companion object {
        @JvmStatic
        fun newInstance() =
            EmailAlreadyInUseFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Resize mode lets the window shrink for the soft keyboard instead of covering the
        // content.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        context?.let {
            alreadyInUseViewModel = ViewModelProvider(
                this, EmailAlreadyInUseViewModel.Factory(
                    requireContext(), OktaMfaRepository()
                )
            )[EmailAlreadyInUseViewModel::class.java]

            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.email_already_in_use_fragment,
                container,
                false
            )
            initViews()
            return binding.root
        }
        // Without a context no view is created and both lateinit fields stay unassigned, so any
        // later method that reads them would fail.
        return null
    }

    private fun initViews() {
        binding.fragment = this
        binding.viewModel = alreadyInUseViewModel
        val bundle = arguments
        alreadyInUseViewModel.emailId = bundle?.getString("email-id")
    }

    fun onBackBtnClicked() {
        parentFragmentManager.popBackStack()
    }

    fun sendAccessibilityEvent() {
        if (isAccessibilityEnabled()) {
            // An announcement event has accessibility services speak its text; nothing is sent
            // unless isAccessibilityEnabled reports true.
            val event = AccessibilityEvent.obtain()
            event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            event.text.add(alreadyInUseViewModel.adaEmailExistErrorPageLoad())
            (context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).sendAccessibilityEvent(
                event
            )
        }
    }
}
