/*
 * Presents a bottom sheet where the user picks a coupon type and a sort order for the deals list
 * held by DealsAllViewModel. The view model comes from getInstance or, failing that, from the
 * parent fragment in onCreate. onViewCreated binds it, restores both radio groups from its
 * refineSortBy and refineCouponType and runs an initial applyFilter. Every radio change records
 * the choice and calls applyFilter with both values, while the show-results button calls
 * applyFilterChanges(true) and closes the sheet.
 */
package com.gg.uma.feature.deals.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.deals.viewmodel.DealsAllViewModel
import com.gg.uma.feature.deals.viewmodel.DealsViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.databinding.FragmentRefineCouponsBinding
import com.dornerel.mcommerce.android.util.LogAdapter

class RefineCouponsBottomSheetFragment : BottomSheetDialogFragment(){

    companion object {
        val TAG: String = "RefineCouponsBottomSheetFragment"
        /**
         * The view model is assigned here rather than through arguments. A sheet built any other
         * way, as the one the system recreates through the no-argument constructor, takes the
         * deals view model of the fragment that showed it, in onCreate.
         */
        fun getInstance(dealsViewModel: DealsAllViewModel) : RefineCouponsBottomSheetFragment {
            val fragment = RefineCouponsBottomSheetFragment()
            fragment.dealsViewModel = dealsViewModel
            return fragment
        }
    }

    /**
     * Set in onCreateView; all reads here use safe calls.
     */
    var binding : FragmentRefineCouponsBinding? = null
    lateinit var dealsViewModel:DealsAllViewModel

    /**
     * Last sort choice, sent with couponType on each applyFilter call so that changing one keeps
     * the other.
     */
    @SortBy
    private var sortBy: String = SortBy.NEWEST
    @CouponType
    private var couponType: String = CouponType.ALL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog builds the dialog, or the custom bottom sheet theme is
        // not applied.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        if (!::dealsViewModel.isInitialized) dealsViewModel =
            ViewModelProvider(requireParentFragment(), DealsViewModelFactory(requireContext().applicationContext)).get(DealsAllViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LogAdapter.debug(TAG, "AccessRefineCouponsBottomSheet", true)
        binding = FragmentRefineCouponsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            viewModel = dealsViewModel
            lifecycleOwner = viewLifecycleOwner

            ivRefineCouponClose.setOnClickListener { dismiss() }
            // Only this button calls applyFilterChanges; the close icon just dismisses.
            btnRefineCouponShowResult.setOnClickListener {
                dealsViewModel.applyFilterChanges(true)
                dismiss()
            }
            rgRefineCouponsDealsType.setOnCheckedChangeListener(::onCouponTypeCheckedChanged)
            rgRefineCouponsSortBy.setOnCheckedChangeListener(::onSortByCheckedChanged)
            // Reset returns the type to All deals but picks the sort button from sortByExpiry
            // rather than always Newest; each check runs the listeners set above when the
            // selection changes.
            tvRefineCouponResetBtn.setOnClickListener {
                rgRefineCouponsDealsType.check(rbRefineCouponsAllDeals.id)
                rgRefineCouponsSortBy.check(if (dealsViewModel.sortByExpiry) rbRefineCouponsExpiring.id else rbRefineCouponsNewest.id)
            }
            // The listeners are attached first, so these check calls run them whenever the checked
            // button changes, updating sortBy and couponType. Any refineCouponType other than the
            // two named values selects All deals.
            rgRefineCouponsDealsType.check(when(dealsViewModel.refineCouponType) {
                CouponType.PERSONALIZED -> rbRefineCouponsPersonalizedOffers.id
                CouponType.COUPON_CENTER -> rbRefineCouponsCenter.id
                else -> rbRefineCouponsAllDeals.id
            })
            rgRefineCouponsSortBy.check(if (dealsViewModel.refineSortBy == SortBy.EXPIRING) rbRefineCouponsExpiring.id else rbRefineCouponsNewest.id)
        }
        // Applies the stored refine values once, even when the checks above changed nothing and no
        // listener fired.
        dealsViewModel.applyFilter(dealsViewModel.refineSortBy, dealsViewModel.refineCouponType)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setContentView(com.dornerel.mcommerce.android.R.layout.fragment_refine_coupons)
            // On show, finds the Material sheet container and expands it fully instead of leaving
            // it at peek height.
            setOnShowListener { dialogInterface ->
                (dialogInterface as? BottomSheetDialog)?.findViewById<FrameLayout?>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
                    val behaviour = BottomSheetBehavior.from(bottomSheet)
                    behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    private fun onSortByCheckedChanged(r: RadioGroup, id: Int) {
        // Any id other than the Newest button maps to EXPIRING; for example, a reset with
        // sortByExpiry true checks Expiring and yields EXPIRING.
        sortBy = if (id == binding?.rbRefineCouponsNewest?.id) SortBy.NEWEST else SortBy.EXPIRING
        dealsViewModel.applyFilter(sortBy,couponType)
    }

    private fun onCouponTypeCheckedChanged(r: RadioGroup, id: Int) {
        // Unmatched ids, including the -1 RadioGroup passes when its selection is cleared, map to
        // ALL.
        couponType = when (id) {
            binding?.rbRefineCouponsPersonalizedOffers?.id -> CouponType.PERSONALIZED
            binding?.rbRefineCouponsCenter?.id -> CouponType.COUPON_CENTER
            else -> CouponType.ALL
        }
        dealsViewModel.applyFilter(sortBy,couponType)
    }

    /**
     * Holds the sort strings compared against the view model's refineSortBy.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class SortBy {
        companion object {
            var NEWEST: String = "Newest"
            var EXPIRING: String = "Expiring"
        }
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class CouponType {
        companion object {
            var ALL: String = "All"
            var PERSONALIZED: String = "Personalized"
            var COUPON_CENTER: String = "Coupon center"
        }
    }
}
