/*
 * Shows the buy-one-get-one deals list in a RecyclerView whose layout is data-bound to
 * BogoDealsViewModel and the activity-wide MainActivityViewModel. The view model is built in
 * onCreate and must exist before onViewCreated, which binds it and starts the first fetch. Later
 * fetches come from becoming visible, returning from the background, being unhidden,
 * pull-to-refresh and reloadData. LiveData observers then drive the progress indicator,
 * navigation, error dialogs and refreshes of the adapter's product cards. Whether pull-to-refresh
 * is enabled is recomputed from the scroll position and the view model's loading flags.
 */
package com.gg.uma.feature.deals.viewpagerui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.api.util.Utils
import com.gg.uma.base.usecase.DealsBaseFragment
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.deals.adapter.BogoDealsAdapter
import com.gg.uma.feature.deals.viewmodel.BogoDealsViewModel
import com.gg.uma.feature.deals.viewmodel.BogoDealsViewModelFactory
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.dornerel.coreui.util.NetworkUtil
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentBogoDealsBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.BogoProductListFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * The fragment is its own ProductListResultsListener: the layout's seeAllOnClick is set to it, so
 * card clicks arrive in viewAllProducts.
 */
class BogoDealsFragment :
    DealsBaseFragment(R.layout.fragment_bogo_deals), ProductListResultsListener {

    private val mainActivityViewModel: MainActivityViewModel by activityViewModels { MainActivityViewModel.Factory() }
    /**
     * Set in onViewCreated and cleared in onDestroyView, so the observers and callbacks reach it
     * through safe calls.
     */
    private var binding: FragmentBogoDealsBinding? = null

    /**
     * Set in onStop and read in onResume, so a fetch runs only after the fragment was actually
     * stopped; it is then reset.
     */
    private var isAppWentToBg: Boolean = false

    /**
     * Assigned only when initViewModel finds a context, and onViewCreated uses it without
     * checking, so it must be set by then.
     */
    lateinit var viewModel: BogoDealsViewModel

    private var productListResultsListener : ProductListResultsListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    /**
     * A null isAPILoading value counts as not idle, so no fetch starts before the first loading
     * state arrives.
     */
    override fun screenVisible(isVisible: Boolean) {
        super.screenVisible(isVisible)
        if (isVisible) {
            // the view model is only created once a context is attached
            if(this::viewModel.isInitialized && viewModel.isAPILoading.value == false ){
                viewModel.getBogoDealsData()
            }
            // A one-pixel scroll makes the scroll listener run again, so the pull-to-refresh
            // enabled state is recomputed for the now visible list.
            binding?.rvBogoDeals?.smoothScrollBy(0, 1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the view already inflated from the layout id passed to DealsBaseFragment.
        val binding = FragmentBogoDealsBinding.bind(view)
        this.binding = binding

        binding.let {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewmodel = viewModel
            it.mainViewModel = mainActivityViewModel
            it.seeAllOnClick = this
            it.rvBogoDeals.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.HORIZONTAL))
        }

        binding.rvBogoDeals.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // With the first item fully visible and no BOGO load running, refresh is allowed. In
            // any other case the view model's uiModelListState decides. For example, at position 3
            // refresh follows uiModelListState whatever bogoLoadingState is.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val swipeRefressLayout = binding.swipeRefreshBogoList
                val scrollPosition: Int =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                if (scrollPosition == 0 && !viewModel.bogoLoadingState) {
                    swipeRefressLayout.isEnabled = true
                } else {
                    swipeRefressLayout.isEnabled = viewModel.uiModelListState
                }
            }
        })
        val swipeRefressLayout = binding.swipeRefreshBogoList
        setIconForSwipeRefresh(swipeRefressLayout)
        // Refresh stays off until the isAPILoading observer reports that loading has finished.
        binding.swipeRefreshBogoList.isEnabled = false
        // Online and idle, the spinner stops, a forced fetch starts and the gesture is disabled
        // until loading ends. Online but busy, the spinner just stops. Offline, refresh stays
        // enabled for a retry and an error dialog appears.
        binding.swipeRefreshBogoList.setOnRefreshListener {
                val isNetworkAvailable = NetworkUtil.isNetworkAvailable(requireContext())
                if (isNetworkAvailable) {
                    if(viewModel.isAPILoading.value == false) {
                        viewModel.bogoLoadingState = true
                        binding.swipeRefreshBogoList.isRefreshing = false
                        viewModel.getBogoDealsData(true)
                        binding.swipeRefreshBogoList.isEnabled = false
                    } else {
                        binding.swipeRefreshBogoList.isRefreshing = false
                    }
                } else {
                    binding.swipeRefreshBogoList.isRefreshing = false
                    binding.swipeRefreshBogoList.isEnabled = true
                    viewModel.bogoLoadingState = false
                    val error = getString(R.string.internet_not_enabled)
                    showErrorAlertDialog(error)
                }
            }

        setupObservers()
        observeCartChange()

        // This only ever enables refresh. Disabling happens in the refresh listener and the scroll
        // listener.
        viewModel.isAPILoading.observe(viewLifecycleOwner,
            androidx.lifecycle.Observer { isApiCallLoading ->
                if (!isApiCallLoading) {
                    this@BogoDealsFragment.binding?.swipeRefreshBogoList?.isEnabled = true
                }
            }
        )
        // The first load for this view runs after all observers are attached, so its results and
        // errors reach them.
        viewModel.getBogoDealsData()
        setProductListResultsListener(this)
    }

    override fun onResume() {
        super.onResume()
        if(isAppWentToBg) {
            if (viewModel.isAPILoading.value == false) viewModel.getBogoDealsData()
        }
        isAppWentToBg= false
    }

    /**
     * Without an attached context no view model is created and the lateinit field stays unset.
     */
    private fun initViewModel() {
        context?.let {
            viewModel = ViewModelProvider(
                this, BogoDealsViewModelFactory(requireContext())
            )[BogoDealsViewModel::class.java]
        }

    }

    /**
     * The emitted cart count is ignored. Any change just asks the adapter to redraw its product
     * carousels so the cards show current cart quantities.
     */
    private fun observeCartChange() {
        (requireActivity() as MainActivity).viewModel.cartCountLiveData.observe(
            viewLifecycleOwner
        ) { cartCount: String? ->
            // update the cart changes on the product cards.
                (binding?.rvBogoDeals?.adapter as BogoDealsAdapter?)?.refreshProductCarousels()
        }
    }

    private fun setupObservers() {

        // true hides the progress indicator and false shows it.
        viewModel.hideProgressLiveData.observe(viewLifecycleOwner) { hideProgress: Boolean ->
            if (hideProgress) {
                hideProgress()
            } else {
                showProgress()
            }
        }

        // Action 1 opens the BOGO see-all list from the extras' URL and name. An action equal to
        // the category details destination id is handed to the navigation controller with the same
        // extras.
        viewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { screenNavigation: ScreenNavigation ->
            if (screenNavigation.screenNavigationAction == 1) {
                val url: String? =
                    screenNavigation.extraData?.getString("bogo_catalog_url_name")
                val name: String? = screenNavigation.extraData?.getString("name")
                launchBogoSeeAll(url,name)
            }
            if (screenNavigation.screenNavigationAction == R.id.categoryDetailsFragment) {
                view?.let {
                    Navigation.findNavController(it).navigate(
                        screenNavigation.screenNavigationAction,
                        screenNavigation.extraData
                    )
                }
            }

        }
        // Errors are shown only while the fragment is visible, and a null message becomes an empty
        // string.
        viewModel.errorMessageLiveDataObserver
            .observe(viewLifecycleOwner) { error: String? ->
                if (isFragmentVisible()) showErrorAlertDialog(error.orEmpty())
            }
        // Success refreshes only the listed product ids and skips a null or empty list. Failure
        // refreshes the single failed product. If its id is null, listOfNotNull passes an empty
        // list.
        mainActivityViewModel.triggerProductListToBeRefresh.observe(viewLifecycleOwner) { triggerProductListToBeRefresh ->
           when(triggerProductListToBeRefresh) {
                is UpdateProductListState.Success -> {
                    val productIdList = triggerProductListToBeRefresh.productIdList
                    if(!productIdList.isNullOrEmpty()) {
                            (binding?.rvBogoDeals?.adapter as? BogoDealsAdapter)?.refreshProductCarouselState(productIdList)
                    }
                }
               is UpdateProductListState.Failure -> {
                   val productModel = triggerProductListToBeRefresh.productModel
                   (binding?.rvBogoDeals?.adapter as? BogoDealsAdapter)?.refreshProductCarouselState(listOfNotNull(productModel.id))
                }
               else -> {}

            }
        }
    }

    /**
     * Both values must be present; if either is null nothing happens. The list fragment is added
     * under the "bogodetails" tag in the "savings" section.
     */
    private fun launchBogoSeeAll(url: String?, name: String?) {
        if (url != null && name !=null) {
            val args = Bundle()
            args.putString("selectionarg", url)
            args.putString("selectionarg1", name)
            val productLandingFragment = BogoProductListFragment()
            productLandingFragment.arguments = args
            productLandingFragment.setCurrentFragmentTAG("bogodetails")
            Utils.addFragment(
                activity as MainActivity,
                productLandingFragment,
                "bogodetails",
                "savings"
            )
        }
    }

    /**
     * Being shown again always forces a refresh, whatever the loading state. The flag lives in the
     * companion object, so every instance of this fragment shares it.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if(!hidden){
            viewModel.getBogoDealsData(true)
        }
        isFragmentHidden =hidden
    }

    override fun onStop() {
        super.onStop()
        isAppWentToBg= true
    }

    /**
     * Dropping the binding first means later observer or callback runs find null instead of a
     * destroyed view.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun reloadData() {
         viewModel.getBogoDealsData(true)
    }


    companion object {

        const val TAG = "BogoDealsFragment"
        private var isFragmentHidden :Boolean = false
    }

    /**
     * View-all requests go to the view model only when the payload is a ProductModel. The no-deals
     * click casts the payload to ProductModel without a check.
     */
    override fun <T> viewAllProducts(clickType: ClickType, dataModel: T?) {

        if (clickType == ClickType.VIEW_ALL_PRODUCTS) {
            if (dataModel is ProductModel) {
                viewModel.viewAllProducts(dataModel)
            }
        } else if (clickType == ClickType.NO_DEALS_CAROUSEL_CLICK) {
            viewModel.navigateToNoDeals(dataModel as ProductModel)
        }
    }

    private fun setProductListResultsListener(productListResultsListeners: ProductListResultsListener?) {
        productListResultsListener = productListResultsListeners
    }


}
