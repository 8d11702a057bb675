/*
 * Shows recipe search results for the query held in a SearchResultsViewModel that it shares with
 * the parent fragment, as one tab of a search screen. onCreate builds its own
 * RecipesSearchResultViewModel, fixes the deals search flag and looks up SearchEntryViewModel from
 * the grandparent fragment. onViewCreated binds the layout, starts a search in initViews and then
 * registers observers. Those observers fill a trending carousel and the results list, show an
 * error dialog and report the recipe count back to the shared view model. Reaching the end of the
 * list asks for the next page, and with the deals experience on, a zero count falls back to a
 * cookbook search.
 */
package com.gg.uma.feature.search.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.gg.uma.feature.search.RecipesSearchResultViewModel
import com.gg.uma.feature.search.RecipesSearchResultViewModelFactory
import com.gg.uma.feature.search.SearchEntryViewModel
import com.gg.uma.feature.search.SearchResultsViewModel
import com.gg.uma.feature.search.adapter.RecipesSearchAdapter
import com.gg.uma.feature.search.adapter.SearchResultViewPagerAdapter
import com.dornerel.coreui.util.findFirstVisibleItemPosition
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentRecipesSearchResultBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.MainActivityUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class RecipesSearchResultFragment : BaseFragment(R.layout.fragment_recipes_search_result),
    DeeplinkProtocol, OnClick<BaseUiModel> {
    /**
     * Set in onViewCreated and cleared in onDestroyView; every use goes through a safe call, so an
     * observer or listener that fires without a view does nothing.
     */
    private var binding: FragmentRecipesSearchResultBinding? = null

    /**
     * Scoped to the parent fragment, so the query, the recipe count and the empty-state flags are
     * the same objects the other result tabs use.
     */
    private val searchResultsViewModel: SearchResultsViewModel by viewModels(ownerProducer = {
        requireParentFragment()
    })

    /**
     * Requires the host context to be MainActivity; the cast runs on first access, not at
     * construction.
     */
    private val mainActivityViewModel: MainActivityViewModel by lazy {
        (context as MainActivity).viewModel
    }

    private val isDealsGlobalSearchEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isDealsGlobalSearchEnabled()
    }
    /**
     * Worked out once in onCreate from both flags, so later changes to dealsSearchExperience are
     * not picked up by this instance.
     */
    private var isDealsSearchExperienceEnabled = false
    private lateinit var recipeSearchResultsViewModel: RecipesSearchResultViewModel
    private var searchEntryViewModel: SearchEntryViewModel? = null
    private var viewAllTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recipeSearchResultsViewModel = ViewModelProvider(
            this,
            RecipesSearchResultViewModelFactory(),
        )[RecipesSearchResultViewModel::class.java]

        isDealsSearchExperienceEnabled =
            isDealsGlobalSearchEnabled && mainActivityViewModel.dealsSearchExperience
        // Null when there is no grandparent fragment, and then initViews never matches the recipe
        // tab.
        searchEntryViewModel =
            parentFragment?.parentFragment?.let { ViewModelProvider(it)[SearchEntryViewModel::class.java] }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            searchViewModel = searchResultsViewModel
            viewModel = recipeSearchResultsViewModel
            mainViewModel = mainActivityViewModel
        }
        initViews()
        configureObservers()
    }

    private fun configureObservers() {
        // Each emission adds another carousel and keeps its title for the view-all navigation.
        recipeSearchResultsViewModel.popularRecipeLiveData.observe(viewLifecycleOwner) {
            viewAllTitle = it.title
            binding?.trendingRecipeCarouselView?.addCarousel(
                recipeSearchResultsViewModel.getRecipeCarousel(
                    this,
                    it,
                    ::onPopularRecipeViewAllClick,
                ),
            )
            handleNullResultsViewForRecipe()
        }
        // Clearing progressBarShown here lets the scroll listener ask for another page once a page
        // has arrived.
        recipeSearchResultsViewModel.recipeLiveData.observe(viewLifecycleOwner) {
            recipeSearchResultsViewModel.progressBarShown = false
            if (it != null) {
                binding?.rvRecipesSearch?.adapter?.let { adapter ->
                    binding?.rvRecipesSearch?.visibility = View.VISIBLE
                    (adapter as RecipesSearchAdapter).setRecipesSearchList(it)
                    return@observe
                }
            }
            // No results or no adapter yet
            binding?.rvRecipesSearch?.visibility = View.GONE
        }
        // On error the recipe count is set to 0, so the rest of the search screen treats this tab
        // as empty.
        recipeSearchResultsViewModel.isErrorMsg.observe(viewLifecycleOwner) {
            displayError(
                getString(R.string.service_problem_title),
                getString(R.string.service_problem_text_new),
                { dialogInterface: DialogInterface, _: Int ->
                    dialogInterface.dismiss()
                    activity?.let { hostActivity ->
                        MainActivityUtils.onClickOfContactUS(
                            hostActivity,
                        )
                    }
                },
                { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() },
                Gravity.CENTER,
                getString(R.string.contact_us_title),
            )
            searchResultsViewModel._searchRecipeCountLiveData.postValue(0)
            handleNullResultsViewForRecipe()
        }

        if (isDealsSearchExperienceEnabled) {
            observeRecipesCount()
        }
    }

    fun observeRecipesCount() {
        // Every count is forwarded to the shared view model; a count of exactly 0 also refreshes
        // the empty state and retries by cookbook.
        recipeSearchResultsViewModel.recipesCountLiveData.observe(viewLifecycleOwner) {
            searchResultsViewModel._searchRecipeCountLiveData.postValue(it)
            if (it != null && it == 0) {
                handleNullResultsViewForRecipe()
                // search on cookbook
                recipeSearchResultsViewModel.recipeSearchByCookBookID()
            }
        }
    }

    private fun handleNullResultsViewForRecipe() {
        if (isDealsSearchExperienceEnabled) {
            searchResultsViewModel.handleNullResultsView(SearchResultViewPagerAdapter.SearchPage.RECIPE)
        }
    }

    /**
     * Also replaces this fragment's own arguments with the bundle; with a title of "Trending" the
     * tracked label is "Trending|view-all".
     */
    fun onPopularRecipeViewAllClick(recipeUiModelList: List<MealsRecipeUiModel>) {
        val viewAllTitle = viewAllTitle ?: ""
        val bundle = Bundle()
        bundle.putString("viewAllTitle", viewAllTitle)
        bundle.putParcelableArray("recipeUiModel", recipeUiModelList.toTypedArray())
        arguments = bundle
        searchResultsViewModel.trackCardNavigation(
            SearchResultViewPagerAdapter.SearchPage.RECIPE.ordinal,
            viewAllTitle + "|view-all",
        )
        // Nothing opens while the current screen is not the main activity.
        (Settings.GetSingltone().uiContext as? MainActivity)?.let { mainActivity ->
            Utils.launchRecipeViewAllFragment(
                bundle,
                mainActivity,
            )
        }
    }

    private fun initViews() {
        // Example cases: count null or 5 runs the query search; count 0 with the deals flag off
        // runs the cookbook search; count 0 with the flag on searches only when the recipe tab is
        // selected, and otherwise nothing is requested.
        if (searchResultsViewModel.searchRecipeCountLiveData.value == null ||
            searchResultsViewModel.searchRecipeCountLiveData.value != 0 ||
            isDealsSearchExperienceEnabled
        ) {
            // With the deals search experience, only search when the recipe tab is selected
            if (!isDealsSearchExperienceEnabled ||
                searchEntryViewModel?.selectedTab == SearchResultViewPagerAdapter.SearchPage.RECIPE
            ) {
                recipeSearchResultsViewModel.recipeSearch(searchResultsViewModel.searchQuery)
            }
        } else {
            // search on cookbook
            recipeSearchResultsViewModel.recipeSearchByCookBookID()
        }
        // Set after the search starts but before the observers are registered, so recipeLiveData
        // always finds an adapter when results arrive.
        binding?.rvRecipesSearch?.adapter = RecipesSearchAdapter(emptyList(), this)
        setRecyclerViewScrollListener()
    }

    /**
     * Example: 5 children, first visible position 15, 20 items gives 20 >= 20, which is true. An
     * empty list reports position -1, so it never counts as last.
     */
    private fun isLast(recyclerView: RecyclerView): Boolean {
        val visibleItemCount = recyclerView.layoutManager?.childCount ?: 0
        val totalItemCount = recyclerView.layoutManager?.itemCount ?: 0
        val firstVisibleItemPosition = recyclerView.findFirstVisibleItemPosition()

        return visibleItemCount + firstVisibleItemPosition >= totalItemCount &&
            firstVisibleItemPosition >= 0
    }

    private fun setRecyclerViewScrollListener() {
        binding?.rvRecipesSearch?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Checked only when the scroll state changes, not on every scroll offset. The
            // progressBarShown check stops a second page request while one is still loading.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (isLast(recyclerView)) {
                    if (recipeSearchResultsViewModel.shouldFetchNextRecipesPage) {
                        if (!recipeSearchResultsViewModel.progressBarShown) {
                            recipeSearchResultsViewModel.fetchNextRecipesPage(
                                searchResultsViewModel.searchQuery,
                            )
                        }
                    }
                }
            }
        })
    }

    override fun getPushSection(): String = "magicalPush"

    /**
     * The progress dialog and binding are cleared before super so that nothing keeps the destroyed
     * view.
     */
    override fun onDestroyView() {
        umaProgressDialog = null
        binding = null
        super.onDestroyView()
    }

    override fun onClick(
        dataModel: BaseUiModel,
        pos: Int,
        tag: String,
        view: View?,
    ) {
    }

    /**
     * Acts only with the deals experience on. Hiding clears the shared empty-state and navigation
     * views so they don't show over another tab. Showing again reruns the query if the last fetch
     * did not succeed, and otherwise recomputes the recipe empty state.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isDealsSearchExperienceEnabled) {
            if (hidden) {
                searchResultsViewModel.visibleNoResults.postValue(false)
                searchResultsViewModel.visibleNavigationCardView1.postValue(false)
                searchResultsViewModel.visibleNavigationCardView2.postValue(false)
                searchResultsViewModel.visibleWeeklyAdsCarousel.postValue(false)
            } else if (recipeSearchResultsViewModel.isFetchNewRecipeSuccess.not()) {
                recipeSearchResultsViewModel.recipeSearch(searchResultsViewModel.searchQuery)
            } else {
                handleNullResultsViewForRecipe()
            }
        }
    }
}
