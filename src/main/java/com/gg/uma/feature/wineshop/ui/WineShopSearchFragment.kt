/*
 * Wine shop search screen: onCreate reads the search arguments once and hands them to
 * WineShopSearchViewModel, which runs the search and holds the suggestions, results and paging
 * state. The view binds to that view model, to the activity-scoped MainActivityViewModel for the
 * cart count, and to the activity's product listener. Observers turn the spinner, keypad and
 * failure states into progress, keyboard hiding and an error dialog. Scrolling to the last result
 * advances searchStartIndex by searchLimit and requests the next page. Back, the cancel button and
 * the error dialog's dismiss all end in handleBackPress.
 */
package com.gg.uma.feature.wineshop.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.api.util.Utils
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.extension.ScreenName
import com.gg.uma.extension.setStatusBarColor
import com.gg.uma.feature.wineshop.uimodel.WineShopSearchSuggestionUiModel
import com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel
import com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModelFactory
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentWineShopSearchBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * Wine shop search: the search field with its recent and trending suggestions, and the product
 * results of the wine search.
 */
class WineShopSearchFragment : BaseFragment(R.layout.fragment_wine_shop_search) {
    /**
     * Created in onCreate, so it exists before the view does; binding and mainActivityViewModel
     * are only set in onCreateView and throw if read earlier.
     */
    private lateinit var wineShopSearchViewModel: WineShopSearchViewModel
    private lateinit var mainActivityViewModel: MainActivityViewModel
    private lateinit var binding: FragmentWineShopSearchBinding

