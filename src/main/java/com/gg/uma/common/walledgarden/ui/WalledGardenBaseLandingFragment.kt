/*
 * Builds a landing screen for either the MTO page or the wine shop from content zones, choosing
 * the branch by comparing screenName with MTO_LANDING_PAGE. onCreateView wires the data binding to
 * an activity-scoped main view model and a fragment-scoped landing view model. onViewCreated then
 * hooks up an error observer, requests the active zones, and refetches zone data once the parity
 * configuration arrives. Clicks on zone tiles, see-all links and CTA links either open a
 * bottom-sheet dialog with products or categories, or navigate to aisle search.
 */
package com.gg.uma.common.walledgarden.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.walledgarden.uimodel.WalledGardenCategoriesBottomSheetUiModel
import com.gg.uma.common.walledgarden.viewmodel.WalledGardenBaseLandingViewModel
import com.gg.uma.extension.setStatusBarColor
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.wineshop.adapter.WalledGardenLandingAdapter
import com.gg.uma.feature.wineshop.ui.WineShopSeeAllDialogFragment
import com.gg.uma.feature.wineshop.uimodel.WineBottomSheetUiModel
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenHeaderView
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentWalledGardenBaseLandingBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Subclasses supply screenName and may override the header click hook; the fragment is also the
 * OnClick target for the adapter and for the categories dialog.
 */
