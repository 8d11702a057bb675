/*
 * Shows the clipped deals of one category. The view model is created in onCreate. onViewCreated
 * then binds the inflated layout to it, sets the title from the "type" argument, and asks the view
 * model to load the deals from the "CategoryDeals" string list. One observer on the view model's
 * navigation events opens offer details for action 3002 or goes back for the my_list_clipped_deals
 * id. The binding lives only between onViewCreated and onDestroyView.
 */
package com.gg.uma.feature.wallet.ui

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.base.usecase.DealsBaseFragment
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.wallet.viewmodel.ClippedDealsDetailViewModel
import com.gg.uma.feature.wallet.viewmodel.ClippedDealsDetailViewModelFactory
import com.gg.uma.util.OfferUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentClippedDealCategoryListBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.LogAdapter

class ClippedDealsDetailFragment :
    DealsBaseFragment(R.layout.fragment_clipped_deal_category_list) {
    private var binding: FragmentClippedDealCategoryListBinding? = null
    private lateinit var clippedDealsDetailViewModel: ClippedDealsDetailViewModel


    companion object {
        private const val TAG = "ClippedDealsDetailFragment"
    }

    /**
     * The view model has to exist before onViewCreated, because the binding and the observers read
     * the lateinit field there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogAdapter.debug(TAG, "onViewCreated")
        // The layout is already inflated by the base class from the constructor's layout id, so it
        // is bound here instead of being inflated again.
        binding = DataBindingUtil.bind<FragmentClippedDealCategoryListBinding>(view)
        binding?.apply {
            // Using the view lifecycle lets LiveData in the layout stop updating once the view is
            // destroyed, even though the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
            viewmodel = clippedDealsDetailViewModel
            categoryTitle = arguments?.getString("type")
            toolbarClippedDeals.setNavigationOnClickListener { requireActivity().onBackPressed() }

        }
        val clippedDealsData = arguments?.getStringArrayList("CategoryDeals")
        // When the argument is absent, nothing is loaded and the list stays as the view model left
        // it.
        clippedDealsData?.let { clippedDealsDetailViewModel.getCategoryClippedDeals(it) }
        setUpObservers()
    }

    override fun onDestroyView() {
        // The binding is cleared before super so nothing holds the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    private fun setUpObservers() {
        clippedDealsDetailViewModel.screenNavigationLiveDataObserver.observe(
            viewLifecycleOwner
        ) { event ->
            when (event.screenNavigationAction) {
                // Offer details navigation action
                3002 -> {

                    // Only the deal's id and offerTs are used to build the offer object for the
                    // details screen. A missing parcel gives nulls for both.
                    val data: DealUiModel? = event.extraData?.getParcelable("data_model")
                    (requireActivity() as MainActivity).launchOfferDetailsScreen(
                        (OfferUtils.getOfferObject(
                            data?.id,
                            data?.offerTs
                        ))
                    )
                }

                // Navigation actions share one int space with resource ids, so this menu id is
                // matched as an action value.
                R.id.my_list_clipped_deals -> {
                    requireActivity().onBackPressed()
                }
            }
        }
    }

    private fun initViewModel() {
        // The view model is created only while a context is attached. Otherwise the lateinit field
        // stays unset.
        context?.let {
            val factory =
                ClippedDealsDetailViewModelFactory(
                    requireContext()
                )
            clippedDealsDetailViewModel =
                ViewModelProvider(
                    viewModelStore,
                    factory
                ).get(ClippedDealsDetailViewModel::class.java)
        }
    }
}
