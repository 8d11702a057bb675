/*
 * Shows a bottom sheet whose layout sends its events to a Koin-provided
 * `UnifiedHaveUpcomingAptmtViewModel`, and which closes when that view model's `dismiss` LiveData
 * emits. When the dialog is shown, the sheet opens fully expanded, with its peek height set to its
 * own measured height.
 */
package com.dornerel.pharmacy.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.pharmacy.databinding.HaveAnUpcomingApptmtModalBinding
import com.dornerel.pharmacy.di.PharmacyKoinComponent
import com.dornerel.pharmacy.viewmodel.UnifiedHaveUpcomingAptmtViewModel

import org.koin.android.viewmodel.ext.android.getViewModel

class UnifiedHaveAnUpcomingAptmtBottomSheetFragment : BottomSheetDialogFragment(),
    PharmacyKoinComponent {

    companion object {
        fun newInstance(): UnifiedHaveAnUpcomingAptmtBottomSheetFragment {
            return UnifiedHaveAnUpcomingAptmtBottomSheetFragment()
        }
    }

    /**
     * Resolved through Koin on first use, which is the `listener` assignment in `onCreateView`.
     */
    private val viewModel: UnifiedHaveUpcomingAptmtViewModel by lazy {
        getViewModel<UnifiedHaveUpcomingAptmtViewModel>()
    }

    private lateinit var binding: HaveAnUpcomingApptmtModalBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HaveAnUpcomingApptmtModalBinding.inflate(inflater).apply {
            this.listener = viewModel
        }
        setObservers()

        return binding.root
    }

    private fun setObservers() {
        // Tied to the view lifecycle, so emissions after the view is destroyed do not call
        // `dismiss`.
        viewModel.dismiss.observe(viewLifecycleOwner) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The binding is read inside the show listener, which runs after `onCreateView` has
        // assigned it. Reading it directly in `onCreateDialog` would hit the uninitialized
        // lateinit.
        dialog.setOnShowListener {

            val b = binding
            val bottomSheetDialog = b.designBottomSheet
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetDialog)
            val peakHeight = bottomSheetDialog.height
            // Using the sheet's full height as the peek height keeps a collapse from showing only
            // part of the content.
            bottomSheetBehavior.peekHeight = peakHeight
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }
}
