/*
 * Shows a bottom sheet where the shopper picks a star-rating filter and a sort order for reviews,
 * then reports both choices as display strings to a ProductReviewCTAListener. The starting choices
 * arrive as the "reviewRating" and "sortOption" arguments. They are copied into
 * RefineReviewsViewModel during onCreate and turned back into radio button checks in
 * onViewCreated. Each radio change writes the checked button's text into the view model, and a
 * sort pick also turns sortCTA off. Apply and Clear all both end in setRatingAndSortListener,
 * which dismisses the sheet and hands over the two strings.
 */
package com.gg.uma.feature.reviews

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.extension.gainAccessibilityFocus
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentRefineReviewsBinding
import com.dornerel.mcommerce.android.util.Settings

/**
 * The fragment is its own listener for both interfaces: the layout reaches onClick through
 * binding.listener, and the two radio groups reach onCheckedChanged only after onViewCreated
 * registers them.
 */
class RefineReviewsBottomSheetFragment constructor() : BottomSheetDialogFragment(),
    RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Assigned in onCreateView, so nothing may touch it before the view exists.
     */
    lateinit var binding: FragmentRefineReviewsBinding
    private lateinit var refineReviewsViewModel: RefineReviewsViewModel
    private lateinit var productReviewCTAListener: ProductReviewCTAListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme)
        // Must run before onViewCreated reads the view model, and it also copies the arguments
        // into it.
        initViewModel()
        // The sheet the system recreates after a rotation or a process restore, through the
        // no-argument constructor, reports to the reviews page that showed it.
        if (!::productReviewCTAListener.isInitialized) (parentFragment as? ProductReviewCTAListener)?.let { productReviewCTAListener = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRefineReviewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.listener = this
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = refineReviewsViewModel


        /* Sets already selected rating*/
        val selectedRatingID = refineReviewsViewModel.getSelectedRatingID(
            refineReviewsViewModel.selectedRating
        )
        // check() runs before the listeners below are attached, so restoring the saved choice
        // writes nothing back to the view model and makes no announcement.
        binding.rgRefineReviewsRatings.check(selectedRatingID)

        /* Sets already selected sort */
        val selectedSortOption = refineReviewsViewModel.getSelectedSortOptionID(
            refineReviewsViewModel.selectedSortOption
        )
        binding.rgRefineSortBy.check(selectedSortOption);

        binding.rgRefineSortBy.setOnCheckedChangeListener(this)
        binding.rgRefineReviewsRatings.setOnCheckedChangeListener(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setContentView(R.layout.fragment_refine_reviews)

        // Expand the bottom sheet fully once the dialog is shown
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog
            // When the Material sheet container is not found, the sheet keeps its default state
            // instead of being expanded.
            val layout =
                bottomSheetDialog?.findViewById<FrameLayout>(com.dornerel.andztp.R.id.design_bottom_sheet)
            if (layout != null) {
                val behavior: BottomSheetBehavior<FrameLayout?> = BottomSheetBehavior.from(layout)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED

            }
        }
        return dialog
    }

    fun setOnRatingAndSortListener(reviewCTAListener: ProductReviewCTAListener) {
        // A sheet not given a listener here takes its parent fragment when that is one. Otherwise
        // Apply or Clear all throws UninitializedPropertyAccessException.
        this.productReviewCTAListener = reviewCTAListener
    }

    private fun initViewModel() {
        // The view model gets the application context from Settings and uses it to read the
        // strings it matches against and the title text.
        val factory = RefineReviewsViewModel.Factory(Settings.GetSingltone().appContext)
        refineReviewsViewModel = ViewModelProvider(
            this,
            factory
        )[RefineReviewsViewModel::class.java]
        checkArgs()
    }

    private fun checkArgs() {
        // A missing argument becomes an empty string, which the ID lookups map to the All ratings
        // and Newest buttons.
        refineReviewsViewModel.selectedRating = arguments?.getString("reviewRating") ?: ""
        refineReviewsViewModel.selectedSortOption = arguments?.getString("sortOption") ?: ""
    }

    companion object {

        /**
         * Each read builds a new fragment with no arguments and no listener set.
         */
        val instance: RefineReviewsBottomSheetFragment
            get() = RefineReviewsBottomSheetFragment()

        val TAG: String = "RefineReviewsBottomSheetFragment"
        /**
         * Milliseconds that the heading views stay hidden from accessibility after a sort pick, so
         * that focus settles on the selected-sort label first.
         */
        const val ACCESSIBILITY_FOCUS_DELAY: Long = 1200
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val checkedRadioButton = group?.findViewById<RadioButton>(checkedId) as RadioButton
        // Which value is updated depends on the group that fired: the sort group's changes go to
        // the sort option, and the ratings group's to the rating, also when Clear all checks them.
        if (group?.id == R.id.rg_refine_sort_by) {
            refineReviewsViewModel.selectedSortOption =
                checkedRadioButton.text.toString()
            // Clearing sortCTA makes the view model notify title, which switches back to the
            // refine label.
            refineReviewsViewModel.sortCTA = false
            // The title, Clear all and Sort by views are hidden from accessibility so that
            // gainAccessibilityFocus lands on the selected sort label. They are made important
            // again after ACCESSIBILITY_FOCUS_DELAY.
            binding.tvRefineReviewsTitle.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            binding.tvRefineReviewsClearAll.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            binding.tvRefineReviewsSortBy.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            binding.tvRefineReviewsSortSelected.gainAccessibilityFocus()
            binding.tvRefineReviewsSortSelected.postDelayed({
                binding.tvRefineReviewsTitle.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                binding.tvRefineReviewsClearAll.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                binding.tvRefineReviewsSortBy.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }, ACCESSIBILITY_FOCUS_DELAY)
        } else {
            refineReviewsViewModel.selectedRating =
                checkedRadioButton.text.toString()
        }

        // Reads the new choice aloud for screen reader users.
        if (checkedRadioButton.isChecked) {
            checkedRadioButton.announceForAccessibility(checkedRadioButton.text.toString())
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_refine_reviews_apply -> setRatingAndSortListener()
            // Both the Sort by label and the selected-sort label set sortCTA, which switches the
            // title to the Sort by label, and back_btn clears it again.
            R.id.tv_refine_reviews_sort_by -> {
                refineReviewsViewModel.sortCTA = true }
            R.id.tv_refine_reviews_clear_all -> clearAllReviewsAndSortOptions()
            R.id.tv_refine_reviews_sort_selected -> refineReviewsViewModel.sortCTA = true
            R.id.back_btn -> { refineReviewsViewModel.sortCTA = false }
        }
    }

    private fun setRatingAndSortListener() {
        dismiss()
        // Passes the view model's two strings as they stand at this moment, rating first and sort
        // option second.
        productReviewCTAListener.productRatingAndSortBtnOnClick(refineReviewsViewModel.selectedRating, refineReviewsViewModel.selectedSortOption)
    }

    fun clearAllReviewsAndSortOptions() {
        refineReviewsViewModel.selectedRating = resources.getString(R.string.refine_reviews_all_ratings)
        refineReviewsViewModel.selectedSortOption = resources.getString(R.string.sort_by_newest)
        // When a check changes the selection, it fires onCheckedChanged. That rewrites the values
        // from the buttons' text and, for the sort group, resets sortCTA and moves accessibility
        // focus before the sheet closes.
        binding.rgRefineReviewsRatings.check(R.id.rb_refine_reviews_all_ratings)
        binding.rgRefineSortBy.check(R.id.rb_sort_by_newest)
        setRatingAndSortListener()
    }
}
