/*
 * Shows the deals of one category in a two-column grid whose first item fills a whole row, and
 * turns the view model's navigation, error and clip-error events into dashboard navigation and
 * dialogs. onCreate reads the arguments and builds the view model, attaching observers that last
 * as long as the fragment. onViewCreated then binds the layout, requests the category's deals with
 * those arguments, attaches observers tied to the view and reports analytics. Targets outside this
 * fragment are reached through the grandparent fragment when it is a DashBoardFragment.
 */
package com.gg.uma.feature.deals.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.model.ErrorDialogInfo
import com.gg.uma.feature.clip.ui.ClipErrorDialogFactory
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.viewmodel.CategoryDetailsViewModel
import com.gg.uma.feature.deals.viewmodel.CategoryDetailsViewModelFactory
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentAllDealsForCategoriesBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TooltipUtil
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.contextWithNullCheck
import com.dornerel.mcommerce.android.util.observeOnce

/**
 * This fragment is responsible to show the clicked categories
 * deals
 */
class CategoryDetailsFragment : BaseFragment(R.layout.fragment_all_deals_for_categories) {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null whenever no view exists.
     */
    private var binding: FragmentAllDealsForCategoriesBinding? = null
    /**
     * Stays null when the "categoryid" argument is missing, and is passed as-is to
     * getAllDealsDataForCategory.
     */
    private var categoryId : String? = null
    private var isEventsTab : Boolean = false
    /**
     * Category type from the arguments, empty when absent; it is used both for the data request
     * and as the analytics sub-page name.
     */
    private var type : String = ""
    internal lateinit var viewModel: CategoryDetailsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read here, before the view exists, so the values are ready when
        // onViewCreated requests data.
        categoryId = arguments?.getString("categoryid", null)
        type = arguments?.getString("type", "") ?: ""
        isEventsTab = arguments?.getBoolean("isEventsTab", false) ?: false
        initViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
        binding?.let {
            it.setLifecycleOwner(viewLifecycleOwner)
            it.viewmodel = viewModel
            it.icBack.setOnClickListener {
                requireActivity().onBackPressed()
            }
            // Removing the item animator means list updates are applied without change animations.
            binding?.rvCategoryDetails?.itemAnimator = null
        }
        (binding?.rvCategoryDetails?.layoutManager as GridLayoutManager).apply {
                // The lookup is set on the layout manager already attached to the RecyclerView, so
                // the layout's manager must be a GridLayoutManager.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // the first item spans the full width
                        return if (0 == position) 2 else 1
                    }
                }
                // With two columns and the lookup above, five items lay out as one full-width
                // first row followed by two rows of two.
                spanCount = 2
            }
        // Runs on each view creation, so returning to this fragment from the back stack requests
        // the deals again.
        viewModel.getAllDealsDataForCategory(type, isEventsTab, categoryId)
        observeScreenNavChanges()
        observeClipDealForTooltip()
        trackState()
    }

    private fun observeScreenNavChanges() {
        viewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) {
            when (it.screenNavigationAction) {
                R.id.my_list_clipped_deals -> {
                    (this.parentFragment?.requireParentFragment() as? DashBoardFragment)?.apply {
                        setScreenUiReset(3)
                        setBottomNavigationViewTab(R.id.dealsContainerFragment)
                    }
                }
                R.id.work_in_progress -> showWorkInProgress()
                3094 -> {
                    // Navigation happens only when the grandparent exists and is a
                    // DashBoardFragment; otherwise the event is ignored.
                    if (parentFragment?.parentFragment != null && (parentFragment?.parentFragment as? DashBoardFragment) != null) {
                        (parentFragment?.parentFragment as? DashBoardFragment)?.navigateToFPFragment()
                    }
                }
                // opens the offer details of the deal passed in the extra data
                3002 -> it.extraData?.let { extraData ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // On API 33 and up the typed getParcelable overload is used; older
                        // versions read an untyped Parcelable and cast it safely, so a missing or
                        // wrong-typed "data_model" skips the launch.
                        extraData.getParcelable("data_model", DealUiModel::class.java)
                    } else {
                        extraData.getParcelable<Parcelable>("data_model") as? DealUiModel
                    }
                }?.let { dealModel ->
                    DealsUtils.launchOfferDetailScreen(requireActivity() as MainActivity, dealModel)
                }

                // launches the behavioral states navigation of the deal passed in the extra data
                3079 ->
                    it.extraData?.let { extraData ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            extraData.getParcelable("data_model", DealUiModel::class.java)
                        } else {
                            extraData.getParcelable<Parcelable>("data_model") as? DealUiModel
                        }
                    }
                        ?.let { dealModel ->
                            (this.parentFragment?.requireParentFragment() as? DashBoardFragment)
                                ?.launchBehavioralStatesNav(dealModel.qualificationBehavior.orEmpty())
                        }
            }
        }
    }

    /**
     * Initializes the view model for the fragment
     */
    private fun initViewModel() {
        contextWithNullCheck {
            // The factory receives the context provided by contextWithNullCheck.
            viewModel = ViewModelProvider(this@CategoryDetailsFragment, CategoryDetailsViewModelFactory(this)).get(
                CategoryDetailsViewModel::class.java
            )
        }
        // Observed with the fragment as owner rather than the view, so this observer is registered
        // once per fragment instance and survives view recreation.
        viewModel.errorMessageLiveDataObserver.observe(this) {
            if (!it.isNullOrEmpty()) {
                // Only a non-null, non-empty message opens the dialog; an empty string is ignored.
                showErrorAlertDialog()
            }
        }
        viewModel.clipErrorDialogLiveDataV2.observe(this) {
            // The isAdded check keeps the dialog from being built while the fragment is detached
            // from its activity.
            if (this@CategoryDetailsFragment.isAdded) {
                contextWithNullCheck {
                    ClipErrorDialogFactory.createAndDisplayDialog(this)
                }
            }
        }
        // Falls back to an empty tab name when the argument is absent.
        viewModel.tabName = arguments?.getString("tab_name") ?: ""
    }

    override fun onDestroyView() {
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // itself stays alive.
        binding = null
        super.onDestroyView()
    }

    fun showErrorAlertDialog() {
        val currentDestination = findNavController().currentDestination?.id
        // If the error dialog is already the current destination, the navigate call is skipped, so
        // repeated error messages do not stack dialogs.
        if (currentDestination == null || currentDestination != R.id.errorDialog) {
            val errorDialogInfo = ErrorDialogInfo(
                getString(R.string.deals_error_title),
                getString(R.string.deals_no_item_available_yet),
                getString(com.dornerel.andztp.R.string.cancel),
                getString(R.string.try_again), false, true
            )
            val bundle = Bundle()
            bundle.putParcelable("ErrorDialogInfo", errorDialogInfo)
            findNavController().navigate(R.id.errorDialog, bundle)
        }
    }

    private fun observeClipDealForTooltip() {
        // The emitted value is expected to be the clipped deal's view, which is cast to
        // ConstraintLayout to find its eligible-products label.
        viewModel.clipDeal.observeOnce(viewLifecycleOwner) {
            val appContext = Settings.GetSingltone().appContext
            if (UserUtils.shouldShowClipDealsTip(appContext)) {
                // The tooltip is posted after Constants.FOCUS_TOOLTIP_AFTER_TOAST_DELAY_TIME on
                // this fragment's view; if the view is gone by then, nothing is posted.
                this@CategoryDetailsFragment.view?.postDelayed({
                    (it as? ConstraintLayout)?.findViewById<View>(com.dornerel.andztp.R.id.tv_eligible_products)
                        ?.let { dealsView ->
                            contextWithNullCheck {
                                TooltipUtil.createTooltip(
                                    requireActivity(), dealsView
                                ) {
                                    // The callback given to createTooltip moves focus to the
                                    // clipped deal using the view model's stored pair, then calls
                                    // disableClipDealsTip so the preference check above stops
                                    // passing.
                                    Util.addFocusToClippedDealView(
                                        viewModel.clippedDealDataForAda?.first,
                                        viewModel.clippedDealDataForAda?.second
                                    )
                                    UserUtils.disableClipDealsTip(this)
                                }
                            }
                        }
                }, Constants.FOCUS_TOOLTIP_AFTER_TOAST_DELAY_TIME)
            }
        }
    }

    fun trackState() {
        val map = hashMapOf<DataKeys, Any>()
        if (isEventsTab) {
            map[DataKeys.SUB_PAGE2] = "landing"
            map[DataKeys.SUB_PAGE3] = type
            // Spaces become hyphens before lowercasing, so type "Weekly Ad" gives
            // "cta:events|view-all|weekly-ad".
            map[DataKeys.NAV] = "cta:events|view-all|${type.replace(" ", "-").lowercase()}"
            // Events-tab views are reported through LoyaltyAnalytics under "deals-screen" instead
            // of AnalyticsReporter.
            LoyaltyAnalytics.loyaltyTrackStateWithMap("deals-screen", map)
        } else {
            // The NAV key is added only when the caller supplied a "NAV" argument.
            arguments?.getString("NAV")?.let {
                map[DataKeys.NAV] = it
            }
            // subsection3 is written onto DEALS_CATEGORY's adobeName before the call whenever
            // adobeName is non-null, so the last category type reported stays set on that object.
            AnalyticsReporter.trackState(
                AnalyticsScreen.DEALS_CATEGORY.also { it.adobeName?.subsection3 = type }, map
            )
        }
    }
}
