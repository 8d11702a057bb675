/*
 * Shows a bottom sheet asking whether to remove a substitution, with the title taken from the
 * "title" argument and an empty title when none is given. The host registers an
 * OnBottomSheetClickListener through setOnClickListener. Tapping remove calls it and then
 * dismisses, while cancel only dismisses. The listener is cleared in onDestroy, so each new sheet
 * needs it set again.
 */
package com.gg.uma.feature.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.databinding.FragmentRemoveSubstitutionBottomsheetBinding

class RemoveSubstitutionBottomSheetFragment : BottomSheetDialogFragment(), DeeplinkProtocol {

    companion object {
        /**
         * Each access returns a new sheet, so the caller has to set arguments and the listener on
         * the instance it shows.
         */
        val instance: RemoveSubstitutionBottomSheetFragment
            get() = RemoveSubstitutionBottomSheetFragment()
        val TAG: String = "RemoveSubstitutionBottomSheetFragment"
        const val TITLE = "title"
        const val PUSH_SECTION = "magicalPush"
    }

    private lateinit var binding: FragmentRemoveSubstitutionBottomsheetBinding

    var mListener: OnBottomSheetClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set in onCreate, before the dialog is built, so the sheet uses the custom
        // bottom-sheet style.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRemoveSubstitutionBottomsheetBinding.inflate(inflater, container, false)
        binding.tvTitle.text = arguments?.getString(TITLE) ?: ""
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached through the instrumentation wrapper so that taps are recorded.
        // Cancel never calls the listener.
        InstrumentationCallbacks.setOnClickListenerCalled(binding.cancelBtn) {
            dismiss()
        }
        InstrumentationCallbacks.setOnClickListenerCalled(binding.substitutionRemove) {
            mListener?.removeBtnClick()
            dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the host reference when the sheet is destroyed.
        mListener = null
    }

    override fun getPushSection(): String {
        return PUSH_SECTION
    }

    fun setOnClickListener(listener: OnBottomSheetClickListener) {
        mListener = listener
    }
}
