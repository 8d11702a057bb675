/*
 * Shows a CVV help screen and lets the user leave it by popping the navigation back stack. On view
 * creation it binds the layout, gets the activity-scoped progressive flow view model, wires the
 * back and close controls, and hides the soft keyboard. After a short delay it moves accessibility
 * focus to the back button.
 */
package com.gg.uma.feature.progressiveflow.ui

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModelFactory
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ProgressivePaymentCvvInfoBinding

class ProgressivePaymentCVVInfoFragment : BaseFragment(R.layout.progressive_payment_cvv_info) {

    private lateinit var binding: ProgressivePaymentCvvInfoBinding
    /**
     * Taken from the activity's ViewModelProvider, so fragments in the same activity share one
     * instance; it stays null until onViewCreated runs.
     */
    private var progressiveFlowViewModel: ProgressiveFlowViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before initViews, which captures this binding in its posted callback
        // and click listeners.
        binding = ProgressivePaymentCvvInfoBinding.bind(view)
        requireActivity().run {
            progressiveFlowViewModel = ViewModelProvider(
                this, ProgressiveFlowViewModelFactory()
            ).get(ProgressiveFlowViewModel::class.java)
        }
        initViews(binding)
        // The keyboard is hidden only while the fragment has a context.
        context?.let {
            CoreUIUtils.hideKeyboard(it, view)
        }
    }

    fun initViews(binding: ProgressivePaymentCvvInfoBinding) {
        // Move accessibility focus to the back button once the screen has settled
        binding.backButton.postDelayed({
            // Sets accessibility focus, sends the focused event so accessibility services are
            // told, then requests normal input focus, all 900 ms after posting.
            binding.backButton.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,null)
            binding.backButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
            binding.backButton.requestFocus()
        }, 900)

        binding.backButton.setOnClickListener {
            // Back and close both pop the back stack the same way, returning to the previous
            // destination.
            findNavController().popBackStack()
        }
        binding.bottomSheetClose.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    companion object {
        /**
         * Tag string naming this fragment.
         */
        val TAG: String = "ProgressivePaymentCVVInfoFragment"
    }
}