    /**
     * The landing screen passes its isFromCart flag as "forceAdd".
     */
    var isFromCart: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle or a missing key both leave isFromCart false.
        isFromCart = arguments?.getBoolean("forceAdd", false) ?: false
        // Raised as soon as the fragment is created, before any view exists; onResume and
        // onHiddenChanged raise it again and onStop clears it.
        Constants.IS_FROM_WINE_SCREEN = true
        wineShopSearchViewModel = ViewModelProvider(
            this, WineShopSearchViewModelFactory()
        ).get(WineShopSearchViewModel::class.java)
        // Observed with the fragment as owner, so each response reaches the view model once and a
        // recreated view does not append the same page again.
        wineShopSearchViewModel.productListLiveData.observe(this) { result ->
            if (result != null) {
                // Only non-null results are passed on; a null value from productListLiveData is
                // ignored.
                wineShopSearchViewModel.setBloomReachGRSWineProductListLiveData()
            }
        }
        // The search from the arguments runs once per fragment; the view model keeps the results
        // while the fragment is in the back stack.
        if (savedInstanceState == null) {
            handleArgument()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Scoped to the activity, so this is the same cart state the activity and its other
        // screens use.
        mainActivityViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed and
        // is added again with each new view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        binding = FragmentWineShopSearchBinding.inflate(inflater, container, false)

        binding.fragment = this
        binding.mainViewModel = mainActivityViewModel
        binding.viewModel = wineShopSearchViewModel
        // The cast requires MainActivity as the host; under any other activity this line throws
        // ClassCastException.
        binding.listener = (requireActivity() as MainActivity).productListener
        binding.counterContentDescription = mainActivityViewModel.cartItemContentDescription()
        // Needed so the LiveData expressions in the layout update while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvSearchCancel.setOnClickListener { handleBackPress() }
        observeLiveData()
        addRecyclerViewScrollListener()
        // Suggestions are loaded only while the view model's isActionSearch is false.
        if (wineShopSearchViewModel.isActionSearch.not()) {
            wineShopSearchViewModel.setSuggestionsData()
        }
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Disabled first, so a back event that handleBackPress sends on is not caught here
            // again.
            isEnabled = false
            handleBackPress()
        }
    }

    private fun handleArgument() {
        arguments?.let { bundle ->
            val query = bundle.getString("query", "").orEmpty()
            val categoryBundle = bundle.getBundle("aemCTALinkModel")
            // The category path wins over a plain query: when isFromWineCategory is set and a
            // category bundle exists, the query is only stored and the filtered search runs
            // instead.
            if (bundle.getBoolean("isFromWineCategory", false) && categoryBundle != null) {
                // The category filters come as string values keyed by facet name; the view model
                // searches with them applied.
                val filterValues = HashMap<String, String>()
                // Keys are lowercased and entries without a string value are skipped; for example
                // a key "Varietal" with "Red" becomes varietal mapped to Red.
                categoryBundle.keySet().forEach { key ->
                    categoryBundle.getString(key)?.let { filterValues[key.lowercase()] = it }
                }
                wineShopSearchViewModel.searchQuery = query
                wineShopSearchViewModel.setFilterValueFromWineCategory(filterValues)
            } else if (query.isNotNullOrEmpty()) {
                // Without the category flag, only a non-empty query starts a search here; an empty
                // or missing query leaves the screen on its suggestions.
                wineShopSearchViewModel.wineSearchPathWayAndGRSApiCall(
                    WineShopSearchSuggestionUiModel(searchTermOriginal = query), false, true
                )
            }
        }
    }

    private fun observeLiveData() {
        // Any value other than true, including null, hides the progress.
        wineShopSearchViewModel.progressProductsSpinnerStatus.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == true) {
                showProgress()
            } else {
                hideProgress()
            }
        }
        // The view model posts 1 when a search starts.
        wineShopSearchViewModel.handleKeypad.observe(viewLifecycleOwner) {
            // Other values of handleKeypad leave the keyboard as it is.
            if (it == 1) {
                hideKeyboard()
            }
        }
        // Only a FAILED status opens the error dialog; other statuses are ignored here.
        wineShopSearchViewModel.apiStatusLiveData.observe(viewLifecycleOwner) { result ->
            if (result?.status == DataWrapper.STATUS.FAILED) {
                displayErrorDialog(result.message)
            }
        }
        // A cart change updates the spoken cart count and redraws every result row against the new
        // cart.
        mainActivityViewModel.cartCountLiveData.observe(viewLifecycleOwner) {
            binding.counterContentDescription = mainActivityViewModel.cartItemContentDescription()
            refreshAdapter()
        }
    }

    private fun displayErrorDialog(errorMsg: String?) {
        // Try again repeats the search with the view model's stored searchQuery; dismissing closes
        // the dialog and leaves the screen through handleBackPress.
        displayError(null,
            errorDesc = errorMsg,
            tryAgainListener = { _, _ ->
                wineShopSearchViewModel.searchBloomReachGRSWineProduct(
                    WineShopSearchSuggestionUiModel(searchTermOriginal = wineShopSearchViewModel.searchQuery)
                )
            },
            dismissListener = { di, _ ->
                di?.dismiss()
                handleBackPress()
            },
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL,
            dismiss = getString(R.string.go_back_text)
        )
    }

    /**
     * Loads the next page when the last result is reached, as long as no request is running and
     * the last page has not arrived yet.
     */
    private fun addRecyclerViewScrollListener() {
        binding.idLayoutWineSearchResult.rvSearchResult.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return
                // With 20 results the last index is 19, so a last visible position of 19 or more
                // counts as the end. An empty adapter gives -1 on both sides, which also passes,
                // but the empty-results check below stops that case.
                val isLastItemVisible =
                    layoutManager.findLastVisibleItemPosition() >= (recyclerView.adapter?.itemCount ?: 0) - 1
                with(wineShopSearchViewModel) {
                    if (isLastItemVisible && progressProductsSpinnerStatus.value != true && !isLastPage &&
                        searchProductItems.value.isNullOrEmpty().not()
                    ) {
                        // onScrolled fires many times per gesture; the spinner check keeps a
                        // second page request from starting while one is running. With searchLimit
                        // 20, successive pages start at 20, then 40.
                        searchStartIndex += searchLimit
                        searchBloomReachGRSWineProduct(WineShopSearchSuggestionUiModel(searchTermOriginal = searchQuery))
                    }
                }
            }
        })
    }

    /**
     * Redraws every result row without changing the list, for cart changes and for returning to
     * this screen.
     */
    override fun refreshAdapter() {
        binding.idLayoutWineSearchResult.rvSearchResult.adapter?.notifyDataSetChanged()
    }

    fun navigateToCart() {
        hideKeyboard()
        (requireActivity() as MainActivity).navigateCartFragment(null)
    }

    private fun hideKeyboard() {
        binding.etSearch.clearFocus()
        // Fully qualified because the imported Utils is a different class from this keyboard
        // helper.
        com.dornerel.mcommerce.android.util.Utils.hideKeyboard(context, view)
    }

    fun handleBackPress() {
        hideKeyboard()
        // Opened from a wine product page: that page is popped with this screen.
        if (arguments?.getBoolean("isFragmentHandleChangeRequire") == true) {
            (parentFragment as? BaseContainerFragment)?.popBackStack(
                Utils.getCurrentFragment(activity) is ProductDetailsFragment
            )
            // The top fragment is read again after the pop; if it is a ProductDetailsFragment, the
            // ism dialog screen is hidden and the activity's cross-container back handling runs as
            // well.
            if (Utils.getCurrentFragment(activity) is ProductDetailsFragment) {
                mainActivityViewModel.hideIsmDialogScreen()
                activity?.handleBackPressOnDiffContainersUMA()
            }
        } else {
            (parentFragment as? BaseContainerFragment)?.popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        Constants.IS_FROM_WINE_SCREEN = true
        requireActivity().setStatusBarColor(ScreenName.WINESHOP_SEARCH_SCREEN)
    }

    override fun onStop() {
        // Cleared and the default status bar colour restored when the screen stops, so screens
        // shown next do not keep the wine state.
        Constants.IS_FROM_WINE_SCREEN = false
        requireActivity().setStatusBarColor()
        super.onStop()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Shown again, for example after a wine product page closes: the wine colour comes back
        // and the results pick up cart changes made meanwhile.
        if (!hidden) {
            // Raised again because onStop may have cleared it while another screen was on top.
            Constants.IS_FROM_WINE_SCREEN = true
            activity?.setStatusBarColor(ScreenName.WINESHOP_SEARCH_SCREEN)
            refreshAdapter()
        }
    }

    override fun shouldShowBottomNavigation(): Boolean {
        return false
    }
}
