/*
 * Shows a bottom sheet modal about COVID-19 testing whose layout is bound to a Koin-provided view
 * model, which supplies the content and raises events. Three observers link those events to the
 * UI: they refresh the bound model, move the parent landing fragment into the testing flow, and
 * close the sheet. An analytics view action is sent once the view exists, and the dialog opens
 * fully expanded.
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
import com.dornerel.pharmacy.databinding.Covid19TestInfoFragmentBinding
import com.dornerel.pharmacy.di.PharmacyKoinComponent
import com.dornerel.pharmacy.util.AnalyticsScreen
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.viewmodel.Covid19TestModalInfoViewModel
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Link value passed to the analytics call in onViewCreated to tag this modal's view action.
 */
private const val COVID_CUE_MODAL_VIEW_LINK = "covid-19-rapid-molecular-test|view"

class Covid19TestInfoModalFragment : BottomSheetDialogFragment(), PharmacyKoinComponent {

    private lateinit var binding: Covid19TestInfoFragmentBinding
    private val viewModel: Covid19TestModalInfoViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = Covid19TestInfoFragmentBinding.inflate(inflater)
        // The view model receives the layout's click callbacks, so button handling happens there
        // and not in this fragment.
        binding.listener = viewModel
        viewModel.covidTestInfoOne.observe(this.viewLifecycleOwner) {
            binding.model = it
        }

        // Assumes this sheet was shown as a child of PharmacyLandingFragment, because the cast
        // fails for any other parent.
        viewModel.nextScreen.observe(viewLifecycleOwner) {
            (parentFragment as PharmacyLandingFragment).navigateToCovidTestingFlow()
        }

        viewModel.dismiss.observe(viewLifecycleOwner) {
            dismiss()
        }


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PharmacyDataHelper.trackAction(
            "modalView",
            AnalyticsScreen.PHARMACY_LANDING_PAGE,
            COVID_CUE_MODAL_VIEW_LINK
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(): Covid19TestInfoModalFragment {
            return Covid19TestInfoModalFragment()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // Open the sheet fully expanded at its content height
            setOnShowListener {
                // Reads binding, which onCreateView has set by the time the dialog is shown.
                val bottomSheet = binding.designBottomSheet
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                // With peek height equal to the sheet's measured height, even the collapsed state
                // shows the whole content.
                bottomSheetBehavior.peekHeight = bottomSheet.height
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