abstract class WalledGardenBaseLandingFragment : BaseFragment(R.layout.fragment_walled_garden_base_landing),
    OnClick<Any> {

    lateinit var binding: FragmentWalledGardenBaseLandingBinding
    /**
     * Must be set before onCreateView, because it is copied into the view model there; if it is
     * left null, every MTO check is false and the wine shop path is taken.
     */
    var screenName: HandleFetchAEMZone.ScreenName? = null
    lateinit var mainActivityViewModel: MainActivityViewModel
    private lateinit var walledGardenBaseLandingViewModel: WalledGardenBaseLandingViewModel
    /**
     * Read by shouldShowBottomNavigation, so subclasses set it to show the bottom bar.
     */
    var showBottomNavigationView = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mainActivityViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        walledGardenBaseLandingViewModel = ViewModelProvider(this, WalledGardenBaseLandingViewModel.ViewModelFactory()).get(
            WalledGardenBaseLandingViewModel::class.java)
        // The view model reads this when it picks which parity config section to load.
        walledGardenBaseLandingViewModel.screenName = screenName
        binding = FragmentWalledGardenBaseLandingBinding.inflate(inflater, container, false)
        binding.fragment = this@WalledGardenBaseLandingFragment
        binding.mainViewModel = mainActivityViewModel
        binding.viewModel = walledGardenBaseLandingViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Layout flag: true only for the MTO landing page.
        binding.isFrmMto = screenName == HandleFetchAEMZone.ScreenName.MTO_LANDING_PAGE

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The error observer is registered before getActiveZones starts the request.
        initObserver()
        walledGardenBaseLandingViewModel.getActiveZones()
        observeActiveZoneResponse()
        observeCartCountUpdates()
        // Header taps go to an open hook that does nothing by default, so only subclasses react to
        // them.
        binding.shopHeaderView.setOnClickListener(object : WalledGardenHeaderView.WalledGardenClickListener {
            override fun onClick(tag: String) {
                WalledGardenHeaderViewOnClick(tag)
            }
        })
    }

    protected open fun WalledGardenHeaderViewOnClick(tag: String) {

    }

    private fun initObserver() {
        // ViewModelProvider returns the instances already scoped to the activity and to this
        // fragment, so these assignments keep the same objects.
        mainActivityViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        walledGardenBaseLandingViewModel = ViewModelProvider(this, WalledGardenBaseLandingViewModel.ViewModelFactory()).get(WalledGardenBaseLandingViewModel::class.java)
        walledGardenBaseLandingViewModel.screenName = screenName
        configureErrorObserver()
    }

    private fun observeCartCountUpdates() {
        // Each cart count change redraws product carousels so their quantities stay current;
        // nothing happens before an adapter is attached.
        mainActivityViewModel.cartCountLiveData.observe(viewLifecycleOwner) {
            //refresh product cells
            binding.rvShopLanding.adapter?.let {
                (it as WalledGardenLandingAdapter).refreshProductCarousels()
            }
        }
    }

    /**
     * Same refresh as the cart observer; the cast assumes the list adapter is a
     * WalledGardenLandingAdapter.
     */
    override fun refreshAdapter() {
        // refresh adapter productcells
        binding.rvShopLanding.adapter?.let {
            (it as WalledGardenLandingAdapter).refreshProductCarousels()
        }
    }

    private fun observeActiveZoneResponse() {
        // A null response is ignored; otherwise the config section is chosen and zone data is
        // fetched.
        walledGardenBaseLandingViewModel.aemParityConfigLiveData.observe(viewLifecycleOwner) { response ->
            response?.let {
                // MTO reads configurations.mto, every other screen reads configurations.wineshop;
                // either may be null.
                if (screenName == HandleFetchAEMZone.ScreenName.MTO_LANDING_PAGE) {
                    walledGardenBaseLandingViewModel.updateAemParityConfig(response.configurations?.mto)
                } else {
                    walledGardenBaseLandingViewModel.updateAemParityConfig(response.configurations?.wineshop)
                }

                // Runs after updateAemParityConfig so the fetch uses the section chosen just
                // above.
                walledGardenBaseLandingViewModel.fetchZonesData()
            }
        }
    }

    private fun onSeeAllClicked(uiModel: BaseUiModel) {
        // Category models open the categories dialog with this fragment as its click listener; any
        // other model is cast to WineBottomSheetUiModel for the wine shop dialog, which gets no
        // listener. Both dialogs read the same bundle key.
        if (uiModel is WalledGardenCategoriesBottomSheetUiModel) {
            val wineShopSeeAllFragment = WalledGardenCategoriesSeeAllDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable("WS_SEE_ALL_BOTTOM_UI_MODEL", uiModel)
            wineShopSeeAllFragment.arguments = bundle
            wineShopSeeAllFragment.setOnClickListener(this)
            wineShopSeeAllFragment.show(parentFragmentManager, WalledGardenBaseLandingFragment::class.java.simpleName)
        } else {
            val wineShopSeeAllFragment = WineShopSeeAllDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable("WS_SEE_ALL_BOTTOM_UI_MODEL", uiModel as WineBottomSheetUiModel)
            wineShopSeeAllFragment.arguments = bundle
            wineShopSeeAllFragment.show(parentFragmentManager, WineShopSeeAllDialogFragment.TAG)
        }
    }

    /**
     * The status bar colour is reapplied on resume and again on stop.
     */
    override fun onResume() {
        super.onResume()
        requireActivity().setStatusBarColor()
    }

    override fun onStop() {
        requireActivity().setStatusBarColor()
        super.onStop()
    }

    override fun onClick(view: View, dataModel: Any?) {
        super.onClick(view, dataModel)
        when (view.id) {
            // Category tiles act only on the MTO page; on other screens this branch does nothing.
            R.id.cv_category_carousel, R.id.aem_category_container -> {
                if (screenName == HandleFetchAEMZone.ScreenName.MTO_LANDING_PAGE) {
                    // A categories model opens the see-all sheet; any other model is treated as an
                    // AEMZoneUiModel and its CTA category opens aisle search.
                    if (dataModel is WalledGardenCategoriesBottomSheetUiModel) {
                        onSeeAllClicked(dataModel as BaseUiModel)
                    } else {
                        (dataModel as AEMZoneUiModel).apply {
                            navigateToAisleSearch(this.tileName, this.ctaDeeplink?.categoryId)
                        }
                    }
                }
            }
            // See-all expects an AEMZoneUiModel as the data model.
            R.id.tv_see_all -> onViewAllClick(dataModel as AEMZoneUiModel)
        }

    }

    override fun onClick(dataModel: Any) {
        // Callback from the adapter or dialogs: a zone opens its product sheet, anything else is
        // treated as a CTA link and starts aisle search.
        if (dataModel is AEMZoneUiModel) {
            onViewAllClick(dataModel)
        } else {
            (dataModel as AEMCTALinkModel).apply {
                navigateToAisleSearch(this.query, this.categoryId)
            }
        }
    }

    private fun onViewAllClick(aemZoneUiModel: AEMZoneUiModel) {
        // MTO lists every product. Elsewhere out-of-stock items are dropped; for example 5
        // products with 2 out of stock give 3, and 3 is passed as the count to the n_product_count
        // plural.
        val productModels = if (screenName == HandleFetchAEMZone.ScreenName.MTO_LANDING_PAGE) aemZoneUiModel.productList
        else aemZoneUiModel.productList.filter { !it.isItemOutOfStock }

        // Arguments in order: title, a false flag, the count label, a mutable copy of the list,
        // and whether this is MTO.
        val uiModel: BaseUiModel = WineBottomSheetUiModel(
            aemZoneUiModel.title,
            false,
            requireActivity().resources?.getQuantityString(
                R.plurals.n_product_count,
                productModels.size,
                productModels.size
            ) ?: "",
            productModels.toMutableList(),
            screenName == HandleFetchAEMZone.ScreenName.MTO_LANDING_PAGE

        )
        onSeeAllClicked(uiModel)
    }

    /**
     * Builds the fixed argument set for the aisle item screen and always uses the MTO landing
     * action id, whichever screen calls it.
     */
    fun navigateToAisleSearch(title: String?, categoryId: String?) {
        val bundle = Bundle()
        bundle.run {
            putString("screentitle", title)
            putString("categoryid", categoryId)
            putBoolean("deals", false)
            putBoolean("isFromHomeShopByAisle", false)
            putBoolean("isfromaisles", false)
            putBoolean("displayL3ProductCategories", false)
            putBoolean("isSalesAisle", false)
            // Set to true on every call.
            putBoolean("IS_FROM_MTO_LANDING", true)
        }
        this@WalledGardenBaseLandingFragment.navigateSafely(
            R.id.action_mto_landing_fragment_to_aisle_category_item,
            bundle
        )
    }

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        TODO("Not yet implemented")
    }

    private fun configureErrorObserver() {
        // Only the first status is handled, because the observer removes all of this owner's
        // observers on delivery; later statuses show no dialog.
        walledGardenBaseLandingViewModel.apiStatusLiveData.observe(
            viewLifecycleOwner
        ) { objectResource ->
            walledGardenBaseLandingViewModel.apiStatusLiveData.removeObservers(
                viewLifecycleOwner
            )
            // On failure a dialog shows the message, and OK dismisses it and triggers back
            // navigation on MainActivity.
            if (objectResource.status == DataWrapper.STATUS.FAILED) {
                Utils.showMessageDialog(
                    getString(R.string.service_problem),
                    objectResource.message,
                    DialogButton(
                        getString(com.dornerel.pharmacy.R.string.ok_button)
                    ) { dialogInterface: DialogInterface, _: Int ->
                        dialogInterface.dismiss()
                        (activity as? MainActivity)?.onBackPressed()
                    },
                    null,
                    null,
                    Gravity.CENTER
                )
            } else {
                // Any non-failed status reveals the content group.
                binding.walledGardenRootGroup.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Read by BaseFragment to decide on the bottom navigation bar.
     */
    override fun shouldShowBottomNavigation() = showBottomNavigationView
}
