package com.gg.uma.feature.mylist

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentRefineFilterBinding

/**
 * Refine sheet of the buy-it-again lists: sort order, in-store/online and purchase date. The
 * binding shows the choices held by BIAViewModel and sends each click back to it; the show-results
 * button applies them through onClickFiltersApply and closes the sheet.
 */
class RefineFilterBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        val TAG: String = "RefineFilterBottomSheetFragment"

        /**
         * The view model is assigned here rather than through arguments, so the fragment must be
         * created with this method before its view is created.
         */
        fun getInstance(biaViewModel: BIAViewModel): RefineFilterBottomSheetFragment {
            val fragment = RefineFilterBottomSheetFragment()
            fragment.biaViewModel = biaViewModel
            return fragment
        }
    }

    private var binding: FragmentRefineFilterBinding? = null
    lateinit var biaViewModel: BIAViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener { dialogInterface ->
                (dialogInterface as? BottomSheetDialog)?.findViewById<FrameLayout?>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
                    // Opens fully expanded instead of at the default peek height.
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRefineFilterBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            viewModel = biaViewModel
            lifecycleOwner = viewLifecycleOwner
            // The binding checks only the frequently and recently purchased sort buttons from
            // selectedSortBy, so the recommended one is checked here.
            rbRecommended.isChecked = biaViewModel.selectedSortBy.get() == getString(R.string.refine_bia_sort_by_recommended)
            btnRefineCouponShowResult.setOnClickListener {
                biaViewModel.onClickFiltersApply()
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
