/*
 * Shows a two-column grid of offers related to one list item, searched by that item's name.
 * onViewCreated binds the layout to RelatedOffersViewModel, sets up the grid, copies the item name
 * from the arguments into searchQuery and into the view model's query, and registers the
 * observers. The view model then drives the screen through LiveData: count updates become
 * accessibility announcements, navigation events are sent to the activity or the NavController,
 * and refresh signals either reload by searchQuery or push new data into the carousel adapter.
 * searchQuery is the state shared by the first load, every refresh and each return to visibility.
 */
package com.gg.uma.feature.mylist.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.adapter.DealsCarouselAdapter
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.viewmodel.DealsViewModelFactory
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.model.RelatedOffersUiModel
import com.gg.uma.feature.mylist.viewmodel.RelatedOffersViewModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.feature.wallet.model.DealItemCount
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentRelatedOffersBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys

class RelatedOffersFragment : BaseFragment(R.layout.fragment_related_offers) {

    /**
     * Created on first access, which happens in onViewCreated after the fragment is attached, so
     * requireContext succeeds; the view model is scoped to this fragment through
     * DealsViewModelFactory.
     */
    private val relatedOffersViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this,
            DealsViewModelFactory(requireContext())
        )[RelatedOffersViewModel::class.java]
    }

    /**
     * Assigned in onViewCreated before observeScreenNavChanges runs, because the refresh observer
     * reads binding.rvRelatedOffers.
     */
    private lateinit var binding: FragmentRelatedOffersBinding

    /**
     * Stays empty unless the arguments carry an item name; every call to loadRelatedOffers in this
     * fragment reuses it.
     */
    private var searchQuery = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewBinding = FragmentRelatedOffersBinding.bind(view)

        viewBinding.apply {
            // A view lifecycle owner lets binding expressions that read LiveData update, and stop
            // updating when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = relatedOffersViewModel
        }

        binding = viewBinding

        //navigate back from the toolbar
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        //set the span size lookup and column count
        val layoutManger = (binding.rvRelatedOffers.layoutManager as GridLayoutManager)
        // With spanCount 2, position 0 fills the whole first row and each later position takes one
        // column, so positions 1 and 2 share the second row, 3 and 4 the third, and so on.
        layoutManger.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (position == 0) {
                    return 2
                }
                return 1
            }
        }

        // Touching the list hides the keyboard and drops focus from the search field if it has
        // focus; returning false leaves the touch unconsumed, so scrolling and item clicks still
        // work.
        binding.rvRelatedOffers.setOnTouchListener { _, _ ->
            with(binding.etItemSearch) {
                if (hasFocus()) {
                    Utils.hideKeyboard(this@RelatedOffersFragment.context, this@RelatedOffersFragment.view)
                    clearFocus()
                }
            }
            false
        }

        // The span lookup above assumes two columns; a different count would change how the
        // non-zero positions pair up.
        layoutManger.spanCount = 2

        observeScreenNavChanges()

        // If the "data_model" argument is missing or its itemName is null, both searchQuery and
        // the view model query keep their earlier values.
        val dataModel = arguments?.getParcelable<MyListItemUiModel>("data_model")
        dataModel?.itemName?.let {
            searchQuery = it
            relatedOffersViewModel.relatedOffersQuery = it
        }

        // Track Related offers screen load event
        trackScreenLoadAnalytics()
    }

    /**
     * Observes the related offers live data, including the navigation events
     * from the current screen to the specified screen.
     */
    private fun observeScreenNavChanges() {
        relatedOffersViewModel.apply {
            // Announcements are sent only when accessibility is enabled and dataList is non-null
            // and non-empty; the count comes from the first element, which is cast to
            // DealItemCount.
            relatedOffersCountLiveData.observe(viewLifecycleOwner) {
                //Accessibility event
                val accessibilityManager =
                    requireActivity().applicationContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
                if (accessibilityManager.isEnabled) {
                    it.dataList?.let {
                        if (it.isNotEmpty()) {
                            val event: AccessibilityEvent =
                                AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
                            event.text.add("Showing" + (it[0] as DealItemCount).count)
                            accessibilityManager.sendAccessibilityEvent(event)
                        }
                    }
                }
            }
            // The clipped-deals id is handed to MainActivity, action code 3002 opens offer details
            // with the DealUiModel stored under "data_model" in the extras, and any other id is
            // passed to the NavController with the extras as arguments.
            screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { navigationType ->
                when (navigationType.screenNavigationAction) {
                    R.id.my_list_clipped_deals -> {
                        // navigate from related offers to clipped offers
                        (requireActivity() as MainActivity).launchCLippedDeals()
                    }

                    3002 -> {
                        Utils.hideKeyboard(context, view)
                        val dataModel =
                            navigationType.extraData?.getParcelable<DealUiModel>("data_model")
                        DealsUtils.launchOfferDetailScreen(requireActivity() as MainActivity, dataModel)
                    }
                    else -> {
                        findNavController().navigate(navigationType.screenNavigationAction, navigationType.extraData)
                    }
                }
            }

            // Reloads with the stored searchQuery, not with whatever text is currently in the
            // search field.
            refreshRelatedOffers.observe(viewLifecycleOwner) {
                relatedOffersViewModel.loadRelatedOffers(searchQuery)
            }

            // Acts only when the ConcatAdapter has at least two children and the second is a
            // DealsCarouselAdapter; relatedOffersMasterData must be a RelatedOffersUiModel or the
            // cast throws.
            refreshRelatedOffersList.observe(viewLifecycleOwner) {
                (binding.rvRelatedOffers.adapter as ConcatAdapter).apply {
                    if (adapters.size > 1) {
                        (adapters[1] as? DealsCarouselAdapter)?.refreshList((relatedOffersMasterData as RelatedOffersUiModel).data)
                    }
                }
            }

            Utils.showNetworkNotAvailableError()
        }
    }

    override fun onPause() {
        super.onPause()
        // Keeps the soft keyboard from staying open once the fragment leaves the foreground.
        Utils.hideKeyboard(context, view)
    }

    /**
     * Runs when a fragment transaction shows or hides this fragment; each time it becomes visible
     * again, it reloads with the same searchQuery.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            //load the related offers
            relatedOffersViewModel.loadRelatedOffers(searchQuery)
        }
    }

    /**
     * Send Screen view Analytics.
     * List details* (All Lists & Shopping list)* >  Tap "Edit product">  Tap"Related offers"
     */
    private fun trackScreenLoadAnalytics() {
        // Analytics are sent only when the multi-list flag is on; the global
        // IS_FROM_ALL_LIST_DETAIL flag chooses the all-lists or shopping-list screen name and its
        // matching nav label.
        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
            ShoppingListAnalyticsHelper.trackStateShoppingList(
                if (Constants.IS_FROM_ALL_LIST_DETAIL) AnalyticsScreen.ALL_LIST_RELATED_OFFERS_SCREEN else AnalyticsScreen.SHOPPING_LIST_RELATED_OFFERS_SCREEN,
                hashMapOf(
                    DataKeys.NAV to (if (Constants.IS_FROM_ALL_LIST_DETAIL) "cta:lp-my-list:all-lists-details:edit-product|button|related-offers"
                    else "cta:lp-my-list:shopping-list-details:edit-product|button|related-offers")
                )
            )
        }
    }
}
